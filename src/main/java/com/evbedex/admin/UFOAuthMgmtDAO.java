/*
 * Reads and writes authority data for an admin console through one JDBC connection supplied by the
 * caller. Three groups of methods cover authority master rows in UADM02MT, the link from admin IDs
 * to authorities in UADM01DT, and per-program permission flags in UADM03DT. Queries are built in
 * StringBuffer text with a "?" added only for each filter that is present, then bound in the same
 * order, so the condition chain and the binding chain must stay in step. Rows are mapped by
 * DAOHelper into AuthMstEntity or AuthPrgmEntity objects. Some writes go through the stored
 * procedures P_Uadm01dt_01 and P_Uadm03dt_01. Every failure is rethrown as a UFOException coded
 * "SQL-0100" for SQLException and "ETC-0100" for anything else.
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.AuthMstEntity;
import com.evbedex.admin.entity.AuthPrgmEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 권한관리
 *
 * 입력받은 UFORequest값 그대로 SQL에 인자값으로 사용하게 됨.
 * DB에서 반환받은 Row값을 Vector에 Entity형태로 저장(Entity 사용시)
 *
 */
public class UFOAuthMgmtDAO	extends UFOBaseDAO
{

	//--------------------------------------------------------------------------------------------------
	//   Constructor
	//--------------------------------------------------------------------------------------------------
	public UFOAuthMgmtDAO(Connection con)
	{
		// The DAO keeps no state of its own; each method uses the con held by the base class, and
		// none of them commits, rolls back or closes that connection, so transaction control stays
		// with the caller.
		super(con);
	}

