package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 우편번호(KZIP01MT) 정보 엔티티
 */
public class ZipCodeEntity extends UFOBaseEntity {

	public String zipcode1; // 우편번호 앞자리
	public String zipcode2; // 우편번호 뒷자리
	public String seq;      // 일련번호
	public String address;  // 주소
	public String city;     // 시도
	public String area;     // 시군구
}
