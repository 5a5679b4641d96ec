package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 기초코드 그룹(UCOM02CT) 및 기초코드(UCOM02DT) 정보 엔티티
 */
public class BaseCodeEntity extends UFOBaseEntity {

	public String groupCd;    // 그룹코드
	public String groupNm;    // 그룹명
	public String uppGroupCd; // 상위그룹코드
	public String uppGroupNm; // 상위그룹명
	public int lev;           // 그룹레벨
	public String subGroupFl; // 하위그룹여부
	public String notes;      // 비고

	public String cd;         // 코드
	public String nm;         // 코드명
	public String uppCd;      // 상위코드
	public String notes1;     // 비고1 (Y 이면 notes2 를 코드값으로 사용)
	public String notes2;     // 비고2
	public String notes3;     // 비고3
	public String notes4;     // 비고4 (경로)
	public String value;      // 코드값 (DECODE(Notes1,'Y',Notes2,Cd))

	public String useFl;      // 사용여부
	public int orderBy;       // 정렬순서
}
