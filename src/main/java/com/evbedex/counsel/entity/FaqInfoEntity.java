/*
 * Carries one FAQ record as public, mutable fields on a UFOBaseEntity subclass, with no methods or
 * checks.
 */
package com.evbedex.counsel.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * FAQ 정보 엔티티
 *
 *
 */
public class FaqInfoEntity extends UFOBaseEntity {
	public String siteCd;
	public String siteNm;
	public String cd;
	public String nm;
	/**
	 * seq and orderBy are the only primitive fields here, so they default to 0 rather than null.
	 */
	public long seq;
	public String title;
	public String question;
	public String answer;
	public String dispFl;
	public String useFl;
	public int orderBy;
	public String status;
	public String regDate;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	public String bestRnk;
}
