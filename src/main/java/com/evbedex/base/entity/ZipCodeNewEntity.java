package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 도로명 우편번호(APZIPCODE_NEW) 정보 엔티티
 */
public class ZipCodeNewEntity extends UFOBaseEntity {

	public String zipCode;      // 우편번호
	public String seq;          // 일련번호
	public String siDo;         // 시도
	public String siGunGu;      // 시군구
	public String roadNm;       // 도로명
	public String grndUdrgScCd; // 지상/지하 구분코드
	public String strcMainNo;   // 건물본번
	public String strcDetaNo;   // 건물부번
	public String stttTwnmNm;   // 법정동명
	public String strcNm;       // 건물명
	public String strcAstrNoCd; // 건물관리번호
	public String roadAddr;     // 도로명주소
}
