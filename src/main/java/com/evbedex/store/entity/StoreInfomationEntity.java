package com.evbedex.store.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 매장
 *
 */
public class StoreInfomationEntity extends UFOBaseEntity {
	
	/**
	 * 매장코드(매장코드)
	 */
	public String shopCd;

	/**
	 * 국가코드 
	 */
	public String nationCd;

	/**
	 * 국가명 
	 */
	public String nationNm;

	/**
	 * 지역코드 
	 */
	public String areaCd;
	

    /**
	 * 지역명 
	 */
	public String areaNm;

	/**
	 * 서브지역코드 
	 */
	public String subAreaCd;

	/**
	 * 서브지역명 
	 */
	public String subAreaNm;

	/**
	 * 매장구분코드 
	 */
	public String shopTpCd;
	
	/**
	 * 매장구분명 
	 */
	public String shopTpNm;
	
    /**
	 * 매장명 
	 */
	public String shopNm;
	
	/**
	 * 매장 개인/법인대표명
	 */
	public String shopOwner;
	
	/**
	 * 매장 오픈시기 
	 */
	public String openDate;

	/**
	 * 매장 정보 
	 */
	public String shopInfo;
	
	/**
	 * 매장 기타정보
	 */
	public String shopInfoEtc;
	
	/**
	 * 매장 Zip Code1 
	 */
	public String zipcode1;
	
	/**
	 * 매장 Zip Code2 
	 */
	public String zipcode2;
			
	/**
	 * 매장주소1 
	 */
	public String shopAddr1;
	
	/**
	 * 매장주소2 
	 */
	public String shopAddr2;

	/**
	 * 매장 전화번호1 
	 */
	public String phoneNo1;
	
	/**
	 * 매장 전화번호2 
	 */
	public String phoneNo2;

	/**
	 * 매장 팩스번호 
	 */
    public String faxNo;
    
    /**
     * 이메일
     */
    public String email;
    
    /**
     * 홈페이지 노출여부
     */
    public String dispFl;
    
    /**
     * 매장오픈 예정여부
     */
    public String openFl;

    /**
     * 매장대표이미지1 
     */
    public String shopImg1;
	
    /**
     * 매장대표이미지2 
     */
    public String shopImg2;    

	/**
	 * 비고 
	 */
	public String notes;
	
	/**
	 * 비고1
	 */
	public String notes1;
	
	/**
	 * 비고2
	 */
	public String notes2;
	
	/**
	 * 등록일자 
	 */
	public String regDate;

	/**
	 * 사이트 코드 
	 */
	public String siteCd;

	/**
	 * 사이트 이름 
	 */
	public String siteNm;

	/**
	 * 브랜드 코드 
	 */
	public String brandCd;
	
	/**
	 * 브랜드 이름 
	 */
	public String brandNm;

	/**
	 * 홈페이지 URL 
	 */
	public String webSiteURL;
	
	/**
	 * 별도 contentsURL 
	 */
	public String contentsURL;
	
	/**
	 * information image 
	 */
	public String infoImg;

	/**
	 * map ID 
	 */
	public String mapId;

	/**
	 * 파트너 코드 
	 */
	public String partnerCd;
	
	/**
	 *  쇼핑몰 매장 시퀀스 
	 */
	public int shopSeq; 
		        
    /**
     * 관련 이미지1
     */
    public String relImg1;
    
    /**
     * 관련 이미지2
     */
    public String relImg2;

    /**
     * 관련 이미지3
     */
    public String relImg3;
    
    /**
     * 관련 이미지4
     */
    public String relImg4;
    
    /**
     * 첨부파일리스트
     */
    public Vector attachFile;
    
	/**
     * 외부연동매장명
     */
    public String extShopNm;
    
    /**
     * 외부연동매장주소
     */
    public String extShopAddr;
    
    /**
     * 외부연동매장 전화번호1
     */
    public String extPhoneNo1;
    
    /**
     * 외부연동매장 전화번호2
     */
    public String extPhoneNo2;
    
    /**
     * 외부연동매장 정보
     */
    public String extShopInfo;
    
    /**
     * 외부연동매장 기타정보
     */
    public String extShopInfoEtc;
	  
    /**
	 * 최초등록일자 
	 */
	public String fstRegDate;
	
	/**
	 * 등록ID 
	 */
	public String regId;
	
	/**
	 * 수정일자 
	 */
	public String fnlModDate;
	
	/**
	 * 수정ID 
	 */
	public String modId;
	
}
