/*
 * Service-layer wrappers that run site and site-program queries and writes through UFOSiteInfoDAO.
 * Every query or write method gets a connection from getConnection(this), builds a fresh DAO on
 * it, and releases it with closeConnection() in a finally block. Writes call startTransaction()
 * before the DAO call, commit when the affected-row count is positive and roll back otherwise, and
 * report the outcome as FLAG and MESG entries in a UFOResult. Any exception is rolled back where a
 * transaction is open and rethrown as a UFOException with code SQL-0100 and a tag naming the
 * operation.
 */
package com.evbedex.base;

import com.evbedex.admin.UFOAuthMgmtDAO;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;

import java.util.Vector;

public class UFOSiteInfoWB extends UFOBaseWB 
{
	/**
	 * 생성자
	 */
	public UFOSiteInfoWB() 
	{

	}

	public UFOSiteInfoWB(String siteCd) 
	{
		super(siteCd);
	}
	
	/**
	 * Puts whatever dao.searchSiteList returns for the request under LIST; the same DAO query also
	 * backs the two Vector-returning overloads further down.
	 */
	public UFOResult searchSiteList(UFORequest info) throws UFOException
	{
        UFOResult result = new UFOResult();
        
        try
        {
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	
        	result.put("LIST", dao.searchSiteList(info));        
        
        }catch(Exception etcEx) {
            // Failures from getConnection, the DAO constructor or the query all land here and are
            // rethrown wrapped, with the original exception kept as the cause.
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_SEARCH",etcEx);
        }finally {
            // Runs on success and on failure, so the connection is released even while the wrapped
            // exception propagates.
            closeConnection();
        }
        return result;
	}
	
	/** 사이트 정보 검색 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult selectSiteInfo(UFORequest info) throws UFOException
	{
		UFOResult result = new UFOResult();
        
        try{
        	
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	
        	// The single-site record is stored under VIEW, not LIST, so callers must read that
        	// key.
        	result.put("VIEW", dao.selectSite(info));
        	
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]selectSiteInfo",etcEx);
        }finally {
            closeConnection();
        }
        
        return result;
		
	}	
	
	/**
	 * Inserts one site row in its own transaction; a zero row count is not an error but yields
	 * FLAG false and MESG FAIL after a rollback.
	 */
	public UFOResult insertSite(UFORequest info) throws Exception
	{
		UFOResult result = new UFOResult();
		
        int result1 = 0;
        
        try {
        	
            UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
            
            // The transaction starts after the DAO is built and before the insert, so the commit
            // or rollback below covers exactly that statement.
            startTransaction();
            result1 = dao.insertSite(info);
            
            // Any positive count commits: 1 row inserted gives FLAG true with a single-space MESG,
            // while 0 rows gives FLAG false.
            if (result1 > 0)
            {	//success
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
            
        }catch(Exception ex){
        	
             // Rolls back before wrapping so nothing written before the failure is kept; the
             // finally block then closes the connection.
             rollback();
             throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_INSERT",ex);
       
        }finally {
        	
            closeConnection();
            
        }
        return result;
	}		
	
	/**
	 * Same transaction and FLAG/MESG pattern as insertSite, applied to dao.updateSite; an update
	 * matching no row reports FAIL rather than throwing.
	 */
	public UFOResult updateSite(UFORequest info) throws Exception
	{
		UFOResult result = new UFOResult();
		
        int result1 = 0;
         
        try {
            
            UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
            
            startTransaction();
            result1 = dao.updateSite(info);
            
            if (result1 > 0){
            	
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
                
            }else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
            
        }catch(Exception ex){
        	
             rollback();
             throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_UPDATE",ex);
             
        }finally {
        	
            closeConnection();
        
        }
        return result;
	}	
	
	/**
	 * Same pattern for dao.deleteSite; deleting a site that matches no row rolls back and reports
	 * FAIL.
	 */
	public UFOResult deleteSite(UFORequest info) throws Exception
	{
		UFOResult result = new UFOResult();
		
        int result1 = 0;
         
        try {
        	
            UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
            
            startTransaction();
            
            result1 = dao.deleteSite(info);
            
            if (result1 > 0){
            	
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            
            }else {
            
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            
            }
            
        }catch(Exception ex){
        	
             rollback();
             throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_DELETE",ex);
        
        }finally {
        	
            closeConnection();
        
        }
        return result;
	}		
	
	public UFOResult searchSitePrgmList(UFORequest info) throws UFOException
	{
        UFOResult result = new UFOResult();
        
        try
        {
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	
        	result.put("LIST", dao.searchSitePrgmList(info));
        
        }catch(Exception etcEx) {
        
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_PROGRAM_SEARCH",etcEx);
        
        }finally {
        
            closeConnection();
            
        }
        return result;
	}
	
	/**
	 * Applies a batch of program-link edits in one transaction: each row inserts a link, deletes
	 * one, or is skipped, and the batch commits only if at least one row changed.
	 */
	public UFOResult modifySitePrgm(UFORequest info)throws Exception
	{
		UFOResult result = new UFOResult();
		
        int result1 = 0;
        int result2 = 0;
         
        try 
        {
            UFOSiteInfoDAO dao = 	new UFOSiteInfoDAO(getConnection(this));
            new UFOAuthMgmtDAO(getConnection(this));
            
            
            startTransaction();
            
            String[] splitAttr = new String[] {"prgmCd","useFl","status"};
    		String[] keepAttr = new String[] {"siteCd","regIp"};
    		
            // toArray receives the per-row names in splitAttr and the names in keepAttr to carry
            // into each element, giving one UFORequest per row that the loop handles on its own.
            UFORequest[] arrInfo = info.toArray(info,splitAttr, keepAttr);
            
            for(int i=0; i<arrInfo.length; i++){
            	
            	// Status I (after nullTrim, so a null status goes to the else branch) inserts only
            	// when useFl is true; any other status deletes only when useFl is false. For
            	// example {I, true} inserts, {U, false} deletes, and {I, false} or {U, true} are
            	// skipped.
            	if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
            		
            		if(arrInfo[i].getBoolean("useFl")){
            			result1 += dao.insertSitePrgm(arrInfo[i]);
            		}
            	
            	}else{
            		
            		if (!arrInfo[i].getBoolean("useFl")) {
            		result1 += dao.deleteSitePrgm(arrInfo[i]);
            		}
            	}
            	
            }	
            
            // result1 sums affected rows over all rows: counts 1, 0, 1 give 2 and commit every
            // change, while a batch where every row was skipped gives 0, rolls back and reports
            // FAIL.
            if (result1 > 0){
            	
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            
            }else {
            
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            
            }
            
        }catch(Exception ex){
        	
             // A failure on any row also undoes the earlier rows of the same batch, since they
             // share one transaction.
             rollback();
             throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_PROGRAM_MODIFY",ex);
        
        }finally {
        	
            closeConnection();
        
        }
        return result;
	}					
	
