package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품 or 신상품몰 이벤트 entity
 * </pre>
 */
public class NewPrdtUserPSEntity extends UFOBaseEntity {
	public String bannerImg ; //베너 파일명
	public String no;			// 이벤트참여번호
	public String expSeq;		// 신상품코드(이벤트코드)
	public String seq;			// 이용후기 구분
	public String cstmId;		// 고객 ID
	public String title;		// 제목 
	public String contents;		// 내용
	public String readCnt;		// 조회수
	public String recdCnt;		// 추천수
	public String bestFl;		// 베스트 포스팅 여부
	public String skinTp; // 피부 타입 
	public String skinTpNm; // 피부 타입 이름
	public String gnrt; // 피부 연령 
	public String gnrtNm; // 피부 연령 이름
    public String prdtStn; // 피부 상태 
	public String prdtStnNm; // 피부 상태 이름
	public String postSta; // 게시물 상태
	public String bestSpcDspFl; // 베스트 포스팅 노출순위
	public String notes1;		// 게시물 분기(상품권) / 회원특전 신청 여부(회원특전)
	public String notes2;		// skid
    public String fstRegIp; // IP
  
	public String fstRegDate;	// 등록일자
	public String fnlModIp;	// 등록 IP
	public String fnlModDate;	// 등록일자

	public String prdtCd;	// 상품코드
	public String prdtNm;	// 상품명
	public String prdtCds;	// 대표상품코드
	public String prdtNms;	// 대표상품명
	public String state;
	
}
