/*
 * Reads display settings for a product, brand or line out of an Oracle database through JDBC. Each
 * method builds one SQL string, binds values taken from the UFORequest, and runs the query on the
 * connection held by UFOBaseDAO. The rows are turned into PPGBuilderEntity objects, tab entity
 * vectors or single strings by DAOHelper. Most queries walk a code hierarchy with CONNECT BY,
 * starting from the given code and taking it and its ancestors, then cut the matches down to one
 * row. getCdTp and getDetailPreviewCd return single strings, such as the cdTp value that the
 * search methods branch on.
 */
package com.evbedex.ppg;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.ppg.entity.PPGBuilderEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every method is stateless apart from the inherited connection, and each call prepares, runs and
 * closes its own statement and result set.
 */
public class UFOPPGMngDAO extends UFOBaseDAO{

	/**
	 * The connection goes to the base class. The methods here close only their own statements and
	 * result sets, never the connection, so opening, committing and closing it stays with the
	 * caller.
	 */
	public UFOPPGMngDAO(Connection con) {
		super(con);
	}

	/**
	 * 이 메소드는 해당 제품의 PPG 정보를 상세하게 출력하기 위해 만든 것 입니다.
	 * for Detail Preview
	 * @throws UFOException
	 */
	public PPGBuilderEntity searchPPGDetailInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		// This object is replaced by the makeEntity result. If anything in the try block throws,
		// the method ends with an exception instead of returning it.
		PPGBuilderEntity result = new PPGBuilderEntity();
		StringBuffer strSql = new StringBuffer();

		// cdTp picks the hierarchy to search. 'B' uses the UPRD01MT/UPRD02MT tables and 'L' uses
		// the UPRD04MT/UPRD04DT tables. Both shapes keep the same three placeholders in the same
		// order, so the binding code below serves either one.
		if("B".equals(info.getString("cdTp"))){

		strSql.append("\n").append("  SELECT MM.* ");
		strSql.append("\n").append("  FROM ( ");
		// The rows are numbered by BRANDLINECD in descending string order so that the outer RNUM =
		// 1 keeps exactly one. For example, if codes 'B10' and 'B01' both match, 'B10' sorts first
		// and its row is returned. Rows with equal codes have no tie-breaker.
		strSql.append("\n").append("      SELECT row_number() over(order by M.BRANDLINECD desc) RNUM, M.*, T.PPGTPCD ");
		strSql.append("\n").append("      FROM UPPG01MT M ");
		strSql.append("\n").append("          INNER JOIN UPPG02MT T ");
		strSql.append("\n").append("              ON M.PPGTEMPSEQ = T.PPGTEMPSEQ ");
		strSql.append("\n").append("      WHERE M.SITECD = ? ");
		strSql.append("\n").append("          AND M.CDTP = ? ");
		strSql.append("\n").append("          AND T.PPGTPCD = 'D' ");
		strSql.append("\n").append("          AND M.EXPOREFL = 'Y' "); 
		strSql.append("\n").append("          AND M.BRANDLINECD IN  ( ");
		strSql.append("\n").append("                                    SELECT  BRANDCD ");
		strSql.append("\n").append("                                    FROM UPRD01MT ");
		strSql.append("\n").append("                                    WHERE 1=1 ");
		// The start set holds every brand that UPRD02MT links to the product with USEFL = 'Y'. If
		// the product has no such link, the IN list is empty and the query returns no row.
		strSql.append("\n").append("                                    START WITH BRANDCD IN (SELECT BRANDCD ");
		strSql.append("\n").append("                                                           FROM UPRD02MT ");
		strSql.append("\n").append("                                                           WHERE PRDTCD =  ? /**P*/ AND USEFL='Y') ");
		// PRIOR UPPBRANDCD = BRANDCD makes each next row the parent of the previous one. The walk
		// therefore climbs from the product's brands to their ancestors, and a template stored at
		// any level of that chain can match.
		strSql.append("\n").append("                                    CONNECT BY PRIOR UPPBRANDCD = BRANDCD ");
		strSql.append("\n").append("                                ) ");
		strSql.append("\n").append("  ) MM ");
		// The row number is assigned inside the subquery, so filtering on it here happens after
		// numbering. Writing ROWNUM = 1 inside would instead cut the rows before they were
		// ordered.
		strSql.append("\n").append("  WHERE RNUM = 1 ");

		}else if("L".equals(info.getString("cdTp"))){

		strSql.append("\n").append("  SELECT MM.* ");
		strSql.append("\n").append("  FROM ( ");
		strSql.append("\n").append("      SELECT row_number() over(order by M.BRANDLINECD desc) RNUM, M.*, T.PPGTPCD ");
		strSql.append("\n").append("          FROM UPPG01MT M ");
		strSql.append("\n").append("              INNER JOIN UPPG02MT T ");
		strSql.append("\n").append("                  ON M.PPGTEMPSEQ = T.PPGTEMPSEQ ");
		strSql.append("\n").append("          WHERE M.SITECD = ? ");
		strSql.append("\n").append("              AND M.CDTP = ? ");
		strSql.append("\n").append("              AND T.PPGTPCD = 'D' ");
		strSql.append("\n").append("              AND M.EXPOREFL = 'Y' "); 
		strSql.append("\n").append("              AND M.BRANDLINECD IN ( ");
		// DISTINCT removes repeats that appear when several of the product's lines share an
		// ancestor. IN would ignore them anyway.
		strSql.append("\n").append("                                      SELECT DISTINCT LINECD ");
		strSql.append("\n").append("                                          FROM UPRD04MT ");
		strSql.append("\n").append("                                          WHERE 1 = 1 ");
		// In the line variant, UPRD04DT maps the product to its lines, and PRIOR UPPLINECD =
		// LINECD climbs to parent lines the same way the brand walk does.
		strSql.append("\n").append("                                          START WITH LINECD IN (SELECT LINECD ");
		strSql.append("\n").append("                                                                  FROM UPRD04DT ");
		strSql.append("\n").append("                                                                  WHERE PRDTCD =  ? AND USEFL='Y') ");
		strSql.append("\n").append("                                      CONNECT BY PRIOR UPPLINECD = LINECD ");
		strSql.append("\n").append("                                    ) ");
		strSql.append("\n").append("  ) MM ");
		strSql.append("\n").append("  WHERE RNUM = 1 ");				
		}


