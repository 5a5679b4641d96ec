package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : ProductMstEntity.java
 */

public class ProductMstEntity extends UFOBaseEntity {
	public String	prdtCd;	//제품코드	|varchar	|0	|0	|FALSE	|5	|NULL
	public String langCd;
	public String	brandCd	;		// |varchar	|0	|0	|FALSE	|3	|NULL
	public String	siteCd;		// |varchar	|0	|0	|FALSE	|20	|NULL
	public String	prdtNm;		// 한글이름	|varchar	|0	|0	|FALSE	|100	|NULL
	public String	prdtNmEng;	// 영문이름	|varchar	|0	|0	|FALSE	|100	|NULL
	public String	prdtVol	;	// |varchar	|0	|0	|FALSE	|20	|NULL
	public String	prdtDesc;	//제품설명	|text	|0	|0	|TRUE	|2,147,483,647	|NULL
	public String	usage	;	// |text	|0	|0	|TRUE	|2,147,483,647	|NULL
	public String	relInfo	;	// |text	|0	|0	|TRUE	|2,147,483,647	|NULL
	public long selPrc;		// 판매가	|bigint	|0	|0	|FALSE	|9,223,372,036,854,775,807	|NULL
	public String	purPrc	;	// |varchar	|0	|0	|FALSE	|20	|NULL
	public String	mgtPrdtCd;	//관리제품 제품 코드	|varchar	|0	|0	|FALSE	|5	|NULL
	public String	fstPdtDate;	//최초람품일	|date	|0	|0	|FALSE	|13	|NULL
	public String	pdtFl;		// 생산 FL	|char	|0	|0	|FALSE	|1	|NULL
	public String	refllFl	;	// |char	|0	|0	|FALSE	|1	|NULL
	public String	prblItem;	//주의 사항	|text	|0	|0	|FALSE	|2,147,483,647	|NULL
	public String	webDispFl;		// |char	|0	|0	|FALSE	|1	|NULL
	public String	useFl;		// |char	|0	|0	|FALSE	|1	|NULL
	public String	lPrdtImg;	// 제품 large 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	mPrdtImg;	// 제품 Medium 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	sPrdtImg;	// 제품 small 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	lTxtImg	;	// |varchar	|0	|0	|FALSE	|50	|NULL
	public String	mTxtImg	;	// |varchar	|0	|0	|FALSE	|50	|NULL
	public String	sTxtImg	;	// |varchar	|0	|0	|FALSE	|50	|NULL
	public String	descImg	;	// |varchar	|0	|0	|FALSE	|50	|NULL
	public String	notes1	;	// |varchar	|0	|0	|FALSE	|100	|NULL
	public String	notes2	;	// |varchar	|0	|0	|FALSE	|100	|NULL
	public String	notes3	;	// |varchar	|0	|0	|FALSE	|100	|NULL
	public String	notes4	;	// |varchar	|0	|0	|FALSE	|100	|NULL
	public String	regDate	;	// 등록일시	|datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String	fncBrandNm;		// |varchar	|0	|0	|FALSE	|100	|NULL
	public String	fstRegDate;	//최초등록일	시 datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String	regId	;	// 등록자	|varchar	|0	|0	|FALSE	|20	|NULL
	public String	fnlModDate;	//최종 수정일시	|datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String	modId	;	// 최종 수정자	|varchar	|0	|0	|FALSE	|20	|NULL
	public String	oneLnDesc;	//한줄설명	|text	|0	|0	|FALSE	|2,147,483,647	|NULL
	public String	cd		= "SAP";// 2차 카테고리 코드	|varchar	|0	|0	|FALSE	|10	|NULL
	public String	ordSeq	;	// 표시 순번	|int	|0	|0	|FALSE	|11	|NULL
	public String	volUnit	;	// 용량단위	|varchar	|0	|0	|FALSE	|10	|NULL
	public String	refPrc	;	// 소비자 판매 가격	|varchar	|0	|0	|FALSE	|20	|NULL
	public String	saleUnit;	// 판매단위	|varchar	|0	|0	|FALSE	|10	|NULL
	public String	packUnit;	//묶음단위	|varchar	|0	|0	|FALSE	|10	|NULL
	public String	olPrdtImg;	// 온라인 제품 large 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	omPrdtImg;	// 온라인 제품 Medium 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	osPrdtImg;	// 온라인 제품 small 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	ilPrdtImg;	// 상세 large 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	imPrdtImg;	// 상세 Medium 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	public String	isPrdtImg;	// 상세 small 이미지	|varchar	|0	|0	|FALSE	|50	|NULL
	
