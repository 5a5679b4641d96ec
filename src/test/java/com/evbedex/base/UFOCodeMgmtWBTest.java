/*
 * Tests the base code endpoints: code groups in a two-level tree under G000, and codes inside a
 * group with their note fields. addGroup and addCode insert a row, then find its server-generated
 * code by searching for the name just used; the category tests call both. find scans a JSON array
 * for the first object whose field equals a value. The assertions cover combo lists, the order of
 * the group tree and the value list built from code notes.
 */
package com.evbedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOCodeMgmtWBTest
{
	private static final String WB = "/base/UFOCodeMgmtWB/";

	/**
	 * Returns null for a null or JSON-null list and when nothing matches; every element must have
	 * the field, or getAsString is called on null and fails.
	 */
	static JsonObject find(JsonElement list, String field, String value) {
		if (list == null || list.isJsonNull()) return null;
		for (JsonElement e : list.getAsJsonArray()) {
			JsonObject o = e.getAsJsonObject();
			if (value.equals(o.get(field).getAsString())) return o;
		}
		return null;
	}

	/** Adds a group under G000 (or under uppGroupCd) and returns its generated code. */
	static String addGroup(Browser b, String groupNm, String uppGroupCd, String lev) throws Exception {
		JsonObject res = b.call(WB + "insertGroup", "groupNm", groupNm, "uppGroupCd", uppGroupCd, "lev", lev,
				"useFl", "Y", "subGroupFl", "Y", "notes", groupNm + " notes", "orderBy", "1").getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		// The new group is looked up among its parent's children: a level "1" group appears in
		// COMBO1, any other level in COMBO2.
		JsonObject combo = b.call(WB + "searchGrpCombo", "groupCdM", uppGroupCd).getAsJsonObject();
		JsonObject grp = find(combo.get("1".equals(lev) ? "COMBO1" : "COMBO2"), "groupNm", groupNm);
		// The name must be unique in that combo, since find returns the first match.
		assertNotNull(grp);
		return grp.get("groupCd").getAsString();
	}

	/** Adds a code to a group and returns its generated code. */
	static String addCode(Browser b, String groupCd, String nm, String notes1, String notes2, String orderBy) throws Exception {
		JsonObject res = b.call(WB + "insertBaseCd", "groupCd", groupCd, "nm", nm, "uppCd", "", "useFl", "Y",
				"notes1", notes1, "notes2", notes2, "notes3", "", "notes4", "/upload_files/" + nm, "orderBy", orderBy).getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		// The code is found by name in the group's list; if the name is missing, find returns null
		// and the next line throws.
		JsonObject code = find(b.call(WB + "searchCdList", "groupCd", groupCd).getAsJsonObject().get("LIST"), "nm", nm);
		return code.get("cd").getAsString();
	}

	@Test
	public void groupsAddListChangeDelete() throws Exception {
		Browser b = new Browser();
		String top = addGroup(b, "base-grp-top", "G000", "1");
		String sub1 = addGroup(b, "base-grp-sub1", top, "2");
		String sub2 = addGroup(b, "base-grp-sub2", top, "2");
		// Generated group codes are G plus three digits, and all three must differ.
		assertTrue(top.matches("G\\d{3}") && !top.equals(sub1) && !sub1.equals(sub2));

		JsonObject view = b.call(WB + "selectGrpInfo", "groupCd", sub1).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("base-grp-top", view.get("uppGroupNm").getAsString());
		assertEquals(2, view.get("lev").getAsInt());

		JsonObject sel = b.call(WB + "selectGrpCombo", "groupCdM", top).getAsJsonObject();
		assertEquals("base-grp-top", sel.getAsJsonObject("VIEW").get("groupNm").getAsString());
		// Both subgroups appear under the top group before one is deleted.
		assertEquals(2, sel.getAsJsonArray("COMBO2").size());

		assertEquals("true", b.call(WB + "updateGroup", "groupCd", sub1, "groupNm", "base-grp-sub1x").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(WB + "deleteGroup", "groupCd", sub2).getAsJsonObject().get("FLAG").getAsString());

		JsonArray combo2 = b.call(WB + "searchGrpCombo", "groupCdM", top).getAsJsonObject().getAsJsonArray("COMBO2");
		assertEquals(1, combo2.size());
		assertEquals("base-grp-sub1x", combo2.get(0).getAsJsonObject().get("groupNm").getAsString());

		//기초 그룹 트리 : G000 아래 상위 그룹 다음에 하위 그룹
		JsonArray tree = b.call(WB + "searchGrpList").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals("G000", tree.get(0).getAsJsonObject().get("groupCd").getAsString());
		// The positions of top and sub1 in the tree are recorded; -1 remains if a code is absent.
		int iTop = -1, iSub = -1;
		for (int i = 0; i < tree.size(); i++) {
			String cd = tree.get(i).getAsJsonObject().get("groupCd").getAsString();
			if (cd.equals(top)) iTop = i;
			if (cd.equals(sub1)) iSub = i;
		}
		// sub1, the only remaining child, must come right after top.
		assertEquals(iTop + 1, iSub);
		assertNull(find(tree, "groupCd", sub2));
	}

	@Test
	public void codesAddListChangeDelete() throws Exception {
		Browser b = new Browser();
		String grp = addGroup(b, "base-code-grp", "G000", "1");
		String c1 = addCode(b, grp, "base-code-1", "N", "", "2");
		String c2 = addCode(b, grp, "base-code-2", "Y", "VAL2", "1");

		//속성값 : Notes1 이 Y 이면 Notes2 가 코드값
		JsonArray vals = b.call(WB + "searchCdValList", "groupCd", grp).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, vals.size());
		// c2 has notes1 Y, so its value is notes2 "VAL2"; c1 has notes1 N, so its value is its own
		// code. VAL2 is first, c2 having orderBy 1 against c1's 2.
		assertEquals("VAL2", vals.get(0).getAsJsonObject().get("value").getAsString());
		assertEquals(c1, vals.get(1).getAsJsonObject().get("value").getAsString());

		// The lookup passes the value VAL2 as cd and resolves to c2.
		JsonObject view = b.call(WB + "selectBaseCd", "groupCd", grp, "cd", "VAL2").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(c2, view.get("cd").getAsString());
		assertEquals("base-code-grp", view.get("groupNm").getAsString());

		assertEquals("true", b.call(WB + "updateBaseCd", "cd", c1, "nm", "base-code-1x", "useFl", "N").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(WB + "deleteBaseCd", "cd", c2).getAsJsonObject().get("FLAG").getAsString());

		JsonArray list = b.call(WB + "searchCdList", "groupCd", grp).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		// The unused c1 still appears in the plain code list.
		assertEquals("base-code-1x", list.get(0).getAsJsonObject().get("nm").getAsString());
		//사용하지 않는 코드는 속성값 목록에서 빠진다
		JsonElement none = b.call(WB + "searchCdValList", "groupCd", grp).getAsJsonObject().get("LIST");
		assertTrue(none == null || none.isJsonNull());
	}
}
