/*
 * Carries one product-tab record as public fields on a UFOBaseEntity subclass. Every instance
 * field has a getter, and tabCnt is the only one with a setter; because the fields are public,
 * other code can also assign them directly. No method checks or converts values, so each getter
 * returns exactly what was stored.
 */
package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : ProductTabDtInfoEntity.java
 * @description : 제품 탭 정보 엔터티
 */

public class ProductTabDtInfoEntity extends UFOBaseEntity {
	/**
	 * If instances are serialized, this fixed value is the version check, and changing it stops
	 * data written with the old value from reading back.
	 */
	private static final long serialVersionUID = 405044190119437610L;
	public String prdtCd;
	public String tabCd;
	public String tabNm;
	public int orderBy;
	public String cdTp;
	public long prdtTabDtlSeq;
	public String cntTpCd;
	public String cntVarchar;
	public String cntClob;
	public String cntImage;
	public String cntFlash;
	public String cntMovie;
	public String cntProduct;
	public String tabCnt;
	public int tabCntOrder;
	/**
	 * Date fields are plain Strings, so nothing here parses them or checks their format.
	 */
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	public String getPrdtCd() {
		return prdtCd;
	}
	public String getTabCd() {
		return tabCd;
	}
	public String getTabNm() {
		return tabNm;
	}
	public String getCdTp() {
		return cdTp;
	}
	public long getPrdtTabDtlSeq() {
		return prdtTabDtlSeq;
	}
	public String getCntTpCd() {
		return cntTpCd;
	}
	public String getCntVarchar() {
		return cntVarchar;
	}
	public String getCntClob() {
		return cntClob;
	}
	public String getCntImage() {
		return cntImage;
	}
	public String getCntFlash() {
		return cntFlash;
	}
	public String getCntMovie() {
		return cntMovie;
	}
	public String getCntProduct() {
		return cntProduct;
	}
	public int getTabCntOrder() {
		return tabCntOrder;
	}
	public String getFstRegDate() {
		return fstRegDate;
	}
	public String getRegId() {
		return regId;
	}
	public String getFnlModDate() {
		return fnlModDate;
	}
	public String getModId() {
		return modId;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public String getTabCnt() {
		return tabCnt;
	}
	/**
	 * Assigns without checks, so null or empty strings are stored as given.
	 */
	public void setTabCnt(String tabCnt) {
		this.tabCnt = tabCnt;
	}
}
