/*
 * Drives four paperweight endpoint groups through a Browser: items, item groups arranged as a
 * tree, papers with their steps, and links from products to items. Each test uses its own site
 * code, and the generated codes are expected to be predictable, such as PWI000001 for the first
 * item on site PWI, so later calls can address rows by those codes. Duplicate names, duplicate
 * typeCd values and groups that still have children are expected to be refused with FLAG false.
 */
package com.evbedex.paperweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PaperweightTest
{
	private static final String ITEM = "/paperweight/UFOItemMgmtWB/";
	private static final String PAPER = "/paperweight/UFOPaperMgmtWB/";
	private static final String CONN = "/paperweight/UFOPrdtConnMgmtWB/";

	/**
	 * Posts name, value pairs to the full endpoint path and returns the reply as a JSON object.
	 */
	private static JsonObject obj(Browser b, String path, String... fields) throws Exception {
		return b.call(path, fields).getAsJsonObject();
	}

	@Test
	public void itemsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		assertEquals("true", obj(b, ITEM + "insertItemInfo", "siteCd", "PWI", "contents", "수분", "useFl", "Y").get("FLAG").getAsString());
		assertEquals("true", obj(b, ITEM + "insertItemInfo", "siteCd", "PWI", "contents", "탄력", "useFl", "Y").get("FLAG").getAsString());
		// the same item twice is refused
		assertEquals("false", obj(b, ITEM + "insertItemInfo", "siteCd", "PWI", "contents", "수분", "useFl", "Y").get("FLAG").getAsString());

		JsonObject list = obj(b, ITEM + "searchItemList", "siteCd", "PWI");
		assertEquals(2, list.getAsJsonArray("LIST").size());
		// LIST index 1 is the first insert, so items are expected newest first.
		String itemCd = list.getAsJsonArray("LIST").get(1).getAsJsonObject().get("itemCd").getAsString();
		assertEquals("PWI000001", itemCd);
		assertEquals("admin", list.getAsJsonArray("LIST").get(1).getAsJsonObject().get("regId").getAsString());

		// The update reply is not checked; the view below confirms that contents and useFl
		// changed.
		obj(b, ITEM + "updateItemInfo", "siteCd", "PWI", "itemCd", itemCd, "contents", "보습", "useFl", "N");
		JsonObject view = obj(b, ITEM + "selectItemInfo", "siteCd", "PWI", "itemCd", itemCd).getAsJsonObject("VIEW");
		assertEquals("보습", view.get("contents").getAsString());
		assertEquals("N", view.get("useFl").getAsString());

		// The delete reply is not checked either; the list shrinking to one row shows that the row
		// went.
		obj(b, ITEM + "deleteItemInfo", "siteCd", "PWI", "itemCd", itemCd);
		assertEquals(1, obj(b, ITEM + "searchItemList", "siteCd", "PWI").getAsJsonArray("LIST").size());
	}

	@Test
	public void itemGroupsFormATreeAndKeepTheirChildren() throws Exception {
		Browser b = new Browser();
		String group = "/paperweight/UFOItemGroupMgmtWB/";
		// uppItemCd 0 places a group at the top of the tree; the first group here gets LLL000001,
		// which the level 2 insert names as its parent.
		assertEquals("true", obj(b, group + "insertGroupInfo", "siteCd", "PWG", "level", "1", "uppItemCd", "0", "contents", "스킨케어").get("FLAG").getAsString());
		assertEquals("true", obj(b, group + "insertGroupInfo", "siteCd", "PWG", "level", "1", "uppItemCd", "0", "contents", "메이크업").get("FLAG").getAsString());
		// the same name twice in one tree is refused
		assertEquals("false", obj(b, group + "insertGroupInfo", "siteCd", "PWG", "level", "1", "uppItemCd", "0", "contents", "메이크업").get("FLAG").getAsString());
		assertEquals("true", obj(b, group + "insertGroupInfo", "siteCd", "PWG", "level", "2", "uppItemCd", "LLL000001", "contents", "보습").get("FLAG").getAsString());

		JsonArray top = obj(b, group + "searchGroupList", "siteCd", "PWG", "level", "1", "uppItemCd", "0").getAsJsonArray("LIST");
		assertEquals(2, top.size());
		// The name inserted second comes first in the top-level list.
		assertEquals("메이크업", top.get(0).getAsJsonObject().get("contents").getAsString());
		// At level 2, the query still finds the child when uppItemCd is 0; its code is expected to
		// be MMM000001.
		JsonArray second = obj(b, group + "searchGroupList", "siteCd", "PWG", "level", "2", "uppItemCd", "0").getAsJsonArray("LIST");
		assertEquals(1, second.size());
		assertEquals("MMM000001", second.get(0).getAsJsonObject().get("itemCd").getAsString());

		obj(b, group + "updateGroupInfo", "siteCd", "PWG", "itemCd", "MMM000001", "uppItemCd", "LLL000001", "contents", "수분");
		assertEquals("수분", obj(b, group + "selectGroupItemInfo", "siteCd", "PWG", "itemCd", "MMM000001").getAsJsonObject("VIEW").get("contents").getAsString());
		// a group with children is kept; a leaf goes
		assertEquals("false", obj(b, group + "deleteGroupInfo", "siteCd", "PWG", "itemCd", "LLL000001", "uppItemCd", "0").get("FLAG").getAsString());
		assertEquals("true", obj(b, group + "deleteGroupInfo", "siteCd", "PWG", "itemCd", "MMM000001", "uppItemCd", "LLL000001").get("FLAG").getAsString());
		// Without a level filter, the two top-level groups remain.
		assertEquals(2, obj(b, group + "searchGroupList", "siteCd", "PWG", "uppItemCd", "0").getAsJsonArray("LIST").size());
	}

	@Test
	public void papersKeepTheirStepsAndOneTypePerSite() throws Exception {
		Browser b = new Browser();
		JsonObject added = obj(b, PAPER + "insertPaperInfo", "siteCd", "PWP", "title", "피부진단", "paperDesc", "건성 진단", "typeCd", "1", "useFl", "Y");
		assertEquals("true", added.get("FLAG").getAsString());
		// The generated paper code comes back in PAPERCD and addresses the paper from here on.
		String paperCd = added.get("PAPERCD").getAsString();
		// a second paper in the same place (typeCd, the display order) on the site is refused
		assertEquals("false", obj(b, PAPER + "insertPaperInfo", "siteCd", "PWP", "title", "둘째", "paperDesc", "x", "typeCd", "1", "useFl", "Y").get("FLAG").getAsString());
		assertEquals("true", obj(b, PAPER + "insertPaperInfo", "siteCd", "PWP", "title", "지성", "paperDesc", "지성 진단", "typeCd", "2", "useFl", "Y").get("FLAG").getAsString());

		// Creates PWP000001, the item that the paper step refers to.
		obj(b, ITEM + "insertItemInfo", "siteCd", "PWP", "contents", "주름", "useFl", "Y");
		// Steps take repeated itemCd and itemOrderBy pairs; the view below expects one row only,
		// the one from the pair with PWP000001.
		obj(b, PAPER + "insertPaperStepInfo", "paperCd", paperCd, "stepLevel", "1", "stepTitle", "1단계",
				"itemCd", "PWP000001", "itemOrderBy", "1", "itemCd", "", "itemOrderBy", "2");
		obj(b, PAPER + "updatePaperInfo", "siteCd", "PWP", "paperCd", paperCd, "title", "피부진단2", "paperDesc", "건성 진단", "typeCd", "1", "useFl", "Y");

		// stepLevel 1 chooses which step's items come back in STEP.
		JsonObject view = obj(b, PAPER + "selectPaperInfo", "siteCd", "PWP", "paperCd", paperCd, "stepLevel", "1");
		assertEquals("피부진단2", view.getAsJsonObject("VIEW").get("title").getAsString());
		JsonArray steps = view.getAsJsonArray("STEP");
		assertEquals(1, steps.size());
		assertEquals("주름", steps.get(0).getAsJsonObject().get("contents").getAsString());

		assertEquals(2, obj(b, PAPER + "searchPaperList", "siteCd", "PWP").getAsJsonArray("LIST").size());
		// The delete takes the paper code in paperChk, not in paperCd.
		obj(b, PAPER + "deletePaperInfo", "siteCd", "PWP", "paperChk", paperCd);
		JsonArray left = obj(b, PAPER + "searchPaperList", "siteCd", "PWP").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals("지성", left.get(0).getAsJsonObject().get("title").getAsString());
	}

	@Test
	public void productsAreConnectedToAnItem() throws Exception {
		Browser b = new Browser();
		obj(b, CONN + "insertPrdtItem", "siteCd", "PWC", "itemCd", "PWC000001", "prdtCd", "P100", "prdtNm", "수분크림", "tpCd", "A");
		obj(b, CONN + "insertPrdtItem", "siteCd", "PWC", "itemCd", "PWC000001", "prdtCd", "P200", "prdtNm", "에센스", "tpCd", "A");
		JsonObject list = obj(b, CONN + "searchPrdtList", "siteCd", "PWC", "itemCd", "PWC000001");
		assertEquals(2, list.getAsJsonArray("LIST").size());

		// The link is kept with useFl N; after P200 is removed, the list shows P100 with that
		// flag.
		obj(b, CONN + "updatePrdtUseFl", "siteCd", "PWC", "itemCd", "PWC000001", "prdtCd", "P100", "useFl", "N");
		obj(b, CONN + "deletePrdtInfo", "siteCd", "PWC", "itemCd", "PWC000001", "prdtCd", "P200");
		JsonArray left = obj(b, CONN + "searchPrdtList", "siteCd", "PWC", "itemCd", "PWC000001").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals("N", left.get(0).getAsJsonObject().get("useFl").getAsString());
	}
}
