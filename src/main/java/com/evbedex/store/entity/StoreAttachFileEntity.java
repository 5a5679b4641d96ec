package com.evbedex.store.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 매장 Attach File VO
 *
 */
public class StoreAttachFileEntity extends UFOBaseEntity {
	/**
     * 매장코드(매장코드)
     */
    public String shopCd;     
    
    /**
     * 사이트코드
     */
    public String siteCd;
    
    /**
     * 순번
     */
    public int seq;
    
    /**
     * 파일명 
     */
    public String fileNm;     
    
    /**
	 * 파일 사이즈 
	 */
	public long fileSize;
	
	/**
	 * 파일 확장자	 
	 */
	public String fileExt;
	
	/**
	 * 파일경로 
	 */
	public String filePath;     
    
    /**
	 * 비고 
	 */
	public String notes;    
    
    /**
	 * 등록일자 
	 */
	public String regDate;
	
	/**
	 * 최초등록일자 
	 */
	public String fstRegDate;
	
	/**
	 * 등록ID 
	 */
	public String regId;

}
