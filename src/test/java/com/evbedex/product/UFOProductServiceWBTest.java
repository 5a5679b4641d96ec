package com.evbedex.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOProductServiceWBTest
{
	static final String S = "/product/UFOProductServiceWB/";

	/**
	 * Puts products under the shared test skin brand.
	 */
	static String newProduct(Browser b, String prdtNm) throws Exception {
		return UFOProductMgmtWBTest.newProduct(b, prdtNm);
	}

	/**
	 * FLAG comes back as the string "true" or "false".
	 */
	static String flag(JsonObject res) {
		return res.get("FLAG").getAsString();
	}

	@Test
	public void addInfoIsAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "keyworded");
		// KYWD rows list by orderBy, so "보습" (orderBy 1) comes first.
		b.call(S + "insertAddInfo", "prdtCd", prdtCd, "cd", "KYWD", "value", "보습", "dispFl", "Y", "useFl", "Y", "orderBy", "1");
		b.call(S + "insertAddInfo", "prdtCd", prdtCd, "cd", "KYWD", "value", "미백", "dispFl", "Y", "useFl", "Y", "orderBy", "2");
		JsonObject res = b.call(S + "searchAddList", "prdtCd", prdtCd, "cd", "KYWD").getAsJsonObject();
		// With a single cd the total is named TOTALCNT, not TOTCNT.
		assertEquals(2, res.get("TOTALCNT").getAsInt());
		assertEquals("보습", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("value").getAsString());
		//여러 구분을 함께 : 구분마다 제 건수
		b.call(S + "insertAddInfo", "prdtCd", prdtCd, "cd", "TAGS", "value", "여름", "dispFl", "Y", "useFl", "Y", "orderBy", "1");
		// With several cd values, each gets its own count key, cd + "CNT". curPage and pageSize
		// are repeated once per cd.
		res = b.call(S + "searchAddList", "prdtCd", prdtCd, "cd", "KYWD", "cd", "TAGS", "curPage", "1", "curPage", "1", "pageSize", "9", "pageSize", "9").getAsJsonObject();
		assertEquals(2, res.get("KYWDCNT").getAsInt());
		assertEquals(1, res.get("TAGSCNT").getAsInt());

		// seq counts within prdtCd and cd: 1 and 2 are the two KYWD rows in insert order.
		assertEquals("true", flag(b.call(S + "updateAddInfo", "prdtCd", prdtCd, "cd", "KYWD", "seq", "1", "value", "수분").getAsJsonObject()));
		assertEquals("true", flag(b.call(S + "deleteAddInfo", "prdtCd", prdtCd, "cd", "KYWD", "seq", "2").getAsJsonObject()));
		assertEquals("수분", b.call(S + "selectAddInfo", "prdtCd", prdtCd, "cd", "KYWD", "seq", "1").getAsJsonObject().getAsJsonObject("VIEW").get("value").getAsString());
		// Lists across all cd values: the updated KYWD row plus the TAGS row, so 3 - 1 deleted =
		// 2.
		JsonArray items = b.call(S + "searchAddItemList", "prdtCd", prdtCd).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, items.size());
	}

	@Test
	public void relatedProductsListOnlyExistingProductsWithTheirDetails() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "main");
		String relCd = newProduct(b, "related");
		b.call(S + "insertAddInfo", "prdtCd", prdtCd, "cd", "REPD", "value", relCd, "prdtFl", "Y", "dispFl", "Y", "useFl", "Y");
		// This value names no product, so searchMultiAddList must drop it.
		b.call(S + "insertAddInfo", "prdtCd", prdtCd, "cd", "REPD", "value", "PRDT-GONE", "prdtFl", "Y", "dispFl", "Y", "useFl", "Y");
		// The result is keyed by each requested product code.
		JsonObject res = b.call(S + "searchMultiAddList", "prdtCdList", prdtCd, "cd", "REPD").getAsJsonObject().getAsJsonObject(prdtCd);
		JsonArray list = res.getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals("related", list.get(0).getAsJsonObject().getAsJsonObject("prdtEntity").get("prdtNm").getAsString());
	}

	@Test
	public void productOptionsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "optioned");
		//옵션 코드명은 기초코드(G088)에서 : ufo_getCdNm
		String nm = "prdt-opt-" + System.nanoTime();
		// The option code is taken from G088 by its unique name. clr stays null if the name is not
		// found.
		b.call("/base/UFOCodeMgmtWB/insertBaseCd", "groupCd", "G088", "nm", nm, "useFl", "Y");
		String clr = null;
		for (JsonElement e : b.call("/base/UFOCodeMgmtWB/searchCdList", "groupCd", "G088").getAsJsonObject().getAsJsonArray("LIST")) {
			if (nm.equals(e.getAsJsonObject().get("nm").getAsString())) clr = e.getAsJsonObject().get("cd").getAsString();
		}
		b.call(S + "insertProductOption", "prdtCd", prdtCd, "cd", clr, "optNm1", "21호", "selPrc", "30000", "orderBy", "1", "dispFl", "Y", "useFl", "Y");
		b.call(S + "insertProductOption", "prdtCd", prdtCd, "cd", clr, "optNm1", "23호", "selPrc", "30000", "orderBy", "2", "dispFl", "Y", "useFl", "Y");
		assertEquals(2, b.call(S + "searchProductOptionList", "prdtCd", prdtCd).getAsJsonObject().getAsJsonArray("LIST").size());
		// Updates seq 2 and deletes seq 1, so only the renamed option remains.
		assertEquals("true", flag(b.call(S + "updateProductOption", "prdtCd", prdtCd, "cd", clr, "seq", "2", "optNm1", "25호", "selPrc", "32000", "dispFl", "Y", "useFl", "Y").getAsJsonObject()));
		assertEquals("true", flag(b.call(S + "deleteProductOption", "prdtCd", prdtCd, "cd", clr, "seq", "1").getAsJsonObject()));
		JsonArray list = b.call(S + "searchProductOptionList", "prdtCd", prdtCd).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		JsonObject option = b.call(S + "selectProductOption", "prdtCd", prdtCd, "cd", clr, "seq", "2").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("25호", option.get("optNm1").getAsString());
		// cdNm is the G088 name of the option code.
		assertEquals(nm, option.get("cdNm").getAsString());
		assertEquals(32000, option.get("selPrc").getAsLong());
	}

	@Test
	public void siteInfoMastersArePagedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// nanoTime modulo 100000000 keeps at most 8 digits after "P", so each run gets its own
		// code.
		String cd = "P" + (System.nanoTime() % 100000000);
		b.call(S + "insertRel2MstInfo", "siteCd", "PRDT", "cd", cd, "year", "2010", "month", "01", "title", "1월", "dispFl", "Y");
		b.call(S + "insertRel2MstInfo", "siteCd", "PRDT", "cd", cd, "year", "2010", "month", "02", "title", "2월", "dispFl", "Y");
		// pageSize 1: only the newer month, "2월", is on page 1, while TOTCNT still counts both.
		JsonObject page = b.call(S + "searchRel2MstList", "siteCd", "PRDT", "cd", cd, "pageSize", "1", "curPage", "1").getAsJsonObject();
		assertEquals(2, page.get("TOTCNT").getAsInt());
		assertEquals("2월", page.getAsJsonArray("LIST").get(0).getAsJsonObject().get("title").getAsString());
		assertEquals("true", flag(b.call(S + "updateRel2MstInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "year", "2010", "month", "01", "title", "신년", "dispFl", "Y").getAsJsonObject()));
		assertEquals("true", flag(b.call(S + "deleteRel2MstInfo", "siteCd", "PRDT", "cd", cd, "seq", "2").getAsJsonObject()));
		JsonArray list = b.call(S + "searchRel2MstList", "siteCd", "PRDT", "cd", cd).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals("신년", list.get(0).getAsJsonObject().get("title").getAsString());
	}

	@Test
	public void offLineShopListHoldsDisplayedShopsOfTheSite() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// A fresh site code, so only the two shops below can match.
		String site = "PRDT" + (System.nanoTime() % 100000);
		// The spaces around the name come back trimmed.
		b.call(S + "insertRelInfo", "siteCd", site, "cd", "ONSP", "prdtDesc", " 명동점 ", "notes2", "02-000-0000", "dispFl", "Y", "useFl", "Y", "orderBy", "1");
		// dispFl "N" keeps this shop out of the list.
		b.call(S + "insertRelInfo", "siteCd", site, "cd", "ONSP", "prdtDesc", "폐점", "dispFl", "N", "useFl", "Y", "orderBy", "2");
		JsonArray shops = b.call(S + "getExceptOnLineShopList", "siteCd", site).getAsJsonObject().getAsJsonArray("OL_SHOP_LIST");
		assertEquals(1, shops.size());
		assertEquals("명동점", shops.get(0).getAsJsonObject().get("prdtDesc").getAsString());
		assertTrue(shops.get(0).getAsJsonObject().get("notes2").getAsString().startsWith("02"));
	}

	@Test
	public void siteRelatedInfoIsListedWithItsProduct() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "site-related");
		String cd = "R" + (System.nanoTime() % 100000000);
		b.call(S + "insertRelInfo", "siteCd", "PRDT", "cd", cd, "prdtCd", prdtCd, "prdtDesc", "첫째", "dispFl", "Y", "useFl", "Y", "orderBy", "1");
		// PRDT-NONE is no product, yet the row is still listed, with an empty product name.
		b.call(S + "insertRelInfo", "siteCd", "PRDT", "cd", cd, "prdtCd", "PRDT-NONE", "prdtDesc", "둘째", "dispFl", "Y", "useFl", "Y", "orderBy", "2");
		JsonObject page = b.call(S + "searchRelList", "siteCd", "PRDT", "cd", cd).getAsJsonObject();
		assertEquals(2, page.get("TOTCNT").getAsInt());
		//새 항목은 OrderBy 0 : 나중 것(Seq 큰 것)이 먼저, 없는 제품이면 제품명이 비어 있다
		assertEquals("", page.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtNm").getAsString());
		assertEquals("site-related", page.getAsJsonArray("LIST").get(1).getAsJsonObject().get("prdtNm").getAsString());
		// seq 1 is the first insert, the one linked to the real product.
		assertEquals("true", flag(b.call(S + "updateRelInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd, "prdtDesc", "고침", "dispFl", "Y", "useFl", "Y").getAsJsonObject()));
		assertEquals("true", flag(b.call(S + "deleteRelInfo", "siteCd", "PRDT", "cd", cd, "seq", "2").getAsJsonObject()));
		assertEquals("고침", b.call(S + "selectRelInfo", "siteCd", "PRDT", "cd", cd, "seq", "1").getAsJsonObject().getAsJsonObject("VIEW").get("prdtDesc").getAsString());
		assertEquals(1, b.call(S + "searchRelList", "siteCd", "PRDT", "cd", cd).getAsJsonObject().get("TOTCNT").getAsInt());
	}

	@Test
	public void siteInfoDetailsTakeEachProductOnce() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "detailed");
		String cd = "D" + (System.nanoTime() % 100000000);
		b.call(S + "insertRel2MstInfo", "siteCd", "PRDT", "cd", cd, "year", "2010", "month", "03", "title", "3월", "dispFl", "Y");
		assertEquals("true", flag(b.call(S + "insertRel2DtlInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd, "contents", "추천", "dispFl", "Y").getAsJsonObject()));
		// A second detail for the same master and product returns "false".
		assertEquals("false", flag(b.call(S + "insertRel2DtlInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd, "dispFl", "Y").getAsJsonObject()));
		assertEquals("true", flag(b.call(S + "updateRel2DtlInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd, "contents", "강력 추천", "dispFl", "Y").getAsJsonObject()));
		JsonObject res = b.call(S + "selectRel2MstInfo", "siteCd", "PRDT", "cd", cd, "seq", "1").getAsJsonObject();
		assertEquals("3월", res.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals(1, res.getAsJsonArray("LIST").size());
		assertEquals("detailed", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtNm").getAsString());
		assertEquals("강력 추천", b.call(S + "selectRel2DtlInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd).getAsJsonObject().getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals("true", flag(b.call(S + "deleteRel2DtlInfo", "siteCd", "PRDT", "cd", cd, "seq", "1", "prdtCd", prdtCd).getAsJsonObject()));
		// Once the only detail is deleted, LIST is absent rather than empty.
		assertEquals(null, b.call(S + "selectRel2MstInfo", "siteCd", "PRDT", "cd", cd, "seq", "1").getAsJsonObject().get("LIST"));
	}
}
