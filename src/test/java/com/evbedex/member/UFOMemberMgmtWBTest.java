/*
 * Exercises the member web service end to end through a test Browser, with most tests on their own
 * site code. The tests join members, then drive login, profile changes, listing, leaving, add
 * items, site policies, temporary passwords, receive settings, family sites and mails, checking
 * FLAG and other JSON fields of each reply. The call helper prefixes the service path, requires
 * HTTP 200 and returns the reply object, and join builds a full sign-up form that must come back
 * with FLAG true. Tests that expect a failure status use b.call directly, because call fails on
 * anything but 200. Mail checks poll the test server's GreenMail inbox through mailTo, and
 * mailTemplate registers site mail templates through a second browser whose UFOID cookie is admin.
 */
package com.evbedex.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOMemberMgmtWBTest
{
	/**
	 * Every call goes under this path with the service method name appended, such as W +
	 * "joinSiteMember".
	 */
	private static final String W = "/member/UFOMemberMgmtWB/";
	/**
	 * All calls of one test share this browser; JUnit 4 makes a fresh instance, and so a fresh
	 * browser, for each test method.
	 */
	private final Browser b = new Browser();

	/**
	 * Fields are name, value pairs in order. The reply text is the assertion message, so a non-200
	 * failure shows what the server sent back.
	 */
	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(W + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	/**
	 * Replies checked here carry FLAG as a string such as "true" or "0"; if FLAG is missing, get
	 * returns null and the test fails with an exception.
	 */
	private String flag(JsonObject res) {
		return res.get("FLAG").getAsString();
	}

	private void join(String site, String id, String name, String pswd, String... more) throws Exception {
		String[] f = { "siteCd", site, "cstmId", id, "cstmNm", name, "flag", "NEW", "pswd", pswd,
				"email1", id, "email2", "example.com", "mobileNo1", "010", "mobileNo2", "1234", "mobileNo3", "5678",
				"reslNo1", "800101", "reslNo2", "2345678" };
		// The extra fields are appended after the defaults, so a name given twice, such as siteCd
		// in the family test, is sent twice rather than replaced.
		String[] all = new String[f.length + more.length];
		System.arraycopy(f, 0, all, 0, f.length);
		System.arraycopy(more, 0, all, f.length, more.length);
		assertEquals("true", flag(call("joinSiteMember", all)));
	}

	/**
	 * The password of memjoin1 changes halfway, so every later login and leave for memjoin1 must
	 * use pw9999, while memjoin2 keeps pw2222.
	 */
	@Test
	public void joinLoginModifyListAndLeave() throws Exception {
		join("MJA", "memjoin1", "홍길동", "pw1111");
		join("MJA", "memjoin2", "김철수", "pw2222");

		// MD5 password first, then the SHA-512 password the first login stored
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw1111")));
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw1111")));
		// A wrong password gives 3, an unknown id gives 1, and a known id on a site it never
		// joined gives 2.
		assertEquals("3", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "wrong")));
		assertEquals("1", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memnobody", "pswd", "pw1111")));
		assertEquals("2", flag(call("loginSiteMember", "siteCd", "MJB", "cstmId", "memjoin1", "pswd", "pw1111")));

		call("modifyMemInfo", "siteCd", "MJA", "cstmId", "memjoin1", "cstmNm", "홍길순", "newPswd", "pw9999", "sessionYn", "N");
		JsonObject info = call("selectMemInfo", "siteCd", "MJA", "cstmId", "memjoin1");
		assertEquals("홍길순", info.getAsJsonObject("MEMINFO1").get("cstmNm").getAsString());
		// Only the two good logins on MJA count here: the wrong password and the MJB attempt leave
		// loginCnt at 2.
		assertEquals(2, info.getAsJsonObject("MEMINFO2").get("loginCnt").getAsInt());
		// After modifyMemInfo the old password fails with 3 and the new one logs in.
		assertEquals("3", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw1111")));
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw9999")));
		// the second login and the old one also check the typed password: the old MD5 and MD5 (memjoin2), SHA-512 (memjoin1)
		assertEquals("0", flag(call("loginSiteMember2Old", "siteCd", "MJA", "cstmId", "memjoin2", "pswd", "pw2222")));
		assertEquals("0", flag(call("loginSiteMember2", "siteCd", "MJA", "cstmId", "memjoin2", "pswd", "pw2222")));
		assertEquals("0", flag(call("loginSiteMember2", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw9999")));
		assertEquals("3", flag(call("loginSiteMember2", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "wrong")));

		// Both siteCd and pSiteCd are MJA. TOTCNT and the unpaged LIST both count the two members
		// joined above.
		JsonObject list = call("searchSiteMemList", "siteCd", "MJA", "pSiteCd", "MJA");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		assertEquals(2, list.getAsJsonArray("LIST").size());
		// With pageSize 1, pages 1 and 2 each hold one member, and the two must differ, so paging
		// does not repeat a row.
		JsonArray page1 = call("searchSiteMemList", "siteCd", "MJA", "pSiteCd", "MJA", "pageSize", "1", "curPage", "1").getAsJsonArray("LIST");
		JsonArray page2 = call("searchSiteMemList", "siteCd", "MJA", "pSiteCd", "MJA", "pageSize", "1", "curPage", "2").getAsJsonArray("LIST");
		assertEquals(1, page2.size());
		assertTrue(!page1.get(0).getAsJsonObject().get("cstmId").equals(page2.get(0).getAsJsonObject().get("cstmId")));

		// Leaving checks the current password. Afterwards the member count drops from 2 to 1,
		// memjoin2 shows in the leave list, and it is no longer found by id.
		JsonObject leave = call("leaveSiteMember", "siteCd", "MJA", "cstmId", "memjoin2", "pswd", "pw2222");
		assertEquals("true", flag(leave));
		assertEquals(1, call("searchSiteMemList", "siteCd", "MJA", "pSiteCd", "MJA").get("TOTCNT").getAsInt());
		JsonArray left = call("searchLeaveList", "siteCd", "MJA", "pSiteCd", "MJA").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals("memjoin2", left.get(0).getAsJsonObject().get("cstmId").getAsString());
		assertEquals("false", flag(call("findMemberById", "siteCd", "MJA", "cstmId", "memjoin2")));

		// leaving takes the password changed above, not the first one
		assertEquals("false", flag(call("leaveSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw1111")));
		assertEquals("true", flag(call("leaveSiteMember", "siteCd", "MJA", "cstmId", "memjoin1", "pswd", "pw9999")));
	}

	/**
	 * checkIdDup treats an id that has left as still taken, not only an id of a current member.
	 */
	@Test
	public void idDuplicateCountsMembersAndLeftIds() throws Exception {
		join("MDA", "memdup1", "이영희", "pw1");
		join("MDA", "memdup2", "박영수", "pw2");
		assertEquals("true", flag(call("checkIdDup", "siteCd", "MDA", "cstmId", "memdup1")));
		assertEquals("false", flag(call("checkIdDup", "siteCd", "MDA", "cstmId", "memdupnew")));
		// This leave takes no password, and its reply is not checked.
		call("leaveSiteMemNoPswd", "siteCd", "MDA", "cstmId", "memdup2");
		assertEquals("true", flag(call("checkIdDup", "siteCd", "MDA", "cstmId", "memdup2")));
		// a wrong password does not leave
		assertEquals("false", flag(call("leaveSiteMember", "siteCd", "MDA", "cstmId", "memdup1", "pswd", "bad")));
		assertEquals("true", flag(call("findMemberById", "siteCd", "MDA", "cstmId", "memdup1")));
	}

	@Test
	public void addItemsAndTheMembersAnswers() throws Exception {
		// The test later expects answers in this order: skin, with orderBy 1, before hobby, with
		// orderBy 2.
		call("insertAddItem", "siteCd", "MAI", "addItem", "skin", "itemNm", "피부타입", "orderBy", "1");
		call("insertAddItem", "siteCd", "MAI", "addItem", "hobby", "itemNm", "취미", "orderBy", "2");
		assertEquals("true", flag(call("updateAddItem", "siteCd", "MAI", "addItem", "hobby", "itemNm", "관심취미", "orderBy", "2")));
		assertEquals("관심취미", call("selectAddItem", "siteCd", "MAI", "addItem", "hobby").getAsJsonObject("ADDITEM").get("itemNm").getAsString());
		assertEquals(2, call("searchAddItem", "siteCd", "MAI").getAsJsonArray("ADDITEM").size());

		// The skin answer goes under its plain item name and the hobby answer under the site code
		// plus the item name. The test expects both to be stored.
		join("MAI", "memadd1", "최민수", "pw1", "skin", "dry", "MAIhobby", "golf");
		JsonArray answers = call("searchMemInfoList", "siteCd", "MAI", "cstmId", "memadd1").getAsJsonObject("MEMINFO2").getAsJsonArray("memAddInfo");
		assertEquals(2, answers.size());
		assertEquals("dry", answers.get(0).getAsJsonObject().get("replyVal").getAsString());
		assertEquals("golf", answers.get(1).getAsJsonObject().get("replyVal").getAsString());

		call("modifyAddInfo", "siteCd", "MAI", "cstmId", "memadd1", "addItem", "skin", "replyVal", "oily");
		assertEquals("oily", call("selectAddInfo", "siteCd", "MAI", "cstmId", "memadd1", "addItem", "skin").getAsJsonObject("VIEW").get("replyVal").getAsString());
		// The member's hobby answer is deleted before the item itself. Afterwards one item and one
		// answer remain.
		call("deleteAddInfo", "siteCd", "MAI", "cstmId", "memadd1", "addItem", "hobby");
		call("deleteAddItem", "siteCd", "MAI", "addItem", "hobby");
		assertEquals(1, call("searchAddItem", "siteCd", "MAI").getAsJsonArray("ADDITEM").size());
		assertEquals(1, call("selectMemInfo", "siteCd", "MAI", "cstmId", "memadd1").getAsJsonObject("MEMINFO2").getAsJsonArray("memAddInfo").size());
	}

	@Test
	public void memberPolicyPerSite() throws Exception {
		// Both sites get the same seven table names, yet a search on MPA lists only MPA's row.
		call("insertMemMgmtInfo", "siteCd", "MPA", "tableNm1", "UMEM01MT", "tableNm2", "UMEM02MT", "tableNm3", "UMEM03DT",
				"tableNm4", "UMEM04DT", "tableNm5", "UMEM05HT", "tableNm6", "UMEM06DT", "tableNm7", "UMEM07MT");
		call("insertMemMgmtInfo", "siteCd", "MPB", "tableNm1", "UMEM01MT", "tableNm2", "UMEM02MT", "tableNm3", "UMEM03DT",
				"tableNm4", "UMEM04DT", "tableNm5", "UMEM05HT", "tableNm6", "UMEM06DT", "tableNm7", "UMEM07MT");
		assertEquals(1, call("searchMemMgmtInfo", "siteCd", "MPA").getAsJsonArray("LIST").size());
		// An empty tableNm6 is stored and read back as an empty string, not dropped.
		assertEquals("true", flag(call("updateMemMgmtInfo", "siteCd", "MPB", "tableNm1", "UMEM01MT", "tableNm2", "UMEM02MT",
				"tableNm3", "UMEM03DT", "tableNm4", "UMEM04DT", "tableNm5", "UMEM05HT", "tableNm6", "", "tableNm7", "UMEM07MT")));
		JsonObject view = call("selectMemMgmtInfo", "siteCd", "MPB").getAsJsonObject("VIEW");
		assertEquals("", view.get("tableNm6").getAsString());
		assertEquals("true", flag(call("deleteMemMgmtInfo", "siteCd", "MPA")));
		// a site without its own policy uses the default one
		view = call("selectMemMgmtInfo", "siteCd", "MPA").getAsJsonObject("VIEW");
		assertEquals("MPA", view.get("siteCd").getAsString());
		assertEquals("UMEM01MT", view.get("tableNm1").getAsString());

		// Inserting MPB a second time must fail with status 500, so b.call is used instead of
		// call, which requires 200.
		b.call(W + "insertMemMgmtInfo", "siteCd", "MPB", "tableNm1", "UMEM01MT");
		assertEquals(500, b.status);
	}

	@Test
	public void temporaryPasswordAndItsHistory() throws Exception {
		join("MFP", "memfind1", "정수진", "pw1");
		// The admin path issues a temporary password without other checks and returns it as
		// NEWPSWD. The test expects it to start with the lower-case site code: mfp for MFP.
		JsonObject res = call("findMemberPswdAdm", "siteCd", "MFP", "cstmId", "memfind1");
		String newPswd = res.get("NEWPSWD").getAsString();
		assertTrue(newPswd.startsWith("mfp"));
		// The joined password stops working once a temporary one is issued.
		assertEquals("3", flag(call("loginSiteMember", "siteCd", "MFP", "cstmId", "memfind1", "pswd", "pw1")));
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MFP", "cstmId", "memfind1", "pswd", newPswd)));
		// An unknown id gives FLAG false rather than an error status.
		assertEquals("false", flag(call("findMemberPswdAdm", "siteCd", "MFP", "cstmId", "memfindnone")));

		// the resident number site finds the member by resident number and sends to the member's mail
		res = call("findMemberPswd", "siteCd", "EFK", "cstmId", "memfind1", "reslNo1", "800101", "reslNo2", "2345678", "cstmNm", "정수진");
		assertEquals("0", flag(res));
		// A name that does not match the resident number gives 2 instead of 0.
		assertEquals("2", flag(call("findMemberPswd", "siteCd", "EFK", "cstmId", "memfind1", "reslNo1", "800101", "reslNo2", "2345678", "cstmNm", "다른이름")));
		call("insertMemberPwd", "siteCd", "MFP", "cstmId", "memfind1", "noticeTp", "S", "recvMobile", "010-1234-5678");
		// The password history is queried per site, and EFK and MFP each report one entry for
		// memfind1.
		assertEquals(1, call("searchMemPwdList", "siteCd", "EFK", "cstmId", "memfind1").get("TOTCNT").getAsInt());
		assertEquals(1, call("searchMemPwdList", "siteCd", "MFP", "cstmId", "memfind1").get("TOTCNT").getAsInt());
		// seq 1 is memfind1's first history row on MFP. The update switches it from S to M and
		// sets the address read back below.
		call("updateMemberPwd", "siteCd", "MFP", "cstmId", "memfind1", "seq", "1", "noticeTp", "M", "recvEmail", "memfind1@example.com");
		JsonObject view = call("selectMemPwdInfo", "siteCd", "MFP", "cstmId", "memfind1", "seq", "1").getAsJsonObject("VIEW");
		assertEquals("memfind1@example.com", view.get("recvEmail").getAsString());
	}

	@Test
	public void badMemberStatesAndLeaveRecords() throws Exception {
		join("MBD", "membad1", "강호동", "pw1");
		// badFl Y together with a type code and a reason code marks the member. Both codes come
		// back in the member info and in the bad member list.
		call("modifyMemInfoBasic", "siteCd", "MBD", "cstmId", "membad1", "badFl", "Y", "badTypeClsCd", "C1", "badClsRsnCd", "R1");
		JsonObject mem = call("selectMemInfo", "siteCd", "MBD", "cstmId", "membad1").getAsJsonObject("MEMINFO1");
		assertEquals("C1", mem.get("badTypeClsCd").getAsString());
		assertEquals("R1", mem.get("badClsRsnCd").getAsString());
		JsonArray bad = call("searchBadMemberList", "siteCd", "MBD", "cstmId", "membad1").getAsJsonArray("LIST");
		assertEquals(1, bad.size());
		assertEquals("C1", bad.get(0).getAsJsonObject().get("badTypeClsCd").getAsString());

		// Expelling needs no password and writes a leave record with expelFl Y.
		assertEquals("true", flag(call("expelSiteMemNoPswd", "siteCd", "MBD", "cstmId", "membad1")));
		JsonObject leave = call("selectLeaveInfo", "siteCd", "MBD", "pSiteCd", "MBD", "pCstmId", "membad1").getAsJsonObject("VIEW");
		assertEquals("Y", leave.get("expelFl").getAsString());
		call("updateLeaveInfo", "siteCd", "MBD", "cstmId", "membad1", "leaveRsn", "불량");
		assertEquals("불량", call("selectLeaveInfo", "siteCd", "MBD", "pSiteCd", "MBD", "pCstmId", "membad1").getAsJsonObject("VIEW").get("leaveRsn").getAsString());
		assertEquals("true", flag(call("deleteLeaveInfo", "siteCd", "MBD", "cstmId", "membad1")));
		// Once the leave record is deleted, the reply carries no VIEW at all.
		assertTrue(call("selectLeaveInfo", "siteCd", "MBD", "pSiteCd", "MBD", "pCstmId", "membad1").get("VIEW") == null);
	}

	@Test
	public void receiveSettingsPerSite() throws Exception {
		join("MRV", "memrecv1", "유재석", "pw1");
		// Row fields carry the row index as a suffix (siteCd0, sms_yn0), and seq names that index.
		// Sending row 0 twice keeps the second values, so sms ends as N.
		call("updateRecieveList", "siteCd", "MRV", "cstmId", "memrecv1", "seq", "0", "siteCd0", "MRV", "sms_yn0", "Y", "mail_yn0", "N", "letter_yn0", "Y");
		call("updateRecieveList", "siteCd", "MRV", "cstmId", "memrecv1", "seq", "0", "siteCd0", "MRV", "sms_yn0", "N", "mail_yn0", "N", "letter_yn0", "Y");
		JsonObject row = call("searchSiteRecieveList", "siteCd", "MRV", "cstmId", "memrecv1").getAsJsonArray("LIST").get(0).getAsJsonObject();
		assertEquals("N", row.get("smsYn").getAsString());
		assertEquals("N", row.get("mailYn").getAsString());
		assertEquals("Y", row.get("letterYn").getAsString());
	}

	@Test
	public void familySitesJoinedTogetherAndLeftWhenUnchecked() throws Exception {
		// A separate browser with the UFOID cookie set to admin registers both family sites
		// through the site service. Only the second insert's status is checked.
		Browser admin = new Browser();
		admin.cookie("UFOID", "admin");
		admin.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "MFA", "siteNm", "회원가족A", "familyFl", "Y", "useFl", "Y", "siteTp", "BRD", "orderBy", "1");
		admin.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "MFB", "siteNm", "회원가족B", "familyFl", "Y", "useFl", "Y", "siteTp", "BRD", "orderBy", "2");
		assertEquals(200, admin.status);
		JsonArray sites = call("searchSiteList", "siteCd", "MFA").getAsJsonArray("SITEINFO");
		String names = sites.toString();
		assertTrue(names.contains("회원가족A") && names.contains("회원가족B"));

		// The extra siteCd MFB joins the member to both family sites at once, giving one receive
		// row per site.
		join("MFA", "memfam1", "가족회원", "pw1", "siteCd", "MFB");
		assertEquals(2, call("searchSiteRecieveList", "siteCd", "MFA", "cstmId", "memfam1").getAsJsonArray("LIST").size());
		// The joined-site list is asked from a third site code, AMI, and still shows both sites.
		assertEquals(2, call("checkJoinedSite", "siteCd", "AMI", "cstmId", "memfam1").getAsJsonArray("SITELIST").size());

		// keeping only MFA checked leaves MFB
		call("modifyMemInfo", "siteCd", "MFA", "cstmId", "memfam1", "siteCdA", "Y", "sessionYn", "N");
		// After leaving MFB the member gets 2 there, as on a site never joined, while login on MFA
		// still works.
		assertEquals("2", flag(call("loginSiteMember", "siteCd", "MFB", "cstmId", "memfam1", "pswd", "pw1")));
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "MFA", "cstmId", "memfam1", "pswd", "pw1")));
		// Unchecking a family site writes a leave record for that site.
		assertEquals(1, call("searchLeaveList", "siteCd", "MFB", "pSiteCd", "MFB", "pCstmId", "memfam1").get("TOTCNT").getAsInt());

		// leaving names the site left
		JsonObject leave = call("leaveSiteMember", "siteCd", "MFA", "cstmId", "memfam1", "pswd", "pw1");
		// MESG begins with the name of the site left: 회원가족A for MFA.
		assertTrue(leave.get("MESG").getAsString().startsWith("회원가족A"));
	}

	//GreenMail 이 받은 메일 중 수신자가 to 인 것 (한 건이 올 때까지 기다린다)
	private static jakarta.mail.internet.MimeMessage mailTo(String to) throws Exception {
		// Polls up to 100 times with a 100 ms pause, about ten seconds in all, and returns null if
		// no match arrives. Only the first recipient of each message is compared.
		for (int t = 0; t < 100; t++) {
			for (jakarta.mail.internet.MimeMessage m : com.evbedex.UFOTestServer.mail.getReceivedMessages()) {
				if (to.equals(((jakarta.mail.internet.InternetAddress)m.getAllRecipients()[0]).getAddress())) return m;
			}
			Thread.sleep(100);
		}
		return null;
	}

	//사이트의 메일 템플릿(제목 subject)을 만들고 그 메일코드를 돌려준다
	private static String mailTemplate(Browser admin, String siteCd, String subject, String contents, String... keys) throws Exception {
		// Each key adds six strings after these ten, so two keys give an array of 22.
		String[] f = { "siteCd", siteCd, "subject", subject, "contents", contents, "sendNm", "고객센터", "sendEmail", "help@member.example" };
		String[] all = new String[f.length + keys.length * 6];
		System.arraycopy(f, 0, all, 0, f.length);
		for (int i = 0; i < keys.length; i++) {
			// For key Pswd at i = 1 the pairs are seq 1, replaceKey Pswd and replaceMark #~Pswd~#,
			// the mark the template text uses.
			String[] k = { "seq", String.valueOf(i), "replaceKey", keys[i], "replaceMark", "#~" + keys[i] + "~#" };
			System.arraycopy(k, 0, all, f.length + i * 6, 6);
		}
		admin.call("/email/UFOEmailMgmtWB/insertEmailTemp", all);
		// The template code is read back from the site's template list by matching the subject.
		// Subjects must therefore differ within a site, and null comes back if none matches.
		for (JsonElement e : admin.call("/email/UFOEmailMgmtWB/searchEmailList", "siteCd", siteCd).getAsJsonObject().getAsJsonArray("LIST")) {
			if (subject.equals(e.getAsJsonObject().get("subject").getAsString())) return e.getAsJsonObject().get("emailCd").getAsString();
		}
		return null;
	}

	@Test
	public void joinAndTemporaryPasswordMailsAndSms() throws Exception {
		Browser admin = new Browser();
		admin.cookie("UFOID", "admin");
		admin.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "EFK", "siteNm", "회원메일", "siteUrl", "http://efk.example", "familyFl", "N", "useFl", "Y");
		String joinCd = mailTemplate(admin, "EFK", "회원가입 안내", "#~CstmNm~#님 가입을 환영합니다", "CstmNm");
		String pswdCd = mailTemplate(admin, "EFK", "임시 비밀번호", "#~CstmNm~#님의 임시 비밀번호 #~Pswd~#", "CstmNm", "Pswd");

		// emailCd picks the join template and _siteCd names its site. The mail body replaces
		// #~CstmNm~# with the member's name.
		join("EFK", "memmail1", "메일회원", "pw1", "emailCd", joinCd, "_siteCd", "EFK");
		jakarta.mail.internet.MimeMessage m = mailTo("memmail1@example.com");
		assertEquals("회원가입 안내", m.getSubject());
		assertEquals("메일회원님 가입을 환영합니다", m.getContent());

		JsonObject res = call("findMemberPswd", "siteCd", "EFK", "cstmId", "memmail1", "reslNo1", "800101", "reslNo2", "2345678",
				"cstmNm", "메일회원", "flag", "NEW", "noticeTp", "M", "email1", "memmail1new", "email2", "example.com", "emailCd", pswdCd);
		assertEquals("0", flag(res));
		m = mailTo("memmail1new@example.com");
		// The Pswd mark is filled with the same NEWPSWD the reply returns, and that password then
		// logs in.
		assertEquals("메일회원님의 임시 비밀번호 " + res.get("NEWPSWD").getAsString(), m.getContent());
		assertEquals("0", flag(call("loginSiteMember", "siteCd", "EFK", "cstmId", "memmail1", "pswd", res.get("NEWPSWD").getAsString())));

		// by SMS : the temporary password is queued for the member's mobile
		res = call("findMemberPswd", "siteCd", "EFK", "cstmId", "memmail1", "reslNo1", "800101", "reslNo2", "2345678",
				"cstmNm", "메일회원", "noticeTp", "S");
		assertEquals("0", flag(res));
		// The SMS queue is read through the message service with the admin browser. The one
		// message for memmail1 must hold the newest temporary password.
		JsonArray sms = admin.call("/message/UFOSmsMgmtWB/searchSmsMsgList", "siteCd", "EFK", "cstmId", "memmail1").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, sms.size());
		assertTrue(sms.toString().contains(res.get("NEWPSWD").getAsString()));
	}
}
