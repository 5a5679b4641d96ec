/*
 * Carries one tab definition as public fields on a UFOBaseEntity subclass. Every instance field
 * has a getter and none has a setter, so values are assigned directly to the fields.
 */
package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : TabDtInfoEntity.java
 */

public class TabDtInfoEntity extends UFOBaseEntity {

	private static final long serialVersionUID = 7401525240826699868L;
	//디비 필드명
	public int orderby;
	/**
	 * These flags are char, so an instance never assigned reads the zero char rather than a
	 * letter.
	 */
	public char useFl;
	public char postScptfl; //코멘트 여부
	public String brandCd;
	public String tabCd;
	public String tabGroupSeq;
	public String tabNm;
	public String url;
	public String regId;
	public String fstRegDate;
	public String fnlModDate;
	public String modId;
	public String siteCd;
	public String cdTP;
	
	public int getOrderby() {
		return orderby;
	}
	public char getUseFl() {
		return useFl;
	}
	public char getPostScptfl() {
		return postScptfl;
	}
	public String getBrandCd() {
		return brandCd;
	}
	public String getTabCd() {
		return tabCd;
	}
	public String getTabGroupSeq() {
		return tabGroupSeq;
	}
	public String getTabNm() {
		return tabNm;
	}
	public String getUrl() {
		return url;
	}
	public String getRegId() {
		return regId;
	}
	public String getFstRegDate() {
		return fstRegDate;
	}
	public String getFnlModDate() {
		return fnlModDate;
	}
	public String getModId() {
		return modId;
	}
	public String getSiteCd() {
		return siteCd;
	}
	/**
	 * The getter name makes the bean property cdTP, while ProductTabDtInfoEntity spells it cdTp;
	 * renaming either changes the name that bean-style property readers see.
	 */
	public String getCdTP() {
		return cdTP;
	}
}
