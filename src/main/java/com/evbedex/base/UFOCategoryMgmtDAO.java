/*
 * Reads and writes category master rows in UCOM03MT and per-site category entries in UCOM03DT,
 * using the JDBC connection passed to the constructor and used by every method as con. Each method
 * builds its SQL in a StringBuffer, then binds values taken by key from the UFORequest in exactly
 * the order its placeholders were appended, and runs the statement. Query methods turn rows into
 * CategoryInfoEntity objects through DAOHelper, and write methods return the affected row count.
 * SQLException is rethrown as UFOException code SQL-0100 with the statement's tag, and any other
 * exception as ETC-0100. This class never commits or rolls back, so the connection's own
 * transaction mode decides when changes take effect.
 */
package com.evbedex.base;

import com.evbedex.base.entity.CategoryInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Holds no state of its own beyond the inherited connection, so one instance can serve several
 * calls on the same connection, each preparing and closing its own statement.
 */
public class UFOCategoryMgmtDAO extends UFOBaseDAO {
	/**
	 * 생성자
	 * @param con
	 */
	public UFOCategoryMgmtDAO(Connection con) {
		// The base class keeps this connection, and every method below prepares its statement on
		// it through the inherited con field.
		super(con);
	}
	
	/**
	 * Category Master 목록 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchCatList(UFORequest info) throws UFOException {
		// Statement and result set start as null so the finally block can hand them to the close
		// helpers even when preparing the statement failed.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SEARCH */						");
		strSql.append("\n").append(" 					CatCd									");
		strSql.append("\n").append(" 					, CatNm									");
		strSql.append("\n").append(" 					, CatDesc								");
		strSql.append("\n").append(" 					, GroupCd								");
		strSql.append("\n").append(" 					, SubGrpCd								");
		strSql.append("\n").append(" 					, SubItemFl								");
		strSql.append("\n").append(" 					, TotMgtFl								");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 			  FROM UCOM03MT									");
		// The always-true condition lets each optional filter below be appended with a leading
		// AND, whichever of them are present.
		strSql.append("\n").append("			WHERE 1 = 1										");
		// A filter is added only when isSpace is false for its key, and the binding block below
		// repeats the same three checks in the same order so placeholder numbers line up; for
		// example, with groupCd blank, subGrpCd "A1" and subItemFl "Y", the SQL gets two
		// placeholders and "A1" is bound to 1, "Y" to 2.
		if(!info.isSpace("groupCd")) {
			strSql.append("\n").append("			   AND GroupCd = ? 							");
		}
		if(!info.isSpace("subGrpCd")) {
			strSql.append("\n").append("			   AND SubGrpCd = ? 						");
		}
		if(!info.isSpace("subItemFl")) {
			strSql.append("\n").append("			   AND SubItemFl = ? 						");
		}
		// Sorting by CatCd gives the list a stable order, since the filters alone impose none.
		strSql.append("\n").append("			ORDER BY CatCd									");
		
    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		// The index advances only for filters that were actually appended, so it ends one past
    		// the last placeholder.
    		int index = 1;
    		
