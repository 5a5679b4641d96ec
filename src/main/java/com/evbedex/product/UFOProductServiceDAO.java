/*
 * Reads and writes product-related rows in five tables: add-on rows in UPRD02DT, site-related rows
 * in UPRD03DT, site master and detail rows in UPRD05MT and UPRD05DT, and product option rows in
 * UPRD06DT. The work runs over the JDBC Connection held by the base class. Each method takes a
 * UFORequest and builds its SQL in a StringBuffer, adding optional conditions according to which
 * keys the request carries, then binds parameters in the order those placeholders were added.
 * Queries turn result sets into entities or Vectors through DAOHelper, and writes return the
 * executeUpdate row count; the insert and update methods stamp RegId or ModId with the login id
 * from LoginHelper. Each paged search has a count method that applies the same filters.
 * SQLExceptions come back as UFOException code SQL-0100 tagged with the query name, and other
 * failures as ETC-0100.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.product.entity.ProductAddInfoEntity;
import com.evbedex.product.entity.ProductOptionInfoEntity;
import com.evbedex.product.entity.ProductSiteDtlInfoEntity;
import com.evbedex.product.entity.ProductSiteMstInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Product service DAO (additional info, site related info, product options)
 */
public class UFOProductServiceDAO extends UFOBaseDAO {

	/**
	 * Hands the caller's Connection to UFOBaseDAO, which exposes it as con to every method here.
	 * No method in this class closes, commits or rolls back that connection, so the caller keeps
	 * control of the transaction and of closing it. Statements and result sets, by contrast, are
	 * opened and closed inside each method.
	 */
	public UFOProductServiceDAO(Connection con) {
		super(con);
	}
	

