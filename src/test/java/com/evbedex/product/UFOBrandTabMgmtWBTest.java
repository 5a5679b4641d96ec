/*
 * Checks brand tab setup through UFOBrandTabMgmtWB. A tab group is created, read and changed for a
 * brand, and tabs are added to it, reordered, renamed and deleted. A group can also be attached to
 * a product line, in which case the line's name and level are read back in the brand fields.
 * Brands and lines come from the helpers in UFOProductMgmtWBTest and UFOProductLineWBTest.
 */
package com.evbedex.product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOBrandTabMgmtWBTest
{
	static final String T = "/product/UFOBrandTabMgmtWB/";

	@Test
	public void brandTabGroupAndTabsAreAddedOrderedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String brand = UFOProductMgmtWBTest.newBrand(b, UFOProductMgmtWBTest.root(b), "prdt-tab-" + System.nanoTime(), "1");
		b.call(T + "insertBrandTabGroupInfo", "brandCd", brand, "siteCd", "PRDT", "cdTp", "B", "notes", "탭", "postScptDspFl", "Y");
		JsonObject group = b.call(T + "selectBrandTabGroupInfo", "brandCd", brand).getAsJsonObject().getAsJsonObject("VIEW");
		// The group's tabGroupSeq identifies it in every later tab call of this test.
		String seq = group.get("tabGroupSeq").getAsString();
		assertEquals("true", b.call(T + "updateBrandTabGroupInfo", "brandCd", brand, "tabGroupSeq", seq, "cdTp", "B", "notes", "탭2", "postScptDspFl", "N")
				.getAsJsonObject().get("FLAG").getAsString());
		group = b.call(T + "selectBrandTabGroupInfo", "brandCd", brand).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("탭2", group.get("notes").getAsString());
		assertEquals("N", group.get("postScptDspFl").getAsString());

		b.call(T + "insertBrandTabDetailInfo", "brandCd", brand, "siteCd", "PRDT", "tabGroupSeq", seq, "tabNm", "제품정보", "useFl", "Y", "postScptFl", "N");
		b.call(T + "insertBrandTabDetailInfo", "brandCd", brand, "siteCd", "PRDT", "tabGroupSeq", seq, "tabNm", "사용후기", "useFl", "Y", "postScptFl", "Y");
		JsonArray tabs = b.call(T + "selectBrandTabDtlList", "brandCd", brand, "tabGroupSeq", seq).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, tabs.size());
		// Tabs are listed in insertion order here: index 0 is the first tab added, index 1 the
		// second.
		String info = tabs.get(0).getAsJsonObject().get("tabCd").getAsString();
		String review = tabs.get(1).getAsJsonObject().get("tabCd").getAsString();
		// Tab codes are expected as PRDT, a t, the brand code and a three-digit number, so the
		// brand's first tab ends in 001.
		assertEquals("PRDTt" + brand + "001", info);

		//탭 순서 바꾸기 : 전달된 tabCd 순서대로 OrderBy
		b.call(T + "updateBrandTabDetailInfo", "brandCd", brand, "tabGroupSeq", seq, "tabCd", review, "tabCd", info);
		tabs = b.call(T + "selectBrandTabDtlList", "brandCd", brand, "tabGroupSeq", seq).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals("사용후기", tabs.get(0).getAsJsonObject().get("tabNm").getAsString());

		// Given a single tabCd and a tabNm, the same call renames that tab instead of reordering.
		b.call(T + "updateBrandTabDetailInfo", "brandCd", brand, "tabGroupSeq", seq, "tabCd", info, "tabNm", "성분");
		b.call(T + "deleteBrandTabDetailInfo", "brandCd", brand, "tabGroupSeq", seq, "tabCd", review);
		tabs = b.call(T + "selectBrandTabDtlList", "brandCd", brand, "tabGroupSeq", seq).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, tabs.size());
		assertEquals("성분", b.call(T + "selectBrandTabCodeInfo", "brandCd", brand, "tabGroupSeq", seq, "tabCd", info)
				.getAsJsonObject().getAsJsonObject("VIEW").get("tabNm").getAsString());
	}

	@Test
	public void lineTabGroupIsReadWithTheLineName() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String lineNm = "prdt-line-" + System.nanoTime();
		b.call("/product/UFOProductLineWB/insertLineInfo", "LineLev", "1", "lineLev", "1", "lineNm", lineNm, "siteCd", "PRDT", "useFl", "Y");
		String lineCd = UFOProductLineWBTest.lineCd(b, lineNm);
		// The line code is sent in the brandCd field, with cdTp L where brands use B.
		b.call(T + "insertBrandTabGroupInfo", "brandCd", lineCd, "siteCd", "PRDT", "cdTp", "L", "postScptDspFl", "Y");
		JsonObject view = b.call(T + "selectProductLineTabGroupInfo", "brandCd", lineCd).getAsJsonObject().getAsJsonObject("VIEW");
		// The line's name and level come back under brandNm and brandLevel.
		assertEquals(lineNm, view.get("brandNm").getAsString());
		assertEquals(1, view.get("brandLevel").getAsInt());
	}
}
