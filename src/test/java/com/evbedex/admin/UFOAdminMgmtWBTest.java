/*
 * Drives the admin-management endpoints through a test Browser and checks their JSON replies as
 * admins are inserted, searched, updated, deleted and read back together with their rights rows.
 * Each call passes name/value pairs. A name given several times carries one value per rights row,
 * and each row's status decides whether that right is added, kept or removed. The other admin
 * tests import the static helpers list, str and siteWithAuth, so changing their null handling or
 * the site-and-right setup changes those tests too.
 */
package com.evbedex.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOAdminMgmtWBTest
{
	static final String ADM = "/admin/UFOAdminMgmtWB/";

	/**
	 * Returns the LIST array of a reply, or a new empty array when LIST is absent or JSON null, so
	 * an empty search checks as size 0 instead of failing.
	 */
	static JsonArray list(JsonElement res) {
		JsonElement l = res.getAsJsonObject().get("LIST");
		return l == null || l.isJsonNull() ? new JsonArray() : l.getAsJsonArray();
	}

	/**
	 * Reads a field as text, giving null when it is absent or JSON null; a numeric field comes
	 * back as its text, so a level of 1 reads as "1".
	 */
	static String str(JsonElement row, String name) {
		JsonElement v = row.getAsJsonObject().get(name);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	/** A site (through the site job) with one right (through the rights job); returns the right's code. */
	static String siteWithAuth(Browser b, String siteCd, String authNm) throws Exception {
		// The site is registered first and named from its code, so ADMS1 becomes "ADMS1 사이트", the
		// name the default-site test later asserts.
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", siteCd, "siteNm", siteCd + " 사이트", "useFl", "Y");
		b.call("/admin/UFOAuthMgmtWB/insertAuth", "siteCd", siteCd, "authNm", authNm, "authLev", "1", "useFl", "Y");
		// The right's code is generated by the server, so it is found again by searching on site
		// and name; requiring exactly one match means authNm must be new within that site.
		JsonArray auths = list(b.call("/admin/UFOAuthMgmtWB/searchAuthList", "siteCd", siteCd, "authNm", authNm));
		assertEquals(1, auths.size());
		return str(auths.get(0), "authCd");
	}

	/**
	 * The count of two below holds only while no other data carries company admCorp.
	 */
	@Test
	public void adminsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.call(ADM + "insertAdm", "adminId", "admKim", "adminNm", "관리김", "cmpyNm", "admCorp", "email", "kim@evbedex.com", "useFl", "Y");
		b.call(ADM + "insertAdm", "adminId", "admLee", "adminNm", "관리이", "cmpyNm", "admCorp", "useFl", "Y");
		JsonArray admins = list(b.call(ADM + "searchAdmList", "cmpyNm", "admCorp"));
		assertEquals(2, admins.size());
		// Expects admKim as the first row, so the search order must put it before admLee.
		assertEquals("admKim", str(admins.get(0), "adminId"));
		assertEquals("kim@evbedex.com", str(admins.get(0), "email"));

		// Update and delete report success in FLAG, read here as the text "true".
		assertEquals("true", str(b.call(ADM + "updateAdm", "adminId", "admLee", "adminNm", "관리이수정", "cmpyNm", "admCorp",
				"deptNm", "인사팀", "useFl", "N"), "FLAG"));
		assertEquals("true", str(b.call(ADM + "deleteAdm", "adminId", "admKim"), "FLAG"));

		admins = list(b.call(ADM + "searchAdmList", "cmpyNm", "admCorp"));
		assertEquals(1, admins.size());
		// A single admin comes back under VIEW; the changed name, department and disabled flag
		// must all read back.
		JsonObject lee = b.call(ADM + "selectAdmInfo", "adminId", "admLee").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("관리이수정", str(lee, "adminNm"));
		assertEquals("인사팀", str(lee, "deptNm"));
		assertEquals("N", str(lee, "useFl"));
	}

	@Test
	public void aDuplicateAdminIdIsRefused() throws Exception {
		Browser b = new Browser();
		b.call(ADM + "insertAdm", "adminId", "admDup", "adminNm", "admDup첫째", "useFl", "Y");
		String error = str(b.call(ADM + "insertAdm", "adminId", "admDup", "adminNm", "admDup둘째", "useFl", "Y"), "error");
		// status holds the HTTP status of the last call, so it has to be read before any further
		// call.
		assertEquals(500, b.status);
		assertTrue(error, error.contains("\ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd"));	//UFOException 의 중복 문구 (ORA-00001)
		// The filter finds "admDup첫째" from "admDup", so it matches part of a name; one row means
		// the second insert added nothing.
		JsonArray admins = list(b.call(ADM + "searchAdmList", "adminNm", "admDup"));
		assertEquals(1, admins.size());
		assertEquals("admDup첫째", str(admins.get(0), "adminNm"));
	}

	/**
	 * The admin is inserted with one rights row (status I); deleting the admin must delete that
	 * row too, which is checked by reusing the same id.
	 */
	@Test
	public void deletingAnAdminDeletesItsRightsToo() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS1", "admDel권한");
		b.call(ADM + "insertAdm", "adminId", "admDel", "adminNm", "admDel관리자", "useFl", "Y",
				"siteCd", "ADMS1", "authCd", authCd, "status", "I");
		JsonObject view = b.call(ADM + "selectAdmInfo", "adminId", "admDel").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(1, view.getAsJsonArray("authList").size());
		assertEquals(authCd, str(view.getAsJsonArray("authList").get(0), "authCd"));

		b.call(ADM + "deleteAdm", "adminId", "admDel");
		assertEquals(0, list(b.call(ADM + "searchAdmList", "adminNm", "admDel관리자")).size());

		// the same id again, without rights: the old rights row is gone with the admin
		b.call(ADM + "insertAdm", "adminId", "admDel", "adminNm", "admDel관리자", "useFl", "Y");
		view = b.call(ADM + "selectAdmInfo", "adminId", "admDel").getAsJsonObject().getAsJsonObject("VIEW");
		// With no rights, authList is JSON null rather than an empty array, so size() cannot be
		// used here.
		assertTrue(view.get("authList").isJsonNull());
	}

	/**
	 * keep is granted at insert, add by the first update, and the second update removes keep.
	 */
	@Test
	public void updatingAnAdminAddsKeepsAndRemovesItsRights() throws Exception {
		Browser b = new Browser();
		String keep = siteWithAuth(b, "ADMS8", "admUpd유지");
		b.call("/admin/UFOAuthMgmtWB/insertAuth", "siteCd", "ADMS8", "authNm", "admUpd추가", "authLev", "1", "useFl", "Y");
		String add = str(list(b.call("/admin/UFOAuthMgmtWB/searchAuthList", "siteCd", "ADMS8", "authNm", "admUpd추가")).get(0), "authCd");
		b.call(ADM + "insertAdm", "adminId", "admUpd", "adminNm", "admUpd", "useFl", "Y", "siteCd", "ADMS8", "authCd", keep, "status", "I");

		// status I adds a right, U keeps it, any other removes it
		b.call(ADM + "updateAdm", "adminId", "admUpd", "adminNm", "admUpd", "useFl", "Y",
				"siteCd", "ADMS8", "siteCd", "ADMS8", "authCd", keep, "authCd", add, "status", "U", "status", "I");
		// keep (U) stays and add (I) is added, giving two rights.
		JsonArray rights = b.call(ADM + "selectAdmInfo", "adminId", "admUpd").getAsJsonObject().getAsJsonObject("VIEW").getAsJsonArray("authList");
		assertEquals(2, rights.size());

		b.call(ADM + "updateAdm", "adminId", "admUpd", "adminNm", "admUpd", "useFl", "Y",
				"siteCd", "ADMS8", "siteCd", "ADMS8", "authCd", keep, "authCd", add, "status", "D", "status", "U");
		rights = b.call(ADM + "selectAdmInfo", "adminId", "admUpd").getAsJsonObject().getAsJsonObject("VIEW").getAsJsonArray("authList");
		assertEquals(1, rights.size());
		assertEquals(add, str(rights.get(0), "authCd"));
	}

	/**
	 * One right is on the registered site ADMS3, the other is on ADMSX with code AX999, and
	 * neither of those was ever created; both must still be listed.
	 */
	@Test
	public void defaultSitesListTheLoggedInAdminsRightsAlsoOnSitesNotRegistered() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS3", "admDef권한");
		b.call(ADM + "insertAdm", "adminId", "admDef", "adminNm", "admDef관리자", "useFl", "Y",
				"siteCd", "ADMS3", "siteCd", "ADMSX", "authCd", authCd, "authCd", "AX999", "status", "I", "status", "I");

		// A second Browser with the UFOID cookie set to admDef acts as that admin;
		// searchDefaultSite takes no parameters and works from the cookie.
		Browser admDef = new Browser();
		admDef.cookie("UFOID", "admDef");
		JsonArray sites = list(admDef.call(ADM + "searchDefaultSite"));
		assertEquals(2, sites.size());
		JsonObject known = sites.get(0).getAsJsonObject(), unknown = sites.get(1).getAsJsonObject();
		// Row order is not fixed, so the pair is swapped when the first row is the one with an
		// empty site code.
		if (str(known, "siteCd").isEmpty()) { JsonObject t = known; known = unknown; unknown = t; }
		assertEquals("ADMS3 사이트", str(known, "siteNm"));
		assertEquals("admDef권한", str(known, "authNm"));
		// For the unregistered site, code and right name come back as empty text, not null.
		assertEquals("", str(unknown, "siteCd"));
		assertEquals("", str(unknown, "authNm"));
	}
}
