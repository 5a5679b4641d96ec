package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.member.entity.MemberInterestEntity;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberPointEntity;
import com.evbedex.member.entity.PointInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends UFOBaseDAO, which supplies the con field and the closePreparedStatement and
 * closeResultSet helpers that every finally block here calls.
 */
public class UFOMemberServiceDAO extends UFOBaseDAO {

	/**
	 * Becomes true only in the two-argument constructor, together with memInfo; isInfo returns it.
	 */
	private boolean   inInfo = false;
	/**
	 * Source of every table name spliced into the SQL text (tableNm1, tableNm4, tableNm6,
	 * tableNm7). The names are concatenated rather than bound because JDBC placeholders cannot
	 * stand for identifiers.
	 */
	private MemberMgmtEntity memInfo = null;

	/**
	 * 테이블 정보 사용여부
	 * @return
	 */
	public boolean isInfo(){
		return inInfo;
	}

	/*************************** Constructor ***************************/
	/**
	 * 생성자에 Connection을 직접 설정한다.
	 * @param con Connection
	 */
	public UFOMemberServiceDAO(Connection con){
		// Leaves memInfo null and inInfo false. Every SQL-building method here reads a table name
		// from memInfo while it assembles its statement, before its try block, so with this
		// constructor those methods end in a NullPointerException that is not wrapped in
		// UFOException.
		super(con);
	}

	/**
	 * Member테이블 정보를 받아서 인스턴스 변수로 설정한다.(use tableInfo)
	 * @param con Connection
	 * @param memInfo MemberMgmtEntity
	 */
	public UFOMemberServiceDAO(Connection con, MemberMgmtEntity memInfo){
		super(con);
		// Keeps the given reference, not a copy, so later changes to that object appear in the
		// next statement built.
		this.memInfo = memInfo;
		inInfo = true;
	}

