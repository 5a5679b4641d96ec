package com.evbedex.ppg.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : PPG 빌더(페이지) 정보
 */
public class PPGBuilderEntity extends UFOBaseEntity {

	public String siteCd;          // 사이트코드
	public String cdTp;            // 코드구분(B:브랜드, L:라인)
	public String brandLineCd;     // 브랜드/라인코드
	public String brandLevel;      // 브랜드레벨
	public String brandNm;         // 브랜드명
	public String brandCd;         // 브랜드코드
	public String ppgCd;           // PPG코드
	public String ppgTempSeq;      // PPG템플릿순번
	public String ppgTpCd;         // PPG유형코드(D:상세, T:유형, G:그룹, S:스페셜)
	public String ppgClCd;         // PPG분류코드
	public String langCd;          // 언어코드
	public String ppgDesc;         // PPG설명
	public String ppgCnt;          // PPG내용(CLOB)
	public String fileCreatePath;  // 파일생성경로
	public String exporeFl;        // 노출여부(Y/N)

	public String regId;           // 등록자ID
	public String modId;           // 수정자ID
	public String fstRegDate;      // 최초등록일자
	public String fnlModDate;      // 최종수정일자
}
