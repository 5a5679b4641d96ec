package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품 or 신상품몰 이벤트 entity
 * </pre>
 */
public class NewPrdtPSAddEntity extends UFOBaseEntity {
	public String expSeq;	// 신상품코드(이벤트코드)
	public String cd;		// 신상품정보 등록일련번호(cd-subSeq), 신상품몰정보 구분코드
	public String seq;		// 공통 - 순번, 상품권구분코드, 적립금구분코드, 이미지 구분코드, 팝업구분코드
	public String value;	// 상품권수량, 적립금, 이미지 저장 경로, 팝업 컨텐츠 일련번호

	public String prdtCd;	// 상품코드
	public String prdtNm;	// 상품명
	public String contents ; //내용	
	public String notes1;
	public String notes2;
	public String regId;		// 등록자 ID
	public String fstregip;		// 등록 IP
	public String fstRegDate;	// 등록일자
	public String modId;		// 수정자 ID
	public String fnlmodip;		// 수정 IP
	public String fnlModDate;	// 수정일자

	public String userImg;	// 이용후기 타입 이름이미지
}
