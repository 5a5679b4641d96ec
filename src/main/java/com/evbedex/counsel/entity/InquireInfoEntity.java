/*
 * Holds one inquiry record, including answer, ansId and ansDate, as public, mutable fields on a
 * UFOBaseEntity subclass; nothing here validates them or ties them together.
 */
package com.evbedex.counsel.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 1:1학습상담 정보 엔티티
 *
 *
 */
public class InquireInfoEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public long seq;
	public String title;
	public String contents;
	public String cstmId;
	public String brandCd;
	public String prdtCd;
	public String catCd;
	public String catVal;
	public String attachFile;
	public String ansId;
	public String ansDate;
	public String answer;
	public String dispFl;
	public String delFl;
	public String ansFl;
	public String ansViewFl;
	public String ip;
	public String adminId;
	public String notes;
	/**
	 * rowNo is an int with no link to seq, which is a long; both default to 0 when unset.
	 */
	public int rowNo;
	public String nm;
	/**
	 * regDate and regTime are separate String fields, so date and time are set and read
	 * independently.
	 */
	public String regDate;
	public String regTime;
	public String smsSendFl;
	public String mailSendFl;
	public String useFl;
	public String status;
	public String mngTeam;
	public String mngShop;
	public String mngId;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	/**
	 * readCnt defaults to 0, and nothing in this class updates it.
	 */
	public int readCnt;
}
