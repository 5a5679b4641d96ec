/*
 * Exercises the rights endpoints: a site's rights are added, listed, changed and deleted, and
 * per-program rights are set, changed and removed through modifyPrgmAuth. It reuses list, str and
 * siteWithAuth from the admin tests and reads single records through view. Program-right rows are
 * passed as repeated name groups, one group per program, each with its own status. Further tests
 * check that deleting a right removes the admin and program rights pointing at it, and how the
 * program-right list marks rows against the menu tree.
 */
package com.evbedex.admin;

import static com.evbedex.admin.UFOAdminMgmtWBTest.list;
import static com.evbedex.admin.UFOAdminMgmtWBTest.siteWithAuth;
import static com.evbedex.admin.UFOAdminMgmtWBTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOAuthMgmtWBTest
{
	static final String AUTH = "/admin/UFOAuthMgmtWB/";

	/**
	 * Returns the VIEW object of a reply, or null when VIEW is absent.
	 */
	static JsonObject view(JsonElement res) {
		return res.getAsJsonObject().getAsJsonObject("VIEW");
	}

	@Test
	public void rightsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		String first = siteWithAuth(b, "ADMS2", "admAuth운영");
		b.call(AUTH + "insertAuth", "siteCd", "ADMS2", "authNm", "admAuth조회", "authDesc", "조회만", "authLev", "2", "useFl", "Y");
		JsonArray auths = list(b.call(AUTH + "searchAuthList", "siteCd", "ADMS2"));
		assertEquals(2, auths.size());
		// The second row is taken as the right just inserted, so the list must keep that order
		// within a site.
		String second = str(auths.get(1), "authCd");
		assertEquals("admAuth조회", str(auths.get(1), "authNm"));
		assertEquals("ADMS2 사이트", str(auths.get(1), "siteNm"));

		// authLev is sent here but read back as authLevel, a number.
		b.call(AUTH + "updateAuth", "siteCd", "ADMS2", "authCd", second, "authNm", "admAuth조회수정", "authLev", "3", "useFl", "N");
		assertEquals("true", str(b.call(AUTH + "deleteAuth", "siteCd", "ADMS2", "authCd", first), "FLAG"));

		auths = list(b.call(AUTH + "searchAuthList", "siteCd", "ADMS2"));
		assertEquals(1, auths.size());
		JsonObject auth = view(b.call(AUTH + "selectAuthInfo", "siteCd", "ADMS2", "authCd", second));
		assertEquals("admAuth조회수정", str(auth, "authNm"));
		assertEquals(3, auth.get("authLevel").getAsInt());
		assertEquals("N", str(auth, "useFl"));

		boolean listed = false;
		// Only membership is checked because other tests add sites too; the loop ORs a match over
		// every row.
		for (JsonElement site : list(b.call(AUTH + "searchAuthSite"))) listed |= "ADMS2".equals(str(site, "siteCd"));
		assertTrue(listed);
	}

	@Test
	public void programRightsAreSetChangedAndRemoved() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS4", "admPrgm권한");
		// Two program rows, both with status I; useFl is sent as true or false here rather than
		// Y/N.
		b.call(AUTH + "modifyPrgmAuth", "siteCd", "ADMS4", "authCd", authCd,
				"prgmCd", "admPA", "inqAuth", "Y", "regAuth", "Y", "modAuth", "N", "delAuth", "N", "useFl", "true", "status", "I",
				"prgmCd", "admPB", "inqAuth", "Y", "regAuth", "N", "modAuth", "N", "delAuth", "N", "useFl", "true", "status", "I");
		// selectPrgmAuth returns the record itself, not wrapped in VIEW, and JSON null when there
		// is none.
		JsonObject a = b.call(AUTH + "selectPrgmAuth", "siteCd", "ADMS4", "authCd", authCd, "prgmCd", "admPA").getAsJsonObject();
		assertEquals("Y", str(a, "regAuth"));
		assertEquals("N", str(a, "modAuth"));

		// a checked row is changed, an unchecked one removed
		b.call(AUTH + "modifyPrgmAuth", "siteCd", "ADMS4", "authCd", authCd,
				"prgmCd", "admPA", "inqAuth", "Y", "regAuth", "N", "modAuth", "Y", "delAuth", "Y", "useFl", "true", "status", "U",
				"prgmCd", "admPB", "inqAuth", "Y", "regAuth", "N", "modAuth", "N", "delAuth", "N", "useFl", "false", "status", "U");
		// admPA (useFl true, U) takes the new flags, while admPB (useFl false) is removed, so its
		// lookup is JSON null.
		a = b.call(AUTH + "selectPrgmAuth", "siteCd", "ADMS4", "authCd", authCd, "prgmCd", "admPA").getAsJsonObject();
		assertEquals("N", str(a, "regAuth"));
		assertEquals("Y", str(a, "delAuth"));
		assertTrue(b.call(AUTH + "selectPrgmAuth", "siteCd", "ADMS4", "authCd", authCd, "prgmCd", "admPB").isJsonNull());

		// deletePrgmSite removes one program right directly.
		b.call(AUTH + "deletePrgmSite", "siteCd", "ADMS4", "authCd", authCd, "prgmCd", "admPA");
		assertTrue(b.call(AUTH + "selectPrgmAuth", "siteCd", "ADMS4", "authCd", authCd, "prgmCd", "admPA").isJsonNull());
	}

	/**
	 * One admin rights row and one program right both point at the right before it is deleted.
	 */
	@Test
	public void deletingARightDeletesItsAdminAndProgramRights() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS5", "admGone권한");
		b.call("/admin/UFOAdminMgmtWB/insertAdm", "adminId", "admGone", "adminNm", "admGone", "useFl", "Y",
				"siteCd", "ADMS5", "authCd", authCd, "status", "I");
		b.call(AUTH + "modifyPrgmAuth", "siteCd", "ADMS5", "authCd", authCd,
				"prgmCd", "admPG", "inqAuth", "Y", "regAuth", "N", "modAuth", "N", "delAuth", "N", "useFl", "true", "status", "I");

		b.call(AUTH + "deleteAuth", "siteCd", "ADMS5", "authCd", authCd);
		assertTrue(b.call(AUTH + "selectPrgmAuth", "siteCd", "ADMS5", "authCd", authCd, "prgmCd", "admPG").isJsonNull());
		// the admin's rights row is gone too: the right made again (it gets the same code back) is not the admin's
		b.call(AUTH + "insertAuth", "siteCd", "ADMS5", "authNm", "admGone다시", "authLev", "1", "useFl", "Y");
		// The recreated right gets the same code back, so an admin rights row left behind would
		// reappear; authList being null shows it was removed.
		assertEquals(authCd, str(list(b.call(AUTH + "searchAuthList", "siteCd", "ADMS5")).get(0), "authCd"));
		assertTrue(view(b.call("/admin/UFOAdminMgmtWB/selectAdmInfo", "adminId", "admGone")).get("authList").isJsonNull());
	}

	@Test
	public void programRightsListTheMenusUnderRootAndMarkNewRows() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS6", "admTree권한");
		String menu = "/admin/UFOMenuMgmtWB/";
		// admTM1 hangs under root and admTM1a under admTM1, while admTM9 names a parent that does
		// not exist and so lies outside the tree.
		b.call(menu + "insertMenuInfo", "menuCd", "admTM1", "menuNm", "admTM1", "menuLevel", "1", "uppMenuCd", "root", "useFl", "Y", "orderBy", "1");
		b.call(menu + "insertMenuInfo", "menuCd", "admTM1a", "menuNm", "admTM1a", "menuLevel", "2", "uppMenuCd", "admTM1", "useFl", "Y", "orderBy", "1");
		b.call(menu + "insertMenuInfo", "menuCd", "admTM9", "menuNm", "admTM9", "menuLevel", "1", "uppMenuCd", "admTNone", "useFl", "Y", "orderBy", "1");
		b.call(menu + "insertPrgmInfo", "prgmCd", "admTP1", "menuCd", "admTM1a", "prgmNm", "admTP1", "useFl", "Y");
		b.call(menu + "insertPrgmInfo", "prgmCd", "admTP2", "menuCd", "admTM1a", "prgmNm", "admTP2", "useFl", "Y");
		// Both programs are registered on the site, but only admTP1 gets a program right.
		b.call("/base/UFOSiteInfoWB/modifySitePrgm", "siteCd", "ADMS6",
				"prgmCd", "admTP1", "useFl", "true", "status", "I", "prgmCd", "admTP2", "useFl", "true", "status", "I");
		b.call(AUTH + "modifyPrgmAuth", "siteCd", "ADMS6", "authCd", authCd,
				"prgmCd", "admTP1", "inqAuth", "Y", "regAuth", "N", "modAuth", "N", "delAuth", "N", "useFl", "true", "status", "I");

		JsonArray rows = list(b.call(AUTH + "searchPrgmAuthList", "siteCd", "ADMS6", "authCd", authCd));
		StringBuilder mine = new StringBuilder();
		for (JsonElement row : rows) {
			// Only this test's menus are kept, in the order the server lists them.
			if (str(row, "menuCd").startsWith("admTM"))
				mine.append(str(row, "menuCd")).append('/').append(str(row, "prgmCd")).append('/').append(str(row, "status")).append(' ');
		}
		assertEquals("admTM1//I admTM1a/admTP1/U admTM1a/admTP2/I ", mine.toString());
	}
}
