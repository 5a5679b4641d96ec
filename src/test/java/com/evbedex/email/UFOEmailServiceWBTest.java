/*
 * Checks the mail endpoints end to end through the test server: templates are made with the
 * management endpoints, mails are sent through the service endpoints, and the messages that reach
 * the embedded SMTP server are read back and compared. Every test logs in with
 * UFOEmailMgmtWBTest.admin, and template tests then look up the new template's code with
 * UFOEmailMgmtWBTest.emailCd before any sendEMail call. The received helper polls the server's
 * inbox, because a mail can land after the HTTP call returns. The history search takes only its
 * first row, so each history assertion expects that row to be the mail just sent.
 */
package com.evbedex.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evbedex.UFOTestServer;
import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonObject;

import jakarta.mail.Address;
import jakarta.mail.Multipart;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

public class UFOEmailServiceWBTest
{
	/**
	 * Prefix for the service endpoints; calls to the management endpoints spell out their full
	 * path.
	 */
	private static final String WB = "/email/UFOEmailServiceWB/";

	//GreenMail 이 받은 메일 중 수신자가 to 인 것 (count 건이 올 때까지 기다린다)
	static List<MimeMessage> received(String to, int count) throws Exception {
		// Polls up to 100 times, 100 ms apart, so it gives up after about ten seconds and returns
		// whatever it found; a caller's get(0) then throws if nothing arrived.
		List<MimeMessage> found = new ArrayList<MimeMessage>();
		// With count 0 the loop condition is false at once, so no waiting happens and only mail
		// already delivered is seen.
		for (int t = 0; t < 100 && found.size() < count; t++) {
			// The list is rebuilt from the whole inbox on each round, so a message is not counted
			// again on later rounds.
			found.clear();
			for (MimeMessage m : UFOTestServer.mail.getReceivedMessages()) {
				// A message that lists the address in more than one recipient field is added once
				// per match.
				for (Address a : m.getAllRecipients()) {
					if (to.equals(((InternetAddress)a).getAddress())) found.add(m);
				}
			}
			if (found.size() < count) Thread.sleep(100);
		}
		return found;
	}

	/** A template mail: the marks of the body are replaced by the request's values, the mail reaches the SMTP server and a history row is recorded. */
	@Test
	public void templateMailIsSentWithMarksReplacedAndRecorded() throws Exception {
		Browser b = UFOEmailMgmtWBTest.admin();
		// Each replace entry repeats the seq/replaceKey/replaceMark triple; seq 0 and 1 keep the
		// two entries apart.
		b.call("/email/UFOEmailMgmtWB/insertEmailTemp", "siteCd", "MAILT3", "subject", "회원가입 완료", "contents", "<p>#~name~#님, #~regDate~# 가입을 환영합니다.</p>",
				"sendNm", "고객센터", "sendEmail", "help@evbedex.example",
				"seq", "0", "replaceKey", "name", "replaceMark", "#~name~#", "seq", "1", "replaceKey", "regDate", "replaceMark", "#~regDate~#");
		String cd = UFOEmailMgmtWBTest.emailCd(b, "MAILT3", "회원가입 완료");

		// The name and regDate fields carry the values for the replace keys of the same names.
		JsonObject res = b.call("/email/UFOEmailMgmtWB/sendEMail", "emailCd", cd, "recvNm", "홍길동", "recvEmail", "hong@mailtest.example",
				"name", "홍길동", "regDate", "2026년 12월 10일").getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());

		MimeMessage m = received("hong@mailtest.example", 1).get(0);
		assertEquals("회원가입 완료", m.getSubject());
		// The TO address's display name is taken from recvNm.
		assertEquals("홍길동", ((InternetAddress)m.getRecipients(MimeMessage.RecipientType.TO)[0]).getPersonal());
		assertEquals("help@evbedex.example", ((InternetAddress)m.getFrom()[0]).getAddress());
		// A single-part body comes back as a String, with both marks already replaced.
		assertEquals("<p>홍길동님, 2026년 12월 10일 가입을 환영합니다.</p>", m.getContent());

