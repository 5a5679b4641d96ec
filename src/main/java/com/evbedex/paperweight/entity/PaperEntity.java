/*
 * Holds one paper record in public fields with no behavior. Besides the paper's own code, site,
 * title, description and use flag, it also carries step, item and audit columns, so one instance
 * can represent a combined row.
 */
package com.evbedex.paperweight.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 지면 Entity
 */
public class PaperEntity extends UFOBaseEntity {
	public String paperCd;
	public String siteCd;
	public String title;
	public String paperDesc;
	public String subContents;
	public int typeCd;
	public String notes1;
	public String notes2;
	public String useFl;
	public String stepTitle;
	public String stepDesc;
	public String stepDescUseFl;
	public String stepImg;
	public String stepImgUseFl;
	/**
	 * This field is an int here, while PaperStepEntity declares stepLevel as a String.
	 */
	public int stepLevel;
	public int selectedMin;
	public int selectedMax;
	public int itemOrderBy;
	public String itemCd;
	public String contents;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	
}
