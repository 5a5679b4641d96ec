package com.evbedex.product.entity;

import java.util.Vector;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 상품 사용후기(UPRD11MT) 정보 엔티티
 */
public class PostScriptEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public long seq;			// 사용후기 순번
	public String prdtCd;		// 제품코드
	public String prdtNm;		// 제품명
	public String prdtSiteCd;	// 제품 사이트코드
	public String title;		// 제목
	public String contents;		// 내용
	public String cstmId;		// 작성 고객ID
	public String cstmNm;		// 작성 고객명
	public int readCnt;			// 조회수
	public int recomCnt;		// 추천수
	public double prdAvgScore;	// 제품 평점
	public String dispFl;		// 노출여부
	public String pointFl;		// 포인트 지급여부
	public long pointSeq;		// 포인트 순번
	public String delFl;		// 삭제여부
	public String delDate;		// 삭제일시(YYYYMMDDHH24MISS)
	public String prdtDesc;		// 제품설명
	public String lPrdtImg;		// 제품 Large 이미지
	public String mPrdtImg;		// 제품 Medium 이미지
	public String sPrdtImg;		// 제품 Small 이미지
	public String lTxtImg;		// 텍스트 Large 이미지
	public String mTxtImg;		// 텍스트 Medium 이미지
	public String sTxtImg;		// 텍스트 Small 이미지
	public String descImg;		// 설명 이미지
	public String brandCd;		// 브랜드코드
	public String ip;			// 작성자 IP
	public String notes1;		// 비고1
	public String notes2;		// 비고2
	public String regGrade;		// 작성자 등급
	public String regId;		// 등록자ID
	public String regDate;		// 등록일자(YYYYMMDD)
	public String newFl;		// 신규글 여부
	public String bestFl;		// 베스트 여부
	public String gnrt;			// 연령대
	public String skinTp;		// 피부타입
	public String skinTrb;		// 피부고민
	public String mobileFl;		// 모바일 작성여부

	public Vector comtVt;		// 코멘트 목록(PostScriptComtEntity)
	public Vector attachVt;		// 첨부파일 목록(PostScriptAttachEntity)
}
