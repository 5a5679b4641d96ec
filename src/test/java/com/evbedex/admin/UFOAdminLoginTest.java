/*
 * Checks which RegId the program-insert endpoint records for the acting admin. The UFOID cookie of
 * an enabled admin is recorded as that id. No cookie, a disabled admin or an unknown id falls back
 * to "sysadmin".
 */
package com.evbedex.admin;

import static com.evbedex.admin.UFOAdminMgmtWBTest.list;
import static com.evbedex.admin.UFOAdminMgmtWBTest.str;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonElement;

public class UFOAdminLoginTest
{
	/** Adds a program as the given browser, returns the RegId the program was recorded with. */
	static String regIdOfProgramAddedBy(Browser b, String prgmCd) throws Exception {
		// Inserts as the given browser, then lists with a fresh cookieless browser and returns the
		// matching regId, or null if the row is not found.
		b.call("/admin/UFOMenuMgmtWB/insertPrgmInfo", "prgmCd", prgmCd, "menuCd", "admLoginM", "prgmNm", prgmCd, "useFl", "Y");
		for (JsonElement row : list(new Browser().call("/admin/UFOMenuMgmtWB/searchPrgmList", "menuCd", "admLoginM"))) {
			if (prgmCd.equals(str(row, "prgmCd"))) return str(row, "regId");
		}
		return null;
	}

	@Test
	public void theAdminCookieLogsTheAdminInAsTheActingId() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		assertEquals("admin", regIdOfProgramAddedBy(b, "admLoginP1"));

		assertEquals("sysadmin", regIdOfProgramAddedBy(new Browser(), "admLoginP2"));
	}

	@Test
	public void anUnknownOrDisabledAdminIsNotLoggedIn() throws Exception {
		// Creates the admin with useFl "N" first, so its cookie names an existing admin that is
		// disabled.
		new Browser().call("/admin/UFOAdminMgmtWB/insertAdm", "adminId", "admOff", "adminNm", "admOff", "useFl", "N");
		Browser off = new Browser();
		off.cookie("UFOID", "admOff");
		assertEquals("sysadmin", regIdOfProgramAddedBy(off, "admLoginP3"));

		Browser unknown = new Browser();
		unknown.cookie("UFOID", "admNobody");
		assertEquals("sysadmin", regIdOfProgramAddedBy(unknown, "admLoginP4"));
	}
}
