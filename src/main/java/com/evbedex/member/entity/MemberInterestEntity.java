package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 회원 관심정보
 */
public class MemberInterestEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String cstmId;       // 고객ID
	public String baseCd;       // 관심분류코드
	public String baseNm;       // 관심분류명
	public String seq;          // 순번
	public String notes1;       // 비고1
	public String notes2;       // 비고2
	public String notes3;       // 비고3
	public String notes4;       // 비고4
	public String pointFl;      // 포인트적립여부(Y/N)
	public String pointSeq;     // 포인트적립순번
	public String regId;        // 등록자ID
	public String regDate;      // 등록일자(YYYYMMDD)
}
