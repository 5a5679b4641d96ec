/*
 * Reads and writes rows of KCNT03MT, a tree in which each row's UPPITEMCD names its parent's
 * ITEMCD. Every method takes its inputs from a UFORequest, builds SQL text, binds values through a
 * PreparedStatement on the inherited connection, and wraps any failure in a UFOException. The
 * hierarchical queries walk the tree with Oracle CONNECT BY. getNewGroupCd and getNewGroupSeq
 * derive next values from current maximums, of the kind insertGroupInfo expects in its itemCd and
 * seq fields. Statements are closed in finally blocks, and the connection is never committed or
 * closed here.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.paperweight.entity.ItemEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * UFOItemGroupMgmtDAO 관리를 위한 데이터 접근 객체<BR>
 * - UFOItemGroupMgmtDAO 관리, 연관 상품 관리<BR>
 */
public class UFOItemGroupMgmtDAO extends UFOBaseDAO  {
	/**
	 * The connection is handed to UFOBaseDAO and used by every method below as the inherited con
	 * field.
	 */
	public UFOItemGroupMgmtDAO(Connection con){
		super(con);
	}

	 /**
	  * 연관 상품 등록을 위한 그룹 목록 검색
	  * @param info UFORequest
	  * @return Vector
	  * @throws UFOException
	  */
	public Vector searchGroupList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();

