/*
 * Reads and writes shop data in USHP01MT and the tables linked to it: brand links in USHP02DT,
 * per-site shop rows in USHP03DT, per-site attachments in USHP03FT along with their files on disk,
 * and online shops in KCEM10MT with their site links in KCEM10DT. Each method builds its SQL in a
 * StringBuffer, adding optional WHERE or SET clauses according to the keys the UFORequest holds.
 * It then binds values with a running index, repeating the same key tests in the same order, so
 * the two sequences must always be edited together. Query rows pass through DAOHelper. Every
 * exception is rethrown as UFOException tagged with the statement's name, after finally closes the
 * statement and result set. No method commits or rolls back, so the caller owns transactions on
 * the connection given to the constructor.
 */
package com.evbedex.store;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.store.entity.StoreAttachFileEntity;
import com.evbedex.store.entity.StoreInfomationEntity;
import com.evbedex.store.entity.StoreOnlineEntity;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Keeps no state of its own beyond what UFOBaseDAO holds. Each public method runs one SQL
 * statement on the inherited connection; deleteFile also deletes files from disk. Each returns
 * rows, a single entity, a scalar value or a JDBC update count.
 */
public class  UFOStoreMgmtDAO extends UFOBaseDAO {


    /**
     * Hands the connection to UFOBaseDAO, and every method below runs on the inherited con.
     * Nothing in this class closes or commits that connection, so the caller keeps its auto-commit
     * mode, its transaction and its lifetime.
     */
    public UFOStoreMgmtDAO ( Connection con ) {
        super(con);
    }

