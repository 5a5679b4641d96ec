/*
 * Tests the SMS endpoints: templates with replace marks, and sends queued for each receiver. The
 * first test adds two templates, finds them through template, updates one by turning it off and
 * dropping a mark, and deletes the other. The second test queues two sends for the current day and
 * reads them back by date, customer id, name fragment and the full row key. Both tests use the
 * admin browser and the list helper from UFOMessageMgmtWBTest.
 */
package com.evbedex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOSmsMgmtWBTest
{
	/**
	 * Endpoint prefix for the SMS methods.
	 */
	private static final String WB = "/message/UFOSmsMgmtWB/";

	//사이트의 SMS 템플릿 중 제목이 title 인 것
	static JsonObject template(Browser b, String siteCd, String title) throws Exception {
		// The site filter is checked again on each row. The method returns null when no row
		// matches, and the tests rely on that to prove a template has left the default list.
		for (com.google.gson.JsonElement e : UFOMessageMgmtWBTest.list(b.call(WB + "searchSmsTempList", "siteCd", siteCd).getAsJsonObject())) {
			JsonObject t = e.getAsJsonObject();
			if (siteCd.equals(t.get("siteCd").getAsString()) && title.equals(t.get("title").getAsString())) return t;
		}
		return null;
	}

	/** SMS templates with replace marks are added, listed (used ones by default), changed and deleted. */
	@Test
	public void templatesAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = UFOMessageMgmtWBTest.admin();
		String site = "SMST1";
		// Each repeated seq, replaceKey and replaceMark triple adds one replace mark, so this
		// template gets two.
		assertEquals("true", b.call(WB + "insertSmsTempInfo", "siteCd", site, "appCd", "MEM", "msgTp", "S", "title", "임시 비밀번호",
				"message", "[#~site~#] 임시 비밀번호는 #~pswd~# 입니다", "adminId", "admin", "adminNm", "관리자", "phoneNo", "0801234567", "sndFl", "Y", "useFl", "Y",
				"seq", "0", "replaceKey", "site", "replaceMark", "#~site~#", "seq", "1", "replaceKey", "pswd", "replaceMark", "#~pswd~#")
				.getAsJsonObject().get("FLAG").getAsString());
		// This FLAG is not checked; the template serves only as a second app code and as the
		// delete target later.
		b.call(WB + "insertSmsTempInfo", "siteCd", site, "appCd", "EVT", "msgTp", "S", "title", "당첨 안내", "message", "이벤트에 당첨되셨습니다", "useFl", "Y");

		JsonObject pswd = template(b, site, "임시 비밀번호");
		JsonObject event = template(b, site, "당첨 안내");
		// Template codes are SM followed by five digits.
		assertTrue(pswd.get("smsCd").getAsString().matches("SM\\d{5}"));
		// The appCd filter leaves only the EVT template.
		assertEquals(1, UFOMessageMgmtWBTest.list(b.call(WB + "searchSmsTempList", "siteCd", site, "appCd", "EVT").getAsJsonObject()).size());

		String smsCd = pswd.get("smsCd").getAsString();
		JsonObject view = b.call(WB + "selectSmsTempInfo", "smsCd", smsCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("[#~site~#] 임시 비밀번호는 #~pswd~# 입니다", view.get("message").getAsString());
		JsonArray marks = view.getAsJsonArray("markList");
		assertEquals(2, marks.size());

		//사용 중지 + 치환정보 #~site~# 삭제 : 기본 목록(사용중)에서 빠진다
		assertEquals("true", b.call(WB + "updateSmsTempInfo", "smsCd", smsCd, "useFl", "N", "message", "임시 비밀번호는 #~pswd~# 입니다",
				"seq", marks.get(0).getAsJsonObject().get("seq").getAsString(), "replaceKey", "site", "replaceMark", "#~site~#", "status", "D")
				.getAsJsonObject().get("FLAG").getAsString());
		// The default list shows only templates in use, so the turned-off template is no longer
		// found, although selectSmsTempInfo still returns it below.
		assertEquals(null, template(b, site, "임시 비밀번호"));
		view = b.call(WB + "selectSmsTempInfo", "smsCd", smsCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("N", view.get("useFl").getAsString());
		assertEquals(1, view.getAsJsonArray("markList").size());
		assertEquals("pswd", view.getAsJsonArray("markList").get(0).getAsJsonObject().get("replaceKey").getAsString());

		assertEquals("true", b.call(WB + "deleteSmsTempInfo", "smsCd", event.get("smsCd").getAsString()).getAsJsonObject().get("FLAG").getAsString());
		assertEquals(null, template(b, site, "당첨 안내"));
		// Deleting a template that is already gone reports false.
		assertEquals("false", b.call(WB + "deleteSmsTempInfo", "smsCd", event.get("smsCd").getAsString()).getAsJsonObject().get("FLAG").getAsString());
	}

	/** transportSMS queues one send (UEAI05MT) with a row per receiver (USMS02MT) that the SMS list reads back. */
	@Test
	public void smsIsQueuedPerReceiverAndListed() throws Exception {
		Browser b = UFOMessageMgmtWBTest.admin();
		String site = "SMST2";
		// Each cstmId, cstmNm and trPhone triple is one receiver, so this call queues two rows
		// under one send.
		assertEquals("true", b.call(WB + "transportSMS", "siteCd", site, "userId", "smsuser", "trCallBack", "0800000000", "trMsg", "[설화수] 주문이 접수되었습니다",
				"cstmId", "smsc1", "cstmNm", "김문자", "trPhone", "01011112222", "cstmId", "smsc2", "cstmNm", "박문자", "trPhone", "01033334444")
				.getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(WB + "transportSMS", "siteCd", site, "userId", "smsuser", "trCallBack", "0800000000", "trMsg", "배송이 시작되었습니다",
				"cstmId", "smsc1", "cstmNm", "김문자", "trPhone", "01011112222", "sndFl", "Y").getAsJsonObject().get("FLAG").getAsString());

		// Rows are listed by send date, so today's date in yyyyMMdd form selects both sends just
		// made.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		JsonObject res = b.call(WB + "searchSmsMsgList", "siteCd", site, "dte", today).getAsJsonObject();
		// The first send adds 2 rows and the second adds 1, for 3 in total.
		assertEquals(3, res.get("TOTCNT").getAsInt());
		JsonObject last = UFOMessageMgmtWBTest.list(res).get(0).getAsJsonObject();
		// The newest row comes first: the second send has seq 2, carries the sndFl Y it was given,
		// and has eaiFl N.
		assertEquals("2", last.get("seq").getAsString());
		assertEquals("Y", last.get("sndFl").getAsString());
		assertEquals("N", last.get("eaiFl").getAsString());
		// smsc1 received both sends; the name filter matches the one receiver whose name contains
		// the given fragment.
		assertEquals(2, b.call(WB + "searchSmsMsgList", "siteCd", site, "cstmId", "smsc1").getAsJsonObject().get("TOTCNT").getAsInt());
		assertEquals(1, b.call(WB + "searchSmsMsgList", "siteCd", site, "cstmNm", "박").getAsJsonObject().get("TOTCNT").getAsInt());

		// A single row is keyed by date, user, send seq and customer; seq 1 with smsc2 is the
		// second receiver of the first send.
		JsonObject view = b.call(WB + "selectSmsMsgInfo", "siteCd", site, "dte", today, "userId", "smsuser", "seq", "1", "cstmId", "smsc2")
				.getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("01033334444", view.get("trPhone").getAsString());
		assertEquals("0800000000", view.get("trCallback").getAsString());
		assertEquals("[설화수] 주문이 접수되었습니다", view.get("trMsg").getAsString());
		// The first send gave no sndFl, and the row reads N.
		assertEquals("N", view.get("sndFl").getAsString());
	}
}
