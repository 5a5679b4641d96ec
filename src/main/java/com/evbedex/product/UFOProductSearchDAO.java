/*
 * Reads rows of UPRD09MT that have SaleFl 'Y', using the connection the base DAO holds from the
 * constructor. One method reduces a product code to a single code. The other draws up to
 * RANDOM_CNT random rows within a price range. Both turn an SQLException into a UFOException with
 * code SQL-0100 and any other exception into one with ETC-0100. Both close the statement and the
 * result set in finally, whether the query succeeds or fails.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <pre>
 * 설     명  : 제품 검색 Data Access Object 클래스 (Apmall 제품 : UPRD09MT)
 * </pre>
 */
public class UFOProductSearchDAO extends UFOBaseDAO {

	//랜덤 Apmall 제품 최대 건수
	private static final int RANDOM_CNT = 3;

	/**
	 * The connection handed to the base class is the one both queries prepare their statements on.
	 */
	public UFOProductSearchDAO(Connection con) {
		super(con);
	}

	/**
	 * 제품코드에 해당하는 판매중인 Apmall 제품코드
	 * @param prdtCd 제품코드
	 * @return String Apmall 제품코드 (없으면 "")
	 */
	public String getApmallPrdtCd(String prdtCd) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		// An aggregate without GROUP BY yields exactly one row, holding NULL when no sale row
		// matches, so several sale rows collapse into their largest code.
		strSql.append("\n").append("	SELECT /* APMALL_PRODUCT_CODE */ MAX(ApmallPrdtCd) AS ApmallPrdtCd	");
		strSql.append("\n").append("	  FROM UPRD09MT														");
		strSql.append("\n").append("	 WHERE PrdtCd = ?													");
		strSql.append("\n").append("	   AND SaleFl = 'Y'													");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, prdtCd);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]APMALL_PRODUCT_CODE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 판매가가 하한가 ~ 기준가 사이인 판매중 Apmall 제품을 임의로 RANDOM_CNT 건까지
	 * @param selPrc 기준가
	 * @param lowPrc 하한가
	 * @return HashMap (Apmall 제품코드 -> 제품 정보 Hashtable : APMALLPRDTCD, PRDTCD, PRDTNM, SELPRC)
	 */
	public HashMap getRandomApmallPrdtCds(String selPrc, String lowPrc) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		HashMap result = new HashMap();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* APMALL_PRODUCT_RANDOM */									");
		strSql.append("\n").append("		   ApmallPrdtCd, PrdtCd, PrdtNm, SelPrc							");
		strSql.append("\n").append("	  FROM UPRD09MT														");
		strSql.append("\n").append("	 WHERE SelPrc BETWEEN ? AND ?										");
		strSql.append("\n").append("	   AND SaleFl = 'Y'													");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// BETWEEN wants the lower bound first, so lowPrc is bound before selPrc; a non-numeric
			// or null price makes parseLong fail, which ends up as ETC-0100.
			pstmt.setLong(index++, Long.parseLong(lowPrc));
			pstmt.setLong(index++, Long.parseLong(selPrc));
			rs = pstmt.executeQuery();
			Vector list = DAOHelper.makeVector(rs);
			if(list != null) {
				// Shuffling and then taking the first RANDOM_CNT rows samples without repeats;
				// with 7 matches 3 are kept, with 2 matches both are kept.
				Collections.shuffle(list);
				for(int i = 0; i < list.size() && i < RANDOM_CNT; i++) {
					Hashtable row = (Hashtable)list.get(i);
					// Rows with the same code replace one another, so the map can end up smaller
					// than the number of rows taken.
					result.put(row.get("APMALLPRDTCD"), row);
				}
			}

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]APMALL_PRODUCT_RANDOM", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
}
