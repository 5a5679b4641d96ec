/*
 * Exercises the zip-code web endpoints through the test Browser. Each call posts name/value pairs
 * and reads the LIST array from the JSON object that comes back. One test searches old-style
 * addresses by keyword. The other narrows road-name addresses step by step from province to
 * district, then road and building number. Both expect a search with no match to leave LIST absent
 * or JSON null.
 */
package com.evbedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class UFOZipCodeWBTest
{
	@Test
	public void zipCodeSearchFindsRowsByKeywordAndNoneForOthers() throws Exception {
		Browser b = new Browser();
		JsonArray list = b.call("/base/UFOZipCodeWB/getZipCodeList", "keyWord", "역삼").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, list.size());
		assertEquals("135", list.get(0).getAsJsonObject().get("zipcode1").getAsString());
		assertTrue(list.get(1).getAsJsonObject().get("address").getAsString().contains("아모레빌딩"));

		JsonElement none = b.call("/base/UFOZipCodeWB/getZipCodeList", "keyWord", "없는동네").getAsJsonObject().get("LIST");
		// A missing LIST and a JSON null both count as no rows, so the check passes whichever form
		// the endpoint sends.
		assertTrue(none == null || none.isJsonNull());
	}

	@Test
	public void roadNameSearchNarrowsBySiGunGuRoadAndBuildingNumber() throws Exception {
		Browser b = new Browser();
		JsonArray siGunGu = b.call("/base/UFOZipCodeWB/getNewSiGunGuList", "siDo", "서울특별시").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, siGunGu.size());
		assertEquals("강남구", siGunGu.get(0).getAsJsonObject().get("siGunGu").getAsString());

		JsonArray list = b.call("/base/UFOZipCodeWB/getZipCodeNewList", "siDo", "서울특별시", "siGunGu", "용산구",
				"roadNm", "한강", "strcMainNo", "100").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals("서울특별시 용산구 한강대로 100-0 아모레퍼시픽", list.get(0).getAsJsonObject().get("roadAddr").getAsString());

		// Same district, but building number 101 and no road name, so the single row found above
		// no longer qualifies.
		JsonElement none = b.call("/base/UFOZipCodeWB/getZipCodeNewList", "siDo", "서울특별시", "siGunGu", "용산구",
				"strcMainNo", "101").getAsJsonObject().get("LIST");
		assertTrue(none == null || none.isJsonNull());
	}
}
