package com.evbedex.bbs.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 게시판 정보(게시판별 기능 설정) 엔티티
 */
public class BbsInfoEntity extends UFOBaseEntity {

	public String siteCd;     // 사이트코드
	public String bbsCd;      // 게시판코드
	public String bbsNm;      // 게시판명
	public String attachPath; // 첨부파일 경로
	public String replyFl;    // 답변형 게시판 여부
	public String attachFl;   // 첨부파일 사용여부
	public String comtFl;     // 댓글 사용여부
	public String prdtFl;     // 상품 사용여부
	public String useFl;      // 사용여부
	public String notes;      // 비고
	public String regId;      // 등록자ID
	public String regDate;    // 등록일자
}
