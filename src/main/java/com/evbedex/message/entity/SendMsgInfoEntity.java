/*
 * Holds one sent message record in public fields with no methods. The counts are set independently
 * and are not computed from recvList.
 */
package com.evbedex.message.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * <pre>
 * 1. 개요 : 보낸 메일 정보 Entity
 * </pre>
 * 
 */
public class SendMsgInfoEntity extends UFOBaseEntity {

	public String siteCd			;
	public String msgCd			;
	public String sendCd			;
	public String nm				;
	public String sendId			;
	public String sendNm			;
	public String sendSystem		;
	public String sendDept			;
	public String title			;
	public String contents		;
	public String allNoticeFl		;
	public String delFl			;
	/**
	 * These primitive int counters default to 0 on a new instance, so zero cannot distinguish an
	 * unset count from an actual count of none.
	 */
	public int recvCnt          ;
	public int viewCnt          ;
	public Vector recvList		;
	public String mngTeam			;
	public String mngShop			;
	public String mngId			;
	public String regDate			;
	public String regTime			;
	public String fstRegDate		;
	public String regId			;
	public String fnlModDate		;
	public String modId			;
}
