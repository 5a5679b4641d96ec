/*
 * Searches ERP products by joining the product master to its price rows, optionally narrowed by a
 * product-code prefix and a name substring. The paging method wraps that query and maps rows to
 * entities, and the count method repeats the same filters for the total. Both run on the
 * connection given to the constructor and close their own statement and result set.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <pre>
 * 설    명   : ERP 제품 조회리스트 Data Access Object 클래스
 *  			함수 목록 : 
 *  			1. selectProductFromErpListPaging()
 *  			2. selectProductFromErpListCnt()
 * </pre>
 */
public class UFOProductFromErpMgmtDAO extends UFOBaseDAO{

	/**
	 * 생성자
	 * @param con
	 */
	public UFOProductFromErpMgmtDAO(Connection con) {
		super(con);
	}

	/**
	 * <pre>
	 * 설    명     : 제품 리스트를 구한다 (페이징)
	 * </pre>
	 * @param info
	 * @return Vector (productInfo Vector)   
	 * @throws UFOException
	 */
	@SuppressWarnings("rawtypes")
	public Vector selectProductFromErpListPaging(UFORequest info) throws UFOException{
		Vector result = new Vector();
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT /*PRODUCT_LIST_ERP_SELECT_LIST*/ ");
		strSql.append("\n").append("         A.PrdCd, ");
		strSql.append("\n").append("         A.BrandNm, ");
		strSql.append("\n").append("         A.PrdNm, ");
		strSql.append("\n").append("         A.PrdEngNm, ");
		strSql.append("\n").append("         A.PrdStatCd, ");
		strSql.append("\n").append("         A.PrdVol, ");
		strSql.append("\n").append("         A.VolUnit, ");
		strSql.append("\n").append("         B.StdUnitPrc, ");
		strSql.append("\n").append("         B.SuppPrc, ");
		strSql.append("\n").append("         A.RegDate, ");
		strSql.append("\n").append("         A.UpdDate, ");
		strSql.append("\n").append("         A.ORIGIN ");
		// Only products with a grade code whose price row has list type 'Z' are returned; the
		// count query repeats these conditions so totals agree.
		strSql.append("\n").append("  FROM WEBDBA.WPRD11MT A, WEBDBA.WPRD12MT B ");
		strSql.append("\n").append("  WHERE  A.PrdCd = B.PrdCd ");
		strSql.append("\n").append("     AND A.PrdGradeCd IS NOT NULL ");
		strSql.append("\n").append("     AND B.TRNSCTPRCLISTTP = 'Z' ");
		
		// A filter is added only when the key is present and not blank; the same test guards
		// binding below, so both must change together or placeholders and values go out of step.
		if (info.isExist("prdCd") && !info.isSpace("prdCd")) {
			strSql.append("\n").append("     AND A.PRDCD LIKE ? || '%' ");
		}
		if (info.isExist("prdNm") && !info.isSpace("prdNm")) {
			// Matches the name anywhere, whereas the code filter above matches only a prefix.
			strSql.append("\n").append("     AND A.PrdNm LIKE '%'|| ? ||'%' ");
		}

		try{
			// Page size defaults to 20 and page number to 1 when the request omits them.
			int pageSize = 20;  		
			if(info.isExist("pageSize")){
				pageSize = info.getInt("pageSize");
			}
			int pageNo   = 1;
			if(info.isExist("curPage")){
				pageNo = info.getInt("curPage");
			}
			
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet. CONCUR_READ_ONLY);
			
			int index = 1;
			// Bind order is page size, then the filters, then the end row and the page number; for
			// pageSize 20 and curPage 3 the values are 20, the filters, 60 and 3, so the wrapped
			// statement's placeholders must follow this order.
			pstmt.setInt(index++, pageSize);
			if (info.isExist("prdCd") && !info.isSpace("prdCd")) {
				pstmt.setString(index++, info.getString("prdCd"));
			}
			if (info.isExist("prdNm") && !info.isSpace("prdNm")) {
				pstmt.setString(index++, info.getString("prdNm"));
			}
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
						
			rs = pstmt.executeQuery();
			// Each row becomes an instance of the named entity class.
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductFromErpEntity");			

		} catch(SQLException sqlEx) {
			// SQL failures carry the query tag; any other error is wrapped under a separate code.
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]PRODUCT_LIST_ERP_SELECT_LIST",sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}		
		return result;		
	}
	
	/**
	 * <pre>
	 * 설    명     : 제품 리스트 건수를 구한다
	 * </pre>
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int selectProductFromErpListCnt(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;	
		int               result = 0;
		StringBuffer      strSql = new StringBuffer();

		strSql.append("\n").append("  SELECT /*PRODUCT_LIST_ERP_SELECT_LIST_COUNT*/ ");
		strSql.append("\n").append("         COUNT(1) CNT ");
		strSql.append("\n").append("  FROM WEBDBA.WPRD11MT A, WEBDBA.WPRD12MT B ");
		strSql.append("\n").append("  WHERE  A.PrdCd = B.PrdCd ");
		strSql.append("\n").append("     AND A.PrdGradeCd IS NOT NULL ");
		strSql.append("\n").append("     AND B.TRNSCTPRCLISTTP = 'Z' ");

		// Keep these filters identical to the list query, or TOTCNT will not match the rows
		// listed.
		if (info.isExist("prdCd") && !info.isSpace("prdCd")) {
			strSql.append("\n").append("     AND A.PRDCD LIKE ? || '%' ");
		}
		if (info.isExist("prdNm") && !info.isSpace("prdNm")) {
			strSql.append("\n").append("     AND A.PrdNm LIKE '%'|| ? ||'%' ");
		}
		

		try {  
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet. CONCUR_READ_ONLY); 
			
			int index = 1;
			// No paging values are bound here, only the filter values in the order they were
			// appended.
			if (info.isExist("prdCd") && !info.isSpace("prdCd")) {
				pstmt.setString(index++, info.getString("prdCd"));
			}
			if (info.isExist("prdNm") && !info.isSpace("prdNm")) {
				pstmt.setString(index++, info.getString("prdNm"));
			}			
			
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]PRODUCT_LIST_ERP_SELECT_LIST_COUNT",sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(),"ETC-0100","[DAO]PRODUCT_LIST_ERP_SELECT_LIST_COUNT",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}		
			
		return result;
	
	}
}
