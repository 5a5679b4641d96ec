/*
 * Holds one product display record in public String fields only, with no methods; every field, seq
 * and no included, starts null.
 */
package com.evbedex.newproduct.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class BestProductEntity extends UFOBaseEntity {
	public String expseq;
	public String seq;
	public String cd;
	public String subSeq;
	public String cstmid;
	public String prdtCd;
	public String bestThumImg;
	public String bestViewImg;
	public String no;
	public String title;
	public String fstregdate;
}
