/*
 * Holds one comment on a content item, identified by siteCd, cd and seq plus subSeq within it. It
 * carries writer name, text, visibility notes, ip, grade and registration stamps.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class ContentsComtEntity extends UFOBaseEntity {
	
	public String siteCd;
	public String cd;
	public String nm;
	public long seq;
	public int subSeq;
	public String regNm;
	public String contents;
	public String notes; // 노출 여부
	public String ip;
	public String regDate;
	public String regTime;
	public String regGrade;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;	
}