		JsonObject row = b.call("/email/UFOEmailMgmtWB/searchEmailHistory", "pageSize", "1").getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject();
		assertEquals(cd, row.get("emailCd").getAsString());
		assertEquals("hong@mailtest.example", row.get("recvEmail").getAsString());
		assertEquals("회원가입 완료", row.get("subject").getAsString());
		assertEquals("Y", row.get("sendFl").getAsString());
		// The stored history contents are the text after replacement, not the template with its
		// marks.
		assertEquals("<p>홍길동님, 2026년 12월 10일 가입을 환영합니다.</p>", b.call("/email/UFOEmailMgmtWB/selectEmailHistory", "seq", row.get("seq").getAsString())
				.getAsJsonObject().getAsJsonObject("VIEW").get("contents").getAsString());
	}

	/** Nothing is sent when the receiver or a replace attribute of the template is missing. */
	@Test
	public void mailWithoutReceiverOrReplaceValueIsRefused() throws Exception {
		Browser b = UFOEmailMgmtWBTest.admin();
		b.call("/email/UFOEmailMgmtWB/insertEmailTemp", "siteCd", "MAILT4", "subject", "비밀번호 안내", "contents", "임시 비밀번호 #~pswd~#",
				"sendNm", "고객센터", "sendEmail", "help@evbedex.example", "seq", "0", "replaceKey", "pswd", "replaceMark", "#~pswd~#");
		String cd = UFOEmailMgmtWBTest.emailCd(b, "MAILT4", "비밀번호 안내");

		// recvNm is left out, so the call is refused and the message names that field.
		JsonObject res = b.call(WB + "sendEMail", "emailCd", cd, "recvEmail", "nobody@mailtest.example", "pswd", "x1").getAsJsonObject();
		assertEquals("false", res.get("FLAG").getAsString());
		assertTrue(res.get("MESG").getAsString().contains("recvNm"));
		// checkEMail validates without sending; here the template's pswd value is missing, and the
		// message names it.
		res = b.call(WB + "checkEMail", "tempFl", "Y", "emailCd", cd, "recvNm", "이순신", "recvEmail", "nobody@mailtest.example").getAsJsonObject();
		assertEquals("false", res.get("FLAG").getAsString());
		assertTrue(res.get("MESG").getAsString().contains("pswd"));
		assertEquals("true", b.call(WB + "checkEMail", "tempFl", "Y", "emailCd", cd, "recvNm", "이순신", "recvEmail", "nobody@mailtest.example", "pswd", "x1")
				.getAsJsonObject().get("FLAG").getAsString());
		// Nothing must have arrived for this address, since every call above was a refusal or a
		// check.
		assertEquals(0, received("nobody@mailtest.example", 0).size());
	}

	/** A mail without template (basic), one with an attached file, and one sent by the mail thread. */
	@Test
	public void basicAttachedAndThreadMailsAreSent() throws Exception {
		Browser b = UFOEmailMgmtWBTest.admin();
		// With tempFl N no template is used, so subject and contents are passed directly.
		JsonObject res = b.call(WB + "sendEMailBasic", "tempFl", "N", "sendNm", "관리자", "sendEmail", "admin@evbedex.example",
				"recvNm", "강감찬", "recvEmail", "basic@mailtest.example", "subject", "공지 메일", "contents", "<b>점검 안내</b>").getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		assertEquals("Y", res.getAsJsonObject("MAILINFO").get("SENDFL").getAsString());
		MimeMessage m = received("basic@mailtest.example", 1).get(0);
		assertEquals("공지 메일", m.getSubject());
		assertEquals("<b>점검 안내</b>", m.getContent());

		// attachPath is the temp file's directory with a trailing separator and attachNm its bare
		// name, so the server must join the two to find the file.
		File file = File.createTempFile("mailtest", ".txt");
		Files.write(file.toPath(), "첨부 내용".getBytes(StandardCharsets.UTF_8));
		res = b.call(WB + "sendEMail", "tempFl", "N", "fileFl", "Y", "sendNm", "관리자", "sendEmail", "admin@evbedex.example",
				"recvNm", "을지문덕", "recvEmail", "attach@mailtest.example", "subject", "첨부 메일", "contents", "파일을 보냅니다",
				"attachNm", file.getName(), "attachPath", file.getParent() + File.separator).getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		// With an attachment the content is a Multipart: the text part first, then the file part
		// carrying the file's name.
		Multipart parts = (Multipart)received("attach@mailtest.example", 1).get(0).getContent();
		assertEquals(2, parts.getCount());
		assertEquals("파일을 보냅니다", parts.getBodyPart(0).getContent());
		assertEquals(file.getName(), parts.getBodyPart(1).getFileName());
		assertEquals("첨부 메일", b.call("/email/UFOEmailMgmtWB/searchEmailHistory", "pageSize", "1").getAsJsonObject()
				.getAsJsonArray("LIST").get(0).getAsJsonObject().get("subject").getAsString());
		// The temp file is removed only after the mail and its history row have been checked.
		file.delete();

		// The threaded send can return before the mail goes out, so only the HTTP status is
		// checked here and received waits for the message.
		b.call(WB + "sendEMailThread", "tempFl", "N", "sendNm", "관리자", "sendEmail", "admin@evbedex.example",
				"recvNm", "김유신", "recvEmail", "thread@mailtest.example", "subject", "스레드 메일", "contents", "비동기 발송");
		assertEquals(200, b.status);
		assertEquals("스레드 메일", received("thread@mailtest.example", 1).get(0).getSubject());
	}
}
