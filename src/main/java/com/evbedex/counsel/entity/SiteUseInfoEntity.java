/*
 * Holds one site use inquiry, with its sender, reply and receipt fields, as public, mutable fields
 * on a UFOBaseEntity subclass.
 */
package com.evbedex.counsel.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 사이트 이용 문의 정보 엔티티
 *
 *
 */
public class SiteUseInfoEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	/**
	 * seq is the only primitive field here, so it alone defaults to 0 rather than null.
	 */
	public long seq;
	public String cstmFl;
	public String cstmId;
	public String regNm;
	public String regEmail;
	public String title;
	public String contents;
	public String attachFile;
	public String emailReFl;
	public String replyFl;
	public String replyId;
	public String replyDate;
	public String reply;
	public String ip;
	public String recvFl;
	public String recvDate;
	public String notes;
	public String regDate;
	/**
	 * regDate and regTime are separate Strings, set and read independently.
	 */
	public String regTime;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	public String siteNm; //사이트명
	public String nm;
	public String reasonCd;
	public String causeCd;
}
