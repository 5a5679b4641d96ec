package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 상품 사용후기 추천이력(UPRD11HT) 정보 엔티티
 */
public class PostScriptRecmEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public long seq;			// 사용후기 순번
	public String recmId;		// 추천자ID
	public String ip;			// 추천자 IP
	public String regGrade;		// 추천자 등급
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
	public String regTime;		// 등록시각
}
