/*
 * Holds one media attachment row, keyed by site code, cd, seq and fileSeq, with file extension,
 * size, path, name, notes and registration stamps.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class AdMediaAttachEntity extends UFOBaseEntity{
	public String siteCd;
	public String cd;
	public long seq;
	public int fileSeq;
	public String fileExt;
	public long fileSize;
	public String filePath; 
	public String fileNm;
	public String notes1;
	public String notes2;
	public String newFl;
	public String regDate;
	public String regTime;
	public String fstRegDate;
	public String regId;
}
