package com.evbedex.admin.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 프로그램명 : 권한 정보를 관리하는 엔티티 클래스
 * 설명       : 권한 정보를 관리하는 엔티티 클래스
 */
public class AuthMstEntity extends UFOBaseEntity {

    public String siteCd;      // 사이트코드
    public String siteNm;      // 사이트명
    public String authCd;      // 권한코드
    public String authNm;      // 권한명
    public String authDesc;    // 권한설명
    public String uppAuthCd;   // 상위 권한코드
    public int authLevel;      // 권한 레벨 (1,2,3..)
    public String useFl;       // 사용여부
    public String regDate;     // 등록일자
    public String adminId;     // 관리자ID
    public String prgmCd;      // 프로그램코드
    public String inqAuth;     // 조회권한
    public String regAuth;     // 등록권한
    public String modAuth;     // 수정권한
    public String delAuth;     // 삭제권한

    public String fstRegDate;  // 최초등록일시
    public String regId;       // 등록자ID
    public String fnlModDate;  // 최종수정일시
    public String modId;       // 수정자ID
}
