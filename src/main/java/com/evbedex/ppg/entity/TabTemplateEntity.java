package com.evbedex.ppg.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : PPG 탭 템플릿 정보
 */
public class TabTemplateEntity extends UFOBaseEntity {

	public String siteCd;          // 사이트코드
	public String tabTempSeq;      // 탭템플릿순번
	public String ppgTempSeq;      // PPG템플릿순번
	public String ppgTpCd;         // PPG유형코드(D:상세, T:유형, G:그룹, S:스페셜)
	public String ppgClCd;         // PPG분류코드
	public String tempCnt;         // 템플릿내용(CLOB)
	public String tempDesc;        // 템플릿설명
	public String fileSavePath;    // 파일저장경로
	public String iconImgSeq;      // 아이콘이미지순번
	public String fileNm;          // 아이콘파일명
	public String filePath;        // 아이콘파일경로

	public String cdTp;            // 코드구분(B:브랜드, L:라인)
	public String ppgCd;           // PPG코드
	public String brandLineCd;     // 브랜드/라인코드
	public String tabPpgCd;        // 탭PPG코드
	public String tabCd;           // 탭코드
	public String tabCnt;          // 탭내용(CLOB)
	public String tabDesc;         // 탭설명
	public String tabInfoNm;       // 탭버튼명
	public String postScptFl;      // 사용후기여부(Y/N)

	public String regId;           // 등록자ID
	public String modId;           // 수정자ID
	public String fstRegDate;      // 최초등록일시
	public String fnlModDate;      // 최종수정일시
}
