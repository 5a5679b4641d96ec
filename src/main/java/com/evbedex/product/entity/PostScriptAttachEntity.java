package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 상품 사용후기 첨부파일(UPRD11FT) 정보 엔티티
 */
public class PostScriptAttachEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public long seq;			// 사용후기 순번
	public int subSeq;			// 첨부파일 순번
	public String fileExt;		// 파일 확장자
	public long fileSize;		// 파일 크기
	public String filePath;		// 파일 경로
	public String fileNm;		// 파일명
	public String notes;		// 비고
	public String ip;			// 등록자 IP
	public String regGrade;		// 등록자 등급
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
}
