package com.evbedex.email.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 메일 템플릿(UEML01MT) 정보 엔티티
 */
public class MailTemplateEntity extends UFOBaseEntity {

	public String emailCd;   // 메일코드
	public String siteCd;    // 사이트코드
	public String subject;   // 제목
	public String contents;  // 내용
	public String sendNm;    // 발신자명
	public String sendEmail; // 발신자 이메일
	public String notes;     // 비고
	public Vector markList;  // 치환정보 리스트(MailTemplateInfoEntity)

	public String regId;     // 등록자ID
	public String regDate;   // 등록일자
}
