package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 브랜드/라인 탭 그룹(UPRD07MT) 정보 엔티티
 */
public class BrandTabMstEntity extends UFOBaseEntity {

	public String siteCd;			// 사이트코드
	public String brandCd;			// 브랜드코드(라인코드)
	public long tabGroupSeq;		// 탭그룹순번
	public String brandNm;			// 브랜드명(라인명)
	public int brandLevel;			// 브랜드레벨(라인레벨)
	public String notes;			// 비고
	public String postScptDspFl;	// 사용후기 노출여부
	public String cdTp;				// 코드구분(브랜드/라인)

	public String fstRegDate;		// 최초등록일시
	public String regId;			// 등록자ID
	public String fnlModDate;		// 최종수정일시
	public String modId;			// 수정자ID
}
