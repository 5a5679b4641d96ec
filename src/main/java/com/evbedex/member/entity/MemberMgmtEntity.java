package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 사이트별 회원관리 정책(회원 테이블 정보)
 */
public class MemberMgmtEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String tableNm1;     // 회원기본정보 테이블명
	public String tableNm4;     // 회원관심정보 테이블명
	public String tableNm6;     // 회원포인트정보 테이블명
	public String tableNm7;     // 포인트정책 테이블명
	public String siteNm;       // 사이트명
	public String tableNm2;     // 사이트회원정보 테이블명
	public String tableNm3;     // 회원추가정보 테이블명
	public String tableNm5;     // 탈퇴회원정보 테이블명
	public String regDate;      // 등록일자
}
