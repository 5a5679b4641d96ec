/*
 * Drives the page builder end to end through Browser calls, each passing its fields as alternating
 * names and values. The first test sets up a site whose war root is a fresh temporary directory, a
 * two-level brand, a product, a brand tab, and page and tab templates. It then builds a page,
 * checks its stored content and written JSP file, exposes it so the product lookups find it,
 * copies it and deletes the original. The second test repeats build and exposure for the T, G and
 * S page kinds.
 */
package com.evbedex.ppg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PPGBuilderTest
{
	private static final String BUILDER = "/ppg/builder/UFOPPGBuilderMngWB/";
	private static final String PPG = "/ppg/UFOPPGMngWB/";
	private static final String PRODUCT = "/product/UFOProductMgmtWB/";

	/**
	 * Adds a brand and reads its code back from the first row of a name search, so nm must be
	 * unique. Unlike UFOProductMgmtWBTest.newBrand, it checks neither the insert flag nor the
	 * match count.
	 */
	private static String brand(Browser b, String upp, String nm, String level) throws Exception {
		b.call(PRODUCT + "insertBrandInfo", "uppBrandCd", upp, "brandNm", nm, "brandLevel", level, "useFl", "Y");
		return b.call(PRODUCT + "searchBrandList", "brandNm", nm).getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject().get("brandCd").getAsString();
	}

	@Test
	public void productPagesAreBuiltWithTabsExposedCopiedAndDeleted() throws Exception {
		Browser b = new Browser();
		// A suffix of at most five digits from the nanosecond clock keeps this run's brand names
		// apart for that name search.
		String n = Long.toString(System.nanoTime() % 100000);
		// The site's warRootPath is a new temporary directory with a trailing slash, and the built
		// page is later expected at ppg_template/<ppgCd>.jsp inside it.
		File war = Files.createTempDirectory("ppgwar").toFile();
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "PGS", "siteNm", "ppg site", "siteUrl", "http://ppg.example", "useFl", "Y",
				"warRootPath", war.getPath() + "/");
		String top = brand(b, "", "ppg-top-" + n, "0");
		String sub = brand(b, top, "ppg-sub-" + n, "1");
		String prdtCd = b.call(PRODUCT + "insertNeoPrdtInfo", "brandCd", sub, "prdtNm", "ppg 크림", "useFl", "Y").getAsJsonObject().get("PRDTCD").getAsString();
		b.call("/product/UFOBrandTabMgmtWB/insertBrandTabGroupInfo", "brandCd", sub, "siteCd", "PGS", "cdTp", "B", "postScptDspFl", "Y");
		String groupSeq = b.call("/product/UFOBrandTabMgmtWB/selectBrandTabGroupInfo", "brandCd", sub).getAsJsonObject().getAsJsonObject("VIEW").get("tabGroupSeq").getAsString();
		b.call("/product/UFOBrandTabMgmtWB/insertBrandTabDetailInfo", "brandCd", sub, "siteCd", "PGS", "tabGroupSeq", groupSeq, "tabNm", "제품정보", "useFl", "Y", "postScptFl", "N");
		// The builder lists the one tab of sub's tab group, and its tabCd is sent as TAB_CD_0 when
		// the page is built.
		String tabCd = b.call(BUILDER + "searchLineTabInfo", "brandCd", sub).getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject().get("tabCd").getAsString();

		// The type D page template supplies ppgTempSeq and ppgClCd for the build form, and the tab
		// template supplies tab 0's template sequence.
		PPGTemplateTest.upload(b, "/ppg/template/UFOPPGTemplateMngWB/insertTemplate", "pd.gif", "siteCd", "PGS", "ppgTpCd", "D", "tempDesc", "상세", "tempCnt", "<div/>");
		JsonObject temp = b.call("/ppg/template/UFOPPGTemplateMngWB/searchTemplateList", "siteCd", "PGS").getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject();
		PPGTemplateTest.upload(b, "/ppg/template/UFOTabTemplateMngWB/insertTemplate", "pt.gif", "siteCd", "PGS", "tempDesc", "탭", "tempCnt", "<ul/>");
		String tabTempSeq = b.call("/ppg/template/UFOTabTemplateMngWB/searchTemplateList", "siteCd", "PGS").getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject().get("tabTempSeq").getAsString();

		// 2000 repetitions make the body long, so the equality checks below show it comes back
		// whole, both from selectBuilderInfo and as the tail of the JSP.
		String page = "<div>상세 페이지 " + "내용".repeat(2000) + "</div>";
		String[] form = { "siteCd", "PGS", "cdTp", "B", "brandLineCd", sub, "brandLevel", "1", "brandNm", "ppg-sub", "langCd", "ko",
				"ppgTempSeq", temp.get("ppgTempSeq").getAsString(), "ppgTpCd", "D", "ppgClCd", temp.get("ppgClCd").getAsString(),
				"ppgDesc", "첫 페이지", "ppgCnt", page, "TAB_TEMP_SEQ_0", tabTempSeq, "TAB_0", "<p>탭 내용</p>", "TAB_CD_0", tabCd };
		assertTrue(b.call(BUILDER + "insertPPG", form).getAsJsonObject().get("FLAG").getAsBoolean());
		JsonObject list = b.call(BUILDER + "searchBuilderList", "siteCd", "PGS").getAsJsonObject();
		// One page is expected, which holds only while site PGS starts the test with no pages.
		assertEquals(1, list.get("TOTCNT").getAsInt());
		String ppgCd = list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("ppgCd").getAsString();
		// The expected code is PGS, type D, the template's ppgClCd, a 1, the second character of
		// sub's code, then 1001. The copy made later ends in 002 instead, so the last three digits
		// count pages.
		assertEquals("PGSD" + temp.get("ppgClCd").getAsString() + "1" + sub.charAt(1) + "1001", ppgCd);

		JsonObject built = b.call(BUILDER + "selectBuilderInfo", "ppgCd", ppgCd).getAsJsonObject();
		assertEquals(page, built.getAsJsonObject("VIEW").get("ppgCnt").getAsString());
		assertEquals("<p>탭 내용</p>", built.getAsJsonArray("TABLIST").get(0).getAsJsonObject().get("tabCnt").getAsString());
		File jsp = new File(war, "ppg_template/" + ppgCd + ".jsp");
		assertTrue(new String(Files.readAllBytes(jsp.toPath()), "UTF-8").endsWith(page));

		// not exposed yet: the product's page is not found; exposed, it is, with its tab
		JsonObject detail = b.call(PPG + "searchPPGDetailInfo", "siteCd", "PGS", "cdTp", "B", "prdtCd", prdtCd, "brandCd", sub).getAsJsonObject();
		assertFalse(detail.has("VIEW"));
		assertTrue(b.call(BUILDER + "updateBuilderExpore", "siteCd", "PGS", "cdTp", "B", "brandLineCd", sub, "ppgTpCd", "D", "ppgCd", ppgCd).getAsJsonObject().get("FLAG").getAsBoolean());
		detail = b.call(PPG + "searchPPGDetailInfo", "siteCd", "PGS", "cdTp", "B", "prdtCd", prdtCd, "brandCd", sub).getAsJsonObject();
		assertEquals(ppgCd, detail.getAsJsonObject("VIEW").get("ppgCd").getAsString());
		assertEquals("제품정보", detail.getAsJsonArray("TABLIST").get(0).getAsJsonObject().get("tabNm").getAsString());
		// For this type D product the code type comes back as B, and the preview product for sub
		// is its only product.
		assertEquals("B", b.call(PPG + "getCdTp", "ppgTpCd", "D", "prdtCd", prdtCd).getAsString());
		assertEquals(prdtCd, b.call(PPG + "getDetailPreviewCd", "brandCd", sub).getAsString());
		// The preview address is the siteUrl given at insertSite followed by
		// /product/template/detail_preview.jsp.
		assertEquals("http://ppg.example/product/template/detail_preview.jsp", b.call(BUILDER + "searchSiteUrl", "siteCd", "PGS", "ppgTpCd", "D").getAsString());

		// the template in use is kept; a copy is a second page; deleting removes the page and its file
		assertFalse(b.call("/ppg/template/UFOPPGTemplateMngWB/deleteTemplate", "ppgTempSeq", temp.get("ppgTempSeq").getAsString()).getAsJsonObject().get("FLAG").getAsBoolean());
		// The copy goes to the same brand line and level and gets the next page code, giving two
		// pages.
		assertTrue(b.call(BUILDER + "selectBuilderCopy", "ppgCd", ppgCd, "siteCd", "PGS", "cdTp", "B", "brandLineCd", sub, "brandLevel", "1").getAsJsonObject().get("FLAG").getAsBoolean());
		assertEquals(2, b.call(BUILDER + "searchBuilderList", "siteCd", "PGS").getAsJsonObject().get("TOTCNT").getAsInt());
		assertTrue(b.call(BUILDER + "deletePPG", "ppgCd", ppgCd, "brandCd", sub, "siteCd", "PGS").getAsJsonObject().get("FLAG").getAsBoolean());
		// Deleting the page also removes its JSP file.
		assertFalse(jsp.exists());
		JsonArray left = b.call(BUILDER + "searchBuilderList", "siteCd", "PGS").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, left.size());
		// What remains is the copy: the original code with its last three digits 001 turned into
		// 002, still holding its own tab content.
		assertEquals(ppgCd.substring(0, ppgCd.length() - 3) + "002", left.get(0).getAsJsonObject().get("ppgCd").getAsString());
		JsonObject copy = b.call(BUILDER + "selectBuilderInfo", "ppgCd", left.get(0).getAsJsonObject().get("ppgCd").getAsString()).getAsJsonObject();
		assertEquals("<p>탭 내용</p>", copy.getAsJsonArray("TABLIST").get(0).getAsJsonObject().get("tabCnt").getAsString());
	}

	@Test
	public void typeGroupAndSpecialPagesAreFoundForTheirBrand() throws Exception {
		Browser b = new Browser();
		String n = Long.toString(System.nanoTime() % 100000);
		File war = Files.createTempDirectory("ppgwar").toFile();
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "PGT", "siteNm", "ppg types", "useFl", "Y", "warRootPath", war.getPath() + "/");
		String top = brand(b, "", "ppg-types-" + n, "0");
		String sub = brand(b, top, "ppg-types-sub-" + n, "1");
		// types and methods are paired by index (T with searchPPGTypeInfo, G with
		// searchPPGGroupInfo, S with searchPPGSpecialInfo), so both arrays must keep the same
		// length and order.
		String[] types = { "T", "G", "S" };
		String[] methods = { "searchPPGTypeInfo", "searchPPGGroupInfo", "searchPPGSpecialInfo" };
		for (int i = 0; i < types.length; i++) {
			PPGTemplateTest.upload(b, "/ppg/template/UFOPPGTemplateMngWB/insertTemplate", "x.gif", "siteCd", "PGT", "ppgTpCd", types[i], "tempDesc", types[i], "tempCnt", "<div/>");
			// Filtering by ppgTpCd returns the template just uploaded for this kind.
			JsonObject temp = b.call("/ppg/template/UFOPPGTemplateMngWB/searchTemplateList", "siteCd", "PGT", "ppgTpCd", types[i]).getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject();
			b.call(BUILDER + "insertPPG", "siteCd", "PGT", "cdTp", "B", "brandLineCd", sub, "brandLevel", "1", "brandNm", "sub", "langCd", "en",
					"ppgTempSeq", temp.get("ppgTempSeq").getAsString(), "ppgTpCd", types[i], "ppgClCd", temp.get("ppgClCd").getAsString(), "ppgCnt", "<p>" + types[i] + "</p>");
			String ppgCd = b.call(BUILDER + "searchBuilderList", "siteCd", "PGT", "ppgTpCd", types[i]).getAsJsonObject().getAsJsonArray("LIST").get(0).getAsJsonObject().get("ppgCd").getAsString();
			String[] query = { "siteCd", "PGT", "cdTp", "B", "ppgTpCd", types[i], "brandCd", sub };
			// Each kind stays hidden from its lookup until updateBuilderExpore has run for it.
			assertFalse(b.call(PPG + methods[i], query).getAsJsonObject().has("VIEW"));
			b.call(BUILDER + "updateBuilderExpore", "siteCd", "PGT", "cdTp", "B", "brandLineCd", sub, "ppgTpCd", types[i], "ppgCd", ppgCd);
			assertEquals(ppgCd, b.call(PPG + methods[i], query).getAsJsonObject().getAsJsonObject("VIEW").get("ppgCd").getAsString());
		}
	}
}
