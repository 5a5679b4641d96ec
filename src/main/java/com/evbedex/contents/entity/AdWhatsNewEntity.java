/*
 * Holds one what's-new product entry per site, with product code and name, orderBy for display
 * order, a cd/nm pair, notes and audit fields.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class AdWhatsNewEntity extends UFOBaseEntity {
	public String siteCd;
	public String siteNm;
	public String prdtCd;
	public String prdtNm;
	public String orderBy;
	public String vlfl;
	public String regId;
	public String fstregDate;
	public String fnlModDateFileNm;
	public String modId;
	
	public String cd;
	public String nm;
	public String notes2;
	public String notes3;
}
