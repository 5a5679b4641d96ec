/*
 * Reads and writes brand tab groups in table UPRD07MT and the tabs inside each group in table
 * UPRD07DT. Each method builds its SQL in a StringBuffer, binds values taken by name from the
 * UFORequest, and runs the statement on the connection handed to the constructor. Each method
 * wraps any failure in a UFOException and closes its statement and result set in finally; none of
 * them commits or closes the connection. The group methods key rows by brand code and group
 * sequence, and the tab methods add the tab code. insertBrandTabDetailInfo first calls getNewTabCd
 * on the same connection, so each new tab gets the next free code.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.product.entity.BrandTabDtlEntity;
import com.evbedex.product.entity.BrandTabMstEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UFOBrandTabMgmtDAO extends UFOBaseDAO {


	/**
	 * Constructor of UFOBrandTabMgmtDAO
	 * 
	 * @param 	Connection con
	 */
	public UFOBrandTabMgmtDAO(Connection con) {
		// Every method below runs its statements on the connection kept by the base class, so the
		// caller decides the transaction bounds.
		super(con);
	}
	
	
	/**
	 * 탭 코드 생성
	 * 
	 * @param 	UFORequest info
	 * @return 	String result
	 */
	public String getNewTabCd(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		String result = ""; 
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("  SELECT /* NEW_TAB_CODE */ ");
		// Worked example: with siteCd "01", brandCd "B1" and stored codes "01tB1001" and
		// "01tB1007", SUBSTR(TABCD,-3) yields "001" and "007", MAX gives "007", adding 1 gives 8,
		// and LPAD gives "008", so the result is "01tB1008". With no matching code, MAX is null,
		// NVL turns it into 0 and the result ends in "001".
		strSql.append("\n").append("      ? || 't' || ? ||  LPAD(NVL(MAX(SUBSTR(TABCD,-3)),0) + 1, 3, '0') ");
		strSql.append("\n").append("  FROM UPRD07DT ");
		// The same prefix is rebuilt here as the LIKE pattern, so only codes of this site and
		// brand count toward the maximum.
		strSql.append("\n").append("  WHERE TabCd LIKE (  ? ||'t'|| ? ||'%' )   ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);	
			index = 1;
			// The binding order is fixed: site and brand for the select list, then site and brand
			// again for the LIKE pattern.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			// MAX with no GROUP BY always yields exactly one row, even when no code matches, so a
			// single value can be read back.
			rs = pstmt.executeQuery();
			
			result = DAOHelper.getScalarString(rs);
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_TAB_CODE SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	
	/**
	 * 브랜드 그룹 정보 insert
	 * 
	 * @param 	UFORequest info
	 * @return 	int result
	 */
	public int insertBrandTabGroupInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		int result = 0;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("  INSERT INTO /* BRAND_TAB_GROUP_INF0_INSERT */ UPRD07MT( ");
		strSql.append("\n").append("      BRANDCD, ");
		strSql.append("\n").append("      TABGROUPSEQ, ");
		strSql.append("\n").append("      NOTES, ");
		strSql.append("\n").append("      POSTSCPTDSPFL, ");
		strSql.append("\n").append("      FSTREGDATE, ");
		strSql.append("\n").append("      REGID, ");
		strSql.append("\n").append("      FNLMODDATE, ");
		strSql.append("\n").append("      MODID, ");
		strSql.append("\n").append("      SITECD, ");
		strSql.append("\n").append("      CDTP ");
		// The group sequence comes from a subquery that takes the highest TABGROUPSEQ across the
		// whole table, not per brand, and adds 1. NVL makes the first row in an empty table get 1.
		// The seven placeholders are brandCd, notes, postScptDspFl, the two login ids, siteCd and
		// cdTp, in that order.
		strSql.append("\n").append("  ) VALUES (?, (SELECT NVL(MAX(TABGROUPSEQ),0)+1 AS TABGROUPSEQ FROM UPRD07MT), ?, ?, SYSDATE, ?, SYSDATE, ?,?,?) ");

		try {
			pstmt = con.prepareStatement(strSql.toString());	
			index = 1;
			// The setString calls must follow the placeholder order in the VALUES list. The group
			// sequence has no parameter because the subquery fills it.
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("postScptDspFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cdTp"));
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO] BRAND_TAB_GROUP_INF0_INSERT ", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 그룹 정보 update
	 * 
	 * @param 	UFORequest info
	 * @return 	int result
	 */
	public int updateBrandTabGroupInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		int result = 0;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" UPDATE UPRD07MT /* BRAND_TAB_INFO_UPDATE */ ");
		strSql.append("\n").append(" SET    Notes = ?, ");
		strSql.append("\n").append("        PostScptDspFl = ?, ");
		strSql.append("\n").append("        FnlModDate = SYSDATE, ");
		strSql.append("\n").append("        ModId = ?, ");
		strSql.append("\n").append("        cdTp = ? ");
		strSql.append("\n").append(" WHERE  BrandCd = ? ");
		strSql.append("\n").append("        AND TabGroupSeq = ? ");

		try {
			pstmt = con.prepareStatement(strSql.toString());	
			index = 1;
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("postScptDspFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("brandCd"));
			// tabGroupSeq is bound as a string here, while insertBrandTabDetailInfo binds it as a
			// long, so the database converts it for the comparison.
			pstmt.setString(index++, info.getString("tabGroupSeq"));

			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO] BRAND_TAB_GROUP_INFO_UPDATE ", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 탭 정보  select
	 * 
	 * @param 	UFORequest info
	 * @return 	BrandTabMstEntity result
	 */
	public BrandTabMstEntity selectBrandTabGroupInfo(UFORequest info) throws UFOException {
		
		BrandTabMstEntity result = new BrandTabMstEntity();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append("  SELECT A.*, B.BrandNm, B.BrandLevel ");
		strSql.append("\n").append("  FROM UPRD07MT A, UPRD01MT B ");
		strSql.append("\n").append("  WHERE B.BrandCd = A.BrandCd ");
		strSql.append("\n").append("  AND   A.BrandCd = ? ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			
			if (rs != null) { 
				// DAOHelper.makeEntity maps the result set onto the entity class named by the
				// string. The empty entity made above is kept only when rs is null.
				result = (BrandTabMstEntity) DAOHelper.makeEntity(rs, "com.evbedex.product.entity.BrandTabMstEntity"); 
			}
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_GROUP_INF0_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 상품 라인 탭  정보 select
	 * 
	 * @param 	UFORequest info
	 * @return 	BrandTabMstEntity result
	 */
	public BrandTabMstEntity selectProductLineTabGroupInfo(UFORequest info) throws UFOException {
		
		BrandTabMstEntity result = new BrandTabMstEntity();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		
		// LineNm and LineLev are renamed to BrandNm and BrandLevel, so the same BrandTabMstEntity
		// mapping fills the name and level fields for both brands and lines.
		strSql.append("\n").append("  SELECT A.*, B.LineNm AS BrandNm , B.LineLev AS BrandLevel ");
		strSql.append("\n").append("  FROM UPRD07MT A, UPRD04MT B ");
		strSql.append("\n").append("  WHERE B.LineCd = A.BrandCd ");
		strSql.append("\n").append("  AND   A.BrandCd = ? ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			
			if (rs != null) { 
				result = (BrandTabMstEntity) DAOHelper.makeEntity(rs, "com.evbedex.product.entity.BrandTabMstEntity"); 
			}
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_LINE_TAB_GROUP_INFO_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * 브랜드 탭 select
	 * 
	 * @param 	UFORequest info
	 * @return 	BrandTabDtlEntity result
	 */
	public BrandTabDtlEntity selectBrandTabCodeInfo(UFORequest info) throws UFOException {
		 
		BrandTabDtlEntity result = new BrandTabDtlEntity();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" SELECT *  /* BRAND_TAB_CODE_INF0_SELECT */ ");
		strSql.append("\n").append(" FROM UPRD07DT ");
		strSql.append("\n").append(" WHERE BrandCd = ?  ");
		strSql.append("\n").append(" AND TabCd = ?  ");
		strSql.append("\n").append(" AND TabGroupSeq = ? ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setString(index++, info.getString("tabGroupSeq"));
			rs = pstmt.executeQuery();
			
			if (rs != null) { 
				result = (BrandTabDtlEntity) DAOHelper.makeEntity(rs, "com.evbedex.product.entity.BrandTabDtlEntity"); 
			}
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_CODE_INF0_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 탭  select
	 * 
	 * @param 	UFORequest info
	 * @return 	Vector result
	 */
	public Vector selectBrandTabDtlList(UFORequest info) throws UFOException {
		
		Vector result = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("  SELECT ");
		strSql.append("\n").append("       B.SiteCd, ");
		strSql.append("\n").append("       B.BrandCd, ");
		strSql.append("\n").append("       B.TabCd, ");
		strSql.append("\n").append("       B.TabGroupSeq, ");
		strSql.append("\n").append("       B.TabNm, ");
		strSql.append("\n").append("       B.OrderBy, ");
		strSql.append("\n").append("       B.UseFl, ");
		strSql.append("\n").append("       B.PostScptFl, ");
		strSql.append("\n").append("       B.Url, ");
		strSql.append("\n").append("       B.FstRegDate, ");
		strSql.append("\n").append("       B.RegId, ");
		strSql.append("\n").append("       B.FnlModDate, ");
		strSql.append("\n").append("       B.ModId ");
		strSql.append("\n").append("  FROM UPRD07MT A, ");
		strSql.append("\n").append("  \t   UPRD07DT B ");
		// The join to UPRD07MT on both brand and group sequence means tabs come back only while
		// their group master row exists.
		strSql.append("\n").append("  WHERE A.BrandCd = B.BrandCd ");
		strSql.append("\n").append("        AND A.TabGroupSeq = B.TabGroupSeq ");
		strSql.append("\n").append("        AND B.BrandCd = ? ");
		strSql.append("\n").append("        AND B.TabGroupSeq = ? ");
		strSql.append("\n").append("  ORDER BY  B.OrderBy ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("tabGroupSeq"));
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandTabDtlEntity");

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_GROUP_INF0_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 탭 정보 insert
	 * 
	 * @param 	UFORequest info
	 * @return 	int result
	 */
	public int insertBrandTabDetailInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		int result = 0;
		int index = 1;
		
		// The new code is computed by a separate query before the insert. If that query fails, its
		// UFOException propagates and no insert is attempted.
		String newTabCd = this.getNewTabCd(info);
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" INSERT /* BRAND_TAB_DETAIL_INFO_INSERT */  INTO  UPRD07DT ");
		strSql.append("\n").append(" ( ");
		strSql.append("\n").append("          BrandCd, ");
		strSql.append("\n").append("          TabCd, ");
		strSql.append("\n").append("          TabGroupSeq, ");
		strSql.append("\n").append("          TabNm, ");
		strSql.append("\n").append("          OrderBy, ");
		strSql.append("\n").append("          UseFl, ");
		strSql.append("\n").append("          PostScptFl, ");
		strSql.append("\n").append("          Url, ");
		strSql.append("\n").append("          FstRegDate, ");
		strSql.append("\n").append("          RegId, ");
		strSql.append("\n").append("          FnlModDate, ");
		strSql.append("\n").append("          ModId, ");
		strSql.append("\n").append("          SiteCd ");
		strSql.append("\n").append(" ) ");
		strSql.append("\n").append(" VALUES ");
		// Of the 13 columns, the two date columns use SYSDATE, which leaves 11 placeholders to
		// bind below.
		strSql.append("\n").append(" ( ?,?,?,?,?,?,?,?,SYSDATE,?,SYSDATE,?,?) ");

		try {
			pstmt = con.prepareStatement(strSql.toString());	
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, newTabCd);
			// The group sequence is bound as a long via getLong, unlike the string binding used by
			// the other methods.
			pstmt.setLong(index++, info.getLong("tabGroupSeq"));
			pstmt.setString(index++, info.getString("tabNm"));
			// Every new tab starts with OrderBy 0. Its position is changed afterwards through
			// updateBrandTabDetailInfo.
			pstmt.setInt(index++, 0);
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("postScptFl"));
			pstmt.setString(index++, info.getString("url"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_DETAIL_INFO_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 탭 정보 delete
	 * 
	 * @param 	UFORequest info
	 * @return 	int result
	 */
	public int deleteBrandTabDetailInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		int result = 0;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" DELETE UPRD07DT /* BRAND_TAB_DETAIL_INFO_DELETE */ ");
		strSql.append("\n").append(" where BRANDCD = ? AND TabCd = ? And TABGROUPSEQ = ?  ");
		try {
			pstmt = con.prepareStatement(strSql.toString());	
			index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setString(index++, info.getString("tabGroupSeq"));
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_DETAIL_INFO_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 브랜드 탭 정보 update
	 * 
	 * @param 	UFORequest info
	 * @return 	int result
	 */
	public int updateBrandTabDetailInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		int result = 0;
		int index = 1;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" UPDATE UPRD07DT /* BRAND_TAB_DETAIL_INFO_UPDATE */ ");
		// Each optional column is added with a trailing comma. FnlModDate and ModId always follow,
		// so the SET list never ends in a dangling comma, even when no optional field is present.
		strSql.append("\n").append(" SET    "); 
		if(info.isExist("tabNm")) strSql.append("\n").append("TabNm = ?, ");
		
		if(info.isExist("useFl")) strSql.append("\n").append("        UseFl = ?, ");
		
		if(info.isExist("postScptFl")) strSql.append("\n").append("        PostScptFl = ?, ");
		
		if(info.isExist("url")) strSql.append("\n").append("        Url = ?, ");
		
		if(info.isExist("orderBy")) strSql.append("\n").append("        OrderBy = ?, ");
		
		strSql.append("\n").append("        FnlModDate = SYSDATE, ");
		strSql.append("\n").append("        ModId = ? ");
		// 1=1 lets every key condition below begin with AND.
		strSql.append("\n").append(" WHERE  1=1 ");
		strSql.append("\n").append("        AND BrandCd = ? ");
		strSql.append("\n").append("        AND TabCd = ? ");
		strSql.append("\n").append("        AND TabGroupSeq = ? ");

		try {
			pstmt = con.prepareStatement(strSql.toString());	
			// The isExist checks here must run in the same order as when the SQL was built, or
			// values land in the wrong placeholders. Worked example: with only useFl and url
			// present, the SQL reads SET UseFl = ?, Url = ?, FnlModDate = SYSDATE, ModId = ?, and
			// index binds 1 useFl, 2 url, 3 login id, 4 brandCd, 5 tabCd, 6 tabGroupSeq.
			index = 1;
			if(info.isExist("tabNm")) pstmt.setString(index++, info.getString("tabNm"));
			
			if(info.isExist("useFl")) pstmt.setString(index++, info.getString("useFl"));
			
			if(info.isExist("postScptFl")) pstmt.setString(index++, info.getString("postScptFl"));
			
			if(info.isExist("url")) pstmt.setString(index++, info.getString("url"));
			
			// orderBy is bound as a string, and the database converts it for the OrderBy column.
			if(info.isExist("orderBy")) pstmt.setString(index++, info.getString("orderBy"));
			
			// The modifier and the three key values are always bound last, at whatever index the
			// optional fields have reached.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setString(index++, info.getString("tabGroupSeq"));
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_DETAIL_INFO_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "" , etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
}
