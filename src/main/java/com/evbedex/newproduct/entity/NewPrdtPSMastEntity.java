package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품/신상품몰 이벤트 공통 entity
 * </pre>
 */
public class NewPrdtPSMastEntity extends UFOBaseEntity {
	public String expSeq;
	public String siteCd;	// 등록사이트
	public String title;	// 이벤트명
	public String stDate;	// 참여 시작일시 
	public String enDate;	// 참여 종료일시 
	public String winDate;	// 당첨자 발표일
	public String bannerImg; // 배너이미지(pc)
	public String viewImg; // 뷰이미지
	public String apBannerImg; //배너이미지(app)
	public String notes1;	// 자동확정설정
	public String notes2;	// 회원특전확정 세팅
	public String regId;	// 등록자 ID
	public String fstRegDate;	// 등록일자
	public String modId;	// 수정자 ID
    public String fnlModDate;	// 수정일자
	public String stateNm;  // 진행 상태 이름(준비중/진행중/종료)
	public String state;  // 진행 상태
	public String period;
	public String dispfl ; //전시여부
	public String eventGubun;	//이벤트구분(신상품/신상품몰)- 구분
	public String eventGubunNm;	//이벤트구분 이름(신상품 이벤트/신상품몰 이벤트)
	public String prdtCd;		// 상품코드 : 필수아님.
	public String prdtNm;		// 상품명 : 필수아님.
	public String prdtCds;		// 메인상품코드
	public String prdtNms;		// 메인상품이름	
	public String contents ; //내용	
	public String psstDate;
	public String psenDate;
	public String pswinDate;
	public String curDay;
	public String apPrdTrvwBannerImg;  // APP 타이틀 배너 이미지
}