	/**
	 * 매장 리스트(전체) 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchShopList( UFORequest info ) throws UFOException {

    	// The statement and result set are declared outside the try block so that the finally
    	// block can reach them and close them on both the success path and the failure path.
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	// The method starts with an empty Vector, which is replaced by the Vector from DAOHelper
    	// once the query runs. On any exception the method throws, so callers never receive a
    	// partly filled list.
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// The column list here is shared with searchShopListPaging and selectStore (selectStore
    	// adds SubAreaCd). The aliases RegId and RegDate set the result-set names of the
    	// registration columns.
    	strSql.append("\n").append(	" 		SELECT /* SHOP_SEARCH */						");
    	strSql.append("\n").append("					ShopCd									");
    	strSql.append("\n").append("					, NationCd								");
    	strSql.append("\n").append("					, AreaCd								");
    	strSql.append("\n").append(" 					, ufo_getCdNm('G028', AreaCd ) AS AreaNm			");
    	strSql.append("\n").append("					, ShopTpCd								");
    	// This placeholder sits in the select list, ahead of every WHERE placeholder, so groupCd
    	// is always bound at position 1. ufo_getCdNm gets the caller's group code for ShopTpCd
    	// here, while AreaNm uses the fixed group G028 and takes no parameter.
    	strSql.append("\n").append(" 					, ufo_getCdNm( ?, ShopTpCd ) AS ShopTpNm	");
    	strSql.append("\n").append("					, ShopNm								");
    	strSql.append("\n").append("					, ShopOwner								");
    	strSql.append("\n").append("					, OpenDate								");
    	strSql.append("\n").append("					, ShopInfo								");
    	strSql.append("\n").append("					, ShopInfoEtc							");
    	strSql.append("\n").append("					, Zipcode1								");
    	strSql.append("\n").append("					, Zipcode2								");
    	strSql.append("\n").append("					, ShopAddr1								");
    	strSql.append("\n").append("					, ShopAddr2								");
    	strSql.append("\n").append("					, PhoneNo1								");
    	strSql.append("\n").append("					, PhoneNo2								");
    	strSql.append("\n").append("					, FaxNo									");
    	strSql.append("\n").append("					, Email									");
    	strSql.append("\n").append("					, DispFl								");
    	strSql.append("\n").append("					, OpenFl								");
    	strSql.append("\n").append("					, ShopImg1								");
    	strSql.append("\n").append("					, ShopImg2								");
    	strSql.append("\n").append("					, Notes1								");
    	strSql.append("\n").append("					, Notes2								");
    	strSql.append("\n").append("					, FstRegId As RegId						");
    	// The registration date comes back as YYYYMMDD text rather than a date value, so callers
    	// compare and display it as a string.
    	strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
    	strSql.append("\n").append(" 		FROM USHP01MT									");
    	// WHERE 1 = 1 lets each optional condition below begin with AND, whether or not any
    	// earlier condition was appended.
    	strSql.append("\n").append(" 		WHERE 1 = 1			 							");
    	// Each condition is appended only when its key passes the same test used again in the
    	// binding block. The placeholders and the later setString calls must stay in the same
    	// order and under the same conditions; otherwise values land on the wrong columns or the
    	// parameter count no longer matches.
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND ShopCd = ? 		");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND NationCd = ? 	");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND AreaCd = ? 	");
    	if( !info.isSpace("subAreaCd")    )strSql.append("\n").append("	   AND SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND shopTpCd = ? 	");
    	// Brand and site filters work through subqueries on the link tables. A shop is kept when
    	// any of its USHP02DT or USHP03DT rows carries the given code, so a shop linked to that
    	// brand or site several times still appears once.
    	if( !info.isSpace("brandCd")      )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP02DT WHERE BrandCd = ? )	");
    	if( !info.isSpace("siteCd")       )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP03DT WHERE SiteCd = ? )	");
    	// This filter is guarded by isExist rather than isSpace. Oracle REPLACE with a null
    	// replacement removes the searched character, so spaces are stripped from the stored name
    	// and from the search text alike. For example, a stored 'Gang nam Store' becomes
    	// 'GangnamStore', and a search for 'nam St' becomes 'namSt', which matches.
    	if( info.isExist("shopNm")    	  )strSql.append("\n").append("	   AND Replace(ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'	");
    	// The address text is tested against both address lines with OR. That needs two
    	// placeholders, which is why shopAddr is bound twice in a row below.
    	if( info.isExist("shopAddr")      )strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' OR ShopAddr2 LIKE '%' || ? || '%' )");
     	// shopAddrGu matches the first address line only. It is ANDed with any shopAddr condition,
     	// so when both keys are given a shop must satisfy both.
     	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' )");
    	// DispFl has three outcomes. When isSpace is false, the given flag is matched and bound
    	// below. When the key does not exist, only rows with 'Y' are returned, and no parameter is
    	// used. When the key exists but isSpace is true, no DispFl condition is added and every
    	// display flag is returned.
    	if( !info.isSpace("dispFl")     )       strSql.append("\n").append("	   AND DispFl = ? 		");
    	else if(!info.isExist("dispFl") )       strSql.append("\n").append("	   AND DispFl = 'Y'		");
    	// The request keys note1 and note2 filter the Notes1 and Notes2 columns by substring.
    	// These keys differ from notes1 and notes2, which insertStore and updateStore read for the
    	// same columns.
    	if( info.isExist("note1")  )      strSql.append("\n").append("	   AND Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )      strSql.append("\n").append("	   AND Notes2 LIKE '%' || ? || '%' 	");

    	// Rows are ordered by ShopCd. Because getNewShopCd produces fixed-width codes, this text
    	// ordering follows the numeric part of the code.
    	strSql.append("\n").append("		ORDER BY ShopCd 		 			 			");

    	try {

        	// Every query in this class is prepared with a scroll-insensitive, read-only result
        	// set.
        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	// index restarts at 1 because JDBC parameter positions are one-based. Each setString
        	// below advances it only when its placeholder was actually appended.
        	index = 1;
        	// groupCd fills the ShopTpNm placeholder in the select list, which comes before all
        	// filter placeholders.
        	pstmt.setString(index++, info.getString("groupCd"));
        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")    )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( !info.isSpace("brandCd")      )pstmt.setString(index++, info.getString("brandCd"));
        	if( !info.isSpace("siteCd")       )pstmt.setString(index++, info.getString("siteCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	// This is the second binding of shopAddr, for the ShopAddr2 side of the OR condition.
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
         	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	// A flag is bound only in the first DispFl case. The 'Y' default is written as a
        	// literal in the SQL and takes no parameter, so binding here under the wrong test
        	// would shift every later value.
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));

        	rs = pstmt.executeQuery();
			// The result set and the entity class name are passed to DAOHelper.makeVector, and its
			// Vector becomes the return value. The class is named by a string, so renaming
			// StoreInfomationEntity must be mirrored here; the compiler does not check string
			// contents.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );

		} catch( SQLException sqlEx  ) {
			// SQL errors are wrapped with code SQL-0100 and the same tag written in the
			// statement's SQL comment, so a logged failure can be matched to this query.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SEARCH"  , sqlEx);
		} catch ( Exception etcEx ) {
			// Any other exception raised in the try block becomes ETC-0100 with an empty message,
			// keeping the original exception as the cause.
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			// This runs after success and after failure alike. The close helpers come from
			// UFOBaseDAO, and the statement is closed before its result set.
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 매장 리스트(페이징) 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchShopListPaging( UFORequest info ) throws UFOException {

    	// The locals match searchShopList. This method differs only in wrapping the SQL for paging
    	// and in binding the extra paging values.
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// The columns and filters are the same as in searchShopList. The text built here is the
    	// inner query handed to DAOHelper.createPageStatement, and its conditions must match
    	// getShopListCnt so that the pages and the total stay consistent.
    	strSql.append("\n").append("	 	SELECT 	/* SHOP_SEARCH_PAGE */ 					");
    	strSql.append("\n").append("					ShopCd									");
    	strSql.append("\n").append("					, NationCd								");
    	strSql.append("\n").append("					, AreaCd								");
    	strSql.append("\n").append(" 					, ufo_getCdNm('G028', AreaCd ) AS AreaNm			");
    	strSql.append("\n").append("					, ShopTpCd								");
    	strSql.append("\n").append(" 					, ufo_getCdNm( ?, ShopTpCd ) AS ShopTpNm	");
    	strSql.append("\n").append("					, ShopNm								");
    	strSql.append("\n").append("					, ShopOwner								");
    	strSql.append("\n").append("					, OpenDate								");
    	strSql.append("\n").append("					, ShopInfo								");
    	strSql.append("\n").append("					, ShopInfoEtc							");
    	strSql.append("\n").append("					, Zipcode1								");
    	strSql.append("\n").append("					, Zipcode2								");
    	strSql.append("\n").append("					, ShopAddr1								");
    	strSql.append("\n").append("					, ShopAddr2								");
    	strSql.append("\n").append("					, PhoneNo1								");
    	strSql.append("\n").append("					, PhoneNo2								");
    	strSql.append("\n").append("					, FaxNo									");
    	strSql.append("\n").append("					, Email									");
    	strSql.append("\n").append("					, DispFl								");
    	strSql.append("\n").append("					, OpenFl								");
    	strSql.append("\n").append("					, ShopImg1								");
    	strSql.append("\n").append("					, ShopImg2								");
    	strSql.append("\n").append("					, Notes1								");
    	strSql.append("\n").append("					, Notes2								");
    	strSql.append("\n").append("					, FstRegId As RegId						");
    	strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
    	strSql.append("\n").append(" 		FROM USHP01MT									");
    	strSql.append("\n").append(" 		WHERE 1 = 1			 							");
    	// The conditions mirror searchShopList one for one, including the two shopAddr
    	// placeholders and the three-way DispFl rule.
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND ShopCd = ? 			");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND NationCd = ? 		");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND AreaCd = ? 		");
    	if( !info.isSpace("subAreaCd")       )strSql.append("\n").append("	   AND SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND shopTpCd = ? 		");
    	if( !info.isSpace("brandCd")      )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP02DT WHERE BrandCd = ? )	");
    	if( !info.isSpace("siteCd")       )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP03DT WHERE SiteCd = ? )	");
    	if( info.isExist("shopNm")    )     strSql.append("\n").append("	   AND Replace(ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'		  ");
    	if( info.isExist("shopAddr")    )   strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' OR ShopAddr2 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("dispFl")     )   strSql.append("\n").append("	   AND DispFl = ? 			");
    	else if(!info.isExist("dispFl") )   strSql.append("\n").append("	   AND DispFl = 'Y'			");
    	if( info.isExist("note1")  )      strSql.append("\n").append("	   AND Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )      strSql.append("\n").append("	   AND Notes2 LIKE '%' || ? || '%' 	");

    	// The sort is part of the string passed to createPageStatement, so any change to the order
    	// of the pages belongs in this line.
    	strSql.append("\n").append("		ORDER BY ShopCd 		 			 			");

    	try {

    		// The defaults give ten rows on the first page when the request carries no pageSize or
    		// curPage.
    		int pageSize = 10;
    		int pageNo = 1;

    		// getInt is called only after isExist, so a missing key keeps the default.
    		if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
       		if( info.isExist("curPage")  ) pageNo = info.getInt("curPage");

        	// createPageStatement receives the finished inner SQL. The binding sequence below
        	// relies on the wrapped statement having one placeholder before the inner query's
        	// parameters and two after them.
        	pstmt = con.prepareStatement( DAOHelper.createPageStatement(strSql.toString()) ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;

        	/* 페이지 크기를 검색 조건보다 먼저 바인딩 */
        	pstmt.setInt(index++, pageSize);
        	// groupCd takes position 2 because the leading placeholder already holds pageSize.
        	// Every filter position is therefore one higher than in searchShopList.
        	pstmt.setString(index++, info.getString("groupCd"));

        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")    )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( !info.isSpace("brandCd")      )pstmt.setString(index++, info.getString("brandCd"));
        	if( !info.isSpace("siteCd")       )pstmt.setString(index++, info.getString("siteCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));
        	// The last two parameters are pageSize times pageNo, then pageNo itself. For example,
        	// with pageSize 10 and curPage 3 the statement receives 10 first, 30 here and 3 last;
        	// with the defaults it receives 10, 10 and 1.
        	pstmt.setInt(index++, pageSize * pageNo);
        	// pageNo is bound exactly as it came from the request. Nothing in this method limits
        	// it to 1 or above.
        	pstmt.setInt(index++, pageNo);

        	rs = pstmt.executeQuery();
			// Only the rows of the requested page reach makeVector. Callers needing the total use
			// getShopListCnt with the same request.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );

		} catch( SQLException sqlEx  ) {
			// The tag SHOP_SEARCH_PAGE tells failures here apart from those of the unpaged list
			// query.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SEARCH_PAGE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			// Cleanup matches searchShopList: the statement is closed first, then the result set,
			// whatever happened in the try block.
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 매장 리스트(전체) 카운트 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int getShopListCnt( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	// The count starts at 0 and is overwritten with the value read from the single result row.
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Counts the rows that searchShopList would return for the same request. No ShopTpNm is
    	// selected, so there is no groupCd placeholder, and binding starts with the first filter
    	// that applies.
    	strSql.append("\n").append(" 		SELECT /* SHOP_SEARCH_COUNT */						");
    	strSql.append("\n").append(" 				COUNT(*) CNT								");
    	strSql.append("\n").append(" 		FROM USHP01MT									");
    	// The conditions must match searchShopList and searchShopListPaging one for one. A filter
    	// added only to the list queries would make this total disagree with the rows that are
    	// shown.
    	strSql.append("\n").append(" 		WHERE 1 = 1			 							");
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND ShopCd = ? 		");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND NationCd = ? 	");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND AreaCd = ? 	");
    	if( !info.isSpace("subAreaCd")    )strSql.append("\n").append("	   AND SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND shopTpCd = ? 	");
    	if( !info.isSpace("brandCd")      )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP02DT WHERE BrandCd = ? )	");
    	if( !info.isSpace("siteCd")       )strSql.append("\n").append("	   AND ShopCd IN ( SELECT DISTINCT ShopCd FROM USHP03DT WHERE SiteCd = ? )	");
    	if( info.isExist("shopNm")    )   strSql.append("\n").append("	   AND Replace(ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'		");
    	if( info.isExist("shopAddr")    ) strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' OR ShopAddr2 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( ShopAddr1 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("dispFl")     )   strSql.append("\n").append("	   AND DispFl = ? 		");
    	else if(!info.isExist("dispFl")) strSql.append("\n").append("	   AND DispFl = 'Y'			");
    	if( info.isExist("note1")  )      strSql.append("\n").append("	   AND Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )      strSql.append("\n").append("	   AND Notes2 LIKE '%' || ? || '%' 	");


    	try {

        	// The statement is prepared like the list query, even though the count always returns
        	// a single row.
        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;

        	// The first bound value is the first filter present. For example, a request with only
        	// shopNm binds shopNm at 1. With no filters and no dispFl key, the statement has no
        	// placeholders at all and runs with nothing bound.
        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")       )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( !info.isSpace("brandCd")      )pstmt.setString(index++, info.getString("brandCd"));
        	if( !info.isSpace("siteCd")       )pstmt.setString(index++, info.getString("siteCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
         	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));

        	rs = pstmt.executeQuery();
			// getScalarInt reads the CNT value. COUNT(*) without GROUP BY always returns one row,
			// so no matching shops gives 0 rather than an empty result.
			result = DAOHelper.getScalarInt(rs);

		} catch( SQLException sqlEx  ) {
			// The tag SHOP_SEARCH_COUNT identifies this statement in wrapped errors.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SEARCH_COUNT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 매장 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public StoreInfomationEntity selectStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	// The method starts with an empty entity, which is replaced by whatever
    	// DAOHelper.makeEntity builds from the result set.
    	StoreInfomationEntity result = new StoreInfomationEntity();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Selects the same columns as the list queries, plus SubAreaCd, for the one shop code
    	// given.
    	strSql.append("\n").append(" 		SELECT /* SHOP_SELECT */						");
    	strSql.append("\n").append("					ShopCd										");
    	strSql.append("\n").append("					, NationCd								");
    	strSql.append("\n").append("					, AreaCd								");
    	strSql.append("\n").append(" 					, ufo_getCdNm('G028', AreaCd ) AS AreaNm			");
    	strSql.append("\n").append("					, ShopTpCd								");
    	strSql.append("\n").append(" 					, ufo_getCdNm( ?, ShopTpCd ) AS ShopTpNm	");
    	strSql.append("\n").append("					, ShopNm								");
    	strSql.append("\n").append("					, ShopOwner							");
    	strSql.append("\n").append("					, OpenDate								");
    	strSql.append("\n").append("					, ShopInfo								");
    	strSql.append("\n").append("					, ShopInfoEtc							");
    	strSql.append("\n").append("					, Zipcode1								");
    	strSql.append("\n").append("					, Zipcode2								");
    	strSql.append("\n").append("					, ShopAddr1								");
    	strSql.append("\n").append("					, ShopAddr2								");
    	strSql.append("\n").append("					, PhoneNo1								");
    	strSql.append("\n").append("					, PhoneNo2								");
    	strSql.append("\n").append("					, FaxNo									");
    	strSql.append("\n").append("					, Email									");
    	strSql.append("\n").append("					, DispFl								");
    	strSql.append("\n").append("					, OpenFl								");
    	strSql.append("\n").append("					, ShopImg1								");
    	strSql.append("\n").append("					, ShopImg2								");
    	strSql.append("\n").append("					, Notes1								");
    	strSql.append("\n").append("					, Notes2								");
    	strSql.append("\n").append("					, FstRegId As RegId						");
    	strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
    	strSql.append("\n").append("					, SubAreaCd								");
    	strSql.append("\n").append(" 		FROM USHP01MT									");
    	// ShopCd is the only condition. There is no DispFl default here, so shops with any display
    	// flag can be read.
    	strSql.append("\n").append(" 		WHERE ShopCd = ? 		 						");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;
        	// groupCd goes first for the ShopTpNm placeholder, then shopCd for the WHERE clause,
        	// following the order of the placeholders in the SQL.
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("shopCd"));

        	rs = pstmt.executeQuery();
			// The cast assumes makeEntity returns an instance of the class it is given by name.
			result = (StoreInfomationEntity) DAOHelper.makeEntity( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );

		} catch( SQLException sqlEx  ) {
			// The tag SHOP_SELECT identifies this lookup in wrapped errors.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SELECT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 신규 ShopCd 채번
	 * @return
	 * @throws UFOException
	 */
    public String getNewShopCd() throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String result = "";
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Derives the next shop code from the highest existing one. The leading character is
    	// dropped, the remaining digits are read as a number and incremented, and the result is
    	// padded back to seven digits behind 'S'.
    	strSql.append("SELECT /* NEW_SHOP_CD */ " 									);
    	// Example: if MAX(ShopCd) is 'S0000041', SUBSTR gives '0000041', adding 1 gives 42, LPAD
    	// gives '0000042', and the code is 'S0000042'. On an empty table MAX is null, NVL makes it
    	// 0, and the first code is 'S0000001'. MAX compares text, which gives numeric order only
    	// while all codes have the same width. LPAD to 7 keeps only the first seven characters of
    	// a longer number.
    	strSql.append("'S' || LPAD(NVL(SUBSTR(MAX(ShopCd),2),0)+1,7,'0') AS CD "    );
    	strSql.append("FROM USHP01MT "                                              );

    	try {
        	// Nothing is bound and nothing is reserved. The value depends only on the current
        	// table contents and is taken only once insertStore writes a row with it.
        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;
        	rs = pstmt.executeQuery();
			// getScalarString reads CD from the one-row aggregate result, which is returned even
			// when the table is empty.
			result = DAOHelper.getScalarString(rs);

		} catch( SQLException sqlEx  ) {
			// The tag NEW_SHOP_CD identifies this statement in wrapped errors.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]NEW_SHOP_CD"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 신규매장 등록(기본 매장 정보)
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int insertStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	// Holds the JDBC update count, which stays 0 only if the method never reaches
    	// executeUpdate; in that case it throws instead of returning.
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Inserts one shop row. The 28 columns are filled by 23 request fields, two SYSDATE
    	// stamps, the login id twice and SubAreaCd, in the order listed here.
    	strSql.append("\n").append(" 		 INSERT /* SHOP_INSERT */ INTO USHP01MT (			");
    	strSql.append("\n").append("					 			ShopCd					");
    	strSql.append("\n").append("					 			, NationCd				");
    	strSql.append("\n").append("					 			, AreaCd				");
    	strSql.append("\n").append("					 			, ShopTpCd				");
    	strSql.append("\n").append("					 			, ShopNm				");
    	strSql.append("\n").append("					 			, ShopOwner				");
    	strSql.append("\n").append("					 			, OpenDate				");
    	strSql.append("\n").append("					 			, ShopInfo				");
    	strSql.append("\n").append("					 			, ShopInfoEtc			");
    	strSql.append("\n").append("					 			, Zipcode1				");
    	strSql.append("\n").append("					 			, Zipcode2				");
    	strSql.append("\n").append("					 			, ShopAddr1				");
    	strSql.append("\n").append("					 			, ShopAddr2				");
    	strSql.append("\n").append("					 			, PhoneNo1				");
    	strSql.append("\n").append("					 			, PhoneNo2				");
    	strSql.append("\n").append("					 			, FaxNo					");
    	strSql.append("\n").append("					 			, Email					");
    	strSql.append("\n").append("					 			, DispFl				");
    	strSql.append("\n").append("					 			, OpenFl				");
    	strSql.append("\n").append("					 			, ShopImg1				");
    	strSql.append("\n").append("					 			, ShopImg2				");
    	strSql.append("\n").append("					 			, Notes1				");
    	strSql.append("\n").append("					 			, Notes2				");
    	strSql.append("\n").append("					 			, FstRegDate, FstRegId	");
    	strSql.append("\n").append("					 			, FnlModDate, ModId		");
    	strSql.append("\n").append("					 			, SubAreaCd				");
    	// The VALUES list has 26 placeholders: 3, 10 and 10 on the next three lines, plus three
    	// around the two SYSDATE calls. They must line up one for one with the 26 setString calls
    	// below.
    	strSql.append("\n").append(" 		) VALUES (									");
    	strSql.append("\n").append(" 					 ?, ?, ?							");
    	strSql.append("\n").append("					, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?	");
    	strSql.append("\n").append("					, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?	");
    	// SYSDATE fills both FstRegDate and FnlModDate, so a new row starts with equal
    	// registration and modification times.
    	strSql.append("\n").append(" 					 , SYSDATE, ?, SYSDATE, ?, ?");
    	strSql.append("\n").append("					)								");


    	try {

        	// This is a plain statement with no result-set options, because executeUpdate returns
        	// only a count.
        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	// The shop code comes from the request; this method does not call getNewShopCd itself.
        	pstmt.setString(index++, info.getString("shopCd"));
        	pstmt.setString(index++, info.getString("nationCd"));
        	pstmt.setString(index++, info.getString("areaCd"));
        	pstmt.setString(index++, info.getString("shopTpCd"));
        	pstmt.setString(index++, info.getString("shopNm"));
        	pstmt.setString(index++, info.getString("shopOwner"));
        	pstmt.setString(index++, info.getString("openDate"));
        	pstmt.setString(index++, info.getString("shopInfo"));
        	pstmt.setString(index++, info.getString("shopInfoEtc"));
        	pstmt.setString(index++, info.getString("zipcode1"));
        	pstmt.setString(index++, info.getString("zipcode2"));
        	pstmt.setString(index++, info.getString("shopAddr1"));
        	pstmt.setString(index++, info.getString("shopAddr2"));
        	pstmt.setString(index++, info.getString("phoneNo1"));
        	pstmt.setString(index++, info.getString("phoneNo2"));
        	pstmt.setString(index++, info.getString("faxNo"));
        	pstmt.setString(index++, info.getString("email"));
        	// Every field is written whether or not its key is present. Unlike updateStore, there
        	// are no isExist tests, so whatever getString returns for a missing key is stored.
        	pstmt.setString(index++, info.getString("dispFl"));
        	pstmt.setString(index++, info.getString("openFl"));
        	pstmt.setString(index++, info.getString("shopImg1"));
        	pstmt.setString(index++, info.getString("shopImg2"));
        	pstmt.setString(index++, info.getString("notes1"));
        	pstmt.setString(index++, info.getString("notes2"));
        	// The current login id is read from info.getRequest() twice: first for FstRegId, then
        	// for ModId.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	// SubAreaCd is bound last because its column is listed last, after FnlModDate and
        	// ModId.
        	pstmt.setString(index++, info.getString("subAreaCd"));


			// Returns the JDBC update count, which is 1 for the inserted row. A database error
			// such as a constraint violation arrives as a SQLException and is rethrown as
			// SQL-0100.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 수정
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int updateStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Builds a partial update. Only columns whose keys are present in the request are set, so
    	// a missing key leaves the stored value unchanged.
    	strSql.append("\n").append(" 		 UPDATE /* SHOP_UPDATE */ USHP01MT SET		");
    	// ShopCd = ShopCd changes nothing, but it gives the SET list a first item, so every
    	// optional assignment can begin with a comma even when none of them is added.
    	strSql.append("\n").append("					 			ShopCd		= ShopCd			");
    	if( info.isExist("nationCd") )      strSql.append("\n").append("					 			, NationCd	= ?						");
    	if( info.isExist("areaCd") )        strSql.append("\n").append("					 			, AreaCd	= ?						");
    	if( info.isExist("shopTpCd") )      strSql.append("\n").append("					 			, ShopTpCd	= ?						");
    	if( info.isExist("shopNm") )        strSql.append("\n").append("					 			, ShopNm	= ?						");
    	if( info.isExist("shopOwner") )     strSql.append("\n").append("					 			, ShopOwner= ?						");
    	if( info.isExist("openDate") )      strSql.append("\n").append("					 			, OpenDate	= ?						");
    	if( info.isExist("shopInfo") )      strSql.append("\n").append("					 			, ShopInfo	= ?						");
    	if( info.isExist("shopInfoEtc") )   strSql.append("\n").append("					 			, ShopInfoEtc	= ?					");
    	if( info.isExist("zipcode1") )      strSql.append("\n").append("					 			, Zipcode1	= ?						");
    	if( info.isExist("zipcode2") )      strSql.append("\n").append("					 			, Zipcode2	= ?						");
    	if( info.isExist("shopAddr1") )     strSql.append("\n").append("					 			, ShopAddr1	= ?					");
    	if( info.isExist("shopAddr2") )     strSql.append("\n").append("					 			, ShopAddr2	= ?					");
    	if( info.isExist("phoneNo1") )      strSql.append("\n").append("					 			, PhoneNo1	= ?						");
    	if( info.isExist("phoneNo2") )      strSql.append("\n").append("					 			, PhoneNo2	= ?						");
    	if( info.isExist("faxNo") )         strSql.append("\n").append("					 			, FaxNo		= ?						");
    	if( info.isExist("email") )         strSql.append("\n").append("					 			, Email		= ?						");
    	if( info.isExist("dispFl") )        strSql.append("\n").append("					 			, DispFl	= ?						");
    	if( info.isExist("openFl") )        strSql.append("\n").append("					 			, OpenFl	= ?						");
    	if( info.isExist("shopImg1") )      strSql.append("\n").append("					 			, ShopImg1	= ?						");
    	if( info.isExist("shopImg2") )      strSql.append("\n").append("					 			, ShopImg2	= ?						");
    	if( info.isExist("notes1") )        strSql.append("\n").append("					 			, Notes1		= ?					");
    	if( info.isExist("notes2") )        strSql.append("\n").append("					 			, Notes2		= ?					");
    	// subAreaCd is the last optional column, and its setString below is likewise the last
    	// optional binding.
    	if( info.isExist("subAreaCd") )        strSql.append("\n").append("					 			, SubAreaCd		= ?				");
    	// FnlModDate and ModId are always updated, so even a request with no optional keys
    	// refreshes the modification stamp.
    	strSql.append("\n").append("					 			, FnlModDate	= SYSDATE				");
    	strSql.append("\n").append("					 			, ModId			= ?						");
    	strSql.append("\n").append(" 		WHERE ShopCd = ? 		 									");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	// The bindings repeat the isExist tests above in the same order. For example, with
        	// only shopNm and email present, shopNm goes to 1, email to 2, the login id to 3 and
        	// shopCd to 4.
        	if( info.isExist("nationCd") )      pstmt.setString(index++, info.getString("nationCd"));
        	if( info.isExist("areaCd") )        pstmt.setString(index++, info.getString("areaCd"));
        	if( info.isExist("shopTpCd") )      pstmt.setString(index++, info.getString("shopTpCd"));
        	if( info.isExist("shopNm") )        pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopOwner") )     pstmt.setString(index++, info.getString("shopOwner"));
        	if( info.isExist("openDate") )      pstmt.setString(index++, info.getString("openDate"));
        	if( info.isExist("shopInfo") )      pstmt.setString(index++, info.getString("shopInfo"));
        	if( info.isExist("shopInfoEtc") )   pstmt.setString(index++, info.getString("shopInfoEtc"));
        	if( info.isExist("zipcode1") )      pstmt.setString(index++, info.getString("zipcode1"));
        	if( info.isExist("zipcode2") )      pstmt.setString(index++, info.getString("zipcode2"));
        	if( info.isExist("shopAddr1") )     pstmt.setString(index++, info.getString("shopAddr1"));
        	if( info.isExist("shopAddr2") )     pstmt.setString(index++, info.getString("shopAddr2"));
        	if( info.isExist("phoneNo1") )      pstmt.setString(index++, info.getString("phoneNo1"));
        	if( info.isExist("phoneNo2") )      pstmt.setString(index++, info.getString("phoneNo2"));
        	if( info.isExist("faxNo") )         pstmt.setString(index++, info.getString("faxNo"));
        	if( info.isExist("email") )         pstmt.setString(index++, info.getString("email"));
        	if( info.isExist("dispFl") )        pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("openFl") )        pstmt.setString(index++, info.getString("openFl"));
        	if( info.isExist("shopImg1") )      pstmt.setString(index++, info.getString("shopImg1"));
        	if( info.isExist("shopImg2") )      pstmt.setString(index++, info.getString("shopImg2"));
        	if( info.isExist("notes1") )        pstmt.setString(index++, info.getString("notes1"));
        	if( info.isExist("notes2") )        pstmt.setString(index++, info.getString("notes2"));
        	if( info.isExist("subAreaCd") )        pstmt.setString(index++, info.getString("subAreaCd"));


        	// The login id for ModId and the shopCd for the WHERE clause are always the last two
        	// parameters, however many optional ones came first.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	pstmt.setString(index++, info.getString("shopCd"));


			// Returns the number of rows changed, which is 0 when no shop has that code. This
			// method does not treat 0 as an error.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_UPDATE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 삭제(기본 정보)
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int deleteStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Deletes only the USHP01MT row. Brand links in USHP02DT, site rows in USHP03DT and
    	// attachments in USHP03FT for the same ShopCd are left alone; deleteBrandinStore,
    	// deleteSiteStoreInfo, deleteAttachInfo and deleteFile handle those.
    	strSql.append("\n").append(" 		 DELETE /* SHOP_DELETE */ FROM  USHP01MT	");
    	strSql.append("\n").append(" 		WHERE ShopCd = ? 		 											");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	pstmt.setString(index++, info.getString("shopCd"));

			// Returns the number of rows deleted, which is 0 when shopCd matches nothing.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_DELETE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 브랜드 리스트 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchBrandinStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Lists brand links from USHP02DT, each with its brand name looked up in UPRD01MT.
    	strSql.append("\n").append("	 		 SELECT /* SHOP_BRAND_SEARCH */						");
    	strSql.append("\n").append("					 			A.ShopCd							");
    	strSql.append("\n").append("					 			, A.BrandCd							");
    	strSql.append("\n").append("					 			, B.BrandNm							");
    	strSql.append("\n").append("					 			, A.Notes							");
    	strSql.append("\n").append("					 			, A.RegId							");
    	strSql.append("\n").append(" 					 			, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	");
    	strSql.append("\n").append(" 		  FROM USHP02DT A, UPRD01MT B	 							");
    	// The Oracle (+) marker makes this an outer join on B. A link whose BrandCd has no
    	// UPRD01MT row is still listed, with a null BrandNm.
    	strSql.append("\n").append(" 		WHERE A.BrandCd = B.BrandCd(+)									");
    	// Both filters are optional. With shopCd and brandCd both blank, every brand link of every
    	// shop is returned. No ORDER BY is given, so row order is left to the database.
    	if( !info.isSpace("shopCd")       ) strSql.append("\n").append("	   AND ShopCd = ? 		");
    	if( !info.isSpace("brandCd")       ) strSql.append("\n").append("	   AND A.BrandCd = ? 		");

     	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;

        	// The bindings follow the two optional conditions in order: with both present, shopCd
        	// is 1 and brandCd is 2; with only brandCd present, it is 1.
        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("brandCd")       )pstmt.setString(index++, info.getString("brandCd"));

        	rs = pstmt.executeQuery();
			// Rows are loaded through the same StoreInfomationEntity class name that the shop
			// queries use.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_BRAND_SEARCH"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 매장 브랜드 추가
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int insertBrandinStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Adds one brand link. shopCd, brandCd and notes come from the request, FstRegDate from
    	// SYSDATE and RegId from the current login.
    	strSql.append("\n").append(" 		 INSERT /* SHOP_BRAND_INSERT */ INTO USHP02DT (				");
    	strSql.append("\n").append("					 			ShopCd									");
    	strSql.append("\n").append("					 			, BrandCd								");
    	strSql.append("\n").append("					 			, Notes									");
    	strSql.append("\n").append("					 			, FstRegDate, RegId						");
    	strSql.append("\n").append(" 		) VALUES (													");
    	strSql.append("\n").append(" 					 ?, ?, ?											");
    	strSql.append("\n").append(" 					 , SYSDATE, ?										");
    	strSql.append("\n").append("					)												");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );


        	index = 1;

        	pstmt.setString(index++, info.getString("shopCd"));
        	pstmt.setString(index++, info.getString("brandCd"));
        	pstmt.setString(index++, info.getString("notes"));
        	// The fourth parameter is the login id for RegId. SYSDATE, between the third and
        	// fourth placeholders, takes no binding.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

        	// Returns 1 when the link is inserted; database errors are rethrown as SQL-0100.
        	result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_BRAND_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 브랜드 제거
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int deleteBrandinStore( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	strSql.append("\n").append(" 		 DELETE /* SHOP_BRAND_DELETE */ FROM USHP02DT	");
    	// shopCd is always required. brandCd, when not blank, narrows the delete to a single link.
    	strSql.append("\n").append(" 		WHERE ShopCd = ? 		 								");
    	// With brandCd blank this condition is left out, and every brand link of the shop is
    	// deleted.
    	if( !info.isSpace("brandCd")       ) strSql.append("\n").append("		  AND BrandCd = ?		");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;
        	pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("brandCd")       )pstmt.setString(index++, info.getString("brandCd"));
			// Returns how many links were removed, which can be more than one when brandCd is
			// blank.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_BRAND_DELETE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 사이트 매장 리스트(전체) 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchSiteStoreList( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Joins each per-site shop row in USHP03DT (A) with its master row in USHP01MT (B),
    	// returning the site-specific fields next to the base shop fields.
    	strSql.append("\n").append("	 		 SELECT /* SHOP_SITEINFO_SEARCH */					");
    	strSql.append("\n").append("					 			A.SiteCd							");
    	strSql.append("\n").append("					 			, A.ShopCd							");
    	strSql.append("\n").append("					 			, A.ExtShopNm						");
    	strSql.append("\n").append("					 			, A.ExtShopAddr						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo1						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo2						");
    	strSql.append("\n").append("					 			, A.ExtShopInfo						");
    	strSql.append("\n").append("					 			, A.ExtShopInfoEtc					");
    	strSql.append("\n").append("					 			, A.WebsiteURL						");
    	strSql.append("\n").append("					 			, A.ContentsURL						");
    	strSql.append("\n").append("					 			, A.InfoImg							");
    	strSql.append("\n").append("					 			, A.MapId							");
    	strSql.append("\n").append("					 			, A.PartnerCd						");
    	strSql.append("\n").append("					 			, A.ShopSeq							");
    	strSql.append("\n").append("					 			, A.RelImg1							");
    	strSql.append("\n").append("					 			, A.RelImg2							");
    	strSql.append("\n").append("					 			, A.RelImg3							");
    	strSql.append("\n").append("					 			, A.RelImg4							");
    	strSql.append("\n").append("					 			, A.Notes							");
    	strSql.append("\n").append("					 			, B.NationCd						");
    	strSql.append("\n").append("					 			, B.AreaCd							");
    	strSql.append("\n").append("					 			, B.ShopTpCd						");
    	// As in searchShopList, this is the first placeholder, so groupCd is bound before siteCd.
    	strSql.append("\n").append(" 					 			, ufo_getCdNm( ?, B.ShopTpCd ) AS ShopTpNm		");
    	strSql.append("\n").append("					 			, B.ShopNm							");
    	strSql.append("\n").append("					 			, B.ShopOwner						");
    	strSql.append("\n").append("					 			, B.OpenDate						");
    	strSql.append("\n").append("					 			, B.ShopInfo						");
    	strSql.append("\n").append("					 			, B.ShopInfoEtc						");
    	strSql.append("\n").append("					 			, B.Zipcode1						");
    	strSql.append("\n").append("					 			, B.Zipcode2						");
    	strSql.append("\n").append("					 			, B.ShopAddr1						");
    	strSql.append("\n").append("					 			, B.ShopAddr2						");
    	strSql.append("\n").append("					 			, B.PhoneNo1						");
    	strSql.append("\n").append("					 			, B.PhoneNo2						");
    	strSql.append("\n").append("					 			, B.FaxNo							");
    	strSql.append("\n").append("					 			, B.Email							");
    	strSql.append("\n").append("					 			, B.DispFl							");
    	strSql.append("\n").append("					 			, B.OpenFl							");
    	strSql.append("\n").append("					 			, B.ShopImg1						");
    	strSql.append("\n").append("					 			, B.ShopImg2						");
    	strSql.append("\n").append("					 			, A.RegId							");
    	strSql.append("\n").append(" 				 			, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate					");
    	strSql.append("\n").append(" 		  FROM USHP03DT A, USHP01MT B							");
    	// This is an inner join, so a USHP03DT row whose ShopCd has no USHP01MT row is not listed.
    	strSql.append("\n").append(" 		WHERE A.ShopCd = B.ShopCd									");
    	// SiteCd is a fixed condition, not an optional one. siteCd is always bound at position 2,
    	// right after groupCd.
    	strSql.append("\n").append(" 		   AND A.SiteCd = ?											");
    	// The optional filters follow the rules of searchShopList but apply to the master columns
    	// in B, except ShopCd, which is tested on A. There are no brandCd or siteCd subquery
    	// filters here.
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND A.ShopCd = ? 		");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND B.NationCd = ? 	");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND B.AreaCd = ? 	");
    	if( !info.isSpace("subAreaCd")    )strSql.append("\n").append("	   AND B.SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND B.shopTpCd = ? 	");
    	if( info.isExist("shopNm")    )   strSql.append("\n").append("	   AND Replace(B.ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'		");
    	if( info.isExist("shopAddr")  )   strSql.append("\n").append("	   AND ( B.ShopAddr1 LIKE '%' || ? || '%' OR B.ShopAddr2 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( B.ShopAddr1 LIKE '%' || ? || '%' )");
    	// DispFl is tested on the master row, with the same three outcomes as in searchShopList.
    	if( !info.isSpace("dispFl")     )   strSql.append("\n").append("	   AND B.DispFl = ? 		");
    	else if(!info.isExist("dispFl") )   strSql.append("\n").append("	   AND B.DispFl = 'Y'		");
    	if( info.isExist("note1")  )        strSql.append("\n").append("	   AND B.Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )        strSql.append("\n").append("	   AND B.Notes2 LIKE '%' || ? || '%' 	");
    	// When isEquals finds orderBy equal to shopSeq, rows sort by the site's ShopSeq with
    	// ShopCd breaking ties; any other or missing value sorts by ShopCd alone. Neither ORDER BY
    	// carries a placeholder, so the bindings are unaffected.
    	if( info.isEquals("orderBy", "shopSeq")     )strSql.append("\n").append("		ORDER BY A.ShopSeq, A.ShopCd 		 			 			");
    	else                                strSql.append("\n").append("		ORDER BY A.ShopCd 		 			 			");
    	try {
        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;
        	// groupCd fills ShopTpNm, then siteCd fills the fixed site condition, before any
        	// optional filter.
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("siteCd"));

        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")       )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	// This is the second copy of shopAddr, for the B.ShopAddr2 side of the OR.
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));

        	rs = pstmt.executeQuery();
			// Site rows are also loaded through the StoreInfomationEntity class name, so the same
			// entity class receives both the site and the master columns.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );

		} catch( SQLException sqlEx  ) {
			// The tag SHOP_SITEINFO_SEARCH identifies this statement in wrapped errors.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_SEARCH"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 사이트 매장 리스트(페이징) 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchSiteStoreListPaging( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// The same query as searchSiteStoreList, passed through createPageStatement with the same
    	// paging parameters as searchShopListPaging.
    	strSql.append("\n").append("	 		 SELECT /* SHOP_SITEINFO_SEARCH_PAGE */					");
    	strSql.append("\n").append("					 			A.SiteCd							");
    	strSql.append("\n").append("					 			, A.ShopCd							");
    	strSql.append("\n").append("					 			, A.ExtShopNm						");
    	strSql.append("\n").append("					 			, A.ExtShopAddr						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo1						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo2						");
    	strSql.append("\n").append("					 			, A.ExtShopInfo						");
    	strSql.append("\n").append("					 			, A.ExtShopInfoEtc					");
    	strSql.append("\n").append("					 			, A.WebsiteURL						");
    	strSql.append("\n").append("					 			, A.ContentsURL						");
    	strSql.append("\n").append("					 			, A.InfoImg							");
    	strSql.append("\n").append("					 			, A.MapId							");
    	strSql.append("\n").append("					 			, A.PartnerCd						");
    	strSql.append("\n").append("					 			, A.ShopSeq							");
    	strSql.append("\n").append("					 			, A.RelImg1							");
    	strSql.append("\n").append("					 			, A.RelImg2							");
    	strSql.append("\n").append("					 			, A.RelImg3							");
    	strSql.append("\n").append("					 			, A.RelImg4							");
    	strSql.append("\n").append("					 			, A.Notes							");
    	strSql.append("\n").append("					 			, B.NationCd						");
    	strSql.append("\n").append("					 			, B.AreaCd							");
    	strSql.append("\n").append("					 			, B.ShopTpCd						");
    	strSql.append("\n").append(" 					 			, ufo_getCdNm( ?, B.ShopTpCd ) AS ShopTpNm		");
    	strSql.append("\n").append("					 			, B.ShopNm							");
    	strSql.append("\n").append("					 			, B.ShopOwner						");
    	strSql.append("\n").append("					 			, B.OpenDate						");
    	strSql.append("\n").append("					 			, B.ShopInfo						");
    	strSql.append("\n").append("					 			, B.ShopInfoEtc						");
    	strSql.append("\n").append("					 			, B.Zipcode1						");
    	strSql.append("\n").append("					 			, B.Zipcode2						");
    	strSql.append("\n").append("					 			, B.ShopAddr1						");
    	strSql.append("\n").append("					 			, B.ShopAddr2						");
    	strSql.append("\n").append("					 			, B.PhoneNo1						");
    	strSql.append("\n").append("					 			, B.PhoneNo2						");
    	strSql.append("\n").append("					 			, B.FaxNo							");
    	strSql.append("\n").append("					 			, B.Email							");
    	strSql.append("\n").append("					 			, B.DispFl							");
    	strSql.append("\n").append("					 			, B.OpenFl							");
    	strSql.append("\n").append("					 			, B.ShopImg1						");
    	strSql.append("\n").append("					 			, B.ShopImg2						");
    	strSql.append("\n").append("					 			, A.RegId							");
    	strSql.append("\n").append(" 				 			, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate					");
    	strSql.append("\n").append(" 		  FROM USHP03DT A, USHP01MT B							");
    	strSql.append("\n").append(" 		WHERE A.ShopCd = B.ShopCd									");
    	strSql.append("\n").append(" 		   AND A.SiteCd = ?											");
    	// The filters must stay identical to searchSiteStoreList and getSiteStoreListCnt, so that
    	// a page's rows and the reported total describe the same set.
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND A.ShopCd = ? 		");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND B.NationCd = ? 	");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND B.AreaCd = ? 	");
    	if( !info.isSpace("subAreaCd")       )strSql.append("\n").append("	   AND B.SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND B.shopTpCd = ? 	");
    	if( info.isExist("shopNm")    )   strSql.append("\n").append("	   AND Replace(B.ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'		");
    	if( info.isExist("shopAddr")  )   strSql.append("\n").append("	   AND ( B.ShopAddr1 LIKE '%' || ? || '%' OR B.ShopAddr2 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( B.ShopAddr1 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("dispFl")     )   strSql.append("\n").append("	   AND B.DispFl = ? 		");
    	else if(!info.isExist("dispFl") )   strSql.append("\n").append("	   AND B.DispFl = 'Y'		");
    	if( info.isExist("note1")  )        strSql.append("\n").append("	   AND B.Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )        strSql.append("\n").append("	   AND B.Notes2 LIKE '%' || ? || '%' 	");
    	// The sort choice is fixed in the text before createPageStatement receives it, so paging
    	// follows ShopSeq only when orderBy asks for it.
    	if( info.isEquals("orderBy", "shopSeq")     )strSql.append("\n").append("		ORDER BY A.ShopSeq, A.ShopCd 		 			 			");
    	else strSql.append("\n").append("		ORDER BY A.ShopCd 		 			 			");
    	try {
    		// The defaults are ten rows and page 1 when pageSize or curPage is absent.
    		int pageSize = 10;
    		int pageNo = 1;
    		if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
       		if( info.isExist("curPage")  ) pageNo = info.getInt("curPage");
        	// Wrapping happens after every condition and the ORDER BY have been appended, so the
        	// wrapper receives the complete inner query.
        	pstmt = con.prepareStatement( DAOHelper.createPageStatement(strSql.toString()) ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;
        	/* 페이지 크기를 검색 조건보다 먼저 바인딩 */
        	pstmt.setInt(index++, pageSize);
        	// After pageSize at position 1, groupCd takes 2 and siteCd takes 3, so every filter
        	// position is one higher than in searchSiteStoreList.
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("siteCd"));
        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")       )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));
        	// The tail matches searchShopListPaging: with pageSize 20 and curPage 2 the values are
        	// 40 and then 2.
        	pstmt.setInt(index++, pageSize * pageNo);
        	pstmt.setInt(index++, pageNo);
        	rs = pstmt.executeQuery();
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreInfomationEntity"  );
		} catch( SQLException sqlEx  ) {
			// The tag SHOP_SITEINFO_SEARCH_PAGE identifies this statement in wrapped errors.
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_SEARCH_PAGE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}
		return result;
    }

	/**
	 * 사이트 매장 리스트(전체) 카운트 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int getSiteStoreListCnt( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	strSql.append("\n").append("	 		 SELECT /* SHOP_SITEINFO_SEARCH_COUNT */			");
    	// COUNT(A.ShopCd) skips null codes. After the equality join on ShopCd, every joined row
    	// has one, so this counts all matching rows.
    	strSql.append("\n").append(" 				COUNT(A.ShopCd) CNT								");
    	strSql.append("\n").append(" 		  FROM USHP03DT A, USHP01MT B							");
    	strSql.append("\n").append(" 		WHERE A.ShopCd = B.ShopCd									");
    	// No ShopTpNm is selected here, so siteCd is the first placeholder and groupCd is never
    	// bound.
    	strSql.append("\n").append(" 		   AND A.SiteCd = ?												");
    	if( !info.isSpace("shopCd")       )strSql.append("\n").append("	   AND A.ShopCd = ? 		");
    	if( !info.isSpace("nationCd")     )strSql.append("\n").append("	   AND B.NationCd = ? 	");
    	if( !info.isSpace("areaCd")       )strSql.append("\n").append("	   AND B.AreaCd = ? 	");
    	if( !info.isSpace("subAreaCd")    )strSql.append("\n").append("	   AND B.SubAreaCd = ? 	");
    	if( !info.isSpace("shopTpCd")     )strSql.append("\n").append("	   AND B.shopTpCd = ? 	");
    	if( info.isExist("shopNm")    )     strSql.append("\n").append("	   AND Replace(B.ShopNm,' ', null) LIKE '%' || Replace( ?, ' ', null) || '%'		");
    	if( info.isExist("shopAddr")  )   strSql.append("\n").append("	   AND ( B.ShopAddr1  LIKE '%' || ? || '%' OR B.ShopAddr2 LIKE '%' || ? || '%' )");
    	if( !info.isSpace("shopAddrGu")   )strSql.append("\n").append("	   AND ( B.ShopAddr1 LIKE '%' || ? || '%' )");
     	// DispFl follows the same three cases as the list queries, so the count covers the same
     	// rows the lists return.
     	if( !info.isSpace("dispFl")   )     strSql.append("\n").append("	   AND B.DispFl = ? 		");
    	else if(!info.isExist("dispFl") )   strSql.append("\n").append("	   AND B.DispFl = 'Y'		");
    	if( info.isExist("note1")  )        strSql.append("\n").append("	   AND B.Notes1 LIKE '%' || ? || '%' 	");
    	if( info.isExist("note2")  )        strSql.append("\n").append("	   AND B.Notes2 LIKE '%' || ? || '%' 	");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;
        	// siteCd is bound first, and the optional filters follow in the order appended above.
        	pstmt.setString(index++, info.getString("siteCd"));

        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));
        	if( !info.isSpace("nationCd")     )pstmt.setString(index++, info.getString("nationCd"));
        	if( !info.isSpace("areaCd")       )pstmt.setString(index++, info.getString("areaCd"));
        	if( !info.isSpace("subAreaCd")    )pstmt.setString(index++, info.getString("subAreaCd"));
        	if( !info.isSpace("shopTpCd")     )pstmt.setString(index++, info.getString("shopTpCd"));
        	if( info.isExist("shopNm")    )     pstmt.setString(index++, info.getString("shopNm"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( info.isExist("shopAddr")  )     pstmt.setString(index++, info.getString("shopAddr"));
        	if( !info.isSpace("shopAddrGu")   )pstmt.setString(index++, info.getString("shopAddrGu"));
        	if( !info.isSpace("dispFl")   )     pstmt.setString(index++, info.getString("dispFl"));
        	if( info.isExist("note1")  )        pstmt.setString(index++, info.getString("note1"));
        	if( info.isExist("note2")  )        pstmt.setString(index++, info.getString("note2"));

        	rs = pstmt.executeQuery();
			// Returns the single count. An aggregate without GROUP BY still yields one row, so no
			// matches gives 0.
			result = DAOHelper.getScalarInt(rs);

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_SEARCH_COUNT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 사이트 매장 정보 조회
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public StoreInfomationEntity selectSiteStoreInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	StoreInfomationEntity result = new StoreInfomationEntity();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Reads one site-specific shop by its SiteCd and ShopCd pair, with the master columns plus
    	// SubAreaCd from USHP01MT.
    	strSql.append("\n").append(" 		 SELECT /* SHOP_SITEINFO_SELECT */						");
    	strSql.append("\n").append("					 			A.SiteCd							");
    	strSql.append("\n").append("					 			, A.ShopCd							");
    	strSql.append("\n").append("					 			, A.ExtShopNm						");
    	strSql.append("\n").append("					 			, A.ExtShopAddr						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo1						");
    	strSql.append("\n").append("					 			, A.ExtPhoneNo2						");
    	strSql.append("\n").append("					 			, A.ExtShopInfo						");
    	strSql.append("\n").append("					 			, A.ExtShopInfoEtc					");
    	strSql.append("\n").append("					 			, A.WebsiteURL						");
    	strSql.append("\n").append("					 			, A.ContentsURL						");
    	strSql.append("\n").append("					 			, A.InfoImg							");
    	strSql.append("\n").append("					 			, A.MapId							");
    	strSql.append("\n").append("					 			, A.PartnerCd						");
    	strSql.append("\n").append("					 			, A.ShopSeq							");
    	strSql.append("\n").append("					 			, A.RelImg1							");
    	strSql.append("\n").append("					 			, A.RelImg2							");
    	strSql.append("\n").append("					 			, A.RelImg3							");
    	strSql.append("\n").append("					 			, A.RelImg4							");
    	strSql.append("\n").append("					 			, A.Notes							");
    	strSql.append("\n").append("					 			, B.NationCd						");
    	strSql.append("\n").append("					 			, B.AreaCd							");
    	strSql.append("\n").append("					 			, B.ShopTpCd						");
    	strSql.append("\n").append(			" 					, ufo_getCdNm( ?, B.ShopTpCd ) AS ShopTpNm	");
    	strSql.append("\n").append("					 			, B.ShopNm							");
    	strSql.append("\n").append("					 			, B.ShopOwner						");
    	strSql.append("\n").append("					 			, B.OpenDate						");
    	strSql.append("\n").append("					 			, B.ShopInfo						");
    	strSql.append("\n").append("					 			, B.ShopInfoEtc						");
    	strSql.append("\n").append("					 			, B.Zipcode1						");
    	strSql.append("\n").append("					 			, B.Zipcode2						");
    	strSql.append("\n").append("					 			, B.ShopAddr1						");
    	strSql.append("\n").append("					 			, B.ShopAddr2						");
    	strSql.append("\n").append("					 			, B.PhoneNo1						");
    	strSql.append("\n").append("					 			, B.PhoneNo2						");
    	strSql.append("\n").append("					 			, B.FaxNo							");
    	strSql.append("\n").append("					 			, B.Email							");
    	strSql.append("\n").append("					 			, B.DispFl							");
    	strSql.append("\n").append("					 			, B.OpenFl							");
    	strSql.append("\n").append("					 			, B.ShopImg1						");
    	strSql.append("\n").append("					 			, B.ShopImg2						");
    	strSql.append("\n").append("					 			, A.RegId							");
    	strSql.append("\n").append(" 				 			, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate					");
    	strSql.append("\n").append("					 			, B.SubAreaCd						");
    	strSql.append("\n").append(" 		  FROM USHP03DT A, USHP01MT B							");
    	strSql.append("\n").append(" 		WHERE A.ShopCd = B.ShopCd									");
    	// Both keys are required. There is no DispFl default here, so rows with any display flag
    	// are read.
    	strSql.append("\n").append(" 				AND A.SiteCd = ?											");
    	strSql.append("\n").append(" 				AND A.ShopCd = ?											");
    	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

        	index = 1;
        	// The bind order is groupCd for ShopTpNm, then siteCd, then shopCd, following the
        	// order of the placeholders in the SQL.
        	pstmt.setString(index++, info.getString("groupCd"));
        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));

        	rs = pstmt.executeQuery();
			// The result set and class name go to makeEntity, and its result is cast to
			// StoreInfomationEntity.
			result = (StoreInfomationEntity) DAOHelper.makeEntity(rs, "com.evbedex.store.entity.StoreInfomationEntity" );

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_SELECT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 매장 사이트 추가
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int insertSiteStoreInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Inserts one USHP03DT row linking a shop to a site. The row takes 19 request fields, two
    	// SYSDATE stamps, and the login id for both RegId and ModId.
    	strSql.append("\n").append(" 		 INSERT /* SHOP_SITEINFO_INSERT */ INTO USHP03DT (			");
    	strSql.append("\n").append("					 			SiteCd									");
    	strSql.append("\n").append("					 			, ShopCd								");
    	strSql.append("\n").append("					 			, ExtShopNm								");
    	strSql.append("\n").append("					 			, ExtShopAddr							");
    	strSql.append("\n").append("					 			, ExtPhoneNo1							");
    	strSql.append("\n").append("					 			, ExtPhoneNo2							");
    	strSql.append("\n").append("					 			, ExtShopInfo							");
    	strSql.append("\n").append("					 			, ExtShopInfoEtc						");
    	strSql.append("\n").append("					 			, WebsiteURL							");
    	strSql.append("\n").append("					 			, ContentsURL							");
    	strSql.append("\n").append("					 			, InfoImg								");
    	strSql.append("\n").append("					 			, MapId									");
    	strSql.append("\n").append("					 			, PartnerCd								");
    	strSql.append("\n").append("					 			, ShopSeq								");
    	strSql.append("\n").append("					 			, RelImg1								");
    	strSql.append("\n").append("					 			, RelImg2								");
    	strSql.append("\n").append("					 			, RelImg3								");
    	strSql.append("\n").append("					 			, RelImg4								");
    	strSql.append("\n").append("					 			, Notes									");
    	strSql.append("\n").append("					 			, FstRegDate, RegId						");
    	strSql.append("\n").append("					 			, FnlModDate, ModId						");
    	strSql.append("\n").append(" 		) VALUES (													");
    	// These 19 placeholders cover SiteCd through Notes; the two on the next line are RegId and
    	// ModId.
    	strSql.append("\n").append(" 					 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?			");
    	strSql.append("\n").append(" 					 , SYSDATE, ?, SYSDATE, ?									");
    	strSql.append("\n").append("					)														");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	// siteCd and shopCd come first, matching the first two columns. Together they are the
        	// pair that updateSiteStoreInfo and selectSiteStoreInfo use to find the row.
        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));
        	pstmt.setString(index++, info.getString("extShopNm"));
        	pstmt.setString(index++, info.getString("extShopAddr"));
        	pstmt.setString(index++, info.getString("extPhoneNo1"));
        	pstmt.setString(index++, info.getString("extPhoneNo2"));
        	pstmt.setString(index++, info.getString("extShopInfo"));
        	pstmt.setString(index++, info.getString("extShopInfoEtc"));
        	pstmt.setString(index++, info.getString("websiteURL"));
        	pstmt.setString(index++, info.getString("contentsURL"));
        	pstmt.setString(index++, info.getString("infoImg"));
        	pstmt.setString(index++, info.getString("mapId"));
        	pstmt.setString(index++, info.getString("partnerCd"));
        	// shopSeq is bound with setString here, leaving any conversion to the database.
        	// updateSiteStoreInfo binds the same column with setInt.
        	pstmt.setString(index++, info.getString("shopSeq"));
        	pstmt.setString(index++, info.getString("relImg1"));
        	pstmt.setString(index++, info.getString("relImg2"));
        	pstmt.setString(index++, info.getString("relImg3"));
        	pstmt.setString(index++, info.getString("relImg4"));
        	pstmt.setString(index++, info.getString("notes"));
        	// The same login id is bound twice, once for RegId and once for ModId.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

        	// Returns 1 when the row is inserted; database errors are rethrown as SQL-0100 with
        	// the SHOP_SITEINFO_INSERT tag.
        	result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 사이트 수정
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int updateSiteStoreInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// A partial update of one site's shop row, using the same anchor and isExist pattern as
    	// updateStore.
    	strSql.append("\n").append(" 		 UPDATE /* SHOP_SITEINFO_UPDATE */ USHP03DT SET	");
    	// ShopCd = ShopCd keeps the SET list non-empty, so each optional assignment can begin with
    	// a comma.
    	strSql.append("\n").append("					 			ShopCd		= ShopCd			");
    	if( info.isExist("extShopNm") )           strSql.append("\n").append("					 			, ExtShopNm		= ?				");
    	if( info.isExist("extShopAddr") )         strSql.append("\n").append("					 			, ExtShopAddr		= ?			");
    	if( info.isExist("extPhoneNo1") )         strSql.append("\n").append("					 			, ExtPhoneNo1		= ?			");
    	if( info.isExist("extPhoneNo2") )         strSql.append("\n").append("					 			, ExtPhoneNo2		= ?			");
    	if( info.isExist("extShopInfo") )         strSql.append("\n").append("					 			, ExtShopInfo		= ?			");
    	if( info.isExist("extShopInfoEtc") )      strSql.append("\n").append("					 			, ExtShopInfoEtc	= ?			");
    	if( info.isExist("websiteURL") )          strSql.append("\n").append("					 			, WebsiteURL	= ?				");
    	if( info.isExist("contentsURL") )         strSql.append("\n").append("					 			, ContentsURL	= ?				");
    	if( info.isExist("infoImg") )             strSql.append("\n").append("					 			, InfoImg		= ?				");
    	if( info.isExist("mapId") )               strSql.append("\n").append("					 			, MapId			= ?				");
    	if( info.isExist("partnerCd") )           strSql.append("\n").append("					 			, PartnerCd		= ?				");
    	if( info.isExist("shopSeq") )             strSql.append("\n").append("					 			, ShopSeq		= ?				");
    	if( info.isExist("relImg1") )             strSql.append("\n").append("					 			, RelImg1		= ?				");
    	if( info.isExist("relImg2") )             strSql.append("\n").append("					 			, RelImg2		= ?				");
    	if( info.isExist("relImg3") )             strSql.append("\n").append("					 			, RelImg3		= ?				");
    	if( info.isExist("relImg4") )             strSql.append("\n").append("					 			, RelImg4		= ?				");
    	if( info.isExist("notes") )               strSql.append("\n").append("					 			, Notes			= ?				");
    	// FnlModDate and ModId are always written, so any call stamps the row with the current
    	// time and login.
    	strSql.append("\n").append("					 			, FnlModDate	= SYSDATE				");
    	strSql.append("\n").append("					 			, ModId			= ?						");
    	// SiteCd and ShopCd together identify the row. The login id, siteCd and shopCd are always
    	// the last three parameters.
    	strSql.append("\n").append(" 		WHERE SiteCd = ? 		 									");
    	strSql.append("\n").append(" 			   AND ShopCd = ? 		 									");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	// The bindings repeat the isExist tests above in the same order. For example, with
        	// only mapId and notes present, mapId is 1, notes is 2, the login id is 3, siteCd is 4
        	// and shopCd is 5.
        	if( info.isExist("extShopNm") )           pstmt.setString(index++, info.getString("extShopNm"));
        	if( info.isExist("extShopAddr") )         pstmt.setString(index++, info.getString("extShopAddr"));
        	if( info.isExist("extPhoneNo1") )         pstmt.setString(index++, info.getString("extPhoneNo1"));
        	if( info.isExist("extPhoneNo2") )         pstmt.setString(index++, info.getString("extPhoneNo2"));
        	if( info.isExist("extShopInfo") )         pstmt.setString(index++, info.getString("extShopInfo"));
        	if( info.isExist("extShopInfoEtc") )      pstmt.setString(index++, info.getString("extShopInfoEtc"));
        	if( info.isExist("websiteURL") )          pstmt.setString(index++, info.getString("websiteURL"));
        	if( info.isExist("contentsURL") )         pstmt.setString(index++, info.getString("contentsURL"));
        	if( info.isExist("infoImg") )             pstmt.setString(index++, info.getString("infoImg"));
        	if( info.isExist("mapId") )               pstmt.setString(index++, info.getString("mapId"));
        	if( info.isExist("partnerCd") )           pstmt.setString(index++, info.getString("partnerCd"));
        	// shopSeq is the only value in this update read with getInt and bound as an int.
        	if( info.isExist("shopSeq") )	          pstmt.setInt(index++, info.getInt("shopSeq"));

        	if( info.isExist("relImg1") )             pstmt.setString(index++, info.getString("relImg1"));
        	if( info.isExist("relImg2") )             pstmt.setString(index++, info.getString("relImg2"));
        	if( info.isExist("relImg3") )             pstmt.setString(index++, info.getString("relImg3"));
        	if( info.isExist("relImg4") )             pstmt.setString(index++, info.getString("relImg4"));
        	if( info.isExist("notes") )               pstmt.setString(index++, info.getString("notes"));


        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));


			// Returns the number of rows changed, which is 0 when no row matches the pair.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_UPDATE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 사이트 삭제
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int deleteSiteStoreInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	strSql.append("\n").append(" 		 DELETE /* SHOP_SITEINFO_DELETE */ FROM  USHP03DT ");
    	// Both conditions are optional. With only siteCd, every shop row of that site is deleted.
    	// With only shopCd, that shop's rows on every site are deleted. With both blank, the
    	// statement has no filter and deletes every row of USHP03DT.
    	strSql.append("\n").append(" 		WHERE 1 = 1			 											");

    	if( !info.isSpace("siteCd")       ) strSql.append("\n").append("	   AND SiteCd = ? 		");
    	if( !info.isSpace("shopCd")       ) strSql.append("\n").append("	   AND ShopCd = ? 		");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	// The bindings follow the two optional conditions: with both keys, siteCd is 1 and
        	// shopCd is 2; with one key, that key is 1.
        	if( !info.isSpace("siteCd")       )pstmt.setString(index++, info.getString("siteCd"));
        	if( !info.isSpace("shopCd")       )pstmt.setString(index++, info.getString("shopCd"));

			// Returns how many rows were removed.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]SHOP_SITEINFO_DELETE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

    //-------------------------------------------------- 매장 이미지 -----------------------------------------------------------/



	/**
	 * 매장 첨부파일 리스트 쿼리
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public Vector searchAttachList( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Lists the attachments of one shop on one site, newest Seq first.
    	strSql.append("\n").append(" 		 SELECT /* STORE_ATTACH_SEARCH */					");
    	strSql.append("\n").append(" 					 SiteCd								");
    	strSql.append("\n").append(" 					 , ShopCd							");
    	strSql.append("\n").append(" 					 , Seq								");
    	strSql.append("\n").append(" 					 , FileExt							");
    	strSql.append("\n").append("					 , FileSize							");
    	strSql.append("\n").append("					 , FilePath							");
    	strSql.append("\n").append("					 , FileNm							");
    	strSql.append("\n").append(" 					 , Notes							");
    	strSql.append("\n").append("					 , RegId							");
    	strSql.append("\n").append("					 , TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate					");
    	strSql.append("\n").append(" 		  FROM USHP03FT							");
    	// Both siteCd and shopCd are required, and both are always bound.
    	strSql.append("\n").append(" 		 WHERE SiteCd = ?							");
    	strSql.append("\n").append(" 		   AND ShopCd = ?							");
    	strSql.append("\n").append(" 		 ORDER BY Seq DESC							");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;

        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));

        	rs = pstmt.executeQuery();
			// Rows are loaded through the StoreAttachFileEntity class name, which is the same one
			// deleteFile reads paths from.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreAttachFileEntity");

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]STORE_ATTACH_SEARCH"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }

	/**
	 * 첨부파일 등록
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int insertAttachInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	strSql.append("\n").append(" 		 INSERT /* STORE_ATTACH_INSERT */ INTO USHP03FT (	");
    	strSql.append("\n").append(" 					 SiteCd									");
    	strSql.append("\n").append(" 					 , ShopCd								");
    	strSql.append("\n").append(" 					 , Seq									");
    	strSql.append("\n").append(" 					 , FileExt								");
    	strSql.append("\n").append("					 , FileSize								");
    	strSql.append("\n").append("					 , FilePath								");
    	strSql.append("\n").append("					 , FileNm								");
    	strSql.append("\n").append(" 					 , Notes								");
    	strSql.append("\n").append("					 , FstRegDate, RegId					");
    	strSql.append("\n").append(" 		) VALUES (									");
    	// Seq is computed inside the statement as one more than the highest Seq already stored for
    	// the same site and shop. For example, with Seq values 1, 2 and 5 present, the new row
    	// gets 6; with none, it gets 1. The subquery needs siteCd and shopCd again, so both are
    	// bound twice.
    	strSql.append("\n").append(" 					 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM USHP03FT WHERE SiteCd = ? AND ShopCd = ? )	");
    	strSql.append("\n").append("					, ?, ?, ?, ?, ?							");
    	strSql.append("\n").append(" 					, SYSDATE, ?							");
    	strSql.append("\n").append("				   )										");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));
        	// The second pair of siteCd and shopCd, at positions 3 and 4, feeds the Seq subquery.
        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));
        	pstmt.setString(index++, info.getString("fileExt"));
        	// fileSize is read with getLong and bound as a long, so sizes beyond the int range
        	// keep their full value.
        	pstmt.setLong(index++, info.getLong("fileSize"));
        	pstmt.setString(index++, info.getString("filePath"));
        	pstmt.setString(index++, info.getString("fileNm"));
        	pstmt.setString(index++, info.getString("notes"));
        	// Only RegId is written from the login; this insert sets no modification columns in
        	// USHP03FT.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));


			// Returns 1 when the attachment row is inserted. The file itself is not written here.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]STORE_ATTACH_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 첨부파일 삭제(DB)
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    public int deleteAttachInfo( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	strSql.append("\n").append(" 	   DELETE /* STORE_ATTACH_DELETE */ FROM USHP03FT	");
    	strSql.append("\n").append(" 		WHERE SiteCd		= ?								");
    	strSql.append("\n").append(" 		AND ShopCd		= ?								");
    	// Without seq, every attachment row of the site and shop is deleted; with seq, only that
    	// one row is deleted.
    	if( info.isExist("seq")       ) strSql.append("\n").append("		AND Seq = ? 			");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() );
        	index = 1;

        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));
        	// seq is bound as an int only when its key exists, matching the conditional clause
        	// above.
        	if( info.isExist("seq")       )pstmt.setInt(index++, info.getInt("seq"));


			// Removes only database rows. Files on disk are deleted by deleteFile, which reads
			// these same rows, so deleteFile has to run before this method.
			result = pstmt.executeUpdate();

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]STORE_ATTACH_DELETE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
    }

	/**
	 * 매장 첨부파일 삭제(file)
	 * @param info
	 * @return
	 * @throws UFOException
	 */
    @SuppressWarnings("unchecked")
	public int deleteFile( UFORequest info ) throws UFOException {

    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector vt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;

    	// Looks up the stored path and file name of the attachments chosen by the same siteCd,
    	// shopCd and optional seq rule as deleteAttachInfo. It then deletes those files from disk
    	// and leaves the rows in place.
    	strSql.append("\n").append(" 	   SELECT /* STORE_ATTACH_SEARCH_DELETE */ 			");
    	strSql.append("\n").append(" 					 FilePath, FileNm						");
    	strSql.append("\n").append("				FROM USHP03FT							");
    	strSql.append("\n").append(" 		WHERE SiteCd		= ?								");
    	strSql.append("\n").append(" 		AND ShopCd		= ?								");
    	// Without seq, this selects every attachment of the site and shop, so every file of that
    	// shop on that site is deleted.
    	if( info.isExist("seq")       ) strSql.append("\n").append("		AND Seq = ? 			");

    	try {

        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	index = 1;

        	pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("shopCd"));
        	if( info.isExist("seq")       )pstmt.setInt(index++, info.getInt("seq"));

        	rs = pstmt.executeQuery();
        	// Only FilePath and FileNm are selected. The rows go through the StoreAttachFileEntity
        	// class name so those two fields can be read in the loop.
        	vt = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreAttachFileEntity" );
        	File f;

        	// An empty Vector skips the loop, and the method returns 0.
        	if( vt != null ) {
	        	StoreAttachFileEntity entity;

	        	for ( int i = 0; i < vt.size() ; i++ ) {
	        		entity = (StoreAttachFileEntity)vt.get(i);
	        		// The path is built by plain concatenation after CmUtil.nullTrim, so filePath
	        		// must already end with a separator. For example, '/upload/shop/' with 'a.jpg'
	        		// gives '/upload/shop/a.jpg', while '/upload/shop' would give
	        		// '/upload/shopa.jpg'.
	        		f = new File( CmUtil.nullTrim(entity.filePath) + CmUtil.nullTrim(entity.fileNm) );
	        		// File.delete returns false instead of throwing when the file is missing or
	        		// cannot be removed. Such files are passed over, and only successful deletions
	        		// are counted.
	        		if(f.delete()) {
	        			result++;
	        		}
	        	}
        	}



		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]STORE_ATTACH_SEARCH_DELETE"  , sqlEx);
		} catch ( SecurityException ioEx ) {
			// File.delete throws SecurityException when a security manager denies access. That
			// case is reported as FILE-0100 rather than ETC-0100.
			throw new UFOException(  this.getClass().getName()  , "FILE-0100", "[DAO]STORE_ATTACH_SEARCH_DELETE_IO"  , ioEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		// Returns the number of files actually deleted, which can be lower than the number of rows
		// found.
		return result;
    }
    
    /**
	 * online현황 추가
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertOnlineStore( UFORequest info ) throws UFOException {
		
		PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	
		// Inserts one online shop into KCEM10MT using the caller's shopSeq. This method does not
		// generate the key; getMaxSeq returns one more than the current maximum.
		strSql.append("\n").append(  " 		 INSERT /* ONLINE_SHOP_INSERT */ INTO KCEM10MT ("                        );
		strSql.append("\n").append(  " 					 shopSeq                                       ");
		strSql.append("\n").append(  "                 , shopNm                                       "); 
		strSql.append("\n").append(  "                 , shopUrl                                      ");
		strSql.append("\n").append(  "                 , useFl                                        ");
		strSql.append("\n").append(  "                 , bannerImg                                    ");
		strSql.append("\n").append(  "                 , regId                                        ");
		strSql.append("\n").append(  "         ) VALUES (                                              "); 
		// Six placeholders fill the six listed columns. regDate is not in the column list, so this
		// statement supplies no value for it.
		strSql.append("\n").append(  " 		              ?, ?, ?                                      ");
		strSql.append("\n").append(  " 		            , ?, ?, ?                                      ");
		strSql.append("\n").append(  "                )                                                ");
		try {
        	pstmt = con.prepareStatement( strSql.toString() );
        	int index = 1;
        	
        	// shopSeq is bound as an int here, while updateOnlineStore and insertOnlineStoreDtl
        	// bind it with setString.
        	pstmt.setInt(index++, info.getInt("shopSeq"));
        	pstmt.setString(index++, info.getString("shopNm"));
        	pstmt.setString(index++, info.getString("shopUrl"));
        	pstmt.setString(index++, info.getString("useFl"));
        	pstmt.setString(index++, info.getString("bannerImg"));
        	// regId comes from the current login rather than from the request fields.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
	}
	//수정
	public int updateOnlineStore( UFORequest info ) throws UFOException {
		
		PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
    	
		// A partial update of one online shop, keyed by shopSeq. Absent keys leave their columns
		// unchanged.
		strSql.append("\n").append(  " 		 UPDATE /* ONLINE_SHOP_UPDATE */ KCEM10MT SET       ");
		// shopSeq = shopSeq anchors the SET list, so each optional assignment can begin with a
		// comma.
		strSql.append("\n").append(  " 					shopSeq  =  shopSeq                      ");
		if(info.isExist("shopNm"))   strSql.append("\n").append(  "               , shopNm   = ?   "); 
		if(info.isExist("shopUrl"))  strSql.append("\n").append(  "              , shopUrl   = ?   ");
		if(info.isExist("bannerImg")) strSql.append("\n").append(  "              ,  bannerImg   = ?   ");
		// The bindings below follow this append order: shopNm, shopUrl, bannerImg, useFl.
		// Reordering either block alone would put values into the wrong columns.
		if(info.isExist("useFl")) strSql.append("\n").append(  "              ,  useFl      = ?    ");
		// modId and modDate are always set, so every call records the current login and time.
		strSql.append("\n").append(  "               , modId         = ?                          ");
		strSql.append("\n").append(  "               , modDate        = sysdate                  ");
		strSql.append("\n").append(  "            WHERE shopSeq = ?                               ");
		try {
        	pstmt = con.prepareStatement( strSql.toString() );
        	int index = 1;
        	
        	if(info.isExist("shopNm"))        pstmt.setString(index++, info.getString("shopNm"));
        	if(info.isExist("shopUrl"))       pstmt.setString(index++, info.getString("shopUrl"));
        	if(info.isExist("bannerImg"))      pstmt.setString(index++, info.getString("bannerImg"));
        	if(info.isExist("useFl"))    pstmt.setString(index++, info.getString("useFl"));
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	// The login id for modId, then shopSeq for the WHERE clause, are always the last two
        	// parameters.
        	pstmt.setString(index++, info.getString("shopSeq"));
			// Returns 0 when no row has that shopSeq.
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_UPDATE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
		
	}
	
	/**
	 * Lists online shops from kcem10mt, newest shopSeq first, optionally filtered by a substring
	 * of shopNm. Unlike the single-row read, this list does not include bannerImg or the
	 * modification fields.
	 */
	public Vector searchOnlineShopList( UFORequest info ) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;
    	
		strSql.append("\n").append(  "    select                                                      ");
		strSql.append("\n").append(  "            shopSeq                                             ");
		strSql.append("\n").append(  "        ,    shopNm                                             ");
		strSql.append("\n").append(  "        ,    shopUrl                                            ");
		strSql.append("\n").append(  "        ,    regId                                              ");
		strSql.append("\n").append(  "        ,    useFl                                              ");
		// regDate is formatted with dots, as YYYY.MM.DD, unlike the YYYYMMDD form returned by
		// selectOnlineStore.
		strSql.append("\n").append(  "        ,    TO_CHAR(regDate,'YYYY.MM.DD') regDate                ");
		strSql.append("\n").append(  "    from kcem10mt                                               ");
		strSql.append("\n").append(  "    where 1=1                                            ");
		// The name filter is a plain substring match with no space stripping, unlike the shop name
		// filters on USHP01MT.
		if(info.isExist("shopNm")) strSql.append("\n").append(  "               AND shopNm LIKE '%' || ? || '%'              ");
		strSql.append("\n").append(  "    order by shopSeq desc                                       ");	
     	try {
    		pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);   
        	index = 1;
        	// shopNm is the only possible parameter. Without it, nothing is bound and every online
        	// shop is listed, whatever its useFl.
        	if(info.isExist("shopNm"))        pstmt.setString(index++, info.getString("shopNm"));
        	rs = pstmt.executeQuery();
			// Rows are loaded through the StoreOnlineEntity class name.
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreOnlineEntity");

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_SEARCH_LIST"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }
	
	/**
	 * Reads one online shop by shopSeq, including the banner image and the modification fields
	 * that the list query leaves out.
	 */
	public StoreOnlineEntity selectOnlineStore( UFORequest info ) throws UFOException {
		
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	StoreOnlineEntity result = new StoreOnlineEntity();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;
    	
		strSql.append("\n").append(  "    select                                                      ");
		strSql.append("\n").append(  "            shopSeq                                             ");
		strSql.append("\n").append(  "        ,    shopNm                                             ");
		strSql.append("\n").append(  "        ,    shopUrl                                            ");
		strSql.append("\n").append(  "        ,    bannerImg                                          ");
		strSql.append("\n").append(  "        ,    regId                                              ");
		strSql.append("\n").append(  "        ,    TO_CHAR(regDate,'YYYYMMDD') regDate                ");
		strSql.append("\n").append(  "        ,    modId                                              ");
		strSql.append("\n").append(  "        ,    TO_CHAR(modDate,'YYYYMMDD')modDate                ");
		strSql.append("\n").append(  "        ,    useFl                                              ");
		strSql.append("\n").append(  "    from kcem10mt                                               ");
		strSql.append("\n").append(  "    where 1=1                                            ");
		strSql.append("\n").append(  "            and shopSeq = ?                                            ");
     	
    	try {
    		pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);   
        	index = 1;
        	// shopSeq is the only parameter; it is read with getInt and bound as an int.
        	pstmt.setInt(index++, info.getInt("shopSeq"));
        	rs = pstmt.executeQuery();
			// The cast assumes makeEntity returns an instance of the StoreOnlineEntity class named
			// here.
			result = (StoreOnlineEntity) DAOHelper.makeEntity(rs, "com.evbedex.store.entity.StoreOnlineEntity"  );
			
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_SELECT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }
	
	/**
	 * Returns, as text, one more than the highest shopSeq in kcem10mt. For example, with a maximum
	 * of 7 it returns '8'; on an empty table NVL turns the null maximum into 0, and it returns
	 * '1'.
	 */
	public String getMaxSeq(UFORequest info) throws UFOException {
		
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String result = "";
    	StringBuffer strSql = new StringBuffer();
    	
		// The aggregate always yields one row. Nothing is reserved, so the value stays free only
		// until a row with it is inserted.
		strSql.append("\n").append(  " SELECT NVL(MAX(shopSeq),0) + 1 AS MAXSEQ  ");
		strSql.append("\n").append(  " FROM kcem10mt                          ");


		try {
        	pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);   

			rs = pstmt.executeQuery();
			
			// getScalarString reads MAXSEQ, so the number reaches the caller as a string.
			result = DAOHelper.getScalarString(rs);
			
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP__MAX_SEQ"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }
	
	/**
	 * Lists every online shop that is in use, together with its link to one site, and marks
	 * whether such a link exists.
	 */
	public Vector searchOnlineStoreDtlList(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	StringBuffer strSql = new StringBuffer();
    	int index = 1;
    	
		strSql.append("\n").append(  "    select * from                                                       ");
		strSql.append("\n").append(  "    (                                                                   ");
		strSql.append("\n").append(  "        select a.shopSeq                                                ");
		strSql.append("\n").append(  "               ,a.shopNm                                                ");
		strSql.append("\n").append(  "               ,a.SHOPURL                                               ");
		strSql.append("\n").append(  "               ,a.bannerImg                                             ");
		strSql.append("\n").append(  "               ,a.USEFL                                                 ");
		strSql.append("\n").append(  "               ,b.siteCd                                                ");
		strSql.append("\n").append(  "               ,b.brandShopUrl                                          ");
		// flag is 'Y' when a detail row for the site was joined and 'N' otherwise. For a site X, a
		// shop linked to X gets 'Y' and its brandShopUrl; an unlinked shop gets 'N' and nulls.
		strSql.append("\n").append(  "               ,case when b.SHOPSEQ is null then 'N'                    ");
		strSql.append("\n").append(  "                else 'Y' end  flag                                      ");
		// The left outer join keeps every kcem10mt row, even one with no kcem10dt row.
		strSql.append("\n").append(  "        from kcem10mt a left outer join  kcem10dt b                     ");
		strSql.append("\n").append(  "        on a.shopseq = b.shopseq                                        ");
		// The site condition sits in the ON clause rather than in WHERE, so it only limits which
		// detail rows are joined. A shop with no link to this site still appears; moving the
		// condition to WHERE would drop such shops from the list.
		strSql.append("\n").append(  "        and siteCd = ?                                             ");
		// The ORDER BY is inside the subquery; the outer query adds no ordering of its own.
		strSql.append("\n").append(  "        order by a.shopSeq desc                                         ");
		// useFl = 'Y' applies to the outer result, so shops not in use are left out whatever their
		// link state.
		strSql.append("\n").append(  "    ) TA where TA.usefl = 'Y'                                           ");	

     	try {
    		pstmt = con.prepareStatement( strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);   
        	index = 1;
        	// siteCd is the only parameter, used by the ON condition.
        	pstmt.setString(index++, info.getString("siteCd"));
        	rs = pstmt.executeQuery();
			result = DAOHelper.makeVector( rs, "com.evbedex.store.entity.StoreOnlineEntity"); 

		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLIN_SHOP_DTL_SEARCH"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
			closeResultSet( rs );
		}

		return result;
    }
	
	/**
	 * Links one online shop to a site in kcem10dt, with an optional brand shop URL. regId is taken
	 * from the login and regDate from sysdate.
	 */
	public int insertOnlineStoreDtl( UFORequest info ) throws UFOException {
		
		PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(  "    insert into kcem10dt (                                  ");
		strSql.append("\n").append(  "        siteCd                                              ");
		strSql.append("\n").append(  "        ,shopSeq                                            ");
		strSql.append("\n").append(  "        ,regId                                              ");
		strSql.append("\n").append(  "        ,regDate                                            ");
		strSql.append("\n").append(  "        ,brandShopUrl                                       ");
		strSql.append("\n").append(  "    ) values (                                              ");
		strSql.append("\n").append(  "         ?                                                  ");
		strSql.append("\n").append(  "        ,?                                                  ");
		strSql.append("\n").append(  "        ,?                                                  ");
		strSql.append("\n").append(  "        ,sysdate                                            ");
		strSql.append("\n").append(  "        ,?                                         \t\t   ");
		strSql.append("\n").append(  "    )                                                       ");
		try {
        	pstmt = con.prepareStatement( strSql.toString() );
        	int index = 1;
        	pstmt.setString(index++, info.getString("siteCd"));
        	// shopSeq is bound with setString, exactly as read from the request.
        	pstmt.setString(index++, info.getString("shopSeq"));
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	// brandShopUrl is bound last because its column is listed after regDate, which sysdate
        	// fills without a placeholder.
        	pstmt.setString(index++, info.getString("brandShopUrl"));
			result = pstmt.executeUpdate();
			
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_DETAIL_INSERT"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
	}
	
	/**
	 * Removes every kcem10dt link of one site in a single statement. The condition has no shopSeq,
	 * so all of the site's links are deleted together, and any link to keep has to be added again
	 * with insertOnlineStoreDtl.
	 */
	public int deleteOnlineStoreDtl( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
    	int result = 0;
    	StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("    delete from kcem10dt where sitecd = ?                   ");
			
		try {
        	pstmt = con.prepareStatement( strSql.toString() );
        	int index = 1;
        	// The site code is read under the key sitecd, all in lowercase, while the other
        	// methods of this class read siteCd.
        	pstmt.setString(index++, info.getString("sitecd"));
			// Returns how many links were removed, which is 0 when the site has none.
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx  ) {
			throw new UFOException(  this.getClass().getName() , "SQL-0100", "[DAO]ONLINE_SHOP_DTL_DELETE"  , sqlEx);
		} catch ( Exception etcEx ) {
			throw new UFOException(  this.getClass().getName()  , "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement( pstmt );
		}

		return result;
	} 
	
}
