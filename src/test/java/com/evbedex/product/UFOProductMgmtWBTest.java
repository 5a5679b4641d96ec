/*
 * Tests brands and products through UFOProductMgmtWB: brand codes, product codes and their lists,
 * keyword search, product additions, tab contents, mobile brand lists and brand trees. newBrand,
 * root and newProduct are also shared helpers for the other product tests. On its first call, root
 * creates one top brand and its first sub-brand, skin, and keeps both in static fields, and
 * newProduct files products under skin. Most brand names carry the nanosecond clock because
 * newBrand finds the code again by name and insists on exactly one match.
 */
package com.evbedex.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOProductMgmtWBTest
{
	static final String W = "/product/UFOProductMgmtWB/";

	//새 브랜드를 등록하고 그 코드를 (브랜드명으로 찾아) 돌려준다
	static String newBrand(Browser b, String uppBrandCd, String brandNm, String level) throws Exception {
		// The test fails unless the insert reports true and exactly one brand carries brandNm, so
		// a reused name stops the test here rather than returning another brand's code.
		JsonObject res = b.call(W + "insertBrandInfo", "uppBrandCd", uppBrandCd, "brandNm", brandNm, "brandLevel", level, "useFl", "Y").getAsJsonObject();
		assertEquals("true", res.get("FLAG").getAsString());
		JsonArray list = b.call(W + "searchBrandList", "brandNm", brandNm).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		return list.get(0).getAsJsonObject().get("brandCd").getAsString();
	}

	//테스트 브랜드 트리 : 최상위 브랜드와 그 첫 하위 브랜드(스킨케어 : 제품코드 둘째 자리 1)
	private static String root, skin;

	/**
	 * synchronized makes the lazy set-up run once even if tests call it concurrently. skin is set
	 * only here, so newProduct must call root first.
	 */
	static synchronized String root(Browser b) throws Exception {
		if (root == null) {
			root = newBrand(b, "", "prdt-test-root", "0");
			skin = newBrand(b, root, "prdt-test-skin", "1");
		}
		return root;
	}

	//스킨케어 브랜드에 제품을 등록하고 그 코드를 돌려준다 (more : siteCd, sPrdtImg 같은 제품 필드)
	public static String newProduct(Browser b, String prdtNm, String... more) throws Exception {
		root(b);
		// Base fields come first and more is appended after them. The product goes into skin with
		// useFl and webDispFl Y, and the new code is read from PRDTCD.
		String[] base = {"brandCd", skin, "prdtNm", prdtNm, "useFl", "Y", "webDispFl", "Y"};
		String[] fields = new String[base.length + more.length];
		System.arraycopy(base, 0, fields, 0, base.length);
		System.arraycopy(more, 0, fields, base.length, more.length);
		return b.call(W + "insertNeoPrdtInfo", fields).getAsJsonObject().get("PRDTCD").getAsString();
	}

	/**
	 * Returns only the LIST of searchPrdtList, dropping any count.
	 */
	static JsonArray products(Browser b, String... fields) throws Exception {
		return b.call(W + "searchPrdtList", fields).getAsJsonObject().getAsJsonArray("LIST");
	}

	@Test
	public void subBrandsOfTheMappedSiteBrandBeginWithItsCodeAfterTopLevelBrands() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String n = "-" + System.nanoTime();
		//최상위 브랜드 10개 : 그 코드(11 …)는 브랜드 1 의 하위 브랜드 코드와 겹칠 수 있다
		for (int i = 1; i <= 10; i++) newBrand(b, "", "prdt-top" + i + n, "0");
		Set<String> codes = new HashSet<String>();
		String last = "";
		for (int i = 1; i <= 12; i++) {
			// All twelve sub-brands of brand 1 must get codes that start with 1 and differ from
			// each other. The assertion message is the code itself, so a failing one is shown.
			last = newBrand(b, "1", "prdt-sub" + i + n, "1");
			assertEquals(last, '1', last.charAt(0));
			codes.add(last);
		}
		assertEquals(12, codes.size());
		//과거 시스템에도 등록된 브랜드이므로 그 제품도 함께 등록된다
		assertEquals("true", b.call(W + "insertPrdtInfo", "brandCd", last, "prdtNm", "twelfth", "useFl", "Y").getAsJsonObject().get("FLAG").getAsString());
	}

	@Test
	public void brandsAndProductsAreAddedListedChangedAndDeleted() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// The local root shadows the static field while root(b) still calls the helper, so this
		// brand sits one level under the shared top brand.
		String root = newBrand(b, root(b), "prdt-brand-" + System.nanoTime(), "1");
		String brand = newBrand(b, root, "prdt-sub-" + System.nanoTime(), "2");
		// The first sub-brand's code is its parent's code followed by 1.
		assertEquals(root + "1", brand);
		JsonObject view = b.call(W + "selectBrandInfo", "brandCd", brand).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(root, view.get("uppBrandCd").getAsString());

		b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", "자음생크림", "selPrc", "150000", "mgtPrdtCd", "PRDT-M-" + brand, "useFl", "Y", "webDispFl", "Y");
		b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", "윤조에센스", "selPrc", "85000", "useFl", "Y", "webDispFl", "Y");
		// Searching by the parent brand also lists products of its sub-brand, in insertion order.
		// Product codes are the brand code plus 001, 002 and so on.
		JsonArray list = products(b, "brandCd", root);
		assertEquals(2, list.size());
		String cream = list.get(0).getAsJsonObject().get("prdtCd").getAsString();
		String essence = list.get(1).getAsJsonObject().get("prdtCd").getAsString();
		assertEquals(brand + "001", cream);
		assertEquals(brand + "002", essence);

		assertEquals("true", b.call(W + "updatePrdtInfo", "prdtCd", cream, "brandCd", brand, "prdtNm", "자음생크림 리치").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(W + "deletePrdtInfo", "prdtCd", essence).getAsJsonObject().get("FLAG").getAsString());

		// Lookup by mgtPrdtCd returns the product under VIEW and its brand under BRAND. The rename
		// is visible, and the price comes back as a number.
		JsonObject res = b.call(W + "selectPrdtInfoByMgtCd", "mgtPrdtCd", "PRDT-M-" + brand).getAsJsonObject();
		assertEquals("자음생크림 리치", res.getAsJsonObject("VIEW").get("prdtNm").getAsString());
		assertEquals(150000, res.getAsJsonObject("VIEW").get("selPrc").getAsLong());
		assertEquals(brand, res.getAsJsonObject("BRAND").get("brandCd").getAsString());
		assertEquals(1, products(b, "brandCd", root).size());
		// updatePrdtDescSmry answers with a bare number, 1 here for the one product changed.
		assertEquals(1, b.call(W + "updatePrdtDescSmry", "prdtCd", cream, "prdtDescSmry", "요약").getAsInt());
		assertEquals("요약", b.call(W + "selectPrdtInfo", "prdtCd", cream).getAsJsonObject().getAsJsonObject("VIEW").get("prdtDescSmry").getAsString());
	}

	@Test
	public void productListsPageAndSearchByKeywords() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String brand = newBrand(b, root(b), "prdt-brand-" + System.nanoTime(), "1");
		for (String nm : new String[] { "Alpha", "Beta", "Gamma" }) {
			b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", nm, "useFl", "Y", "webDispFl", "Y");
		}
		// Three products at two per page leave only the third, Gamma, on page 2.
		JsonObject page = b.call(W + "searchPrdtList", "brandCd", brand, "pageSize", "2", "curPage", "2").getAsJsonObject();
		assertEquals(3, page.get("TOTCNT").getAsInt());
		assertEquals(1, page.getAsJsonArray("LIST").size());
		assertEquals("Gamma", page.getAsJsonArray("LIST").get(0).getAsJsonObject().get("prdtNm").getAsString());

		// Keys and values are sent as repeated keyCd/keyVal pairs. brandCd limits the search to
		// the brand, and the comma-separated prdtNm terms match Alpha and Gamma despite their
		// case, while o'brien matches nothing, giving 2.
		JsonObject found = b.call(W + "searchPrdtListByKeyword", "keyCd", "brandCd", "keyVal", brand,
				"keyCd", "prdtNm", "keyVal", "alpha,GAMMA,o'brien", "_isPage", "Y").getAsJsonObject();
		assertEquals(2, found.get("TOTCNT").getAsInt());
		assertEquals(2, found.getAsJsonArray("LIST").size());
	}

	@Test
	public void productAdditionsAreReplacedPerItem() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String prdtCd = newProduct(b, "skin");
		// The second call replaces each item it names: SKTP now holds only normal, and the
		// whitening flag N arrives as notes1.
		b.call(W + "insertProductAdd", "prdtCd", prdtCd, "SKTP", "dry", "SKTP", "oily", "FUNC", "whitening", "FUNCFL", "Y");
		b.call(W + "insertProductAdd", "prdtCd", prdtCd, "SKTP", "normal", "FUNC", "whitening", "FUNCFL", "N");
		JsonObject res = b.call(W + "searchProductAdd", "prdtCd", prdtCd).getAsJsonObject();
		assertEquals(1, res.getAsJsonArray("SKTP_LIST").size());
		assertEquals("normal", res.getAsJsonArray("SKTP_LIST").get(0).getAsJsonObject().get("value").getAsString());
		assertEquals("N", res.getAsJsonArray("FUNC_LIST").get(0).getAsJsonObject().get("notes1").getAsString());
	}

	@Test
	public void productTabContentsKeepTheirOrderUnique() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String brand = newBrand(b, root(b), "prdt-brand-" + System.nanoTime(), "1");
		b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", "tabbed", "useFl", "Y");
		// The code is taken as the brand code plus 001, the pattern checked in the product test
		// above.
		String prdtCd = brand + "001";
		String T = "/product/UFOBrandTabMgmtWB/";
		b.call(T + "insertBrandTabGroupInfo", "brandCd", brand, "siteCd", "PRDT", "cdTp", "B", "postScptDspFl", "Y");
		String seq = b.call(T + "selectBrandTabGroupInfo", "brandCd", brand).getAsJsonObject().getAsJsonObject("VIEW").get("tabGroupSeq").getAsString();
		b.call(T + "insertBrandTabDetailInfo", "brandCd", brand, "siteCd", "PRDT", "tabGroupSeq", seq, "tabNm", "성분", "useFl", "Y");
		// The product's tabs are those of its brand's tab group, here the one tab just added.
		JsonArray tabs = b.call(W + "searchTabList", "prdtCd", prdtCd).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, tabs.size());
		String tabCd = tabs.get(0).getAsJsonObject().get("tabCd").getAsString();

		// Entries of one tab are told apart by tabCntOrder. A C entry in cntClob takes order 1 and
		// a V entry in cntVarchar takes order 2, and a second entry at order 2 is refused with
		// false.
		assertEquals("true", b.call(W + "insertProductTabInfo", "prdtCd", prdtCd, "tabCd", tabCd, "cdTp", "B", "cntTpCd", "C", "cntClob", "긴 설명", "tabCntOrder", "1").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(W + "insertProductTabInfo", "prdtCd", prdtCd, "tabCd", tabCd, "cdTp", "B", "cntTpCd", "V", "cntVarchar", "짧은 설명", "tabCntOrder", "2").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("false", b.call(W + "insertProductTabInfo", "prdtCd", prdtCd, "tabCd", tabCd, "cntTpCd", "V", "tabCntOrder", "2").getAsJsonObject().get("FLAG").getAsString());

		// Listing all entries except order 1 leaves the varchar one, shown as tabCnt.
		JsonArray others = b.call(W + "selectPrdtTabListExceptParamCntOrder", "prdtCd", prdtCd, "tabCd", tabCd, "tabCntOrder", "1").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, others.size());
		assertEquals("짧은 설명", others.get(0).getAsJsonObject().get("tabCnt").getAsString());
		// prdtTabDtlSeq numbers the entries 1 and 2 in insertion order, so 1 is the clob entry
		// changed here and 2 is the one deleted.
		b.call(W + "updatePrdtTabItem", "prdtCd", prdtCd, "tabCd", tabCd, "prdtTabDtlSeq", "1", "cntClob", "바뀐 긴 설명");
		b.call(W + "deletePrdtTabItem", "prdtCd", prdtCd, "tabCd", tabCd, "prdtTabDtlSeq", "2");
		JsonArray items = b.call(W + "selectPrdtTabList", "prdtCd", prdtCd).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, items.size());
		assertEquals("바뀐 긴 설명", items.get(0).getAsJsonObject().get("cntClob").getAsString());
		assertEquals("성분", b.call(W + "selectPrdtTabItemInfo", "prdtCd", prdtCd, "tabCd", tabCd, "prdtTabDtlSeq", "1").getAsJsonObject().getAsJsonObject("VIEW").get("tabNm").getAsString());
	}

	@Test
	public void mobileBrandsAreThoseWithDisplayedProducts() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String root = newBrand(b, root(b), "prdt-brand-" + System.nanoTime(), "1");
		String shown = newBrand(b, root, "prdt-shown-" + System.nanoTime(), "2");
		newBrand(b, root, "prdt-empty-" + System.nanoTime(), "2");
		b.call(W + "insertPrdtInfo", "brandCd", shown, "prdtNm", "shown", "useFl", "Y", "webDispFl", "Y");
		// Only the sub-brand whose product has webDispFl Y is listed; its sibling without products
		// is not.
		JsonArray list = b.call(W + "searchBrandList4Mobile", "uppBrandCd", root).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals(shown, list.get(0).getAsJsonObject().get("brandCd").getAsString());
	}

	@Test
	public void brandsAndProductsUnderTheMappedSiteBrandAreKeptInTheOldSystemToo() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		// Brands under brand 1 start with 1. The test then renames the brand and adds two products
		// numbered 001 and 002. It changes and deletes them by those codes, and finally deletes
		// the brand so selectBrandInfo returns no VIEW.
		String brand = newBrand(b, "1", "prdt-old-" + System.nanoTime(), "1");
		assertEquals('1', brand.charAt(0));
		assertEquals("true", b.call(W + "updateBrandInfo", "brandCd", brand, "brandNm", "prdt-old-renamed-" + brand, "useFl", "Y").getAsJsonObject().get("FLAG").getAsString());
		b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", "old one", "selPrc", "1000", "useFl", "Y");
		b.call(W + "insertPrdtInfo", "brandCd", brand, "prdtNm", "old two", "selPrc", "2000", "useFl", "Y");
		assertEquals(2, products(b, "brandCd", brand).size());
		//과거 시스템에도 등록된 제품이므로 수정/삭제가 함께 성공한다
		assertEquals("true", b.call(W + "updatePrdtInfo", "prdtCd", brand + "002", "brandCd", brand, "prdtNm", "old two+").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("true", b.call(W + "deletePrdtInfo", "prdtCd", brand + "001").getAsJsonObject().get("FLAG").getAsString());
		assertEquals("old two+", products(b, "brandCd", brand).get(0).getAsJsonObject().get("prdtNm").getAsString());
		assertEquals("true", b.call(W + "deleteBrandInfo", "brandCd", brand).getAsJsonObject().get("FLAG").getAsString());
		assertTrue(b.call(W + "selectBrandInfo", "brandCd", brand).getAsJsonObject().get("VIEW") == null);
	}

	@Test
	public void brandTreeIsReadDownAndUpAndDeletedWithItsSubBrands() throws Exception {
		Browser b = new Browser();
		b.cookie("UFOID", "admin");
		String root = root(b);
		String brand = newBrand(b, root, "prdt-brand-" + System.nanoTime(), "1");
		String sub = newBrand(b, brand, "prdt-sub-" + System.nanoTime(), "2");
		b.call(W + "insertPrdtInfo", "brandCd", sub, "prdtNm", "treed", "useFl", "Y");
		b.call("/product/UFOBrandTabMgmtWB/insertBrandTabGroupInfo", "brandCd", sub, "siteCd", "PRDT", "cdTp", "B", "postScptDspFl", "Y");

		// Read downward from brand, the tree lists brand then sub at level 2. Read upward from
		// sub, it has three rows with root last.
		JsonArray down = b.call(W + "searchBrandLvList", "brandCd", brand).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, down.size());
		assertEquals(sub, down.get(1).getAsJsonObject().get("brandCd").getAsString());
		assertEquals(2, down.get(1).getAsJsonObject().get("level").getAsInt());
		JsonArray up = b.call(W + "searchBrandLvReverseList", "brandCd", sub).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(3, up.size());
		assertEquals(root, up.get(2).getAsJsonObject().get("brandCd").getAsString());
		// Only sub has a tab group, so tabUseFl is N for brand and Y for sub.
		JsonArray tabs = b.call(W + "searchBrandTabLvList", "brandCd", brand).getAsJsonObject().getAsJsonArray("LIST");
		assertEquals("N", tabs.get(0).getAsJsonObject().get("tabUseFl").getAsString());
		assertEquals("Y", tabs.get(1).getAsJsonObject().get("tabUseFl").getAsString());
		// For a product of sub, the category gives brand as bigCd and sub as middleCd, not the
		// shared top brand.
		JsonObject category = b.call(W + "selectPrdtCategoryInfo", "prdtCd", sub + "001").getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals(brand, category.get("bigCd").getAsString());
		assertEquals(sub, category.get("middleCd").getAsString());
		assertEquals("treed", category.get("prdtNm").getAsString());

		// Deleting brand removes sub with it, and the downward list then has no LIST member at
		// all.
		assertEquals("true", b.call(W + "deleteBrandInfo", "brandCd", brand).getAsJsonObject().get("FLAG").getAsString());
		assertTrue(b.call(W + "selectBrandInfo", "brandCd", sub).getAsJsonObject().get("VIEW") == null);
		assertTrue(b.call(W + "searchBrandLvList", "brandCd", brand).getAsJsonObject().get("LIST") == null);
	}
}
