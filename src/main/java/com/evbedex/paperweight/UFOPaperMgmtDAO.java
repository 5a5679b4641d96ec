/*
 * Reads and writes paper records in KCNT01MT and their step rows in KCNT03DT, looking up step
 * contents from KCNT02MT through a join. Every method builds its SQL in a StringBuffer, binds
 * values from the UFORequest in placeholder order, and runs the statement on the connection given
 * to the constructor. Query results are mapped to entities or vectors by DAOHelper, and update
 * methods return the affected row count. SQLException is rethrown as UFOException with code
 * SQL-0100 and any other exception with ETC-0100, and the statement is closed in finally.
 * getNewPaperCd computes the next paper code for a site, which a caller can pass as paperCd to
 * insertPaperInfo.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.paperweight.entity.PaperEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Data access for paper master rows and their step detail rows, sharing the connection held by
 * UFOBaseDAO.
 */
public class UFOPaperMgmtDAO extends UFOBaseDAO {
	
	/**
	 * Hands the connection to the base class, which exposes it as con to every method here; this
	 * class never opens, commits or closes it.
	 */
	public UFOPaperMgmtDAO(Connection con) {
		super(con);
	}

	/**
	 * Lists the papers of one site, newest code first, optionally narrowed to those whose
	 * description contains the paperDesc text; rows become PaperEntity objects in a Vector.
	 */
	public Vector searchPaperList(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("SELECT PAPERCD                  ");
		strSql.append("\n").append("    , TYPECD                    ");
		strSql.append("\n").append("    , SITECD                    ");
		strSql.append("\n").append("    , TITLE                     ");
		strSql.append("\n").append("    , PAPERDESC                 ");
		strSql.append("\n").append("    , SUBCONTENTS               ");
		strSql.append("\n").append("    , NOTES1                    ");
		strSql.append("\n").append("    , NOTES2                    ");
		strSql.append("\n").append("    , USEFL                     ");
		// Both dates are returned as text in YYYY/MM/DD form, so the entity receives strings
		// rather than date values.
		strSql.append("\n").append("    , TO_CHAR(FSTREGDATE, 'YYYY/MM/DD') AS FSTREGDATE               ");
		strSql.append("\n").append("    , REGID                     ");
		strSql.append("\n").append("    , TO_CHAR(FNLMODDATE, 'YYYY/MM/DD') AS FNLMODDATE               ");
		strSql.append("\n").append("    , MODID                     ");
		strSql.append("\n").append("    FROM KCNT01MT               ");
		// WHERE 1 = 1 lets every following condition, fixed or optional, start with AND.
		strSql.append("\n").append("WHERE 1 = 1                     ");		

		strSql.append("\n").append("    AND SITECD = ?              ");
		// The optional LIKE clause is added under the same isSpace test used when binding, so the
		// number of placeholders and bound values always match.
		if (!info.isSpace("paperDesc")) {
			// The value is wrapped in wildcards by the database, so paperDesc "tax" matches any
			// description containing "tax" anywhere.
			strSql.append("\n").append("    AND PAPERDESC LIKE '%' || ? || '%'  ");
		}
		strSql.append("\n").append("    ORDER BY PAPERCD DESC       ");

		try {

			/**
			 * reqeust의 값으로 쿼리문을 완성 시킨다
			 * */
			pstmt = con.prepareStatement(strSql.toString()
					, ResultSet.TYPE_SCROLL_INSENSITIVE
					, ResultSet.CONCUR_READ_ONLY);

			// Placeholder positions are counted with index++, so siteCd is always parameter 1 and
			// paperDesc, when present, is parameter 2.
			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));

			if (!info.isSpace("paperDesc")) {
				pstmt.setString(index++, info.getString("paperDesc"));
			}

