package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 제품 라인(UPRD04MT) 및 라인별 제품(UPRD04DT) 정보 엔티티
 */
public class ProductLineEntity extends UFOBaseEntity {

	public String lineCd;		// 라인코드
	public String siteCd;		// 사이트코드
	public String lineCat;		// 라인 구분
	public String lineNm;		// 라인명
	public String lineDesc;		// 라인 설명
	public String uppLineCd;	// 상위 라인코드
	public String uppLineNm;	// 상위 라인명
	public int lineLev;			// 라인 레벨
	public int level;			// 계층 레벨(CONNECT BY LEVEL)
	public String titleImg;		// 타이틀 이미지
	public String notes;		// 비고
	public String useFl;		// 사용여부
	public int orderBy;			// 정렬순서
	public String tabUseFl;		// 탭 그룹 사용여부
	public int tabDetailCnt;	// 탭 상세 건수

	public String prdtCd;		// 제품코드
	public String prdtNm;		// 제품명
	public String lPrdtImg;		// 제품 Large 이미지
	public String mPrdtImg;		// 제품 Medium 이미지
	public String sPrdtImg;		// 제품 Small 이미지
	public String lTxtImg;		// 텍스트 Large 이미지
	public String mTxtImg;		// 텍스트 Medium 이미지
	public String sTxtImg;		// 텍스트 Small 이미지
	public String descImg;		// 설명 이미지
	public String webDispFl;	// 웹 노출여부
	public String oneLnDesc;	// 한줄 설명
	public String addImg1;		// 추가 이미지1
	public String addImg2;		// 추가 이미지2
	public String cateCd;		// 카테고리코드
	public String notes1;		// 제품 비고1
	public String notes2;		// 제품 비고2
	public String notes3;		// 제품 비고3
	public String notes4;		// 제품 비고4

	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
}
