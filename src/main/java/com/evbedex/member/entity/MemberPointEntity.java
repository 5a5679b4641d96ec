package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 회원 포인트 적립 정보
 */
public class MemberPointEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String cstmId;       // 고객ID
	public long seq;            // 순번
	public String pointCd;      // 포인트코드
	public String pointNm;      // 포인트명
	public int point;           // 포인트점수(취소 0, 반품 음수)
	public String pointDate;    // 적립일시(YYYYMMDDHH24MISS)
	public String retnFl;       // 반품여부(Y/N)
	public String retnDesc;     // 반품사유
	public String cnclFl;       // 취소여부(Y/N)
	public String cnclDate;     // 취소일시(YYYYMMDDHH24MISS)
	public int addCnt;          // 적립횟수
	public String regId;        // 등록자ID
	public String regDate;      // 등록일자(YYYYMMDD)
}
