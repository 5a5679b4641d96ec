package com.evbedex.store.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 매장 -  오픈마켓
 *
 */
public class StoreOnlineEntity extends UFOBaseEntity {
    
	/**
     *  오픈마켓 쇼핑몰 매장 시퀀스  
     */
    public int shopSeq;
    
    /**
     *  오픈마켓 쇼핑몰  매장명 
     */    
    public String shopNm;
    
    /**
     * 오픈마켓  매장 url     
     */
    public String shopUrl;
    
    /**
     * 오픈마켓  매장  img     
     */
    public String bannerImg;
    
    /**
     * 오픈마켓  매장  사용여부     
     */
	public String useFl;

	/**
     * 등록ID    
     */
    public String regId;    

    /**
     * 등록일자     
     */    
    public String regDate;
    
    /**
     * 수정ID     
     */
    public String modId;
    
    /**
     * 수정일자     
     */
    public String modDate;
    
    /**
     * 사이트 코드     
     */
    public String siteCd;
    
    /**
     * flag     
     */
    public String flag;
    
    /**
     * 브랜드 매장 URL   
     */    
    public String brandShopUrl;
}
