package com.evbedex.admin.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 프로그램명 : 프로그램 별 권한 정보를 관리하는 엔티티 클래스
 * 설명       : 프로그램 별 권한 정보를 관리하는 엔티티 클래스
 */
public class AuthPrgmEntity extends UFOBaseEntity {

    public String siteCd;      // 사이트코드
    public String menuCd;      // 메뉴코드
    public String menuNm;      // 메뉴명
    public int menuLevel;      // 메뉴레벨
    public String prgmCd;      // 프로그램코드
    public String prgmNm;      // 프로그램명
    public String authCd;      // 권한코드
    public String inqAuth;     // 조회권한
    public String regAuth;     // 등록권한
    public String modAuth;     // 수정권한
    public String delAuth;     // 삭제권한
    public String useFl;       // 사용여부
    public String status;      // 체크(__Y, __N, __A)
    public String regDate;     // 등록일자

    public String fstRegDate;  // 최초등록일시
    public String regId;       // 등록자ID
    public String fnlModDate;  // 최종수정일시
    public String modId;       // 수정자ID
}