		try {
			// The statement is prepared for a scroll-insensitive, read-only result, and the rows
			// are only read.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			index = 1;
			// The bind order must follow the placeholders: site code, then cdTp, then the product
			// code inside the hierarchy start set. Both SQL branches depend on that order.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("prdtCd"));

			rs = pstmt.executeQuery();

			// The reflection helper builds the entity from the result set using the fully
			// qualified class name. A typo in that string only shows up at run time.
			result = (PPGBuilderEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPPGDetailInfo", sqlEx); 
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchPPGDetailInfo", etcEx);
		} finally {
			// The finally block runs on both success and failure, so the statement and result set
			// are released even when a UFOException is thrown.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * PPG Tab 정보 출력
	 * @throws UFOException
	 */
	public Vector searchPPGTabInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();
		result = new Vector();

		if("B".equals(info.getString("cdTp"))){

		// Tab rows come from joining UPPG03MT to UPRD07DT on TABCD. The tab's name, URL and order
		// come from the detail side.
		strSql.append("\n").append(" SELECT D.BRANDCD, M.PPGCD, M.TABCD, M.TABPPGCD, M.TABCNT, D.TABNM, ");
		strSql.append("\n").append("        D.POSTSCPTFL, D.URL, D.ORDERBY ");
		strSql.append("\n").append(" FROM UPPG03MT M INNER JOIN UPRD07DT D ON M.TABCD = D.TABCD ");		
		strSql.append("\n").append(" WHERE M.PPGCD = ? ");
		// The scalar subquery must yield exactly one BRANDCD. It collects the UPRD07DT codes found
		// in the hierarchy above the starting code and keeps the highest, so tabs defined at the
		// nearest listed level of the hierarchy win under the same string ordering as in
		// searchPPGDetailInfo.
		strSql.append("\n").append("    AND D.BRANDCD =  ");	 
		strSql.append("\n").append("        ( SELECT BRANDCD FROM ( ");	
		strSql.append("\n").append("            SELECT row_number() over(order by brandcd desc) rnum, BRANDCD ");
		strSql.append("\n").append("            FROM UPRD07DT ");
		strSql.append("\n").append("            WHERE BRANDCD IN (SELECT   BRANDCD ");
		strSql.append("\n").append("                               FROM UPRD01MT ");					                          
		// Unlike the detail query, this walk starts at the code passed in, not at a product's
		// codes, and USEFL is not checked.
		strSql.append("\n").append("                               START WITH BRANDCD =  ? /**P*/ "); // info BRANDLINE CODE
		strSql.append("\n").append("                               CONNECT BY PRIOR UPPBRANDCD = BRANDCD) ");
		strSql.append("\n").append("         ) WHERE RNUM = 1 ) ");
		strSql.append("\n").append("    AND M.SITECD = ? ");
		// The code type is fixed in the SQL here rather than bound, so only three placeholders
		// remain.
		strSql.append("\n").append("    AND M.CDTP = 'B' ");
		}else if("L".equals(info.getString("cdTp"))){

		// ALL_ROWS is an Oracle optimizer hint. The comma join with M.TABCD = D.TABCD matches the
		// INNER JOIN in the 'B' branch.
		strSql.append("\n").append(" SELECT /*+ ALL_ROWS */ ");
		strSql.append("\n").append("        D.BRANDCD, M.PPGCD, M.TABCD, M.TABPPGCD, M.TABCNT, D.TABNM, ");
		strSql.append("\n").append("        D.POSTSCPTFL, D.URL, D.ORDERBY ");		
		strSql.append("\n").append(" FROM UPPG03MT M, UPRD07DT D ");
		strSql.append("\n").append(" WHERE M.TABCD = D.TABCD ");
		strSql.append("\n").append(" AND M.PPGCD = ? ");
		strSql.append("\n").append(" AND D.BRANDCD = ");
		strSql.append("\n").append("           (SELECT BRANDCD FROM ( ");	
		strSql.append("\n").append("            SELECT row_number() over(order by brandcd desc) rnum, BRANDCD ");
		strSql.append("\n").append("              FROM UPRD07DT ");	
		strSql.append("\n").append("             WHERE BRANDCD IN (SELECT  LINECD ");
		strSql.append("\n").append("                                     FROM UPRD04MT ");					                          
		strSql.append("\n").append("                               START WITH LINECD = ? "); // info LINE CODE
		strSql.append("\n").append("                               CONNECT BY PRIOR UPPLINECD = LINECD) ");
		strSql.append("\n").append("            ) WHERE RNUM = 1) ");
		strSql.append("\n").append(" AND M.SITECD = ? ");	//info - SITE CODE
		strSql.append("\n").append(" AND M.CDTP = 'L' ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			index=1;
			// Three values are bound in placeholder order: ppgCd, the request's "brandCd" for the
			// hierarchy start, and siteCd. The same three keys are used in both branches.
			pstmt.setString(index++, info.getString("ppgCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();

			// When nothing matches, the helper receives an empty result set. Before the call, the
			// method already holds a new empty Vector.
			result = DAOHelper.makeVector(rs,"com.evbedex.ppg.entity.TabBuilderEntity");
		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPPGTabInfo", sqlEx); 
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchPPGTabInfo", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 브랜드 또는 라인 코드 하위의 제품 코드 하나를 얻어 내는 Method 
	 */
	public String getDetailPreviewCd(UFORequest info)throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		int index = 1;

		StringBuffer strSql = new StringBuffer();

		// Two one-row searches are concatenated: a product under the brand tree and a product
		// under the line tree. The outer ROWNUM = 1 keeps one of the at most two rows.
		strSql.append("\n").append(" SELECT prdtcd ");
		strSql.append("\n").append("   FROM (SELECT prdtcd ");
		strSql.append("\n").append("           FROM (SELECT prdtcd ");
		strSql.append("\n").append("                   FROM uprd02mt ");
		strSql.append("\n").append("                  WHERE brandcd IN (SELECT     brandcd ");
		strSql.append("\n").append("                                          FROM uprd01mt ");
		strSql.append("\n").append("                                    START WITH brandcd = ? ");
		// PRIOR brandcd = uppbrandcd walks downward, from the starting brand to all of its
		// descendants. That is the opposite direction from the other queries, so a product
		// attached to any sub-brand qualifies.
		strSql.append("\n").append("                                    CONNECT BY PRIOR brandcd = uppbrandcd)) ");
		// Each branch limits itself to one row before the UNION ALL. No ORDER BY is given, so
		// which product comes first is left to the database's access path.
		strSql.append("\n").append("          WHERE ROWNUM = 1 ");
		strSql.append("\n").append("         UNION ALL ");
		strSql.append("\n").append("         SELECT prdtcd ");
		strSql.append("\n").append("           FROM (SELECT prdtcd ");
		strSql.append("\n").append("                   FROM uprd04dt ");
		strSql.append("\n").append("                  WHERE linecd IN (SELECT     linecd ");
		strSql.append("\n").append("                                         FROM uprd04mt ");
		strSql.append("\n").append("                                   START WITH linecd = ? ");
		// The line branch walks downward through upplinecd in the same way, collecting the
		// starting line and every line beneath it.
		strSql.append("\n").append("                                   CONNECT BY PRIOR linecd = upplinecd)) ");
		strSql.append("\n").append("          WHERE ROWNUM = 1) ");
		strSql.append("\n").append("  WHERE ROWNUM = 1 ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			index = 1;
			// Both placeholders receive the "brandCd" request value. The same code is looked up as
			// a brand in the first branch and as a line in the second.
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("brandCd"));

			rs = pstmt.executeQuery();

			// The helper reduces the result set to one string value.
			result = DAOHelper.getScalarString(rs);

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100","[DAO]getDetailPreviewCd", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}     	    	
		return result;
	}

	/**
	 * 추천 PPG 출력
	 * @throws UFOException
	 */
	public PPGBuilderEntity searchPPGTypeInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		PPGBuilderEntity result = new PPGBuilderEntity();
		StringBuffer strSql = new StringBuffer();
		String cdTp = info.getString("cdTp");

		strSql.append("\n").append("SELECT M.*                                          ");
		strSql.append("\n").append("    FROM UPPG01MT M INNER JOIN UPPG02MT T           ");
		strSql.append("\n").append("        ON M.PPGTEMPSEQ = T.PPGTEMPSEQ              ");
		strSql.append("\n").append("    WHERE M.SITECD = ?                              ");
		strSql.append("\n").append("        AND M.CDTP = ?                              ");
		strSql.append("\n").append("        AND M.EXPOREFL = 'Y'                        ");
		// Unlike the group and special queries, the template type is a bind parameter here, so one
		// method serves whichever ppgTpCd the caller supplies.
		strSql.append("\n").append("        AND T.PPGTPCD = ?                           ");

		// Any cdTp other than "B" takes the line branch. A null cdTp would fail at this call,
		// before the try block runs.
		if (cdTp.equals("B")) {
			strSql.append("\n").append("        AND M.BRANDLINECD IN ( ");
			strSql.append("\n").append("                            SELECT  BRANDCD                                     ");
			strSql.append("\n").append("                            FROM UPRD01MT                                    ");
			// The start set is the given code itself, and only if its own row has USEFL = 'Y'.
			// When that flag is not 'Y' the walk is empty and no template matches.
			strSql.append("\n").append("                            START WITH BRANDCD IN (SELECT BRANDCD               ");
			strSql.append("\n").append("                                                   FROM UPRD01MT               ");
			strSql.append("\n").append("                                                   WHERE BRANDCD =  ? AND USEFL='Y')  ");
			strSql.append("\n").append("                                    CONNECT BY PRIOR UPPBRANDCD = BRANDCD )             ");
			// This ROWNUM applies to the whole outer query. It keeps the first matching template
			// row without ordering, so when several ancestor levels match, which one comes back is
			// not fixed.
			strSql.append("\n").append("        AND ROWNUM = 1 ");
		} else {
			strSql.append("\n").append("        AND M.BRANDLINECD IN ( ");
			strSql.append("\n").append("                            SELECT  LINECD                                     ");
			strSql.append("\n").append("                            FROM UPRD04MT                                    ");
			strSql.append("\n").append("                            START WITH LINECD IN (SELECT LINECD               ");
			strSql.append("\n").append("                                                  FROM UPRD04MT               ");
			strSql.append("\n").append("                                                  WHERE LINECD =  ? AND USEFL='Y')  ");
			strSql.append("\n").append("                            CONNECT BY PRIOR UPPLINECD = LINECD )   ");
			strSql.append("\n").append("        AND ROWNUM = 1 ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			index = 1;
			// Four values are bound in placeholder order: site, cdTp, ppgTpCd, and the starting
			// brand or line code.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("ppgTpCd"));
			pstmt.setString(index++, info.getString("brandCd"));

			rs = pstmt.executeQuery();

			result = (PPGBuilderEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPPGTypeInfo", sqlEx); 
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchPPGTypeInfo", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 각 제품 별로 CDTP 를 얻어야 함.
	 */
	public String getCdTp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		int index = 1;
		StringBuffer strSql = new StringBuffer();
		// The template type decides what identifies the item. For "D" it is a product code;
		// otherwise the query starts directly from a brand or line code.
		String ppgTpCd = info.getString("ppgTpCd");

		if("D".equals(ppgTpCd)){
			strSql.append("\n").append("SELECT /*+ ALL_ROWS */ TABLE2.CDTP FROM (              ");
			// Each UNION ALL branch returns at most one row, with CDTP 'B' or 'L'. Numbering by
			// CDTP descending puts 'L' first, so when both branches match the result is 'L', and
			// it is 'B' only when the line search finds nothing.
			strSql.append("\n").append("SELECT ROW_NUMBER () OVER (ORDER BY CDTP DESC) RNUM, TABLE1.* FROM (                ");
			strSql.append("\n").append("    SELECT *                ");
			strSql.append("\n").append("      FROM UPRD07MT             ");
			strSql.append("\n").append("     WHERE 1 = 1                ");
			strSql.append("\n").append("       AND CDTP = 'B'               ");
			// UPRD07MT rows qualify when their BRANDCD is one of the product's brands or an
			// ancestor of them, reached through the upward UPPBRANDCD walk.
			strSql.append("\n").append("       AND BRANDCD IN (SELECT     BRANDCD               ");
			strSql.append("\n").append("                             FROM UPRD01MT              ");
			strSql.append("\n").append("                       START WITH BRANDCD IN (SELECT BRANDCD                ");
			strSql.append("\n").append("                                                FROM UPRD02MT               ");
			strSql.append("\n").append("                                               WHERE PRDTCD = ? )               ");
			strSql.append("\n").append("                       CONNECT BY PRIOR UPPBRANDCD = BRANDCD)               ");
			strSql.append("\n").append("       AND ROWNUM = 1               ");

			strSql.append("\n").append("    UNION ALL               ");

			strSql.append("\n").append("    SELECT *                ");
			strSql.append("\n").append("      FROM UPRD07MT             ");
			strSql.append("\n").append("     WHERE 1 = 1                ");
			strSql.append("\n").append("       AND CDTP = 'L'               ");
			// In the line branch the same BRANDCD column of UPRD07MT is compared against line
			// codes gathered from UPRD04DT and their parent lines.
			strSql.append("\n").append("       AND BRANDCD IN (SELECT     LINECD                ");
			strSql.append("\n").append("                             FROM UPRD04MT              ");
			strSql.append("\n").append("                            WHERE 1 = 1             ");
			strSql.append("\n").append("                       START WITH LINECD IN (SELECT LINECD              ");
			strSql.append("\n").append("                                               FROM UPRD04DT                ");
			strSql.append("\n").append("                                              WHERE PRDTCD = ? )                ");
			strSql.append("\n").append("                       CONNECT BY PRIOR UPPLINECD = LINECD)             ");
			strSql.append("\n").append("       AND ROWNUM = 1               ");
			strSql.append("\n").append(") TABLE1                ");
			strSql.append("\n").append(") TABLE2                ");
			strSql.append("\n").append("WHERE TABLE2.RNUM = 1   ");
		}else{
			// For the other types the query looks in UPPG01MT, starting the upward walks at the
			// given code itself instead of at a product's brands or lines.
			strSql.append("\n").append("SELECT /*+ ALL_ROWS */ TABLE2.CDTP FROM (                           ");
			strSql.append("\n").append("            SELECT ROW_NUMBER () OVER (ORDER BY CDTP DESC) RNUM, TABLE1.* FROM (                                ");
			strSql.append("\n").append("                 SELECT *                               ");
			strSql.append("\n").append("                  FROM UPPG01MT                             ");
			strSql.append("\n").append("                 WHERE 1 = 1                                ");
			strSql.append("\n").append("                   AND CDTP = 'B'                               ");
			strSql.append("\n").append("                   AND BRANDLINECD IN (SELECT BRANDCD                               ");
			strSql.append("\n").append("                                         FROM UPRD01MT                              ");
			strSql.append("\n").append("                                        WHERE 1=1                           ");
			strSql.append("\n").append("                                   START WITH BRANDCD = ?                               ");
			strSql.append("\n").append("                                   CONNECT BY PRIOR UPPBRANDCD = BRANDCD)                               ");
			strSql.append("\n").append("                   AND ROWNUM = 1                               ");
			strSql.append("\n").append("                UNION ALL                                               ");
			strSql.append("\n").append("                SELECT *                                ");
			strSql.append("\n").append("                  FROM UPPG01MT                             ");
			strSql.append("\n").append("                 WHERE 1 = 1                                ");
			strSql.append("\n").append("                   AND CDTP = 'L'                               ");
			strSql.append("\n").append("                   AND BRANDLINECD IN (SELECT     LINECD                                ");
			strSql.append("\n").append("                                         FROM UPRD04MT                              ");
			strSql.append("\n").append("                                        WHERE 1 = 1                             ");
			strSql.append("\n").append("                                   START WITH LINECD = ?                                ");
			strSql.append("\n").append("                                   CONNECT BY PRIOR UPPLINECD = LINECD)                             ");
			strSql.append("\n").append("                   AND ROWNUM = 1                               ");
			strSql.append("\n").append("            ) TABLE1                                ");
			strSql.append("\n").append("            ) TABLE2                                ");
			strSql.append("\n").append("            WHERE TABLE2.RNUM = 1               ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			index = 1;
			// Both placeholders take the same value: the product code for "D", or "brandCd" for
			// "T", "S" and "G", since one code is tried against both hierarchies.
			if("D".equals(ppgTpCd)){
				pstmt.setString(index++, info.getString("prdtCd"));
				pstmt.setString(index++, info.getString("prdtCd"));
			}else if("T".equals(ppgTpCd)){
				pstmt.setString(index++, info.getString("brandCd"));
				pstmt.setString(index++, info.getString("brandCd"));
			}else if("S".equals(ppgTpCd)){
				pstmt.setString(index++, info.getString("brandCd"));
				pstmt.setString(index++, info.getString("brandCd"));
			}else if("G".equals(ppgTpCd)){
				pstmt.setString(index++, info.getString("brandCd"));
				pstmt.setString(index++, info.getString("brandCd"));
			}

			rs = pstmt.executeQuery();

			// One CDTP string comes back, which the search methods then compare against "B" and
			// "L".
			result = DAOHelper.getScalarString(rs);

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getCdTp", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}     	    	
		return result;
	}

	/**
	 * 추천 PPG Group 출력
	 * @throws UFOException
	 */
	public PPGBuilderEntity searchPPGGroupInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		PPGBuilderEntity result = new PPGBuilderEntity();
		StringBuffer strSql = new StringBuffer();
		String cdTp = info.getString("cdTp");

		// This is the same base query as searchPPGTypeInfo, except that the template type is fixed
		// to 'G' in the SQL.
		strSql.append("\n").append("SELECT M.*                                          ");
		strSql.append("\n").append("    FROM UPPG01MT M INNER JOIN UPPG02MT T           ");
		strSql.append("\n").append("        ON M.PPGTEMPSEQ = T.PPGTEMPSEQ              ");
		strSql.append("\n").append("    WHERE M.SITECD = ?                              ");
		strSql.append("\n").append("        AND M.CDTP = ?                              ");
		strSql.append("\n").append("        AND M.EXPOREFL = 'Y'                        ");
		strSql.append("\n").append("        AND T.PPGTPCD = 'G'                         ");

		if (cdTp.equals("B")) {
			// An equality with a scalar subquery replaces the IN list. Only the first row yielded
			// by the hierarchy walk is compared, so templates stored for ancestor codes beyond
			// that row do not match.
			strSql.append("\n").append("        AND M.BRANDLINECD = ( SELECT *              ");
			strSql.append("\n").append("                            FROM  ( SELECT  BRANDCD                                     ");
			strSql.append("\n").append("                                       FROM UPRD01MT                                    ");
			strSql.append("\n").append("                                    START WITH BRANDCD IN (SELECT BRANDCD               ");
			strSql.append("\n").append("                                                            FROM UPRD01MT               ");
			// If the starting code's own USEFL is not 'Y', the subquery yields no row. The
			// comparison then becomes null and the query returns no rows.
			strSql.append("\n").append("                                                            WHERE BRANDCD =  ? AND USEFL='Y')                ");
			strSql.append("\n").append("                                    CONNECT BY PRIOR UPPBRANDCD = BRANDCD )             ");
			strSql.append("\n").append("                            WHERE ROWNUM = 1 )                                          ");

		} else {
			strSql.append("\n").append("        AND M.BRANDLINECD = ( SELECT *              ");
			strSql.append("\n").append("                            FROM  ( SELECT  LINECD                                     ");
			strSql.append("\n").append("                                       FROM UPRD04MT                                    ");
			strSql.append("\n").append("                                    START WITH LINECD IN (SELECT LINECD               ");
			strSql.append("\n").append("                                                            FROM UPRD04MT               ");
			strSql.append("\n").append("                                                            WHERE LINECD =  ? AND USEFL='Y')                ");
			strSql.append("\n").append("                                    CONNECT BY PRIOR UPPLINECD = LINECD )             ");
			strSql.append("\n").append("                            WHERE ROWNUM = 1 )                                          ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			// Three placeholders are bound in order: site, cdTp, and the starting brand or line
			// code.
			pstmt.setString(index++, info.getString("brandCd"));

			rs = pstmt.executeQuery();

			// Whatever the helper builds from the possibly empty result set becomes the return
			// value.
			result = (PPGBuilderEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");
		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPPGGroupInfo", sqlEx); 
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchPPGGroupInfo", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 추천 PPG Special 출력
	 * @throws UFOException
	 */
	public PPGBuilderEntity searchPPGSpecialInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		PPGBuilderEntity result = new PPGBuilderEntity();
		StringBuffer strSql = new StringBuffer();
		String cdTp = info.getString("cdTp");

		// The SQL matches searchPPGGroupInfo except for the template type fixed on the next line,
		// so changes to one usually belong in both.
		strSql.append("\n").append("SELECT M.*                                          ");
		strSql.append("\n").append("    FROM UPPG01MT M INNER JOIN UPPG02MT T           ");
		strSql.append("\n").append("        ON M.PPGTEMPSEQ = T.PPGTEMPSEQ              ");
		strSql.append("\n").append("    WHERE M.SITECD = ?                              ");
		strSql.append("\n").append("        AND M.CDTP = ?                              ");
		strSql.append("\n").append("        AND M.EXPOREFL = 'Y'                        ");
		// Only templates of type 'S' are selected.
		strSql.append("\n").append("        AND T.PPGTPCD = 'S'                         ");

		if (cdTp.equals("B")) {
			strSql.append("\n").append("        AND M.BRANDLINECD = ( SELECT *              ");
			strSql.append("\n").append("                            FROM  ( SELECT  BRANDCD                                     ");
			strSql.append("\n").append("                                       FROM UPRD01MT                                    ");
			strSql.append("\n").append("                                    START WITH BRANDCD IN (SELECT BRANDCD               ");
			strSql.append("\n").append("                                                            FROM UPRD01MT               ");
			strSql.append("\n").append("                                                            WHERE BRANDCD =  ? AND USEFL='Y')                ");
			strSql.append("\n").append("                                    CONNECT BY PRIOR UPPBRANDCD = BRANDCD )             ");
			strSql.append("\n").append("                            WHERE ROWNUM = 1 )                                          ");
		} else {
			// The line branch is the same single-row scalar comparison over UPRD04MT, with the
			// USEFL check on the starting line.
			strSql.append("\n").append("        AND M.BRANDLINECD = ( SELECT *              ");
			strSql.append("\n").append("                            FROM  ( SELECT  LINECD                                     ");
			strSql.append("\n").append("                                       FROM UPRD04MT                                    ");
			strSql.append("\n").append("                                    START WITH LINECD IN (SELECT LINECD               ");
			strSql.append("\n").append("                                                            FROM UPRD04MT               ");
			strSql.append("\n").append("                                                            WHERE LINECD =  ? AND USEFL='Y')                ");
			strSql.append("\n").append("                                    CONNECT BY PRIOR UPPLINECD = LINECD )             ");
			strSql.append("\n").append("                            WHERE ROWNUM = 1 )                                          ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			// Binding matches the group query: site, cdTp, then the starting code read from
			// "brandCd".
			pstmt.setString(index++, info.getString("brandCd"));

			rs = pstmt.executeQuery();

			result = (PPGBuilderEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.PPGBuilderEntity");
		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPPGSpecialInfo", sqlEx); 
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchPPGSpecialInfo", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
}
