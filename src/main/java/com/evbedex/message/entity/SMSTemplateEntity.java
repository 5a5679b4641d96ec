/*
 * Carries one SMS template record in public fields with no behavior, and every value starts null
 * until a caller assigns it.
 */
package com.evbedex.message.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * <pre>
 * 1. 개요 : SMS 템플릿 정보 Entity
 * </pre>
 * 
 */
public class SMSTemplateEntity extends UFOBaseEntity {

	public String smsCd			;
	public String siteCd			;
	public String appCd			;
	public String msgTp			;
	public String title			;
	public String message			;
	public String adminId			;
	public String adminNm			;
	public String phoneNo			;
	public String sndFl			;
    public String useFl			;
	public String regDate			;
	/**
	 * This untyped Vector is null on a new instance, so callers must create it before adding
	 * entries.
	 */
	public Vector markList		;
	public String fstRegDate		;
	public String regId			;
	public String fnlModDate		;
	public String modId			;

}
