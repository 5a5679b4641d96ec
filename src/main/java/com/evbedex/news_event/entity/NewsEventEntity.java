package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

public class NewsEventEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public String nm;
    public long seq;
    public String tarSiteCd;
    public String langCd;
    public String brandCd;
    public String title;
    public String titleDec;
    public String contents;
    public String linkURL1;
    public String linkURL2;
    public String sNewsImg;
    public String mNewsImg;
    public String lNewsImg;
    public String popupFl;
    public int popupWidth;
    public int popupHeight;
    public int popupTop;
    public int popupLeft;
    public String repDispFl;
    public long readCnt;
    public String stDate;
    public String endDate;
    public String fstOrderFl;
    public Vector attachFile;
    public String winnerFl;
    public String winnerDate;
    public String entryURL;
    public String winnerURL;
    public String eventImg;
    public String tpCd;
    public String onoffCd;
    public String coolFl;
    public String coolImg;
    public String adFl;
    public String adMedia;
    public String cmpyNm;
    public String cmpyTel;
    public String cmpyMngrNm1;
    public String cmpyMngrNm2;
    public String cmpyMngrTel1;
    public String cmpyMngrTel2;
    public String apMngrNm1;
    public String apMngrNm2;
    public String apMngrDept1;
    public String apMngrDept2;
    public String apMngrTel1;
    public String apMngrTel2;
    public String relateURL;
    public String bannerImg;
    public String dispFl;
    public String dispStDate;
    public String dispEndDate;
    public String notes1;
    public String notes2;
    public String regDate;
    public String state;
    public String newFl;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
    public String chCd;
    public Vector comtVt;                       /* Comment/Reply Vector */
    public int comtCnt;
    
    public String mobileImg;					/* Mobile Version의 컨텐츠를 표출할 경우 */
	public String mobileFl;
	public String mobileBannerImg;				/* 모바일 버전용 배너 */
	public String apBannerImg;					/* 회원용 배너 */
	public String tarStore;						/* 매장성격 */
	public String tarCstm;						/* 회원등급 */
	public String mobileCntrFl;					/* 모바일 버전 타입 */
	public String mobileThumImg;				/* 서브 컨텐츠 리스트에 노출될 이미지 */
	public String mobileImg1;					/* 서브 컨텐츠 화면에 노출될 상단 이미지 */
	public String mobileImg2;					/* 서브 컨텐츠 화면에 노출될 하단 이미지 */
	public String mobileConts;					/* 서브 컨텐츠 화면에 노출될 본문 */
	public String mobileNote;					/* 서브 컨텐츠 화면에 노출될 하단내용 */
	
	public String prdtBannerImg;                /* 제품 사용감용 배너 */
	public String apPrdtRvwBannerImg;       	/* 회원용 제품 사용감 배너 */
	public String artBannerImg;                 /* 뷰티팁 리스트 배너 */
	
    public String mobileThumbImg;  				/* Mobile Thum Image */
    public String mobileContents;
    public String mobileNotes;  				/* Mobile Notes */
    public String mobileDispFl;  				/* Mobile DispFl */
	
	public long getSeq() {
		return seq;
	}
	public void setSeq(long seq) {
		this.seq = seq;
	}
	
	public Vector getComtVt() {
		return comtVt;
	}
	public void setComtVt(Vector comtVt) {
		this.comtVt = comtVt;
	}
	public int getComtCnt() {
		return comtCnt;
	}
	public void setComtCnt(int comtCnt) {
		this.comtCnt = comtCnt;
	}
}
