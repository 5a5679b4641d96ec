/*
 * Reads and writes site usage inquiries in USUI01MT, admin alert mail settings in USUI02MT and
 * their recipients in USUI02DT. Each query method builds its SQL, binds values taken from a
 * UFORequest and closes its statement. The six public inquiry list and count methods all go
 * through searchList or getListCnt, which share appendSearchCond and setSearchCond, so a filter
 * must be added to both in the same order. Reads map rows through DAOHelper into entity classes
 * named by string, and writes return the executeUpdate row count. SQLException becomes
 * UFOException code SQL-0100 with the statement tag, and any other exception becomes ETC-0100;
 * nothing here commits or closes the connection.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.counsel.entity.SiteMailInfoEntity;
import com.evbedex.counsel.entity.SiteUseInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <pre>
 * 사이트 이용문의 Access Class
 * 이용문의(USUI01MT), 관리자 알림메일 설정(USUI02MT), 알림메일 수신자(USUI02DT)
 * </pre>
 */

public class UFOSiteUseInfoDAO extends UFOBaseDAO {

	/**
	 * 기본 Constructor
	 * @param con
	 */
	public UFOSiteUseInfoDAO(Connection con) {
		// The connection is kept by the base class as con, and every method here prepares its
		// statements on it, so transaction control stays with whoever created this DAO.
		super(con);
	}

