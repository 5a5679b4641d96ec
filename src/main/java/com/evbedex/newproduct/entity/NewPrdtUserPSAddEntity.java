package com.evbedex.newproduct.entity;

/**
 * <pre>
 * 1. 개요 : 신상품 or 신상품몰 이벤트 entity
 * </pre>
 */
public class NewPrdtUserPSAddEntity extends NewPrdtUserPSEntity {
	public String expSeq;		// 신상품코드(이벤트코드)
	public String seq;			// 순번
	public String cd;			// 활용용도코드
	public String subSeq;		// 활용용도코드 내 순번

	public String value;	// (코드 값)
}
