/*
 * Reads and writes PPG builder data in Oracle through JDBC: master rows in UPPG01MT joined to
 * templates in UPPG02MT, tab rows in UPPG03MT whose content is held in a CLOB, and tab definitions
 * in UPRD07DT. Each method takes its inputs from a UFORequest or a code string, builds SQL in a
 * StringBuffer, binds values by position and maps rows to entity classes through DAOHelper.
 * searchBuilderListPaging returns one page and searchBuilderListCnt a total under near-identical
 * filters. getPpgSeq and getTabSeq read code values from existing rows, and the inserts write a
 * row and then fill its CLOB. Every statement runs on the connection given to the constructor, and
 * no method commits, rolls back or closes it.
 */
package com.evbedex.ppg.builder;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.ppg.entity.PPGBuilderEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * DAO for the PPG builder tables. It keeps no state beyond the connection held by UFOBaseDAO, and
 * each method opens and closes its own statements, so one instance can serve several calls on the
 * same connection.
 */
public class UFOPPGBuilderMngDAO extends UFOBaseDAO {
	/**
	 * 생성자
	 *
	 * @param con
	 * 			Database Connection
	 */
	public UFOPPGBuilderMngDAO(Connection con) {
		// The base class keeps this connection as con, which every method below uses. Closing it
		// and ending its transaction are left to whoever created it.
		super(con);
	}//end of UFOPPGBuilderMngDAO()

