package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 카테고리(UCOM03MT) 및 사이트별 카테고리(UCOM03DT) 정보 엔티티
 */
public class CategoryInfoEntity extends UFOBaseEntity {

	public String catCd;      // 카테고리코드
	public String catNm;      // 카테고리명
	public String catDesc;    // 카테고리설명
	public String groupCd;    // 기초코드 그룹코드
	public String subGrpCd;   // 하위그룹코드
	public String subItemFl;  // 기초세부항목여부
	public String totMgtFl;   // 전사관리여부

	public String siteCd;     // 사이트코드
	public String cd;         // 세부항목코드
	public String cdNm;       // 세부항목명
	public String nm;         // 세부항목명
	public String value;      // 세부항목값
	public String contents;   // 내용
	public String attachPath; // 첨부경로
	public String useFl;      // 사용여부
	public String status;     // 상태(I:등록, U:수정)

	public String regId;      // 등록자ID
	public String regDate;    // 등록일자
}
