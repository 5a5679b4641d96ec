/*
 * Reads and writes advertising media records in an Oracle schema: master rows in UCNT01MT, their
 * comments in UCNT01DT, their linked products in UCNT01PT and their attached files in UCNT01FT,
 * plus the popular-product table UPRD14MT and a brand code lookup. Most methods read their inputs
 * by key from a UFORequest and build SQL in a StringBuffer, adding optional clauses one by one.
 * They then bind parameters in the same order on the shared connection inherited from UFOBaseDAO
 * and map rows to entities through DAOHelper. An SQLException is rethrown as a UFOException with
 * code SQL-0100, and other exceptions with ETC-0100; statements and result sets are closed in
 * finally blocks. Some methods depend on each other: deleteFileFT must run before deleteAdFT, and
 * insertAdInfo expects a seq that getMaxSeq can supply as MAX + 1.
 */
package com.evbedex.contents;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.contents.entity.AdMediaAttachEntity;
import com.evbedex.contents.entity.AdMediaMstEntity;
import com.evbedex.contents.entity.AdWhatsNewEntity;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Untyped Vectors come back from DAOHelper and are returned as they are, which is what the
 * rawtypes suppression covers. The connection field con and the closePreparedStatement and
 * closeResultSet helpers come from UFOBaseDAO.
 */
@SuppressWarnings("rawtypes")
public class UFOAdMediaMgmtDAO extends UFOBaseDAO {
	
	/**
	 * Every method prepares its statements on this connection. No method in this class commits,
	 * rolls back or closes it, so the transaction and the connection's lifetime belong to the
	 * caller.
	 */
	public UFOAdMediaMgmtDAO(Connection con) {
		super(con);
	}
	
