/*
 * Tests product lines through UFOProductLineWB. A top line and a sub-line are added and changed,
 * and products are attached to the sub-line. The line tree is then read with its products, tab
 * flags and category, and deleting the top line removes the sub-line too. lineCd finds a line's
 * code by name, and products come from UFOProductMgmtWBTest.newProduct.
 */
package com.evbedex.product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOProductLineWBTest
{
	static final String L = "/product/UFOProductLineWB/";

	//라인명으로 라인코드 찾기
	static String lineCd(Browser b, String lineNm) throws Exception {
		// Scans the PRDT site's line list for the first row whose lineNm matches and returns its
		// lineCd. It returns null when none matches, and the deletion test relies on that null.
		for (JsonElement e : b.call(L + "searchLineList", "siteCd", "PRDT").getAsJsonObject().getAsJsonArray("LIST")) {
			if (lineNm.equals(e.getAsJsonObject().get("lineNm").getAsString())) return e.getAsJsonObject().get("lineCd").getAsString();
		}
		return null;
	}

	@Test
	public void linesAndLineProductsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String topNm = "prdt-line-" + System.nanoTime();
		b.call(L + "insertLineInfo", "LineLev", "1", "lineLev", "1", "lineNm", topNm, "siteCd", "PRDT", "useFl", "Y");
		String top = lineCd(b, topNm);
		// The code's first character follows the level: 1 for this top line, 2 for its sub-line
		// below.
		assertEquals('1', top.charAt(0));
		b.call(L + "insertLineInfo", "LineLev", "2", "lineLev", "2", "uppLineCd", top, "lineNm", topNm + "-sub", "siteCd", "PRDT", "useFl", "Y");
		// Searching by uppLineCd lists only the new sub-line, since the top line was just created.
		JsonArray subs = b.call(L + "searchLineList", "uppLineCd", top).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, subs.size());
		String sub = subs.get(0).getAsJsonObject().get("lineCd").getAsString();
		assertEquals('2', sub.charAt(0));
		assertEquals("true", b.call(L + "updateLineInfo", "lineCd", sub, "lineNm", "세럼 라인").getAsJsonObject().get("FLAG").getAsString());
		JsonObject view = b.call(L + "selectLineInfo", "lineCd", sub).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("세럼 라인", view.get("lineNm").getAsString());
		// The view also names the parent line under uppLineNm.
		assertEquals(topNm, view.get("uppLineNm").getAsString());

		String first = UFOProductMgmtWBTest.newProduct(b, "first");
		String second = UFOProductMgmtWBTest.newProduct(b, "second");
		// second is given the lower orderBy. first is then moved to 3 with a cateCd and second is
		// detached, so one product remains.
		b.call(L + "insertLinePrdtInfo", "lineCd", sub, "prdtCd", first, "useFl", "Y", "orderBy", "2");
		b.call(L + "insertLinePrdtInfo", "lineCd", sub, "prdtCd", second, "useFl", "Y", "orderBy", "1");
		assertEquals("true", b.call(L + "updateLinePrdtInfo", "lineCd", sub, "prdtCd", first, "orderBy", "3", "cateCd", "C1").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(L + "deleteLinePrdtInfo", "lineCd", sub, "prdtCd", second).getAsJsonObject().get("FLAG").getAsString());

		JsonObject list = b.call(UFOProductMgmtWBTest.W + "searchLinePrdtEntityList", "lineCd", sub).getAsJsonObject();
		assertEquals(1, list.get("TOTCNT").getAsInt());
		assertEquals("first", list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtNm").getAsString());
	}

	@Test
	public void lineTreeHoldsTheProductsOfItsSubLinesAndIsDeletedWithThem() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String topNm = "prdt-tree-" + System.nanoTime();
		b.call(L + "insertLineInfo", "LineLev", "1", "lineLev", "1", "lineNm", topNm, "siteCd", "PRDT", "useFl", "Y");
		String top = lineCd(b, topNm);
		b.call(L + "insertLineInfo", "LineLev", "2", "lineLev", "2", "uppLineCd", top, "lineNm", topNm + "-sub", "siteCd", "PRDT", "useFl", "Y");
		String sub = lineCd(b, topNm + "-sub");
		String prdtCd = UFOProductMgmtWBTest.newProduct(b, "lined");
		b.call(L + "insertLinePrdtInfo", "lineCd", sub, "prdtCd", prdtCd, "useFl", "Y", "orderBy", "1");
		b.call("/product/UFOBrandTabMgmtWB/insertBrandTabGroupInfo", "brandCd", sub, "siteCd", "PRDT", "cdTp", "L", "postScptDspFl", "Y");

		JsonArray tree = b.call(L + "searchLineLvList", "lineCd", top).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, tree.size());
		assertEquals(2, tree.get(1).getAsJsonObject().get("level").getAsInt());
		JsonArray tabTree = b.call(L + "searchProductLineTabLvList", "lineCd", top).getAsJsonObject().getAsJsonArray("LIST");
		// Only the sub-line got a tab group, so the second row of the tab tree, the sub-line,
		// shows tabUseFl Y.
		assertEquals("Y", tabTree.get(1).getAsJsonObject().get("tabUseFl").getAsString());
		// Listing by the top line includes products of its sub-lines. With flag_only_line Y, only
		// products attached directly to the given line count, and the top line has none.
		JsonObject page = b.call(L + "searchLinePrdtList", "lineCd", top).getAsJsonObject();
		assertEquals(1, page.get("TOTCNT").getAsInt());
		assertEquals("lined", page.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtNm").getAsString());
		assertEquals(0, b.call(L + "searchLinePrdtList", "lineCd", top, "flag_only_line", "Y").getAsJsonObject().get("TOTCNT").getAsInt());
		assertEquals("lined", b.call(L + "selectLinePrdtInfo", "lineCd", sub, "prdtCd", prdtCd).getAsJsonObject().getAsJsonObject("VIEW").get("prdtNm").getAsString());
		// The product's category gives the top line as bigCd and the sub-line as middleCd.
		JsonObject category = b.call(L + "selectLineCategoryInfo", "prdtCd", prdtCd).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(top, category.get("bigCd").getAsString());
		assertEquals(sub, category.get("middleCd").getAsString());

		// Deleting the top line removes the sub-line, so lineCd finds no code for it and no
		// products remain on it.
		assertEquals("true", b.call(L + "deleteLineInfo", "lineCd", top).getAsJsonObject().get("FLAG").getAsString());
		assertEquals(null, lineCd(b, topNm + "-sub"));
		assertEquals(0, b.call(L + "searchLinePrdtList", "lineCd", sub, "flag_only_line", "Y").getAsJsonObject().get("TOTCNT").getAsInt());
	}
}
