package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtCstmEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NewProductPostScriptDAO extends UFOBaseDAO {

	/**
	 * <pre>
	 * 조회 이용후기 CNT 정보 조회
	 * </pre> 
	 * @param req
	 * @return int
	 */
	public int getNewPrdtPostScriptListCnt(UFORequest req) throws UFOException{
        PreparedStatement pstmt = null ;
        ResultSet         rs    = null ;

        int  result = 0 ;
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;

		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append("                count(*) cnt ");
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
		/* state: R = not started yet, C = ended, P = in progress */
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
		strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("       ,fstregdate      ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE  ");	
		strSql.append("\n").append("  sitecd = ?  ");
		if(!req.isSpace("dispfl")) {
				strSql.append("\n").append("  AND dispfl = ?  ");
			}
		if(!req.isSpace("notes1")) {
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
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
		strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("        ,fstregdate      ");
		strSql.append("\n").append("  FROM UPST02MT ");
		strSql.append("\n").append("  WHERE  ");	
		strSql.append("\n").append("  sitecd = ?  ");
		if(!req.isSpace("dispfl")) {
				strSql.append("\n").append("  AND dispfl = ?  ");
			}
		if(!req.isSpace("notes1")) {
				strSql.append("\n").append("  AND notes1 = ?  ");
			}else{
				strSql.append("\n").append("  AND notes1 is null ");
			}
		strSql.append("\n").append(" )  WHERE 1 =1 ");
		if(!req.isSpace("state")) {
			strSql.append("\n").append(" AND state = ?  ");
		}
	    try {        
	      pstmt = con.prepareStatement(strSql.toString(),
	                                   ResultSet.TYPE_SCROLL_INSENSITIVE,
	                                   ResultSet.CONCUR_READ_ONLY) ;

			/** pstmt property setting */
			index = 1;
			pstmt.setString(index++, req.getString("siteCd"));
			if(!req.isSpace("dispfl")) {
				pstmt.setString(index++ , req.getString("dispfl"));
			}
			if(!req.isSpace("notes1")) {
				pstmt.setString(index++ , req.getString("notes1"));
			}
			pstmt.setString(index++, req.getString("siteCd"));
			if(!req.isSpace("dispfl")) {
				pstmt.setString(index++ , req.getString("dispfl"));
			}
			if(!req.isSpace("notes1")) {
				pstmt.setString(index++ , req.getString("notes1"));
			}
			if(!req.isSpace("state")) {
				pstmt.setString(index++ , req.getString("state"));
			}
			
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
	    } catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(),
									"SQL-0100",
									"[DAO]getsearchNewPrdtPostScriptListCnt",
									sqlEx);
	    } catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(),
									"ETC-0100",
									"",
									etcEx);
	    } finally {
	      closePreparedStatement(pstmt) ;
	      closeResultSet(rs) ;
	    }
	    
	    return result ;
	}

	/**
	 * <pre>
	 * Post-script event detail; the latest event when no expSeq is given
	 * </pre> 
	 * @param req
	 * @return NewPrdtPSMastEntity
	 */
	public NewPrdtPSMastEntity selectNewProductReqEvent(UFORequest req) throws UFOException{
        PreparedStatement pstmt = null ;
        ResultSet         rs    = null ;

        NewPrdtPSMastEntity result =null;
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("      , stdate ");
		strSql.append("\n").append("      , endate ");
		strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("      , notes1     ");
		strSql.append("\n").append("      , notes2    ");
		/* state: R = not started yet, C = ended, P = in progress */
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
		strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         ");
		strSql.append("\n").append("       , dispfl    ");
		strSql.append("\n").append(" \t\t,TO_CHAR(fstregdate, 'YYYYMMDD') fstregdate ");
		strSql.append("\n").append("       , contents    ");
		strSql.append("\n").append("       , apPrdTrvwBannerImg  ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE sitecd = ?  ");
		
		if(!req.isSpace("expSeq")) {
			strSql.append("\n").append("  AND expSeq = ?  ");
			if(!req.isSpace("dispfl")) {
				strSql.append("\n").append("  AND dispfl = ?  ");
			}
			if(!req.isSpace("notes1")) {
				strSql.append("\n").append("  AND notes1 = ?  ");
			}else{
				strSql.append("\n").append("  AND notes1 is null  ");
			}
		}else if(req.isSpace("expSeq")) {
			strSql.append("\n").append("       AND expSeq = (SELECT MAX(expSeq) FROM UPST01MT \t");
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			if(!req.isSpace("dispfl")) {
				strSql.append("\n").append("  AND dispfl = ?  ");
			}
			if(!req.isSpace("notes1")) {
				strSql.append("\n").append("  AND notes1 = ?  ");
			}else{
				strSql.append("\n").append("  AND notes1 is null  ");
			}
			strSql.append("\n").append(" \t)\t\t");
		}
		
	    try {        
	        pstmt = con.prepareStatement(strSql.toString(),
	                                     ResultSet.TYPE_SCROLL_INSENSITIVE,
	                                     ResultSet.CONCUR_READ_ONLY) ;

			/** pstmt property setting */
			index = 1;
			pstmt.setString(index++, req.getString("siteCd"));
			if(!req.isSpace("expSeq")) {
				pstmt.setString(index++, req.getString("expSeq"));
				if(!req.isSpace("dispfl")) {
					pstmt.setString(index++ , req.getString("dispfl"));
				}
				if(!req.isSpace("notes1")) {
					pstmt.setString(index++ , req.getString("notes1"));
				}
			}else if(req.isSpace("expSeq")) {
				pstmt.setString(index++, req.getString("siteCd"));
				if(!req.isSpace("dispfl")) {
					pstmt.setString(index++ , req.getString("dispfl"));
				}
				if(!req.isSpace("notes1")) {
					pstmt.setString(index++ , req.getString("notes1"));
				}
			}
			rs = pstmt.executeQuery();
			result = (NewPrdtPSMastEntity)DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());
	    } catch(SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(),
	        						"SQL-0100",
	        						"[DAO]selectNewProductReqEvent",
	        						sqlEx);
	    } catch(Exception etcEx) {
	        throw new UFOException(this.getClass().getName(),
	        						"ETC-0100",
	        						"",
	        						etcEx);
	    } finally {
	        closePreparedStatement(pstmt) ;
	        closeResultSet(rs) ;
	    }
	    
	    return result;
	}
	
	/**
	 * <pre>
	 * Post-script event detail for the admin
	 * </pre> 
	 * @param req
	 * @return NewPrdtPSMastEntity
	 */
	public NewPrdtPSMastEntity selectAdminNewPrdtPsEventEntry(UFORequest req) throws UFOException{
        PreparedStatement pstmt = null ;
        ResultSet         rs    = null ;

        NewPrdtPSMastEntity result =null;
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("      , stdate ");
		strSql.append("\n").append("      , endate ");
		strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , listimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("      , notes1     ");
		strSql.append("\n").append("      , notes2    ");
		strSql.append("\n").append("\t\t  , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS state \t\t\t");
		strSql.append("\n").append("      , dispfl    ");
		strSql.append("\n").append("  FROM KPST02MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		
	    try {        
	        pstmt = con.prepareStatement(strSql.toString(),
	                                     ResultSet.TYPE_SCROLL_INSENSITIVE,
	                                     ResultSet.CONCUR_READ_ONLY) ;
	        
	        /** pstmt property setting */
			index = 1;
			pstmt.setString(index++, req.getString("expSeq"));
			rs = pstmt.executeQuery();
			result = (NewPrdtPSMastEntity)DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());
	    } catch(SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(),
	        						"SQL-0100",
	        						"[DAO]selectAdminNewPrdtPsEventEntry",
	        						sqlEx);
	    } catch(Exception etcEx) {
	        throw new UFOException(this.getClass().getName(),
	        						"ETC-0100",
	        						"",
	        						etcEx);
	    } finally {
	        closePreparedStatement(pstmt) ;
	        closeResultSet(rs) ;
	    }
	    
	    return result;
	}
	

	/**
	 * <pre>
	 * Customer entries of a post-script event (paged)
	 * </pre> 
	 * @param req
	 * @return Vector
	 */
	public Vector searchNewProductCstmPageList(UFORequest req) throws UFOException{
        PreparedStatement pstmt 	= null ;
        ResultSet         rs    	= null ;

		Vector          result = new Vector() ; 
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        rownum as no  ");
		strSql.append("\n").append("      ,  expSeq  ");
		strSql.append("\n").append("      , cstmid ");
		strSql.append("\n").append("      , contents ");
		strSql.append("\n").append("      , winfl ");
		strSql.append("\n").append("      , regip");
		strSql.append("\n").append("      ,  TO_CHAR(regdate,'YYYY/MM/DD')  AS regdate ");
		strSql.append("\n").append("      , notes1");
		strSql.append("\n").append("      , notes2");
		strSql.append("\n").append("      , notes3");
		strSql.append("\n").append("      , url");
		strSql.append("\n").append("  FROM UPST01DT T1 ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		if(req.getString("winfl").equals("Y")) {
			strSql.append("\n").append("  AND winfl = 'Y'  ");
		}else if(req.getString("winfl").equals("N")) {
			strSql.append("\n").append("  AND winfl = 'N'  ");
		}		
		strSql.append("\n").append("  ORDER BY  T1.regdate DESC  ");
	    try {    
	    	int pageSize = 10;
	    	int pageNo = 1;
	    	if(req.isExist("pageSize")){
	    		pageSize = req.getInt("pageSize");
	    	}
	    	if(req.isExist("curPage")){
	    		pageNo = req.getInt("curPage");
	    	}
	    	
	        pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),
	        							 ResultSet.TYPE_SCROLL_INSENSITIVE,
	        							 ResultSet.CONCUR_READ_ONLY) ;
			/** pstmt property setting */
			index = 1;
	 		pstmt.setInt(index++,pageSize);
			pstmt.setString(index++, req.getString("expSeq"));
			pstmt.setInt(index++,pageSize*pageNo);
			pstmt.setInt(index++,pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtCstmEntity());
	    } catch(SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "SQL-0100",
	                                "[DAO]searchNewProductCstmPageListt",
	                                sqlEx);
	    } catch(Exception etcEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "ETC-0100",
	                                "",
	                                etcEx);
	    } finally {
	        closePreparedStatement(pstmt) ;
	        closeResultSet(rs) ;
	    }
	    
	    return result;
	}
	
	/**
	 * <pre>
	 * Customer entries of a post-script event
	 * </pre> 
	 * @param req
	 * @return Vector
	 */
	public Vector searchNewProductCstmList(UFORequest req) throws UFOException{
        PreparedStatement pstmt 	= null ;
        ResultSet         rs    	= null ;

		Vector          result = new Vector() ; 
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        rownum as no  ");
		strSql.append("\n").append("      , expSeq  ");
		strSql.append("\n").append("      , cstmid ");
		strSql.append("\n").append("      , contents ");
		strSql.append("\n").append("      , winfl ");
		strSql.append("\n").append("      , regip");
		strSql.append("\n").append("      ,  TO_CHAR(regdate,'YYYY/MM/DD')  AS regdate ");
		strSql.append("\n").append("      , notes1");
		strSql.append("\n").append("      , notes2");
		strSql.append("\n").append("      , notes3");
		strSql.append("\n").append("      , url");
		strSql.append("\n").append("  FROM UPST01DT T1 ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		if(req.getString("winfl").equals("Y")) {
			strSql.append("\n").append("  AND winfl = 'Y'  ");
		}else if(req.getString("winfl").equals("N")) {
			strSql.append("\n").append("  AND winfl = 'N'  ");
		}
		
		strSql.append("\n").append("  ORDER BY  T1.regdate DESC  ");
	    try {        
	        pstmt = con.prepareStatement(strSql.toString(),
	        							 ResultSet.TYPE_SCROLL_INSENSITIVE,
	        							 ResultSet.CONCUR_READ_ONLY) ;
			/** pstmt property setting */
			index = 1;
			pstmt.setString(index++, req.getString("expSeq"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtCstmEntity());
	    } catch(SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "SQL-0100",
	                                "[DAO]searchNewProductCstmList",
	                                sqlEx);
	    } catch(Exception etcEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "ETC-0100",
	                                "",
	                                etcEx);
	    } finally {
	        closePreparedStatement(pstmt) ;
	        closeResultSet(rs) ;
	    }
	    
	    return result;
	}


	/**
	 * <pre>
	 * Count of customer entries of a post-script event
	 * </pre> 
	 * @param req
	 * @return int
	 */
	public int getNewProductCstmListCnt(UFORequest req) throws UFOException{
        PreparedStatement pstmt 	= null ;
        ResultSet         rs    	= null ;

		int          result = 0 ; 
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT COUNT(*) AS CNT  ");
		strSql.append("\n").append("  FROM UPST01DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		if(req.getString("winfl").equals("Y")) {
			strSql.append("\n").append("  AND winfl = 'Y'  ");
		}else if(req.getString("winfl").equals("N")) {
			strSql.append("\n").append("  AND winfl = 'N'  ");
		}
		
	    try {        
	        pstmt = con.prepareStatement(strSql.toString(),
	        							 ResultSet.TYPE_SCROLL_INSENSITIVE,
	        							 ResultSet.CONCUR_READ_ONLY) ;
			/** pstmt property setting */
			index = 1;
			pstmt.setString(index++, req.getString("expSeq"));
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs); 
	    } catch(SQLException sqlEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "SQL-0100",
	                                "[DAO]getNewProductCstmListCnt",
	                                sqlEx);
	    } catch(Exception etcEx) {
	        throw new UFOException(this.getClass().getName(),
	                                "ETC-0100",
	                                "",
	                                etcEx);
	    } finally {
	        closePreparedStatement(pstmt) ;
	        closeResultSet(rs) ;
	    }
	    
	    return result;
	}
}
