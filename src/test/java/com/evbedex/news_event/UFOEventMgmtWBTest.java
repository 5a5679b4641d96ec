/*
 * Drives the event management web endpoints through a Browser, sending each request as alternating
 * field names and values and reading the JSON reply. Every test uses its own site code and counts
 * seq and subSeq from 1, so the numbers it asserts assume that site holds no earlier rows. The
 * steps must run in the order written, because the inserts create the rows that the later list,
 * view, update and delete calls address by number.
 */
package com.evbedex.news_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOEventMgmtWBTest
{
	/**
	 * Base path of the event endpoints; call appends the method name to it.
	 */
	private static final String WB = "/news_event/UFOEventMgmtWB/";

	/**
	 * Fields go as name, value, name, value pairs; getAsJsonObject throws if the reply is not a
	 * JSON object.
	 */
	private JsonObject call(Browser b, String method, String... fields) throws Exception {
		return b.call(WB + method, fields).getAsJsonObject();
	}

	/**
	 * Returns FLAG as text, so results are compared with "true" and "false"; a reply without FLAG
	 * makes get return null and this line throws.
	 */
	private static String flag(JsonObject o) {
		return o.get("FLAG").getAsString();
	}

	@Test
	public void eventsAddListChangeDeleteWithComments() throws Exception {
		Browser b = new Browser();
		// Sets the UFOID cookie to admin before any call; the news tests expect this value to be
		// stored as regId.
		b.cookie("UFOID", "admin");
		String site = "EVTA";
		// Each append adds seven characters, so the loop stops after 715 appends at 5005
		// characters, which checks that contents over 5000 characters come back unchanged.
		StringBuilder body = new StringBuilder();
		while (body.length() < 5000) body.append("이벤트 안내 ");
		// This becomes seq 1 with a March 2026 period; the next insert becomes seq 2 with a June
		// 2099 period, and the state checks below tell the two apart by these dates.
		assertEquals("true", flag(call(b, "insertEventInfo", "siteCd", site, "cd", "EV", "title", "봄 이벤트", "contents", body.toString(), "dispFl", "Y", "stDate", "20260301", "endDate", "20260331")));
		assertEquals("true", flag(call(b, "insertEventInfo", "siteCd", site, "cd", "EV", "title", "여름 이벤트", "contents", "짧은 안내", "dispFl", "Y", "stDate", "20990601", "endDate", "20990630")));
		// Both comments hang on event seq 1 and get subSeq 1 (kim) and 2 (lee); the comment delete
		// further down relies on these numbers.
		assertEquals("true", flag(call(b, "insertEventComt", "siteCd", site, "cd", "EV", "seq", "1", "cstmId", "kim", "cstmNm", "김", "contents", "참여해요")));
		assertEquals("true", flag(call(b, "insertEventComt", "siteCd", site, "cd", "EV", "seq", "1", "cstmId", "lee", "cstmNm", "이", "contents", "저도요")));

		JsonObject list = call(b, "searchEventList", "siteCd", site, "cd", "EV");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		// Index 1 holds seq 1, so the list is expected newest first.
		JsonObject first = list.getAsJsonArray("LIST").get(1).getAsJsonObject();
		assertEquals(body.toString(), first.get("contents").getAsString());
		assertEquals(2, first.get("comtCnt").getAsInt());
		// The event whose period has ended is expected in state C and the 2099 event in state R,
		// so filtering by R returns only the 2099 event.
		assertEquals("C", first.get("state").getAsString());
		assertEquals("R", list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("state").getAsString());
		assertEquals(1, call(b, "searchEventList", "siteCd", site, "cd", "EV", "state", "R").get("TOTCNT").getAsInt());

		// stDate and dispFl are not sent, and the view below expects stDate to keep its inserted
		// value while title, contents and endDate change.
		assertEquals("true", flag(call(b, "updateEventInfo", "siteCd", site, "cd", "EV", "seq", "1", "title", "봄 이벤트 연장", "contents", "새 안내", "endDate", "20260415")));
		JsonObject view = call(b, "selectEventInfo", "siteCd", site, "cd", "EV", "seq", "1");
		assertEquals("봄 이벤트 연장", view.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals("새 안내", view.getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals("20260415", view.getAsJsonObject("VIEW").get("endDate").getAsString());
		assertEquals("20260301", view.getAsJsonObject("VIEW").get("stDate").getAsString());
		// Seq 1 is the lowest number on this site, so the view is expected to have a NEXT pointing
		// at seq 2 and no PREV key.
		assertEquals(2, view.getAsJsonObject("NEXT").get("seq").getAsInt());
		assertTrue(!view.has("PREV"));

		// Removes lee's comment (subSeq 2), which leaves kim's as the only entry in comtVt.
		assertEquals("true", flag(call(b, "deleteEventComt", "siteCd", site, "cd", "EV", "seq", "1", "subSeq", "2")));
		JsonObject basic = call(b, "selectEventInfoBasic", "siteCd", site, "cd", "EV", "seq", "1").getAsJsonObject("VIEW");
		assertEquals(1, basic.get("comtCnt").getAsInt());
		assertEquals("참여해요", basic.getAsJsonArray("comtVt").get(0).getAsJsonObject().get("contents").getAsString());

		assertEquals("true", flag(call(b, "deleteEventInfo", "siteCd", site, "cd", "EV", "seq", "2")));
		JsonArray left = call(b, "searchEventList", "siteCd", site, "cd", "EV").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals(1, left.get(0).getAsJsonObject().get("seq").getAsInt());
	}

	@Test
	public void productEventKeepsItsProductList() throws Exception {
		Browser b = new Browser();
		String site = "EVTB";
		// prdtList is sent twice, once for each product code, and the basic view is expected to
		// return both in PRDLIST.
		assertEquals("true", flag(call(b, "insertEventInfo", "siteCd", site, "cd", "PRD", "title", "제품 체험", "contents", "안내", "dispFl", "Y", "prdtList", "P100", "prdtList", "P200")));
		assertEquals(2, call(b, "selectEventInfoBasic", "siteCd", site, "cd", "PRD", "seq", "1").getAsJsonArray("PRDLIST").size());
		// A single prdtList on update replaces the earlier two, so PRDLIST shrinks to P300 alone.
		assertEquals("true", flag(call(b, "updateEventInfo", "siteCd", site, "cd", "PRD", "seq", "1", "prdtList", "P300")));
		JsonArray prd = call(b, "selectEventInfoBasic", "siteCd", site, "cd", "PRD", "seq", "1").getAsJsonArray("PRDLIST");
		assertEquals(1, prd.size());
		assertEquals("P300", prd.get(0).getAsJsonObject().get("PRDTCD").getAsString());
		assertEquals("true", flag(call(b, "deleteEventInfo", "siteCd", site, "cd", "PRD", "seq", "1")));
		// After the delete, the basic view is expected to carry no VIEW key at all.
		assertTrue(!call(b, "selectEventInfoBasic", "siteCd", site, "cd", "PRD", "seq", "1").has("VIEW"));
	}

	@Test
	public void entriesAreAddedOnceChangedDrawnAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// Key fields that cat puts in front of every entry call, for event seq 7 on site EVTE.
		String[] key = { "siteCd", "EVTE", "cd", "EV", "seq", "7" };
		// Registers evtkim as a site member first, because the entry view expects his cstmNm and
		// email2 from this record; evtlee enters without any membership.
		assertEquals("true", flag(b.call("/member/UFOMemberMgmtWB/joinSiteMember", "siteCd", "EVTE", "cstmId", "evtkim", "cstmNm", "김응모",
				"flag", "NEW", "pswd", "pw1234", "email1", "evtkim", "email2", "example.com", "mobileNo1", "010", "mobileNo2", "1234", "mobileNo3", "5678",
				"reslNo1", "800101", "reslNo2", "2345678").getAsJsonObject()));
		assertEquals("true", flag(call(b, "insertEventEntryInfo", cat(key, "cstmId", "evtkim", "contents", "응모합니다"))));
		assertEquals("true", flag(call(b, "insertEventEntryInfo", cat(key, "cstmId", "evtlee", "contents", "저도 응모"))));
		// A second entry by the same cstmId for the same event is refused with false.
		assertEquals("false", flag(call(b, "insertEventEntryInfo", cat(key, "cstmId", "evtkim", "contents", "또 응모"))));

		JsonObject list = call(b, "searchEventEntryList", key);
		assertEquals(2, list.get("TOTCNT").getAsInt());
		// With one row per page, page 2 holds the second of the two entries.
		assertEquals(1, call(b, "searchEventEntryList", cat(key, "pageSize", "1", "curPage", "2")).getAsJsonArray("LIST").size());

		assertEquals("true", flag(call(b, "updateEventEntryInfo", cat(key, "cstmId", "evtkim", "contents", "고친 응모"))));
		// Marks evtkim as winner, so the view reports winFl Y and a filter on winFl Y counts one
		// entry.
		assertEquals("true", flag(call(b, "updateWinnerChoice", cat(key, "cstmId", "evtkim"))));
		JsonObject kim = call(b, "selectEventEntryInfo", cat(key, "cstmId", "evtkim")).getAsJsonObject("VIEW");
		assertEquals("고친 응모", kim.get("contents").getAsString());
		assertEquals("Y", kim.get("winFl").getAsString());
		assertEquals("김응모", kim.get("cstmNm").getAsString());
		assertEquals("example.com", kim.get("email2").getAsString());
		assertEquals(1, call(b, "searchEventEntryList", cat(key, "winFl", "Y")).get("TOTCNT").getAsInt());

		assertEquals("true", flag(call(b, "deleteEventEntryInfo", cat(key, "cstmId", "evtlee"))));
		// The row is already gone, so the repeated delete reports false.
		assertEquals("false", flag(call(b, "deleteEventEntryInfo", cat(key, "cstmId", "evtlee"))));
		JsonArray left = call(b, "searchEventEntryList", key).getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals("evtkim", left.get(0).getAsJsonObject().get("cstmId").getAsString());
	}

	@Test
	public void applicantsFromTheSiteGetPrizesInBulk() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// No applicant is added in this test, yet two rows are expected for EVTS event 1, each
		// carrying the event title.
		call(b, "insertEventInfo", "siteCd", "EVTS", "cd", "EV", "title", "응모 이벤트", "contents", "안내", "dispFl", "Y");
		JsonArray apply = call(b, "searchEvtApplyList", "siteCd", "EVTS", "evtSeq", "1").getAsJsonArray("LIST");
		assertEquals(2, apply.size());
		assertEquals("응모 이벤트", apply.get(0).getAsJsonObject().get("title").getAsString());

		// cstmId repeats once for each customer; of the three ids, only evtapply2 is expected to
		// be updated, so COUNT is 1.
		JsonObject res = call(b, "updateEvtApplicantPrizeExel", "siteCd", "EVTS", "evtSeq", "1", "cstmId", "evtapply2", "cstmId", "evtapply3", "cstmId", "nobody");
		assertEquals("true", flag(res));
		assertEquals(1, res.get("COUNT").getAsInt());
		JsonArray won = call(b, "searchEvtApplyList", "siteCd", "EVTS", "evtSeq", "1", "prizeFl", "Y").getAsJsonArray("LIST");
		assertEquals(1, won.size());
		assertEquals("evtapply2", won.get(0).getAsJsonObject().get("cstmId").getAsString());
		// When no listed customer is updated, the call reports false.
		assertEquals("false", flag(call(b, "updateEvtApplicantPrizeExel", "siteCd", "EVTS", "evtSeq", "1", "cstmId", "nobody")));
	}

	/**
	 * Joins the key pairs and the extra pairs into one array with the key first; a key of 6
	 * elements plus 4 extras gives 10.
	 */
	private static String[] cat(String[] a, String... b) {
		String[] r = new String[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
