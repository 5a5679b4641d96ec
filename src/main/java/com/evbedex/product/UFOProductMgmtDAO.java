/*
 * Reads and writes the brand tree in UPRD01MT, products in UPRD02MT, their extra attribute rows in
 * UPRD02DT and per-product tab content in UPRD08DT, turning each call into one hand-built Oracle
 * SQL statement run on the connection given at construction. Each public method builds its SQL
 * text in a StringBuffer, adds optional conditions only for request keys that are filled, binds
 * placeholders in exactly the order they were written, runs it, and returns entities, a count or a
 * generated code. Private append/set pairs share select lists and filter clauses between list,
 * paged and count queries, so a clause changed in one half must be mirrored in the other. The code
 * generators only read the current maximum, so a generated value is not held in the table until
 * the matching insert stores it. Failures surface as UFOException tagged with the statement name,
 * and statements and result sets are closed in finally blocks.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.product.entity.BrandMstEntity;
import com.evbedex.product.entity.ProductCategoryEntity;
import com.evbedex.product.entity.ProductMstEntity;
import com.evbedex.product.entity.ProductTabDtInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 브랜드(UPRD01MT), 제품(UPRD02MT), 제품 추가항목(UPRD02DT), 제품 탭 컨텐츠(UPRD08DT) Data Access Object
 */
public class UFOProductMgmtDAO extends UFOBaseDAO {

	/**
	 * The connection is handed to UFOBaseDAO; the methods below run on the inherited con, and none
	 * of them commits, rolls back or closes it, so transaction control stays with the caller that
	 * built this DAO.
	 */
	public UFOProductMgmtDAO(Connection con) {
		super(con);
	}

	/*********************************************
	 * 브랜드 마스터
	 *********************************************/

	//브랜드 조회 컬럼
	private void appendBrandColumns(StringBuffer strSql, String alias) {
		// Writes the shared brand select list with every column prefixed by alias, either empty or
		// 'A.', so list, tree and detail queries return the same column names; the caller supplies
		// the SELECT keyword before and the FROM clause after.
		strSql.append("\n").append(" 					").append(alias).append("BrandCd								");
		strSql.append("\n").append(" 					, ").append(alias).append("SiteCd							");
		strSql.append("\n").append(" 					, ").append(alias).append("BrandNm							");
		strSql.append("\n").append(" 					, ").append(alias).append("BrandNmEng						");
		strSql.append("\n").append(" 					, ").append(alias).append("UppBrandCd						");
		strSql.append("\n").append(" 					, ").append(alias).append("BrandLevel						");
		strSql.append("\n").append(" 					, ").append(alias).append("BrandDesc						");
		strSql.append("\n").append(" 					, ").append(alias).append("TitleImg							");
		strSql.append("\n").append(" 					, ").append(alias).append("LogoImg							");
		strSql.append("\n").append(" 					, ").append(alias).append("Notes							");
		strSql.append("\n").append(" 					, ").append(alias).append("UseFl							");
		strSql.append("\n").append(" 					, ").append(alias).append("OrderBy							");
		strSql.append("\n").append(" 					, ").append(alias).append("RegId							");
		// FstRegDate is returned as YYYYMMDD text under the name RegDate, so the time of day is
		// dropped and brand rows carry no column named FstRegDate.
		strSql.append("\n").append(" 					, TO_CHAR(").append(alias).append("FstRegDate,'YYYYMMDD') RegDate	");
	}

