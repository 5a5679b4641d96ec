package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 제품 추가정보(UPRD02DT) / 사이트별 관련정보(UPRD03DT) 엔티티
 */
public class ProductAddInfoEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public String prdtCd;		// 제품코드
	public String cd;			// 항목코드
	public String nm;			// 항목명
	public long seq;			// 순번
	public String value;		// 값(제품 여부가 Y이면 관련 제품코드)
	public String valueNm;		// 값 명
	public String prdtSiteCd;	// 제품 사이트코드
	public String prdtNm;		// 제품명
	public String prdtDesc;		// 제품설명
	public String usage;		// 사용법
	public String relInfo;		// 관련정보
	public String lPrdtImg;		// 제품 Large 이미지
	public String mPrdtImg;		// 제품 Medium 이미지
	public String sPrdtImg;		// 제품 Small 이미지
	public String lTxtImg;		// 텍스트 Large 이미지
	public String mTxtImg;		// 텍스트 Medium 이미지
	public String sTxtImg;		// 텍스트 Small 이미지
	public String descImg;		// 설명 이미지
	public String brandCd;		// 브랜드코드
	public String relImg1;		// 관련 이미지1
	public String relImg2;		// 관련 이미지2
	public String notes1;		// 비고1
	public String notes2;		// 비고2
	public String prdtFl;		// 제품 여부
	public String dispFl;		// 노출여부
	public String useFl;		// 사용여부
	public int orderBy;			// 정렬순서
	public String catCd;		// 분류코드
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
	public String modId;		// 수정자ID

	public ProductMstEntity prdtEntity;	// 관련 제품 정보(prdtFl = Y 인 경우)
}
