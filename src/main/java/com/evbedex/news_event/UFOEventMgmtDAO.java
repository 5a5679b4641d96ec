/*
 * Data access for event records and their child rows: the event master (UEVT01MT), comments
 * (UEVT01DT), entrants (UEVT02DT), products tied to an event (UEVT03DT) and application history
 * (UEVT04DT). Each public method builds its SQL text, binds values from the UFORequest in
 * placeholder order, runs the statement on the inherited connection, and maps rows to entities or
 * counts through DAOHelper. Several queries are assembled from paired helpers, one appending SQL
 * text and one binding values, so the conditions in each pair must stay in the same order. SQL
 * failures are rethrown as UFOException with code SQL-0100 and the module tag; any other failure
 * uses ETC-0100. None of the methods commit or roll back, so transaction boundaries belong to the
 * caller.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.news_event.entity.EventEntryEntity;
import com.evbedex.news_event.entity.NewsEventEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 이벤트 관리 DAO
 * UEVT01MT : 이벤트 마스터, UEVT01DT : 이벤트 댓글, UEVT02DT : 이벤트 응모자,
 * UEVT03DT : 제품 이벤트 제품, UEVT04DT : 이벤트 응모내역
 */
public class UFOEventMgmtDAO extends UFOBaseDAO {

	/**
	 * Hands the caller's connection to the base class, where every method here reads it as con to
	 * prepare statements; this DAO never closes that connection, only the statements and result
	 * sets it opens on it.
	 */
	public UFOEventMgmtDAO(Connection cn) {
		super(cn);
	}

	/**
	 * 이벤트 목록 조회 컬럼
	 */
	private void appendEventColumns(StringBuffer strSql) {
		// The column list carries one placeholder, inside ufo_getCdNm on the next lines, so every
		// query that uses these columns must bind the groupCd value as parameter 1, before any
		// WHERE value.
		strSql.append("\n").append(" 				SiteCd												");
		strSql.append("\n").append(" 				, Cd												");
		// This is the only placeholder in the select list; it is why searchEventList,
		// searchEventListPaging and selectEventInfo bind groupCd before siteCd, while
		// getEventListCnt, which skips these columns, does not.
		strSql.append("\n").append(" 				, ufo_getCdNm(?, Cd ) AS Nm							");
		strSql.append("\n").append(" 				, Seq												");
		strSql.append("\n").append(" 				, TarSiteCd											");
		strSql.append("\n").append(" 				, LangCd											");
		strSql.append("\n").append(" 				, BrandCd											");
		strSql.append("\n").append(" 				, TpCd												");
		strSql.append("\n").append(" 				, OnoffCd											");
		strSql.append("\n").append(" 				, Title												");
		strSql.append("\n").append(" 				, Contents											");
		strSql.append("\n").append(" 				, LinkURL1											");
		strSql.append("\n").append(" 				, LinkURL2											");
		strSql.append("\n").append(" 				, EntryURL											");
		strSql.append("\n").append(" 				, WinnerURL											");
		strSql.append("\n").append(" 				, EventImg											");
		strSql.append("\n").append(" 				, BannerImg											");
		strSql.append("\n").append(" 				, MobileBannerImg									");
		strSql.append("\n").append(" 				, MobileImg											");
		strSql.append("\n").append(" 				, MobileFl											");
		strSql.append("\n").append(" 				, StDate											");
		strSql.append("\n").append(" 				, EndDate											");
		strSql.append("\n").append(" 				, DispStDate										");
		strSql.append("\n").append(" 				, DispEndDate										");
		strSql.append("\n").append(" 				, WinnerFl											");
		strSql.append("\n").append(" 				, WinnerDate										");
		strSql.append("\n").append(" 				, DispFl											");
		strSql.append("\n").append(" 				, Notes1											");
		strSql.append("\n").append(" 				, Notes2											");
		strSql.append("\n").append(" 				, RegId												");
		strSql.append("\n").append(" 				, ReadCnt											");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		// State compares the YYYYMMDD strings against today's date in the same format: a start
		// date after today gives R, an end date before today gives C, and anything else, including
		// the first and last day of the range, gives P.
		strSql.append("\n").append(" 				, CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'		");
		strSql.append("\n").append(" 				       WHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'		");
		strSql.append("\n").append(" 				       ELSE 'P' END AS State						");
		// Oracle date subtraction yields days, so an event first registered 12 hours ago gives 0.5
		// and NewFl 'Y', while one registered 30 hours ago gives 1.25 and NewFl 'N'.
		strSql.append("\n").append(" 				, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl	");
	}

	/**
	 * 이벤트 목록 조회 조건
	 */
	private void appendEventWhere(StringBuffer strSql, UFORequest info) {
		// The text starts at FROM, so callers must already have written the SELECT and its column
		// list; getEventListCnt writes only COUNT(*) before calling this.
		strSql.append("\n").append(" 			  FROM UEVT01MT										");
		// SiteCd is always filtered and always bound first by bindEventWhere; every other
		// condition below is appended only when its request value is not blank according to
		// isSpace.
		strSql.append("\n").append("			 WHERE SiteCd = ? 									");
		if(!info.isSpace("cd"))        strSql.append("\n").append("			   AND Cd = ? 									");
		if(!info.isSpace("tarSiteCd")) strSql.append("\n").append("			   AND TarSiteCd = ? 							");
		if(!info.isSpace("langCd"))    strSql.append("\n").append("			   AND LangCd = ? 								");
		// The search text is bound and joined to the wildcards with ||, so a title value "sale"
		// matches any title containing "sale"; percent or underscore characters inside the value
		// still act as LIKE wildcards.
		if(!info.isSpace("title"))     strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'				");
		if(!info.isSpace("contents"))  strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'			");
		if(!info.isSpace("regId"))     strSql.append("\n").append("			   AND RegId = ? 								");
		// Three cases: a non-blank dispFl filters on that value with a bind; a key that exists but
		// is blank adds no display filter at all; a key that isExist reports as absent limits the
		// list to DispFl 'Y' with a literal, so no bind is needed there.
		if(!info.isSpace("dispFl")) {
			strSql.append("\n").append("			   AND DispFl = ? 								");
		} else {
			if(!info.isExist("dispFl")) strSql.append("\n").append("			   AND DispFl = 'Y'								");
		}
		if(!info.isSpace("state")) {
			// The CASE from the column list is repeated because a select alias such as State
			// cannot be used in the WHERE clause of the same query level; a state value of R, C or
			// P keeps only events in that phase.
			strSql.append("\n").append("			   AND CASE WHEN StDate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'		");
			strSql.append("\n").append("			            WHEN EndDate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'		");
			strSql.append("\n").append("			            ELSE 'P' END = ?					");
		}
	}