			if(!info.isSpace("groupCd")) {
				pstmt.setString(index++, info.getString("groupCd"));
			}
			if(!info.isSpace("subGrpCd")) {
				pstmt.setString(index++, info.getString("subGrpCd"));
			}
			if(!info.isSpace("subItemFl")) {
				pstmt.setString(index++, info.getString("subItemFl"));
			}
    		rs = pstmt.executeQuery();
    		// makeVector builds one object of the named entity class for each returned row; with
    		// no matching rows the result is whatever that helper returns for an empty result set.
    		result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return vector contains entity  

    	} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SEARCH", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            // Both handles are released whether the query finished or threw.
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}

	/**
	 * Category Master 정보 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public CategoryInfoEntity selectCatInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	// This default object is replaced by the result of makeEntity, so it is only the value
    	// seen if that assignment is never reached.
    	CategoryInfoEntity result = new CategoryInfoEntity();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SELECT */					");
		strSql.append("\n").append(" 					CatCd									");
		strSql.append("\n").append(" 					, CatNm									");
		strSql.append("\n").append(" 					, CatDesc								");
		strSql.append("\n").append(" 					, GroupCd								");
		strSql.append("\n").append(" 					, SubGrpCd								");
		strSql.append("\n").append(" 					, SubItemFl								");
		strSql.append("\n").append(" 					, TotMgtFl								");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 			  FROM UCOM03MT									");
		// CatCd is the only lookup key here, so the query is meant to find at most the one master
		// row for that code.
		strSql.append("\n").append("			WHERE CatCd = ?									");

    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		int index = 1;
    		// The category code must be present in the request under the key catCd.
    		pstmt.setString(index++, info.getString("catCd"));
    		
    		rs = pstmt.executeQuery();
    		
    		// The cast relies on makeEntity having been given the CategoryInfoEntity class name;
    		// what it yields when the result set is empty is up to DAOHelper.
    		result = (CategoryInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return entity  
		} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SELECT", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}
	
	/**
	 * Category Master 정보 등록
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertCatInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		// Stays 0 unless executeUpdate completes, since any failure leaves by an exception rather
		// than by the return.
		int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 		INSERT /* CATEGORY_INSERT */ INTO UCOM03MT (				");
		strSql.append("\n").append(" 					CatCd									");
		strSql.append("\n").append(" 					, CatNm									");
		strSql.append("\n").append(" 					, CatDesc								");
		strSql.append("\n").append(" 					, GroupCd								");
		strSql.append("\n").append(" 					, SubGrpCd								");
		strSql.append("\n").append(" 					, SubItemFl								");
		strSql.append("\n").append(" 					, TotMgtFl								");
		strSql.append("\n").append("							, FstRegDate, RegId					");
		strSql.append("\n").append("							, FnlModDate, ModId					");
		strSql.append("\n").append(" 		) VALUES (										");
		// Seven bound values fill the seven category columns in the listed order, then SYSDATE
		// supplies both timestamps and two more placeholders take RegId and ModId, nine
		// placeholders in all.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append("			)											");

    	try {
    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1;

        	// These nine setString calls must follow the column order above exactly, since the
        	// values are matched by position, not by name.
        	pstmt.setString(index++, info.getString("catCd"));
        	pstmt.setString(index++, info.getString("catNm"));
        	pstmt.setString(index++, info.getString("catDesc"));
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("subGrpCd"));
        	pstmt.setString(index++, info.getString("subItemFl"));
        	pstmt.setString(index++, info.getString("totMgtFl"));
        	// The current login id is read from the underlying request and written both as
        	// registrant and as last modifier of the new row.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
        	// executeUpdate returns the number of inserted rows; a duplicate or constraint
        	// violation surfaces as SQLException and becomes SQL-0100.
        	result = pstmt.executeUpdate();
        	
		} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_INSERT", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);    		
    	}
        return result;
	}

	
	/**
	 * Category Master 정보 수정
	 * @param info Category 수정에 필요한 데이터
	 * @return 수정 성공하면 1이 리턴된다.
	 * @throws UFOException
	 */
	public int updateCatInfo(UFORequest info) throws UFOException {	  
    	PreparedStatement pstmt = null;
    	int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		UPDATE /* CATEGORY_UPDATE */ UCOM03MT SET			");
		// Assigning CatCd to itself changes nothing but gives the SET list a first item, so every
		// optional column can be appended with a leading comma.
		strSql.append("\n").append(" 				CatCd			= CatCd					");
		// Columns are included when isExist is true for the key, not the isSpace test used in
		// searchCatList, so a key that is present is written even if its value is empty.
		if (info.isExist("catNm")) {
			strSql.append("\n").append(" 				, CatNm			= ?						");
		}
		if (info.isExist("catDesc")) {
			strSql.append("\n").append(" 				, CatDesc		= ?						");
		}
		if (info.isExist("groupCd")) {
			strSql.append("\n").append(" 				, GroupCd		= ?						");
		}
		if (info.isExist("subGrpCd")) {
			strSql.append("\n").append(" 				, SubGrpCd		= ?						");
		}
		if (info.isExist("subItemFl")) {
			strSql.append("\n").append(" 				, SubItemFl		= ?						");
		}
		if (info.isExist("totMgtFl")) {
			strSql.append("\n").append(" 				, TotMgtFl		= ?						");
		}
		// The modification date and modifier are always updated, even when no optional column was
		// supplied.
		strSql.append("\n").append("					, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("					, ModId			= ?						");
		// CatCd is both the key and the self-assigned column, so this update can never change a
		// category's code.
		strSql.append("\n").append(" 		WHERE CatCd	= ?										");


    	try {
    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1; 
    		// Binding repeats the SQL-building checks in the same order; with only catDesc and
    		// totMgtFl present, catDesc goes to 1, totMgtFl to 2, the login id to 3 and catCd to
    		// 4.
    		if (info.isExist("catNm")) {
        		pstmt.setString(index++, info.getString("catNm") );
        	}
			if (info.isExist("catDesc")) {
	    		pstmt.setString(index++, info.getString("catDesc") );
	    	}
			if (info.isExist("groupCd")) {
	    		pstmt.setString(index++, info.getString("groupCd") );
	    	}
    		if (info.isExist("subGrpCd")) {
        		pstmt.setString(index++, info.getString("subGrpCd") );
        	}
			if (info.isExist("subItemFl")) {
	    		pstmt.setString(index++, info.getString("subItemFl") );
	    	}
			if (info.isExist("totMgtFl")) {
	    		pstmt.setString(index++, info.getString("totMgtFl") );
	    	}
			// The last two placeholders are always ModId and then the WHERE key, so they are bound
			// after all optional columns.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString(index++, info.getString("catCd") );
    		
    		
    		// Returns 0 when no row has the given CatCd and 1 when it exists once.
    		result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_UPDATE", sqlEx);
		} catch(Exception etcEx) {
			// The stack trace is printed here before wrapping; the SQLException path above does
			// not print it.
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
    	return result;
	}

	/**
	 * Category Master 정보 삭제
	 * @param info Category 삭제에 필요한 데이터
	 * 				: catCd, 
	 * @return 삭제 성공하면 1이 리턴된다.
	 * @throws UFOException
	 */
	public int deleteCatInfo(UFORequest info) throws UFOException {	  
    	PreparedStatement pstmt = null;
    	int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		DELETE /* CATEGORY_DELETE */ FROM  UCOM03MT	");
		// Only the master row in UCOM03MT is targeted; rows in UCOM03DT with the same CatCd are
		// not removed by this statement.
		strSql.append("\n").append(" 		WHERE CatCd	= ?										");
		
    	try {

    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1; 
    		
    		// CATEGORY_INFO    		
	    	pstmt.setString(index++, info.getString("catCd") );
	    	// The returned count is 0 when no row had that code.
	    	result = pstmt.executeUpdate();

		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
    	return result;
	}
	
	
	/**
	 * 분류+항목 별 코드 입력된 리스트 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteCatInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SITE_INFO_SEARCH */			");
		// When Notes1 is 'Y' the code comes from Notes2, otherwise from Cd; a row with Cd 'C01',
		// Notes1 'Y' and Notes2 'X9' is reported and joined as 'X9'.
		strSql.append("\n").append(" 					DECODE( A.Notes1, 'Y', A.Notes2, A.Cd ) AS Cd			");
		strSql.append("\n").append(" 					, A.Nm As CdNm									");
		strSql.append("\n").append(" 					, B.SiteCd									");
		strSql.append("\n").append(" 					, B.CatCd									");
		strSql.append("\n").append(" 					, B.Contents									");
		strSql.append("\n").append(" 					, B.AttachPath									");
		strSql.append("\n").append(" 					, B.UseFl									");
		// Status is 'I' when the outer join found no saved site entry for the code and 'U' when
		// one exists.
		strSql.append("\n").append(" 					, DECODE( B.CD, NULL, 'I', 'U' ) AS Status		");
		strSql.append("\n").append(" 					, B.RegId									");
		strSql.append("\n").append(" 					, TO_CHAR(B.FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 			  FROM UCOM02DT A,									");
		// The site entries are filtered down to one site and category inside this inline view
		// first, so the outer join below does not drop codes that lack an entry.
		strSql.append("\n").append(" 			  ( SELECT SiteCd, CatCd, Cd, Contents, AttachPath, UseFl, RegId, FstRegDate		");
		strSql.append("\n").append(" 			  	FROM UCOM03DT 								");
		strSql.append("\n").append(" 			  	WHERE SiteCd = ?									");
		strSql.append("\n").append(" 			  	AND CatCd = ?									");
		strSql.append("\n").append(" 			  ) B												");
		// The Oracle (+) marks B as the optional side: every code of the group appears once per
		// matching entry, and with null B columns when none matches.
		strSql.append("\n").append("			WHERE DECODE( A.Notes1, 'Y', A.Notes2, A.Cd ) = B.CD(+)			");
		strSql.append("\n").append("			   AND A.GroupCd = ?								");
		// Ordering uses the raw A.Cd, not the derived code, so rows mapped through Notes2 keep the
		// order of their original codes.
		strSql.append("\n").append("			ORDER BY A.Cd									");

    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		int index = 1;
    		
			// Binding order follows placeholder position: siteCd and catCd feed the inline view,
			// then groupCd the outer WHERE.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("catCd"));
			pstmt.setString(index++, info.getString("groupCd"));
			
    		rs = pstmt.executeQuery();
    		result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return vector contains entity  

    	} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_INFO_SEARCH", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}

	/**
	 * 하위항목 없는 분류의 사이트별 입력 정보 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteCatComm(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SITE_COMM_SEARCH */			");
		// Without a saved entry the code is reported as 'NOCD', so the caller still gets a row to
		// fill in for a category without sub-items.
		strSql.append("\n").append(" 					DECODE( B.Cd, NULL, 'NOCD', B.Cd ) AS Cd			");
		// A fixed label stands in for a code name because this query has no code table to take
		// names from.
		strSql.append("\n").append(" 					, '[No Sub Item]' As CdNm									");
		strSql.append("\n").append(" 					, B.SiteCd									");
		strSql.append("\n").append(" 					, B.CatCd									");
		strSql.append("\n").append(" 					, B.Contents									");
		strSql.append("\n").append(" 					, B.AttachPath									");
		strSql.append("\n").append(" 					, B.UseFl									");
		strSql.append("\n").append(" 					, DECODE( B.CD, NULL, 'I', 'U' ) AS Status		");
		strSql.append("\n").append(" 					, B.RegId									");
		strSql.append("\n").append(" 					, TO_CHAR(B.FstRegDate,'YYYYMMDD') RegDate	");
		// The UCOM01MT rows for the site drive the outer join, so each such row yields at least
		// one result row, with 'NOCD' and Status 'I' when no entry exists.
		strSql.append("\n").append(" 			  FROM UCOM01MT A,									");
		strSql.append("\n").append(" 			  ( SELECT SiteCd, CatCd, Cd, Contents, AttachPath, UseFl, RegId, FstRegDate		");
		strSql.append("\n").append(" 			  	FROM UCOM03DT 								");
		strSql.append("\n").append(" 			  	WHERE SiteCd = ?									");
		strSql.append("\n").append(" 			  	AND CatCd = ?									");
		strSql.append("\n").append(" 			  ) B												");
		// The outer join ties site rows to entries by SiteCd only; with several entries for this
		// site and category, each becomes its own row.
		strSql.append("\n").append("			WHERE A.SiteCd = B.SiteCd(+)									");
		strSql.append("\n").append("			   AND A.SiteCd = ?								");
		
    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		int index = 1;
    		
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("catCd"));
			// siteCd is bound twice, once to filter the inline view and once to select the site
			// row in the outer query.
			pstmt.setString(index++, info.getString("siteCd"));
			
    		rs = pstmt.executeQuery();
    		result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return vector contains entity  

    	} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_COMM_SEARCH", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}

	/**
	 * 분류+항목(사용여부=Y만) 별 코드 입력된 리스트 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSiteCatInfoUse(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SITE_INFO_SEARCH2 */			");
		strSql.append("\n").append(" 					DECODE( A.Notes1, 'Y', A.Notes2, A.Cd ) AS Cd			");
		strSql.append("\n").append(" 					, A.Nm As CdNm									");
		// Value and Nm repeat the derived code and name under a second pair of column names, so
		// the same row exposes both naming forms.
		strSql.append("\n").append(" 					, DECODE( A.Notes1, 'Y', A.Notes2, A.Cd ) AS Value	");
		strSql.append("\n").append(" 					, A.Nm As Nm									");
		strSql.append("\n").append(" 					, B.CatCd									");
		strSql.append("\n").append(" 					, B.UseFl									");
		strSql.append("\n").append(" 					, B.RegId									");
		strSql.append("\n").append(" 					, TO_CHAR(B.FstRegDate,'YYYYMMDD') RegDate	");
		// This is an inner join, unlike searchSiteCatInfo, so codes without a saved entry are left
		// out entirely.
		strSql.append("\n").append(" 			  FROM UCOM02DT A, UCOM03DT B						");
		strSql.append("\n").append("			WHERE DECODE( A.Notes1, 'Y', A.Notes2, A.Cd ) = B.Cd	");
		strSql.append("\n").append("			   AND A.GroupCd = ?								");
		strSql.append("\n").append("			   AND B.SiteCd = ?									");
		strSql.append("\n").append("			   AND B.CatCd = ?									");
		// Only entries flagged 'Y' are returned, so a code whose entry has any other UseFl value
		// is excluded.
		strSql.append("\n").append("			   AND B.UseFl = 'Y'								");
		strSql.append("\n").append("			ORDER BY A.Cd									");

    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		int index = 1;
    		
			// The placeholder order here is groupCd, siteCd, catCd, which differs from the other
			// site queries and must stay matched to the WHERE lines above.
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("catCd"));
			
    		rs = pstmt.executeQuery();
    		result = DAOHelper.makeVector(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return vector contains entity  

    	} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_INFO_SEARCH2", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}

	/**
	 * Category Site 정보 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public CategoryInfoEntity selectSiteCatInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	CategoryInfoEntity result = new CategoryInfoEntity();
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 			 SELECT /* CATEGORY_SITE_INFO_SELECT */					");
		strSql.append("\n").append(" 					A.SiteCd								");
		strSql.append("\n").append(" 					, A.CatCd								");
		// The join to UCOM03MT adds the category name; an entry whose CatCd has no master row is
		// not returned.
		strSql.append("\n").append(" 					, B.CatNm								");
		strSql.append("\n").append(" 					, A.Cd									");
		strSql.append("\n").append(" 					, A.Contents									");
		strSql.append("\n").append(" 					, A.AttachPath									");
		strSql.append("\n").append(" 					, A.UseFl									");
		strSql.append("\n").append(" 					, A.RegId									");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 			  FROM UCOM03DT A, UCOM03MT B									");
		strSql.append("\n").append("			WHERE A.CatCd = B.CatCd								");
		strSql.append("\n").append("			   AND A.SiteCd = ?								");
		strSql.append("\n").append("			   AND A.CatCd = ?							");
		// SiteCd, CatCd and Cd together select the entry, so the ORDER BY only matters if that
		// triple occurs more than once.
		strSql.append("\n").append("			   AND A.Cd = ?										");
		strSql.append("\n").append("			ORDER BY A.Cd									");

    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		int index = 1;
    		pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("catCd"));
        	// All three keys must be present in the request, bound in the same order as the WHERE
        	// conditions.
        	pstmt.setString(index++, info.getString("cd"));
    		
    		rs = pstmt.executeQuery();
    		
    		// As in selectCatInfo, the cast relies on the class name passed to makeEntity.
    		result = (CategoryInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.base.entity.CategoryInfoEntity"); //return entity  
		} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_INFO_SELECT", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);    		
    	}
        return result;
	}


	/**
	 * Category Site 정보 등록
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertSiteCatInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	
		strSql.append("\n").append(" 		INSERT /* CATEGORY_SITE_INSERT */ INTO UCOM03DT (				");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, CatCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Contents									");
		// GroupCd is stored on the site entry as well, taken from the request alongside the three
		// key values.
		strSql.append("\n").append(" 					, GroupCd									");
		strSql.append("\n").append(" 					, AttachPath									");
		strSql.append("\n").append(" 					, UseFl									");
		strSql.append("\n").append("							, FstRegDate, RegId					");
		strSql.append("\n").append("							, FnlModDate, ModId					");
		strSql.append("\n").append(" 		) VALUES (										");
		// Seven bound columns, then SYSDATE for both dates, then RegId and ModId, nine
		// placeholders in all, matched by position to the setString calls below.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append("			)											");

    	try {
    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1;

        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("catCd"));
        	pstmt.setString(index++, info.getString("cd"));
        	pstmt.setString(index++, info.getString("contents"));
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("attachPath"));
        	pstmt.setString(index++, info.getString("useFl"));
        	// The same login id becomes both registrant and last modifier of the new entry.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
        	result = pstmt.executeUpdate();
        	
		} catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_INSERT", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
            closePreparedStatement(pstmt);    		
    	}
        return result;
	}
	
	/**
	 * Category Site 정보 수정
	 * @param info Category Site 수정에 필요한 데이터
	 * @return 수정 성공하면 1이 리턴된다.
	 * @throws UFOException
	 */
	public int updateSiteCatInfo(UFORequest info) throws UFOException {	  
    	PreparedStatement pstmt = null;
    	int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		UPDATE /* CATEGORY_SITE_UPDATE */ UCOM03DT SET								");
		// Self-assignment of Cd opens the SET list so each optional column can start with a comma;
		// Cd, SiteCd and CatCd are only used as keys and never change here.
		strSql.append("\n").append(" 				Cd			= Cd					");
		if (info.isExist("contents")) {
			strSql.append("\n").append(" 				, Contents		= ?						");
		}
		if (info.isExist("groupCd")) {
			strSql.append("\n").append(" 				, GroupCd		= ?						");
		}
		if (info.isExist("attachPath")) {
			strSql.append("\n").append(" 				, AttachPath	= ?						");
		}
		if (info.isExist("useFl")) {
			strSql.append("\n").append(" 				, UseFl			= ?						");
		}
		strSql.append("\n").append("					, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("					, ModId			= ?						");
		// The three-part key selects the entry; the update returns 0 if no entry matches.
		strSql.append("\n").append(" 		WHERE SiteCd	= ?										");
		strSql.append("\n").append(" 		   AND CatCd	= ?										");
		strSql.append("\n").append(" 		   AND Cd	= ?										");

    	try {
    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1; 
    		// Binding order must mirror the SQL-building checks; with only useFl present, useFl is
    		// 1, the login id 2, then siteCd 3, catCd 4 and cd 5.
    		if (info.isExist("contents")) {
        		pstmt.setString(index++, info.getString("contents") );
        	}
			if (info.isExist("groupCd")) {
	    		pstmt.setString(index++, info.getString("groupCd") );
	    	}
			if (info.isExist("attachPath")) {
	    		pstmt.setString(index++, info.getString("attachPath") );
	    	}
			if (info.isExist("useFl")) {
	    		pstmt.setString(index++, info.getString("useFl") );
	    	}
			// ModId and the three key values are always the final four placeholders, after any
			// optional columns.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString(index++, info.getString("siteCd") );
			pstmt.setString(index++, info.getString("catCd") );
			pstmt.setString(index++, info.getString("cd") );
    		
    		
    		result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_UPDATE", sqlEx);
		} catch(Exception etcEx) {
			// As in updateCatInfo, only this general path prints the stack trace before wrapping.
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
    	return result;
	}

	/**
	 * Category Site 정보 삭제
	 * @param info Category Site 삭제에 필요한 데이터
	 * 				: siteCd, catCd, cd
	 * @return 삭제 성공하면 1이 리턴된다.
	 * @throws UFOException
	 */
	public int deleteSiteCatInfo(UFORequest info) throws UFOException {	  
    	PreparedStatement pstmt = null;
    	int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		DELETE /* CATEGORY_SITE_DELETE */ FROM  UCOM03DT	");
		// All three keys are required, so a single call removes at most the entries sharing that
		// exact site, category and code.
		strSql.append("\n").append(" 		WHERE SiteCd	= ?										");
		strSql.append("\n").append(" 		   AND CatCd	= ?										");
		strSql.append("\n").append(" 		   AND Cd	= ?										");
		
    	try {

    		pstmt = con.prepareStatement(strSql.toString());
    		int index = 1; 
    		
	    	// Values are bound in WHERE-clause order; a missing key is passed as whatever
	    	// getString returns for it.
	    	pstmt.setString(index++, info.getString("siteCd") );
	    	pstmt.setString(index++, info.getString("catCd") );
	    	pstmt.setString(index++, info.getString("cd") );
	    	// Returns the number of deleted entries, 0 when none matched.
	    	result = pstmt.executeUpdate();

		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]CATEGORY_SITE_DELETE", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
    	return result;
	}
	

}