	/**
	 * 이용문의 조회 컬럼
	 * @param strSql
	 */
	private void appendSelectColumns(StringBuffer strSql) {
		// Shared by searchList and selectSiteUseInfo so both read the same column set; date
		// columns come back as text through TO_CHAR rather than as date values.
		strSql.append("\n").append(" 					A.SiteCd																");
		strSql.append("\n").append(" 					, B.SiteNm																");
		strSql.append("\n").append(" 					, A.Cd																	");
		strSql.append("\n").append(" 					, A.Seq																	");
		strSql.append("\n").append(" 					, A.CstmFl																");
		strSql.append("\n").append(" 					, A.CstmId																");
		strSql.append("\n").append(" 					, A.RegNm																");
		strSql.append("\n").append(" 					, A.RegEmail															");
		strSql.append("\n").append("					, A.Title																");
		strSql.append("\n").append(" 					, A.Contents															");
		strSql.append("\n").append(" 					, A.AttachFile															");
		strSql.append("\n").append(" 					, A.EmailReFl															");
		strSql.append("\n").append(" 					, A.ReplyFl																");
		strSql.append("\n").append(" 					, A.ReplyId																");
		// ReplyDate and RecvDate are cut to YYYYMMDD, so the time of day that updateSiteUseInfo
		// stores with SYSDATE is not returned.
		strSql.append("\n").append(" 					, TO_CHAR(A.ReplyDate,'YYYYMMDD') ReplyDate								");
		strSql.append("\n").append(" 					, A.Reply																");
		strSql.append("\n").append(" 					, A.Ip																	");
		strSql.append("\n").append(" 					, A.RecvFl																");
		strSql.append("\n").append(" 					, TO_CHAR(A.RecvDate,'YYYYMMDD') RecvDate								");
		strSql.append("\n").append(" 					, A.ReasonCd															");
		strSql.append("\n").append(" 					, A.CauseCd																");
		strSql.append("\n").append(" 					, A.Notes																");
		// FstRegDate is read twice, as RegDate in YYYYMMDD and as RegTime in HH24MISS; a time of
		// 14:05:09 comes back as 140509.
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate								");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'HH24MISS') RegTime								");
		strSql.append("\n").append(" 					, A.RegId																");
		// UCOM01MT is joined only to supply SiteNm.
		strSql.append("\n").append(" 			  FROM USUI01MT A, UCOM01MT B												");
		// The (+) makes this an Oracle outer join, so an inquiry whose SiteCd has no UCOM01MT row
		// is still returned with a null SiteNm; because this WHERE is already open, every caller
		// appends its conditions starting with AND.
		strSql.append("\n").append("			WHERE A.SiteCd = B.SiteCd(+)												");
	}

	/**
	 * 이용문의 검색 조건 (isCenter : 사이트를 지정하지 않으면 패밀리 브랜드 사이트 전체)
	 * @param strSql
	 * @param info
	 * @param isCenter
	 */
	private void appendSearchCond(StringBuffer strSql, UFORequest info, boolean isCenter) {
		// Each condition here is added under the same test, and in the same order, as its bind in
		// setSearchCond; if the two drift apart, values land on the wrong placeholders.
		if(info.isSpace("siteCd") == false) {
			strSql.append("\n").append("			   AND A.SiteCd = ? 														");
		} else if(isCenter) {
			strSql.append("\n").append("			   AND A.SiteCd IN (														");
			strSql.append("\n").append("				SELECT /* BRAND_SITE_LIST_SEARCH */ SiteCd FROM UCOM01MT				");
			// Keeps sites with FamilyFl and UseFl both 'Y' whose type is BRD, plus the single site
			// code AAK.
			strSql.append("\n").append("				 WHERE FamilyFl = 'Y' AND UseFl = 'Y' AND (SiteTp = 'BRD' OR SiteCd = 'AAK')	");
			strSql.append("\n").append("			   )																		");
		}
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND A.Cd = ? 															");
		// Title, Contents and RegNm match as substrings because the bound value is wrapped in % on
		// both sides, so "abc" matches any text containing abc.
		if(info.isSpace("title") == false) strSql.append("\n").append("			   AND A.Title LIKE '%' || ? || '%'						");
		if(info.isSpace("contents") == false) strSql.append("\n").append("		   	   AND A.Contents LIKE '%' || ? || '%'					");
		if(info.isSpace("regNm") == false) strSql.append("\n").append("			   AND A.RegNm LIKE '%' || ? || '%'						");
		// CstmId, ReplyFl and RecvFl need an exact match.
		if(info.isSpace("cstmId") == false) strSql.append("\n").append("			   AND A.CstmId = ? 														");
		if(info.isSpace("replyFl") == false) strSql.append("\n").append("			   AND A.ReplyFl = ? 														");
		if(info.isSpace("recvFl") == false) strSql.append("\n").append("			   AND A.RecvFl = ? 														");
		// The date range applies only when both ends are given; either one alone is ignored here
		// and, by the same test, in setSearchCond.
		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			// YYYYMMDD inputs get 000000 and 235959 appended, so both end days are covered in
			// full; a start later than the end matches nothing under BETWEEN.
			strSql.append("\n").append("			   AND A.FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}
	}

	/**
	 * 이용문의 검색 조건 값
	 * @param pstmt
	 * @param index
	 * @param info
	 * @return int 다음 index
	 * @throws SQLException
	 */
	private int setSearchCond(PreparedStatement pstmt, int index, UFORequest info) throws SQLException {
		// Binds in exactly the order appendSearchCond writes placeholders, starting at the given
		// index, and returns the next free index so the paging binds can follow.
		if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
		if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
		if(info.isSpace("title") == false) pstmt.setString(index++, info.getString("title"));
		if(info.isSpace("contents") == false) pstmt.setString(index++, info.getString("contents"));
		if(info.isSpace("regNm") == false) pstmt.setString(index++, info.getString("regNm"));
		if(info.isSpace("cstmId") == false) pstmt.setString(index++, info.getString("cstmId"));
		if(info.isSpace("replyFl") == false) pstmt.setString(index++, info.getString("replyFl"));
		if(info.isSpace("recvFl") == false) pstmt.setString(index++, info.getString("recvFl"));
		// Two binds, start then end, for the two BETWEEN placeholders.
		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			pstmt.setString(index++, info.getString("regStDate"));
			pstmt.setString(index++, info.getString("regEndDate"));
		}
		// Starting at 2 with only siteCd and title set, indexes 2 and 3 are used and 4 is
		// returned.
		return index;
	}

	/**
	 * 이용문의 목록 조회
	 * @param info
	 * @param isCenter 고객센터(패밀리 브랜드 사이트) 목록 여부
	 * @param isPage 페이지 조회 여부
	 * @param tag SQL 이름
	 * @return Vector
	 * @exception UFOException
	 */
	private Vector searchList(UFORequest info, boolean isCenter, boolean isPage, String tag) throws UFOException {
		// Builds the query used by the four public list methods; tag is a constant passed by each
		// wrapper and appears only inside an SQL comment and in the error message.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// The tag inside the SQL comment shows in the statement text which public method issued
		// the query.
		strSql.append("\n").append(" 			 SELECT /* ").append(tag).append(" */										");
		appendSelectColumns(strSql);
		appendSearchCond(strSql, info, isCenter);
		// Newest first, and Seq DESC orders rows that share the same FstRegDate.
		strSql.append("\n").append(" 			ORDER BY A.FstRegDate DESC, A.Seq DESC										");

		try {
			// With no pageSize or curPage in the request, 10 rows and page 1 are used; these
			// values are bound only when isPage is true.
			int nPageSize = 10;
			int nPageNo   =  1;
			if(info.isExist("pageSize")) {
				nPageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				nPageNo = info.getInt("curPage");
			}

			// When paging, DAOHelper.createPageStatement wraps the SQL, and the bind order below
			// has to match the placeholders that wrapper adds before and after the search
			// conditions.
			pstmt = con.prepareStatement(isPage ? DAOHelper.createPageStatement(strSql.toString()) : strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// The first placeholder of the paged SQL gets the page size, ahead of any search
			// value.
			if(isPage) pstmt.setInt(index++, nPageSize);
			// Search values follow, and the returned index tells where the trailing paging binds
			// start.
			index = setSearchCond(pstmt, index, info);
			if(isPage) {
				/** Page Processing 필요 params */
				pstmt.setInt(index++, nPageSize * nPageNo);
				pstmt.setInt(index++, nPageNo);
			}

			rs = pstmt.executeQuery();
			// The entity class is named only by this string, so renaming SiteUseInfoEntity needs
			// this text changed as well.
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.SiteUseInfoEntity");

		} catch (SQLException sqlEx) {
			// The tag in the message identifies which of the list queries failed.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx);
		} catch (Exception etcEx) {
			// Any other exception, for instance from DAOHelper while building entities, is
			// reported with an empty message.
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Runs on every path, including after an exception, when rs may still be null because
			// prepare or execute failed.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 이용문의 건수
	 * @param info
	 * @param isCenter 고객센터(패밀리 브랜드 사이트) 목록 여부
	 * @param tag SQL 이름
	 * @return int
	 * @exception UFOException
	 */
	private int getListCnt(UFORequest info, boolean isCenter, String tag) throws UFOException {
		// Counts USUI01MT rows matching the same filters as searchList, but without the UCOM01MT
		// join, the ordering or paging.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* ").append(tag).append(" */										");
		strSql.append("\n").append(" 					COUNT(*) CNT															");
		strSql.append("\n").append(" 			  FROM USUI01MT A															");
		// WHERE 1 = 1 takes the place of the join condition the list query has, so every appended
		// filter can start with AND.
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		appendSearchCond(strSql, info, isCenter);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// The returned index is ignored because nothing is bound after the filters.
			setSearchCond(pstmt, 1, info);

			rs = pstmt.executeQuery();
			// DAOHelper reads the single CNT value of the one result row as an int.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 이용문의 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteUseInfo(UFORequest info) throws UFOException {
		// Returns every matching inquiry; with no siteCd there is no site restriction at all.
		return searchList(info, false, false, "SITEUSEINFO_SEARCH");
	}

	/**
	 * 이용문의 조회(paging)
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteUseInfoPaging(UFORequest info) throws UFOException {
		// Same filters as searchSiteUseInfo, limited to one page; pageSize and curPage fall back
		// to 10 and 1.
		return searchList(info, false, true, "SITEUSEINFO_SEARCH_PAGE");
	}

	/**
	 * 이용문의 count
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int getSiteUseInfoCnt(UFORequest info) throws UFOException {
		// Uses the same filters as the two lists above, so it gives the total that the paged list
		// is a slice of.
		return getListCnt(info, false, "SITEUSEINFO_SEARCH_COUNT");
	}

	/**
	 * 고객센터 이용문의 조회 (사이트를 지정하지 않으면 패밀리 브랜드 사이트 전체)
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteCenterInfo(UFORequest info) throws UFOException {
		// With no siteCd, limited to the family brand sites chosen by the subquery in
		// appendSearchCond; with siteCd, only that site.
		return searchList(info, true, false, "SITECENTERINFO_SEARCH");
	}

	/**
	 * 고객센터 이용문의 조회(paging)
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteCenterInfoPaging(UFORequest info) throws UFOException {
		// Paged form of searchSiteCenterInfo with the same site rule.
		return searchList(info, true, true, "SITECENTERINFO_SEARCH_PAGE");
	}

	/**
	 * 고객센터 이용문의 count
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int getSiteCenterInfoCnt(UFORequest info) throws UFOException {
		// Count under the same family brand site rule as the two center lists.
		return getListCnt(info, true, "SITECENTERINFO_SEARCH_COUNT");
	}

	/**
	 * 이용문의 상세 조회
	 * @param info
	 * @return SiteUseInfoEntity (없으면 null)
	 * @exception UFOException
	 */
	public SiteUseInfoEntity selectSiteUseInfo(UFORequest info) throws UFOException {
		// Looks up one inquiry by its full key SiteCd, Cd and Seq; seq is read with getLong and
		// bound as a number.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		SiteUseInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITEUSEINFO_SELECT */										");
		appendSelectColumns(strSql);
		// These follow the outer join condition that ends appendSelectColumns, so they start with
		// AND.
		strSql.append("\n").append("			   AND A.SiteCd = ? 														");
		strSql.append("\n").append("			   AND A.Cd = ? 															");
		strSql.append("\n").append("			   AND A.Seq = ? 															");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			rs = pstmt.executeQuery();
			// The cast relies on makeEntity building the class named in the string.
			result = (SiteUseInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.counsel.entity.SiteUseInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 이용문의 입력
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int insertSiteUseInfo(UFORequest info) throws UFOException {
		// Inserts one inquiry, numbering Seq per SiteCd and Cd inside the statement, with the
		// email reply, reply and receipt flags always starting at N whatever the request holds.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITEUSEINFO_INSERT */ INTO USUI01MT (								");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																");
		strSql.append("\n").append(" 					, Seq																");
		strSql.append("\n").append(" 					, CstmFl															");
		strSql.append("\n").append(" 					, CstmId															");
		strSql.append("\n").append(" 					, RegNm																");
		strSql.append("\n").append(" 					, RegEmail															");
		strSql.append("\n").append("					, Title																");
		strSql.append("\n").append(" 					, Contents															");
		strSql.append("\n").append(" 					, AttachFile														");
		strSql.append("\n").append(" 					, EmailReFl															");
		strSql.append("\n").append(" 					, ReplyFl															");
		strSql.append("\n").append(" 					, RecvFl															");
		strSql.append("\n").append(" 					, Ip																");
		strSql.append("\n").append(" 					, ReasonCd															");
		strSql.append("\n").append(" 					, CauseCd															");
		strSql.append("\n").append(" 					, Notes																");
		strSql.append("\n").append("					, FstRegDate, RegId													");
		strSql.append("\n").append("					, FnlModDate, ModId													");
		strSql.append("\n").append(" 		) VALUES (																		");
		// Seq is the current maximum for this SiteCd and Cd plus one, so existing 1, 2 and 5 give
		// 6; NVL makes the first inquiry for a pair get 1.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM USUI01MT WHERE SiteCd = ? AND Cd = ? )	");
		// Fourteen placeholders, CstmFl through Notes in column order.
		strSql.append("\n").append("				, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		// FstRegDate and FnlModDate both take the database time; RegId and ModId are the last two
		// binds.
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?													");
		strSql.append("\n").append("			)																			");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// siteCd and cd are bound twice, first for the inserted columns and then for the Seq
			// subquery, which gives 20 binds in all.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("cstmFl"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("regNm"));
			pstmt.setString(index++, info.getString("regEmail"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("attachFile"));
			// EmailReFl, ReplyFl and RecvFl are fixed to N here; only updateSiteUseInfo changes
			// them later.
			pstmt.setString(index++, "N");//emailReFl
			pstmt.setString(index++, "N");//replyFl
			pstmt.setString(index++, "N");//recvFl
			// The client address comes from UFORequest itself, not from a request parameter.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getString("reasonCd"));
			pstmt.setString(index++, info.getString("causeCd"));
			pstmt.setString(index++, info.getString("notes"));
			// The current login id from the request held by info fills both RegId and ModId.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The row count of the insert is returned to the caller.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 이용문의 변경 (답변, 수신확인 포함 : 넘어온 항목만 변경)
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int updateSiteUseInfo(UFORequest info) throws UFOException {
		// Changes only the columns whose keys isExist reports, always stamps FnlModDate and ModId,
		// and addresses the row by SiteCd, Cd and Seq.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* SITEUSEINFO_UPDATE */ USUI01MT SET								");
		// A no-op assignment that lets every optional column below start with a comma, whichever
		// of them are present.
		strSql.append("\n").append(" 					SiteCd			= SiteCd											");
		if(info.isExist("cstmFl")) strSql.append("\n").append(" 					, CstmFl		= ?													");
		if(info.isExist("cstmId")) strSql.append("\n").append(" 					, CstmId		= ?													");
		if(info.isExist("regNm")) strSql.append("\n").append(" 					, RegNm			= ?													");
		if(info.isExist("regEmail")) strSql.append("\n").append(" 					, RegEmail		= ?													");
		if(info.isExist("title")) strSql.append("\n").append("					, Title			= ?													");
		if(info.isExist("contents")) strSql.append("\n").append(" 					, Contents		= ?													");
		if(info.isExist("attachFile")) strSql.append("\n").append(" 					, AttachFile	= ?													");
		if(info.isExist("emailReFl")) strSql.append("\n").append(" 					, EmailReFl		= ?													");
		if(info.isExist("replyFl")) strSql.append("\n").append(" 					, ReplyFl		= ?													");
		// Giving replyId also sets ReplyDate to the current database time.
		if(info.isExist("replyId")) {
			strSql.append("\n").append(" 					, ReplyId		= ?													");
			strSql.append("\n").append(" 					, ReplyDate		= SYSDATE											");
		}
		if(info.isExist("reply")) strSql.append("\n").append(" 					, Reply			= ?													");
		// Likewise, any recvFl value also sets RecvDate to the current database time.
		if(info.isExist("recvFl")) {
			strSql.append("\n").append(" 					, RecvFl		= ?													");
			strSql.append("\n").append(" 					, RecvDate		= SYSDATE											");
		}
		if(info.isExist("reasonCd")) strSql.append("\n").append(" 					, ReasonCd		= ?													");
		if(info.isExist("causeCd")) strSql.append("\n").append(" 					, CauseCd		= ?													");
		if(info.isExist("notes")) strSql.append("\n").append(" 					, Notes			= ?													");
		// With no optional keys at all, only FnlModDate and ModId change.
		strSql.append("\n").append("							, FnlModDate	= SYSDATE							");
		strSql.append("\n").append("							, ModId			= ?													");
		strSql.append("\n").append("			WHERE SiteCd = ? 																");
		strSql.append("\n").append("			   AND Cd = ? 																		");
		strSql.append("\n").append("			   AND Seq = ? 																		");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// Binds follow the key order of the SET clause; ReplyDate and RecvDate use SYSDATE and
			// take no bind, so each present key uses exactly one index.
			if(info.isExist("cstmFl")) pstmt.setString(index++, info.getString("cstmFl"));
			if(info.isExist("cstmId")) pstmt.setString(index++, info.getString("cstmId"));
			if(info.isExist("regNm")) pstmt.setString(index++, info.getString("regNm"));
			if(info.isExist("regEmail")) pstmt.setString(index++, info.getString("regEmail"));
			if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
			if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
			if(info.isExist("attachFile")) pstmt.setString(index++, info.getString("attachFile"));
			if(info.isExist("emailReFl")) pstmt.setString(index++, info.getString("emailReFl"));
			if(info.isExist("replyFl")) pstmt.setString(index++, info.getString("replyFl"));
			if(info.isExist("replyId")) pstmt.setString(index++, info.getString("replyId"));
			if(info.isExist("reply")) pstmt.setString(index++, info.getString("reply"));
			if(info.isExist("recvFl")) pstmt.setString(index++, info.getString("recvFl"));
			if(info.isExist("reasonCd")) pstmt.setString(index++, info.getString("reasonCd"));
			if(info.isExist("causeCd")) pstmt.setString(index++, info.getString("causeCd"));
			if(info.isExist("notes")) pstmt.setString(index++, info.getString("notes"));
			// ModId comes after all optional values and before the three WHERE keys.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			// 0 means no row had that SiteCd, Cd and Seq.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 이용문의 삭제
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int deleteSiteUseInfo(UFORequest info) throws UFOException {
		// Removes one inquiry by SiteCd, Cd and Seq and returns the deleted row count, 0 when no
		// such row exists.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE FROM /* SITEUSEINFO_DELETE */ USUI01MT		");
		strSql.append("\n").append("			WHERE SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 																");
		strSql.append("\n").append("			   AND Seq = ? 																");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}



	/**
	 * 관리자 알림메일 설정 목록 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchAdmMailList(UFORequest info) throws UFOException {
		// Lists alert mail settings with optional siteCd, cd and useFl filters; Contents is not
		// selected here, only in selectAdmMailInfo.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITEUSEINFO_ADMIN_ALERT_MAIL_SEARCH */						");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																");
		strSql.append("\n").append(" 					, TmpUseFl															");
		strSql.append("\n").append(" 					, MailCd															");
		strSql.append("\n").append("					, Title																");
		strSql.append("\n").append(" 					, SendNm															");
		strSql.append("\n").append(" 					, SendEmail															");
		strSql.append("\n").append(" 					, UseFl																");
		strSql.append("\n").append(" 					, Notes																");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							");
		strSql.append("\n").append(" 			  FROM USUI02MT																");
		// WHERE 1 = 1 lets each optional filter begin with AND.
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 															");
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND Cd = ? 															");
		if(info.isSpace("useFl") == false) strSql.append("\n").append("			   AND UseFl = ? 															");
		// Ordered by SiteCd and then Cd.
		strSql.append("\n").append(" 			ORDER BY SiteCd, Cd																");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Bound in the same order and under the same isSpace tests as the conditions above, so
			// placeholders and values stay paired.
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
			if(info.isSpace("useFl") == false) pstmt.setString(index++, info.getString("useFl"));

			rs = pstmt.executeQuery();
			// Each row becomes a SiteMailInfoEntity, the class named in this string.
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.SiteMailInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 설정 조회
	 * @param info
	 * @return SiteMailInfoEntity (없으면 null)
	 * @exception UFOException
	 */
	public SiteMailInfoEntity selectAdmMailInfo(UFORequest info) throws UFOException {
		// Reads one setting addressed by SiteCd and Cd, including the Contents column that the
		// list leaves out.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		SiteMailInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITEUSEINFO_ADMIN_ALERT_MAIL_SELECT */						");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																");
		strSql.append("\n").append(" 					, TmpUseFl															");
		strSql.append("\n").append(" 					, MailCd															");
		strSql.append("\n").append("					, Title																");
		strSql.append("\n").append(" 					, Contents															");
		strSql.append("\n").append(" 					, SendNm															");
		strSql.append("\n").append(" 					, SendEmail															");
		strSql.append("\n").append(" 					, UseFl																");
		strSql.append("\n").append(" 					, Notes																");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							");
		strSql.append("\n").append(" 			  FROM USUI02MT																");
		strSql.append("\n").append("			WHERE SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 																");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Both keys are always bound, so a request without them does not fall back to a wider
			// search.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			rs = pstmt.executeQuery();
			result = (SiteMailInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.counsel.entity.SiteMailInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 설정 입력
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int insertAdmMailInfo(UFORequest info) throws UFOException {
		// Inserts a setting with all ten values taken from the request; there is no generated Seq,
		// and the other setting methods address rows by SiteCd and Cd alone.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITEUSEINFO_ADMIN_ALERT_MAIL_INSERT */ INTO USUI02MT (			");
		strSql.append("\n").append(" 					SiteCd, Cd, TmpUseFl, MailCd, Title, Contents						");
		strSql.append("\n").append(" 					, SendNm, SendEmail, UseFl, Notes									");
		strSql.append("\n").append("					, FstRegDate, RegId, FnlModDate, ModId								");
		strSql.append("\n").append(" 		) VALUES (																		");
		strSql.append("\n").append("				?, ?, ?, ?, ?, ?, ?, ?, ?, ?											");
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?													");
		strSql.append("\n").append("			)																			");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("tmpUseFl"));
			pstmt.setString(index++, info.getString("mailCd"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("sendNm"));
			pstmt.setString(index++, info.getString("sendEmail"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("notes"));
			// RegId and ModId both get the current login id.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 설정 변경
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int updateAdmMailInfo(UFORequest info) throws UFOException {
		// Follows the same partial-update scheme as updateSiteUseInfo: only keys isExist reports
		// are set, FnlModDate and ModId always change, and the SET clause and the binds must list
		// keys in the same order.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* SITEUSEINFO_ADMIN_ALERT_MAIL_UPDATE */ USUI02MT SET				");
		// No-op first assignment so each optional column can start with a comma.
		strSql.append("\n").append(" 					SiteCd			= SiteCd											");
		if(info.isExist("tmpUseFl")) strSql.append("\n").append(" 					, TmpUseFl		= ?													");
		if(info.isExist("mailCd")) strSql.append("\n").append(" 					, MailCd		= ?													");
		if(info.isExist("title")) strSql.append("\n").append("					, Title			= ?													");
		if(info.isExist("contents")) strSql.append("\n").append(" 					, Contents		= ?													");
		if(info.isExist("sendNm")) strSql.append("\n").append(" 					, SendNm		= ?													");
		if(info.isExist("sendEmail")) strSql.append("\n").append(" 					, SendEmail		= ?													");
		if(info.isExist("useFl")) strSql.append("\n").append(" 					, UseFl			= ?													");
		if(info.isExist("notes")) strSql.append("\n").append(" 					, Notes			= ?													");
		strSql.append("\n").append("							, FnlModDate	= SYSDATE							");
		strSql.append("\n").append("							, ModId			= ?													");
		strSql.append("\n").append("			WHERE SiteCd = ? 																");
		strSql.append("\n").append("			   AND Cd = ? 																		");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			if(info.isExist("tmpUseFl")) pstmt.setString(index++, info.getString("tmpUseFl"));
			if(info.isExist("mailCd")) pstmt.setString(index++, info.getString("mailCd"));
			if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
			if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
			if(info.isExist("sendNm")) pstmt.setString(index++, info.getString("sendNm"));
			if(info.isExist("sendEmail")) pstmt.setString(index++, info.getString("sendEmail"));
			if(info.isExist("useFl")) pstmt.setString(index++, info.getString("useFl"));
			if(info.isExist("notes")) pstmt.setString(index++, info.getString("notes"));
			// ModId follows the optional values and comes before the WHERE keys.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The WHERE values siteCd and cd come last.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 설정 삭제
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int deleteAdmMailInfo(UFORequest info) throws UFOException {
		// Removes only the setting row; its recipients in USUI02DT stay, and deleteRecvInfo
		// without seq removes all of those for the same SiteCd and Cd.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE FROM /* SITEUSEINFO_ADMIN_ALERT_MAIL_DELETE */ USUI02MT		");
		strSql.append("\n").append("			WHERE SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 																");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 수신자 목록 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchRecvList(UFORequest info) throws UFOException {
		// Returns the recipients of one setting in Seq order; siteCd and cd are both bound
		// unconditionally.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_SEARCH */					");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																");
		strSql.append("\n").append(" 					, Seq																");
		strSql.append("\n").append(" 					, RecvNm															");
		strSql.append("\n").append(" 					, RecvEmail															");
		strSql.append("\n").append(" 					, Notes																");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							");
		strSql.append("\n").append(" 			  FROM USUI02DT																");
		strSql.append("\n").append("			WHERE SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 																");
		strSql.append("\n").append(" 			ORDER BY Seq																	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			rs = pstmt.executeQuery();
			// Rows map into SiteMailRecvInfoEntity, named only in this string.
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.SiteMailRecvInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 수신자 입력
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int insertRecvInfo(UFORequest info) throws UFOException {
		// Adds one recipient and stamps only FstRegDate and RegId, since USUI02DT is written here
		// without modification columns.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_INSERT */ INTO USUI02DT (		");
		strSql.append("\n").append(" 					SiteCd, Cd, Seq, RecvNm, RecvEmail, Notes							");
		strSql.append("\n").append("					, FstRegDate, RegId													");
		strSql.append("\n").append(" 		) VALUES (																		");
		// Seq is numbered per SiteCd and Cd as the maximum plus one, so with recipients 1 and 3
		// the new one gets 4, and the first recipient of a setting gets 1.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM USUI02DT WHERE SiteCd = ? AND Cd = ? )	");
		strSql.append("\n").append("				, ?, ?, ?																");
		strSql.append("\n").append(" 			, SYSDATE, ?																");
		strSql.append("\n").append("			)																			");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// siteCd and cd are bound twice, for the columns and again for the Seq subquery.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("recvNm"));
			pstmt.setString(index++, info.getString("recvEmail"));
			pstmt.setString(index++, info.getString("notes"));
			// The current login id becomes RegId.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 관리자 알림메일 수신자 삭제 (seq 가 없으면 설정의 수신자 전체)
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int deleteRecvInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE FROM /* SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_DELETE */ USUI02DT		");
		strSql.append("\n").append("			WHERE SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 																");
		// Without seq every recipient of the setting is removed; with it, only that one.
		if(info.isSpace("seq") == false) strSql.append("\n").append("			   AND Seq = ? 																");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// The seq bind sits under the same isSpace test as its placeholder, so the number of
			// placeholders and binds always agree.
			if(info.isSpace("seq") == false) pstmt.setLong(index++, info.getLong("seq"));

			// Returns the number of recipients removed, which can be more than 1 when seq is
			// omitted.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITEUSEINFO_ADMIN_ALERT_MAIL_RECV_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

}
