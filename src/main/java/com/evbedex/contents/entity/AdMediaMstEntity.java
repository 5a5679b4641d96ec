/*
 * Holds one ad media master record: descriptive text, year and month, media metadata, image and
 * story file references, display flags and audit stamps. Three Vectors carry comments, products
 * and attached files. They are plain public fields that callers fill after loading, so they stay
 * null until then. A second group describes a downloadable file and banner for the app mall
 * channel. apmall_dispFl is the only field with a getter and setter, and every other field is read
 * and written directly.
 */
package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

public class AdMediaMstEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public String nm;
	public long	seq;
	public String langCd;
	public String brandCd;
	public String title;
	public String contents;
	public String subContents;
	public String year;
	public String month;
	public String adCopy;
	public String bgMusic;
	public String model;
	public String season;
	public String media;
	public String type;
	public String item;
	public String onAirDate;
	public String thumbnailImg;
	public String makingFile; 
	public String storyFl;
	public String storyFile;
	public String storyURL;
	public String comtUseFl;
	public long fileSize;
	public String fileExt;
	public String fileNm;
	public String fileURL;
	public String sFileImg;
	public String mFileImg; 
	public String lFileImg;
	public String dispFl;
	public String dept;
	public String pmedia; // PC 미디어 사용 여부
	public String regDate;
	public Vector comtList;
	public Vector prdtList;
	public Vector fileList;
	public String fstRegDate;
	public String regId;
	public String fnlModDate;
	public String modId;
	
	// APP_Mall용 배너 & 다운로드 파일
	public String downFl;
	public String apBannerImg;
	public long fileSize2; // 다운로드 파일 용량
	public String fileExt2; // APP_Mall용 다운로드 파일 확장자
	public String fileNm2; // APP_Mall용 다운로드 파일명
	public String fileURL2; // APP_Mall용 다운로드 파일 주소
	
	public String apmall_dispFl; // APP_MALL 노출여부 (Y, N )
	
	public String getApmall_dispFl() {
		return apmall_dispFl;
	}
	public void setApmall_dispFl(String apmall_dispFl) {
		this.apmall_dispFl = apmall_dispFl;
	}
	
}
