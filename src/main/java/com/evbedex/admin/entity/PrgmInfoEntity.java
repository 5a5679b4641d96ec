package com.evbedex.admin.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 프로그램명 : 프로그램 정보를 관리하는 엔티티 클래스
 * 설명       : 프로그램 정보를 관리하는 엔티티 클래스
 */
public class PrgmInfoEntity extends UFOBaseEntity {

    public String menuCd;     // 메뉴코드
    public String menuNm;     // 메뉴명
    public String prgmCd;     // 프로그램코드
    public String prgmNm;     // 프로그램명
    public String prgmDesc;   // 프로그램설명
    public String execPath;   // 실행경로
    public String titleImg;   // 타이틀이미지
    public String useFl;      // 사용여부
    public int orderBy;       // 정렬순서
    public String regDate;    // 등록일자

    public String fstRegDate; // 최초등록일시
    public String regId;      // 등록자ID
    public String fnlModDate; // 최종수정일시
    public String modId;      // 수정자ID
    public String siteCd;     // 사이트코드
}
