/*
 * Holds one template mapping row in public fields. Because seq is a primitive int, an unset value
 * reads as 0, not null.
 */
package com.evbedex.message.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : SMS 템플릿 매핑정보 Entity
 * </pre>
 * 
 */
public class SMSTemplateInfoEntity extends UFOBaseEntity {
	
	public String smsCd;
	public int seq;
	public String replaceKey;
	public String replaceMark;
	public String notes;
	public String regDate;
	public String fstRegDate;
	public String regId;

}
