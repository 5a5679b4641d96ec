package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품 이벤트 타겟 고객 등록 entity
 * </pre>
 */
public class NewPrdtCstmEntity extends UFOBaseEntity {
	public String no;
	public String expSeq;
	public String cstmId;
	public String contents;
	public String winFl;
	public String regDate;
	public String regIp;
	public String url;
	public String notes1;	// cstmNm			
	public String notes2;	// no			
	public String notes3;	// 적립금 (신상품몰이벤트 개설 일 경우에만)
}