	/**
	 * ppg 빌더 리스트 출력(페이징)
	 *
	 * @param info
	 *				UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBuilderListPaging(UFORequest info) throws UFOException {
		// The statement and result set start as null so the finally block can close whatever was
		// opened before a failure.
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// The dates are formatted as YYYY/MM/DD text inside the SQL, so the result set carries
		// them as strings rather than DATE values.
		strSql.append("\n").append("SELECT  PPGCd,              ");
		strSql.append("\n").append("    M.SITECD,                                     ");
		strSql.append("\n").append("    M.CDTP,                                       ");
		strSql.append("\n").append("    M.BRANDLINECD,                                ");
		strSql.append("\n").append("    M.BRANDNM,                                    ");
		strSql.append("\n").append("    M.PPGTEMPSEQ,                                 ");
		strSql.append("\n").append("    M.LANGCD,                                     ");
		strSql.append("\n").append("    M.PPGDESC,                                    ");
		strSql.append("\n").append("    M.PPGCNT,                                     ");
		strSql.append("\n").append("    M.FILECREATEPATH,                             ");
		strSql.append("\n").append("    M.EXPOREFL,                                   ");
		strSql.append("\n").append("    M.REGID,                                      ");
		strSql.append("\n").append("    M.MODID,                                      ");
		strSql.append("\n").append("    TO_CHAR(M.FSTREGDATE, 'YYYY/MM/DD') FSTREGDATE,");
		strSql.append("\n").append("    TO_CHAR(M.FNLMODDATE, 'YYYY/MM/DD') FNLMODDATE,");
		strSql.append("\n").append("    T.PPGTPCD,                                  ");
		strSql.append("\n").append("    T.PPGCLCD                                  ");
		strSql.append("\n").append("FROM UPPG01MT M INNER JOIN UPPG02MT T             ");
		strSql.append("\n").append("ON M.PPGTEMPSEQ = T.PPGTEMPSEQ              ");
		// WHERE 1 = 1 lets every later condition begin with AND. Both joined tables are restricted
		// to the same siteCd, which is why siteCd is bound twice below.
		strSql.append("\n").append("WHERE 1 = 1                 ");
		strSql.append("\n").append("AND M.siteCd = ?         ");
		strSql.append("\n").append("AND T.siteCd = ?         ");
		// Each optional filter is added only when isSpace reports a non-blank value, and the
		// binding block below tests the same keys in the same order. The two blocks must stay in
		// step or the placeholders shift: appending cdTp without binding it would put the
		// brandLineCd value into the CDTP slot.
		if (!info.isSpace("langCd")) {
			strSql.append("\n").append("               AND M.langCd = ?         ");
		}//end of if
		if (!info.isSpace("cdTp")) {
			strSql.append("\n").append("               AND M.CDTP = ?         ");
		}//end of if
		if (!info.isSpace("brandLineCd")) {
			strSql.append("\n").append("               AND M.brandLineCd = ?         ");
		}//end of if
		if (!info.isSpace("ppgTpCd")) {
			strSql.append("\n").append("               AND T.ppgTpCd = ?         ");
		}//end of if
		if (!info.isSpace("searchKey")) {
			// The searched column comes from searchType and is written into the SQL text, because
			// a column name cannot be a bind parameter; toColumnName strips it to identifier
			// characters first. Only the search word is bound, and the concatenation with % on
			// both sides makes it a contains match.
			strSql.append("\n").append(new StringBuffer("        AND ").append(toColumnName(info.getString("searchType"))).append(" LIKE '%' || ? || '%'         ").toString());
		}//end of if
		// The fixed descending PPGCD order is what gives page numbers the same meaning from one
		// call to the next.
		strSql.append("\n").append("    ORDER BY M.PPGCD DESC                                  ");

		try {
			// Defaults are 20 rows per page and page 1 when the request lacks pageSize or curPage.
			int pageSize = 20;
			if ( info.isExist("pageSize") ) {
				pageSize = info.getInt("pageSize");
			}//end of if
			int pageNo = 1;
			if ( info.isExist("curPage") ) {
				pageNo = info.getInt("curPage");
			}//end of if

			// createPageStatement wraps the query. The binds below show that the wrapped form
			// takes one extra int parameter before the query's own placeholders and two after
			// them.
			pstmt = con
					.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Binding order is pageSize first, then the two siteCd values and the optional
			// filters, then pageSize*pageNo and pageNo last.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("langCd")){
				pstmt.setString(index++, info.getString("langCd"));
			}//end of if
			if(!info.isSpace("cdTp")){
				pstmt.setString(index++,info.getString("cdTp"));
			}//end of if
			if(!info.isSpace("brandLineCd")){
				pstmt.setString(index++,info.getString("brandLineCd"));
			}//end of if
			if(!info.isSpace("ppgTpCd")){
				pstmt.setString(index++,info.getString("ppgTpCd"));
			}//end of if
			if(!info.isSpace("searchKey")){
				pstmt.setString(index++,info.getString("searchKey"));
			}//end of if
			// Example: pageSize 20 and curPage 3 bind 20 first, then 60 and 3 here. The product is
			// int arithmetic, so it wraps to a negative value if it passes Integer.MAX_VALUE.
			pstmt.setInt(index++,(pageSize*pageNo));
			pstmt.setInt(index++,pageNo);

			rs = pstmt.executeQuery();
			// The entity class is named by a string, so renaming or moving PPGBuilderEntity fails
			// only at run time, not at compile time.
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");
		} catch (SQLException sqlEx) {
			// SQL errors and every other exception are both rethrown as UFOException, told apart
			// by SQL-0100 and ETC-0100. The statement and result set are closed in finally either
			// way.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchBuilderListPaging", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "[DAO]searchBuilderList", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally
		return result;
	}//end of searchBuilderListPaging()

	/**
	 * ppg 빌더 리스트 건수
	 *
	 * @param info
	 *				UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int searchBuilderListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Counts the joined rows for the list total. It filters siteCd on M only, so it binds
		// siteCd once, where the paging query binds it twice.
		strSql.append("\n").append("SELECT COUNT(1) CNT              ");
		strSql.append("\n").append("FROM UPPG01MT M INNER JOIN UPPG02MT T             ");
		strSql.append("\n").append("ON M.PPGTEMPSEQ = T.PPGTEMPSEQ              ");
		strSql.append("\n").append("    WHERE 1 = 1                 ");
		strSql.append("\n").append("    AND M.siteCd = ?         ");
		// As in the paging query, every optional condition appended here has a matching bind below
		// under the same isSpace test and in the same order.
		if (!info.isSpace("langCd")) {
			strSql.append("\n").append("               AND M.langCd = ?         ");
		}//end of if
		if (!info.isSpace("cdTp")) {
			strSql.append("\n").append("               AND M.CDTP = ?         ");
		}//end of if
		if (!info.isSpace("brandLineCd")) {
			strSql.append("\n").append("               AND brandLineCd = ?         ");
		}//end of if
		if (!info.isSpace("ppgTpCd")) {
			strSql.append("\n").append("               AND T.ppgTpCd = ?         ");
		}//end of if
		if (!info.isSpace("searchKey")) {
			strSql.append("\n").append(new StringBuffer("        AND ").append(toColumnName(info.getString("searchType"))).append(" LIKE '%' || ? || '%'         ").toString());
		}//end of if

		try {
			pstmt = con
					.prepareStatement(strSql.toString(),
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("langCd")){
				pstmt.setString(index++, info.getString("langCd"));
			}//end of if
			if(!info.isSpace("cdTp")){
				pstmt.setString(index++, info.getString("cdTp"));
			}//end of if
			if(!info.isSpace("brandLineCd")){
				pstmt.setString(index++, info.getString("brandLineCd"));
			}//end of if
			if(!info.isSpace("ppgTpCd")){
				pstmt.setString(index++, info.getString("ppgTpCd"));
			}//end of if
			if(!info.isSpace("searchKey")){
				pstmt.setString(index++, info.getString("searchKey"));
			}//end of if

			rs = pstmt.executeQuery();
			// COUNT(1) always returns exactly one row, holding 0 when nothing matches, and
			// getScalarInt reads that single value.
			result = DAOHelper.getScalarInt(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchBuilderListCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "[DAO]searchBuilderListCnt", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally
		return result;
	}//end of searchBuilderListCnt()

	/**
	 * ppg 빌더 탭 리스트 출력
	 *
	 * @param info
	 *				UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBuilderTabList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// Lists the tabs of one PPG code. Each UPPG03MT row is joined to its UPPG03DT detail by
		// TABTEMPSEQ and SITECD, to the icon file record through ICONIMGSEQ, and to its UPRD07DT
		// entry by TABCD, which supplies the tab name, URL and ORDERBY.
		strSql.append("\n").append("SELECT M.*, F.FILENM, F.FILEPATH, U.POSTSCPTFL, U.TABNM, U.URL, U.ORDERBY            ");
		strSql.append("\n").append("FROM UPPG03MT M                         ");
		// All joins are inner, so a tab that lacks a detail row, an icon file or a UPRD07DT entry
		// is left out of the list instead of being returned with empty fields.
		strSql.append("\n").append("    INNER JOIN UPPG03DT D                       ");
		strSql.append("\n").append("        ON M.TABTEMPSEQ = D.TABTEMPSEQ AND M.SITECD = D.SITECD                     ");
		strSql.append("\n").append("    INNER JOIN UPPG02FT F                       ");
		strSql.append("\n").append("        ON D.ICONIMGSEQ = F.ATTCHSEQ                                ");
		strSql.append("\n").append("    INNER JOIN UPRD07DT U                       ");
		strSql.append("\n").append("        ON M.TABCD = U.TABCD                                ");
		strSql.append("\n").append("WHERE PPGCD = ?                     ");
		// Rows come back in TABPPGCD order, which is the same code whose highest value getTabSeq
		// reads.
		strSql.append("\n").append("ORDER BY TABPPGCD                     ");

		try {
			pstmt = con
					.prepareStatement(strSql.toString(),
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("ppgCd"));

			rs = pstmt.executeQuery();
			// Rows map onto TabBuilderEntity, which is named by a string like the other entity
			// classes here.
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.TabBuilderEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchBuilderTabList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "[DAO]searchBuilderTabList", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally
		return result;
	}//end of searchBuilderTabList()

	/**
	 * ppg 빌더 상세 정보
	 *
	 * @param info
	 *				UFORequest
	 * @return PPGBuilderEntity
	 * @throws UFOException
	 */
	public PPGBuilderEntity searchBuilderInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// This empty entity is replaced by whatever makeEntity returns, so once the query has run,
		// callers receive that value and not this instance.
		PPGBuilderEntity result = new PPGBuilderEntity();
		StringBuffer strSql = new StringBuffer();