	/**
	 * 이벤트 목록 조회 조건 값
	 */
	private int bindEventWhere(PreparedStatement pstmt, int idx, UFORequest info) throws SQLException {
		// Binding mirrors appendEventWhere condition for condition and returns the next free
		// index. Starting at 2 with only title and state set, it binds siteCd at 2, title at 3,
		// state at 4 and returns 5. The literal DispFl 'Y' case binds nothing, which is why dispFl
		// is only bound when not blank.
		pstmt.setString(idx++, info.getString("siteCd"));
		if(!info.isSpace("cd"))        pstmt.setString(idx++, info.getString("cd"));
		if(!info.isSpace("tarSiteCd")) pstmt.setString(idx++, info.getString("tarSiteCd"));
		if(!info.isSpace("langCd"))    pstmt.setString(idx++, info.getString("langCd"));
		if(!info.isSpace("title"))     pstmt.setString(idx++, info.getString("title"));
		if(!info.isSpace("contents"))  pstmt.setString(idx++, info.getString("contents"));
		if(!info.isSpace("regId"))     pstmt.setString(idx++, info.getString("regId"));
		if(!info.isSpace("dispFl"))    pstmt.setString(idx++, info.getString("dispFl"));
		if(!info.isSpace("state"))     pstmt.setString(idx++, info.getString("state"));
		return idx;
	}

