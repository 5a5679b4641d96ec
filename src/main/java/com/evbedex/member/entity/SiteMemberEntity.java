package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * [비지니스]엔티티 : 회원기본 정보
 */

public class SiteMemberEntity extends UFOBaseEntity {

  public MemberMstEntity member;

  public Vector memAddInfo;

  public String siteCd;               //사이트코드
  public String siteNm;               //사이트명
  public String cstmId;               //고객ID
  public String cstmNm;               //고객명
  public String sex;                  //성별
  public String joinDate;             //가입일
  public int loginCnt;                //로그인수
  public String fnlLoginDate;         //최근로그인일자
  public String ip;                   //최종접속ip
  public String mobileNo1;            //전화번호1
  public String mobileNo2;            //전화번호2
  public String mobileNo3;            //전화번호3
  public String email1;               //이메일1
  public String email2;               //이메일2
  public String pswd;                 //비밀번호
  public String secPswd;              //2차비밀번호
  public String skinTp;               //피부타입
  public String skinTrb;              //피부트러블
  public String jobCd;                //직업코드
  public String othBrandCd;           //타브랜드수용여부(Y/N)
  public String othBrandUpdDt;        //최근타브랜드수용수정일자
  public String fstRegDate;           //최초등록일자
  public String regId;                //등록자ID
  public String fnlModDate;           //최종수정일자
  public String modId;                //수정자ID
  public Vector addList;
  
  
  public String uSkinTp;				// 피부타입 (USN 피부분석)
  public String uSkinTrb;				// 피부트러블 (USN 피부분석)
  
  
  /********************************************
   * 강제가입대상 및 스템프처리를 위한 추가 컬럼
   *******************************************/
  public long uCstmId;		        	// 통합 고객ID
  public String cStmCardNo;				// 고객카드번호
  public String eaiFl;					// 데이터불일치여부(Y/N)
  public String cstmEngNm;    		    // 고객 영어 성명

  public String gradeCd;  		    	// 등급코드
  public String gradeNm;  		    	// 등급명

  /****************************************************************
   * NameCheck 추가
   ***************************************************************/
  public String intAprvFl;		  	    // 내국인여부
  public String rnmAuthDate;			// 본인인증일자
  public String ipinAuthFl;			    // 아이핀인증여부
  public String ipinAuthDate;			// 아이핀인증일자
  public String ipinAuthDi;				// 아이핀인증 DI
  public String ipinAuthCi;				// 아이핀인증 CI
  public String badFl;				    // 불량회원여부

  /**
   * 추가 정보
   */
  public String secPswd2;     //* 2차 비번
  public String secPswdFlag;  //* 2차 비번 여부
  
  /**
   * 회원가입 application
   */
  public String secPswd1;     //* 2차 비번

}