		// Selects the same columns as the list query plus BRANDLEVEL, for a single PPG code.
		strSql.append("\n").append("SELECT  PPGCd,              ");
		strSql.append("\n").append("    M.SITECD,                                     ");
		strSql.append("\n").append("    M.CDTP,                                       ");
		strSql.append("\n").append("    M.BRANDLINECD,                                ");
		strSql.append("\n").append("    M.BRANDLEVEL,                                ");
		strSql.append("\n").append("    M.BRANDNM,                                    ");
		strSql.append("\n").append("    M.PPGTEMPSEQ,                                 ");
		strSql.append("\n").append("    M.LANGCD,                                     ");
		strSql.append("\n").append("    M.PPGDESC,                                    ");
		strSql.append("\n").append("    M.PPGTEMPSEQ,                                    ");
		strSql.append("\n").append("    M.PPGCNT,                                     ");
		strSql.append("\n").append("    M.FILECREATEPATH,                             ");
		strSql.append("\n").append("    M.EXPOREFL,                                   ");
		strSql.append("\n").append("    M.REGID,                                      ");
		strSql.append("\n").append("    M.MODID,                                      ");
		strSql.append("\n").append("    TO_CHAR(M.FSTREGDATE, 'YYYY/MM/DD') FSTREGDATE,");
		strSql.append("\n").append("    TO_CHAR(M.FNLMODDATE, 'YYYY/MM/DD') FNLMODDATE, ");
		strSql.append("\n").append("    T.PPGTPCD,                                      ");
		strSql.append("\n").append("    T.PPGCLCD                                      ");
		strSql.append("\n").append("FROM UPPG01MT M INNER JOIN UPPG02MT T ");
		strSql.append("\n").append("ON M.PPGTEMPSEQ = T.PPGTEMPSEQ \t");
		// Unlike the list queries, this join also matches SITECD, so a template is joined only
		// when it belongs to the same site as the master row.
		strSql.append("\n").append("AND M.SITECD = T.SITECD \t\t\t");
		strSql.append("\n").append("WHERE PPGCD = ?                 \t");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index =1 ;
			pstmt.setString(index++, info.getString("ppgCd"));
			rs = pstmt.executeQuery();
			// The cast holds because the class name passed to makeEntity is PPGBuilderEntity
			// itself.
			result = (PPGBuilderEntity) DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchBuilderInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of searchBuilderInfo()

