/*
 * Holds one received message record as public, mutable fields with no methods. It extends
 * UFOBaseEntity, and callers read and write each field directly. Nothing here validates the fields
 * or gives them defaults.
 */
package com.evbedex.message.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * <pre>
 * 1. 개요 : 받은 메일 정보 Entity
 * </pre>
 * 
 */
public class RecvMsgInfoEntity extends UFOBaseEntity {

	public String siteCd			;
	public String msgCd			;
	public String recvCd			;
	public String nm				;
	public String recvId			;
	public String recvNm			;
	public String recvSystem		;
	public String recvDept			;
	public String sendCd			;
	public String sendId			;
	public String sendNm			;
	public String sendSystem		;
	public String sendDept			;
	public String title			;
	public String contents		;
	public String saveFl			;
	public String delFl			;
	public String viewFl			;
	public String viewDate			;
	/**
	 * This is a raw Vector, so the code fixes no element type and readers must cast each entry. It
	 * starts null until a caller assigns it.
	 */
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
