package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : ProductOptionInfoEntity.java
 */

public class ProductOptionInfoEntity extends UFOBaseEntity {
	public long seq;					//제품옵션 제품옵션 키 	|bigint	|0	|0	|FALSE	|20	|NULL
	public String prdtCd;				// 제품코드 	|varchar	|0	|0	|FALSE	|5	|NULL
	public String cd;				//옵션 코드 	|varchar	|0	|0	|FALSE	|10	|NULL
	public String cdNm;			// 옵션명 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String relPrdtCd;		//연관 제품코드 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String optNm1;			// 옵션값1 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String optNm2;			// 옵션값2 	|varchar	|0	|0	|FALSE	|50	|NULL
	public long selPrc;				// 판매가 	|bigint	|0	|0	|FALSE	|20	|NULL
	public String purPrc;				// 구매가 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String srcPlace;		// 원산지 국가코드 	|varchar	|0	|0	|FALSE	|3	|NULL
	public long qty;					// 재고수량 	|bigint	|0	|0	|FALSE	|10	|NULL
	public String optLImg;			// 옵션대이미지1 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String optSImg;			// 옵션소이미지2 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String notes1;				// 비고1 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String notes2;				// 비고2 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String dispFl;				// 전시 FL 	|char	|0	|0	|FALSE	|1	|NULL
	public String useFl;				// 사용 FL 	|char	|0	|0	|FALSE	|1	|NULL
	public int orderBy;				// 사용순서 	|int	|0	|0	|FALSE	|11	|NULL
	public String fstRegDate;		//최초등록일	시 datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String regId;				// 등록자 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String fnlModDate;		//최종 수정일시 	|datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String modId;			// 최종 수정자 	|varchar	|0	|0	|FALSE	|20	|NULL
	
	public long getSeq() {
		return seq;
	}
	public String getPrdtCd() {
		return prdtCd;
	}
	public String getCd() {
		return cd;
	}
	public String getCdNm() {
		return cdNm;
	}
	public String getRelPrdtCd() {
		return relPrdtCd;
	}
	public String getOptNm1() {
		return optNm1;
	}
	public String getOptNm2() {
		return optNm2;
	}
	public long getSelPrc() {
		return selPrc;
	}
	public String getPurPrc() {
		return purPrc;
	}
	public String getSrcPlace() {
		return srcPlace;
	}
	public long getQty() {
		return qty;
	}
	public String getOptLImg() {
		return optLImg;
	}
	public String getOptSImg() {
		return optSImg;
	}
	public String getNotes1() {
		return notes1;
	}
	public String getNotes2() {
		return notes2;
	}
	public String getDispFl() {
		return dispFl;
	}
	public String getUseFl() {
		return useFl;
	}
	public int getOrderBy() {
		return orderBy;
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
	
	
}
