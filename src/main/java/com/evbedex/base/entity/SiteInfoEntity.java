package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 사이트 정보(UCOM01MT) 엔티티
 */
public class SiteInfoEntity extends UFOBaseEntity {

	public String siteCd;      // 사이트코드
	public String siteNm;      // 사이트명
	public String siteEngNm;   // 사이트영문명
	public String siteUrl;     // 사이트URL
	public String relUrl1;     // 관련URL1
	public String relUrl2;     // 관련URL2
	public String siteMngrId;  // 사이트관리자ID
	public String siteMngrNm;  // 사이트관리자명/업체명
	public String siteSprtId;  // 사이트지원자ID
	public String siteSprtNm;  // 사이트지원자명/업체명
	public String siteAgncId;  // 사이트대행사ID
	public String siteAgncNm;  // 사이트대행사명/업체명
	public String familyFl;    // 패밀리사이트여부
	public String useFl;       // 사용여부
	public String siteTp;      // 사이트유형
	public int orderBy;        // 정렬순서
	public String warRootPath; // WAR 루트경로
	public String prdtUrl;     // 제품URL
	public String regDate;     // 등록일자
}
