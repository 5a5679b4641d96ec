package com.evbedex.admin.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 프로그램명 : 관리자 정보를 관리하는 엔티티 클래스
 * 설명       : 관리자 정보를 관리하는 엔티티 클래스
 */
public class AdminMstEntity extends UFOBaseEntity {

    public String adminId;       // 관리자ID
    public String empNo;         // 사번
    public String adminNm;       // 관리자 이름
    public String pswd;          // 패스워드
    public String secPswd;       // 암호화된 패스워드
    public String cmpyNm;        // 회사명
    public String deptNm;        // 부서명
    public String deptPhone;     // 부서전화번호
    public String email;         // 이메일
    public String mobile;        // 휴대폰번호
    public String useFl;         // 사용여부
    public String regDate;       // 등록일자

    public Vector authList;      // 사이트권한리스트

    public String fstRegDate;    // 최초등록일시
    public String regId;         // 등록자ID
    public String fnlModDate;    // 최종수정일시
    public String modId;         // 수정자ID
    public String pwUpdDt;       // 패스워드 수정날짜

    public String prePswd;       // 이전 패스워드
    public String preSecPswd;    // 이전 암호화된 패스워드

}
