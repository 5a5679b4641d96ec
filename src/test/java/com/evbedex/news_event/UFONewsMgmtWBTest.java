/*
 * Drives the news endpoints through a Browser and checks that long contents, attachments, comments
 * and uploaded files hold up through add, change, view and delete. Each test takes its own site
 * code and counts seq and subSeq from 1, and later calls address rows that earlier calls created,
 * so the steps must run in the order written.
 */
package com.evbedex.news_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFONewsMgmtWBTest
{
	private static final String WB = "/news_event/UFONewsMgmtWB/";

	/**
	 * Appends the word plus a space until there are at least 6000 characters; with a two-character
	 * word each round adds three, so the loop ends at exactly 6000 after 2000 rounds.
	 */
	private static String longText(String word) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < 6000) sb.append(word).append(' ');
		return sb.toString();
	}

	private JsonObject call(Browser b, String method, String... fields) throws Exception {
		return b.call(WB + method, fields).getAsJsonObject();
	}

	@Test
	public void newsAddListChangeDeleteKeepsLongContents() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "NWSA";
		String body = longText("본문");
		assertEquals("true", call(b, "insertNewsInfo", "siteCd", site, "cd", "NT", "title", "첫 소식", "contents", body, "dispFl", "Y").get("FLAG").getAsString());
		assertEquals("true", call(b, "insertNewsInfo", "siteCd", site, "cd", "NT", "title", "둘째 소식", "contents", "짧은 본문", "dispFl", "Y").get("FLAG").getAsString());

		// Page 2 of size 1 holds the first news inserted, so the list is expected newest first,
		// while TOTCNT still counts both rows.
		JsonObject list = call(b, "searchNewsListPaging", "siteCd", site, "cd", "NT", "pageSize", "1", "curPage", "2");
		assertEquals(2, list.get("TOTCNT").getAsInt());
		JsonArray page = list.getAsJsonArray("LIST");
		assertEquals(1, page.size());
		assertEquals("첫 소식", page.get(0).getAsJsonObject().get("title").getAsString());
		assertEquals(body, page.get(0).getAsJsonObject().get("contents").getAsString());
		// regId is expected to carry the UFOID cookie value.
		assertEquals("admin", page.get(0).getAsJsonObject().get("regId").getAsString());

		String changed = longText("수정");
		assertEquals("true", call(b, "updateNewsInfo", "siteCd", site, "cd", "NT", "seq", "1", "title", "고친 소식", "contents", changed).get("FLAG").getAsString());
		JsonObject view = call(b, "selectNewsInfo", "siteCd", site, "cd", "NT", "seq", "1");
		assertEquals("고친 소식", view.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals(changed, view.getAsJsonObject("VIEW").get("contents").getAsString());
		// This is the first selectNewsInfo call for seq 1, and readCnt is expected to be 1 after
		// it.
		assertEquals(1, view.getAsJsonObject("VIEW").get("readCnt").getAsInt());
		assertEquals(2, view.getAsJsonObject("NEXT").get("seq").getAsInt());
		assertTrue(!view.has("PREV"));
		// BASIC_ISO_DATE writes the local date as yyyyMMdd, the same form the other date fields
		// use; news registered today must still be found when both limits are set to today.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		view = call(b, "selectNewsInfo", "siteCd", site, "cd", "NT", "seq", "1", "stDate", today, "endDate", today);
		assertEquals("고친 소식", view.getAsJsonObject("VIEW").get("title").getAsString());
		// After two inserts, selectSeq is expected to report 2.
		assertEquals(2, call(b, "selectSeq", "siteCd", site, "cd", "NT").getAsJsonObject("SEQ").get("seq").getAsInt());

		assertEquals("true", call(b, "deleteNewsInfo", "siteCd", site, "cd", "NT", "seq", "2").get("FLAG").getAsString());
		JsonArray left = call(b, "searchNewsList", "siteCd", site, "cd", "NT").getAsJsonArray("LIST");
		assertEquals(1, left.size());
		assertEquals(1, left.get(0).getAsJsonObject().get("seq").getAsInt());
		// Seq 2 is already deleted, so deleting it again reports false.
		assertEquals("false", call(b, "deleteNewsInfo", "siteCd", site, "cd", "NT", "seq", "2").get("FLAG").getAsString());
	}

	@Test
	public void attachmentsAndCommentsHangOnTheNews() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "NWSB";
		call(b, "insertNewsInfo", "siteCd", site, "cd", "NT", "title", "첨부 소식", "contents", "본문", "dispFl", "Y");
		// Only metadata fields are posted here; the two attachments get subSeq 1 and 2.
		assertEquals("true", call(b, "insertAttachFile", "siteCd", site, "cd", "NT", "seq", "1", "fileNm", "a.jpg", "filePath", "/nowhere/", "fileExt", "jpg", "fileSize", "10").get("FLAG").getAsString());
		call(b, "insertAttachFile", "siteCd", site, "cd", "NT", "seq", "1", "fileNm", "b.jpg", "filePath", "/nowhere/", "fileExt", "jpg", "fileSize", "20");
		assertEquals("true", call(b, "insertNewsEventComt", "siteCd", site, "cd", "NT", "seq", "1", "cstmId", "kim", "cstmNm", "김", "contents", "좋아요").get("FLAG").getAsString());
		call(b, "insertNewsEventComt", "siteCd", site, "cd", "NT", "seq", "1", "cstmId", "lee", "cstmNm", "이", "contents", "멋져요");

		JsonObject view = call(b, "selectNewsInfoBasic", "siteCd", site, "cd", "NT", "seq", "1").getAsJsonObject("VIEW");
		assertEquals(2, view.getAsJsonArray("attachFile").size());
		assertEquals(2, view.get("comtCnt").getAsInt());
		// comtVt index 0 holds the later comment, so comments are expected newest first, while
		// subSeq 1 still picks kim's comment.
		assertEquals("멋져요", view.getAsJsonArray("comtVt").get(0).getAsJsonObject().get("contents").getAsString());
		assertEquals("kim", call(b, "selectNewsEventComtList", "siteCd", site, "cd", "NT", "seq", "1", "subSeq", "1").getAsJsonObject("VIEW").get("cstmId").getAsString());

		// Removing attachment subSeq 1 leaves b.jpg, and removing comment subSeq 2 leaves one
		// comment.
		assertEquals("true", call(b, "deleteAttachFile", "siteCd", site, "cd", "NT", "seq", "1", "subSeq", "1").get("FLAG").getAsString());
		assertEquals("true", call(b, "deleteNewsEventComt", "siteCd", site, "cd", "NT", "seq", "1", "subSeq", "2").get("FLAG").getAsString());
		view = call(b, "selectNewsInfoBasic", "siteCd", site, "cd", "NT", "seq", "1").getAsJsonObject("VIEW");
		assertEquals("b.jpg", view.getAsJsonArray("attachFile").get(0).getAsJsonObject().get("fileNm").getAsString());
		assertEquals(1, view.get("comtCnt").getAsInt());
	}

	@Test
	public void anUploadedAttachmentIsRecordedAndRemovedWithItsNews() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "NWSD";
		call(b, "insertNewsInfo", "siteCd", site, "cd", "NT", "title", "파일 소식", "contents", "본문", "dispFl", "Y");
		// System.nanoTime makes the file name differ from run to run, so a file left over from an
		// earlier run cannot make the exists check pass.
		String name = "news-" + System.nanoTime() + ".txt";
		assertEquals("true", b.upload(WB + "insertAttachFile", "fileNm", name, "hello news",
				"siteCd", site, "cd", "NT", "seq", "1", "notes", "첨부").getAsJsonObject().get("FLAG").getAsString());
		JsonObject file = call(b, "selectNewsInfoBasic", "siteCd", site, "cd", "NT", "seq", "1").getAsJsonObject("VIEW")
				.getAsJsonArray("attachFile").get(0).getAsJsonObject();
		// The expected fileExt matches the txt suffix of the name, and fileSize 10 matches the ten
		// ASCII bytes of "hello news".
		assertEquals("txt", file.get("fileExt").getAsString());
		assertEquals(10, file.get("fileSize").getAsInt());
		// filePath from the record is joined directly to the name, so the stored path is expected
		// to end with a separator.
		File saved = new File(file.get("filePath").getAsString() + name);
		assertTrue(saved.exists());

		assertEquals("true", call(b, "deleteNewsInfo", "siteCd", site, "cd", "NT", "seq", "1").get("FLAG").getAsString());
		// Deleting the news is expected to remove the saved file from disk as well.
		assertTrue(!saved.exists());
	}

	@Test
	public void heraNewsOnlyTakesNoticeCodes() throws Exception {
		Browser b = new Browser();
		String site = "NWSC";
		// insertHeraNewsInfo is expected to accept the HNT and NT codes and to refuse EV with
		// false.
		assertEquals("true", call(b, "insertHeraNewsInfo", "siteCd", site, "cd", "HNT", "title", "헤라", "contents", "본문", "dispFl", "Y").get("FLAG").getAsString());
		assertEquals("true", call(b, "insertHeraNewsInfo", "siteCd", site, "cd", "NT", "title", "헤라2", "contents", "본문", "dispFl", "Y").get("FLAG").getAsString());
		assertEquals("false", call(b, "insertHeraNewsInfo", "siteCd", site, "cd", "EV", "title", "헤라3", "contents", "본문", "dispFl", "Y").get("FLAG").getAsString());
		// NT 와 HNT 는 한 번호 체계를 나눠 쓴다
		JsonArray nt = call(b, "searchNewsList", "siteCd", site, "cd", "NT").getAsJsonArray("LIST");
		// The HNT row took seq 1, so the NT row is numbered 2.
		assertEquals(2, nt.get(0).getAsJsonObject().get("seq").getAsInt());
		// Nothing was stored under EV, so the reply is expected to have no LIST key.
		assertTrue(!call(b, "searchNewsList", "siteCd", site, "cd", "EV").has("LIST"));
	}
}
