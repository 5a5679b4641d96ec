package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 비밀번호 찾기(임시 비밀번호 발급) 이력
 */
public class MemberPwdEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String cstmId;       // 고객ID
	public String cstmNm;       // 고객명
	public int seq;             // 순번
	public String noticeTp;     // 통보방법(M:메일, S:SMS, A:모두)
	public String recvEmail;    // 통보 메일주소
	public String recvMobile;   // 통보 휴대폰번호
	public String regDate;      // 발급일시(YYYYMMDDHH24MISS)
	public String regId;        // 등록자ID
}
