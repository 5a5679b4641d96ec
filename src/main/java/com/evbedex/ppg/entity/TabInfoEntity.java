package com.evbedex.ppg.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 브랜드별 탭 정보
 */
public class TabInfoEntity extends UFOBaseEntity {

	public String siteCd;          // 사이트코드
	public String brandCd;         // 브랜드코드
	public String tabCd;           // 탭코드
	public String tabGroupSeq;     // 탭그룹순번
	public String tabNm;           // 탭명
	public String orderBy;         // 정렬순서
	public String useFl;           // 사용여부(Y/N)
	public String postScptFl;      // 사용후기여부(Y/N)
	public String url;             // URL

	public String regId;           // 등록자ID
	public String modId;           // 수정자ID
	public String fstRegDate;      // 최초등록일시
	public String fnlModDate;      // 최종수정일시
}
