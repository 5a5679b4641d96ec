package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 브랜드 마스터(UPRD01MT) 정보 엔티티
 */
public class BrandMstEntity extends UFOBaseEntity {

	public String brandCd;		// 브랜드코드
}
