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
	public String itemNm;       // 추가항목명
	public String itemTp;       // 추가항목유형
	public String itemVal;      // 추가항목 선택값
	public int orderBy;         // 정렬순서
	public String essFl;        // 필수여부(Y/N)
	public String useFl;        // 사용여부(Y/N)
	public String notes1;       // 비고1
	public String notes2;       // 비고2
	public String regDate;      // 등록일자
}