		// Each fragment begins with a newline and ends with padding spaces, so appended clauses
		// never run together.
		strSql.append("\n").append("SELECT * /* PAPER_RELATION_SEARCH */          ") ;
		strSql.append("\n").append("    FROM KCNT03MT                             ") ;
		strSql.append("\n").append("WHERE SITECD = ?                               ") ;
		// The LEVEL filter is added only when a level is given, and the matching isSpace check at
		// bind time keeps the placeholders in step. With level "1" the binds are siteCd, "1",
		// uppItemCd; without a level they are siteCd, uppItemCd.
		if(!info.isSpace("level")){
			strSql.append("\n").append("AND LEVEL = ?                               ") ;
		}
		// The walk starts at rows whose parent is uppItemCd and follows each ITEMCD down to its
		// children, so descendants at every depth are returned. LEVEL is 1 for direct children,
		// and the WHERE conditions filter the walked rows.
		strSql.append("\n").append("START WITH UPPITEMCD = ?                      ") ;
		strSql.append("\n").append("CONNECT BY PRIOR ITEMCD = UPPITEMCD           ") ;
		// Rows come back with the highest Seq first.
		strSql.append("\n").append("ORDER BY SEQ DESC                               ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index ++, info.getString("siteCd"));

			if(!info.isSpace("level")){
				pstmt.setString(index ++, info.getString("level"));
			}
			pstmt.setString(index ++, info.getString("uppItemCd"));
			
			rs = pstmt.executeQuery();
			// DAOHelper maps the rows using the ItemEntity class name, and what it returns
			// replaces the empty Vector created above.
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.ItemEntity");

		} catch (SQLException sqlEx) {
			// SQL errors are rethrown with code SQL-0100 and the method name; any other exception
			// is rethrown with ETC-0100 and an empty message.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchGroupList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Runs on success and failure alike, releasing the statement and the result set.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	 /**
	  * 연관 상품 등록을 위한 그룹 순서(SEQ) 번호를 추출한다.
	  * @param info UFORequest
	  * @return String
	  * @throws UFOException
	  */
	public String getNewGroupSeq(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		// The step defaults to 1 and is overridden by a __interval_ request field. Example: with a
		// highest Seq of 41 the result is "42", or "51" when the interval is 10.
		int interval = 1;

		
		if (info.isExist("__interval_")) {
			interval = info.getInt("__interval_");
		}
		
		try	{
			StringBuffer strSql = new StringBuffer();

			strSql.append("\n").append("    SELECT /* NEW_PAPER_RELATION_SEQ */             ");
			// The interval is an int written into the SQL text, not bound. NVL turns an empty
			// table into 0, so the first Seq equals the interval. The maximum is taken over the
			// whole table, because the WHERE clause is only 1 = 1.
			strSql.append("\n").append(new StringBuffer("        NVL(MAX(Seq), 0)+").append(interval).append(" AS Seq        ").toString());
			strSql.append("\n").append("    FROM KCNT03MT                                   ") ;
			strSql.append("\n").append("    WHERE 1 = 1                             ");
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			rs = pstmt.executeQuery();
			// The single cell is returned as a string.
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewGroupSeq", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 그룹 등록을 위한 그룹 코드를 추출한다.
	  * @param info UFORequest
	  * @return String
	  * @throws UFOException
	  */
	public String getNewGroupCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";

		try	{
			String type = info.getString("type");
			// The new code is type followed by a zero-padded counter that fills the rest of 9
			// characters, so type "AB" gives a width of 7. type must be shorter than 9 characters
			// for the width to be positive.
			int emptyCol = 9 - type.length();
			
			StringBuffer strSql = new StringBuffer();

			// Takes the last emptyCol characters of each matching ItemCd, picks the greatest, adds
			// 1 and left-pads back to the same width. Because the suffixes are equal-width
			// zero-padded digits, the string maximum equals the numeric one. Example: with highest
			// code "AB0000012", the result is "AB0000013"; with no matching rows, NVL gives 0 and
			// the result is "AB0000001".
			strSql.append("\n").append(new StringBuffer("SELECT ? || LPAD(NVL(MAX(SUBSTR(ITEMCD, -").append(emptyCol).append(")), 0) + 1, ").append(emptyCol).append(", '0')    ").toString());
			strSql.append("\n").append("FROM KCNT03MT                                                    ") ;
			strSql.append("\n").append("WHERE SITECD = ? AND ITEMCD LIKE ? || '%'                                       ") ;
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// type is bound twice: first as the prefix of the result, then as the LIKE prefix that
			// limits the rows to codes starting with it.
			pstmt.setString(index ++, type);
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, type);
			
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewGroupCd", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 추가될 그룹명과 같은 이름을 가진 하위 그룹의 수를 조회한다.
	  * @param info UFORequest
	  * @return int
	  * @throws UFOException
	  */
	public int searchItemGroupCompare(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		try	{
			StringBuffer strSql = new StringBuffer();

			// Counts rows on the site with the same CONTENTS anywhere below uppItemCd, not only
			// among direct children, because the CONNECT BY walk covers every depth. A nonzero
			// count means the name is already used in that subtree.
			strSql.append("\n").append("SELECT COUNT(1) CNT                 ");
			strSql.append("\n").append("    FROM KCNT03MT                   ");
			strSql.append("\n").append("WHERE 1 = 1                         ");
			strSql.append("\n").append("    AND SITECD =  ?                 ");
			strSql.append("\n").append("    AND CONTENTS = ?                ");
			strSql.append("\n").append("START WITH UPPITEMCD =  ?           ");
			strSql.append("\n").append("CONNECT BY PRIOR ITEMCD = UPPITEMCD ");

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, info.getString("contents"));
			pstmt.setString(index ++, info.getString("uppItemCd"));
			rs = pstmt.executeQuery();
			// The single COUNT cell is read as an int.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchItemGroupCompare", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 연관 상품 등록을 위한 그룹 등록
	  * @param info UFORequest
	  * @return int
	  * @throws UFOException
	  */
	public int insertGroupInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		// Seq and ItemCd are not generated here and must already be in the request.
		strSql.append("\n").append("         INSERT /* PAPER_RELATION_INSERT */ INTO KCNT03MT ( ") ;
		strSql.append("\n").append("                    Seq                                     ") ;
		strSql.append("\n").append("                    , SiteCd                                ") ;
		strSql.append("\n").append("                    , ItemCd                                ") ;
		strSql.append("\n").append("                    , UppItemCd                             ") ;
		strSql.append("\n").append("                    , contents                              ") ;
		strSql.append("\n").append("                    , Notes1                                ") ;
		strSql.append("\n").append("                    , Notes2                                ") ;
		strSql.append("\n").append("                    , FstRegDate, RegId                     ") ;
		strSql.append("\n").append("                    , FnlModDate, ModId                     ") ;
		strSql.append("\n").append("        ) VALUES (                                          ") ;
		strSql.append("\n").append("            ?, ?, ?, ?, ?, ?, ?                                ") ;
		// Both timestamps take the database clock, and both user ids are the current login id.
		strSql.append("\n").append("            , SYSDATE, ?, SYSDATE, ?                        ") ;
		strSql.append("\n").append("        )                                                   ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// Nine placeholders are bound in column order: seq, siteCd, itemCd, uppItemCd,
			// contents, notes1, notes2, then the login id twice for RegId and ModId.
			pstmt.setString(index ++, info.getString("seq"));
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, info.getString("itemCd"));
			pstmt.setString(index ++, info.getString("uppItemCd"));
			pstmt.setString(index ++, info.getString("contents"));
			pstmt.setString(index ++, info.getString("notes1"));
			pstmt.setString(index ++, info.getString("notes2"));
			pstmt.setString(index ++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index ++, LoginHelper.getCurLoginId(info.getRequest()));
			
			// Returns the insert count, 1 when the row is added; a failure surfaces as a
			// UFOException rather than as 0.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertGroupInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 연관 상품 등록을 폴더 삭제 시 하위에 연결된 그룹을 검색
	  * @param info UFORequest
	  * @return int
	  * @throws UFOException
	  */
	public int searchLowerItem(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		// Counts only direct children, meaning rows whose parent is itemCd, with no hierarchical
		// walk. A nonzero count means the group still has subgroups.
		strSql.append("\n").append("SELECT COUNT(1) CNT             ") ;
		strSql.append("\n").append("    FROM KCNT03MT               ") ;
		strSql.append("\n").append("WHERE 1 = 1                     ") ;
		strSql.append("\n").append("    AND SITECD = ?              ") ;
		strSql.append("\n").append("    AND UPPITEMCD = ?           ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index ++, info.getString("siteCd"));
			// itemCd is bound against UPPITEMCD here, so the given group acts as the parent.
			pstmt.setString(index ++, info.getString("itemCd"));

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchLowerItem", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 선택한 연관 상품 등록 그룹 정보를 삭제한다.
	  * @param info UFORequest
	  * @return int
	  * @throws UFOException
	  */
	public int deleteGroupInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		// Removes only the row that matches site, code and parent, and leaves its descendants in
		// place; searchLowerItem reports whether any children remain.
		strSql.append("\n").append("DELETE                      ") ;
		strSql.append("\n").append("    FROM KCNT03MT           ") ;
		strSql.append("\n").append("WHERE 1 = 1                 ") ;
		strSql.append("\n").append("    AND SITECD = ?          ") ;
		strSql.append("\n").append("    AND ITEMCD = ?          ") ;
		strSql.append("\n").append("    AND UPPITEMCD = ?       ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, info.getString("itemCd"));
			pstmt.setString(index ++, info.getString("uppItemCd"));
			// Returns 0 when uppItemCd does not match the row's parent, even if site and code do.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteGroupInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	 /**
	  * 선택한 연관 상품 등록 그룹 정보를 선택한다.
	  * @param info UFORequest
	  * @return ItemEntity
	  * @throws UFOException
	  */
	public ItemEntity selectGroupItemInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ItemEntity result = null;

		StringBuffer strSql = new StringBuffer();

		// Looks up the row by site and code alone, without the parent that update and delete also
		// require.
		strSql.append("\n").append("SELECT *                ") ;
		strSql.append("\n").append("    FROM KCNT03MT       ") ;
		strSql.append("\n").append("WHERE 1 = 1             ") ;
		strSql.append("\n").append("    AND SITECD = ?      ") ;
		strSql.append("\n").append("    AND ITEMCD = ?      ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, info.getString("itemCd"));
			rs = pstmt.executeQuery();
			// result starts as null and takes whatever DAOHelper builds from the result set for
			// the ItemEntity class.
			result = (ItemEntity)DAOHelper.makeEntity(rs, "com.evbedex.paperweight.entity.ItemEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectGroupItemInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	 /**
	  * 요청 정보를 이용하여 그룹명(CONTENTS)을 수정한다.
	  * @param info UFORequest
	  * @return int
	  * @throws UFOException
	  */
	public int updateGroupInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("UPDATE                      ") ;
		strSql.append("\n").append("    KCNT03MT                ") ;
		// Only CONTENTS changes; code, parent and the FnlModDate and ModId audit columns keep
		// their values.
		strSql.append("\n").append("SET CONTENTS = ?            ") ;
		strSql.append("\n").append("WHERE 1 = 1                 ") ;
		strSql.append("\n").append("    AND SITECD = ?          ") ;
		strSql.append("\n").append("    AND ITEMCD = ?          ") ;
		strSql.append("\n").append("    AND UPPITEMCD = ?       ") ;

		try	{
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index ++, info.getString("contents"));
			pstmt.setString(index ++, info.getString("siteCd"));
			pstmt.setString(index ++, info.getString("itemCd"));
			pstmt.setString(index ++, info.getString("uppItemCd"));
			// Returns the number of rows updated, which is 0 when no row matches all three keys.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateGroupInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
}
