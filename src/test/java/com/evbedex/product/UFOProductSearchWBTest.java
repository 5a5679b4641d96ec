package com.evbedex.product;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonObject;

public class UFOProductSearchWBTest
{
	static final String W = "/product/UFOProductSearchWB/";

	@Test
	public void mallCodeIsFoundForProductsOnSaleOnly() throws Exception {
		Browser b = new Browser();
		// 110001 yields its mall code with an "AP" prefix. 120002 yields an empty string, not
		// null.
		assertEquals("AP110001", b.call(W + "getApmallPrdtCd", "prdtCd", "110001").getAsString());
		assertEquals("", b.call(W + "getApmallPrdtCd", "prdtCd", "120002").getAsString());
	}

	@Test
	public void randomMallProductsLieBetweenTheLowerAndTheBasePrice() throws Exception {
		Browser b = new Browser();
		// selprc is the upper price and betPrc the lower. The result is keyed by mall code, and
		// each entry holds its PRDTCD.
		JsonObject res = b.call(W + "getRandomApmallPrdtCds", "selprc", "90000", "betPrc", "80000").getAsJsonObject();
		assertEquals(new TreeSet<String>(Set.of("AP110002", "AP120001", "AP130001")), new TreeSet<String>(res.keySet()));
		assertEquals("120001", res.getAsJsonObject("AP120001").get("PRDTCD").getAsString());
		// The 10000 to 20000 range holds a single product.
		assertEquals(1, b.call(W + "getRandomApmallPrdtCds", "selprc", "20000", "betPrc", "10000").getAsJsonObject().size());
	}
}
