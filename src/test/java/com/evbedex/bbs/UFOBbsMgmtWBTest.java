/*
 * Drives the bulletin-board web endpoints end to end through the test Browser: board setup, posts
 * with paging, search, prev/next and read counts, threaded replies, comments, recommendations,
 * products and attachments. Each test first creates its own board code with board() and then posts
 * through post(), so boards and post numbering stay apart between tests. Requests go through
 * call(), which fails on any status other than 200 and returns the JSON object. The endpoints
 * report success as a FLAG string and return data under LIST, VIEW, PREV, NEXT and TOTCNT.
 */
package com.evbedex.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOBbsMgmtWBTest
{
	private static final String WB = "/bbs/UFOBbsMgmtWB/";
	private static final String SITE = "BBS";

	/**
	 * JUnit 4 builds a new test instance for every test method, so each test starts with its own
	 * Browser.
	 */
	private final Browser b = new Browser();

	/**
	 * The response text becomes the failure message, so a failing status shows what the server
	 * answered. A test that expects an error status calls b.call directly instead.
	 */
	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	//게시판 만들기 (replyFl, attachFl, comtFl, prdtFl)
	private void board(String bbsCd, String flags) throws Exception {
		// flags needs at least four characters, read in order as reply, attach, comment and
		// product flags. For example "NYNN" turns on only attachFl. A shorter string throws
		// StringIndexOutOfBoundsException before any request is sent.
		call("insertBbsInfo", "siteCd", SITE, "bbsCd", bbsCd, "bbsNm", "게시판 " + bbsCd,
				"replyFl", flags.substring(0, 1), "attachFl", flags.substring(1, 2),
				"comtFl", flags.substring(2, 3), "prdtFl", flags.substring(3, 4));
	}

	/**
	 * Sends the eight fixed fields first, with contents made from the title plus a suffix, then
	 * any extra pairs. It asserts FLAG is "true" and returns the BBSSEQ the server assigned. Extra
	 * pairs may repeat a name to send several values for one field, as the file and product tests
	 * do.
	 */
	private int post(String bbsCd, String title, String... more) throws Exception {
		String[] fields = new String[8 + more.length];
		String[] base = {"siteCd", SITE, "bbsCd", bbsCd, "title", title, "contents", title + " 내용"};
		System.arraycopy(base, 0, fields, 0, 8);
		// more is copied after the eight base slots and keeps its name/value alternation, so it
		// should hold an even number of strings.
		System.arraycopy(more, 0, fields, 8, more.length);
		JsonObject res = call("insertBbsList", fields);
		assertEquals("true", res.get("FLAG").getAsString());
		return res.get("BBSSEQ").getAsInt();
	}

	/**
	 * Joins every row's bbsSeq in list order with commas. For example, rows 11, 10 and 9 give
	 * "11,10,9", and an empty array gives an empty string. The comma is added only once the
	 * builder already holds text, so the result never starts with one.
	 */
	private static String seqs(JsonArray list) {
		StringBuilder sb = new StringBuilder();
		for (JsonElement e : list) sb.append(sb.length() > 0 ? "," : "").append(e.getAsJsonObject().get("bbsSeq").getAsInt());
		return sb.toString();
	}

	@Test
	public void boardSetupAddListChangeDelete() throws Exception {
		board("bbsSetA", "NNNN");
		board("bbsSetB", "YYNN");
		// Both board names begin with the searched text, so finding exactly two rows shows bbsNm
		// is matched by fragment.
		JsonArray list = call("searchBbsInfo", "siteCd", SITE, "bbsNm", "게시판 bbsSet").getAsJsonArray("LIST");
		assertEquals(2, list.size());

		// Only bbsNm and comtFl are sent, and the view below confirms that both changed.
		call("updateBbsInfo", "siteCd", SITE, "bbsCd", "bbsSetA", "bbsNm", "공지사항", "comtFl", "Y");
		JsonObject view = call("selectBbsInfo", "siteCd", SITE, "bbsCd", "bbsSetA").getAsJsonObject("VIEW");
		assertEquals("공지사항", view.get("bbsNm").getAsString());
		assertEquals("Y", view.get("comtFl").getAsString());

		// Deleting the board removes it from the site listing. Deleting the same code a second
		// time reports "false" rather than failing.
		assertEquals("true", call("deleteBbsInfo", "siteCd", SITE, "bbsCd", "bbsSetB").get("FLAG").getAsString());
		list = call("searchBbsInfo", "siteCd", SITE).getAsJsonArray("LIST");
		assertTrue(list.toString().contains("\"bbsSetA\""));
		assertTrue(!list.toString().contains("\"bbsSetB\""));
		assertEquals("false", call("deleteBbsInfo", "siteCd", SITE, "bbsCd", "bbsSetB").get("FLAG").getAsString());

		// Two selectBbsSeq calls in a row must return n and then n+1, so each call hands out a new
		// number.
		int seq = call("selectBbsSeq", "siteCd", SITE).get("BBSSEQ").getAsInt();
		assertEquals(seq + 1, call("selectBbsSeq", "siteCd", SITE).get("BBSSEQ").getAsInt());
	}

	@Test
	public void duplicateBoardCodeIsRefused() throws Exception {
		board("bbsDup", "NNNN");
		// A repeated bbsCd is expected to come back as HTTP 500 with an error key. The
		// 200-checking helper would fail on that, so b.call is used directly.
		JsonElement res = b.call(WB + "insertBbsInfo", "siteCd", SITE, "bbsCd", "bbsDup", "bbsNm", "again");
		assertEquals(500, b.status);
		assertTrue(res.getAsJsonObject().has("error"));
	}

	@Test
	public void tenthAndEleventhPostsAreNumberedAndListed() throws Exception {
		board("bbsTen", "NNNN");
		// On this new board the i-th post must get BBSSEQ i. Going past ten checks that the list
		// sorts numerically: it starts 11,10,9, whereas sorting descending as text would give
		// 9,11,10.
		for (int i = 1; i <= 11; i++) assertEquals(i, post("bbsTen", "글 " + i));
		JsonObject res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsTen");
		assertEquals(11, res.get("TOTCNT").getAsInt());
		assertTrue(seqs(res.getAsJsonArray("LIST")).startsWith("11,10,9"));
	}

	@Test
	public void postsAddListChangeDeleteWithPrevNext() throws Exception {
		board("bbsPost", "NYNN");
		// Two file slots are sent as repeated fileNm/fileExt/fileSize values, and the second slot
		// is named __NULL. The list below reports fileCnt 1, so only the a.txt slot is stored.
		int s1 = post("bbsPost", "첫 글", "cstmNm", "홍길동",
				"fileNm", "a.txt", "fileNm", "__NULL", "fileExt", "txt", "fileExt", "__NULL",
				"fileSize", "10", "fileSize", "0", "filePath", System.getProperty("java.io.tmpdir") + "/");
		int s2 = post("bbsPost", "둘째 글", "cstmNm", "김철수");
		// Posts on one board get consecutive numbers.
		assertEquals(s1 + 1, s2);

		JsonObject res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsPost");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		JsonArray list = res.getAsJsonArray("LIST");
		// Newest first: s2, then s1.
		assertEquals(s2 + "," + s1, seqs(list));
		assertEquals(1, list.get(1).getAsJsonObject().get("fileCnt").getAsInt());
		assertEquals("a.txt", list.get(1).getAsJsonObject().getAsJsonArray("fileVt").get(0).getAsJsonObject().get("fileNm").getAsString());

		// NM matches the commenter-name fragment of s2 only. CT matches a fragment that appears
		// only in s1's contents, since post() builds contents as the title plus a suffix.
		res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "keygubn", "NM", "keyword", "철수");
		assertEquals(String.valueOf(s2), seqs(res.getAsJsonArray("LIST")));
		res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "keygubn", "CT", "keyword", "첫 글 내");
		assertEquals(String.valueOf(s1), seqs(res.getAsJsonArray("LIST")));

		call("updateBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s1, "title", "고친 글", "contents", "고친 내용");
		res = call("selectBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s1);
		JsonObject view = res.getAsJsonObject("VIEW");
		assertEquals("고친 글", view.get("title").getAsString());
		assertEquals("고친 내용", view.get("contents").getAsString());
		// After one selectBbsList, readCnt is 1, so this view counts a read. s1 is the oldest
		// post, so PREV is the newer s2 and there is no NEXT.
		assertEquals(1, view.get("readCnt").getAsInt());
		assertEquals(s2, res.getAsJsonObject("PREV").get("bbsSeq").getAsInt());
		assertTrue(!res.has("NEXT"));

		res = call("selectBbsList2", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s2);
		// selectBbsList2 returns neighbour numbers, with 0 for a missing side. s2 is the newest,
		// so PREVSEQ is 0 and NEXTSEQ is s1.
		assertEquals(0, res.get("PREVSEQ").getAsInt());
		assertEquals(s1, res.get("NEXTSEQ").getAsInt());
		assertEquals("고친 글", res.getAsJsonObject("NEXT").get("title").getAsString());
		assertEquals(2, res.getAsJsonObject("VIEW").get("readCnt").getAsInt() + 1);

		res = call("selectBbsListPrevNext", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s2);
		assertEquals(s1, res.getAsJsonObject("NEXT").get("bbsSeq").getAsInt());
		res = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s2);
		assertEquals("둘째 글 내용", res.getAsJsonObject("VIEW").get("contents").getAsString());
		// After the earlier views of s2 through selectBbsList2, selectBbsListPrevNext and this
		// call, readCnt is expected to be 2.
		assertEquals(2, res.getAsJsonObject("VIEW").get("readCnt").getAsInt());

		assertEquals("true", call("deleteBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s1).get("FLAG").getAsString());
		// A deleted post still answers 200 on both detail views, but without VIEW, and
		// searchMainList then counts only s2.
		assertTrue(!call("selectBbsList", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s1).has("VIEW"));
		assertTrue(!call("selectBbsListPrevNext", "siteCd", SITE, "bbsCd", "bbsPost", "bbsSeq", "" + s1).has("VIEW"));
		res = call("searchMainList", "siteCd", SITE, "bbsCd", "bbsPost");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals(String.valueOf(s2), seqs(res.getAsJsonArray("LIST")));
	}

	@Test
	public void listPagesAndCountsAllRows() throws Exception {
		board("bbsPage", "NNNN");
		int s1 = post("bbsPage", "p1");
		post("bbsPage", "p2");
		post("bbsPage", "p3");
		// With three posts at two per page, page 2 holds only the oldest, s1, while TOTCNT still
		// counts all three.
		JsonObject res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsPage", "curPage", "2", "pageSize", "2");
		assertEquals(3, res.get("TOTCNT").getAsInt());
		assertEquals(String.valueOf(s1), seqs(res.getAsJsonArray("LIST")));
	}

	@Test
	public void commentsAddListChangeFlagDelete() throws Exception {
		board("bbsComt", "NNYN");
		String s = "" + post("bbsComt", "댓글 글");
		// The two comments get seq 1 and 2 in insert order, and the post's comtCnt then reads 2.
		call("insertComt", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "contents", "첫 댓글", "cstmNm", "가");
		call("insertComt", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "contents", "둘째 댓글", "cstmNm", "나");
		assertEquals(2, call("selectBbsList", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s).getAsJsonObject("VIEW").get("comtCnt").getAsInt());

		// pageSize 1 keeps a single row, the newest comment, while TOTCNT counts both.
		JsonObject res = call("searchBbsComtList", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "pageSize", "1");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals("둘째 댓글", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("contents").getAsString());
		assertEquals(1, res.getAsJsonArray("LIST").size());

		call("updateComt", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "seq", "1", "contents", "고친 댓글");
		JsonObject view = call("selectBbsComtList", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "seq", "1").getAsJsonObject("VIEW");
		assertEquals("고친 댓글", view.get("contents").getAsString());

		// deleteComtFlag only marks comment 2 with delFl Y, so it can still be selected.
		// deleteComt then removes comment 1, and the flagged comment 2 remains in TOTCNT 1.
		call("deleteComtFlag", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "seq", "2");
		view = call("selectBbsComtList", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "seq", "2").getAsJsonObject("VIEW");
		assertEquals("Y", view.get("delFl").getAsString());

		assertEquals("true", call("deleteComt", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s, "seq", "1").get("FLAG").getAsString());
		res = call("searchBbsComtList", "siteCd", SITE, "bbsCd", "bbsComt", "bbsSeq", s);
		assertEquals(1, res.get("TOTCNT").getAsInt());
	}

	@Test
	public void repliesFollowTheirPostInListAndThread() throws Exception {
		board("bbsRe", "YNNN");
		int a = post("bbsRe", "원글1");
		int c = post("bbsRe", "원글2");
		int r = post("bbsRe", "답변1", "uppSeq", "" + a);
		int r2 = post("bbsRe", "답변2", "uppSeq", "" + a);
		JsonObject res = call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsRe");
		// Replies name their parent through uppSeq. The list shows originals newest first, each
		// followed directly by its replies, newest first, at refDepth 1. With a=1, c=2, r=3 and
		// r2=4, the list reads 2,1,4,3.
		assertEquals(c + "," + a + "," + r2 + "," + r, seqs(res.getAsJsonArray("LIST")));
		assertEquals(1, res.getAsJsonArray("LIST").get(2).getAsJsonObject().get("refDepth").getAsInt());

		res = call("selectBbsList", "siteCd", SITE, "bbsCd", "bbsRe", "bbsSeq", "" + a);
		// Prev and next follow that list order, not the numbers. a's PREV is c and its NEXT is r2.
		// r is last, so its NEXTSEQ is 0 and its PREVSEQ is r2.
		assertEquals(c, res.getAsJsonObject("PREV").get("bbsSeq").getAsInt());
		assertEquals(r2, res.getAsJsonObject("NEXT").get("bbsSeq").getAsInt());
		res = call("selectBbsList2", "siteCd", SITE, "bbsCd", "bbsRe", "bbsSeq", "" + r);
		assertEquals(r2, res.get("PREVSEQ").getAsInt());
		assertEquals(0, res.get("NEXTSEQ").getAsInt());

		// searchSubList returns the whole thread of r with the root first (a, r2, r), so TOTCNT is
		// 3. selectSubList and selectSubList2 walk the thread in that same order.
		res = call("searchSubList", "siteCd", SITE, "bbsCd", "bbsRe", "bbsSeq", "" + r);
		assertEquals("답변1", res.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals(3, res.get("TOTCNT").getAsInt());
		assertEquals(a + "," + r2 + "," + r, seqs(res.getAsJsonArray("LIST")));
		res = call("selectSubList", "siteCd", SITE, "bbsCd", "bbsRe", "bbsSeq", "" + r2);
		assertEquals(a, res.getAsJsonObject("PREV").get("bbsSeq").getAsInt());
		assertEquals(r, res.getAsJsonObject("NEXT").get("bbsSeq").getAsInt());
		res = call("selectSubList2", "siteCd", SITE, "bbsCd", "bbsRe", "bbsSeq", "" + a);
		assertEquals(0, res.get("PREVSEQ").getAsInt());
		assertEquals("답변2", res.getAsJsonObject("NEXT").get("title").getAsString());
	}

	@Test
	public void recommendOncePerIdAndRemoveRecommender() throws Exception {
		board("bbsRecm", "NNNN");
		String s = "" + post("bbsRecm", "추천 글");
		assertEquals("true", call("recomBbsList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s, "recmId", "u1").get("FLAG").getAsString());
		assertEquals("true", call("recomBbsList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s, "recmId", "u2").get("FLAG").getAsString());
		// A second recommendation from the same recmId is refused with "false", so the list holds
		// two recommenders.
		assertEquals("false", call("recomBbsList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s, "recmId", "u1").get("FLAG").getAsString());
		assertEquals(2, call("searchBbsRecomList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s).getAsJsonArray("LIST").size());

		// Removing u1's recommendation leaves only u2 and lowers recomCnt to 1.
		assertEquals("true", call("deleteRecom", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s, "recmId", "u1").get("FLAG").getAsString());
		JsonArray list = call("searchBbsRecomList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s).getAsJsonArray("LIST");
		assertEquals("u2", list.get(0).getAsJsonObject().get("recmId").getAsString());
		assertEquals(1, list.size());
		assertEquals(1, call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsRecm", "bbsSeq", s).getAsJsonObject("VIEW").get("recomCnt").getAsInt());
	}

	@Test
	public void productsOfAPostAreAddedAndRemoved() throws Exception {
		board("bbsPrdt", "NNNY");
		String s = "" + post("bbsPrdt", "상품 글", "prdtCd", "P1", "prdtCd", "P2", "status", "I", "status", "I", "notes", "", "notes", "");
		JsonObject view = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsPrdt", "bbsSeq", s).getAsJsonObject("VIEW");
		assertEquals(2, view.get("prdtCnt").getAsInt());
		call("updateBbsList", "siteCd", SITE, "bbsCd", "bbsPrdt", "bbsSeq", s, "prdtCd", "P1", "status", "D", "notes", "");
		view = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsPrdt", "bbsSeq", s).getAsJsonObject("VIEW");
		assertEquals("P2", view.getAsJsonArray("prdtVt").get(0).getAsJsonObject().get("prdtCd").getAsString());
		assertEquals(1, view.get("prdtCnt").getAsInt());
	}

	@Test
	public void filesAreReplacedUploadedAndDeleted() throws Exception {
		board("bbsFile", "NYNN");
		File dir = Files.createTempDirectory("bbs").toFile();
		File old = new File(dir, "a.txt");
		Files.writeString(old.toPath(), "a");
		String path = dir.getPath() + "/";
		call("insertBbsList2", "siteCd", SITE, "bbsCd", "bbsFile", "title", "파일 글", "filePath", path,
				"seq", "1", "seq", "2", "fileNm", "a.txt", "fileNm", "b.txt", "fileExt", "txt", "fileExt", "txt", "fileSize", "1", "fileSize", "2");
		// insertBbsList2 is not read for a number here. The post is the only one on this board, so
		// its bbsSeq is taken from the listing.
		String s = "" + call("searchBbsList", "siteCd", SITE, "bbsCd", "bbsFile").getAsJsonArray("LIST").get(0).getAsJsonObject().get("bbsSeq").getAsInt();

		// Replacing file seq 1 with c.txt deletes the old a.txt from disk.
		call("updateBbsList2", "siteCd", SITE, "bbsCd", "bbsFile", "bbsSeq", s, "filePath", path,
				"seq", "1", "fileNm", "c.txt", "fileExt", "txt", "fileSize", "3");
		assertTrue(!old.exists());

		//첨부파일 추가 : 파일 업로드 (multipart)
		String name = "bbs-up-" + System.nanoTime() + ".txt";
		// The nanoTime suffix keeps the upload name distinct between runs, so the existence check
		// cannot see a leftover file. The upload names seq 1, yet it is listed third. Its fileSize
		// of 11 is the length of "hello board".
		assertEquals("true", b.upload(WB + "insertFile", "attachFile", name, "hello board",
				"siteCd", SITE, "bbsCd", "bbsFile", "bbsSeq", s, "seq", "1").getAsJsonObject().get("FLAG").getAsString());

		JsonArray files = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsFile", "bbsSeq", s).getAsJsonObject("VIEW").getAsJsonArray("fileVt");
		assertEquals(3, files.size());
		assertEquals("c.txt", files.get(0).getAsJsonObject().get("fileNm").getAsString());
		JsonObject up = files.get(2).getAsJsonObject();
		assertEquals(name, up.get("fileNm").getAsString());
		assertEquals("11", up.get("fileSize").getAsString());
		File uploaded = new File(up.get("filePath").getAsString() + name);
		assertTrue(uploaded.exists());

		// deleteFile removes both the row and the file on disk, leaving two files.
		call("deleteFile", "siteCd", SITE, "bbsCd", "bbsFile", "bbsSeq", s, "seq", up.get("seq").getAsString());
		assertTrue(!uploaded.exists());
		files = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsFile", "bbsSeq", s).getAsJsonObject("VIEW").getAsJsonArray("fileVt");
		assertEquals(2, files.size());
		dir.delete();
	}

	@Test
	public void webEditorBodyKeepsItsImagesAsFiles() throws Exception {
		board("bbsWec", "NYNN");
		String name = "wec" + System.nanoTime() + ".gif";
		String mime = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"wecB\"\r\n\r\n"
				+ "--wecB\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n<p>사진 <img src=\"cid:img1\"></p>\r\n"
				+ "--wecB\r\nContent-Type: image/gif; name=\"" + name + "\"\r\nContent-ID: <img1>\r\nContent-Transfer-Encoding: base64\r\n\r\n"
				+ "R0lGODlhAQABAAAAACw=\r\n--wecB--\r\n";
		// The contents are a MIME multipart/related body whose HTML part points at its image part
		// through cid:img1. With wec_flag Y, the stored contents instead reference /upload/ plus
		// the image part's name, and that part becomes the post's first file, saved under
		// filePath.
		String s = "" + call("insertBbsList", "siteCd", SITE, "bbsCd", "bbsWec", "title", "에디터 글", "wec_flag", "Y", "contents", mime).get("BBSSEQ").getAsInt();

		JsonObject view = call("selectBbsBasicList", "siteCd", SITE, "bbsCd", "bbsWec", "bbsSeq", s).getAsJsonObject("VIEW");
		assertTrue(view.get("contents").getAsString(), view.get("contents").getAsString().contains("<img src=\"/upload/" + name + "\">"));
		JsonObject file = view.getAsJsonArray("fileVt").get(0).getAsJsonObject();
		assertEquals(name, file.get("fileNm").getAsString());
		assertTrue(new File(file.get("filePath").getAsString() + name).exists());
	}
}
