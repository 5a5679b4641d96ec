/*
 * Holds one step of a paper, tying a paper code to an item code with its order, title,
 * description, image, use flags, level, selection bounds and audit columns. Every field is public
 * and also has a get/set pair, except selectedMin and selectedMax. Code that reads or writes
 * through accessors therefore never sees those two fields.
 */
package com.evbedex.paperweight.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 지면 STEP Entity
 */
public class PaperStepEntity extends UFOBaseEntity {
	/**
	 * This is an int sequence number for the step, separate from itemOrderBy, which is also an
	 * int.
	 */
	public int stepSeq;
	public String paperCd;
	public String itemCd;
	public int itemOrderBy;
	public String contents;
	public String stepDesc;
	public String stepTitle;
	public String stepImg;
	public String stepDescUseFl;
	public String stepImgUseFl;
	/**
	 * stepLevel is a String here, so code that copies it from PaperEntity, where it is an int,
	 * must convert it.
	 */
	public String stepLevel;
	/**
	 * selectedMin and selectedMax have no getters or setters, so they can only be set or read
	 * through the public fields.
	 */
	public int selectedMin;
	public int selectedMax;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	
	public int getStepSeq() {
		return stepSeq;
	}
	public void setStepSeq(int stepSeq) {
		this.stepSeq = stepSeq;
	}
	public String getPaperCd() {
		return paperCd;
	}
	public void setPaperCd(String paperCd) {
		this.paperCd = paperCd;
	}
	public String getItemCd() {
		return itemCd;
	}
	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}
	public String getStepTitle() {
		return stepTitle;
	}
	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}
	public String getStepImg() {
		return stepImg;
	}
	public void setStepImg(String stepImg) {
		this.stepImg = stepImg;
	}
	public String getStepDescUseFl() {
		return stepDescUseFl;
	}
	public void setStepDescUseFl(String stepDescUseFl) {
		this.stepDescUseFl = stepDescUseFl;
	}
	public String getStepImgUseFl() {
		return stepImgUseFl;
	}
	public void setStepImgUseFl(String stepImgUseFl) {
		this.stepImgUseFl = stepImgUseFl;
	}
	/**
	 * Returns the level as the stored String, with no parsing or default applied.
	 */
	public String getStepLevel() {
		return stepLevel;
	}
	public void setStepLevel(String stepLevel) {
		this.stepLevel = stepLevel;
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
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getStepDesc() {
		return stepDesc;
	}
	public void setStepDesc(String stepDesc) {
		this.stepDesc = stepDesc;
	}
	/**
	 * itemOrderBy is an int, so an unset value reads as 0 rather than null.
	 */
	public int getItemOrderBy() {
		return itemOrderBy;
	}
	public void setItemOrderBy(int itemOrderBy) {
		this.itemOrderBy = itemOrderBy;
	}

}
