/*
 * Reads and writes class records in three tables over one JDBC connection. UEVT10MT holds one row
 * per class, keyed by site code and SEQ. UEVT11DT holds that class's dated sessions, keyed also by
 * CLASS_NO. UEVT12DT holds person rows (NRIC, name, contact, payment flag) that point at a session
 * through SEQ and SELECTNO. Each method builds one SQL string, adds optional filters only when the
 * matching request value is present, binds values in placeholder order, then turns the rows into
 * BeautyEntity objects, a count or a row count; each paged query has a count query with the same
 * filters.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.news_event.entity.BeautyEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Keeps no state beyond the connection held by the base class. Every method prepares its own
 * statement on that connection and hands it, with any ResultSet, to closePreparedStatement and
 * closeResultSet in finally, even after a failure. No method here commits, rolls back or closes
 * the connection, so transaction boundaries and the connection's lifetime belong to the caller,
 * for example when detail rows and a master row are deleted in turn.
 */
public class UFOBeautyMgmtDAO extends UFOBaseDAO{
    
    /**
     * The connection goes to UFOBaseDAO and every method below reads it as con.
     */
    public UFOBeautyMgmtDAO(Connection con){
        super(con);
    }
  
    /**
     * Lists every class of one site whose USE_YN is 'Y', optionally narrowed to an exact CLASSNAME
     * match on the request's title value. The result is not paged; searchBeautyListPaging uses the
     * same columns and filters for one page at a time.
     */
    public Vector searchBeautyList(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*BEAUTY CLASS_SEARCH */						");
		strSql.append("\n").append(" 					 siteCd								");
		strSql.append("\n").append(" 					,SEQ									");
	   strSql.append("\n").append("  	 					,CLASSNAME 								");
		strSql.append("\n").append(" 					,MEMBER_YN AS memberYn					");
		strSql.append("\n").append(" 					,TRAINER 								");	
		strSql.append("\n").append(" 					,VENUE 									");
		strSql.append("\n").append(" 					,PAYCONUNTER 							");	
		strSql.append("\n").append(" 					,SYSNOPSYS 								");	
		// TO_CHAR fixes the date language to American, so the month abbreviations in fromDate and
		// endDate come out in English whatever the session's language settings are; these values
		// are display text, not sortable dates.
		strSql.append("\n").append(" 					,TO_CHAR(FROM_DATE,'dd mon yyyy','nls_date_language=american') as fromDate 	");
		strSql.append("\n").append(" 					,TO_CHAR(END_DATE,'dd mon yyyy','nls_date_language=american') as endDate	");
		strSql.append("\n").append(" 					,ETC 									");	
		// STATUS compares whole days: TRUNC drops the time from the stored dates and from SYSDATE,
		// so a class whose END_DATE falls on today at any hour still counts as ONGOING.
		strSql.append("\n").append(" 					,CASE WHEN TRUNC(FROM_DATE) <= TRUNC(SYSDATE) AND TRUNC(END_DATE) >= TRUNC(SYSDATE) ");
		strSql.append("\n").append("                           THEN 'ONGOING' ELSE 'OVER' END AS STATUS				");
		strSql.append("\n").append(" 			  FROM UEVT10MT							");
		strSql.append("\n").append("			 WHERE USE_YN = 'Y'						");	
		strSql.append("\n").append("			   AND SITECD = ? 						");
		// The title filter is added here and bound later under the same isSpace test; the two
		// tests must stay identical, or the count of ? placeholders and bound values drifts apart
		// and the query fails as SQL-0100.
		if(!info.isSpace("title")){      
		    strSql.append("\n").append("			   AND CLASSNAME = ? 					");
		}	
		
		try {

			// Every query statement in this class asks for a scroll-insensitive, read-only result
			// set; the update and delete statements use the default type.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// Placeholders are numbered from 1 in text order: siteCd is always 1, and title, when
			// present, is 2.
			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
            if(!info.isSpace("title")){   
                pstmt.setString(index++, info.getString("title"));
            }
            rs = pstmt.executeQuery();

            // makeVector gets the open ResultSet and an empty BeautyEntity and returns the Vector
            // of row objects; it has to run here, before finally closes the ResultSet.
            BeautyEntity be = new BeautyEntity();
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			// An SQL error keeps its SQLException as the cause under code SQL-0100; any other
			// exception, including a runtime failure inside makeVector, is wrapped as ETC-0100
			// with an empty message.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEWS_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
    
    
    /**
     * Same columns and filters as searchBeautyList, but DAOHelper.createPageStatement wraps the
     * query and the result is one page. Page size and page number come from the request's pageSize
     * and curPage.
     */
    public Vector searchBeautyListPaging(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*BEAUTY CLASS_SEARCH_PAGE */						");
		strSql.append("\n").append(" 					 SITECD								");
		strSql.append("\n").append(" 					,SEQ									");
		strSql.append("\n").append("  	 					,CLASSNAME 								");
		strSql.append("\n").append(" 					,MEMBER_YN AS memberYn					");
		strSql.append("\n").append(" 					,TRAINER 								");	
		strSql.append("\n").append(" 					,VENUE 									");
		strSql.append("\n").append(" 					,PAYCONUNTER 							");	
		strSql.append("\n").append(" 					,SYSNOPSYS 								");	
		strSql.append("\n").append(" 					,TO_CHAR(FROM_DATE,'dd mon yyyy','nls_date_language=american') as fromDate 	");
		strSql.append("\n").append(" 					,TO_CHAR(END_DATE,'dd mon yyyy','nls_date_language=american') as endDate	");
		strSql.append("\n").append(" 					,ETC 									");
		strSql.append("\n").append(" 					,CASE WHEN TRUNC(FROM_DATE) <= TRUNC(SYSDATE) AND TRUNC(END_DATE) >= TRUNC(SYSDATE) ");
        strSql.append("\n").append("                           THEN 'ONGOING' ELSE 'OVER' END AS STATUS                                 ");		
		strSql.append("\n").append(" 			  FROM UEVT10MT							");
		strSql.append("\n").append("			 WHERE USE_YN = 'Y'						");	
		strSql.append("\n").append("			   AND SITECD = ? 						");
		if(!info.isSpace("title")){      
		    strSql.append("\n").append("			   AND CLASSNAME = ? 					");
		}				
		
		try {
			
			int pageSize = 10;
			int pageNo = 1;			
			// The defaults of 10 rows and page 1 apply only when a key is missing entirely; a
			// present value goes through getInt, and any exception that call throws is reported as
			// ETC-0100.
			if (info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if (info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}

			// Only the inner query text is built above; the wrapper adds placeholders of its own,
			// which is why the binding below starts and ends with paging numbers rather than with
			// siteCd.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			// Bind order is pageSize, siteCd, the optional title, then pageSize * pageNo and
			// pageNo. For pageSize 10 and curPage 3 the values are 10, siteCd, title if set, 30
			// and 3. A new filter's binds go between siteCd and the two trailing paging values.
			int index = 1;            
			pstmt.setInt(index++, pageSize );            
			pstmt.setString(index++, info.getString("siteCd"));		
            if(!info.isSpace("title")){   
                pstmt.setString(index++, info.getString("title"));
            }
         
            pstmt.setInt(index++, pageSize * pageNo);
            pstmt.setInt(index++, pageNo);                            

			rs = pstmt.executeQuery();

			BeautyEntity be = new BeautyEntity();
			result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchBeautyListPaging_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
    
    
    
    
    /**
     * Counts the rows searchBeautyList would return for the same siteCd and title. Because the
     * filters match the paged query's filters, the total agrees with the pages a caller builds
     * from searchBeautyListPaging.
     */
    public int getBeautyListCnt(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*BEAUTY CLASS_COUNT */						");
		strSql.append("\n").append(" 					 COUNT(*) CNT										");
		strSql.append("\n").append(" 			  FROM UEVT10MT							");
		strSql.append("\n").append("			 WHERE USE_YN = 'Y'						");	
		strSql.append("\n").append("			   AND SITECD = ? 						");
		if(!info.isSpace("title")){      
		    strSql.append("\n").append("			   AND CLASSNAME = ? 					");
		}	
		
		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
            if(!info.isSpace("title")){                        
                pstmt.setString(index++, info.getString("title"));
            }
            rs = pstmt.executeQuery();
            // getScalarInt reads the single COUNT(*) value. COUNT yields one row even when nothing
            // matches, so a site with no matching classes gives 0.
            result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEWS_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	
	/**
	 * Lists person rows from UEVT12DT together with the session they chose in UEVT11DT and its
	 * class in UEVT10MT, for one site. The request values seq, classNo and nric each add an
	 * optional equality filter, and all of those given apply together.
	 */
	public Vector searchReservationList(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*RESERVATION_SEARCH */								");
		strSql.append("\n").append(" 					 A.SITECD										");
		strSql.append("\n").append(" 					,A.SEQ											");
	   strSql.append("\n").append("  	 					,A.SELECTNO 								");
		strSql.append("\n").append(" 					,A.MEMNO										");
		// classDateFor is the person row's own CLASS_DATE as YYYYMMDD, while classDate below comes
		// from the session row as English display text; the two are read from different tables.
		strSql.append("\n").append(" 					,TO_CHAR(A.CLASS_DATE,'YYYYMMDD') as classDateFor  						");	
		strSql.append("\n").append(" 					,A.NRIC 										");
		strSql.append("\n").append(" 					,A.FIRST_NAME as firstName						");	
		strSql.append("\n").append(" 					,A.LAST_NAME as lastName 						");	
		strSql.append("\n").append(" 					,A.MOBILE_NO as mobileNo 						");	
		strSql.append("\n").append(" 					,A.EMAIL 										");
		strSql.append("\n").append(" 					,A.PAYMENT_MADE as paymentMade 						");	
		strSql.append("\n").append(" 					,A.ETC 											");
		strSql.append("\n").append(" 					,TO_CHAR(B.CLASS_DATE,'dd mon yyyy','nls_date_language=american') as classDate 					");
		strSql.append("\n").append(" 				 	,B.FROM_HH as fromHh							 	");
		strSql.append("\n").append(" 				 	,B.FROM_MM as fromMm							 	");
		// The am/pm flags depend only on whether the hour is above 12; for example FROM_HH 9 gives
		// 'am' and 14 gives 'pm'. The hour itself is returned unchanged in fromHh and toHh.
		strSql.append("\n").append(" 					,CASE WHEN B.FROM_HH > 12 THEN 'pm' ELSE 'am' END AS fromTimeFlag		");
		strSql.append("\n").append(" 					,CASE WHEN B.TO_HH > 12 THEN 'pm' ELSE 'am' END AS toTimeFlag			");
		strSql.append("\n").append(" 					,B.TO_HH as toHh							 	");
		strSql.append("\n").append(" 					,B.TO_MM as toMm							 		");
		strSql.append("\n").append(" 					,TO_CHAR(A.regDate, 'yyyy-mm-dd hh24:mi:ss') AS regDate	");				
		strSql.append("\n").append(" 			  FROM UEVT12DT A,							");
		strSql.append("\n").append(" 			  	   UEVT11DT B,							");
		strSql.append("\n").append(" 			  	   UEVT10MT C							");
		// WHERE 1=1 lets every later condition start with AND. The inner joins tie each person row
		// to a session through SELECTNO = CLASS_NO and SEQ, and to a class with USE_YN 'Y', all
		// within one site, so a person row whose class lacks that flag does not appear.
		strSql.append("\n").append("			 WHERE 1=1								");	
		strSql.append("\n").append("			   AND A.SITECD   = B.SITECD			");	
		strSql.append("\n").append("			   AND B.SITECD   = C.SITECD			");
		strSql.append("\n").append("			   AND A.SELECTNO = B.CLASS_NO 			");
		strSql.append("\n").append("			   AND B.SEQ = C.SEQ 					");
		strSql.append("\n").append("			   AND C.SEQ = A.SEQ 					");
		strSql.append("\n").append("			   AND C.USE_YN = 'Y' 					");
		strSql.append("\n").append("			   AND A.SITECD   = ? 					");
		// The optional filters are added in the order seq, classNo, nric, and the binds below
		// follow the same order; adding or reordering a filter means changing both places.
		if (!info.isSpace("seq"))
		{
			strSql.append("\n").append("			   AND C.SEQ      = ? 					");
		}
		if (!info.isSpace("classNo"))
		{
		    strSql.append("\n").append("			   AND B.CLASS_NO = ? 					");
		}
		
		if (!info.isSpace("nric"))
		{
			strSql.append("\n").append("				AND A.NRIC = ? 						");
		}
		
		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// siteCd always binds first and each optional value takes the next index in turn: with
			// only nric given it binds at 2, and with seq and nric given they bind at 2 and 3.
			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
            
            if (!info.isSpace("seq"))
    		{
			    pstmt.setString(index++, info.getString("seq"));
    		}
            if (!info.isSpace("classNo"))
    		{
			    pstmt.setString(index++, info.getString("classNo"));
    		}
            if (!info.isSpace("nric"))
    		{
			    pstmt.setString(index++, info.getString("nric"));
    		}
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchReservationList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Paged form of searchReservationList with the same joins and optional filters. It differs in
	 * returning paymentMade as 'N' when the column is null and in leaving out regDate.
	 */
	public Vector searchReservationListPaging(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*RESERVATION_SEARCH_PAGE */								");
		strSql.append("\n").append(" 					 A.SITECD										");
		strSql.append("\n").append(" 					,A.SEQ											");
	   strSql.append("\n").append("  	 					,A.SELECTNO 								");
		strSql.append("\n").append(" 					,A.MEMNO										");
		strSql.append("\n").append(" 					,TO_CHAR(A.CLASS_DATE,'YYYYMMDD') as classDateFor 						");	
		strSql.append("\n").append(" 					,A.NRIC 										");
		strSql.append("\n").append(" 					,A.FIRST_NAME as firstName						");	
		strSql.append("\n").append(" 					,A.LAST_NAME as lastName 						");	
		strSql.append("\n").append(" 					,A.MOBILE_NO as mobileNo 						");	
		strSql.append("\n").append(" 					,A.EMAIL 										");		
		strSql.append("\n").append(" 					,NVL(A.PAYMENT_MADE,'N') as paymentMade 						");		
		strSql.append("\n").append(" 					,A.ETC 											");		
		strSql.append("\n").append(" 					,TO_CHAR(B.CLASS_DATE,'dd mon yyyy','nls_date_language=american') as classDate 					");
		strSql.append("\n").append(" 				 	,B.FROM_HH as fromHh							 	");
		strSql.append("\n").append(" 				 	,B.FROM_MM as fromMm							 	");
		strSql.append("\n").append(" 					,CASE WHEN B.FROM_HH > 12 THEN 'pm' ELSE 'am' END AS fromTimeFlag				");		
		strSql.append("\n").append(" 					,CASE WHEN B.TO_HH > 12 THEN 'pm' ELSE 'am' END AS toTimeFlag					");
		strSql.append("\n").append(" 					,B.TO_HH as toHh							 	");
		strSql.append("\n").append(" 					,B.TO_MM as toMm							 		");
		strSql.append("\n").append(" 			  FROM UEVT12DT A,							");
		strSql.append("\n").append(" 			        UEVT11DT B,							");
		strSql.append("\n").append(" 			        UEVT10MT C 							");
		strSql.append("\n").append("			 WHERE 1=1								");		
		strSql.append("\n").append("			   AND A.SITECD   = B.SITECD			");
		strSql.append("\n").append("			   AND B.SITECD   = C.SITECD			");
		strSql.append("\n").append("			   AND A.SELECTNO = B.CLASS_NO 			");
		strSql.append("\n").append("			   AND B.SEQ      = C.SEQ 				");
		strSql.append("\n").append("			   AND C.SEQ      = A.SEQ 				");
		strSql.append("\n").append("			   AND C.USE_YN   = 'Y' 				");
		strSql.append("\n").append("			   AND A.SITECD   = ? 					");
		if (!info.isSpace("seq"))
        {		
            strSql.append("\n").append("			AND C.SEQ      = ? 					");
		}
		if (!info.isSpace("classNo"))
		{
		    strSql.append("\n").append("			AND B.CLASS_NO = ? 					");
		}
		
		if (!info.isSpace("nric"))
		{
			strSql.append("\n").append("			AND A.NRIC = ? 						");
		}
		
		// As in searchBeautyListPaging, pageSize and curPage fall back to 10 and 1 only when the
		// keys are absent.
		try {
			int pageSize = 10;
			int pageNo = 1;			
			if (info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if (info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}

			// The inner query goes to createPageStatement as text, and the wrapper's own
			// placeholders are bound at both ends of the sequence below.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;            
			// Bind order is pageSize, siteCd, then seq, classNo and nric where given, then
			// pageSize * pageNo and pageNo. With pageSize 10, curPage 2 and only nric set, the
			// values are 10, siteCd, nric, 20 and 2.
			pstmt.setInt(index++, pageSize );            
			pstmt.setString(index++, info.getString("siteCd"));	
			
			if (!info.isSpace("seq"))
            {		
                pstmt.setString(index++, info.getString("seq"));
            }
            
            if (!info.isSpace("classNo"))
    		{
			    pstmt.setString(index++, info.getString("classNo"));
    		}
            
            if (!info.isSpace("nric"))
    		{
			    pstmt.setString(index++, info.getString("nric"));
    		}
            
            pstmt.setInt(index++, pageSize * pageNo);
            pstmt.setInt(index++, pageNo);  
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchReservationListPaging_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
    
    /**
     * Counts rows of the same three-table join with the same optional seq, classNo and nric
     * filters as the two list methods above, so its total lines up with the pages from
     * searchReservationListPaging.
     */
    public int getReservationListCnt(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /*BEAUTY CLASS_COUNT */						");
		strSql.append("\n").append(" 					 COUNT(*) CNT										");
		strSql.append("\n").append(" 			  FROM UEVT12DT A,										");
		strSql.append("\n").append(" 			        UEVT11DT B,										");
		strSql.append("\n").append(" 			        UEVT10MT C										");
		strSql.append("\n").append("			 WHERE 1=1											");	
		strSql.append("\n").append("			   AND A.SITECD   = B.SITECD			");
		strSql.append("\n").append("			   AND B.SITECD   = C.SITECD			");
	    strSql.append("\n").append("			   AND A.SELECTNO = B.CLASS_NO 			");
		strSql.append("\n").append("			   AND B.SEQ = C.SEQ 					");
		strSql.append("\n").append("			   AND C.SEQ = A.SEQ 					");
		strSql.append("\n").append("			   AND C.USE_YN = 'Y' 					");
		strSql.append("\n").append("			   AND A.SITECD   = ? 						");
		if (!info.isSpace("seq"))
        {      
		    strSql.append("\n").append("			   AND C.SEQ      = ? 								");
		}
		if (!info.isSpace("classNo"))
		{
		    strSql.append("\n").append("			   AND B.CLASS_NO = ? 								");
		}
		
		if (!info.isSpace("nric"))
		{
			strSql.append("\n").append("				AND A.NRIC = ? 						");
		}
		
		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
            if (!info.isSpace("seq"))
            {
                pstmt.setString(index++, info.getString("seq"));
            }
            
            if (!info.isSpace("classNo"))
    		{
			    pstmt.setString(index++, info.getString("classNo"));
    		}
            
            if (!info.isSpace("nric"))
    		{
			    pstmt.setString(index++, info.getString("nric"));
    		}
            rs = pstmt.executeQuery();
            // COUNT(*) gives exactly one row, so no matches gives 0 here.
            result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEWS_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
    
    
    /**
     * Returns SEQ and CLASSNAME of every class of the site with USE_YN 'Y'. There is no other
     * filter and no ORDER BY, so row order is whatever the database returns.
     */
    public Vector getClassNameList(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* CLASS_NAME_SELECT */						");
		strSql.append("\n").append(" 					 SEQ									");
	   strSql.append("\n").append("  	 					,CLASSNAME 								");
	
		strSql.append("\n").append(" 			  FROM UEVT10MT							");
		strSql.append("\n").append("			 WHERE USE_YN = 'Y' 						");
		strSql.append("\n").append("			   AND SITECD = ? 							");


		
		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
          
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]CLASS_NAME_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
    
    /**
     * Lists every session row of one class, found by site and seq, from UEVT11DT with no USE_YN
     * test. Both siteCd and seq are required; this method has no optional filters.
     */
    public Vector getDateTimeListList(UFORequest info)throws UFOException{
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* CLASS_DATA_TIME_SELECT */						");
		strSql.append("\n").append(" 					 SEQ									");
		strSql.append("\n").append(" 					,CLASS_NO as classNo										");
	    // Only the English display form of the date is returned here, with no YYYYMMDD variant.
	    strSql.append("\n").append(" 					,TO_CHAR(CLASS_DATE,'dd mon yyyy','nls_date_language=american') as classDate 		");
		strSql.append("\n").append(" 					,FROM_HH as fromHh 									");
		strSql.append("\n").append(" 					,FROM_MM as fromMm 									");
		strSql.append("\n").append(" 					,CASE WHEN FROM_HH > 12 THEN 'pm' ELSE 'am' END AS fromTimeFlag		");
		strSql.append("\n").append(" 					,CASE WHEN TO_HH > 12 THEN 'pm' ELSE 'am' END AS toTimeFlag				");
		strSql.append("\n").append(" 					,TO_HH as toHh 										");
		strSql.append("\n").append(" 					,TO_MM as toMm 									");
		strSql.append("\n").append(" 			  FROM UEVT11DT							");
		strSql.append("\n").append("			 WHERE SITECD = ? 						");
        strSql.append("\n").append("			   AND SEQ = ? 						");		
		
		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));		
            pstmt.setString(index++, info.getString("seq"));		
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]Date - Time", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Loads one UEVT12DT person row by site, NRIC and seq into a BeautyEntity, reading a null
	 * PAYMENT_MADE as 'N'. The NRIC comes from the request key hiddenNric, not nric as in the list
	 * methods, so the caller has to fill that key.
	 */
	public BeautyEntity selectNricView(UFORequest info) throws UFOException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        BeautyEntity result = new BeautyEntity();
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 SELECT /* RESERVATION_NRIC_SELECT */				 		");
        strSql.append("\n").append(" 			      SITECD									 		");
        strSql.append("\n").append(" 			    , NRIC									 			");
        strSql.append("\n").append(" 			    , SELECTNO								 			");
        strSql.append("\n").append(" 			    , FIRST_NAME as firstName										");
        strSql.append("\n").append(" 			    , LAST_NAME as lastName										");
        strSql.append("\n").append(" 			    , MOBILE_NO as mobileNo										");
        strSql.append("\n").append("				, EMAIL									 		");
        strSql.append("\n").append("				, ETC									 			");
        strSql.append("\n").append("				, NVL(PAYMENT_MADE,'N') AS paymentMade							"); 
        strSql.append("\n").append(" 			  FROM UEVT12DT A											");
        strSql.append("\n").append("			 WHERE 1 = 1			 			 						");
        // SITECD
        strSql.append("\n").append("			   AND A.SITECD = ? 												");
        // NRIC
        strSql.append("\n").append("			   AND A.NRIC 	= ?													");
    	// SEQ
        strSql.append("\n").append("			   AND A.SEQ 	= ?													");

        try
        {
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            // PARAMS
            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("hiddenNric"));
            pstmt.setString(index++, info.getString("seq"));
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            // makeEntity builds one BeautyEntity from the ResultSet, and its return value replaces
            // the entity created at the start of the method; the cast requires it to return a
            // BeautyEntity.
            result = (BeautyEntity) DAOHelper.makeEntity(rs, be);

        } catch (SQLException sqlEx)
        {
        	throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]EVENT_ENTRY_SELECT", sqlEx);
        } catch (Exception etcEx)
        {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally
        {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
	
	 /**
	  * Lists every session of the class that a given person (site, hiddenNric, seq) has a row for.
	  * Each session carries FEE, MAX_SLOT and availSlot, the number of UEVT12DT rows that point at
	  * it.
	  */
	 public Vector selectNricClassList(UFORequest info) throws UFOException
	    {
	        PreparedStatement pstmt = null;
	        ResultSet rs = null;
	        Vector result = new Vector();
	        StringBuffer strSql = new StringBuffer();
	        strSql.append("\n").append(" 		 SELECT /* CLASS_DATA_TIME_SELECT */				 		");
	        
	        strSql.append("\n").append(" 			    	 SITECD									 		");
		    strSql.append("\n").append(" 					,SEQ											");
		    strSql.append("\n").append(" 					,CLASS_NO as classNo							");
		    strSql.append("\n").append(" 					,TO_CHAR(CLASS_DATE,'dd mon yyyy','nls_date_language=american') as classDate 			");
			strSql.append("\n").append(" 					,FROM_HH as fromHh 								");
			strSql.append("\n").append(" 					,FROM_MM as fromMm 								");
			strSql.append("\n").append(" 					,CASE WHEN FROM_HH > 12 THEN 'pm' ELSE 'am' END AS fromTimeFlag			");
			strSql.append("\n").append(" 					,CASE WHEN TO_HH > 12 THEN 'pm' ELSE 'am' END AS toTimeFlag			");
			strSql.append("\n").append(" 					,TO_HH as toHh 									");
			strSql.append("\n").append(" 					,TO_MM as toMm 									");
			strSql.append("\n").append(" 					,FEE 											");
			// availSlot is a correlated count: for each outer session row A, from UEVT11DT, it
			// counts UEVT12DT rows B with the same site and seq and with SELECTNO equal to
			// A.CLASS_NO. A session with 3 such rows and MAX_SLOT 10 returns availSlot 3 and
			// maxSlot 10; the AVAIL_SLOT column itself is not read.
			strSql.append("\n").append(" 					,(SELECT COUNT(*) FROM UEVT12DT B WHERE B.SITECD = A.SITECD AND B.SEQ = A.SEQ AND B.SELECTNO = A.CLASS_NO) AS availSlot ");			
			strSql.append("\n").append(" 					,MAX_SLOT AS maxSlot 							");
			strSql.append("\n").append(" 			   FROM UEVT11DT A									");
			// Outer rows are picked by SEQ only, using the seq the subquery finds; inside the
			// subquery the aliases A, B and C are its own and hide the outer A. The equality needs
			// the subquery to yield at most one row, and when the person has no matching row it
			// yields none and the list comes back empty.
			strSql.append("\n").append("			   WHERE SEQ = ( 									");
			strSql.append("\n").append("			    SELECT B.SEQ 									");
			strSql.append("\n").append("			      FROM UEVT12DT A,								");
			strSql.append("\n").append("			      	   UEVT11DT B, 								");
			strSql.append("\n").append("			    	   UEVT10MT C 								");
			strSql.append("\n").append("			      WHERE 1=1 									");	
			strSql.append("\n").append("			        AND A.SELECTNO = B.CLASS_NO 				");
			strSql.append("\n").append("			        AND A.SEQ = B.SEQ 							");
			strSql.append("\n").append("			        AND B.SEQ = C.SEQ							");
			strSql.append("\n").append("			        AND A.SITECD = ? 							");
			strSql.append("\n").append("			        AND A.NRIC 	= ? 							");
			strSql.append("\n").append("			        AND A.SEQ 	= ? )							");

	        try
	        {
	            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

	            // PARAMS
	            int index = 1;
	            pstmt.setString(index++, info.getString("siteCd"));
	            // All three binds belong to the subquery: siteCd, hiddenNric and seq, in the order
	            // of its placeholders.
	            pstmt.setString(index++, info.getString("hiddenNric"));
	            pstmt.setString(index++, info.getString("seq"));
	            rs = pstmt.executeQuery();

	            BeautyEntity be = new BeautyEntity();
	            result = DAOHelper.makeVector(rs, be);

	        } catch (SQLException sqlEx)
	        {
	        	throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]selectNricClassList1111111", sqlEx);
	        } catch (Exception etcEx)
	        {
	            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
	        } finally
	        {
	            closePreparedStatement(pstmt);
	            closeResultSet(rs);
	        }
	        return result;
	    }
	

	// 예약정보 UPDATE
    public int updateRevClassInfo(UFORequest info)throws UFOException{
        // Sets SELECTNO to the request's classNo, which moves the person to another session, and
        // rewrites ETC and PAYMENT_MADE, stamping MODID with the login id and MODDATE with
        // SYSDATE. The WHERE matches NRIC, site and seq but not SELECTNO, so every row of that
        // person in the class is changed; the result is the updated row count, 0 when nothing
        // matches.
        PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE /* REVERSATION_CLASS_UPDATE */ UEVT12DT SET	");
		strSql.append("\n").append(" \t\t \t\tSELECTNO 		= ?								");
		strSql.append("\n").append(" \t\t \t   ,ETC 	 		= ?								");
		strSql.append("\n").append(" \t\t \t   ,PAYMENT_MADE    = ?								");
		strSql.append("\n").append(" \t\t \t   ,MODID 	 		= ?								");
		strSql.append("\n").append(" \t\t \t   ,MODDATE  		= SYSDATE						");
		strSql.append("\n").append(" \t\t  WHERE NRIC   = ?										");
		strSql.append("\n").append(" \t\t 	AND SITECD = ?										");
		strSql.append("\n").append(" \t\t 	AND SEQ    = ?										");
    	
		try {
            
            pstmt = con.prepareStatement(strSql.toString());
            
            // Binds follow the text: the four SET values first, then nric, siteCd and seq for the
            // WHERE.
            int index = 1;
            pstmt.setString(index++, info.getString("classNo"));
            pstmt.setString(index++, info.getString("etc"));   
            pstmt.setString(index++, info.getString("paymentMade"));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(index++, info.getString("nric"));   
            pstmt.setString(index++, info.getString("siteCd"));   
            pstmt.setString(index++, info.getString("seq"));   
            result = pstmt.executeUpdate();
            
        } catch (SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateRevClassInfo_UPDATE", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
        	closePreparedStatement(pstmt);
    		closeResultSet(rs);
    	}
    return result;
    }
    
    // Deletes a reservation
    public int deleteRevClassInfo(UFORequest info) throws UFOException
    {
        // Unlike the update above, this delete also matches SELECTNO against classNo, so it
        // removes only the person's row for that one session; the result is the number of rows
        // deleted.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		DELETE /* REVERSATION_CLASS_DELETE */ FROM UEVT12DT					");
        strSql.append("\n").append(" 		 WHERE NRIC   		= ?													");
        strSql.append("\n").append(" 		 	AND SITECD 		= ?													");
        strSql.append("\n").append(" 		 	AND SEQ    		= ?													");
        strSql.append("\n").append(" 		 	AND SELECTNO    = ?													");

        try
        {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("nric"));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            pstmt.setString(index++, info.getString("classNo"));
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx)
        {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]REVERSATION_CLASS_DELETE", sqlEx);
        } catch (Exception etcEx)
        {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally
        {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
	
	// START INSERT UEVT10MT
	// Next class seq from UEVT10MT_KEY_SEQ
    public String getMaxSeq(UFORequest info)throws UFOException{
        // Each call draws a new value from the sequence, so calling it twice uses up two keys; the
        // value comes back as a String through getScalarString, and info is not read.
        // insertClassInfo and insertDetailClassInfo take the key from the request's seq value and
        // draw none themselves, so a caller fetches it here first and puts it there.
        PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";

		StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append("	SELECT /* NEW_MAX_SEQ */	");
        strSql.append("\n").append("	UEVT10MT_KEY_SEQ.nextval AS Seq FROM DUAL	");      
        
        try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_MAX_SEQ", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	// INSERT
	public int insertClassInfo(UFORequest info)throws UFOException{
        // Inserts one master row with USE_YN 'Y', so the new class shows up at once in every
        // search here that filters on that flag. REGDATE and MODDATE are both SYSDATE, and REGID
        // and MODID both get the current login id, which is why that value is bound twice. Twelve
        // placeholders come before REGDATE and one after it, for thirteen binds in all.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT /* UEVT10MT_INSERT */ INTO UEVT10MT (		");
		strSql.append("\n").append(" \t\t\t\t\t  SITECD							");
		strSql.append("\n").append(" \t\t\t\t\t, SEQ							");
		strSql.append("\n").append(" \t\t\t\t\t, CLASSNAME							");
		strSql.append("\n").append(" \t\t\t\t\t, MEMBER_YN							");
		strSql.append("\n").append(" \t\t\t\t\t, TRAINER						");
		strSql.append("\n").append(" \t\t\t\t\t, VENUE					");
		strSql.append("\n").append(" \t\t\t\t\t, PAYCONUNTER							");		
		strSql.append("\n").append(" \t\t\t\t\t, SYSNOPSYS						");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_DATE						");		
		strSql.append("\n").append(" \t\t\t\t\t, END_DATE						");
		strSql.append("\n").append(" \t\t\t\t\t, ETC							");
		strSql.append("\n").append(" \t\t\t\t\t, REGID							");
		strSql.append("\n").append(" \t\t\t\t\t, REGDATE							");
		strSql.append("\n").append(" \t\t\t\t\t, MODID							");
		strSql.append("\n").append(" \t\t\t\t\t, MODDATE						");	
		strSql.append("\n").append(" \t\t\t\t\t, USE_YN						");		
    	strSql.append("\n").append(" \t\t) VALUES (										");
    	strSql.append("\n").append(" \t\t\t\t\t?,?,?,?,?,?,?,?,?,?,?,?,SYSDATE,?,SYSDATE,'Y')		");
    	try {
            
            pstmt = con.prepareStatement(strSql.toString());
            
            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));   
            pstmt.setString(index++, info.getString("seq"));   
            pstmt.setString(index++, info.getString("className"));
            pstmt.setString(index++, info.getString("memberYn"));
            pstmt.setString(index++, info.getString("trainer"));
            pstmt.setString(index++, info.getString("venue"));
            pstmt.setString(index++, info.getString("payconunter"));
            pstmt.setString(index++, info.getString("sysnopsys"));
            // fromDate and endDate are bound as plain strings with no TO_DATE in the SQL, so the
            // database converts them using its session date format.
            pstmt.setString(index++, info.getString("fromDate"));
            pstmt.setString(index++, info.getString("endDate"));
            pstmt.setString(index++, info.getString("etc"));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            result = pstmt.executeUpdate();
            
        } catch (SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertClassInfo", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
    		closeResultSet(rs);
    	}
    return result;
    }
	// END INSERT UEVT10MT
	
	// START INSERT UEVT11DT
		// INSERT DETAIL
	public int insertDetailClassInfo(UFORequest info)throws UFOException{
        // Adds one session row under a class. CLASS_NO does not come from the request: the
        // subquery takes the highest CLASS_NO for the same site and seq and adds one, and NVL
        // turns an empty class into 0 + 1. So the first session gets 1, and a class with sessions
        // 1, 2 and 4 gets 5 next.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT /* UEVT10MT_INSERT */ INTO UEVT11DT (		");
		strSql.append("\n").append(" \t\t\t\t\t  SITECD							");
		strSql.append("\n").append(" \t\t\t\t\t, SEQ							");
		strSql.append("\n").append(" \t\t\t\t\t, CLASS_NO							");
		strSql.append("\n").append(" \t\t\t\t\t, CLASS_DATE						");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_HH						");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_MM							");		
		strSql.append("\n").append(" \t\t\t\t\t, TO_HH							");
		strSql.append("\n").append(" \t\t\t\t\t, TO_MM						");
		strSql.append("\n").append(" \t\t\t\t\t, FEE						");
		strSql.append("\n").append(" \t\t\t\t\t, AVAIL_SLOT						");
		strSql.append("\n").append(" \t\t\t\t\t, MAX_SLOT							");
		strSql.append("\n").append(" \t\t\t\t\t, REGID							");
		strSql.append("\n").append(" \t\t\t\t\t, REGDATE							");
		strSql.append("\n").append(" \t\t\t\t\t, MODID							");
		strSql.append("\n").append(" \t\t\t\t\t, MODDATE						");	
		strSql.append("\n").append(" \t\t) VALUES (										");
		strSql.append("\n").append(" \t\t\t\t\t?,?,							");
		strSql.append("\n").append(" \t\t\t\t\t(SELECT NVL(MAX(A.CLASS_NO),0)+1 FROM UEVT11DT A WHERE A.SITECD = ? AND A.SEQ = ?)");
		strSql.append("\n").append(" \t\t\t\t\t,?,?,?,?,?,?,?,?,?,SYSDATE,?,SYSDATE)				");
    	try {
            
            pstmt = con.prepareStatement(strSql.toString());
            
            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));   
            // SEQ is bound as a number here but as a string in the subquery below.
            // Integer.parseInt throws on an empty or non-numeric seq, fee or maxSlot, and that
            // exception is reported as ETC-0100 before any insert runs.
            pstmt.setInt(index++, Integer.parseInt(info.getString("seq")));   
        
            // These two binds feed the CLASS_NO subquery, which is why siteCd and seq each appear
            // twice in the sequence.
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            pstmt.setString(index++, info.getString("classDate"));
            pstmt.setString(index++, info.getString("fromHh"));
            pstmt.setString(index++, info.getString("fromMm"));
            pstmt.setString(index++, info.getString("toHh"));
            pstmt.setString(index++, info.getString("toMm"));
            pstmt.setInt(index++,Integer.parseInt(info.getString("fee")));
            // maxSlot is bound twice, first into AVAIL_SLOT and then into MAX_SLOT, so a new
            // session starts with both columns equal, for example 12 and 12.
            pstmt.setInt(index++, Integer.parseInt(info.getString("maxSlot")));
            pstmt.setInt(index++, Integer.parseInt(info.getString("maxSlot")));
            // REGID and MODID both take the login id; REGDATE and MODDATE are set to SYSDATE in
            // the SQL.
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
           
            result = pstmt.executeUpdate();
            
        } catch (SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertDetailClassInfo", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
    		closeResultSet(rs);
    	}
    return result;
    }
	
	// END INSERT UEVT11DT
	
	// START UPDATE UEVT10MT
	
	  public BeautyEntity selectClassDetailView(UFORequest info) throws UFOException
	    {
	        // Loads one master row by site and seq whatever its USE_YN, with fromDate and endDate
	        // as YYYYMMDD strings rather than the English display form the searches return.
	        PreparedStatement pstmt = null;
	        ResultSet rs = null;
	        BeautyEntity result = new BeautyEntity();
	        StringBuffer strSql = new StringBuffer();
	        strSql.append("\n").append(" 			 SELECT /* RESERVATION_MT_SELECT */						");
			strSql.append("\n").append(" 					 siteCd								");
			strSql.append("\n").append(" 					,SEQ									");
		   strSql.append("\n").append("  	 					,CLASSNAME 								");
			strSql.append("\n").append(" 					,MEMBER_YN AS memberYn					");
			strSql.append("\n").append(" 					,TRAINER 								");
			strSql.append("\n").append(" 					,VENUE 									");
			strSql.append("\n").append(" 					,PAYCONUNTER 							");	
			strSql.append("\n").append(" 					,SYSNOPSYS 								");	
			strSql.append("\n").append(" 					,TO_CHAR(FROM_DATE,'YYYYMMDD') as fromDate 					");
			strSql.append("\n").append(" 					,TO_CHAR(END_DATE,'YYYYMMDD') as endDate					");
			strSql.append("\n").append(" 					,ETC 									");			
			strSql.append("\n").append(" 			  FROM UEVT10MT							");
			strSql.append("\n").append("			 WHERE 1=1								");	
			strSql.append("\n").append("			   AND SITECD = ? 						");
			strSql.append("\n").append("			   AND SEQ  = ?							");

	        try
	        {
	            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

	            // PARAMS
	            int index = 1;
	            pstmt.setString(index++, info.getString("siteCd"));
	            pstmt.setString(index++, info.getString("seq"));
	            rs = pstmt.executeQuery();

	            BeautyEntity be = new BeautyEntity();
	            result = (BeautyEntity) DAOHelper.makeEntity(rs, be);

	        } catch (SQLException sqlEx)
	        {
	        	throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]selectClassDetailView", sqlEx);
	        } catch (Exception etcEx)
	        {
	            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
	        } finally
	        {
	            closePreparedStatement(pstmt);
	            closeResultSet(rs);
	        }
	        return result;
	    }
		
		
	
	 // SELECT DETAIL LIST
	    public Vector selectClassDetailList(UFORequest info) throws UFOException
	    {
	        // Joins the master row with all its sessions for one site and seq and returns one
	        // entity per session. The date comes both as YYYYMMDD (classDateFor) and as English
	        // display text (classDate), and no USE_YN test is applied.
	        PreparedStatement pstmt = null;
	        ResultSet rs = null;
	        Vector result = new Vector();
	        StringBuffer strSql = new StringBuffer();
	        strSql.append("\n").append(" 			 SELECT /* select_Class_Detail_List */						");
	        strSql.append("\n").append(" 					 A.SITECD								");
			strSql.append("\n").append("  	 					,A.SEQ 								");
			strSql.append("\n").append("  	 					,B.CLASS_NO as classNo 								");	
			strSql.append("\n").append(" 					,TO_CHAR(B.CLASS_DATE,'YYYYMMDD') as classDateFor		" );
            strSql.append("\n").append(" 					,TO_CHAR(B.CLASS_DATE,'dd mon yyyy','nls_date_language=american') as classDate 			");
			strSql.append("\n").append(" 					,FROM_HH as fromHh 									");
			strSql.append("\n").append(" 					,FROM_MM as fromMm 									");
			strSql.append("\n").append(" 					,CASE WHEN FROM_HH > 12 THEN 'pm' ELSE 'am' END AS fromTimeFlag			");
			strSql.append("\n").append(" 					,CASE WHEN TO_HH > 12 THEN 'pm' ELSE 'am' END AS toTimeFlag			");
			strSql.append("\n").append(" 					,TO_HH as toHh 									");
			strSql.append("\n").append(" 					,TO_MM as toMm 									");
			strSql.append("\n").append(" 					,FEE 											");
			strSql.append("\n").append(" 					,MAX_SLOT AS maxSlot 									");
			strSql.append("\n").append(" 			  FROM UEVT10MT A,									");
			strSql.append("\n").append("			      	   UEVT11DT B 								");
			strSql.append("\n").append("			      WHERE 1=1 									");	
			strSql.append("\n").append("			        AND A.SEQ      = B.SEQ 							");
			strSql.append("\n").append("			        AND A.SITECD   = B.SITECD 							");			
			strSql.append("\n").append("			        AND A.SITECD   = ? 							");
			strSql.append("\n").append("			        AND A.SEQ 	 = ? 							");

	        try
	        {
	            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

	            // PARAMS
	            int index = 1;
	            pstmt.setString(index++, info.getString("siteCd"));
	            pstmt.setString(index++, info.getString("seq"));
	            rs = pstmt.executeQuery();

	            BeautyEntity be = new BeautyEntity();
	            result = DAOHelper.makeVector(rs, be);

	        } catch (SQLException sqlEx)
	        {
	        	throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]selectClassDetailList", sqlEx);
	        } catch (Exception etcEx)
	        {
	            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
	        } finally
	        {
	            closePreparedStatement(pstmt);
	            closeResultSet(rs);
	        }
	        return result;
	    }
	
	
	
	
	/**
	 * Rewrites every editable column of one master row found by site and seq, leaving SITECD, SEQ,
	 * USE_YN, REGID and REGDATE as they are. fromDate and endDate must be text that TO_DATE
	 * accepts under 'YYYY-MM-DD'. The result is the number of rows changed, 0 when no row matches.
	 */
	public int updateClassInfo(UFORequest info)throws UFOException{
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE /* UEVT10MT_INSERT */ UEVT10MT SET					");
		strSql.append("\n").append(" \t\t\t\t\t  CLASSNAME		= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, MEMBER_YN		= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, TRAINER			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, VENUE			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, PAYCONUNTER   = ?							");		
		strSql.append("\n").append(" \t\t\t\t\t, SYSNOPSYS		= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_DATE		= TO_DATE(?,'YYYY-MM-DD')				");		
		strSql.append("\n").append(" \t\t\t\t\t, END_DATE		= TO_DATE(?,'YYYY-MM-DD')				");
		strSql.append("\n").append(" \t\t\t\t\t, ETC			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, MODID			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, MODDATE		= SYSDATE		");		
		strSql.append("\n").append(" \t\t  	WHERE 1=1 									");
		strSql.append("\n").append(" \t\t 	  AND SITECD = ?								");
		strSql.append("\n").append(" \t\t 	  AND SEQ    = ?								");
    	try {
            
            pstmt = con.prepareStatement(strSql.toString());
            
            // Binds run in text order: the nine SET values, the login id for MODID, then siteCd
            // and seq for the WHERE.
            int index = 1;            
            pstmt.setString(index++, info.getString("className"));
            pstmt.setString(index++, info.getString("memberYn"));
            pstmt.setString(index++, info.getString("trainer"));
            pstmt.setString(index++, info.getString("venue"));
            pstmt.setString(index++, info.getString("payconunter"));
            pstmt.setString(index++, info.getString("sysnopsys"));
            pstmt.setString(index++, info.getString("fromDate"));
            pstmt.setString(index++, info.getString("endDate"));
            pstmt.setString(index++, info.getString("etc"));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            
            result = pstmt.executeUpdate();
            
        } catch (SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateClassInfo", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
    		closeResultSet(rs);
    	}
    return result;
    }
	// END UPDATE UEVT10MT
	
	// START UPDATE UEVT11DT
	
	public int updateDetailClassInfo(UFORequest info)throws UFOException{
        // Updates one session found by site, seq and CLASS_NO; MAX_SLOT is rewritten and
        // AVAIL_SLOT is left alone. classDate goes through TO_DATE with 'YYYY-MM-DD', and fee,
        // maxSlot, seq and classNo are parsed to int, so a blank or non-numeric value fails as
        // ETC-0100 before the update runs.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE /* UEVT11DT_UPDATE */ UEVT11DT SET 						");
		strSql.append("\n").append(" \t\t\t\t\t  CLASS_DATE	= TO_DATE(?,'YYYY-MM-DD')				");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_HH		= ?						");
		strSql.append("\n").append(" \t\t\t\t\t, FROM_MM		= ?						");
		strSql.append("\n").append(" \t\t\t\t\t, TO_HH			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, TO_MM			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, FEE			= ?							");		
		strSql.append("\n").append(" \t\t\t\t\t, MAX_SLOT		= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, MODID			= ?							");
		strSql.append("\n").append(" \t\t\t\t\t, MODDATE		= SYSDATE		");		
		
		strSql.append("\n").append(" \t\t  	WHERE 1=1 									");
		strSql.append("\n").append(" \t\t 	  AND SITECD 	= ?							");
		strSql.append("\n").append(" \t\t 	  AND SEQ    	= ?							");
		strSql.append("\n").append(" \t\t 	  AND CLASS_NO  = ?							");
    	try {
            
            pstmt = con.prepareStatement(strSql.toString());
            
            int index = 1;
            pstmt.setString(index++, info.getString("classDate"));
            pstmt.setString(index++, info.getString("fromHh"));
            pstmt.setString(index++, info.getString("fromMm"));
            pstmt.setString(index++, info.getString("toHh"));
            pstmt.setString(index++, info.getString("toMm"));
            pstmt.setInt(index++, Integer.parseInt(info.getString("fee")));
            pstmt.setInt(index++, Integer.parseInt(info.getString("maxSlot")));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setInt(index++, Integer.parseInt(info.getString("seq")));
            pstmt.setInt(index++, Integer.parseInt(info.getString("classNo")));
                 
            // The returned count is 0 when site, seq and classNo match no session.
            result = pstmt.executeUpdate();
            
        } catch (SQLException sqlEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateDetailClassInfo", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
    		closeResultSet(rs);
    	}
    return result;
    }
	
	// END UPDATE UEVT11DT
	public int deleteDetailClassInfo(UFORequest info)throws UFOException
    {
        // Removes a single session by site, seq and CLASS_NO. classNo is parsed to int first, so a
        // blank value fails as ETC-0100 without running the delete; UEVT12DT rows pointing at this
        // session are not touched by this method.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" \t\t DELETE /* UEVT11DT_DELETE */ FROM UEVT11DT 		");
        strSql.append("\n").append(" \t\t  WHERE SITECD = ?						");
        strSql.append("\n").append(" \t\t	AND SEQ = ?							");
        strSql.append("\n").append(" \t\t 	AND CLASS_NO  = ?							");

        try
        {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            pstmt.setInt(index++, Integer.parseInt(info.getString("classNo")) );
            
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx)
        {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteDetailClassInfo", sqlEx);
        } catch (Exception etcEx)
        {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally
        {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
	
	/**
	 * Removes every session of a class at once, matching only site and seq, whereas
	 * deleteDetailClassInfo removes one CLASS_NO. The result is the number of session rows
	 * deleted, 0 for a class that has none.
	 */
	public int deleteDtClassInfo(UFORequest info)throws UFOException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" \t\t DELETE /* UEVT11DT_DELETE */ FROM UEVT11DT 		");
        strSql.append("\n").append(" \t\t  WHERE SITECD = ?						");
        strSql.append("\n").append(" \t\t	AND SEQ = ?							");
        
        try
        {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx)
        {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteDtClassInfo", sqlEx);
        } catch (Exception etcEx)
        {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally
        {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
	
	// START DELETE UEVT10MT
    public int deleteClassInfo(UFORequest info)throws UFOException
    {
        // Removes the master row by site and seq and returns the number of rows deleted. It issues
        // no statement against UEVT11DT or UEVT12DT; deleteDtClassInfo clears the sessions, and
        // because neither method commits, a caller running both on the same connection can keep
        // them in one transaction.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" \t\t DELETE /* UEVT10MT_DELETE */ FROM UEVT10MT 		");
        strSql.append("\n").append(" \t\t  WHERE SITECD = ?						");
        strSql.append("\n").append(" \t\t	AND SEQ = ?							");
        
        try
        {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("seq"));
            
            
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx)
        {
            throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteClassInfo", sqlEx);
        } catch (Exception etcEx)
        {
            throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
        } finally
        {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }
	
	// END DELETE UEVT10MT
	
	// From/end dates of the site's classes, excluding the given seq if set
	public Vector checkDupList(UFORequest info)throws UFOException{
    	// Unlike the searches, this reads rows whatever their USE_YN. Both dates come back as
    	// YYYYMMDD strings, and in that form plain text comparison follows date order.
    	PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		 strSql.append("\n").append(" \t\t SELECT /* UEVT10MT */ 	  			");
		 strSql.append("\n").append(" \t\t         TO_CHAR(FROM_DATE,'YYYYMMDD') AS fromDate				");
		 strSql.append("\n").append(" \t\t        ,TO_CHAR(END_DATE,'YYYYMMDD') AS endDate				");
		 strSql.append("\n").append(" \t\t   FROM UEVT10MT							");
		 strSql.append("\n").append(" \t\t  WHERE SITECD   = ?							");
		 // seq is added and bound under the same isSpace test, so the placeholders and binds stay
		 // matched; without seq, every class of the site is returned.
		 if (!info.isSpace("seq"))
         {
		     strSql.append("\n").append(" \t\t    AND SEQ != ?							");
         }
		
		try {

			// This query uses the default statement type, unlike the other queries in this class.
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;	
            pstmt.setString(index++, info.getString("siteCd"));		
            if (!info.isSpace("seq"))
            {
                pstmt.setString(index++, info.getString("seq"));
            }
            rs = pstmt.executeQuery();

            BeautyEntity be = new BeautyEntity();
            // fromDate and endDate are the only columns, so each entity carries just one date
            // range.
            result = DAOHelper.makeVector(rs, be);

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]checkDupList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	
}
