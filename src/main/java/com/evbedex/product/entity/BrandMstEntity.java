package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 브랜드 마스터(UPRD01MT) 정보 엔티티
 */
public class BrandMstEntity extends UFOBaseEntity {

	public String brandCd;		// 브랜드코드
	public String siteCd;		// 사이트코드
	public String brandNm;		// 브랜드명
	public String brandNmEng;	// 브랜드 영문명
	public String uppBrandCd;	// 상위 브랜드코드
	public String uppBrandNm;	// 상위 브랜드명
	public int brandLevel;		// 브랜드 레벨
	public int level;			// 계층 레벨(CONNECT BY LEVEL)
	public String brandDesc;	// 브랜드 설명
	public String titleImg;		// 타이틀 이미지
	public String logoImg;		// 로고 이미지
	public String notes;		// 비고
	public String useFl;		// 사용여부
	public int orderBy;			// 정렬순서
	public String tabUseFl;		// 탭 그룹 사용여부
	public int tabDetailCnt;	// 탭 상세 건수
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
}
