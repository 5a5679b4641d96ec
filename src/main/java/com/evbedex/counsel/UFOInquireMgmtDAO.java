/*
 * Reads and writes inquiry records in table UINQ01MT and per-site inquiry-type mappings in table
 * UINQ01DT, building each SQL statement as text and binding values from a UFORequest. The list,
 * paged-list, count and row-by-position queries all append the same optional filters in the same
 * order, so a count, a page and a row number taken from the same request describe the same set of
 * records. Every method uses the connection held by the base class, closes its own statement (and
 * result set, where there is one) in a finally block, and turns any failure into a UFOException.
 * Inserts, updates and deletes return the JDBC update count.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.counsel.entity.InquireInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <pre>
 * 문의사항 Access Class
 * </pre>
 */

public class UFOInquireMgmtDAO extends UFOBaseDAO {

	/**
	 * 기본 Constructor
	 * @param con
	 */
	public UFOInquireMgmtDAO(Connection con) {
		// The connection goes to the base class, which exposes it as con; every method here
		// prepares its statement on it and closes only statements and result sets, never the
		// connection itself.
		super(con);
	}

	/**
	 * 문의내역 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchCstmInqList(UFORequest info) throws UFOException {
		// Returns every matching inquiry as InquireInfoEntity rows, newest first, with no paging.
		// The SQL text and the bind loop further down test the same request keys in the same
		// order; a filter added to one without the other shifts every later placeholder index.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// The outer ROWNUM is assigned after the inner query has been sorted by FstRegDate DESC,
		// so RowNo 1 is the newest record, RowNo 2 the next, and so on; selectCstmInqInfoRow
		// relies on this numbering.
		strSql.append("\n").append("		SELECT /* CSTM_INQ_SEARCH */ ROWNUM AS RowNo, TBL.* FROM (			");
		strSql.append("\n").append(" 			 SELECT 																		");
		strSql.append("\n").append(" 		 		ROWNUM																	");
		strSql.append("\n").append(" 					, SiteCd																");
		strSql.append("\n").append(" 					, Cd																	");
		// groupCd is written into the SQL as a quoted literal rather than a placeholder, so
		// escapeQuote doubles any single quote first. If groupCd is null, StringBuffer appends the
		// text "null", and the function receives the string 'null'.
		strSql.append("\n").append(new StringBuffer("					, ufo_getCdNm('").append(escapeQuote(info.getString("groupCd"))).append("', Cd ) AS Nm	").toString());
		strSql.append("\n").append(" 					, Seq																	");
		strSql.append("\n").append("					, Title																	");
		strSql.append("\n").append(" 					, Contents																");
		strSql.append("\n").append(" 					, CstmId																");
		strSql.append("\n").append(" 					, BrandCd																");
		strSql.append("\n").append(" 					, PrdtCd																");
		strSql.append("\n").append(" 					, CatCd																	");
		strSql.append("\n").append("					, CatVal																");
		strSql.append("\n").append(" 					, AttachFile															");
		strSql.append("\n").append(" 					, AnsId																	");
		strSql.append("\n").append(" 					, AnsDate																");
		strSql.append("\n").append(" 					, Answer																");
		strSql.append("\n").append(" 					, DispFl																");
		strSql.append("\n").append(" 					, DelFl																	");
		strSql.append("\n").append(" 					, AnsFl																	");
		strSql.append("\n").append(" 					, AnsViewFl																");
		strSql.append("\n").append(" 					, Ip																	");
		strSql.append("\n").append(" 					, AdminId																");
		strSql.append("\n").append(" 					, Notes																	");
		strSql.append("\n").append(" 					, ReadCnt										");
		// The registration timestamp comes back as two strings, an eight-digit day (YYYYMMDD) and
		// a six-digit time (HH24MISS).
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 					, MngTeam																");
		strSql.append("\n").append(" 					, MngShop																");
		strSql.append("\n").append(" 					, MngId																");
		strSql.append("\n").append(" 			  FROM UINQ01MT																");
		// The constant condition lets every optional filter below begin with AND, whether or not
		// any filter before it was added.
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		// Each filter is added only when isSpace reports the key as not blank. Title and Contents
		// match anywhere in the text, because the bound value is wrapped in % on both sides.
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 															");
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND Cd = ? 															");
		if(info.isSpace("title") == false) strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'						");
		if(info.isSpace("contents") == false) strSql.append("\n").append("		   	   AND Contents LIKE '%' || ? || '%'					");
		if(info.isSpace("cstmId") == false) strSql.append("\n").append("			   AND CstmId = ?																");
		// DispFl has three outcomes: a non-blank value is bound as a parameter; a key that is
		// absent (isExist false) adds the fixed condition DispFl = 'Y'; a key that is present but
		// blank adds no DispFl condition, so records with any display flag are returned.
		if(info.isSpace("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = ? 										");
		} else if(info.isExist("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = 'Y'										");
		}
		// DelFl follows the same three-way rule as DispFl, except that an absent key defaults to
		// DelFl = 'N'; sending the key with a blank value is the only way to list records
		// regardless of DelFl.
		if(info.isSpace("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = ? 										");
		} else if(info.isExist("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = 'N'										");
		}
		if(info.isSpace("ansFl") == false) strSql.append("\n").append("			   AND AnsFl = ? 										");
		if(info.isSpace("mngTeam") == false) strSql.append("\n").append("			   AND MngTeam = ? 									");
		if(info.isSpace("mngShop") == false) strSql.append("\n").append("			   AND MngShop = ? 									");
		if(info.isSpace("mngId") == false) strSql.append("\n").append("			   AND MngId = ? 									");
		if(info.isSpace("catCd") == false) strSql.append("\n").append("			   AND CatCd = ? 										");

		// The date range is applied only when both ends are non-blank; one end alone is ignored.
		// Each value must be a YYYYMMDD day: the start is padded to 000000 and the end to 235959,
		// so both end days are covered in full.
		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}

