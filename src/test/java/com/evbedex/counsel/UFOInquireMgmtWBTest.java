/*
 * Drives the customer inquiry endpoints over HTTP. The first test registers a member, posts two
 * inquiries, then lists, pages and searches them, edits and answers one, reads a row with its
 * neighbours, and deletes the other in two steps: first marked, then removed. The second test
 * creates a code group with two codes through the code endpoints, then maps them to a site as
 * inquiry kinds, changing notification flags and switching one kind off. Assertions read the reply
 * keys FLAG, TOTCNT, LIST, VIEW, PREV and NEXT directly.
 */
package com.evbedex.counsel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOInquireMgmtWBTest
{
	private static final String WB = "/counsel/UFOInquireMgmtWB/";

	private final Browser b = new Browser();

	/**
	 * Fails with the reply text as message unless the HTTP status is 200, then returns the reply
	 * as a JSON object.
	 */
	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	/**
	 * Builds a comma-joined list of titles in LIST order. It gives "" when LIST is absent or not
	 * an array.
	 */
	private static String titles(JsonElement list) {
		StringBuilder sb = new StringBuilder();
		if (list != null && list.isJsonArray())
			for (JsonElement e : list.getAsJsonArray()) sb.append(sb.length() > 0 ? "," : "").append(e.getAsJsonObject().get("title").getAsString());
		return sb.toString();
	}

	/**
	 * Posts one inquiry with the product, category and attachment fields left empty. contents is
	 * the title plus " 내용", which the detail read checks later.
	 */
	private void ask(String siteCd, String cd, String title, String cstmId) throws Exception {
		assertEquals("true", call("insertCstmInq", "siteCd", siteCd, "cd", cd, "title", title, "contents", title + " 내용",
				"cstmId", cstmId, "brandCd", "", "prdtCd", "", "catCd", "", "catVal", "", "attachFile", "", "notes", "").get("FLAG").getAsString());
	}

	@Test
	public void askListAnswerChangeDelete() throws Exception {
		// Joins this member to the site so that the inquiry detail can return MEMINFO with the
		// member's name. No cookie is set in this test, and the join reply is not checked.
		b.call("/member/UFOMemberMgmtWB/joinSiteMember", "siteCd", "CSL_I1", "cstmId", "cslmem1", "cstmNm", "상담고객", "flag", "NEW",
				"pswd", "pw1111", "email1", "cslmem1", "email2", "example.com", "mobileNo1", "010", "mobileNo2", "1234", "mobileNo3", "5678",
				"reslNo1", "800101", "reslNo2", "2345678");
		ask("CSL_I1", "Q1", "배송이 늦어요", "cslmem1");
		Thread.sleep(1100);	//목록은 등록일시(초) 역순
		ask("CSL_I1", "Q1", "포장이 찢어졌어요", "cslmem1");

		// The unfiltered list holds both inquiries newest first, so the second one asked leads.
		JsonObject list = call("searchCstmInq", "siteCd", "CSL_I1", "groupCd", "G");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		assertEquals("포장이 찢어졌어요,배송이 늦어요", titles(list.get("LIST")));
		// Page 2 of size 1 is the older inquiry, consistent with newest-first order.
		JsonObject page = call("searchCstmInqPaging", "siteCd", "CSL_I1", "pageSize", "1", "curPage", "2");
		assertEquals("배송이 늦어요", titles(page.get("LIST")));
		assertEquals("포장이 찢어졌어요", titles(call("searchCstmInq", "siteCd", "CSL_I1", "keygubn", "TT", "keyword", "포장").get("LIST")));

		// seq 1 is the first inquiry asked under this siteCd and cd.
		JsonObject info = call("selectCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "1");
		assertEquals("배송이 늦어요 내용", info.getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals("상담고객", info.getAsJsonObject("MEMINFO").get("cstmNm").getAsString());

		call("updateCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "1", "title", "배송이 아주 늦어요");
		// emailFl N sends no mail, so MAILFLAG is "false" while FLAG is "true".
		JsonObject ans = call("answerCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "1", "ansId", "admin", "answer", "오늘 보냅니다", "emailFl", "N");
		assertEquals("true", ans.get("FLAG").getAsString());
		assertEquals("false", ans.get("MAILFLAG").getAsString());

		//목록 두 번째 글 : 답변을 본 것으로 처리되고, 이전 글이 있다
		JsonObject row = call("selectCstmInq", "siteCd", "CSL_I1", "cd", "Q1", "seq", "1", "rowNo", "2");
		JsonObject view = row.getAsJsonObject("VIEW");
		assertEquals("배송이 아주 늦어요", view.get("title").getAsString());
		assertEquals("오늘 보냅니다", view.get("answer").getAsString());
		assertEquals("Y", view.get("ansFl").getAsString());
		assertEquals(2, view.get("readCnt").getAsInt());
		assertEquals("포장이 찢어졌어요", row.getAsJsonObject("PREV").get("title").getAsString());
		assertNull(row.get("NEXT"));
		// After selectCstmInq returned the answered row, ansViewFl reads Y.
		assertEquals("Y", call("selectCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "1").getAsJsonObject("VIEW").get("ansViewFl").getAsString());

		// After deleteCstmInq, the row is gone from the default list but still listed with delFl
		// Y. deleteCstmInqInfo then removes it, a second call reports "false", and no flagged rows
		// remain.
		assertEquals("true", call("deleteCstmInq", "siteCd", "CSL_I1", "cd", "Q1", "seq", "2").get("FLAG").getAsString());
		assertEquals("배송이 아주 늦어요", titles(call("searchCstmInq", "siteCd", "CSL_I1").get("LIST")));
		assertEquals("포장이 찢어졌어요", titles(call("searchCstmInq", "siteCd", "CSL_I1", "delFl", "Y").get("LIST")));
		assertEquals("true", call("deleteCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "2").get("FLAG").getAsString());
		assertEquals("false", call("deleteCstmInqInfo", "siteCd", "CSL_I1", "cd", "Q1", "seq", "2").get("FLAG").getAsString());
		assertEquals(0, call("searchCstmInq", "siteCd", "CSL_I1", "delFl", "Y").get("TOTCNT").getAsInt());
	}

	@Test
	public void siteInquiryKindsAreMappedToCodes() throws Exception {
		// Sets the admin cookie before calling the code management endpoints.
		b.cookie("UFOID", "admin");
		// The insert reply does not return the generated group code, so it is looked up by name in
		// the G000 combo list. If two groups share the name, the last match wins.
		JsonObject grp = b.call("/base/UFOCodeMgmtWB/insertGroup", "groupNm", "상담유형", "uppGroupCd", "G000", "lev", "1",
				"useFl", "Y", "subGroupFl", "N", "notes", "", "orderBy", "1").getAsJsonObject();
		assertEquals("true", grp.get("FLAG").getAsString());
		String groupCd = null;
		for (JsonElement e : b.call("/base/UFOCodeMgmtWB/searchGrpCombo", "groupCdM", "G000").getAsJsonObject().getAsJsonArray("COMBO1"))
			if (e.getAsJsonObject().get("groupNm").getAsString().equals("상담유형")) groupCd = e.getAsJsonObject().get("groupCd").getAsString();
		// Adds the two codes without checking the replies. Their generated cd values are read back
		// from searchCdList in list order, cd1 from the first row.
		for (String nm : new String[] {"제품", "배송"})
			b.call("/base/UFOCodeMgmtWB/insertBaseCd", "groupCd", groupCd, "nm", nm, "uppCd", "", "useFl", "Y",
					"notes1", "", "notes2", "", "notes3", "", "notes4", "", "orderBy", "1");
		JsonArray codes = b.call("/base/UFOCodeMgmtWB/searchCdList", "groupCd", groupCd).getAsJsonObject().getAsJsonArray("LIST");
		String cd1 = codes.get(0).getAsJsonObject().get("cd").getAsString();
		String cd2 = codes.get(1).getAsJsonObject().get("cd").getAsString();

		JsonArray mng = call("searchSiteInqMng", "siteCd", "CSL_I2", "groupCd", groupCd).getAsJsonArray("LIST");
		assertEquals(2, mng.size());
		assertEquals("I", mng.get(0).getAsJsonObject().get("status").getAsString());
		assertEquals("N", mng.get(0).getAsJsonObject().get("useFl").getAsString());

		//두 유형 사용 등록, 다음에 하나는 알림 변경, 하나는 사용 해제
		assertEquals("true", call("modifySiteInqMng", "siteCd", "CSL_I2",
				"cd", cd1, "smsSendFl", "Y", "mailSendFl", "N", "useFl", "Y", "status", "I",
				"cd", cd2, "smsSendFl", "N", "mailSendFl", "N", "useFl", "Y", "status", "I").get("FLAG").getAsString());
		assertEquals(2, call("searchSiteInq", "siteCd", "CSL_I2", "groupCd", groupCd).getAsJsonArray("LIST").size());
		// Status U changes the existing mappings. With useFl N, cd2 drops out of searchSiteInq,
		// while the management list still shows both codes.
		assertEquals("true", call("modifySiteInqMng", "siteCd", "CSL_I2",
				"cd", cd1, "smsSendFl", "N", "mailSendFl", "Y", "useFl", "Y", "status", "U",
				"cd", cd2, "smsSendFl", "N", "mailSendFl", "N", "useFl", "N", "status", "U").get("FLAG").getAsString());

		JsonArray used = call("searchSiteInq", "siteCd", "CSL_I2", "groupCd", groupCd).getAsJsonArray("LIST");
		assertEquals(1, used.size());
		JsonObject kind = used.get(0).getAsJsonObject();
		assertEquals(cd1, kind.get("cd").getAsString());
		// The kind's nm is the code name from the code table, and the flags are those sent in the
		// last update.
		assertEquals(codes.get(0).getAsJsonObject().get("nm").getAsString(), kind.get("nm").getAsString());
		assertEquals("Y", kind.get("mailSendFl").getAsString());
		assertEquals("N", kind.get("smsSendFl").getAsString());
		mng = call("searchSiteInqMng", "siteCd", "CSL_I2", "groupCd", groupCd).getAsJsonArray("LIST");
		assertEquals(mng.toString(), 2, mng.size());
		assertEquals("FLAG", "false", call("modifySiteInqMng", "siteCd", "CSL_I2", "cd", cd2, "useFl", "N", "status", "I",
				"smsSendFl", "N", "mailSendFl", "N").get("FLAG").getAsString());
	}
}
