package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * [비지니스]엔티티 : 회원 추가항목 정보
 */
public class MemberSubEntity extends UFOBaseEntity {

	public String siteCd;       // 사이트코드
	public String cstmId;       // 고객ID
	public String addItem;      // 추가항목코드
	public String replyVal;     // 응답값
}
