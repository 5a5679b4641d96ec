/*
 * Exercises the page-template and tab-template screens. Each test uploads two templates with
 * icons, reads one back, updates it with and without new content, deletes it and checks that one
 * is left. The upload helper is also used by PPGBuilderTest to create the templates its pages are
 * built from.
 */
package com.evbedex.ppg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PPGTemplateTest
{
	private static final String PPG = "/ppg/template/UFOPPGTemplateMngWB/";
	private static final String TAB = "/ppg/template/UFOTabTemplateMngWB/";

	/** A form with an "icon" file, posted as multipart/form-data as the template screens post it. */
	static JsonObject upload(Browser b, String path, String iconName, String... fields) throws Exception {
		// The icon part is always named icon and carries the fixed text GIF89a-icon as its
		// content. fields are alternating names and values, and the response is returned as a JSON
		// object.
		return b.upload(path, "icon", iconName, "GIF89a-icon", fields).getAsJsonObject();
	}

	@Test
	public void ppgTemplatesKeepTheirLongContentsAndIcons() throws Exception {
		Browser b = new Browser();
		// 3000 repetitions make the content long, so the exact-equality check after
		// selectTemplateInfo shows nothing is cut off.
		String html = "<div class=\"detail\">상세 템플릿 " + "본문".repeat(3000) + "</div>";
		assertTrue(upload(b, PPG + "insertTemplate", "d1.gif", "siteCd", "PG1", "ppgTpCd", "D", "tempDesc", "상세1", "tempCnt", html).get("FLAG").getAsBoolean());
		assertTrue(upload(b, PPG + "insertTemplate", "d2.gif", "siteCd", "PG1", "ppgTpCd", "D", "tempDesc", "상세2", "tempCnt", "<p>2</p>").get("FLAG").getAsBoolean());

		JsonArray list = b.call(PPG + "searchTemplateList", "siteCd", "PG1").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, list.size());
		// The list comes newest first, so index 1 is the template inserted first. Its stored file
		// name may gain digits after d1, which the pattern allows.
		JsonObject first = list.get(1).getAsJsonObject();
		assertTrue(first.get("fileNm").getAsString().matches("d1\\d*\\.gif"));
		// Class codes follow insertion order within the site: 001 for the first template, 002 for
		// the second.
		assertEquals("001", first.get("ppgClCd").getAsString());
		assertEquals("002", list.get(0).getAsJsonObject().get("ppgClCd").getAsString());
		String seq = first.get("ppgTempSeq").getAsString();
		assertEquals(html, b.call(PPG + "selectTemplateInfo", "ppgTempSeq", seq).getAsJsonObject().getAsJsonObject("VIEW").get("tempCnt").getAsString());

		b.call(PPG + "updateTemplate", "ppgTempSeq", seq, "tempDesc", "상세1-수정", "tempCnt", "<p>new</p>");
		JsonObject view = b.call(PPG + "selectTemplateInfo", "ppgTempSeq", seq).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("<p>new</p>", view.get("tempCnt").getAsString());
		assertEquals("상세1-수정", view.get("tempDesc").getAsString());
		// An update that leaves out tempCnt changes only the description and keeps the stored
		// content.
		b.call(PPG + "updateTemplate", "ppgTempSeq", seq, "tempDesc", "상세1-설명");
		assertEquals("<p>new</p>", b.call(PPG + "selectTemplateInfo", "ppgTempSeq", seq).getAsJsonObject().getAsJsonObject("VIEW").get("tempCnt").getAsString());

		// The delete passes both the template sequence and the iconImgSeq read from its view.
		b.call(PPG + "deleteTemplate", "ppgTempSeq", seq, "iconImgSeq", view.get("iconImgSeq").getAsString());
		list = b.call(PPG + "searchTemplateList", "siteCd", "PG1").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(1, list.size());
		assertEquals("상세2", list.get(0).getAsJsonObject().get("tempDesc").getAsString());
	}

	@Test
	public void tabTemplatesKeepTheirLongContentsAndIcons() throws Exception {
		Browser b = new Browser();
		assertTrue(upload(b, TAB + "insertTemplate", "t1.gif", "siteCd", "PG2", "tempDesc", "탭1", "tempCnt", "<ul>탭</ul>").get("FLAG").getAsBoolean());
		assertTrue(upload(b, TAB + "insertTemplate", "t2.gif", "siteCd", "PG2", "tempDesc", "탭2", "tempCnt", "<ul>둘</ul>").get("FLAG").getAsBoolean());
		JsonArray list = b.call(TAB + "searchTemplateList", "siteCd", "PG2").getAsJsonObject().getAsJsonArray("LIST");
		assertEquals(2, list.size());
		// As with page templates, index 1 is the first one inserted.
		String seq = list.get(1).getAsJsonObject().get("tabTempSeq").getAsString();

		b.call(TAB + "updateTemplate", "tabTempSeq", seq, "tempDesc", "탭1-수정", "tempCnt", "<ul>새</ul>");
		// Unlike the page template screen, selecting a tab template takes siteCd as well as its
		// sequence.
		JsonObject view = b.call(TAB + "selectTemplateInfo", "siteCd", "PG2", "tabTempSeq", seq).getAsJsonObject().getAsJsonObject("VIEW");
		assertEquals("<ul>새</ul>", view.get("tempCnt").getAsString());
		assertTrue(view.get("fileNm").getAsString().matches("t1\\d*\\.gif"));
		b.call(TAB + "updateTemplate", "tabTempSeq", seq, "tempDesc", "탭1-설명");
		assertEquals("<ul>새</ul>", b.call(TAB + "selectTemplateInfo", "siteCd", "PG2", "tabTempSeq", seq).getAsJsonObject().getAsJsonObject("VIEW").get("tempCnt").getAsString());

		b.call(TAB + "deleteTemplate", "tabTempSeq", seq, "iconImgSeq", view.get("iconImgSeq").getAsString());
		assertEquals(1, b.call(TAB + "searchTemplateList", "siteCd", "PG2").getAsJsonObject().getAsJsonArray("LIST").size());
	}
}
