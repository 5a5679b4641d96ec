package com.evbedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOCategoryMgmtWBTest
{
	private static final String WB = "/base/UFOCategoryMgmtWB/";

	/**
	 * Reads FLAG as text; a reply without FLAG fails with a NullPointerException.
	 */
	private static String flag(JsonObject res) {
		return res.get("FLAG").getAsString();
	}

	@Test
	public void categoriesAddListChangeDelete() throws Exception {
		Browser b = new Browser();
		String grp = UFOCodeMgmtWBTest.addGroup(b, "base-cat-grp1", "G000", "1");
		assertEquals("true", flag(b.call(WB + "insertCatInfo", "catCd", "BASE_CAT1", "catNm", "base cat 1", "catDesc", "d1",
				"groupCd", grp, "subGrpCd", "", "subItemFl", "Y", "totMgtFl", "N").getAsJsonObject()));
		assertEquals("true", flag(b.call(WB + "insertCatInfo", "catCd", "BASE_CAT2", "catNm", "base cat 2", "catDesc", "d2",
				"groupCd", grp, "subGrpCd", "", "subItemFl", "N", "totMgtFl", "N").getAsJsonObject()));

		assertEquals(2, b.call(WB + "searchCatList", "groupCd", grp).getAsJsonObject().getAsJsonArray("LIST").size());
		// The subItemFl filter narrows the two categories to the one flagged Y.
		JsonArray withItems = b.call(WB + "searchCatList", "groupCd", grp, "subItemFl", "Y").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, withItems.size());
		assertEquals("BASE_CAT1", withItems.get(0).getAsJsonObject().get("catCd").getAsString());

		// Only catNm is sent, yet catDesc still reads "d1" afterwards, so fields left out are
		// kept.
		assertEquals("true", flag(b.call(WB + "updateCatInfo", "catCd", "BASE_CAT1", "catNm", "base cat 1x").getAsJsonObject()));
		assertEquals("true", flag(b.call(WB + "deleteCatInfo", "catCd", "BASE_CAT2").getAsJsonObject()));

		JsonObject view = b.call(WB + "selectCatInfo", "catCd", "BASE_CAT1").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("base cat 1x", view.get("catNm").getAsString());
		assertEquals("d1", view.get("catDesc").getAsString());
		// A deleted category leaves VIEW out of the reply altogether.
		assertNull(b.call(WB + "selectCatInfo", "catCd", "BASE_CAT2").getAsJsonObject().get("VIEW"));
		// The Vt variant returns a bare array, not an object holding LIST.
		JsonArray vt = b.call(WB + "searchCatListVt", "groupCd", grp).getAsJsonArray();
		assertEquals(1, vt.size());
	}

	@Test
	public void siteCategoriesPerCodeAddChangeRemove() throws Exception {
		Browser b = new Browser();
		String grp = UFOCodeMgmtWBTest.addGroup(b, "base-cat-grp2", "G000", "1");
		String c1 = UFOCodeMgmtWBTest.addCode(b, grp, "base-cat-code1", "N", "", "1");
		String c2 = UFOCodeMgmtWBTest.addCode(b, grp, "base-cat-code2", "N", "", "2");
		b.call(WB + "insertCatInfo", "catCd", "BASE_CAT3", "catNm", "base cat 3", "groupCd", grp, "subItemFl", "Y", "totMgtFl", "N");

		JsonArray items = b.call(WB + "searchSiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT3").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, items.size());
		assertEquals("I", items.get(0).getAsJsonObject().get("status").getAsString());

		assertEquals("true", flag(b.call(WB + "modifySiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT3",
				"cd", c1, "contents", "text1", "attachPath", "target/base-cat/1", "useFl", "Y", "status", "I",
				"cd", c2, "contents", "text2", "attachPath", "target/base-cat/2", "useFl", "Y", "status", "I").getAsJsonObject()));
		// Second save: c1 gets new text and c2 is set to useFl N.
		assertEquals("true", flag(b.call(WB + "modifySiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT3",
				"cd", c1, "contents", "text1x", "attachPath", "target/base-cat/1", "useFl", "Y", "status", "U",
				"cd", c2, "contents", "text2", "attachPath", "target/base-cat/2", "useFl", "N", "status", "U").getAsJsonObject()));

		// c1 is saved and in use, so U; c2 is saved but unused and comes back as I.
		items = b.call(WB + "searchSiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT3").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals("U", items.get(0).getAsJsonObject().get("status").getAsString());
		assertEquals("I", items.get(1).getAsJsonObject().get("status").getAsString());

		JsonObject view = b.call(WB + "selectSiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT3", "cd", c1).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("text1x", view.get("contents").getAsString());
		assertEquals("base cat 3", view.get("catNm").getAsString());

		// Only in-use codes are listed, which leaves c1, whose code is the value.
		JsonArray used = b.call(WB + "searchSiteCatInfoVt", "siteCd", "BASE_CS", "catCd", "BASE_CAT3").getAsJsonArray();
		assertEquals(1, used.size());
		assertEquals(c1, used.get(0).getAsJsonObject().get("value").getAsString());
	}

	@Test
	public void companyWideCategoryWithoutItemsIsKeptUnderAll() throws Exception {
		Browser b = new Browser();
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "ALL", "siteNm", "전사", "useFl", "Y");	//이미 있으면 그대로
		// No group is given, and totMgtFl Y marks the category as company-wide.
		b.call(WB + "insertCatInfo", "catCd", "BASE_CAT4", "catNm", "base cat 4", "subItemFl", "N", "totMgtFl", "Y");

		// Content is saved under ALL with code NOCD, since the category has no items.
		assertEquals("true", flag(b.call(WB + "modifySiteCatInfo", "siteCd", "ALL", "catCd", "BASE_CAT4",
				"cd", "NOCD", "contents", "all text", "attachPath", "target/base-cat/4", "useFl", "Y", "status", "I").getAsJsonObject()));

		JsonObject res = b.call(WB + "searchSiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT4").getAsJsonObject();
		// VIEW echoes the site asked for, but the row's own siteCd is ALL, so the ALL content is
		// served for BASE_CS.
		assertEquals("BASE_CS", res.getAsJsonObject("VIEW").get("siteCd").getAsString());
		JsonObject item = res.getAsJsonArray("LIST").get(0).getAsJsonObject();
		assertEquals("ALL", item.get("siteCd").getAsString());
		assertEquals("all text", item.get("contents").getAsString());

		// No cd is sent and the company-wide row is still found.
		JsonObject view = b.call(WB + "selectSiteCatInfo", "siteCd", "BASE_CS", "catCd", "BASE_CAT4").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("target/base-cat/4", view.get("attachPath").getAsString());
	}
}
