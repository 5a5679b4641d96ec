package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Queries over the UPST01MT and UPST02MT post-script master tables, with optional
 * filters and paging. Uses the inherited connection and the close helpers from UFOBaseDAO.
 */
public class NewProductPostScriptDAO extends UFOBaseDAO {

    public NewProductPostScriptDAO(Connection con) {
        super(con);
    }
    
	/**
	 * UPST01MT + UPST02MT 페이징처리 조회 (fstregdate, expSeq 역순 정렬)
	 */
	public Vector searchNewPrdtPostScriptPageList(UFORequest info) 
	throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector<>();
	    StringBuffer strSql = new StringBuffer();
	    
	    strSql.append("\n").append(" SELECT ");
	    strSql.append("\n").append("                expSeq ");
	    strSql.append("\n").append("               , eventGubun  ");
	    strSql.append("\n").append("               , eventGubunNm ");
	    strSql.append("\n").append("               , title  ");
	    strSql.append("\n").append("               , stdate  ");
	    strSql.append("\n").append("               , endate  ");
	    strSql.append("\n").append("               , period ");
	    strSql.append("\n").append("               , windate  ");
	    strSql.append("\n").append("               , bannerimg ");
	    strSql.append("\n").append("               , viewimg  ");
	    strSql.append("\n").append("               , apbannerimg   ");
	    strSql.append("\n").append("               , state ");
	    strSql.append("\n").append("               , stateNm ");
	    strSql.append("\n").append("               , fstregdate   ");
	    strSql.append("\n").append("               , dispfl    ");
	    strSql.append("\n").append(" FROM ");
	    strSql.append("\n").append("  ( ");
	    strSql.append("\n").append("  SELECT  ");
	    strSql.append("\n").append("        expSeq  ");
	    strSql.append("\n").append("       , 'RQET' as eventGubun  ");
	    strSql.append("\n").append("      , '\u00fc\ufffd\ufffd\u0738\ufffd\ufffd\ufffd' as eventGubunNm  ");
	    strSql.append("\n").append("      , title ");
	    strSql.append("\n").append("      , stdate ");
	    strSql.append("\n").append("      , endate ");
	    strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
	    strSql.append("\n").append("      , windate ");
	    strSql.append("\n").append("      , bannerimg" );
	    strSql.append("\n").append("      , viewimg ");
	    strSql.append("\n").append("      , apbannerimg  ");	   
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
	    strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
	    strSql.append("\n").append("                                             ELSE 'P' END      ");
	    strSql.append("\n").append("         END    AS state         ");      
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
	    strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
	    strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   ");
	    strSql.append("\n").append("         END AS stateNm           ");
	    strSql.append("\n").append("        ,fstregdate      ");
	    strSql.append("\n").append("        , dispfl    ");
	    strSql.append("\n").append("  FROM UPST01MT ");
	    strSql.append("\n").append("  WHERE  ");
	    strSql.append("\n").append("  sitecd = ?  ");
	                    
	    if(!info.isSpace("dispfl")){
	    	strSql.append("\n").append("  AND dispfl = ?  ");
	    }
	    if(!info.isSpace("notes1")){
	    	strSql.append("\n").append("  AND notes1 = ?  ");
	    }else{
	    	strSql.append("\n").append("  AND notes1 is null ");
	    }
	    strSql.append("\n").append("  UNION ");
	    strSql.append("\n").append("  SELECT  ");
	    strSql.append("\n").append("        expSeq  ");
	    strSql.append("\n").append("      ,  'PSET' as eventGubun  ");
	    strSql.append("\n").append("      , '\ufffd\u0131\ufffd\u06f8\ufffd\ufffd\ufffd' as eventGubunNm  ");
	    strSql.append("\n").append("      , title ");
	    strSql.append("\n").append("      , stdate ");
	    strSql.append("\n").append("      , endate ");
	    strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
	    strSql.append("\n").append("      , windate ");
	    strSql.append("\n").append("      , bannerimg" );
	    strSql.append("\n").append("      , viewimg ");
	    strSql.append("\n").append("      , apbannerimg  ");	   
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
	    strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
	    strSql.append("\n").append("                                             ELSE 'P' END      ");
	    strSql.append("\n").append("         END    AS state         ");      
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
	    strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
	    strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   ");
	    strSql.append("\n").append("         END AS stateNm           ");
	    strSql.append("\n").append("        ,fstregdate      ");
	    strSql.append("\n").append("        ,dispfl    ");
	    strSql.append("\n").append("  FROM UPST02MT ");
	    strSql.append("\n").append("  WHERE  ");
	    strSql.append("\n").append("  sitecd = ?  ");
	    