		// Sorting inside the subquery, not outside, is what makes the outer RowNo follow
		// registration order.
		strSql.append("\n").append(" 			ORDER BY FstRegDate DESC														");
		strSql.append("\n").append(" 		) TBL																				");
		strSql.append("\n").append(" 		ORDER BY RowNo ASC																");

		try {
			// The statement is scrollable and read-only; it is only read through
			// DAOHelper.makeVector.
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			// Placeholders are numbered in the order they were appended. For example, with only
			// siteCd and title given, siteCd binds to 1 and title to 2.
			int index = 1;
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
			if(info.isSpace("title") == false) pstmt.setString(index++, info.getString("title"));
			if(info.isSpace("contents") == false) pstmt.setString(index++, info.getString("contents"));
			if(info.isSpace("cstmId") == false) pstmt.setString(index++, info.getString("cstmId"));
			// dispFl and delFl are bound only in their non-blank branch; the 'Y' and 'N' defaults
			// are literals in the SQL and take no placeholder.
			if(info.isSpace("dispFl") == false) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isSpace("delFl") == false) pstmt.setString(index++, info.getString("delFl"));
			if(info.isSpace("ansFl") == false) pstmt.setString(index++, info.getString("ansFl"));
			if(info.isSpace("mngTeam") == false) pstmt.setString(index++, info.getString("mngTeam"));
			if(info.isSpace("mngShop") == false) pstmt.setString(index++, info.getString("mngShop"));
			if(info.isSpace("mngId") == false) pstmt.setString(index++, info.getString("mngId"));
			if(info.isSpace("catCd") == false) pstmt.setString(index++, info.getString("catCd"));
			// Uses the same both-ends condition as the SQL text, so the two date placeholders
			// exist exactly when these two values are bound.
			if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
				pstmt.setString(index++, info.getString("regStDate"));
				pstmt.setString(index++, info.getString("regEndDate"));
			}

			rs = pstmt.executeQuery();
			// Each row is mapped onto a new InquireInfoEntity, which makeVector locates by class
			// name, so the column aliases above must match what that entity accepts.
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.InquireInfoEntity");

		} catch (SQLException sqlEx) {
			// SQL errors carry code SQL-0100 and the tag written in the statement's SQL comment,
			// so a logged failure can be matched to its query; any other exception becomes
			// ETC-0100 with an empty message.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Runs on success and on failure alike, so the statement is released even when the
			// UFOException is thrown.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 문의내역 조회(paging)
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchCstmInqListPaging(UFORequest info) throws UFOException {
		// Same query and filters as searchCstmInqList, but DAOHelper.createPageStatement wraps it
		// and the wrapped text adds placeholders: one bound before all filter values and two after
		// them. The request may carry pageSize and curPage; otherwise the method returns page 1 of
		// 10 rows.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// The SQL comment tag differs from the unpaged query, so error messages and database
		// traces can tell the two apart.
		strSql.append("\n").append("		SELECT /* CSTM_INQ_SEARCH_PAGE */ ROWNUM AS RowNo, TBL.* FROM (	");
		strSql.append("\n").append(" 			 SELECT 																		");
		strSql.append("\n").append(" 		 		ROWNUM																	");
		strSql.append("\n").append(" 					, SiteCd																");
		strSql.append("\n").append(" 					, Cd																	");
		strSql.append("\n").append(new StringBuffer("					, ufo_getCdNm('").append(escapeQuote(info.getString("groupCd"))).append("', Cd ) AS Nm	").toString());
		strSql.append("\n").append(" 					, Seq																	");
		strSql.append("\n").append("					, Title																	");
		strSql.append("\n").append(" 					, Contents																");
		strSql.append("\n").append(" 					, CstmId																");
		strSql.append("\n").append(" 					, BrandCd																");
		strSql.append("\n").append(" 					, PrdtCd																");
		strSql.append("\n").append(" 					, CatCd																	");
		strSql.append("\n").append("					, CatVal																");
		strSql.append("\n").append(" 					, AttachFile															");
		strSql.append("\n").append(" 					, AnsId																	");
		strSql.append("\n").append(" 					, AnsDate																");
		strSql.append("\n").append(" 					, Answer																");
		strSql.append("\n").append(" 					, DispFl																");
		strSql.append("\n").append(" 					, DelFl																	");
		strSql.append("\n").append(" 					, AnsFl																	");
		strSql.append("\n").append(" 					, AnsViewFl																");
		strSql.append("\n").append(" 					, Ip																	");
		strSql.append("\n").append(" 					, AdminId																");
		strSql.append("\n").append(" 					, Notes																	");
		strSql.append("\n").append(" 					, ReadCnt										");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 					, MngTeam																");
		strSql.append("\n").append(" 					, MngShop																");
		strSql.append("\n").append(" 					, MngId																");
		strSql.append("\n").append(" 			  FROM UINQ01MT																");
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 															");
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND Cd = ? 															");
		if(info.isSpace("title") == false) strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'						");
		if(info.isSpace("contents") == false) strSql.append("\n").append("		   	   AND Contents LIKE '%' || ? || '%'					");
		if(info.isSpace("cstmId") == false) strSql.append("\n").append("			   AND CstmId = ?																");
		if(info.isSpace("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = ? 										");
		} else if(info.isExist("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = 'Y'										");
		}
		if(info.isSpace("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = ? 										");
		} else if(info.isExist("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = 'N'										");
		}
		if(info.isSpace("ansFl") == false) strSql.append("\n").append("			   AND AnsFl = ? 										");
		if(info.isSpace("mngTeam") == false) strSql.append("\n").append("			   AND MngTeam = ? 									");
		if(info.isSpace("mngShop") == false) strSql.append("\n").append("			   AND MngShop = ? 									");
		if(info.isSpace("mngId") == false) strSql.append("\n").append("			   AND MngId = ? 									");
		if(info.isSpace("catCd") == false) strSql.append("\n").append("			   AND CatCd = ? 										");

		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}

		strSql.append("\n").append(" 			ORDER BY FstRegDate DESC														");
		strSql.append("\n").append(" 		) TBL																				");
		strSql.append("\n").append(" 		ORDER BY RowNo ASC																");

		try {
			// These defaults are used only when the keys are absent; a present key is read with
			// getInt, whatever it holds.
			int nPageSize = 10;
			int nPageNo   =  1;
			if(info.isExist("pageSize")) {
				nPageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				nPageNo = info.getInt("curPage");
			}

			// The SQL passed here is the full filtered and numbered query; createPageStatement
			// returns the text that is actually prepared, and the binding order below follows that
			// text.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// The page size is the first placeholder in the wrapped statement, so it must be bound
			// before any filter value.
			pstmt.setInt(index++, nPageSize);
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
			if(info.isSpace("title") == false) pstmt.setString(index++, info.getString("title"));
			if(info.isSpace("contents") == false) pstmt.setString(index++, info.getString("contents"));
			if(info.isSpace("cstmId") == false) pstmt.setString(index++, info.getString("cstmId"));
			if(info.isSpace("dispFl") == false) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isSpace("delFl") == false) pstmt.setString(index++, info.getString("delFl"));
			if(info.isSpace("ansFl") == false) pstmt.setString(index++, info.getString("ansFl"));
			if(info.isSpace("mngTeam") == false) pstmt.setString(index++, info.getString("mngTeam"));
			if(info.isSpace("mngShop") == false) pstmt.setString(index++, info.getString("mngShop"));
			if(info.isSpace("mngId") == false) pstmt.setString(index++, info.getString("mngId"));
			if(info.isSpace("catCd") == false) pstmt.setString(index++, info.getString("catCd"));
			if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
				pstmt.setString(index++, info.getString("regStDate"));
				pstmt.setString(index++, info.getString("regEndDate"));
			}
			/** Page Processing 필요 params */
			pstmt.setInt(index++, nPageSize * nPageNo);
			// Page 3 of size 10, for example, binds 10 first, then the filters, then 30 (10 × 3)
			// and finally 3. With the defaults the trailing values are 10 and 1.
			pstmt.setInt(index++, nPageNo);

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.InquireInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_SEARCH_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}



	/**
	 * 문의내역 count
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int getCstmInqListCnt(UFORequest info) throws UFOException {
		// Counts the records that searchCstmInqList or searchCstmInqListPaging would return for
		// the same request, using the identical filter set and defaults, including DispFl = 'Y'
		// and DelFl = 'N' when those keys are absent. No ORDER BY is needed for a count.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// COUNT(*) always yields exactly one row, even when nothing matches (value 0).
		strSql.append("\n").append(" 			 SELECT /* CSTM_INQ_SEARCH_COUNT */										");
		strSql.append("\n").append(" 					COUNT(*) CNT														");
		strSql.append("\n").append(" 			  FROM UINQ01MT																");
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 															");
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND Cd = ? 															");
		if(info.isSpace("title") == false) strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'						");
		if(info.isSpace("contents") == false) strSql.append("\n").append("		   	   AND Contents LIKE '%' || ? || '%'					");
		if(info.isSpace("cstmId") == false) strSql.append("\n").append("			   AND CstmId = ? 															");
		if(info.isSpace("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = ? 										");
		} else if(info.isExist("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = 'Y'										");
		}
		if(info.isSpace("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = ? 										");
		} else if(info.isExist("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = 'N'										");
		}
		if(info.isSpace("ansFl") == false) strSql.append("\n").append("			   AND AnsFl = ? 										");
		if(info.isSpace("mngTeam") == false) strSql.append("\n").append("			   AND MngTeam = ? 									");
		if(info.isSpace("mngShop") == false) strSql.append("\n").append("			   AND MngShop = ? 									");
		if(info.isSpace("mngId") == false) strSql.append("\n").append("			   AND MngId = ? 									");
		if(info.isSpace("catCd") == false) strSql.append("\n").append("			   AND CatCd = ? 										");

		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			// Binds in the same order as the list queries; keeping these three binding blocks
			// identical keeps counts and pages consistent.
			int index = 1;
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
			if(info.isSpace("title") == false) pstmt.setString(index++, info.getString("title"));
			if(info.isSpace("contents") == false) pstmt.setString(index++, info.getString("contents"));
			if(info.isSpace("cstmId") == false) pstmt.setString(index++, info.getString("cstmId"));
			if(info.isSpace("dispFl") == false) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isSpace("delFl") == false) pstmt.setString(index++, info.getString("delFl"));
			if(info.isSpace("ansFl") == false) pstmt.setString(index++, info.getString("ansFl"));
			if(info.isSpace("mngTeam") == false) pstmt.setString(index++, info.getString("mngTeam"));
			if(info.isSpace("mngShop") == false) pstmt.setString(index++, info.getString("mngShop"));
			if(info.isSpace("mngId") == false) pstmt.setString(index++, info.getString("mngId"));
			if(info.isSpace("catCd") == false) pstmt.setString(index++, info.getString("catCd"));
			if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
				pstmt.setString(index++, info.getString("regStDate"));
				pstmt.setString(index++, info.getString("regEndDate"));
			}

			rs = pstmt.executeQuery();
			// getScalarInt reads the single COUNT value from the result set into the returned int.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 문의내역 조회
	 * @param info
	 * @return InquireInfoEntity
	 * @exception UFOException
	 */
	public InquireInfoEntity selectCstmInqInfo(UFORequest info) throws UFOException {
		// Loads one inquiry by its full key (siteCd, cd and seq). No display or delete flags are
		// checked, so a record marked as deleted is still returned.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		InquireInfoEntity result = new InquireInfoEntity();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* CSTM_INQ_SELECT */											");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																	");
		strSql.append("\n").append(new StringBuffer("					, ufo_getCdNm('").append(escapeQuote(info.getString("groupCd"))).append("', Cd ) AS Nm	").toString());
		strSql.append("\n").append(" 					, Seq																	");
		strSql.append("\n").append("					, Title																	");
		strSql.append("\n").append(" 					, Contents																");
		strSql.append("\n").append(" 					, CstmId																");
		strSql.append("\n").append(" 					, BrandCd																");
		strSql.append("\n").append(" 					, PrdtCd																");
		strSql.append("\n").append(" 					, CatCd																	");
		strSql.append("\n").append("					, CatVal																");
		strSql.append("\n").append(" 					, AttachFile															");
		strSql.append("\n").append(" 					, AnsId																	");
		strSql.append("\n").append(" 					, AnsDate																");
		strSql.append("\n").append(" 					, Answer																");
		strSql.append("\n").append(" 					, DispFl																");
		strSql.append("\n").append(" 					, DelFl																	");
		strSql.append("\n").append(" 					, AnsFl																	");
		strSql.append("\n").append(" 					, AnsViewFl																");
		strSql.append("\n").append(" 					, Ip																	");
		strSql.append("\n").append(" 					, AdminId																");
		strSql.append("\n").append(" 					, Notes																	");
		strSql.append("\n").append(" 					, ReadCnt										");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 					, MngTeam																");
		strSql.append("\n").append(" 					, MngShop																");
		strSql.append("\n").append(" 					, MngId																");
		strSql.append("\n").append(" 			  FROM UINQ01MT																");
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		// All three key columns are always required; unlike the list queries, nothing here is
		// optional.
		strSql.append("\n").append("			   AND SiteCd = ? 															");
		strSql.append("\n").append("			   AND Cd = ? 															");
		strSql.append("\n").append("			   AND Seq = ? 															");

		try {
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// seq is read with getInt here, while the update and delete methods read it with
			// getLong.
			pstmt.setInt(index++, info.getInt("seq"));

			rs = pstmt.executeQuery();
			// makeEntity builds the single InquireInfoEntity from the result set; the entity
			// created at the top is replaced by this value.
			result = (InquireInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.counsel.entity.InquireInfoEntity") ;

		} catch (SQLException sqlEx) {
			// The stack trace is printed to standard error before the exception is wrapped, in
			// addition to the UFOException that the caller receives.
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_SELECT", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * row문의내역 조회
	 * @param info
	 * @return InquireInfoEntity
	 * @exception UFOException
	 */
	public InquireInfoEntity selectCstmInqInfoRow(UFORequest info) throws UFOException {
		// Passing an empty gubn matches neither "P" nor "N", so this overload fetches the record
		// at exactly rowNo.
		return this.selectCstmInqInfoRow(info, "");
	}

	/**
	 * row문의내역 조회 (gubn "P": 이전 row, "N": 다음 row)
	 * @param info
	 * @param gubn
	 * @return InquireInfoEntity
	 * @exception UFOException
	 */
	public InquireInfoEntity selectCstmInqInfoRow(UFORequest info, String gubn) throws UFOException {
		// Fetches one record by its position in the list that searchCstmInqList would return for
		// the same filters, so a detail screen can step to its neighbours. gubn must not be null,
		// because equals is called on it. rowNo is read with getInt and written into the SQL as a
		// number rather than bound.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		InquireInfoEntity result = new InquireInfoEntity();
		StringBuffer strSql = new StringBuffer();

		// Three levels: TBL1 filters and sorts, the middle select numbers the sorted rows as
		// RowNo, and TBL2 lets the outer WHERE test that number. ROWNUM cannot be compared with a
		// value above 1 in the query that assigns it, which is why the extra level is needed.
		strSql.append("\n").append("	SELECT TBL2.* FROM (										");
		strSql.append("\n").append("		SELECT ROWNUM AS RowNo, TBL1.* FROM (					");
		strSql.append("\n").append(" 			 SELECT /* CSTM_INQ_SELECT_ROW */				");
		strSql.append("\n").append(" 		 		ROWNUM									");
		strSql.append("\n").append(" 					, SiteCd								");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(new StringBuffer("					, ufo_getCdNm('").append(escapeQuote(info.getString("groupCd"))).append("', Cd ) AS Nm	").toString());
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append("					, Title									");
		strSql.append("\n").append(" 					, Contents								");
		strSql.append("\n").append(" 					, CstmId								");
		strSql.append("\n").append(" 					, BrandCd								");
		strSql.append("\n").append(" 					, PrdtCd								");
		strSql.append("\n").append(" 					, CatCd									");
		strSql.append("\n").append("					, CatVal								");
		strSql.append("\n").append(" 					, AttachFile							");
		strSql.append("\n").append(" 					, AnsId									");
		strSql.append("\n").append(" 					, AnsDate								");
		strSql.append("\n").append(" 					, Answer								");
		strSql.append("\n").append(" 					, DispFl								");
		strSql.append("\n").append(" 					, DelFl									");
		strSql.append("\n").append(" 					, AnsFl									");
		strSql.append("\n").append(" 					, AnsViewFl								");
		strSql.append("\n").append(" 					, Ip									");
		strSql.append("\n").append(" 					, AdminId								");
		strSql.append("\n").append(" 					, Notes									");
		strSql.append("\n").append(" 					, ReadCnt								");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 					, MngTeam								");
		strSql.append("\n").append(" 					, MngShop								");
		strSql.append("\n").append(" 					, MngId									");
		strSql.append("\n").append(" 			  FROM UINQ01MT									");
		// The filters, their defaults and their order repeat those in searchCstmInqList exactly;
		// any difference would make rowNo point to a different record than the one shown in the
		// list.
		strSql.append("\n").append("			WHERE 1 = 1 		 							");
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 											");
		if(info.isSpace("cd") == false) strSql.append("\n").append("			   AND Cd = ? 											");
		if(info.isSpace("title") == false) strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'						");
		if(info.isSpace("contents") == false) strSql.append("\n").append("		   	   AND Contents LIKE '%' || ? || '%'					");
		if(info.isSpace("cstmId") == false) strSql.append("\n").append("			   AND CstmId = ?										");
		if(info.isSpace("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = ? 								");
		} else if(info.isExist("dispFl") == false) {
			strSql.append("\n").append("			   AND DispFl = 'Y'								");
		}
		if(info.isSpace("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = ? 								");
		} else if(info.isExist("delFl") == false) {
			strSql.append("\n").append("			   AND DelFl = 'N'								");
		}
		if(info.isSpace("ansFl") == false) strSql.append("\n").append("			   AND AnsFl = ? 								");
		if(info.isSpace("mngTeam") == false) strSql.append("\n").append("			   AND MngTeam = ? 							");
		if(info.isSpace("mngShop") == false) strSql.append("\n").append("			   AND MngShop = ? 							");
		if(info.isSpace("mngId") == false) strSql.append("\n").append("			   AND MngId = ? 							");
		if(info.isSpace("catCd") == false) strSql.append("\n").append("			   AND CatCd = ? 								");

		if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}

		strSql.append("\n").append(" 			ORDER BY FstRegDate DESC						");
		strSql.append("\n").append(" 		) TBL1											");
		strSql.append("\n").append(" 	) TBL2												");
		// Because RowNo 1 is the newest record, "P" (rowNo - 1) moves toward newer records and "N"
		// (rowNo + 1) toward older ones. From rowNo 5, "P" targets 4 and "N" targets 6. From rowNo
		// 1, "P" asks for RowNo 0, which no row has.
		if(gubn.equals("P")) {
			strSql.append("\n").append(new StringBuffer("	WHERE TBL2.RowNo = ").append(info.getInt("rowNo") - 1).append("		").toString());
		} else if(gubn.equals("N")) {
			strSql.append("\n").append(new StringBuffer("	WHERE TBL2.RowNo = ").append(info.getInt("rowNo") + 1).append("		").toString());
		} else {
			// Any other gubn value, including the empty string from the one-argument overload,
			// selects the given row itself.
			strSql.append("\n").append(new StringBuffer("	WHERE TBL2.RowNo = ").append(info.getInt("rowNo")).append("				").toString());
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("cd") == false) pstmt.setString(index++, info.getString("cd"));
			if(info.isSpace("title") == false) pstmt.setString(index++, info.getString("title"));
			if(info.isSpace("contents") == false) pstmt.setString(index++, info.getString("contents"));
			if(info.isSpace("cstmId") == false) pstmt.setString(index++, info.getString("cstmId"));
			if(info.isSpace("dispFl") == false) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isSpace("delFl") == false) pstmt.setString(index++, info.getString("delFl"));
			if(info.isSpace("ansFl") == false) pstmt.setString(index++, info.getString("ansFl"));
			if(info.isSpace("mngTeam") == false) pstmt.setString(index++, info.getString("mngTeam"));
			if(info.isSpace("mngShop") == false) pstmt.setString(index++, info.getString("mngShop"));
			if(info.isSpace("mngId") == false) pstmt.setString(index++, info.getString("mngId"));
			if(info.isSpace("catCd") == false) pstmt.setString(index++, info.getString("catCd"));
			if(info.isSpace("regStDate") == false && info.isSpace("regEndDate") == false) {
				pstmt.setString(index++, info.getString("regStDate"));
				pstmt.setString(index++, info.getString("regEndDate"));
			}

			rs = pstmt.executeQuery();
			// The row number is part of the SQL text, not a placeholder, so only the filter values
			// are bound above.
			result = (InquireInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.counsel.entity.InquireInfoEntity") ;

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_SELECT_ROW", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}



	/**
	 * 문의내역 입력
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int insertCstmInqInfo(UFORequest info) throws UFOException {
		// Adds one inquiry and returns the number of rows inserted. Seq is computed inside the
		// statement, the four flags and the read count start at fixed values, the client IP comes
		// from the request, and both the register and modify ids are the current login id.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* CSTM_INQ_INSERT */ INTO UINQ01MT (								");
		strSql.append("\n").append(" 					SiteCd																");
		strSql.append("\n").append(" 					, Cd																	");
		strSql.append("\n").append(" 					, Seq																	");
		strSql.append("\n").append("					, Title																	");
		strSql.append("\n").append(" 					, Contents																");
		strSql.append("\n").append(" 					, CstmId																");
		strSql.append("\n").append(" 					, BrandCd																");
		strSql.append("\n").append(" 					, PrdtCd																");
		strSql.append("\n").append(" 					, CatCd																	");
		strSql.append("\n").append("					, CatVal																");
		strSql.append("\n").append(" 					, AttachFile															");
		strSql.append("\n").append(" 					, DispFl																");
		strSql.append("\n").append(" 					, DelFl																	");
		strSql.append("\n").append(" 					, AnsFl																	");
		strSql.append("\n").append(" 					, AnsViewFl																");
		strSql.append("\n").append(" 					, Ip																	");
		strSql.append("\n").append(" 					, Notes																	");
		strSql.append("\n").append(" 					, ReadCnt										");
		strSql.append("\n").append(" 					, MngTeam																");
		strSql.append("\n").append(" 					, MngShop																");
		strSql.append("\n").append(" 					, MngId																");
		strSql.append("\n").append("					, FstRegDate, RegId														");
		strSql.append("\n").append("					, FnlModDate, ModId														");
		strSql.append("\n").append(" 		) VALUES (																		");
		// The new Seq is the highest Seq for the same SiteCd and Cd plus one. NVL turns the empty
		// case into 0, so the first inquiry gets Seq 1; if the highest existing value is 7, the
		// new one gets 8.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UINQ01MT WHERE SiteCd = ? AND Cd = ? )	");
		strSql.append("\n").append("				, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?				");
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?													");
		strSql.append("\n").append("			)																			");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// siteCd and cd are bound twice: first as the inserted values, then in the same order
			// for the Seq subquery's WHERE clause.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("catCd"));
			pstmt.setString(index++, info.getString("catVal"));
			pstmt.setString(index++, info.getString("attachFile"));
			// A new inquiry starts displayed (Y), not deleted (N), unanswered (N) and with the
			// answer not yet viewed (N), whatever the request contains for these keys.
			pstmt.setString(index++, "Y");//dispFl
			pstmt.setString(index++, "N");//delFl
			pstmt.setString(index++, "N");//ansFl
			pstmt.setString(index++, "N");//ansViewFl
			// The IP address is taken from the request itself, not from a parameter key.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getString("notes"));
			// ReadCnt starts at 0; hitReadCnt increments it later.
			pstmt.setInt(index++, 0);
			pstmt.setString(index++, info.getString("mngTeam"));
			pstmt.setString(index++, info.getString("mngShop"));
			pstmt.setString(index++, info.getString("mngId"));
			// The same login id is written twice: RegId and ModId are the last two placeholders,
			// after the two SYSDATE columns.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The VALUES list has 24 placeholders and exactly 24 values are bound above; adding a
			// column means adding its value at the matching position.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 문의내역 변경
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int updateCstmInqInfo(UFORequest info) throws UFOException {
		// Updates one inquiry identified by siteCd, cd and seq, changing only the columns whose
		// keys exist in the request. A key that is present but blank still overwrites its column
		// with that value. FnlModDate and ModId always change, and the method returns the number
		// of rows updated, which is 0 when the key matches nothing.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* CSTM_INQ_UPDATE */ UINQ01MT SET									");
		// A no-op assignment that gives the SET list a first item, so every optional column below
		// can start with a comma even when none of them is included.
		strSql.append("\n").append(" 					SiteCd			= SiteCd											");
		if(info.isExist("title")) {
			strSql.append("\n").append("					, Title			= ?													");
		}
		if(info.isExist("contents")) {
			strSql.append("\n").append(" 					, Contents		= ?													");
		}
		if(info.isExist("brandCd")) {
			strSql.append("\n").append(" 					, BrandCd		= ?													");
		}
		if(info.isExist("prdtCd")) {
			strSql.append("\n").append(" 					, PrdtCd		= ?													");
		}
		if(info.isExist("catCd")) {
			strSql.append("\n").append(" 					, CatCd			= ?													");
		}
		if(info.isExist("catVal")) {
			strSql.append("\n").append("					, CatVal		= ?													");
		}
		if(info.isExist("attachFile")) {
			strSql.append("\n").append(" 					, AttachFile	= ?													");
		}

		// Supplying ansId also stamps AnsDate with today's date as a YYYYMMDD string; the date is
		// computed by the database and needs no placeholder.
		if(info.isExist("ansId")) {
			strSql.append("\n").append(" 					, AnsId			= ?													");
			strSql.append("\n").append(" 					, AnsDate		= TO_CHAR(SYSDATE,'YYYYMMDD')						");
		}
		if(info.isExist("answer")) {
			strSql.append("\n").append(" 					, Answer		= ?													");
		}
		if(info.isExist("dispFl")) {
			strSql.append("\n").append(" 					, DispFl		= ?													");
		}
		if(info.isExist("delFl")) {
			strSql.append("\n").append(" 					, DelFl			= ?													");
		}
		if(info.isExist("ansFl")) {
			strSql.append("\n").append(" 					, AnsFl			= ?													");
		}
		if(info.isExist("ansViewFl")) {
			strSql.append("\n").append(" 					, AnsViewFl		= ?													");
		}
		if(info.isExist("adminId")) {
			strSql.append("\n").append(" 					, AdminId		= ?													");
		}
		if(info.isExist("notes")) {
			strSql.append("\n").append(" 					, Notes			= ?													");
		}
		if(info.isExist("mngTeam")) {
			strSql.append("\n").append(" 					, MngTeam		= ?													");
		}
		if(info.isExist("mngShop")) {
			strSql.append("\n").append(" 					, MngShop		= ?													");
		}
		if(info.isExist("mngId")) {
			strSql.append("\n").append(" 					, MngId			= ?													");
		}

		// These two columns are set on every call, so the statement is valid even when the request
		// holds none of the optional keys.
		strSql.append("\n").append("							, FnlModDate	= SYSDATE							");
		strSql.append("\n").append("							, ModId			= ?													");
		strSql.append("\n").append("			WHERE SiteCd = ? 																");
		strSql.append("\n").append("			   AND Cd = ? 																		");
		strSql.append("\n").append("			   AND Seq = ? 																		");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			// Binds follow the SET clauses in order (title through attachFile, then ansId, answer
			// and the rest), and each uses the same isExist test that added its clause.
			int index = 1;
			if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
			if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
			if(info.isExist("brandCd")) pstmt.setString(index++, info.getString("brandCd"));
			if(info.isExist("prdtCd")) pstmt.setString(index++, info.getString("prdtCd"));
			if(info.isExist("catCd")) pstmt.setString(index++, info.getString("catCd"));
			if(info.isExist("catVal")) pstmt.setString(index++, info.getString("catVal"));
			if(info.isExist("attachFile")) pstmt.setString(index++, info.getString("attachFile"));

			if(info.isExist("ansId")) pstmt.setString(index++, info.getString("ansId"));
			if(info.isExist("answer")) pstmt.setString(index++, info.getString("answer"));
			if(info.isExist("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
			if(info.isExist("delFl")) pstmt.setString(index++, info.getString("delFl"));
			if(info.isExist("ansFl")) pstmt.setString(index++, info.getString("ansFl"));
			if(info.isExist("ansViewFl")) pstmt.setString(index++, info.getString("ansViewFl"));
			if(info.isExist("adminId")) pstmt.setString(index++, info.getString("adminId"));
			if(info.isExist("notes")) pstmt.setString(index++, info.getString("notes"));
			if(info.isExist("mngTeam")) pstmt.setString(index++, info.getString("mngTeam"));
			if(info.isExist("mngShop")) pstmt.setString(index++, info.getString("mngShop"));
			if(info.isExist("mngId")) pstmt.setString(index++, info.getString("mngId"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The three key values come last because the WHERE clause follows all the SET
			// placeholders.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));


			// With a request holding only title, for example, the placeholders are title (1),
			// login id (2), siteCd (3), cd (4) and seq (5).
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 문의내역 삭제
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int deleteCstmInqInfo(UFORequest info) throws UFOException {
		// Physically removes the row with the given siteCd, cd and seq, unlike setting DelFl
		// through updateCstmInqInfo, which keeps the row. Returns 0 when no row matches.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// The statement runs only when all three key values are bound; nothing here checks that
		// they were supplied.
		strSql.append("\n").append(" 		 DELETE FROM /* CSTM_INQ_DELETE */ UINQ01MT		");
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}



	/**
	 * 상담유형(site별) 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteInqList(UFORequest info) throws UFOException {
		// Lists the inquiry-type mapping rows in UINQ01DT, with each code's name and its SMS and
		// mail send flags, optionally limited to one site.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITE_INQ_SEARCH */											");
		strSql.append("\n").append(" 					SiteCd															");
		strSql.append("\n").append(" 					, Cd																");
		// The name comes from the same ufo_getCdNm lookup as the inquiry queries, with groupCd
		// quoted into the SQL text by escapeQuote.
		strSql.append("\n").append(new StringBuffer("					, ufo_getCdNm('").append(escapeQuote(info.getString("groupCd"))).append("', Cd ) AS Nm	").toString());
		strSql.append("\n").append(" 					, SMSSendFl														");
		strSql.append("\n").append("					, MailSendFl													");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 			  FROM UINQ01DT																");
		strSql.append("\n").append("			WHERE 1 = 1 		 														");
		// With siteCd blank there is no condition at all, and mappings for every site are
		// returned.
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND SiteCd = ? 															");

		try {
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();
			// These rows are also mapped onto InquireInfoEntity; only the columns selected here
			// are filled.
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.InquireInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INQ_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 상담유형(site별) mapping용 조회
	 * @param info
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteInqMng(UFORequest info) throws UFOException {
		// Lists every code of a group from UCOM02DT, each joined to its UINQ01DT mapping for the
		// site if one exists, so a screen can show all codes and mark which ones are set up. Codes
		// without a mapping still appear, with both send flags defaulted to 'N'.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITE_INQ_MNG_SEARCH */										");
		// When Notes1 is 'Y', the code is taken from Notes2 instead of B.Cd; the join below uses
		// the same DECODE, so the returned Cd is always the value that was matched against
		// UINQ01DT.
		strSql.append("\n").append(" 					DECODE( B.Notes1, 'Y', B.Notes2, B.Cd ) AS Cd					");
		strSql.append("\n").append(" 					, B.Nm															");
		strSql.append("\n").append("					, NVL( A.SMSSendFl, 'N' ) AS SMSSendFl							");
		strSql.append("\n").append(" 					, NVL( A.MailSendFl, 'N' ) AS MailSendFl						");
		strSql.append("\n").append("					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'HH24MISS') RegTime		");
		// UseFl and Status both come from whether the outer join found a mapping row: no row gives
		// UseFl 'N' and Status 'I'; a row gives UseFl 'Y' and Status 'U'.
		strSql.append("\n").append(" 					, DECODE( A.Cd, NULL, 'N', 'Y' ) AS UseFl						");
		strSql.append("\n").append(" 					, DECODE( A.Cd, NULL, 'I', 'U' ) AS Status						");
		// The (+) markers make this an Oracle outer join on the UINQ01DT side, so every UCOM02DT
		// row is kept whether or not a mapping exists.
		strSql.append("\n").append(" 			  FROM UINQ01DT A, UCOM02DT B								");
		strSql.append("\n").append("				WHERE A.Cd(+) = DECODE( B.Notes1, 'Y', B.Notes2, B.Cd )				");
		// The site condition also carries (+), so it restricts which mapping rows are joined
		// rather than removing codes that lack one. Without siteCd, a code mapped for several
		// sites appears once per site.
		if(info.isSpace("siteCd") == false) strSql.append("\n").append("			   AND A.SiteCd(+) = ? 														");
		// Without groupCd the query covers every group in UCOM02DT.
		if(info.isSpace("groupCd") == false) strSql.append("\n").append("			   AND B.GroupCd = ? 														");

		try {
			pstmt = con.prepareStatement(strSql.toString(), java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			if(info.isSpace("siteCd") == false) pstmt.setString(index++, info.getString("siteCd"));
			if(info.isSpace("groupCd") == false) pstmt.setString(index++, info.getString("groupCd"));

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.counsel.entity.InquireInfoEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INQ_MNG_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 상담유형(site별) mapping용 입력
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int insertSiteInqMng(UFORequest info) throws UFOException {
		// Creates one UINQ01DT mapping for a site and code, storing the SMS and mail flags as
		// given; RegId and ModId both get the current login id. Returns the number of rows
		// inserted.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITE_INQ_MNG_INSERT */ INTO UINQ01DT (								");
		strSql.append("\n").append(" 					SiteCd															");
		strSql.append("\n").append(" 					, Cd															");
		strSql.append("\n").append(" 					, SMSSendFl														");
		strSql.append("\n").append("					, MailSendFl													");
		strSql.append("\n").append("					, FstRegDate, RegId												");
		strSql.append("\n").append("					, FnlModDate, ModId												");
		strSql.append("\n").append(" 		) VALUES (																		");
		// The four placeholders are siteCd, cd, smsSendFl and mailSendFl in that order; the last
		// two placeholders after the SYSDATE columns take the login id.
		strSql.append("\n").append("				?, ?, ?, ?																");
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?													");
		strSql.append("\n").append("			)																			");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("smsSendFl"));
			pstmt.setString(index++, info.getString("mailSendFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INQ_MNG_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 상담유형(site별) mapping용 변경
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int updateSiteInqMng(UFORequest info) throws UFOException {
		// Changes the send flags of one mapping row, chosen by siteCd and cd; only flags whose
		// keys exist in the request are written. FnlModDate and ModId always change. Returns the
		// number of rows updated.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* SITE_INQ_MNG_UPDATE */ UINQ01DT SET									");
		// Same no-op first assignment as in updateCstmInqInfo, so each optional flag can begin
		// with a comma.
		strSql.append("\n").append(" 					SiteCd			= SiteCd											");
		if(info.isExist("smsSendFl")) {
			strSql.append("\n").append("					, SMSSendFl		= ?									");
		}
		if(info.isExist("mailSendFl")) {
			strSql.append("\n").append(" 					, MailSendFl	= ?									");
		}

		strSql.append("\n").append("							, FnlModDate	= SYSDATE							");
		strSql.append("\n").append("							, ModId			= ?									");
		strSql.append("\n").append("			WHERE SiteCd = ? 													");
		strSql.append("\n").append("			   AND Cd = ? 								");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			if(info.isExist("smsSendFl")) pstmt.setString(index++, info.getString("smsSendFl"));
			if(info.isExist("mailSendFl")) pstmt.setString(index++, info.getString("mailSendFl"));
			// The login id goes to ModId, after any optional flags and before the two key values
			// of the WHERE clause.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INQ_MNG_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 상담유형(site별) mapping용 삭제
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int deleteSiteInqMng(UFORequest info) throws UFOException {
		// Removes the mapping row for the given siteCd and cd; the inquiries in UINQ01MT are not
		// touched. Returns 0 when nothing matches.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* SITE_INQ_MNG_DELETE */ FROM UINQ01DT	");
		strSql.append("\n").append("			WHERE SiteCd = ? 														");
		strSql.append("\n").append("			   AND Cd = ? 							");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INQ_MNG_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 문의내역 답변상태(AnsFl) 변경
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int updateCstmInqInfoStatus(UFORequest info) throws UFOException {
		// Sets only the answer flag of one inquiry, plus FnlModDate and ModId, and returns the
		// number of rows updated. Unlike updateCstmInqInfo, ModId comes from the request rather
		// than from the login helper.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* CSTM_INQ_INFO_UPDATE */ UINQ01MT SET		");
		strSql.append("\n").append(" 				AnsFl			= ?							");
		strSql.append("\n").append("					, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("					, ModId			= ?						");
		strSql.append("\n").append("			WHERE SiteCd = ? 										");
		strSql.append("\n").append("			   AND Cd = ? 											");
		strSql.append("\n").append("			   AND Seq = ? 											");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// The flag and modifier values are read from the keys "AnsFl" and "ModId", spelled
			// exactly so, while the three key values use the same lower-case keys as the other
			// methods.
			pstmt.setString(index++, info.getString("AnsFl"));
			pstmt.setString(index++, info.getString("ModId"));

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CSTM_INQ_INFO_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 문의내역 조회수 증가
	 * @param info
	 * @return int
	 * @exception UFOException
	 */
	public int hitReadCnt(UFORequest info) throws UFOException {
		// Adds one to the read count of the inquiry identified by siteCd, cd and seq, and returns
		// the number of rows updated (0 if none match). It is a separate statement, so loading a
		// record with selectCstmInqInfo does not change the count by itself.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* HIT_READ_COUNT */ UINQ01MT SET					");
		// NVL treats a null count as 0, so a row with no count becomes 1 instead of staying null;
		// the increment happens in the database, not in Java.
		strSql.append("\n").append(" 					ReadCnt		= NVL(ReadCnt, 0) + 1						");
		strSql.append("\n").append(" 			 WHERE SiteCd = ?								");
		strSql.append("\n").append(" 			   AND Cd = ?								");
		strSql.append("\n").append(" 			   AND Seq = ?								");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]HIT_READ_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * SQL 문자열 literal 안에 넣을 값의 작은따옴표를 escape 한다.
	 * @param value
	 * @return String (null 이면 null)
	 */
	private static String escapeQuote(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal; for example
		// ab'c becomes ab''c. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

}