	//--------------------------------------------------------------------------------------------------
	//  권한이 설정된 사이트 목록 조회
	//--------------------------------------------------------------------------------------------------
	public Vector searchAuthSiteList(UFORequest info) throws UFOException
	{
		// The request argument is not read here: the site list is the same for every caller.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		int index = 1;

		StringBuffer strSql = new StringBuffer();

		// UADM02MT holds one row per authority of a site, so the join would repeat a site once for
		// each of its authorities; DISTINCT collapses these to one row per site. Because the join
		// is an inner join, only sites with at least one authority and a matching UCOM01MT row
		// appear.
		strSql.append("\n").append(" \t\t\t SELECT /* AUTH_SITE_SEARCH */ DISTINCT\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.SiteNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UADM02MT A, UCOM01MT B\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  WHERE A.SiteCd = B.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t  ORDER BY A.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	
		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only	
		try{
			pstmt = con.prepareStatement(strSql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE ,ResultSet.CONCUR_READ_ONLY);
			rs = pstmt.executeQuery();
 
			// 결과값을 Vector에 담기
			result = DAOHelper.makeVector(rs , "com.evbedex.admin.entity.AuthMstEntity");
		
		// Exception 처리
		} catch (SQLException sqlEx) {
			// SQL errors carry the tag of this statement so logs can tell which query failed; any
			// other exception, including one from DAOHelper mapping, is wrapped under "ETC-0100"
			// with an empty tag.
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_SITE_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			// The finally block runs on both the success and the exception path, so the statement
			// and result set are released even when the wrapped exception is thrown.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  권한 리스트 조회(SearchList), 사이트별, 권한종류별 조회
	//--------------------------------------------------------------------------------------------------
	public Vector searchAuthList(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		Vector result = new Vector();
		int index = 1;
		StringBuffer strSql = new StringBuffer();

		// Joins each authority to UCOM01MT only to fetch the site name; an authority whose SiteCd
		// has no UCOM01MT row is left out of the result.
		strSql.append("\n").append(" \t\t\t SELECT /* AUTH_SEARCH */\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.SiteNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.AuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.AuthNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.AuthDesc\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.UppAuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.AuthLevel\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.UseFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// The first registration date comes back as an eight-character YYYYMMDD string under the
		// alias RegDate, not as a Date.
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UADM02MT A, UCOM01MT B\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  WHERE A.SiteCd = B.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		// Each filter adds its own "?", so the number of placeholders ranges from zero to three
		// depending on which request keys are filled in.
		if(!info.isSpace("siteCd")){
			strSql.append("\n").append(" \t\t\t  \tAND A.SiteCd = ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}

		if(!info.isSpace("authCd")){
			strSql.append("\n").append(" \t\t\t  \tAND A.AuthCd = ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}		

		// The name filter is tested with isExist, while siteCd and authCd use isSpace; the same
		// test must be repeated when binding, or the placeholder count and the bound values stop
		// matching.
		if(info.isExist("authNm")){
			// Oracle string concatenation wraps the value in wildcards, so this is a substring
			// match: "adm" matches any AuthNm containing "adm".
			strSql.append("\n").append(" \t\t\t  \tAND A.AuthNm LIKE '%' || ? || '%'\t\t\t\t\t\t\t\t\t\t");
		}
		
		strSql.append("\n").append("\t\t\t  ORDER BY A.AuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// Values are bound in the order the conditions were appended. Example: siteCd "S1",
			// blank authCd, and authNm "adm" give two placeholders, with index 1 bound to "S1" and
			// index 2 to "adm".
			index = 1 ;
			if(!info.isSpace("siteCd")) pstmt.setString(index++ , info.getString("siteCd"));
			if(!info.isSpace("authCd")) pstmt.setString(index++ , info.getString("authCd"));
			if(info.isExist("authNm"))	pstmt.setString(index++ , info.getString("authNm"));

			rs = pstmt.executeQuery();
			
			// 결과값을 Vector에 담기
			result = DAOHelper.makeVector(rs , "com.evbedex.admin.entity.AuthMstEntity");			
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  권한 조회(사이트 별로)
	//--------------------------------------------------------------------------------------------------
	public AuthMstEntity selectAuth(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		AuthMstEntity result = new AuthMstEntity();
		int index = 1;
		StringBuffer strSql = new StringBuffer();

		// Reads a single authority by its site and authority code, without the UCOM01MT join, so
		// no site name comes back.
		strSql.append("\n").append(" \t\t\t SELECT /* AUTH_SELECT */\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthNm\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthDesc\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UppAuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthLevel\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UADM02MT\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND AuthCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			index = 1 ;
			// Both keys are bound unconditionally, so the request must carry siteCd and authCd;
			// there is no optional-filter logic here.
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("authCd"));

			rs = pstmt.executeQuery();
			
			// 결과값을 Entity에 담기			
			result = (AuthMstEntity)DAOHelper.makeEntity(rs , "com.evbedex.admin.entity.AuthMstEntity");					

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  일련번호 생성하기(MAX + 1), 1건이 반환됨
	//--------------------------------------------------------------------------------------------------
	public String getNewCd() throws UFOException	{
		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		String result = "" ;
		int index = 1;
		StringBuffer strSql = new StringBuffer() ;

		strSql.append("\n");
		// Takes the digits after the leading character of every AuthCd across all sites, adds one
		// and pads back to four digits. Example: a largest code of "A0012" gives 12 + 1 = 13, then
		// "0013", so the result is "A0013". An empty table gives NVL(NULL, 0) + 1 = 1, so the
		// result is "A0001". MAX compares strings, which matches numeric order only while every
		// suffix has the same width. At 10000, LPAD cuts the value to four characters, "1000".
		strSql.append("SELECT /* CREATE_NEW_CD */ 'A' || LPAD(NVL(MAX(SUBSTR(AuthCd,2)),0)+1,4,'0') AS CD FROM UADM02MT");

		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = pstmt.executeQuery();
			// The query always returns exactly one row because it is an aggregate with no GROUP
			// BY. The code is computed only and nothing is reserved; insertAuth takes its authCd
			// from the request.
			result = DAOHelper.getScalarString(rs);
			
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]CREATE_NEW_CD", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  권한 생성하기(INSERT)
	//--------------------------------------------------------------------------------------------------
	public int insertAuth(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		int index = 1;
		StringBuffer strSql = new StringBuffer();

		// Inserts one authority master row; both audit dates come from the database clock, and
		// both audit IDs come from the logged-in user.
		strSql.append("\n").append(" \t\t INSERT /* AUTH_INSERT */ INTO UADM02MT (\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthNm\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthDesc\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UppAuthCd\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthLevel\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FstRegDate, RegId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate, ModId\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t ?, ?, ?, ?, ?, ?, ?\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t , SYSDATE, ?, SYSDATE, ?\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		// SQL에 전달되는 Parameter : 입력받은 UFORequest와 getCurLoginId(Log ID)
		// SQL 까기
		try{
			pstmt = con.prepareStatement(strSql.toString());

			index = 1 ;
			// The nine placeholders are bound in column order: seven values from the request, then
			// RegId and ModId.
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("authCd"));
			pstmt.setString(index++ , info.getString("authNm"));
			pstmt.setString(index++ , info.getString("authDesc"));
			pstmt.setString(index++ , info.getString("uppAuthCd"));
			// The request key is authLev while the column is AuthLevel; it is bound as an int, not
			// as a string.
			pstmt.setInt(index++ , info.getInt("authLev"));
			pstmt.setString(index++ , info.getString("useFl"));
			// The current login ID is looked up from the servlet request twice, once for RegId and
			// once for ModId.
			pstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));

			// executeUpdate returns the number of rows inserted, which is 1 when the statement
			// succeeds.
			result = pstmt.executeUpdate();

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  권한 수정하기(UPDATE)
	//--------------------------------------------------------------------------------------------------
	public int updateAuth(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		int index = 1 ;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE /* AUTH_UPDATE */ UADM02MT SET\t\t");
		// Assigns AuthCd to itself, which changes nothing; the real assignments then each start
		// with a comma. SiteCd and AuthCd are the row key and cannot be changed through this
		// method.
		strSql.append("\n").append(" \t\t\t\t\tAuthCd\t\t\t= AuthCd\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthNm\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthDesc\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UppAuthCd\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthLevel\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl\t\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\tWHERE SiteCd\t= ?\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tAND AuthCd = ? \t\t\t\t\t\t\t\t\t\t");

		// SQL에 전달되는 Parameter :입력받은 UFORequest와 getCurLoginId(Log ID)
		// SQL 까기
		try{
			pstmt = con.prepareStatement(strSql.toString());

			index = 1 ;
			// The bind order follows the SET list first (name, description, parent code, level,
			// use flag, modifier ID) and then the two WHERE keys at indexes 7 and 8.
			pstmt.setString(index++ , info.getString("authNm"));
			pstmt.setString(index++ , info.getString("authDesc"));
			pstmt.setString(index++ , info.getString("uppAuthCd"));
			pstmt.setInt(index++ , info.getInt("authLev"));
			pstmt.setString(index++ , info.getString("useFl"));
			pstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("authCd"));

			// Returns the number of rows changed, so 0 means no authority matched the given site
			// and authority code.
			result = pstmt.executeUpdate();
			
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  권한 삭제하기(DELETE)
	//--------------------------------------------------------------------------------------------------
	public int deleteAuth(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		int result = 0;
		int index = 1 ;
		
		StringBuffer strSql = new StringBuffer();
		// Removes only the master row for the site and authority pair; this statement does not
		// touch UADM01DT admin links or UADM03DT program rows.
		strSql.append("\n").append(" \t\t DELETE /* AUTH_DELETE */ FROM  UADM02MT\t");
		strSql.append("\n").append(" \t\t\tWHERE SiteCd\t= ?\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tAND AuthCd = ? \t\t\t\t\t\t\t\t\t");
	
		// SQL에 전달되는 Parameter : 입력받은 UFORequest
		// SQL 까기
		try{
			pstmt = con.prepareStatement(strSql.toString());

			index = 1 ;
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("authCd"));
			// The returned count is 0 when no row matched, and 1 when the keyed row was deleted.
			result = pstmt.executeUpdate();

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]AUTH_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Admin ID에 대한 권한 리스트 조회(SearchList), SiteCode, AuthCd filter 적용
	//--------------------------------------------------------------------------------------------------
	public Vector searchAdminAuthList(UFORequest info) throws UFOException	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		int index = 1 ;
		StringBuffer strSql = new StringBuffer();

		// Lists the authorities assigned to admins. Each UADM01DT link is joined to its UADM02MT
		// master on both AuthCd and SiteCd, because the same authority code can exist under
		// different sites.
		strSql.append("\n").append(" \t\t\t SELECT /* ADMIN_AUTH_SEARCH */\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.AdminId\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.SiteCd\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.AuthCd\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.AuthNm\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, B.AuthDesc\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.UseFl\t\t\t\t\t\t\t\t\t\t\t\t");
		// UseFl and RegDate come from the admin link row A, not from the authority master, so they
		// describe the assignment itself.
		strSql.append("\n").append(" \t\t\t\t\t, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate\t");
		strSql.append("\n").append(" \t\t\t  FROM UADM01DT A, UADM02MT B\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  WHERE A.AuthCd = B.AuthCd\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t    AND A.SiteCd = B.SiteCd\t\t\t\t\t\t\t\t");
		
		// Every filter is optional; with all three blank, the query returns every admin authority
		// link. There is no ORDER BY, so the row order is whatever the database produces.
		if(!info.isSpace("adminId"))	   strSql.append("\n").append("\t\t\tAND A.AdminId = ?\t\t\t\t\t\t\t\t\t\t");				
		if(!info.isSpace("siteCd"))        strSql.append("\n").append("\t\t\tAND A.SiteCd = ?\t\t\t\t\t\t\t\t\t\t\t");
		if(!info.isSpace("authCd"))        strSql.append("\n").append("\t\t\tAND A.AuthCd = ?\t\t\t\t\t\t\t\t\t\t\t");

		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			index = 1 ;
			// These tests repeat the three isSpace checks used when building the SQL, in the same
			// order, so each "?" receives its matching value.
			if(!info.isSpace("adminId"))  pstmt.setString(index++ , info.getString("adminId"));
			if(!info.isSpace("siteCd"))   pstmt.setString(index++ , info.getString("siteCd"));
			if(!info.isSpace("authCd"))   pstmt.setString(index++ , info.getString("authCd"));

			rs = pstmt.executeQuery();
			
			// 결과값을 Vector에 담기
			result = DAOHelper.makeVector(rs , "com.evbedex.admin.entity.AuthMstEntity");			
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]ADMIN_AUTH_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Admin에 대한 권한 등록하기(INSERT -> Stored Procedure 사용)
	//--------------------------------------------------------------------------------------------------
	public int insertAdminAuth(UFORequest info) throws UFOException
	{
		CallableStatement cstmt = null;
		int result = 0;
		int index = 1 ;
		
		try{
			// Calls a stored procedure with seven positional arguments, in the order given in the
			// comment below; the job type at position five tells the procedure which operation is
			// requested.
			cstmt = con.prepareCall("{call P_Uadm01dt_01( ?, ?, ?, ?, ?, ?, ? )}");
			index = 1 ;

			//p_Uadm01dt_01 ( pLogId, pAdminId, pSiteCd, pAuthCd, pJobTypeCd, pUseFl, pIpAddr )
			cstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++ , info.getString("adminId"));
			cstmt.setString(index++ , info.getString("siteCd"));
			cstmt.setString(index++ , info.getString("authCd"));
			// "REG" is the fixed job type sent for registration; deleteAdminAuth sends "DEL" to
			// the same procedure.
			cstmt.setString(index++ , "REG");
			// The use flag goes through getYN rather than getString, unlike the other request
			// values.
			cstmt.setString(index++ , info.getYN("useFl"));
			cstmt.setString(index++ , info.getString("regIp"));
			// executeQuery is used for the procedure call, and nothing is read from its result.
			cstmt.executeQuery();
		
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]UFOAuthMgmtDAO.insertAdminAuth", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(cstmt);
		}

		// result is never reassigned in this method, so 0 is returned whenever the call completes
		// without an exception.
		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Admin에 대한 권한 사용여부 수정하기(UPDATE)
	//--------------------------------------------------------------------------------------------------
	public int updateAdminAuth(UFORequest info) throws UFOException	{
		PreparedStatement pstmt = null;
		int result = 0;
		int index = 1 ;
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \tUPDATE /* ADMIN_AUTH_UPDATE */ UADM01DT SET\t");
		// Assigns AdminId to itself as a no-op, so that every following assignment line can start
		// with a comma.
		strSql.append("\n").append(" \t\t\t\tAdminId\t\t\t= AdminId\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, UseFl\t\t\t= ?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, FnlModDate\t= SYSDATE\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t, ModId\t\t\t= ?\t\t\t\t\t\t");
		// WHERE 1 = 1 lets each optional condition start with AND. If adminId, siteCd and authCd
		// are all blank, no condition is added, and the update applies to every row in UADM01DT.
		strSql.append("\n").append(" \t\tWHERE 1 = 1\t\t\t\t\t\t\t\t\t\t\t");

		if(!info.isSpace("adminId"))  strSql.append("\n").append("\t\t\tAND AdminId = ? \t\t\t\t\t\t\t\t\t");
		if(!info.isSpace("siteCd"))   strSql.append("\n").append("\t\t\tAND siteCd = ? \t\t\t\t\t\t\t\t\t");
		if(!info.isSpace("authCd"))   strSql.append("\n").append("\t\t\tAND AuthCd = ? \t\t\t\t\t\t\t\t\t");

		// SQL에 전달되는 Parameter : 입력받은 UFORequest와 getCurLoginId(Log ID)
		// SQL 까기
		try{
			pstmt = con.prepareStatement(strSql.toString());

			index = 1 ;
			// The use flag and the modifier ID always take indexes 1 and 2; the optional key
			// values follow from index 3, in the same order their conditions were appended.
			pstmt.setString(index++ , info.getYN("useFl"));
			pstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
		    if(!info.isSpace("adminId"))   pstmt.setString(index++ , info.getString("adminId"));
			if(!info.isSpace("siteCd"))    pstmt.setString(index++ , info.getString("siteCd"));
			if(!info.isSpace("authCd"))	   pstmt.setString(index++ , info.getString("authCd"));

			// Returns the number of link rows changed, which can be more than one when only some
			// of the keys are given.
			result = pstmt.executeUpdate();

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]ADMIN_AUTH_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}
	
	//--------------------------------------------------------------------------------------------------
	//  Admin에 대한 권한 삭제하기(DELETE -> Stored Procedure 사용)
	//--------------------------------------------------------------------------------------------------
	public int deleteAdminAuth(UFORequest info) throws UFOException{
		CallableStatement cstmt = null;
		int result = 0;
		int index = 1 ;

		try{
			// Uses the same seven-argument procedure as insertAdminAuth; only the job type and the
			// use flag differ.
			cstmt = con.prepareCall("{call P_Uadm01dt_01( ?, ?, ?, ?, ?, ?, ? )}");
			index = 1 ;

			// p_Uadm01dt_01 ( pLogId, pAdminId, pSiteCd, pAuthCd, pJobTypeCd, pUseFl, pIpAddr )
			cstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++ , info.getString("adminId"));
			cstmt.setString(index++ , info.getString("siteCd"));
			cstmt.setString(index++ , info.getString("authCd"));
			// "DEL" is the job type for removal, and the use flag is fixed at "N" whatever the
			// request holds.
			cstmt.setString(index++ , "DEL");
			cstmt.setString(index++ , "N");
			cstmt.setString(index++ , info.getString("regIp"));

			cstmt.executeQuery();

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]UFOAuthMgmtDAO.insertAdminAuth", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(cstmt);
		}

		// As in insertAdminAuth, result stays 0 on every path that returns normally.
		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Program Authority List 보여주기 (프로그램별 권한 설정 Area, SQL 중복)
	//--------------------------------------------------------------------------------------------------
	public Vector searchPrgmAuthList(UFORequest info) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		Vector result = new Vector();
		int index = 1 ;
		StringBuffer strSql = new StringBuffer();

		// Builds the permission grid for one site and authority: the menu tree, each program under
		// it, and the existing permission flags for that program, if any.
		strSql.append("\n").append("\t\t\tSELECT /* PROGRAM_AUTH_SEARCH */                                           ");
		strSql.append("\n").append("\t\t\t\tC.MenuCd                                                     \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, C.MenuNm                                                    \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, C.MenuLevel                                                 \t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, C.PrgmCd                                                    \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, C.PrgmNm                                                    \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, D.InqAuth                                                    \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, D.RegAuth                                                   \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, D.ModAuth                                                   \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, D.DelAuth                                                    \t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t, D.UseFl                                                     \t\t\t\t\t\t");
		// Status is 'I' when the program has no UADM03DT row yet for this site and authority, and
		// 'U' when it has one. This lets the screen choose between an insert and an update per
		// row.
		strSql.append("\n").append("\t\t\t\t, DECODE(D.PrgmCd, NULL, 'I', 'U') AS Status                    \t\t\t");
		strSql.append("\n").append("\t\t\tFROM (                                                          \t\t\t\t\t\t\t");
		// Inner view C lists menus together with any programs registered to the requested site; B2
		// limits programs to that site through the first placeholder.
		strSql.append("\n").append("\t\t\t\tSELECT A.MenuCd, A.MenuNm, A.MenuLevel, A.UppMenuCd, A.UseFl\t");
		strSql.append("\n").append("\t\t\t\t\t\t\t, B.SiteCd, B.PrgmCd, B.PrgmNm\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tFROM UADM05MT A, (                                   \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t       SELECT B1.MenuCd, B1.PrgmCd, B1.PrgmNm, B1.UseFl, B2.SiteCd FROM UADM04MT B1, UADM03MT B2       ");
		strSql.append("\n").append("\t\t\t\t         WHERE B1.PrgmCd = B2.PrgmCd                          \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t            AND B2.SiteCd = ?\t                                  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t       ) B\t\t\t\t\t\t\t\t                                 \t\t\t\t");
		// The (+) outer join keeps menus that have no program, so that higher menu levels still
		// appear as tree nodes.
		strSql.append("\n").append("\t\t\t\tWHERE A.MenuCd = B.MenuCd(+)\t\t\t\t\t              \t\t\t\t");
		// A menu row is kept when its level is below 2 or when a program is attached to it. Menus
		// at level 2 and deeper with no program are dropped.
		strSql.append("\n").append("\t\t\t\t   AND ( A.MenuLevel < 2 OR B.PrgmCd IS NOT NULL )      \t\t\t\t");
		// Because the UseFl test on B is marked (+), it is part of the outer join. A program not
		// in use is excluded from the join, but the menu row itself survives with a null program.
		strSql.append("\n").append("\t\t\t\t   AND B.UseFl(+) = 'Y'                                       \t\t\t\t\t");
		strSql.append("\n").append("\t\t\t) C, (                                                          \t\t\t\t\t\t\t");
		// Inner view D holds the permission rows for the requested site and authority; the join to
		// UADM03MT keeps only rows whose program is registered to that site.
		strSql.append("\n").append("\t\t\t  \t SELECT F.*  FROM UADM03MT E, UADM03DT F\t                \t\t\t");
		strSql.append("\n").append("\t\t\t  \t    WHERE E.SiteCd = F.SiteCD                \t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t  \t       AND E.PrgmCd = F.PrgmCd              \t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t  \t       AND F.SiteCd = ? AND F.AuthCd = ?\t\t                  \t\t\t");
		strSql.append("\n").append("\t\t\t) D                                                             \t\t\t\t\t\t\t");
		// The outer join keeps programs with no permission row; their flag columns come back null,
		// and their Status is 'I'.
		strSql.append("\n").append("\t\t\tWHERE C.PrgmCd = D.PrgmCd(+)                                    \t\t\t\t");
		// In an Oracle hierarchical query, this non-join condition is applied after the tree is
		// built, so it removes rows whose UseFl is not 'Y' without cutting off their children.
		strSql.append("\n").append("\t\t\t   AND C.UseFl = 'Y'                                            \t\t\t\t\t\t");
		// The tree is walked from the menu whose code is 'root' down through UppMenuCd links;
		// menus not reachable from it are not returned.
		strSql.append("\n").append("\t\t\tCONNECT BY PRIOR MenuCd = UppMenuCd                             \t\t\t");
		strSql.append("\n").append("\t\t\tSTART WITH MenuCd = 'root'                                      \t\t\t\t\t");
		// This ORDER BY replaces the hierarchical order, so rows are sorted by menu code and then
		// by program code rather than by depth.
		strSql.append("\n").append("\t\t\tORDER BY MenuCd, PrgmCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			index = 1 ;
			// The three placeholders appear as the site code in view C, the site code in view D,
			// and then the authority code, and are bound in that order.
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("siteCd"));	// subquery에 2번 반복
			pstmt.setString(index++ , info.getString("authCd"));

			rs = pstmt.executeQuery();
			
			// 결과값을 Vector에 담기
			result = DAOHelper.makeVector(rs , "com.evbedex.admin.entity.AuthPrgmEntity");

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]PROGRAM_AUTH_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	
	//--------------------------------------------------------------------------------------------------
	//  Program 권한 1건 선택하기(SELECT SiteCode, ProgramCode로 검색)
	//--------------------------------------------------------------------------------------------------
	public AuthPrgmEntity selectPrgmAuth(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		AuthPrgmEntity result = new AuthPrgmEntity();
		int index = 1 ;

		StringBuffer strSql = new StringBuffer() ;

		// Reads the permission flags of one program for one site and authority; all three keys are
		// required and are bound in WHERE order.
		strSql.append("\n").append(" \t\t SELECT /* PROGRAM_AUTH_SELECT */ \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tSiteCd\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, PrgmCd\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, AuthCd\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, InqAuth\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, RegAuth\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, ModAuth\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, DelAuth\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, UseFl\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM UADM03DT\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE SiteCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND PrgmCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t   AND AuthCd = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		// SQL 까기((1004 : InSensitive Type, 1007 : Read Only
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			index = 1 ;
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("prgmCd"));
			pstmt.setString(index++ , info.getString("authCd"));

			rs = pstmt.executeQuery();
			
			// The row, if any, is mapped into an AuthPrgmEntity, whose shape differs from the
			// authority master entity used by the other single-row lookup.
			result = (AuthPrgmEntity)DAOHelper.makeEntity(rs , "com.evbedex.admin.entity.AuthPrgmEntity");
	
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]PROGRAM_AUTH_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Program에 대한 권한 등록하기(INSERT -> Stored Procedure 사용)
	//--------------------------------------------------------------------------------------------------
	public int insertPrgmAuth(UFORequest info) throws UFOException{

		CallableStatement cstmt = null;
		int result = 0;
		int index = 1 ;

		try{
			// Calls the ten-argument program permission procedure. No job type is passed, and the
			// arguments follow the order listed below.
			cstmt = con.prepareCall("{call P_Uadm03dt_01( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			index = 1 ;

			// pLogId              VARCHAR2,
			// pSiteCd             CHAR,
			// pPrgmCd             CHAR,
			// pAuthCd             CHAR,
			// pInqAuth            CHAR,
			// pRegAuth            CHAR,
			// pModAuth            CHAR,
			// pDelAuth            CHAR,
			// pUseFl              CHAR,
			// pIpAddr             VARCHAR2

			cstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++ , info.getString("siteCd"));
			cstmt.setString(index++ , info.getString("prgmCd"));
			cstmt.setString(index++ , info.getString("authCd"));
			// Each of the four permission flags and the use flag goes through getYN, while the key
			// values and the IP address are sent as plain strings.
			cstmt.setString(index++ , info.getYN("inqAuth"));
			cstmt.setString(index++ , info.getYN("regAuth"));
			cstmt.setString(index++ , info.getYN("modAuth"));
			cstmt.setString(index++ , info.getYN("delAuth"));
			cstmt.setString(index++ , info.getYN("useFl"));
			cstmt.setString(index++ , info.getString("regIp"));

			// executeQuery runs the procedure call, and no output is read from it.
			cstmt.executeQuery();

			// result becomes 1 only after the procedure returns; on a failure, the exception skips
			// this line, and the caller receives a UFOException instead.
			result = 1;

		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]UFOAuthMgmtDAO.insertPrgmAuth", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(cstmt);
		}

		return result;
	}

	//--------------------------------------------------------------------------------------------------
	//  Program에 대한 권한 수정하기(UPDATE -> Stored Procedure 사용)
	//--------------------------------------------------------------------------------------------------
	public int updatePrgmAuth(UFORequest info) throws UFOException {
		CallableStatement cstmt = null;
		int result = 0;
		int index = 1 ;

		try{
			// This sends the same procedure with the same ten arguments in the same order as
			// insertPrgmAuth; any difference in effect is decided inside the procedure and by the
			// stored data, not by what this method sends.
			cstmt = con.prepareCall("{call P_Uadm03dt_01( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			index = 1 ;

			// pLogId              VARCHAR2,
			// pSiteCd             CHAR,
			// pPrgmCd             CHAR,
			// pAuthCd             CHAR,
			// pInqAuth            CHAR,
			// pRegAuth            CHAR,
			// pModAuth            CHAR,
			// pDelAuth            CHAR,
			// pUseFl              CHAR,
			// pIpAddr             VARCHAR2

			cstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++ , info.getString("siteCd"));
			cstmt.setString(index++ , info.getString("prgmCd"));
			cstmt.setString(index++ , info.getString("authCd"));
			cstmt.setString(index++ , info.getYN("inqAuth"));
			cstmt.setString(index++ , info.getYN("regAuth"));
			cstmt.setString(index++ , info.getYN("modAuth"));
			cstmt.setString(index++ , info.getYN("delAuth"));
			cstmt.setString(index++ , info.getYN("useFl"));
			cstmt.setString(index++ , info.getString("regIp"));

			cstmt.executeQuery();

			// As in insertPrgmAuth, a normal return yields 1, which reports that the call
			// completed, not how many rows changed.
			result = 1;
		
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]UFOAuthMgmtDAO.updatePrgmAuth", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(cstmt);
		}

		return result;
	}
	
	//--------------------------------------------------------------------------------------------------
	//  Program에 대한 권한 삭제하기(DELETE -> Stored Procedure 사용)
	//--------------------------------------------------------------------------------------------------
	public int deletePrgmAuth(UFORequest info) throws UFOException{
		CallableStatement cstmt = null;
		int result = 0;
		int index = 1 ;

		try{
			// The argument list matches insertPrgmAuth and updatePrgmAuth exactly, with the flags
			// taken from the request through getYN.
			cstmt = con.prepareCall("{call P_Uadm03dt_01( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			index = 1 ;

			// pLogId              VARCHAR2,
			// pSiteCd             CHAR,
			// pPrgmCd             CHAR,
			// pAuthCd             CHAR,
			// pInqAuth            CHAR,
			// pRegAuth            CHAR,
			// pModAuth            CHAR,
			// pDelAuth            CHAR,
			// pUseFl              CHAR,
			// pIpAddr             VARCHAR2

			cstmt.setString(index++ , LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++ , info.getString("siteCd"));
			cstmt.setString(index++ , info.getString("prgmCd"));
			cstmt.setString(index++ , info.getString("authCd"));
			cstmt.setString(index++ , info.getYN("inqAuth"));
			cstmt.setString(index++ , info.getYN("regAuth"));
			cstmt.setString(index++ , info.getYN("modAuth"));
			cstmt.setString(index++ , info.getYN("delAuth"));
			cstmt.setString(index++ , info.getYN("useFl"));
			cstmt.setString(index++ , info.getString("regIp"));

			// The procedure is executed once, and its result is not inspected.
			cstmt.executeQuery();

			result = 1;
		
		// Exception 처리
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName() ,"SQL-0100", "[DAO]UFOAuthMgmtDAO.updatePrgmAuth", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally{
			closePreparedStatement(cstmt);
		}

		// Returns 1 when the call completes, and throws a UFOException otherwise.
		return result;
	}
}
