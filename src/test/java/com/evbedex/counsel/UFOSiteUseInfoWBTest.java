/*
 * Tests the site-use question endpoints over HTTP together with the mail they send, read back from
 * the test server's mail receiver. One test asks, lists, searches, edits, replies with mail,
 * confirms receipt and deletes. Another covers the center list across sites and a reply without
 * mail. The third sets up an admin notification template with receiver rows, edits those rows, and
 * checks the mail a new question produces. received polls the receiver until the expected number
 * of messages to one address has arrived.
 */
package com.evbedex.counsel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evbedex.UFOTestServer;
import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jakarta.mail.Address;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

public class UFOSiteUseInfoWBTest
{
	private static final String WB = "/counsel/UFOSiteUseInfoWB/";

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
	 * Builds a comma-joined list of titles in LIST order, or "" when LIST is absent or not an
	 * array.
	 */
	private static String titles(JsonElement list) {
		StringBuilder sb = new StringBuilder();
		if (list != null && list.isJsonArray())
			for (JsonElement e : list.getAsJsonArray()) sb.append(sb.length() > 0 ? "," : "").append(e.getAsJsonObject().get("title").getAsString());
		return sb.toString();
	}

	//GreenMail 이 받은 메일 중 수신자가 to 인 것 (count 건이 올 때까지 기다린다)
	private static List<MimeMessage> received(String to, int count) throws Exception {
		// Rebuilds the match list on each pass, because getReceivedMessages returns every message
		// received so far. At most 100 passes with 100 ms sleeps bound the wait to about ten
		// seconds. After that a shorter list is returned, and the caller's get(0) or size check
		// fails.
		List<MimeMessage> found = new ArrayList<MimeMessage>();
		for (int t = 0; t < 100 && found.size() < count; t++) {
			found.clear();
			for (MimeMessage m : UFOTestServer.mail.getReceivedMessages())
				for (Address a : m.getAllRecipients())
					if (to.equals(((InternetAddress)a).getAddress())) found.add(m);
			if (found.size() < count) Thread.sleep(100);
		}
		return found;
	}

	/**
	 * Posts a question as a non-member (cstmFl N, empty cstmId) with a fixed asker email. contents
	 * is the title, a newline and "내용", which lets the mail test see what happens to a newline.
	 * method selects insertSiteUseInfo or insertSiteUseInfoEx.
	 */
	private void ask(String method, String siteCd, String cd, String title, String regNm) throws Exception {
		assertEquals("true", call(method, "siteCd", siteCd, "cd", cd, "cstmFl", "N", "cstmId", "", "regNm", regNm,
				"regEmail", "asker@counsel.example", "title", title, "contents", title + "\n내용", "attachFile", "", "notes", "").get("FLAG").getAsString());
	}

