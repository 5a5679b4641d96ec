package com.evbedex.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOEmailMgmtWBTest
{
	private static final String WB = "/email/UFOEmailMgmtWB/";

	/**
	 * Returns a new Browser that sends the admin UFOID cookie, so each test has its own.
	 */
	static Browser admin() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		return b;
	}

	//사이트의 템플릿 중 제목이 subject 인 것의 메일코드
	static String emailCd(Browser b, String siteCd, String subject) throws Exception {
		// Returns the emailCd of the first row whose siteCd and subject both equal the arguments.
		// It returns null when there is no LIST or no match, so subjects must be unique within a
		// site.
		JsonElement list = b.call(WB + "searchEmailList", "siteCd", siteCd).getAsJsonObject().get("LIST");
		if (list == null || list.isJsonNull()) return null;
		for (JsonElement e : list.getAsJsonArray()) {
			JsonObject t = e.getAsJsonObject();
			if (siteCd.equals(t.get("siteCd").getAsString()) && subject.equals(t.get("subject").getAsString())) return t.get("emailCd").getAsString();
		}
		return null;
	}

	/** A template with replace marks is added, listed, changed and deleted (with its marks). */
	@Test
	public void templatesAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = admin();
		String site = "MAILT1";
		// Marks are sent as repeated seq/replaceKey/replaceMark groups numbered from 0. The second
		// template is inserted with none.
		assertEquals("true", b.call(WB + "insertEmailTemp", "siteCd", site, "subject", "가입 안내", "contents", "#~name~#님 가입을 환영합니다",
				"sendNm", "고객센터", "sendEmail", "help@evbedex.example", "notes", "가입",
				"seq", "0", "replaceKey", "name", "replaceMark", "#~name~#",
				"seq", "1", "replaceKey", "regDate", "replaceMark", "#~regDate~#").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(WB + "insertEmailTemp", "siteCd", site, "subject", "탈퇴 안내", "contents", "탈퇴 처리되었습니다",
				"sendNm", "고객센터", "sendEmail", "help@evbedex.example").getAsJsonObject().get("FLAG").getAsString());

		String joinCd = emailCd(b, site, "가입 안내");
		String leaveCd = emailCd(b, site, "탈퇴 안내");
		// Codes are M plus five digits, and the later template gets the larger one. On
		// equal-length digit strings, compareTo follows numeric order.
		assertTrue(joinCd.matches("M\\d{5}"));
		assertTrue(leaveCd.compareTo(joinCd) > 0);

		JsonObject view = b.call(WB + "selectEmailTemp", "emailCd", joinCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("#~name~#님 가입을 환영합니다", view.get("contents").getAsString());
		// regId comes back as admin, the UFOID cookie value.
		assertEquals("admin", view.get("regId").getAsString());
		JsonArray marks = view.getAsJsonArray("markList");
		assertEquals(2, marks.size());
		assertEquals("#~regDate~#", marks.get(1).getAsJsonObject().get("replaceMark").getAsString());

		//제목, 내용 변경 + 치환정보 1건 삭제(D), 1건 추가(I)
		String delSeq = marks.get(1).getAsJsonObject().get("seq").getAsString();
		assertEquals("true", b.call(WB + "updateEmailTemp", "emailCd", joinCd, "subject", "가입 축하", "contents", "#~name~#님 #~site~# 가입 축하",
				"seq", delSeq, "replaceKey", "regDate", "replaceMark", "#~regDate~#", "status", "D",
				"seq", "", "replaceKey", "site", "replaceMark", "#~site~#", "status", "I").getAsJsonObject().get("FLAG").getAsString());
		view = b.call(WB + "selectEmailTemp", "emailCd", joinCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("가입 축하", view.get("subject").getAsString());
		assertEquals("#~name~#님 #~site~# 가입 축하", view.get("contents").getAsString());
		marks = view.getAsJsonArray("markList");
		assertEquals(2, marks.size());
		assertEquals("name", marks.get(0).getAsJsonObject().get("replaceKey").getAsString());
		assertEquals("site", marks.get(1).getAsJsonObject().get("replaceKey").getAsString());

		// After deletion the template leaves the site list and VIEW is absent, and a second delete
		// reports "false".
		assertEquals("true", b.call(WB + "deleteEmailTemp", "emailCd", leaveCd).getAsJsonObject().get("FLAG").getAsString());
		assertNull(emailCd(b, site, "탈퇴 안내"));
		assertTrue(b.call(WB + "selectEmailTemp", "emailCd", leaveCd).getAsJsonObject().get("VIEW") == null);
		assertEquals("false", b.call(WB + "deleteEmailTemp", "emailCd", leaveCd).getAsJsonObject().get("FLAG").getAsString());
	}

	/** A long text (several KB, Korean) goes through the LOB path and comes back the same. */
	@Test
	public void longTemplateTextIsStoredAndReadBackWhole() throws Exception {
		Browser b = admin();
		StringBuilder text = new StringBuilder();
		// 400 lines of markup and Hangul make more than 10000 characters. The insert reply is not
		// checked, because the exact comparison of the text read back covers it.
		for (int i = 0; i < 400; i++) text.append("<p>").append(i).append(" 아모레 설화수 라네즈 — 메일 본문 줄</p>\n");
		assertTrue(text.length() > 10000);
		b.call(WB + "insertEmailTemp", "siteCd", "MAILT2", "subject", "긴 본문", "contents", text.toString(), "sendNm", "관리자", "sendEmail", "a@evbedex.example");
		String cd = emailCd(b, "MAILT2", "긴 본문");
		assertEquals(text.toString(), b.call(WB + "selectEmailTemp", "emailCd", cd).getAsJsonObject().getAsJsonObject("VIEW").get("contents").getAsString());
	}

	/** Send history rows are recorded, listed (sent ones by default, paged with a total), read and deleted. */
	@Test
	public void historyIsRecordedListedReadAndDeleted() throws Exception {
		Browser b = admin();
		assertEquals("true", b.call(WB + "insertEMailHistory", "emailCd", "M99991", "sendNm", "관리자", "sendEmail", "a@evbedex.example",
				"recvNm", "김이력", "recvEmail", "hist1@mailtest.example", "subject", "이력 발송", "contents", "발송 본문", "sendFl", "Y", "notes", "ok")
				.getAsJsonObject().get("FLAG").getAsString());
		// An unsent row with sendFl N and no sender fields; its reply is not checked.
		b.call(WB + "insertEMailHistory", "emailCd", "M99991", "recvNm", "박실패", "recvEmail", "hist2@mailtest.example", "subject", "이력 실패",
				"contents", "실패 본문", "sendFl", "N", "notes", "fail");

		// Without sendFl, only sent rows are listed, and the row just inserted comes first with an
		// eight-character sendDate.
		JsonObject sent = b.call(WB + "searchEmailHistory", "pageSize", "100").getAsJsonObject();
		JsonObject first = sent.getAsJsonArray("LIST").get(0).getAsJsonObject();
		assertEquals("이력 발송", first.get("subject").getAsString());
		assertEquals(8, first.get("sendDate").getAsString().length());
		int sentCnt = sent.get("TOTCNT").getAsInt();
		for (JsonElement e : sent.getAsJsonArray("LIST")) assertEquals("Y", e.getAsJsonObject().get("sendFl").getAsString());
		// sendFl N lists the unsent rows, whose sendDate is empty.
		JsonObject failed = b.call(WB + "searchEmailHistory", "sendFl", "N", "pageSize", "100").getAsJsonObject();
		JsonObject failRow = failed.getAsJsonArray("LIST").get(0).getAsJsonObject();
		assertEquals("이력 실패", failRow.get("subject").getAsString());
		assertEquals("", failRow.get("sendDate").getAsString());

		String seq = first.get("seq").getAsString();
		JsonObject view = b.call(WB + "selectEmailHistory", "seq", seq).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("발송 본문", view.get("contents").getAsString());
		assertEquals("hist1@mailtest.example", view.get("recvEmail").getAsString());

		// After deletion VIEW is absent and the sent-row TOTCNT drops by exactly one.
		assertEquals("true", b.call(WB + "deleteEmailHistory", "seq", seq).getAsJsonObject().get("FLAG").getAsString());
		assertTrue(b.call(WB + "selectEmailHistory", "seq", seq).getAsJsonObject().get("VIEW") == null);
		assertEquals(sentCnt - 1, b.call(WB + "searchEmailHistory", "pageSize", "100").getAsJsonObject().get("TOTCNT").getAsInt());
	}
}
