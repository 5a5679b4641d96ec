/*
 * Checks the menu and program endpoints: menus form a tree through levels, parent codes and order
 * numbers, programs hang off menus, and the top and left navigation are filtered by a site right.
 * menu inserts one menu named after its code plus "메뉴", and the later assertions on joined names
 * rely on that naming. tree flattens a tree listing into "code:level" pairs for codes with a given
 * prefix, so one string comparison checks both order and level.
 */
package com.evbedex.admin;

import static com.evbedex.admin.UFOAdminMgmtWBTest.list;
import static com.evbedex.admin.UFOAdminMgmtWBTest.siteWithAuth;
import static com.evbedex.admin.UFOAdminMgmtWBTest.str;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOMenuMgmtWBTest
{
	static final String MENU = "/admin/UFOMenuMgmtWB/";

	static void menu(Browser b, String menuCd, int level, String uppMenuCd, int orderBy) throws Exception {
		b.call(MENU + "insertMenuInfo", "menuCd", menuCd, "menuNm", menuCd + "메뉴", "menuLevel", String.valueOf(level),
				"uppMenuCd", uppMenuCd, "useFl", "Y", "orderBy", String.valueOf(orderBy));
	}

	/** menuCd:level of the tree rows whose code starts with prefix, in the order listed. */
	static String tree(JsonArray rows, String prefix) {
		StringBuilder s = new StringBuilder();
		for (JsonElement row : rows) {
			// menuLevel is read through str, so a numeric level still comes out as text such as
			// "1".
			if (str(row, "menuCd").startsWith(prefix)) s.append(str(row, "menuCd")).append(':').append(str(row, "menuLevel")).append(' ');
		}
		// trim drops the space left after the last pair.
		return s.toString().trim();
	}

	@Test
	public void menusListInTreeOrderAndDeleteWithTheirSubMenus() throws Exception {
		Browser b = new Browser();
		// Order numbers reverse the insert order: admMB (1) before admMA (2), and admMA2 (1)
		// before admMA1 (2).
		menu(b, "admMB", 1, "root", 1);
		menu(b, "admMA", 1, "root", 2);
		menu(b, "admMA2", 2, "admMA", 1);
		menu(b, "admMA1", 2, "admMA", 2);
		JsonArray rows = list(b.call(MENU + "searchMenuList"));
		assertEquals("root", str(rows.get(0), "menuCd"));
		// Siblings follow orderBy and children come right after their parent: admMB, admMA, then
		// admMA's two children.
		assertEquals("admMB:1 admMA:1 admMA2:2 admMA1:2", tree(rows, "admM"));

		// admMA1 moves under admMB, so its parent name then reads "admMB메뉴".
		b.call(MENU + "updateMenuInfo", "menuCd", "admMA1", "menuNm", "admMA1수정", "menuLevel", "2", "uppMenuCd", "admMB",
				"useFl", "Y", "orderBy", "1");
		JsonObject m = b.call(MENU + "selectMenuInfo", "menuCd", "admMA1").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("admMA1수정", str(m, "menuNm"));
		assertEquals("admMB메뉴", str(m, "uppMenuNm"));

		// Deleting admMA also deletes admMA2, still its child; the moved admMA1 survives and now
		// lists after admMB.
		assertEquals("true", str(b.call(MENU + "deleteMenuInfo", "menuCd", "admMA"), "FLAG"));
		assertEquals("admMB:1 admMA1:2", tree(list(b.call(MENU + "searchMenuList")), "admM"));
	}

	@Test
	public void programsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		menu(b, "admPM", 2, "root", 1);
		b.call(MENU + "insertPrgmInfo", "prgmCd", "admP1", "menuCd", "admPM", "prgmNm", "admP1", "execPath", "/adm/p1.jsp", "useFl", "Y", "orderBy", "1");
		b.call(MENU + "insertPrgmInfo", "prgmCd", "admP2", "menuCd", "admPM", "prgmNm", "admP2", "useFl", "Y", "orderBy", "2");
		JsonArray prgms = list(b.call(MENU + "searchPrgmList", "menuCd", "admPM"));
		assertEquals(2, prgms.size());
		// The first row must be admP1, the only program given an execPath.
		assertEquals("/adm/p1.jsp", str(prgms.get(0), "execPath"));

		b.call(MENU + "updatePrgmInfo", "prgmCd", "admP2", "menuCd", "admPM", "prgmNm", "admP2수정", "useFl", "N", "orderBy", "2");
		assertEquals("true", str(b.call(MENU + "deletePrgmInfo", "prgmCd", "admP1"), "FLAG"));

		prgms = list(b.call(MENU + "searchPrgmList", "menuCd", "admPM"));
		assertEquals(1, prgms.size());
		// The program view joins in its menu's name.
		JsonObject p = b.call(MENU + "selectPrgmInfo", "prgmCd", "admP2").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("admP2수정", str(p, "prgmNm"));
		assertEquals("admPM메뉴", str(p, "menuNm"));
		assertEquals("N", str(p, "useFl"));
	}

	@Test
	public void topAndLeftMenusShowOnlyMenusWithProgramsTheRightMayUse() throws Exception {
		Browser b = new Browser();
		String authCd = siteWithAuth(b, "ADMS7", "admNav권한");
		menu(b, "admNT", 1, "root", 1);
		menu(b, "admNL1", 2, "admNT", 1);
		menu(b, "admNL2", 2, "admNT", 2);
		menu(b, "admNX", 1, "root", 2);
		menu(b, "admNX1", 2, "admNX", 1);
		b.call(MENU + "insertPrgmInfo", "prgmCd", "admNP1", "menuCd", "admNL1", "prgmNm", "admNP1", "execPath", "/adm/np1.jsp", "useFl", "Y");
		b.call(MENU + "insertPrgmInfo", "prgmCd", "admNP2", "menuCd", "admNL2", "prgmNm", "admNP2", "useFl", "Y");
		b.call(MENU + "insertPrgmInfo", "prgmCd", "admNP3", "menuCd", "admNX1", "prgmNm", "admNP3", "useFl", "Y");
		// Only admNP1 on admNL1 gets a right; admNP2 and admNP3, under admNL2 and admNX1, have
		// none.
		b.call("/admin/UFOAuthMgmtWB/modifyPrgmAuth", "siteCd", "ADMS7", "authCd", authCd,
				"prgmCd", "admNP1", "inqAuth", "Y", "regAuth", "N", "modAuth", "N", "delAuth", "N", "useFl", "true", "status", "I");

		JsonArray top = list(b.call(MENU + "searchTopMenu", "siteCd", "ADMS7", "authCd", authCd));
		// Only admNT is kept among top menus, because its subtree holds a program the right may
		// use; admNX is dropped.
		assertEquals(1, top.size());
		assertEquals("admNT", str(top.get(0), "menuCd"));

		JsonArray left = list(b.call(MENU + "searchLeftMenu", "siteCd", "ADMS7", "authCd", authCd, "uppMenuCd", "admNT"));
		// Under admNT only admNL1 remains, since admNL2's program has no right.
		assertEquals(1, left.size());
		assertEquals("admNL1", str(left.get(0), "menuCd"));
		// Each left menu row carries its usable programs in the nested array prgmVt.
		JsonArray prgms = left.get(0).getAsJsonObject().getAsJsonArray("prgmVt");
		assertEquals(1, prgms.size());
		assertEquals("/adm/np1.jsp", str(prgms.get(0), "execPath"));
	}
}