	/**
	 * Lists the distinct Cd values stored in UPRD02DT for one product. Each Cd is paired with the
	 * result of the database function ufo_getCdNm for group 'G033', aliased Nm, and rows are
	 * sorted by that value. prdtCd is bound with no check, so the request must carry it. The query
	 * supplies only the PrdtCd, Cd and Nm columns to the ProductAddInfoEntity objects that
	 * DAOHelper.makeVector builds.
	 */
	public Vector searchAddItemList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_ADDITEM_SEARCH
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		// DISTINCT applies to the three selected columns together, and Nm is computed from Cd. So
		// a product with five UPRD02DT rows spread over two Cd values yields two result rows.
		strSql.append("\n").append(" 			 SELECT DISTINCT /* PRODUCT_ADDITEM_SEARCH */		");
		strSql.append("\n").append(" 					PrdtCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G033', Cd ) AS Nm					");
		strSql.append("\n").append(" 			  FROM UPRD02DT 						");
		strSql.append("\n").append("				WHERE PrdtCd = ? 	 		");		
		// Sorting by the alias Nm is allowed because ORDER BY is evaluated after the select list.
		strSql.append("\n").append("				ORDER BY Nm		 						");
	        		        
		
		try {				
			// The scroll-insensitive, read-only result set type is requested here and in every
			// other SELECT in this class, and the result set is handed straight to DAOHelper.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			int index = 1;
			// The single placeholder is the product code; index stays at 1 before this call and is
			// not used afterwards.
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			// The entity type is passed as a fully qualified class-name string, which the compiler
			// does not check against the imported class.
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductAddInfoEntity");
			
		} catch (SQLException sqlEx) {
			// SQL failures are rethrown as UFOException with code SQL-0100 and the query tag, and
			// the SQLException is passed along. Callers therefore deal with one exception type.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDITEM_SEARCH",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			// An ArrayIndexOutOfBoundsException is printed and not rethrown. Because the
			// assignment to result never completed, the caller receives the empty Vector created
			// at the start.
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			// The statement is closed before the result set, and both helpers run even after an
			// exception. rs is still null when the failure came before executeQuery.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Searches UPRD02DT with every filter optional. prdtCd, cd and value narrow the match only
	 * when supplied, while DispFl and UseFl fall back to 'Y' when their keys are absent. Results
	 * are sorted by PrdtCd, Cd and OrderBy and mapped to ProductAddInfoEntity. Nm and ValueNm come
	 * from ufo_getCdNm over groups 'G033' and 'G034'. searchAddListPaging pages the same query and
	 * getAddListCnt counts it.
	 */
	public Vector searchAddList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_SEARCH
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_ADDINFO_SEARCH */		");
		strSql.append("\n").append(" 					PrdtCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G033', Cd ) AS Nm					");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Value							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G034', Value ) AS ValueNm			");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes1						");
		strSql.append("\n").append(" 					, Notes2						");
		strSql.append("\n").append(" 					, PrdtFl						");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, UseFl							");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append(" 					, RegId							");
		// FstRegDate leaves as an eight-digit year-month-day string under the alias RegDate, not
		// as a date value, so callers receive text.
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
                strSql.append("\n").append("                    , ModId                                                     ");
		// The alias D lets the correlated EXISTS subquery below refer to the outer row's Value
		// column.
		strSql.append("\n").append(" 			  FROM UPRD02DT	D						");
		// 1 = 1 is always true, so each optional clause can begin with AND no matter which of them
		// are added. With no keys in the request, only the DispFl and UseFl defaults remain.
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		
		// Each clause added in this block needs a matching bind, in the same position, in the try
		// block below. Adding a clause without its bind, or binding in another order, shifts every
		// later value onto the wrong placeholder.
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND PrdtCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		//기획전일 경우 처리
		if(info.isEquals("cd", "REPD")){
			strSql.append("\n").append("			   AND EXISTS (SELECT 'X' FROM UPRD02MT WHERE PRDTCD = D.VALUE AND USEFL = 'Y')");
		}
		// value is tested with isExist rather than isSpace, so a key that is present is always
		// added as a filter. Wrapping the parameter in '%' makes it a substring match; for
		// example, 'ab' matches both 'ab' and 'xaby'.
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND Value LIKE '%' || ? || '%'	");
		}		
		// DispFl follows a three-way rule. If isSpace is false, the caller's value is bound. If
		// isSpace is true but isExist is true, no DispFl clause is added and every display state
		// matches. Only when isExist is false does the literal DispFl = 'Y' apply. UseFl just
		// below follows the same rule.
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND UseFl = 'Y'			");
		}
		// The ORDER BY is added after every condition, so it always closes the statement.
		strSql.append("\n").append("				ORDER BY PrdtCd, Cd,  OrderBy		");
		
		try {				
			// Binds follow the order the clauses were added: prdtCd, cd, value, dispFl, useFl,
			// each under the same test used to add it. For a request holding only prdtCd and useFl
			// 'N', index reaches 1 for prdtCd and 2 for useFl, and DispFl defaults to 'Y' with no
			// bind.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			int index = 1;
			
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}			
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			rs = pstmt.executeQuery();
			// Each fetched row becomes one ProductAddInfoEntity in the returned Vector. The Vector
			// is empty when nothing matches.
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductAddInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_SEARCH",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Runs the same filtered UPRD02DT query as searchAddList, with the same columns, conditions
	 * and sort, and returns a single page of it. The page text wrapped around the query comes from
	 * DAOHelper.createPageStatement. getAddListCnt gives the total for the same filters, so a
	 * caller can work out the page count. pageSize defaults to 10 and curPage to 1 when their keys
	 * are absent.
	 */
	public Vector searchAddListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_SEARCH_PAGE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_ADDINFO_SEARCH_PAGE */				");
		strSql.append("\n").append(" 					PrdtCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G033', Cd ) AS Nm					");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Value							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G034', Value ) AS ValueNm			");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes1						");
		strSql.append("\n").append(" 					, Notes2						");
		strSql.append("\n").append(" 					, PrdtFl						");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, UseFl							");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append(" 					, RegId							");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
                strSql.append("\n").append("                    , ModId                                                     ");
		strSql.append("\n").append(" 			  FROM UPRD02DT D						");
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND PrdtCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 			");			
		}
		//기획전일 경우 처리
		if(info.isEquals("cd", "REPD")){
			strSql.append("\n").append("			   AND EXISTS (SELECT 'X' FROM UPRD02MT WHERE PRDTCD = D.VALUE AND USEFL = 'Y')");
		}
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND Value LIKE '%' || ? || '%'	");
		}		
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND UseFl = 'Y'			");
		}
		strSql.append("\n").append("				ORDER BY PrdtCd, Cd, OrderBy	");
		
		try {
			// The defaults apply only when the keys are absent. Values that are present are read
			// with getInt and used unchanged, with no range check here.
			int pageSize = 10;
			int pageNo   = 1;
			if(info.isExist("pageSize")){
				pageSize = info.getInt("pageSize");	
			}
			if(info.isExist("curPage")){
				pageNo   = info.getInt("curPage");	
			}
			// DAOHelper.createPageStatement wraps the built SQL. The binds below assume the
			// wrapped text has one placeholder before the filter placeholders and two after them.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// pageSize is bound first, ahead of every filter value, because its placeholder sits
			// in front of the inner query's placeholders.
			pstmt.setInt(index++, pageSize);	
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}			
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			// The two trailing binds are pageSize*pageNo, then pageNo. With pageSize 10 and
			// curPage 3, the statement receives 10, the filter values, then 30 and 3. The product
			// is computed in int arithmetic.
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			// The wrapped query's rows are mapped with the same entity class as the unpaged
			// search.
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductAddInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_SEARCH_PAGE",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Counts UPRD02DT rows under exactly the filters of searchAddList and searchAddListPaging.
	 * That includes the 'REPD' EXISTS clause and the 'Y' defaults for DispFl and UseFl, so a page
	 * total built from this count agrees with the paged list. Any change to the filter block must
	 * be made in all three methods. The single COUNT(*) value is read by DAOHelper.getScalarInt.
	 */
	public int getAddListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int result = 0;		
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_SEARCH_COUNT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_ADDINFO_SEARCH_COUNT */			");
		strSql.append("\n").append(" 					COUNT(*) CNT				");
		// No ORDER BY is added, since ordering cannot change a count. The D alias is kept for the
		// 'REPD' EXISTS clause.
		strSql.append("\n").append(" 			  FROM UPRD02DT	D				");
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND PrdtCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 			");			
		}
		//기획전일 경우 처리
		if(info.isEquals("cd", "REPD")){
			strSql.append("\n").append("			   AND EXISTS (SELECT 'X' FROM UPRD02MT WHERE PRDTCD = D.VALUE AND USEFL = 'Y')");
		}
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND Value LIKE '%' || ? || '%'	");
		}		
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND UseFl = 'Y'			");
		}
		try {			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}			
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			rs = pstmt.executeQuery();
			// getScalarInt turns the one-row, one-column result into the int that is returned.
			result = DAOHelper.getScalarInt(rs);
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_SEARCH_COUNT",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			// An ArrayIndexOutOfBoundsException here returns the initial 0 instead of throwing, so
			// a caller sees it as an empty result.
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Loads one UPRD02DT row by its full key of PrdtCd, Cd and Seq, all three bound
	 * unconditionally, and maps it through DAOHelper.makeEntity into a ProductAddInfoEntity.
	 * Unlike the list queries, it selects neither Nm nor ValueNm. It has no
	 * ArrayIndexOutOfBoundsException branch, so every failure reaches the caller as a
	 * UFOException.
	 */
	public ProductAddInfoEntity selectAddInfo(UFORequest info) throws UFOException {
	    PreparedStatement  pstmt = null;
	    ResultSet          rs    = null;
		ProductAddInfoEntity result = new ProductAddInfoEntity();
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_SELECT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* PRODUCT_ADDINFO_SELECT */ 			");
		strSql.append("\n").append(" 					PrdtCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Value							");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes1						");
		strSql.append("\n").append(" 					, Notes2						");
		strSql.append("\n").append(" 					, PrdtFl						");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, UseFl							");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append(" 					, RegId							");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
                strSql.append("\n").append("                    , ModId        ");
		strSql.append("\n").append(" 			  FROM UPRD02DT						");
		// Together the three key columns name a single row, because insertAddInfo numbers Seq
		// separately within each PrdtCd and Cd pair.
		strSql.append("\n").append("			WHERE PrdtCd = ? 		");		
		strSql.append("\n").append("			   AND Cd = ? 			");
		strSql.append("\n").append("			   AND Seq = ? 			");
	
		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));			
			pstmt.setString(index++, info.getString("cd"));
			// Seq is bound as a long, matching how updateAddInfo and deleteAddInfo bind the same
			// key.
			pstmt.setLong(index++, info.getLong("seq"));
			rs = pstmt.executeQuery();
		
			// makeEntity returns Object, so the cast to ProductAddInfoEntity depends on the
			// class-name string passed with it.
			result = (ProductAddInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductAddInfoEntity");
			
		
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_SELECT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Inserts one UPRD02DT row whose Seq is computed inside the statement as one more than the
	 * largest Seq already stored for the same PrdtCd and Cd. The first row for a pair gets 1, and
	 * existing Seq values 1, 2 and 4 give 5. OrderBy is always written as 0, both timestamps as
	 * SYSDATE, and RegId and ModId as the current login id. Returns the executeUpdate count, 1 for
	 * a successful insert.
	 */
	public int insertAddInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;		
		ResultSet   rs        = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_INSERT
		// ***************************************************** 		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 	 INSERT /* PRODUCT_ADDINFO_INSERT */ INTO UPRD02DT (	");
		strSql.append("\n").append(" 					PrdtCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Value							");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes1						");
		strSql.append("\n").append(" 					, Notes2						");
		strSql.append("\n").append(" 					, PrdtFl						");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, UseFl							");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append("						, FnlModDate, ModId						");
		strSql.append("\n").append(" 	) VALUES (								");		
		// The Seq subquery needs prdtCd and cd a second time. Binds 1 and 2 fill the PrdtCd and Cd
		// columns, and binds 3 and 4 repeat the same values inside the subquery.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UPRD02DT WHERE PrdtCd = ? AND Cd = ? )	");
		// These nine placeholders map in column order from Value through UseFl, followed by
		// OrderBy.
		strSql.append("\n").append(" 			 , ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		// Only the two login-id placeholders remain among the audit columns, giving fifteen binds
		// in total.
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								");
		strSql.append("\n").append("			)									");
		
		try {
			
			// An insert returns no rows, so the plain prepareStatement form is used without the
			// result set type arguments.
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;						
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("value"));
			pstmt.setString(index++, info.getString("relImg1"));
			pstmt.setString(index++, info.getString("relImg2"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("prdtFl"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setString(index++, info.getString("useFl"));
			// The OrderBy placeholder receives a literal 0 rather than a request value;
			// updateAddInfo is where a real ordering value is written.
			pstmt.setInt(index++, 0);
			// The login id is taken from info.getRequest() and fills both RegId and ModId, so a
			// new row starts with identical creator and modifier.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_INSERT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Updates one UPRD02DT row identified by PrdtCd, Cd and Seq, changing only the columns whose
	 * keys isExist finds in the request. A present key with a blank value is still written.
	 * FnlModDate and ModId are set on every call, so even a request holding only the key fields
	 * touches the row. Returns the number of rows changed, 0 when the key matches nothing.
	 */
	public int updateAddInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int         result	  = 0;		
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_UPDATE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		UPDATE /* PRODUCT_ADDINFO_UPDATE */ UPRD02DT SET		");
		// PrdtCd = PrdtCd assigns the column its own value. It gives the SET list a fixed first
		// item, so each optional assignment can start with a comma.
		strSql.append("\n").append(" 					PrdtCd			= PrdtCd					");		
		if(info.isExist("value")){			
			strSql.append("\n").append(" 					, Value			= ?						");
		}	
		if(info.isExist("relImg1")){			
			strSql.append("\n").append(" 					, RelImg1		= ?						");
		}	
		if(info.isExist("relImg2")){			
			strSql.append("\n").append(" 					, RelImg2		= ?						");
		}	
		if(info.isExist("notes1")){
			strSql.append("\n").append(" 					, Notes1		= ?						");
		}
		if(info.isExist("notes2")){
			strSql.append("\n").append(" 					, Notes2		= ?						");
		}
		if(info.isExist("prdtFl")){			
			strSql.append("\n").append(" 					, PrdtFl		= ?						");
		}	
		if(info.isExist("dispFl")){
			strSql.append("\n").append(" 					, DispFl		= ?						");
		}
		if(info.isExist("useFl")){
			strSql.append("\n").append(" 					, UseFl			= ?						");
		}
		if(info.isExist("orderBy")){			
			strSql.append("\n").append(" 					, OrderBy		= ?						");
		}		
		// The audit columns always follow the optional assignments, which fixes ModId's
		// placeholder after all optional ones.
		strSql.append("\n").append("						, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("						, ModId			= ?						");
		// The WHERE uses the full three-part key, so at most the one row that selectAddInfo would
		// load is changed.
		strSql.append("\n").append("				WHERE PrdtCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		strSql.append("\n").append("				   AND Seq = ? 								");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;			
			// Optional binds repeat the SET order: value, relImg1, relImg2, notes1, notes2,
			// prdtFl, dispFl, useFl, orderBy. orderBy is the only one bound as an int.
			if(info.isExist("value")){				
				pstmt.setString(index++, info.getString("value"));	
			}	
			if(info.isExist("relImg1")){				
				pstmt.setString(index++, info.getString("relImg1"));	
			}	
			if(info.isExist("relImg2")){				
				pstmt.setString(index++, info.getString("relImg2"));	
			}	
			if(info.isExist("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(info.isExist("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(info.isExist("prdtFl")){				
				pstmt.setString(index++, info.getString("prdtFl"));	
			}	
			if(info.isExist("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));			
			}
			if(info.isExist("useFl")){			
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(info.isExist("orderBy")){				
				pstmt.setInt(index++, info.getInt("orderBy"));
			}
			// ModId is bound after every optional value because its placeholder was added after
			// them. The three key values come last, in WHERE order.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("prdtCd"));			
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			result = pstmt.executeUpdate();
						
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_UPDATE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * Deletes UPRD02DT rows matching whichever of prdtCd, cd and seq are non-blank. Supplying
	 * fewer keys widens the delete: prdtCd alone removes every row for that product, and prdtCd
	 * with cd removes every Seq under that code. Returns the number of rows removed.
	 */
	public int deleteAddInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_ADDINFO_DELETE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer(); 
		strSql.append("\n").append(" 		DELETE /* PRODUCT_ADDINFO_DELETE */ FROM UPRD02DT			");
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND PrdtCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		if(!info.isSpace("seq")){
			strSql.append("\n").append("			   AND Seq = ? 			");
		}

		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}
			// seq is checked with isSpace on the raw request value and then bound as a long
			// through getLong.
			if(!info.isSpace("seq")){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			result = pstmt.executeUpdate();			
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADDINFO_DELETE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			// An update opens no result set, so only the statement needs closing.
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Lists UPRD03DT rows joined to UPRD02MT for product fields: name, the image columns, BrandCd,
	 * and the product's own SiteCd as PrdtSiteCd. Optional filters cover siteCd, cd, prdtCd,
	 * value, dispFl, useFl and catCd. Rows map to ProductAddInfoEntity, the same entity type the
	 * UPRD02DT queries use. Nm comes from ufo_getCdNm over group 'G035'.
	 */
	public Vector searchRelList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_SEARCH
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO_SEARCH */			");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', A.Cd ) AS Nm				");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		// The alias PrdtSiteCd keeps the product's SiteCd apart from A.SiteCd, since both tables
		// have a column of that name.
		strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd					");
		strSql.append("\n").append(" 					, A.PrdtDesc					");
		strSql.append("\n").append(" 					, A.Usage						");
		strSql.append("\n").append(" 					, A.RelInfo						");
		strSql.append("\n").append(" 					, A.Value						");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");
		strSql.append("\n").append(" 					, B.BrandCd						");
		strSql.append("\n").append(" 					, A.RelImg1						");
		strSql.append("\n").append(" 					, A.RelImg2						");
		strSql.append("\n").append(" 					, A.Notes1						");
		strSql.append("\n").append(" 					, A.Notes2						");
		strSql.append("\n").append(" 					, A.DispFl						");
		strSql.append("\n").append(" 					, A.UseFl						");
		strSql.append("\n").append(" 					, A.OrderBy						");
		strSql.append("\n").append(" 					, A.CatCd						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD03DT A, UPRD02MT B				");		
		// B.PrdtCd(+) is Oracle's outer-join marker. Every qualifying UPRD03DT row is returned
		// even when its PrdtCd has no UPRD02MT row, and in that case PrdtNm, the image columns and
		// the other B columns come back null.
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+)					");
		if(!info.isSpace("siteCd")){
			strSql.append("\n").append("			   AND A.SiteCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND A.Cd = ? 			");		
		}
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND A.PrdtCd = ?			");
		}
		// The value filter is a substring match on A.Value, added whenever the key exists.
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND A.Value LIKE '%' || ? || '%'			");
		}		
		// DispFl and UseFl use the same three-way rule as the UPRD02DT searches: bind the caller's
		// value, add nothing when the key is present but blank, or default to 'Y' when it is
		// absent.
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND A.DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND A.DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND A.UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND A.UseFl = 'Y'			");
		}		
		if(!info.isSpace("catCd")){
			strSql.append("\n").append("			   AND A.CatCd = ?			");
		}
		
		// orderByStr selects the sort. The exact string 'CATCD' groups rows by CatCd first; any
		// other value sorts by OrderBy alone. In both cases, rows with equal OrderBy appear newest
		// Seq first.
		if (info.getString("orderByStr").equals("CATCD")) {
			strSql.append("\n").append("			    ORDER BY A.CatCd, A.OrderBy, A.Seq DESC				");	
		} else {
			strSql.append("\n").append("			    ORDER BY A.OrderBy, A.Seq DESC				");	
		}
		
		try {				
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;			
			
			// Bind order is siteCd, cd, prdtCd, value, dispFl, useFl, catCd, each under the test
			// that added its clause. The ORDER BY adds no placeholder.
			if(!info.isSpace("siteCd")){
				pstmt.setString(index++, info.getString("siteCd"));			
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}				
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("catCd")) {
				pstmt.setString(index++, info.getString("catCd"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductAddInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_SEARCH",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Pages the searchRelList query, with the same select list, outer join, filters and orderByStr
	 * choice, wrapped by DAOHelper.createPageStatement. getRelListCnt counts under the same
	 * filters. pageSize defaults to 10 and curPage to 1 when absent.
	 */
	public Vector searchRelListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_SEARCH_PAGE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO_SEARCH_PAGE */		");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', A.Cd ) AS Nm				");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd					");
		strSql.append("\n").append(" 					, A.PrdtDesc					");
		strSql.append("\n").append(" 					, A.Usage						");
		strSql.append("\n").append(" 					, A.RelInfo						");
		strSql.append("\n").append(" 					, A.Value						");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");
		strSql.append("\n").append(" 					, B.BrandCd						");
		strSql.append("\n").append(" 					, A.RelImg1						");
		strSql.append("\n").append(" 					, A.RelImg2						");
		strSql.append("\n").append(" 					, A.Notes1						");
		strSql.append("\n").append(" 					, A.Notes2						");
		strSql.append("\n").append(" 					, A.DispFl						");
		strSql.append("\n").append(" 					, A.UseFl						");
		strSql.append("\n").append(" 					, A.OrderBy						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, A.CatCd						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD03DT A, UPRD02MT B				");		
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+)					");
		if(!info.isSpace("siteCd")){
			strSql.append("\n").append("			   AND A.SiteCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND A.Cd = ? 			");		
		}
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND A.PrdtCd = ?			");
		}
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND A.Value LIKE '%' || ? || '%'			");
		}		
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND A.DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND A.DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND A.UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND A.UseFl = 'Y'			");
		}		
		if(!info.isSpace("catCd")){
			strSql.append("\n").append("			   AND A.CatCd = ?			");
		}
		
		if (info.getString("orderByStr").equals("CATCD")) {
			strSql.append("\n").append("			    ORDER BY A.CatCd, A.OrderBy, A.Seq DESC				");	
		} else {
			strSql.append("\n").append("			    ORDER BY A.OrderBy, A.Seq DESC				");	
		}
		
		try {				
			int pageSize = 10;
			int pageNo   = 1;
			if(info.isExist("pageSize")){
				pageSize = info.getInt("pageSize");	
			}
			if(info.isExist("curPage")){
				pageNo   = info.getInt("curPage");	
			}
			// With pageSize 20 and curPage 2, the binds are 20, then the filter values in
			// searchRelList order, then 40 and 2.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setInt(index++, pageSize);			
			
			if(!info.isSpace("siteCd")){
				pstmt.setString(index++, info.getString("siteCd"));			
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}				
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("catCd")) {
				pstmt.setString(index++, info.getString("catCd"));
			}
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			// The paged rows map to ProductAddInfoEntity like the unpaged list, so both can feed
			// the same display code.
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductAddInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_SEARCH_PAGE",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Counts UPRD03DT rows under the searchRelList filters, including the DispFl and UseFl
	 * defaults and catCd. It reads UPRD03DT alone, without the outer join to UPRD02MT; every
	 * filter here applies to A columns only. Any filter added to the list queries has to be added
	 * here too.
	 */
	public int getRelListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int result = 0;		
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_SEARCH_COUNT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO_SEARCH_COUNT */				");
		strSql.append("\n").append(" 					COUNT(*) CNT							");
		strSql.append("\n").append(" 			  FROM UPRD03DT A					");		
		strSql.append("\n").append("				WHERE 1 = 1					 		");		
		if(!info.isSpace("siteCd")){
			strSql.append("\n").append("			   AND A.SiteCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND A.Cd = ? 			");		
		}
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND A.PrdtCd = ?			");
		}
		if(info.isExist("value")){
			strSql.append("\n").append("			   AND A.Value LIKE '%' || ? || '%'			");
		}		
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND A.DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND A.DispFl = 'Y'			");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("			   AND A.UseFl = ?			");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append("			   AND A.UseFl = 'Y'			");
		}
		
		// catCd comes last among the conditions, matching where its bind sits in the try block.
		if(!info.isSpace("catCd")){
			strSql.append("\n").append("			   AND A.CatCd = ?			");
		}
		
		try {			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")){
				pstmt.setString(index++, info.getString("siteCd"));			
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(info.isExist("value")){
				pstmt.setString(index++, info.getString("value"));	
			}				
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("catCd")) {
				pstmt.setString(index++, info.getString("catCd"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_SEARCH_COUNT",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Fetches one UPRD03DT row by SiteCd, Cd and Seq with the same outer-joined UPRD02MT product
	 * columns as searchRelList, except BrandCd. makeEntity maps it into a ProductAddInfoEntity.
	 * The key is site-based, unlike the PrdtCd-based key of selectAddInfo.
	 */
	public ProductAddInfoEntity selectRelInfo(UFORequest info) throws UFOException {
	    PreparedStatement  pstmt = null;
	    ResultSet          rs    = null;
		ProductAddInfoEntity result = new ProductAddInfoEntity();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_SELECT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* PRODUCT_SITE_RELINFO_SELECT */ 			");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', A.Cd ) AS Nm				");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");		
		strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd				");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		strSql.append("\n").append(" 					, A.PrdtDesc					");
		strSql.append("\n").append(" 					, A.Usage						");
		strSql.append("\n").append(" 					, A.RelInfo						");
		strSql.append("\n").append(" 					, A.Value						");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");		
		strSql.append("\n").append(" 					, A.RelImg1						");
		strSql.append("\n").append(" 					, A.RelImg2						");
		strSql.append("\n").append(" 					, A.Notes1						");
		strSql.append("\n").append(" 					, A.Notes2						");
		strSql.append("\n").append(" 					, A.DispFl						");
		strSql.append("\n").append(" 					, A.UseFl						");
		strSql.append("\n").append(" 					, A.OrderBy						");
		strSql.append("\n").append(" 					, A.CatCd						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD03DT A, UPRD02MT B			");
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+)				");
		// SiteCd, Cd and Seq together are the UPRD03DT key that insertRelInfo numbers and that
		// updateRelInfo and deleteRelInfo address.
		strSql.append("\n").append("			   AND A.SiteCd = ? 			");
		strSql.append("\n").append("			   AND A.Cd = ? 			");
		strSql.append("\n").append("			   AND A.Seq = ? 			");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// Seq is bound as a long here, as in updateRelInfo and deleteRelInfo.
			pstmt.setLong(index++, info.getLong("seq"));
			rs = pstmt.executeQuery();
		
			result = (ProductAddInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductAddInfoEntity");			
		
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_SELECT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Adds a UPRD03DT row and allocates Seq as one past the highest Seq for the same SiteCd and
	 * Cd: 1 for the first row, 8 when the highest is 7. OrderBy starts at 0, both timestamps are
	 * SYSDATE, and RegId and ModId both get the login id. Returns the executeUpdate count.
	 */
	public int insertRelInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;		
		ResultSet   rs        = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_INSERT
		// ***************************************************** 		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 	 INSERT /* PRODUCT_SITE_RELINFO_INSERT */ INTO UPRD03DT (	");
		strSql.append("\n").append(" 					SiteCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, PrdtCd						");
		strSql.append("\n").append(" 					, PrdtDesc						");
		strSql.append("\n").append(" 					, Usage						");
		strSql.append("\n").append(" 					, RelInfo					");
		strSql.append("\n").append(" 					, Value					");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes1						");
		strSql.append("\n").append(" 					, Notes2						");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, UseFl							");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append(" 					, CatCd							");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append("						, FnlModDate, ModId						");
		strSql.append("\n").append(" 	) VALUES (								");		
		// siteCd and cd are bound twice. Binds 1 and 2 fill the SiteCd and Cd columns, and binds 3
		// and 4 feed the Seq subquery.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UPRD03DT WHERE SiteCd = ? AND Cd = ? )	");
		// These thirteen placeholders take PrdtCd through CatCd in column order, with OrderBy set
		// to a literal 0 and CatCd last. With the two login ids that makes nineteen binds.
		strSql.append("\n").append(" 			 , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								");
		strSql.append("\n").append("			)									");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("prdtDesc"));
			pstmt.setString(index++, info.getString("usage"));
			pstmt.setString(index++, info.getString("relInfo"));
			pstmt.setString(index++, info.getString("value"));
			pstmt.setString(index++, info.getString("relImg1"));
			pstmt.setString(index++, info.getString("relImg2"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setInt(index++, 0);
			pstmt.setString(index++, info.getString("catCd"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// executeUpdate reports the inserted row count; the generated Seq is not read back.
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_INSERT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Updates one UPRD03DT row keyed by SiteCd, Cd and Seq. Each optional column, PrdtCd and CatCd
	 * included, is written only when isExist finds its key, so PrdtCd can be pointed at a
	 * different product while the row keeps its key. FnlModDate and ModId are refreshed on every
	 * call. Returns the number of rows changed.
	 */
	public int updateRelInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int         result	  = 0;		
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_UPDATE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		UPDATE /* PRODUCT_SITE_RELINFO_UPDATE */ UPRD03DT SET	");
		// SiteCd = SiteCd is a self-assignment that keeps the SET list valid and lets every
		// optional item begin with a comma.
		strSql.append("\n").append(" 					SiteCd			= SiteCd					");		
		if(info.isExist("prdtCd")){
			strSql.append("\n").append(" 					, PrdtCd		= ?						");
		}		
		if(info.isExist("prdtDesc")){
			strSql.append("\n").append(" 					, PrdtDesc		= ?						");
		}
		if(info.isExist("usage")){
			strSql.append("\n").append(" 					, Usage			= ?						");
		}
		if(info.isExist("relInfo")){
			strSql.append("\n").append(" 					, RelInfo		= ?						");
		}
		if(info.isExist("value")){			
			strSql.append("\n").append(" 					, Value			= ?						");
		}	
		if(info.isExist("relImg1")){			
			strSql.append("\n").append(" 					, RelImg1		= ?						");
		}	
		if(info.isExist("relImg2")){			
			strSql.append("\n").append(" 					, RelImg2		= ?						");
		}	
		if(info.isExist("notes1")){
			strSql.append("\n").append(" 					, Notes1		= ?						");
		}
		if(info.isExist("notes2")){
			strSql.append("\n").append(" 					, Notes2		= ?						");
		}
		if(info.isExist("dispFl")){
			strSql.append("\n").append(" 					, DispFl		= ?						");
		}
		if(info.isExist("useFl")){
			strSql.append("\n").append(" 					, UseFl			= ?						");
		}
		if(info.isExist("orderBy")){			
			strSql.append("\n").append(" 					, OrderBy		= ?						");
		}		
		
		if(info.isExist("catCd")){			
			strSql.append("\n").append(" 					, CatCd			= ?						");
		}		
		strSql.append("\n").append("						, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("						, ModId			= ?						");
		strSql.append("\n").append("				WHERE SiteCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		strSql.append("\n").append("				   AND Seq = ? 								");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;			
			// The optional binds repeat the SET order exactly, with catCd after orderBy as its
			// assignment was added last. ModId and the three WHERE keys follow.
			if(info.isExist("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(info.isExist("prdtDesc")){
				pstmt.setString(index++, info.getString("prdtDesc"));
			}
			if(info.isExist("usage")){
				pstmt.setString(index++, info.getString("usage"));
			}
			if(info.isExist("relInfo")){
				pstmt.setString(index++, info.getString("relInfo"));
			}
			if(info.isExist("value")){				
				pstmt.setString(index++, info.getString("value"));
			}	
			if(info.isExist("relImg1")){				
				pstmt.setString(index++, info.getString("relImg1"));
			}	
			if(info.isExist("relImg2")){				
				pstmt.setString(index++, info.getString("relImg2"));
			}	
			if(info.isExist("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(info.isExist("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(info.isExist("dispFl")){				
				pstmt.setString(index++, info.getString("dispFl"));	
			}	
			if(info.isExist("useFl")){			
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(info.isExist("orderBy")){				
				pstmt.setInt(index++, info.getInt("orderBy"));
			}
			
			if(info.isExist("catCd")){				
				pstmt.setString(index++, info.getString("catCd"));
			}
			
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));			
			// The returned count is 0 when no row has this SiteCd, Cd and Seq.
			result = pstmt.executeUpdate();
						
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_UPDATE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * Deletes UPRD03DT rows matching whichever of siteCd, cd and seq are non-blank. siteCd and cd
	 * without seq remove the whole code group for that site. Returns the number of rows deleted.
	 */
	public int deleteRelInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO_DELETE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer(); 
		strSql.append("\n").append(" 		DELETE /* PRODUCT_SITE_RELINFO_DELETE */ FROM UPRD03DT		");
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		
		if(!info.isSpace("siteCd")){
			strSql.append("\n").append("			   AND SiteCd = ?			");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		if(!info.isSpace("seq")){
			strSql.append("\n").append("			   AND Seq = ? 			");
		}

		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			if(!info.isSpace("siteCd")){
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}
			if(!info.isSpace("seq")){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			result = pstmt.executeUpdate();			
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_DELETE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Lists UPRD05MT rows for one site, newest Seq first, optionally narrowed by cd, year and
	 * month. DispFl follows the bind-or-default-'Y' rule, and there is no UseFl filter for this
	 * table. siteCd is required, since both its clause and its bind are unconditional. Rows map to
	 * ProductSiteMstInfoEntity, and Nm comes from ufo_getCdNm over group 'G035'.
	 */
	public Vector searchRel2MstList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_SEARCH
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_M_SEARCH */			");
		strSql.append("\n").append(" 					SiteCd						");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', Cd ) AS Nm				");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Year							");
		strSql.append("\n").append(" 					, Month							");
		strSql.append("\n").append(" 					, Title							");
		strSql.append("\n").append(" 					, Contents						");
		strSql.append("\n").append(" 					, ContentsURL					");
		strSql.append("\n").append(" 					, ThumbnailImg					");
		strSql.append("\n").append(" 					, MainImg						");
		strSql.append("\n").append(" 					, Notes							");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, RegId							");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD05MT						");		
		// This WHERE starts with a real condition, so the optional AND clauses need no 1 = 1 in
		// front.
		strSql.append("\n").append("			   WHERE SiteCd = ?						");
		if(!info.isSpace("cd")){			
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		// Year and month are compared and bound as strings, not as numbers.
		if(!info.isSpace("year")){
			strSql.append("\n").append("			   AND Year = ? 			");
		}
		if(!info.isSpace("month")){
			strSql.append("\n").append("			   AND Month = ? 			");
		}
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		strSql.append("\n").append("				ORDER BY Seq DESC				");
		
		try {				
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;			
			// siteCd is always bind 1. The optional values follow in the order cd, year, month,
			// dispFl.
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("year")){
				pstmt.setString(index++, info.getString("year"));
			}
			if(!info.isSpace("month")){
				pstmt.setString(index++, info.getString("month"));
			}
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			rs = pstmt.executeQuery();
			// Rows map to the master entity class, not the ProductAddInfoEntity used for UPRD02DT
			// and UPRD03DT.
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductSiteMstInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_SEARCH",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Paged form of searchRel2MstList, with identical filters and Seq DESC ordering, wrapped by
	 * DAOHelper.createPageStatement. getRel2MstListCnt gives the total for the same filters.
	 * pageSize defaults to 10 and curPage to 1.
	 */
	public Vector searchRel2MstListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_SEARCH_PAGE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_M_SEARCH_PAGE */		");
		strSql.append("\n").append(" 					SiteCd						");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', Cd ) AS Nm				");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Year							");
		strSql.append("\n").append(" 					, Month							");
		strSql.append("\n").append(" 					, Title							");
		strSql.append("\n").append(" 					, Contents						");
		strSql.append("\n").append(" 					, ContentsURL					");
		strSql.append("\n").append(" 					, ThumbnailImg					");
		strSql.append("\n").append(" 					, MainImg						");
		strSql.append("\n").append(" 					, Notes							");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, RegId							");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD05MT						");		
		strSql.append("\n").append("			   WHERE SiteCd = ?						");
		if(!info.isSpace("cd")){			
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		if(!info.isSpace("year")){
			strSql.append("\n").append("			   AND Year = ? 			");
		}
		if(!info.isSpace("month")){
			strSql.append("\n").append("			   AND Month = ? 			");
		}
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		strSql.append("\n").append("				ORDER BY Seq DESC				");
		
		try {				
			int pageSize = 10;
			int pageNo   = 1;
			if(info.isExist("pageSize")){
				pageSize = info.getInt("pageSize");	
			}
			if(info.isExist("curPage")){
				pageNo   = info.getInt("curPage");	
			}
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// pageSize comes before siteCd here because the wrapper's leading placeholder precedes
			// the inner query's. With the defaults, the trailing binds are 10 and 1.
			pstmt.setInt(index++, pageSize);	
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("year")){
				pstmt.setString(index++, info.getString("year"));
			}
			if(!info.isSpace("month")){
				pstmt.setString(index++, info.getString("month"));
			}
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductSiteMstInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_SEARCH_PAGE",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Counts UPRD05MT rows for the site using the searchRel2MstList filters, including the DispFl
	 * default, and returns the COUNT(*) through DAOHelper.getScalarInt. It returns 0 if an
	 * ArrayIndexOutOfBoundsException interrupts it.
	 */
	public int getRel2MstListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int result = 0;		
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_SEARCH_COUNT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_M_SEARCH_COUNT */		");
		strSql.append("\n").append(" 					COUNT(*) CNT						");
		strSql.append("\n").append(" 			  FROM UPRD05MT						");		
		strSql.append("\n").append("			   WHERE SiteCd = ?						");
		if(!info.isSpace("cd")){			
			strSql.append("\n").append("			   AND Cd = ? 			");		
		}
		if(!info.isSpace("year")){
			strSql.append("\n").append("			   AND Year = ? 			");
		}
		if(!info.isSpace("month")){
			strSql.append("\n").append("			   AND Month = ? 			");
		}
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND DispFl = 'Y'			");
		}
		
		try {			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));	
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("year")){
				pstmt.setString(index++, info.getString("year"));
			}
			if(!info.isSpace("month")){
				pstmt.setString(index++, info.getString("month"));
			}
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_SEARCH_COUNT",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Loads one UPRD05MT row by SiteCd, Cd and Seq into a ProductSiteMstInfoEntity through
	 * makeEntity. Seq is read with getInt and bound as an int here, while the UPRD02DT and
	 * UPRD03DT key lookups use getLong.
	 */
	public ProductSiteMstInfoEntity selectRel2MstInfo(UFORequest info) throws UFOException {
	    PreparedStatement  pstmt = null;
	    ResultSet          rs    = null;
		ProductSiteMstInfoEntity result = new ProductSiteMstInfoEntity();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_SELECT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_M_SELECT */			");
		strSql.append("\n").append(" 					SiteCd						");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', Cd ) AS Nm				");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Year							");
		strSql.append("\n").append(" 					, Month							");
		strSql.append("\n").append(" 					, Title							");
		strSql.append("\n").append(" 					, Contents						");
		strSql.append("\n").append(" 					, ContentsURL					");
		strSql.append("\n").append(" 					, ThumbnailImg					");
		strSql.append("\n").append(" 					, MainImg						");
		strSql.append("\n").append(" 					, Notes							");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, RegId							");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD05MT						");		
		strSql.append("\n").append("			   WHERE SiteCd = ?						");
		strSql.append("\n").append("			   AND Cd = ? 			");
		strSql.append("\n").append("			   AND Seq = ? 			");


		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// The int binding of Seq matches the other UPRD05MT and UPRD05DT methods.
			pstmt.setInt(index++, info.getInt("seq"));
			rs = pstmt.executeQuery();
		
			result = (ProductSiteMstInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductSiteMstInfoEntity");
			
		
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_SELECT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Creates a UPRD05MT row with Seq allocated as NVL(MAX(Seq),0)+1 within the same SiteCd and
	 * Cd. The first entry gets 1, and later ones count up from the current maximum. The binds are
	 * siteCd and cd twice (columns, then subquery), the nine content columns from year to dispFl,
	 * and the login id for RegId and ModId, fifteen in all. The generated Seq is not returned by
	 * this method.
	 */
	public int insertRel2MstInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;		
		ResultSet    rs    = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_INSERT
		// ***************************************************** 		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 	 INSERT /* PRODUCT_SITE_RELINFO2_M_INSERT */ INTO UPRD05MT (	");
		strSql.append("\n").append(" 					SiteCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, Year							");
		strSql.append("\n").append(" 					, Month							");
		strSql.append("\n").append(" 					, Title							");
		strSql.append("\n").append(" 					, Contents						");
		strSql.append("\n").append(" 					, ContentsURL					");
		strSql.append("\n").append(" 					, ThumbnailImg					");
		strSql.append("\n").append(" 					, MainImg						");
		strSql.append("\n").append(" 					, Notes							");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append("						, FnlModDate, ModId						");
		strSql.append("\n").append(" 	) VALUES (								");		
		// NVL turns the MAX of an empty group, which is null, into 0, so the first master row for
		// a SiteCd and Cd pair gets Seq 1.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UPRD05MT WHERE SiteCd = ? AND Cd = ? )	");
		strSql.append("\n").append(" 			 , ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								");
		strSql.append("\n").append("			)									");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;			
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("year"));
			pstmt.setString(index++, info.getString("month"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("contentsURL"));
			pstmt.setString(index++, info.getString("thumbnailImg"));
			pstmt.setString(index++, info.getString("mainImg"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// Returns 1 for a successful insert. The new row sorts first in searchRel2MstList,
			// since that list orders by Seq DESC.
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_INSERT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Rewrites selected columns of one UPRD05MT row addressed by SiteCd, Cd and Seq. Each content
	 * column from year through dispFl changes only when isExist finds its key, and FnlModDate and
	 * ModId are set every time. Seq is bound through getInt. Returns the row count, 0 when the key
	 * matches nothing.
	 */
	public int updateRel2MstInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int         result	  = 0;		
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_UPDATE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		UPDATE /* PRODUCT_SITE_RELINFO2_M_UPDATE */ UPRD05MT SET	");
		// The self-assignment SiteCd = SiteCd gives the SET list its fixed first item.
		strSql.append("\n").append(" 					SiteCd			= SiteCd					");		
		if(info.isExist("year")){
			strSql.append("\n").append(" 					, Year			= ?						");
		}		
		if(info.isExist("month")){
			strSql.append("\n").append(" 					, Month			= ?						");
		}
		if(info.isExist("title")){
			strSql.append("\n").append(" 					, Title			= ?						");
		}
		if(info.isExist("contents")){
			strSql.append("\n").append(" 					, Contents		= ?						");
		}
		if(info.isExist("contentsURL")){			
			strSql.append("\n").append(" 					, ContentsURL	= ?						");
		}	
		if(info.isExist("thumbnailImg")){			
			strSql.append("\n").append(" 					, ThumbnailImg	= ?						");
		}	
		if(info.isExist("mainImg")){			
			strSql.append("\n").append(" 					, MainImg		= ?						");
		}	
		if(info.isExist("notes")){
			strSql.append("\n").append(" 					, Notes			= ?						");
		}
		if(info.isExist("dispFl")){
			strSql.append("\n").append(" 					, DispFl		= ?						");
		}
		strSql.append("\n").append("						, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("						, ModId			= ?						");
		strSql.append("\n").append("				WHERE SiteCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		strSql.append("\n").append("				   AND Seq = ? 								");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;			
			// These guards must stay identical to the ones that added the SET items; otherwise
			// values land on the wrong columns.
			if(info.isExist("year")){
				pstmt.setString(index++, info.getString("year"));
			}
			if(info.isExist("month")){
				pstmt.setString(index++, info.getString("month"));
			}
			if(info.isExist("title")){
				pstmt.setString(index++, info.getString("title"));
			}
			if(info.isExist("contents")){
				pstmt.setString(index++, info.getString("contents"));
			}
			if(info.isExist("contentsURL")){				
				pstmt.setString(index++, info.getString("contentsURL"));	
			}	
			if(info.isExist("thumbnailImg")){				
				pstmt.setString(index++, info.getString("thumbnailImg"));	
			}	
			if(info.isExist("mainImg")){				
				pstmt.setString(index++, info.getString("mainImg"));	
			}	
			if(info.isExist("notes")){
				pstmt.setString(index++, info.getString("notes"));
			}
			if(info.isExist("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setInt(index++, info.getInt("seq"));			
			result = pstmt.executeUpdate();
						
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_UPDATE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * Deletes one UPRD05MT master row by its full key. Unlike the other delete methods here, all
	 * three conditions are always present and bound. The statement targets UPRD05MT only; detail
	 * rows in UPRD05DT are removed by deleteRel2DtlInfo.
	 */
	public int deleteRel2MstInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_M_DELETE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer(); 
		strSql.append("\n").append(" 		DELETE /* PRODUCT_SITE_RELINFO2_M_DELETE */ FROM UPRD05MT	");
		strSql.append("\n").append("				WHERE 1 = 1 	 		");		 
		strSql.append("\n").append("			   AND SiteCd = ?			");
		strSql.append("\n").append("			   AND Cd = ? 			");
		strSql.append("\n").append("			   AND Seq = ? 			");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setInt(index++, info.getInt("seq"));			
			// Returns 1 when the master row existed and 0 otherwise.
			result = pstmt.executeUpdate();			
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_M_DELETE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * Lists UPRD05DT detail rows for one site, outer-joined to UPRD02MT for product name, images
	 * and BrandCd. Optional filters cover cd, prdtCd and seq, and DispFl defaults to 'Y' when its
	 * key is absent. Rows are sorted by OrderBy then PrdtCd and mapped to
	 * ProductSiteDtlInfoEntity.
	 */
	public Vector searchRel2DtlList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_D_SEARCH
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_D_SEARCH */			");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', A.Cd ) AS Nm				");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd					");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");
		strSql.append("\n").append(" 					, B.BrandCd						");
		strSql.append("\n").append(" 					, A.Contents					");
		strSql.append("\n").append(" 					, A.RelImg1						");
		strSql.append("\n").append(" 					, A.RelImg2						");
		strSql.append("\n").append(" 					, A.Notes						");
		strSql.append("\n").append(" 					, A.DispFl						");
		strSql.append("\n").append(" 					, A.OrderBy						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD05DT A, UPRD02MT B				");		
		// The outer join keeps detail rows whose PrdtCd has no UPRD02MT entry, with nulls in the
		// product columns.
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+) 					");
		strSql.append("\n").append("			   AND A.SiteCd = ?				");
		if(!info.isSpace("cd")){			
			strSql.append("\n").append("			   AND A.Cd = ? 			");		
		}
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND A.PrdtCd = ?			");
		}
		// seq is checked with isSpace and bound with getInt, matching the int Seq used by the
		// UPRD05MT methods.
		if(!info.isSpace("seq")){
			strSql.append("\n").append("			   AND A.Seq = ?			");
		}
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND A.DispFl = ?			");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append("			   AND A.DispFl = 'Y'			");
		}
		// PrdtCd breaks ties between details with the same OrderBy, such as rows still holding the
		// 0 written by insertRel2DtlInfo.
		strSql.append("\n").append("				ORDER BY A.OrderBy, A.PrdtCd					");
		try {			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));	
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if(!info.isSpace("seq")){
				pstmt.setInt(index++, info.getInt("seq"));				
			}
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductSiteDtlInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_D_SEARCH",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Loads one UPRD05DT row through makeEntity into a ProductSiteDtlInfoEntity. Its lookup key
	 * has four parts, SiteCd, Cd, Seq and PrdtCd, all bound unconditionally, so a Seq alone does
	 * not pick out a single detail row here.
	 */
	public ProductSiteDtlInfoEntity selectRel2DtlInfo(UFORequest info) throws UFOException {
	    PreparedStatement  pstmt = null;
	    ResultSet          rs    = null;
		ProductSiteDtlInfoEntity result = new ProductSiteDtlInfoEntity();
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_D_SELECT
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SITE_RELINFO2_D_SELECT */			");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, ufo_getCdNm('G035', A.Cd ) AS Nm	");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd		");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");
		strSql.append("\n").append(" 					, B.BrandCd						");
		strSql.append("\n").append(" 					, A.Contents					");
		strSql.append("\n").append(" 					, A.RelImg1						");
		strSql.append("\n").append(" 					, A.RelImg2						");
		strSql.append("\n").append(" 					, A.Notes						");
		strSql.append("\n").append(" 					, A.DispFl						");
		strSql.append("\n").append(" 					, A.OrderBy						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 			  FROM UPRD05DT A, UPRD02MT B			");		
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+)				");
		strSql.append("\n").append("			   AND A.SiteCd = ? 			");
		strSql.append("\n").append("			   AND A.Cd = ? 			");
		strSql.append("\n").append("			   AND A.Seq = ? 			");
		// PrdtCd completes the four-part key shared by updateRel2DtlInfo.
		strSql.append("\n").append("			   AND A.PrdtCd = ? 			");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setInt(index++, info.getInt("seq"));
			pstmt.setString(index++, info.getString("prdtCd"));			
			rs = pstmt.executeQuery();
			result = (ProductSiteDtlInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductSiteDtlInfoEntity");			
		
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_D_SELECT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Inserts a UPRD05DT row using the caller's seq, read with getInt, rather than computing one.
	 * The request must supply siteCd, cd, seq and prdtCd. OrderBy starts at 0, and the login id
	 * fills RegId and ModId, for twelve binds in total. Returns the executeUpdate count.
	 */
	public int insertRel2DtlInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;		
		ResultSet   rs        = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_D_INSERT
		// ***************************************************** 		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 	 INSERT /* PRODUCT_SITE_RELINFO2_D_INSERT */ INTO UPRD05DT (	");
		strSql.append("\n").append(" 					SiteCd							");
		strSql.append("\n").append(" 					, Cd							");
		strSql.append("\n").append(" 					, Seq							");
		strSql.append("\n").append(" 					, PrdtCd						");
		strSql.append("\n").append(" 					, Contents						");
		strSql.append("\n").append(" 					, RelImg1						");
		strSql.append("\n").append(" 					, RelImg2						");
		strSql.append("\n").append(" 					, Notes							");
		strSql.append("\n").append(" 					, DispFl						");
		strSql.append("\n").append(" 					, OrderBy						");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append("						, FnlModDate, ModId						");
		strSql.append("\n").append(" 	) VALUES (								");		
		// Ten placeholders in column order, SiteCd through OrderBy, with no subquery, so each
		// value is bound once.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								");
		strSql.append("\n").append("			)									");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setInt(index++, info.getInt("seq"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("relImg1"));
			pstmt.setString(index++, info.getString("relImg2"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setInt(index++, 0);
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_D_INSERT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * Updates the UPRD05DT row addressed by SiteCd, Cd, Seq and PrdtCd. contents, relImg1,
	 * relImg2, notes, dispFl and orderBy are each written only when isExist finds the key. PrdtCd
	 * is part of the key rather than an updatable column, so this method cannot move a detail to
	 * another product.
	 */
	public int updateRel2DtlInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		int         result	  = 0;		
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_D_UPDATE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		UPDATE /* PRODUCT_SITE_RELINFO2_D_UPDATE */ UPRD05DT SET	");
		// The self-assignment SiteCd = SiteCd lets every optional assignment start with a comma.
		strSql.append("\n").append(" 					SiteCd			= SiteCd						");		
		if(info.isExist("contents")){
			strSql.append("\n").append(" 					, Contents		= ?						");
		}		
		if(info.isExist("relImg1")){			
			strSql.append("\n").append(" 					, RelImg1		= ?						");
		}	
		if(info.isExist("relImg2")){			
			strSql.append("\n").append(" 					, RelImg2		= ?						");
		}	
		if(info.isExist("notes")){
			strSql.append("\n").append(" 					, Notes			= ?						");
		}
		if(info.isExist("dispFl")){
			strSql.append("\n").append(" 					, DispFl		= ?						");
		}
		if(info.isExist("orderBy")){			
			strSql.append("\n").append(" 					, OrderBy		= ?						");
		}		
		strSql.append("\n").append("						, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("						, ModId			= ?						");
		strSql.append("\n").append("				WHERE SiteCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		strSql.append("\n").append("				   AND Seq = ? 								");
		// The fourth key condition makes this address exactly the row that selectRel2DtlInfo
		// loads.
		strSql.append("\n").append("				   AND PrdtCd = ?								");
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;			
			if(info.isExist("contents")){
				pstmt.setString(index++, info.getString("contents"));
			}
			if(info.isExist("relImg1")){				
				pstmt.setString(index++, info.getString("relImg1"));	
			}	
			if(info.isExist("relImg2")){				
				pstmt.setString(index++, info.getString("relImg2"));	
			}	
			if(info.isExist("notes")){
				pstmt.setString(index++, info.getString("notes"));
			}
			if(info.isExist("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			// orderBy is bound with setInt. ModId and the four key values follow in WHERE order.
			if(info.isExist("orderBy")){
				pstmt.setInt(index++, info.getInt("orderBy"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setInt(index++, info.getInt("seq"));
			pstmt.setString(index++, info.getString("prdtCd"));
			result = pstmt.executeUpdate();
						
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_D_UPDATE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * Removes UPRD05DT rows for a SiteCd, Cd and Seq, all three required. prdtCd narrows the
	 * delete to a single product when non-blank; otherwise every detail under that Seq is deleted.
	 * Returns the number of rows removed.
	 */
	public int deleteRel2DtlInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		
		// *****************************************************  
		// Query PRODUCT_SITE_RELINFO2_D_DELETE
		// ***************************************************** 
		StringBuffer strSql = new StringBuffer(); 
		strSql.append("\n").append(" 		DELETE /* PRODUCT_SITE_RELINFO2_D_DELETE */ FROM UPRD05DT	");
		strSql.append("\n").append("			 WHERE SiteCd = ?			");
		strSql.append("\n").append("			   AND Cd = ? 			");
		strSql.append("\n").append("			   AND Seq = ? 			");
		if(!info.isSpace("prdtCd")){
			strSql.append("\n").append("			   AND PrdtCd = ? 			");
		}

		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// Seq is bound as an int, the same as in the other UPRD05DT methods.
			pstmt.setInt(index++, info.getInt("seq"));
			if(!info.isSpace("prdtCd")){
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			result = pstmt.executeUpdate();			
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO2_D_DELETE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}	

	/**
	 * 제품페이지 옵션 상품 등록
	 */
	public int insertPrdtOption(UFORequest info) throws UFOException {
		// Inserts one UPRD06DT option row. Seq is computed in the statement as one past the
		// largest Seq for the same PrdtCd and Cd, so the first option under a code gets 1 and the
		// next gets 2. Option values are read under capitalized keys such as OptNm1, SelPrc and
		// DispFl, while prdtCd, cd and relPrdtCd are lower-camel. Returns the executeUpdate count.
		PreparedStatement pstmt = null;		
		ResultSet   rs        = null;
		int result = 0;
		try {
			StringBuffer strSql = new StringBuffer();
			strSql.append("\n").append("  INSERT /* PRODUCT_OPTION_INFO_INSERT */ INTO UPRD06DT ( ");
			strSql.append("\n").append("         Seq ");	 
			strSql.append("\n").append("         , PrdtCd ");	
			strSql.append("\n").append("         , Cd ");
			strSql.append("\n").append("         , RelPrdtCd ");
			strSql.append("\n").append("         , OptNm1 ");
			strSql.append("\n").append("         , OptNm2 ");
			strSql.append("\n").append("         , SelPrc ");
			strSql.append("\n").append("         , PurPrc ");
			strSql.append("\n").append("         , SrcPlace ");
			strSql.append("\n").append("         , OptLImg ");
			strSql.append("\n").append("         , OptSImg ");
			strSql.append("\n").append("         , Notes1 ");
			strSql.append("\n").append("         , Notes2 ");
			strSql.append("\n").append("         , OrderBy ");
			strSql.append("\n").append("         , FstRegDate, RegId ");
			strSql.append("\n").append("         , FnlModDate, ModId ");
			strSql.append("\n").append("         , DispFl, UseFl ");
			strSql.append("\n").append("  ) VALUES ( ");
			// Seq is the first column, so the subquery placeholders are binds 1 and 2 and the
			// PrdtCd and Cd columns are binds 3 and 4. Both pairs take the same values.
			strSql.append("\n").append("      (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UPRD06DT WHERE PrdtCd = ? AND Cd = ? ) ");
	    	// After the subquery come thirteen placeholders for PrdtCd through OrderBy, then a
	    	// login-id placeholder after each SYSDATE, then DispFl and UseFl: nineteen binds in
	    	// total.
	    	strSql.append("\n").append("      ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE,?, SYSDATE, ?,?,? ");
	    	strSql.append("\n").append("  ) ");
	    	
	    	int index = 1;    	
			pstmt = con.prepareStatement(strSql.toString());
			pstmt.setString(index++, info.getString("prdtCd"));			
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd")); 
			pstmt.setString(index++, info.getString("relPrdtCd")); 
			pstmt.setString(index++, info.getString("OptNm1")); 
			pstmt.setString(index++, info.getString("OptNm2")); 
			// SelPrc is bound through getLong, while PurPrc is bound as a string.
			pstmt.setLong(index++, info.getLong("SelPrc")); 
			pstmt.setString(index++, info.getString("PurPrc")); 
			pstmt.setString(index++, info.getString("SrcPlace"));    			
			pstmt.setString(index++, info.getString("OptLImg")); 
			pstmt.setString(index++, info.getString("OptSImg")); 
			pstmt.setString(index++, info.getString("Notes1")); 
			pstmt.setString(index++, info.getString("Notes2")); 
			// OrderBy starts at 0, as in the other inserts.
			pstmt.setInt(index++, 0);
			// The same login id fills RegId and ModId; DispFl and UseFl follow as the last two
			// binds.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 
			pstmt.setString(index++, info.getString("DispFl")); 
			pstmt.setString(index++, info.getString("UseFl")); 
		        	   
		    result = pstmt.executeUpdate();
		        	   
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_OPTION_INFO_INSERT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx); 
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		return result;
	}
	
	
	/**
	 * 제품페이지 옵션 상품 리스트 출력
	 */
	public Vector searchProductOptionList(UFORequest info) throws UFOException {
		// Lists the UPRD06DT options for one product in ascending OrderBy, with CDNM taken from
		// ufo_getcdnm over group 'G088'. prdtCd is required. DispFl and UseFl bind the caller's
		// value when non-blank, add no condition when the key is present but blank, and fall back
		// to 'Y' when the key is absent. Rows map to ProductOptionInfoEntity.
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();                                              
		strSql.append("\n").append("  SELECT ");                 
		strSql.append("\n").append("        A.SEQ ");                       
		strSql.append("\n").append("       ,A.PRDTCD ");                                            
		strSql.append("\n").append("       ,A.CD ");                                                
		strSql.append("\n").append("       ,ufo_getcdnm('G088',A.CD) AS CDNM ");              
		strSql.append("\n").append("       ,A.RELPRDTCD ");                                         
		strSql.append("\n").append("       ,A.OPTNM1 ");                                            
		strSql.append("\n").append("       ,A.OPTNM2 ");                                            
		strSql.append("\n").append("       ,A.SELPRC ");                                            
		strSql.append("\n").append("       ,A.PURPRC ");                                            
		strSql.append("\n").append("       ,A.SRCPLACE ");                                          
		strSql.append("\n").append("       ,A.QTY ");                                               
		strSql.append("\n").append("       ,A.OPTLIMG ");                                           
		strSql.append("\n").append("       ,A.OPTSIMG ");                                           
		strSql.append("\n").append("       ,A.NOTES1 ");                                            
		strSql.append("\n").append("       ,A.NOTES2 ");                                            
		strSql.append("\n").append("       ,A.FSTREGDATE ");                                        
		strSql.append("\n").append("       ,A.REGID ");                                             
		strSql.append("\n").append("       ,A.FNLMODDATE ");                                        
		strSql.append("\n").append("       ,A.MODID ");         
		strSql.append("\n").append("       ,A.ORDERBY ");         
		strSql.append("\n").append("       ,A.DISPFL ");         
		strSql.append("\n").append("       ,A.USEFL ");                                    
		strSql.append("\n").append("  FROM UPRD06DT A ");                                      
		strSql.append("\n").append("  WHERE 1=1 ");                                            
		// The product filter is fixed, so prdtCd is always bind 1 and the optional flags follow
		// it.
		strSql.append("\n").append("  AND A.PRDTCD = ? ");
		
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append(" AND A.DispFl = ? ");
		} else if(!info.isExist("dispFl")){
		    strSql.append("\n").append(" AND A.DispFl = 'Y' ");
		}
		
		if(!info.isSpace("useFl")){
			strSql.append("\n").append(" AND A.UseFl = ? ");
		} else if(!info.isExist("useFl")){
		    strSql.append("\n").append(" AND A.UseFl = 'Y' ");
		}
		
		// Options sharing the same OrderBy, such as freshly inserted ones at 0, have no further
		// sort key.
		strSql.append("\n").append("  ORDER BY A.ORDERBY ASC ");                                      
		
		try {				
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;			
			pstmt.setString(index++, info.getString("prdtCd"));
			
			if(!info.isSpace("dispFl")){
				pstmt.setString(index++, info.getString("dispFl"));
			}		
			
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,  "com.evbedex.product.entity.ProductOptionInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_OPTION_LIST_SELECT",sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/*
	 * 제품페이지 옵션 상품 리스트 상세 Select *
	 */
	public ProductOptionInfoEntity selectProductOption(UFORequest info) throws UFOException {
		// Fetches one UPRD06DT option by PrdtCd, Seq and Cd, selecting every column plus CDNM, and
		// maps it with makeEntity into a ProductOptionInfoEntity. Seq is bound as a string here,
		// whereas updateProductOption and deleteProductOption bind seq as a long.
		PreparedStatement pstmt = null;
		ResultSet   rs        = null;
		ProductOptionInfoEntity result = new ProductOptionInfoEntity();
		
		StringBuffer strSql = new StringBuffer();
		// A.* passes whatever columns UPRD06DT has to makeEntity, so the selected column set
		// follows the table definition.
		strSql.append("\n").append(" SELECT A.*, ufo_getcdnm('G088',A.CD) AS CDNM ");                       
		strSql.append("\n").append(" FROM UPRD06dt A ");  
		strSql.append("\n").append(" WHERE 1=1 ");      
		strSql.append("\n").append("     AND A.PRDTCD = ? "); 
		strSql.append("\n").append("     AND A.SEQ = ? ");   
		strSql.append("\n").append("     AND A.CD = ? ");     
  
		try {				
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;			
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("seq"));
			pstmt.setString(index++, info.getString("cd"));
			
			rs = pstmt.executeQuery();
			result = (ProductOptionInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductOptionInfoEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_OPTION_INFO_SELECT",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 제품페이지 옵션 상품 수정
	 * @param info
	 * @return int
	 * @throws Exception
	 */
	public int updateProductOption(UFORequest info) throws Exception {
		// Updates one UPRD06DT option addressed by Seq, PrdtCd and Cd. FnlModDate and ModId are
		// always set, and each option column is written only when isExist finds its lower-camel
		// key. The notes columns are driven by the keys note1 and note2. The method declares
		// Exception, but every failure inside the try is rethrown as UFOException.
		PreparedStatement pstmt = null;		
		ResultSet   rs        = null;
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		 strSql.append("\n").append("  UPDATE UPRD06DT /* PRODUCT_OPTION_INFO_UPDATE */ ");
		 strSql.append("\n").append("  SET ");
		 // FnlModDate = SYSDATE is the fixed first SET item, so every optional assignment and
		 // ModId can start with a comma.
		 strSql.append("\n").append("     FnlModDate = SYSDATE ");
		 if(info.isExist("relPrdtCd")) {
			 strSql.append("\n").append("     ,RelPrdtCd = ? ");
		 }
		 if(info.isExist("optNm1")) {
			 strSql.append("\n").append("     ,OptNm1 = ? ");
		 }
		 if(info.isExist("optNm2")) {
			 strSql.append("\n").append("     ,OptNm2 = ? ");
		 }
		 if(info.isExist("selPrc")) {
			 strSql.append("\n").append("     ,SelPrc = ? ");
		 }
		 if(info.isExist("purPrc")) {
			 strSql.append("\n").append("     ,PurPrc = ? ");
		 }
		 if(info.isExist("srcPlace")) {
			 strSql.append("\n").append("     ,SrcPlace = ? ");
		 }
		 if(info.isExist("optLImg")) {
			 strSql.append("\n").append("     ,OptLImg = ? ");
		 }
		 if(info.isExist("optSImg")) {
			 strSql.append("\n").append("     ,OptSImg = ? ");
		 }
		 if(info.isExist("note1")) {
			 strSql.append("\n").append("     ,Notes1 =? ");
		 }
		 if(info.isExist("note2")) {
			 strSql.append("\n").append("     ,Notes2 =? ");
		 }
		 if(info.isExist("orderBy")) {				
			 strSql.append("\n").append("     ,OrderBy = ? ");
		 }
		 // ModId sits between OrderBy and DispFl in the SET list, so its bind must stay at the
		 // same point in the sequence below.
		 strSql.append("\n").append("     ,ModId = ? ");
		 if(info.isExist("dispFl")) {				
			 strSql.append("\n").append("     ,DispFl = ? ");
		 }
		 if(info.isExist("useFl")) {
			 strSql.append("\n").append("     ,UseFl =? ");
		 }
		 strSql.append("\n").append("  WHERE 1=1 ");
		 strSql.append("\n").append("  AND Seq = ? ");
		 strSql.append("\n").append("  AND PrdtCd = ? ");
		 strSql.append("\n").append("  AND Cd = ? ");
		 
		 try {	
				pstmt = con.prepareStatement(strSql.toString());	
			 	int index = 1;						
				
				if(info.isExist("relPrdtCd")) {
					pstmt.setString(index++, info.getString("relPrdtCd")); 
				}
				if(info.isExist("optNm1")) {
					pstmt.setString(index++, info.getString("optNm1"));
				}
				if(info.isExist("optNm2")) {
					pstmt.setString(index++, info.getString("optNm2")); 
				}
				if(info.isExist("selPrc")) {
					// selPrc goes in through setLong; purPrc and orderBy are bound as strings.
					pstmt.setLong(index++, info.getLong("selPrc")); 
				}
				if(info.isExist("purPrc")) {
					pstmt.setString(index++, info.getString("purPrc")); 
				}
				if(info.isExist("srcPlace")) {
					pstmt.setString(index++, info.getString("srcPlace")); 
				}
				if(info.isExist("optLImg")) {
					pstmt.setString(index++, info.getString("optLImg")); 
				}
				if(info.isExist("optSImg")) {
					pstmt.setString(index++, info.getString("optSImg")); 
				}
				if(info.isExist("note1")) {
					pstmt.setString(index++, info.getString("note1")); 
				}
				if(info.isExist("note2")) {
					pstmt.setString(index++, info.getString("note2")); 
				}
				if(info.isExist("orderBy")) {				
					pstmt.setString(index++, info.getString("orderBy"));
				}
				// The login id is bound after orderBy and before dispFl, mirroring where ModId was
				// added.
				pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));	
				if(info.isExist("dispFl")) {				
					pstmt.setString(index++, info.getString("dispFl"));
				}
				if(info.isExist("useFl")) {
					pstmt.setString(index++, info.getString("useFl")); 
				}
				// The WHERE binds run Seq, PrdtCd, Cd, the order of this statement's WHERE clause,
				// which differs from the PrdtCd-first order in selectProductOption.
				pstmt.setLong(index++, info.getLong("seq")); 
				pstmt.setString(index++, info.getString("prdtCd"));
				pstmt.setString(index++, info.getString("cd"));
		    
				result = pstmt.executeUpdate();
				        	   
			} catch (SQLException sqlEx) {
				throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_OPTION_INFO_UPDATE",sqlEx);
			} catch (Exception etcEx) {
				throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx); 
			} finally {
				closePreparedStatement(pstmt);
				closeResultSet(rs);
			}			
			return result;
	}
	
	/**
	 * 제품페이지 옵션 상품 삭제
	 * @param info
	 * @return int
	 * @throws Exception
	 */
	public int deleteProductOption(UFORequest info) throws Exception{
		// Deletes UPRD06DT options matching whichever of prdtCd, seq and cd are non-blank, binding
		// seq as a long. prdtCd alone removes every option for that product. Returns the number of
		// rows deleted. Like updateProductOption, it declares Exception while wrapping failures in
		// UFOException.
		PreparedStatement pstmt = null;		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("         DELETE /* PRODUCT_OPTION_INFO_DELETE */ FROM UPRD06DT  ");          
		strSql.append("\n").append("                WHERE 1 = 1  ");     
		
		if (!info.isSpace("prdtCd")) {
			strSql.append("\n").append("               AND PrdtCd = ? ");     
		}                                               
		if (!info.isSpace("seq")) {
			strSql.append("\n").append("               AND Seq = ? ");         
		}                                                
		if (!info.isSpace("cd")) {
			strSql.append("\n").append("               AND Cd = ? ");          
		}         
		
		try {	
			pstmt = con.prepareStatement(strSql.toString());	
			int index = 1;						
			
			if (!info.isSpace("prdtCd")) {
				pstmt.setString(index++, info.getString("prdtCd")); 
			}
			if (!info.isSpace("seq")) {
				pstmt.setLong(index++, info.getLong("seq")); 
			}                                                
			if (!info.isSpace("cd")) {                                         
				pstmt.setString(index++, info.getString("cd")); 
			}                                               
		    
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_OPTION_INFO_DELETE",sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "",etcEx); 
		} finally {
			closePreparedStatement(pstmt);
		}	
			
		return result;
	}
	
	/**
	 * 사이트별 공통코드중 온라인에서 구매되지 않는 상품 관련 메시지 값들
	 * @param model
	 * @throws UFOException
	 */
    public Vector selectExceptOnLineShopList(UFORequest model) throws UFOException {
        // Reads the UPRD03DT rows with Cd 'ONSP' for one site that have DispFl and UseFl both 'Y'.
        // It returns PrdtDesc and Notes2 trimmed of surrounding spaces, in OrderBy order, as
        // ProductAddInfoEntity objects in a Vector.
        PreparedStatement pstmst = null;
        ResultSet rs = null;
        Vector result = new Vector();
        StringBuffer sql = new StringBuffer();

        // TRIM is applied in SQL and aliased back to the original column names, so the result
        // columns keep the names PRDTDESC and NOTES2.
        sql.append("\n  SELECT TRIM(PRDTDESC) AS PRDTDESC, TRIM(NOTES2) AS NOTES2 ");
        sql.append("\n    FROM UPRD03DT         ");
        // siteCd is the only placeholder; the code, display and use conditions are literals.
        sql.append("\n   WHERE SITECD = ?       ");
        sql.append("\n     AND CD = 'ONSP'      ");
        sql.append("\n     AND DISPFL = 'Y'     ");
        sql.append("\n     AND USEFL = 'Y'      ");
        sql.append("\n   ORDER BY ORDERBY       ");

        try {
            pstmst = con.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            int idx = 1;

            if (model.isSpace("siteCd") == false) { // 사이트 코드
                pstmst.setString(idx++, model.getString("siteCd"));
            }
            
            rs = pstmst.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductAddInfoEntity");
        } catch (SQLException e) {
            // The SQL failure tag names this query PRODUCT_SITE_RELINFO_ONLINESHOP_LIST.
            // super.getClass() returns the same runtime class as getClass().
            throw new UFOException(super.getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SITE_RELINFO_ONLINESHOP_LIST ", e);
        } catch (Exception e) {
            throw new UFOException(super.getClass().getName(), "ETC-0100", "", e);
        } finally {
            closePreparedStatement(pstmst);
        }            

        return result;
    }
	
}
