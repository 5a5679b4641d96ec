/*
 * Tests the new product trial service. Admins create request events for a site, customers ask to
 * take part, and after-use post events collect customer posts, photos and best picks per product.
 * Each test works on its own site code and builds data through helpers: event registers a request
 * event and returns its expSeq, products registers two products, the post event helper adds a
 * finished post event on the same expSeq, and the next helper posts one plain entry. Dates come
 * from today through day, so states such as running, finished or not started depend on offsets,
 * not on fixed days.
 */
package com.evbedex.newproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.evbedex.product.UFOProductMgmtWBTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NewProductPostScriptWBTest
{
	private static final String WB = "/newproduct/NewProductPostScriptWB/";

	/**
	 * All calls and uploads of one test go through this browser.
	 */
	private final Browser b = new Browser();

	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	/**
	 * Today plus the offset, as yyyyMMdd: day(-1) is yesterday and day(5) is five days ahead.
	 */
	private static String day(int plus) {
		return LocalDate.now().plusDays(plus).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	//체험단 신청 이벤트 등록 : 사이트의 새 이벤트 번호
	private String event(String site, String title, String stDate, String... more) throws Exception {
		// Every event ends in five days and names winners in seven. contents is the title plus 안내,
		// which the event view returns below.
		String[] base = {"siteCd", site, "title", title, "stDate", stDate, "enDate", day(5), "winDate", day(7),
				"dispfl", "Y", "contents", title + " 안내", "regId", "admin"};
		String[] fields = new String[base.length + more.length];
		System.arraycopy(base, 0, fields, 0, base.length);
		System.arraycopy(more, 0, fields, base.length, more.length);
		assertEquals("true", call("insertAdminNewProductEventEntry", fields).get("FLAG").getAsString());
		// The new expSeq is read from the first row of the event list, so the newest event must be
		// listed first.
		return call("searchNewProductEvtList", "siteCd", site).getAsJsonArray("EVTLIST").get(0).getAsJsonObject().get("expSeq").getAsString();
	}

	//신상 크림, 신상 토너 제품을 등록하고 그 코드를 돌려준다
	private String[] products() throws Exception {
		// Index 0 is the cream and index 1 the toner, each with its own small image name.
		return new String[] {UFOProductMgmtWBTest.newProduct(b, "신상 크림", "sPrdtImg", "c.jpg"),
				UFOProductMgmtWBTest.newProduct(b, "신상 토너", "sPrdtImg", "t.jpg")};
	}

	@Test
	public void requestEventsAddListChangeDelete() throws Exception {
		String[] p = products();
		// e1 started yesterday and holds both products; e2 starts in three days and holds none.
		String e1 = event("NPA", "크림 체험단", day(-1), "prdtList", p[0], "prdtList", p[1]);
		String e2 = event("NPA", "토너 체험단", day(3));
		// Event numbers follow each other within a site: e2 is e1 plus one.
		assertEquals(Integer.parseInt(e1) + 1, Integer.parseInt(e2));

		// pageSize limits LIST to one row while TOTCNT still counts both events.
		JsonObject res = call("searchNewPrdtPostScriptList", "siteCd", "NPA", "pageSize", "1");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals(1, res.getAsJsonArray("LIST").size());
		// State P keeps only the event that has already started, e1.
		res = call("searchNewPrdtPostScriptList", "siteCd", "NPA", "state", "P");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals(e1, res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("expSeq").getAsString());

		JsonObject view = call("selectNewProductReqEvent", "siteCd", "NPA", "expSeq", e1).getAsJsonObject("EVIEW");
		assertEquals("크림 체험단 안내", view.get("contents").getAsString());
		assertEquals("P", view.get("state").getAsString());
		res = call("selectAdminNewProductEventEntry", "siteCd", "NPA", "expSeq", e1);
		assertEquals(2, res.getAsJsonArray("PRDLIST").size());
		assertEquals("신상 크림", res.getAsJsonArray("PRDLIST").get(0).getAsJsonObject().get("prdtNm").getAsString());

		// The update sends only p[1] in prdtList, so the product list shrinks from two to the
		// toner alone.
		call("updateAdminNewProductEventEntry", "siteCd", "NPA", "expSeq", e1, "title", "크림 체험단 2차", "stDate", day(-1),
				"enDate", day(5), "winDate", day(7), "dispfl", "Y", "contents", "바뀐 안내", "prdtList", p[1]);
		res = call("selectAdminNewProductEventEntry", "siteCd", "NPA", "expSeq", e1);
		assertEquals("크림 체험단 2차", res.getAsJsonObject("VIEW").get("title").getAsString());
		assertEquals("바뀐 안내", res.getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals(1, res.getAsJsonArray("PRDLIST").size());
		assertEquals(p[1], res.getAsJsonArray("PRDLIST").get(0).getAsJsonObject().get("prdtCd").getAsString());

		// The running event and the future one report different RSTSTATE values: 1 and 0.
		assertEquals("1", call("getNewPrdtState", "siteCd", "NPA", "expSeq", e1).get("RSTSTATE").getAsString());
		assertEquals("0", call("getNewPrdtState", "siteCd", "NPA", "expSeq", e2).get("RSTSTATE").getAsString());

		// Deleting takes only expSeq. A second delete of the same number finds nothing and gives
		// false.
		assertEquals("true", call("deleteAdminNewProductEventEntry", "expSeq", e2).get("FLAG").getAsString());
		JsonArray list = call("searchNewProductEvtList", "siteCd", "NPA").getAsJsonArray("EVTLIST");
		assertEquals(1, list.size());
		assertEquals("false", call("deleteAdminNewProductEventEntry", "expSeq", e2).get("FLAG").getAsString());
	}

	@Test
	public void customerRequestsAddListWinDelete() throws Exception {
		String e = event("NPC", "신청 이벤트", day(-1));
		// The request field is spelled cstmid here, while replies use cstmId.
		call("insertNewPrdtCstmtReqEntry", "expSeq", e, "cstmid", "npuser1", "contents", "써보고 싶어요", "notes1", "홍길동");
		call("insertNewPrdtCstmtReqEntry", "expSeq", e, "cstmid", "npuser2", "contents", "저도요", "notes1", "김철수");
		// A second request by the same customer on the same event must fail with 500, so it goes
		// through b.call, not call.
		b.call(WB + "insertNewPrdtCstmtReqEntry", "expSeq", e, "cstmid", "npuser1", "contents", "또");
		assertEquals(500, b.status);

		// Page 2 of size 1 holds the second of the two requests.
		JsonObject res = call("searchNewProductCstmList", "expSeq", e, "pageSize", "1", "curPage", "2");
		assertEquals(2, res.get("TOTCNT").getAsInt());
		assertEquals(1, res.getAsJsonArray("LIST").size());

		call("updateNewPrdtCstmtReqEntry", "expSeq", e, "cstmid", "npuser1", "contents", "정말 써보고 싶어요");
		// winfl Y marks npuser1 a winner, and the winfl filter then lists only that customer.
		call("updateAdminNewProductCstmInfo", "expSeq", e, "cstmid", "npuser1", "winfl", "Y", "modId", "admin");
		JsonObject view = call("selectNewProductCstmInfo", "expSeq", e, "cstmid", "npuser1").getAsJsonObject("VIEW");
		assertEquals("정말 써보고 싶어요", view.get("contents").getAsString());
		assertEquals("Y", view.get("winFl").getAsString());
		res = call("searchNewProductCstmList", "expSeq", e, "winfl", "Y");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals("npuser1", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("cstmId").getAsString());

		// Deleting one request leaves one and deleting all leaves zero. Deleting all again gives
		// false because no row is left.
		assertEquals("true", call("deleteAdminNewProductCstmInfo", "expSeq", e, "cstmid", "npuser1").get("FLAG").getAsString());
		assertEquals(1, call("searchNewProductCstmList", "expSeq", e).get("TOTCNT").getAsInt());
		assertEquals("true", call("deleteAdminNewProductCstmALLInfo", "expSeq", e).get("FLAG").getAsString());
		assertEquals(0, call("searchNewProductCstmList", "expSeq", e).get("TOTCNT").getAsInt());
		assertEquals("false", call("deleteAdminNewProductCstmALLInfo", "expSeq", e).get("FLAG").getAsString());
	}

	/**
	 * Set by the post event helper and read afterwards by the tests, so that helper must run
	 * before prdt is used.
	 */
	private String prdt;	//후기 이벤트의 제품 (신상 크림)

	//이용후기 이벤트 (체험단 이벤트와 같은 번호) : 지난 이벤트로 등록
	private String reviewEvent(String site) throws Exception {
		// The request event started twenty days ago with only the cream. The post event added on
		// the same expSeq ran from ten to two days ago, with winners named yesterday, so it is
		// already finished.
		prdt = products()[0];
		String e = event(site, "후기 체험단", day(-20), "prdtList", prdt);
		JsonObject evt = call("selectAdminNewPrdtPsEventEntry", "siteCd", site);
		// Before the post event is added, the new request event must be first in this admin list.
		assertEquals(e, evt.getAsJsonArray("EVTLIST").get(0).getAsJsonObject().get("expSeq").getAsString());
		assertEquals("true", call("insertAdminNewPrdtPsEventEntry", "expSeq", e, "siteCd", site, "title", "후기 이벤트",
				"stDate", day(-10), "enDate", day(-2), "winDate", day(-1), "dispfl", "Y", "contents", "후기 안내", "regId", "admin").get("FLAG").getAsString());
		return e;
	}

	private void review(String e, String cstmId, String title) throws Exception {
		// Posts an entry whose contents are the title plus 내용, with skin type 01, and requires
		// FLAG true.
		assertEquals("true", call("insertNewPrdtPSInfo", "expSeq", e, "cstmId", cstmId, "title", title, "contents", title + " 내용",
				"skinTp", "01").get("FLAG").getAsString());
	}

	@Test
	public void reviewEventAndReviewsAddListChangeDelete() throws Exception {
		String e = reviewEvent("NPR");
		JsonObject view = call("selectNewProductPostScriptEvent", "siteCd", "NPR", "expSeq", e).getAsJsonObject("EVIEW");
		assertEquals("후기 안내", view.get("contents").getAsString());
		// The past dates set by the helper give state C here and RSTSTATE 5 below.
		assertEquals("C", view.get("state").getAsString());
		call("updateAdminNewPrdtPsEventEntry", "expSeq", e, "title", "후기 이벤트 2", "stDate", day(-10), "enDate", day(-2),
				"winDate", day(-1), "dispfl", "Y", "contents", "바뀐 후기 안내");
		assertEquals("후기 이벤트 2", call("searchNewProductPsEvtList", "siteCd", "NPR").getAsJsonArray("EVTLIST").get(0).getAsJsonObject().get("title").getAsString());
		view = call("selectNewPrdtEvtPrdt", "siteCd", "NPR", "expSeq", e).getAsJsonObject("VIEW");
		assertEquals("바뀐 후기 안내", view.get("contents").getAsString());
		// prdtCds puts a comma before each product code, so the single cream gives a leading
		// comma.
		assertEquals("," + prdt, view.get("prdtCds").getAsString());
		assertEquals("5", call("getNewPrdtState", "siteCd", "NPR", "expSeq", e).get("RSTSTATE").getAsString());

		review(e, "npr1", "첫 후기");
		review(e, "npr2", "둘째 후기");
		review(e, "npr3", "셋째 후기");
		// Posts are numbered 1 to 3 in posting order and listed newest first. With pageSize 2,
		// LIST holds two rows, starting with the third post.
		JsonObject res = call("searchNewPrdtPostScriptRegList", "expSeq", e, "pageSize", "2");
		assertEquals(3, res.get("TOTCNT").getAsInt());
		assertEquals("셋째 후기", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("title").getAsString());
		assertEquals(2, res.getAsJsonArray("LIST").size());
		res = call("searchNewPrdtPostScriptRegPageList", "expSeq", e, "cstmId", "npr1");
		assertEquals("첫 후기 내용", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("contents").getAsString());
		res = call("searchNewPrdtPSInfo", "siteCd", "NPR", "expSeq", e);
		assertEquals(1, res.getAsJsonArray("EVTLIST").size());
		assertEquals(3, res.getAsJsonArray("LIST").size());

		// The first view of post 2 sets readCnt to 1. PREV points to the newer post 3 and NEXT to
		// the older post 1.
		res = call("selectNewProductPSEntry", "expSeq", e, "seq", "2");
		assertEquals("둘째 후기 내용", res.getAsJsonObject("VIEW").get("contents").getAsString());
		assertEquals("1", res.getAsJsonObject("VIEW").get("readCnt").getAsString());
		assertEquals("," + prdt, res.getAsJsonObject("VIEW").get("prdtCds").getAsString());
		assertEquals("3", res.getAsJsonObject("PREV").get("seq").getAsString());
		assertEquals("1", res.getAsJsonObject("NEXT").get("seq").getAsString());

		call("updateNewPrdtPSInfo", "expSeq", e, "seq", "2", "title", "고친 후기", "contents", "고친 내용");
		// The view for editing does not count a read, so readCnt stays 1.
		view = call("selectNewProductPSEntryForUpdate", "expSeq", e, "seq", "2").getAsJsonObject("VIEW");
		assertEquals("고친 후기", view.get("title").getAsString());
		assertEquals("고친 내용", view.get("contents").getAsString());
		assertEquals("1", view.get("readCnt").getAsString());

		assertEquals("true", call("deleteNewPrdtPSInfo", "expSeq", e, "seq", "3").get("FLAG").getAsString());
		assertEquals(2, call("searchNewPrdtPostScriptRegList", "expSeq", e).get("TOTCNT").getAsInt());
		// A deleted post cannot be deleted again, so FLAG is false.
		assertEquals("false", call("deleteNewPrdtPSInfo", "expSeq", e, "seq", "3").get("FLAG").getAsString());

		assertEquals("true", call("deleteAdminNewPrdtPsEventEntry", "expSeq", e).get("FLAG").getAsString());
		// With the post event gone, the reply has no EVTLIST at all rather than an empty one.
		assertFalse(call("searchNewProductPsEvtList", "siteCd", "NPR").has("EVTLIST"));
	}

	@Test
	public void bestReviewsByProduct() throws Exception {
		String e = reviewEvent("NPB");
		//사진 후기 (fileList 로 올린 이미지), 베스트 이미지 (bestList 로 올린 이미지, 큰 이미지는 notes1)
		String photo = "npb-" + System.nanoTime() + ".jpg", bestImg = "npb-best-" + System.nanoTime() + ".jpg";
		// The photo is uploaded as a fileList file together with the form and becomes the image of
		// post 1.
		assertEquals("true", b.upload(WB + "insertNewPrdtPSInfo", "fileList", photo, "photo", "expSeq", e, "cstmId", "npb1",
				"title", "베스트 후기", "contents", "사진 후기", "skinTp", "01").getAsJsonObject().get("FLAG").getAsString());
		review(e, "npb2", "보통 후기");
		JsonArray photos = call("selectNewProductPSEntry", "expSeq", e, "seq", "1").getAsJsonArray("USRIMGLIST");
		assertEquals(photo, photos.get(0).getAsJsonObject().get("userImg").getAsString());
		//후기를 고치면 다시 담는 이미지마다 같은 순서의 비고(notes2)가 남는다
		call("updateNewPrdtPSInfo", "expSeq", e, "seq", "1", "title", "베스트 후기", "contents", "사진 후기",
				"fileList", photo, "notes2", "앞", "fileList", "npb-2.jpg", "notes2", "뒤");
		// Two images were sent with the edit, so the list now holds two. The loop matches each
		// image by name, so it does not depend on their order.
		photos = call("selectNewProductPSEntry", "expSeq", e, "seq", "1").getAsJsonArray("USRIMGLIST");
		assertEquals(2, photos.size());
		for (JsonElement p : photos) {
			assertEquals(photo.equals(p.getAsJsonObject().get("userImg").getAsString()) ? "앞" : "뒤", p.getAsJsonObject().get("notes2").getAsString());
		}
		// The best image goes under bestList, and notes1 names the large image, which the product
		// best search returns as bestViewImg.
		assertEquals("true", b.upload(WB + "updateAdminNewPrdtPSInfo", "bestList", bestImg, "best", "expSeq", e, "seq", "1",
				"title", "베스트 후기", "bestFl", "Y", "notes1", "best_l.jpg").getAsJsonObject().get("FLAG").getAsString());
		// Post 2 stays out of the best list. The second call shows that bestFl alone is accepted.
		call("updateAdminNewPrdtPsBestEntry", "expSeq", e, "seq", "2", "title", "보통 후기", "bestFl", "N");
		assertEquals("true", call("updateAdminNewPrdtPsBestEntry", "expSeq", e, "seq", "2", "bestFl", "N").get("FLAG").getAsString());

		JsonObject res = call("selectAdminNewPrdtPsBestEntry", "expSeq", e, "seq", "1");
		assertEquals("Y", res.getAsJsonObject("VIEW").get("bestFl").getAsString());
		assertEquals(bestImg, res.getAsJsonArray("BSTIMGLIST").get(0).getAsJsonObject().get("value").getAsString());

		// Only post 1 is a best pick, so each best search on the cream counts one, by npb1.
		res = call("searchPrdtInReview1", "siteCd", "NPB", "dispfl", "Y");
		assertEquals(prdt, res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtCd").getAsString());
		res = call("searchBestPSInReview1", "siteCd", "NPB", "prdtCd", prdt, "dispfl", "Y");
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals("npb1", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("cstmId").getAsString());
		res = call("searchBestPSInProduct1", "siteCd", "NPB", "prdtCd", prdt);
		assertEquals(1, res.get("TOTCNT").getAsInt());
		assertEquals("best_l.jpg", res.getAsJsonArray("LIST").get(0).getAsJsonObject().get("bestViewImg").getAsString());
		// subSeq 1 picks the first image of best post 1.
		JsonObject best = call("selectBestPSInProduct1", "siteCd", "NPB", "expSeq", e, "seq", "1", "subSeq", "1").getAsJsonObject("VIEW");
		assertEquals("npb1", best.get("cstmid").getAsString());

		// Removing the best entry empties the product's best list and drops VIEW from the single
		// select.
		assertEquals("true", call("deleteAdminNewPrdtPsBestEntry", "expSeq", e, "seq", "1").get("FLAG").getAsString());
		assertEquals(0, call("searchBestPSInProduct1", "siteCd", "NPB", "prdtCd", prdt).get("TOTCNT").getAsInt());
		assertFalse(call("selectBestPSInProduct1", "siteCd", "NPB", "expSeq", e, "seq", "1", "subSeq", "1").has("VIEW"));
	}
}
