/*
 * Covers product reviews through UFOPostScriptMgmtWB: adding, listing, changing and deleting them,
 * plus their comments, recommendations and attachment records, and the previous and next
 * neighbours of a review. Each test creates its own site code and product. Reviews, comments and
 * files are then addressed by the small sequence numbers they get in insertion order (1, 2, 3).
 */
package com.evbedex.product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonObject;

public class UFOPostScriptMgmtWBTest
{
	static final String P = "/product/UFOPostScriptMgmtWB/";

	/**
	 * Reads the FLAG member of a response as a string, where success is "true".
	 */
	static String flag(JsonObject res) {
		return res.get("FLAG").getAsString();
	}

	@Test
	public void reviewsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// The site code takes the clock modulo 100000, so this run's reviews are numbered from 1
		// on their own; seq 1 and 2 below are the first and second review.
		String site = "PRDT" + (System.nanoTime() % 100000);
		String prdtCd = UFOProductServiceWBTest.newProduct(b, "reviewed");
		b.call(P + "insertPostScriptInfo", "siteCd", site, "prdtCd", prdtCd, "title", "촉촉해요", "contents", "긴 후기 내용", "cstmId", "prdtu1", "cstmNm", "김", "prdAvgScore", "4.5", "dispFl", "Y");
		b.call(P + "insertPostScriptInfo", "siteCd", site, "prdtCd", prdtCd, "title", "별로예요", "contents", "두번째 후기", "cstmId", "prdtu2", "cstmNm", "이", "prdAvgScore", "2", "dispFl", "Y");
		JsonObject list = b.call(P + "searchPostScriptList", "siteCd", site).getAsJsonObject();
		assertEquals(2, list.get("TOTCNT").getAsInt());
		// The list is newest first, so the second review heads it.
		assertEquals("별로예요", list.getAsJsonArray("LIST").get(0).getAsJsonObject().get("title").getAsString());

		assertEquals("true", flag(b.call(P + "updatePostScriptInfo", "siteCd", site, "seq", "1", "contents", "고친 후기 내용", "prdAvgScore", "5").getAsJsonObject()));
		assertEquals("true", flag(b.call(P + "deletePostScriptInfo", "siteCd", site, "seq", "2").getAsJsonObject()));

		JsonObject res = b.call(P + "selectPostScriptInfo", "siteCd", site, "seq", "1").getAsJsonObject();
		JsonObject view = res.getAsJsonObject("VIEW");
		assertEquals("고친 후기 내용", view.get("contents").getAsString());
		assertEquals(5.0, view.get("prdAvgScore").getAsDouble(), 0);
		// Selecting the review counts as a read, so the first select already shows readCnt 1.
		assertEquals(1, view.get("readCnt").getAsInt());
		// The view also carries the product name joined from prdtCd.
		assertEquals("reviewed", view.get("prdtNm").getAsString());
		assertEquals(1, b.call(P + "searchPostScriptList", "siteCd", site).getAsJsonObject().get("TOTCNT").getAsInt());
	}

	@Test
	public void commentsRecommendationsAndFilesBelongToTheReview() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "PRDT" + (System.nanoTime() % 100000);
		String prdtCd = UFOProductServiceWBTest.newProduct(b, "commented");
		b.call(P + "insertPostScriptInfo", "siteCd", site, "prdtCd", prdtCd, "title", "좋아요", "contents", "후기", "cstmId", "prdtu1", "dispFl", "Y");
		b.call(P + "insertPostScriptComt", "siteCd", site, "seq", "1", "contents", "첫 댓글", "regNm", "박");
		b.call(P + "insertPostScriptComt", "siteCd", site, "seq", "1", "contents", "둘째 댓글", "regNm", "최");
		// Deleting comment 1 leaves comment 2, which is read back by its replySeq.
		assertEquals("true", flag(b.call(P + "deletePostScriptComt", "siteCd", site, "seq", "1", "replySeq", "1").getAsJsonObject()));
		assertEquals("둘째 댓글", b.call(P + "selectPostScriptDTList", "siteCd", site, "seq", "1", "replySeq", "2").getAsJsonObject().getAsJsonObject("VIEW").get("contents").getAsString());

		assertEquals("true", flag(b.call(P + "recomPostScript", "siteCd", site, "seq", "1", "recmId", "prdtu9").getAsJsonObject()));
		// A second recommendation naming the same user, sent here as cstmId, must report false.
		assertEquals("false", flag(b.call(P + "recomPostScript", "siteCd", site, "seq", "1", "cstmId", "prdtu9").getAsJsonObject()));

		b.call(P + "insertAttachFile", "siteCd", site, "seq", "1", "fileExt", "jpg", "fileSize", "10", "filePath", "/nowhere/", "fileNm", "a.jpg");
		b.call(P + "insertAttachFile", "siteCd", site, "seq", "1", "fileExt", "png", "fileSize", "20", "filePath", "/nowhere/", "fileNm", "b.png");
		assertEquals("true", flag(b.call(P + "deleteAttachFile", "siteCd", site, "seq", "1", "subSeq", "1").getAsJsonObject()));

		JsonObject view = b.call(P + "selectPostScriptBasicInfo", "siteCd", site, "seq", "1").getAsJsonObject().getAsJsonObject("VIEW");
		// The basic view gathers the recommendation count and the remaining comments and files;
		// removing file 1 left only b.png.
		assertEquals(1, view.get("recomCnt").getAsInt());
		assertEquals(1, view.getAsJsonArray("comtVt").size());
		assertEquals("b.png", view.getAsJsonArray("attachVt").get(0).getAsJsonObject().get("fileNm").getAsString());
	}

	@Test
	public void previousAndNextReviewsAreTheNeighbours() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String site = "PRDT" + (System.nanoTime() % 100000);
		String prdtCd = UFOProductServiceWBTest.newProduct(b, "neighboured");
		for (String title : new String[] { "하나", "둘", "셋" }) {
			b.call(P + "insertPostScriptInfo", "siteCd", site, "prdtCd", prdtCd, "title", title, "contents", title, "dispFl", "Y");
		}
		// With reviews 1, 2 and 3 in newest-first order, PREV of review 2 is review 3 and NEXT is
		// review 1.
		JsonObject res = b.call(P + "selectPostScriptPrevNext", "siteCd", site, "seq", "2").getAsJsonObject();
		assertEquals("셋", res.getAsJsonObject("PREV").get("title").getAsString());
		assertEquals("하나", res.getAsJsonObject("NEXT").get("title").getAsString());
	}
}
