/*
 * Tests the beauty-class endpoints: classes with dated sessions, a check for overlapping class
 * periods, and reservations. Classes are created through addClass, which finds the new class's seq
 * by a title search, so class names must be unique within a site. Sessions travel as repeated
 * groups of fields, and in an update each group's status selects insert, update or delete. The
 * reservation test creates nothing and works on data already present for site SG.
 */
package com.evbedex.news_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOBeautyMgmtWBTest
{
	/**
	 * Endpoint prefix for the beauty-class methods.
	 */
	private static final String WB = "/news_event/UFOBeautyMgmtWB/";

	/**
	 * Returns the JSON object as is, without checking the HTTP status.
	 */
	private JsonObject call(Browser b, String method, String... fields) throws Exception {
		return b.call(WB + method, fields).getAsJsonObject();
	}

	/**
	 * Adds a class whose two sessions, each inserted with status I, fall on the from and end
	 * dates. It then searches by title (keygubn TT) and requires exactly one hit to get the new
	 * seq.
	 */
	private String addClass(Browser b, String site, String name, String from, String end) throws Exception {
		assertEquals("true", call(b, "insertClassInfo", "siteCd", site, "className", name, "memberYn", "Y", "trainer", "Anna",
				"venue", "Store", "payconunter", "C1", "sysnopsys", "about " + name, "fromDate", from, "endDate", end,
				"classDate", from, "fromHh", "10", "fromMm", "00", "toHh", "13", "toMm", "30", "fee", "20", "maxSlot", "8", "status", "I",
				"classDate", end, "fromHh", "09", "fromMm", "30", "toHh", "11", "toMm", "00", "fee", "25", "maxSlot", "6", "status", "I").get("FLAG").getAsString());
		JsonArray list = call(b, "searchBeautyList", "siteCd", site, "keygubn", "TT", "keyword", name).getAsJsonArray("LIST");
		assertEquals(1, list.size());
		return list.get(0).getAsJsonObject().get("seq").getAsString();
	}

	@Test
	public void classesWithDatesAddListChangeDelete() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "BTYA";
		String seq1 = addClass(b, site, "Makeup", "2026-03-02", "2026-03-06");
		String seq2 = addClass(b, site, "Perfume", "2026-04-01", "2026-04-03");
		assertEquals(2, call(b, "searchBeautyList", "siteCd", site).get("TOTCNT").getAsInt());

		JsonObject view = call(b, "selectClassDetailView", "siteCd", site, "seq", seq1);
		// Dates sent with separators come back as plain digits.
		assertEquals("20260302", view.getAsJsonObject("VIEW").get("fromDate").getAsString());
		JsonArray dates = view.getAsJsonArray("CLASS_DETAIL_LIST");
		assertEquals(2, dates.size());
		// The first session ends at 13:30, and its toTimeFlag reads pm.
		assertEquals("pm", dates.get(0).getAsJsonObject().get("toTimeFlag").getAsString());
		assertEquals(8, dates.get(0).getAsJsonObject().get("maxSlot").getAsInt());

		// 첫 일정 수정, 둘째 일정 삭제, 새 일정 추가
		assertEquals("true", call(b, "updateClassInfo", "siteCd", site, "seq", seq1, "className", "Makeup Pro", "memberYn", "N",
				"trainer", "Anna", "venue", "Store", "payconunter", "C1", "sysnopsys", "more", "fromDate", "2026-03-02", "endDate", "2026-03-09", "etc", "",
				"classNo", "1", "classDate", "2026-03-03", "fromHh", "15", "fromMm", "00", "toHh", "17", "toMm", "00", "fee", "40", "maxSlot", "5", "status", "U",
				"classNo", "2", "classDate", "2026-03-06", "fromHh", "09", "fromMm", "30", "toHh", "11", "toMm", "00", "fee", "25", "maxSlot", "6", "status", "D",
				"classNo", "", "classDate", "2026-03-09", "fromHh", "11", "fromMm", "00", "toHh", "12", "toMm", "00", "fee", "10", "maxSlot", "4", "status", "I").get("FLAG").getAsString());
		view = call(b, "selectClassDetailView", "siteCd", site, "seq", seq1);
		assertEquals("Makeup Pro", view.getAsJsonObject("VIEW").get("className").getAsString());
		assertEquals("20260309", view.getAsJsonObject("VIEW").get("endDate").getAsString());
		dates = view.getAsJsonArray("CLASS_DETAIL_LIST");
		assertEquals(2, dates.size());
		assertEquals("20260303", dates.get(0).getAsJsonObject().get("classDateFor").getAsString());
		assertEquals(40, dates.get(0).getAsJsonObject().get("fee").getAsInt());
		assertEquals("20260309", dates.get(1).getAsJsonObject().get("classDateFor").getAsString());
		assertEquals(2, call(b, "getDateTimeListList", "siteCd", site, "seq", seq1).getAsJsonArray("DATE_TIME_LIST").size());

		assertEquals("true", call(b, "deleteClassInfo", "siteCd", site, "seq", seq2).get("FLAG").getAsString());
		JsonArray left = call(b, "searchBeautyList", "siteCd", site).getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals(seq1, left.get(0).getAsJsonObject().get("seq").getAsString());
		// Removes only the sessions of the class, after which DATE_TIME_LIST is absent; the class
		// itself is deleted on the next step.
		assertEquals("true", call(b, "deleteDtClassInfo", "siteCd", site, "seq", seq1).get("FLAG").getAsString());
		assertTrue(!call(b, "getDateTimeListList", "siteCd", site, "seq", seq1).has("DATE_TIME_LIST"));
		assertEquals("true", call(b, "deleteClassInfo", "siteCd", site, "seq", seq1).get("FLAG").getAsString());
	}

	@Test
	public void checkDupDateFindsOverlappingClassPeriods() throws Exception {
		// This test sets no admin cookie, yet addClass still succeeds.
		Browser b = new Browser();
		String site = "BTYB";
		String seq = addClass(b, site, "Hair", "2026-05-10", "2026-05-20");
		// The stored class runs from the 10th to the 20th of the month. A range from the 15th to
		// the 30th overlaps it, and so does a range from the 1st to the 31st, which encloses it. A
		// range from the 21st to the 31st starts after the class ends, so it does not overlap.
		assertEquals("true", call(b, "checkDupDate", "siteCd", site, "fromDate", "20260515", "endDate", "20260530").get("FLAG").getAsString());
		assertEquals("true", call(b, "checkDupDate", "siteCd", site, "fromDate", "20260501", "endDate", "20260531").get("FLAG").getAsString());
		assertEquals("false", call(b, "checkDupDate", "siteCd", site, "fromDate", "20260521", "endDate", "20260531").get("FLAG").getAsString());
		// 자기 자신(seq)과는 겹쳐도 된다
		assertEquals("false", call(b, "checkDupDate", "siteCd", site, "seq", seq, "fromDate", "20260501", "endDate", "20260531").get("FLAG").getAsString());
	}

	@Test
	public void reservationsAreListedChangedAndCancelled() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// Class 9001 of site SG must already have two reservations and two sessions in the test
		// database.
		JsonObject res = call(b, "searchReservationList", "siteCd", "SG", "seq", "9001");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals(1, res.getAsJsonArray("CLASS_NAME_LIST").size());
		assertEquals(2, res.getAsJsonArray("DATE_TIME_LIST").size());
		// The class date is lowercased, so the comparison ignores the case of the month
		// abbreviation.
		assertEquals("10 jan 2026", call(b, "searchReservationList", "siteCd", "SG", "seq", "9001", "nric", "S1234567A")
				.getAsJsonArray("LIST").get(0).getAsJsonObject().get("classDate").getAsString().toLowerCase());

		// Moves the reservation to session 2 and records the payment, which selectNricView then
		// reports as selectNo 2 and paymentMade Y.
		assertEquals("true", call(b, "updateRevClassInfo", "siteCd", "SG", "seq", "9001", "nric", "S1234567A", "classNo", "2", "etc", "moved", "paymentMade", "Y").get("FLAG").getAsString());
		JsonObject nric = call(b, "selectNricView", "siteCd", "SG", "seq", "9001", "hiddenNric", "S1234567A");
		assertEquals("2", nric.getAsJsonObject("VIEW").get("selectNo").getAsString());
		assertEquals("Y", nric.getAsJsonObject("VIEW").get("paymentMade").getAsString());
		JsonArray slots = nric.getAsJsonArray("CLASS_LIST");
		assertEquals(2, slots.size());
		// Session 2 shows 2 available slots after the move.
		assertEquals(2, slots.get(1).getAsJsonObject().get("availSlot").getAsInt());

		assertEquals("true", call(b, "deleteRevClassInfo", "siteCd", "SG", "seq", "9001", "nric", "S7654321B", "classNo", "2").get("FLAG").getAsString());
		// Cancelling the same reservation again reports false, and only one reservation is left.
		assertEquals("false", call(b, "deleteRevClassInfo", "siteCd", "SG", "seq", "9001", "nric", "S7654321B", "classNo", "2").get("FLAG").getAsString());
		assertEquals(1, call(b, "searchReservationList", "siteCd", "SG", "seq", "9001").get("TOTCNT").getAsInt());
	}
}
