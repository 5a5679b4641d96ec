package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 제품이 속한 라인의 대/중/소 분류 정보 엔티티
 */
public class ProductCategoryEntity extends UFOBaseEntity {

	public String bigCd;		// 대분류 라인코드
	public String bigNm;		// 대분류 라인명
	public String middleCd;		// 중분류 라인코드
	public String middleNm;		// 중분류 라인명
	public String smallCd;		// 소분류 라인코드
	public String smallNm;		// 소분류 라인명
	public String prdtCd;		// 제품코드
	public String prdtNm;		// 제품명
}
