/*
 * Takes public content entries through their whole life: two inserts, listing with keyword search
 * and paging, update, download counting, comments, prev/next and deletes. call() requires HTTP
 * 200, so a refused operation shows up as FLAG "false" rather than as an error status.
 */
package com.evbedex.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOPublicCntMgmtWBTest
{
	private static final String WB = "/contents/UFOPublicCntMgmtWB/";
	private static final String SITE = "CNT";

	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	@Test
	public void contentsAddListChangeDownloadCommentDelete() throws Exception {
		assertEquals("true", call("insertCntInfo", "siteCd", SITE, "cd", "PUB", "title", "바탕화면", "contents", "바탕화면 내려받기",
				"exeFile1", "wall.zip", "dispFl", "Y", "downFl", "Y").get("FLAG").getAsString());
		assertEquals("true", call("insertCntInfo", "siteCd", SITE, "cd", "PUB", "title", "스크린세이버", "contents", "화면보호기",
				"dispFl", "Y").get("FLAG").getAsString());

		JsonObject res = call("searchCntList", "siteCd", SITE, "cd", "PUB");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		JsonArray list = res.getAsJsonArray("LIST");
		int s2 = list.get(0).getAsJsonObject().get("seq").getAsInt();
		int s1 = list.get(1).getAsJsonObject().get("seq").getAsInt();
		// Entries on one code get consecutive seq numbers and are listed newest first.
		assertEquals(s1 + 1, s2);
		// CT matches a fragment found only in the first entry's contents, and that row also
		// carries its exeFile1 name.
		res = call("searchCntList", "siteCd", SITE, "cd", "PUB", "keygubn", "CT", "keyword", "내려받기");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals("wall.zip", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("exeFile1").getAsString());
		res = call("searchCntList", "siteCd", SITE, "cd", "PUB", "pageSize", "1", "curPage", "2");
		assertEquals(s1, res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("seq").getAsInt());

		call("updateCntInfo", "siteCd", SITE, "cd", "PUB", "seq", "" + s1, "title", "고친 바탕화면", "contents", "고친 내용");
		// Two hits raise downCnt to 2. A hit on an unknown seq reports "false" further down.
		call("hitDownCnt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1);
		call("hitDownCnt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1);
		call("insertCntComt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1, "regNm", "가", "contents", "고마워요");
		call("insertCntComt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1, "regNm", "나", "contents", "예뻐요");
		res = call("selectCntInfo", "siteCd", SITE, "cd", "PUB", "seq", "" + s1);
		JsonObject view = res.getAsJsonObject("VIEW");
		assertEquals("고친 바탕화면", view.get("title").getAsString());
		assertEquals("고친 내용", view.get("contents").getAsString());
		assertEquals(2, view.get("downCnt").getAsInt());
		// Comments are listed newest first, and s1 is the oldest entry, so it has PREV s2 and no
		// NEXT.
		assertEquals("예뻐요", view.getAsJsonArray("comtList").get(0).getAsJsonObject().get("contents").getAsString());
		assertEquals(s2, res.getAsJsonObject("PREV").get("seq").getAsInt());
		assertFalse(res.has("NEXT"));
		assertEquals("false", call("hitDownCnt", "siteCd", SITE, "cd", "PUB", "seq", "999").get("FLAG").getAsString());

		// Removing comment subSeq 2 leaves only the first commenter.
		assertEquals("true", call("deleteCntComt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1, "subSeq", "2").get("FLAG").getAsString());
		view = call("selectCntInfoBasic", "siteCd", SITE, "cd", "PUB", "seq", "" + s1).getAsJsonObject("VIEW");
		assertEquals(1, view.getAsJsonArray("comtList").size());
		assertEquals("가", view.getAsJsonArray("comtList").get(0).getAsJsonObject().get("regNm").getAsString());

		assertEquals("true", call("deleteCntInfo", "siteCd", SITE, "cd", "PUB", "seq", "" + s1, "subSeq", "1").get("FLAG").getAsString());
		// After the entry is deleted, only s2 is counted, and a comment delete on it sent without
		// subSeq reports "false".
		assertEquals(1, call("searchCntList", "siteCd", SITE, "cd", "PUB").get("TOTCNT").getAsInt());
		assertEquals("false", call("deleteCntComt", "siteCd", SITE, "cd", "PUB", "seq", "" + s1).get("FLAG").getAsString());
	}
}
