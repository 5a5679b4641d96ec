package com.evbedex.product.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * @fileName : ProductSiteMstInfoEntity.java
 */

public class ProductSiteMstInfoEntity extends UFOBaseEntity{
	/**
	 * @desc : 디비 필드명
	 */
	public String siteCd;									//사이트 코드 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String cd;								// 2차 카테고리 코드 	|varchar	|0	|0	|FALSE	|10	|NULL
	public String nm;								// 	|varchar	|0	|0	|FALSE	|50	|NULL
	public int seq;									// 정보 순번 	|int	|0	|0	|FALSE	|11	|NULL
	public String year;								// 연 	|varchar	|0	|0	|FALSE	|4	|NULL
	public String month;								// 월 	|varchar	|0	|0	|FALSE	|2	|NULL
	public String title;							// 제목 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String contents;					// 컨텐츠 	|text	|0	|0	|TRUE	|2,147,483,647	|NULL
	public String contentsURL;						// 컨텐츠 URL 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String thumbnailImg;				// 섬네일 이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String mainImg;							// 대이미지 	|varchar	|0	|0	|FALSE	|50	|NULL
	public String notes;						// 비고 	|varchar	|0	|0	|FALSE	|200	|NULL
	public String dispFl;								// 전시 FL 	|char	|0	|0	|FALSE	|1	|NULL
	public String regDate;								// 등록일시 	|datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String fstRegDate;						// 최초등록일	시 datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String regId;								// 등록자 	|varchar	|0	|0	|FALSE	|20	|NULL
	public String fnlModDate;						// 최종 수정일시	datetime	|0	|0	|FALSE	|21	|0000-00-00 00:00:00
	public String modId;						// 최종 수정자 	|varchar	|0	|0	|FALSE	|20	|NULL
}
