package com.evbedex.base.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 사이트별 프로그램 사용 정보 엔티티
 */
public class SitePrgmEntity extends UFOBaseEntity {

	public String menuCd; // 메뉴코드
	public String menuNm; // 메뉴명
	public int menuLevel; // 메뉴레벨
	public String prgmCd; // 프로그램코드
	public String prgmNm; // 프로그램명
	public String useFl;  // 사용여부
	public String status; // 상태(I:등록, U:수정)
}
