/*
 * Reads and writes board settings, posts, comments, attachments, recommendation history and post
 * products in the UBBS tables over the JDBC connection passed to the constructor. Board-setting
 * methods take SiteCd and BbsCd from the request, while every other method scopes its statement to
 * the board in the BbsInfoEntity given at construction. Post listing, counting, row lookup and
 * previous/next analysis share private helpers that emit SQL text and bind its placeholders in
 * step, differing only by list type "", "R" or "S". Each method builds its SQL in a StringBuffer,
 * binds with a running index, turns SQLException into SQL-0100 and any other exception into
 * ETC-0100, and closes its statement and result set in finally. No method here commits or rolls
 * back, so grouping several calls into one unit of work is left to the code that owns the
 * connection.
 */
package com.evbedex.bbs;

import com.evbedex.bbs.entity.BbsAttachEntity;
import com.evbedex.bbs.entity.BbsInfoEntity;
import com.evbedex.bbs.entity.BbsMainEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <pre>
 * 모듈 이름  : UFOBbsMgmtDAO
 * 설  명   : 게시판관리 데이터 접근 DAO Class
 *   UBBS01MT 게시판정보, UBBS02MT 게시물, UBBS02DT 댓글, UBBS02FT 첨부파일,
 *   UBBS02HT 추천이력, UBBS02PT 게시물상품
 *   게시물 관련 처리는 생성자로 받은 게시판정보(사이트코드, 게시판코드)의 게시판을 대상으로 한다.
 *   목록 구분 : ""  일반 게시판 (게시물번호 역순)
 *              "R" 답변형 게시판 (원글번호 역순, 원글 내 순서)
 *              "S" 특정 게시물의 원글에 달린 답변목록 (원글 내 순서)
 * </pre>
 */
public class UFOBbsMgmtDAO extends UFOBaseDAO {

	/**
	 * Source of SiteCd and BbsCd for every post, comment, attachment, recommendation and product
	 * statement. Those methods dereference it directly, so on an instance built with the
	 * one-argument constructor they hit a NullPointerException, which the catch-all turns into
	 * ETC-0100.
	 */
	private BbsInfoEntity bbsInfo = null;	//게시판 정보

	/**
	 * Leaves bbsInfo null, which is enough only for the board-setting methods (searchBbsInfo
	 * through deleteBbsInfo) that read their keys from the request.
	 */
	public UFOBbsMgmtDAO(Connection con) {
		super(con);
	}

	/**
	 * Fixes the board that all post-level methods of this instance work on; the entity must carry
	 * siteCd and bbsCd.
	 */
	public UFOBbsMgmtDAO(Connection con, BbsInfoEntity bbsInfo) {
		super(con);
		this.bbsInfo = bbsInfo;
	}

