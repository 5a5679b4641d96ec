package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 회원 마스터(기본) 정보
 */
public class MemberMstEntity extends UFOBaseEntity {

	public String cstmId;          // 고객ID
	public String cstmNm;          // 고객명
	public String reslNo1;         // 주민등록번호 앞자리
	public String reslNo2;         // 주민등록번호 뒷자리
	public String sex;             // 성별
	public String brthDate;        // 생년월일
	public String brthDateTp;      // 생일구분(S:양력, L:음력)
	public String gnrt;            // 세대
	public String homeZip1;        // 자택우편번호1
	public String homeZip2;        // 자택우편번호2
	public String homeAddr1;       // 자택주소1
	public String homeAddr2;       // 자택주소2
	public String cmpyZip1;        // 직장우편번호1
	public String cmpyZip2;        // 직장우편번호2
	public String cmpyAddr1;       // 직장주소1
	public String cmpyAddr2;       // 직장주소2
	public String homePhoneNo1;    // 자택전화번호1
	public String homePhoneNo2;    // 자택전화번호2
	public String homePhoneNo3;    // 자택전화번호3
	public String cmpyPhoneNo1;    // 직장전화번호1
	public String cmpyPhoneNo2;    // 직장전화번호2
	public String cmpyPhoneNo3;    // 직장전화번호3
	public String mobileNo1;       // 휴대폰번호1
	public String mobileNo2;       // 휴대폰번호2
	public String mobileNo3;       // 휴대폰번호3
	public String email1;          // 이메일ID
	public String email2;          // 이메일도메인
	public String mainContpt;      // 주연락처
	public String dmRcvFl;         // DM수신처(H:자택, O:직장)
	public String wedFl;           // 결혼여부
	public String wedDate;         // 결혼기념일
	public String realNameFl;      // 실명인증여부
	public String pswd;            // 비밀번호
	public String secPswd;         // 암호화 비밀번호
	public String secPswd1;        // 2차 비밀번호1
	public String secPswd2;        // 2차 비밀번호
	public String secPswdFlag;     // 2차 비밀번호 사용여부(Y/N)

	public String badFl;           // 불량회원여부(Y/N)
	public String badTypeClsCd;    // 불량유형(B1) 상태코드
	public String badClsRsnCd;     // 불량유형(B1) 사유코드
	public String badTypeClnCd;    // 불량유형(B2) 상태코드

	public String uCstmId;         // 통합 고객ID
	public String cstmCardNo;      // 고객카드번호
	public String gradeCd;         // 등급코드
	public String intAprvFl;       // 내국인여부
	public String ipinAuthFl;      // 아이핀인증여부
	public String ipinAuthDi;      // 아이핀인증 DI
	public String ipinAuthCi;      // 아이핀인증 CI
	public String regDate;         // 가입일자
}