	/**
	 * ppg 시퀀스 값 가져오기.
	 *
	 * @param ppgCd
	 *				String
	 * @return String
	 * @throws UFOException
	 */
	public String getPpgSeq(String ppgCd) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();

		// Computes the next code for prefix ppgCd. It takes the last three characters of each
		// matching PPGCD, finds the maximum, adds 1 and left-pads the result to three digits.
		// Example: prefix AB with AB007 as the highest gives 7 + 1 = 8, padded to 008, so the
		// result is AB008. With no match, MAX is null, NVL makes it 0, and the result is AB001.
		// LPAD also cuts to three characters, so 999 + 1 becomes 100.
		strSql.append("\n").append("SELECT ? || LPAD(NVL(MAX(SUBSTR(PPGCD, -3)), 0) + 1, 3, '0') ");
		strSql.append("\n").append("FROM UPPG01MT                                        ");
		// The prefix is matched anywhere inside PPGCD, not only at its start, so a code that
		// contains it elsewhere also counts toward the maximum.
		strSql.append("\n").append("WHERE PPGCD LIKE '%'|| ? ||'%'                       ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// The same value fills both placeholders: once as the prefix of the result and once
			// inside the LIKE pattern.
			pstmt.setString(index++, ppgCd);
			pstmt.setString(index++, ppgCd);

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]getPpgSeq", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of getPpgSeq()