	/**
	 * 게시판정보 리스트 검색
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBbsInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_INFO_SEARCH */						");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsNm, AttachPath				");
		strSql.append("\n").append(" 				, ReplyFl, AttachFl, ComtFl, PrdtFl				");
		strSql.append("\n").append(" 				, UseFl, Notes, RegId							");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate		");
		strSql.append("\n").append(" 		   FROM UBBS01MT										");
		// The always-true condition lets each optional filter below start with AND, whichever of
		// them are present.
		strSql.append("\n").append(" 		  WHERE 1 = 1											");
		if(!info.isSpace("siteCd")) strSql.append("\n").append(" 		    AND SiteCd = ?						");
		// Substring match: the value is wrapped in wildcards on the database side, so "notice"
		// also matches "General notice".
		if(!info.isSpace("bbsNm")) strSql.append("\n").append(" 		    AND BbsNm LIKE '%' || ? || '%'		");
		if(!info.isSpace("useFl")) strSql.append("\n").append(" 		    AND UseFl = ?						");
		strSql.append("\n").append(" 		  ORDER BY SiteCd, BbsCd								");

		try {
			// Read statements in this class ask for a scroll-insensitive, read-only result set
			// before handing it to DAOHelper.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// The three isSpace tests here must mirror the ones that added placeholders above, in
			// the same order. With siteCd blank and bbsNm and useFl set, bbsNm goes to position 1
			// and useFl to 2; a mismatch would shift every later value.
			int index = 1;
			if(!info.isSpace("siteCd")) pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("bbsNm")) pstmt.setString(index++, info.getString("bbsNm"));
			if(!info.isSpace("useFl")) pstmt.setString(index++, info.getString("useFl"));
			rs = pstmt.executeQuery();
			// Each row becomes a BbsInfoEntity through DAOHelper.makeVector, which matches
			// selected column names to entity fields.
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsInfoEntity");
		} catch(SQLException sqlEx) {
			// Database errors carry code SQL-0100 and a tag naming the query, so a log entry shows
			// which statement failed; the original exception is kept as the cause.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_INFO_SEARCH", sqlEx);
		} catch(Exception etcEx) {
			// Anything else, such as a failure inside DAOHelper, becomes ETC-0100 with an empty
			// message but still carries the cause.
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Closing in finally releases the statement and result set on both the normal and the
			// exception path.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시판정보 시퀀스 조회 (새 게시판 일련번호)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int selectBbsSeq(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Each call draws a fresh value from UBBS01SQ, so a value fetched and never used is simply
		// skipped; nothing here ties it to existing rows.
		strSql.append("\n").append(" 		 SELECT /* BBS_BBSSEQ_SELECT */ UBBS01SQ.NEXTVAL AS BbsSeq FROM DUAL	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = pstmt.executeQuery();
			// The single NEXTVAL column is read as an int by DAOHelper.getScalarInt.
			result = DAOHelper.getScalarInt(rs);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_BBSSEQ_SELECT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시판정보 조회
	 * @param info
	 * @return BbsInfoEntity
	 * @throws UFOException
	 */
	public BbsInfoEntity selectBbsInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_INFO_SELECT */						");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsNm, AttachPath				");
		strSql.append("\n").append(" 				, ReplyFl, AttachFl, ComtFl, PrdtFl				");
		strSql.append("\n").append(" 				, UseFl, Notes, RegId							");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate		");
		strSql.append("\n").append(" 		   FROM UBBS01MT										");
		// Both keys are bound unconditionally, so a blank siteCd or bbsCd in the request matches
		// no board rather than widening the search.
		strSql.append("\n").append(" 		  WHERE SiteCd = ?										");
		strSql.append("\n").append(" 		    AND BbsCd = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("bbsCd"));
			rs = pstmt.executeQuery();
			// DAOHelper.makeEntity turns the fetched row into a BbsInfoEntity; the cast relies on
			// the class name passed in.
			result = (BbsInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsInfoEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_INFO_SELECT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시판정보 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbsInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* BBS_INFO_INSERT */ INTO UBBS01MT (		");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsNm, AttachPath				");
		strSql.append("\n").append(" 				, ReplyFl, AttachFl, ComtFl, PrdtFl				");
		strSql.append("\n").append(" 				, UseFl, Notes									");
		strSql.append("\n").append(" 				, FstRegDate, RegId, FnlModDate, ModId			");
		strSql.append("\n").append(" 		 ) VALUES (												");
		strSql.append("\n").append(" 				?, ?, ?, ?, ?, ?, ?, ?, ?, ?					");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?						");
		strSql.append("\n").append(" 		 )														");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("bbsCd"));
			pstmt.setString(index++, info.getString("bbsNm"));
			pstmt.setString(index++, info.getString("attachPath"));
			// The four feature flags go through getYN rather than getString, so they are stored in
			// the Y/N form that method yields.
			pstmt.setString(index++, info.getYN("replyFl"));
			pstmt.setString(index++, info.getYN("attachFl"));
			pstmt.setString(index++, info.getYN("comtFl"));
			pstmt.setString(index++, info.getYN("prdtFl"));
			// A blank useFl defaults to "Y", so a board registered without the field starts in
			// use.
			pstmt.setString(index++, info.isSpace("useFl") ? "Y" : info.getString("useFl"));
			pstmt.setString(index++, info.getString("notes"));
			// RegId and ModId both come from the current login, and both date columns get SYSDATE,
			// so a new row starts with equal creation and modification stamps.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_INFO_INSERT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시판정보 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateBbsInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* BBS_INFO_UPDATE */ UBBS01MT SET			");
		// Assigning SiteCd to itself changes nothing but lets every optional assignment below
		// begin with a comma, whichever are present.
		strSql.append("\n").append(" 				SiteCd		= SiteCd						");
		// A column is included only when isExist reports its key; columns whose keys are absent
		// keep their stored values.
		if(info.isExist("bbsNm")) strSql.append("\n").append(" 				, BbsNm		= ?							");
		if(info.isExist("attachPath")) strSql.append("\n").append(" 				, AttachPath	= ?							");
		if(info.isExist("replyFl")) strSql.append("\n").append(" 				, ReplyFl		= ?							");
		if(info.isExist("attachFl")) strSql.append("\n").append(" 				, AttachFl	= ?							");
		if(info.isExist("comtFl")) strSql.append("\n").append(" 				, ComtFl		= ?							");
		if(info.isExist("prdtFl")) strSql.append("\n").append(" 				, PrdtFl		= ?							");
		if(info.isExist("useFl")) strSql.append("\n").append(" 				, UseFl		= ?							");
		if(info.isExist("notes")) strSql.append("\n").append(" 				, Notes		= ?							");
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE						");
		strSql.append("\n").append(" 				, ModId		= ?								");
		strSql.append("\n").append(" 		  WHERE SiteCd = ?										");
		strSql.append("\n").append(" 		    AND BbsCd = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// Bind tests repeat the ones that built the SET list, in the same order. With only
			// bbsNm and useFl sent, the binds are bbsNm, useFl, ModId, siteCd, bbsCd at positions
			// 1 to 5.
			if(info.isExist("bbsNm")) pstmt.setString(index++, info.getString("bbsNm"));
			if(info.isExist("attachPath")) pstmt.setString(index++, info.getString("attachPath"));
			if(info.isExist("replyFl")) pstmt.setString(index++, info.getYN("replyFl"));
			if(info.isExist("attachFl")) pstmt.setString(index++, info.getYN("attachFl"));
			if(info.isExist("comtFl")) pstmt.setString(index++, info.getYN("comtFl"));
			if(info.isExist("prdtFl")) pstmt.setString(index++, info.getYN("prdtFl"));
			if(info.isExist("useFl")) pstmt.setString(index++, info.getString("useFl"));
			if(info.isExist("notes")) pstmt.setString(index++, info.getString("notes"));
			// ModId and the two keys are always the last three placeholders, after however many
			// optional columns were added.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("bbsCd"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_INFO_UPDATE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시판정보 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteBbsInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Removes only the board row in UBBS01MT; posts and their child rows of that board are not
		// touched here.
		strSql.append("\n").append(" 		 DELETE /* BBS_INFO_DELETE */ FROM UBBS01MT			");
		strSql.append("\n").append(" 		  WHERE SiteCd = ?										");
		strSql.append("\n").append(" 		    AND BbsCd = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("bbsCd"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_INFO_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시물 목록 조회 컬럼
	 * @param strSql
	 * @param isView 내용(Contents) 포함 여부
	 */
	private void appendListColumns(StringBuffer strSql, boolean isView) {
		// Shared column list for list, row, and basic post queries; each alias must match a field
		// of BbsMainEntity for DAOHelper to fill it.
		strSql.append("\n").append(" 				A.SiteCd, A.BbsCd, A.BbsSeq						");
		strSql.append("\n").append(" 				, A.RefSeq, A.RefStep, A.RefDepth, A.UppSeq	");
		strSql.append("\n").append(" 				, A.Title										");
		// Contents is added only for detail reads, keeping the large text out of list queries.
		if(isView) strSql.append("\n").append(" 				, A.Contents									");
		strSql.append("\n").append(" 				, A.CstmId, A.CstmNm							");
		strSql.append("\n").append(" 				, A.ReadCnt, A.RecomCnt, A.DispFl, A.Ip		");
		strSql.append("\n").append(" 				, A.Notes1, A.Notes2, A.Notes3, A.Notes4		");
		strSql.append("\n").append(" 				, A.RegId										");
		// Registration time is returned as two strings, date as YYYYMMDD and time as HH24MISS,
		// rather than as a date value.
		strSql.append("\n").append(" 				, TO_CHAR(A.FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 				, TO_CHAR(A.FstRegDate,'HH24MISS') AS RegTime	");
	}

	/**
	 * 게시물 목록 조건 (게시판, 답변목록, 검색조건)
	 * @param strSql
	 * @param info
	 * @param listTp "" 일반, "R" 답변형, "S" 원글의 답변목록
	 */
	private void appendListWhere(StringBuffer strSql, UFORequest info, String listTp) {
		// Shared FROM/WHERE clause for list, count, row lookup and analysis, so a count and the
		// page it describes always apply the same filters.
		strSql.append("\n").append(" 		   FROM UBBS02MT A										");
		strSql.append("\n").append(" 		  WHERE A.SiteCd = ?									");
		strSql.append("\n").append(" 		    AND A.BbsCd = ?										");
		// For "S" the list is narrowed to one thread: every post whose RefSeq equals that of the
		// post given by bbsSeq. If post 12 has RefSeq 10, the list is post 10 and all its replies.
		if(listTp.equals("S")) {
			strSql.append("\n").append(" 		    AND A.RefSeq = ( SELECT RefSeq FROM UBBS02MT				");
			strSql.append("\n").append(" 		                      WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? )	");
		}
		// Text filters are substring matches, each adding one placeholder that setListParams must
		// bind in this same order.
		if(!info.isSpace("title")) strSql.append("\n").append(" 		    AND A.Title LIKE '%' || ? || '%'				");
		if(!info.isSpace("contents")) strSql.append("\n").append(" 		    AND A.Contents LIKE '%' || ? || '%'			");
		if(!info.isSpace("cstmId")) strSql.append("\n").append(" 		    AND A.CstmId LIKE '%' || ? || '%'				");
		if(!info.isSpace("cstmNm")) strSql.append("\n").append(" 		    AND A.CstmNm LIKE '%' || ? || '%'				");
		if(!info.isSpace("notes1")) strSql.append("\n").append(" 		    AND A.Notes1 LIKE '%' || ? || '%'				");
		if(!info.isSpace("notes2")) strSql.append("\n").append(" 		    AND A.Notes2 LIKE '%' || ? || '%'				");
		if(!info.isSpace("notes3")) strSql.append("\n").append(" 		    AND A.Notes3 LIKE '%' || ? || '%'				");
		if(!info.isSpace("notes4")) strSql.append("\n").append(" 		    AND A.Notes4 LIKE '%' || ? || '%'				");
		if(!info.isSpace("ip")) strSql.append("\n").append(" 		    AND A.Ip LIKE ? || '%'							");
		// Display flag is compared exactly, unlike the text filters.
		if(!info.isSpace("dispFl")) strSql.append("\n").append(" 		    AND A.DispFl = ?								");
	}

	/**
	 * 게시물 목록 정렬
	 * @param listTp "" 일반, "R" 답변형, "S" 원글의 답변목록
	 * @return String
	 */
	private String listOrder(String listTp) {
		// "R" shows newest thread first and, inside a thread, posts by RefStep. Threads 10 and 7
		// with steps 0,1,2 list as 10/0, 10/1, 10/2, 7/0, and so on.
		if(listTp.equals("R")) return " A.RefSeq DESC, A.RefStep ASC ";
		// "S" rows already share one RefSeq, so RefStep alone gives thread order.
		if(listTp.equals("S")) return " A.RefStep ASC ";
		// Plain boards list by post number, highest first.
		return " A.BbsSeq DESC ";
	}

	/**
	 * 게시물 목록 조건값 설정
	 * @return int 다음 파라메터 순번
	 */
	private int setListParams(PreparedStatement pstmt, int index, UFORequest info, String listTp) throws SQLException {
		// Binds exactly the placeholders appendListWhere emitted, under the same conditions and in
		// the same order, and returns the next free index so callers can bind what follows the
		// clause.
		pstmt.setString(index++, bbsInfo.siteCd);
		pstmt.setString(index++, bbsInfo.bbsCd);
		// The thread subquery sits right after the two board keys in the SQL, so its three values
		// are bound here, before any text filter.
		if(listTp.equals("S")) {
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			// For "S" lists bbsSeq must name an existing post; otherwise the subquery yields no
			// RefSeq and the list comes back empty.
			pstmt.setInt(index++, info.getInt("bbsSeq"));
		}
		if(!info.isSpace("title")) pstmt.setString(index++, info.getString("title"));
		if(!info.isSpace("contents")) pstmt.setString(index++, info.getString("contents"));
		if(!info.isSpace("cstmId")) pstmt.setString(index++, info.getString("cstmId"));
		if(!info.isSpace("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
		if(!info.isSpace("notes1")) pstmt.setString(index++, info.getString("notes1"));
		if(!info.isSpace("notes2")) pstmt.setString(index++, info.getString("notes2"));
		if(!info.isSpace("notes3")) pstmt.setString(index++, info.getString("notes3"));
		if(!info.isSpace("notes4")) pstmt.setString(index++, info.getString("notes4"));
		if(!info.isSpace("ip")) pstmt.setString(index++, info.getString("ip"));
		if(!info.isSpace("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
		return index;
	}

	/**
	 * 게시물 목록 검색 (페이징)
	 */
	private Vector searchList(UFORequest info, String listTp, String strModule) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		// The module tag is written into the SQL as a comment and reused in the error tag, so one
		// name identifies the statement in both places.
		strSql.append("\n").append(" 		 SELECT /* " + strModule + " */						");
		appendListColumns(strSql, false);
		appendListWhere(strSql, info, listTp);
		strSql.append("\n").append(" 		  ORDER BY " + listOrder(listTp) + "					");

		try {
			// Page defaults are 10 rows and page 1 when the request carries no pageSize or
			// curPage.
			int pageSize = 10;
			int pageNo = 1;

			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			// DAOHelper.createPageStatement wraps the ordered list query; the binding below shows
			// the wrapped text has one placeholder before the list's own placeholders and two
			// after them.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// Page 3 of size 10 binds 10 here, then the list values, then 30 and 3; moving a
			// filter placeholder without updating setListParams would push these off position.
			pstmt.setInt(index++, pageSize);
			index = setListParams(pstmt, index, info, listTp);
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시물 목록 건수
	 */
	private int getListCnt(UFORequest info, String listTp, String strModule) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Counting reuses the same WHERE clause but no ORDER BY, since order does not change a
		// count.
		strSql.append("\n").append(" 		 SELECT /* " + strModule + " */ COUNT(*) AS CNT		");
		appendListWhere(strSql, info, listTp);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// The returned index is ignored because nothing follows the shared clause in this
			// statement.
			setListParams(pstmt, 1, info, listTp);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시물 상세조회 (목록 내 행번호 포함)
	 * @param gubn "" 해당 게시물(bbsSeq), "P" 이전 행(rowNo - 1), "N" 다음 행(rowNo + 1)
	 */
	private BbsMainEntity selectByRow(UFORequest info, String gubn, String listTp, String strModule) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsMainEntity result = null;
		StringBuffer strSql = new StringBuffer();

		// ROWNUM is assigned over the inner query that is already sorted, so RowNo is the 1-based
		// position of each post in the list order under the same filters.
		strSql.append("\n").append(" 	SELECT /* " + strModule + " */ TBL2.* FROM (				");
		strSql.append("\n").append(" 		SELECT ROWNUM AS RowNo, TBL1.* FROM (					");
		strSql.append("\n").append(" 		 SELECT												");
		// Contents is selected only for the post itself (gubn ""); previous and next rows come
		// back without it.
		appendListColumns(strSql, gubn.equals(""));
		appendListWhere(strSql, info, listTp);
		strSql.append("\n").append(" 		  ORDER BY " + listOrder(listTp) + "					");
		strSql.append("\n").append(" 		) TBL1													");
		strSql.append("\n").append(" 	) TBL2														");
		// With gubn "" the post is picked by number and its RowNo comes back with it; for "P" and
		// "N" the row is picked by position.
		if(gubn.equals("")) {
			strSql.append("\n").append(" 	WHERE TBL2.BbsSeq = ?										");
		} else {
			strSql.append("\n").append(" 	WHERE TBL2.RowNo = ?										");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = setListParams(pstmt, 1, info, listTp);
			// rowNo is expected to be a RowNo from this same list and filters. For rowNo 5, "P"
			// binds 4 and "N" binds 6; for rowNo 1, "P" binds 0, which no row has.
			if(gubn.equals("P")) {
				pstmt.setInt(index++, info.getInt("rowNo") - 1);
			} else if(gubn.equals("N")) {
				pstmt.setInt(index++, info.getInt("rowNo") + 1);
			} else {
				// Any gubn that is neither "P" nor "N" binds bbsSeq here.
				pstmt.setInt(index++, info.getInt("bbsSeq"));
			}
			rs = pstmt.executeQuery();
			result = (BbsMainEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시물의 이전글/다음글 번호 분석 (목록 순서 기준)
	 */
	private BbsMainEntity analyze(UFORequest info, String listTp, String strModule) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsMainEntity result = null;
		StringBuffer strSql = new StringBuffer();

		// The inner query computes neighbours over the whole filtered list, then the outer query
		// keeps only the requested post, so its PrevSeq and NextSeq respect the same filters and
		// order as the list.
		strSql.append("\n").append(" 	SELECT /* " + strModule + " */ TBL.* FROM (				");
		strSql.append("\n").append(" 		 SELECT A.BbsSeq										");
		// LAG and LEAD default to 0 past the ends. For a plain list 9, 7, 4, post 7 gets PrevSeq 9
		// and NextSeq 4, post 9 gets PrevSeq 0, post 4 gets NextSeq 0.
		strSql.append("\n").append(" 				, LAG(A.BbsSeq, 1, 0) OVER (ORDER BY " + listOrder(listTp) + ") AS PrevSeq	");
		strSql.append("\n").append(" 				, LEAD(A.BbsSeq, 1, 0) OVER (ORDER BY " + listOrder(listTp) + ") AS NextSeq	");
		appendListWhere(strSql, info, listTp);
		strSql.append("\n").append(" 	) TBL														");
		strSql.append("\n").append(" 	WHERE TBL.BbsSeq = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = setListParams(pstmt, 1, info, listTp);
			// bbsSeq is the last placeholder; for "S" lists it is also bound earlier for the
			// thread subquery, so the same value appears twice.
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			result = (BbsMainEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/** 게시물 목록 검색 */
	public Vector searchList(UFORequest info) throws UFOException {
		// The public wrappers only pair a list type with a module tag; the list type chooses
		// filter and order, the tag labels the SQL and its errors.
		return searchList(info, "", "BBS_LIST_SEARCH");
	}

	/** 게시물 목록 건수 */
	public int getListCnt(UFORequest info) throws UFOException {
		// Pairs with searchList: same list type and filters, so the count matches the number of
		// rows across all pages.
		return getListCnt(info, "", "BBS_LIST_SEARCH_COUNT");
	}

	/** 답변형 게시물 목록 검색 */
	public Vector searchReList(UFORequest info) throws UFOException {
		return searchList(info, "R", "BBS_RE_LIST_SEARCH");
	}

	/** 답변형 게시물 목록 건수 */
	public int getReListCnt(UFORequest info) throws UFOException {
		return getListCnt(info, "R", "BBS_RE_LIST_SEARCH_COUNT");
	}

	/** 게시물(bbsSeq)의 원글과 답변 목록 검색 */
	public Vector searchStartReList(UFORequest info) throws UFOException {
		// Needs bbsSeq in the request to find the thread; the post given may be the root or any
		// reply in it.
		return searchList(info, "S", "BBS_START_RE_LIST_SEARCH");
	}

	/** 게시물(bbsSeq)의 원글과 답변 목록 건수 */
	public int getStartReListCnt(UFORequest info) throws UFOException {
		return getListCnt(info, "S", "BBS_START_RE_LIST_SEARCH_COUNT");
	}

	/** 게시물 상세조회 (행번호 포함) */
	public BbsMainEntity selectBbs(UFORequest info) throws UFOException {
		// Used for the detail view of a plain board: the post with Contents plus its RowNo, which
		// selectBbsByRow then steps from.
		return selectByRow(info, "", "", "BBS_LIST_SELECT");
	}

	/** 게시물 이전("P")/다음("N") 행 조회 */
	public BbsMainEntity selectBbsByRow(UFORequest info, String gubn) throws UFOException {
		// gubn "P" or "N" steps one row from the rowNo in the request within the plain list order.
		return selectByRow(info, gubn, "", "BBS_LIST_SELECT_ROW");
	}

	/** 답변형 게시물 상세조회 (행번호 포함) */
	public BbsMainEntity selectReBbs(UFORequest info) throws UFOException {
		return selectByRow(info, "", "R", "BBS_RE_LIST_SELECT");
	}

	/** 답변형 게시물 이전("P")/다음("N") 행 조회 */
	public BbsMainEntity selectReBbsByRow(UFORequest info, String gubn) throws UFOException {
		return selectByRow(info, gubn, "R", "BBS_RE_LIST_SELECT_ROW");
	}

	/** 원글과 답변 목록 내 게시물 상세조회 (행번호 포함) */
	public BbsMainEntity selectStartReBbs(UFORequest info) throws UFOException {
		return selectByRow(info, "", "S", "BBS_START_RE_LIST_SELECT");
	}

	/** 원글과 답변 목록 내 이전("P")/다음("N") 행 조회 */
	public BbsMainEntity selectStartReBbsByRow(UFORequest info, String gubn) throws UFOException {
		return selectByRow(info, gubn, "S", "BBS_START_RE_LIST_SELECT_ROW");
	}

	/** 게시물 이전글/다음글 번호 */
	public BbsMainEntity analyzeBbs(UFORequest info) throws UFOException {
		// Gives the numbers of neighbouring posts rather than the posts themselves; 0 means there
		// is none on that side.
		return analyze(info, "", "BBS_LIST_ANALYZE");
	}

	/** 답변형 게시물 이전글/다음글 번호 */
	public BbsMainEntity analyzeReBbs(UFORequest info) throws UFOException {
		return analyze(info, "R", "BBS_RE_LIST_ANALYZE");
	}

	/** 원글과 답변 목록 내 이전글/다음글 번호 */
	public BbsMainEntity analyzeStartReBbs(UFORequest info) throws UFOException {
		return analyze(info, "S", "BBS_START_RE_LIST_ANALYZE");
	}

	/**
	 * 게시물 상세조회 (BASIC)
	 * @param info
	 * @return BbsMainEntity
	 * @throws UFOException
	 */
	public BbsMainEntity selectBbsBasic(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsMainEntity result = null;
		StringBuffer strSql = new StringBuffer();

		// Fetches one post by its three keys with Contents, ignoring list filters and giving no
		// row number.
		strSql.append("\n").append(" 		 SELECT /* BBS_LIST_SELECT_BASIC */					");
		appendListColumns(strSql, true);
		strSql.append("\n").append(" 		   FROM UBBS02MT A										");
		strSql.append("\n").append(" 		  WHERE A.SiteCd = ?									");
		strSql.append("\n").append(" 		    AND A.BbsCd = ?										");
		strSql.append("\n").append(" 		    AND A.BbsSeq = ?									");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			result = (BbsMainEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_LIST_SELECT_BASIC", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 새 게시물번호
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getMaxSeq(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Next post number within this board only: an empty board gives 1, a board whose highest
		// post is 7 gives 8. Nothing is reserved; the number is used only when passed as bbsSeq to
		// insertBbs.
		strSql.append("\n").append(" 		 SELECT /* BBS_NEW_MAX_SEQ */ NVL(MAX(BbsSeq),0)+1 AS BbsSeq	");
		strSql.append("\n").append(" 		   FROM UBBS02MT WHERE SiteCd = ? AND BbsCd = ?			");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_NEW_MAX_SEQ", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시물 등록 (uppSeq 가 있으면 그 글의 답변으로 등록한다)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbs(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		// A non-blank uppSeq turns the insert into a reply to that post.
		boolean isReply = !info.isSpace("uppSeq");

		//답변 : 상위글 뒤의 같은 원글 게시물 순서를 하나씩 민다
		StringBuffer strSql1 = new StringBuffer();
		// Opens a slot right after the parent: posts of the same thread placed after it move one
		// step down. With steps 0, 1, 2 and a reply to step 0, the old steps 1 and 2 become 2 and
		// 3 and the reply takes 1.
		strSql1.append("\n").append(" 		 UPDATE /* BBS_LIST_INSERT_STEP */ UBBS02MT A SET		");
		strSql1.append("\n").append(" 				RefStep = RefStep + 1							");
		strSql1.append("\n").append(" 		  WHERE A.SiteCd = ? AND A.BbsCd = ?					");
		// Both subqueries look up the parent; if it does not exist they yield no value, the
		// comparisons are never true, and no row is shifted.
		strSql1.append("\n").append(" 		    AND A.RefSeq = ( SELECT RefSeq FROM UBBS02MT WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? )	");
		strSql1.append("\n").append(" 		    AND A.RefStep > ( SELECT RefStep FROM UBBS02MT WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? )	");

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* BBS_LIST_INSERT */ INTO UBBS02MT (		");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq							");
		strSql.append("\n").append(" 				, RefSeq, RefStep, RefDepth, UppSeq				");
		strSql.append("\n").append(" 				, Title, Contents, CstmId, CstmNm				");
		strSql.append("\n").append(" 				, ReadCnt, RecomCnt, DispFl, Ip					");
		strSql.append("\n").append(" 				, Notes1, Notes2, Notes3, Notes4				");
		strSql.append("\n").append(" 				, FstRegDate, RegId, FnlModDate, ModId			");
		strSql.append("\n").append(" 		 )														");
		// INSERT ... SELECT lets a reply copy its parent's thread values in the same statement
		// instead of reading them first.
		strSql.append("\n").append(" 		 SELECT ?, ?, ?											");
		if(isReply) {
			// A reply joins the parent's thread one step after it and one level deeper, and
			// records the parent's number as UppSeq.
			strSql.append("\n").append(" 				, B.RefSeq, B.RefStep + 1, B.RefDepth + 1, B.BbsSeq	");
		} else {
			// A new thread uses its own post number as RefSeq, bound separately, with step, depth
			// and UppSeq all 0.
			strSql.append("\n").append(" 				, ?, 0, 0, 0										");
		}
		// Contents starts as EMPTY_CLOB(); the text is written afterwards through the locked row,
		// since it is not bound here.
		strSql.append("\n").append(" 				, ?, EMPTY_CLOB(), ?, ?							");
		// Read and recommendation counts start at 0; only updateCnt changes them later.
		strSql.append("\n").append(" 				, 0, 0, ?, ?									");
		strSql.append("\n").append(" 				, ?, ?, ?, ?									");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?						");
		if(isReply) {
			strSql.append("\n").append(" 		   FROM UBBS02MT B												");
			strSql.append("\n").append(" 		  WHERE B.SiteCd = ? AND B.BbsCd = ? AND B.BbsSeq = ?		");
		} else {
			// A non-reply selects from DUAL so the same INSERT ... SELECT shape yields exactly one
			// row.
			strSql.append("\n").append(" 		   FROM DUAL													");
		}

		StringBuffer strSql2 = new StringBuffer();
		// FOR UPDATE locks the new row and returns its CLOB column so DAOHelper.putClobData can
		// write the text.
		strSql2.append("\n").append(" 		 SELECT /* BBS_LIST_INSERT_CONTENTS */ Contents FROM UBBS02MT	");
		strSql2.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		strSql2.append("\n").append(" 		    FOR UPDATE												");

		try {
			int index = 1;
			// The shift runs before the insert; in the other order the new reply, at parent step +
			// 1, would itself satisfy RefStep > parent step and be pushed down with the others.
			if(isReply) {
				pstmt = con.prepareStatement(strSql1.toString());
				pstmt.setString(index++, bbsInfo.siteCd);
				pstmt.setString(index++, bbsInfo.bbsCd);
				pstmt.setString(index++, bbsInfo.siteCd);
				pstmt.setString(index++, bbsInfo.bbsCd);
				pstmt.setInt(index++, info.getInt("uppSeq"));
				pstmt.setString(index++, bbsInfo.siteCd);
				pstmt.setString(index++, bbsInfo.bbsCd);
				pstmt.setInt(index++, info.getInt("uppSeq"));
				pstmt.executeUpdate();
				// The shift statement is closed before the variable is reused for the insert, so
				// only the last statement is left for finally.
				closePreparedStatement(pstmt);
			}

			pstmt = con.prepareStatement(strSql.toString());
			index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			// bbsSeq is supplied by the caller, for example from getMaxSeq; this method does not
			// compute it.
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			// Only a new thread binds RefSeq, matching the extra placeholder emitted for that
			// case.
			if(!isReply) pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("cstmNm"));
			// A blank dispFl defaults to "Y".
			pstmt.setString(index++, info.isSpace("dispFl") ? "Y" : info.getString("dispFl"));
			// The poster's IP is taken from the request and stored with the post.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("notes3"));
			pstmt.setString(index++, info.getString("notes4"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// A reply's last three placeholders select the parent row in the FROM clause, so they
			// follow RegId and ModId.
			if(isReply) {
				pstmt.setString(index++, bbsInfo.siteCd);
				pstmt.setString(index++, bbsInfo.bbsCd);
				pstmt.setInt(index++, info.getInt("uppSeq"));
			}
			result = pstmt.executeUpdate();

			// result is 0 when a reply's parent was not found; then no row exists to receive the
			// text and the CLOB step is skipped.
			if(result > 0) {
				pstmt2 = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, bbsInfo.siteCd);
				pstmt2.setString(index++, bbsInfo.bbsCd);
				pstmt2.setInt(index++, info.getInt("bbsSeq"));
				rs = pstmt2.executeQuery();
				// The text comes from the request's contents and is written into the locked CLOB
				// by DAOHelper.putClobData.
				String[] arrVal = {info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_LIST_INSERT", sqlEx);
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
	 * 게시물 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateBbs(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* BBS_LIST_UPADTE */ UBBS02MT SET			");
		// Self-assignment keeps every optional assignment below starting with a comma.
		strSql.append("\n").append(" 				SiteCd		= SiteCd						");
		if(info.isExist("title")) strSql.append("\n").append(" 				, Title		= ?								");
		// Contents is reset to an empty CLOB without a placeholder, which is why the binds below
		// have no entry for it; the new text is written afterwards.
		if(info.isExist("contents")) strSql.append("\n").append(" 				, Contents	= EMPTY_CLOB()					");
		if(info.isExist("cstmNm")) strSql.append("\n").append(" 				, CstmNm		= ?								");
		if(info.isExist("dispFl")) strSql.append("\n").append(" 				, DispFl		= ?								");
		if(info.isExist("notes1")) strSql.append("\n").append(" 				, Notes1		= ?								");
		if(info.isExist("notes2")) strSql.append("\n").append(" 				, Notes2		= ?								");
		if(info.isExist("notes3")) strSql.append("\n").append(" 				, Notes3		= ?								");
		if(info.isExist("notes4")) strSql.append("\n").append(" 				, Notes4		= ?								");
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE						");
		strSql.append("\n").append(" 				, ModId		= ?								");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" 		 SELECT /* BBS_LIST_UPADTE_CONTENTS */ Contents FROM UBBS02MT	");
		strSql2.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		strSql2.append("\n").append(" 		    FOR UPDATE												");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// Binds mirror the optional SET list except contents, in the same order, followed by
			// ModId and the three keys.
			if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
			if(info.isExist("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
			if(info.isExist("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isExist("notes1")) pstmt.setString(index++, info.getString("notes1"));
			if(info.isExist("notes2")) pstmt.setString(index++, info.getString("notes2"));
			if(info.isExist("notes3")) pstmt.setString(index++, info.getString("notes3"));
			if(info.isExist("notes4")) pstmt.setString(index++, info.getString("notes4"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			result = pstmt.executeUpdate();

			// The text is rewritten only when the post was updated and a contents key was sent,
			// matching the EMPTY_CLOB reset above.
			if(result > 0 && info.isExist("contents")) {
				pstmt2 = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, bbsInfo.siteCd);
				pstmt2.setString(index++, bbsInfo.bbsCd);
				pstmt2.setInt(index++, info.getInt("bbsSeq"));
				rs = pstmt2.executeQuery();
				String[] arrVal = {info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_LIST_UPADTE", sqlEx);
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
	 * 게시물 삭제 (게시물과 그 댓글, 첨부파일, 추천이력, 상품을 모두 삭제한다. bbsSeq 는 여러 건일 수 있다)
	 * @param info
	 * @return int 삭제한 게시물 수
	 * @throws UFOException
	 */
	public int deleteBbsList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		// Child tables come first and UBBS02MT last, so each post's comments, attachments,
		// recommendations and products go before the post itself.
		String[] tables = {"UBBS02DT", "UBBS02FT", "UBBS02HT", "UBBS02PT", "UBBS02MT"};
		String[] arrSeq = info.getArray("bbsSeq");

		try {
			// A null bbsSeq array skips all tables and the method returns 0.
			for(int t = 0; arrSeq != null && t < tables.length; t++) {
				StringBuffer strSql = new StringBuffer();
				strSql.append("\n").append(" 		 DELETE /* BBS_LIST_DELETE_ALL */ FROM " + tables[t] + "	");
				strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");

				pstmt = con.prepareStatement(strSql.toString());
				// One statement per table is reused for every post number, with all three values
				// bound again on each pass.
				for(int i = 0; i < arrSeq.length; i++) {
					int index = 1;
					pstmt.setString(index++, bbsInfo.siteCd);
					pstmt.setString(index++, bbsInfo.bbsCd);
					// Each entry goes through CmUtil.null2Zero and Integer.parseInt; a value
					// parseInt rejects throws NumberFormatException, caught as ETC-0100 after
					// earlier deletes have already run.
					pstmt.setInt(index++, Integer.parseInt(CmUtil.null2Zero(arrSeq[i])));
					int cnt = pstmt.executeUpdate();
					// Only UBBS02MT rows are counted. For numbers 3 and 5 where post 5 no longer
					// exists, the result is 1.
					if(tables[t].equals("UBBS02MT")) result += cnt;
				}
				closePreparedStatement(pstmt);
				// Nulling the variable after closing keeps finally from closing the same statement
				// a second time.
				pstmt = null;
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_LIST_DELETE_ALL", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시물 조회수 증가
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int hitReadCnt(UFORequest info) throws UFOException {
		// NVL makes a null read count start from 0, so it becomes 1 after the first hit.
		return updateCnt(info, " ReadCnt = NVL(ReadCnt,0) + 1 ", "HIT_READ_COUNT");
	}

	/**
	 * 게시물 추천수 증가
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int hitRecomCnt(UFORequest info) throws UFOException {
		// Only the counter changes; the UBBS02HT history row is written separately by insertBbsHT.
		return updateCnt(info, " RecomCnt = NVL(RecomCnt,0) + 1 ", "HIT_RECOMMEND_COUNT");
	}

	/**
	 * 추천자 삭제 후 게시물 추천수를 추천이력 건수로 맞춘다
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deltRecomCnt(UFORequest info) throws UFOException {
		// Recounts from UBBS02HT through a correlated subquery instead of decrementing. A post
		// with three history rows, one deleted by deleteBbsHT first, ends with RecomCnt 2.
		return updateCnt(info, " RecomCnt = ( SELECT COUNT(*) FROM UBBS02HT H WHERE H.SiteCd = UBBS02MT.SiteCd AND H.BbsCd = UBBS02MT.BbsCd AND H.BbsSeq = UBBS02MT.BbsSeq ) ", "DELETE_RECOMMEND_COUNT");
	}

	/**
	 * setSql is spliced into the SQL text unbound; the three callers pass fixed expressions and
	 * the module tag, and only the keys are bound.
	 */
	private int updateCnt(UFORequest info, String setSql, String strModule) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UBBS02MT SET			");
		strSql.append("\n").append(" 				" + setSql + "										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 댓글 목록 조건 (bbsSeq 가 없으면 게시판의 전체 댓글)
	 */
	private void appendDTWhere(StringBuffer strSql, UFORequest info) {
		// Shared by the comment list, paged list and count, so all three apply the same optional
		// post filter.
		strSql.append("\n").append(" 		   FROM UBBS02DT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ?										");
		strSql.append("\n").append(" 		    AND BbsCd = ?										");
		// When bbsSeq is blank the condition is left out and every comment of the board matches.
		if(!info.isSpace("bbsSeq")) strSql.append("\n").append(" 		    AND BbsSeq = ?									");
	}

	private void appendDTColumns(StringBuffer strSql) {
		// Comment columns are mapped onto BbsMainEntity, so aliases such as Seq and DelFl must
		// exist as fields there.
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, Seq						");
		strSql.append("\n").append(" 				, Contents, CstmId, CstmNm, DelFl, Ip			");
		strSql.append("\n").append(" 				, RegId											");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime	");
	}

	/**
	 * 댓글 목록 검색
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchDTList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_COMT_SEARCH */							");
		appendDTColumns(strSql);
		appendDTWhere(strSql, info);
		// Comments sort by post number, then newest comment first within a post.
		strSql.append("\n").append(" 		  ORDER BY BbsSeq DESC, Seq DESC						");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			// The optional post number is bound under the same isSpace test that added its
			// placeholder.
			if(!info.isSpace("bbsSeq")) pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_SEARCH", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 댓글 목록 검색 (페이징 : comtPage/comtSize, 없으면 curPage/pageSize)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchDTListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_COMT_SEARCH_PAGE */						");
		appendDTColumns(strSql);
		appendDTWhere(strSql, info);
		strSql.append("\n").append(" 		  ORDER BY BbsSeq DESC, Seq DESC						");

		try {
			int pageSize = 10;
			int pageNo = 1;

			// Comment-specific paging keys win over the general ones. With comtSize 5, no comtPage
			// and curPage 2, binds are 5, the keys, optional bbsSeq, then 10 and 2.
			if(info.isExist("comtSize")) pageSize = info.getInt("comtSize");
			else if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("comtPage")) pageNo = info.getInt("comtPage");
			else if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// Same wrapped-statement layout as searchList: page size first, then the WHERE values,
			// then page size times page number and page number.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			if(!info.isSpace("bbsSeq")) pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_SEARCH_PAGE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 댓글 건수
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getDTListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_COMT_SEARCH_COUNT */ COUNT(*) AS CNT		");
		appendDTWhere(strSql, info);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			if(!info.isSpace("bbsSeq")) pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_SEARCH_COUNT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 댓글 상세조회
	 * @param info
	 * @return BbsMainEntity
	 * @throws UFOException
	 */
	public BbsMainEntity selectDTList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsMainEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_COMT_SELECT */							");
		appendDTColumns(strSql);
		strSql.append("\n").append(" 		   FROM UBBS02DT										");
		// All four keys are bound, so the lookup names one comment of one post.
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND Seq = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, info.getInt("seq"));
			rs = pstmt.executeQuery();
			result = (BbsMainEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_SELECT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 댓글 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbsDT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* BBS_COMT_INSERT */ INTO UBBS02DT (			");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, Seq						");
		strSql.append("\n").append(" 				, Contents, CstmId, CstmNm, DelFl, Ip			");
		strSql.append("\n").append(" 				, FstRegDate, RegId, FnlModDate, ModId			");
		strSql.append("\n").append(" 		 ) VALUES (												");
		// Seq is the next number within the post: the first comment gets 1, a post whose highest
		// comment is 4 gets 5. The three keys are therefore bound twice.
		strSql.append("\n").append(" 				?, ?, ?, ( SELECT NVL(MAX(Seq),0)+1 FROM UBBS02DT WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? )	");
		// New comments start with DelFl 'N'; updateBbsDT can change it.
		strSql.append("\n").append(" 				, ?, ?, ?, 'N', ?								");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?						");
		strSql.append("\n").append(" 		 )														");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("cstmNm"));
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_INSERT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 댓글 수정 (내용, 삭제여부)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateBbsDT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* BBS_COMT_UPDATE */ UBBS02DT SET			");
		strSql.append("\n").append(" 				SiteCd		= SiteCd						");
		// Like the other updates, only columns whose keys isExist reports are set.
		if(info.isExist("contents")) strSql.append("\n").append(" 				, Contents	= ?								");
		if(info.isExist("cstmNm")) strSql.append("\n").append(" 				, CstmNm		= ?								");
		if(info.isExist("delFl")) strSql.append("\n").append(" 				, DelFl		= ?								");
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE						");
		strSql.append("\n").append(" 				, ModId		= ?								");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND Seq = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// Bind order must follow the SET list: contents, cstmNm, delFl, each only if present.
			if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
			if(info.isExist("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
			if(info.isExist("delFl")) pstmt.setString(index++, info.getString("delFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, info.getInt("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_UPDATE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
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
	public int deleteBbsDT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* BBS_COMT_DELETE */ FROM UBBS02DT				");
		// Removes the row outright, unlike setting DelFl through updateBbsDT.
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND Seq = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, info.getInt("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_COMT_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 첨부파일 목록 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchFTList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_FILE_SEARCH */							");
		strSql.append("\n").append(" 				BbsSeq, Seq, FileTp, FilePath, FileNm, FileExt, FileSize	");
		strSql.append("\n").append(" 				, RegId, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 		   FROM UBBS02FT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		// Attachments come back in their number order within the post.
		strSql.append("\n").append(" 		  ORDER BY Seq ASC										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			// DAOHelper fills BbsAttachEntity from FilePath, FileNm, FileExt and the other
			// aliases.
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsAttachEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_FILE_SEARCH", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 첨부파일 조회
	 * @param info
	 * @return BbsAttachEntity
	 * @throws UFOException
	 */
	public BbsAttachEntity selectFTInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BbsAttachEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_FILE_SELECT */							");
		strSql.append("\n").append(" 				BbsSeq, Seq, FileTp, FilePath, FileNm, FileExt, FileSize	");
		strSql.append("\n").append(" 				, RegId, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 		   FROM UBBS02FT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND Seq = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, info.getInt("seq"));
			rs = pstmt.executeQuery();
			result = (BbsAttachEntity)DAOHelper.makeEntity(rs, "com.evbedex.bbs.entity.BbsAttachEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_FILE_SELECT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 첨부파일 등록 (seq 가 없으면 새 일련번호. 파일정보가 없으면 업로드한 파일의 정보 _fileNm 등)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbsFT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		// A blank fileNm means the file data comes from the upload keys _filePath, _fileNm,
		// _fileExt and _fileSize instead of the plain ones.
		boolean isUpload = info.isSpace("fileNm");

		strSql.append("\n").append(" 		 INSERT /* BBS_ATTACH_INSERT */ INTO UBBS02FT (		");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, Seq						");
		strSql.append("\n").append(" 				, FileTp, FilePath, FileNm, FileExt, FileSize	");
		strSql.append("\n").append(" 				, FstRegDate, RegId, FnlModDate, ModId			");
		strSql.append("\n").append(" 		 ) VALUES (												");
		// A blank seq makes the number MAX+1 within the post: the first attachment gets 1. A given
		// seq is stored as is.
		if(info.isSpace("seq")) {
			strSql.append("\n").append(" 				?, ?, ?, ( SELECT NVL(MAX(Seq),0)+1 FROM UBBS02FT WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? )	");
		} else {
			strSql.append("\n").append(" 				?, ?, ?, ?										");
		}
		strSql.append("\n").append(" 				, ?, ?, ?, ?, ?									");
		strSql.append("\n").append(" 				, SYSDATE, ?, SYSDATE, ?						");
		strSql.append("\n").append(" 		 )														");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			// The subquery's three keys are bound only when that subquery was emitted; otherwise
			// one value, seq, takes the position.
			if(info.isSpace("seq")) {
				pstmt.setString(index++, bbsInfo.siteCd);
				pstmt.setString(index++, bbsInfo.bbsCd);
				pstmt.setInt(index++, info.getInt("bbsSeq"));
			} else {
				pstmt.setInt(index++, info.getInt("seq"));
			}
			// A blank fileTp defaults to "F".
			pstmt.setString(index++, info.isSpace("fileTp") ? "F" : info.getString("fileTp"));
			pstmt.setString(index++, isUpload ? info.getString("_filePath") : info.getString("filePath"));
			pstmt.setString(index++, isUpload ? info.getString("_fileNm") : info.getString("fileNm"));
			pstmt.setString(index++, isUpload ? info.getString("_fileExt") : info.getString("fileExt"));
			// File size is bound as a long, from the upload key or the plain one by the same
			// isUpload choice.
			pstmt.setLong(index++, isUpload ? info.getLong("_fileSize") : info.getLong("fileSize"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_ATTACH_INSERT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 첨부파일 수정 (같은 일련번호의 파일을 새 파일로)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateBbsFT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* BBS_ATTACH_UPDATE */ UBBS02FT SET			");
		// All four file columns are overwritten from the plain keys; the file stored under the old
		// path is left on disk.
		strSql.append("\n").append(" 				FilePath	= ?									");
		strSql.append("\n").append(" 				, FileNm	= ?									");
		strSql.append("\n").append(" 				, FileExt	= ?									");
		strSql.append("\n").append(" 				, FileSize	= ?									");
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE						");
		strSql.append("\n").append(" 				, ModId		= ?								");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND Seq = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("filePath"));
			pstmt.setString(index++, info.getString("fileNm"));
			pstmt.setString(index++, info.getString("fileExt"));
			pstmt.setLong(index++, info.getLong("fileSize"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setInt(index++, info.getInt("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_ATTACH_UPDATE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 첨부파일 삭제 (DB)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteBbsFT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* BBS_ATTACH_DELETE */ FROM UBBS02FT			");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		// A blank seq drops the condition, so every attachment row of the post is deleted.
		if(!info.isSpace("seq")) strSql.append("\n").append(" 		    AND Seq = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			if(!info.isSpace("seq")) pstmt.setInt(index++, info.getInt("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_ATTACH_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 첨부파일 삭제 (파일)
	 * @param info
	 * @return int 삭제한 파일 수
	 * @throws UFOException
	 */
	public int deleteFileFT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector vt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// File paths are read from UBBS02FT, so this must run before deleteBbsFT for the same
		// keys; once the rows are gone no paths remain to delete.
		strSql.append("\n").append(" 		 SELECT /* BBS_ATTACH_SELECT_DELETE */ FilePath, FileNm	");
		strSql.append("\n").append(" 		   FROM UBBS02FT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		if(!info.isSpace("seq")) strSql.append("\n").append(" 		    AND Seq = ?										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			if(!info.isSpace("seq")) pstmt.setInt(index++, info.getInt("seq"));
			rs = pstmt.executeQuery();
			vt = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsAttachEntity");
			if(vt != null) {
				for(int i = 0; i < vt.size(); i++) {
					BbsAttachEntity entity = (BbsAttachEntity)vt.get(i);
					// The path is FilePath and FileNm joined with no separator, so stored FilePath
					// must end with one: "/data/bbs/" and "a.jpg" give "/data/bbs/a.jpg".
					File f = new File(CmUtil.nullTrim(entity.filePath) + CmUtil.nullTrim(entity.fileNm));
					// File.delete returns false for a missing file; such files are not counted and
					// do not raise an error.
					if(f.delete()) result++;
				}
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_ATTACH_SELECT_DELETE", sqlEx);
		} catch(SecurityException ioEx) {
			// A SecurityException from File.delete is reported as FILE-0100 rather than the
			// generic ETC-0100.
			throw new UFOException(getClass().getName(), "FILE-0100", "[DAO]BBS_ATTACH_DELETE_IO", ioEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 추천여부 검사 (이미 추천했으면 true)
	 * @param info
	 * @return boolean
	 * @throws UFOException
	 */
	public boolean checkRecmYn(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean result = false;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* CHECK_RECOMMEND_HIST */ COUNT(*) AS CNT		");
		strSql.append("\n").append(" 		   FROM UBBS02HT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND RecmId = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("recmId"));
			rs = pstmt.executeQuery();
			// Any matching history row, even a duplicate, yields true.
			if(DAOHelper.getScalarInt(rs) > 0) result = true;
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]CHECK_RECOMMEND_HIST", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 추천자 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchHTList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_RECM_SEARCH */							");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, RecmId, Ip, RegId		");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime	");
		strSql.append("\n").append(" 		   FROM UBBS02HT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		// Newest recommendation first, ties broken by recommender ID.
		strSql.append("\n").append(" 		  ORDER BY FstRegDate DESC, RecmId						");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			rs = pstmt.executeQuery();
			// History rows map onto BbsMainEntity, so RecmId must be a field there for DAOHelper
			// to fill it.
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_RECM_SEARCH", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 추천이력 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbsHT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* BBS_RECM_INSERT */ INTO UBBS02HT (			");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, RecmId, Ip, FstRegDate, RegId	");
		// Writes only the history row; RecomCnt in UBBS02MT is raised separately by hitRecomCnt.
		strSql.append("\n").append(" 		 ) VALUES ( ?, ?, ?, ?, ?, SYSDATE, ? )					");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("recmId"));
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_RECM_INSERT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 추천이력 삭제 (recmId 가 없으면 게시물의 추천이력 전부)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteBbsHT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* BBS_RECM_DELETE */ FROM UBBS02HT				");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		// Without recmId all recommendation history of the post is removed; deltRecomCnt can then
		// reset RecomCnt to the remaining count.
		if(!info.isSpace("recmId")) strSql.append("\n").append(" 		    AND RecmId = ?									");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			if(!info.isSpace("recmId")) pstmt.setString(index++, info.getString("recmId"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_RECM_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시물 상품 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchPTList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 SELECT /* BBS_PRDT_SEARCH */							");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, PrdtCd, Notes, RegId	");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 		   FROM UBBS02PT										");
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ?			");
		// The optional notes filter is an exact match, bound under the same test.
		if(!info.isSpace("notes")) strSql.append("\n").append(" 		    AND Notes = ?									");
		strSql.append("\n").append(" 		  ORDER BY PrdtCd										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			if(!info.isSpace("notes")) pstmt.setString(index++, info.getString("notes"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.bbs.entity.BbsMainEntity");
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_PRDT_SEARCH", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 게시물 상품 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertBbsPT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* BBS_PRDT_INSERT */ INTO UBBS02PT (			");
		strSql.append("\n").append(" 				SiteCd, BbsCd, BbsSeq, PrdtCd, Notes, FstRegDate, RegId	");
		// No existence check on the product code happens here; the insert takes prdtCd and notes
		// as given.
		strSql.append("\n").append(" 		 ) VALUES ( ?, ?, ?, ?, ?, SYSDATE, ? )					");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_PRDT_INSERT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 게시물 상품 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteBbsPT(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* BBS_PRDT_DELETE */ FROM UBBS02PT				");
		// All four keys are required, so one call removes one product link of one post.
		strSql.append("\n").append(" 		  WHERE SiteCd = ? AND BbsCd = ? AND BbsSeq = ? AND PrdtCd = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, bbsInfo.siteCd);
			pstmt.setString(index++, bbsInfo.bbsCd);
			pstmt.setInt(index++, info.getInt("bbsSeq"));
			pstmt.setString(index++, info.getString("prdtCd"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BBS_PRDT_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
}
