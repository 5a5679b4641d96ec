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
		assertTrue(none == null || none.isJsonNull());
	}
}
