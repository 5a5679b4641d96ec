/*
 * Drives the message web endpoints end to end through an HTTP test browser, checking each step by
 * reading back the JSON FLAG, TOTCNT, LIST and VIEW fields. The first test builds its own
 * send-code group, sends two messages, and then follows one of them through the sent list, the
 * inbox, reading, saving and deletion on both sides. The second test covers a notice sent to all
 * site members. Each step depends on the state left by the steps before it, so the asserts must
 * run in the order written.
 */
package com.evbedex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOMessageMgmtWBTest
{
	/**
	 * Endpoint prefix; each call appends the method name after the trailing slash.
	 */
	private static final String WB = "/message/UFOMessageMgmtWB/";

	/**
	 * Returns a fresh browser that carries the UFOID cookie set to admin. The SMS tests reuse it.
	 */
	static Browser admin() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		return b;
	}

	/**
	 * Treats an absent or JSON-null LIST as an empty array, so size checks give 0 instead of
	 * throwing. Other test classes reuse it.
	 */
	static JsonArray list(JsonObject res) {
		JsonElement list = res.get("LIST");
		return list == null || list.isJsonNull() ? new JsonArray() : list.getAsJsonArray();
	}

	/** Messages are sent to members, listed as sent and received, read, saved and deleted on both sides. */
	@Test
	public void messagesAreSentReadSavedAndDeleted() throws Exception {
		Browser b = admin();
		String site = "MSGT1";
		//발신구분 코드 (ufo_getCdNm 으로 코드명을 읽는다)
		b.call("/base/UFOCodeMgmtWB/insertGroup", "groupNm", "mail-msg-send", "uppGroupCd", "G000", "lev", "1", "useFl", "Y", "subGroupFl", "N", "orderBy", "1");
		// The server assigns the group code, so it is looked up by name among the combo entries
		// under G000; if several groups share the name, the last match wins.
		String groupCd = null;
		for (JsonElement e : b.call("/base/UFOCodeMgmtWB/searchGrpCombo", "groupCdM", "G000").getAsJsonObject().getAsJsonArray("COMBO1")) {
			if ("mail-msg-send".equals(e.getAsJsonObject().get("groupNm").getAsString())) groupCd = e.getAsJsonObject().get("groupCd").getAsString();
		}
		b.call("/base/UFOCodeMgmtWB/insertBaseCd", "groupCd", groupCd, "nm", "관리자 발송", "useFl", "Y", "orderBy", "1");
		// The first code in the new group becomes the send code, whose name later shows up as nm
		// in the sent list.
		String sendCd = list(b.call("/base/UFOCodeMgmtWB/searchCdList", "groupCd", groupCd).getAsJsonObject()).get(0).getAsJsonObject().get("cd").getAsString();

		// Each repeated recvCd, recvId and recvNm triple adds one receiver, which is why recvCnt
		// is 2 for this message below.
		assertEquals("true", b.call(WB + "sendMessage", "siteCd", site, "sendCd", sendCd, "sendId", "admin", "sendNm", "관리자", "title", "정기 점검",
				"contents", "토요일 점검이 있습니다", "allNoticeFl", "N",
				"recvCd", "02", "recvId", "msgu1", "recvNm", "김회원", "recvCd", "02", "recvId", "msgu2", "recvNm", "이회원").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(WB + "sendMessage", "siteCd", site, "sendCd", sendCd, "sendId", "admin", "sendNm", "관리자", "title", "개별 안내",
				"contents", "포인트가 적립되었습니다", "allNoticeFl", "N", "recvCd", "02", "recvId", "msgu1", "recvNm", "김회원").getAsJsonObject().get("FLAG").getAsString());

		JsonObject sent = b.call(WB + "searchSendMsgList", "siteCd", site, "groupCd", groupCd, "allNoticeFl", "", "delFl", "N").getAsJsonObject();
		assertEquals(2, sent.get("TOTCNT").getAsInt());
		// Without the groupCd and delFl filters, the same two messages are still the only ones for
		// this site.
		assertEquals(2, b.call(WB + "searchSendMsgList", "siteCd", site, "allNoticeFl", "").getAsJsonObject().get("TOTCNT").getAsInt());
		// The list is newest first, so index 0 holds the second message sent.
		JsonObject second = list(sent).get(0).getAsJsonObject(), first = list(sent).get(1).getAsJsonObject();
		assertEquals("개별 안내", second.get("title").getAsString());
		assertEquals("관리자 발송", second.get("nm").getAsString());
		// Message codes share a six-character prefix followed by a serial; for example, if the
		// first message is XXXXXX0001, the second must be XXXXXX0002.
		assertEquals(first.get("msgCd").getAsString().substring(0, 6) + "0002", second.get("msgCd").getAsString());
		assertEquals(2, first.get("recvCnt").getAsInt());
		assertTrue(first.getAsJsonArray("recvList").toString().contains("\"recvNm\":\"이회원\""));
		String msgCd = first.get("msgCd").getAsString();
		// With a page size of 1, page 2 holds the older message, the one tracked as msgCd from
		// here on.
		JsonArray page2 = list(b.call(WB + "searchSendMsgList", "siteCd", site, "allNoticeFl", "", "delFl", "N", "pageSize", "1", "curPage", "2").getAsJsonObject());
		assertEquals(1, page2.size());
		assertEquals(msgCd, page2.get(0).getAsJsonObject().get("msgCd").getAsString());

		JsonObject inbox = b.call(WB + "searchRecvMsgList", "siteCd", site, "recvId", "msgu1").getAsJsonObject();
		assertEquals(2, inbox.get("TOTCNT").getAsInt());
		// The newest message is first in the inbox, so its contents are the later message's.
		assertEquals("포인트가 적립되었습니다", list(inbox).get(0).getAsJsonObject().get("contents").getAsString());

		// Opening a received message marks it viewed: viewFl becomes Y and viewDate is filled with
		// a fourteen-character value.
		JsonObject read = b.call(WB + "selectRecvMsgInfo", "siteCd", site, "msgCd", msgCd, "recvCd", "02", "recvId", "msgu1").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("정기 점검", read.get("title").getAsString());
		assertEquals("Y", read.get("viewFl").getAsString());
		assertEquals(14, read.get("viewDate").getAsString().length());
		JsonObject sentView = b.call(WB + "selectSendMsgInfo", "siteCd", site, "msgCd", msgCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(2, sentView.get("recvCnt").getAsInt());
		// Only one of the two receivers has read the message, so viewCnt is 1 while recvCnt is 2.
		assertEquals(1, sentView.get("viewCnt").getAsInt());

		//받은 메시지 보관 -> 보관함에만, 삭제 -> 받은 목록에서 빠진다
		assertEquals("true", b.call(WB + "saveRecvMsg", "siteCd", site, "msgCd", msgCd, "recvCd", "02", "recvId", "msgu1", "status", "true")
				.getAsJsonObject().get("FLAG").getAsString());
		// The saved message no longer counts in the default inbox, which drops from 2 to 1; it
		// comes back only with saveFl Y.
		assertEquals(1, b.call(WB + "searchRecvMsgList", "siteCd", site, "recvId", "msgu1").getAsJsonObject().get("TOTCNT").getAsInt());
		assertEquals(msgCd, list(b.call(WB + "searchRecvMsgList", "siteCd", site, "recvId", "msgu1", "saveFl", "Y").getAsJsonObject())
				.get(0).getAsJsonObject().get("msgCd").getAsString());
		assertEquals("true", b.call(WB + "deleteRecvMsg", "siteCd", site, "msgCd", msgCd, "recvCd", "02", "recvId", "msgu2", "status", "true")
				.getAsJsonObject().get("FLAG").getAsString());
		// msgu2 had received only this message, so deleting it empties that inbox.
		assertEquals(0, b.call(WB + "searchRecvMsgList", "siteCd", site, "recvId", "msgu2").getAsJsonObject().get("TOTCNT").getAsInt());

		//보낸 메시지 삭제 : 체크(status)된 것만
		assertEquals("true", b.call(WB + "deleteSendMsg", "siteCd", site, "msgCd", msgCd, "status", "true", "msgCd", second.get("msgCd").getAsString(), "status", "false")
				.getAsJsonObject().get("FLAG").getAsString());
		// Only the pair whose status was true was deleted, which leaves the second message.
		sent = b.call(WB + "searchSendMsgList", "siteCd", site, "allNoticeFl", "", "delFl", "N").getAsJsonObject();
		assertEquals(1, sent.get("TOTCNT").getAsInt());
		assertEquals("개별 안내", list(sent).get(0).getAsJsonObject().get("title").getAsString());
		// A call where no row is checked reports false.
		assertEquals("false", b.call(WB + "deleteSendMsg", "siteCd", site, "msgCd", msgCd, "status", "false").getAsJsonObject().get("FLAG").getAsString());
		// An unknown message code returns no VIEW object at all.
		assertTrue(b.call(WB + "selectSendMsgInfo", "siteCd", site, "msgCd", "000000").getAsJsonObject().get("VIEW") == null);
	}

	/** A notice to all (allNoticeFl Y) goes to every member of the site (KCTR02MT, names from KCTR01MT). */
	@Test
	public void noticeToAllReachesEverySiteMember() throws Exception {
		// This test sets no receivers; with allNoticeFl Y the server fills them in from the site's
		// members.
		Browser b = admin();
		assertEquals("true", b.call(WB + "sendMessage", "siteCd", "MSGALL", "sendCd", "01", "title", "전체 공지", "contents", "모두에게", "allNoticeFl", "Y")
				.getAsJsonObject().get("FLAG").getAsString());
		JsonObject notice = list(b.call(WB + "searchSendMsgList", "siteCd", "MSGALL", "delFl", "N").getAsJsonObject()).get(0).getAsJsonObject();
		assertEquals("전체 공지", notice.get("title").getAsString());
		// Two receivers means site MSGALL must already have exactly two members in the test
		// database.
		assertEquals(2, notice.get("recvCnt").getAsInt());
		JsonObject recv = list(b.call(WB + "searchRecvMsgList", "siteCd", "MSGALL", "recvId", "msgm01").getAsJsonObject()).get(0).getAsJsonObject();
		// The receiver's name is the member name stored for msgm01, and its receiver code is 02.
		assertEquals("김고객", recv.get("recvNm").getAsString());
		assertEquals("02", recv.get("recvCd").getAsString());
	}
}
