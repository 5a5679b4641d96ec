/*
 * Stores and queries quiz/poll records across five tables: a master table UPOL01MT keyed by
 * SiteCd, Cd and Seq, and the tables UPOL01DT (SubItem methods), UPOL01HT (JoinHist), UPOL01CT
 * (Comt) and UPOL01AT (Aces), which share that key. Each method builds its SQL in a StringBuffer
 * and appends optional conditions based on keys in the UFORequest. It then binds placeholders in
 * exactly the order they were appended and runs the statement on the connection handed to the
 * constructor. Query results are turned into entities or Vectors of entities by DAOHelper, and
 * writes return the affected row count. No method here commits, rolls back or closes the
 * connection, so the caller decides the transaction scope.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.news_event.entity.QuizPollAccessEntity;
import com.evbedex.news_event.entity.QuizPollComtEntity;
import com.evbedex.news_event.entity.QuizPollEntity;
import com.evbedex.news_event.entity.QuizPollItemEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/***********************************************************************
 * QuizPoll 관리 DAO
 ***********************************************************************/

public class UFOQuizPollMgmtDAO extends UFOBaseDAO {

	/**
	 * UFOQuizPollMgmtDAO 생성자
	 */	
	public UFOQuizPollMgmtDAO(Connection con) { 
		// Hands the connection to the base class, which exposes it as con. Every statement in this
		// class is prepared on it, and each method closes only the statements and result sets it
		// opens itself.
		super(con); 
	}
		
