package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 브랜드/라인 탭 상세(UPRD07DT) 정보 엔티티
 */
public class BrandTabDtlEntity extends UFOBaseEntity {

	public String siteCd;		// 사이트코드
	public String brandCd;		// 브랜드코드(라인코드)
	public String tabCd;		// 탭코드
	public long tabGroupSeq;	// 탭그룹순번
	public String tabNm;		// 탭명
	public int orderBy;			// 정렬순서
	public String useFl;		// 사용여부
	public String postScptFl;	// 사용후기(코멘트) 여부
	public String url;			// 탭 URL

	public String fstRegDate;	// 최초등록일시
	public String regId;		// 등록자ID
	public String fnlModDate;	// 최종수정일시
	public String modId;		// 수정자ID
}
