/*
 * Holds one product row in public fields, with a get/set pair for each of its thirteen fields. The
 * fields cover the product's code, name, item code, site code, type code, notes, use flag and the
 * audit columns for registration and last modification. cnt is held alongside these so a counted
 * result can travel in the same object as the product columns.
 */
package com.evbedex.paperweight.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 제품 Entity
 */
public class ProductEntity extends UFOBaseEntity {
	/**
	 * cnt is a String, not a number, so any arithmetic on it needs parsing first, and an unset
	 * value is null rather than 0.
	 */
	public String cnt;
	public String prdtCd;
	public String prdtNm;
	public String itemCd;
	public String siteCd;
	public String tpCd;
	public String notes1;
	public String notes2;
	/**
	 * useFl is stored as a free String with no check on its value in this class.
	 */
	public String useFl;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	
	/**
	 * Like every accessor below, this returns or assigns the field directly with no copying,
	 * validation or default.
	 */
	public String getCnt() {
		return cnt;
	}
	public void setCnt(String cnt) {
		this.cnt = cnt;
	}
	public String getPrdtCd() {
		return prdtCd;
	}
	public void setPrdtCd(String prdtCd) {
		this.prdtCd = prdtCd;
	}
	public String getItemCd() {
		return itemCd;
	}
	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}
	public String getSiteCd() {
		return siteCd;
	}
	public void setSiteCd(String siteCd) {
		this.siteCd = siteCd;
	}
	public String getTpCd() {
		return tpCd;
	}
	public void setTpCd(String tpCd) {
		this.tpCd = tpCd;
	}
	public String getNotes1() {
		return notes1;
	}
	public void setNotes1(String notes1) {
		this.notes1 = notes1;
	}
	public String getNotes2() {
		return notes2;
	}
	public void setNotes2(String notes2) {
		this.notes2 = notes2;
	}
	public String getUseFl() {
		return useFl;
	}
	public void setUseFl(String useFl) {
		this.useFl = useFl;
	}
	public String getFstRegDate() {
		return fstRegDate;
	}
	public void setFstRegDate(String fstRegDate) {
		this.fstRegDate = fstRegDate;
	}
	public String getRegId() {
		return regId;
	}
	public void setRegId(String regId) {
		this.regId = regId;
	}
	public String getFnlModDate() {
		return fnlModDate;
	}
	public void setFnlModDate(String fnlModDate) {
		this.fnlModDate = fnlModDate;
	}
	public String getModId() {
		return modId;
	}
	public void setModId(String modId) {
		this.modId = modId;
	}
	public String getPrdtNm() {
		return prdtNm;
	}
	public void setPrdtNm(String prdtNm) {
		this.prdtNm = prdtNm;
	}



}