	/**
	 * QuizPoll 목록을 검색한다.
	 * @param info 요청 request 객체
	 * @return Vector 목록
	 * @throws UFOException 예외
	 */
	public Vector searchQuizPollList(UFORequest info)	throws UFOException	{
		// Returns every matching UPOL01MT row, highest Seq first. A single test per filter key
		// decides both whether its condition is appended and whether its value is bound.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		// The label in the SQL comment matches the message given to UFOException below, so a
		// logged failure can be traced to this statement.
		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_POLL_SEARCH */\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// This placeholder sits in the select list, ahead of every WHERE placeholder, so groupCd
		// must be the first value bound.
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm( ?, Cd ) AS Nm\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Subject\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ContentsURL\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ThumbnailImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, MainImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, StDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, EndDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TotalCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ItemFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AcesFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		// State comes from string comparisons against today's date formatted as YYYYMMDD. It is
		// 'R' when StDate is later, 'C' when EndDate is earlier, and 'P' otherwise, so a row whose
		// StDate or EndDate equals today's string reports 'P'. The ordering only holds when both
		// columns are stored in that same eight-character form.
		strSql.append("\n").append("\t\t\t\t\t, CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS State \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// WHERE 1 = 1 lets every optional condition below start with AND, whichever subset of
		// filters is present.
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		// The siteCd, cd, state and dispFl conditions are added only when isSpace is false for the
		// key, while subject uses isExist. The bind section repeats each test in the same order;
		// changing one side without the other shifts every later parameter index.
		if( !info.isSpace("siteCd")){
			strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
			
		if( info.isExist("subject")){
			// The subject value is wrapped in percent signs on the database side, so it matches
			// anywhere inside Subject. Any % or _ characters in the value also act as LIKE
			// wildcards.
			strSql.append("\n").append("\t\t\t   AND Subject LIKE '%' || ? || '%'\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("state") ){
			// The State expression is repeated here because Oracle does not allow a select-list
			// alias in the WHERE clause of the same query level.
			strSql.append("\n").append("\t\t\t   AND CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t\t");
			strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
			strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END = ?\t \t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		// Three outcomes are possible. A non-blank dispFl filters on that value. A key for which
		// isExist is false restricts results to DispFl 'Y'. A key that exists but is reported
		// blank by isSpace adds no DispFl condition, so rows of every DispFl value come back.
		if( !info.isSpace("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}else if( !info.isExist("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = 'Y'\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
	    // Descending Seq order matches selectQuizPollInfo, where gubn 'P' fetches the next higher
	    // Seq, which is the row listed just above the current one.
	    strSql.append("\n").append(" \t\t\tORDER BY Seq DESC\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try
		{
			// Queries in this class request a scroll-insensitive, read-only result set, which
			// DAOHelper then reads to the end.
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			// idx advances once per bound value, so each setString lands on the placeholder
			// appended in the same position above.
			int idx = 1;
			
			// Bound unconditionally because the ufo_getCdNm placeholder is always present in the
			// select list.
			pstmt.setString(idx++, info.getString("groupCd"));
			
			if( !info.isSpace("siteCd") )
				pstmt.setString(idx++, info.getString("siteCd"));
			
			if( !info.isSpace("cd"))
				pstmt.setString(idx++, info.getString("cd"));
							
			if( info.isExist("subject"))
				pstmt.setString(idx++, info.getString("subject"));
			
			if( !info.isSpace("state") )
				pstmt.setString(idx++, info.getString("state"));
			
			if( !info.isSpace("dispFl") )
				pstmt.setString(idx++, info.getString("dispFl"));			
			
			rs = pstmt.executeQuery();

			// Each row is mapped to a QuizPollEntity by DAOHelper, which receives the class name
			// as a string.
			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			// SQL errors and all other exceptions are rethrown as UFOException, told apart by the
			// SQL-0100 and ETC-0100 codes, with the original exception kept as the cause.
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_SEARCH", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			// Runs on both success and failure; the statement is closed before its result set.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * QuizPoll 목록을 페이지 단위로 검색한다.
	 * @param info 요청 request 객체
	 * @return Vector 목록
	 * @throws UFOException 예외
	 */
	public Vector searchQuizPollListPaging(UFORequest info)	throws UFOException	{
		// Uses the same query and filters as searchQuizPollList, but the SQL is wrapped by
		// DAOHelper.createPageStatement and three paging values are bound around the filter
		// values.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_POLL_SEARCH_PAGE */\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm( ?, Cd ) AS Nm\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Subject\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ContentsURL\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ThumbnailImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, MainImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, StDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, EndDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TotalCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ItemFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AcesFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS State \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("siteCd")){
			strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
			
		if( info.isExist("subject")){
			strSql.append("\n").append("\t\t\t   AND Subject LIKE '%' || ? || '%'\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("state") ){
			strSql.append("\n").append("\t\t\t   AND CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t\t");
			strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
			strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END = ?\t \t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}else if( !info.isExist("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = 'Y'\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
	    strSql.append("\n").append(" \t\t\tORDER BY Seq DESC\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try
		{
			// These defaults give the first page of ten rows when the request has no pageSize or
			// curPage.
			int pageSize = 10;
			int pageNo = 1;
			
			if(info.isExist("pageSize"))	pageSize = info.getInt("pageSize");
			if(info.isExist("curPage"))		pageNo = info.getInt("curPage");
			
			// The wrapped SQL must expose one placeholder before the inner query's placeholders
			// and two after them. Binding below runs pageSize, groupCd, the filters, then
			// pageSize*pageNo, then pageNo.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			// The wrapper's leading placeholder receives pageSize, ahead of the groupCd
			// placeholder in the inner select list.
			pstmt.setInt(idx++, pageSize);
			
			pstmt.setString(idx++, info.getString("groupCd"));
			
			if( !info.isSpace("siteCd") )
				pstmt.setString(idx++, info.getString("siteCd"));
			
			if( !info.isSpace("cd"))
				pstmt.setString(idx++, info.getString("cd"));
							
			if( info.isExist("subject"))
				pstmt.setString(idx++, info.getString("subject"));
			
			if( !info.isSpace("state") )
				pstmt.setString(idx++, info.getString("state"));
			
			if( !info.isSpace("dispFl") )
				pstmt.setString(idx++, info.getString("dispFl"));
			
	        // With pageSize 10 and curPage 3, these two bind 30 and then 3. The product is
	        // computed in int, so pageSize times curPage must stay within int range.
	        pstmt.setInt(idx++, pageSize * pageNo);
	        pstmt.setInt(idx++, pageNo);
			
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_SEARCH_PAGE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	 
	/**
	 * QuizPoll 목록의 건수를 반환한다.
	 * @param info 요청 request 객체
	 * @return int 건수
	 * @throws UFOException 예외
	 */
	public int getQuizPollListCnt(UFORequest info) throws UFOException	{
		// Counts rows under the same conditions as the two list methods, so the total can be
		// paired with a page. There is no ufo_getCdNm call here, so no groupCd is bound and
		// binding starts with siteCd.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_POLL_SEARCH_COUNT */\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tCOUNT(*) CNT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			  
		if( !info.isSpace("siteCd")){
			strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( info.isExist("subject")){
			strSql.append("\n").append("\t\t\t   AND Subject LIKE '%' || ? || '%'\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("state") ){
			strSql.append("\n").append("\t\t\t   AND CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t\t");
			strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
			strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END = ?\t \t\t\t\t\t\t\t\t\t\t\t\t\t");
		}

		// Keeps the same three-way dispFl rule as the lists so the count and the pages agree.
		if( !info.isSpace("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}else if( !info.isExist("dispFl") ){
			strSql.append("\n").append("\t\t\t   AND DispFl = 'Y'\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
	    
	    try
		{
			// The count query has no wrapper, so its placeholders are only the optional filters,
			// in the order appended above.
			pstmt = con.prepareStatement( strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;

			if( !info.isSpace("siteCd") )
				pstmt.setString(idx++, info.getString("siteCd"));
			
			if( !info.isSpace("cd"))
				pstmt.setString(idx++, info.getString("cd"));
							
			if( info.isExist("subject"))
				pstmt.setString(idx++, info.getString("subject"));
			
			if( !info.isSpace("state") )
				pstmt.setString(idx++, info.getString("state"));
			
			if( !info.isSpace("dispFl") )
				pstmt.setString(idx++, info.getString("dispFl"));			
			
			rs = pstmt.executeQuery();

			// getScalarInt reads the single CNT column of the single result row.
			result =DAOHelper.getScalarInt(rs);
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_SEARCH_COUNT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	 
	/**
	 * QuizPoll Info를 검색한다.
	 * @param info 요청 request 객체
	 * @return QuizPollEntity QuizPoll Info 엔티티
	 * @throws UFOException 예외
	 */
	public QuizPollEntity selectQuizPollInfo(UFORequest info) throws UFOException{
	    // An empty gubn matches neither 'P' nor 'N', so the Seq = ? branch is taken and exactly
	    // the requested row is fetched.
	    return selectQuizPollInfo(info, "");
	}


	/** 
	 * QuizPoll Info를 검색한다.
	 * gubn 이 "P" 이면 이전 건, "N" 이면 다음 건, 그 외에는 해당 Seq 건을 조회한다.
	 * @param info 요청 request 객체
	 * @param gubn 조회 구분
	 * @return QuizPollEntity QuizPoll Info 엔티티
	 * @throws UFOException 예외
	 */		
	public QuizPollEntity selectQuizPollInfo(UFORequest info, String gubn)	throws UFOException	{
		// Returns one UPOL01MT row within the same SiteCd and Cd: either the given Seq or its
		// nearest neighbour in the direction chosen by gubn.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		QuizPollEntity result = new QuizPollEntity();	
		StringBuffer strSql = new StringBuffer();		

		// The inner query is sorted before ROWNUM = 1 is applied outside it. That order is what
		// makes the single returned row the nearest neighbour rather than an arbitrary match.
		strSql.append("\n").append(" \t\tSELECT /* QUIZ_POLL_SELECT */ TBL.* FROM (\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t SELECT \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm( ?, Cd ) AS Nm\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Subject\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ContentsURL\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ThumbnailImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, MainImg\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, StDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, EndDate\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TotalCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ItemFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AcesFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS State \t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// Unlike in the list methods, siteCd and cd are required here and are always bound.
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			  
			if( info.isExist("subject")){
				strSql.append("\n").append("\t\t\t   AND Subject LIKE '%' || ? || '%'\t\t\t\t\t\t\t\t\t\t");
			}
			
			if( !info.isSpace("state")){
				strSql.append("\n").append("\t\t\t   AND CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t\t");
				strSql.append("\n").append("\t\t\t\t\t\t\tWHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
				strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END = ?\t \t\t\t\t\t\t\t\t\t\t\t\t");
			}	
			// There is no DispFl 'Y' default here, so without a dispFl value, rows of any DispFl
			// can be returned.
			if( !info.isSpace("dispFl")){
				strSql.append("\n").append("\t\t\t   AND DispFl = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			}
			
		// gubn is dereferenced outside the try, so a null gubn raises NullPointerException
		// directly instead of UFOException. Example with Seq values 3, 4, 6 and 8 and seq 5: 'P'
		// keeps 6 and 8, sorts them ascending and returns 6, while 'N' keeps 3 and 4, sorts them
		// descending and returns 4.
		if(gubn.equals("P")){			
			strSql.append("\n").append("\t\t\t   AND Seq > ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			strSql.append("\n").append("\t\t\t ORDER BY Seq ASC\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}else if(gubn.equals("N")){
			strSql.append("\n").append("\t\t\t   AND Seq < ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			strSql.append("\n").append("\t\t\t ORDER BY Seq DESC\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}else{
			strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
			  
	    strSql.append("\n").append("\t\t) TBL\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    strSql.append("\n").append("\t\tWHERE ROWNUM = 1 \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try{
				
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// Binding mirrors the SQL: groupCd for the select list, then siteCd and cd, then the
			// optional filters.
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			
			if( info.isExist("subject") )
				pstmt.setString(idx++, info.getString("subject"));
			
			if( !info.isSpace("state") )
				pstmt.setString(idx++, info.getString("state"));
			
			if( !info.isSpace("dispFl") )
				pstmt.setString(idx++, info.getString("dispFl"));
			
			// seq is always the last placeholder, because the Seq condition is appended after all
			// optional filters; in every branch it is compared against this value.
			pstmt.setLong(idx++,info.getLong("seq"));
			
			rs = pstmt.executeQuery();
			
			result = (QuizPollEntity)DAOHelper.makeEntity( rs,com.evbedex.news_event.entity.QuizPollEntity.class.getName());
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_SELECT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 사용되지 않은 새로운 QuizPoll Seq 를 반환한다.
	 * @param info 요청 request 객체 
	 * @return String 새 Seq
	 * @throws UFOException 예외
	 */
	public String getMaxSeq(UFORequest info)	throws UFOException	{
		// Gives the next Seq for a SiteCd and Cd pair. NVL turns an empty set into 0, so the first
		// poll gets 1, and existing Seq values 1, 2 and 7 give 8; gaps below the maximum are never
		// reused.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		String result = "";	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append("\tSELECT /* NEW_MAX_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UPOL01MT WHERE SiteCd = ? AND Cd = ? \t\t");
	    
		try	{
			
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// Only siteCd and cd are bound, because the maximum is taken per pair of these two
			// values.
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			
			rs = pstmt.executeQuery();
			
			// The numeric result is returned as a String through getScalarString.
			result = DAOHelper.getScalarString(rs);
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]NEW_MAX_SEQ", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * QuizPoll Info를 입력한다.
	 * @param info 요청 request 객체
	 * @return int 입력 결과 건수
	 * @throws UFOException 예외
	 */
	public int insertQuizPollInfo(UFORequest info)	throws UFOException	{
		// Inserts one UPOL01MT row; Seq is supplied by the caller, for example from getMaxSeq.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t INSERT /* QUIZ_POLL_INSERT */ INTO UPOL01MT (\t\t ");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t     ");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, Subject\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, ContentsURL\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, ThumbnailImg\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, MainImg\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append("\t\t\t\t\t, StDate\t\t\t\t\t\t\t     ");
		strSql.append("\n").append(" \t\t\t\t\t, EndDate\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, TotalCnt\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, ItemFl\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t, AcesFl\t\t\t\t\t\t\t\t ");
		strSql.append("\n").append("\t\t\t\t\t, FstRegDate, RegId\t\t\t\t\t     ");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate, ModId\t\t\t\t\t     ");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t ");
		// Fifteen placeholders fill the listed columns. The following line stamps SYSDATE into
		// both date columns and takes the login id for RegId and ModId.
		strSql.append("\n").append("\t\t\t\t?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?\t ");
		strSql.append("\n").append(" \t\t\t, SYSDATE, ?, SYSDATE, ?\t\t\t\t\t\t ");
		strSql.append("\n").append("\t\t\t)\t\t\t\t\t\t\t\t\t\t\t\t ");
					
		try
		{
			// Write statements use the default prepareStatement, since no result set is read.
			pstmt = con.prepareStatement( strSql.toString() );

			int idx = 1;
			
			pstmt.setString(idx++,info.getString("siteCd"));
			pstmt.setString(idx++,info.getString("cd"));
			// seq is read with getLong and bound numerically, as in every other statement on this
			// table.
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setString(idx++,info.getString("subject"));
			pstmt.setString(idx++,info.getString("contentsURL"));
			pstmt.setString(idx++,info.getString("thumbnailImg"));
			pstmt.setString(idx++,info.getString("mainImg"));
			pstmt.setString(idx++,info.getString("desctn"));
			pstmt.setString(idx++,info.getString("stDate"));
			pstmt.setString(idx++,info.getString("endDate"));
			// TotalCnt always starts at 0 and ItemFl always at 'Y', whatever the request holds for
			// them. hitTotalCount and updateQuizPollInfo can change them later.
			pstmt.setLong(idx++,0);
			pstmt.setString(idx++,"Y");
			pstmt.setString(idx++,info.getString("dispFl"));
			pstmt.setString(idx++,info.getString("notes"));
			pstmt.setString(idx++,info.getString("acesFl"));
			// The current login id, taken from the HTTP request through LoginHelper, is written as
			// both the creator and the last modifier.
			pstmt.setString(idx++,LoginHelper.getCurLoginId( info.getRequest() ) );
			pstmt.setString(idx++,LoginHelper.getCurLoginId( info.getRequest() ) );
			
			// Returns 1 for the inserted row. A duplicate key or other constraint error surfaces
			// as SQLException and is rethrown as UFOException.
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_INSERT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}

	/**
	 * QuizPoll Info를 수정한다.
	 * @param info 요청 request 객체
	 * @return int 수정 결과 건수
	 * @throws UFOException 예외
	 */
	public int updateQuizPollInfo(UFORequest info)	throws UFOException	{
		// Updates only the columns whose keys exist in the request, on the row identified by
		// siteCd, cd and seq. Columns whose keys are absent keep their stored values.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t UPDATE /* QUIZ_POLL_UPDATE */ UPOL01MT SET\t");
		// SiteCd = SiteCd changes nothing, but it gives the SET list a first entry so every
		// optional column below can start with a comma, even when none is present.
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t= SiteCd\t\t\t\t\t");
			 
			if( info.isExist("subject") ){
				strSql.append("\n").append(" \t\t\t\t, Subject\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("contentsURL") ){
				strSql.append("\n").append(" \t\t\t\t, ContentsURL\t\t= ?\t\t\t\t");
			}
			
			if( info.isExist("thumbnailImg") ){
				strSql.append("\n").append(" \t\t\t\t, ThumbnailImg\t= ?\t\t\t\t");
			}
			
			if( info.isExist("mainImg") ){
				strSql.append("\n").append(" \t\t\t\t, MainImg\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("desctn") ){
				strSql.append("\n").append(" \t\t\t\t, Desctn\t\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("stDate") ){
				strSql.append("\n").append("\t\t\t\t, StDate\t\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("endDate") ){
				strSql.append("\n").append(" \t\t\t\t, EndDate\t= ?\t\t\t\t\t\t");
			}
			
			// TotalCnt can be overwritten here, replacing whatever hitTotalCount has accumulated.
			if( info.isExist("totalCnt") ){
				strSql.append("\n").append(" \t\t\t\t, TotalCnt\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("itemFl") ){
				strSql.append("\n").append(" \t\t\t\t, ItemFl\t\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("dispFl") ){
				strSql.append("\n").append(" \t\t\t\t, DispFl\t\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("notes") ){
				strSql.append("\n").append(" \t\t\t\t, Notes\t\t= ?\t\t\t\t\t\t");
			}
			
			if( info.isExist("acesFl") ){
				strSql.append("\n").append(" \t\t\t\t, AcesFl\t\t= ?\t\t\t\t\t\t");
			}	
			
		// FnlModDate and ModId are always refreshed, so even an update carrying no optional keys
		// still touches the row.
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		
		try
		{
			pstmt = con.prepareStatement( strSql.toString() );
			
			info.getString("notes");
			
			int idx = 1;
			
			// Each check must match the one that appended its SET clause, in the same order. The
			// four bindings after this block then fill ModId and the three WHERE keys.
			if( info.isExist("subject") )
				pstmt.setString(idx++, info.getString("subject"));
			
			if( info.isExist("contentsURL") )
				pstmt.setString(idx++, info.getString("contentsURL"));
			
			if( info.isExist("thumbnailImg") )
				pstmt.setString(idx++, info.getString("thumbnailImg"));
			
			if( info.isExist("mainImg") )
				pstmt.setString(idx++, info.getString("mainImg"));
			
			if( info.isExist("desctn") )
				pstmt.setString(idx++, info.getString("desctn"));
			
			if( info.isExist("stDate") )
				pstmt.setString(idx++, info.getString("stDate"));
			
			if( info.isExist("endDate") )
				pstmt.setString(idx++, info.getString("endDate"));
			
			// TotalCnt is the only optional value bound as a long; the rest are strings.
			if( info.isExist("totalCnt") )
				pstmt.setLong(idx++, info.getLong("totalCnt"));
			
			if( info.isExist("itemFl") )
				pstmt.setString(idx++, info.getString("itemFl"));
			
			if( info.isExist("dispFl") )
				pstmt.setString(idx++, info.getString("dispFl"));
			
			if( info.isExist("notes") )
				pstmt.setString(idx++, info.getString("notes"));
			
			if( info.isExist("acesFl") )
				pstmt.setString(idx++, info.getString("acesFl"));

			// ModId comes before the key values because its placeholder precedes the WHERE clause.
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			
			// Returns 0 when no row has the given key; that case raises no error.
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_UPDATE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}

	/**
	 * QuizPoll 참여 건수를 1 증가시킨다.
	 * @param info 요청 request 객체
	 * @return int 수정 결과 건수
	 * @throws UFOException 예외
	 */
	public int hitTotalCount(UFORequest info)	throws UFOException	{
		// Increments TotalCnt inside the UPDATE itself, so concurrent calls each add one at the
		// database instead of writing back a value read earlier in Java.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t UPDATE /* QUIZ_POLL_HITCOUNT_INC */ UPOL01MT SET\t");
		// Under SQL null rules, a NULL TotalCnt would stay NULL after adding one;
		// insertQuizPollInfo starts it at 0.
		strSql.append("\n").append(" \t\t\t\tTotalCnt\t\t\t= TotalCnt + 1\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		
		try
		{
			pstmt = con.prepareStatement( strSql.toString() );
			
			int idx = 1;
			
			// The login id is bound first because ModId holds the first placeholder in this
			// statement.
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));			
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_HITCOUNT_INC", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}

	/**
	 * QuizPoll Info를 삭제처리한다. 
	 * @param info 요청 request 객체
	 * @return int 삭제 결과 건수
	 * @throws UFOException 예외
	 */
	public int deleteQuizPollInfo(UFORequest info) throws UFOException	{
		
		// Removes one UPOL01MT row by its full key. Rows in UPOL01DT, UPOL01HT, UPOL01CT and
		// UPOL01AT under the same key are left alone here; each of those tables has its own delete
		// method in this class.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t DELETE /* QUIZ_POLL_DELETE */ FROM  UPOL01MT\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		
		try	{
			pstmt = con.prepareStatement( strSql.toString() );		
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));		
			
			// Returns 0 when the row does not exist and 1 when it was removed.
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_POLL_DELETE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}

	 
	/**
	 * QuizPoll SubItem 목록을 검색한다.
	 * @param info 요청 request 객체
	 * @return Vector SubItem 목록
	 * @throws UFOException 예외
	 */
	public Vector searchSubItemList(UFORequest info)	throws UFOException	{
		// Lists UPOL01DT rows in ascending ItemSeq order, each optional key narrowing the set;
		// with no keys, every row of the table is returned.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_SUBITEM_SEARCH */\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, HitCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AnswerFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01DT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("siteCd")){
			strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		// seq is tested with isSpace but bound through getLong, so a non-blank value is expected
		// to be numeric.
		if( !info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t   AND Seq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
	    
	    strSql.append("\n").append(" \t\t\tORDER BY ItemSeq \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		try
		{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			if( !info.isSpace("siteCd")){
				pstmt.setString(idx++, info.getString("siteCd"));
			}
			
			if( !info.isSpace("cd")){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			if( !info.isSpace("seq")){
			  	pstmt.setLong(idx++, info.getLong("seq"));			  	
		    }
			
			rs = pstmt.executeQuery();

			// Each row maps to a QuizPollItemEntity.
			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollItemEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_SEARCH", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/** 
	 * QuizPoll SubItemInfo를 검색한다.
	 * @param info 요청 request 객체
	 * @return QuizPollItemEntity QuizPoll SubItemInfo 엔티티
	 * @throws UFOException 예외
	 */		
	public QuizPollItemEntity selectSubItemInfo(UFORequest info)	throws UFOException	{
		// Fetches one UPOL01DT row by the full key SiteCd, Cd, Seq and ItemSeq; all four values
		// are bound unconditionally.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		QuizPollItemEntity result = new QuizPollItemEntity();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_SUBITEM_SELECT */\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, HitCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AnswerFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01DT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND ItemSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try
		{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			// itemSeq is bound as an int while seq is a long, matching how every method here
			// treats the two keys.
			pstmt.setInt(idx++, info.getInt("itemSeq"));
			
			rs = pstmt.executeQuery();

			result = (QuizPollItemEntity)DAOHelper.makeEntity( rs,com.evbedex.news_event.entity.QuizPollItemEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_SELECT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * QuizPoll SubItemInfo를 입력한다.
	 * @param info 요청 request 객체
	 * @return int 입력 결과 건수
	 * @throws UFOException 예외
	 */
	public int insertSubItemInfo(UFORequest info)	throws UFOException	{
		// Adds an item whose ItemSeq is computed inside the INSERT by a subquery over the same
		// SiteCd, Cd and Seq, so the caller passes no itemSeq.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t INSERT /* QUIZ_SUBITEM_INSERT */ INTO UPOL01DT (\t\t");
		strSql.append("\n").append(" \t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Desctn\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, HitCnt\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, AnswerFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, DispFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FstRegDate, RegId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate, ModId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// NVL(MAX(ItemSeq),0)+1 gives 1 for a poll's first item and 5 when items 1, 2 and 4 exist.
		// The subquery's three placeholders come right after the row's own first three.
		strSql.append("\n").append("\t\t\t?, ?, ?, (SELECT NVL(MAX(ItemSeq),0)+1 AS ItemSeq FROM UPOL01DT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )\t");
		strSql.append("\n").append("\t\t\t\t, ?, ?, ?, ?, ?, ?\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t, SYSDATE, ?, SYSDATE, ?\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
					
		try
		{
			pstmt = con.prepareStatement( strSql.toString() );

			int idx = 1;
			
			// Positions 1 to 3 fill the row's SiteCd, Cd and Seq, and positions 4 to 6 repeat the
			// same values for the ItemSeq subquery.
			pstmt.setString(idx++,info.getString("siteCd"));
			pstmt.setString(idx++,info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setString(idx++,info.getString("siteCd"));
			pstmt.setString(idx++,info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setString(idx++,info.getString("contents"));
			pstmt.setString(idx++,info.getString("desctn"));
			// HitCnt always starts at 0; hitItemCount raises it one step at a time.
			pstmt.setLong(idx++,0);
			pstmt.setString(idx++,info.getString("answerFl"));
			pstmt.setString(idx++,info.getString("dispFl"));
			pstmt.setString(idx++,info.getString("notes"));
			// Both RegId and ModId receive the current login id.
			pstmt.setString(idx++,LoginHelper.getCurLoginId( info.getRequest() ) );
			pstmt.setString(idx++,LoginHelper.getCurLoginId( info.getRequest() ) );			
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_INSERT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}		

	/** 
	 * QuizPoll SubItemInfo를 수정한다.
	 * @param info 요청 request 객체
	 * @return int 수정 결과 건수
	 * @throws UFOException 예외
	 */		
	public int updateSubItemInfo(UFORequest info)	throws UFOException	{
		// Updates one UPOL01DT row the same way updateQuizPollInfo updates the master: only the
		// keys present among contents, desctn, answerFl, dispFl and notes are set, and FnlModDate
		// and ModId always change. HitCnt and the key columns are never set here.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t UPDATE /* QUIZ_SUBITEM_UPDATE */ UPOL01DT SET\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t= SiteCd\t\t\t\t\t");
		
			if( info.isExist("contents"))
				strSql.append("\n").append(" \t\t\t\t, Contents\t= ?\t\t\t\t\t\t");
			
			if( info.isExist("desctn"))
				strSql.append("\n").append(" \t\t\t\t, Desctn\t\t= ?\t\t\t\t\t\t");
			
			if( info.isExist("answerFl"))
				strSql.append("\n").append(" \t\t\t\t, AnswerFl\t= ?\t\t\t\t\t\t");
			
			if( info.isExist("dispFl"))
				strSql.append("\n").append(" \t\t\t\t, DispFl\t\t= ?\t\t\t\t\t\t");
			
			if( info.isExist("notes"))
				strSql.append("\n").append(" \t\t\t\t, Notes\t\t= ?\t\t\t\t\t\t");
			
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND ItemSeq = ?\t\t\t\t\t\t\t\t");

		try
		{		
			pstmt = con.prepareStatement( strSql.toString() );
			int idx = 1;
			
			// These checks must match the append checks above, in the same order. ModId and the
			// four key values follow, with ItemSeq last.
			if( info.isExist("contents"))
				pstmt.setString(idx++, info.getString("contents"));
			
			if( info.isExist("desctn"))
				pstmt.setString(idx++, info.getString("desctn"));
			
			if( info.isExist("answerFl"))
				pstmt.setString(idx++, info.getString("answerFl"));
			
			if( info.isExist("dispFl"))
				pstmt.setString(idx++, info.getString("dispFl"));
			
			if( info.isExist("notes"))
				pstmt.setString(idx++, info.getString("notes"));
			
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setInt(idx++,info.getInt("itemSeq"));
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_UPDATE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}
  
	/** 
	 * QuizPoll SubItem 선택 건수를 1 증가시킨다.
	 * @param info 요청 request 객체
	 * @return int 수정 결과 건수
	 * @throws UFOException 예외
	 */		
	public int hitItemCount(UFORequest info) throws UFOException {
		// Adds one to the HitCnt of a single item inside the UPDATE, so the database does the
		// increment. Returns 0 if the item key matches no row.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t UPDATE /* QUIZ_SUBITEM_HITCOUNT_INC */ UPOL01DT SET\t");
		strSql.append("\n").append(" \t\t\t\tHitCnt\t\t\t= HitCnt + 1\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND ItemSeq = ?\t\t\t\t\t\t\t\t");

		try
		{		
			pstmt = con.prepareStatement( strSql.toString() );
			int idx = 1;
			
			// ModId is bound first, before the four key values of the WHERE clause.
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setInt(idx++,info.getInt("itemSeq"));
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_HITCOUNT_INC", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}
	
	/**
	 * QuizPoll SubItemInfo를 삭제처리한다. 
	 * @param info 요청 request 객체
	 * @return int 삭제 결과 건수
	 * @throws UFOException 예외
	 */
	public int deleteSubItemInfo(UFORequest info) throws UFOException	{		
		// Deletes a single item when itemSeq is present in the request, or every item of the poll
		// when it is absent.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t DELETE /* QUIZ_SUBITEM_DELETE */ FROM  UPOL01DT\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
		// The same isExist test guards the binding below, which keeps the number of placeholders
		// equal to the number of bound values.
		if( info.isExist("itemSeq"))
			strSql.append("\n").append("\t\t\t   AND ItemSeq = ?\t\t\t\t\t\t\t\t");
		try	{
			pstmt = con.prepareStatement( strSql.toString() );		
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			
			if( info.isExist("itemSeq"))
				pstmt.setInt(idx++, info.getInt("itemSeq"));
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_SUBITEM_DELETE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}

	 
	/**
	 * QuizPoll JoinHist 목록을 검색한다.
	 * @param info 요청 request 객체
	 * @param memInfo 회원 테이블 정보
	 * @return Vector JoinHist 목록
	 * @throws UFOException 예외
	 */
	public Vector searchJoinHistList(UFORequest info, MemberMgmtEntity memInfo)	throws UFOException	{
		// Lists UPOL01HT rows joined to a member table chosen through memInfo, newest FstRegDate
		// first. Each filter key that is not blank adds one condition and one bound value.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_JOINHIST_SEARCH */\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.CstmNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.PrizeFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t");
		// The member table name comes from memInfo.tableNm1 and is concatenated into the SQL text,
		// because a table name cannot be a bind parameter. It has to name a table with CstmId and
		// CstmNm columns.
		strSql.append("\n").append(" \t\t\t  FROM UPOL01HT A, "+ memInfo.tableNm1 +" B\t\t\t\t\t\t\t\t");
		// The (+) marker makes this an Oracle outer join: history rows with no matching member
		// still come back, with CstmNm null.
		strSql.append("\n").append("\t\t\tWHERE A.CstmId = B.CstmId(+)\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("siteCd") ){
			strSql.append("\n").append("\t\t\t   AND A.SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd") ){
			strSql.append("\n").append("\t\t\t   AND A.Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("seq") ){
			strSql.append("\n").append("\t\t\t   AND A.Seq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("\t\t\t   AND A.CstmId =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("itemSeq") ){
			strSql.append("\n").append("\t\t\t   AND A.ItemSeq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
	    
	    strSql.append("\n").append("\t\t \tORDER BY A.FstRegDate DESC\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try
		{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			if( !info.isSpace("siteCd") ){
				pstmt.setString(idx++, info.getString("siteCd"));
			}
			
			if( !info.isSpace("cd") ){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			// seq is bound as a long and itemSeq as an int, matching the key types used by the
			// writes.
			if( !info.isSpace("seq") ){  
			  	pstmt.setLong(idx++, info.getLong("seq"));			  	
			}
			
			if( !info.isSpace("cstmId") ){  
			  	pstmt.setString(idx++, info.getString("cstmId"));			  	
			}
			
			if( !info.isSpace("itemSeq") ){  
			  	pstmt.setInt(idx++, info.getInt("itemSeq"));			  	
			}
			
			rs = pstmt.executeQuery();

			// Rows map to QuizPollJoinEntity, referenced by its fully qualified name because it is
			// not imported.
			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollJoinEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_JOINHIST_SEARCH", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * QuizPoll JoinHist 목록을 페이지 단위로 검색한다.
	 * @param info 요청 request 객체
	 * @param memInfo 회원 테이블 정보
	 * @return Vector JoinHist 목록
	 * @throws UFOException 예외
	 */
	public Vector searchJoinHistListPaging(UFORequest info, MemberMgmtEntity memInfo)	throws UFOException	{
		// Uses the same join and filters as searchJoinHistList, wrapped by
		// DAOHelper.createPageStatement. The select list has no placeholder here, so pageSize is
		// followed directly by the filter values, then pageSize*pageNo and pageNo.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_JOINHIST_SEARCH_PAGE */\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.CstmNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.PrizeFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01HT A, "+ memInfo.tableNm1 +" B\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE A.CstmId = B.CstmId(+)\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("siteCd") ){
			strSql.append("\n").append("\t\t\t   AND A.SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd") ){
			strSql.append("\n").append("\t\t\t   AND A.Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("seq") ){
			strSql.append("\n").append("\t\t\t   AND A.Seq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("\t\t\t   AND A.CstmId =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("itemSeq") ){
			strSql.append("\n").append("\t\t\t   AND A.ItemSeq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
	    
	    strSql.append("\n").append("\t\t \tORDER BY A.FstRegDate DESC\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try {
			// A missing pageSize or curPage falls back to 10 or 1. With curPage 2 and pageSize 20,
			// the method binds 20 first, then 40 and 2 after the filters.
			int pageSize = 10;
			int pageNo = 1;
			
			if(info.isExist("pageSize"))	pageSize = info.getInt("pageSize");
			if(info.isExist("curPage"))		pageNo = info.getInt("curPage");
			
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			pstmt.setInt(idx++, pageSize);
			
			if( !info.isSpace("siteCd") ){
				pstmt.setString(idx++, info.getString("siteCd"));
			}
			
			if( !info.isSpace("cd") ){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			if( !info.isSpace("seq") ){  
			  	pstmt.setLong(idx++, info.getLong("seq"));			  	
			}
			
			if( !info.isSpace("cstmId") ){  
			  	pstmt.setString(idx++, info.getString("cstmId"));			  	
			}
			
			if( !info.isSpace("itemSeq") ){  
			  	pstmt.setInt(idx++, info.getInt("itemSeq"));			  	
			}

	        pstmt.setInt(idx++, pageSize * pageNo);
	        pstmt.setInt(idx++, pageNo);
			
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollJoinEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_JOINHIST_SEARCH_PAGE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * QuizPoll JoinHist 목록의 건수를 반환한다.
	 * @param info 요청 request 객체
	 * @param memInfo 회원 테이블 정보
	 * @return int 건수
	 * @throws UFOException 예외
	 */
	public int getJoinHistCnt(UFORequest info, MemberMgmtEntity memInfo)	throws UFOException	{
		// Counts using the same outer join and filters as the two JoinHist list methods, so the
		// total matches what the pages can show.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		int result = 0;	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_JOINHIST_SEARCH_COUNT */ COUNT(*) CNT\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01HT A, "+ memInfo.tableNm1 +" B\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE A.CstmId = B.CstmId(+)\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("siteCd") ){
			strSql.append("\n").append("\t\t\t   AND A.SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("cd") ){
			strSql.append("\n").append("\t\t\t   AND A.Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("seq") ){
			strSql.append("\n").append("\t\t\t   AND A.Seq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("\t\t\t   AND A.CstmId =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
		
		if( !info.isSpace("itemSeq") ){
			strSql.append("\n").append("\t\t\t   AND A.ItemSeq =  ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    }
	       
		try
		{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			if( !info.isSpace("siteCd") ){
				pstmt.setString(idx++, info.getString("siteCd"));
			}
			
			if( !info.isSpace("cd") ){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			if( !info.isSpace("seq") ){  
			  	pstmt.setLong(idx++, info.getLong("seq"));			  	
			}
			
			if( !info.isSpace("cstmId") ){  
			  	pstmt.setString(idx++, info.getString("cstmId"));			  	
			}
			
			if( !info.isSpace("itemSeq") ){  
			  	pstmt.setInt(idx++, info.getInt("itemSeq"));			  	
			}
			
			rs = pstmt.executeQuery();

			// getScalarInt reads the single CNT value from the one-row result.
			result =DAOHelper.getScalarInt(rs);
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_JOINHIST_SEARCH_COUNT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
		
	/**
	 * QuizPoll JoinHistInfo를 입력한다.
	 * @param info 요청 request 객체
	 * @return int 입력 결과 건수
	 * @throws UFOException 예외
	 */
	public int insertJoinHistInfo(UFORequest info)	throws UFOException	{
		// Records one UPOL01HT row with every value taken from the request. Only FstRegDate and
		// RegId are stamped, since this statement writes no modification columns.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t INSERT /* QUIZ_JOINHIST_INSERT */ INTO UPOL01HT (\t\t");
		strSql.append("\n").append(" \t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, ItemSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, PrizeFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, Notes\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FstRegDate, RegId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t?, ?, ?, ?, ?, ?, ?, ?, ?\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t, SYSDATE, ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
					
		try
		{
			pstmt = con.prepareStatement( strSql.toString() );

			int idx = 1;
			
			pstmt.setString(idx++,info.getString("siteCd"));
			pstmt.setString(idx++,info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setString(idx++,info.getString("cstmId"));
			// itemSeq and score are always read as int here, although itemSeq is optional in the
			// JoinHist searches.
			pstmt.setInt(idx++,info.getInt("itemSeq"));
			pstmt.setString(idx++,info.getString("contents"));
			pstmt.setInt(idx++,info.getInt("score"));
			pstmt.setString(idx++,info.getString("prizeFl"));
			pstmt.setString(idx++,info.getString("notes"));
			pstmt.setString(idx++,LoginHelper.getCurLoginId( info.getRequest() ) );			
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_JOINHIST_INSERT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}		

	/**
	 * QuizPoll JoinHistInfo를 삭제처리한다. 
	 * @param info 요청 request 객체
	 * @return int 삭제 결과 건수
	 * @throws UFOException 예외
	 */
	public int deleteJoinHistInfo(UFORequest info) throws UFOException	{		
		// Deletes one customer's history rows for a poll when cstmId is present, or all of the
		// poll's history when it is absent.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t DELETE /* QUIZ_JOINHIST_DELETE */ FROM UPOL01HT\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t");
			  
		if( info.isExist("cstmId")){
			strSql.append("\n").append("\t\t\t   AND CstmId = ?\t\t\t\t\t\t\t\t");
		}
			  
		try	{
			pstmt = con.prepareStatement( strSql.toString() );		
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			
			// Uses the same isExist test as the append above, so the CstmId placeholder and its
			// value appear or vanish together.
			if( info.isExist("cstmId")){
				 pstmt.setString(idx++, info.getString("cstmId"));
			}
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_JOINHIST_DELETE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}


	/**
	 * QuizPoll Comt 목록을 검색한다.
	 * @param info 요청 request 객체
	 * @return Vector Comt 목록
	 * @throws UFOException 예외
	 */
	public Vector searchQuizPollComtList(UFORequest info)	throws UFOException	{
		// Lists UPOL01CT rows for one SiteCd, highest Seq first and, within a Seq, highest SubSeq
		// first. siteCd is always required and bound first; cd, seq and subSeq are optional.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_COMT_SEARCH */\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, SubSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, IP\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01CT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("subSeq")){
			strSql.append("\n").append("\t\t\t   AND SubSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}	  

  		strSql.append("\n").append("\t\t\t\tORDER BY Seq Desc, SubSeq Desc\t\t\t\t\t\t\t\t\t\t\t");
	    
		try	{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			// Bound unconditionally because the SiteCd condition is fixed in the SQL text.
			pstmt.setString(idx++, info.getString("siteCd"));
			
			if( !info.isSpace("cd")){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			if( !info.isSpace("seq")){
				pstmt.setLong(idx++, info.getLong("seq"));
			}
			
			if( !info.isSpace("subSeq")){
				pstmt.setInt(idx++, info.getInt("subSeq"));
			}
			
			rs = pstmt.executeQuery();

			// An ArrayIndexOutOfBoundsException in this try is only printed by its own catch and
			// is not rethrown. The method then returns the Vector as it stood, which is empty if
			// makeVector had not completed.
			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollComtEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_COMT_SEARCH", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx){abEx.printStackTrace();}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * QuizPoll Comt 한 건을 검색한다.
	 * @param info 요청 request 객체
	 * @return QuizPollComtEntity Comt 엔티티
	 * @throws UFOException 예외
	 */
	public QuizPollComtEntity selectQuizPollComtList(UFORequest info)	throws UFOException	{
		// Returns a single entity, not a list: the UPOL01CT row addressed by SiteCd, Cd, Seq and
		// SubSeq.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		QuizPollComtEntity result = new QuizPollComtEntity();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_COMT_SELECT */\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, SubSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, IP\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01CT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SubSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try	{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setInt(idx++, info.getInt("subSeq"));
			
			rs = pstmt.executeQuery();

			// If an ArrayIndexOutOfBoundsException occurs, it is printed and the empty entity
			// created at the start is returned instead.
			result = (QuizPollComtEntity)DAOHelper.makeEntity( rs,com.evbedex.news_event.entity.QuizPollComtEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_COMT_SELECT", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx){abEx.printStackTrace();}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * QuizPoll Comt 정보를 입력한다.
	 * @param info 요청 객체
	 * @return int result 입력 결과 건수
	 * @throws UFOException 예외
	 */
	public int insertQuizPollComt(UFORequest info)	throws UFOException	{		
		// Adds a UPOL01CT row whose SubSeq is one more than the highest SubSeq under the same
		// SiteCd, Cd and Seq, computed inside the statement. The first comment of a poll gets 1.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		int result =0;
		StringBuffer strSql = new StringBuffer();	
	    
		strSql.append("\n").append(" \t\t INSERT /* QUIZ_COMT_INSERT */ INTO UPOL01CT (\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, SubSeq\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Contents\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Score\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, IP\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, FstRegDate, RegId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// The subquery's placeholders follow the row's first three, which is why siteCd, cd and
		// seq are each bound twice below. The NEW_MAX_SEQ label in this subquery is the same one
		// getMaxSeq uses.
		strSql.append("\n").append(" \t\t\t ?, ?, ?, ( SELECT /* NEW_MAX_SEQ */ NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UPOL01CT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )\t");
		strSql.append("\n").append("\t\t\t\t, ?, ?, ?, ?, ?, ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try{
			
			pstmt = con.prepareStatement(strSql.toString());

			int idx =1;
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			pstmt.setString(idx++, info.getString("cstmNm"));
			pstmt.setString(idx++, info.getString("contents"));
			// score is bound as a long here, whereas insertJoinHistInfo binds its score as an int.
			pstmt.setLong(idx++, info.getLong("score"));
			pstmt.setString(idx++, info.getString("notes1"));
			// IP is filled from the request's client address rather than from a parameter, and
			// RegId from the login id.
			pstmt.setString(idx++, info.getIPAddr());
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));			
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_COMT_INSERT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}		

	/**
	 * QuizPoll Comt Info를 삭제처리한다. 
	 * @param info 요청 request 객체
	 * @return int 삭제 결과 건수
	 * @throws UFOException 예외
	 */
	public int deleteQuizPollComt(UFORequest info) throws UFOException	{		
		// Deletes UPOL01CT rows under SiteCd and Cd, narrowed by seq and by subSeq when each is
		// not blank. With neither, every row for that SiteCd and Cd is removed; with subSeq alone,
		// that SubSeq is removed under every Seq.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t DELETE /* QUIZ_COMT_DELETE */ FROM  UPOL01CT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			  
			if( !info.isSpace("seq")){
				strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
			}
			if( !info.isSpace("subSeq")){
				strSql.append("\n").append("\t\t\t   AND SubSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t");
			}
			
		try	{
			pstmt = con.prepareStatement( strSql.toString() );		
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			
			// Uses the same isSpace tests as the appends above; seq is bound as a long and subSeq
			// as an int.
			if( !info.isSpace("seq")){
				pstmt.setLong(idx++,info.getLong("seq"));			  	
		    }
			if( !info.isSpace("subSeq")){
				pstmt.setInt(idx++,info.getInt("subSeq"));			  	
		    }
			
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_COMT_DELETE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	}
	
	/**
	 * QuizPoll 회원 접근 목록을 검색한다.
	 * @param info 요청 request 객체
	 * @return Vector 접근 목록
	 * @throws UFOException 예외
	 */
	public Vector searchQuizPollAcesList(UFORequest info)	throws UFOException	{
		// Lists UPOL01AT rows for one SiteCd, highest Seq first, optionally narrowed by cd and
		// seq. This table has its own RegDate column, formatted to YYYYMMDD under the same alias.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		Vector result = new Vector();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_ACCESS_SEARCH */\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(RegDate,'YYYYMMDD') RegDate\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01AT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		if( !info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		
		if( !info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}

  		strSql.append("\n").append("\t\t\t\tORDER BY Seq Desc\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try	{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			// siteCd is bound unconditionally because its condition is fixed in the SQL text.
			pstmt.setString(idx++, info.getString("siteCd"));
			
			if( !info.isSpace("cd")){
				pstmt.setString(idx++, info.getString("cd"));
			}
			
			if( !info.isSpace("seq")){
				pstmt.setLong(idx++, info.getLong("seq"));
			}
			
			rs = pstmt.executeQuery();

			// As in the Comt search, an ArrayIndexOutOfBoundsException in this try is printed and
			// the method returns the Vector as it stood.
			result = DAOHelper.makeVector( rs,com.evbedex.news_event.entity.QuizPollAccessEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_ACCESS_SEARCH", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx){abEx.printStackTrace();}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	} 
	
	 
	/**
	 * QuizPoll MemberAcesInfo를 검색한다.
	 * @param info 요청 request 객체
	 * @return QuizPollAccessEntity 엔티티
	 * @throws UFOException 예외
	 */
	public QuizPollAccessEntity selectQuizPollAcesInfo(UFORequest info)	throws UFOException	{
		// Fetches the UPOL01AT row for one CstmId under a given poll, matched on the full key
		// SiteCd, Cd, Seq and CstmId.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		QuizPollAccessEntity result = new QuizPollAccessEntity();	
		StringBuffer strSql = new StringBuffer();		

		strSql.append("\n").append(" \t\t\t SELECT /* QUIZ_ACCESS_SELECT */\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(RegDate,'YYYYMMDD') RegDate\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UPOL01AT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND CstmId = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	    
		try
		{
			pstmt = con.prepareStatement(strSql.toString() , ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			pstmt.setString(idx++,info.getString("cstmId"));
			
			rs = pstmt.executeQuery();

			result = (QuizPollAccessEntity)DAOHelper.makeEntity( rs,com.evbedex.news_event.entity.QuizPollAccessEntity.class.getName());
			
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_ACCESS_SELECT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	} 	 	 	   
	
	/**
	 * QuizPoll MemberAcesInfo를 입력한다.
	 * @param info 요청 request 객체
	 * @return int 입력 결과 건수
	 * @throws UFOException 예외
	 */
	public int insertQuizPollAces(UFORequest info)	throws UFOException	{		
		// Adds one UPOL01AT row. The customer id comes from the request and RegId from the current
		// login, with RegDate set to SYSDATE.
		PreparedStatement pstmt = null;	
		ResultSet rs = null;
		int result =0;
		StringBuffer strSql = new StringBuffer();	
	    
		strSql.append("\n").append(" \t\t INSERT /* QUIZ_ACCESS_INSERT */ INTO UPOL01AT (\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Cd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, Seq\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, RegDate, RegId\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t?, ?, ?, ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			int idx =1;			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			// The fifth placeholder, after the four key values, receives the login id for RegId.
			pstmt.setString(idx++, LoginHelper.getCurLoginId( info.getRequest() ));			

			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_ACCESS_INSERT", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
		
	/** 
	 * QuizPoll MemberAcesInfo를 삭제처리한다. 
	 * @param info 요청 request 객체
	 * @return int 삭제 결과 건수
	 * @throws UFOException 예외
	 */
	public int deleteQuizPollAces(UFORequest info) throws UFOException	{		
		// Removes every UPOL01AT row for the poll, whatever the CstmId, because no CstmId
		// condition is added.
		PreparedStatement pstmt = null;	
		int result = 0;
		StringBuffer strSql = new StringBuffer();	

		strSql.append("\n").append(" \t\t DELETE /* QUIZ_ACCESS_DELETE */ FROM  UPOL01AT\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Cd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
			
		try	{
			pstmt = con.prepareStatement( strSql.toString() );		
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++,info.getLong("seq"));
			
			// Returns the number of rows removed, which can be more than one.
			result = pstmt.executeUpdate();
		}
		catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]QUIZ_ACCESS_DELETE", sqlEx);
		}
		catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"ETC-0100","", etcEx);
		}
		finally{
			closePreparedStatement(pstmt);
		}		
		return result;
	} 		

}
