/*
 * Pages and searches product rows already present in the test server's data through
 * selectProductFromErpList; nothing is inserted here.
 */
package com.evbedex.product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOProductFromErpMgmtWBTest
{
	@Test
	public void erpProductsWithAGradeAndAListPriceArePagedAndSearched() throws Exception {
		Browser b = new Browser();
		String path = "/product/UFOProductFromErpMgmtWB/selectProductFromErpList";
		JsonObject page = b.call(path, "prdCd", "1", "pageSize", "2", "curPage", "2").getAsJsonObject();
		assertEquals(3, page.get("TOTCNT").getAsInt());
		JsonArray list = page.getAsJsonArray("LIST");
		// Three matches at two per page leave one row on page 2.
		assertEquals(1, list.size());
		assertEquals("12000", list.get(0).getAsJsonObject().get("stdUnitPrc").getAsString());

		// A name search on this syllable matches two rows, and the first row's brandNm is checked.
		JsonObject byName = b.call(path, "prdNm", "자").getAsJsonObject();
		assertEquals(2, byName.get("TOTCNT").getAsInt());
		assertEquals("설화수", byName.getAsJsonArray("LIST").get(0).getAsJsonObject().get("brandNm").getAsString());
	}
}
