/*
 * Reads and writes post-script event data through the inherited JDBC connection, using Oracle SQL.
 * Event masters live in UPST01MT and UPST02MT, customer entries in UPST01DT, posts in UPST03DT,
 * per-event codes such as product codes in UPST02DT, and per-post extras such as images and
 * reviews in UPST04DT. Nearly every method follows the same path: build an SQL string whose
 * optional conditions depend on which UFORequest keys are set, bind the placeholders in that same
 * order, run the statement, and map rows through DAOHelper into entity objects or a scalar. The
 * inserts use MAX+1 to number rows, then write CLOB contents into a row locked with FOR UPDATE.
 * Nothing here commits, so the caller's transaction spans a sequence of calls.
 */
package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.BestProductEntity;
import com.evbedex.newproduct.entity.NewPrdtCstmEntity;
import com.evbedex.newproduct.entity.NewPrdtPSAddEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import com.evbedex.newproduct.entity.NewPrdtUserPSEntity;
import com.evbedex.newproduct.entity.PSReviewEntity;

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

    /**
     * The connection passes to UFOBaseDAO and becomes the con field that every statement here is
     * prepared on. No method in this class commits, rolls back or closes it. Several writes, such
     * as an insert followed by its CLOB fill, therefore rely on the caller's transaction holding
     * the steps together.
     */
    public NewProductPostScriptDAO(Connection con) {
        super(con);
    }
    
	/**
	 * UPST01MT + UPST02MT 페이징처리 조회 (fstregdate, expSeq 역순 정렬)
	 */
	public Vector searchNewPrdtPostScriptPageList(UFORequest info) 
	throws UFOException {
		// Each optional condition appended to strSql below has a matching conditional bind in the
		// try block, tested the same way and in the same order. If a condition is added, moved or
		// removed on one side only, every later placeholder shifts to the wrong value.
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    // Starts as an empty vector and is replaced by whatever DAOHelper.makeVector builds. If an
	    // exception is thrown, the method throws instead of returning this empty vector.
	    Vector result = new Vector<>();
	    StringBuffer strSql = new StringBuffer();
	    
	    // The outer SELECT names the union's columns explicitly. Wrapping both branches in an
	    // inline view is what lets the state filter further down compare against the derived state
	    // column, because a CASE alias cannot be used in the WHERE of the block that defines it.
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
	    // The literal tag marks which table a row came from: RQET for UPST01MT here, PSET for
	    // UPST02MT in the second branch. Because the tags differ, UNION cannot collapse a row of
	    // one table into an identical-looking row of the other.
	    strSql.append("\n").append("       , 'RQET' as eventGubun  ");
	    // The display label is a fixed literal chosen per branch and is carried unchanged into
	    // eventGubunNm on the entity. It does not depend on any row value.
	    strSql.append("\n").append("      , '\u00fc\ufffd\ufffd\u0738\ufffd\ufffd\ufffd' as eventGubunNm  ");
	    strSql.append("\n").append("      , title ");
	    strSql.append("\n").append("      , stdate ");
	    strSql.append("\n").append("      , endate ");
	    // Both dates are stored as 8-character YYYYMMDD strings. to_date parses them and to_char
	    // reformats them, so the period reads like 'yyyy.mm.dd ~ yyyy.mm.dd'. A value that does
	    // not parse as yyyymmdd makes the database raise an error for the whole query, which
	    // surfaces here as an SQLException wrapped with SQL-0100.
	    strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
	    strSql.append("\n").append("      , windate ");
	    strSql.append("\n").append("      , bannerimg" );
	    strSql.append("\n").append("      , viewimg ");
	    strSql.append("\n").append("      , apbannerimg  ");	   
	    // The comparisons are between YYYYMMDD strings, which sort in calendar order, so plain
	    // string comparison works. A start day later than today gives R. Otherwise, an end day
	    // earlier than today gives C. Everything else, including an event whose start or end day
	    // is exactly today, gives P.
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
	    strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
	    strSql.append("\n").append("                                             ELSE 'P' END      ");
	    strSql.append("\n").append("         END    AS state         ");      
	    // The label uses the same two comparisons as state, in the same order, so state and
	    // stateNm always describe the same case. If the date rule changes, both CASE expressions
	    // need the same change.
	    strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
	    strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
	    strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   ");
	    strSql.append("\n").append("         END AS stateNm           ");
	    strSql.append("\n").append("        ,fstregdate      ");
	    strSql.append("\n").append("        , dispfl    ");
	    strSql.append("\n").append("  FROM UPST01MT ");
	    strSql.append("\n").append("  WHERE  ");
	    // The sitecd placeholder is the first bind of the query proper. In the paged form it is
	    // the second bind overall, because the page wrapper's size parameter comes first.
	    strSql.append("\n").append("  sitecd = ?  ");
	                    
	    // The dispfl condition is added only when the request carries a non-blank dispfl. The same
	    // isSpace test guards its bind in the try block, so the placeholder count and the bind
	    // count stay equal.
	    if(!info.isSpace("dispfl")){
	    	strSql.append("\n").append("  AND dispfl = ?  ");
	    }
	    // A given notes1 must match exactly. A blank one does not mean "any value": the else
	    // branch restricts to rows whose notes1 is null. That branch adds no placeholder, which is
	    // why the bind section has no else counterpart.
	    if(!info.isSpace("notes1")){
	    	strSql.append("\n").append("  AND notes1 = ?  ");
	    }else{
	    	strSql.append("\n").append("  AND notes1 is null ");
	    }
	    // UNION (not UNION ALL) also removes duplicate rows within one branch and makes the
	    // database sort the combined set. Rows from the two tables survive side by side because of
	    // their different eventGubun tags.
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
	    // The second branch repeats the sitecd, dispfl and notes1 conditions against UPST02MT. As
	    // a result siteCd, and dispfl and notes1 when given, are each bound twice, once per
	    // branch.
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
	    // The always-true 1 = 1 gives the optional state condition a WHERE to attach to with a
	    // leading AND, so no separate case is needed for an empty filter list.
	    strSql.append("\n").append(" ) WHERE 1 = 1  ");
	    
	    // State is compared against the derived code (R, C or P) after the union. Filtering on it
	    // needs no date arithmetic in Java, because the CASE already computed it inside both
	    // branches.
	    if(!info.isSpace("state")){
	    	strSql.append("\n").append(" AND state = ?  ");
	    }
	    
	    // Newest registration first. expSeq DESC breaks ties between rows with the same
	    // fstregdate, which keeps page boundaries stable from one request to the next.
	    strSql.append("\n").append(" ORDER BY  fstregdate   DESC , expSeq DESC  ");
	    
		try {
	        
	        // Without pageSize or curPage in the request, the first page of ten rows is returned.
	        int pageSize = 10;
	        int pageNo = 1;
	        
	        if (info.isExist( "pageSize" )) {
	            pageSize = info.getInt( "pageSize" );
	        }     
	        
	        if (info.isExist( "curPage" )) {
	            pageNo = info.getInt( "curPage" );
	        }  
	        
	        // DAOHelper.createPageStatement wraps the built SQL in its paging query. The bind
	        // sequence below shows what the wrapper expects: the page size first, then the query's
	        // own placeholders in order, then pageSize*pageNo and pageNo at the end.
	        pstmt = con.prepareStatement(DAOHelper.createPageStatement( strSql.toString() ), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	        
	        // 페이징 쿼리 앞쪽 파라미터
	        int index = 1;
	        // Worked example: pageSize 10, curPage 3, dispfl given, notes1 blank and no state
	        // gives the binds 10, siteCd, dispfl, siteCd, dispfl, 30, 3. That is seven values
	        // matching seven placeholders.
	        pstmt.setInt(index++, pageSize);
	                                   
	        // The request key is siteCd, while the column is sitecd. The same key feeds both union
	        // branches.
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        // This starts the binds for the UPST02MT branch. They repeat the first branch's
	        // pattern because the SQL repeats the same conditions.
	        pstmt.setString(index++, info.getString("siteCd"));
	        
	        if(!info.isSpace("dispfl")){
		        pstmt.setString(index++, info.getString("dispfl"));
	        }
	        
	        if(!info.isSpace("notes1")){
		        pstmt.setString(index++, info.getString("notes1"));
	        }
	        
	        // State is bound last among the query's own values because its condition is appended
	        // after both union branches, outside the inline view.
	        if(!info.isSpace("state")){
	        	pstmt.setString(index++, info.getString("state"));
	        }
	        
	        // 페이징 쿼리 뒤쪽 파라미터
	        pstmt.setInt(index++, pageSize*pageNo);
	        // The current page number is the final bind. Together with pageSize*pageNo just before
	        // it, it is what the wrapper uses to choose the window of rows.
	        pstmt.setInt(index++, pageNo);

			rs = pstmt.executeQuery();
			
			// makeVector turns the result rows into NewPrdtPSMastEntity objects, using the given
			// instance as the template type. The column aliases above, such as period, state and
			// stateNm, are the names it has to map.
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());
						
		}	catch (SQLException sqlEx) {
	        // SQL failures are rethrown as UFOException with code SQL-0100 and a tag naming this
	        // method. Any other exception becomes ETC-0100 with an empty tag. Callers therefore
	        // see only UFOException from this method.
	        throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptPageList", sqlEx);
	    } catch(Exception etcEx) {
	    	throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
	    } finally {              
	        // The finally block closes the statement and then the result set whether the query
	        // succeeded or threw. Both use UFOBaseDAO helpers, and the connection itself stays
	        // open for the caller.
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
		// Same query as the paged list, but unwrapped, so every matching row is returned. The SQL
		// here, in the paged list and in the count method must keep identical filters, or totals
		// and pages will disagree.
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
	        
			// No page wrapper here, so the first placeholder is sitecd and binding starts directly
			// with siteCd.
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
	        
	        // As in the paged form, the state bind comes after both branches' binds because its
	        // condition is appended after the inline view closes.
	        if(!info.isSpace("state")){
	        	pstmt.setString(index++, info.getString("state"));
	        }
	        
			rs = pstmt.executeQuery();
			
			// The rows map into the same entity type as the paged list, so callers can treat both
			// results alike.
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

	/**
	 * <pre>
	 * 조회 이용후기 CNT 정보 조회
	 * </pre> 
	 * @param req
	 * @return int
	 */
	public int getNewPrdtPostScriptListCnt(UFORequest req) throws UFOException{
        // Counts the rows the two list methods would return for the same request, so that paging
        // controls can compute the number of pages. The filter sequence and its binds mirror
        // theirs exactly.
        PreparedStatement pstmt = null ;
        ResultSet         rs    = null ;

        int  result = 0 ;
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;

		// count(*) runs over the union. Rows that the union removes as duplicates are not counted.
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append("                count(*) cnt ");
		strSql.append("\n").append(" FROM ");
		strSql.append("\n").append("  ( ");
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("       , 'RQET' as eventGubun  ");
		// The inner branches select a shorter column list than the list queries, with no stateNm
		// or dispfl. state is kept because the outer WHERE may filter on it.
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
		// The same dispfl and notes1 rules as the list methods apply here. A blank notes1
		// restricts to null notes1 in both branches.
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
		// The 1 = 1 anchor allows the optional state condition to be appended with AND.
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
			// The bind order is siteCd, dispfl?, notes1?, siteCd, dispfl?, notes1?, state?. There
			// is no paging bind, because this statement is not wrapped.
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
			// getScalarInt reads the single count value from the one-row result.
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
        // Returns one UPST01MT event with its contents and state. When expSeq is given that event
        // is read. Otherwise the highest expSeq that passes the site, dispfl and notes1 filters is
        // read.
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
		// fstregdate comes back formatted as a YYYYMMDD string here, while the list queries select
		// the raw column.
		strSql.append("\n").append(" \t\t,TO_CHAR(fstregdate, 'YYYYMMDD') fstregdate ");
		strSql.append("\n").append("       , contents    ");
		strSql.append("\n").append("       , apPrdTrvwBannerImg  ");
		strSql.append("\n").append("  FROM UPST01MT ");
		// Both branches begin with this sitecd placeholder, so siteCd is always the first bind.
		strSql.append("\n").append("  WHERE sitecd = ?  ");
		
		// With an explicit expSeq, the dispfl and notes1 conditions filter the outer row itself. A
		// row that exists but fails them yields no result.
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
			// With no expSeq, the subquery finds the largest expSeq among rows passing sitecd,
			// dispfl and notes1, and the outer query then selects that event. Example: a site has
			// events 3, 5 and 8 and event 8 fails dispfl, so the subquery yields 5. If no row
			// passes, MAX is null and the outer query matches nothing.
			strSql.append("\n").append("       AND expSeq = (SELECT MAX(expSeq) FROM UPST01MT \t");
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			// These optional conditions are appended before the closing parenthesis below, so they
			// belong to the subquery's WHERE and not the outer query's.
			if(!req.isSpace("dispfl")) {
				strSql.append("\n").append("  AND dispfl = ?  ");
			}
			if(!req.isSpace("notes1")) {
				strSql.append("\n").append("  AND notes1 = ?  ");
			}else{
				strSql.append("\n").append("  AND notes1 is null  ");
			}
			// The closing parenthesis ends the MAX subquery. It must follow the optional
			// conditions so that they stay inside it.
			strSql.append("\n").append(" \t)\t\t");
		}
		
	    try {        
	        pstmt = con.prepareStatement(strSql.toString(),
	                                     ResultSet.TYPE_SCROLL_INSENSITIVE,
	                                     ResultSet.CONCUR_READ_ONLY) ;

			/** pstmt property setting */
			index = 1;
			// siteCd feeds the outer sitecd placeholder in both branches.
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
				// The latest-event branch binds siteCd a second time for the subquery's own
				// sitecd, followed by the subquery's optional filters.
				pstmt.setString(index++, req.getString("siteCd"));
				if(!req.isSpace("dispfl")) {
					pstmt.setString(index++ , req.getString("dispfl"));
				}
				if(!req.isSpace("notes1")) {
					pstmt.setString(index++ , req.getString("notes1"));
				}
			}
			rs = pstmt.executeQuery();
			// makeEntity builds one NewPrdtPSMastEntity from the result. The cast is needed
			// because the helper is typed to return a general object.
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
        // Reads one event by expSeq from KPST02MT with no site or flag filter, so the admin sees
        // it regardless of display state. It selects listimg where the public detail queries
        // select bannerimg.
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
		// This flat CASE with two WHEN arms yields the same R, C and P codes as the nested form
		// used elsewhere, because WHEN arms are tested in order.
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
			// expSeq is the only placeholder. It is bound as a string, and the database converts
			// it to the column's type.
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
        // Lists customer entries of one event from UPST01DT, one page at a time. The optional
        // winfl filter is written as a literal, so the only query placeholder is expSeq.
        PreparedStatement pstmt 	= null ;
        ResultSet         rs    	= null ;

		Vector          result = new Vector() ; 
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		strSql.append("\n").append("  SELECT  ");
		// rownum is exposed as "no" so the caller has a row number for display.
		strSql.append("\n").append("        rownum as no  ");
		strSql.append("\n").append("      ,  expSeq  ");
		strSql.append("\n").append("      , cstmid ");
		strSql.append("\n").append("      , contents ");
		strSql.append("\n").append("      , winfl ");
		strSql.append("\n").append("      , regip");
		// regdate comes back as YYYY/MM/DD text. selectNewProductCstmInfo formats the same column
		// as YYYYMMDD.
		strSql.append("\n").append("      ,  TO_CHAR(regdate,'YYYY/MM/DD')  AS regdate ");
		strSql.append("\n").append("      , notes1");
		strSql.append("\n").append("      , notes2");
		strSql.append("\n").append("      , notes3");
		strSql.append("\n").append("      , url");
		strSql.append("\n").append("  FROM UPST01DT T1 ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		// winfl Y or N filters to chosen or unchosen entries. Any other value leaves the filter
		// off and lists both. The literal adds no placeholder, so the bind list is the same in
		// every case.
		if(req.getString("winfl").equals("Y")) {
			strSql.append("\n").append("  AND winfl = 'Y'  ");
		}else if(req.getString("winfl").equals("N")) {
			strSql.append("\n").append("  AND winfl = 'N'  ");
		}		
		// Newest entries first, by registration time.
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
	 		// Bind order for the wrapped statement: pageSize, expSeq, pageSize*pageNo, pageNo.
	 		// Example: pageSize 20 and curPage 2 give 20, expSeq, 40, 2.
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
        // The unpaged twin of searchNewProductCstmPageList. Its filters and ordering match it, so
        // exports or full lists agree with what the pages show.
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
		// The same winfl rule as the paged list: Y or N narrows the list, anything else lists
		// both.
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
			// expSeq is the single bind because the winfl filter is inlined as a literal.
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
        // Counts the same UPST01DT rows the two entry lists return, so the winfl tests here must
        // stay in step with theirs.
        PreparedStatement pstmt 	= null ;
        ResultSet         rs    	= null ;

		int          result = 0 ; 
        StringBuffer strSql  = new StringBuffer() ;
        int index = 1;


		// The count is aliased CNT and read back by getScalarInt.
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
			// getScalarInt reads the single count value from the one-row result.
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


	/**
	 * 1. 함수명 : selectNewProductPostScriptEvent
	 * 2. 기    능 : 신제품 이벤트 상세
	 * 3. 결과값 : NewPrdtPSMastEntity
	 * 4. Parameter : UFORequest
	 */
	public NewPrdtPSMastEntity selectNewProductPostScriptEvent(UFORequest info) throws UFOException {
		// The UPST02MT counterpart of selectNewProductReqEvent. It reads one event, or the latest
		// one matching the filters, and also returns dispfl and the state code.
		PreparedStatement pstmt 	= null;
		ResultSet         rs        = null;
		NewPrdtPSMastEntity result 	= null;
		StringBuffer strSql 	    = new StringBuffer();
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
		strSql.append("\n").append("      , dispfl  ");
		strSql.append("\n").append("      , notes1  ");
		strSql.append("\n").append("      , notes2  ");
		// The state code uses the flat two-WHEN CASE, which gives the same R, C and P codes as the
		// nested form.
		strSql.append("\n").append("\t\t  , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS state \t\t\t");
		strSql.append("\n").append("      , contents  ");
		strSql.append("\n").append("      , apPrdTrvwBannerImg  ");
		strSql.append("\n").append("  FROM UPST02MT ");
		strSql.append("\n").append("  WHERE  sitecd = ?   ");
		// With an explicit expSeq, dispfl and notes1 filter the outer row, and a blank notes1
		// restricts to null notes1.
		if(!info.isSpace("expSeq") ){
			strSql.append("\n").append("  AND expSeq = ?  "	);
			if(!info.isSpace("dispfl") ){
			strSql.append("\n").append("  AND dispfl = ?  "	);
			}
			if(!info.isSpace("notes1") ){
			strSql.append("\n").append("  AND notes1 = ?  "	);
			}else {
			strSql.append("\n").append("  AND notes1 is null ");
			}
		}else if(info.isSpace("expSeq") ){
			// no event given: use the latest event of the site
			strSql.append("\n").append("       AND expSeq = (SELECT MAX(expSeq) FROM UPST02MT \t");
			// The subquery repeats the site condition against UPST02MT, which is why siteCd is
			// bound twice in this branch.
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			if(!info.isSpace("dispfl") ){
				strSql.append("\n").append("  AND dispfl = ?  "	);
			}
			if(!info.isSpace("notes1") ){
				strSql.append("\n").append("  AND notes1 = ?  "	);
			}else {
				strSql.append("\n").append("  AND notes1 is null ");
			}
		// The closing parenthesis ends the MAX subquery after its optional filters, keeping them
		// inside it.
		strSql.append("\n").append(" \t)\t\t");	
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// siteCd is bound first in both branches. The latest-event branch binds it again for
			// the subquery.
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("expSeq") ){
			pstmt.setString(index++, info.getString("expSeq"));
				if(!info.isSpace("dispfl") ){
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if(!info.isSpace("notes1") ){
					pstmt.setString(index++, info.getString("notes1"));
				}
			}else if(info.isSpace("expSeq") ){
				pstmt.setString(index++, info.getString("siteCd"));
				if(!info.isSpace("dispfl") ){
				pstmt.setString(index++, info.getString("dispfl"));
				}
				if(!info.isSpace("notes1") ){
				pstmt.setString(index++, info.getString("notes1"));
				}
			}
			rs = pstmt.executeQuery();

			// makeEntity builds one NewPrdtPSMastEntity from the result.
			result = (NewPrdtPSMastEntity)DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductPostScriptEvent", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}



	
	/**
	 * 1. 함수명 : selectNewProductCstmInfo
	 * 2. 기    능 : 신제품 이벤트 고객정보
	 * 3. 결과값 : NewPrdtCstmEntity
	 * 4. Parameter : UFORequest
	 */	
	public NewPrdtCstmEntity selectNewProductCstmInfo(UFORequest info) throws UFOException {
		// Looks up one customer's entry in one event by expSeq and cstmid.
		// updateNewPrdtCstmtReqEntry and updateAdminNewProductCstmInfo select their row with the
		// same pair.
		PreparedStatement pstmt 	= null;
		ResultSet         rs        = null;
		NewPrdtCstmEntity result 	= null;
		StringBuffer strSql 	    = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , cstmid ");
		strSql.append("\n").append("      , contents ");
		strSql.append("\n").append("      , winfl ");
		strSql.append("\n").append("      , regip ");
		// regdate is formatted YYYYMMDD here, unlike the YYYY/MM/DD used by the entry lists.
		strSql.append("\n").append("      , TO_CHAR(regdate,'YYYYMMDD') AS regdate ");
		strSql.append("\n").append("      , notes1 ");
		strSql.append("\n").append("      , notes2 ");
		strSql.append("\n").append("      , notes3 ");
		strSql.append("\n").append("      , url ");
		strSql.append("\n").append("  FROM UPST01DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND cstmid  = ?  ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The bind order matches the two placeholders: expSeq, then cstmid.
			pstmt.setString(index++, info.getString("expSeq") );
			pstmt.setString(index++, info.getString("cstmid") );
			rs = pstmt.executeQuery();
			
			result = (NewPrdtCstmEntity)DAOHelper.makeEntity(rs, new NewPrdtCstmEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	/**
	 * 1. 함수명 : searchNewPrdtPostScriptRegList
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 메인 베스트
	 * 3. 결과값 : Vector
	 * 4. Parameter : UFORequest
	 */	
	public Vector searchNewPrdtPostScriptRegList(UFORequest info) throws UFOException {
		// Lists posts of one event from UPST03DT, optionally only best or non-best posts and
		// optionally one customer's posts. There is no paging; the paged version adds a thumbFl
		// filter.
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		Vector result           = new Vector();
		StringBuffer strSql     = new StringBuffer();	
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" rownum as no,");
		strSql.append("\n").append(" expSeq,");
		strSql.append("\n").append(" seq,");
		strSql.append("\n").append(" cstmId,");
		strSql.append("\n").append(" title,");
		strSql.append("\n").append(" readCnt,");
		strSql.append("\n").append(" recdCnt,");		
		strSql.append("\n").append(" bestFl,");		
		strSql.append("\n").append(" skinTp,");
		strSql.append("\n").append(" gnrt,");
		strSql.append("\n").append(" prdtStn,");
		strSql.append("\n").append(" postSta,");
		strSql.append("\n").append(" bestSpcDspFl,");
		strSql.append("\n").append(" notes1,");
		strSql.append("\n").append(" notes2,");
		strSql.append("\n").append(" fstRegIp,");
		strSql.append("\n").append(" fstRegDate,");
		strSql.append("\n").append(" fnlModIp,");
		strSql.append("\n").append(" fnlModDate ");				
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		// Only rows with postSta 'C' are listed. insertNewPrdtPSInfo writes 'C' for new posts, so
		// they show up here as soon as they are inserted.
		strSql.append("\n").append("  AND postSta = 'C' ");
		// bestFl Y or N is inlined as a literal filter. Any other value lists both, and no bind is
		// added.
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		// The cstmId condition is optional. Its bind below is guarded by the same isSpace test,
		// keeping the placeholder count and the bind count equal.
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}
		// Sorted by expSeq ascending and then seq descending. With a single expSeq this means
		// newest post number first.
		strSql.append("\n").append("  ORDER BY expSeq, seq DESC  ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// expSeq is always the first bind, and cstmId follows only when its condition was
			// appended.
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}


			rs = pstmt.executeQuery();

			// The rows map into NewPrdtUserPSEntity, the same type the paged list and the entry
			// navigation return.
			result = DAOHelper.makeVector(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptRegList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	

	/**
	 * 1. 함수명 : getNewPrdtPostScriptRegListCnt
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 전체 카운트
	 * 3. 결과값 : int
	 * 4. Parameter : UFORequest
	 */
	public int getNewPrdtPostScriptRegListCnt(UFORequest info) throws UFOException {
		// Counts the posts that searchNewPrdtPostScriptRegPageList would list for the same
		// request. Its optional thumbFl and cstmId conditions follow the same order as that
		// method's.
		PreparedStatement pstmt = null;
		ResultSet rs            = null;
		int result              = 0;
		StringBuffer strSql 	= new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" count(*) as cnt  ");
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND postSta = 'C' ");
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		// A null notes1 is treated as 'N' here. Example: thumbFl 'N' matches rows whose notes1 is
		// 'N' or null, while thumbFl 'Y' matches only 'Y'.
		if( !info.isSpace("thumbFl") ){
			strSql.append("\n").append("  AND NVL(notes1, 'N') = ?  ");
		}
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			// The bind order is expSeq, thumbFl?, cstmId?, following the order in which the
			// conditions were appended.
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("thumbFl")){
				pstmt.setString(index++, info.getString("thumbFl") );
			}
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}
			rs = pstmt.executeQuery();
			// getScalarInt reads the single count value.
			result = DAOHelper.getScalarInt(rs);	
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewPrdtPostScriptRegListCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 1. 함수명 : searchNewPrdtPostScriptRegPageList
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 페이지 처리
	 * 3. 결과값 : Vector
	 * 4. Parameter : UFORequest
	 */	
	public Vector searchNewPrdtPostScriptRegPageList(UFORequest info) throws UFOException {
		// Paged list of an event's posts with postSta 'C'. The optional filters are bestFl (as a
		// literal), thumbFl and cstmId, matching the count method.
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		Vector result           = new Vector();
		StringBuffer strSql     = new StringBuffer();	
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" rownum as no,");
		strSql.append("\n").append(" expSeq,");
		strSql.append("\n").append(" seq,");
		strSql.append("\n").append(" cstmId,");
		strSql.append("\n").append(" title,");
		strSql.append("\n").append(" readCnt,");
		strSql.append("\n").append(" recdCnt,");		
		strSql.append("\n").append(" bestFl,");		
		strSql.append("\n").append(" skinTp,");
		strSql.append("\n").append(" gnrt,");
		strSql.append("\n").append(" prdtStn,");
		strSql.append("\n").append(" postSta,");
		strSql.append("\n").append(" bestSpcDspFl,");
		// notes1 comes back as 'N' instead of null, so the entity and the thumbFl filter treat a
		// missing value the same way.
		strSql.append("\n").append(" NVL(notes1, 'N') AS notes1,");
		strSql.append("\n").append(" notes2,");
		strSql.append("\n").append(" contents,");
		strSql.append("\n").append(" fstRegIp,");
		// fstRegDate is reduced to YYYYMMDD text, while fnlModDate is returned as stored.
		strSql.append("\n").append(" to_char(fstRegDate,'yyyymmdd') fstRegDate ,");
		strSql.append("\n").append(" fnlModIp,");
		strSql.append("\n").append(" fnlModDate ");				
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND postSta = 'C' ");
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		if( !info.isSpace("thumbFl") ){
			strSql.append("\n").append("  AND NVL(notes1, 'N') = ?  ");
		}
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}
		// The same ordering as the unpaged list, so a given post keeps its place across pages.
		strSql.append("\n").append("  ORDER BY expSeq, seq DESC  ");
		

		try {
			// The defaults are the first page of ten rows when the request lacks pageSize or
			// curPage.
			int pageSize = 10;
			int pageNo = 1;
			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			if (info.isExist("curPage"))
			   pageNo = info.getInt("curPage");
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), 
					                   ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// the page statement wraps the query: page size first, then the query's own binds, then the row limits
			int index = 1;
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("thumbFl")){
				pstmt.setString(index++, info.getString("thumbFl") );
			}
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}
			// Example: pageSize 10 and curPage 2 bind 20 here and 2 next, after the query's own
			// values.
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptRegPageList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}	
	
	

	
	
	
	/**
	 * 1. 함수명 : selectNewProductPSEntry
	 * 2. 기    능 : 신제품 이벤트 전, 다음글
	 * 3. 결과값 : NewPrdtUserPSEntity
	 * 4. Parameter : UFORequest, String gubun ("P" 이전글, "N" 다음글, 그 외 해당 글)
	 */	
	public NewPrdtUserPSEntity selectNewProductPSEntry(UFORequest info,String gubun) throws UFOException {
		// Returns one post of an event together with its event's banner and state. gubun "P" gives
		// the post with the next higher seq, "N" the post with the next lower seq, and any other
		// value the post with exactly this seq.
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		NewPrdtUserPSEntity result           = null;
		StringBuffer strSql     = new StringBuffer();
		// The outer select takes the first row of the ordered inner query through ROWNUM = 1. That
		// is how a single neighbour is picked.
		strSql.append("\n").append(" \t\tSELECT  TBL.* FROM (\t\t\t\t\t\t\t");
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" b.bannerimg,");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.seq,");
		strSql.append("\n").append(" a.cstmId,");
		strSql.append("\n").append(" a.title,");
		strSql.append("\n").append(" a.contents,");
		strSql.append("\n").append(" a.readCnt,");
		strSql.append("\n").append(" a.recdCnt,");		
		strSql.append("\n").append(" a.bestFl,");		
		strSql.append("\n").append(" a.skinTp,");
		strSql.append("\n").append(" a.gnrt,");
		strSql.append("\n").append(" a.prdtStn,");
		strSql.append("\n").append(" a.postSta,");
		strSql.append("\n").append(" a.bestSpcDspFl,");
		strSql.append("\n").append(" NVL(a.notes1,'N') AS notes1,");
		strSql.append("\n").append(" a.notes2,");
		strSql.append("\n").append(" a.fstRegIp,");
		strSql.append("\n").append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,");
		strSql.append("\n").append(" a.fnlModIp,");		
		strSql.append("\n").append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate, ");
		// The state code comes from the event master's dates, not from the post, so every post of
		// an event shows the event's state.
		strSql.append("\n").append(" CASE WHEN b.stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
		strSql.append("\n").append("                   ELSE       CASE WHEN b.endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         "); 
		strSql.append("\n").append("  FROM  UPST02MT b  , UPST03DT a ");
		strSql.append("\n").append("  WHERE  ");
		// The comma join on expSeq attaches the UPST02MT master row to each post. A post whose
		// event has no master row drops out.
		strSql.append("\n").append("  b.expSeq = a.expSeq   ");
		strSql.append("\n").append("  AND a.expSeq = ?  ");
		// Only posts with postSta 'C' are candidates, as in the lists, so navigation does not land
		// on a post the lists hide.
		strSql.append("\n").append("  AND a.postSta = 'C' ");
		// The optional dispfl condition applies to the event master. Its bind comes right after
		// expSeq.
		if( !info.isSpace("dispfl") ){
			strSql.append("\n").append("  AND b.dispfl = ?  ");
		}
		
		// For "P", the smallest seq above the current one is chosen. Example: seqs 3, 5, 7 and 9
		// with current seq 5 yield 7. When no higher seq exists, the query returns no row.
		if(gubun.equals("P")){
		strSql.append("\n").append("\t\t\t   \t\tAND a.Seq > ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t \tORDER BY a.expSeq , a.Seq ASC\t\t\t\t\t\t\t    \t\t\t");
		}else if(gubun.equals("N")){
		// For "N", the largest seq below the current one is chosen. Example: seqs 3, 5, 7 and 9
		// with current seq 5 yield 3.
		strSql.append("\n").append("\t\t\t  \t\tAND a.Seq < ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t \tORDER BY a.expSeq , a.Seq DESC\t\t\t\t\t\t\t     \t\t");
		}else{
		// For any other gubun, the post with exactly this seq is returned, with no ordering
		// needed.
		strSql.append("\n").append("\t\t\t   \t\tAND a.Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		strSql.append("\n").append("\t\t\t) TBL\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE ROWNUM = 1 \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");



		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("dispfl")){
				pstmt.setString(index++, info.getString("dispfl") );
			}
			
		

			// The seq placeholder is the last one in all three modes, so one setLong call serves
			// each gubun.
			pstmt.setLong(index++, info.getLong("seq") );

			rs = pstmt.executeQuery();

			// makeEntity builds one NewPrdtUserPSEntity from the single row.
			result = (NewPrdtUserPSEntity)DAOHelper.makeEntity(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductPSEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 신제품 포스팅 제품 조회
	 * @param info
	 * @return NewPrdtPSAddEntity 목록
	 * @exception UFOException 
	 */
	public Vector searchNewPrdtPSProductList(UFORequest info) throws UFOException {
		// Lists the product codes attached to an event. These are UPST02DT rows with cd 'PD', each
		// joined to UPRD02MT for the product name.
		PreparedStatement	pstmt		= null;
		ResultSet 				rs						= null;
		Vector				result					= new Vector();
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.value ,");
		// value is returned twice, once under its own name and once as prdtCd, so the entity can
		// fill both fields from one column.
		strSql.append("\n").append(" a.value as prdtCd,");
		strSql.append("\n").append(" b.prdtNm,");
		strSql.append("\n").append(" a.notes1,");
		strSql.append("\n").append(" a.notes2,");
		strSql.append("\n").append(" a.regId,");
		strSql.append("\n").append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,");
		strSql.append("\n").append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate ");
		strSql.append("\n").append("  FROM UPST02DT a, UPRD02MT b ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");
		strSql.append("\n").append("  AND a.cd  = 'PD'        ");
		// The inner join keeps only codes that exist in UPRD02MT. A 'PD' row with an unknown code
		// is left out of the list.
		strSql.append("\n").append("  AND a.value = b.prdtCd  ");

		try {
			pstmt	= con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			rs = pstmt.executeQuery();
			// The rows map into NewPrdtPSAddEntity.
			result			= DAOHelper.makeVector(rs,new NewPrdtPSAddEntity());
			
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 신제품 포스팅 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteNewPrdtPSInfo(UFORequest info) throws UFOException {
		// Deletes one post, chosen by expSeq and seq, from UPST03DT. The returned count is 0 when
		// nothing matched. Extras in UPST04DT for that post are removed separately by
		// deleteNewPrdtPSUSAddInfo or deleteNewPrdtPSUSimgInfo.
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM UPST03DT\t");
		strSql.append("\n").append("\t\t\t WHERE expSeq = ?\t\t \t\t\t\t   ");
		strSql.append("\n").append("\t\t\t      AND Seq = ? \t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			// seq is bound as a long here, while expSeq goes in as a string.
			pstmt.setLong(index++, info.getLong("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 수정
	 * @param info
	 * @return 수정 건수
	 * @exception UFOException 
	 */
	public int updateNewPrdtPSInfo(UFORequest info) throws UFOException {
		// Updates one post, changing only the columns whose keys are present in the request, and
		// rewrites its CLOB contents when contents is given.
		PreparedStatement	pstmt		= null;
		PreparedStatement	pstmt2		= null;
		ResultSet	 rs  = null;
		int 		 result = 0;
		/////////////////////////////////////////////////////////////////////////////////////////
		// 파라미터들
		// 0. expSeq				: 헤더 일련번호
		// 1. seq						: 일련번호
		// 2. title					: 제목
		// 3. contents				: 내용
		// 4. skinTp				: 피부타입
		// 5. gnrt					: 연령대
		// 6. prdtStn				: 제품사용상태
		// 7. postSta				: 포스팅현황
		// 8. bestFl				: 베스트구분여부
		// 9. fnlModIp				: 최종수정자 IP
		////////////////////////////////////////////////////////////////////////////////////////
		StringBuffer strSql = new StringBuffer();
		// fnlModDate is set unconditionally and comes first, so every optional assignment after it
		// can start with a comma whichever keys are present.
		strSql.append("\n").append(" \t\t UPDATE   UPST03DT SET\t");
		
		strSql.append("\n").append(" \t\t\t\t  fnlModDate\t\t= SYSDATE\t\t\t\t");
		// Each optional assignment is appended under an isExist test. The binds below repeat these
		// same tests in the same order. Example: with only title and bestFl present, the binds are
		// title, bestFl, expSeq and seq.
		if (info.isExist("title")) 
		strSql.append("\n").append(" \t\t\t\t, title\t\t= ?\t\t\t\t          \t");
		// Contents is reset to an empty CLOB without a placeholder. The text itself is written
		// afterwards through the locked SELECT, so this line adds no bind.
		if (info.isExist("contents")) 
		strSql.append("\n").append(" \t\t\t\t, Contents\t\t= EMPTY_CLOB()\t");
		if (info.isExist("skinTp")) 
		strSql.append("\n").append(" \t\t\t\t, skinTp\t\t= ?\t\t\t\t\t");
		if (info.isExist("gnrt")) 
		strSql.append("\n").append(" \t\t\t\t, gnrt\t\t= ?\t\t\t\t\t");
		if (info.isExist("prdtStn")) 
		strSql.append("\n").append(" \t\t\t\t, prdtStn\t\t= ?\t\t\t\t\t");
		if (info.isExist("postSta")) 
		strSql.append("\n").append(" \t\t\t\t, postSta\t\t= ?\t\t\t\t\t");
		if (info.isExist("bestFl")) 
		strSql.append("\n").append(" \t\t\t\t, bestFl\t\t= ?\t\t\t\t\t");
		if (info.isExist("fnlModIp")) 
		strSql.append("\n").append(" \t\t\t\t, fnlModIp\t\t=    ?\t\t\t\t\t");
		// notes1 is updated only when present and not "N". A value of "N" leaves the stored notes1
		// unchanged instead of writing "N".
		if (info.isExist("notes1")&&!"N".equals(info.getString("notes1"))) 
		strSql.append("\n").append(" \t\t\t\t, notes1\t\t= ?\t\t\t\t\t");
		if (info.isExist("notes2")&&!"N".equals(info.getString("notes2"))) 
		strSql.append("\n").append(" \t\t\t\t, notes2\t\t= ?\t\t\t\t\t");
		// The key conditions are appended last, so expSeq and seq are the final two binds however
		// many optional columns precede them.
		strSql.append("\n").append("\t\t\tWHERE expSeq = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tAND Seq = ? \t\t\t\t\t\t\t\t\t");
		
		StringBuffer strSql2 = new StringBuffer();
		// This SELECT ... FOR UPDATE fetches the Contents locator of the updated row and locks it,
		// which putClobData needs in order to write into the CLOB.
		strSql2.append("\n").append(" \t\t SELECT   Contents FROM  UPST03DT\t");
		strSql2.append("\n").append("\t\t\tWHERE expSeq = ?\t\t \t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t\t\tAND Seq = ? \t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try {
		
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			if (info.isExist("title")) 
				pstmt.setString(index++, info.getString("title"));
			if (info.isExist("skinTp")) 
				pstmt.setString(index++, info.getString("skinTp"));
			if (info.isExist("gnrt")) 
				pstmt.setString(index++, info.getString("gnrt"));
			if (info.isExist("prdtStn")) 
				pstmt.setString(index++, info.getString("prdtStn"));
			if (info.isExist("postSta")) 
				pstmt.setString(index++, info.getString("postSta"));
			if (info.isExist("bestFl")) 
				pstmt.setString(index++, info.getString("bestFl"));
			// When fnlModIp is present, the column receives the request's IP address from
			// getIPAddr, not the value stored under the fnlModIp key.
			if (info.isExist("fnlModIp")) 
				pstmt.setString(index++, info.getIPAddr());
			if (info.isExist("notes1")&&!"N".equals(info.getString("notes1"))) 
				pstmt.setString(index++, info.getString("notes1"));
			if (info.isExist("notes2")&&!"N".equals(info.getString("notes2"))) 
				pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("expSeq"));
			// seq is bound as a string here, while deleteNewPrdtPSInfo binds it as a long.
			pstmt.setString(index++, info.getString("seq"));
			result = pstmt.executeUpdate();
	
			// The CLOB is written only when the update touched a row and contents was supplied. If
			// no row matched, no lock is taken and the method returns 0.
			if (result > 0 && info.isExist("contents")) {
				pstmt2	= con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, info.getString("expSeq"));
				pstmt2.setString(index++, info.getString("seq"));
				rs = pstmt2.executeQuery();
				String[] arrVal = {info.getString("contents")};
				// putClobData writes the single string in arrVal into the Contents column of the
				// locked row.
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 신제품 제품 등록
	 * @param info
	 * @return 등록 건수
	 * @exception UFOException 
	 */
	public int insertAdminNewProductPrdtInfo(UFORequest info) throws UFOException,SQLException {
		// Adds one code row, such as a product code, to an event in UPST02DT. It numbers the row,
		// inserts it with an empty CLOB, and then fills the CLOB.
		PreparedStatement	pstmt0		= null;
		PreparedStatement	pstmt		= null;
		PreparedStatement	pstmt2		= null;
		ResultSet 				rs										= null;
		ResultSet 				rs0										= null;
		long															seq								= 0;
        StringBuffer strSql0 = new StringBuffer();
        // The next seq is counted separately for each (expSeq, cd) pair. NVL turns an empty set
        // into 0, so the first row gets 1. Example: existing seqs 1 to 4 for 'PD' give 5.
        strSql0.append("\n").append("  SELECT NVL(MAX(seq),0) +1 AS seq  FROM  UPST02DT WHERE   expSeq = ?  \tand cd = ?   ");
        // The lookup runs before the try block, so an SQLException from it reaches the caller
        // unwrapped, as the throws clause allows, rather than as a UFOException.
        pstmt0 = con.prepareStatement(strSql0.toString());
        int index = 1;
        pstmt0.setLong(index++,info.getLong("expSeq"));
        pstmt0.setString(index++, info.getString("cd"));        
        rs0 = pstmt0.executeQuery();
        if(rs0.next()){
        	seq = rs0.getLong("seq");
        }
        // The new seq is stored back into the request. The insert reads it with
        // info.getLong("seq"), so this put has to happen before the binds, and the caller can also
        // read the number afterwards.
        info.put("seq", seq);
		int result = 0;
		////////////////////////////////////////////////////////////////////////////
		// 파라메터들..
		// 0. expSeq				: 신제품 일련번호
		// 1. seq						: 일련번호
		// 2. value					: 제품코드
		// 3. notes1				: 비고1(거절사유)
		// 4. notes2				: 비고2
		// 5. regId					: 등록자 ID
		////////////////////////////////////////////////////////////////////////////
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST02DT (\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t expSeq    \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t,cd    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,value    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,contents    \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes1    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,notes2    \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,regId    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,modid    \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate  \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t ?   \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t    ,? \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?   \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		// Contents starts as an empty CLOB. It gets a locator that the FOR UPDATE query below can
		// lock and fill.
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()  \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE  \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// 등록한 행의 CLOB 컬럼을 잠그고 내용을 기록
		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST02DT\t");
		strSql2.append("\n").append(" \t\t WHERE expSeq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append(" \t\t      AND cd\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t         \t");
		strSql2.append("\n").append(" \t\t      AND seq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
	
			pstmt	= con.prepareStatement(strSql.toString());
			
			index = 1;
			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			// value is read with getLong and bound as a number. The product joins compare
			// UPST02DT.value with UPRD02MT.prdtCd.
			pstmt.setLong(index++, info.getLong("value"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("regId"));
			pstmt.setString(index++, info.getString("modId"));
			result = pstmt.executeUpdate();
	
			// The inserted row is re-read by its full key with FOR UPDATE so putClobData can write
			// contents into it. The insert must come first or there is nothing to lock.
			pstmt2	= con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setLong(index++, info.getLong("expSeq"));
			pstmt2.setString(index++, info.getString("cd"));
			// The local seq from the lookup is bound here. It is the same number that was put into
			// the request.
			pstmt2.setLong(index++, seq);
			rs = pstmt2.executeQuery();
			String[] arrVal = {info.getString("contents")};
			DAOHelper.putClobData(rs, arrVal);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			// The finally block closes all three statements and both result sets, including the
			// seq lookup's.
			closePreparedStatement(pstmt0);
			closeResultSet(rs);
			closeResultSet(rs0);
		}
		return result;
	}
	
	/**
	 * 신제품 제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPrdtInfo(UFORequest info) throws UFOException {
		// Removes every UPST02DT row of one code for an event, for example every 'PD' product row,
		// and returns the number of rows deleted.
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST02DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t");
		strSql.append("\n").append("\t\t\t      AND cd = ? \t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			// cd is required. Without it the WHERE would still bind a null and match no rows.
			pstmt.setString(index++, info.getString("cd"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPrdtInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPSInfo(UFORequest info) throws UFOException {
		// Removes every post of an event from UPST03DT and returns how many were deleted. Their
		// UPST04DT extras are removed by deleteAdminNewPrdtEventPSAddInfo.
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST03DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPostInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 추가제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPSAddInfo(UFORequest info) throws UFOException {
		// Removes every UPST04DT extra row of an event, whatever its post or cd, and returns how
		// many went.
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPSAddInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}

	/**
	 * 신제품 포스팅 추가제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPS1AddInfo(UFORequest info) throws UFOException {
		// Removes the UPST04DT extras of one post, all codes included, by expSeq and seq.
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPS1AddInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}

	 /**
     * 신제품 Post Script 행사 등록
     * @param info
     * @return 등록된 건수
     * @throws UFOException
     */
    public int insertAdminNewProductEventEntry (UFORequest info) throws UFOException, SQLException {
        // Inserts one UPST01MT event with the expSeq supplied by the caller, which
        // getAdminNewProductEventMaxSeq can provide, then writes the contents into its CLOB.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT  INTO UPST01MT (			");
        strSql.append("\n").append(" 					 expSeq     			  ");
        strSql.append("\n").append(" 					,siteCd     			  ");
        strSql.append("\n").append(" 					,title      				  ");
        strSql.append("\n").append(" 					,stDate     			  ");
        strSql.append("\n").append(" 					,enDate     				");
        strSql.append("\n").append(" 					,winDate    				");
        strSql.append("\n").append(" 					,bannerImg  				");
        strSql.append("\n").append(" 					,viewImg    					");
        strSql.append("\n").append(" 					,apBannerImg				  ");
        strSql.append("\n").append(" 					,notes1     			  ");
        strSql.append("\n").append(" 					,notes2     			  ");
        strSql.append("\n").append(" 					,regId      				");
        strSql.append("\n").append(" 					,fstRegDate 			  ");
        strSql.append("\n").append(" 					,modId      					");
        strSql.append("\n").append(" 					,fnlModDate 				");
        strSql.append("\n").append(" 					,dispfl 				");
        strSql.append("\n").append(" 					,contents 				");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg		");
        strSql.append("\n").append(" 		) VALUES (								");
        strSql.append("\n").append(" 					   ?		 ");
        strSql.append("\n").append(" 				    ,? 					  ");
        strSql.append("\n").append(" 					,?   					  ");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?			  ");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?						");
        strSql.append("\n").append(" 					,?		  					");
        strSql.append("\n").append(" 					,? 							");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append(" 					,?    							");
        // fstRegDate and fnlModDate both come from the database clock, so the registration and
        // modification times match on a new row.
        strSql.append("\n").append(" 					,SYSDATE  					");
        strSql.append("\n").append("					    ,?						");
        strSql.append("\n").append("					    ,SYSDATE  						");
        strSql.append("\n").append("					    ,?						");
        // Contents starts as an empty CLOB so the FOR UPDATE read below has a locator to fill.
        strSql.append("\n").append(" 					,EMPTY_CLOB()  				  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append("		)								");


        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT  Contents FROM UPST01MT	");
        strSql2.append("\n").append(" 		 WHERE expSeq	= ?						");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            // Fifteen binds follow the column list, skipping the SYSDATE and EMPTY_CLOB columns:
            // the first twelve run from expSeq to regId, then come modId, dispfl and
            // apPrdTrvwBannerImg.
            pstmt.setString(index++, info.getString("expSeq"));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("regId"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));

            result = pstmt.executeUpdate();

            //Clob 처리
            pstmt2 = con.prepareStatement(strSql2.toString());
            index = 1;
            // expSeq is bound as a long for the lock query, after going in as a string for the
            // insert.
            pstmt2.setLong(index++,	info.getLong("expSeq"));
            rs = pstmt2.executeQuery();

            String[] arrVal = {info.getString("contents")};

            // putClobData writes the contents string into the locked row's CLOB.
            DAOHelper.putClobData(rs, arrVal);

        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertAdminNewProductEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 신제품 행사 등록 (UPST02MT)
     * @param info
     * @return 등록된 건수
     * @throws UFOException
     */
    public int insertAdminNewPrdtPsEventEntry (UFORequest info) throws UFOException, SQLException {
        // Inserts one UPST02MT event and fills its contents CLOB, following the same steps as
        // insertAdminNewProductEventEntry.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT  INTO UPST02MT (			");
        strSql.append("\n").append(" 					 expSeq     			  ");
        strSql.append("\n").append(" 					,siteCd     			  ");
        strSql.append("\n").append(" 					,title      				  ");
        strSql.append("\n").append(" 					,stDate     			  ");
        strSql.append("\n").append(" 					,enDate     				");
        strSql.append("\n").append(" 					,winDate    				");
        strSql.append("\n").append(" 					,bannerImg  				");
        strSql.append("\n").append(" 					,viewImg    					");
        strSql.append("\n").append(" 					,apBannerImg				  ");
        strSql.append("\n").append(" 					,notes1     			  ");
        strSql.append("\n").append(" 					,notes2     			  ");
        // In this column list dispfl comes before regId, unlike the UPST01MT insert, so here
        // dispfl is the twelfth bind.
        strSql.append("\n").append("                     ,dispfl                 ");
        strSql.append("\n").append(" 					,regId      				");
        strSql.append("\n").append(" 					,fstRegDate 			  ");
        strSql.append("\n").append(" 					,modId      					");
        strSql.append("\n").append(" 					,fnlModDate 				");
        strSql.append("\n").append(" 					,contents 				");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg		");
        strSql.append("\n").append(" 		) VALUES (								");
        strSql.append("\n").append(" 					 	 ?		 ");
        strSql.append("\n").append(" 				    ,? 					  ");
        strSql.append("\n").append(" 					,?   					  ");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?			  ");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?						");
        strSql.append("\n").append(" 					,?		  					");
        strSql.append("\n").append(" 					,? 							");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append(" 					,?    							");
        strSql.append("\n").append(" 					,SYSDATE  					");
        strSql.append("\n").append("					    ,?						");
        strSql.append("\n").append("					    ,SYSDATE  						");
        strSql.append("\n").append(" 					,EMPTY_CLOB()  				  ");
        strSql.append("\n").append(" 					,?    							");
        strSql.append("\n").append("		)								");


        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT  Contents FROM UPST02MT	");
        strSql2.append("\n").append(" 		 WHERE expSeq	= ?						");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("expSeq"));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            // dispfl is bound between notes2 and regId to match this table's column order.
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("regId"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));


            result = pstmt.executeUpdate();

            //Clob 처리
            pstmt2 = con.prepareStatement(strSql2.toString());
            index = 1;
            // The event row is re-read by expSeq with FOR UPDATE, so its CLOB can be written.
            pstmt2.setLong(index++,	info.getLong("expSeq"));
            rs = pstmt2.executeQuery();

            String[] arrVal = {info.getString("contents")};

            DAOHelper.putClobData(rs, arrVal);

        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertAdminNewPrdtPsEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 행사 수정
     * @param info
     * @return 수정된 건수
     * @throws UFOException
     */

    public int updateAdminNewProductEventEntry (UFORequest info) throws UFOException, SQLException {
        // Rewrites every editable column of one UPST01MT event. Contents is replaced only when the
        // request carries it.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        // Each listed column is always assigned, so a key missing from the request still
        // overwrites its column with whatever getString returns for it.
        strSql.append("\n").append(" 		UPDATE  UPST01MT SET		");
        strSql.append("\n").append(" 					 title = ?      				  ");
        strSql.append("\n").append(" 					,stDate = ?     			  ");
        strSql.append("\n").append(" 					,enDate  =?     				");
        strSql.append("\n").append(" 					,winDate    =?    				");
        strSql.append("\n").append(" 					,bannerImg  	=?  				");
        strSql.append("\n").append(" 					,viewImg    =?      					");
        strSql.append("\n").append(" 					,apBannerImg	=?  					");
        strSql.append("\n").append(" 					,notes1   =?    			  ");
        strSql.append("\n").append(" 					,notes2    =?     			  ");
        strSql.append("\n").append(" 					,modId     = ? 					");
        strSql.append("\n").append(" 					,fnlModDate 	= SYSDATE			");
        strSql.append("\n").append(" 					,dispfl 	= ?			");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg	= ? 			");

        // Contents is emptied only when new contents was sent. The text is written after the
        // update through the locked SELECT. This line adds no placeholder, so the binds are the
        // same either way.
        if (info.isExist("contents")) {
            strSql.append("\n").append(" 			, Contents		= EMPTY_CLOB()	");
        }

        strSql.append("\n").append("					WHERE expSeq = ?			");

        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT   Contents FROM  UPST01MT	");
        strSql2.append("\n").append("			WHERE expSeq = ?		 			");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));
            // expSeq is the last of the thirteen binds, for the WHERE condition.
            pstmt.setString(index++, info.getString("expSeq"));

            result = pstmt.executeUpdate();
            // The CLOB is written only when a row was updated and contents was given. An unknown
            // expSeq returns 0 without touching any CLOB.
            if (result > 0 && info.isExist("contents")) {

                pstmt2 = con.prepareStatement(strSql2.toString());
                index = 1;
                pstmt2.setString(index++, info.getString("expSeq"));

                rs = pstmt2.executeQuery();

                String[] arrVal = {info.getString("contents")};
                DAOHelper.putClobData(rs, arrVal);
            }
        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewProductEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 신제품 행사 수정 (UPST02MT)
     * @param info
     * @return 수정된 건수
     * @throws UFOException
     */
    public int updateAdminNewPrdtPsEventEntry (UFORequest info) throws UFOException, SQLException {
        // The UPST02MT counterpart of updateAdminNewProductEventEntry, with the same conditional
        // CLOB step.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		UPDATE  UPST02MT SET		");
        strSql.append("\n").append(" 					 title = ?      				  ");
        strSql.append("\n").append(" 					,stDate = ?     			  ");
        strSql.append("\n").append(" 					,enDate  =?     				");
        strSql.append("\n").append(" 					,winDate    =?    				");
        strSql.append("\n").append(" 					,bannerImg  	=?  				");
        strSql.append("\n").append(" 					,viewImg    =?      					");
        strSql.append("\n").append(" 					,apBannerImg	=?  					");
        strSql.append("\n").append(" 					,notes1   =?    			  ");
        strSql.append("\n").append(" 					,notes2    =?     			  ");
        // Here dispfl is assigned before modId, so its bind also comes before modId's, unlike the
        // UPST01MT update.
        strSql.append("\n").append(" 					,dispfl    =?     			  ");
        strSql.append("\n").append(" 					,modId     = ? 					");
        strSql.append("\n").append(" 					,fnlModDate 	= SYSDATE			");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg	=?  			");

        if (info.isExist("contents")) {
            strSql.append("\n").append(" 			, Contents		= EMPTY_CLOB()	");
        }

        strSql.append("\n").append("					WHERE expSeq = ?			");

        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT   Contents FROM  UPST02MT	");
        strSql2.append("\n").append("			WHERE expSeq = ?		 			");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));
            pstmt.setString(index++, info.getString("expSeq"));

            result = pstmt.executeUpdate();
            // As in the UPST01MT update, the CLOB step runs only when a row matched and contents
            // was supplied.
            if (result > 0 && info.isExist("contents")) {

                pstmt2 = con.prepareStatement(strSql2.toString());
                index = 1;
                pstmt2.setString(index++, info.getString("expSeq"));

                rs = pstmt2.executeQuery();

                String[] arrVal = {info.getString("contents")};
                DAOHelper.putClobData(rs, arrVal);
            }
        } catch(SQLException sqlEx) {

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewPrdtPsEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

	/**
	 * This removes one event by event sequence.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductEventEntry(UFORequest info) throws UFOException, SQLException {
		// Deletes the UPST01MT event row only. Customer entries in UPST01DT for it are removed by
		// deleteAdminNewProductCstmALLInfo.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM  UPST01MT \t\t");
		strSql.append("\n").append("\t\t\t\t\t   WHERE expSeq = ? \t\t\t\t\t\t\t\t");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			// Returns the number of rows removed, so 0 means no event had this expSeq.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductEventEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This removes the rows of one event from UPST02MT.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewPrdtPsEventEntry(UFORequest info) throws UFOException, SQLException {
		// Deletes one UPST02MT event by expSeq. Its posts, extras and code rows are removed by the
		// separate delete methods for UPST03DT, UPST04DT and UPST02DT.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM  UPST02MT \t\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtPsEventEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This returns the next event sequence number for a new event.
	 * It builds the select statement and reads the single returned value as a string.
	 */
	public String getAdminNewProductEventMaxSeq(UFORequest info) throws UFOException {
		// Returns one more than the largest expSeq in UPST01MT as text, or "1" for an empty table
		// thanks to NVL. Example: a maximum of 12 yields "13".
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";

		StringBuffer strSql = new StringBuffer();
		// The value is computed from UPST01MT alone. It does not look at UPST02MT expSeq values.
		strSql.append("\n").append("\tSELECT NVL(MAX(expSeq),0) + 1 FROM UPST01MT \t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			rs = pstmt.executeQuery();
			// getScalarString reads the single computed value, so the caller receives a string
			// rather than a number.
			result = DAOHelper.getScalarString(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getAdminNewProductEventMaxSeq", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This adds a post script for the selected event.
	 * It picks the next sequence for the event, inserts the row with the client IP address
	 * and then writes the contents into the CLOB column.
	 */
	public int insertNewPrdtPSInfo(UFORequest info) throws UFOException, SQLException {
		// Adds one customer post to UPST03DT. It numbers the post within its event, inserts it
		// with fixed starting values, then writes its contents into the CLOB.
		PreparedStatement pstmt0 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs0 = null;
		ResultSet rs = null;
		long seq = 0;

		StringBuffer strSql0 = new StringBuffer();
		// The next seq is counted per event. NVL makes the first post of an event get 1, and an
		// event whose highest seq is 7 gets 8.
		strSql0.append("\n").append("  SELECT NVL(MAX(seq),0) +1 AS seq  FROM  UPST03DT WHERE   expSeq = ?  \t  ");
		
		// The lookup runs before the try block, so its SQLException propagates unwrapped, as the
		// throws clause permits.
		pstmt0 = con.prepareStatement(strSql0.toString());
		int index = 1;
		pstmt0.setLong(index++, info.getLong("expSeq"));
		
		rs0 = pstmt0.executeQuery();
		
		if (rs0.next()) {
			seq = rs0.getLong("seq");
		}
		
		// The new seq goes back into the request, so the caller can find the post it just created,
		// for example to attach UPST04DT extras.
		info.put("seq",seq);
		
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t INSERT  INTO UPST03DT (\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\texpSeq    \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,cstmId    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,title\t\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,contents    \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,readCnt     \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,recdCnt     \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,bestFl    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,skinTp      \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,gnrt     \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,prdtStn     \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,postSta   \t\t\t\t   \t");
		strSql.append("\n").append(" \t\t\t\t\t,bestSpcDspFl\t\t\t\t\t");
		
		strSql.append("\n").append(" \t\t\t\t\t,notes1    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,notes2    \t\t\t\t\t");
		
		strSql.append("\n").append(" \t\t\t\t\t,fstRegIp    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,fnlModIp    \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate  \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// Fifteen placeholders fill the non-literal columns in order. Contents, postSta and the
		// two dates are literals in the VALUES list.
		strSql.append("\n").append(" \t\t\t\t\t?   \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t    ,? \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?   \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()  \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?      \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t  ");
		// postSta is fixed to 'C'. The post lists and counts filter on postSta 'C', so a new post
		// is visible there at once.
		strSql.append("\n").append(" \t\t\t\t\t,'C'\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE  \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST03DT\t");
		strSql2.append("\n").append(" \t\t WHERE expSeq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append(" \t\t      AND seq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t         \t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index1 = 1;
			pstmt.setLong(index1++, info.getLong("expSeq"));
			pstmt.setLong(index1++, seq);
			pstmt.setString(index1++, info.getString("cstmId"));
			pstmt.setString(index1++, info.getString("title"));
			// readCnt and recdCnt both start at 0. updateNewPrdtPSReadCnt increases readCnt later.
			pstmt.setInt(index1++, 0);
			pstmt.setInt(index1++, 0);
			// A new post starts with bestFl "N", so it appears only in lists that do not ask for
			// best posts.
			pstmt.setString(index1++, "N");
			pstmt.setString(index1++, info.getString("skinTp"));
			pstmt.setString(index1++, info.getString("gnrt"));
			pstmt.setString(index1++, info.getString("prdtStn"));
			// bestSpcDspFl is set to "Y" for every new post.
			pstmt.setString(index1++, "Y");
			pstmt.setString(index1++, info.getString("notes1"));
			pstmt.setString(index1++, info.getString("notes2"));
			// The request's IP address is stored as both the registering and the last-modifying
			// IP.
			pstmt.setString(index1++, info.getIPAddr());
			pstmt.setString(index1++, info.getIPAddr());

			result = pstmt.executeUpdate();

			// lock the new row with FOR UPDATE and write the contents into its CLOB
			String[] arrVal;
			pstmt2 = con.prepareStatement(strSql2.toString());
			
			int index2 = 1;
			
			pstmt2.setLong(index2++, info.getLong("expSeq"));
			// The lock query uses the local seq, which is the number just inserted, so it finds
			// exactly the new row.
			pstmt2.setLong(index2++, seq);
			
			rs = pstmt2.executeQuery();
			
			arrVal = new String[] { info.getString("contents") };
			DAOHelper.putClobData(rs, arrVal);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertNewPrdtPSInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closePreparedStatement(pstmt2);
			this.closePreparedStatement(pstmt0);
			this.closeResultSet(rs);
			this.closeResultSet(rs0);
		}
		return result;
	}

	/**
	 * This lists the events of a site with their period and state.
	 * It builds the select statement and reads the returned rows into a collection for the request flow.
	 */
	public Vector searchNewPrdtReqEventList(UFORequest info) throws UFOException {
		// Lists the UPST01MT events of a site with period, state code, label and contents. Unlike
		// the union lists, this one has no dispfl or state filter and no paging.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("       , 'RQET' as eventGubun  ");
		strSql.append("\n").append("      , '\u00fc\ufffd\ufffd\u0738\ufffd\ufffd\ufffd' as eventGubunNm  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("      , stdate ");
		strSql.append("\n").append("      , endate ");
		strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      "); 
		strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       "); 
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         ");
		// The label follows the same date tests as the state code, so the two stay consistent.
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
		strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
		strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   "); 
		strSql.append("\n").append("         END AS stateNm           ");
		strSql.append("\n").append("        ,fstregdate      ");
		strSql.append("\n").append("        ,contents      ");
		strSql.append("\n").append("        ,apPrdTrvwBannerImg      ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		if (!info.isSpace("notes1")) {
			strSql.append("\n").append("  AND notes1 = ?  ");
		} else {
			strSql.append("\n").append("  AND notes1 is null ");
		}
		// The highest expSeq comes first.
		strSql.append("\n").append("  ORDER BY expSeq DESC ");
		

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("siteCd"));
			// The notes1 bind follows siteCd only when notes1 was given. A blank notes1 adds the
			// IS NULL condition, which needs no bind.
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtReqEventList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This updates the win flag and modifier of one customer entry of an event.
	 * It builds the update statement and applies the changed values.
	 */
	public int updateAdminNewProductCstmInfo(UFORequest info) throws UFOException, SQLException {
		// Sets the win flag of one customer entry, found by expSeq and cstmid, and stamps the
		// modifier and the modification time. The entry lists filter on this flag when winfl is Y
		// or N.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tUPDATE  UPST01DT SET\t\t");
		strSql.append("\n").append(" \t\t\t\t\t winfl = ?      \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,modId     = ? \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fnlModDate \t= SYSDATE\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tAND cstmid  = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("winfl"));
			pstmt.setString(index++, info.getString("modId"));
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * This removes one customer from the selected event's customer list.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductCstmInfo(UFORequest info) throws UFOException, SQLException {
		// Deletes one customer's entry from one event and returns how many rows went, 0 if none
		// matched.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM   UPST01DT\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tAND cstmid  = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This removes every customer entry under the selected event.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductCstmALLInfo(UFORequest info) throws UFOException, SQLException {
		// Deletes every customer entry of an event from UPST01DT.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM   UPST01DT\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductCstmALLInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This lists the sequence and title of the events of a site.
	 * It builds the select statement and reads the returned rows into a collection for the request flow.
	 */
	public Vector searchNewProductEvtList(UFORequest info) throws UFOException {
		// Lists expSeq and title of a site's UPST01MT events, newest first, with the same notes1
		// rule as the other event queries.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		if (!info.isSpace("notes1")) {
			strSql.append("\n").append("  AND notes1 = ?  ");
		} else {
			strSql.append("\n").append("  AND notes1 is null ");
		}
		strSql.append("\n").append("  ORDER BY expSeq Desc   ");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("siteCd"));
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			rs = pstmt.executeQuery();
			// The rows map into NewPrdtPSMastEntity, but only expSeq and title are selected, so
			// the other fields stay as makeEntity leaves them.
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewProductEvtList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * <pre>
	 * New Product 후기 이벤트 리스트 조회
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewProductPsEvtList(UFORequest info )
			throws UFOException {

		// The UPST02MT counterpart of searchNewProductEvtList: expSeq and title for a site, newest
		// first.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("  FROM UPST02MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		// A blank notes1 restricts to rows whose notes1 is null, as in the other event lists.
		if(!info.isSpace("notes1")){
			strSql.append("\n").append("  AND notes1 = ?  ");
		}else{
			strSql.append("\n").append("  AND notes1 is null ");
		}
		strSql.append("\n").append("  ORDER BY expSeq Desc   ");
		
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewProductEvtList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	

	
	/**
	 * <pre>
	 * New Product 후기 조회수 증가
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int updateNewPrdtPSReadCnt(UFORequest info )
			throws UFOException {

		// Adds one to a post's read count. The increment happens inside the UPDATE, so concurrent
		// views each add one without reading the value into Java first.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE   UPST03DT SET	");
		strSql.append("\n").append(" \t\t\t      readCnt			=  	readCnt +1			      	");
		// Each view also moves fnlModDate to the current time, so the modification date tracks the
		// last view as well as the last edit.
		strSql.append("\n").append(" \t\t\t\t, fnlModDate		= SYSDATE				");
		strSql.append("\n").append("\t\t\tWHERE expSeq = ?		 		 								");
		strSql.append("\n").append("\t\t\t\tAND Seq = ? 												");


		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));

			// Returns 0 when no post has this expSeq and seq.
			result = pstmt.executeUpdate();
								
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]updateNewPrdtPSReadCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	

	
	
	/**
	 * <pre>
	 * 후기 추가 정보 INSERT (contents 는 CLOB 으로 별도 저장)
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertNewPrdtPSAddInfo(UFORequest info ) throws UFOException, SQLException {

		// Adds one extra row, such as an image or review, under a post in UPST04DT. It numbers the
		// row within its post and code, then fills its contents CLOB.
		PreparedStatement pstmt0 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		
		ResultSet rs0 = null;
		ResultSet rs = null;

		long subseq = 0;
		StringBuffer strSql0 = new StringBuffer();
		// subseq is counted per (expSeq, cd, seq). The first extra of a code under a post gets 1,
		// and a post holding subseqs 1 and 2 for code '02' gets 3 next.
		strSql0.append("\n").append("  SELECT NVL(MAX(subseq),0) +1 AS subseq  FROM  UPST04DT ");
		strSql0.append("\n").append("WHERE   expSeq = ?  	  AND cd = ? ");  
		strSql0.append("\n").append(" AND seq = ? ");
		
		// The lookup runs before the try block, so an SQLException from it is not wrapped in a
		// UFOException.
		pstmt0 = this.con.prepareStatement(strSql0.toString());
		
		int index = 1;
		pstmt0.setLong(index++, info.getLong("expSeq"));
		pstmt0.setString(index++, info.getString("cd"));
		pstmt0.setLong(index++, info.getLong("seq"));
		
		rs0 = pstmt0.executeQuery();
		if(rs0.next()){	
			subseq = rs0.getLong("subseq");
		}
		// The computed subseq is stored in the request. Both the insert and the lock query read it
		// back with getLong("subseq"), so this put must come first.
		info.put("subseq",subseq);
		
		
		
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST04DT (		");
		strSql.append("\n").append(" \t\t\t\t\t expSeq    			 ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       		       ");
		strSql.append("\n").append(" \t\t\t\t\t,cd    		          ");
		strSql.append("\n").append(" \t\t\t\t\t,subseq 		     	 ");
		strSql.append("\n").append(" \t\t\t\t\t,value						 	");
		strSql.append("\n").append(" \t\t\t\t\t,contents     				");
		strSql.append("\n").append(" \t\t\t\t\t,notes1     				");
		strSql.append("\n").append(" \t\t\t\t\t,notes2     				");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegIp							");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate	        ");
		strSql.append("\n").append("\t\t\t\t\t    ,fnlModIp	 							");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate 							");
		strSql.append("\n").append(" \t\t) VALUES (						");	
		strSql.append("\n").append(" \t\t\t\t\t ?  ");
		strSql.append("\n").append(" \t\t\t\t    ,? 	");
		strSql.append("\n").append(" \t\t\t\t\t,?  ");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		// An empty CLOB is inserted first, and the text is written through the locked SELECT
		// afterwards.
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()	 		");
		strSql.append("\n").append(" \t\t\t\t\t,?	 		");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE	");
		strSql.append("\n").append("\t\t\t\t\t    ,?");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE	");
		strSql.append("\n").append("\t\t)								");

		
		StringBuffer strSql2 = new StringBuffer();
		
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST04DT");
		strSql2.append("\n").append(" \t\t WHERE expSeq	= ?															");
		strSql2.append("\n").append(" \t\t      AND seq	= ?									         	");
		strSql2.append("\n").append(" \t\t      AND cd	= ?									         	");
		strSql2.append("\n").append(" \t\t      AND subseq	= ?									         	");
		strSql2.append("\n").append("\t\t   FOR UPDATE								");
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString());
			index = 1;
			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("subseq"));
			// value is bound as a string here, unlike the numeric product code in UPST02DT
			// inserts.
			pstmt.setString(index++, info.getString("value"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			// The request IP is used both as the registering IP and as the modifying IP.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getIPAddr());
			result = pstmt.executeUpdate();
			
			pstmt2 = this.con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setLong(index++, info.getLong("expSeq"));
			pstmt2.setLong(index++, info.getLong("seq"));
			pstmt2.setString(index++, info.getString("cd"));
			pstmt2.setLong(index++, info.getLong("subseq"));
			
			// The new row is locked by its full four-part key, so putClobData writes into exactly
			// that row.
			rs = pstmt2.executeQuery();
			String[] arrVal = {info.getString("contents")};
			DAOHelper.putClobData(rs,arrVal);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]insertNewPrdtPSAddInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closePreparedStatement(pstmt2);
			this.closePreparedStatement(pstmt0);
			this.closeResultSet(rs);
			this.closeResultSet(rs0);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 유저 사진 목록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewPrdtPSUSimgList(UFORequest info )
			throws UFOException {

		// Lists user images of an event, which are UPST04DT rows with cd '01', optionally for one
		// post. value is returned under the name userImg.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.cd,");
		strSql.append("\n").append(" a.seq,");
		strSql.append("\n").append(" a.subSeq,");
		strSql.append("\n").append(" a.value as userImg, ");
		strSql.append("\n").append(" a.notes2  ");
		strSql.append("\n").append("  FROM UPST04DT a  ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");		
		// The seq condition is optional. Without it, images of every post in the event are
		// returned.
		if(!info.isSpace("seq")){
			strSql.append("\n").append("  AND a.seq = ?  ");
		}
		strSql.append("\n").append("  AND a.cd  = '01'        ");
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			
			if(!info.isSpace("seq")){
				pstmt.setString(index++, info.getString("seq"));
			}

			rs = pstmt.executeQuery();
			// The rows map into NewPrdtPSAddEntity.
			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 추가 정보 목록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewPrdtPSAddList(UFORequest info )
			throws UFOException {

		// Lists UPST04DT extras of an event with all stored columns, contents included, optionally
		// narrowed to one post and one code.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.cd,");
		strSql.append("\n").append(" a.seq,");
		
		strSql.append("\n").append(" a.subSeq,");
		strSql.append("\n").append(" a.value,  ");
		strSql.append("\n").append(" a.contents , ");
		strSql.append("\n").append(" a.notes1 , ");
		strSql.append("\n").append(" a.notes2 , ");
		strSql.append("\n").append("  a.fstregip , ");

		
		strSql.append("\n").append("  a.fstregdate ,   ");
		strSql.append("\n").append("  a.fnlmodip ,  ");
		strSql.append("\n").append("  a.fnlmoddate   ");
			
		
		strSql.append("\n").append("  FROM UPST04DT a  ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");		
		if(!info.isSpace("seq")){
			strSql.append("\n").append("  AND a.seq = ?  ");
		}
		// The cd condition comes after seq, so its bind also comes after seq's.
		if(!info.isSpace("cd")){
			strSql.append("\n").append("  AND a.cd  =  ?        ");
		}
		
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			
			if(!info.isSpace("seq")){
				pstmt.setString(index++, info.getString("seq"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewPrdtPSAddList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 유저 사진 삭제
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteNewPrdtPSUSimgInfo(UFORequest info )
			throws UFOException {

		// Deletes the user images, code '01', of one post. Other codes under that post are kept.
		PreparedStatement pstmt = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT	");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1		 								 	");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? 						");
		strSql.append("\n").append("\t\t\t      AND seq = ? 						");
		strSql.append("\n").append("\t\t\t      AND cd  = '01' 						");



		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;

			// Both keys are bound as longs here.
			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();
			

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]deleteNewPrdtPSUSimgInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	

	/**
	 * <pre>
	 * 이벤트 설문조사 추가 정보 삭제
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteNewPrdtPSUSAddInfo(UFORequest info )
			throws UFOException {

		// Deletes the extras of one post. With a cd given, only that code's rows go. With cd
		// blank, every code under the post is removed, images included.
		PreparedStatement pstmt = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT	");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1		 								 	");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? 						");
		strSql.append("\n").append("\t\t\t      AND seq = ? 						");		
		if(!info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t      AND cd  = ?						");
		}		


		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));
			
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}

			result = pstmt.executeUpdate();
			

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]deleteNewPrdtPSUSAddInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 신제품 고객 요청 등록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertNewPrdtCstmtReqEntry(UFORequest info )
			throws UFOException, SQLException {

		// Registers a customer's entry in UPST01DT with winfl "N" and the request IP, and returns
		// the number of rows inserted.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		long seq = 0;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST01DT (			");
		strSql.append("\n").append(" \t\t\t\t\t expSeq     				");
		strSql.append("\n").append(" \t\t\t\t\t,cstmid     				");
		strSql.append("\n").append(" \t\t\t\t\t,contents      			  ");
		strSql.append("\n").append(" \t\t\t\t\t,winfl     				");
		strSql.append("\n").append(" \t\t\t\t\t,regip  				            ");
		strSql.append("\n").append(" \t\t\t\t\t,regDate 	  		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes1 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes2 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes3 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,url 		  ");
		strSql.append("\n").append(" \t\t) VALUES (");
		strSql.append("\n").append(" \t\t\t\t     ?	 	");
		strSql.append("\n").append(" \t\t\t\t    ,? 					   ");
		strSql.append("\n").append(" \t\t\t\t\t,?   					   ");
		strSql.append("\n").append(" \t\t\t\t\t,?							 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		// regDate comes from the database clock; the method does not accept a date from the
		// request.
		strSql.append("\n").append("\t\t\t\t\t    ,SYSDATE	 						");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append("\t\t)");


		

		try {

			pstmt = this.con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));		
			// Unlike the CLOB-based inserts, contents is bound directly as a string.
			pstmt.setString(index++, info.getString("contents"));
			// Entries start unchosen. updateAdminNewProductCstmInfo changes the flag later.
			pstmt.setString(index++, "N");
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("notes3"));
			pstmt.setString(index++, info.getString("url"));

			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]insertNewPrdtCstmtReqEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * Replaces the contents of one customer entry and stamps the modification time. The row is
	 * found by expSeq and cstmid.
	 */
	public int updateNewPrdtCstmtReqEntry(UFORequest info) throws UFOException, SQLException {

		java.sql.PreparedStatement pstmt = null;
		java.sql.ResultSet      rs = null;
		long seq = 0L;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append(" UPDATE UPST01DT SET\t");
		strSql.append("\n") .append("        CONTENTS = ?\t");
		strSql.append("\n") .append("      , MODID  = ?\t\t\t\t");
		strSql.append("\n") .append("      , FNLMODDATE  = SYSDATE\t");
		strSql.append("\n") .append("  WHERE EXPSEQ = ?\t\t\t\t");
		strSql.append("\n") .append("    AND CSTMID = ?\t\t\t\t");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("contents"));
			// MODID receives the cstmid value, the same id that selects the row.
			pstmt.setString(index++, info.getString("cstmid"));
			pstmt.setString  (index++, info.getString("expSeq"));
			pstmt.setString  (index++, info.getString("cstmid"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateNewPrdtCstmtReqEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}

	/**
	 * Lists an event's 'PD' product rows joined to UPRD02MT, with the same SQL as
	 * searchNewPrdtPSProductList.
	 */
	public Vector searchNewPrdtProductList(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append(" SELECT ");
		strSql.append("\n") .append(" a.expSeq,");
		strSql.append("\n") .append(" a.value ,");
		strSql.append("\n") .append(" a.value as prdtCd,");
		strSql.append("\n") .append(" b.prdtNm,");
		strSql.append("\n") .append(" a.notes1,");
		strSql.append("\n") .append(" a.notes2,");
		strSql.append("\n") .append(" a.regId,");
		strSql.append("\n") .append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,"); 
		strSql.append("\n") .append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate ");
		strSql.append("\n") .append("  FROM UPST02DT a, UPRD02MT b ");
		strSql.append("\n") .append("  WHERE  ");
		strSql.append("\n") .append("  a.expSeq = ?  ");
		strSql.append("\n") .append("  AND a.cd  = 'PD'        ");
		strSql.append("\n") .append("  AND a.value = b.prdtCd  ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString  (index++, info.getString("expSeq"));

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}


	/***
	*	설명 : 대표이미지를 가지고 오는 쿼리
	*/
		public Vector searchPrdtInReview(UFORequest info) throws  UFOException {
		
		// Lists products of a site's displayed events that have at least one post. The join with
		// UPST03DT drops events without posts, and DISTINCT collapses the repeat rows that several
		// posts would produce.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("   SELECT            ");
		strSql.append("\n").append("    distinct   a.expseq                 ");
		strSql.append("\n").append("  ,e.prdtCd  ");
		strSql.append("\n").append("  ,e.prdtNm ");
		strSql.append("\n").append("  ,e.sprdtImg");
		strSql.append("\n").append("  ,c.value      ");
		strSql.append("\n").append("  FROM         ");
		strSql.append("\n").append("   UPST02MT d   ");
		strSql.append("\n").append("  ,UPST03DT a   ");
		strSql.append("\n").append("  ,UPST02DT c   ");
		strSql.append("\n").append("  ,UPRD02MT e   ");
		strSql.append("\n").append("  WHERE         ");
		strSql.append("\n").append("  d.sitecd = ?     ");
		strSql.append("\n").append("  AND d.expseq = a.expseq   ");
		strSql.append("\n").append("  AND a.expseq = c.expseq  ");
		strSql.append("\n").append("  AND c.value = e.prdtcd   ");
		strSql.append("\n").append("  AND c.cd = 'PD'          ");
		// Only displayed events and products marked in use and shown on the web are included.
		strSql.append("\n").append("  AND d.dispfl = 'Y'       ");
		strSql.append("\n").append("  AND e.usefl ='Y'         ");
		strSql.append("\n").append("  AND e.webdispfl ='Y'      ");
		strSql.append("\n").append("  ORDER BY a.expseq DESC      ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();

			// The rows map into PSReviewEntity.
			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPrdtInReview", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	//그 대표상품으로 된 review 이미지 리스트 가져옴
	public Vector searchBestPSInReviewPaging(UFORequest info) throws  UFOException {
		
		// Pages through best review rows for one product on one site. A row is an UPST04DT extra
		// with cd '02' belonging to a post with bestfl 'Y', in a displayed event linked to that
		// product through a 'PD' code.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("    SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		// The product code from the request must equal the event's 'PD' value, which ties the
		// reviews to one product.
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");
		
		
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int pageSize    =  10;
			int pageNo      =  1;

			if(info.isExist("pageSize")) { pageSize = info.getInt("pageSize"); }	
			if(info.isExist("curPage"))	{ pageNo = info.getInt("curPage");	}

			// The plain statement prepared above is closed here before the paged one replaces it,
			// so only the wrapped statement is run and the first is not left open.
			closePreparedStatement(pstmt);
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			// The wrapped bind order is pageSize, siteCd, prdtCd, pageSize*pageNo, pageNo.
			// Example: pageSize 10 and curPage 1 give 10, siteCd, prdtCd, 10, 1.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			

			//setInt처리 //paging 처리
			pstmt.setInt(index++, (pageSize*pageNo));
			pstmt.setInt(index++, pageNo);


			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReviewPaging", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	/**
	 * 설명 : Best Post Script Review를 가져옴
	 */
	public Vector searchBestPSInReview(UFORequest info) throws  UFOException {
		
		// The unpaged form of searchBestPSInReviewPaging, with the same joins, filters and
		// ordering.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("  SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			// Two binds: siteCd, then the product code.
			pstmt.setString(index++, info.getString("prdtCd"));

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReview", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}
	/**
	 * 설명 : Best Post Script Review 건수를 가져옴
	 */
	public int getBestPSInReviewCnt(UFORequest info) throws  UFOException {
		
		// Counts the rows searchBestPSInReview returns for the same site and product, so the paged
		// form can show its page count.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("   SELECT          ");
		strSql.append("\n") .append("     COUNT(*) CNT\t ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));

			rs = pstmt.executeQuery();

			// getScalarInt reads the single CNT value.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInReviewCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	/***
	*	설명 : 대표 상품 리스트를 가져옴
	*/
		public Vector searchPrdtInReview1(UFORequest info) throws  UFOException {
		
		// Like searchPrdtInReview, but the dispfl filter is optional, and only events whose end
		// day is before today are included.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("   SELECT            ");
		strSql.append("\n").append("    distinct   a.expseq                 ");
		strSql.append("\n").append("  ,e.prdtCd  ");
		strSql.append("\n").append("  ,e.prdtNm ");
		strSql.append("\n").append("  ,e.sprdtImg");
		strSql.append("\n").append("  ,c.value      ");
		strSql.append("\n").append("  FROM         ");
		strSql.append("\n").append("   UPST02MT d   ");
		strSql.append("\n").append("  ,UPST03DT a   ");
		strSql.append("\n").append("  ,UPST02DT c   ");
		strSql.append("\n").append("  ,UPRD02MT e   ");
		strSql.append("\n").append("  WHERE         ");
		strSql.append("\n").append("  d.sitecd = ?     ");
		strSql.append("\n").append("  AND d.expseq = a.expseq   ");
		strSql.append("\n").append("  AND a.expseq = c.expseq  ");
		strSql.append("\n").append("  AND c.value = e.prdtcd   ");
		strSql.append("\n").append("  AND c.cd = 'PD'          ");
		
	if(!info.isSpace("dispfl")){	
		strSql.append("\n").append("  AND d.dispfl =  ?    ");
	}	
		
		strSql.append("\n").append("  AND e.usefl ='Y'         ");
		strSql.append("\n").append("  AND e.webdispfl ='Y'      ");
		// The events must have ended: endate must sort before today's YYYYMMDD. An event ending
		// today is not included.
		strSql.append("\n").append("  AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n").append("  ORDER BY a.expseq DESC      ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			
	if(!info.isSpace("dispfl")){	
		// The dispfl bind follows siteCd only when its condition was appended.
		pstmt.setString(index++, info.getString("dispfl"));
	}
			
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPrdtInReview1", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	//그 대표상품으로 된 review 이미지 리스트 가져옴
	public Vector searchBestPSInReviewPaging1(UFORequest info) throws  UFOException {
		
		// The paged best-review list for ended events, with an optional dispfl filter instead of
		// the fixed 'Y'.
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("    SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		
	if(!info.isSpace("dispfl")) {	
		strSql.append("\n") .append("   AND d.dispfl = ? ");
		}
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("   AND e.webdispfl ='Y'   ");
		// Ended events only, using the same YYYYMMDD string comparison as searchPrdtInReview1.
		strSql.append("\n") .append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");
		
		
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int pageSize    =  10;
			int pageNo      =  1;

			if(info.isExist("pageSize")) { pageSize = info.getInt("pageSize"); }	
			if(info.isExist("curPage"))	{ pageNo = info.getInt("curPage");	}

			// The plain statement is closed here before being replaced by the wrapped one.
			closePreparedStatement(pstmt);
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
	if(!info.isSpace("dispfl")) {		
		// dispfl is bound after prdtCd because its condition comes after c.value in the SQL, and
		// before the two trailing paging binds.
		pstmt.setString(index++, info.getString("dispfl"));
		}		

			//setInt처리 //paging 처리
			pstmt.setInt(index++, (pageSize*pageNo));
			pstmt.setInt(index++, pageNo);


			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReviewPaging1", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	/**
	 * @Method Name searchBestPSInReview1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInReview1(UFORequest info) throws UFOException {
		// The unpaged form of searchBestPSInReviewPaging1, restricted to ended events, with dispfl
		// optional.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT        ");
		strSql.append("\n").append("    b.expseq       "); // 신상후기 순번
		strSql.append("\n").append("   ,b.seq         "); // 신상후기 순번
		strSql.append("\n").append("   ,b.cd          "); // 리뷰(02) , 이미지(03)
		strSql.append("\n").append("   ,b.subseq      "); // 서브순번
		strSql.append("\n").append("   ,a.cstmid       "); //회원아이디
		strSql.append("\n").append("   ,b.value as bestThumImg  "); //신규상품후기 베스트 이미지
		strSql.append("\n").append("   ,e.prdtCd  "); //상품코드
		strSql.append("\n").append("   ,e.prdtNm "); //상품명
		strSql.append("\n").append("   ,e.sprdtImg"); //스몰상품 이미지
		strSql.append("\n").append("   ,c.value     "); //한정상품코드
		strSql.append("\n").append("   FROM         ");
		strSql.append("\n").append("    UPST02MT d    "); //신상후기 마스터
		strSql.append("\n").append("   ,UPST03DT a    "); //신상후기 고객 디테일
		strSql.append("\n").append("   ,UPST04DT b     "); //신상후기 관리 (리뷰,이미지)
		strSql.append("\n").append("   ,UPST02DT c   "); //PD,PT키
		strSql.append("\n").append("   ,UPRD02MT e   "); //상품마스터
		strSql.append("\n").append("   WHERE          ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq "); //신상후기 순번
		strSql.append("\n").append("   AND a.seq = b.seq       "); //신상후기 순번
		strSql.append("\n").append("   AND a.expseq = c.expseq  "); //신상후기 순번
		strSql.append("\n").append("   AND c.value = e.prdtcd");
		strSql.append("\n").append("   AND c.value = ?  "); //한정상품코드    1
		strSql.append("\n").append("   AND c.cd = 'PD'  "); //PD키
		strSql.append("\n").append("   AND b.cd ='02'    "); //리뷰
		strSql.append("\n").append("   AND a.bestfl ='Y'   "); //베스트여부
		// dispfl is optional here. When it is blank, events are included whatever their display
		// flag.
		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}
		strSql.append("\n").append("   AND e.usefl ='Y'"); //사용여부
		strSql.append("\n").append("  AND e.webdispfl ='Y'   "); //웹전시여부
		// Only ended events, whose end day sorts before today, are included.
		strSql.append("\n").append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC   "); //최근 등록순

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			if (!info.isSpace("dispfl"))
				pstmt.setString(index++, info.getString("dispfl")); //전시여부

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReview1", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name getBestPSInReviewCnt1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 카운트
	 * @param UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getBestPSInReviewCnt1(UFORequest info) throws UFOException {
		// Counts what searchBestPSInReview1 returns for the same request, keeping the same
		// optional dispfl condition and the ended-event rule.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("     COUNT(*) CNT\t ");
		strSql.append("\n").append("   FROM         ");
		strSql.append("\n").append("    UPST02MT d    "); //신상후기 마스터
		strSql.append("\n").append("   ,UPST03DT a    "); //신상후기 고객 디테일
		strSql.append("\n").append("   ,UPST04DT b     "); //신상후기 관리 (리뷰,이미지)
		strSql.append("\n").append("   ,UPST02DT c   "); //PD,PT키
		strSql.append("\n").append("   ,UPRD02MT e   "); //상품마스터
		strSql.append("\n").append("   WHERE          ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq "); //신상후기 순번
		strSql.append("\n").append("   AND a.seq = b.seq       "); //신상후기 순번
		strSql.append("\n").append("   AND a.expseq = c.expseq  "); //신상후기 순번
		strSql.append("\n").append("   AND c.value = e.prdtcd");
		strSql.append("\n").append("   AND c.value = ?  "); //한정상품코드    1
		strSql.append("\n").append("   AND c.cd = 'PD'  "); //PD키
		strSql.append("\n").append("   AND b.cd ='02'    "); //리뷰
		strSql.append("\n").append("   AND a.bestfl ='Y'   "); //베스트여부
		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}
		strSql.append("\n").append("   AND e.usefl ='Y'"); //사용여부
		strSql.append("\n").append("   AND e.webdispfl ='Y'   "); //웹전시여부
		strSql.append("\n").append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			if (!info.isSpace("dispfl"))
				pstmt.setString(index++, info.getString("dispfl")); //전시여부

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			// getScalarInt reads the single CNT value.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInReviewCnt1", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}

	/**
	 * @Method Name searchBestPSInProductPaging1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 페이징 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInProductPaging1(UFORequest info) throws UFOException {
		// Pages best review rows for one product without joining the product master, so the
		// product's use and web-display flags are not checked. The view image comes from the extra
		// row's notes1.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("    b.expseq ");
		strSql.append("\n").append("   ,b.seq ");
		strSql.append("\n").append("   ,b.cd ");
		strSql.append("\n").append("   ,b.subseq ");
		strSql.append("\n").append("   ,a.cstmid ");
		strSql.append("\n").append("   ,b.value as bestThumImg ");
		// notes1 of the review row is returned as bestViewImg, next to value as the thumbnail.
		strSql.append("\n").append("   ,b.notes1 as bestViewImg ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		// The display flag is fixed to 'Y' here instead of being read from the request.
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int pageSize = 10;
			int pageNo = 1;

			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			if (info.isExist("curPage"))
				pageNo = info.getInt("curPage");
			// The first statement is closed before the wrapped paging statement takes its place.
			closePreparedStatement(pstmt);
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setInt(index++, pageSize); //페이지 크기
			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			pstmt.setInt(index++, pageSize * pageNo); //페이지 크기 * 페이지 번호
			pstmt.setInt(index++, pageNo); //페이지 번호

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			// The rows map into BestProductEntity, not PSReviewEntity, because the column set
			// differs.
			result = DAOHelper.makeVector(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInProductPaging", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name searchBestPSInProduct1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInProduct1(UFORequest info) throws UFOException {
		// The unpaged form of searchBestPSInProductPaging1, with the same filters and order.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("    b.expseq ");
		strSql.append("\n").append("   ,b.seq ");
		strSql.append("\n").append("   ,b.cd ");
		strSql.append("\n").append("   ,b.subseq ");
		strSql.append("\n").append("   ,a.cstmid ");
		strSql.append("\n").append("   ,b.value as bestThumImg ");
		strSql.append("\n").append("   ,b.notes1 as bestViewImg ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInProduct", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name getBestPSInProductCnt1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색 카운트
	 * @param UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getBestPSInProductCnt1(UFORequest info) throws UFOException {
		// Counts the rows that searchBestPSInProduct1 returns for the same site and product.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("     COUNT(*) CNT\t ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInProductCnt", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name selectBestPSInProduct1
	 * @Description 신상후기 베스트포스팅 선택
	 * @param UFORequest
	 * @return BestProductEntity
	 * @throws UFOException
	 */

	public BestProductEntity selectBestPSInProduct1(UFORequest info) throws UFOException {

		// Fetches the view image of one best review, identified by expSeq, seq and subSeq, within
		// a site.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// The initial entity is replaced by whatever makeEntity returns, so callers see the
		// helper's result and not this default.
		BestProductEntity result = new BestProductEntity();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" SELECT  ");
		strSql.append("\n").append(" b.expseq ");
		strSql.append("\n").append(" ,b.seq ");
		strSql.append("\n").append(" ,b.cd ");
		strSql.append("\n").append(" ,b.subseq ");
		strSql.append("\n").append(" ,a.cstmid ");
		strSql.append("\n").append(" ,b.notes1 as bestViewImg ");
		strSql.append("\n").append(" FROM ");
		strSql.append("\n").append("  UPST02MT d ");
		strSql.append("\n").append(" ,UPST03DT a ");
		strSql.append("\n").append(" ,UPST04DT b ");
		strSql.append("\n").append(" ,UPST02DT c ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append(" d.sitecd = ? ");
		strSql.append("\n").append(" AND d.expseq = a.expseq ");
		strSql.append("\n").append(" AND a.expseq = b.expseq ");
		strSql.append("\n").append(" AND a.seq = b.seq ");
		strSql.append("\n").append(" AND a.expseq = c.expseq ");
		strSql.append("\n").append(" AND b.expseq = ?  ");
		strSql.append("\n").append(" AND b.seq = ?  ");
		strSql.append("\n").append(" AND b.cd ='02' ");
		// With cd fixed to '02', the three keys together identify a single review row within a
		// post.
		strSql.append("\n").append(" AND b.subseq = ? ");

		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));
			// The request key read here is "subSeq", with an upper-case S, not the "subseq" that
			// insertNewPrdtPSAddInfo writes.
			pstmt.setString(index++, info.getString("subSeq"));

			if (!info.isSpace("dispfl")) {
				// dispfl is bound last because its condition is appended after the subseq
				// condition.
				pstmt.setString(index++, info.getString("dispfl"));
			}
			rs = pstmt.executeQuery();
			result = (BestProductEntity) DAOHelper.makeEntity(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectBestPSInProduct", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}

	/**
	 * @Method Name getNewPrdtState
	 * @Description 신상후기 시작/종료/당첨/현재 일자 검색
	 * @param UFORequest
	 * @return NewPrdtPSMastEntity
	 * @throws UFOException
	 */
	public NewPrdtPSMastEntity getNewPrdtState(UFORequest info) throws UFOException {
		// Reads the start, end and win dates of a UPST01MT event, the matching UPST02MT dates, and
		// today's date. The event is chosen by expSeq, or as the latest one matching the filters.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		NewPrdtPSMastEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT     ");
		strSql.append("\n").append("   a.stDate   ");
		strSql.append("\n").append("  ,a.enDate  ");
		strSql.append("\n").append("  ,a.windate ");
		// The UPST02MT dates are aliased with a ps prefix so they do not collide with the UPST01MT
		// columns of the same names.
		strSql.append("\n").append("  ,b.stDate   as psstdate ");
		strSql.append("\n").append("  ,b.enDate  as psendate ");
		strSql.append("\n").append("  ,b.windate as pswindate ");
		// Today's date comes from the database clock as YYYYMMDD text, so callers compare the
		// stored dates against the same clock the state CASE expressions use.
		strSql.append("\n").append("  ,to_char(sysdate,'YYYYMMDD') as curday ");
		strSql.append("\n").append("  FROM ");
		strSql.append("\n").append("    UPST01MT a ");
		strSql.append("\n").append("   ,UPST02MT b ");
		strSql.append("\n").append("  WHERE ");
		strSql.append("\n").append("  a.sitecd = ? ");
		// The (+) marks an Oracle outer join. An event with no UPST02MT row is still returned,
		// with null ps dates.
		strSql.append("\n").append("  AND a.expseq =  b.expseq(+) ");
		// With an explicit expSeq, the dispfl and notes1 conditions filter the outer UPST01MT row.
		if (!info.isSpace("expSeq")) {
			strSql.append("\n").append("  AND a.expSeq = ?  ");
			if (!info.isSpace("dispfl")) {
				strSql.append("\n").append("  AND a.dispfl = ?  ");
			}
			if (!info.isSpace("notes1")) {
				strSql.append("\n").append("  AND a.notes1 = ?  ");
			} else {
				strSql.append("\n").append("  AND a.notes1 is null");
			}
		} else if (info.isSpace("expSeq")) {
			// With no expSeq, the subquery picks the largest expSeq for the site. The optional
			// conditions that follow are appended before its closing parenthesis.
			strSql.append("\n").append("       AND a.expSeq = (SELECT MAX(expSeq) FROM UPST01MT \t");
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			if (!info.isSpace("dispfl")) {
				strSql.append("\n").append("  AND a.dispfl = ?  ");
			}
			if (!info.isSpace("notes1")) {
				strSql.append("\n").append("  AND a.notes1 = ?  ");
			} else {
				strSql.append("\n").append("  AND a.notes1 is null");
			}
			strSql.append("\n").append(" \t)\t\t");
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			// siteCd is bound first in both branches. The latest-event branch binds it again for
			// the subquery.
			pstmt.setString(index++, info.getString("siteCd")); // 사이트 코드
			if (!info.isSpace("expSeq")) {
				pstmt.setString(index++, info.getString("expSeq"));
				if (!info.isSpace("dispfl")) {
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if (!info.isSpace("notes1")) {
					pstmt.setString(index++, info.getString("notes1"));
				}
			} else if (info.isSpace("expSeq")) {
				pstmt.setString(index++, info.getString("siteCd")); // 사이트 코드
				if (!info.isSpace("dispfl")) {
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if (!info.isSpace("notes1")) {
					pstmt.setString(index++, info.getString("notes1"));
				}
			}
			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			// makeEntity builds one NewPrdtPSMastEntity holding the six dates and curday.
			result = (NewPrdtPSMastEntity) DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewPrdtState", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}
    
}
