/*
 * Public-field holder for a paper-product row: product code, order, daytime, sex, two age values,
 * launch date, notes and first registration date, all named in lowercase.
 */
package com.evbedex.paperweight.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 지면-제품 Entity
 */
public class PaperPrdtEntity extends UFOBaseEntity {
	public String  prdtcd;
	public int orders;
	public String daytime;
	public String sex;
	public int age1;
	public int age2;
	public String launchdate;
	public String notes1;
	public String notes2;
	public String fstregdate;

}
