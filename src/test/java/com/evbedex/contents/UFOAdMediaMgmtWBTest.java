/*
 * Tests the ad/media content endpoints: ads with long bodies, paging, keyword search, grouping by
 * year, comments, linked products, uploaded files, and the per-site popular product list. Products
 * are created with UFOProductMgmtWBTest.newProduct using this test's Browser. Requests go through
 * call(), which requires HTTP 200. The popular-list modify and delete endpoints answer with a bare
 * boolean, so they are called through b directly.
 */
package com.evbedex.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.evbedex.product.UFOProductMgmtWBTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOAdMediaMgmtWBTest
{
	private static final String WB = "/contents/UFOAdMediaMgmtWB/";
	private static final String SITE = "CNT";

	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	/**
	 * Sends site, code, title and dispFl Y, followed by any extra pairs, and asserts FLAG is
	 * "true". No sequence number comes back, so the tests read it from searchAdList.
	 */
	private void add(String cd, String title, String... more) throws Exception {
		String[] base = {"siteCd", SITE, "cd", cd, "title", title, "dispFl", "Y"};
		String[] fields = new String[base.length + more.length];
		System.arraycopy(base, 0, fields, 0, base.length);
		System.arraycopy(more, 0, fields, base.length, more.length);
		assertEquals("true", call("insertAdInfo", fields).get("FLAG").getAsString());
	}

	//빈 목록은 null 로 온다
	static int size(JsonObject o, String key) {
		// The key must be present. A JSON null counts as zero, and any other value must be an
		// array.
		return o.get(key).isJsonNull() ? 0 : o.getAsJsonArray(key).size();
	}

	@Test
	public void adsAddListChangeDeleteWithLongContents() throws Exception {
		String prdt = UFOProductMgmtWBTest.newProduct(b, "광고 상품");
		String longText = "긴 본문 ".repeat(2000);
		// The first ad links the product with status I. The second ad's body is a short phrase
		// repeated 2000 times, which is checked further down to come back whole.
		add("ADA", "첫 광고", "contents", "첫 본문", "year", "2019", "month", "03", "prdtCd", prdt, "status", "I");
		add("ADA", "둘째 광고", "year", "2021", "month", "07", "contents", longText);

		JsonObject res = call("searchAdList", "siteCd", SITE, "cd", "ADA");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		JsonArray list = res.getAsJsonArray("LIST");
		// Newest first: the second ad leads, and the first ad's prdtList carries the product's
		// name.
		assertEquals("둘째 광고", list.get(0).getAsJsonObject().get("title").getAsString());
		assertEquals("광고 상품", list.get(1).getAsJsonObject().getAsJsonArray("prdtList").get(0).getAsJsonObject().get("prdtNm").getAsString());
		int seq1 = list.get(1).getAsJsonObject().get("seq").getAsInt();
		int seq2 = list.get(0).getAsJsonObject().get("seq").getAsInt();
		// Ads on one code get consecutive seq numbers.
		assertEquals(seq1 + 1, seq2);

		// pageSize 1 with curPage 2 leaves only the older ad, while TOTCNT still counts both. TT
		// then matches the title fragment of the second ad only.
		res = call("searchAdListPaging", "siteCd", SITE, "cd", "ADA", "pageSize", "1", "curPage", "2");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals("첫 광고", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("title").getAsString());
		res = call("searchAdListBasic", "siteCd", SITE, "cd", "ADA", "keygubn", "TT", "keyword", "둘째");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals(seq2, res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("seq").getAsInt());

		JsonObject view = call("selectAdInfoBasic", "siteCd", SITE, "cd", "ADA", "seq", "" + seq2).getAsJsonObject("VIEW");
		assertTrue("long contents are kept whole", longText.equals(view.get("contents").getAsString()));

		// Sending the linked product with status D removes the link, so prdtList reads as size 0.
		call("updateAdInfo", "siteCd", SITE, "cd", "ADA", "seq", "" + seq1, "title", "고친 광고", "contents", "고친 본문", "prdtCd", prdt, "status", "D");
		res = call("selectAdInfo", "siteCd", SITE, "cd", "ADA", "seq", "" + seq1);
		assertEquals("고친 광고", res.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals("고친 본문", res.getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals(0, size(res.getAsJsonObject("VIEW"), "prdtList"));
		// The first ad is the oldest, so it has the newer ad as PREV and no NEXT.
		assertEquals(seq2, res.getAsJsonObject("PREV").get("seq").getAsInt());
		assertFalse(res.has("NEXT"));

		// One row per distinct year, with the second ad's year first, giving two rows for the two
		// ads.
		JsonArray years = call("searchAdYearList", "siteCd", SITE, "cd", "ADA").getAsJsonArray("LIST");
		assertEquals("2021", years.get(0).getAsJsonObject().get("year").getAsString());
		assertEquals(2, years.size());

		assertEquals("true", call("deleteAdInfo", "siteCd", SITE, "cd", "ADA", "seq", "" + seq2).get("FLAG").getAsString());
		res = call("searchAdList", "siteCd", SITE, "cd", "ADA");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		// Deleting the same seq a second time reports "false".
		assertEquals("false", call("deleteAdInfo", "siteCd", SITE, "cd", "ADA", "seq", "" + seq2).get("FLAG").getAsString());
	}

	@Test
	public void commentsAndProductsOfAnAd() throws Exception {
		String prdt = UFOProductMgmtWBTest.newProduct(b, "댓글 상품");
		add("ADC", "댓글 광고", "contents", "댓글 본문");
		String seq = "" + call("searchAdList", "siteCd", SITE, "cd", "ADC").getAsJsonArray("LIST").get(0).getAsJsonObject().get("seq").getAsInt();
		call("insertAdComt", "siteCd", SITE, "cd", "ADC", "seq", seq, "regNm", "가", "contents", "좋아요");
		call("insertAdComt", "siteCd", SITE, "cd", "ADC", "seq", seq, "regNm", "나", "contents", "멋져요");
		call("insertAdPrdt", "siteCd", SITE, "cd", "ADC", "seq", seq, "prdtCd", prdt);

		JsonObject view = call("selectAdInfoBasic", "siteCd", SITE, "cd", "ADC", "seq", seq).getAsJsonObject("VIEW");
		// Comments get subSeq 1 and 2 in insert order and are listed newest first, so the first
		// row is the second comment.
		assertEquals("멋져요", view.getAsJsonArray("comtList").get(0).getAsJsonObject().get("contents").getAsString());
		assertEquals(2, view.getAsJsonArray("comtList").get(0).getAsJsonObject().get("subSeq").getAsInt());
		assertEquals(prdt, view.getAsJsonArray("prdtList").get(0).getAsJsonObject().get("prdtCd").getAsString());

		// Deleting subSeq 1 leaves only the second commenter. Removing the product link a second
		// time reports "false".
		assertEquals("true", call("deleteAdComt", "siteCd", SITE, "cd", "ADC", "seq", seq, "subSeq", "1").get("FLAG").getAsString());
		assertEquals("true", call("deleteAdPrdt", "siteCd", SITE, "cd", "ADC", "seq", seq, "prdtCd", prdt).get("FLAG").getAsString());
		view = call("selectAdInfoBasic", "siteCd", SITE, "cd", "ADC", "seq", seq).getAsJsonObject("VIEW");
		assertEquals(1, view.getAsJsonArray("comtList").size());
		assertEquals("나", view.getAsJsonArray("comtList").get(0).getAsJsonObject().get("regNm").getAsString());
		assertEquals(0, size(view, "prdtList"));
		assertEquals("false", call("deleteAdPrdt", "siteCd", SITE, "cd", "ADC", "seq", seq, "prdtCd", prdt).get("FLAG").getAsString());
	}

	//업로드 폴더 (설정 uploadPath, 없으면 임시폴더의 ufo-upload)
	public static String uploadPath() {
		String path = System.getProperty("ufo.uploadPath", new File(System.getProperty("java.io.tmpdir"), "ufo-upload").getPath());
		// The trailing slash lets callers build a file path as uploadPath() plus a name. For
		// example, a path ending in ufo-upload becomes ufo-upload/.
		return path.endsWith("/") ? path : path + "/";
	}

	@Test
	public void fileOfAnAdIsUploadedListedAndDeleted() throws Exception {
		add("ADF", "파일 광고", "contents", "파일 본문");
		String seq = "" + call("searchAdList", "siteCd", SITE, "cd", "ADF").getAsJsonArray("LIST").get(0).getAsJsonObject().get("seq").getAsInt();
		String name = "cnt-ad-" + System.nanoTime() + ".txt";
		// The multipart part is named fileNm and holds the 8-character text "hello ad", matching
		// fileSize 8. The request asks for fileSeq 9, but the stored row reads fileSeq 1, and the
		// file lands under uploadPath() with the name sent.
		JsonObject res = b.upload(WB + "insertAdFile", "fileNm", name, "hello ad",
				"siteCd", SITE, "cd", "ADF", "seq", seq, "fileSeq", "9", "fileExt", "txt", "fileSize", "8", "filePath", uploadPath(), "notes1", "첨부").getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		File uploaded = new File(uploadPath() + name);
		assertTrue(uploaded.exists());

		JsonArray files = call("selectAdInfoBasic", "siteCd", SITE, "cd", "ADF", "seq", seq).getAsJsonObject("VIEW").getAsJsonArray("fileList");
		assertEquals(1, files.size());
		JsonObject file = files.get(0).getAsJsonObject();
		assertEquals(name, file.get("fileNm").getAsString());
		assertEquals(1, file.get("fileSeq").getAsInt());
		assertEquals("첨부", file.get("notes1").getAsString());
		assertEquals(name, call("searchAdList", "siteCd", SITE, "cd", "ADF").getAsJsonArray("LIST").get(0).getAsJsonObject()
				.getAsJsonArray("fileList").get(0).getAsJsonObject().get("fileNm").getAsString());

		// Deleting fileSeq 1 removes both the row and the file on disk, so fileList reads as size
		// 0.
		assertEquals("true", call("deleteAdFile", "siteCd", SITE, "cd", "ADF", "seq", seq, "fileSeq", "1").get("FLAG").getAsString());
		assertFalse(uploaded.exists());
		assertEquals(0, size(call("selectAdInfoBasic", "siteCd", SITE, "cd", "ADF", "seq", seq).getAsJsonObject("VIEW"), "fileList"));
	}

	@Test
	public void popularProductsOncePerSiteListedChangedAndDeleted() throws Exception {
		assertEquals("true", b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "CNTHOT", "siteNm", "인기 사이트", "useFl", "Y").getAsJsonObject().get("FLAG").getAsString());
		String h1 = UFOProductMgmtWBTest.newProduct(b, "인기1", "siteCd", "CNTHOT");
		String h2 = UFOProductMgmtWBTest.newProduct(b, "인기2", "siteCd", "CNTHOT");
		// searchCheckBrand returns the product's site code under BRAND, here the site the product
		// was created on.
		assertEquals("CNTHOT", call("searchCheckBrand", "PPRDTCD", h1).get("BRAND").getAsString());

		JsonObject res = call("insertWhatsHotInfo", "b_brandCd", "CNTHOT", "prdtCd", h1, "prdtCd", h2, "status", "I", "status", "I");
		assertEquals("true", res.get("FLAG").getAsString());
		// Inserting h1 again for the same site is refused with MESG "Brand", so each product
		// appears once per site.
		res = call("insertWhatsHotInfo", "b_brandCd", "CNTHOT", "prdtCd", h1, "status", "I");
		assertEquals("false", res.get("FLAG").getAsString());
		assertEquals("Brand", res.get("MESG").getAsString());

		res = call("popularityProductList", "pageSize", "100");
		// The list call names no site, so the test only asserts at least one entry and finds the
		// product by name.
		assertTrue(res.get("PRDTCNT").getAsInt() >= 1);
		assertTrue(res.getAsJsonArray("PRDTLIST").toString().contains("\"prdtNm\":\"인기1\""));

		//순서 바꾸기 : 인기2 가 첫째, 인기1 은 빠진다
		assertTrue(b.call(WB + "popularityProductModify", "siteCd", "CNTHOT", "b_brandCd", "CNTHOT",
				"prdtCd", h2, "prdtCd", h1, "status", "U", "status", "D").getAsBoolean());
		// After the modify, which sends h2 with U and h1 with D, only the second product remains
		// listed.
		res = call("popularityProductList", "pageSize", "100");
		assertTrue(res.getAsJsonArray("PRDTLIST").toString().contains("\"prdtNm\":\"인기2\""));
		assertFalse(res.getAsJsonArray("PRDTLIST").toString().contains("\"prdtNm\":\"인기1\""));

		// Deleting the site's list returns true once and false when nothing is left. Afterwards h1
		// can be inserted again.
		assertTrue(b.call(WB + "popularityProductDelete", "siteCd", "CNTHOT").getAsBoolean());
		assertFalse(b.call(WB + "popularityProductDelete", "siteCd", "CNTHOT").getAsBoolean());
		assertEquals("true", call("insertWhatsHotInfo", "b_brandCd", "CNTHOT", "prdtCd", h1, "status", "I").get("FLAG").getAsString());
	}
}
