package com.evbedex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.evbedex.contents.UFOAdMediaMgmtWBTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOStoreMgmtWBTest
{
	private static final String WB = "/store/UFOStoreMgmtWB/";
	private static final String SITE = "SHP";

	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	private static JsonObject find(JsonArray list, String key, String value) {
		for (JsonElement e : list) if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
		return null;
	}

	@Test
	public void shopsAreAddedListedChangedAndDeleted() throws Exception {
		String area = "AR" + System.nanoTime() % 100000;
		assertEquals("true", call("insertShopInfo", "areaCd", area, "shopNm", "아리따움 강남점", "shopAddr1", "서울 강남구", "dispFl", "Y",
				"brandCd", "B01", "status", "I", "brandCd", "B02", "status", "I").get("FLAG").getAsString());
		assertEquals("true", call("insertShopInfo", "areaCd", area, "shopNm", "아리따움 부산점", "shopAddr1", "부산 해운대구", "dispFl", "Y").get("FLAG").getAsString());
		JsonObject list = call("searchShopList", "areaCd", area);
		assertEquals(2, list.get("TOTCNT").getAsInt());
		String gangnam = find(list.getAsJsonArray("LIST"), "shopNm", "아리따움 강남점").get("shopCd").getAsString();
		assertEquals(1, call("searchShopList", "areaCd", area, "keygubn", "AD", "keyword", "부산").get("TOTCNT").getAsInt());

		call("updateShopInfo", "shopCd", gangnam, "areaCd", area, "shopNm", "아리따움 강남역점", "shopAddr1", "서울 강남구", "dispFl", "Y",
				"brandCd", "B02", "status", "D");
		JsonObject view = call("selectShopInfo", "shopCd", gangnam);
		assertEquals("아리따움 강남역점", view.getAsJsonObject("VIEW").get("shopNm").getAsString());
		assertEquals(1, view.getAsJsonArray("BRAND").size());

		assertEquals("true", call("deleteShopInfo", "shopCd", gangnam).get("FLAG").getAsString());
		JsonArray left = call("searchShopList", "areaCd", area).getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals("아리따움 부산점", left.get(0).getAsJsonObject().get("shopNm").getAsString());
	}

	@Test
	public void siteShopsWithAttachedFiles() throws Exception {
		assertEquals("true", call("insertSiteShopInfo", "siteCd", SITE, "shopNm", "사이트매장 명동점", "dispFl", "Y",
				"extShopNm", "명동 플래그십", "shopSeq", "2").get("FLAG").getAsString());
		call("insertSiteShopInfo", "siteCd", SITE, "shopNm", "사이트매장 홍대점", "dispFl", "Y", "shopSeq", "1");
		JsonObject res = call("searchSiteShopList", "siteCd", SITE, "orderBy", "shopSeq");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals("사이트매장 홍대점", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("shopNm").getAsString());
		String cd = find(res.getAsJsonArray("LIST"), "shopNm", "사이트매장 명동점").get("shopCd").getAsString();

		call("updateSiteShopInfo", "siteCd", SITE, "shopCd", cd, "extShopNm", "명동 본점", "shopNm", "사이트매장 명동본점");
		JsonObject view = call("selectSiteShopInfo", "siteCd", SITE, "shopCd", cd).getAsJsonObject("VIEW");
		assertEquals("명동 본점", view.get("extShopNm").getAsString());
		assertEquals("사이트매장 명동본점", view.get("shopNm").getAsString());

		String path = UFOAdMediaMgmtWBTest.uploadPath();
		String name = "shp-" + System.nanoTime() + ".txt";
		JsonObject up = b.upload(WB + "insertAttachFile", "fileNm", name, "shop map",
				"siteCd", SITE, "shopCd", cd, "fileExt", "txt", "fileSize", "8", "filePath", path, "notes", "약도").getAsJsonObject();
		assertEquals("true", up.get("FLAG").getAsString());
		assertTrue(new File(path + name).exists());
		JsonArray files = call("selectSiteShopInfo", "siteCd", SITE, "shopCd", cd).getAsJsonObject("VIEW").getAsJsonArray("attachFile");
		assertEquals(name, files.get(0).getAsJsonObject().get("fileNm").getAsString());
		assertEquals("약도", files.get(0).getAsJsonObject().get("notes").getAsString());

		assertEquals("true", call("deleteAttachFile", "siteCd", SITE, "shopCd", cd, "seq", "1").get("FLAG").getAsString());
		assertFalse(new File(path + name).exists());
		assertEquals("true", call("deleteSiteShopInfo", "siteCd", SITE, "shopCd", cd).get("FLAG").getAsString());
		assertFalse(call("selectSiteShopInfo", "siteCd", SITE, "shopCd", cd).has("VIEW"));
		assertEquals(1, call("searchSiteShopList", "siteCd", SITE).get("TOTCNT").getAsInt());
	}

	@Test
	public void onlineShopsAndTheirSiteAddresses() throws Exception {
		call("onLineStoreProc", "flag", "NEW", "shopNm", "온라인시험 몰A", "shopUrl", "http://a.example", "useFl", "Y");
		call("onLineStoreProc", "flag", "NEW", "shopNm", "온라인시험 몰B", "shopUrl", "http://b.example", "useFl", "Y");
		JsonArray list = call("searchOnlieShopList", "shopNm", "온라인시험").getAsJsonArray("LIST");
		assertEquals(2, list.size());
		String seqB = list.get(0).getAsJsonObject().get("shopSeq").getAsString();
		String seqA = list.get(1).getAsJsonObject().get("shopSeq").getAsString();

		call("onLineStoreProc", "shopSeq", seqA, "shopNm", "온라인시험 몰A2", "bannerImg", "a.gif");
		JsonObject view = call("selectOnlineShopInfo", "shopSeq", seqA).getAsJsonObject("VIEW");
		assertEquals("온라인시험 몰A2", view.get("shopNm").getAsString());
		assertEquals("a.gif", view.get("bannerImg").getAsString());

		assertEquals("true", call("onLineStoreDtlProc", "siteCd", SITE, "el_chk", seqA, "el_chk", seqB,
				"bsu" + seqA, "http://a.example/shp", "bsu" + seqB, "http://b.example/shp").get("FLAG").getAsString());
		call("onLineStoreDtlProc", "siteCd", SITE, "el_chk", seqB, "bsu" + seqB, "http://b.example/new");
		list = call("onlineShopDtlList", "siteCd", SITE).getAsJsonArray("LIST");
		assertEquals("N", find(list, "shopSeq", seqA).get("flag").getAsString());
		assertEquals("Y", find(list, "shopSeq", seqB).get("flag").getAsString());
		assertEquals("http://b.example/new", find(list, "shopSeq", seqB).get("brandShopUrl").getAsString());
	}
}
