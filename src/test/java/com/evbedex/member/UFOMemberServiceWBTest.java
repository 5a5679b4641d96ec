/*
 * Checks point rules, member points and member interests through the member service endpoints.
 * Members are joined through the management endpoint, checking only the status, and rules are
 * added with pointRule using a count of 1 and useFl Y. Rule codes are the site code, P and a
 * four-digit sequence, so the three MPT rules become MPTP0001 to MPTP0003. The point test uses one
 * member's balance across accumulate, use and cancel calls, so its steps must stay in this order.
 */
package com.evbedex.member;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOMemberServiceWBTest
{
	private static final String W = "/member/UFOMemberServiceWB/";
	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(W + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	private void join(String site, String id) throws Exception {
		// The FLAG of the join is not checked here, only that the request returns 200.
		b.call("/member/UFOMemberMgmtWB/joinSiteMember", "siteCd", site, "cstmId", id, "cstmNm", "포인트", "flag", "NEW", "pswd", "pw1");
		assertEquals(200, b.status);
	}

	private void pointRule(String site, String catCd, String subCd, String nm, String point, String retnFl) throws Exception {
		call("insertSitePointInfo", "siteCd", site, "catCd", catCd, "subCd", subCd, "count", "1", "pointNm", nm,
				"point", point, "retnFl", retnFl, "useFl", "Y");
	}

	@Test
	public void pointRulesAndMemberPoints() throws Exception {
		join("MPT", "mempoint1");
		pointRule("MPT", "ITM", "E", "구매적립", "100", "N");
		pointRule("MPT", "ITM", "F", "가입적립", "500", "N");
		pointRule("MPT", "USE", "E", "사용", "300", "Y");
		JsonArray rules = call("searchSitePointList", "siteCd", "MPT").getAsJsonArray("LIST");
		assertEquals(3, rules.size());
		assertEquals("MPTP0001", rules.get(0).getAsJsonObject().get("pointCd").getAsString());
		// The rule's point changes from 100 to 200, so later MPTP0001 accumulations give 200.
		call("updateSitePointInfo", "siteCd", "MPT", "pointCd", "MPTP0001", "catCd", "ITM", "subCd", "E", "count", "1",
				"pointNm", "구매", "point", "200", "retnFl", "N", "useFl", "Y");
		assertEquals(200, call("selectSitePointInfo", "siteCd", "MPT", "pointCd", "MPTP0001").getAsJsonObject("VIEW").get("point").getAsInt());

		assertEquals(1, call("accumulatePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0001").get("POINTSEQ").getAsInt());
		// using more than the member has is refused
		assertEquals(false, call("usePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0003").get("FLAG").getAsBoolean());
		// The refused use above took no sequence number, so the second accumulation gets 2.
		assertEquals(2, call("accumulatePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0001").get("POINTSEQ").getAsInt());
		assertEquals(true, call("accumulatePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0002").get("FLAG").getAsBoolean());
		// a once-only point is given once
		assertEquals(false, call("accumulatePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0002").get("FLAG").getAsBoolean());

		// Deducting by pointSeq marks that row cancelled (cnclFl Y), and a second deduct of the
		// same row is refused.
		assertEquals(true, call("deductPoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0001", "pointSeq", "2").get("FLAG").getAsBoolean());
		assertEquals("Y", call("selectMemPointInfo", "siteCd", "MPT", "cstmId", "mempoint1", "seq", "2").getAsJsonObject("VIEW").get("cnclFl").getAsString());
		assertEquals(false, call("deductPoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0001", "pointSeq", "2").get("FLAG").getAsBoolean());
		// 200 + 500 now : using 300 is allowed
		assertEquals(true, call("usePoint", "siteCd", "MPT", "cstmId", "mempoint1", "pointCd", "MPTP0003").get("FLAG").getAsBoolean());

		JsonObject points = call("searchMemPointList", "siteCd", "MPT", "cstmId", "mempoint1");
		// Four rows remain: the two accumulations of 200 (one cancelled), the 500 and the use of
		// 300; the refused calls added none.
		assertEquals(4, points.get("TOTCNT").getAsInt());
		assertEquals("400", points.get("TOTPOINT").getAsString());	// 200 + 500 - 300, the cancelled 200 not counted
		// The newest row comes first, and a use is stored as a negative point.
		assertEquals(-300, points.getAsJsonArray("LIST").get(0).getAsJsonObject().get("point").getAsInt());

		JsonObject stat = call("searchSitePointStat", "siteCd", "MPT", "interval", "1000", "itemCnt", "2").getAsJsonObject("STAT");
		assertEquals("1", stat.get("TOTAL").getAsString());

		assertEquals("true", call("deleteSitePointInfo", "siteCd", "MPT", "pointCd", "MPTP0003").get("FLAG").getAsString());
		// Deleting the use rule leaves the two earning rules.
		assertEquals(2, call("searchSitePointList", "siteCd", "MPT").getAsJsonArray("LIST").size());
	}

	@Test
	public void memberInterests() throws Exception {
		join("MIT", "meminter1");
		call("insertMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B01", "notes1", "립스틱");
		call("insertMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B02", "notes1", "스킨");
		// checkMemInterest returns false when the member already has that baseCd and true when it
		// is free.
		assertEquals("false", call("checkMemInterest", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B01").get("FLAG").getAsString());
		assertEquals("true", call("checkMemInterest", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B03").get("FLAG").getAsString());
		assertEquals(2, call("searchMemInterestList", "siteCd", "MIT", "cstmId", "meminter1").getAsJsonArray("LIST").size());

		// Updates and selects are keyed by baseCd together with seq.
		call("updateMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B01", "seq", "1", "notes1", "로션");
		assertEquals("로션", call("selectMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B01", "seq", "1")
				.getAsJsonObject("VIEW").get("notes1").getAsString());
		call("deleteMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B02", "seq", "1");
		JsonArray list = call("searchMemInterestList", "siteCd", "MIT", "cstmId", "meminter1").getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals("B01", list.get(0).getAsJsonObject().get("baseCd").getAsString());

		//같은 종류의 두 번째 관심 : 건수
		call("insertMemInterestInfo", "siteCd", "MIT", "cstmId", "meminter1", "baseCd", "B01", "notes1", "향수");
		// A second B01 interest is stored as another row, so the count becomes 2.
		assertEquals(2, call("searchMemInterestList", "siteCd", "MIT", "cstmId", "meminter1").get("TOTCNT").getAsInt());
	}
}
