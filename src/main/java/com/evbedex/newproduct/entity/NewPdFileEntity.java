package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : 신상품 이벤트 img entity
 * </pre>
 */
public class NewPdFileEntity extends UFOBaseEntity {
	public String value;
	public String notes2;
}
