/*
 * Reads postal-code data with plain JDBC from two tables, KZIP01MT for the keyword and area
 * lookups and APZIPCODE_NEW for the road-address lookups. Each method builds its SQL in a
 * StringBuffer, prepares it on the connection given to the constructor, binds values taken from
 * the UFORequest by name, and turns the ResultSet into a Vector of entity objects through
 * DAOHelper.makeVector. The statement and result set are closed in finally, but the connection is
 * not closed here; the caller that supplied it releases it. SQLException is rethrown as
 * UFOException code SQL-0100 with a query tag, any other exception as ETC-0100 with an empty tag.
 */
package com.evbedex.base;

import com.evbedex.base.entity.ZipCodeNewEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UFOZipCodeDAO extends UFOBaseDAO
{
	/**
	 * Hands the caller's connection to UFOBaseDAO; the queries below use it through the inherited
	 * con field.
	 */
	public UFOZipCodeDAO(Connection con) 
	{
        super(con);
    }
    
    /**
     * 우편번호 정보를 조회한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public Vector searchZipCode(UFORequest info) throws UFOException
    {
        
        PreparedStatement pstmt = null;
        ResultSet rs            = null;
        Vector    result        = null;
				
		// Wraps the keyword for a substring match, e.g. keyWord abc becomes %abc%, which is then
		// bound to all four LIKE placeholders.
		String keyWord = new StringBuffer("%").append(info.getString("keyWord")).append("%").toString();
        
		StringBuffer strSql = new StringBuffer();

		strSql.append(" \t\t\t SELECT /* ZIPCODE_SEARCH */\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\tZipcode1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\t, Zipcode2\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\t, Address\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t  FROM KZIP01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// WHERE 1 = 1 lets every real condition start with AND; the four ORed LIKE tests mean a
		// row matches if the keyword appears in any one of Area, Town, Village or Building.
		strSql.append("\t\t\t WHERE 1 = 1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\tAND ( Area LIKE ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t   OR Town LIKE ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t   OR Village LIKE ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t   OR Building LIKE ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t)\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\tORDER BY Zipcode1, Zipcode2\t\t\t\t\t\t\t\t\t\t\t\t");
		
        try
        {
        	
            pstmt    = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

            // index advances after each bind, so placeholders 1 to 4 receive the same value in
            // order.
            int index = 1;
            
            pstmt.setString(index++, keyWord);		//area
            pstmt.setString(index++, keyWord);      //town
            pstmt.setString(index++, keyWord);      //village
            pstmt.setString(index++, keyWord);      //building
                        
            rs  = pstmt.executeQuery();
            
            // The entity type is named by a class-name string here, unlike searchZipCodeNew, which
            // passes an instance.
            result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.ZipCodeEntity");
         
        }catch(SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]ZIPCODE_SEARCH",sqlEx);
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
        }finally {
            // Both close calls run on success and on failure alike.
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
    
    /**
     * 동이름을 조회한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public Vector searchAreaInCity(UFORequest info) throws UFOException
    {
        
        PreparedStatement pstmt = null;
        ResultSet rs            = null;
        Vector    result        = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append(" \t\t\t SELECT /* AREA_SEARCH */\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\tCity\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t\t\t, Area\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append(" \t\t\t  FROM KZIP01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t WHERE 1 = 1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\tAND City = ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// Grouping by City and Area yields one row per distinct area in the requested city, so the
		// list holds no duplicate area names.
		strSql.append("\t\t\tGROUP BY City, Area\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
        try
        {
            pstmt    = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

            int index = 1;
            
            // The single placeholder takes the city value with no wildcard, so it must equal City
            // exactly.
            pstmt.setString(index++, info.getString("city"));
            rs  = pstmt.executeQuery();
            
            result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.ZipCodeEntity");
           
            
         
        }catch(SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]AREA_SEARCH",sqlEx);
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
        }finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
    
    /**
     * 신규 우편번호 정보를 조회한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public Vector searchZipCodeNew(UFORequest info) throws UFOException
    {
        
        PreparedStatement pstmt = null;
        ResultSet rs            = null;
        Vector    result        = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append(" \tSELECT  /* ZIPCODE_NEW */\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\tZIPCODE AS zipCode\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,SEQ AS seq\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,SIDO AS siDo\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,SIGUNGU AS siGunGu\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,ROADNM AS roadNm\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,GRNDUDRGSCCD AS grndUdrgScCd\t\t\t\t\t");
		strSql.append("\t\t\t\t,STRCMAINNO AS strcMainNo\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,STRCDETANO AS strcDetaNo\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,STTTTWNMNM AS stttTwnmNm\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,STRCNM AS strcNm\t\t\t\t\t\t\t\t");
		strSql.append("\t\t\t\t,STRCASTRNOCD AS strcAstrNoCd\t\t\t\t\t");
		// Builds a display address in SQL; e.g. SIDO A, SIGUNGU B, ROADNM C, STRCMAINNO 12,
		// STRCDETANO 3 and STRCNM D give roadAddr A B C 12-3 D.
		strSql.append("\t\t\t\t,SIDO||' '||SIGUNGU||' '||ROADNM||' '||STRCMAINNO||'-'||STRCDETANO||' '||STRCNM  AS roadAddr\t");
		strSql.append("\t\t  FROM \tAPZIPCODE_NEW\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t WHERE  1 = 1\t\t\t\t\t\t\t\t\t\t\t");
		// SIDO and SIGUNGU are always filtered and always bound first, as placeholders 1 and 2.
		strSql.append("\t\t   AND  SIDO = ?\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t   AND  SIGUNGU = ?\t\t\t\t\t\t\t\t\t\t");
		// Each optional filter is added only when isSpace is false for its field; the same four
		// tests, in the same order, gate the binds below, so the placeholder positions line up.
		if(!info.isSpace("roadNm")){
			// The wildcards are added in SQL around the bound value, unlike searchZipCode, which
			// wraps the keyword in Java.
			strSql.append("\t\t   AND  ROADNM LIKE '%' || ? || '%'\t\t\t\t\t\t");
		}
		if(!info.isSpace("strcNm")){
			strSql.append("\t\t   AND  STRCNM LIKE '%' || ? || '%'\t\t\t\t\t\t");
		}
		if(!info.isSpace("strcMainNo")){
			strSql.append("\t\t   AND STRCMAINNO = ? \t\t\t\t\t\t\t\t\t");
		}
		if(!info.isSpace("strcDetaNo")){
			strSql.append("\t\t   AND STRCDETANO = ? \t\t\t\t\t\t\t\t\t");
		}
		strSql.append("\t\t ORDER BY ZIPCODE \t\t\t\t\t\t\t\t\t\t\t");
		try
        {
            pstmt    = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

            int index = 1;
            pstmt.setString(index++, info.getString("siDo"));
            pstmt.setString(index++, info.getString("siGunGu"));
            // Worked case: roadNm and strcMainNo set, strcNm and strcDetaNo blank, puts ROADNM at
            // placeholder 3 and STRCMAINNO at 4, matching the SQL built above.
            if(!info.isSpace("roadNm")){
                pstmt.setString(index++, (info.getString("roadNm")));
            }
            if(!info.isSpace("strcNm")){
            	pstmt.setString(index++, info.getString("strcNm"));
            }
            if(!info.isSpace("strcMainNo")){
            	pstmt.setString(index++, info.getString("strcMainNo"));
            }
            if(!info.isSpace("strcDetaNo")){
            	pstmt.setString(index++, info.getString("strcDetaNo"));
            }
            rs  = pstmt.executeQuery();
            
            result = DAOHelper.makeVector(rs, new ZipCodeNewEntity());
           
            
         
        }catch(SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]ZIPCODE_NEW_SEARCH",sqlEx);
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
        }finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
    
    /**
     * 신규 우편번호 시군구 정보를 조회한다.
     * @param info
     * @return
     * @throws UFOException
     */
    public Vector searchNewSiGunGuList(UFORequest info) throws UFOException
    {
        PreparedStatement pstmt = null;
        ResultSet rs            = null;
        Vector    result        = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append(" \tSELECT  /* NEW_SIGUNGU */\t\t\t\t\t\t\t\t");
		// DISTINCT returns each SIGUNGU of the given SIDO once, sorted by name; only the siGunGu
		// field of each ZipCodeNewEntity comes from this query.
		strSql.append("\t\t\t\tDISTINCT SIGUNGU AS siGunGu\t\t\t\t\t\t");
		strSql.append("\t\t  FROM \tAPZIPCODE_NEW\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t WHERE  1 = 1\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t   AND  SIDO = ?\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\t\t ORDER BY SIGUNGU \t\t\t\t\t\t\t\t\t\t");
		try
        {
            pstmt    = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

            int index = 1;
            pstmt.setString(index++, info.getString("siDo"));
            rs  = pstmt.executeQuery();
            
            result = DAOHelper.makeVector(rs, new ZipCodeNewEntity());
           
            
         
        }catch(SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_SIGUNGU_SEARCH",sqlEx);
        }catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
        }finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
    

}