	/**
	 * Searches the ad media list.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return Vector[AdMediaMstEntity]
	 * @throws UFOException
	 */
	public Vector searchAdList(UFORequest info) throws UFOException {
		
		// Builds one SELECT whose WHERE clause grows with each filter key present in the request,
		// then binds values through a running index. The SQL-building block and the binding block
		// below must test the same keys in the same order, or the placeholders shift and values
		// land in the wrong columns.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_SEARCH */								");
		strSql.append("\n").append(" 					SiteCd													");
		strSql.append("\n").append(" 					, Cd													");
		// This placeholder sits in the select list, ahead of every WHERE placeholder, so groupCd
		// has to be bound first at index 1, before siteCd.
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 					, Seq													");
		strSql.append("\n").append(" 					, LangCd												");
		strSql.append("\n").append(" 					, BrandCd												");
		strSql.append("\n").append(" 					, Title													");
		strSql.append("\n").append("					, Contents												");
		strSql.append("\n").append("                    , SubContents                                          ");
		strSql.append("\n").append(" 					, Year													");
		strSql.append("\n").append(" 					, Month													");
		strSql.append("\n").append(" 					, AdCopy												");
		strSql.append("\n").append(" 					, BgMusic												");
		strSql.append("\n").append(" 					, Model													");
		strSql.append("\n").append(" 					, Season												");
		strSql.append("\n").append(" 					, Media													");
		strSql.append("\n").append(" 					, Type													");
		strSql.append("\n").append(" 					, Item													");
		strSql.append("\n").append(" 					, OnAirDate												");
		strSql.append("\n").append(" 					, ThumbnailImg											");
		strSql.append("\n").append(" 					, MakingFile											");
		strSql.append("\n").append(" 					, FileSize												");
		strSql.append("\n").append(" 					, FileExt												");
		strSql.append("\n").append(" 					, FileNm												");
		strSql.append("\n").append(" 					, SFileImg												");
		strSql.append("\n").append(" 					, MFileImg												");
		strSql.append("\n").append(" 					, LFileImg												");
		strSql.append("\n").append(" 					, FileURL												");
		strSql.append("\n").append(" 					, StoryFl												");
		strSql.append("\n").append(" 					, StoryFile												");
		strSql.append("\n").append(" 					, StoryURL												");
		strSql.append("\n").append(" 					, ComtUseFl												");
		strSql.append("\n").append(" 					, DispFl												");
		strSql.append("\n").append(" 					, Dept													");
		strSql.append("\n").append(" 					, RegId													");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, DownFl												");
		strSql.append("\n").append(" 					, ApBannerImg											");
		strSql.append("\n").append(" 				  FROM UCNT01MT												");
		// The constant true condition lets every optional filter below start with AND, whatever
		// combination of keys is present.
		strSql.append("\n").append("				 WHERE 1 = 1 		 										");
		strSql.append("\n").append("				   AND SiteCd = ? 											");
		// These filters use isSpace, so a key that is present but blank adds no clause. Whatever
		// clause is appended here must get a matching bind, under the same test, in the try block.
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 												");
		}
		if( !info.isSpace("langCd") ){
		strSql.append("\n").append("				   AND LangCd = ? 											");
		}
		if( !info.isSpace("brandCd") ){
		strSql.append("\n").append("				   AND BrandCd = ? 											");
		}
		// Unlike its neighbours, title is tested with isExist, so a title key that is present but
		// blank still adds the LIKE clause and binds its value. The value is wrapped in % on both
		// sides for a substring match.
		if( info.isExist("title") ){
		strSql.append("\n").append("				   AND Title LIKE '%' || ? || '%'							");
		}
		if( !info.isSpace("contents") ){
		strSql.append("\n").append("				   AND Contents LIKE '%' || ? || '%'						");
		}
		if( !info.isSpace("subContents") ){
		strSql.append("\n").append("               AND SubContents LIKE '%' || ? || '%'                      	");
		}
		if( !info.isSpace("year") ){
			// yearFlag chooses the comparison. BETWEEN covers a whole decade, OVER is inclusive,
			// UNDER is exclusive, and any other value or a missing flag falls through to plain
			// equality.
			if( info.isEquals("yearFlag", "BETWEEN") ){
		strSql.append("\n").append("				   AND Year BETWEEN ? AND ?								");
			} else if( info.isEquals("yearFlag", "OVER") ){
		strSql.append("\n").append("				   AND Year >= ? 											");
			} else if( info.isEquals("yearFlag", "UNDER") ){
		strSql.append("\n").append("				   AND Year < ? 											");
			} else {
		strSql.append("\n").append("				   AND Year = ? 											");
			}
		}
		if( !info.isSpace("month") ){
		strSql.append("\n").append("				   AND Month = ? 											");
		}
		if( info.isExist("item") ){
		strSql.append("\n").append("				   AND Item = ? 											");
		}
		// There are three cases here. A non-blank dispFl filters by that value; a key that isExist
		// reports present but isSpace reports blank adds no DispFl filter at all; an absent key
		// restricts the list to rows with DispFl 'Y'.
		if( !info.isSpace("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = ? 											");
		} else if( !info.isExist("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = 'Y'											");
		}
		// Keeps only master rows whose Seq is linked to the product in UCNT01PT. The subquery's
		// three placeholders are bound from siteCd, cd and prdtCd, and cd is bound here even when
		// the cd filter above was skipped.
		if( !info.isSpace("prdtCd") ){
		strSql.append("\n").append(" 			AND Seq IN ( SELECT Seq FROM UCNT01PT WHERE SiteCd = ? AND Cd = ? AND PrdtCd = ? )	");			
		}
		if( !info.isSpace("downFl") ){
		strSql.append("\n").append("				   AND DownFl = ? 											");
		}
		// The clause is added only when the request value is exactly "Y", and that same value is
		// then bound, so in effect it can only select rows with Apmall_dispFl 'Y'.
		if("Y".equals(info.getString("apmall_dispFl"))){
		strSql.append("\n").append("			AND Apmall_dispFl = ?			");
		}
		// The mere presence of orderYearMonth, whatever its value, switches from newest Seq first
		// to newest Year and Month first.
		if( !info.isExist("orderYearMonth") ){
		strSql.append("\n").append("              ORDER BY Seq Desc                                              ");
		} else {
		strSql.append("\n").append("              ORDER BY Year Desc, Month Desc                                                   ");
		}
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			// The first two binds are fixed: groupCd for the ufo_getCdNm call in the select list,
			// then siteCd for the mandatory SiteCd filter.
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("langCd") ){
				pstmt.setString(index++, info.getString("langCd"));
			}
			if( !info.isSpace("brandCd") ){
				pstmt.setString(index++, info.getString("brandCd"));
			}
			if( info.isExist("title") ){
				pstmt.setString(index++, info.getString("title"));
			}
			if( !info.isSpace("contents") ){
				pstmt.setString(index++, info.getString("contents"));
			}
			if( !info.isSpace("subContents") ){
			    pstmt.setString(index++, info.getString("subContents"));
			}
			if( !info.isSpace("year") ){
				if( info.isEquals("yearFlag", "BETWEEN") ){
					// In BETWEEN mode the year is rounded down to its decade. For example, 1987
					// gives stYear 1980 and endYear 1989, and both are bound as strings.
					int year = info.getInt("year");
					int stYear = year/10 * 10;
					int endYear = stYear + 9;
					pstmt.setString(index++, String.valueOf(stYear));
					pstmt.setString(index++, String.valueOf(endYear));
				} else {
					// OVER, UNDER and plain equality each have a single placeholder and get the
					// raw year string from the request.
					pstmt.setString(index++, info.getString("year"));
				}
			}
			if( !info.isSpace("month") ){
				pstmt.setString(index++, info.getString("month"));
			}
			if( info.isExist("item") ){
				pstmt.setString(index++, info.getString("item"));
			}
			if( !info.isSpace("dispFl") ){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if( !info.isSpace("prdtCd") ){
				pstmt.setString(index++, info.getString("siteCd"));
				pstmt.setString(index++, info.getString("cd"));
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if( !info.isSpace("downFl") ){
				pstmt.setString(index++, info.getString("downFl"));
			}
			if("Y".equals(info.getString("apmall_dispFl"))){
				pstmt.setString(index++, info.getString("apmall_dispFl"));
			}

			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaMstEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_SEARCH", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// The finally block runs on success and on every rethrow path, so the statement and
			// result set are released either way.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Searches the ad media list one page at a time.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return Vector[AdMediaMstEntity]
	 * @throws UFOException
	 */
	public Vector searchAdListPaging(UFORequest info) throws UFOException {
		
		// Uses the same filters as searchAdList but returns one page. The ordering is fixed, and
		// the query is wrapped by DAOHelper.createPageStatement, which adds paging placeholders
		// around the filter binds.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_SEARCH_PAGE */						");
		strSql.append("\n").append(" 					SiteCd													");
		strSql.append("\n").append(" 					, Cd													");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 					, Seq													");
		strSql.append("\n").append(" 					, LangCd												");
		strSql.append("\n").append(" 					, BrandCd												");
		strSql.append("\n").append(" 					, Title													");
		strSql.append("\n").append(" 					, Contents												");
		strSql.append("\n").append("                    , SubContents                                           ");
		strSql.append("\n").append(" 					, Year													");
		strSql.append("\n").append(" 					, Month													");
		strSql.append("\n").append(" 					, AdCopy												");
		strSql.append("\n").append(" 					, BgMusic												");
		strSql.append("\n").append(" 					, Model													");
		strSql.append("\n").append(" 					, Season												");
		strSql.append("\n").append(" 					, Media													");
		strSql.append("\n").append(" 					, Type													");
		strSql.append("\n").append(" 					, Item													");
		strSql.append("\n").append(" 					, OnAirDate												");
		strSql.append("\n").append(" 					, ThumbnailImg											");
		strSql.append("\n").append(" 					, MakingFile											");
		strSql.append("\n").append(" 					, FileSize												");
		strSql.append("\n").append(" 					, FileExt												");
		strSql.append("\n").append(" 					, FileNm												");
		strSql.append("\n").append(" 					, SFileImg												");
		strSql.append("\n").append(" 					, MFileImg												");
		strSql.append("\n").append(" 					, LFileImg												");
		strSql.append("\n").append(" 					, FileURL												");
		strSql.append("\n").append(" 					, StoryFl												");
		strSql.append("\n").append(" 					, StoryFile												");
		strSql.append("\n").append(" 					, StoryURL												");
		strSql.append("\n").append(" 					, ComtUseFl												");
		strSql.append("\n").append(" 					, DispFl												");
		strSql.append("\n").append(" 					, Dept													");
		strSql.append("\n").append(" 					, RegId													");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, DownFl												");
		strSql.append("\n").append(" 					, ApBannerImg											");
		strSql.append("\n").append(" 				  FROM UCNT01MT												");
		strSql.append("\n").append("				 WHERE 1 = 1 		 										");
		strSql.append("\n").append("				   AND SiteCd = ? 											");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 												");
		}
		if( !info.isSpace("langCd") ){
		strSql.append("\n").append("				   AND LangCd = ? 											");
		}
		if( !info.isSpace("brandCd") ){
		strSql.append("\n").append("				   AND BrandCd = ? 											");
		}
		if( info.isExist("title") ){
		strSql.append("\n").append("				   AND Title LIKE '%' || ? || '%'							");			
		}
		if( !info.isSpace("contents") ){
		strSql.append("\n").append("				   AND Contents LIKE '%' || ? || '%'						");
		}
		if( !info.isSpace("subContents") ){
		strSql.append("\n").append("               AND SubContents LIKE '%' || ? || '%'                     ");
		}
		if( !info.isSpace("year") ){
			if( info.isEquals("yearFlag", "BETWEEN") ){
		strSql.append("\n").append("				   AND Year BETWEEN ? AND ?								");
			} else if( info.isEquals("yearFlag", "OVER") ){
		strSql.append("\n").append("				   AND Year >= ? 											");
			} else if( info.isEquals("yearFlag", "UNDER") ){
		strSql.append("\n").append("				   AND Year < ? 											");
			} else {
		strSql.append("\n").append("				   AND Year = ? 											");
			}
		}
		if( !info.isSpace("month") ){
		strSql.append("\n").append("				   AND Month = ? 											");
		}
		if( info.isExist("item") ){
		strSql.append("\n").append("				   AND Item = ? 											");
		}
		if( !info.isSpace("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = ? 											");
		} else if( !info.isExist("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = 'Y'											");
		}
		if( !info.isSpace("prdtCd") ){
		strSql.append("\n").append(" 			AND Seq IN ( SELECT Seq FROM UCNT01PT WHERE SiteCd = ? AND Cd = ? AND PrdtCd = ? )	");
		}
		if( !info.isSpace("downFl") ){
		strSql.append("\n").append("				   AND DownFl = ? 											");
		}
		if("Y".equals(info.getString("apmall_dispFl"))){
		strSql.append("\n").append("			AND Apmall_dispFl = ?			");
		}
		
		// This method has no orderYearMonth switch: pages are always cut from the Seq-descending
		// order, so page boundaries follow Seq.
		strSql.append("\n").append("				ORDER BY Seq Desc 											");
		
		try {
			// With no pageSize or curPage in the request, the first page of 10 rows is used.
			int pageSize = 10;
			int pageNo = 1;
			if ( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if ( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			
			// The binds below show that the wrapped statement takes one integer ahead of the inner
			// query's placeholders and two after them. A change to the wrapper's placeholders
			// needs the same change here.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			// pageSize takes index 1 because the wrapper's first placeholder comes before groupCd,
			// which occupies index 1 in searchAdList.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("langCd") ){
				pstmt.setString(index++, info.getString("langCd"));
			}
			if( !info.isSpace("brandCd") ){
				pstmt.setString(index++, info.getString("brandCd"));
			}
			if( info.isExist("title") ){
				pstmt.setString(index++, info.getString("title"));
			}
			if( !info.isSpace("contents") ){
				pstmt.setString(index++, info.getString("contents"));
			}
			if( !info.isSpace("subContents") ){
			    pstmt.setString(index++, info.getString("subContents"));
			}
			if( !info.isSpace("year") ){
				if( info.isEquals("yearFlag", "BETWEEN") ){
					int year = info.getInt("year");
					int stYear = year/10 * 10;
					int endYear = stYear + 9;
					pstmt.setString(index++, String.valueOf(stYear));
					pstmt.setString(index++, String.valueOf(endYear));
				} else {
					pstmt.setString(index++, info.getString("year"));
				}
			}
			if( !info.isSpace("month") ){
				pstmt.setString(index++, info.getString("month"));
			}
			if( info.isExist("item") ){
				pstmt.setString(index++, info.getString("item"));
			}
			if( !info.isSpace("dispFl") ){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if( !info.isSpace("prdtCd") ){
				pstmt.setString(index++, info.getString("siteCd"));
				pstmt.setString(index++, info.getString("cd"));
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if( !info.isSpace("downFl") ){
				pstmt.setString(index++, info.getString("downFl"));
			}
			if("Y".equals(info.getString("apmall_dispFl"))){
				pstmt.setString(index++, info.getString("apmall_dispFl"));
			}
			// The last two binds feed the wrapper after all filter values. With pageSize 10 and
			// curPage 3 they are 30 and 3.
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaMstEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_SEARCH_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Counts the ad media matching the search conditions.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getAdListCnt(UFORequest info) throws UFOException {
		
		// Counts rows under the same filter rules as the two list methods, so that a total and a
		// page agree. Any filter added to those methods needs the same addition here.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_SEARCH_COUNT */						");
		strSql.append("\n").append(" 					COUNT(*) CNT									");
		strSql.append("\n").append(" 				  FROM UCNT01MT												");
		strSql.append("\n").append("				 WHERE 1 = 1 		 										");
		strSql.append("\n").append("				   AND SiteCd = ? 											");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 												");
		}
		if( !info.isSpace("langCd") ){
		strSql.append("\n").append("				   AND LangCd = ? 											");
		}
		if( !info.isSpace("brandCd") ){
		strSql.append("\n").append("				   AND BrandCd = ? 											");
		}
		if( info.isExist("title") ){
		strSql.append("\n").append("				   AND Title LIKE '%' || ? || '%'							");			
		}
		if( !info.isSpace("contents") ){
		strSql.append("\n").append("				   AND Contents LIKE '%' || ? || '%'						");
		}
		if( !info.isSpace("subContents") ){
		strSql.append("\n").append("               AND SubContents LIKE '%' || ? || '%'                    	");
		}
		if( !info.isSpace("year") ){
			if( info.isEquals("yearFlag", "BETWEEN") ){
		strSql.append("\n").append("				   AND Year BETWEEN ? AND ?								");
			} else if( info.isEquals("yearFlag", "OVER") ){
		strSql.append("\n").append("				   AND Year >= ? 											");
			} else if( info.isEquals("yearFlag", "UNDER") ){
		strSql.append("\n").append("				   AND Year < ? 											");
			} else {
		strSql.append("\n").append("				   AND Year = ? 											");
			}
		}
		if( !info.isSpace("month") ){
		strSql.append("\n").append("				   AND Month = ? 											");
		}
		if( info.isExist("item") ){
		strSql.append("\n").append("				   AND Item = ? 											");
		}
		if( !info.isSpace("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = ? 											");
		} else if( !info.isExist("dispFl") ){
		strSql.append("\n").append("				   AND DispFl = 'Y'											");
		}
		if( !info.isSpace("prdtCd") ){
		strSql.append("\n").append(" 			AND Seq IN ( SELECT Seq FROM UCNT01PT WHERE SiteCd = ? AND Cd = ? AND PrdtCd = ? )	");
		}
		if( !info.isSpace("downFl") ){
		strSql.append("\n").append("				   AND DownFl = ? 											");
		}
		if("Y".equals(info.getString("apmall_dispFl"))){
		strSql.append("\n").append("			AND Apmall_dispFl = ?			");
		}
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			// There is no ufo_getCdNm column here, so siteCd, not groupCd, takes the first
			// placeholder.
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("langCd") ){
				pstmt.setString(index++, info.getString("langCd"));
			}
			if( !info.isSpace("brandCd") ){
				pstmt.setString(index++, info.getString("brandCd"));
			}
			if( info.isExist("title") ){
				pstmt.setString(index++, info.getString("title"));
			}
			if( !info.isSpace("contents") ){
				pstmt.setString(index++, info.getString("contents"));
			}
			if( !info.isSpace("subContents") ){
			    pstmt.setString(index++, info.getString("subContents"));
			}			
			if( !info.isSpace("year") ){
				if( info.isEquals("yearFlag", "BETWEEN") ){
					int year = info.getInt("year");
					int stYear = year/10 * 10;
					int endYear = stYear + 9;
					pstmt.setString(index++, String.valueOf(stYear));
					pstmt.setString(index++, String.valueOf(endYear));
				} else {
					pstmt.setString(index++, info.getString("year"));
				}
			}
			if( !info.isSpace("month") ){
				pstmt.setString(index++, info.getString("month"));
			}
			if( info.isExist("item") ){
				pstmt.setString(index++, info.getString("item"));
			}
			if( !info.isSpace("dispFl") ){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if( !info.isSpace("prdtCd") ){
				pstmt.setString(index++, info.getString("siteCd"));
				pstmt.setString(index++, info.getString("cd"));
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			if( !info.isSpace("downFl") ){
				pstmt.setString(index++, info.getString("downFl"));
			}
			if("Y".equals(info.getString("apmall_dispFl"))){
				pstmt.setString(index++, info.getString("apmall_dispFl"));
			}

			rs = pstmt.executeQuery();
			
			// COUNT(*) always yields exactly one row, so the scalar read gets a number, which is 0
			// when nothing matches.
			result = DAOHelper.getScalarInt(rs);
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Selects one ad media entry.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return AdMediaMstEntity
	 * @throws UFOException
	 */
	public AdMediaMstEntity selectAdInfo(UFORequest info ) throws UFOException {
		// An empty gubn selects the row whose Seq equals the requested seq, with no neighbour
		// lookup.
		return selectAdInfo(info, "");
	}
	
	/**
	 * Selects one ad media entry, or its neighbour by Seq.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @param gubn String ( N-Next, P-Prev, ""-Info )
	 * @return AdMediaMstEntity
	 * @throws UFOException
	 */
	public AdMediaMstEntity selectAdInfo(UFORequest info,String gubn ) throws UFOException {
		
		// Fetches at most one master row by SiteCd and Cd. Depending on gubn, the row is the one
		// with the given seq or its nearest neighbour by Seq. gubn must not be null, because it is
		// compared with equals.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	AdMediaMstEntity result = new AdMediaMstEntity();
    	StringBuffer strSql = new StringBuffer();
		// ROWNUM is assigned before ORDER BY within a single Oracle query, so the ordered select
		// is wrapped and ROWNUM = 1 is applied outside it to take the first row of the sorted
		// result.
		strSql.append("\n").append(" 		SELECT /* ADMEDIA_SELECT */ TBL.* FROM (			");
		strSql.append("\n").append(" 			 SELECT 										");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, LangCd								");
		strSql.append("\n").append(" 					, BrandCd								");
		strSql.append("\n").append(" 					, Title									");
		strSql.append("\n").append("						, Contents								");
		strSql.append("\n").append("                    , SubContents                           ");
		strSql.append("\n").append(" 					, Year									");
		strSql.append("\n").append(" 					, Month									");
		strSql.append("\n").append(" 					, AdCopy								");
		strSql.append("\n").append(" 					, BgMusic								");
		strSql.append("\n").append(" 					, Model									");
		strSql.append("\n").append(" 					, Season								");
		strSql.append("\n").append(" 					, Media									");
		strSql.append("\n").append(" 					, Type									");
		strSql.append("\n").append(" 					, Item									");
		strSql.append("\n").append(" 					, OnAirDate								");
		strSql.append("\n").append(" 					, ThumbnailImg							");
		strSql.append("\n").append(" 					, MakingFile							");
		strSql.append("\n").append(" 					, FileSize								");
		strSql.append("\n").append(" 					, FileExt								");
		strSql.append("\n").append(" 					, FileNm								");
		strSql.append("\n").append(" 					, FileURL								");
		strSql.append("\n").append(" 					, SFileImg								");
		strSql.append("\n").append(" 					, MFileImg								");
		strSql.append("\n").append(" 					, LFileImg								");
		strSql.append("\n").append(" 					, StoryFl								");
		strSql.append("\n").append(" 					, StoryFile								");
		strSql.append("\n").append(" 					, StoryURL								");
		strSql.append("\n").append(" 					, ComtUseFl								");
		strSql.append("\n").append(" 					, DispFl								");
		strSql.append("\n").append(" 					, Dept									");
		strSql.append("\n").append(" 					, RegId									");
		strSql.append("\n").append(" 					, Pmedia								");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate");
		strSql.append("\n").append(" 					, DownFl								");
		strSql.append("\n").append(" 					, ApBannerImg							");
		strSql.append("\n").append(" 					, FileSize2								");
		strSql.append("\n").append(" 					, FileExt2								");
		strSql.append("\n").append(" 					, FileNm2								");
		strSql.append("\n").append(" 					, FileURL2								");
		strSql.append("\n").append(" 					, Apmall_dispFl							");
		strSql.append("\n").append(" 				  FROM UCNT01MT								");
		strSql.append("\n").append("				 WHERE SiteCd = ? 							");
		strSql.append("\n").append("				   AND Cd = ? 								");
		// With Seqs 3, 5 and 8 and a current seq of 5, P gives 8, the smallest greater Seq, and N
		// gives 3, the largest smaller Seq. In the Seq-descending lists, P therefore steps towards
		// the top and N towards the bottom.
		if( gubn.equals("P") ){
		strSql.append("\n").append("				   AND Seq > ? 								");
		strSql.append("\n").append("				 ORDER BY Seq ASC							");
		} else if( gubn.equals("N") ){
		strSql.append("\n").append("				   AND Seq < ? 								");
		strSql.append("\n").append("				 ORDER BY Seq DESC							");
		} else {
		strSql.append("\n").append("				   AND Seq = ? 								");
		}
		strSql.append("\n").append("		) TBL		 									");
		strSql.append("\n").append("		WHERE ROWNUM = 1 								");
		
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			// The same seq value serves as the exact key or as the starting point for P and N, so
			// it must always be present.
			pstmt.setLong(index++, info.getLong("seq"));
			
			rs = pstmt.executeQuery();
			
			// This select has more columns than the list queries, for example Pmedia, the second
			// file set and Apmall_dispFl, so the single-entry view gets fields that list rows do
			// not carry.
			result = (AdMediaMstEntity) DAOHelper.makeEntity(rs, "com.evbedex.contents.entity.AdMediaMstEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}

	/**
	 * Returns the next Seq for a new ad media entry ( MAX(Seq) + 1 ).
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return String
	 * @throws UFOException
	 */
	public String getMaxSeq(UFORequest info) throws UFOException {
		
		// Computes the next free Seq within one SiteCd and Cd pair, not across the whole table.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String result = "";
    	StringBuffer strSql = new StringBuffer();
    	// NVL turns the NULL MAX of an empty pair into 0. No rows gives 1, and a highest Seq of 41
    	// gives 42.
    	strSql.append("\n").append("	SELECT /* NEW_MAX_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UCNT01MT WHERE SiteCd = ? AND Cd = ?		");
    	
    	try {
    		pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		
    		int index = 1;
    		pstmt.setString(index++, info.getString("siteCd"));
    		pstmt.setString(index++, info.getString("cd"));
    		
    		rs = pstmt.executeQuery();
    		
    		// The number comes back as a String. insertAdInfo reads seq with getLong, so the
    		// caller puts it into the request in between.
    		result = DAOHelper.getScalarString(rs);
    		
    	} catch (SQLException sqlEx) {
    		throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]NEW_MAX_SEQ", sqlEx);
    	} catch (Exception etcEx) {
    		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
    	} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
    	
    	return result;
	}

	/**
	 * Inserts an ad media entry; Contents is written as a CLOB afterwards.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertAdInfo(UFORequest info ) throws UFOException {
		
		// Writes the row in two steps: an INSERT that stores an empty CLOB in Contents, then a
		// locking SELECT of that CLOB through which DAOHelper.putClobData writes the real text.
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* ADMEDIA_INSERT */ INTO UCNT01MT (		");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, LangCd								");
		strSql.append("\n").append(" 					, BrandCd								");
		strSql.append("\n").append(" 					, Title									");
		strSql.append("\n").append("						, Contents								");
		strSql.append("\n").append("                     , SubContents							");
		strSql.append("\n").append(" 					, Year									");
		strSql.append("\n").append(" 					, Month									");
		strSql.append("\n").append(" 					, AdCopy								");
		strSql.append("\n").append(" 					, BgMusic								");
		strSql.append("\n").append(" 					, Model									");
		strSql.append("\n").append(" 					, Season								");
		strSql.append("\n").append(" 					, Media									");
		strSql.append("\n").append(" 					, Type									");
		strSql.append("\n").append(" 					, Item									");
		strSql.append("\n").append(" 					, OnAirDate								");
		strSql.append("\n").append(" 					, ThumbnailImg							");
		strSql.append("\n").append(" 					, MakingFile							");
		strSql.append("\n").append(" 					, FileSize								");
		strSql.append("\n").append(" 					, FileExt								");
		strSql.append("\n").append(" 					, FileNm								");
		strSql.append("\n").append(" 					, FileURL								");
		strSql.append("\n").append(" 					, SFileImg								");
		strSql.append("\n").append(" 					, MFileImg								");
		strSql.append("\n").append(" 					, LFileImg								");
		strSql.append("\n").append(" 					, StoryFl								");
		strSql.append("\n").append(" 					, StoryFile								");
		strSql.append("\n").append(" 					, StoryURL								");
		strSql.append("\n").append(" 					, ComtUseFl								");
		strSql.append("\n").append(" 					, DispFl								");
		strSql.append("\n").append(" 					, Dept									");
		strSql.append("\n").append(" 					, Pmedia								");
		strSql.append("\n").append(" 					, DownFl								");
		strSql.append("\n").append(" 					, ApBannerImg							");
		strSql.append("\n").append("					, FstRegDate, RegId						");
		strSql.append("\n").append("					, FnlModDate, ModId						");
		strSql.append("\n").append("					, FileSize2, FileExt2, FileNm2, FileURL2			");
		strSql.append("\n").append("					, Apmall_dispFl							");
		strSql.append("\n").append(" 		) VALUES (										");
		strSql.append("\n").append(" 			 ?, ?, ?										");
		// Contents gets EMPTY_CLOB() instead of a placeholder. This is why the contents key is
		// missing from the bind list below and is written after the insert.
		strSql.append("\n").append("			, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, ?, ?, ?					");
		strSql.append("\n").append(" 			, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?								");
		strSql.append("\n").append(" 			, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?								");
		strSql.append("\n").append(" 			, ?, ?, ?									");
		// SYSDATE fills both the registration and the modification timestamps. The two
		// placeholders take RegId and ModId, which are both the current login id.
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?					");
		strSql.append("\n").append(" 			, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			, ?									");
		strSql.append("\n").append("			)												");
		
		StringBuffer strSql2 = new StringBuffer();
		// FOR UPDATE locks the new row and returns its CLOB locator for writing. The SiteCd, Cd
		// and Seq keys must equal those just inserted, or the CLOB write finds no row.
		strSql2.append("\n").append(" 		 SELECT /* ADMEDIA_CONTENTS_INSERT */ Contents FROM UCNT01MT	");
		strSql2.append("\n").append(" 			WHERE SiteCd	= ?									");
		strSql2.append("\n").append(" 		   		AND Cd	= ?											");
		strSql2.append("\n").append("		   		AND Seq	= ?											");
		strSql2.append("\n").append("		   FOR UPDATE												");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			// The 42 binds follow the column list one for one, skipping Contents. A column added
			// to the INSERT needs its bind at the same position.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("langCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("subContents"));
			pstmt.setString(index++, info.getString("year"));
			pstmt.setString(index++, info.getString("month"));
			pstmt.setString(index++, info.getString("adCopy"));
			pstmt.setString(index++, info.getString("bgMusic"));
			pstmt.setString(index++, info.getString("model"));
			pstmt.setString(index++, info.getString("season"));
			pstmt.setString(index++, info.getString("media"));
			pstmt.setString(index++, info.getString("type"));
			pstmt.setString(index++, info.getString("item"));
			pstmt.setString(index++, info.getString("onAirDate"));
			pstmt.setString(index++, info.getString("thumbnailImg"));
			pstmt.setString(index++, info.getString("makingFile"));
			pstmt.setLong(index++, info.getLong("fileSize"));
			pstmt.setString(index++, info.getString("fileExt"));
			pstmt.setString(index++, info.getString("fileNm"));
			pstmt.setString(index++, info.getString("fileURL"));
			pstmt.setString(index++, info.getString("sFileImg"));
			pstmt.setString(index++, info.getString("mFileImg"));
			pstmt.setString(index++, info.getString("lFileImg"));
			pstmt.setString(index++, info.getString("storyFl"));
			pstmt.setString(index++, info.getString("storyFile"));
			pstmt.setString(index++, info.getString("storyURL"));
			pstmt.setString(index++, info.getString("comtUseFl"));
			pstmt.setString(index++, info.getString("dispFl"));
			pstmt.setString(index++, info.getString("dept"));
			pstmt.setString(index++, info.getString("pmedia"));
			pstmt.setString(index++, info.getString("downFl"));
			pstmt.setString(index++, info.getString("apBannerImg"));
			// The same login id is bound twice, first for RegId and then for ModId, matching the
			// order in the VALUES list.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setLong(index++, info.getLong("fileSize2"));
			pstmt.setString(index++, info.getString("fileExt2"));
			pstmt.setString(index++, info.getString("fileNm2"));
			pstmt.setString(index++, info.getString("fileURL2"));
			pstmt.setString(index++, info.getString("apmall_dispFl"));
			
			// The returned count comes from the INSERT alone; the CLOB write after it does not
			// change it.
			result = pstmt.executeUpdate();
			
			pstmt2 = con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setString(index++, info.getString("siteCd"));
			pstmt2.setString(index++, info.getString("cd"));
			pstmt2.setLong(index++, info.getLong("seq"));
			rs = pstmt2.executeQuery();
			
			// The helper takes an array of values; here a single value is passed, for the single
			// Contents column selected.
			String[] arrVal = {info.getString("contents")};
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Updates the given columns of an ad media entry; Contents is rewritten as a CLOB when present.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int updateAdInfo(UFORequest info ) throws UFOException {
		
		// Updates only the columns whose keys exist in the request. Contents gets the same
		// two-step CLOB treatment as in insertAdInfo, but only when its key exists and a row was
		// updated.
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* ADMEDIA_UPDATE */ UCNT01MT SET			");
		// Assigning SiteCd to itself gives the SET list a first item, so every optional assignment
		// below can start with a comma.
		strSql.append("\n").append(" 						SiteCd			= SiteCd				");
		if( info.isExist("langCd") ){
		strSql.append("\n").append(" 					, LangCd		= ?						");
		}
		if( info.isExist("brandCd") ){
		strSql.append("\n").append(" 					, BrandCd		= ?						");
		}
		if( info.isExist("title") ){
		strSql.append("\n").append(" 					, Title			= ?						");
		}
		// A present contents key first resets the CLOB to empty. The actual text is written after
		// the UPDATE through the locking select.
		if( info.isExist("contents") ){
		strSql.append("\n").append("						, Contents		= EMPTY_CLOB()		");
		}
		if( info.isExist("subContents") ){
		// These tests use isExist, so a key that is present with an empty value overwrites the
		// column with that value instead of leaving it untouched.
		strSql.append("\n").append("                    , SubContents   = ?                     ");
		}
		if( info.isExist("year") ){
		strSql.append("\n").append(" 					, Year			= ?						");
		}
		if( info.isExist("month") ){
		strSql.append("\n").append(" 					, Month			= ?						");
		}
		if( info.isExist("adCopy") ){
		strSql.append("\n").append(" 					, AdCopy		= ?						");
		}
		if( info.isExist("bgMusic") ){
		strSql.append("\n").append(" 					, BgMusic		= ?						");
		}
		if( info.isExist("model") ){
		strSql.append("\n").append(" 					, Model			= ?						");
		}
		if( info.isExist("season") ){
		strSql.append("\n").append(" 					, Season		= ?						");
		}
		if( info.isExist("media") ){
		strSql.append("\n").append(" 					, Media			= ?						");
		}
		if( info.isExist("type") ){
		strSql.append("\n").append(" 					, Type			= ?						");
		}
		if( info.isExist("item") ){
		strSql.append("\n").append(" 					, Item			= ?						");
		}
		if( info.isExist("onAirDate") ){
		strSql.append("\n").append(" 					, OnAirDate		= ?						");
		}
		if( info.isExist("thumbnailImg") ){
		strSql.append("\n").append(" 					, ThumbnailImg = ?						");
		}
		if( info.isExist("makingFile") ){
		strSql.append("\n").append(" 					, MakingFile	= ?						");
		}
		if( info.isExist("fileSize") ){
		strSql.append("\n").append(" 					, FileSize		= ?						");
		}
		if( info.isExist("fileExt") ){
		strSql.append("\n").append(" 					, FileExt			= ?						");
		}
		if( info.isExist("fileNm") ){
		strSql.append("\n").append(" 					, FileNm			= ?						");
		}
		if( info.isExist("fileURL") ){
		strSql.append("\n").append(" 					, FileURL		= ?						");
		}
		if( info.isExist("sFileImg") ){
		strSql.append("\n").append(" 					, SFileImg		= ?						");
		}
		if( info.isExist("mFileImg") ){
		strSql.append("\n").append(" 					, MFileImg		= ?						");
		}
		if( info.isExist("lFileImg") ){
		strSql.append("\n").append(" 					, LFileImg		= ?						");
		}
		if( info.isExist("storyFl") ){
		strSql.append("\n").append(" 					, StoryFl		= ?							");
		}
		if( info.isExist("storyFile") ){
		strSql.append("\n").append(" 					, StoryFile		= ?							");
		}
		if( info.isExist("storyURL") ){
		strSql.append("\n").append(" 					, StoryURL		= ?						");
		}
		if( info.isExist("comtUseFl") ){
		strSql.append("\n").append(" 					, ComtUseFl	= ?							");
		}
		if( info.isExist("dispFl") ){
		strSql.append("\n").append(" 					, DispFl			= ?							");
		}
		if( info.isExist("dept") ){
		strSql.append("\n").append(" 					, Dept			= ?							");
		}
		if( info.isExist("pmedia") ){
		strSql.append("\n").append(" 					, Pmedia			= ?						");
		}
		if( info.isExist("downFl") ){
		strSql.append("\n").append(" 					, DownFl			= ?						");
		}
		if( info.isExist("apBannerImg") ){
		strSql.append("\n").append(" 					, ApBannerImg			= ?				");
		}
		// FnlModDate and ModId are set on every update, between apBannerImg and fileSize2. The
		// bind for ModId sits at the same position further down.
		strSql.append("\n").append("							, FnlModDate	= SYSDATE			");
		strSql.append("\n").append("							, ModId			= ?					");
		if( info.isExist("fileSize2") ){
		strSql.append("\n").append(" 					, FileSize2		= ?						");
		}
		if( info.isExist("fileExt2") ){
		strSql.append("\n").append(" 					, FileExt2			= ?						");
		}
		if( info.isExist("fileNm2") ){
		strSql.append("\n").append(" 					, FileNm2			= ?						");
		}
		if( info.isExist("fileURL2") ){
		strSql.append("\n").append(" 					, FileURL2		= ?						");
		}
		if( info.isExist("apmall_dispFl") ){
		strSql.append("\n").append(" 					, Apmall_dispFl		= ?					");
		}
		// The key is the full SiteCd, Cd and Seq triple, so at most the one addressed entry is
		// changed.
		strSql.append("\n").append("					WHERE SiteCd = ? 						");
		strSql.append("\n").append("			  			AND Cd = ? 						");
		strSql.append("\n").append("			   			AND Seq = ? 					");
		
		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" 		 SELECT /* ADMEDIA_UPDATE_CONTENTS */ Contents FROM UCNT01MT	");
		strSql2.append("\n").append(" 			WHERE SiteCd	= ?									");
		strSql2.append("\n").append(" 		   		AND Cd	= ?											");
		strSql2.append("\n").append("		   		AND Seq	= ?											");
		strSql2.append("\n").append("		   FOR UPDATE												");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			// Each bind is guarded by the same isExist test as its SET clause and kept in the same
			// order. Otherwise the running index would point at the wrong placeholder.
			if( info.isExist("langCd") ){
				pstmt.setString(index++, info.getString("langCd"));
			}
			if( info.isExist("brandCd") ){
				pstmt.setString(index++, info.getString("brandCd"));
			}
			if( info.isExist("title") ){
				pstmt.setString(index++, info.getString("title"));
			}
			if( info.isExist("subContents") ){
				pstmt.setString(index++, info.getString("subContents"));
			}
			if( info.isExist("year") ){
				pstmt.setString(index++, info.getString("year"));
			}
			if( info.isExist("month") ){
				pstmt.setString(index++, info.getString("month"));
			}
			if( info.isExist("adCopy") ){
				pstmt.setString(index++, info.getString("adCopy"));
			}
			if( info.isExist("bgMusic") ){
				pstmt.setString(index++, info.getString("bgMusic"));
			}
			if( info.isExist("model") ){
				pstmt.setString(index++, info.getString("model"));
			}
			if( info.isExist("season") ){
				pstmt.setString(index++, info.getString("season"));
			}
			if( info.isExist("media") ){
				pstmt.setString(index++, info.getString("media"));
			}
			if( info.isExist("type") ){
				pstmt.setString(index++, info.getString("type"));
			}
			if( info.isExist("item") ){
				pstmt.setString(index++, info.getString("item"));
			}
			if( info.isExist("onAirDate") ){
				pstmt.setString(index++, info.getString("onAirDate"));
			}
			if( info.isExist("thumbnailImg") ){
				pstmt.setString(index++, info.getString("thumbnailImg"));
			}
			if( info.isExist("makingFile") ){
				pstmt.setString(index++, info.getString("makingFile"));
			}
			if( info.isExist("fileSize") ){
				// Here fileSize is bound as a string, while insertAdInfo binds it with setLong.
				// Conversion to the column type is left to the database.
				pstmt.setString(index++, info.getString("fileSize"));
			}
			if( info.isExist("fileExt") ){
				pstmt.setString(index++, info.getString("fileExt"));
			}
			if( info.isExist("fileNm") ){
				pstmt.setString(index++, info.getString("fileNm"));
			}
			if( info.isExist("fileURL") ){
				pstmt.setString(index++, info.getString("fileURL"));
			}
			if( info.isExist("sFileImg") ){
				pstmt.setString(index++, info.getString("sFileImg"));
			}
			if( info.isExist("mFileImg") ){
				pstmt.setString(index++, info.getString("mFileImg"));
			}
			if( info.isExist("lFileImg") ){
				pstmt.setString(index++, info.getString("lFileImg"));
			}
			if( info.isExist("storyFl") ){
				pstmt.setString(index++, info.getString("storyFl"));
			}
			if( info.isExist("storyFile") ){
				pstmt.setString(index++, info.getString("storyFile"));
			}
			if( info.isExist("storyURL") ){
				pstmt.setString(index++, info.getString("storyURL"));
			}
			if( info.isExist("comtUseFl") ){
				pstmt.setString(index++, info.getString("comtUseFl"));
			}
			if( info.isExist("dispFl") ){
				pstmt.setString(index++, info.getString("dispFl"));
			}
			if( info.isExist("dept") ){
				pstmt.setString(index++, info.getString("dept"));
			}
			if( info.isExist("pmedia") ){
				pstmt.setString(index++, info.getString("pmedia"));
			}
			if( info.isExist("downFl") ){
				pstmt.setString(index++, info.getString("downFl"));
			}
			if( info.isExist("apBannerImg") ){
				pstmt.setString(index++, info.getString("apBannerImg"));
			}
			// This is the ModId placeholder. It has to come after apBannerImg and before
			// fileSize2, where the SQL puts it.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			if( info.isExist("fileSize2") ){
				pstmt.setString(index++, info.getString("fileSize2"));
			}
			if( info.isExist("fileExt2") ){
				pstmt.setString(index++, info.getString("fileExt2"));
			}
			if( info.isExist("fileNm2") ){
				pstmt.setString(index++, info.getString("fileNm2"));
			}
			if( info.isExist("fileURL2") ){
				pstmt.setString(index++, info.getString("fileURL2"));
			}
			if( info.isExist("apmall_dispFl") ){
				pstmt.setString(index++, info.getString("apmall_dispFl"));
			}
			// The three key binds always come last, matching the WHERE clause that closes the
			// statement.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			result = pstmt.executeUpdate();

			// The CLOB step runs only if the UPDATE touched a row. Without a row, the locking
			// select would return nothing to write into.
			if( result > 0 && info.isExist("contents") ){
				pstmt2 = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, info.getString("siteCd"));
				pstmt2.setString(index++, info.getString("cd"));
				pstmt2.setLong(index++, info.getLong("seq"));
				rs = pstmt2.executeQuery();
				String[] arrVal = {info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);	
			}

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Deletes ad media entries.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deleteAdInfo(UFORequest info ) throws UFOException {
		
		// Removes master rows only. Comments, product links and file rows that share the same
		// SiteCd, Cd and Seq have their own delete methods in this class.
		PreparedStatement pstmt = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* ADMEDIA_DELETE */ FROM  UCNT01MT		");
		// Each key is optional. With none of siteCd, cd and seq present, only 1 = 1 remains, and
		// the statement deletes every row of UCNT01MT.
		strSql.append("\n").append("		WHERE 1 = 1 		 								");
		if( info.isExist("siteCd") ){
		strSql.append("\n").append("		   AND SiteCd = ? 									");
		}
		if( info.isExist("cd") ){
		strSql.append("\n").append("		   AND Cd = ? 										");
		}
		if( info.isExist("seq") ){
		strSql.append("\n").append("		   AND Seq = ? 										");
		}
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			if( info.isExist("siteCd") ){
				pstmt.setString(index++, info.getString("siteCd"));				
			}
			if( info.isExist("cd") ){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if( info.isExist("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));				
			}
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Lists the comments of ad media entries.
	 * Table: UCNT01DT
	 * @param info UFORequest
	 * @return Vector[ContentsComtEntity]
	 * @throws UFOException
	 */
	public Vector searchAdComtList(UFORequest info ) throws UFOException {
		
		// Lists comment rows in UCNT01DT for a site, narrowed by any non-blank cd, seq or subSeq.
		// The result is mapped to ContentsComtEntity.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_COMT_SEARCH */					");
		strSql.append("\n").append(" 					SiteCd											");
		strSql.append("\n").append(" 					, Cd											");
		// As in the master list, this select-list placeholder makes groupCd the first bind.
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 					, Seq											");
		strSql.append("\n").append(" 					, SubSeq										");
		strSql.append("\n").append(" 					, RegNm											");
		strSql.append("\n").append(" 					, Contents										");
		strSql.append("\n").append(" 					, notes											");
		strSql.append("\n").append(" 					, IP											");
		// RegGrade is not read from the table; every row gets the constant single space in that
		// column.
		strSql.append("\n").append("						, ' ' AS RegGrade							");
		strSql.append("\n").append(" 					, RegId											");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime		");
		strSql.append("\n").append(" 				  FROM UCNT01DT										");
		strSql.append("\n").append("				 WHERE 1 = 1 										");
		strSql.append("\n").append("				   AND SiteCd = ? 									");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 										");
		}
		if( !info.isSpace("seq") ){
		strSql.append("\n").append("				   AND Seq = ? 										");
		}
		if( !info.isSpace("subSeq") ){
		strSql.append("\n").append("				   AND SubSeq = ? 									");
		}
		// SubSeq values grow by one per insert, so within an entry the most recently added comment
		// comes first.
		strSql.append("\n").append("				 ORDER BY Seq Desc, SubSeq Desc						");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			if( !info.isSpace("subSeq") ){
				// subSeq is bound as an int, and seq as a long just above, to match how the keys
				// are read elsewhere in this class.
				pstmt.setInt(index++, info.getInt("subSeq"));
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.ContentsComtEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_COMT_SEARCH", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			// As in searchAdList, this exception is printed and an empty Vector is returned.
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Inserts a comment; SubSeq is MAX(SubSeq) + 1.
	 * Table: UCNT01DT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertAdComt(UFORequest info ) throws UFOException {
		
		// Adds one comment row. Its SubSeq is computed inside the INSERT itself rather than in a
		// separate query.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* ADMEDIA_COMT_INSERT */ INTO UCNT01DT (	");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, SubSeq								");
		strSql.append("\n").append(" 					, RegNm									");
		strSql.append("\n").append(" 					, Contents								");
		strSql.append("\n").append(" 					, Notes									");
		strSql.append("\n").append(" 					, IP									");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append(" 		) VALUES (										");
		// The scalar subquery numbers comments per SiteCd, Cd and Seq. An entry with no comments
		// gets SubSeq 1; one whose comments reach SubSeq 4 gets 5.
		strSql.append("\n").append(" 			 ?, ?, ?, ( SELECT /* NEW_MAX_SEQ */ NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UCNT01DT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )	");
		strSql.append("\n").append("			, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			 , SYSDATE, ?									");
		strSql.append("\n").append("			)												");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			// The key triple is bound a second time for the subquery's three placeholders, right
			// after the row's own key columns.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("regNm"));
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("notes"));
			// The caller's IP address and login id are taken from the request object, not from
			// form keys.
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_COMT_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Deletes comments.
	 * Table: UCNT01DT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deleteAdComt(UFORequest info ) throws UFOException {
		
		// Every filter is optional and tested with isSpace. A request with all four keys blank or
		// absent leaves only 1 = 1 and removes every comment row.
		PreparedStatement pstmt = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* ADMEDIA_COMT_DELETE */ FROM  UCNT01DT		");
		strSql.append("\n").append("				WHERE 1 = 1 		 						");
		if( !info.isSpace("siteCd") ){
		strSql.append("\n").append("			   AND SiteCd = ? 								");
		}
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("			   AND Cd = ? 									");
		}
		if( !info.isSpace("seq") ){
		strSql.append("\n").append("			   AND Seq = ? 									");
		}
		if( !info.isSpace("subSeq") ){
		strSql.append("\n").append("			   AND SubSeq = ? 								");
		}
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			if( !info.isSpace("siteCd") ){
				pstmt.setString(index++, info.getString("siteCd"));				
			}
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if( !info.isSpace("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));				
			}
			if( !info.isSpace("subSeq") ){
				pstmt.setInt(index++, info.getInt("subSeq"));				
			}
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_COMT_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Lists the products linked to ad media entries.
	 * Tables: UCNT01PT, UPRD02MT
	 * @param info UFORequest
	 * @return Vector[AdMediaPrdtEntity]
	 * @throws UFOException
	 */
	public Vector searchAdPrdtList(UFORequest info ) throws UFOException {
		
		// Joins product links in UCNT01PT with product data in UPRD02MT by PrdtCd, so each link
		// row carries the product's name and image columns.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_PRDT_SEARCH */		");
		strSql.append("\n").append(" 					A.SiteCd						");
		strSql.append("\n").append(" 					, A.Cd							");
		strSql.append("\n").append(" 					, A.Seq							");
		strSql.append("\n").append(" 					, A.PrdtCd						");
		strSql.append("\n").append(" 					, B.PrdtNm						");
		strSql.append("\n").append(" 					, B.lPrdtImg					");
		strSql.append("\n").append(" 					, B.MPrdtImg					");
		strSql.append("\n").append(" 					, B.SPrdtImg					");
		strSql.append("\n").append(" 					, B.lTxtImg						");
		strSql.append("\n").append(" 					, B.MTxtImg						");
		strSql.append("\n").append(" 					, B.STxtImg						");
		strSql.append("\n").append(" 					, B.DescImg						");
		strSql.append("\n").append(" 					, A.Notes						");
		strSql.append("\n").append(" 					, A.RegId						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') AS RegDate		");
		strSql.append("\n").append(" 				  FROM UCNT01PT A, UPRD02MT B					");
		strSql.append("\n").append("				 WHERE A.PrdtCd = B.PrdtCd						");
		strSql.append("\n").append("				   AND A.SiteCd = ? 							");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND A.Cd = ? 								");
		}
		if( !info.isSpace("seq") ){
		strSql.append("\n").append("				   AND A.Seq = ? 								");
		}
		// Links to products whose UseFl is not 'Y' are left out of the list, although the link
		// rows stay in UCNT01PT.
		strSql.append("\n").append("				   AND B.UseFl = 'Y' 							");
		strSql.append("\n").append("				 ORDER BY Seq Desc, PrdtCd						");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			if( !info.isSpace("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaPrdtEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_PRDT_SEARCH", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Links a product to an ad media entry.
	 * Table: UCNT01PT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int insertAdPrdt(UFORequest info ) throws UFOException {
		
		// Stores one link between an entry and a product. SiteCd, Cd, Seq and PrdtCd are taken as
		// given, with nothing computed.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* ADMEDIA_PRDT_INSERT */ INTO UCNT01PT (	");
		strSql.append("\n").append(" 					SiteCd									");
		strSql.append("\n").append(" 					, Cd									");
		strSql.append("\n").append(" 					, Seq									");
		strSql.append("\n").append(" 					, PrdtCd								");
		strSql.append("\n").append(" 					, TpCd									");
		strSql.append("\n").append(" 					, Notes									");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append(" 		) VALUES (										");
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?								");
		strSql.append("\n").append(" 			 , SYSDATE, ?									");
		strSql.append("\n").append("			)												");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tpCd"));			
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_PRDT_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Removes product links from ad media entries.
	 * Table: UCNT01PT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int deleteAdPrdt(UFORequest info ) throws UFOException {
		
		// siteCd is always bound. cd, seq and prdtCd narrow the delete only when non-blank, so a
		// siteCd alone removes all of that site's product links.
		PreparedStatement pstmt = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* ADMEDIA_PRDT_DELETE */ FROM  UCNT01PT		");
		strSql.append("\n").append("				WHERE 1 = 1 		 							");
		strSql.append("\n").append("			   AND SiteCd = ? 									");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("			   AND Cd = ? 										");
		}
		if( !info.isSpace("seq") ){
		strSql.append("\n").append("			   AND Seq = ? 										");
		}
		if( !info.isSpace("prdtCd") ){
		strSql.append("\n").append("			   AND PrdtCd = ? 									");
		}
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));				
			}
			if( !info.isSpace("seq") ){
				pstmt.setLong(index++, info.getLong("seq"));				
			}
			if( !info.isSpace("prdtCd") ){
				pstmt.setString(index++, info.getString("prdtCd"));				
			}
			
			result = pstmt.executeUpdate();
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_PRDT_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Counts the displayed ad media per year.
	 * Table: UCNT01MT
	 * @param info UFORequest
	 * @return Vector[AdMediaYearEntity]
	 * @throws UFOException
	 */
	public Vector searchAdYearList(UFORequest info) throws UFOException {
		
		// Counts displayed entries per Year for one site and, optionally, one Cd. Rows without a
		// Year or with DispFl other than 'Y' are not counted.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_YEST_LIST */							");
		strSql.append("\n").append(" 					SiteCd													");
		strSql.append("\n").append(" 					, Cd													");
		strSql.append("\n").append(" 					, Year													");
		strSql.append("\n").append(" 					, COUNT(*) CNT									");
		strSql.append("\n").append(" 				  FROM UCNT01MT												");
		strSql.append("\n").append("				 WHERE 1 = 1 												");
		strSql.append("\n").append("				   AND SiteCd = ? 											");
		if( !info.isSpace("cd") ){
		strSql.append("\n").append("				   AND Cd = ? 												");
		}
		strSql.append("\n").append("				   AND Year IS NOT NULL										");
		strSql.append("\n").append("				   AND DispFl = 'Y' 										");
		strSql.append("\n").append("				   GROUP BY SiteCd, Cd, Year								");
		// For example, three displayed rows with one year and one row with an earlier year yield
		// two rows, the later year with CNT 3 first.
		strSql.append("\n").append("				 ORDER BY Year DESC											");
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if( !info.isSpace("cd") ){
				pstmt.setString(index++, info.getString("cd"));
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaYearEntity");
			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_YEST_LIST", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
    	return result;
	}
	
	/**
	 * Lists the attached files of an ad media entry.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return Vector[AdMediaAttachEntity]
	 * @throws UFOException 
	 */
	public Vector searchFTList(UFORequest info) throws UFOException {
		// Returns every attached-file row for one entry. The full key triple is required, and rows
		// come in FileSeq order.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_FILE_SEARCH */				");
		strSql.append("\n").append(" 				SiteCd										");
		strSql.append("\n").append(" 				, Cd										");
		strSql.append("\n").append(" 				, Seq										");
		strSql.append("\n").append(" 				, FileSeq									");
		strSql.append("\n").append(" 				, FileExt									");
		strSql.append("\n").append("					, FileSize									");
		strSql.append("\n").append("					, FilePath									");
		strSql.append("\n").append("					, FileNm									");
		strSql.append("\n").append(" 				, IP										");
		strSql.append("\n").append(" 				, Notes1, Notes2							");
		strSql.append("\n").append("					, RegId										");
		strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime	");
		strSql.append("\n").append(" 			  FROM UCNT01FT									");
		strSql.append("\n").append(" 			 WHERE SiteCd = ?								");
		strSql.append("\n").append(" 			   AND Cd = ?									");
		strSql.append("\n").append("			   AND Seq	= ?									");
		strSql.append("\n").append("			 ORDER BY FileSeq 								");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaAttachEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Selects one attached file.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return AdMediaAttachEntity
	 * @throws UFOException 
	 */
	public AdMediaAttachEntity selectFTInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		// Unlike selectAdInfo, the result starts as null here, so whatever makeEntity returns for
		// a missing row is what the caller gets.
		AdMediaAttachEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* ADMEDIA_FILE_SELECT */				");
		strSql.append("\n").append(" 				SiteCd										");
		strSql.append("\n").append(" 				, Cd										");
		strSql.append("\n").append(" 				, Seq										");
		strSql.append("\n").append(" 				, FileSeq									");
		strSql.append("\n").append(" 				, FileExt									");
		strSql.append("\n").append("					, FileSize									");
		strSql.append("\n").append("					, FilePath									");
		strSql.append("\n").append("					, FileNm									");
		strSql.append("\n").append(" 				, IP										");
		strSql.append("\n").append(" 				, Notes1, Notes2							");
		strSql.append("\n").append("					, RegId										");
		strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate	");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime	");
		strSql.append("\n").append(" 			  FROM UCNT01FT									");
		strSql.append("\n").append(" 			 WHERE SiteCd = ?								");
		strSql.append("\n").append(" 			   AND Cd = ?									");
		strSql.append("\n").append("			   	   AND Seq	= ?								");
		strSql.append("\n").append("			       AND FileSeq	= ?							");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setInt(index++, info.getInt("fileSeq"));
			
			rs = pstmt.executeQuery();
			
			result = (AdMediaAttachEntity) DAOHelper.makeEntity(rs, "com.evbedex.contents.entity.AdMediaAttachEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Inserts an attached file; FileSeq is MAX(FileSeq) + 1 when not given.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException 
	 */
	public int insertAdFT(UFORequest info) throws UFOException {
		// Adds one attached-file row. FileSeq is either the request's value or, when blank, the
		// next number within the entry.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* ADMEDIA_FILE_INSERT */ INTO UCNT01FT (	");
		strSql.append("\n").append(" 			SiteCd											");
		strSql.append("\n").append(" 			, Cd											");
		strSql.append("\n").append(" 			, Seq											");
		strSql.append("\n").append(" 			, FileSeq										");
		strSql.append("\n").append(" 			, FileExt										");
		strSql.append("\n").append("				, FileSize										");
		strSql.append("\n").append("				, FilePath										");
		strSql.append("\n").append("				, FileNm										");
		strSql.append("\n").append(" 			, Notes1, Notes2								");
		strSql.append("\n").append(" 			, IP											");
		strSql.append("\n").append("				, FstRegDate, RegId								");
		strSql.append("\n").append("		) VALUES (											");
		strSql.append("\n").append(" 			 ?, ?, ?										");
		// A non-blank fileSeq is bound as an int. Otherwise a subquery numbers files per entry,
		// giving 1 for the first file and MAX + 1 after that, and needs the key triple bound
		// again.
		if(! info.isSpace("fileSeq")){
		strSql.append("\n").append("		, ?													");
		}else{
		strSql.append("\n").append("		, ( SELECT NVL(MAX(FileSeq),0)+1 AS FileSeq FROM UCNT01FT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )	");			
		}
		// The seven placeholders are FileExt, FileSize, FilePath, FileNm, Notes1, Notes2 and IP,
		// in that order, followed by RegId after SYSDATE.
		strSql.append("\n").append("			 	, ?, ?, ?, ?, ?, ?, ?						");
		strSql.append("\n").append(" 			, SYSDATE, ?									");
		strSql.append("\n").append("		)													");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			if(! info.isSpace("fileSeq")){
			pstmt.setInt(index++, info.getInt("fileSeq"));
			} else {
			pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));				
			}
			pstmt.setString(index++, info.getString("fileExt"));
			pstmt.setLong(index++, info.getLong("fileSize"));
			pstmt.setString(index++, info.getString("filePath"));
			pstmt.setString(index++, info.getString("fileNm"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getIPAddr() );
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()) );
			
			// result starts at 0, so adding the update count equals assigning it.
			result += pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Updates an attached file.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException 
	 */
	public int updateAdFT(UFORequest info) throws UFOException {
		// Changes the optional file columns present in the request. IP is always refreshed with
		// the caller's address, and the row is addressed by all four key columns.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* ADMEDIA_FILE_UPDATE */ UCNT01FT SET		");
		// FileSeq assigned to itself gives the SET list a first item, so each optional column can
		// start with a comma.
		strSql.append("\n").append(" 				FileSeq			= FileSeq					");
		if( info.isExist("fileExt") ){
		strSql.append("\n").append(" 				, FileExt		= ?							");
		}
		if( info.isExist("fileSize") ){
		strSql.append("\n").append("				, FileSize		= ?							");
		}
		if( info.isExist("filePath") ){
		strSql.append("\n").append("				, FilePath		= ?							");
		}
		if( info.isExist("fileNm") ){
		strSql.append("\n").append("				, FileNm		= ?							");
		}
		if( info.isExist("notes1") ){
		strSql.append("\n").append(" 				, Notes1		= ?							");
		}
		if( info.isExist("notes2") ){
		strSql.append("\n").append(" 				, Notes2		= ?							");
		}
		// IP is not optional: every update records the address of the current request.
		strSql.append("\n").append(" 				, IP			= ?							");
		strSql.append("\n").append("		WHERE SiteCd	= ?									");
		strSql.append("\n").append("			AND Cd	= ?										");
		strSql.append("\n").append("	   		AND Seq	= ?										");
		strSql.append("\n").append("	   		AND FileSeq	= ?									");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			if( info.isExist("fileExt") ){
				pstmt.setString(index++, info.getString("fileExt"));
			}
			if( info.isExist("fileSize") ){
				pstmt.setLong(index++, info.getLong("fileSize"));
			}
			if( info.isExist("filePath") ){
				pstmt.setString(index++, info.getString("filePath"));
			}
			if( info.isExist("fileNm") ){
				pstmt.setString(index++, info.getString("fileNm"));
			}
			if( info.isExist("notes1") ){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if( info.isExist("notes2") ){
				pstmt.setString(index++, info.getString("notes2"));
			}
			pstmt.setString(index++, info.getIPAddr() );
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setInt(index++, info.getInt("fileSeq"));
			
			result += pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Deletes attached file rows.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException 
	 */
	public int deleteAdFT(UFORequest info) throws UFOException {
		// Deletes file rows of one entry. This touches only the table; the files on disk are
		// handled by deleteFileFT.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("    DELETE /* ADMEDIA_FILE_DELETE */ FROM UCNT01FT 			");
		strSql.append("\n").append(" 		WHERE SiteCd		= ?									");
		strSql.append("\n").append(" 			AND Cd				= ?									");
		strSql.append("\n").append("	  		AND Seq				= ?									");
		// With a blank fileSeq the delete covers every file row of the entry, not a single one.
		if( !info.isSpace("fileSeq") ){
			strSql.append("\n").append("	  		AND FileSeq			= ?								");			
		}
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			if( !info.isSpace("fileSeq") ){
				pstmt.setInt(index++, info.getInt("fileSeq"));
			}
			
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Deletes the attached files from disk.
	 * Table: UCNT01FT
	 * @param info UFORequest
	 * @return int number of files processed
	 * @throws UFOException 
	 */
	public int deleteFileFT(UFORequest info) throws UFOException {
		// Deletes from disk the files recorded in UCNT01FT for the same key set that deleteAdFT
		// uses. It has to run first, because it finds the paths through the rows that deleteAdFT
		// removes.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector vt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("    SELECT /* ADMEDIA_FILE_SEARCH_FOR_DELETE */ 			");
		strSql.append("\n").append("				FilePath, FileNm							");
		strSql.append("\n").append("			 FROM UCNT01FT									");
		strSql.append("\n").append(" 		WHERE SiteCd		= ?								");
		strSql.append("\n").append(" 			 AND Cd				= ?								");
		strSql.append("\n").append("	  		 AND Seq			= ?								");
		if( !info.isSpace("fileSeq") ){
			strSql.append("\n").append("	  		AND FileSeq			= ?							");			
		}
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			if( !info.isSpace("fileSeq") ){
				pstmt.setInt(index++, info.getInt("fileSeq"));
			}
			rs = pstmt.executeQuery();
			
			vt = DAOHelper.makeVector(rs, "com.evbedex.contents.entity.AdMediaAttachEntity");
			
			// Each row read here carries only FilePath and FileNm, which are all this loop uses.
			if( vt != null ){	
				AdMediaAttachEntity entity;
				for( int i = 0; i < vt.size(); i++ ){
					entity = (AdMediaAttachEntity) vt.get(i);
					// The path and the name are joined with nothing between them, so the stored
					// FilePath must end with its own separator for the name to land inside that
					// directory.
					File f = new File(CmUtil.nullTrim(entity.filePath)+CmUtil.nullTrim(entity.fileNm));
					// File.delete reports failure by returning false rather than throwing, so a
					// missing file only skips the log line.
					boolean bl = f.delete();
					if( bl )
					System.out.println("[UFO] File Delete : "+ CmUtil.nullTrim(entity.filePath)+CmUtil.nullTrim(entity.fileNm));
					// With no braces on the if, only the print is conditional. The counter grows
					// for every row, deleted or not, so the result is the number of rows
					// processed.
					result++;
				}
			}
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMEDIA_FILE_DELETE_SYS", sqlEx);
		} catch (SecurityException ioEx) {
			throw new UFOException(this.getClass().getName(), "FILE-0100", "[DAO]ADMEDIA_FILE_DELETE_SYS_SEC", ioEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Lists the first popular product of each site, one page at a time.
	 * Tables: UPRD14MT, UPRD02MT, UCOM01MT
	 * @param info UFORequest
	 * @return Vector[AdWhatsNewEntity]
	 * @throws UFOException
	 */
	public Vector popularityProductList(UFORequest info) throws UFOException {
		// Lists, per site, one product from UPRD14MT with ORDERBY 1, together with its product
		// name and site name, and returns one page of these rows.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("		SELECT /* POPULARITYPRODUCTLIST */ TT.* FROM ( 						");
		// ROW_NUMBER restarts at 1 for each SITECD and counts in ascending FSTREGDATE, so the RANK
		// = 1 filter below keeps the earliest-registered row of each site; the inner DESC ordering
		// does not decide which row wins.
		strSql.append("\n").append("			SELECT ROW_NUMBER() OVER(PARTITION BY T.SITECD ORDER BY T.FSTREGDATE) RANK, T.* FROM ( 	");
		strSql.append("\n").append("				SELECT 																				");
		strSql.append("\n").append("				A.SITECD, C.SITENM,																	");
		strSql.append("\n").append("				A.PRDTCD, B.PRDTNM,																	");
		strSql.append("\n").append("				A.ORDERBY, A.VLFL, A.REGID, 															");
		// FSTREGDATE is turned into a 'YYYY.MM.DD' string here, and the window ranks by that
		// string. The format sorts in date order, but rows from the same day tie and are numbered
		// in no defined order.
		strSql.append("\n").append("				TO_CHAR(A.FSTREGDATE, 'YYYY.MM.DD') AS FSTREGDATE											");
		strSql.append("\n").append("				FROM UPRD14MT A ,UPRD02MT B ,UCOM01MT C 											");
		strSql.append("\n").append("				WHERE A.PRDTCD = B.PRDTCD															");
		strSql.append("\n").append("				AND A.SITECD = C.SITECD																");
		// Only rows whose ORDERBY is 1 take part, so popularityProductU decides which product of a
		// site can appear.
		strSql.append("\n").append("				AND A.ORDERBY = 1																	");
		strSql.append("\n").append("				ORDER BY FSTREGDATE DESC												");
		strSql.append("\n").append("			) T 																	");
		strSql.append("\n").append("		) TT																		");
		strSql.append("\n").append("		WHERE TT.RANK = 1															");

		try {
			int pageSize = 10;
			int pageNo = 1;
			if ( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if ( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The query has no placeholders of its own, so only the wrapper's three are bound.
			// With pageSize 10 and curPage 2 these are 10, 20 and 2.
			pstmt.setInt(index++, pageSize);
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
			
			rs = pstmt.executeQuery();
			
			// This overload of makeVector takes an entity instance rather than a class name.
			result = DAOHelper.makeVector(rs, new AdWhatsNewEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]POPULARITYPRODUCTLIST", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Counts the same one-row-per-site set that popularityProductList pages through, without
	 * paging, giving the total for page navigation. The two inner queries must stay identical for
	 * the total to match the pages.
	 */
	public int popularityProductCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("		SELECT /* POPULARITYPRODUCTCNT */ COUNT(*) AS CNT FROM (	 ");
		strSql.append("\n").append("			SELECT ROW_NUMBER() OVER(PARTITION BY T.SITECD ORDER BY T.FSTREGDATE) RANK, T.* FROM ( 	");
		strSql.append("\n").append("				SELECT 																				");
		strSql.append("\n").append("				A.SITECD, C.SITENM,																	");
		strSql.append("\n").append("				A.PRDTCD, B.PRDTNM,																	");
		strSql.append("\n").append("				A.ORDERBY, A.VLFL, A.REGID, 															");
		strSql.append("\n").append("				TO_CHAR(A.FSTREGDATE, 'YYYY.MM.DD') AS FSTREGDATE											");
		strSql.append("\n").append("				FROM UPRD14MT A ,UPRD02MT B ,UCOM01MT C 											");
		strSql.append("\n").append("				WHERE A.PRDTCD = B.PRDTCD															");
		strSql.append("\n").append("				AND A.SITECD = C.SITECD																");
		strSql.append("\n").append("				AND A.ORDERBY = 1																	");
		strSql.append("\n").append("				ORDER BY FSTREGDATE DESC												");
		strSql.append("\n").append("			) T 																	");
		strSql.append("\n").append("		) TT																		");
		strSql.append("\n").append("		WHERE TT.RANK = 1															");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			rs = pstmt.executeQuery();
			
			result = DAOHelper.getScalarInt(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]POPULARITYPRODUCTCNT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * Lists the brands in use.
	 * Table: UCOM02DT
	 * @return Vector[AdWhatsNewEntity]
	 * @throws UFOException 
	 */
	public Vector searchBrandList() throws UFOException {
		// Takes no request. It reads the code rows of one fixed group whose usefl is 'Y', in their
		// orderby sequence, and maps them to AdWhatsNewEntity.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* searchBrandList */									");
		strSql.append("\n").append(" 					cd , nm , notes2, notes3											");
		strSql.append("\n").append(" 				  FROM UCOM02DT				 										");
		// The group code is a fixed literal, so a different group needs a change here and no
		// request key can select one.
		strSql.append("\n").append("				 WHERE groupcd = 'G074' 				 									");
		strSql.append("\n").append("				   AND usefl = 'Y' 												");
		strSql.append("\n").append("			ORDER BY orderby														");
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, new AdWhatsNewEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBrandList", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
	
		return result;		
	}
	
	/**
	 * Looks up the SITECD of one product in uprd02mt. The request object and the SQL text are
	 * printed to standard output on every call.
	 */
	public String searchCheckBrand(UFORequest info) throws UFOException {
	System.out.println("searchCheckBrand  info:"+info);
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* searchCheckBrand */							");
		strSql.append("\n").append(" 					SITECD      																");
		strSql.append("\n").append(" 				  FROM uprd02mt				 										");
		strSql.append("\n").append("				 WHERE PRDTCD = ?  				 									");
		
		System.out.println("searchCheckBrand :"+strSql.toString());
		try {
			pstmt = con.prepareStatement(strSql.toString());
			// The key read here is upper-case PPRDTCD, unlike the camel-case keys used in the rest
			// of this class.
			pstmt.setString(1, info.getString("PPRDTCD"));
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchCheckBrand", sqlEx);
		} catch (ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
	
		return result;		
	}
	/**
	 * Counts the popular products of a brand.
	 * Table: UPRD14MT
	 * @param info UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int searchBrandListCnt(UFORequest info) throws UFOException {
		// Counts popular-product rows whose SiteCd equals the request's b_brandCd; the brand code
		// is compared against the SiteCd column.
		PreparedStatement pstmt = null;
    	ResultSet rs = null;

    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* searchUprd14mtList */					");
		strSql.append("\n").append(" 					COUNT(*) CNT								");
		strSql.append("\n").append(" 				  FROM UPRD14MT										");
		strSql.append("\n").append("				 WHERE SiteCd = ? 									");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("b_brandCd"));

			rs = pstmt.executeQuery();

			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBrandListCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

    	return result;
	}


	/**
	 * Registers one popular product. The request is printed to standard output before the insert,
	 * and FSTREGDATE and FNLMODDATE both get SYSDATE.
	 */
	public int popularityProductI(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		
		int result = 0;
		System.out.println("info :::"+info);
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("		INSERT INTO UPRD14MT (									");
		strSql.append("\n").append("			SITECD, PRDTCD, ORDERBY, VLFL, 						    	");
		strSql.append("\n").append("			FSTREGDATE, REGID, FNLMODDATE, MODID 				    	");
		strSql.append("\n").append("		) VALUES (												");
		strSql.append("\n").append("			?, ?, ?, ?, 								    			");
		strSql.append("\n").append("			SYSDATE, ?, SYSDATE, ?				        				");
		strSql.append("\n").append("		)														");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			// The SITECD column is filled from b_brandCd, while the delete and update methods
			// below address rows through siteCd. Both keys must carry the same code for those
			// methods to reach rows written here.
			pstmt.setString(index++, info.getString("b_brandCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("orderBy"));
			// VLFL is always stored as 'Y'; no request key sets it.
			pstmt.setString(index++, "Y");
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]popularityProductI", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * Removes every popular-product row of one site in a single statement, for example before the
	 * site's list is written again.
	 */
	public boolean popularityProductDelete(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		boolean result = false;
		String strSql = "DELETE /* POPULARITYPRODUCTDELETE */ FROM UPRD14MT WHERE SITECD = ?";

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));

			// true means at least one row was deleted. A site with no rows gives false without any
			// exception.
			if( pstmt.executeUpdate() > 0 ) result = true;

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]POPULARITYPRODUCTDELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
	
	/**
	 * Removes one product from a site's popular list. The pair SITECD and PRDTCD selects the row,
	 * and the count of deleted rows is returned.
	 */
	public int popularityProductD(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("		DELETE FROM UPRD14MT								");
		strSql.append("\n").append("		WHERE SITECD = ? AND PRDTCD = ?							");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));


			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]popularityProductD", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}


	/**
	 * Changes the ORDERBY value of one site's product and stamps MODID and FNLMODDATE.
	 */
	public int popularityProductU(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("		UPDATE UPRD14MT SET									");
		strSql.append("\n").append("		ORDERBY = ?, MODID = ?, FNLMODDATE = SYSDATE		");
		strSql.append("\n").append("		WHERE SITECD = ? AND PRDTCD = ?							");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			// Setting ORDERBY to 1 or moving it away from 1 decides whether the product can show
			// up in popularityProductList and popularityProductCnt, which keep only ORDERBY = 1
			// rows.
			pstmt.setString(index++, info.getString("orderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]popularityProductU", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
}
