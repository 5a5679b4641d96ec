package com.evbedex.news_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOQuizPollMgmtWBTest
{
	private static final String WB = "/news_event/UFOQuizPollMgmtWB/";

	private JsonObject call(Browser b, String method, String... fields) throws Exception {
		return b.call(WB + method, fields).getAsJsonObject();
	}

	private static String flag(JsonObject o) {
		return o.get("FLAG").getAsString();
	}

	/**
	 * Reads hitCnt of the item at the given zero-based position in itemList; in these tests,
	 * position 0 is itemSeq 1.
	 */
	private static int hits(JsonObject view, int item) {
		return view.getAsJsonArray("itemList").get(item).getAsJsonObject().get("hitCnt").getAsInt();
	}

	@Test
	public void quizzesAddListChangeDeleteWithItemsAndAccess() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "QZPA";
		// With acesFl N and two cstmId fields, this quiz is expected to get two access rows; its
		// period runs from 2026 to 2099.
		assertEquals("true", flag(call(b, "insertQuizPollInfo", "siteCd", site, "cd", "QZ", "subject", "피부 퀴즈", "stDate", "20260101", "endDate", "20991231", "dispFl", "Y", "acesFl", "N",
				"itemSeq", "", "contents", "보습", "answerFl", "Y", "status", "I",
				"itemSeq", "", "contents", "각질", "answerFl", "N", "status", "I",
				"cstmId", "qzkim", "cstmId", "qzlee")));
		// The second quiz starts in 2099, which makes it the one that matches state R below.
		assertEquals("true", flag(call(b, "insertQuizPollInfo", "siteCd", site, "cd", "QZ", "subject", "향 퀴즈", "stDate", "20990101", "endDate", "20991231", "dispFl", "Y", "acesFl", "Y",
				"itemSeq", "", "contents", "장미", "answerFl", "Y", "status", "I")));

		// Page 2 of size 1 holds the first quiz, so the list is expected newest first.
		JsonObject list = call(b, "searchQuizPollListPaging", "siteCd", site, "cd", "QZ", "pageSize", "1", "curPage", "2");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		assertEquals("피부 퀴즈", list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("subject").getAsString());
		assertEquals(1, call(b, "searchQuizPollList", "siteCd", site, "cd", "QZ", "state", "R").get("TOTCNT").getAsInt());

		JsonObject view = call(b, "selectQuizPollInfoBasic", "siteCd", site, "cd", "QZ", "seq", "1").getAsJsonObject("VIEW");
		assertEquals(2, view.getAsJsonArray("itemList").size());
		assertEquals(2, view.getAsJsonArray("acesList").size());
		// The quiz whose period has already started is expected in state P.
		assertEquals("P", view.get("state").getAsString());

		// 첫 항목 수정, 둘째 삭제, 새 항목 추가, 권한 제한 해제
		assertEquals("true", flag(call(b, "updateQuizPollInfo", "siteCd", site, "cd", "QZ", "seq", "1", "subject", "피부 상식 퀴즈", "acesFl", "Y",
				"itemSeq", "1", "contents", "보습이 먼저", "answerFl", "Y", "status", "U",
				"itemSeq", "2", "contents", "각질", "answerFl", "N", "status", "D",
				"itemSeq", "", "contents", "자외선", "answerFl", "N", "status", "I")));
		// Item 2 was deleted and a new item added, which leaves two items in order: the changed
		// first item, then the new one.
		JsonObject full = call(b, "selectQuizPollInfo", "siteCd", site, "cd", "QZ", "seq", "1");
		view = full.getAsJsonObject("VIEW");
		assertEquals("피부 상식 퀴즈", view.get("subject").getAsString());
		JsonArray items = view.getAsJsonArray("itemList");
		assertEquals(2, items.size());
		assertEquals("보습이 먼저", items.get(0).getAsJsonObject().get("contents").getAsString());
		assertEquals("자외선", items.get(1).getAsJsonObject().get("contents").getAsString());
		// Setting acesFl to Y drops the access list, which may come back missing or as JSON null.
		assertTrue(!view.has("acesList") || view.get("acesList").isJsonNull());
		assertEquals(2, full.getAsJsonObject("PREV").get("seq").getAsInt());

		assertEquals("true", flag(call(b, "deleteQuizPollInfo", "siteCd", site, "cd", "QZ", "seq", "2")));
		JsonArray left = call(b, "searchQuizPollList", "siteCd", site, "cd", "QZ").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals(1, left.get(0).getAsJsonObject().get("seq").getAsInt());
	}

	@Test
	public void joiningCountsTheAnswerOncePerMember() throws Exception {
		Browser b = new Browser();
		String site = "QZPB";
		// Only qzpark is registered as a member of this site; qzchoi never is.
		assertEquals("true", flag(b.call("/member/UFOMemberMgmtWB/joinSiteMember", "siteCd", site, "cstmId", "qzpark", "cstmNm", "박퀴즈",
				"flag", "NEW", "pswd", "pw1234", "email1", "qzpark", "email2", "example.com", "mobileNo1", "010", "mobileNo2", "1234", "mobileNo3", "5678",
				"reslNo1", "800101", "reslNo2", "2345678").getAsJsonObject()));
		// The quiz and the poll both get seq 1 and differ only by cd, QZ and PL.
		call(b, "insertQuizPollInfo", "siteCd", site, "cd", "QZ", "subject", "퀴즈", "stDate", "20260101", "endDate", "20991231", "dispFl", "Y", "acesFl", "Y",
				"itemSeq", "", "contents", "정답", "answerFl", "Y", "status", "I",
				"itemSeq", "", "contents", "오답", "answerFl", "N", "status", "I");
		call(b, "insertQuizPollInfo", "siteCd", site, "cd", "PL", "subject", "설문", "stDate", "20260101", "endDate", "20991231", "dispFl", "Y", "acesFl", "Y",
				"itemSeq", "", "contents", "가", "answerFl", "N", "status", "I",
				"itemSeq", "", "contents", "나", "answerFl", "N", "status", "I");

		// joinQuiz takes no cd and addresses the quiz by seq and itemSeq; a second answer by the
		// same member is refused.
		assertEquals("true", flag(call(b, "joinQuiz", "siteCd", site, "seq", "1", "itemSeq", "1", "cstmId", "qzpark")));
		assertEquals("false", flag(call(b, "joinQuiz", "siteCd", site, "seq", "1", "itemSeq", "1", "cstmId", "qzpark")));
		// qzchoi is refused here, although joinPoll2 accepts the same id further down.
		assertEquals("false", flag(call(b, "joinQuiz", "siteCd", site, "seq", "1", "itemSeq", "2", "cstmId", "qzchoi")));
		JsonObject quiz = call(b, "selectQuizPollInfoBasic", "siteCd", site, "cd", "QZ", "seq", "1").getAsJsonObject("VIEW");
		// Only qzpark's answer counts: totalCnt is 1, with one hit on item 1 and none on item 2.
		assertEquals(1, quiz.get("totalCnt").getAsInt());
		assertEquals(1, hits(quiz, 0));
		assertEquals(0, hits(quiz, 1));

		assertEquals("true", flag(call(b, "joinPoll", "siteCd", site, "seq", "1", "itemSeq", "2", "cstmId", "qzpark")));
		// One vote per member: qzpark's second vote, for a different item, is refused.
		assertEquals("false", flag(call(b, "joinPoll", "siteCd", site, "seq", "1", "itemSeq", "1", "cstmId", "qzpark")));
		// joinPoll2 takes several itemSeq values in one call and records one vote for each.
		assertEquals("true", flag(call(b, "joinPoll2", "siteCd", site, "cd", "PL", "seq", "1", "cstmId", "qzchoi", "itemSeq", "1", "itemSeq", "2")));
		assertEquals("false", flag(call(b, "joinPoll2", "siteCd", site, "cd", "PL", "seq", "1", "cstmId", "qzchoi", "itemSeq", "1")));
		JsonObject poll = call(b, "selectQuizPollInfoBasic", "siteCd", site, "cd", "PL", "seq", "1").getAsJsonObject("VIEW");
		// totalCnt 3 is qzpark's one vote plus qzchoi's two; item 1 holds qzchoi's vote, and item
		// 2 holds a vote from each.
		assertEquals(3, poll.get("totalCnt").getAsInt());
		assertEquals(1, hits(poll, 0));
		assertEquals(2, hits(poll, 1));

		JsonObject joined = call(b, "searchQuizPollJoinedList", "siteCd", site, "cd", "PL", "seq", "1");
		// There is one joined row per vote, so a filter on qzchoi finds 2, and qzpark's row
		// carries the name from his registration.
		assertEquals(3, joined.get("TOTCNT").getAsInt());
		assertEquals("박퀴즈", call(b, "searchQuizPollJoinedList", "siteCd", site, "cd", "PL", "seq", "1", "cstmId", "qzpark")
				.getAsJsonArray("LIST").get(0).getAsJsonObject().get("cstmNm").getAsString());
		assertEquals(2, call(b, "searchQuizPollJoinedList", "siteCd", site, "cd", "PL", "seq", "1", "cstmId", "qzchoi").get("TOTCNT").getAsInt());
	}

	@Test
	public void commentsAndAccessRules() throws Exception {
		Browser b = new Browser();
		// Key pairs that cat reuses for poll seq 1 on site QZPC.
		String[] key = { "siteCd", "QZPC", "cd", "PL", "seq", "1" };
		call(b, "insertQuizPollInfo", "siteCd", "QZPC", "cd", "PL", "subject", "설문", "dispFl", "Y", "acesFl", "Y",
				"itemSeq", "", "contents", "가", "answerFl", "N", "status", "I");
		// Comments get subSeq 1 and 2 in the order they are inserted.
		assertEquals("true", flag(call(b, "insertQuizPollComt", cat(key, "cstmId", "qzkim", "cstmNm", "김", "contents", "재밌어요"))));
		assertEquals("true", flag(call(b, "insertQuizPollComt", cat(key, "cstmId", "qzlee", "cstmNm", "이", "contents", "좋아요"))));
		assertEquals("좋아요", call(b, "selectQuizPollComtList", cat(key, "subSeq", "2")).getAsJsonObject("VIEW").get("contents").getAsString());
		// Deleting subSeq 1 leaves only qzlee's comment in comtList.
		assertEquals("true", flag(call(b, "deleteQuizPollComt", cat(key, "subSeq", "1"))));
		JsonArray comts = call(b, "selectQuizPollInfoBasic", key).getAsJsonObject("VIEW").getAsJsonArray("comtList");
		assertEquals(1, comts.size());
		assertEquals("qzlee", comts.get(0).getAsJsonObject().get("cstmId").getAsString());

		assertEquals("true", flag(call(b, "insertQuizPollAces", cat(key, "cstmId", "qzkim"))));
		assertEquals("true", flag(call(b, "insertQuizPollAces", cat(key, "cstmId", "qzlee"))));
		assertEquals(2, call(b, "searchQuizPollAcesList", key).getAsJsonArray("LIST").size());
		assertEquals("qzkim", call(b, "selectQuizPollAcesInfo", cat(key, "cstmId", "qzkim")).getAsJsonObject("VIEW").get("cstmId").getAsString());
		// A customer without an access row gets a reply with no VIEW key.
		assertTrue(!call(b, "selectQuizPollAcesInfo", cat(key, "cstmId", "qzpark")).has("VIEW"));
		// Called with only the key, the delete removes every access row of the poll, so the list
		// reply then has no LIST key.
		assertEquals("true", flag(call(b, "deleteQuizPollAces", key)));
		assertTrue(!call(b, "searchQuizPollAcesList", key).has("LIST"));
	}

	/**
	 * Puts the key pairs first and the extra pairs after them, in one new array.
	 */
	private static String[] cat(String[] a, String... b) {
		String[] r = new String[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
