package com.evbedex.email.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 메일 발송이력(UEML01HT) 정보 엔티티
 */
public class MailSendHistoryEntity extends UFOBaseEntity {

	public String seq;       // 일련번호
	public String emailCd;   // 메일코드
	public String sendNm;    // 발신자명
	public String sendEmail; // 발신자 이메일
	public String recvNm;    // 수신자명
	public String recvEmail; // 수신자 이메일
	public String subject;   // 제목
	public String contents;  // 내용
	public String sendDate;  // 발송일자
	public String sendTime;  // 발송시간
	public String sendFl;    // 발송여부
	public String notes;     // 비고

	public String regId;     // 등록자ID
	public String regDate;   // 등록일자
	public String regTime;   // 등록시간
}