	public String hotIconFl;
	public String bestIconFl;
	public String newIconFl;
	
	public String prdtDescSmry; // 제품요약설명
	
	public String typeCd;
	
	
	public String getBestIconFl() {
		return bestIconFl;
	}
	public void setBestIconFl(String bestIconFl) {
		this.bestIconFl = bestIconFl;
	}
	public String getNewIconFl() {
		return newIconFl;
	}
	public void setNewIconFl(String newIconFl) {
		this.newIconFl = newIconFl;
	}
	public String getHotIconFl() {
		return hotIconFl;
	}
	public String getCd() {
		return cd;
	}
	public String getVolUnit() {
		return volUnit;
	}
	public String getRefPrc() {
		return refPrc;
	}
	public String getSaleUnit() {
		return saleUnit;
	}
	public String getPackUnit() {
		return packUnit;
	}
	public String getOlPrdtImg() {
		return olPrdtImg;
	}
	public String getOmPrdtImg() {
		return omPrdtImg;
	}
	public String getOsPrdtImg() {
		return osPrdtImg;
	}
	public String getIlPrdtImg() {
		return ilPrdtImg;
	}
	public String getImPrdtImg() {
		return imPrdtImg;
	}
	public String getIsPrdtImg() {
		return isPrdtImg;
	}
	public String getPrdtCd() {
		return prdtCd;
	}
	public String getLangCd() {
		return langCd;
	}
	public String getBrandCd() {
		return brandCd;
	}
	public String getSiteCd() {
		return siteCd;
	}
	public String getPrdtNm() {
		return prdtNm;
	}
	public String getPrdtNmEng() {
		return prdtNmEng;
	}
	public String getPrdtVol() {
		return prdtVol;
	}
	public String getPrdtDesc() {
		return prdtDesc;
	}
	public String getUsage() {
		return usage;
	}
	public String getRelInfo() {
		return relInfo;
	}
	public long getSelPrc() {
		return selPrc;
	}
	public String getPurPrc() {
		return purPrc;
	}
	public String getMgtPrdtCd() {
		return mgtPrdtCd;
	}
	public String getFstPdtDate() {
		return fstPdtDate;
	}
	public String getPdtFl() {
		return pdtFl;
	}
	public String getRefllFl() {
		return refllFl;
	}
	public String getPrblItem() {
		return prblItem;
	}
	public String getWebDispFl() {
		return webDispFl;
	}
	public String getUseFl() {
		return useFl;
	}
	public String getlPrdtImg() {
		return lPrdtImg;
	}
	public String getmPrdtImg() {
		return mPrdtImg;
	}
	public String getsPrdtImg() {
		return sPrdtImg;
	}
	public String getlTxtImg() {
		return lTxtImg;
	}
	public String getmTxtImg() {
		return mTxtImg;
	}
	public String getsTxtImg() {
		return sTxtImg;
	}
	public String getDescImg() {
		return descImg;
	}
	public String getNotes1() {
		return notes1;
	}
	public String getNotes2() {
		return notes2;
	}
	public String getNotes3() {
		return notes3;
	}
	public String getNotes4() {
		return notes4;
	}
	public String getRegDate() {
		return regDate;
	}
	public String getFncBrandNm() {
		return fncBrandNm;
	}
	public String getFstRegDate() {
		return fstRegDate;
	}
	public String getRegId() {
		return regId;
	}
	public String getFnlModDate() {
		return fnlModDate;
	}
	public String getModId() {
		return modId;
	}
	public String getOneLnDesc() {
		return oneLnDesc;
	}
	public String getOrdSeq() {
		return ordSeq;
	}
	public String getPrdtDescSmry() {
		return prdtDescSmry;
	}
	public void setPrdtDescSmry(String prdtDescSmry) {
		this.prdtDescSmry = prdtDescSmry;
	}
	
	
	
	
}