	/*************************** SITE_POINT_CATEGORY ***************************/
	// SELECT
	/**
	 * 포인트 정책 리스트 검색
	 * Method ID : searchSitePointList
	 * Method 설명 : SITE_POINT_CATEGORY_SEARCH
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchSitePointList(UFORequest info) throws UFOException{
		// Lists one site's policy rows ordered by PointCd, with optional RetnFl and UseFl filters;
		// FstRegDate comes back as YYYYMMDD text under the name RegDate.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* SITE_POINT_CATEGORY_SEARCH */						");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CatCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, SubCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, Count																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointNm																									");
		strSql.append("\n").append(" \t\t\t\t\t, Point																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointDesc																									");
		strSql.append("\n").append(" \t\t\t\t\t, RetnFl																									");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl																									");
		strSql.append("\n").append("\t\t\t\t\t\t, Notes																									");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm7).append("										");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																								");
		// Each optional predicate appended here must be matched by the identical condition in the
		// binding block below, because placeholders are numbered by position; adding a filter on
		// only one side shifts every later value.
		if(!info.isSpace("retnFl")){
			strSql.append("\n").append("\t\t\t   AND RetnFl = ? 										");
		}
		if(!info.isSpace("useFl")){
			strSql.append("\n").append("\t\t\t   AND UseFl = ? 											");
		}else if(!info.isExist("useFl")) { // useFl 미전달 시 사용중인 것만 조회
			strSql.append("\n").append("\t\t\t   AND UseFl = 'Y'												");
		}
		strSql.append("\n").append("\t\t\tORDER BY PointCd																								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// siteCd always takes placeholder 1, and index advances only for the filters actually
			// appended; for example, with retnFl blank and useFl 'N', the useFl value lands in
			// placeholder 2.
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(!info.isSpace("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.PointInfoEntity");
		}catch (SQLException e) {
			// Only SQLException gets the SQL-0100 code and the statement tag; any other exception,
			// including one raised inside DAOHelper, is reported as ETC-0100 with an empty
			// message.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_CATEGORY_SEARCH", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			// Runs on success and after either rethrow, so the statement is released even while
			// the UFOException propagates.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 포인트 정책 정보
	 * Method ID : selectSitePointInfo
	 * Method 설명 : SITE_POINT_CATEGORY_SELECT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public PointInfoEntity selectSitePointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		PointInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();

		// Same column list as searchSitePointList, narrowed to one site and PointCd and with no
		// UseFl restriction, so a policy marked unused is still found; makeEntity builds a single
		// PointInfoEntity from the result.
		strSql.append("\n").append(" \t\t\t SELECT /* SITE_POINT_CATEGORY_SELECT */						");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CatCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, SubCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, Count																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointNm																									");
		strSql.append("\n").append(" \t\t\t\t\t, Point																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointDesc																									");
		strSql.append("\n").append(" \t\t\t\t\t, RetnFl																									");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl																									");
		strSql.append("\n").append("\t\t\t\t\t\t, Notes																									");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm7).append("										");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																								");
		strSql.append("\n").append("\t\t\t \tAND PointCd = ?																							");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("pointCd"));

			rs = pstmt.executeQuery();
			result = (PointInfoEntity) DAOHelper.makeEntity(rs, "com.evbedex.member.entity.PointInfoEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_CATEGORY_SELECT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 사이트별 신규 포인트 코드
	 * Method ID : getNewCd
	 * Method 설명 : NEW_CD
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public String getNewCd(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();

		// Builds the next policy code for a site: the site code, a literal 'P' and a four-digit
		// counter. SUBSTR(PointCd,5) takes the counter part when the site code is three
		// characters, MAX picks the highest, NVL turns "no rows" into 0, and LPAD pads the
		// incremented value back to four digits. Because every counter is four padded digits, the
		// string MAX agrees with numeric order. With site 'AAK' and codes up to AAKP0007 the
		// result is AAKP0008; a site with no policies gets AAKP0001.
		strSql.append("\n").append("SELECT /* NEW_CD */ ? || 'P' || LPAD(NVL(MAX(SUBSTR(PointCd,5)),0)+1,4,'0') AS PointCd 	");
		strSql.append("\n").append("		FROM ").append(memInfo.tableNm7).append(" WHERE SiteCd = ?									");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			// siteCd is bound twice, once as the prefix in the SELECT list and once in the WHERE
			// clause, because each ? is a separate placeholder.
			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_CD", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// INSERT
	/**
	 * 포인트 정책 등록
	 * Method ID : insertSitePointInfo
	 * Method 설명 : SITE_POINT_CATEGORY_INSERT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertSitePointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Inserts one policy row. pointCd is taken from the request as given, for example a value
		// produced by getNewCd; this method does not generate it.
		strSql.append("\n").append("\t\t\tINSERT /* SITE_POINT_CATEGORY_INSERT */ INTO ").append(memInfo.tableNm7).append(" (	");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CatCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, SubCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, Count																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointNm																										");
		strSql.append("\n").append(" \t\t\t\t\t, Point																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointDesc																										");
		strSql.append("\n").append(" \t\t\t\t\t, RetnFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl																										");
		strSql.append("\n").append("\t\t\t\t\t\t, Notes																										");
		strSql.append("\n").append("\t\t\t\t\t\t, FstRegDate, RegId																									");
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate, ModId																									");
		strSql.append("\n").append(" \t\t) VALUES (																											");
		// Eleven placeholders for the business columns in column order, then the two on the next
		// line for RegId and ModId; the database fills FstRegDate and FnlModDate with SYSDATE.
		strSql.append("\n").append(" \t\t\t ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?																						");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?, SYSDATE, ?																							");
		strSql.append("\n").append("\t\t\t)																															");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("pointCd"));
			pstmt.setString(index++, info.getString("catCd"));
			pstmt.setString(index++, info.getString("subCd"));
			// count and point are bound with setInt from getInt; every other business column is
			// bound as a string.
			pstmt.setInt(index++, info.getInt("count"));
			pstmt.setString(index++, info.getString("pointNm"));
			pstmt.setInt(index++, info.getInt("point"));
			pstmt.setString(index++, info.getString("pointDesc"));
			pstmt.setString(index++, info.getString("retnFl"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("notes"));
			// The current login id taken from info.getRequest() fills both RegId and ModId, so a
			// new row starts with its creator and last modifier equal.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_CATEGORY_INSERT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// UPDATE
	/**
	 * 포인트 정책 수정
	 * Method ID : updateSitePointInfo
	 * Method 설명 : SITE_POINT_CATEGORY_UPDATE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int updateSitePointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t UPDATE /* SITE_POINT_CATEGORY_UPDATE */ ").append(memInfo.tableNm7).append(" SET		");
		// PointCd = PointCd changes nothing. It gives the SET list a fixed first item, so every
		// optional column below can begin with a comma even when none of them is present.
		strSql.append("\n").append(" \t\t\t\t\tPointCd			= PointCd														");
		// Optional columns test isExist, not isSpace: a key present with a blank value is still
		// bound and written, and only an absent key leaves its column untouched.
		if(info.isExist("catCd")){
			strSql.append("\n").append(" \t\t\t\t\t, CatCd			= ?															");
		}
		if(info.isExist("subCd")){
			strSql.append("\n").append(" \t\t\t\t\t, SubCd			= ?															");
		}
		if(info.isExist("count")){
			strSql.append("\n").append(" \t\t\t\t\t, Count			= ?															");
		}
		if(info.isExist("pointNm")){
			strSql.append("\n").append(" \t\t\t\t\t, PointNm		= ?															");
		}
		if(info.isExist("point")){
			strSql.append("\n").append(" \t\t\t\t\t, Point			= ?															");
		}
		if(info.isExist("pointDesc")){
			strSql.append("\n").append(" \t\t\t\t\t, PointDesc	= ?															");
		}
		if(info.isExist("retnFl")){
			strSql.append("\n").append(" \t\t\t\t\t, RetnFl			= ?															");
		}
		if(info.isExist("useFl")){
			strSql.append("\n").append(" \t\t\t\t\t, UseFl			= ?															");
		}
		if(info.isExist("notes")){
			strSql.append("\n").append("\t\t\t\t\t\t, Notes			= ?															");
		}
		// FnlModDate and ModId are always set, so even a call with no optional keys stamps the row
		// as modified.
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate	= SYSDATE														");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId			= ?															");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND PointCd = ?																	");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			if(info.isExist("catCd")){
				pstmt.setString(index++, info.getString("catCd"));
			}
			if(info.isExist("subCd")){
				pstmt.setString(index++, info.getString("subCd"));
			}
			if(info.isExist("count")){
				pstmt.setInt(index++, info.getInt("count"));
			}
			if(info.isExist("pointNm")){
				pstmt.setString(index++, info.getString("pointNm"));
			}
			if(info.isExist("point")){
				pstmt.setInt(index++, info.getInt("point"));
			}
			if(info.isExist("pointDesc")){
				pstmt.setString(index++, info.getString("pointDesc"));
			}
			if(info.isExist("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(info.isExist("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(info.isExist("notes")){
				pstmt.setString(index++, info.getString("notes"));
			}

			// After the optional values, ModId, siteCd and pointCd take the last three
			// placeholders in that order, matching the tail of the SQL.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("pointCd"));

			// Returns the affected row count, 0 when no policy exists with that site and PointCd.
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_CATEGORY_UPDATE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// DELETE
	/**
	 * 포인트 정책 삭제
	 * Method ID : deleteSitePointInfo
	 * Method 설명 : SITE_POINT_CATEGORY_DELETE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteSitePointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Removes one policy by site and PointCd. History rows in tableNm6 that use the code are
		// not touched, so searchMemPointList still lists them through its outer join with a null
		// PointNm, while the inner joins in getMemTotalPoint and searchSitePointStat no longer
		// count them.
		strSql.append("\n").append(" \t\t DELETE /* SITE_POINT_CATEGORY_DELETE */ FROM  ").append(memInfo.tableNm7).append("	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd  =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND PointCd = ?																	");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("pointCd"));

			// Returns 0 when nothing matched; no result set is opened here, so only the statement
			// is closed.
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_CATEGORY_DELETE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 정보 리스트
	 * Method ID : searchMemPointList
	 * Method 설명 : MEMBER_POINT_INFO_SEARCH
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchMemPointList(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		// Lists one member's point history at one site, joined to the policy table for PointNm and
		// for the category and count used by the Point formula.
		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_INFO_SEARCH */									");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, A.CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.PointCd																										");
		strSql.append("\n").append(" \t\t\t\t\t, B.PointNm																										");
		// A derived display value, not the stored Point. A cancelled row (CnclFl 'Y') shows 0, a
		// returned row (RetnFl 'Y') shows minus Point, and any other row shows Point times
		// LEAST(AddCnt, Count) for a 'TRM' policy, or Point times 1 otherwise. Example: Point 100,
		// CatCd 'TRM', AddCnt 5 and Count 3 give 300; the same row with RetnFl 'Y' gives -100, and
		// with CnclFl 'Y' gives 0. Cancellation is tested first, so a row that is both cancelled
		// and returned shows 0.
		strSql.append("\n").append(" \t\t\t\t\t, DECODE(A.CnclFl, 'Y', 0, DECODE(A.RetnFl, 'Y', -A.Point, A.Point * DECODE(B.CatCd, 'TRM', LEAST(A.AddCnt, B.Count), 1))) AS Point	");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.PointDate,'YYYYMMDDHH24MISS') PointDate																		");
		strSql.append("\n").append(" \t\t\t\t\t, A.RetnFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.RetnDesc																									");
		strSql.append("\n").append(" \t\t\t\t\t, A.CnclFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.CnclDate,'YYYYMMDDHH24MISS') CnclDate															");
		strSql.append("\n").append(" \t\t\t\t\t, A.AddCnt																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append(" A, ").append(memInfo.tableNm7).append(" B	");
		// The (+) marks make B optional, so a history row whose PointCd has no policy row is still
		// listed. Its B.PointNm is null, and because DECODE on a null CatCd falls to its default
		// of 1, its Point is shown once.
		strSql.append("\n").append("\t\t\t WHERE A.SiteCd =  B.SiteCd(+)														");
		strSql.append("\n").append("\t\t\t\tAND A.PointCd = B.PointCd(+)														");
		strSql.append("\n").append("\t\t\t \tAND A.SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND A.CstmId =  ? 																	");
		if(!info.isSpace("retnFl")){
			strSql.append("\n").append("\t\t\t   AND A.RetnFl = ? 										");
		}
		if(!info.isSpace("cnclFl")){
			strSql.append("\n").append("\t\t\t   AND A.CnclFl = ? 										");
		}
		// The date range is added only when both dates are non-blank; one date alone adds no
		// filter. Each YYYYMMDD input is extended with 000000 and 235959, so BETWEEN runs from the
		// first second of the start day to the last second of the end day, with both days
		// included.
		if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
			strSql.append("\n").append("\t\t\t   AND A.PointDate ").append(" ")
			.append("BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}
		strSql.append("\n").append("\t\t\tORDER BY A.Seq Desc																								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			// siteCd and cstmId are bound unconditionally, so both are required for every call.
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(!info.isSpace("cnclFl")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}
			if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
				pstmt.setString(index++, info.getString("pointStDate"));
				pstmt.setString(index++, info.getString("pointEndDate"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberPointEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_SEARCH", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 정보 리스트
	 * Method ID : searchMemPointListPaging
	 * Method 설명 : MEMBER_POINT_INFO_SEARCH_PAGE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchMemPointListPaging(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_INFO_SEARCH_PAGE */									");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, A.CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.PointCd																										");
		strSql.append("\n").append(" \t\t\t\t\t, B.PointNm																										");
		strSql.append("\n").append(" \t\t\t\t\t, DECODE(A.CnclFl, 'Y', 0, DECODE(A.RetnFl, 'Y', -A.Point, A.Point * DECODE(B.CatCd, 'TRM', LEAST(A.AddCnt, B.Count), 1))) AS Point	");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.PointDate,'YYYYMMDDHH24MISS') PointDate																		");
		strSql.append("\n").append(" \t\t\t\t\t, A.RetnFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.RetnDesc																									");
		strSql.append("\n").append(" \t\t\t\t\t, A.CnclFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.CnclDate,'YYYYMMDDHH24MISS') CnclDate															");
		strSql.append("\n").append(" \t\t\t\t\t, A.AddCnt																										");
		strSql.append("\n").append(" \t\t\t\t\t, A.RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append(" A, ").append(memInfo.tableNm7).append(" B	");
		strSql.append("\n").append("\t\t\t WHERE A.SiteCd =  B.SiteCd(+)														");
		strSql.append("\n").append("\t\t\t\tAND A.PointCd = B.PointCd(+)														");
		strSql.append("\n").append("\t\t\t \tAND A.SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND A.CstmId =  ? 																	");
		if(!info.isSpace("retnFl")){
			strSql.append("\n").append("\t\t\t   AND A.RetnFl = ? 										");
		}
		if(!info.isSpace("cnclFl")){
			strSql.append("\n").append("\t\t\t   AND A.CnclFl = ? 										");
		}
		if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
			strSql.append("\n").append("\t\t\t   AND A.PointDate ").append(" ")
			.append("BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}
		strSql.append("\n").append("\t\t\tORDER BY A.Seq Desc																								");

		try {
			// pageSize defaults to 10 and curPage to 1 when the keys are absent; present keys are
			// read with getInt as given, with no range check.
			int pageSize = 10, pageNo = 1;
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			// createPageStatement wraps the base query. The binding order below requires the
			// wrapped text to hold one placeholder before the base query's placeholders and two
			// after them, which take pageSize, then pageSize * pageNo and pageNo.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(!info.isSpace("cnclFl")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}
			if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
				pstmt.setString(index++, info.getString("pointStDate"));
				pstmt.setString(index++, info.getString("pointEndDate"));
			}
			// These two must stay after every filter value, so any new filter placeholder goes
			// inside the base query. Example with pageSize 10 and curPage 3: the binds are 10,
			// siteCd, cstmId, any filters, 30, 3.
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberPointEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_SEARCH_PAGE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 정보 리스트 카운트
	 * Method ID : getMemPointListCnt
	 * Method 설명 : MEMBER_POINT_INFO_SEARCH_COUNT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int getMemPointListCnt(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Counts history rows under the same site, member, flag and date filters as
		// searchMemPointList and its paging form, but reads tableNm6 alone; a filter changed there
		// must be changed here as well for page totals to agree.
		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_INFO_SEARCH_COUNT */								");
		strSql.append("\n").append(" \t\t\t\t\tCOUNT(*) CNT																								");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append("										");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																								");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		if(!info.isSpace("retnFl")){
			strSql.append("\n").append("\t\t\t   AND RetnFl = ? 										");
		}
		if(!info.isSpace("cnclFl")){
			strSql.append("\n").append("\t\t\t   AND CnclFl = ? 										");
		}
		if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
			strSql.append("\n").append("\t\t\t   AND PointDate ").append(" ")
			.append("BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(!info.isSpace("cnclFl")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}
			if(!info.isSpace("pointStDate") && !info.isSpace("pointEndDate")){
				pstmt.setString(index++, info.getString("pointStDate"));
				pstmt.setString(index++, info.getString("pointEndDate"));
			}

			rs = pstmt.executeQuery();
			// An aggregate without GROUP BY returns one row, so getScalarInt reads a single COUNT
			// value, which is 0 when nothing matches.
			result = DAOHelper.getScalarInt(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_SEARCH_COUNT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 정보 카운트
	 * Method ID : getMemPointCnt
	 * Method 설명 : MEMBER_POINT_COUNT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int getMemPointCnt(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Unlike the list count, cstmId is optional here, and a blank cstmId counts every member
		// of the site; pointCd, retnFl and cnclFl narrow the count, and there is no date filter.
		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_COUNT */									");
		strSql.append("\n").append(" \t\t\t\t\tCOUNT(*) CNT																								");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append("										");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																								");
		if(!info.isSpace("cstmId")){
			strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		}
		if(!info.isSpace("pointCd")){
			strSql.append("\n").append("\t\t\t   AND PointCd = ?															");
		}
		if(!info.isSpace("retnFl")){
			strSql.append("\n").append("\t\t\t   AND RetnFl = ? 										");
		}
		if(!info.isSpace("cnclFl")){
			strSql.append("\n").append("\t\t\t   AND CnclFl = ? 										");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// Binding mirrors the four optional predicates in the order they were appended:
			// cstmId, pointCd, retnFl, cnclFl.
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId"));
			}
			if(!info.isSpace("pointCd")){
				pstmt.setString(index++, info.getString("pointCd"));
			}
			if(!info.isSpace("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(!info.isSpace("cnclFl")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_COUNT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 합계
	 * Method ID : getMemTotalPoint
	 * Method 설명 : MEMBER_TOTAL_POINT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public String getMemTotalPoint(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "0";
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_TOTAL_POINT */									");
		// Sums the list's per-row formula over the member's rows; for example, rows worth 100, -50
		// (returned) and 0 (cancelled) total 50. This is an inner join, so history rows whose
		// PointCd has no policy row are left out of the total, unlike in searchMemPointList.
		strSql.append("\n").append(" \t\t\t\t\tSUM( DECODE(A.CnclFl, 'Y', 0, DECODE(A.RetnFl, 'Y', -A.Point, A.Point * DECODE(B.CatCd, 'TRM', LEAST(A.AddCnt, B.Count), 1)))) AS TotalPoint	");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append(" A, ").append(memInfo.tableNm7).append(" B ");
		strSql.append("\n").append("\t\t\t WHERE A.SiteCd = B.SiteCd 														");
		strSql.append("\n").append("\t\t\t \tAND A.PointCd = B.PointCd 														");
		strSql.append("\n").append("\t\t\t    AND A.SiteCd = ? 																								");
		strSql.append("\n").append("\t\t\t    AND A.CstmId = ? 																								");
		// Only the exact value 'Y' under _today restricts the sum to rows whose PointDate falls on
		// the database's current day; comparing YYYYMMDD strings ignores the time of day.
		if(info.isEquals("_today", "Y")){
			strSql.append("\n").append("\t\t\t\tAND TO_CHAR(A.PointDate,'YYYYMMDD') = TO_CHAR(SYSDATE,'YYYYMMDD')		");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_TOTAL_POINT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 정보
	 * Method ID : selectMemPointInfo
	 * Method 설명 : MEMBER_POINT_INFO_SELECT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public MemberPointEntity selectMemPointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberPointEntity result = null;
		boolean bindPointDate = false;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_INFO_SELECT */									");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointCd																										");
		// PointNm comes from a correlated scalar subquery on the policy table, which is why the
		// outer table carries the alias T. Point here is the stored value, not the formula used by
		// the list and total queries.
		strSql.append("\n").append(" \t\t\t\t\t, (SELECT PointNm FROM ").append(memInfo.tableNm7).append(" WHERE SiteCd = T.SiteCd AND PointCd = T.PointCd ) As PointNm	");
		strSql.append("\n").append(" \t\t\t\t\t, Point																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(PointDate,'YYYYMMDDHH24MISS') PointDate																		");
		strSql.append("\n").append(" \t\t\t\t\t, RetnFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, RetnDesc																									");
		strSql.append("\n").append(" \t\t\t\t\t, CnclFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(CnclDate,'YYYYMMDDHH24MISS') CnclDate																");
		strSql.append("\n").append(" \t\t\t\t\t, AddCnt																										");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																			");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append(" T										");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																								");
		strSql.append("\n").append("\t\t\t \tAND CstmId = ?																								");
		// seq and pointCd each add a predicate only when non-blank; without seq the query can
		// match several of the member's rows.
		if(!info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t \tAND Seq = ?																								");
		}
		if(!info.isSpace("pointCd")){
			strSql.append("\n").append("\t\t\t \tAND PointCd = ?																							");
		}
		// __termCd limits PointDate to the same day ('D'), month ('M') or year ('Y') as a
		// reference date; any other non-blank value adds no date predicate. When __pointDate is
		// non-blank it serves as the reference, parsed as YYYYMMDD and bound; otherwise SYSDATE is
		// the reference and nothing extra is bound.
		if(!info.isSpace("__termCd")){
			if(!info.isSpace("__pointDate")){ // 기준일적용
				if( CmUtil.nullTrim(info.getString("__termCd")).equals("D")  ){ // 당일
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMMDD') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYYMMDD')	");
					// bindPointDate records that a __pointDate placeholder was appended, so the
					// binding block binds it exactly once and only then. For example, __termCd 'X'
					// with a __pointDate adds and binds nothing.
					bindPointDate = true;
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("M")  ){ // 당월
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMM') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYYMM')			");
					bindPointDate = true;
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("Y")  ){ // 당년
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYY') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYY')					");
					bindPointDate = true;
				}
			}else{ // 기준일적용이 아닌 경우
				if( CmUtil.nullTrim(info.getString("__termCd")).equals("D")  ){ // 당일
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMMDD') = TO_CHAR(SYSDATE,'YYYYMMDD')	");
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("M")  ){ // 당월
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMM') = TO_CHAR(SYSDATE,'YYYYMM')			");
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("Y")  ){ // 당년
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYY') = TO_CHAR(SYSDATE,'YYYY')					");
				}
			}
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("seq")){
				// seq is bound with setLong and pointCd as a string; the reference date comes last
				// because its predicate was appended last.
				pstmt.setLong(index++, info.getLong("seq"));
			}
			if(!info.isSpace("pointCd")){
				pstmt.setString(index++, info.getString("pointCd"));
			}
			if(bindPointDate){
				pstmt.setString(index++, info.getString("__pointDate"));
			}

			rs = pstmt.executeQuery();
			result = (MemberPointEntity) DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberPointEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_SELECT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 포인트 정책 통계
	 * Method ID : searchSitePointStat
	 * Method 설명 : SITE_POINT_STATISTICS
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Hashtable searchSitePointStat(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable result = null;
		// mark starts at startPnt and rises by interval once per bucket. The bucket bounds are
		// written into the SQL as numbers, not bound, so siteCd and sex are the only placeholders.
		int i = 0; //포인트 구간계산용
		long mark = info.getLong("startPnt");// 구간 시작 포인트
		long interval = info.getLong("interval");// 해당 Interval간격으로 카운팅처리한다.
		int itemCnt = info.getInt("itemCnt"); // 아이템 갯수, 구간카운팅 숫자
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* SITE_POINT_STATISTICS */									");
		// '' AS Blank gives the select list a fixed first item so each Case column can start with
		// a comma, the same device as the no-op assignments leading the UPDATE statements.
		strSql.append("\n").append(" \t\t\t\t\t'' AS Blank																								");
		// 아이템 갯수 만큼 값만큼 Case default처리
		for (i = 0; i < itemCnt; i++) {
			// One NVL(SUM(CASEn),0) column per bucket, named Case1 to CaseN. Without GROUP BY the
			// outer query returns exactly one row; an itemCnt of 0 leaves only Blank and TOTAL.
			strSql.append("\n").append(" \t\t\t\t, NVL(SUM( CASE").append(i+1).append(" ),0) AS Case").append(i+1).append("			");
		}
		// COUNT(*) counts members, that is the rows of S, including members whose total falls in
		// no bucket, so TOTAL can exceed the sum of the Case columns.
		strSql.append("\n").append(" \t\t\t\t\t, COUNT(*)  AS TOTAL																							");
		strSql.append("\n").append(" \t\t\tFROM ( 																											");
		strSql.append("\n").append(" \t\t\t\t\tSELECT																										");
		strSql.append("\n").append(" \t\t\t\t\t\t'' As Blank																							");
		// 아이템 갯수 만큼 값만큼 Case값처리
		for (i = 0; i < itemCnt; i++) {
			// 1<x<=1000, 1000<x<=2000 ... 조건 setting
			if((i+1) == itemCnt){// 마지막 아이템의 경우
				strSql.append("\n").append(" \t\t\t\t\t\t, CASE WHEN ").append(mark + 1).append(" < S.TotalPoint THEN 1 ELSE 0 END AS CASE").append(i+1);
			}else{
				strSql.append("\n").append(" \t\t\t\t\t\t, CASE WHEN ").append(mark + 1).append(" < S.TotalPoint").append(" AND ").append(" S.TotalPoint <= ")
				.append(mark + interval).append(" THEN 1 ELSE 0 END AS CASE").append(i+1);
			}
			mark = mark + interval;
		}
		strSql.append("\n").append(" \t\t\t\t\tFROM (																								");
		strSql.append("\n").append(" \t\t\t\t\t\tSELECT 																								");
		// The innermost query yields one row per member with that member's total under the shared
		// formula. It inner-joins the policy table and tableNm1 on CstmId, so only members present
		// in tableNm1 with at least one history row matching a policy are counted.
		strSql.append("\n").append(" \t\t\t\t\t\t\tA.CstmId, SUM( DECODE(A.CnclFl, 'Y', 0, DECODE(A.RetnFl, 'Y', -A.Point, A.Point * DECODE(B.CatCd, 'TRM', LEAST(A.AddCnt, B.Count), 1)))) AS TotalPoint	");
		strSql.append("\n").append(" \t\t\t\t\t\tFROM ").append(memInfo.tableNm6).append(" A, ").append(memInfo.tableNm7).append(" B, ").append(memInfo.tableNm1).append(" C			");
		strSql.append("\n").append(" \t\t\t\t\t\tWHERE A.SiteCd = B.SiteCd															");
		strSql.append("\n").append(" \t\t\t\t\t\tAND A.PointCd = B.PointCd 															");
		strSql.append("\n").append(" \t\t\t\t\t\tAND A.CstmId = C.CstmId															");
		strSql.append("\n").append(" \t\t\t\t\t\tAND A.SiteCd = ?																	");
		// When sex is non-blank, it filters members through C.Sex before their totals are
		// bucketed.
		if(!info.isSpace("sex")){
			strSql.append("\n").append(" \t\t\t\t\t\tAND C.Sex = ?															");
		}
		strSql.append("\n"). append(" \t\t\t  \t\t\tGROUP BY A.CstmId																					");
		strSql.append("\n"). append("\t\t\t \t\t\t) S																	");
		strSql.append("\n"). append("\t\t\t\t\t) T																				");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("sex")){
				pstmt.setString(index++, info.getString("sex"));
			}

			rs = pstmt.executeQuery();
			// makeEntity without a class name returns the single result row as a Hashtable.
			result = DAOHelper.makeEntity(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]SITE_POINT_STATISTICS", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 시퀀스조회
	 * Method ID : getNewSeq
	 * Method 설명 : NEW_SEQ
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int getNewSeq(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Next Seq for one member at one site: NVL(MAX(Seq),0)+1 gives 1 for a member with no rows
		// and 8 when the highest existing Seq is 7. Numbering is per site and member, not global.
		strSql.append("\n").append("SELECT /* NEW_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM ").append(memInfo.tableNm6).append(" WHERE SiteCd = ? AND CstmId = ? 	");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_SEQ", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// INSERT
	/**
	 * 회원 포인트 등록
	 * Method ID : insertMemPointInfo
	 * Method 설명 : MEMBER_POINT_INFO_INSERT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertMemPointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("\t\t\tINSERT /* MEMBER_POINT_INFO_INSERT */ INTO ").append(memInfo.tableNm6).append(" (	");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																										");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, Point																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointDate																								");
		strSql.append("\n").append(" \t\t\t\t\t, RetnFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, RetnDesc																										");
		strSql.append("\n").append(" \t\t\t\t\t, CnclFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, CnclDate																										");
		strSql.append("\n").append(" \t\t\t\t\t, AddCnt																										");
		strSql.append("\n").append("\t\t\t\t\t\t, FstRegDate, RegId																									");
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate, ModId																									");
		strSql.append("\n").append(" \t\t) VALUES (																											");
		// PointDate is SYSDATE and CnclDate is NULL in the SQL itself; this line holds nine
		// placeholders, and of these, CnclFl is always bound to 'N' and AddCnt to 1, so every new
		// row starts uncancelled with a count of one.
		strSql.append("\n").append(" \t\t\t ?, ?, ?, ?, ?, SYSDATE, ?, ?, ?, NULL, ?																						");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?, SYSDATE, ?																							");
		strSql.append("\n").append("\t\t\t)																															");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			// seq comes from the request as given; getNewSeq returns the next free value for the
			// same siteCd and cstmId.
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("pointCd"));
			pstmt.setInt(index++, info.getInt("point"));
			pstmt.setString(index++, info.getString("retnFl"));
			pstmt.setString(index++, info.getString("retnDesc"));
			pstmt.setString(index++, "N");
			// With AddCnt at 1, a new row under a 'TRM' policy counts Point once until
			// updateMemPointInfo raises AddCnt.
			pstmt.setInt(index++, 1);// ADDCNT
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_INSERT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// UPDATE
	/**
	 * 회원 포인트 수정
	 * Method ID : updateMemPointInfo
	 * Method 설명 : MEMBER_POINT_INFO_UPDATE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int updateMemPointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t UPDATE /* MEMBER_POINT_INFO_UPDATE */ ").append(memInfo.tableNm6).append(" SET		");
		// The no-op first assignment lets each optional column below start with a comma.
		strSql.append("\n").append(" \t\t\t\t\tPointCd				= PointCd												");
		if(info.isExist("retnFl")){
			strSql.append("\n").append(" \t\t\t\t\t, RetnFl				= ?															");
		}
		if(info.isExist("retnDesc")){
			strSql.append("\n").append(" \t\t\t\t\t, RetnDesc		= ?															");
		}
		// cnclFl acts only for 'Y' or 'N' after nullTrim. 'Y' stamps CnclDate with SYSDATE, 'N'
		// clears it to NULL, and any other value leaves both columns as they are. The list and
		// total formulas test CnclFl first, so 'Y' drops the row's contribution to 0.
		if(info.isExist("cnclFl") && CmUtil.nullTrim(info.getString("cnclFl")).equals("Y")){
			strSql.append("\n").append(" \t\t\t\t\t, CnclFl			= ?															");
			strSql.append("\n").append(" \t\t\t\t\t, CnclDate		= SYSDATE															");
		}else if(info.isExist("cnclFl") && CmUtil.nullTrim(info.getString("cnclFl")).equals("N")){
			strSql.append("\n").append(" \t\t\t\t\t, CnclFl			= ?															");
			strSql.append("\n").append(" \t\t\t\t\t, CnclDate		= NULL															");
		}
		// Only the sign of addCnt matters: any positive value adds 1 and any negative value
		// subtracts 1, so addCnt 5 still gives AddCnt + 1, and 0 changes nothing. No placeholder
		// is added, so nothing is bound for it. Under a 'TRM' policy, raising AddCnt raises the
		// row's points up to the policy Count.
		if(info.isExist("addCnt")){
			if(info.getInt("addCnt") > 0 ){
				strSql.append("\n").append(" \t\t\t\t\t, AddCnt	= AddCnt + 1													");
			}else if(info.getInt("addCnt") < 0 ){
				strSql.append("\n").append(" \t\t\t\t\t, AddCnt	= AddCnt - 1													");
			}
		}
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate	= SYSDATE														");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId			= ?															");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND CstmId = ?																	");
		strSql.append("\n").append("\t\t\t \tAND Seq = ?																	");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			if(info.isExist("retnFl")){
				pstmt.setString(index++, info.getString("retnFl"));
			}
			if(info.isExist("retnDesc")){
				pstmt.setString(index++, info.getString("retnDesc"));
			}
			// Repeats the 'Y'/'N' test from the SQL build. A cnclFl with any other value added no
			// placeholder, so binding one here would shift ModId and the key values.
			if(info.isExist("cnclFl") && CmUtil.nullTrim(info.getString("cnclFl")).equals("Y")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}else if(info.isExist("cnclFl") && CmUtil.nullTrim(info.getString("cnclFl")).equals("N")){
				pstmt.setString(index++, info.getString("cnclFl"));
			}
			// ModId and the key values siteCd, cstmId and seq always close the statement; seq is
			// bound as a long.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_UPDATE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// DELETE
	/**
	 * 회원 포인트 삭제
	 * Method ID : deleteMemPointInfo
	 * Method 설명 : MEMBER_POINT_INFO_DELETE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteMemPointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t DELETE /* MEMBER_POINT_INFO_DELETE */ FROM  ").append(memInfo.tableNm6).append("	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND CstmId = ?																	");
		// seq is optional. When it is blank, every history row of that member at that site is
		// deleted, and the return value is the number of rows removed.
		if(!info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t \tAND Seq = ?															");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("seq")){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_DELETE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 관심정보 정보 리스트
	 * Method ID : searchMemInterestList
	 * Method 설명 : MEMBER_INTEREST_INFO_SEARCH
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchMemInterestList(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_INTEREST_INFO_SEARCH */									");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, BaseCd																										");
		// This placeholder sits in the SELECT list, before any WHERE placeholder, so groupCd must
		// be bound first; the database function ufo_getCdNm receives groupCd and BaseCd to produce
		// BaseNm.
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm(?, BaseCd )	As BaseNm		");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes2																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes3																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes4																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointSeq																										");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm4).append(" 																	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																									");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		if(!info.isSpace("baseCd")){
			strSql.append("\n").append("\t\t\t   AND BaseCd = ? 															");
		}
		if(!info.isSpace("notes1")){
			// Notes filters are substring matches: the value is wrapped in % on both sides, so
			// 'abc' matches any Notes1 containing abc, and a % or _ inside the value also acts as
			// a wildcard.
			strSql.append("\n").append("\t\t\t   AND Notes1 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes2")){
			strSql.append("\n").append("\t\t\t   AND Notes2 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes3")){
			strSql.append("\n").append("\t\t\t   AND Notes3 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes4")){
			strSql.append("\n").append("\t\t\t   AND Notes4 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("pointFl")){
			strSql.append("\n").append("\t\t\t   AND PointFl = ? 															");
		}
		strSql.append("\n").append("\t\t\tORDER BY Seq Desc																								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			// groupCd comes first for the BaseNm column, then siteCd and cstmId, then the optional
			// filters in the order their predicates were appended.
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("baseCd")){
				pstmt.setString(index++, info.getString("baseCd"));
			}
			if(!info.isSpace("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(!info.isSpace("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(!info.isSpace("notes3")){
				pstmt.setString(index++, info.getString("notes3"));
			}
			if(!info.isSpace("notes4")){
				pstmt.setString(index++, info.getString("notes4"));
			}
			if(!info.isSpace("pointFl")){
				pstmt.setString(index++, info.getString("pointFl"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberInterestEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_SEARCH", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 관심정보 정보 리스트
	 * Method ID : searchMemInterestListPaging
	 * Method 설명 : MEMBER_INTEREST_INFO_SEARCH_PAGE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchMemInterestListPaging(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_INTEREST_INFO_SEARCH_PAGE */								");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, BaseCd																										");
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm(?, BaseCd )	As BaseNm		");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes2																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes3																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes4																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointFl																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointSeq																									");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm4).append(" 																	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																									");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		if(!info.isSpace("baseCd")){
			strSql.append("\n").append("\t\t\t   AND BaseCd = ? 															");
		}
		if(!info.isSpace("notes1")){
			strSql.append("\n").append("\t\t\t   AND Notes1 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes2")){
			strSql.append("\n").append("\t\t\t   AND Notes2 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes3")){
			strSql.append("\n").append("\t\t\t   AND Notes3 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes4")){
			strSql.append("\n").append("\t\t\t   AND Notes4 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("pointFl")){
			strSql.append("\n").append("\t\t\t   AND PointFl = ? 															");
		}
		strSql.append("\n").append("\t\t\tORDER BY Seq Desc																								");

		try {
			// Same defaults as searchMemPointListPaging: 10 rows per page, page 1.
			int pageSize = 10, pageNo = 1;
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");

			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The wrapper's pageSize placeholder precedes even the select-list groupCd, so the
			// order is pageSize, groupCd, siteCd, cstmId, filters, pageSize * pageNo, pageNo.
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("baseCd")){
				pstmt.setString(index++, info.getString("baseCd"));
			}
			if(!info.isSpace("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(!info.isSpace("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(!info.isSpace("notes3")){
				pstmt.setString(index++, info.getString("notes3"));
			}
			if(!info.isSpace("notes4")){
				pstmt.setString(index++, info.getString("notes4"));
			}
			if(!info.isSpace("pointFl")){
				pstmt.setString(index++, info.getString("pointFl"));
			}
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberInterestEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_SEARCH_PAGE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 관심정보 정보 리스트 카운트
	 * Method ID : getMemInterestListCnt
	 * Method 설명 : MEMBER_INTEREST_INFO_SEARCH_COUNT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int getMemInterestListCnt(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_INTEREST_INFO_SEARCH_COUNT */						");
		// There is no BaseNm column here, so there is no groupCd placeholder and binding starts
		// with siteCd; the WHERE filters otherwise match searchMemInterestList.
		strSql.append("\n").append(" \t\t\t\t\tCOUNT(*) CNT																								");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm4).append(" 																	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																									");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		if(!info.isSpace("baseCd")){
			strSql.append("\n").append("\t\t\t   AND BaseCd = ? 															");
		}
		if(!info.isSpace("notes1")){
			strSql.append("\n").append("\t\t\t   AND Notes1 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes2")){
			strSql.append("\n").append("\t\t\t   AND Notes2 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes3")){
			strSql.append("\n").append("\t\t\t   AND Notes3 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("notes4")){
			strSql.append("\n").append("\t\t\t   AND Notes4 LIKE '%' || ? || '%'														");
		}
		if(!info.isSpace("pointFl")){
			strSql.append("\n").append("\t\t\t   AND PointFl = ? 															");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("baseCd")){
				pstmt.setString(index++, info.getString("baseCd"));
			}
			if(!info.isSpace("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(!info.isSpace("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(!info.isSpace("notes3")){
				pstmt.setString(index++, info.getString("notes3"));
			}
			if(!info.isSpace("notes4")){
				pstmt.setString(index++, info.getString("notes4"));
			}
			if(!info.isSpace("pointFl")){
				pstmt.setString(index++, info.getString("pointFl"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_SEARCH_COUNT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 관심 정보
	 * Method ID : selectMemInterestInfo
	 * Method 설명 : MEMBER_INTEREST_INFO_SELECT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public MemberInterestEntity selectMemInterestInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberInterestEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_INTEREST_INFO_SELECT */									");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																										");
		strSql.append("\n").append(" \t\t\t\t\t, BaseCd																										");
		strSql.append("\n").append(" \t\t\t\t\t, ufo_getCdNm(?, BaseCd )	As BaseNm		");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																										");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes2																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes3																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes4																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointFl																										");
		strSql.append("\n").append(" \t\t\t\t\t, PointSeq																										");
		strSql.append("\n").append(" \t\t\t\t\t, RegId																										");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate																		");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm4).append(" T																		");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																									");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																								");
		// Full key of one interest row: site, member, BaseCd and Seq; groupCd is still bound first
		// for the BaseNm lookup.
		strSql.append("\n").append("\t\t\t    AND BaseCd = ? 															");
		strSql.append("\n").append("\t\t\t \tAND Seq = ?																								");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("groupCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("baseCd"));
			pstmt.setLong(index++, info.getLong("seq"));

			rs = pstmt.executeQuery();
			result = (MemberInterestEntity) DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberInterestEntity");
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_SELECT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// INSERT
	/**
	 * 회원 관심 정보 등록
	 * Method ID : insertMemInterestInfo
	 * Method 설명 : MEMBER_INTEREST_INFO_INSERT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertMemInterestInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("\t\t\tINSERT /* MEMBER_INTEREST_INFO_INSERT */ INTO ").append(memInfo.tableNm4).append(" (	");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, CstmId																									");
		strSql.append("\n").append(" \t\t\t\t\t, BaseCd																									");
		strSql.append("\n").append(" \t\t\t\t\t, Seq																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes1																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes2																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes3																									");
		strSql.append("\n").append(" \t\t\t\t\t, Notes4																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointFl																									");
		strSql.append("\n").append(" \t\t\t\t\t, PointSeq																									");
		strSql.append("\n").append("\t\t\t\t\t\t, FstRegDate, RegId																							");
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate, ModId																							");
		strSql.append("\n").append(" \t\t) VALUES (																											");
		// Seq is computed inside the INSERT by a subquery, NVL(MAX(Seq),0)+1 within the same site,
		// member and BaseCd, so numbering restarts at 1 for each BaseCd. For example, a second
		// entry under a BaseCd that already has Seq 1 gets 2. The three key values therefore
		// appear twice among the placeholders.
		strSql.append("\n").append(" \t\t\t ?, ?, ?, (SELECT /* NEW_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM ").append(memInfo.tableNm4).append(" WHERE SiteCd = ? AND CstmId = ? AND BaseCd = ?)					");
		strSql.append("\n").append(" \t\t\t , ?, ?, ?, ?, ?, ?																							");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?, SYSDATE, ?																						");
		strSql.append("\n").append("\t\t\t)																													");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("baseCd"));
			// This is the second copy of the key values, for the Seq subquery; siteCd, cstmId,
			// baseCd must stay in the order of its WHERE clause.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("baseCd"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("notes3"));
			pstmt.setString(index++, info.getString("notes4"));
			pstmt.setString(index++, info.getString("pointFl"));
			// pointFl and pointSeq are both bound as strings.
			pstmt.setString(index++, info.getString("pointSeq"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_INSERT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// UPDATE
	/**
	 * 회원 관심 정보 수정
	 * Method ID : updateMemInterestInfo
	 * Method 설명 : MEMBER_INTEREST_INFO_UPDATE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int updateMemInterestInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t UPDATE /* MEMBER_INTEREST_INFO_UPDATE */ ").append(memInfo.tableNm4).append(" SET		");
		// BaseCd = BaseCd changes nothing; it leads the SET list so optional columns can start
		// with a comma, and BaseCd itself stays fixed as part of the WHERE key.
		strSql.append("\n").append(" \t\t\t\t\tBaseCd			= BaseCd												");
		// As in the other updates, isExist means a present but blank value still overwrites its
		// column.
		if(info.isExist("notes1")){
			strSql.append("\n").append(" \t\t\t\t\t, Notes1			= ?															");
		}
		if(info.isExist("notes2")){
			strSql.append("\n").append(" \t\t\t\t\t, Notes2			= ?															");
		}
		if(info.isExist("notes3")){
			strSql.append("\n").append(" \t\t\t\t\t, Notes3			= ?															");
		}
		if(info.isExist("notes4")){
			strSql.append("\n").append(" \t\t\t\t\t, Notes4			= ?															");
		}
		if(info.isExist("pointFl")){
			strSql.append("\n").append(" \t\t\t\t\t, PointFl		= ?															");
		}
		if(info.isExist("pointSeq")){
			strSql.append("\n").append(" \t\t\t\t\t, PointSeq		= ?															");
		}
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate	= SYSDATE														");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId			= ?															");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ?																	");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																	");
		strSql.append("\n").append("\t\t\t    AND BaseCd = ? 															");
		strSql.append("\n").append("\t\t\t \tAND Seq = ?																	");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			if(info.isExist("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			if(info.isExist("notes2")){
				pstmt.setString(index++, info.getString("notes2"));
			}
			if(info.isExist("notes3")){
				pstmt.setString(index++, info.getString("notes3"));
			}
			if(info.isExist("notes4")){
				pstmt.setString(index++, info.getString("notes4"));
			}
			if(info.isExist("pointFl")){
				pstmt.setString(index++, info.getString("pointFl"));
			}
			if(info.isExist("pointSeq")){
				pstmt.setString(index++, info.getString("pointSeq"));
			}

			// ModId, then the four key values siteCd, cstmId, baseCd and seq, always take the last
			// placeholders.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			pstmt.setString(index++, info.getString("baseCd"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_UPDATE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	// DELETE
	/**
	 * 회원 관심 정보 삭제
	 * Method ID : deleteMemInterestInfo
	 * Method 설명 : MEMBER_INTEREST_INFO_DELETE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteMemInterestInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t DELETE /* MEMBER_INTEREST_INFO_DELETE */ FROM  ").append(memInfo.tableNm4).append("	");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																	");
		strSql.append("\n").append("\t\t\t \tAND CstmId =  ? 																	");
		// baseCd and seq are independent optional filters. With both blank, all of the member's
		// interest rows at the site are deleted; baseCd alone deletes every Seq under that BaseCd.
		if(!info.isSpace("baseCd")){
			strSql.append("\n").append("\t\t\t    AND BaseCd = ? 															");
		}
		if(!info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t \tAND Seq = ?																		");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("baseCd")){
				pstmt.setString(index++, info.getString("baseCd"));
			}
			if(!info.isSpace("seq")){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_DELETE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}


	// DELETE
	/**
	 * 회원 관심 정보 삭제
	 * Method ID : deleteSiteMemInterestInfo
	 * Method 설명 : MEMBER_INTEREST_INFO_DELETE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteSiteMemInterestInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t DELETE /* MEMBER_INTEREST_INFO_DELETE */ FROM  ").append(memInfo.tableNm4).append("	");
		// Deletes the member's interest rows at sites chosen from UCOM01MT: sites with FamilyFl
		// 'Y' and UseFl 'Y' whose SiteTp is 'BRD' or whose code is 'AAK', minus the codes passed
		// in the siteCd array. Sites listed in the array keep their rows.
		strSql.append("\n").append("\t\t\t WHERE CstmId = ? 															");
		strSql.append("\n").append("\t\t\t    AND SiteCd in ( 																	");
		strSql.append("\n").append("\t\t\t   	\t\tSELECT SiteCd												");
		strSql.append("\n").append("\t\t\t    \t  FROM UCOM01MT												");
		strSql.append("\n").append("\t\t\t    \tWHERE FamilyFl = 'Y' 												");
		strSql.append("\n").append("\t\t\t    \t  AND UseFl = 'Y' 														");
		strSql.append("\n").append("\t\t\t    \t  AND (SiteTp = 'BRD' OR SiteCd = 'AAK') 						");
		strSql.append("\n").append("\t\t\t    \t  AND SiteCd NOT IN (		 												");
		// One placeholder per array element, the first without a comma. The array must hold at
		// least one code, since an empty NOT IN list is not valid SQL and ends as a SQL-0100
		// UFOException.
		for (int i = 0; i < info.getArray("siteCd").length; i++) {
			if(i==0){
				strSql.append("\n").append("\t\t\t    \t  ?															 							");
			}else{
				strSql.append("\n").append("\t\t\t    \t  , ? 															 							");
			}
		}
		strSql.append("\n").append("\t\t\t    \t  )																				");
		strSql.append("\n").append("\t\t\t  \t) 																				");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("cstmId"));
			// cstmId is bound first, then the array values in array order, matching the
			// placeholders built above.
			for (int i = 0; i < info.getArray("siteCd").length; i++) {
				pstmt.setString(index++, info.getArray("siteCd")[i]);
			}
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			// Failures here carry the same MEMBER_INTEREST_INFO_DELETE tag as
			// deleteMemInterestInfo.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_INTEREST_INFO_DELETE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	// DELETE
	/**
	 * 회원 포인트 정보 삭제
	 * Method ID : deleteSiteMemPointInfo
	 * Method 설명 : MEMBER_POINT_INFO_DELETE
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteSiteMemPointInfo(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Applies the same site selection as deleteSiteMemInterestInfo to the member's point
		// history rows; the two methods build identical subqueries, so a change to the site rule
		// belongs in both.
		strSql.append("\n").append(" \t\t DELETE /* MEMBER_POINT_INFO_DELETE */ FROM  ").append(memInfo.tableNm6).append("	");
		strSql.append("\n").append("\t\t\t WHERE CstmId = ? 															");
		strSql.append("\n").append("\t\t\t    AND SiteCd in ( 																	");
		strSql.append("\n").append("\t\t\t   	\t\tSELECT SiteCd												");
		strSql.append("\n").append("\t\t\t    \t  FROM UCOM01MT												");
		strSql.append("\n").append("\t\t\t    \tWHERE FamilyFl = 'Y' 												");
		strSql.append("\n").append("\t\t\t    \t  AND UseFl = 'Y' 														");
		strSql.append("\n").append("\t\t\t    \t  AND (SiteTp = 'BRD' OR SiteCd = 'AAK') 						");
		strSql.append("\n").append("\t\t\t    \t  AND SiteCd NOT IN (		 												");
		// The same one-placeholder-per-code rule holds, so the siteCd array must not be empty.
		for (int i = 0; i < info.getArray("siteCd").length; i++) {
			if(i==0){
				strSql.append("\n").append("\t\t\t    \t  ?															 							");
			}else{
				strSql.append("\n").append("\t\t\t    \t  , ? 															 							");
			}
		}
		strSql.append("\n").append("\t\t\t    \t  )																				");
		strSql.append("\n").append("\t\t\t  \t) 																				");

		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("cstmId"));
			for (int i = 0; i < info.getArray("siteCd").length; i++) {
				pstmt.setString(index++, info.getArray("siteCd")[i]);
			}
			result = pstmt.executeUpdate();

		}catch (SQLException e) {
			// Failures here carry the same MEMBER_POINT_INFO_DELETE tag as deleteMemPointInfo.
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_INFO_DELETE", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	// SELECT
	/**
	 * 회원 포인트 적립 이력 카운트
	 * Method ID : getMemPointSaveCnt
	 * Method 설명 : MEMBER_POINT_SAVE_COUNT
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int getMemPointSaveCnt(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		boolean bindPointDate = false;
		StringBuffer strSql = new StringBuffer();

		// Counts the member's history rows under the same seq, pointCd and __termCd/__pointDate
		// filters as selectMemPointInfo. For example, __termCd 'M' with no __pointDate counts rows
		// whose PointDate falls in the database's current month. Rows are counted whatever their
		// CnclFl or RetnFl.
		strSql.append("\n").append(" \t\t\t SELECT /* MEMBER_POINT_SAVE_COUNT */								");
		strSql.append("\n").append(" \t\t\t\t\tCOUNT(*) CNT																								");
		strSql.append("\n").append(" \t\t\t  FROM ").append(memInfo.tableNm6).append(" T																");
		strSql.append("\n").append("\t\t\t WHERE SiteCd =  ? 																								");
		strSql.append("\n").append("\t\t\t \tAND CstmId = ?																								");
		if(!info.isSpace("seq")){
			strSql.append("\n").append("\t\t\t \tAND Seq = ?																								");
		}
		if(!info.isSpace("pointCd")){
			strSql.append("\n").append("\t\t\t \tAND PointCd = ?																							");
		}
		if(!info.isSpace("__termCd")){
			if(!info.isSpace("__pointDate")){ // 기준일적용
				if( CmUtil.nullTrim(info.getString("__termCd")).equals("D")  ){ // 당일
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMMDD') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYYMMDD')	");
					bindPointDate = true;
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("M")  ){ // 당월
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMM') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYYMM')			");
					bindPointDate = true;
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("Y")  ){ // 당년
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYY') = TO_CHAR(TO_DATE(?,'YYYYMMDD'),'YYYY')					");
					bindPointDate = true;
				}
			}else{ // 기준일적용이 아닌 경우
				if( CmUtil.nullTrim(info.getString("__termCd")).equals("D")  ){ // 당일
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMMDD') = TO_CHAR(SYSDATE,'YYYYMMDD')	");
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("M")  ){ // 당월
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYYMM') = TO_CHAR(SYSDATE,'YYYYMM')			");
				}else if( CmUtil.nullTrim(info.getString("__termCd")).equals("Y")  ){ // 당년
					strSql.append("\n").append("\t\t\t   AND TO_CHAR(PointDate,'YYYY') = TO_CHAR(SYSDATE,'YYYY')					");
				}
			}
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("cstmId"));
			if(!info.isSpace("seq")){
				pstmt.setLong(index++, info.getLong("seq"));
			}
			if(!info.isSpace("pointCd")){
				pstmt.setString(index++, info.getString("pointCd"));
			}
			// Bound only when a reference-date predicate was appended, as in selectMemPointInfo.
			if(bindPointDate){
				pstmt.setString(index++, info.getString("__pointDate"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
		}catch (SQLException e) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]MEMBER_POINT_SAVE_COUNT", e);
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", e);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

}
