/*
 * Holds one mail receiver row as public, mutable fields; its seq is an int, not a long as in the
 * other entities.
 */
package com.evbedex.counsel.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 사이트별 메일 수신자 정보 엔티티
 *
 *
 */
public class SiteMailRecvInfoEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public int seq;
	public String recvNm;
	public String recvEmail;
	public String notes;
	public String regDate;
	public String fstRegDate;
	public String regId;
}