			rs = pstmt.executeQuery();
			// DAOHelper builds one PaperEntity per row from the class name given as a string, so
			// the column names selected above are what the entity gets filled from.
			result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.PaperEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPaperList", sqlEx);
		} catch (Exception etcEx) {
			// Non-SQL failures, including those raised inside DAOHelper, are wrapped with ETC-0100
			// and an empty message.
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Loads one paper by its code within a site, with every column of KCNT01MT, as a single
	 * PaperEntity built by DAOHelper.makeEntity.
	 */
	public PaperEntity selectPaperInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		PaperEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("SELECT *                ");
		strSql.append("\n").append("    FROM KCNT01MT       ");
		strSql.append("\n").append("WHERE 1 = 1             ");
		// Both the paper code and the site code must match, so a code that exists only under
		// another site is not returned.
		strSql.append("\n").append("    AND PAPERCD = ?     ");
		strSql.append("\n").append("    AND SITECD = ?      ");	
		
		try {

			/**
			 * reqeust의 값으로 쿼리문을 완성 시킨다
			 * */
			pstmt = con.prepareStatement(strSql.toString()
					, ResultSet.TYPE_SCROLL_INSENSITIVE
					, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			
			rs = pstmt.executeQuery();
			result = (PaperEntity)DAOHelper.makeEntity(rs, "com.evbedex.paperweight.entity.PaperEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectPaperInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Returns the steps of one paper at one step level, each joined to its item row so the item
	 * CONTENTS comes back with the step, as PaperStepEntity objects.
	 */
	public Vector selectPaperStepInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("SELECT D.STEPSEQ                                        ");
		strSql.append("\n").append("                , D.PAPERCD                             ");
		strSql.append("\n").append("                , D.ITEMCD                              ");
		strSql.append("\n").append("                , D.ITEMORDERBY                              ");
		strSql.append("\n").append("                , D.STEPLEVEL                           ");
		strSql.append("\n").append("                , D.STEPTITLE                           ");
		strSql.append("\n").append("                , D.STEPDESC                            ");
		strSql.append("\n").append("                , D.STEPIMG                             ");
		strSql.append("\n").append("                , D.STEPDESCUSEFL                       ");
		strSql.append("\n").append("                , D.STEPIMGUSEFL                        ");
		strSql.append("\n").append("                , TO_CHAR(D.FSTREGDATE, 'YYYY/MM/DD') AS FSTREGDATE                             ");
		strSql.append("\n").append("                , TO_CHAR(D.FNLMODDATE, 'YYYY/MM/DD') AS FNLMODDATE                             ");
		strSql.append("\n").append("                , D.REGID                               ");
		strSql.append("\n").append("                , D.MODID                               ");
		strSql.append("\n").append("                , M.CONTENTS                            ");
		// The inner join keeps only steps whose ITEMCD has a matching row in KCNT02MT; a step
		// pointing to a missing item is left out of the result.
		strSql.append("\n").append("            FROM KCNT03DT D INNER JOIN KCNT02MT M       ");
		strSql.append("\n").append("                ON D.ITEMCD = M.ITEMCD                  ");
		strSql.append("\n").append("        WHERE 1 = 1                                     ");
		strSql.append("\n").append("            AND PAPERCD = ?                             ");
		strSql.append("\n").append("            AND STEPLEVEL = ?                           ");
		// Steps come back in ITEMORDERBY order, which is the display order set when each step is
		// inserted.
		strSql.append("\n").append("            ORDER BY ITEMORDERBY ASC                       ");
		
		
		try {

			/**
			 * reqeust의 값으로 쿼리문을 완성 시킨다
			 * */
			pstmt = con.prepareStatement(strSql.toString()
					, ResultSet.TYPE_SCROLL_INSENSITIVE
					, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			// stepLevel is read as an int here, matching the numeric level written by
			// insertPaperStepInfo.
			pstmt.setInt(index++, info.getInt("stepLevel"));
			
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.PaperStepEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectPaperStepInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Computes the next paper code for a site by taking the highest numeric suffix among that
	 * site's codes and adding one.
	 */
	public String getNewPaperCd(UFORequest info) throws UFOException {
		PreparedStatement  pstmt  = null;
		ResultSet          rs     = null;
		String             result = "";

		try {

			// The code prefix is the site code followed by the letter M; the plain site code is
			// still used for the SITECD filter below.
			String siteCd = info.getString("siteCd") + "M";
			
			/**
			 *  PAPERCD = siteCd + 'M' + 0으로 채운 일련번호 (전체 9자리)
			 */
			int emptyCol = (9-siteCd.length());

			StringBuffer strSql = new StringBuffer();
			// The width is written into the SQL text, not bound, because it sets the SUBSTR offset
			// and LPAD length; with prefix "ABM" and highest code "ABM000012", SUBSTR(-6) gives
			// "000012", adding 1 gives 13, and LPAD returns "ABM000013".
			strSql.append("\n").append(new StringBuffer("SELECT ? || LPAD(NVL(MAX(SUBSTR(PAPERCD, -").append(emptyCol).append(")), 0) + 1, ").append(emptyCol).append(", '0')               ").toString());
			strSql.append("\n").append("    FROM KCNT01MT               ");
			strSql.append("\n").append("WHERE 1 = 1                     ");
			strSql.append("\n").append("    AND SITECD = ?              ");
			// Only codes that begin with the site-plus-M prefix are counted, so codes in another
			// format within the same site do not affect the suffix.
			strSql.append("\n").append("    AND PAPERCD LIKE ? || '%'   ");

			pstmt = con.prepareStatement( strSql.toString()
					, ResultSet.TYPE_SCROLL_INSENSITIVE
					, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Parameter order follows the SQL: the prefix for the select expression, then the bare
			// site code, then the prefix again for the LIKE.
			pstmt.setString(index++, siteCd);

			pstmt.setString(index++, info.getString("siteCd"));
			
			pstmt.setString(index++, siteCd);


			rs = pstmt.executeQuery();
			// The single column of the single row is returned as the new code string.
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewPaperCd", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}


	/**
	 * Inserts one paper master row from request values, stamping both the register and modify
	 * columns with the current login and the current database time.
	 */
	public int insertPaperInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("INSERT INTO KCNT01MT (              ");
		strSql.append("\n").append("    PAPERCD                         ");
		strSql.append("\n").append("    , SITECD                        ");
		strSql.append("\n").append("    , TITLE                         ");
		strSql.append("\n").append("    , PAPERDESC                     ");
		strSql.append("\n").append("    , TYPECD                       ");
		strSql.append("\n").append("    , SUBCONTENTS                   ");
		strSql.append("\n").append("    , SELECTEDCNT                   ");
		strSql.append("\n").append("    , NOTES1                        ");
		strSql.append("\n").append("    , NOTES2                        ");
		strSql.append("\n").append("    , USEFL                         ");
		strSql.append("\n").append("    , FSTREGDATE                    ");
		strSql.append("\n").append("    , FNLMODDATE                    ");
		strSql.append("\n").append("    , REGID                         ");
		strSql.append("\n").append("    , MODID                         ");
		// SELECTEDCNT starts at 0 as a literal, so the eleven bound values map to the eleven
		// placeholders only, in the column order listed above.
		strSql.append("\n").append(") VALUES( ?, ?, ?, ?, ?, ?, 0, ?, ?, ? ");
		strSql.append("\n").append("    , SYSDATE, SYSDATE, ?, ? )   ");
		
		System.out.println(strSql.toString());
		System.out.println(info);
		
		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("paperDesc"));
			// typeCd is bound as an int, while the other descriptive fields are bound as strings
			// in the same order as the column list.
			pstmt.setInt(index++, info.getInt("typeCd"));			
			pstmt.setString(index++, info.getString("subContents"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("useFl"));

			// The same login id fills both REGID and MODID, so a new row shows the same person as
			// creator and last modifier.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			// Returns the number of inserted rows, which is 1 when the insert succeeds.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertPaperInfo", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Inserts one step row for a paper, taking the new step sequence from the table itself and the
	 * creator from the current login.
	 */
	public int insertPaperStepInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("INSERT INTO KCNT03DT (              ");
		strSql.append("\n").append("    STEPSEQ                         ");
		strSql.append("\n").append("    , PAPERCD                       ");
		strSql.append("\n").append("    , ITEMCD                        ");
		strSql.append("\n").append("    , ITEMORDERBY                        ");
		strSql.append("\n").append("    , STEPLEVEL                     ");
		strSql.append("\n").append("    , STEPTITLE                     ");
		strSql.append("\n").append("    , STEPDESC                      ");
		strSql.append("\n").append("    , STEPIMG                       ");
		strSql.append("\n").append("    , STEPDESCUSEFL                 ");
		strSql.append("\n").append("    , STEPIMGUSEFL                  ");
		strSql.append("\n").append("    , FSTREGDATE                    ");
		strSql.append("\n").append("    , FNLMODDATE                    ");
		strSql.append("\n").append("    , REGID                         ");
		strSql.append("\n").append("    , MODID                         ");
		// STEPSEQ is the highest sequence in the whole KCNT03DT table plus one, not per paper:
		// with a maximum of 41 the new step gets 42, and an empty table gives 1.
		strSql.append("\n").append(") VALUES ( (SELECT NVL(MAX(STEPSEQ),0)+1 AS STEPSEQ FROM KCNT03DT), ?, ?, ?, ?, ?, ?, ?, ?, ?  ");
		strSql.append("\n").append("    , SYSDATE, SYSDATE, ?, ? )      ");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			pstmt.setString(index++, info.getString("itemCd"));
			// itemOrderBy is bound as text; it sets the order in which selectPaperStepInfo returns
			// the steps.
			pstmt.setString(index++, info.getString("itemOrderBy"));
			// The step level is bound as an int, the same type selectPaperStepInfo uses to filter
			// by level.
			pstmt.setInt(index++, info.getInt("stepLevel"));
			pstmt.setString(index++, info.getString("stepTitle"));
			pstmt.setString(index++, info.getString("stepDesc"));
			pstmt.setString(index++, info.getString("stepImg"));
			pstmt.setString(index++, info.getString("stepDescUseFl"));
			pstmt.setString(index++, info.getString("stepImgUseFl"));

			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertPaperStepInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Deletes the steps of a paper, either at one level or at every level, and returns how many
	 * rows were removed.
	 */
	public int deletePaperStepInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("DELETE                  ");
		strSql.append("\n").append("    FROM KCNT03DT       ");
		strSql.append("\n").append("WHERE 1 = 1             ");
		strSql.append("\n").append("    AND PAPERCD = ?     ");
		
		// Without a stepLevel value the LIKE-free statement keeps only the PAPERCD condition, so
		// every step of that paper is deleted.
		if(!info.isSpace("stepLevel")){
			strSql.append("\n").append("    AND STEPLEVEL = ?   ");
		}
		
		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			// The level is bound only when the clause was added, using the same isSpace test so
			// the placeholder count matches.
			if(!info.isSpace("stepLevel")){
				pstmt.setString(index++, info.getString("stepLevel"));
			}

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deletePaperStepInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * Updates the editable fields of one paper, identified by code and site, and records the
	 * current login and time as the last modification.
	 */
	public int updatePaperInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("UPDATE KCNT01MT SET             ");

		strSql.append("\n").append("    TITLE = ?                   ");
		strSql.append("\n").append("    , SUBCONTENTS = ?           ");
		strSql.append("\n").append("    , USEFL = ?                 ");
		strSql.append("\n").append("    , TYPECD = ?               ");
		strSql.append("\n").append("    , PAPERDESC = ?             ");
		// FSTREGDATE and REGID are not in the SET list, so the original registration data stays as
		// it was.
		strSql.append("\n").append("    , FNLMODDATE = SYSDATE      ");
		strSql.append("\n").append("    , MODID = ?                 ");
		strSql.append("\n").append("WHERE 1 = 1                     ");
		strSql.append("\n").append("    AND PAPERCD = ?             ");
		strSql.append("\n").append("    AND SITECD = ?              ");
		

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("subContents"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setInt(index++, info.getInt("typeCd"));
			pstmt.setString(index++, info.getString("paperDesc"));
			
			// The login id is bound sixth, between the SET values and the two WHERE values,
			// matching the placeholder order in the SQL.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			pstmt.setString(index++, info.getString("paperCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			
			// Returns 0 when no row matches the code and site pair, which is not treated as an
			// error here.
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updatePaperInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}

		return result;
	}
	
	/**
	 * Deletes one paper master row matched on both code and site; step rows in KCNT03DT are not
	 * touched by this statement and are removed through deletePaperStepInfo.
	 */
	public int deletePaperInfo(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("DELETE                              ");
		strSql.append("\n").append("        FROM KCNT01MT               ");
		strSql.append("\n").append("    WHERE 1 = 1                     ");
		strSql.append("\n").append("        AND PAPERCD = ?             ");
		strSql.append("\n").append("        AND SITECD = ?              ");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("paperCd"));
			pstmt.setString(index++, info.getString("siteCd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deletePaperInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}

		return result;
	}
	
	/**
	 * Counts the papers of a site that have a given type code and returns the count as an int.
	 */
	public int searchOrderByCompare(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		
		try{
			StringBuffer strSql = new StringBuffer();
			// COUNT always yields exactly one row, so the result is 0 rather than empty when
			// nothing matches.
			strSql.append("\n").append("SELECT COUNT(1) CNT                 ");
			strSql.append("\n").append("    FROM KCNT01MT                   ");
			strSql.append("\n").append("WHERE 1 = 1                         ");
			strSql.append("\n").append("    AND SITECD = ?                  ");		
			strSql.append("\n").append("    AND TYPECD = ?                 ");	
			
			/**
			 * reqeust의 값으로 쿼리문을 완성 시킨다
			 * */
			pstmt = con.prepareStatement(strSql.toString()
					, ResultSet.TYPE_SCROLL_INSENSITIVE
					, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));			
			pstmt.setString(index++, info.getString("typeCd"));
			
			rs = pstmt.executeQuery();
			// DAOHelper reads the single count value from the result set.
			result = DAOHelper.getScalarInt(rs);

			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchOrderByCompare", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}

		return result;
	}

	
}
