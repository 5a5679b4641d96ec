package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : ProductSiteDtlInfoEntity.java
 */

public class ProductSiteDtlInfoEntity extends UFOBaseEntity{
	/**
	 * @desc : 디비 필드명
	 */
	public String siteCd;					//사이트 코드 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String cd;					//2차 카테고리 코드 	|varchar	|0	|0	|FALSE	|10	|NULL
	public String nm;				//호환 모델명 	|varchar	|0	|0	|FALSE	|50	|NULL
	public int seq;					//사이트정보 순번 	|int	|0	|0	|FALSE	|11	|NULL
	public String prdtCd;				//제품코드 	|varchar	|0	|0	|FALSE	|5	|NULL
	public String prdtNm;			// 제품명 	|varchar	|0	|0	|FALSE	|100	|NULL
	public String prdtSiteCd;			//연동 사이트 제품 코드 	|varchar	|0	|0	|FALSE	|15	|NULL
	public String lPrdtImg;				//제품 large 이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String mPrdtImg;				//제품 Medium 이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String sPrdtImg;				//제품 small 이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String lTxtImg;				// 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String mTxtImg;				// 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String sTxtImg;				// 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String descImg;				//상세이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String brandCd;				//브랜드코드 	|varchar	|0	|0	|FALSE	|3	|NULL
	public String contents;		//제품설명 	|text	|0	|0	|TRUE	|2,147,483,647	|NULL
	public String relImg1;				//호환모델이미지1 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String relImg2;				//호환 모델 이미지2 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String notes;				//비고 	|varchar	|0	|0	|FALSE	|150	|NULL
	public String dispFl;					//전시 FL 	|char	|0	|0	|FALSE	|1	|NULL
	public int orderBy;				//사용순서 	|int	|0	|0	|FALSE	|11	|NULL
	public String regDate;				//등록일시 	|datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String fstRegDate;		//최초등록일	시 datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String regId;				//등록자 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String fnlModDate;		//최종 수정일시	datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String modId;				//최종 수정자 	|varchar	|0	|0	|FALSE	|20	|NULL
}
