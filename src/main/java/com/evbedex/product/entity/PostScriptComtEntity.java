package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 상품 사용후기 코멘트(UPRD11DT) 정보 엔티티
 */
public class PostScriptComtEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public long seq;			// 사용후기 순번
	public int replySeq;		// 코멘트 순번
	public String contents;		// 코멘트 내용
	public String regNm;		// 작성자명
	public String ip;			// 작성자 IP
	public String regGrade;		// 작성자 등급
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
	public String regTime;		// 등록시각
	public String newFl;		// 신규글 여부
}