	@Test
	public void questionsAskListChangeReplyWithMailConfirmDelete() throws Exception {
		b.cookie("UFOID", "admin");
		ask("insertSiteUseInfo", "CSL_U1", "", "로그인이 안 돼요", "김고객");
		Thread.sleep(1100);	//목록은 등록일시(초) 역순
		ask("insertSiteUseInfo", "CSL_U1", "", "쿠폰은 어디에", "이고객");

		// The insert sent an empty cd, yet the rows come back with cd USE.
		JsonObject list = call("searchSiteUseInfo", "siteCd", "CSL_U1");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		assertEquals("쿠폰은 어디에,로그인이 안 돼요", titles(list.get("LIST")));
		assertEquals("USE", list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("cd").getAsString());
		assertEquals("로그인이 안 돼요", titles(call("searchSiteUseInfoPaging", "siteCd", "CSL_U1", "pageSize", "1", "curPage", "2").get("LIST")));
		// keygubn WT matches the keyword against the asker's name here: only the second question
		// was asked under a name containing "이고".
		assertEquals("쿠폰은 어디에", titles(call("searchSiteUseInfo", "siteCd", "CSL_U1", "keygubn", "WT", "keyword", "이고").get("LIST")));

		// seq 1 is the first question asked on this site.
		assertEquals("true", call("updateSiteUseInfo", "siteCd", "CSL_U1", "seq", "1", "title", "로그인 오류").get("FLAG").getAsString());

		//답변 : 답변 메일을 보내고 (메일 발송 여부 Y) 답변을 저장한다
		JsonObject res = call("replySiteUseInfo", "siteCd", "CSL_U1", "seq", "1", "replyId", "admin", "reply", "비밀번호를 다시 정하세요",
				"emailFl", "Y", "tempFl", "N", "sendNm", "고객센터", "sendEmail", "help@counsel.example",
				"recvNm", "김고객", "recvEmail", "cslreply@counsel.example", "subject", "[답변] 로그인 오류", "contents", "비밀번호를 다시 정하세요");
		// With emailFl Y, the reply mail goes out with the given sender, receiver, subject and
		// text, and MAILFLAG reports "true". The stored row then shows the reply text, replyFl and
		// emailReFl Y, and the replyId. recvFl stays N until receipt is confirmed.
		assertEquals("true", res.get("FLAG").getAsString());
		assertEquals("true", res.get("MAILFLAG").getAsString());
		MimeMessage m = received("cslreply@counsel.example", 1).get(0);
		assertEquals("[답변] 로그인 오류", m.getSubject());
		assertEquals("help@counsel.example", ((InternetAddress)m.getFrom()[0]).getAddress());
		assertEquals("비밀번호를 다시 정하세요", m.getContent());

		JsonObject view = call("selectSiteUseInfo", "siteCd", "CSL_U1", "seq", "1").getAsJsonObject("VIEW");
		assertEquals("로그인 오류", view.get("title").getAsString());
		assertEquals("로그인이 안 돼요\n내용", view.get("contents").getAsString());
		assertEquals("비밀번호를 다시 정하세요", view.get("reply").getAsString());
		assertEquals("Y", view.get("replyFl").getAsString());
		assertEquals("Y", view.get("emailReFl").getAsString());
		assertEquals("admin", view.get("replyId").getAsString());
		assertEquals("N", view.get("recvFl").getAsString());

		//고객의 답변 확인
		assertEquals("true", call("recvConfirmReply", "siteCd", "CSL_U1", "seq", "1").get("FLAG").getAsString());
		view = call("selectSiteUseInfo", "siteCd", "CSL_U1", "seq", "1").getAsJsonObject("VIEW");
		assertEquals("Y", view.get("recvFl").getAsString());
		// Confirming sets recvFl Y and an eight-character recvDate. Confirming again still reports
		// "true", while a seq with no row reports "false".
		assertEquals(8, view.get("recvDate").getAsString().length());
		assertEquals("true", call("recvConfirmReply", "siteCd", "CSL_U1", "seq", "1").get("FLAG").getAsString());
		assertEquals("false", call("recvConfirmReply", "siteCd", "CSL_U1", "seq", "9").get("FLAG").getAsString());

		// The second delete of seq 2 finds no row and reports "false".
		assertEquals("true", call("deleteSiteUseInfo", "siteCd", "CSL_U1", "seq", "2").get("FLAG").getAsString());
		assertEquals("false", call("deleteSiteUseInfo", "siteCd", "CSL_U1", "seq", "2").get("FLAG").getAsString());
		assertEquals("로그인 오류", titles(call("searchSiteUseInfo", "siteCd", "CSL_U1").get("LIST")));
	}

	@Test
	public void centerListShowsFamilyBrandSitesAndAnUnmailedReply() throws Exception {
		b.cookie("UFOID", "admin");
		// CSL_U3 is registered as a family brand site, and CSL_U4 is not. Without siteCd, the
		// center list shows only the CSL_U3 question with its siteNm. The CSL_U4 question appears
		// only when siteCd names that site.
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "CSL_U3", "siteNm", "브랜드 사이트", "familyFl", "Y", "useFl", "Y", "siteTp", "BRD", "orderBy", "1");
		ask("insertSiteUseInfoEx", "CSL_U3", "CSL_C1", "브랜드 문의", "박고객");
		ask("insertSiteUseInfoEx", "CSL_U4", "CSL_C1", "다른 사이트 문의", "최고객");

		JsonObject center = call("searchSiteCenterInfo", "cd", "CSL_C1");
		assertEquals(1, center.get("TOTCNT").getAsInt());
		assertEquals("브랜드 사이트", center.getAsJsonArray("LIST").get(0).getAsJsonObject().get("siteNm").getAsString());
		assertEquals("다른 사이트 문의", titles(call("searchSiteCenterInfo", "siteCd", "CSL_U4", "cd", "CSL_C1").get("LIST")));