	/**
	 * ppg 탭코드 시퀀스 값 가져오기.
	 *
	 * @param tabCd
	 *				String
	 * @return int
	 * @throws UFOException
	 */
	public int getTabSeq(String tabCd) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Returns the text from the ninth character onward of the highest TABPPGCD that starts
		// with tabCd, and getScalarInt turns it into the returned int. Unlike getPpgSeq, no 1 is
		// added. With no match, NVL supplies ten zeros, whose tail is 00.
		strSql.append("\n").append("SELECT SUBSTR(NVL(MAX(TABPPGCD), '0000000000'), 9) ");
		strSql.append("\n").append("FROM UPPG03MT ");
		strSql.append("\n").append("WHERE TABPPGCD LIKE ? || '%'");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, tabCd);

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]getTabSeq", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of getTabSeq()

	/**
	 * PPG Builder 저장
	 * @param info
	 * 				UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertPPG(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Inserts the master row with PPGCNT set to EMPTY_CLOB() and EXPOREFL fixed to N. The
		// content text is written afterwards through the locked select below.
		strSql.append("\n").append("INSERT INTO /* PPG_INSERT */ UPPG01MT(          ");
		strSql.append("\n").append("    SITECD,                                     ");
		strSql.append("\n").append("    CDTP,                                       ");
		strSql.append("\n").append("    BRANDLINECD,                                ");
		strSql.append("\n").append("    BRANDLEVEL,                                ");
		strSql.append("\n").append("    PPGCD,                                      ");
		strSql.append("\n").append("    BRANDNM,                                    ");
		strSql.append("\n").append("    PPGTEMPSEQ,                                 ");
		strSql.append("\n").append("    LANGCD,                                     ");
		strSql.append("\n").append("    PPGDESC,                                    ");
		strSql.append("\n").append("    PPGCNT,                                     ");
		strSql.append("\n").append("    FILECREATEPATH,                             ");
		strSql.append("\n").append("    EXPOREFL,                                   ");
		strSql.append("\n").append("    REGID,                                      ");
		strSql.append("\n").append("    MODID,                                      ");
		strSql.append("\n").append("    FSTREGDATE,                                 ");
		strSql.append("\n").append("    FNLMODDATE                                  ");
		// There are twelve placeholders: nine before EMPTY_CLOB(), then FILECREATEPATH, REGID and
		// MODID. The binds below follow exactly this column order.
		strSql.append("\n").append(") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, EMPTY_CLOB(), ?, 'N', ?, ?, SYSDATE, SYSDATE)");

		StringBuffer clobSql = new StringBuffer();
		// FOR UPDATE locks the row just inserted and returns its empty CLOB for putClobData to
		// write into. The row is found by PPGCD alone, and the lock lasts until the caller's
		// transaction ends.
		clobSql.append("\n").append("        SELECT /* PPG_INSERT_CONTENTS */               ");
		clobSql.append("\n").append("               PPGCNT FROM UPPG01MT                    ");
		clobSql.append("\n").append("           WHERE PPGCD  = ?                            ");
		clobSql.append("\n").append("          FOR UPDATE                                   ");


		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("brandLineCd"));
			pstmt.setString(index++, info.getString("brandLevel"));
			pstmt.setString(index++, info.getString("ppgCd"));
			pstmt.setString(index++, info.getString("brandNm"));
			pstmt.setString(index++, info.getString("ppgTempSeq"));
			pstmt.setString(index++, info.getString("langCd"));
			pstmt.setString(index++, info.getString("ppgDesc"));
			pstmt.setString(index++, info.getString("fileCreatePath"));
			// REGID and MODID both take the current login id, read from the request wrapped by
			// info.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			// The insert must run before the CLOB select, because the select needs the row to
			// exist. result holds the insert count only.
			result = pstmt.executeUpdate();

			//clob
			pstmt2 = con.prepareStatement(clobSql.toString());
			index = 1;
			pstmt2.setString(index++, info.getString("ppgCd"));

			rs = pstmt2.executeQuery();
			// ppgCnt is passed as a one-element array, matching the single CLOB column that the
			// select returns.
			String[] arrVal = new String[]{info.getString("ppgCnt")};
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException sqlEx) {
			// The insert methods print the stack trace before wrapping. If the CLOB step fails,
			// the inserted row, with its empty CLOB, stays in the caller's transaction until that
			// transaction is rolled back.
			sqlEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertPPG", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of insertPPG()


	/**
	 * Tab Builder 저장
	 * @param info
	 * 				UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertPPGTab(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("INSERT INTO UPPG03MT(                       ");
		strSql.append("\n").append("    SITECD,                     ");
		strSql.append("\n").append("    CDTP,                       ");
		strSql.append("\n").append("    PPGCD,                      ");
		strSql.append("\n").append("    BRANDLINECD,                        ");
		strSql.append("\n").append("    TABPPGCD,                       ");
		strSql.append("\n").append("    TABTEMPSEQ,                     ");
		strSql.append("\n").append("    TABCD,                      ");
		strSql.append("\n").append("    TABCNT,                     ");
		strSql.append("\n").append("    TABDESC,                        ");
		strSql.append("\n").append("    REGID,                      ");
		strSql.append("\n").append("    MODID,                      ");
		strSql.append("\n").append("    FSTREGDATE,                     ");
		strSql.append("\n").append("    FNLMODDATE                      ");
		// There are ten placeholders. TABCNT starts as EMPTY_CLOB() and is filled through the
		// locked select below, just as PPGCNT is in insertPPG.
		strSql.append("\n").append(") VALUES(?, ?, ?, ?, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, SYSDATE, SYSDATE) ");

		StringBuffer clobSql = new StringBuffer();
		clobSql.append("\n").append("        SELECT /* TAB_INSERT_CONTENTS */               ");
		clobSql.append("\n").append("               TABCNT FROM UPPG03MT                    ");
		// The tab row is looked up by TABPPGCD, so the CLOB lands on the right row only if the
		// request's tabPpgCd is the same value bound in the insert.
		clobSql.append("\n").append("           WHERE TABPPGCD  = ?                         ");
		clobSql.append("\n").append("          FOR UPDATE                                   ");


		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("ppgCd"));
			pstmt.setString(index++, info.getString("brandLineCd"));
			// tabPpgCd is taken from the request as it stands; this method does not derive it.
			pstmt.setString(index++, info.getString("tabPpgCd"));
			pstmt.setString(index++, info.getString("tabTempSeq"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setString(index++, info.getString("tabDesc"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

			//clob
			pstmt2 = con.prepareStatement(clobSql.toString());
			index = 1;
			pstmt2.setString(index++, info.getString("tabPpgCd"));

			rs = pstmt2.executeQuery();
			String[] arrVal = new String[]{info.getString("tabCnt")};
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertPPGTab", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of insertPPGTab()

	/**
	 * Builder 노출여부 수정
	 * @param info
	 * 				UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int updateBuilderExpore(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("UPDATE UPPG01MT        ");
		strSql.append("\n").append("SET EXPOREFL = ?        ");
		strSql.append("\n").append("WHERE SITECD = ?        ");
		strSql.append("\n").append("AND CDTP = ?        ");
		strSql.append("\n").append("AND BRANDLINECD = ?     ");
		// SUBSTR(PPGCD, -10) keeps the last ten characters, and the outer SUBSTR takes the first
		// of them, which is the tenth character from the end; that character is compared with
		// ppgTpCd. Example: for a 12-character code this is its third character. In Oracle, a code
		// shorter than ten characters gives null here and never matches.
		strSql.append("\n").append("AND SUBSTR(SUBSTR(PPGCD, -10), 1, 1) = ?");

		// Without ppgCd, the update covers every row with that site, code type, brand line and
		// type character. With ppgCd, it covers only that code.
		if (!info.isSpace("ppgCd")) {
			strSql.append("\n").append("               AND PPGCD = ?         ");
		}//end of if

		try {
			pstmt = con
					.prepareStatement(strSql.toString(),
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("exporeFl"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("brandLineCd"));
			// ppgTpCd is compared with a single character, so only a one-character value can match
			// any row.
			pstmt.setString(index++, info.getString("ppgTpCd"));
			if (!info.isSpace("ppgCd")) {
				pstmt.setString(index++, info.getString("ppgCd"));
			}//end of if
			// Returns the number of rows changed, which can be zero or several.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateBuilderExpore", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}//end of try-catch-finally

		return result;
	}//end of updateBuilderExpore()

	/**
	 * 브랜드별 탭 정보 조회
	 * @param info
	 * 				UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchLineTabInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// Lists the UPRD07DT tab definitions of one brand in ascending ORDERBY. SELECT * hands
		// every column to TabInfoEntity through makeVector.
		strSql.append("\n").append("SELECT *               ");
		strSql.append("\n").append("FROM UPRD07DT          ");
		strSql.append("\n").append("WHERE BRANDCD = ?      ");
		strSql.append("\n").append("ORDER BY ORDERBY ASC   ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The request key here is brandCd, not brandLineCd.
			pstmt.setString(index++, info.getString("brandCd"));

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.TabInfoEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchLineTabInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "[DAO]searchLineTabInfo", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}//end of try-catch-finally

		return result;
	}//end of searchLineTabInfo()
	
	/**
	 * PPG Builder 삭제
	 * @param info
	 * 				UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deletePPG(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		StringBuffer strSql  = new StringBuffer();
		StringBuffer strSql2 = new StringBuffer();
		int result = 0 ;
		
		strSql.append("\n").append("DELETE FROM UPPG01MT           ");
		strSql.append("\n").append("WHERE PPGCD = ?                ");
		strSql.append("\n").append("    AND BRANDLINECD = ?        ");
		
		// Tab rows in UPPG03MT are deleted before the master row in UPPG01MT, and both deletes
		// match the same PPG code and brand line.
		strSql2.append("\n").append("DELETE FROM UPPG03MT           ");
		strSql2.append("\n").append("WHERE PPGCD = ?                ");
		strSql2.append("\n").append("    AND BRANDLINECD = ?        ");
		
		try {
			int index = 1;
			
			pstmt2 = con.prepareStatement(strSql2.toString());
			pstmt2.setString(index++, info.getString("ppgCd"));
			// The request key brandCd is bound to the BRANDLINECD column in both deletes.
			pstmt2.setString(index++, info.getString("brandCd"));
			result += pstmt2.executeUpdate();
	
			
			index = 1;
			pstmt  = con.prepareStatement(strSql.toString());
			pstmt.setString(index++, info.getString("ppgCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			// This assignment replaces the tab count added above, so the method returns only the
			// number of UPPG01MT rows deleted. If this delete fails, the tab rows are already
			// removed within the caller's transaction.
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deletePPG", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}//end of try-catch-finally
		
		return result;
	}//end of deletePPG()

	/**
	 * 검색 컬럼명에서 식별자 문자(영문, 숫자, '_', '.') 외의 문자를 제거한다.
	 *
	 * @param name
	 *				검색 컬럼명
	 * @return String
	 */
	private static String toColumnName(String name) {
		// A null name is returned as null without change.
		if (name == null) {
			return null;
		}//end of if
		// Every character other than ASCII letters, digits, underscore and dot is removed.
		// M.BRANDNM passes through unchanged, while spaces, quotes and operators are dropped. An
		// input made only of such characters becomes the empty string.
		return name.replaceAll("[^A-Za-z0-9_.]", "");
	}//end of toColumnName()
	
	
}//end of class
