package com.evbedex.admin.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 프로그램명 : 메뉴 정보를 관리하는 엔티티 클래스
 * 설명       : 메뉴 정보를 관리하는 엔티티 클래스
 */
public class MenuInfoEntity extends UFOBaseEntity {

    public String menuCd;      // 메뉴코드
    public String menuNm;      // 메뉴명
    public int menuLevel;      // 메뉴레벨
    public String uppMenuCd;   // 상위메뉴코드
    public String uppMenuNm;   // 상위메뉴명
    public String lTitleImg;   // 대제목이미지
    public String mTitleImg;   // 중제목이미지
    public String sTitleImg;   // 소제목이미지
    public String useFl;       // 사용여부
    public int orderBy;        // 정렬순서
    public String regDate;     // 등록일자

    public String fstRegDate;  // 최초등록일시
    public String regId;       // 등록자ID
    public String fnlModDate;  // 최종수정일시
    public String modId;       // 수정자ID

    public Vector prgmVt;      // 프로그램리스트

    public String siteCd;      // 사이트코드

}