	/**
	 * 이벤트 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchEventList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_SEARCH"; // Query문에 삽입
		int idx = 1;

		// The module name is embedded as a SQL comment so the statement can be told apart in
		// database session views; the same string is reused in the error message.
		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */						");
		appendEventColumns(strSql);
		appendEventWhere(strSql, info);
		strSql.append("\n").append(" 			ORDER BY Seq DESC									");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			// groupCd fills the ufo_getCdNm placeholder from the column list, so it must precede
			// the WHERE values bound next.
			pstmt.setString(idx++, info.getString("groupCd"));
			idx = bindEventWhere(pstmt, idx, info);
			rs = pstmt.executeQuery();
			// Rows are mapped onto NewsEventEntity by class name; the select aliases such as
			// RegDate, State and NewFl are the names the mapping has to find.
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventEntity");

		} catch (SQLException sqlEx) {
			// SQL errors are wrapped with the class name, code SQL-0100 and the module tag; any
			// other exception, including one from the mapping helper, becomes ETC-0100 with an
			// empty message.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 목록 Paging
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchEventListPaging(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_SEARCH_PAGE"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */						");
		appendEventColumns(strSql);
		appendEventWhere(strSql, info);
		strSql.append("\n").append(" 			ORDER BY Seq DESC									");

		try {
			// Page defaults are 10 rows on page 1; a key is read only when isExist finds it, so a
			// present but non-numeric value is passed to getInt as is.
			int pageNo = 1;
			int pageSize = 10;
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			idx = 1;
			// The page wrapper from DAOHelper adds placeholders around the inner query: the bind
			// order below puts pageSize first, then groupCd and the WHERE values, then pageSize
			// times pageNo, then pageNo, and the wrapper's placeholders must match exactly that
			// order.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setInt(idx++, pageSize);
			pstmt.setString(idx++, info.getString("groupCd"));
			idx = bindEventWhere(pstmt, idx, info);
			// With pageSize 10 and curPage 3 the binds after the WHERE values are 30 and then 3.
			pstmt.setInt(idx++, pageSize * pageNo);
			pstmt.setInt(idx++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 Count
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getEventListCnt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_SEARCH_COUNT"; // Query문에 삽입
		int idx = 1;

		// Only COUNT(*) is selected, without appendEventColumns, so there is no groupCd
		// placeholder and binding starts directly with siteCd; the total uses the same conditions
		// as the list methods.
		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */ 		");
		strSql.append("\n").append(" 				COUNT(*) CNT 							");
		appendEventWhere(strSql, info);

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			idx = bindEventWhere(pstmt, idx, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/*
	 * 이벤트 정보 선택
	 *
	 * @param info
	 * @return NewsEventEntity
	 * @throws UFOException
	 */
	public NewsEventEntity selectEventInfo(UFORequest info) throws UFOException {
		// Passing an empty gubn selects the row whose Seq equals the requested seq exactly.
		return selectEventInfo(info, "");
	}

	/*
	 * 이벤트 정보 선택 (gubn: "" 현재, "P" 이전, "N" 다음)
	 *
	 * @param info
	 * @return NewsEventEntity
	 * @throws UFOException
	 */
	public NewsEventEntity selectEventInfo(UFORequest info, String gubn) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		NewsEventEntity result = null;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_SELECT"; // Query문에 삽입
		int idx = 1;

		// The inner query orders rows when moving to a neighbour and the outer ROWNUM = 1 keeps
		// only the first, because ROWNUM applied in the same level as ORDER BY would be assigned
		// before sorting.
		strSql.append("\n").append(" 		SELECT /* " + strModule + " */ TBL.* FROM (			");
		strSql.append("\n").append(" 			 SELECT 									");
		appendEventColumns(strSql);
		strSql.append("\n").append(" 			  FROM UEVT01MT								");
		strSql.append("\n").append("			 WHERE SiteCd = ?	 							");
		strSql.append("\n").append("			   AND Cd = ? 									");
		if(!info.isSpace("title"))    strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'			");
		if(!info.isSpace("contents")) strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'		");
		if(!info.isSpace("dispFl"))   strSql.append("\n").append("			   AND DispFl = ? 							");
		// gubn must not be null because equals is called on it. With Seq values 3, 5 and 8 and seq
		// 5, "P" returns the row with Seq 3, "N" returns 8, and any other value returns 5; the
		// optional title, contents and dispFl filters narrow which neighbours qualify.
		if (gubn.equals("P")) {
			strSql.append("\n").append("			   AND Seq < ? 								");
			strSql.append("\n").append("			 ORDER BY Seq DESC							");
		} else if (gubn.equals("N")) {
			strSql.append("\n").append("			   AND Seq > ? 								");
			strSql.append("\n").append("			 ORDER BY Seq ASC							");
		} else {
			strSql.append("\n").append("			   AND Seq = ? 								");
		}
		strSql.append("\n").append("			) TBL				 						");
		strSql.append("\n").append("			WHERE ROWNUM = 1 							");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			// groupCd, siteCd and cd are always bound first; the optional filters follow in the
			// same order they were appended, and seq is always the last placeholder whichever gubn
			// branch was taken.
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			if(!info.isSpace("title"))    pstmt.setString(idx++, info.getString("title"));
			if(!info.isSpace("contents")) pstmt.setString(idx++, info.getString("contents"));
			if(!info.isSpace("dispFl"))   pstmt.setString(idx++, info.getString("dispFl"));
			pstmt.setLong(idx++, info.getLong("seq"));
			rs = pstmt.executeQuery();
			result = (NewsEventEntity) DAOHelper.makeEntity(rs, "com.evbedex.news_event.entity.NewsEventEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 Max Seq값 리턴
	 * @param info
	 * @return String
	 * @throws UFOException
	 */
	public String getMaxSeq(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_MAX_SEQ"; // Query문에 삽입
		int idx = 1;

		// Returns one past the highest Seq for the site and code, so existing Seq values 1, 2 and
		// 5 give 6, and no rows gives 1 because NVL turns the null MAX into 0.
		strSql.append("\n").append("	SELECT /* " + strModule + " */ NVL(MAX(Seq),0)+1 AS Seq FROM UEVT01MT WHERE SiteCd = ? AND Cd = ? 		");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			rs = pstmt.executeQuery();
			// The next number comes back as a string, so callers must convert it before it is
			// bound as a long through the seq key.
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertEventInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_INSERT"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 		 INSERT /* " + strModule + " */ INTO UEVT01MT (		");
		strSql.append("\n").append(" 				SiteCd, Cd, Seq								");
		strSql.append("\n").append(" 				, TarSiteCd, LangCd, BrandCd, TpCd, OnoffCd		");
		strSql.append("\n").append(" 				, Title, Contents							");
		strSql.append("\n").append(" 				, LinkURL1, LinkURL2, EntryURL, WinnerURL		");
		strSql.append("\n").append(" 				, EventImg, BannerImg, MobileBannerImg, MobileImg, MobileFl	");
		strSql.append("\n").append(" 				, StDate, EndDate, DispStDate, DispEndDate		");
		strSql.append("\n").append(" 				, WinnerFl, WinnerDate, DispFl, Notes1, Notes2, ReadCnt	");
		strSql.append("\n").append("				, FstRegDate, RegId, FnlModDate, ModId			");
		strSql.append("\n").append(" 		) VALUES (											");
		strSql.append("\n").append(" 				?, ?, ?										");
		strSql.append("\n").append(" 				, ?, ?, ?, ?, ?								");
		// Contents is not bound here; it is created as an empty CLOB and filled afterwards through
		// the locked select below, so the insert holds 30 placeholders and 30 values.
		strSql.append("\n").append(" 				, ?, EMPTY_CLOB()							");
		strSql.append("\n").append(" 				, ?, ?, ?, ?								");
		strSql.append("\n").append(" 				, ?, ?, ?, ?, ?								");
		strSql.append("\n").append(" 				, ?, ?, ?, ?								");
		strSql.append("\n").append(" 				, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append("		)													");

		// Contents(CLOB)는 EMPTY_CLOB()로 입력 후 FOR UPDATE로 조회해 따로 기록
		StringBuffer strSql2 = new StringBuffer();
		// The select locks the freshly inserted row by its full key; it must run after the insert
		// on the same connection, with the same siteCd, cd and seq, or it finds no row to write
		// into.
		strSql2.append("\n").append(" 	SELECT /* EVENT_CONTENT_INSERT */ Contents FROM UEVT01MT	");
		strSql2.append("\n").append(" 	 WHERE SiteCd	= ?										");
		strSql2.append("\n").append(" 	   AND Cd	= ?											");
		strSql2.append("\n").append(" 	   AND Seq	= ?											");
		strSql2.append("\n").append(" 	   FOR UPDATE												");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("tarSiteCd"));
			pstmt.setString(idx++, info.getString("langCd"));
			pstmt.setString(idx++, info.getString("brandCd"));
			pstmt.setString(idx++, info.getString("tpCd"));
			pstmt.setString(idx++, info.getString("onoffCd"));
			pstmt.setString(idx++, info.getString("title"));
			pstmt.setString(idx++, info.getString("linkURL1"));
			pstmt.setString(idx++, info.getString("linkURL2"));
			pstmt.setString(idx++, info.getString("entryURL"));
			pstmt.setString(idx++, info.getString("winnerURL"));
			pstmt.setString(idx++, info.getString("eventImg"));
			pstmt.setString(idx++, info.getString("bannerImg"));
			pstmt.setString(idx++, info.getString("mobileBannerImg"));
			pstmt.setString(idx++, info.getString("mobileImg"));
			pstmt.setString(idx++, info.getString("mobileFl"));
			pstmt.setString(idx++, info.getString("stDate"));
			pstmt.setString(idx++, info.getString("endDate"));
			pstmt.setString(idx++, info.getString("dispStDate"));
			pstmt.setString(idx++, info.getString("dispEndDate"));
			pstmt.setString(idx++, info.getString("winnerFl"));
			pstmt.setString(idx++, info.getString("winnerDate"));
			pstmt.setString(idx++, info.getString("dispFl"));
			pstmt.setString(idx++, info.getString("notes1"));
			pstmt.setString(idx++, info.getString("notes2"));
			// A new event always starts with a read count of zero.
			pstmt.setLong(idx++, 0);
			// The current login ID fills both RegId and ModId, paired with the two SYSDATE values
			// for first registration and last modification.
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			// Holds the insert's row count; the CLOB write that follows does not change it.
			result = pstmt.executeUpdate();

			// 이벤트 내용 Insert (clob) /////////////////////////////////////////////////
			pstmt2 = con.prepareStatement(strSql2.toString());
			// The key is bound again in the order SiteCd, Cd, Seq of the FOR UPDATE query.
			idx = 1;
			pstmt2.setString(idx++, info.getString("siteCd"));
			pstmt2.setString(idx++, info.getString("cd"));
			pstmt2.setLong(idx++, info.getLong("seq"));
			rs = pstmt2.executeQuery();
			// CLOB 데이터로 변환
			String[] arrVal = {info.getString("contents")};
			// The helper receives the locked result set and the contents value in a one-element
			// array, one element per CLOB column selected.
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 수정 (넘어온 항목만 수정)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateEventInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_UPDATE"; // Query문에 삽입
		int idx = 1;

		// Each entry is both the column name written into SET and the request key looked up with
		// isExist and getString, so the key must be spelled exactly as the column here; Contents
		// is absent because it is written separately as a CLOB.
		String[] cols = { "TarSiteCd", "LangCd", "BrandCd", "TpCd", "OnoffCd", "Title"
				, "LinkURL1", "LinkURL2", "EntryURL", "WinnerURL"
				, "EventImg", "BannerImg", "MobileBannerImg", "MobileImg", "MobileFl"
				, "StDate", "EndDate", "DispStDate", "DispEndDate"
				, "WinnerFl", "WinnerDate", "DispFl", "Notes1", "Notes2" };

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UEVT01MT SET		");
		for(int i = 0; i < cols.length; i++) {
			// Each present column adds "Column = ?," with a trailing comma, which the
			// always-present FnlModDate line closes, so the SET list stays valid even when no
			// listed column is sent.
			if(info.isExist(cols[i])) strSql.append("\n").append(" 				" + cols[i] + " = ?, 						");
		}
		// With only Title and DispFl sent, the clause becomes Title = ?, DispFl = ?, FnlModDate =
		// SYSDATE, ModId = ?, and the binds are title, dispFl, login ID, siteCd, cd, seq.
		strSql.append("\n").append(" 				FnlModDate = SYSDATE						");
		strSql.append("\n").append(" 				, ModId = ?									");
		strSql.append("\n").append("			 WHERE SiteCd = ?								");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");

		StringBuffer strSql2 = new StringBuffer();
		String strModule2 = "EVENT_CONTENT_UPDATE";
		strSql2.append("\n").append(" 	SELECT /* " + strModule2 + " */ Contents FROM UEVT01MT	");
		strSql2.append("\n").append(" 	 WHERE SiteCd	= ?										");
		strSql2.append("\n").append(" 	   AND Cd	= ?											");
		strSql2.append("\n").append(" 	   AND Seq	= ?											");
		strSql2.append("\n").append(" 	   FOR UPDATE												");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			// Binding walks cols in the same order and with the same isExist test as the SQL
			// builder, so placeholders and values stay aligned; changing one loop without the
			// other would shift every later bind.
			for(int i = 0; i < cols.length; i++) {
				if(info.isExist(cols[i])) pstmt.setString(idx++, info.getString(cols[i]));
			}
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			result = pstmt.executeUpdate();

			// 이벤트 내용 Update (clob) /////////////////////////////////////////////////
			if (result > 0 && info.isExist("contents")) {
				// Contents is rewritten only when a row was updated and a contents key exists, so
				// a wrong key or a request without contents leaves the CLOB unchanged.
				pstmt2 = con.prepareStatement(strSql2.toString());
				idx = 1;
				pstmt2.setString(idx++, info.getString("siteCd"));
				pstmt2.setString(idx++, info.getString("cd"));
				pstmt2.setLong(idx++, info.getLong("seq"));
				rs = pstmt2.executeQuery();
				// CLOB 데이터로 변환
				String[] arrVal = { info.getString("contents") };
				DAOHelper.putClobData(rs, arrVal);
			}

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteEventInfo(UFORequest info) throws UFOException {
		// Removes only the master row; the product rows in UEVT03DT are removed by
		// deletePrdtEventPrdtInfo, which shares the same key handling.
		return executeKeyUpdate(info, "EVENT_DELETE", "DELETE /* EVENT_DELETE */ FROM UEVT01MT");
	}

	/**
	 * 제품 이벤트의 제품정보 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deletePrdtEventPrdtInfo(UFORequest info) throws UFOException {
		// Deletes every product linked to the event key at once, since UEVT03DT is matched only on
		// SiteCd, Cd and Seq and not on PrdtCd.
		return executeKeyUpdate(info, "EVENT_PRDT_DELETE", "DELETE /* EVENT_PRDT_DELETE */ FROM UEVT03DT");
	}

	/**
	 * 이벤트 키(SiteCd, Cd, Seq)로 삭제
	 */
	private int executeKeyUpdate(UFORequest info, String strModule, String sql) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		int idx = 1;

		// The sql argument must be a statement prefix without a WHERE clause, because the three
		// key conditions are appended after it and bound in the order siteCd, cd, seq.
		strSql.append("\n").append(" 		 " + sql + "									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 제품 이벤트의 제품정보 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertProductPrdtInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_PRDT_INSERT"; // Query문에 삽입
		int idx = 1;

		// Links one product code to an event key; calling it twice with the same prdtCd inserts a
		// second row unless the table forbids it.
		strSql.append("\n").append(" 		 INSERT /* " + strModule + " */ INTO UEVT03DT (		");
		strSql.append("\n").append(" 				SiteCd, Cd, Seq, PrdtCd, FstRegDate, RegId		");
		strSql.append("\n").append(" 		) VALUES (											");
		strSql.append("\n").append(" 				?, ?, ?, ?, SYSDATE, ?						");
		strSql.append("\n").append("		)													");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("prdtCd"));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 제품 이벤트의 제품 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchProductPrdtInfoList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_PRDT_SEARCH"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */					");
		strSql.append("\n").append(" 				SiteCd, Cd, Seq, PrdtCd						");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UEVT03DT									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");
		strSql.append("\n").append("			 ORDER BY PrdtCd								");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			rs = pstmt.executeQuery();
			// The one-argument makeVector is used here rather than an entity class name, so rows
			// are not mapped onto a news or event entity.
			result = DAOHelper.makeVector(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 댓글 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
	public Vector searchEventComtList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_COMT_SEARCH"; // Query문에 삽입
		int idx = 1;
		
		strSql.append("\n").append("             SELECT /* " + strModule + " */           		");
		strSql.append("\n").append("                    SiteCd                              		");
		strSql.append("\n").append("                    , Cd                                		");
		strSql.append("\n").append("                    , Seq                               		");
		strSql.append("\n").append("                    , SubSeq                            		");
		strSql.append("\n").append("                    , CstmId                            		");
		strSql.append("\n").append("                    , CstmNm                            		");
		strSql.append("\n").append("                    , Contents                          		");
		strSql.append("\n").append("                    , Score                             		");
		strSql.append("\n").append("                    , Notes1                            		");
		strSql.append("\n").append("                    , IP                                		");
		strSql.append("\n").append("                    , RegId                             		");
		strSql.append("\n").append("                    , TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append("              FROM UEVT01DT                         			");
		// WHERE 1 = 1 lets every condition start with AND; here SiteCd is always present, so it
		// does not change the result.
		strSql.append("\n").append("                WHERE 1 = 1                         			");
		strSql.append("\n").append("               AND SiteCd = ?                       			");
		// Cd, Seq and SubSeq filters are optional; leaving all of them blank lists the comments of
		// every event for the site, newest event and newest comment first.
		if(!info.isSpace("cd")){     strSql.append("\n").append("               AND Cd = ?                        ");}
		if(!info.isSpace("seq")){    strSql.append("\n").append("               AND Seq = ?                       ");}
		if(!info.isSpace("subSeq")){ strSql.append("\n").append("               AND SubSeq = ?                    ");}
		strSql.append("\n").append("                ORDER BY Seq Desc, SubSeq Desc          		");
			
		try {
			// Unlike the event list, the comment page and size are read when isSpace finds them
			// non-blank, so a blank value falls back to page 1 of 10.
			int comtPage = 1, comtSize = 10;
			
			if(!info.isSpace("comtPage")) {
				comtPage = info.getInt("comtPage");
			}
			
			if(!info.isSpace("comtSize")) {
				comtSize = info.getInt("comtSize");
			}
			
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			idx = 1;
			// The same page wrapper order applies: page size first, then the WHERE values, then
			// size times page, then page; page 2 of size 10 binds 10 first and 20 and 2 last.
			pstmt.setInt(idx++, comtSize);
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("cd")){     pstmt.setString(idx++, info.getString("cd")); }
			if(!info.isSpace("seq")){    pstmt.setLong(idx++, info.getLong("seq")); }
			// SubSeq is bound as an int while Seq is bound as a long, matching how insertEventComt
			// numbers them.
			if(!info.isSpace("subSeq")){ pstmt.setInt(idx++, info.getInt("subSeq")); }
			pstmt.setInt(idx++, comtSize * comtPage);
			pstmt.setInt(idx++, comtPage);
			
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventComtEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 댓글 카운트
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int searchEventComtCnt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_COMT_CNT"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append("             SELECT /* " + strModule + " */   		");
		strSql.append("\n").append("                COUNT(*) CNT                    		");
		strSql.append("\n").append("              FROM UEVT01DT               			");
		// The count always requires Cd and Seq and never filters by SubSeq, so it only matches
		// searchEventComtList when the list is called with the same cd and seq and no subSeq.
		strSql.append("\n").append("             WHERE SiteCd = ?             			");
		strSql.append("\n").append("               AND Cd = ?                 			");
		strSql.append("\n").append("               AND Seq   = ?                 		");

		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			idx = 1;
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 댓글 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int insertEventComt(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_COMT_INSERT"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append("         INSERT /* " + strModule + " */ INTO UEVT01DT ( 		");
		strSql.append("\n").append("                    SiteCd                              		");
		strSql.append("\n").append("                    , Cd                                		");
		strSql.append("\n").append("                    , Seq                               		");
		strSql.append("\n").append("                    , SubSeq                            		");
		strSql.append("\n").append("                    , CstmId                            		");
		strSql.append("\n").append("                    , CstmNm                            		");
		strSql.append("\n").append("                    , Contents                          		");
		strSql.append("\n").append("                    , Score                             		");
		strSql.append("\n").append("                    , Notes1                            		");
		strSql.append("\n").append("                    , IP                                		");
		strSql.append("\n").append("                        , FstRegDate, RegId             		");
		strSql.append("\n").append("        ) VALUES (                                      		");
		// SubSeq is computed inside the insert as one past the highest SubSeq for the same event,
		// so an event whose comments are numbered 1 to 4 gets 5 and an event without comments gets
		// 1.
		strSql.append("\n").append("            ?, ?, ?, ( SELECT /* EVENT_COMT_MAX_SEQ */ NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UEVT01DT WHERE SiteCd = ? AND Cd = ? AND Seq = ? ) ");
		strSql.append("\n").append("                , ?, ?, ?, ?, ?, ?               			");
		strSql.append("\n").append("             , SYSDATE, ?                        		");
		strSql.append("\n").append("            )                                   			");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			// The event key is bound twice: once for the inserted SiteCd, Cd and Seq, and again
			// for the subquery that numbers the comment, giving 13 binds for 13 placeholders.
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			pstmt.setString(idx++, info.getString("cstmNm"));
			pstmt.setString(idx++, info.getString("contents"));
			pstmt.setLong(idx++, info.getLong("score"));
			pstmt.setString(idx++, info.getString("notes1"));  
			// The IP column takes the client address reported by the request wrapper, and RegId
			// takes the login ID, which may differ from the cstmId value sent in the request.
			pstmt.setString(idx++, info.getIPAddr());
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}    
		
	/**
	 * 댓글 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int deleteEventComt(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_COMT_DELETE"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append("         DELETE /* " + strModule + " */ FROM  UEVT01DT      	");
		strSql.append("\n").append("                WHERE 1 = 1                             		");
		strSql.append("\n").append("               AND SiteCd = ?                          		");
		strSql.append("\n").append("               AND Cd = ?                              		");
		// Seq and SubSeq narrow the delete only when not blank: with seq alone every comment of
		// that event is removed, and with neither every comment under the site and code is
		// removed.
		if(!info.isSpace("seq")){    strSql.append("\n").append("               AND Seq = ?                     	");}
		if(!info.isSpace("subSeq")){ strSql.append("\n").append("               AND SubSeq = ?                  	");}
		

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			if(!info.isSpace("seq")){     pstmt.setLong(idx++, info.getLong("seq")); }
			if(!info.isSpace("subSeq")){  pstmt.setInt(idx++, info.getInt("subSeq")); }
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	} 
	

	/**
	 * 이벤트 응모내역 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchEventApplyList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_APPLY_SEARCH"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */					");
		strSql.append("\n").append(" 				A.SiteCd										");
		strSql.append("\n").append(" 				, A.EvtSeq										");
		// The event title is looked up per row by matching EvtSeq to the master Seq under the same
		// site and code; a missing master row yields a null title rather than dropping the
		// application row.
		strSql.append("\n").append(" 				, (SELECT Title FROM UEVT01MT WHERE SiteCd = A.SiteCd AND Cd = A.Cd AND Seq = A.EvtSeq) AS Title	");
		strSql.append("\n").append(" 				, A.Seq											");
		strSql.append("\n").append(" 				, A.CstmId										");
		strSql.append("\n").append(" 				, A.CstmNm										");
		strSql.append("\n").append(" 				, NVL(A.PrizeFl,'N') PrizeFl					");
		strSql.append("\n").append(" 				, NVL(A.DelYn,'N') DelYn						");
		strSql.append("\n").append(" 				, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UEVT04DT A								");
		strSql.append("\n").append("			 WHERE A.SiteCd = ?		 						");
		if(!info.isSpace("cd"))      strSql.append("\n").append("			   AND A.Cd = ? 								");
		if(!info.isSpace("evtSeq"))  strSql.append("\n").append("			   AND A.EvtSeq = ? 							");
		if(!info.isSpace("cstmId"))  strSql.append("\n").append("			   AND A.CstmId = ? 							");
		// The filter compares the NVL form, so a prizeFl of N also matches rows whose PrizeFl is
		// null.
		if(!info.isSpace("prizeFl")) strSql.append("\n").append("			   AND NVL(A.PrizeFl,'N') = ? 					");
		// Rows whose DelYn is Y are always hidden; a null DelYn counts as not deleted.
		strSql.append("\n").append("			   AND NVL(A.DelYn,'N') = 'N'					");
		strSql.append("\n").append("			 ORDER BY A.EvtSeq DESC, A.Seq DESC				");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("cd"))      pstmt.setString(idx++, info.getString("cd"));
			// Unlike the other tables, the application table links to an event through EvtSeq, so
			// the event number is read from the evtSeq key here.
			if(!info.isSpace("evtSeq"))  pstmt.setLong(idx++, info.getLong("evtSeq"));
			if(!info.isSpace("cstmId"))  pstmt.setString(idx++, info.getString("cstmId"));
			if(!info.isSpace("prizeFl")) pstmt.setString(idx++, info.getString("prizeFl"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.UFOEventApplyEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 당첨 일괄등록 (엑셀의 응모자 ID 목록 : cstmId)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateEvtApplicantPrize(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_APPLY_PRIZE_UPDATE"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UEVT04DT SET		");
		strSql.append("\n").append(" 				PrizeFl = 'Y'								");
		strSql.append("\n").append(" 				, FnlModDate = SYSDATE						");
		strSql.append("\n").append(" 				, ModId = ?									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		// Matches on SiteCd and EvtSeq; Cd narrows the match only when sent, so without it the
		// same customer is marked in every code sharing that event number.
		strSql.append("\n").append("			   AND EvtSeq = ? 								");
		if(!info.isSpace("cd"))      strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND CstmId = ? 								");
		strSql.append("\n").append("			   AND NVL(DelYn,'N') = 'N'						");

		try {
			// Customer IDs arrive as an array under the cstmId key; a null array skips the loop
			// and the method returns 0 without touching any row.
			String[] cstmIds = info.getArray("cstmId");
			pstmt = con.prepareStatement(strSql.toString());
			// One prepared statement is reused for every ID, and all parameters are set again each
			// pass because the optional Cd placeholder shifts the index of CstmId.
			for(int i = 0; cstmIds != null && i < cstmIds.length; i++) {
				idx = 1;
				pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
				pstmt.setString(idx++, info.getString("siteCd"));
				pstmt.setLong(idx++, info.getLong("evtSeq"));
				if(!info.isSpace("cd"))      pstmt.setString(idx++, info.getString("cd"));
				// IDs are trimmed, so values with stray spaces still match stored IDs.
				pstmt.setString(idx++, cstmIds[i].trim());
				// The total adds each update's row count, so three IDs of which one matches no
				// non-deleted row return 2.
				result += pstmt.executeUpdate();
			}

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 목록 조회 (회원정보 : 사이트별 회원 테이블)
	 */
	private void appendEntrySelect(StringBuffer strSql, String strModule, String tableNm) {
		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */					");
		strSql.append("\n").append(" 				A.SiteCd										");
		strSql.append("\n").append(" 				, A.Cd											");
		strSql.append("\n").append(" 				, A.Seq											");
		strSql.append("\n").append(" 				, A.CstmId										");
		strSql.append("\n").append(" 				, B.CstmNm										");
		strSql.append("\n").append(" 				, B.Email1										");
		strSql.append("\n").append(" 				, B.Email2										");
		strSql.append("\n").append(" 				, B.MobileNo1									");
		strSql.append("\n").append(" 				, B.MobileNo2									");
		strSql.append("\n").append(" 				, B.MobileNo3									");
		strSql.append("\n").append(" 				, A.Contents									");
		// A null WinFl is reported as N, so callers always see Y or N style values for entrants
		// who were never marked.
		strSql.append("\n").append(" 				, NVL(A.WinFl,'N') WinFl						");
		strSql.append("\n").append(" 				, A.Notes1										");
		strSql.append("\n").append(" 				, A.Notes2										");
		strSql.append("\n").append(" 				, A.RegId										");
		strSql.append("\n").append(" 				, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		// The member table name is concatenated into the SQL text because table names cannot be
		// bound as parameters; the left outer join keeps entrants that have no member row, with
		// the B columns then null.
		strSql.append("\n").append(" 			  FROM UEVT02DT A LEFT OUTER JOIN " + tableNm + " B	");
		strSql.append("\n").append(" 			    ON A.CstmId = B.CstmId						");
	}

	/**
	 * 이벤트 응모자 목록 조건
	 */
	private void appendEntryWhere(StringBuffer strSql, UFORequest info) {
		// SiteCd, Cd and Seq are always required here, so these conditions must be bound before
		// the optional cstmId and winFl, exactly as bindEntryWhere does.
		strSql.append("\n").append("			 WHERE A.SiteCd = ?		 						");
		strSql.append("\n").append("			   AND A.Cd = ? 								");
		strSql.append("\n").append("			   AND A.Seq = ? 								");
		if(!info.isSpace("cstmId")) strSql.append("\n").append("			   AND A.CstmId = ? 							");
		// The WinFl comparison uses the NVL form, so a winFl of N also finds entrants whose flag
		// was never set.
		if(!info.isSpace("winFl"))  strSql.append("\n").append("			   AND NVL(A.WinFl,'N') = ? 					");
	}

	/**
	 * 이벤트 응모자 목록 조건 값
	 */
	private int bindEntryWhere(PreparedStatement pstmt, int idx, UFORequest info) throws SQLException {
		// Each required key is bound first and the optional ones follow in appendEntryWhere order;
		// the returned index is where the paging caller binds its trailing values.
		pstmt.setString(idx++, info.getString("siteCd"));
		pstmt.setString(idx++, info.getString("cd"));
		pstmt.setLong(idx++, info.getLong("seq"));
		if(!info.isSpace("cstmId")) pstmt.setString(idx++, info.getString("cstmId"));
		if(!info.isSpace("winFl"))  pstmt.setString(idx++, info.getString("winFl"));
		return idx;
	}

	/**
	 * 이벤트 응모자 목록
	 * @param info
	 * @param tableNm 회원기본정보 테이블명
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchEventEntryList(UFORequest info, String tableNm) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_SEARCH"; // Query문에 삽입
		int idx = 1;

		appendEntrySelect(strSql, strModule, tableNm);
		appendEntryWhere(strSql, info);
		// Newest entrants come first, with CstmId breaking ties between entries registered at the
		// same moment.
		strSql.append("\n").append("			 ORDER BY A.FstRegDate DESC, A.CstmId			");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			idx = bindEntryWhere(pstmt, idx, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.EventEntryEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 목록 Paging
	 * @param info
	 * @param tableNm 회원기본정보 테이블명
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchEventEntryListPaging(UFORequest info, String tableNm) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_SEARCH_PAGE"; // Query문에 삽입
		int idx = 1;

		appendEntrySelect(strSql, strModule, tableNm);
		appendEntryWhere(strSql, info);
		strSql.append("\n").append("			 ORDER BY A.FstRegDate DESC, A.CstmId			");

		try {
			int pageNo = 1;
			int pageSize = 10;
			// Defaults are 10 rows on page 1, overridden only when isExist finds pageSize or
			// curPage.
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			idx = 1;
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setInt(idx++, pageSize);
			// pageSize is bound before the entry conditions and the product and page number after
			// them, so the wrapper's placeholders come first and last around the inner query.
			idx = bindEntryWhere(pstmt, idx, info);
			pstmt.setInt(idx++, pageSize * pageNo);
			pstmt.setInt(idx++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.EventEntryEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 Count
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getEventEntryListCnt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_SEARCH_COUNT"; // Query문에 삽입
		int idx = 1;

		// The count reads UEVT02DT alone without the member join, so it equals the list length as
		// long as the member table has at most one row per CstmId.
		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */ COUNT(*) CNT	");
		strSql.append("\n").append(" 			  FROM UEVT02DT A								");
		appendEntryWhere(strSql, info);

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			idx = bindEntryWhere(pstmt, idx, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 정보
	 * @param info
	 * @param tableNm 회원기본정보 테이블명
	 * @return EventEntryEntity
	 * @throws UFOException
	 */
	public EventEntryEntity selectEventEntryInfo(UFORequest info, String tableNm) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		EventEntryEntity result = null;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_SELECT"; // Query문에 삽입
		int idx = 1;

		appendEntrySelect(strSql, strModule, tableNm);
		strSql.append("\n").append("			 WHERE A.SiteCd = ?		 						");
		strSql.append("\n").append("			   AND A.Cd = ? 								");
		strSql.append("\n").append("			   AND A.Seq = ? 								");
		// All four key parts are required, so at most one entrant row is expected per site, code,
		// event and customer.
		strSql.append("\n").append("			   AND A.CstmId = ? 							");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			rs = pstmt.executeQuery();
			result = (EventEntryEntity) DAOHelper.makeEntity(rs, "com.evbedex.news_event.entity.EventEntryEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모 여부 (이미 응모한 회원이면 true)
	 * @param info
	 * @return boolean
	 * @throws UFOException
	 */
	public boolean checkEntryYn(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean result = false;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_CHECK"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */ COUNT(*) CNT	");
		strSql.append("\n").append(" 			  FROM UEVT02DT									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");
		strSql.append("\n").append("			   AND CstmId = ? 								");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			rs = pstmt.executeQuery();
			// Any count above zero means the customer already has an entry for this event; zero
			// returns false.
			result = DAOHelper.getScalarInt(rs) > 0;

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 추가
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertEventEntryInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_INSERT"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 		 INSERT /* " + strModule + " */ INTO UEVT02DT (		");
		strSql.append("\n").append(" 				SiteCd, Cd, Seq, CstmId						");
		strSql.append("\n").append(" 				, Contents, WinFl, Notes1, Notes2			");
		strSql.append("\n").append(" 				, FstRegDate, RegId, FnlModDate, ModId		");
		strSql.append("\n").append(" 		) VALUES (											");
		// NVL stores N when winFl is null; because Oracle treats an empty string as null, an empty
		// winFl also becomes N.
		strSql.append("\n").append(" 				?, ?, ?, ?, ?, NVL(?,'N'), ?, ?				");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append("		)													");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			pstmt.setString(idx++, info.getString("contents"));
			pstmt.setString(idx++, info.getString("winFl"));
			pstmt.setString(idx++, info.getString("notes1"));
			pstmt.setString(idx++, info.getString("notes2"));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 정보 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateEventEntryInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_UPDATE"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UEVT02DT SET		");
		// Each optional column is written only when its key exists and ends with a comma that the
		// always-present FnlModDate line closes, so sending none of them still updates the
		// modification date and ModId.
		if(info.isExist("contents")) strSql.append("\n").append(" 				Contents = ?,								");
		if(info.isExist("winFl"))    strSql.append("\n").append(" 				WinFl = ?,									");
		if(info.isExist("notes1"))   strSql.append("\n").append(" 				Notes1 = ?,									");
		if(info.isExist("notes2"))   strSql.append("\n").append(" 				Notes2 = ?,									");
		strSql.append("\n").append(" 				FnlModDate = SYSDATE						");
		strSql.append("\n").append(" 				, ModId = ?									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");
		strSql.append("\n").append("			   AND CstmId = ? 								");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			// The binds repeat the same four isExist checks in the same order as the SET builder
			// above, then the login ID and the four key values.
			if(info.isExist("contents")) pstmt.setString(idx++, info.getString("contents"));
			if(info.isExist("winFl"))    pstmt.setString(idx++, info.getString("winFl"));
			if(info.isExist("notes1"))   pstmt.setString(idx++, info.getString("notes1"));
			if(info.isExist("notes2"))   pstmt.setString(idx++, info.getString("notes2"));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 이벤트 응모자 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteEventEntryInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_ENTRY_DELETE"; // Query문에 삽입
		int idx = 1;

		// Removes one entrant row by its full key; the customer's applications in UEVT04DT and
		// comments in UEVT01DT are not touched.
		strSql.append("\n").append(" 		 DELETE /* " + strModule + " */ FROM UEVT02DT		");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");
		strSql.append("\n").append("			   AND CstmId = ? 								");

		try {
			idx = 1;
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("cd"));
			pstmt.setLong(idx++, info.getLong("seq"));
			pstmt.setString(idx++, info.getString("cstmId"));
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 이벤트 당첨자 선정 (선택한 응모자 cstmId 를 winFl 로, 기본 'Y')
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateWinnerChoice(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		String strModule = "EVENT_WINNER_UPDATE"; // Query문에 삽입
		int idx = 1;

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UEVT02DT SET		");
		// NVL makes Y the default, so a missing or empty winFl marks the listed customers as
		// winners, while an explicit value such as N clears them.
		strSql.append("\n").append(" 				WinFl = NVL(?,'Y')							");
		strSql.append("\n").append(" 				, FnlModDate = SYSDATE						");
		strSql.append("\n").append(" 				, ModId = ?									");
		strSql.append("\n").append("			 WHERE SiteCd = ?		 						");
		strSql.append("\n").append("			   AND Cd = ? 									");
		strSql.append("\n").append("			   AND Seq = ? 									");
		strSql.append("\n").append("			   AND CstmId = ? 								");

		try {
			// The loop runs once per selected customer on one reused statement and adds up the
			// rows changed; a null array returns 0.
			String[] cstmIds = info.getArray("cstmId");
			pstmt = con.prepareStatement(strSql.toString());
			for(int i = 0; cstmIds != null && i < cstmIds.length; i++) {
				idx = 1;
				pstmt.setString(idx++, info.getString("winFl"));
				pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
				pstmt.setString(idx++, info.getString("siteCd"));
				pstmt.setString(idx++, info.getString("cd"));
				pstmt.setLong(idx++, info.getLong("seq"));
				// Unlike updateEvtApplicantPrize, these IDs are bound without trimming, so they
				// must match stored IDs exactly.
				pstmt.setString(idx++, cstmIds[i]);
				result += pstmt.executeUpdate();
			}

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
}