	/**
	 * 브랜드 목록
	 * @param info siteCd, uppBrandCd, brandLevel, brandNm, useFl
	 * @return Vector (BrandMstEntity)
	 */
	public Vector searchBrandList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* BRAND_SEARCH */									");
		appendBrandColumns(strSql, "");
		strSql.append("\n").append(" 		  FROM UPRD01MT													");
		strSql.append("\n").append("			WHERE 1 = 1													");
		// SiteCd IN ('ALL', ?) also returns brands stored under the shared 'ALL' site code, so a
		// site search still shows common brands; without siteCd no site condition is added and
		// brands of every site come back.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND SiteCd IN ( 'ALL', ? )							");
		}
		if(!info.isSpace("uppBrandCd")) {
			strSql.append("\n").append("		   AND UppBrandCd = ?										");
		}
		if(!info.isSpace("brandLevel")) {
			strSql.append("\n").append("		   AND BrandLevel = ?										");
		}
		if(!info.isSpace("brandNm")) {
			// Contains match: the wildcards are added in SQL, so brandNm 'ski' is bound as plain
			// text and matches any BrandNm holding 'ski' anywhere.
			strSql.append("\n").append("		   AND BrandNm LIKE '%' || ? || '%'							");
		}
		// Three cases for useFl: a filled value filters on it; a key that isExist does not find
		// gets the default UseFl = 'Y'; a key that exists but is blank by isSpace adds no use
		// filter, so used and unused brands both return. In both filtering cases rows with
		// BrandLevel below 1 pass regardless of UseFl.
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND ( UseFl = ? OR BrandLevel < 1 )						");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND ( UseFl = 'Y' OR BrandLevel < 1 )				");
			}
		}
		strSql.append("\n").append("			ORDER BY BrandCd											");

		try {
			// The SQL text is final here; the binds below repeat the same if-chain in the same
			// order, because each optional clause above added exactly one placeholder.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Positions are 1-based and shift with the optional clauses: with only siteCd and
			// brandNm filled, siteCd takes position 1 and brandNm position 2.
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("uppBrandCd")) {
				pstmt.setString(index++, info.getString("uppBrandCd"));
			}
			if(!info.isSpace("brandLevel")) {
				// brandLevel is bound through getInt and setInt, while every other filter here is
				// bound as a string.
				pstmt.setInt(index++, info.getInt("brandLevel"));
			}
			if(!info.isSpace("brandNm")) {
				pstmt.setString(index++, info.getString("brandNm"));
			}
			if(!info.isSpace("useFl")) {
				// Only an explicit useFl is bound; the default 'Y' case was written as a literal
				// and has no placeholder to fill.
				pstmt.setString(index++, info.getString("useFl"));
			}
			rs = pstmt.executeQuery();
			// DAOHelper.makeVector receives the result set and the entity class name, and its
			// return value replaces the empty Vector created at the start.
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			// SQL errors are wrapped with code SQL-0100 and the tag written in the SQL comment, so
			// a logged failure names BRAND_SEARCH; any other exception becomes ETC-0100 with an
			// empty tag.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			// Statement and result set are closed whatever the outcome; every query method in this
			// class ends with this same cleanup.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 브랜드 레벨별 목록 (brandCd 부터 하위 브랜드 전체)
	 * CONNECT BY 사용
	 * @param info brandCd, siteCd, useFl
	 * @return Vector (BrandMstEntity)
	 */
	public Vector searchBrandLvList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		// LEVEL is the hierarchy depth Oracle assigns while walking: the start brand is 1, its
		// children 2, and so on; it is selected next to all columns of inline view A.
		strSql.append("\n").append(" 		SELECT /* BRAND_LV_SEARCH */ LEVEL, A.* FROM (					");
		strSql.append("\n").append(" 			 SELECT 													");
		appendBrandColumns(strSql, "");
		strSql.append("\n").append(" 		  FROM UPRD01MT													");
		strSql.append("\n").append("			WHERE 1 = 1													");
		// The site and use filters sit inside the inline view, so they apply before the tree is
		// walked: a brand removed here also cuts off every descendant below it, even ones that
		// would pass, and a filtered-out start brand yields no rows at all.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND SiteCd IN ( 'ALL', ? )							");
		}
		// Same three-way useFl handling as searchBrandList, with brands of BrandLevel below 1
		// always kept.
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND ( UseFl = ? OR BrandLevel < 1 )						");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND ( UseFl = 'Y' OR BrandLevel < 1 )				");
			}
		}
		strSql.append("\n").append(" 		  ) A															");
		// Walks downward: each next row's UppBrandCd equals the previous row's BrandCd, starting
		// at the requested brand, so the result is that brand plus its whole subtree.
		strSql.append("\n").append(" 		CONNECT BY PRIOR BrandCd = UppBrandCd							");
		strSql.append("\n").append(" 		START WITH BrandCd = ?											");
		// ORDER SIBLINGS keeps every parent before its children and sorts only brothers, by
		// OrderBy then BrandCd, so the list reads as an indented tree.
		strSql.append("\n").append("			ORDER SIBLINGS BY OrderBy, BrandCd							");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			// brandCd is always bound last because its placeholder sits in START WITH, after the
			// optional filters inside the view; a code that matches no row gives an empty Vector.
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_LV_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 탭 그룹 설정 여부를 포함한 브랜드 레벨별 목록
	 * @param info brandCd, siteCd, useFl
	 * @return Vector (BrandMstEntity)
	 */
	public Vector searchBrandTabLvList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* BRAND_TAB_LV_SEARCH */ LEVEL, A.* FROM (				");
		strSql.append("\n").append(" 			 SELECT 													");
		appendBrandColumns(strSql, "A.");
		// TabUseFl is 'Y' when the outer join found a UPRD07MT tab group row for the brand, and
		// 'N' when TabGroupSeq came back null because no group exists.
		strSql.append("\n").append(" 					, DECODE(NVL(TO_CHAR(B.TabGroupSeq),'N'),'N','N','Y') TabUseFl	");
		// TabDetailCnt counts UPRD07DT tabs under that brand's group; for a brand without a group
		// the comparison with a null TabGroupSeq matches nothing and the count is 0.
		strSql.append("\n").append(" 					, (SELECT COUNT(TabCd) FROM UPRD07DT WHERE BrandCd = B.BrandCd AND TabGroupSeq = B.TabGroupSeq) TabDetailCnt	");
		// Oracle (+) outer join keeps every brand row of A even without a tab group in B; a brand
		// with several UPRD07MT rows appears once per such row.
		strSql.append("\n").append(" 			   FROM UPRD01MT A, UPRD07MT B								");
		strSql.append("\n").append(" 					WHERE 1 = 1											");
		strSql.append("\n").append(" 						AND A.BrandCd = B.BrandCd(+)					");
		// Filters are qualified with A. so they apply to the brand table and not to the joined tab
		// group table; otherwise they follow the same rules as searchBrandLvList.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append(" 				AND A.SiteCd IN ( 'ALL', ? )					");
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append(" 				AND ( A.UseFl = ? OR A.BrandLevel < 1 )				");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append(" 				AND ( A.UseFl = 'Y' OR A.BrandLevel < 1 )		");
			}
		}
		strSql.append("\n").append(" 			  ) A														");
		// The tree is walked over the joined view, so start, depth and sibling order work as in
		// searchBrandLvList, each row now carrying the two tab columns.
		strSql.append("\n").append(" 			CONNECT BY PRIOR A.BrandCd = A.UppBrandCd					");
		strSql.append("\n").append(" 			START WITH A.BrandCd = ?									");
		strSql.append("\n").append(" 				ORDER SIBLINGS BY A.OrderBy, A.BrandCd					");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			// The START WITH code is again bound after whatever optional filters were written.
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_TAB_LV_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 브랜드 역순 목록 (brandCd 부터 최상위 브랜드까지)
	 * @param info brandCd
	 * @return Vector (BrandMstEntity)
	 */
	public Vector searchBrandLvReverseList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* BRAND_LV_REVERSE_SEARCH */ LEVEL, A.* FROM (			");
		strSql.append("\n").append(" 			 SELECT 													");
		// No site or use filter is applied, so the chain to the top is never cut by an unused or
		// foreign-site ancestor.
		appendBrandColumns(strSql, "");
		strSql.append("\n").append(" 		  FROM UPRD01MT													");
		strSql.append("\n").append(" 		  ) A															");
		// Reverse direction: PRIOR UppBrandCd = BrandCd steps from a brand to its parent, so
		// starting at brandCd the rows are that brand at LEVEL 1, its parent at LEVEL 2, and so on
		// until an UppBrandCd matches no row.
		strSql.append("\n").append(" 		CONNECT BY PRIOR UppBrandCd = BrandCd							");
		strSql.append("\n").append(" 		START WITH BrandCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The only placeholder is the starting brand code in START WITH.
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_LV_REVERSE_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 브랜드 정보 조회
	 * @param info brandCd
	 * @return BrandMstEntity
	 */
	public BrandMstEntity selectBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BrandMstEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* BRAND_SELECT */										");
		appendBrandColumns(strSql, "A.");
		// Scalar subquery adds the parent's name as UppBrandNm; it is null for a brand whose
		// UppBrandCd is null or points at no existing row.
		strSql.append("\n").append(" 				, (SELECT BrandNm FROM UPRD01MT WHERE BrandCd = A.UppBrandCd) AS UppBrandNm	");
		strSql.append("\n").append(" 		  FROM UPRD01MT A												");
		// Looks up one brand by exact code, with no site or use filter.
		strSql.append("\n").append("		WHERE A.BrandCd = ?												");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			// makeEntity maps the result set into one entity of the named class, which is then
			// cast to BrandMstEntity.
			result = (BrandMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 새로운 브랜드코드 생성 (상위 브랜드코드 + 형제 중 순번)
	 * @param info uppBrandCd, __interval_ (코드 간격)
	 * @return String
	 */
	public String getNewBrandCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* NEW_BRAND_CODE */										");
		// Finds the largest numeric tail among the parent's children: SUBSTR drops the first
		// LENGTH(uppBrandCd) characters, TO_NUMBER reads the rest, and __interval_ is added.
		// Example: parent '12' with children '121' and '125' gives tails 1 and 5, so with interval
		// 1 the result is 6. With no children MAX is null, NVL turns it into 0 and the result
		// equals the interval.
		strSql.append("\n").append("		NVL(MAX(TO_NUMBER(SUBSTR(BrandCd, NVL(LENGTH(?), 0) + 1))), 0) + ? AS BrandSeq	");
		strSql.append("\n").append("	FROM UPRD01MT														");
		// NVL on both sides lets a null uppBrandCd match top-level rows whose UppBrandCd is null;
		// for those LENGTH(null) is null, NVL makes it 0, and the whole BrandCd is read as the
		// number.
		strSql.append("\n").append("	WHERE NVL(UppBrandCd, ' ') = NVL(?, ' ')							");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// uppBrandCd is bound twice, for the prefix length and for the parent condition, with
			// the interval between them, following placeholder order in the text.
			pstmt.setString(index++, info.getString("uppBrandCd"));
			pstmt.setInt(index++, info.getInt("__interval_"));
			pstmt.setString(index++, info.getString("uppBrandCd"));
			rs = pstmt.executeQuery();
			// The scalar comes back as text and is parsed to long; it becomes the first candidate
			// suffix.
			long seq = Long.parseLong(DAOHelper.getScalarString(rs));

			//다른 브랜드가 이미 가진 코드는 건너뛴다 (상위 코드 + 순번이 다른 브랜드의 코드일 수 있다)
			closePreparedStatement(pstmt);
			// The max query's statement and result set are closed before pstmt and rs are reused,
			// so the finally block is left to close only the existence check.
			closeResultSet(rs);
			StringBuffer existSql = new StringBuffer();
			existSql.append("\n").append("	SELECT /* BRAND_CODE_EXIST */ COUNT(*) CNT FROM UPRD01MT WHERE BrandCd = ?	");
			pstmt = con.prepareStatement(existSql.toString());
			// Probes candidates one at a time because parent code plus suffix can equal a code
			// another brand already holds. Example: parent '12' and seq 6 try '126'; if that
			// exists, '127' is tried next, and the first code with count 0 is returned. Later
			// tries step by 1, not by the interval.
			while (true) {
				// seq++ uses the current value and then increments it, so the next pass tests the
				// following number; the prefix is the parent code as returned by CmUtil.nullTrim.
				result = CmUtil.nullTrim(info.getString("uppBrandCd")) + seq++;
				pstmt.setString(1, result);
				rs = pstmt.executeQuery();
				// The loop leaves normally only when the count is 0; each rejected result set is
				// closed before the next executeQuery, and the last one stays open for the finally
				// block.
				if (DAOHelper.getScalarInt(rs) == 0) break;
				closeResultSet(rs);
			}

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_BRAND_CODE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 브랜드 등록
	 * @param info
	 * @return int 처리 건수
	 */
	public int insertBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* BRAND_INSERT */ INTO UPRD01MT (						");
		strSql.append("\n").append(" 				BrandCd													");
		strSql.append("\n").append(" 				, SiteCd												");
		strSql.append("\n").append(" 				, BrandNm												");
		strSql.append("\n").append(" 				, BrandNmEng											");
		strSql.append("\n").append(" 				, UppBrandCd											");
		strSql.append("\n").append(" 				, BrandLevel											");
		strSql.append("\n").append(" 				, BrandDesc												");
		strSql.append("\n").append(" 				, TitleImg												");
		strSql.append("\n").append(" 				, LogoImg												");
		strSql.append("\n").append(" 				, Notes													");
		strSql.append("\n").append(" 				, UseFl													");
		strSql.append("\n").append(" 				, OrderBy												");
		strSql.append("\n").append("				, FstRegDate, RegId										");
		strSql.append("\n").append("				, FnlModDate, ModId										");
		strSql.append("\n").append(" 		) VALUES (														");
		// Twelve value placeholders match the twelve columns from BrandCd to OrderBy; both date
		// columns take SYSDATE, so a new row starts with identical first and last dates.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?									");
		strSql.append("\n").append("			)															");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("brandNm"));
			pstmt.setString(index++, info.getString("brandNmEng"));
			pstmt.setString(index++, info.getString("uppBrandCd"));
			// brandLevel and orderBy are bound as ints; all other value columns are bound as
			// strings from the request.
			pstmt.setInt(index++, info.getInt("brandLevel"));
			pstmt.setString(index++, info.getString("brandDesc"));
			pstmt.setString(index++, info.getString("titleImg"));
			pstmt.setString(index++, info.getString("logoImg"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setInt(index++, info.getInt("orderBy"));
			// The current login ID is written as both RegId and ModId, so a new brand shows the
			// same user as creator and last editor.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// Returns the executeUpdate count, 1 for a stored row; database errors such as a
			// constraint violation surface as SQLException and are wrapped below.
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 브랜드 수정
	 * @param info
	 * @return int 처리 건수
	 */
	public int updateBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		// Request keys that double as column names; Oracle treats unquoted identifiers without
		// regard to case, so 'brandNm' updates BrandNm.
		String[] strCols = { "siteCd", "brandNm", "brandNmEng", "uppBrandCd", "brandDesc", "titleImg", "logoImg", "notes", "useFl" };
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* BRAND_UPDATE */ UPRD01MT SET							");
		// BrandCd = BrandCd is a no-op first assignment, so every optional assignment below can
		// begin with a comma whether or not any key is present.
		strSql.append("\n").append(" 				BrandCd			= BrandCd								");
		for(int i = 0; i < strCols.length; i++) {
			// Only keys found by isExist are updated: a key present but blank still sets its
			// column to whatever getString returns, while a key not sent leaves its column
			// unchanged.
			if(info.isExist(strCols[i])) {
				strSql.append("\n").append(" 				, ").append(strCols[i]).append("	= ?				");
			}
		}
		// brandLevel and orderBy are handled outside strCols because they are bound with setInt.
		if(info.isExist("brandLevel")) {
			strSql.append("\n").append(" 				, BrandLevel	= ?									");
		}
		if(info.isExist("orderBy")) {
			strSql.append("\n").append(" 				, OrderBy		= ?									");
		}
		// FnlModDate and ModId are set on every call, so a request holding only brandCd still
		// stamps the modification time and user.
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE								");
		strSql.append("\n").append(" 				, ModId			= ?										");
		strSql.append("\n").append(" 			WHERE BrandCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// Binding repeats the same isExist checks in the same order as the SET list; if the
			// two drift apart, values land on the wrong columns.
			for(int i = 0; i < strCols.length; i++) {
				if(info.isExist(strCols[i])) {
					pstmt.setString(index++, info.getString(strCols[i]));
				}
			}
			if(info.isExist("brandLevel")) {
				pstmt.setInt(index++, info.getInt("brandLevel"));
			}
			if(info.isExist("orderBy")) {
				pstmt.setInt(index++, info.getInt("orderBy"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// brandCd is bound last for the WHERE; the returned count is 0 when no brand has that
			// code.
			pstmt.setString(index++, info.getString("brandCd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 브랜드 삭제
	 * @param info brandCd
	 * @return int 처리 건수
	 */
	public int deleteBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* BRAND_DELETE */ FROM UPRD01MT						");
		// Deletes only the row with this code; brands whose UppBrandCd points at it and products
		// carrying this BrandCd are not touched here.
		strSql.append("\n").append("			WHERE BrandCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("brandCd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]BRAND_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 모바일 브랜드 목록 (노출 제품이 있는 브랜드)
	 * @param info siteCd, uppBrandCd
	 * @return Vector (BrandMstEntity)
	 */
	public Vector searchBrandList4Mobile(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* MOBILE_BRAND_SEARCH */							");
		appendBrandColumns(strSql, "A.");
		strSql.append("\n").append(" 		  FROM UPRD01MT A												");
		// Only used brands are considered and no useFl key is read; unlike the admin lists, there
		// is no exception for BrandLevel below 1.
		strSql.append("\n").append("			WHERE A.UseFl = 'Y'											");
		// EXISTS keeps a brand only if at least one product with exactly this BrandCd is both used
		// and web-displayed; products of its sub-brands do not count.
		strSql.append("\n").append("			  AND EXISTS ( SELECT 'X' FROM UPRD02MT						");
		strSql.append("\n").append("							WHERE BrandCd = A.BrandCd					");
		strSql.append("\n").append("							  AND UseFl = 'Y' AND WebDispFl = 'Y' )		");
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND A.SiteCd IN ( 'ALL', ? )							");
		}
		if(!info.isSpace("uppBrandCd")) {
			strSql.append("\n").append("		   AND A.UppBrandCd = ?										");
		}
		// Sorted by display order and then code, whereas searchBrandList sorts by code alone.
		strSql.append("\n").append("			ORDER BY A.OrderBy, A.BrandCd								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("uppBrandCd")) {
				pstmt.setString(index++, info.getString("uppBrandCd"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.BrandMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MOBILE_BRAND_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/*********************************************
	 * 제품 마스터
	 *********************************************/

	//제품 조회 컬럼
	private void appendPrdtColumns(StringBuffer strSql) {
		// Shared product select list; every column is qualified with A., so each caller must alias
		// UPRD02MT as A.
		strSql.append("\n").append(" 					A.PrdtCd									");
		strSql.append("\n").append(" 					, A.LangCd									");
		strSql.append("\n").append(" 					, A.BrandCd									");
		// FncBrandNm looks up the brand name for each row; it is null when the product's BrandCd
		// has no brand row.
		strSql.append("\n").append(" 					, (SELECT BrandNm FROM UPRD01MT WHERE BrandCd = A.BrandCd) AS FncBrandNm	");
		strSql.append("\n").append(" 					, A.SiteCd									");
		strSql.append("\n").append(" 					, A.PrdtNm									");
		strSql.append("\n").append(" 					, A.PrdtNmEng								");
		strSql.append("\n").append(" 					, A.PrdtVol									");
		strSql.append("\n").append(" 					, A.VolUnit									");
		strSql.append("\n").append(" 					, A.PrdtDesc								");
		strSql.append("\n").append(" 					, A.PrdtDescSmry							");
		strSql.append("\n").append(" 					, A.Usage									");
		strSql.append("\n").append(" 					, A.RelInfo									");
		strSql.append("\n").append(" 					, A.SelPrc									");
		strSql.append("\n").append(" 					, A.PurPrc									");
		strSql.append("\n").append(" 					, A.RefPrc									");
		strSql.append("\n").append(" 					, A.SaleUnit								");
		strSql.append("\n").append(" 					, A.PackUnit								");
		strSql.append("\n").append(" 					, A.MgtPrdtCd								");
		strSql.append("\n").append(" 					, A.FstPdtDate								");
		strSql.append("\n").append(" 					, A.PdtFl									");
		strSql.append("\n").append(" 					, A.RefllFl									");
		strSql.append("\n").append(" 					, A.PrblItem								");
		strSql.append("\n").append(" 					, A.WebDispFl								");
		strSql.append("\n").append(" 					, A.UseFl									");
		strSql.append("\n").append(" 					, A.lPrdtImg								");
		strSql.append("\n").append(" 					, A.MPrdtImg								");
		strSql.append("\n").append(" 					, A.SPrdtImg								");
		strSql.append("\n").append(" 					, A.lTxtImg									");
		strSql.append("\n").append(" 					, A.MTxtImg									");
		strSql.append("\n").append(" 					, A.STxtImg									");
		strSql.append("\n").append(" 					, A.DescImg									");
		strSql.append("\n").append(" 					, A.OlPrdtImg								");
		strSql.append("\n").append(" 					, A.OmPrdtImg								");
		strSql.append("\n").append(" 					, A.OsPrdtImg								");
		strSql.append("\n").append(" 					, A.IlPrdtImg								");
		strSql.append("\n").append(" 					, A.ImPrdtImg								");
		strSql.append("\n").append(" 					, A.IsPrdtImg								");
		strSql.append("\n").append(" 					, A.Notes1, A.Notes2, A.Notes3, A.Notes4	");
		strSql.append("\n").append(" 					, A.OneLnDesc								");
		strSql.append("\n").append(" 					, A.OrdSeq									");
		strSql.append("\n").append(" 					, A.HotIconFl, A.BestIconFl, A.NewIconFl	");
		strSql.append("\n").append(" 					, A.TypeCd									");
		strSql.append("\n").append(" 					, A.RegId									");
		// FstRegDate is read twice, as YYYYMMDD text named RegDate and as a full YYYYMMDDHH24MISS
		// string under its own name; FnlModDate is likewise returned as timestamp text.
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDDHH24MISS') FstRegDate	");
		strSql.append("\n").append(" 					, A.ModId									");
		strSql.append("\n").append(" 					, TO_CHAR(A.FnlModDate,'YYYYMMDDHH24MISS') FnlModDate	");
	}

	//제품 목록 조건
	private void appendPrdtWhere(StringBuffer strSql, UFORequest info) {
		// Each filled key adds one AND clause with one placeholder in a fixed order that
		// setPrdtWhere repeats; list, paging and count queries share both methods, so they always
		// agree on which rows match.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND A.SiteCd IN ( 'ALL', ? )							");
		}
		if(!info.isSpace("brandCd")) {
			// Prefix match: brandCd '12' also matches products of brands '121' or '1210', so
			// sub-brands are included whenever their codes extend the parent code, as
			// getNewBrandCd builds them.
			strSql.append("\n").append("		   AND A.BrandCd LIKE ? || '%'								");
		}
		if(!info.isSpace("prdtCd")) {
			strSql.append("\n").append("		   AND A.PrdtCd LIKE ? || '%'								");
		}
		if(!info.isSpace("prdtNm")) {
			// Case-insensitive contains match: both sides are upper-cased, so 'cream' finds 'Night
			// CREAM'.
			strSql.append("\n").append("		   AND UPPER(A.PrdtNm) LIKE '%' || UPPER(?) || '%'			");
		}
		if(!info.isSpace("mgtPrdtCd")) {
			strSql.append("\n").append("		   AND A.MgtPrdtCd = ?										");
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("		   AND A.WebDispFl = ?										");
		}
		// Same three-way useFl rule as the brand lists: a filled value filters, an absent key
		// defaults to 'Y', and a present but blank key adds no filter.
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND A.UseFl = ?											");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND A.UseFl = 'Y'									");
			}
		}
	}

	//제품 목록 조건 값
	private int setPrdtWhere(PreparedStatement pstmt, int index, UFORequest info) throws SQLException {
		// Binds values for exactly the clauses appendPrdtWhere wrote, starting at index, and
		// returns the next free position. Example: starting at 2 with only siteCd and useFl
		// filled, they take 2 and 3 and 4 is returned.
		if(!info.isSpace("siteCd")) {
			pstmt.setString(index++, info.getString("siteCd"));
		}
		if(!info.isSpace("brandCd")) {
			pstmt.setString(index++, info.getString("brandCd"));
		}
		if(!info.isSpace("prdtCd")) {
			pstmt.setString(index++, info.getString("prdtCd"));
		}
		if(!info.isSpace("prdtNm")) {
			pstmt.setString(index++, info.getString("prdtNm"));
		}
		if(!info.isSpace("mgtPrdtCd")) {
			pstmt.setString(index++, info.getString("mgtPrdtCd"));
		}
		if(!info.isSpace("webDispFl")) {
			pstmt.setString(index++, info.getString("webDispFl"));
		}
		// As in appendPrdtWhere, the default 'Y' case has no placeholder, so nothing is bound for
		// it.
		if(!info.isSpace("useFl")) {
			pstmt.setString(index++, info.getString("useFl"));
		}
		return index;
	}

	/**
	 * 제품 목록
	 * @param info siteCd, brandCd(하위 브랜드 포함), prdtCd, prdtNm, mgtPrdtCd, webDispFl, useFl
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchPrdtList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SEARCH */								");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		appendPrdtWhere(strSql, info);
		// Sorted by brand then product code; the count query leaves ORDER BY out because it
		// returns one number.
		strSql.append("\n").append("			ORDER BY A.BrandCd, A.PrdtCd								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Filters start at position 1; the returned next index is ignored because nothing else
			// is bound.
			setPrdtWhere(pstmt, 1, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 목록 (페이징)
	 * @param info curPage, pageSize + searchPrdtList 조건
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchPrdtListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SEARCH_PAGE */							");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		appendPrdtWhere(strSql, info);
		strSql.append("\n").append("			ORDER BY A.BrandCd, A.PrdtCd								");

		try {
			// pageSize and curPage fall back to 10 and 1 only when their keys are absent; a
			// present key is taken through getInt as given.
			int pageSize = 10;					//페이지당 개수 default 10
			int pageNo = 1;						//페이지 번호 default 1
			if(info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}

			// createPageStatement wraps the ordered query text; the bind order below requires the
			// wrapped text to hold one placeholder before the filter placeholders and two after
			// them.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// pageSize goes first, then the filters, then pageSize * pageNo, then pageNo. Example:
			// pageSize 10 and curPage 3 with only siteCd filled bind 10, siteCd, 30 and 3.
			pstmt.setInt(index++, pageSize);
			// index is taken back from setPrdtWhere so the trailing limits follow however many
			// filters were bound.
			index = setPrdtWhere(pstmt, index, info);
			pstmt.setInt(index++, (pageSize * pageNo));
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SEARCH_PAGE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 목록 건수
	 * @param info searchPrdtList 조건
	 * @return int
	 */
	public int getPrdtListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_SEARCH_COUNT */							");
		// Counts the rows searchPrdtList would return through the same appendPrdtWhere and
		// setPrdtWhere pair, so a total and its pages agree for the same request.
		strSql.append("\n").append(" 					COUNT(*) CNT										");
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		appendPrdtWhere(strSql, info);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setPrdtWhere(pstmt, 1, info);
			rs = pstmt.executeQuery();
			// getScalarInt reads the single CNT value from the result set.
			result = DAOHelper.getScalarInt(rs);

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SEARCH_COUNT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//키워드 검색 항목코드(keyCd) 별 컬럼
	private static final String[][] KEY_COLUMNS = {
		  { "PRDTCD",		"A.PrdtCd" }
		, { "PRDTNM",		"A.PrdtNm" }
		, { "PRDTNMENG",	"A.PrdtNmEng" }
		, { "MGTPRDTCD",	"A.MgtPrdtCd" }
		, { "BRANDCD",		"A.BrandCd" }
	};

	//키워드 검색 조건 : keyCd[i] 컬럼 IN ( keyVal[i] ) - keyVal 은 Workbean 에서 만든 UPPER('..') 목록
	private void appendKeywordWhere(StringBuffer strSql, UFORequest info) {
		// Nothing is added unless both keyCd and keyVal are filled, and the arrays must be
		// non-null and of equal length, pairing keyCd[i] with keyVal[i]; otherwise the whole
		// keyword condition is dropped and only the extra filters remain.
		if(info.isSpace("keyCd") || info.isSpace("keyVal")) return;
		String[] arrCd = info.getArray("keyCd");
		String[] arrVal = info.getArray("keyVal");
		if(arrCd == null || arrVal == null || arrCd.length != arrVal.length) return;
		for(int i = 0; i < arrCd.length; i++) {
			String val = CmUtil.nullTrim(arrVal[i]);
			// A blank value skips its pair, so an empty keyVal entry adds no condition.
			if(val.equals("")) continue;
			for(int k = 0; k < KEY_COLUMNS.length; k++) {
				// keyCd is matched against KEY_COLUMNS ignoring case, so 'prdtNm' and 'PRDTNM'
				// both select A.PrdtNm; an unknown code adds nothing, and repeated codes each add
				// their own AND clause, all of which must hold.
				if(KEY_COLUMNS[k][0].equalsIgnoreCase(CmUtil.nullTrim(arrCd[i]))) {
					// The value is inserted into the SQL text as written, not bound, so it adds no
					// placeholder. Example: keyCd 'PRDTNM' with keyVal
					// "UPPER('CREAM'),UPPER('TONER')" yields AND UPPER(A.PrdtNm) IN (
					// UPPER('CREAM'),UPPER('TONER') ).
					strSql.append("\n").append("		   AND UPPER(").append(KEY_COLUMNS[k][1]).append(") IN ( ").append(val).append(" )	");
				}
			}
		}
	}

	/**
	 * 키워드(항목코드별 값 목록)로 제품 목록
	 * @param info keyCd[], keyVal[], siteCd, useFl, webDispFl
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchPrdtListByKeyword(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_KEY_WORD_SEARCH */						");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		// Keyword clauses come first but carry no placeholders, so binding starts with the filters
		// written by appendKeywordFilter.
		appendKeywordWhere(strSql, info);
		appendKeywordFilter(strSql, info);
		strSql.append("\n").append("			ORDER BY A.BrandCd, A.PrdtCd								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Only the site, web display and use values are bound, beginning at position 1.
			setKeywordFilter(pstmt, 1, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_KEY_WORD_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//키워드 검색 부가 조건
	private void appendKeywordFilter(StringBuffer strSql, UFORequest info) {
		// A reduced product filter limited to site, web display and use, with the same 'ALL' site
		// rule and three-way useFl default as appendPrdtWhere.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND A.SiteCd IN ( 'ALL', ? )							");
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("		   AND A.WebDispFl = ?										");
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND A.UseFl = ?											");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND A.UseFl = 'Y'									");
			}
		}
	}

	//키워드 검색 부가 조건 값
	private int setKeywordFilter(PreparedStatement pstmt, int index, UFORequest info) throws SQLException {
		// Binds in the same order appendKeywordFilter wrote its clauses and returns the next free
		// position for the paging limits.
		if(!info.isSpace("siteCd")) {
			pstmt.setString(index++, info.getString("siteCd"));
		}
		if(!info.isSpace("webDispFl")) {
			pstmt.setString(index++, info.getString("webDispFl"));
		}
		if(!info.isSpace("useFl")) {
			pstmt.setString(index++, info.getString("useFl"));
		}
		return index;
	}

	/**
	 * 키워드로 제품 목록 (페이징)
	 * @param info curPage, pageSize + searchPrdtListByKeyword 조건
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchPrdtListByKeywordPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_KEY_WORD_SEARCH_PAGE */					");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		appendKeywordWhere(strSql, info);
		appendKeywordFilter(strSql, info);
		strSql.append("\n").append("			ORDER BY A.BrandCd, A.PrdtCd								");

		try {
			int pageSize = 10;					//페이지당 개수 default 10
			int pageNo = 1;						//페이지 번호 default 1
			if(info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}

			// Same paging scheme as searchPrdtListPaging: pageSize, the keyword filters, pageSize
			// * pageNo, then pageNo; the inlined keyword values take no positions.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setInt(index++, pageSize);
			index = setKeywordFilter(pstmt, index, info);
			pstmt.setInt(index++, (pageSize * pageNo));
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_KEY_WORD_SEARCH_PAGE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 키워드로 제품 목록 건수
	 * @param info searchPrdtListByKeyword 조건
	 * @return int
	 */
	public int getPrdtListByKeywordCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_KEY_WORD_SEARCH_COUNT */					");
		strSql.append("\n").append(" 					COUNT(*) CNT										");
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		strSql.append("\n").append("			WHERE 1 = 1													");
		// Builds the same WHERE as the keyword list, so this count matches that list's total for
		// the same request.
		appendKeywordWhere(strSql, info);
		appendKeywordFilter(strSql, info);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setKeywordFilter(pstmt, 1, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_KEY_WORD_SEARCH_COUNT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//라인 제품 목록 조건
	private void appendLinePrdtWhere(StringBuffer strSql, UFORequest info) {
		// lineCd and useFl filter the UPRD04DT link row B, while prdtNm and webDispFl filter the
		// product A, so a product can be listed whenever its line link is used regardless of the
		// product's own UseFl.
		if(!info.isSpace("lineCd")) {
			strSql.append("\n").append("		   AND B.LineCd = ?											");
		}
		if(!info.isSpace("prdtNm")) {
			strSql.append("\n").append("		   AND UPPER(A.PrdtNm) LIKE '%' || UPPER(?) || '%'			");
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("		   AND A.WebDispFl = ?										");
		}
		if(!info.isSpace("useFl")) {
			// useFl filters B.UseFl with the same three-way default: filled value, 'Y' when the
			// key is absent, or no filter when present but blank.
			strSql.append("\n").append("		   AND B.UseFl = ?											");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND B.UseFl = 'Y'									");
			}
		}
	}

	//라인 제품 목록 조건 값
	private int setLinePrdtWhere(PreparedStatement pstmt, int index, UFORequest info) throws SQLException {
		// Mirrors appendLinePrdtWhere's order, lineCd, prdtNm, webDispFl, useFl, and returns the
		// next position.
		if(!info.isSpace("lineCd")) {
			pstmt.setString(index++, info.getString("lineCd"));
		}
		if(!info.isSpace("prdtNm")) {
			pstmt.setString(index++, info.getString("prdtNm"));
		}
		if(!info.isSpace("webDispFl")) {
			pstmt.setString(index++, info.getString("webDispFl"));
		}
		if(!info.isSpace("useFl")) {
			pstmt.setString(index++, info.getString("useFl"));
		}
		return index;
	}

	/**
	 * 라인에 등록된 제품의 제품 정보 목록
	 * @param info lineCd, prdtNm, webDispFl, useFl
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchLinePrdtEntityList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_ENTITY_SEARCH */					");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A, UPRD04DT B									");
		// Inner join on PrdtCd returns only products that have a UPRD04DT row; without lineCd, a
		// product linked to several lines appears once per link.
		strSql.append("\n").append("			WHERE A.PrdtCd = B.PrdtCd									");
		appendLinePrdtWhere(strSql, info);
		// Ordered by the link's OrderBy, so products follow their position within the line, with
		// product code breaking ties.
		strSql.append("\n").append("			ORDER BY B.OrderBy, A.PrdtCd								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setLinePrdtWhere(pstmt, 1, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_ENTITY_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인에 등록된 제품의 제품 정보 목록 (페이징)
	 * @param info curPage, pageSize + searchLinePrdtEntityList 조건
	 * @return Vector (ProductMstEntity)
	 */
	public Vector searchLinePrdtEntityListPaging(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_ENTITY_SEARCH_PAGE */				");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A, UPRD04DT B									");
		strSql.append("\n").append("			WHERE A.PrdtCd = B.PrdtCd									");
		appendLinePrdtWhere(strSql, info);
		strSql.append("\n").append("			ORDER BY B.OrderBy, A.PrdtCd								");

		try {
			int pageSize = 10;					//페이지당 개수 default 10
			int pageNo = 1;						//페이지 번호 default 1
			if(info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}

			// Same paging scheme as the other paged lists: pageSize, the line filters, pageSize *
			// pageNo, then pageNo.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setInt(index++, pageSize);
			index = setLinePrdtWhere(pstmt, index, info);
			pstmt.setInt(index++, (pageSize * pageNo));
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_ENTITY_SEARCH_PAGE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인에 등록된 제품 건수
	 * @param info searchLinePrdtEntityList 조건
	 * @return int
	 */
	public int getLinePrdtEntityListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_ENTITY_SEARCH_COUNT */				");
		strSql.append("\n").append(" 					COUNT(*) CNT										");
		// Same join and filters as searchLinePrdtEntityList, so the count equals that list's
		// length for the same request.
		strSql.append("\n").append(" 		  FROM UPRD02MT A, UPRD04DT B									");
		strSql.append("\n").append("			WHERE A.PrdtCd = B.PrdtCd									");
		appendLinePrdtWhere(strSql, info);

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setLinePrdtWhere(pstmt, 1, info);
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_ENTITY_SEARCH_COUNT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 정보 조회
	 * @param info prdtCd (__mgtPrdtCdFl = Y 이면 관리제품코드로 조회)
	 * @return ProductMstEntity
	 */
	public ProductMstEntity selectPrdtInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductMstEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* PRODUCT_SELECT */										");
		appendPrdtColumns(strSql);
		strSql.append("\n").append(" 		  FROM UPRD02MT A												");
		// With __mgtPrdtCdFl equal to 'Y' the prdtCd value is compared with MgtPrdtCd instead, and
		// ROWNUM = 1 keeps one of possibly several products sharing that managed code; with no
		// ORDER BY, which one is not fixed.
		if(info.isEquals("__mgtPrdtCdFl", "Y")) {
			strSql.append("\n").append("		WHERE A.MgtPrdtCd = ?										");
			strSql.append("\n").append("		  AND ROWNUM = 1											");
		}else {
			strSql.append("\n").append("		WHERE A.PrdtCd = ?											");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// Both branches have a single placeholder, always filled from the prdtCd key.
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			result = (ProductMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductMstEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 새로운 제품코드 생성 (브랜드코드 + 3자리 순번)
	 * @param info brandCd
	 * @return String
	 */
	public String getNewPrdtCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* NEW_PRODUCT_CODE */										");
		// Takes the highest product code under the brand, or brandCd || '000' when there is none,
		// and adds 1; Oracle converts the text to a number for the addition. Example: brand '1203'
		// with no products gives 1203000 + 1, read back as '1203001'; with '1203012' as highest it
		// gives '1203013'.
		strSql.append("\n").append("		NVL(MAX(PrdtCd), ? || '000') + 1 AS PrdtCd	");
		strSql.append("\n").append("	FROM UPRD02MT														");
		// Both the BrandCd equality and the code prefix apply, so products of another brand whose
		// codes happen to start with this brand code are not counted.
		strSql.append("\n").append("	WHERE BrandCd = ?													");
		strSql.append("\n").append("	  AND PrdtCd LIKE ? || '%'											");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// brandCd fills all three placeholders: the default prefix, the BrandCd equality and
			// the LIKE prefix.
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			pstmt.setString(index++, info.getString("brandCd"));
			rs = pstmt.executeQuery();
			// Unlike getNewBrandCd, no existence check follows; the code stays free for others
			// until insertPrdtInfo stores it.
			result = DAOHelper.getScalarString(rs);

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_PRODUCT_CODE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//제품 등록/수정 문자 컬럼 (요청 이름 = 컬럼명)
	private static final String[] PRDT_STR_COLS = {
		  "langCd", "brandCd", "siteCd", "prdtNm", "prdtNmEng", "prdtVol", "volUnit", "prdtDesc", "usage", "relInfo"
		, "purPrc", "refPrc", "saleUnit", "packUnit", "mgtPrdtCd", "fstPdtDate", "pdtFl", "refllFl", "prblItem"
		, "webDispFl", "useFl", "lPrdtImg", "mPrdtImg", "sPrdtImg", "lTxtImg", "mTxtImg", "sTxtImg", "descImg"
		, "olPrdtImg", "omPrdtImg", "osPrdtImg", "ilPrdtImg", "imPrdtImg", "isPrdtImg"
		, "notes1", "notes2", "notes3", "notes4", "oneLnDesc", "hotIconFl", "bestIconFl", "newIconFl", "typeCd"
	};

	/**
	 * 제품 등록
	 * @param info prdtCd + PRDT_STR_COLS, selPrc, ordSeq
	 * @return int 처리 건수
	 */
	public int insertPrdtInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* PRODUCT_INSERT */ INTO UPRD02MT (					");
		strSql.append("\n").append(" 				PrdtCd													");
		// The column list is generated from PRDT_STR_COLS, 43 names, each request key reused as
		// its column name.
		for(int i = 0; i < PRDT_STR_COLS.length; i++) {
			strSql.append("\n").append(" 				, ").append(PRDT_STR_COLS[i]).append("				");
		}
		// SelPrc and OrdSeq are numeric binds kept out of the string array; PrdtDescSmry is left
		// out of the insert and is written only by updatePrdtDescSmry.
		strSql.append("\n").append(" 				, SelPrc, OrdSeq										");
		strSql.append("\n").append("				, FstRegDate, RegId										");
		strSql.append("\n").append("				, FnlModDate, ModId										");
		strSql.append("\n").append(" 		) VALUES (														");
		strSql.append("\n").append(" 			 ?															");
		// One ', ?' per listed column follows the PrdtCd placeholder, keeping placeholders equal
		// to columns: 1 + 43 + 2 numeric + 2 login IDs gives 48 binds.
		for(int i = 0; i < PRDT_STR_COLS.length; i++) {
			strSql.append(", ?");
		}
		strSql.append("\n").append(" 			 , ?, ?, SYSDATE, ?, SYSDATE, ?								");
		strSql.append("\n").append("			)															");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			for(int i = 0; i < PRDT_STR_COLS.length; i++) {
				// Values are bound in array order, all as strings, including price keys such as
				// purPrc and refPrc.
				pstmt.setString(index++, info.getString(PRDT_STR_COLS[i]));
			}
			// selPrc is bound with setLong and ordSeq with setInt, in the order SelPrc, OrdSeq
			// used in the column list.
			pstmt.setLong(index++, info.getLong("selPrc"));
			pstmt.setInt(index++, info.getInt("ordSeq"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 제품 수정 (전달된 항목만)
	 * @param info prdtCd + 수정 항목
	 * @return int 처리 건수
	 */
	public int updatePrdtInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* PRODUCT_UPDATE */ UPRD02MT SET						");
		// Same partial-update scheme as updateBrandInfo: a no-op first assignment, then one
		// assignment per key isExist finds, in PRDT_STR_COLS order.
		strSql.append("\n").append(" 				PrdtCd			= PrdtCd								");
		for(int i = 0; i < PRDT_STR_COLS.length; i++) {
			if(info.isExist(PRDT_STR_COLS[i])) {
				strSql.append("\n").append(" 				, ").append(PRDT_STR_COLS[i]).append("	= ?		");
			}
		}
		if(info.isExist("selPrc")) {
			strSql.append("\n").append(" 				, SelPrc		= ?									");
		}
		if(info.isExist("ordSeq")) {
			strSql.append("\n").append(" 				, OrdSeq		= ?									");
		}
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE								");
		strSql.append("\n").append(" 				, ModId			= ?										");
		strSql.append("\n").append(" 			WHERE PrdtCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			for(int i = 0; i < PRDT_STR_COLS.length; i++) {
				if(info.isExist(PRDT_STR_COLS[i])) {
					pstmt.setString(index++, info.getString(PRDT_STR_COLS[i]));
				}
			}
			// selPrc and ordSeq are checked again in the same order used when building the SQL, so
			// the numeric binds land on their own placeholders.
			if(info.isExist("selPrc")) {
				pstmt.setLong(index++, info.getLong("selPrc"));
			}
			if(info.isExist("ordSeq")) {
				pstmt.setInt(index++, info.getInt("ordSeq"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// prdtCd only identifies the row; it is bound last for the WHERE and is never changed
			// by this method.
			pstmt.setString(index++, info.getString("prdtCd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 제품 요약설명 수정
	 * @param info prdtCd, prdtDescSmry
	 * @return int 처리 건수
	 */
	public int updatePrdtDescSmry(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* PRODUCT_DESC_SMRY_UPDATE */ UPRD02MT SET				");
		// Overwrites the summary on every call with whatever getString returns for prdtDescSmry,
		// and stamps modification time and user.
		strSql.append("\n").append(" 				PrdtDescSmry	= ?										");
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE								");
		strSql.append("\n").append(" 				, ModId			= ?										");
		strSql.append("\n").append(" 			WHERE PrdtCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtDescSmry"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("prdtCd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_DESC_SMRY_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 제품 삭제
	 * @param info prdtCd
	 * @return int 처리 건수
	 */
	public int deletePrdtInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* PRODUCT_DELETE */ FROM UPRD02MT						");
		// Removes only the UPRD02MT row; UPRD02DT and UPRD08DT rows keyed by the same PrdtCd are
		// not deleted here.
		strSql.append("\n").append("			WHERE PrdtCd = ?											");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 제품이 속한 브랜드의 대/중/소 분류와 제품명 조회
	 * @param info prdtCd
	 * @return ProductCategoryEntity
	 */
	public ProductCategoryEntity selectPrdtCategoryInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductCategoryEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* PRODUCT_CATEGORY_SELECT */								");
		// MAX ignores nulls, so aggregating without GROUP BY collapses the rows into one holding
		// one value per column. Example: a product in level-3 brand '1213' under '121' under '12'
		// yields rows for levels 3, 2 and 1 plus the product row, merged into bigCd '12', middleCd
		// '121', smallCd '1213', and the product code and name.
		strSql.append("\n").append("		   MAX(bigCd) bigCd, MAX(bigNm) bigNm, MAX(middleCd) middleCd, MAX(middleNm) middleNm	");
		strSql.append("\n").append("		 , MAX(smallCd) smallCd, MAX(smallNm) smallNm, MAX(prdtCd) prdtCd, MAX(prdtNm) prdtNm	");
		// Each brand row on the path fills only the code and name pair for its own level and
		// leaves the rest null; the product row added by UNION ALL fills only prdtCd and prdtNm.
		strSql.append("\n").append("	  FROM (SELECT CASE WHEN BrandLevel = 1 THEN BrandCd END bigCd			");
		strSql.append("\n").append("				 , CASE WHEN BrandLevel = 1 THEN BrandNm END bigNm			");
		strSql.append("\n").append("				 , CASE WHEN BrandLevel = 2 THEN BrandCd END middleCd		");
		strSql.append("\n").append("				 , CASE WHEN BrandLevel = 2 THEN BrandNm END middleNm		");
		strSql.append("\n").append("				 , CASE WHEN BrandLevel = 3 THEN BrandCd END smallCd			");
		strSql.append("\n").append("				 , CASE WHEN BrandLevel = 3 THEN BrandNm END smallNm			");
		strSql.append("\n").append("				 , NULL prdtCd, NULL prdtNm									");
		strSql.append("\n").append("			  FROM UPRD01MT													");
		// In a hierarchical query this WHERE is applied after the CONNECT BY walk, so levels
		// outside 1 to 3 are still traversed but yield no row.
		strSql.append("\n").append("			 WHERE BrandLevel BETWEEN 1 AND 3								");
		strSql.append("\n").append("		   CONNECT BY PRIOR UppBrandCd = BrandCd							");
		// The walk starts at the product's own brand and climbs through parents; a product in a
		// level-2 brand leaves smallCd and smallNm null.
		strSql.append("\n").append("		   START WITH BrandCd = (SELECT BrandCd FROM UPRD02MT WHERE PrdtCd = ?)	");
		strSql.append("\n").append("			UNION ALL														");
		strSql.append("\n").append("			SELECT NULL, NULL, NULL, NULL, NULL, NULL, PrdtCd, PrdtNm		");
		strSql.append("\n").append("			  FROM UPRD02MT													");
		strSql.append("\n").append("			 WHERE PrdtCd = ? )												");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// prdtCd is bound twice, for the start brand lookup and for the product row; an
			// unknown code still yields one row with every column null, because an aggregate
			// without GROUP BY always returns a row.
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			result = (ProductCategoryEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductCategoryEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_CATEGORY_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/*********************************************
	 * 제품 추가항목 (UPRD02DT : 피부타입, 피부고민, 기능 ...)
	 *********************************************/

	/**
	 * 제품 추가항목 목록
	 * @param info prdtCd, cd
	 * @return Vector (ProductAddInfoEntity)
	 */
	public Vector searchProductAdd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_ADD_SEARCH */							");
		strSql.append("\n").append(" 					PrdtCd												");
		strSql.append("\n").append(" 					, Cd												");
		strSql.append("\n").append(" 					, Seq												");
		strSql.append("\n").append(" 					, Value												");
		strSql.append("\n").append(" 					, Notes1											");
		strSql.append("\n").append(" 					, Notes2											");
		strSql.append("\n").append(" 					, PrdtFl											");
		strSql.append("\n").append(" 					, DispFl											");
		strSql.append("\n").append(" 					, UseFl												");
		strSql.append("\n").append(" 					, OrderBy											");
		strSql.append("\n").append(" 					, RegId												");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append(" 		  FROM UPRD02DT													");
		strSql.append("\n").append("			WHERE PrdtCd = ?											");
		// Both prdtCd and cd are required; rows come back in Seq order, which insertProductAdd
		// assigns increasingly.
		strSql.append("\n").append("			  AND Cd = ?												");
		strSql.append("\n").append("			ORDER BY Seq												");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductAddInfoEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADD_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 추가항목 등록
	 * @param info prdtCd, cd, value, notes1
	 * @return int 처리 건수
	 */
	public int insertProductAdd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* PRODUCT_ADD_INSERT */ INTO UPRD02DT (				");
		strSql.append("\n").append(" 				PrdtCd, Cd, Seq, Value, Notes1							");
		strSql.append("\n").append(" 				, PrdtFl, DispFl, UseFl, OrderBy						");
		strSql.append("\n").append("				, FstRegDate, RegId, FnlModDate, ModId					");
		strSql.append("\n").append(" 		) VALUES (														");
		// Seq is computed inside the insert as the current maximum for this product and item code
		// plus 1, so the first row for a pair gets 1 and later ones 2, 3 and so on.
		strSql.append("\n").append(" 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UPRD02DT WHERE PrdtCd = ? AND Cd = ? )	");
		// New rows get fixed values PrdtFl 'N', DispFl 'Y', UseFl 'Y' and OrderBy 0; Notes2 is not
		// written.
		strSql.append("\n").append(" 			 , ?, ?, 'N', 'Y', 'Y', 0, SYSDATE, ?, SYSDATE, ?				");
		strSql.append("\n").append("			)															");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// prdtCd and cd are bound twice, first for the inserted columns and then for the Seq
			// subquery, matching placeholder order.
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setString(index++, info.getString("value"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADD_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 제품 추가항목 삭제 (항목코드 전체)
	 * @param info prdtCd, cd
	 * @return int 처리 건수
	 */
	public int deleteProductAdd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* PRODUCT_ADD_DELETE */ FROM UPRD02DT					");
		// Removes every row for the product and item code together, not a single Seq.
		strSql.append("\n").append("			WHERE PrdtCd = ?											");
		strSql.append("\n").append("			  AND Cd = ?												");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("cd"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_ADD_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/*********************************************
	 * 제품 탭 (UPRD07DT 탭, UPRD08DT 제품별 탭 컨텐츠)
	 *********************************************/

	/**
	 * 제품에 적용되는 탭 목록 (제품 브랜드, 제품이 속한 라인의 탭 그룹)
	 * @param info prdtCd
	 * @return Vector (ProductTabDtInfoEntity)
	 */
	public Vector searchTabList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_TAB_SEARCH */							");
		strSql.append("\n").append(" 					B.TabCd												");
		strSql.append("\n").append(" 					, B.TabNm											");
		strSql.append("\n").append(" 					, B.OrderBy											");
		strSql.append("\n").append(" 					, A.CdTp											");
		strSql.append("\n").append(" 		  FROM UPRD07MT A, UPRD07DT B									");
		strSql.append("\n").append("			WHERE A.BrandCd = B.BrandCd									");
		strSql.append("\n").append("			  AND A.TabGroupSeq = B.TabGroupSeq							");
		// Only tab rows with UseFl 'Y' are listed; the group row A adds CdTp and the join key.
		strSql.append("\n").append("			  AND B.UseFl = 'Y'											");
		// The product's brand code and the code of every line holding the product are gathered
		// with UNION ALL and matched against the tab tables' BrandCd, so tab groups of both brands
		// and lines are found through that one column.
		strSql.append("\n").append("			  AND B.BrandCd IN ( SELECT BrandCd FROM UPRD02MT WHERE PrdtCd = ?	");
		strSql.append("\n").append("								 UNION ALL									");
		strSql.append("\n").append("								 SELECT LineCd FROM UPRD04DT WHERE PrdtCd = ? )	");
		// CdTp sorts first, grouping tabs by code kind, then tab order and tab code.
		strSql.append("\n").append("			ORDER BY A.CdTp, B.OrderBy, B.TabCd							");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductTabDtInfoEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//제품 탭 컨텐츠 조회 컬럼
	private void appendPrdtTabColumns(StringBuffer strSql) {
		// Writes the select list together with FROM and the first join condition, so callers
		// continue directly with AND clauses and must not add their own FROM.
		strSql.append("\n").append(" 					A.PrdtCd											");
		strSql.append("\n").append(" 					, A.TabCd											");
		strSql.append("\n").append(" 					, B.TabNm											");
		strSql.append("\n").append(" 					, B.OrderBy											");
		strSql.append("\n").append(" 					, A.CdTp											");
		strSql.append("\n").append(" 					, A.PrdtTabDtlSeq									");
		strSql.append("\n").append(" 					, A.CntTpCd											");
		strSql.append("\n").append(" 					, A.CntVarchar										");
		strSql.append("\n").append(" 					, A.CntClob											");
		strSql.append("\n").append(" 					, A.CntImage										");
		strSql.append("\n").append(" 					, A.CntFlash										");
		strSql.append("\n").append(" 					, A.CntMovie										");
		strSql.append("\n").append(" 					, A.CntProduct										");
		// TabCnt picks the content column named by CntTpCd: 'V' CntVarchar, 'I' CntImage, 'F'
		// CntFlash, 'M' CntMovie, 'P' CntProduct; any other code yields null, and CLOB text is
		// available only through CntClob.
		strSql.append("\n").append(" 					, DECODE(A.CntTpCd, 'V', A.CntVarchar, 'I', A.CntImage, 'F', A.CntFlash	");
		strSql.append("\n").append(" 							, 'M', A.CntMovie, 'P', A.CntProduct) AS TabCnt	");
		strSql.append("\n").append(" 					, A.TabCntOrder										");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDDHH24MISS') FstRegDate	");
		strSql.append("\n").append(" 					, A.RegId											");
		strSql.append("\n").append(" 					, TO_CHAR(A.FnlModDate,'YYYYMMDDHH24MISS') FnlModDate	");
		strSql.append("\n").append(" 					, A.ModId											");
		strSql.append("\n").append(" 		  FROM UPRD08DT A, UPRD07DT B									");
		// Content row A and tab definition B are joined on TabCd alone; TabNm and OrderBy come
		// from B.
		strSql.append("\n").append("			WHERE A.TabCd = B.TabCd										");
	}

	/**
	 * 제품 탭 컨텐츠 목록
	 * @param info prdtCd, tabCd
	 * @return Vector (ProductTabDtInfoEntity)
	 */
	public Vector selectPrdtTabList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_TAB_INFO_LIST */							");
		appendPrdtTabColumns(strSql);
		strSql.append("\n").append("			  AND A.PrdtCd = ?											");
		// tabCd is optional: when blank, every tab's content for the product returns, ordered by
		// tab position, tab code and content order.
		if(!info.isSpace("tabCd")) {
			strSql.append("\n").append("		  AND A.TabCd = ?											");
		}
		strSql.append("\n").append("			ORDER BY B.OrderBy, A.TabCd, A.TabCntOrder					");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			if(!info.isSpace("tabCd")) {
				pstmt.setString(index++, info.getString("tabCd"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductTabDtInfoEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_INFO_LIST", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 탭 컨텐츠 목록 (전달된 컨텐츠 순서 제외)
	 * @param info prdtCd, tabCd, tabCntOrder
	 * @return Vector (ProductTabDtInfoEntity)
	 */
	public Vector selectPrdtTabListExceptParamCntOrder(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_TAB_INFO_LIST_EXCEPT_PARAM_TAB_ORDER */	");
		appendPrdtTabColumns(strSql);
		strSql.append("\n").append("			  AND A.PrdtCd = ?											");
		strSql.append("\n").append("			  AND A.TabCd = ?											");
		// Lists the tab's other content rows, leaving out those at the given TabCntOrder, in
		// content order.
		strSql.append("\n").append("			  AND A.TabCntOrder <> ?									");
		strSql.append("\n").append("			ORDER BY A.TabCntOrder										");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			// tabCntOrder is bound as an int, matching the other TabCntOrder binds in this class.
			pstmt.setInt(index++, info.getInt("tabCntOrder"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.product.entity.ProductTabDtInfoEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_INFO_LIST_EXCEPT_PARAM_TAB_ORDER", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 탭 컨텐츠 조회
	 * @param info prdtCd, tabCd, prdtTabDtlSeq
	 * @return ProductTabDtInfoEntity
	 */
	public ProductTabDtInfoEntity selectPrdtTabItemInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductTabDtInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* PRODUCT_TAB_ITEM_SELECT */						");
		appendPrdtTabColumns(strSql);
		strSql.append("\n").append("			  AND A.PrdtCd = ?											");
		strSql.append("\n").append("			  AND A.TabCd = ?											");
		// PrdtCd, TabCd and PrdtTabDtlSeq together identify a single content row.
		strSql.append("\n").append("			  AND A.PrdtTabDtlSeq = ?									");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
			rs = pstmt.executeQuery();
			result = (ProductTabDtInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductTabDtInfoEntity");

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_ITEM_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 새로운 제품 탭 컨텐츠 순번
	 * @param info prdtCd, tabCd
	 * @return long
	 */
	public long getNewPrdtTabDtlSeq(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long result = 0;
		StringBuffer strSql = new StringBuffer();
		// Next detail sequence for one product and tab: the highest existing value plus 1, or 1
		// when the tab has no content yet; it is only read, so insertProductTabInfo must be given
		// it as prdtTabDtlSeq to store it.
		strSql.append("\n").append("	SELECT /* NEW_PRODUCT_TAB_DTL_SEQ */ NVL(MAX(PrdtTabDtlSeq),0)+1 AS Seq	");
		strSql.append("\n").append("	  FROM UPRD08DT WHERE PrdtCd = ? AND TabCd = ?						");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			rs = pstmt.executeQuery();
			// The NVL(...)+1 value arrives as text and is parsed to long.
			result = Long.parseLong(DAOHelper.getScalarString(rs));

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_PRODUCT_TAB_DTL_SEQ", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 같은 탭에 같은 컨텐츠 순서가 있는지 여부
	 * @param info prdtCd, tabCd, tabCntOrder
	 * @return boolean 중복이면 true
	 */
	public boolean searchDupTabCntOrder(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean result = false;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* PRODUCT_TAB_DUP_CNT_ORDER */ COUNT(*) CNT				");
		// Counts content rows of this product and tab already using the given order; true means at
		// least one exists, false means the order is free.
		strSql.append("\n").append("	  FROM UPRD08DT WHERE PrdtCd = ? AND TabCd = ? AND TabCntOrder = ?	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setInt(index++, info.getInt("tabCntOrder"));
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs) > 0;

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_DUP_CNT_ORDER", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 탭 컨텐츠 등록 (CntClob 은 EMPTY_CLOB() 후 LOB 으로 기록)
	 * @param info prdtCd, tabCd, prdtTabDtlSeq, cdTp, cntTpCd, cnt*, tabCntOrder
	 * @return int 처리 건수
	 */
	public int insertProductTabInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* PRODUCT_TAB_INFO_INSERT */ INTO UPRD08DT (			");
		strSql.append("\n").append(" 				PrdtCd, TabCd, PrdtTabDtlSeq, CdTp, CntTpCd				");
		strSql.append("\n").append(" 				, CntVarchar, CntClob, CntImage, CntFlash, CntMovie, CntProduct	");
		strSql.append("\n").append(" 				, TabCntOrder											");
		strSql.append("\n").append("				, FstRegDate, RegId, FnlModDate, ModId					");
		strSql.append("\n").append(" 		) VALUES (														");
		// CntClob is inserted as EMPTY_CLOB() without a placeholder, so the 11 value binds skip
		// it; its text is written afterwards through the LOB locator.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, ?, ?				");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?									");
		strSql.append("\n").append("			)															");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" 	SELECT /* PRODUCT_TAB_INFO_INSERT_CLOB */ CntClob FROM UPRD08DT		");
		strSql2.append("\n").append(" 	 WHERE PrdtCd = ? AND TabCd = ? AND PrdtTabDtlSeq = ?				");
		// FOR UPDATE locks the row and returns its CLOB locator for writing; this step needs the
		// same connection and transaction as the insert.
		strSql2.append("\n").append(" 	FOR UPDATE															");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
			pstmt.setString(index++, info.getString("cdTp"));
			pstmt.setString(index++, info.getString("cntTpCd"));
			pstmt.setString(index++, info.getString("cntVarchar"));
			pstmt.setString(index++, info.getString("cntImage"));
			pstmt.setString(index++, info.getString("cntFlash"));
			pstmt.setString(index++, info.getString("cntMovie"));
			pstmt.setString(index++, info.getString("cntProduct"));
			pstmt.setInt(index++, info.getInt("tabCntOrder"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();
			// The insert statement is closed before pstmt is reused for the locator query, so
			// finally closes only the second statement.
			closePreparedStatement(pstmt);

			// The CLOB step runs only when the insert stored a row and cntClob is filled;
			// otherwise the column stays an empty CLOB.
			if(result > 0 && !info.isSpace("cntClob")) {
				pstmt = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt.setString(index++, info.getString("prdtCd"));
				pstmt.setString(index++, info.getString("tabCd"));
				pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
				rs = pstmt.executeQuery();
				// putClobData receives the locked result set and the text in a one-element array,
				// matching the single CntClob column selected.
				DAOHelper.putClobData(rs, new String[] { info.getString("cntClob") });
			}

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_INFO_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 탭 컨텐츠 수정 (전달된 항목만)
	 * @param info prdtCd, tabCd, prdtTabDtlSeq + 수정 항목
	 * @return int 처리 건수
	 */
	public int updatePrdtTabItem(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		// Request keys used directly as column names, as in updateBrandInfo.
		String[] strCols = { "cntTpCd", "cntVarchar", "cntImage", "cntFlash", "cntMovie", "cntProduct" };
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* PRODUCT_TAB_ITEM_UPDATE */ UPRD08DT SET				");
		strSql.append("\n").append(" 				PrdtCd			= PrdtCd								");
		for(int i = 0; i < strCols.length; i++) {
			if(info.isExist(strCols[i])) {
				strSql.append("\n").append(" 				, ").append(strCols[i]).append("	= ?				");
			}
		}
		// A present cntClob resets the column to EMPTY_CLOB() with no placeholder; a present but
		// blank cntClob therefore clears the content, since the write step below is skipped for
		// blank text.
		if(info.isExist("cntClob")) {
			strSql.append("\n").append(" 				, CntClob		= EMPTY_CLOB()						");
		}
		if(info.isExist("tabCntOrder")) {
			strSql.append("\n").append(" 				, TabCntOrder	= ?									");
		}
		strSql.append("\n").append(" 				, FnlModDate	= SYSDATE								");
		strSql.append("\n").append(" 				, ModId			= ?										");
		strSql.append("\n").append(" 			WHERE PrdtCd = ? AND TabCd = ? AND PrdtTabDtlSeq = ?		");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" 	SELECT /* PRODUCT_TAB_ITEM_UPDATE_CLOB */ CntClob FROM UPRD08DT		");
		strSql2.append("\n").append(" 	 WHERE PrdtCd = ? AND TabCd = ? AND PrdtTabDtlSeq = ?				");
		strSql2.append("\n").append(" 	FOR UPDATE															");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			for(int i = 0; i < strCols.length; i++) {
				if(info.isExist(strCols[i])) {
					pstmt.setString(index++, info.getString(strCols[i]));
				}
			}
			// Nothing is bound for CntClob, matching its literal assignment; tabCntOrder is the
			// only int among the optional binds.
			if(info.isExist("tabCntOrder")) {
				pstmt.setInt(index++, info.getInt("tabCntOrder"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
			result = pstmt.executeUpdate();
			closePreparedStatement(pstmt);

			// New CLOB text is written only after a row was updated and the text is non-blank,
			// using the same SELECT ... FOR UPDATE and putClobData steps as insertProductTabInfo.
			if(result > 0 && !info.isSpace("cntClob")) {
				pstmt = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt.setString(index++, info.getString("prdtCd"));
				pstmt.setString(index++, info.getString("tabCd"));
				pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
				rs = pstmt.executeQuery();
				DAOHelper.putClobData(rs, new String[] { info.getString("cntClob") });
			}

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_ITEM_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 제품 탭 컨텐츠 삭제
	 * @param info prdtCd, tabCd, prdtTabDtlSeq
	 * @return int 처리 건수
	 */
	public int deletePrdtTabItem(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* PRODUCT_TAB_ITEM_DELETE */ FROM UPRD08DT				");
		// Deletes one content row by its full key; other contents of the tab keep their
		// TabCntOrder values, so gaps can appear.
		strSql.append("\n").append("			WHERE PrdtCd = ? AND TabCd = ? AND PrdtTabDtlSeq = ?		");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("tabCd"));
			pstmt.setLong(index++, info.getLong("prdtTabDtlSeq"));
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_TAB_ITEM_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
}
