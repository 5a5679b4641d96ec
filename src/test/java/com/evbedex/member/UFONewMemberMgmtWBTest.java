/*
 * Drives the newer member service through a test Browser. It covers join, login, id checks,
 * changes and leaving on site MNW, and finding a member by resident number on MNR. The call helper
 * prefixes the service path, requires HTTP 200 and returns the reply object, and flag reads its
 * FLAG string. The add item is first created through the older member service, so the skin answer
 * sent at join has an item to belong to.
 */
package com.evbedex.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFONewMemberMgmtWBTest
{
	private static final String W = "/member/UFONewMemberMgmtWB/";
	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(W + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	private String flag(JsonObject res) {
		return res.get("FLAG").getAsString();
	}

	@Test
	public void joinLoginModifyAndLeave() throws Exception {
		// This setup goes through b.call and its status is not checked, so a failure here shows up
		// only in later assertions.
		b.call("/member/UFOMemberMgmtWB/insertAddItem", "siteCd", "MNW", "addItem", "skin", "itemNm", "피부");
		assertEquals("true", flag(call("joinSiteMember", "siteCd", "MNW", "cstmId", "memnew1", "cstmNm", "김철수", "flag", "NEW",
				"pswd", "pw1", "email1", "kim", "email2", "example.com", "skin", "dry")));
		// memnew2 joins with only the required fields: no mail and no add item answer.
		assertEquals("true", flag(call("joinSiteMember", "siteCd", "MNW", "cstmId", "memnew2", "cstmNm", "이민호", "flag", "NEW", "pswd", "pw2")));
		assertEquals(1, call("searchAddItem", "siteCd", "MNW").getAsJsonArray("ADDITEM").size());
		//가입한 비밀번호는 암호(secPswd)로만 남는다
		assertFalse(call("selectMemInfo", "siteCd", "MNW", "cstmId", "memnew1").getAsJsonObject("MEMINFO1").get("pswd").toString().contains("pw1"));

		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MNW", "cstmId", "memnew1", "pswd", "pw1")));
		// Login flags match the older service: 3 for a wrong password, 1 for an unknown id.
		assertEquals("3", flag(call("loginSiteMember", "siteCd", "MNW", "cstmId", "memnew1", "pswd", "bad")));
		assertEquals("1", flag(call("loginSiteMember", "siteCd", "MNW", "cstmId", "memnewx", "pswd", "pw1")));
		assertEquals("true", flag(call("checkIdDup", "siteCd", "MNW", "cstmId", "memnew1")));
		assertEquals("false", flag(call("checkIdDup", "siteCd", "MNW", "cstmId", "memnewx")));

		// One call changes the name, the password and the skin answer. All three are read back
		// below, and pw9 then logs in.
		call("modifyMemInfo", "siteCd", "MNW", "cstmId", "memnew1", "cstmNm", "김영희", "newPswd", "pw9", "skin", "oily");
		JsonObject info = call("selectMemInfo", "siteCd", "MNW", "cstmId", "memnew1");
		assertEquals("김영희", info.getAsJsonObject("MEMINFO1").get("cstmNm").getAsString());
		assertEquals("oily", info.getAsJsonObject("MEMINFO2").getAsJsonArray("memAddInfo").get(0).getAsJsonObject().get("replyVal").getAsString());
		assertEquals("김영희", call("selectMemInfoBasic", "siteCd", "MNW", "cstmId", "memnew1").getAsJsonObject("MEMINFO").get("cstmNm").getAsString());
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MNW", "cstmId", "memnew1", "pswd", "pw9")));

		// A wrong password leaves nothing in place; the right one removes memnew2, while memnew1
		// is still found.
		assertEquals("false", flag(call("leaveSiteMember", "siteCd", "MNW", "cstmId", "memnew2", "pswd", "bad")));
		assertEquals("true", flag(call("leaveSiteMember", "siteCd", "MNW", "cstmId", "memnew2", "pswd", "pw2")));
		assertEquals("false", flag(call("findMemberById", "siteCd", "MNW", "cstmId", "memnew2")));
		assertEquals("true", flag(call("findMemberById", "siteCd", "MNW", "cstmId", "memnew1")));
	}

	@Test
	public void membersAreFoundByTheirResidentNumbers() throws Exception {
		assertEquals("true", flag(call("joinSiteMember", "siteCd", "MNR", "cstmId", "memresl1", "cstmNm", "박지성", "flag", "NEW",
				"pswd", "pw1", "reslNo1", "810203", "reslNo2", "1234567")));
		// The member is found by resident number alone, without an id.
		assertEquals("true", flag(call("findMemberByReslNo", "siteCd", "MNR", "reslNo1", "810203", "reslNo2", "1234567")));
		//새 비밀번호 : 예전 비밀번호로는 로그인되지 않는다
		assertEquals("0", flag(call("findIdPswd", "siteCd", "MNR", "reslNo1", "810203", "reslNo2", "1234567", "cstmNm", "박지성")));
		assertEquals("3", flag(call("loginSiteMember", "siteCd", "MNR", "cstmId", "memresl1", "pswd", "pw1")));
	}
}
