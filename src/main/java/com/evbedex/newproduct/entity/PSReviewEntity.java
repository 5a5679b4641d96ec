package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품 or 신상품몰 이벤트 entity
 * </pre>
 */
public class PSReviewEntity extends UFOBaseEntity {
	public String expSeq;		// 신상품코드(이벤트코드)
	public String seq;			// 순번
	public String cd;			// 활용용도코드
	public String subSeq;		// 활용용도코드 내 순번

	public String value;	// 상품권수량
	public String bestThumImg;
	public String cstmId;	// 고객 ID
	public String prdtCd;		// 상품코드
	public String prdtNm;		// 상품명
	public String sprdtImg;             //샘플러 포스팅시 상품명
}
