package com.evbedex.bbs.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 게시물 정보 엔티티 (댓글, 추천이력, 상품 행도 이 엔티티로 조회한다)
 */
public class BbsMainEntity extends UFOBaseEntity {

	public String siteCd;   // 사이트코드
	public String bbsCd;    // 게시판코드
	public int bbsSeq;      // 게시물번호
	public int rowNo;       // 행번호
	public int prevSeq;     // 이전글 게시물번호
	public int nextSeq;     // 다음글 게시물번호
	public int refSeq;      // 원글 게시물번호
	public int refStep;     // 원글 내 순서
	public int refDepth;    // 답변 깊이
	public int uppSeq;      // 상위글 게시물번호
	public String title;    // 제목
	public String contents; // 내용 (게시물, 댓글)
	public String cstmId;   // 작성자ID
	public String cstmNm;   // 작성자명
	public int readCnt;     // 조회수
	public int recomCnt;    // 추천수
	public String dispFl;   // 노출여부
	public String ip;       // 작성 IP
	public String notes1;   // 비고1
	public String notes2;   // 비고2
	public String notes3;   // 비고3
	public String notes4;   // 비고4
	public String regId;    // 등록자ID
	public String regDate;  // 등록일자
	public String regTime;  // 등록시간

	public String seq;      // 댓글 일련번호
	public String delFl;    // 댓글 삭제여부
	public String recmId;   // 추천자ID
	public String prdtCd;   // 상품코드
	public String notes;    // 상품 비고

	public Vector fileVt; // 첨부파일 리스트
	public int fileCnt;   // 첨부파일 수
	public Vector comtVt; // 댓글 리스트
	public int comtCnt;   // 댓글 수
	public Vector prdtVt; // 상품 리스트
	public int prdtCnt;   // 상품 수
}
