package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 불량회원 정보
 */
public class BadMemberEntity extends UFOBaseEntity {

	public String badStat;      // 불량상태코드
	public String clsRsnCd;     // 해지사유코드
}
