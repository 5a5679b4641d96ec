/*
 * Reads and writes item rows in table KCNT02MT, keyed by ItemCd and SiteCd, for a paperweight
 * module. It covers a filtered and paged list with a matching count, a detail lookup, generation
 * of the next item code, a same-contents check, insert, partial update, and a delete that also
 * clears the item's KCNT03MT rows. It also lists the linked rows in KCNT04DT and KCNT03DT for an
 * item code. Every method builds its SQL in a StringBuffer and binds values with a running index
 * in the same order as the placeholders. Each runs on the connection held by the base class, maps
 * rows through DAOHelper, wraps failures in UFOException and closes the statement and result set
 * in finally.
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
 * All methods share the inherited con field, so they run on whatever connection, and whatever
 * commit mode, the caller passed in.
 */
public class UFOItemMgmtDAO extends UFOBaseDAO {


	/**
	 * UFODAO 생성자
	 * @param con
	 */
	public UFOItemMgmtDAO(Connection con) {
		// The connection is only handed to the base class, which keeps it as the con field that
		// every method uses; this class neither opens nor closes it.
		super(con);
	}



	/**
	 * 제품항목 목록 SEARCH
	 * @param info : 조회 params (siteCd, contents, notes1, notes2, useFl, searchValue, pageSize, curPage, noPage)
	 * @return 제품항목 목록 (Vector<ItemEntity>) : ItemEntity = itemCd, siteCd, contents, useFl, notes1, notes2, fstRegDate, regId, fnlModDate, modId
	 * @throws UFOException
	 */
	public Vector searchItemList(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		// Replaced by the helper's result once the query runs; the empty Vector is what remains
		// only if execution never reaches the mapping step.
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("         SELECT /* PAPER_ITEM_SEARCH */                         ");
		strSql.append("\n").append("                ItemCd                                      ");
		strSql.append("\n").append("                , SiteCd                                        ");
		strSql.append("\n").append("                , Contents                                      ");
		strSql.append("\n").append("                , useFl                                     ");
		strSql.append("\n").append("                , Notes1, Notes2                                ");
		strSql.append("\n").append("                , TO_CHAR(FstRegDate,'YYYY/MM/DD') AS FstRegDate    ");
		strSql.append("\n").append("                , RegId                                         ");
		strSql.append("\n").append("                , TO_CHAR(FnlModDate,'YYYY/MM/DD') AS FnlModDate    ");
		strSql.append("\n").append("                , ModId                                         ");
		strSql.append("\n").append("           FROM KCNT02MT                                        ");
		// WHERE 1 = 1 lets every optional filter below start with AND, whichever of them are
		// present.
		strSql.append("\n").append("          WHERE 1 = 1                                            ");
		
		//Search 조건
		if (!info.isSpace("siteCd")) {
			strSql.append("\n").append("            AND SiteCd = ?                                ");
		}
		if (!info.isSpace("contents")) {
			strSql.append("\n").append("            AND Contents = ?                                ");
		} 
		if (!info.isSpace("notes1")) {
			// The notes filters are substring matches, because the bound value is wrapped in % on
			// both sides inside the SQL, so the parameter itself needs no wildcards.
			strSql.append("\n").append("            AND Notes1 LIKE '%' || ? || '%'                 ");
		}
		if (!info.isSpace("notes2")) {
			strSql.append("\n").append("            AND Notes2 LIKE '%' || ? || '%'                 ");
		}
		if (!info.isSpace("useFl")) {
			strSql.append("\n").append("            AND useFl = ?                 ");
		}
		//통합검색
		if (!info.isSpace("searchValue")) {
			// searchValue is a second, partial match on the same Contents column, so together with
			// contents it narrows an exact match and a substring match at once.
			strSql.append("\n").append("            AND CONTENTS LIKE '%' || ? || '%'                 ");
		}
		// A fixed sort is needed so that page boundaries stay stable between requests for
		// consecutive pages.
		strSql.append("\n").append("          ORDER BY itemCd DESC, FstRegDate DESC                      ");
		
		try {
			
			//select query에 현재페이지와 페이지 사이즈를 바인드한다.
			int pageSize = 20;
			if (info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			int pageNo = 1;
			if (info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}
			// Paging is applied when noPage is blank; any non-blank noPage value returns every
			// matching row through the plain query.
			if (info.isSpace("noPage")) {
				pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			} else {
				pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			}
			
			//query변수에 값을 바인드한다.
			int index = 1;
			if (info.isSpace("noPage")) {
				// The wrapped paging statement takes one value ahead of the filter values and two
				// after them, so this bind must come before the filters.
				pstmt.setInt(index++, pageSize);
			}
			
			if (!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if (!info.isSpace("contents")) {
				pstmt.setString(index++, info.getString("contents"));
			}
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			if (!info.isSpace("notes2")) {
				pstmt.setString(index++, info.getString("notes2"));
			}
			if (!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			//통합 검색어
			if (!info.isSpace("searchValue")) {
				pstmt.setString(index++, info.getString("searchValue"));
			}
			if (info.isSpace("noPage")) {
				// For pageSize 20 and curPage 3 the binds are 20, then the filter values, then 60
				// and 3, matching the positions the paged statement expects.
				pstmt.setInt(index++, pageSize * pageNo);
				pstmt.setInt(index++, pageNo);
			}
            rs = pstmt.executeQuery();
			// Each row becomes an ItemEntity built by the helper from the class name, using the
			// column aliases selected above, including the dates formatted as YYYY/MM/DD text.
			result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.ItemEntity");
			
		} catch (SQLException sqlEx) {
			// SQL failures are tagged SQL-0100 with the method name; anything else, such as a
			// failing getInt on a non-numeric pageSize, becomes ETC-0100 with no label.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchItemList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 제품항목 총갯수
	 * @param info : 조회 params (siteCd, contents, notes1, notes2, useFl, searchValue)
	 * @return 검색된 제품항목 총 개수(int)
	 * @throws UFOException
	 */
	public int searchItemCount(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		// Stays 0 unless the scalar read succeeds.
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("         SELECT /* PAPER_ITEM_SEARCH */                         ");
		strSql.append("\n").append("                COUNT(1)                                         ");
		strSql.append("\n").append("           FROM KCNT02MT                                        ");
		strSql.append("\n").append("          WHERE 1 = 1                                            ");
		// These filters and their bind order must stay identical to the ones in searchItemList, or
		// the total used for paging will not match the listed rows.
		if (!info.isSpace("siteCd")) {
			strSql.append("\n").append("            AND SiteCd = ?                                ");
		}
		if (!info.isSpace("contents")) {
			strSql.append("\n").append("            AND Contents = ?                                ");
		} 
		if (!info.isSpace("notes1")) {
			strSql.append("\n").append("            AND Notes1 LIKE '%' || ? || '%'                 ");
		}
		if (!info.isSpace("notes2")) {
			strSql.append("\n").append("            AND Notes2 LIKE '%' || ? || '%'                 ");
		}
		//use여부
		if (!info.isSpace("useFl")) {
			strSql.append("\n").append("            AND useFl = ?                 ");
		}
		//통합 검색
		if (!info.isSpace("searchValue")) {
			strSql.append("\n").append("            AND CONTENTS LIKE '%' || ? || '%'                 ");
		}
		
		try {
			// No paging wrapper here: the count covers every matching row regardless of pageSize
			// or curPage.
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			//query변수에 값을 바인드한다.
			int index = 1;
			if (!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if (!info.isSpace("contents")) {
				pstmt.setString(index++, info.getString("contents"));
			}
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			if (!info.isSpace("notes2")) {
				pstmt.setString(index++, info.getString("notes2"));
			}
			//use여부
			if (!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			//통합 검색어
			if (!info.isSpace("searchValue")) {
				pstmt.setString(index++, info.getString("searchValue"));
			}
            rs = pstmt.executeQuery();
            
			// The helper reads the single COUNT(1) value from the one-row result.
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchItemCount", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 제품항목 상세 SELECT
	 * @param info : 조회 params (itemCd, siteCd)
	 * @return ItemEntity : 해당제품항목 (pk : itemCd, siteCd)
	 * @throws UFOException
	 */
	public ItemEntity selectItemInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		ItemEntity result = null;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT /* PAPER_ITEM_SEARCH */ ");
		strSql.append("\n").append("      ItemCd                ");
		strSql.append("\n").append("      , SiteCd              ");
		strSql.append("\n").append("      , Contents            ");
		strSql.append("\n").append("      , useFl               ");
		strSql.append("\n").append("      , Notes1, Notes2      ");
		strSql.append("\n").append("      , TO_CHAR(FstRegDate,'YYYY/MM/DD') AS FstRegDate              ");
		strSql.append("\n").append("      , RegId               ");
		strSql.append("\n").append("      , TO_CHAR(FnlModDate,'YYYY/MM/DD') AS FnlModDate              ");
		strSql.append("\n").append("      , ModId               ");
		strSql.append("\n").append(" FROM KCNT02MT              ");
		strSql.append("\n").append("WHERE 1 = 1                 ");
		// Both parts of the key are required, so a matching itemCd under a different siteCd is not
		// returned.
		strSql.append("\n").append("      AND itemCd = ?        ");
		strSql.append("\n").append("      AND SiteCd = ?        ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			//query변수에 값을 바인드한다.
			int index = 1;
			pstmt.setString(index++, info.getString("itemCd"));
			pstmt.setString(index++, info.getString("siteCd"));

            rs = pstmt.executeQuery();
			
			// The helper builds one ItemEntity from the result; the cast relies on the class name
			// passed matching ItemEntity.
			result = (ItemEntity)DAOHelper.makeEntity(rs, "com.evbedex.paperweight.entity.ItemEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectItemInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 신규 제품항목코드 GET
	 * @param info : 조회 params (siteCd)
	 * @return String : 신규 제품항목코드 (itemCd)
	 * @throws UFOException
	 */
	public String getNewItemCd(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String result = "";
		
		StringBuffer strSql = new StringBuffer();	
		try {
			String siteCd = info.getString("siteCd");
			// Item codes are nine characters: the siteCd prefix plus a zero-padded serial filling
			// the rest, so the serial width is only positive when siteCd is shorter than nine
			// characters.
			int emptyCol = 9 - siteCd.length();		//길이 9에서 siteCd 길이를 제외한 자릿수
			
			//ITEMCD 생성(시설코드 + 남은 자릿수만큼 0으로 채운 일련번호)
			strSql.append("\n").append(new StringBuffer("SELECT ? || LPAD(NVL(MAX(SUBSTR(ITEMCD, -").append(emptyCol).append(")), 0) + 1, ").append(emptyCol).append(", '0')    "));
			strSql.append("\n").append("FROM KCNT02MT                                                    ");
			strSql.append("\n").append("WHERE SITECD = ? AND ITEMCD LIKE ? || '%'                                       ");
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			//query변수에 값을 바인드한다.
			int index = 1;
			// The same siteCd fills all three placeholders: the prefix of the returned code, the
			// SiteCd filter and the LIKE prefix, so only codes that start with this site's code
			// count towards the maximum.
			pstmt.setString(index++, siteCd);
			pstmt.setString(index++, siteCd);
			pstmt.setString(index++, siteCd);

            rs = pstmt.executeQuery();
            
			// The one generated code is read as a string; a null siteCd fails earlier on length()
			// and is reported as ETC-0100.
			result = DAOHelper.getScalarString(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewItemCd", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 제품항목 중복체크
	 * @param info : 조회 params (siteCd, contents)
	 * @return int : 중복결과
	 * @throws UFOException
	 */
	public int searchItemCompare(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		// The count of rows at the same site with exactly the same contents; zero means the
		// contents are not yet used there.
		int result = 0;
		
		try {			
			StringBuffer strSql = new StringBuffer();
					
			strSql.append("\n").append("SELECT COUNT(1)                     ");
			strSql.append("\n").append("    FROM KCNT02MT                   ");
			strSql.append("\n").append("WHERE 1 = 1                         ");
			strSql.append("\n").append("    AND SITECD = ?                  ");		//시설 FK
			strSql.append("\n").append("    AND CONTENTS = ?                ");		//제품항목
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			int index = 1;
			
			// Both values are bound without a blank check, so the comparison is always on both
			// columns.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("contents"));

            rs = pstmt.executeQuery();
            
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchItemCompare", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 제품항목 INSERT
	 * @param info : 입력 params (itemCd, siteCd, contents, useFl, notes1, notes2)
	 * @return int : 제품항목 INSERT COUNT
	 * @throws UFOException
	 */
	public int insertItemInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("         INSERT /* PAPER_ITEM_INSERT */ INTO KCNT02MT ( ");
		strSql.append("\n").append("                    ItemCd                          ");
		strSql.append("\n").append("                    , SiteCd                            ");
		strSql.append("\n").append("                    , Contents                          ");
		strSql.append("\n").append("                    , UseFl                            ");
		strSql.append("\n").append("                    , Notes1                            ");
		strSql.append("\n").append("                    , Notes2                            ");
		strSql.append("\n").append("                    , FstRegDate, RegId                 ");
		strSql.append("\n").append("                    , FnlModDate, ModId                 ");
		strSql.append("\n").append("        ) VALUES (                                      ");
		// Six bound values fill the item columns in the order listed above; the two dates come
		// from the database clock via SYSDATE, not from Java.
		strSql.append("\n").append("            ?, ?, ?, ?, ?, ?                            ");
		strSql.append("\n").append("            , SYSDATE, ?, SYSDATE, ?                    ");
		strSql.append("\n").append("        )                                               ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			//query변수에 값을 바인드한다.
			int index = 1;
			
			//INSERT용
			pstmt.setString(index++, info.getString("itemCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			
			// The current login id, read from the request behind info, is bound twice so the new
			// row has the same registering and modifying user.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// executeUpdate returns the number of rows inserted, which the caller receives as the
			// result.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertItemInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 제품항목 UPDATE
	 * @param info : 입력 params (itemCd, siteCd, contents, useFl, notes1, notes2)
	 * @return int : 제품항목 UPDATE COUNT
	 * @throws UFOException
	 */
	public int updateItemInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("        UPDATE /* PAPER_ITEM_UPDATE */ KCNT02MT SET     ");
		// ItemCd = ItemCd changes nothing but gives the SET list a first entry, so each optional
		// assignment below can start with a comma.
		strSql.append("\n").append("                ItemCd      = ItemCd                ");
		// Columns are set only when isExist finds their key, unlike the searches that test with
		// isSpace; keys not sent keep their stored values.
		if (info.isExist("siteCd")) {
			strSql.append("\n").append("                , SiteCd        = ?                     ");
		}
		if (info.isExist("contents")) {
			strSql.append("\n").append("                , Contents      = ?                     ");
		}
		if (info.isExist("notes1")) {
			strSql.append("\n").append("                , Notes1        = ?                     ");
		}
		if (info.isExist("notes2")) {
			strSql.append("\n").append("                , Notes2        = ?                     ");
		}
		if (info.isExist("useFl")) {
			strSql.append("\n").append("                , UseFl         = ?                     ");
		}
		// The modification date and user are written on every update, whatever else is sent.
		strSql.append("\n").append("                , FnlModDate    = SYSDATE               ");
		strSql.append("\n").append("                , ModId         = ?                     ");
		// Rows are matched by ItemCd alone, so siteCd here is a value to set, not a filter.
		strSql.append("\n").append("        WHERE ItemCd = ?                                ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			//query변수에 값을 바인드한다.
			int index = 1;
			
			if (info.isExist("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if (info.isExist("contents")) {
				pstmt.setString(index++, info.getString("contents"));
			}
			if (info.isExist("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			if (info.isExist("notes2")) {
				pstmt.setString(index++, info.getString("notes2"));
			}
			if (info.isExist("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}

			// The login id and itemCd are the last two placeholders, so they are bound after all
			// optional columns.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("itemCd"));
			// The result is the number of rows whose ItemCd matched; 0 means no row had that code.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateItemInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}

	
	
	
	/**
	 * 제품항목 DELETE
	 * @param info : 입력 params (itemCd, siteCd)
	 * @return int : 제품항목 DELETE COUNT
	 * @throws UFOException
	 */
	public int deleteItemInfo(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		StringBuffer strSql2 = new StringBuffer();
		strSql.append("\n").append("        DELETE /* PAPER_ITEM_DELETE */ FROM KCNT02MT    ");
		// The item row is matched on both ItemCd and SiteCd.
		strSql.append("\n").append("        WHERE ItemCd = ? AND SiteCd = ?                 ");
		
		strSql2.append("\n").append("DELETE                              ");
		strSql2.append("\n").append("        FROM KCNT03MT               ");
		strSql2.append("\n").append("    WHERE 1 = 1                     ");
		strSql2.append("\n").append("        AND ITEMCD = ?              ");
		strSql2.append("\n").append("        AND SITECD = ?              ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			//query변수에 값을 바인드한다.
			int index = 1;
			pstmt.setString(index++, info.getString("itemCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			
			// The first delete runs before the second statement is even prepared; if the second
			// fails, the first has already executed, and whether it persists depends on the
			// connection's commit mode, which this class does not set.
			result = pstmt.executeUpdate();
			
			pstmt2 = con.prepareStatement(strSql2.toString());
			
			//query변수에 값을 바인드한다.
			index = 1;
			pstmt2.setString(index++, info.getString("itemCd"));
			pstmt2.setString(index++, info.getString("siteCd"));
			// The returned count adds both deletes: one item row plus four KCNT03MT rows gives 5,
			// so a value above 1 does not mean several items were removed.
			result += pstmt2.executeUpdate();			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteItemInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			// Both statements are closed; no ResultSet is used because both calls are updates.
			closePreparedStatement(pstmt2);
		}
		
		return result;
	}
	
	
	
	/**
	 * 요지연결제품 존재여부
	 * @param info : 조회 params (itemCd)
	 * @return Vector[ProductEntity] (prdtNm, prdtCd)
	 * @throws UFOException
	 */
	public Vector searchConnectPrdtExist(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT PRDTNM, PRDTCD           ");
		strSql.append("\n").append("    FROM KCNT04DT               ");
		strSql.append("\n").append("WHERE 1 = 1                     ");
		// Only ITEMCD is filtered, so rows for the same item code under any site are returned.
		strSql.append("\n").append("    AND ITEMCD = ?              ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			//query변수에 값을 바인드한다.
			int index = 1;
			pstmt.setString(index++, info.getString("itemCd"));
			rs = pstmt.executeQuery();
			
			// Rows map to ProductEntity with the PRDTNM and PRDTCD columns; a non-empty result
			// means products are linked to the item.
			result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.ProductEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchConnectPrdtExist", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	
	/**
	 * 연결된 지기 존재여부
	 * @param info : 조회 params (itemCd)
	 * @return Vector[PaperEntity] (paperCd)
	 * @throws UFOException
	 */
	public Vector searchPaperExist(UFORequest info) throws UFOException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT PAPERCD                  ");
		strSql.append("\n").append("FROM KCNT03DT                   ");
		// Only PAPERCD is selected and only ITEMCD is filtered, so rows are matched whatever their
		// site.
		strSql.append("\n").append("WHERE ITEMCD = ?                ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			
			//query변수에 값을 바인드한다.
			int index = 1;
			pstmt.setString(index++, info.getString("itemCd"));
			rs = pstmt.executeQuery();
			
			// Rows map to PaperEntity; a non-empty result means KCNT03DT rows still refer to this
			// item code.
			result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.PaperEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPaperExist", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
}
