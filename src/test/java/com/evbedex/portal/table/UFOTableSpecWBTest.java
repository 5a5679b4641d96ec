/*
 * Asks the table spec endpoint to describe UCOM01MT and checks the table comment and the column
 * details it reads from the data dictionary, where every value, numbers included, comes back as a
 * string.
 */
package com.evbedex.portal.table;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evbedex.UFOTestServer.Browser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UFOTableSpecWBTest
{
	@Test
	public void describesTheSiteTableFromTheDataDictionary() throws Exception {
		JsonObject res = new Browser().call("/portal/table/UFOTableSpecWB/searchTableSpec", "tableNm", "UCOM01MT").getAsJsonObject();
		assertEquals("사이트 정보", res.get("TBCOMT").getAsString());

		JsonArray spec = res.getAsJsonArray("TBSPEC");
		// SITECD is expected first in TBSPEC and marked as a key column with pkFl Y.
		JsonObject siteCd = spec.get(0).getAsJsonObject();
		assertEquals("SITECD", siteCd.get("columnNm").getAsString());
		assertEquals("Y", siteCd.get("pkFl").getAsString());
		assertEquals("VARCHAR2", siteCd.get("dataType").getAsString());
		assertEquals("20", siteCd.get("dataLength").getAsString());
		assertEquals("N", siteCd.get("nullable").getAsString());
		assertEquals("사이트코드", siteCd.get("comments").getAsString());

		// Scans all columns for ORDERBY; if none matches, orderBy stays null and the next
		// assertion throws NullPointerException.
		JsonObject orderBy = null;
		for (int i = 0; i < spec.size(); i++) {
			if ("ORDERBY".equals(spec.get(i).getAsJsonObject().get("columnNm").getAsString())) orderBy = spec.get(i).getAsJsonObject();
		}
		assertEquals("13", orderBy.get("columnId").getAsString());
		assertEquals("N", orderBy.get("pkFl").getAsString());
		assertEquals("NUMBER", orderBy.get("dataType").getAsString());
		// For this NUMBER column, the size is expected in dataPrecision, here 5.
		assertEquals("5", orderBy.get("dataPrecision").getAsString());
		assertEquals("Y", orderBy.get("nullable").getAsString());
	}
}
