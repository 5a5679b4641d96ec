/*
 * Calls JSPHelper's string builders directly and checks fragments of the HTML and script they
 * return, with no server involved.
 */
package com.evbedex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.evbedex.base.entity.BaseCodeEntity;
import com.evbedex.common.utility.JSPHelper;

/** The page helpers the screens printed with: options, page bars, alerts. */
public class JSPHelperPageTest
{
	@Test
	public void pageBarsShowTheBlockOfTheCurrentPage() throws Exception {
		// 25 rows of 10 on page 2: pages 1..3, page 2 marked, previous stays on 1, next on 3
		String bar = JSPHelper.printPageBar(2, 25, 10, "prev.gif", "next.gif");
		assertTrue(bar.contains("ufoGoPages(2)' class='page_num_over'>2<"));
		assertTrue(bar.contains("ufoGoPages(3)' class='page_num_out'>3<"));
		assertFalse(bar.contains("ufoGoPages(4)"));
		// Zero rows produce an empty string rather than a bar with no pages.
		assertEquals("", JSPHelper.printPageBar(1, 0, 10, "p", "n"));
		// page 12 of 150 rows: the second block of ten, previous goes to 10
		String second = JSPHelper.printPageBar(12, 150, 10, "p", "n");
		// 150 rows at 10 per page make 15 pages, so the block's links stop at 15. The previous
		// link passes its page quoted, unlike the page-number links.
		assertTrue(second.contains("ufoGoPages('10')") && second.contains("ufoGoPages(15)") && !second.contains("ufoGoPages(16)"));

		// 45 rows at 10 per page make 5 pages, the last holding 5 rows, so the links stop at 5.
		// The current page, 3, is printed in bold.
		String v3 = JSPHelper.v3pagingBar(3, 45, 10, "list.jsp", "", "", "", "");
		assertTrue(v3.contains("<b >3</b>"));
		assertTrue(v3.contains("ufoGoPages(5)") && !v3.contains("ufoGoPages(6)"));
	}

	@Test
	public void optionsSelectTheGivenValueAndAlertsEscapeQuotes() throws Exception {
		Vector list = new Vector();
		for (String cd : new String[] { "A", "B" }) {
			BaseCodeEntity e = new BaseCodeEntity();
			e.value = cd;
			e.nm = "code " + cd;
			list.add(e);
		}
		// Each BaseCodeEntity becomes an option whose value is its value field and whose text is
		// its nm. Only the entry equal to "B" is marked selected.
		String options = JSPHelper.printOptions(list, "B");
		assertTrue(options.contains("<option value='A' >code A</option>"));
		assertTrue(options.contains("<option value='B' selected>code B</option>"));
		// Double quotes in the message are backslash-escaped, so the alert's string literal stays
		// intact.
		assertTrue(JSPHelper.JsAlertBack("\"quoted\"").contains("alert(\"\\\"quoted\\\"\")"));
		assertTrue(JSPHelper.GoToPage("saved", "/list.jsp").contains("/list.jsp"));
	}
}
