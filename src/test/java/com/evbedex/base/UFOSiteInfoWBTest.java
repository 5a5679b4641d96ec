/*
 * Tests the site endpoints: sites are inserted with every field, searched by a code list and by
 * family and type filters, read, updated, deleted, and refused on a duplicate code. The last test
 * registers programs on a site with modifySitePrgm and checks the I/U status that
 * searchSitePrgmList shows for each. Where set, the UFOID cookie on the Browser gives the acting
 * user. flag reads FLAG as text, and addSite fills every site field from the code.
 */
package com.evbedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOSiteInfoWBTest
{
	private static final String WB = "/base/UFOSiteInfoWB/";

	private static String flag(JsonElement res) {
		return res.getAsJsonObject().get("FLAG").getAsString();
	}

	private static JsonObject addSite(Browser b, String siteCd, String familyFl, String siteTp) throws Exception {
		return b.call(WB + "insertSite", "siteCd", siteCd, "siteNm", siteCd + " name", "siteEngNm", siteCd + " eng",
				"siteUrl", "http://" + siteCd + ".example", "relUrl1", "", "relUrl2", "", "siteMngrId", "admin",
				"siteSprtId", "", "siteAgncId", "", "familyFl", familyFl, "useFl", "Y", "siteTp", siteTp, "orderBy", "1",
				"warRootPath", "/war/" + siteCd).getAsJsonObject();
	}

	@Test
	public void sitesAddListChangeDelete() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		assertEquals("true", flag(addSite(b, "BASE_S1", "Y", "A")));
		assertEquals("true", flag(addSite(b, "BASE_S2", "N", "B")));

		// siteCdA takes comma-separated codes, and the reply is a bare array.
		JsonArray both = b.call(WB + "searchSiteArrList", "siteCdA", "BASE_S1,BASE_S2").getAsJsonArray();
		assertEquals(2, both.size());
		// siteTp is sent twice, A and C; BASE_S1 has type A and familyFl Y, so it matches.
		JsonArray family = b.call(WB + "searchSiteList", "siteCd", "BASE_S1", "familyFl", "Y", "siteTp", "A", "siteTp", "C").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, family.size());
		// BASE_S2 has familyFl N, so nothing matches and LIST is left out.
		assertNull(b.call(WB + "searchSiteList", "siteCd", "BASE_S2", "familyFl", "Y").getAsJsonObject().get("LIST"));

		JsonObject view = b.call(WB + "selectSiteInfo", "siteCd", "BASE_S1").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("BASE_S1 eng", view.get("siteEngNm").getAsString());
		// The manager's name is looked up from siteMngrId "admin" and returned in this form.
		assertEquals("관리자/", view.get("siteMngrNm").getAsString());
		assertEquals("/war/BASE_S1", view.get("warRootPath").getAsString());

		// Only a few fields are sent; warRootPath is read back later to show it changed.
		assertEquals("true", flag(b.call(WB + "updateSite", "siteCd", "BASE_S2", "siteNm", "BASE_S2 renamed", "useFl", "Y", "warRootPath", "/war/new")));
		assertEquals("true", flag(b.call(WB + "deleteSite", "siteCd", "BASE_S1")));

		// After BASE_S1 is deleted, only the renamed BASE_S2 remains of the pair.
		JsonArray left = b.call(WB + "searchSiteArrList", "siteCdA", "BASE_S1,BASE_S2").getAsJsonArray();
		assertEquals(1, left.size());
		assertEquals("BASE_S2 renamed", left.get(0).getAsJsonObject().get("siteNm").getAsString());
		view = b.call(WB + "selectSiteInfo", "siteCd", "BASE_S2").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("/war/new", view.get("warRootPath").getAsString());
	}

	@Test
	public void duplicateSiteCodeIsRefused() throws Exception {
		Browser b = new Browser();
		assertEquals("true", flag(addSite(b, "BASE_S3", "N", "A")));
		// The second insert of BASE_S3 must fail with HTTP 500 and an error field.
		JsonObject res = addSite(b, "BASE_S3", "N", "A");
		assertEquals(500, b.status);
		assertNotNull(res.get("error"));
	}

	/**
	 * Returns the row for prgmCd, or null when it is absent.
	 */
	private static JsonObject findPrgm(JsonArray list, String prgmCd) {
		for (JsonElement e : list) {
			if (prgmCd.equals(e.getAsJsonObject().get("prgmCd").getAsString())) return e.getAsJsonObject();
		}
		return null;
	}

	@Test
	public void siteProgramsAddRemove() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String menu = "/admin/UFOMenuMgmtWB/";
		b.call(menu + "insertMenuInfo", "menuCd", "BASE_M1", "menuNm", "base menu", "menuLevel", "1", "uppMenuCd", "root", "useFl", "Y", "orderBy", "1");
		for (String p : new String[] {"BASE_P1", "BASE_P2"}) {
			assertEquals("true", flag(b.call(menu + "insertPrgmInfo", "prgmCd", p, "menuCd", "BASE_M1", "prgmNm", p + " name", "useFl", "Y", "orderBy", "1")));
		}
		b.call(WB + "insertSite", "siteCd", "BASE_S4", "siteNm", "base site 4", "useFl", "Y");

		JsonArray list = b.call(WB + "searchSitePrgmList", "siteCd", "BASE_S4").getAsJsonObject().getAsJsonArray("LIST");
		// A program not yet registered on the site shows status I.
		assertEquals("I", findPrgm(list, "BASE_P1").get("status").getAsString());

		// Both programs are registered in one call, and regIp is passed along with the rows.
		assertEquals("true", flag(b.call(WB + "modifySitePrgm", "siteCd", "BASE_S4", "regIp", "127.0.0.1",
				"prgmCd", "BASE_P1", "useFl", "true", "status", "I", "prgmCd", "BASE_P2", "useFl", "true", "status", "I")));
		list = b.call(WB + "searchSitePrgmList", "siteCd", "BASE_S4").getAsJsonObject().getAsJsonArray("LIST");
		// Once registered and in use, P1 shows U and P2's useFl is Y.
		assertEquals("U", findPrgm(list, "BASE_P1").get("status").getAsString());
		assertEquals("Y", findPrgm(list, "BASE_P2").get("useFl").getAsString());

		//사용 해제 (P_Uadm03mt_01) 와 삭제
		assertEquals("true", flag(b.call(WB + "modifySitePrgm", "siteCd", "BASE_S4", "regIp", "127.0.0.1",
				"prgmCd", "BASE_P1", "useFl", "false", "status", "U")));
		// P2 is deleted outright.
		assertEquals("true", flag(b.call(WB + "deleteSitePrgm", "siteCd", "BASE_S4", "prgmCd", "BASE_P2", "regIp", "127.0.0.1")));
		list = b.call(WB + "searchSitePrgmList", "siteCd", "BASE_S4").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals("I", findPrgm(list, "BASE_P1").get("status").getAsString());
		assertEquals("I", findPrgm(list, "BASE_P2").get("status").getAsString());
	}
}
