package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 불량회원 정보
 */
public class BadMemberEntity extends UFOBaseEntity {

	public String badStat;      // 불량상태코드
	public String clsRsnCd;     // 해지사유코드
	public String cstmId;       // 고객ID
	public String cstmNm;       // 고객명
	public String badFl;        // 불량회원여부(Y/N)
	public String badTp;        // 불량유형(B1:해지, B2:클린)
	public int seq;             // 순번
	public String badTypeClsCd; // 불량유형(B1) 상태코드
	public String badClsRsnCd;  // 불량유형(B1) 사유코드
	public String badTypeClnCd; // 불량유형(B2) 상태코드
	public String regDate;      // 등록일자
	public String regId;        // 등록자ID
}
