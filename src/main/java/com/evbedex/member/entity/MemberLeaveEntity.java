package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 탈퇴회원 정보
 */
public class MemberLeaveEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String siteNm;       // 사이트명
	public String cstmId;       // 고객ID
	public int seq;             // 순번
	public String cstmNm;       // 고객명
	public String reslNo1;      // 주민등록번호 앞자리
	public String reslNo2;      // 주민등록번호 뒷자리
	public String expelFl;      // 강제탈퇴여부(Y/N)
	public String leaveRsn;     // 탈퇴사유
	public String notes;        // 비고
	public String leaveDate;    // 탈퇴일자(YYYYMMDD)
	public String regId;        // 등록자ID
}