		// emailFl N stores the reply without mail: MAILFLAG is "false" and emailReFl N. Receipt
		// can still be confirmed.
		JsonObject res = call("replySiteUseInfoEx", "siteCd", "CSL_U3", "cd", "CSL_C1", "seq", "1", "replyId", "admin", "reply", "확인했습니다", "emailFl", "N");
		assertEquals("true", res.get("FLAG").getAsString());
		assertEquals("false", res.get("MAILFLAG").getAsString());
		assertEquals("true", call("recvConfirmReplyEx", "siteCd", "CSL_U3", "cd", "CSL_C1", "seq", "1").get("FLAG").getAsString());
		JsonObject view = call("selectSiteUseInfoEx", "siteCd", "CSL_U3", "cd", "CSL_C1", "seq", "1").getAsJsonObject("VIEW");
		assertEquals("확인했습니다", view.get("reply").getAsString());
		assertEquals("N", view.get("emailReFl").getAsString());
		assertEquals("Y", view.get("recvFl").getAsString());

		assertEquals("true", call("deleteSiteUseInfoEx", "siteCd", "CSL_U4", "cd", "CSL_C1", "seq", "1").get("FLAG").getAsString());
		// With no rows left for the site, LIST is missing from the reply rather than empty, hence
		// assertNull.
		assertNull(call("searchSiteCenterInfo", "siteCd", "CSL_U4", "cd", "CSL_C1").get("LIST"));
	}

	@Test
	public void adminMailSettingNotifiesItsReceiversOfANewQuestion() throws Exception {
		b.cookie("UFOID", "admin");
		assertEquals("true", call("insertAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE", "tmpUseFl", "N", "mailCd", "",
				"title", "[이용문의] [##_TITLE_##]", "contents", "[##_REGNM_##]([##_REGEMAIL_##])\n[##_CONTENTS_##]",
				"sendNm", "알림", "sendEmail", "noti@counsel.example", "useFl", "Y", "notes", "",
				"seq", "", "recvNm", "관리자1", "recvEmail", "adm1@counsel.example", "status", "I",
				"seq", "", "recvNm", "관리자2", "recvEmail", "adm2@counsel.example", "status", "I").get("FLAG").getAsString());
		JsonObject info = call("selectAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE");
		assertEquals("Y", info.getAsJsonObject("VIEW").get("useFl").getAsString());
		assertEquals(2, info.getAsJsonArray("RECV").size());

		//수신자 1 은 빼고 (D) 2 는 두고 (U) 3 을 넣는다 (I)
		assertEquals("true", call("updateAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE", "sendNm", "이용문의 알림",
				"seq", "1", "recvNm", "관리자1", "recvEmail", "adm1@counsel.example", "status", "D",
				"seq", "2", "recvNm", "관리자2", "recvEmail", "adm2@counsel.example", "status", "U",
				"seq", "", "recvNm", "관리자3", "recvEmail", "adm3@counsel.example", "status", "I").get("FLAG").getAsString());
		info = call("selectAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE");
		assertEquals("이용문의 알림", info.getAsJsonObject("VIEW").get("sendNm").getAsString());
		JsonArray recv = info.getAsJsonArray("RECV");
		assertEquals(2, recv.size());
		assertEquals("adm2@counsel.example", recv.get(0).getAsJsonObject().get("recvEmail").getAsString());
		assertEquals("adm3@counsel.example", recv.get(1).getAsJsonObject().get("recvEmail").getAsString());
		assertEquals(1, call("searchAdmMailList", "siteCd", "CSL_U2").getAsJsonArray("LIST").size());

		// A new question on the site mails the template to each remaining receiver. The marks are
		// replaced by the question's title, asker name, asker email and contents, and the newline
		// in contents becomes <br>.
		ask("insertSiteUseInfo", "CSL_U2", "", "배송지 변경", "정고객");
		MimeMessage m = received("adm3@counsel.example", 1).get(0);
		assertEquals("[이용문의] 배송지 변경", m.getSubject());
		assertEquals("정고객(asker@counsel.example)<br>배송지 변경<br>내용", m.getContent());
		assertEquals(1, received("adm2@counsel.example", 1).size());

		// Deleting removes the template with its receivers, so VIEW and RECV are absent, and a
		// second delete reports "false".
		assertEquals("true", call("deleteAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE").get("FLAG").getAsString());
		info = call("selectAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE");
		assertTrue(info.get("VIEW") == null && info.get("RECV") == null);
		assertEquals("false", call("deleteAdmMailInfo", "siteCd", "CSL_U2", "cd", "USE").get("FLAG").getAsString());
	}
}
