/*
 * Service-layer entry points for postal-code lookups. Each search method gets a connection from
 * getConnection(this), runs one UFOZipCodeDAO query on it, stores the returned Vector in a
 * UFOResult under LIST, and releases the connection with closeConnection() in finally. Failures
 * are printed with printStackTrace and rethrown as UFOException code SQL-0100 with a tag naming
 * the search.
 */
package com.evbedex.base;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

public class UFOZipCodeWB extends UFOBaseWB 
{
	/**
	 * 생성자
	 */
	public UFOZipCodeWB() 
	
	{

	}
		
    /**
     * Convenience overload that puts a bare keyword in a request under keyWord, the name
     * searchZipCode reads, and delegates to the UFORequest version.
     */
    public UFOResult getZipCodeList(String keyWord) throws UFOException
    {
    	UFORequest info = new UFORequest();
        	
    	info.put("keyWord",keyWord);
    	        
        return getZipCodeList(info);
    }
    
    /**
     * 우편번호 정보를 검색한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public UFOResult getZipCodeList(UFORequest info)	throws UFOException
    
    {
    
        UFOResult result = new UFOResult();
        
        try{
        	
        	UFOZipCodeDAO dao = new UFOZipCodeDAO(getConnection(this));
        	
        	result.put("LIST", dao.searchZipCode(info));
        	
        }catch(Exception etcEx) {

        	// The stack trace is printed before wrapping, so the failure shows on standard error
        	// as well as in the rethrown exception.
        	etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ZIPCODE_SEARCH",etcEx);
        
        }finally {
        	
            closeConnection();
        }
        return result;
    }
    /**
     * 우편번호 정보중 '동'이름만 가져온다.
     * @param info
     * @return
     * @throws UFOException
     */
    public UFOResult getAreaList(UFORequest info)	throws UFOException
    
    {
    
        UFOResult result = new UFOResult();
        
        try{
        	
        	UFOZipCodeDAO dao = new UFOZipCodeDAO(getConnection(this));
        	
        	// searchAreaInCity reads the city entry, so the request must carry it.
        	result.put("LIST", dao.searchAreaInCity(info));
        	
        }catch(Exception etcEx) {

        	etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AREA_SEARCH",etcEx);
        
        }finally {
        	
            closeConnection();
        }
        return result;
    }
    
    /**
     * 신규우편번호 정보를 검색한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public UFOResult getZipCodeNewList(UFORequest info)	throws UFOException
    
    {
    
        UFOResult result = new UFOResult();
        
        try{
        	
        	UFOZipCodeDAO dao = new UFOZipCodeDAO(getConnection(this));
        	
        	// The request needs siDo and siGunGu; roadNm, strcNm, strcMainNo and strcDetaNo narrow
        	// the search only when present.
        	result.put("LIST", dao.searchZipCodeNew(info));
        	
        }catch(Exception etcEx) {

        	etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ZIPCODE_NEW_SEARCH",etcEx);
        
        }finally {
        	
            closeConnection();
        }
        return result;
    }
    
    /**
     * 신규우편번호 시군구 정보를 검색한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public UFOResult getNewSiGunGuList(UFORequest info)	throws UFOException
    
    {
    
        UFOResult result = new UFOResult();
        
        try{
        	
        	UFOZipCodeDAO dao = new UFOZipCodeDAO(getConnection(this));
        	
        	// Only siDo is read from the request for this list.
        	result.put("LIST", dao.searchNewSiGunGuList(info));
        	
        }catch(Exception etcEx) {

        	etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]NEW_SIGUNGU_SEARCH",etcEx);
        
        }finally {
        	
            closeConnection();
        }
        return result;
    }

}
