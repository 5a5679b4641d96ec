/*
 * Reads and writes public contents entries (UCNT02MT) and their comments (UCNT02DT) for one site
 * over a Connection that the caller supplies. The list, paging-list and count queries share one
 * WHERE clause. appendSearchCond writes that clause and setSearchCond binds its values, so the two
 * must test the same keys in the same order. Every method builds its SQL, binds placeholders in
 * text order, runs the statement and closes what it opened in finally. An SQLException is wrapped
 * as SQL-0100 with the query tag, and any other exception as ETC-0100. Contents bodies are stored
 * as CLOBs in two steps: an EMPTY_CLOB() is written first, then the row is reselected FOR UPDATE
 * and filled through DAOHelper.putClobData.
 */
package com.evbedex.contents;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.contents.entity.PublicContentsEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Holds no state beyond the Connection inherited from UFOBaseDAO, and never opens, commits or
 * closes that Connection, so transaction control stays with the caller.
 */
@SuppressWarnings("rawtypes")
public class UFOPublicCntMgmtDAO extends UFOBaseDAO {

	/**
	 * The Connection is stored as given. Every query in this class runs on it.
	 */
	public UFOPublicCntMgmtDAO(Connection con) {
		super(con);
	}

	//검색조건 (목록, 페이징 목록, 건수 공통)
	private void appendSearchCond(StringBuffer strSql, UFORequest info) {
		// WHERE 1 = 1 lets every optional condition below start with AND, whichever of them are
		// present.
		strSql.append("\n").append("				 WHERE 1 = 1 		 										");
		// SiteCd is always the first bound search value, so setSearchCond binds siteCd before any
		// optional key, even when siteCd is blank.
		strSql.append("\n").append("				   AND SiteCd = ? 											");
		// Most optional filters are added only when the key is not blank (isSpace). Any change to
		// these tests must be copied to setSearchCond, or the placeholders and bound values shift
		// out of step.
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 												");
		}
		if( !info.isSpace("langCd") ){
		strSql.append("\n").append("				   AND LangCd = ? 											");
		}
		if( !info.isSpace("brandCd") ){
		strSql.append("\n").append("				   AND BrandCd = ? 											");
		}
		// Title is tested with isExist, not isSpace, so a title key that is present but empty
		// still adds this LIKE, and setSearchCond still binds it.
		if( info.isExist("title") ){
		strSql.append("\n").append("				   AND Title LIKE '%' || ? || '%'							");
		}
		if( !info.isSpace("contents") ){
		strSql.append("\n").append("				   AND Contents LIKE '%' || ? || '%'						");
		}
		if( !info.isSpace("regId") ){
		strSql.append("\n").append("				   AND RegId LIKE '%' || ? || '%'							");
		}
		if( !info.isSpace("year") ){
		strSql.append("\n").append("				   AND Year = ? 											");
		}
		if( !info.isSpace("month") ){
		strSql.append("\n").append("				   AND Month = ? 											");
		}
		// DispFl has three cases. A non-blank value filters by that value with a placeholder. An
		// absent key adds the literal 'Y' with nothing to bind. A present but blank key adds no
		// DispFl filter, so all rows are listed.
		if( !info.isSpace("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = ? 											");
		} else if( !info.isExist("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = 'Y'											");
		}
		if( !info.isSpace("downFl") ){
		strSql.append("\n").append("				   AND DownFl = ? 											");
		}
	}

	//검색조건 값 설정
	private int setSearchCond(PreparedStatement pstmt, int index, UFORequest info) throws SQLException {
		// Bind order mirrors appendSearchCond. For siteCd S1, cd C1 and year 2020, the values
		// bound are S1, C1, 2020, with no DispFl value because the 'Y' default is a literal.
		pstmt.setString(index++, info.getString("siteCd"));
		if( !info.isSpace("cd") ){
			pstmt.setString(index++, info.getString("cd"));
		}
		if( !info.isSpace("langCd") ){
			pstmt.setString(index++, info.getString("langCd"));
		}
		if( !info.isSpace("brandCd") ){
			pstmt.setString(index++, info.getString("brandCd"));
		}
		if( info.isExist("title") ){
			pstmt.setString(index++, info.getString("title"));
		}
		if( !info.isSpace("contents") ){
			pstmt.setString(index++, info.getString("contents"));
		}
		if( !info.isSpace("regId") ){
			pstmt.setString(index++, info.getString("regId"));
		}
		if( !info.isSpace("year") ){
			pstmt.setString(index++, info.getString("year"));
		}
		if( !info.isSpace("month") ){
			pstmt.setString(index++, info.getString("month"));
		}
		// There is no bind for the absent-dispFl case, because appendSearchCond writes 'Y' into
		// the SQL text for it.
		if( !info.isSpace("dispFl") ){
			pstmt.setString(index++, info.getString("dispFl"));
		}
		if( !info.isSpace("downFl") ){
			pstmt.setString(index++, info.getString("downFl"));
		}
		// Returns the next free placeholder index, so callers can bind more values after the
		// search conditions.
		return index;
	}

	//목록 조회 컬럼
	private void appendListColumns(StringBuffer strSql) {
		strSql.append("\n").append(" 					SiteCd													");
		strSql.append("\n").append(" 					, Cd													");
		// This placeholder comes before any WHERE placeholder, so every query that uses these
		// columns must bind groupCd first, ahead of siteCd.
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm								");
		strSql.append("\n").append(" 					, Seq													");
		strSql.append("\n").append(" 					, LangCd												");
		strSql.append("\n").append(" 					, BrandCd												");
		strSql.append("\n").append(" 					, Title													");
		strSql.append("\n").append(" 					, Contents												");
		strSql.append("\n").append(" 					, Year													");
		strSql.append("\n").append(" 					, Month													");
		strSql.append("\n").append(" 					, ThumbnailImg											");
		strSql.append("\n").append(" 					, ComtUseFl												");
		strSql.append("\n").append(" 					, SFileImg												");
		strSql.append("\n").append(" 					, MFileImg												");
		strSql.append("\n").append(" 					, LFileImg												");
		strSql.append("\n").append(" 					, ExeFile1												");
		strSql.append("\n").append(" 					, ExeFile2												");
		strSql.append("\n").append(" 					, RefURL												");
		strSql.append("\n").append(" 					, DownCnt												");
		strSql.append("\n").append(" 					, DispFl												");
		strSql.append("\n").append(" 					, DownFl												");
		strSql.append("\n").append(" 					, RegId													");
		// The registration date is returned as YYYYMMDD text, not as a date value.
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate				");
		strSql.append("\n").append(" 				  FROM UCNT02MT												");
	}

	/**
	 * Searches the public contents list.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return Vector[PublicContentsEntity]
	 * @throws UFOException
	 */
	public Vector searchPubContents(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		// Returns every matching row, newest Seq first, without paging.
		strSql.append("\n").append(" 			 SELECT /* CONTENTS_SEARCH */								");
		appendListColumns(strSql);
		appendSearchCond(strSql, info);
		strSql.append("\n").append("				 ORDER BY Seq Desc 											");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// The first value fills the ufo_getCdNm placeholder in the column list, and the
			// search-condition values follow from index 2.
			pstmt.setString(index++, info.getString("groupCd"));
			index = setSearchCond(pstmt, index, info);

			rs = pstmt.executeQuery();

			// DAOHelper.makeVector turns each row into a PublicContentsEntity.
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.PublicContentsEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// The helpers in UFOBaseDAO skip null objects and swallow close errors, so failing to
			// close here cannot hide the exception thrown above.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Searches the public contents list one page at a time.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return Vector[PublicContentsEntity]
	 * @throws UFOException
	 */
	public Vector searchPubContentsPaging(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* CONTENTS_SEARCH_PAGE */							");
		appendListColumns(strSql);
		appendSearchCond(strSql, info);
		strSql.append("\n").append("				 ORDER BY Seq Desc 											");

		try {
			// The defaults of 10 rows and page 1 apply only when the keys are absent. A present
			// key is read with getInt as given.
			int pageSize = 10;
			int pageNo = 1;
			if ( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if ( info.isExist("curPage") ) pageNo = info.getInt("curPage");

			// DAOHelper.createPageStatement wraps the list query. The binds below expect that
			// wrapper to add one placeholder before the inner query and two after it.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Binds in text order: pageSize, then groupCd for the column list, then the search
			// values, then pageSize*pageNo and pageNo. With pageSize 10 and curPage 3, the values
			// bound around the inner query are 10, then 30 and 3.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("groupCd"));
			index = setSearchCond(pstmt, index, info);
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.PublicContentsEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_SEARCH_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Counts the public contents matching the search conditions.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getPubContentsCnt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		// The count query has no ufo_getCdNm column, so setSearchCond starts binding at index 1
		// with no groupCd. It filters the same way as the list queries, so totals match the listed
		// rows.
		strSql.append("\n").append(" 			 SELECT /* CONTENTS_SEARCH_COUNT */							");
		strSql.append("\n").append(" 					COUNT(*) CNT										");
		strSql.append("\n").append(" 				  FROM UCNT02MT												");
		appendSearchCond(strSql, info);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			setSearchCond(pstmt, 1, info);

			rs = pstmt.executeQuery();

			// DAOHelper.getScalarInt reads the single CNT value as an int.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Selects one public contents entry.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return PublicContentsEntity
	 * @throws UFOException
	 */
	public PublicContentsEntity selectPubContents(UFORequest info) throws UFOException {
		// An empty gubn selects the entry whose Seq equals the given seq.
		return selectPubContents(info, "");
	}

	/**
	 * Selects one public contents entry, or its neighbour by Seq.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @param gubn String ( N-Next, P-Prev, ""-Info )
	 * @return PublicContentsEntity
	 * @throws UFOException
	 */
	public PublicContentsEntity selectPubContents(UFORequest info, String gubn) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		PublicContentsEntity result = new PublicContentsEntity();
		StringBuffer strSql = new StringBuffer();
		// ORDER BY sits in the inner query and ROWNUM = 1 in the outer one, so the single row is
		// taken after sorting. Without the wrapper, ROWNUM would be applied before ORDER BY and
		// could pick any matching row.
		strSql.append("\n").append(" 		SELECT /* CONTENTS_SELECT */ TBL.* FROM (			");
		strSql.append("\n").append(" 			 SELECT 										");
		appendListColumns(strSql);
		strSql.append("\n").append("				 WHERE SiteCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		// gubn must not be null, since equals is called on it. With "P" the query takes the
		// smallest Seq above the given one, and with "N" the largest Seq below it. Given Seq
		// values 3, 5 and 8 and seq 5, "P" returns 8 and "N" returns 3.
		if( gubn.equals("P") ){
		strSql.append("\n").append("				   AND Seq > ? 								");
		strSql.append("\n").append("				 ORDER BY Seq ASC							");
		} else if( gubn.equals("N") ){
		strSql.append("\n").append("				   AND Seq < ? 								");
		strSql.append("\n").append("				 ORDER BY Seq DESC							");
		} else {
		strSql.append("\n").append("				   AND Seq = ? 								");
		}
		strSql.append("\n").append("		) TBL		 									");
		strSql.append("\n").append("		WHERE ROWNUM = 1 								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Values are bound in SQL text order: groupCd for the column list, then siteCd, cd and
			// the seq used by the chosen comparison.
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			rs = pstmt.executeQuery();

			result = (PublicContentsEntity) DAOHelper.makeEntity(rs, "com.evbedex.contents.entity.PublicContentsEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Returns the next Seq for a new public contents entry ( MAX(Seq) + 1 ).
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return String
	 * @throws UFOException
	 */
	public String getMaxSeq(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		// Computes the next Seq within one site and code as MAX(Seq)+1. NVL turns an empty set
		// into 1, and a maximum of 7 gives 8.
		strSql.append("\n").append("	SELECT /* CONTENTS_MAX_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UCNT02MT WHERE SiteCd = ? AND Cd = ?		");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			rs = pstmt.executeQuery();

			// The value is returned as text, as DAOHelper.getScalarString reads it.
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_MAX_SEQ", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Inserts a public contents entry; Contents is written as a CLOB afterwards.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertPubContents(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* CONTENTS_INSERT */ INTO UCNT02MT (		");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, LangCd								");
		strSql.append("\n").append(" 					, BrandCd								");
		strSql.append("\n").append(" 					, Title									");
		strSql.append("\n").append(" 					, Contents								");
		strSql.append("\n").append(" 					, Year									");
		strSql.append("\n").append(" 					, Month									");
		strSql.append("\n").append(" 					, ThumbnailImg							");
		strSql.append("\n").append(" 					, ComtUseFl								");
		strSql.append("\n").append(" 					, SFileImg								");
		strSql.append("\n").append(" 					, MFileImg								");
		strSql.append("\n").append(" 					, LFileImg								");
		strSql.append("\n").append(" 					, ExeFile1								");
		strSql.append("\n").append(" 					, ExeFile2								");
		strSql.append("\n").append(" 					, RefURL								");
		strSql.append("\n").append(" 					, DownCnt								");
		strSql.append("\n").append(" 					, DispFl								");
		strSql.append("\n").append(" 					, DownFl								");
		strSql.append("\n").append(" 					, FstRegDate, RegId						");
		strSql.append("\n").append(" 					, FnlModDate, ModId						");
		strSql.append("\n").append(" 		) VALUES (										");
		// Contents is inserted as EMPTY_CLOB() with no placeholder, so the bind list below skips
		// contents and the body is written by the second statement.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, EMPTY_CLOB()				");
		// This line holds ten values, Year through RefURL, then a literal 0 for DownCnt, then
		// DispFl and DownFl. That makes twenty placeholders in the whole statement, matched one
		// for one by the binds below.
		strSql.append("\n").append(" 			, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?		");
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append("			)												");

		StringBuffer strSql2 = new StringBuffer();
		// Reselects the new row's Contents locator FOR UPDATE. The locator must come from the row
		// already inserted, so this statement runs after the INSERT on the same Connection.
		strSql2.append("\n").append(" 		 SELECT /* CONTENTS_CONTENTS_INSERT */ Contents FROM UCNT02MT	");
		strSql2.append("\n").append(" 			WHERE SiteCd	= ?									");
		strSql2.append("\n").append(" 		   		AND Cd	= ?											");
		strSql2.append("\n").append("		   		AND Seq	= ?											");
		strSql2.append("\n").append("		   FOR UPDATE												");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// seq comes from the caller, for example from getMaxSeq. This DAO does not derive it.
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("langCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("year"));
			pstmt.setString(index++, info.getString("month"));
			pstmt.setString(index++, info.getString("thumbnailImg"));
			pstmt.setString(index++, info.getString("comtUseFl"));
			pstmt.setString(index++, info.getString("sFileImg"));
			pstmt.setString(index++, info.getString("mFileImg"));
			pstmt.setString(index++, info.getString("lFileImg"));
			pstmt.setString(index++, info.getString("exeFile1"));
			pstmt.setString(index++, info.getString("exeFile2"));
			pstmt.setString(index++, info.getString("refURL"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setString(index++, info.getString("downFl"));
			// The current login id fills both RegId and ModId.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The result is the INSERT row count. The CLOB write below does not change it.
			result = pstmt.executeUpdate();

			pstmt2 = con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setString(index++, info.getString("siteCd"));
			pstmt2.setString(index++, info.getString("cd"));
			pstmt2.setLong(index++, info.getLong("seq"));
			rs = pstmt2.executeQuery();

			String[] arrVal = {info.getString("contents")};
			// putClobData writes the contents value into the locked locator. A failure there is
			// wrapped like any other error, after the row has already been inserted on the
			// caller's Connection.
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_INSERT", sqlEx);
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
	 * Updates the given columns of a public contents entry; Contents is rewritten as a CLOB when present.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int updatePubContents(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;

		// These request keys double as column names in the SET clause. Only keys present in the
		// request (isExist) are updated, and a present empty value is written as given.
		String[] cols = { "langCd", "brandCd", "title", "year", "month", "thumbnailImg", "comtUseFl",
				"sFileImg", "mFileImg", "lFileImg", "exeFile1", "exeFile2", "refURL", "dispFl", "downFl" };

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* CONTENTS_UPDATE */ UCNT02MT SET			");
		// The no-op assignment SiteCd = SiteCd gives the SET list a fixed first item, so each
		// optional column can begin with a comma.
		strSql.append("\n").append(" 						SiteCd			= SiteCd				");
		for( int i = 0; i < cols.length; i++ ){
			if( info.isExist(cols[i]) ){
		// A request with title and dispFl gives SET SiteCd = SiteCd, title = ?, dispFl = ?, then
		// FnlModDate and ModId. Its binds are title, dispFl, the login id, siteCd, cd and seq.
		strSql.append("\n").append(" 					, ").append(cols[i]).append("		= ?		");
			}
		}
		if( info.isExist("contents") ){
		// Contents is reset to an empty CLOB here and refilled after the UPDATE, in the same two
		// steps as insertPubContents.
		strSql.append("\n").append(" 					, Contents		= EMPTY_CLOB()			");
		}
		strSql.append("\n").append(" 					, FnlModDate	= SYSDATE				");
		strSql.append("\n").append(" 					, ModId			= ?						");
		strSql.append("\n").append("				WHERE SiteCd = ? 							");
		strSql.append("\n").append("				  AND Cd = ? 								");
		strSql.append("\n").append("				  AND Seq = ? 								");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" 		 SELECT /* CONTENTS_UPDATE_CONTENTS */ Contents FROM UCNT02MT	");
		strSql2.append("\n").append(" 			WHERE SiteCd	= ?									");
		strSql2.append("\n").append(" 		   		AND Cd	= ?											");
		strSql2.append("\n").append("		   		AND Seq	= ?											");
		strSql2.append("\n").append("		   FOR UPDATE												");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// Binds walk the same cols array with the same isExist test as the SQL loop above, so
			// placeholders and values stay in step.
			for( int i = 0; i < cols.length; i++ ){
				if( info.isExist(cols[i]) ){
					pstmt.setString(index++, info.getString(cols[i]));
				}
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

			// The CLOB is rewritten only when the UPDATE matched a row. With no match there is no
			// locator to select.
			if( result > 0 && info.isExist("contents") ){
				pstmt2 = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, info.getString("siteCd"));
				pstmt2.setString(index++, info.getString("cd"));
				pstmt2.setLong(index++, info.getLong("seq"));
				rs = pstmt2.executeQuery();
				String[] arrVal = {info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);
			}

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_UPDATE", sqlEx);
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
	 * Adds one to the download count of a public contents entry.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int hitDownCnt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* CONTENTS_DOWNCNT_INC */ UCNT02MT SET		");
		// NVL treats a null DownCnt as 0, so the first download stores 1 rather than leaving the
		// count null.
		strSql.append("\n").append(" 					DownCnt		= NVL(DownCnt,0) + 1		");
		strSql.append("\n").append("				WHERE SiteCd = ? 							");
		strSql.append("\n").append("				  AND Cd = ? 								");
		strSql.append("\n").append("				  AND Seq = ? 								");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_DOWNCNT_INC", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * Deletes a public contents entry.
	 * Table: UCNT02MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deletePubContents(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		// Removes only the UCNT02MT row. Its comments in UCNT02DT are not touched here, and
		// deleteCntComt removes them.
		strSql.append("\n").append(" 		 DELETE /* CONTENTS_DELETE */ FROM UCNT02MT		");
		strSql.append("\n").append("		WHERE SiteCd = ? 									");
		strSql.append("\n").append("		  AND Cd = ? 										");
		strSql.append("\n").append("		  AND Seq = ? 										");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * Lists the comments of public contents entries.
	 * Table: UCNT02DT
	 * @param info UFORequest
	 * @return Vector[ContentsComtEntity]
	 * @throws UFOException
	 */
	public Vector searchCntComtList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		// Lists the comments of one site, narrowed by cd and seq when given, with the newest Seq
		// and SubSeq first.
		strSql.append("\n").append(" 			 SELECT /* CONTENTS_COMT_SEARCH */					");
		strSql.append("\n").append(" 					SiteCd											");
		strSql.append("\n").append(" 					, Cd											");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm						");
		strSql.append("\n").append(" 					, Seq											");
		strSql.append("\n").append(" 					, SubSeq										");
		strSql.append("\n").append(" 					, RegNm											");
		strSql.append("\n").append(" 					, Contents										");
		strSql.append("\n").append(" 					, Notes											");
		strSql.append("\n").append(" 					, IP											");
		strSql.append("\n").append(" 					, RegId											");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 				  FROM UCNT02DT										");
		strSql.append("\n").append("				 WHERE SiteCd = ? 									");
		// The cd and seq filters use the same isSpace tests as the binds below. A blank seq lists
		// comments of every entry under the code.
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 										");
		}
		if( !info.isSpace("seq") ){
		strSql.append("\n").append("				   AND Seq = ? 										");
		}
		strSql.append("\n").append("				 ORDER BY Seq Desc, SubSeq Desc						");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// groupCd fills the ufo_getCdNm placeholder in the column list, so it is bound before
			// siteCd.
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));
			}

			rs = pstmt.executeQuery();

			// Each row becomes a ContentsComtEntity through DAOHelper.makeVector.
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.ContentsComtEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_COMT_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * Inserts a comment; SubSeq is MAX(SubSeq) + 1.
	 * Table: UCNT02DT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertCntComt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* CONTENTS_COMT_INSERT */ INTO UCNT02DT (	");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, SubSeq								");
		strSql.append("\n").append(" 					, RegNm									");
		strSql.append("\n").append(" 					, Contents								");
		strSql.append("\n").append(" 					, Notes									");
		strSql.append("\n").append(" 					, IP									");
		strSql.append("\n").append(" 					, FstRegDate, RegId						");
		strSql.append("\n").append(" 		) VALUES (										");
		// SubSeq is computed inside the INSERT as MAX(SubSeq)+1 for the same entry. With existing
		// SubSeq values 1 and 2 the new comment gets 3, and the first comment gets 1.
		strSql.append("\n").append(" 			 ?, ?, ?, ( SELECT NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UCNT02DT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )	");
		strSql.append("\n").append("			, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			, SYSDATE, ?									");
		strSql.append("\n").append("			)												");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// siteCd, cd and seq are bound twice: first for the key columns, then for the SubSeq
			// subquery. The order follows the placeholders in the text.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("regNm"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("notes"));
			// The client IP comes from the request through getIPAddr, not from a form field.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_COMT_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * Deletes the comments of a public contents entry, or one comment when SubSeq is given.
	 * Table: UCNT02DT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deleteCntComt(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* CONTENTS_COMT_DELETE */ FROM UCNT02DT		");
		strSql.append("\n").append("		WHERE SiteCd = ? 										");
		strSql.append("\n").append("		  AND Cd = ? 											");
		strSql.append("\n").append("		  AND Seq = ? 											");
		// With a blank subSeq only SiteCd, Cd and Seq limit the delete, so every comment of that
		// entry is removed. A given subSeq removes that one comment.
		if( !info.isSpace("subSeq") ){
		strSql.append("\n").append("		  AND SubSeq = ? 										");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			if( !info.isSpace("subSeq") ){
				pstmt.setInt(index++, info.getInt("subSeq"));
			}

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CONTENTS_COMT_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
}
