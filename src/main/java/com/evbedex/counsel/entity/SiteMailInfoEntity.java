/*
 * Holds one site mail setting, with its message fields and its receivers, as public, mutable
 * fields on a UFOBaseEntity subclass.
 */
package com.evbedex.counsel.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 사이트별 메일 설정 정보 엔티티
 *
 *
 */
public class SiteMailInfoEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public String nm;
	public String tmpUseFl;
	public String mailCd;
	public String title;
	public String contents;
	public String sendNm;
	public String sendEmail;
	public String useFl;
	public String notes;
	/**
	 * recvNm and recvEmail are separate arrays, and nothing here keeps them the same length.
	 */
	public String[] recvNm;
	public String[] recvEmail;
	/**
	 * recvList is a raw Vector, so readers must cast its elements.
	 */
	public Vector recvList;
	public String regDate;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
}
