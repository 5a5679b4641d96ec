/*
 * Exercises the FAQ web endpoints over HTTP through one Browser and checks the JSON replies. Each
 * test sets the admin cookie and creates FAQs with addFaq, which posts the FAQ and then finds its
 * seq by listing the category. The tests then list, filter, relink, rank and delete those FAQs.
 * Most assertions compare the comma-joined titles that titles builds from a LIST array, so they
 * check both which rows come back and in what order.
 */
package com.evbedex.counsel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UFOFaqMgmtWBTest
{
	private static final String WB = "/counsel/UFOFaqMgmtWB/";

	private final Browser b = new Browser();

	/**
	 * Posts the name/value pairs to the endpoint under WB and fails unless the status is 200, with
	 * the raw reply as the failure message. The reply must be a JSON object, or getAsJsonObject
	 * throws.
	 */
	private JsonObject call(String method, String... fields) throws Exception {
		JsonElement res = b.call(WB + method, fields);
		assertEquals(res.toString(), 200, b.status);
		return res.getAsJsonObject();
	}

	/**
	 * Joins each LIST row's title with commas in reply order. A missing or non-array LIST gives
	 * "", which is how an empty result is asserted.
	 */
	private static String titles(JsonElement list) {
		StringBuilder sb = new StringBuilder();
		if (list != null && list.isJsonArray())
			for (JsonElement e : list.getAsJsonArray()) sb.append(sb.length() > 0 ? "," : "").append(e.getAsJsonObject().get("title").getAsString());
		return sb.toString();
	}

	//FAQ 등록 : sites 의 사이트마다 새로(I) 사용(true)
	private long addFaq(String cd, String title, String... sites) throws Exception {
		// The 12 base slots hold six name/value pairs, and each site adds three pairs (siteCd,
		// useFl, status), which is six slots. For example, two sites need 12 + 2 * 6 = 24 slots.
		String[] fields = new String[12 + sites.length * 6];
		String[] base = {"cd", cd, "title", title, "question", title + " 질문", "answer", title + " 답변", "dispFl", "Y", "bestRnk", "0"};
		System.arraycopy(base, 0, fields, 0, 12);
		for (int i = 0; i < sites.length; i++) {
			String[] site = {"siteCd", sites[i], "useFl", "true", "status", "I"};
			System.arraycopy(site, 0, fields, 12 + i * 6, 6);
		}
		assertEquals("true", call("insertFaqInfo", fields).get("FLAG").getAsString());
		// The insert reply carries no seq, so the new FAQ is found by listing its category and
		// matching the title. Titles must therefore be unique within a cd, and the FAQ must fall
		// in the first 100 rows.
		for (JsonElement e : call("searchFaqInfoList", "cd", cd, "pageSize", "100").getAsJsonArray("LIST"))
			if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject().get("seq").getAsLong();
		throw new AssertionError("FAQ not listed: " + title);
	}

	@Test
	public void faqAddListChangeDeleteWithItsSites() throws Exception {
		// The cookie goes with every later call from this Browser.
		b.cookie("UFOID", "admin");
		long a = addFaq("CSL_F1", "배송 문의", "CSL_S1");
		long c = addFaq("CSL_F1", "반품 문의", "CSL_S1", "CSL_S2");

		// With no pageSize, TOTCNT counts the whole category and LIST comes back in the order the
		// FAQs were added.
		JsonObject all = call("searchFaqInfoList", "cd", "CSL_F1");
		assertEquals(2, all.get("TOTCNT").getAsInt());
		assertEquals("배송 문의,반품 문의", titles(all.get("LIST")));
		// A site list only shows FAQs linked to that site: c is on CSL_S2 and a is not. In the
		// next line the keyword search leaves only the FAQ whose texts contain "배송".
		assertEquals("반품 문의", titles(call("searchFaqList", "siteCd", "CSL_S2", "groupCd", "G").get("LIST")));
		assertEquals("배송 문의", titles(call("searchFaqList", "siteCd", "CSL_S1", "keygubn", "TT", "keyword", "배송").get("LIST")));

		//a 를 CSL_S1 에서 빼고 CSL_S2 에 넣으며 제목을 바꾼다
		assertEquals("true", call("updateFaqInfo", "cd", "CSL_F1", "seq", "" + a, "title", "배송 기간",
				"siteCd", "CSL_S1", "useFl", "false", "status", "U",
				"siteCd", "CSL_S2", "useFl", "true", "status", "I").get("FLAG").getAsString());
		// The update sent no answer, and the stored answer stays the one addFaq built from the old
		// title.
		JsonObject view = call("selectFaqInfo", "cd", "CSL_F1", "seq", "" + a).getAsJsonObject("VIEW");
		assertEquals("배송 기간", view.get("title").getAsString());
		assertEquals("배송 문의 답변", view.get("answer").getAsString());

		// A repeated delete of the same seq reports "false", so FLAG tells whether a row was
		// removed.
		assertEquals("true", call("deleteFaqInfo", "cd", "CSL_F1", "seq", "" + c).get("FLAG").getAsString());
		assertEquals("false", call("deleteFaqInfo", "cd", "CSL_F1", "seq", "" + c).get("FLAG").getAsString());
		assertEquals("배송 기간", titles(call("searchFaqInfoList", "cd", "CSL_F1").get("LIST")));
		// a now shows only on CSL_S2, because the update switched it off on CSL_S1 and linked it
		// to CSL_S2. CSL_S1 is empty because c was deleted.
		assertEquals("배송 기간", titles(call("searchFaqList", "siteCd", "CSL_S2").get("LIST")));
		assertEquals("", titles(call("searchFaqList", "siteCd", "CSL_S1").get("LIST")));
	}

	@Test
	public void siteOrderCenterListPagingAndBest() throws Exception {
		b.cookie("UFOID", "admin");
		// Registers CSL_S3 with a name so that selectFaqSiteInfo can later return siteNm. The
		// reply is not checked.
		b.call("/base/UFOSiteInfoWB/insertSite", "siteCd", "CSL_S3", "siteNm", "상담 사이트", "familyFl", "Y", "useFl", "Y", "siteTp", "BRD", "orderBy", "1");
		long a = addFaq("CSL_F2", "회원 가입", "CSL_S3");
		long c = addFaq("CSL_F2", "회원 탈퇴", "CSL_S3");
		long d = addFaq("CSL_F2", "비밀번호", "CSL_S3");

		//사이트 FAQ 순서 : d, a 순으로 쓰고 c 는 뺀다
		assertEquals("true", call("updateFaqSiteInfo", "siteCd", "CSL_S3", "cd", "CSL_F2",
				"seq", "" + d, "useFl", "true", "seq", "" + a, "useFl", "true", "seq", "" + c, "useFl", "false").get("FLAG").getAsString());
		// The site list follows the row order sent to updateFaqSiteInfo, d before a, and leaves
		// out c, whose useFl was sent as false.
		assertEquals("비밀번호,회원 가입", titles(call("searchFaqList", "siteCd", "CSL_S3", "cd", "CSL_F2").get("LIST")));

		// TOTCNT is the full count, 2, while page 2 of size 1 holds one row. c is not counted once
		// it is switched off on its only site.
		JsonObject page = call("searchFaqCenterList", "cd", "CSL_F2", "pageSize", "1", "curPage", "2");
		assertEquals(2, page.get("TOTCNT").getAsInt());
		assertEquals(1, page.getAsJsonArray("LIST").size());
		assertEquals(2, call("searchFaqCenterList", "siteCd", "CSL_S3", "cd", "CSL_F2").get("TOTCNT").getAsInt());
		//다른 분류의 같은 번호 FAQ 는 이 사이트에 없으므로 나오지 않는다
		assertEquals(a, addFaq("CSL_F3", "주문 취소", "CSL_S4"));
		assertEquals(2, call("searchFaqCenterList", "siteCd", "CSL_S3").get("TOTCNT").getAsInt());

		JsonArray sites = call("selectFaqSiteInfo", "cd", "CSL_F2", "seq", "" + a, "siteCd", "CSL_S3").getAsJsonArray("LIST");
		assertEquals(1, sites.size());
		assertEquals("U", sites.get(0).getAsJsonObject().get("status").getAsString());
		assertEquals("상담 사이트", sites.get(0).getAsJsonObject().get("siteNm").getAsString());
		sites = call("selectFaqSiteInfo", "cd", "CSL_F2", "seq", "" + c, "siteCd", "CSL_S3").getAsJsonArray("LIST");
		assertEquals("I", sites.get(0).getAsJsonObject().get("status").getAsString());

		// bestRnk is sent and read back as a string, and faqBestRnk returns the FAQ that holds the
		// given rank.
		assertEquals("true", call("updateFaqBest", "cd", "CSL_F2", "seq", "" + d, "bestRnk", "7").get("FLAG").getAsString());
		assertEquals("7", call("selectFaqInfo", "cd", "CSL_F2", "seq", "" + d).getAsJsonObject("VIEW").get("bestRnk").getAsString());
		assertEquals(d, call("faqBestRnk", "rnk", "7").getAsJsonObject("VIEW").get("seq").getAsLong());

		//전체 목록 요청 (isPage=N) 의 BEST : 베스트 순위 순
		call("updateFaqBest", "cd", "CSL_F2", "seq", "" + a, "bestRnk", "1");
		// With isPage N and BEST Y, the list holds the ranked FAQs ordered by rank: a at 1 before
		// d at 7. FAQs left at rank 0 by addFaq do not appear.
		assertEquals("회원 가입,비밀번호", titles(call("searchFaqList", "BEST", "Y", "isPage", "N").get("LIST")));
	}
}
