/*
 * Holds one product linked to an ad media item by siteCd, cd and seq. It carries the product code
 * and name, large, medium and small product and text images, a description image, notes and audit
 * fields.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class AdMediaPrdtEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public long	seq;
	public String prdtCd;
	public String prdtNm;
	public String lPrdtImg;
	public String mPrdtImg;
	public String sPrdtImg;
	public String lTxtImg;
	public String mTxtImg;
	public String sTxtImg;
	public String descImg;
	public String notes;
	public String regDate;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
}