	    if(!info.isSpace("dispfl")){
	    	strSql.append("\n").append("  AND dispfl = ?  ");
	    }
	    if(!info.isSpace("notes1")){
	    	strSql.append("\n").append("  AND notes1 = ?  ");
	    }else{
	    	strSql.append("\n").append("  AND notes1 is null ");
	    }
	    strSql.append("\n").append(" ) WHERE 1 = 1  ");
	    
	    if(!info.isSpace("state")){
	    	strSql.append("\n").append(" AND state = ?  ");
	    }
	    
	    strSql.append("\n").append(" ORDER BY  fstregdate   DESC , expSeq DESC  ");
	    
		try {
	        
	        int pageSize = 10;
	        int pageNo = 1;
	        
	        if (info.isExist( "pageSize" )) {
	            pageSize = info.getInt( "pageSize" );
	        }     
	        
	        if (info.isExist( "curPage" )) {
	            pageNo = info.getInt( "curPage" );
	        }  
	        
	        pstmt = con.prepareStatement(DAOHelper.createPageStatement( strSql.toString() ), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	        
	        // 페이징 쿼리 앞쪽 파라미터
	        int index = 1;
	        pstmt.setInt(index++, pageSize);
	                                   
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        if(!info.isSpace("state")){
	        	pstmt.setString(index++, info.getString("state"));
	        }
	        
	        // 페이징 쿼리 뒤쪽 파라미터
	        pstmt.setInt(index++, pageSize*pageNo);
	        pstmt.setInt(index++, pageNo);

			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());
						
		}	catch (SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptPageList", sqlEx);
	    } catch(Exception etcEx) {
	    	throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
	    } finally {              
	        closePreparedStatement(pstmt);                   
	        closeResultSet(rs);
	    }
		return result;
	}
	
	
	/**
	 * UPST01MT + UPST02MT 전체 조회 (fstregdate, expSeq 역순 정렬)
	 */
	public Vector searchNewPrdtPostScriptList(UFORequest info) 
	throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector<>();
	    StringBuffer strSql = new StringBuffer();
	    
	    strSql.append("\n").append(" SELECT ");
	    strSql.append("\n").append("                expSeq ");
	    strSql.append("\n").append("               , eventGubun  ");
	    strSql.append("\n").append("               , eventGubunNm ");
	    strSql.append("\n").append("               , title  ");
	    strSql.append("\n").append("               , stdate  ");
	    strSql.append("\n").append("               , endate  ");
	    strSql.append("\n").append("               , period ");
	    strSql.append("\n").append("               , windate  ");
	    strSql.append("\n").append("               , bannerimg ");
	    strSql.append("\n").append("               , viewimg  ");
	    strSql.append("\n").append("               , apbannerimg   ");
	    strSql.append("\n").append("               , state ");
	    strSql.append("\n").append("               , stateNm ");
	    strSql.append("\n").append("               , fstregdate   ");
	    strSql.append("\n").append("               , dispfl    ");
	    strSql.append("\n").append(" FROM ");
	    strSql.append("\n").append("  ( ");
	    strSql.append("\n").append("  SELECT  ");
	    strSql.append("\n").append("        expSeq  ");
	    strSql.append("\n").append("       , 'RQET' as eventGubun  ");
	    strSql.append("\n").append("      , '\u00fc\ufffd\ufffd\u0738\ufffd\ufffd\ufffd' as eventGubunNm  ");
	    strSql.append("\n").append("      , title ");
	    strSql.append("\n").append("      , stdate ");
	    strSql.append("\n").append("      , endate ");
	    strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
	    strSql.append("\n").append("      , windate ");
	    strSql.append("\n").append("      , bannerimg" );
	    strSql.append("\n").append("      , viewimg ");
	    strSql.append("\n").append("      , apbannerimg  ");	   
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
	    strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
	    strSql.append("\n").append("                                             ELSE 'P' END      ");
	    strSql.append("\n").append("         END    AS state         ");      
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
	    strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
	    strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   ");
	    strSql.append("\n").append("         END AS stateNm           ");
	    strSql.append("\n").append("        ,fstregdate      ");
	    strSql.append("\n").append("        ,dispfl    ");
	    strSql.append("\n").append("  FROM UPST01MT ");
	    strSql.append("\n").append("  WHERE  ");
	    strSql.append("\n").append("  sitecd = ?  ");
	                    
	    if(!info.isSpace("dispfl")){
	    	strSql.append("\n").append("  AND dispfl = ?  ");
	    }
	    if(!info.isSpace("notes1")){
	    	strSql.append("\n").append("  AND notes1 = ?  ");
	    }else{
	    	strSql.append("\n").append("  AND notes1 is null ");
	    }
	    strSql.append("\n").append("  UNION ");
	    strSql.append("\n").append("  SELECT  ");
	    strSql.append("\n").append("        expSeq  ");
	    strSql.append("\n").append("      ,  'PSET' as eventGubun  ");
	    strSql.append("\n").append("      , '\ufffd\u0131\ufffd\u06f8\ufffd\ufffd\ufffd' as eventGubunNm  ");
	    strSql.append("\n").append("      , title ");
	    strSql.append("\n").append("      , stdate ");
	    strSql.append("\n").append("      , endate ");
	    strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
	    strSql.append("\n").append("      , windate ");
	    strSql.append("\n").append("      , bannerimg" );
	    strSql.append("\n").append("      , viewimg ");
	    strSql.append("\n").append("      , apbannerimg  ");	   
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
	    strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
	    strSql.append("\n").append("                                             ELSE 'P' END      ");
	    strSql.append("\n").append("         END    AS state         ");      
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
	    strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
	    strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   ");
	    strSql.append("\n").append("         END AS stateNm           ");
	    strSql.append("\n").append("        ,fstregdate      ");
	    strSql.append("\n").append("        ,dispfl    ");
	    strSql.append("\n").append("  FROM UPST02MT ");
	    strSql.append("\n").append("  WHERE  ");
	    strSql.append("\n").append("  sitecd = ?  ");
	    
	    if(!info.isSpace("dispfl")){
	    	strSql.append("\n").append("  AND dispfl = ?  ");
	    }
	    if(!info.isSpace("notes1")){
	    	strSql.append("\n").append("  AND notes1 = ?  ");
	    }else{
	    	strSql.append("\n").append("  AND notes1 is null ");
	    }
	    strSql.append("\n").append(" )  WHERE 1 = 1 ");
	    
	    if(!info.isSpace("state")){
	    	strSql.append("\n").append(" AND state = ?  ");
	    }
	    
	    strSql.append("\n").append(" ORDER BY  fstregdate   DESC , expSeq DESC  ");
	    
		try {
	        
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	        
	        int index = 1;               
	        
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        if(!info.isSpace("state")){
	        	pstmt.setString(index++, info.getString("state"));
	        }
	        
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());
						
		}	catch (SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptList", sqlEx);
	    } catch(Exception etcEx) {
	    	throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
	    } finally {              
	        closePreparedStatement(pstmt);                   
	        closeResultSet(rs);
	    }
		return result;
	}
    
}
