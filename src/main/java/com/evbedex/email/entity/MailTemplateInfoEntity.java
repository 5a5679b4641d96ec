package com.evbedex.email.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 메일 템플릿 치환정보(UEML01DT) 엔티티
 */
public class MailTemplateInfoEntity extends UFOBaseEntity {

	public String emailCd;     // 메일코드
	public String seq;         // 일련번호
	public String replaceKey;  // 치환 속성명
	public String replaceMark; // 치환 문자열
	public String notes;       // 비고

	public String regId;       // 등록자ID
	public String regDate;     // 등록일자
}
