/*
 * Holds one public content row that UFOPublicCntMgmtDAO queries return to UFOPublicCntMgmtWB. The
 * service fills comtList with the content's comments, looked up through the entity's toRequest().
 * downCnt holds the download count that hitDownCnt asks the DAO to raise.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

public class PublicContentsEntity extends UFOBaseEntity {
	
	public String siteCd;
	public String cd;
	public String nm;
	public long seq;
	public String langCd;
	public String brandCd;
	public String title;
	public String contents;
	public String year;
	public String month;
	public String thumbnailImg;
	public String comtUseFl;
	public String sFileImg;
	public String mFileImg; 
	public String lFileImg;
	public String exeFile1;
	public String exeFile2;
	public String refURL;
	public long downCnt;
	public String dispFl;
	public String regDate;
	public Vector comtList;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	public String downFl;
}