	/**
	 * Single-row counterpart of the delete branch above, passing the request straight to
	 * dao.deleteSitePrgm in its own transaction.
	 */
	public UFOResult deleteSitePrgm(UFORequest info)throws Exception
	{
		UFOResult result = new UFOResult();
		
        int result1 = 0;
         
        try 
        {
            UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
            
            startTransaction();
            
            result1 = dao.deleteSitePrgm(info);
            
            if (result1 > 0){
            	
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            
            }else {
            	
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            
            }
            
        } catch(Exception ex) {
        	
             rollback();
             throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_PROGRAM_DELETE",ex);
        
        }finally {
        	
            closeConnection();
        
        }
        return result;
	}	
	
	/**
	 * 회사정보 조회(간사형태)  <Br>
	 * @param siteCd
	 * @param familyFl  패밀리회사 구분 플래그
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteList(String siteCd, String familyFl) throws UFOException
	{
        UFORequest info = new UFORequest();
        // The empty Vector is only a starting value; on success it is replaced by whatever the DAO
        // returns.
        Vector result = new Vector();
        
        try
        {
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	info.put("siteCd",siteCd);
        	info.put("familyFl", familyFl);
            
        	result = dao.searchSiteList(info);
            
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_SEARCH_VT",etcEx);
        
		}finally 
        {
        	closeConnection();
        }
        return result;
	}		
	
	/**
	 * 회사정보 조회(전체) 
	 * @param siteCd
	 * @param familyFl  패밀리회사 구분 플래그
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteListAll(String siteCd, String familyFl) throws UFOException
	{
        UFORequest info = new UFORequest();
        Vector result = new Vector();
        
        try
        {
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	info.put("siteCd",siteCd);
        	info.put("familyFl", familyFl);
            // The ALL entry set to true is the only difference from searchSiteList(String,
            // String); its effect is decided inside dao.searchSiteList.
            info.put("ALL","true");
        	
            result = dao.searchSiteList(info);
            
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_SEARCH_ALL_VT",etcEx);
        }finally {
            closeConnection();
        }
        return result;
	}
	/**
	 * 사이트 목록을 조회한다.
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteArrList(UFORequest info) throws UFOException
	{
        Vector result = new Vector();
        
        try
        {
        	UFOSiteInfoDAO dao = new UFOSiteInfoDAO(getConnection(this));
        	
        	result = dao.searchSiteArrList(info);
            
        }catch(Exception etcEx) {
            // Shares the SITE_SEARCH tag with searchSiteList(UFORequest), so the tag alone does
            // not tell the two apart.
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_SEARCH",etcEx);
        }finally {
            closeConnection();
        }
        return result;
	}
}
