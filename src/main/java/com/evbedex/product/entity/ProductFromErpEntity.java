package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * ERP 제품(WPRD11MT/WPRD12MT) 조회 정보 엔티티
 */
public class ProductFromErpEntity extends UFOBaseEntity {

	public String prdCd;		// ERP 제품코드
	public String brandNm;		// 브랜드명
	public String prdNm;		// 제품명
	public String prdEngNm;		// 제품 영문명
	public String prdStatCd;	// 제품 상태코드
	public String prdVol;		// 제품 용량
	public String volUnit;		// 용량 단위
	public String stdUnitPrc;	// 표준 단가
	public String suppPrc;		// 공급가
	public String regDate;		// 등록일자
	public String updDate;		// 수정일자
	public String origin;		// 원산지
}
