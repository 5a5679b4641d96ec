/*
 * Reads and writes administrator records for an admin-management screen. Each method builds Oracle
 * SQL text in a StringBuffer, binds values taken from a UFORequest or the current login id, and
 * runs it on the connection passed to the constructor. Lookups turn rows into entity objects
 * through DAOHelper, given an entity class name; writes return a count. Every method rethrows
 * SQLException as UFOException code SQL-0100 with a query tag, and any other exception as
 * ETC-0100, then closes its statement in finally. Nothing here commits or closes the connection,
 * so the caller owns it and its transaction.
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.AdminMstEntity;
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

public class UFOAdminMgmtDAO extends UFOBaseDAO {


	public UFOAdminMgmtDAO(Connection con) {
		// The base class keeps the connection as the con field that every method below uses. A
		// null connection is not rejected here: it fails at the first prepareStatement and
		// surfaces as ETC-0100.
		super(con);
	}



	/**
	 * <pre>
	 * 사용자별 권한이 설정되어 있는 기본 사이트 리스트를 조회한다.
	 * </pre>
	 * @param reqInfo 사용자 정보
	 *
	 * @exception UFOException
	 * @return Vector
	 */
	@SuppressWarnings("unchecked")
	public Vector searchDefaultSite(UFORequest reqInfo) throws UFOException {

		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		Vector result 				= new Vector();
		StringBuffer strSql 		= new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* DEFAULT_SITE_SEARCH */ DISTINCT													");
		strSql.append("\n").append(" 				A.AdminId																				");
		strSql.append("\n").append(" 				, B.SiteCd																				");
		strSql.append("\n").append(" 				, B.SiteNm																				");
		strSql.append("\n").append(" 			   , C.AuthCd																				");
		strSql.append("\n").append(" 			   , C.AuthNm																				");
		strSql.append("\n").append(" 			  FROM UADM01DT A, UCOM01MT B, UADM02MT C 													");
		// The (+) outer joins keep every UADM01DT row for the admin even when no matching site or
		// authority row exists; those columns then come back null. DISTINCT drops duplicate
		// combinations.
		strSql.append("\n").append(" 			 WHERE A.SiteCd = B.SiteCd(+)																");
		strSql.append("\n").append(" 			 	AND A.SiteCd = C.SiteCd(+)																");
		strSql.append("\n").append(" 				AND A.AuthCd = C.AuthCd(+)																");
		strSql.append("\n").append(" 			 	AND A.AdminId = ?																		");

		try {							// 검색 쿼리 Statement
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The only bind is the logged-in user's id, not a request parameter, so callers can
			// fetch only their own site list.
			pstmt.setString(index++, LoginHelper.getCurLoginId(reqInfo.getRequest()));

			rs = pstmt.executeQuery();
			// Rows are mapped to AuthMstEntity objects, not AdminMstEntity.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.AuthMstEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]DEFAULT_SITE_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			super.closePreparedStatement(pstmt);
			super.closeResultSet(rs);
		}

		return result;
	}

	/**
	 * <pre>
	 * admin정보 조회
	 *
	 * </pre>
	 * @param reqInfo UFORequest
	 * @exception UFOException
	 * @return admList Vector
	 */
	@SuppressWarnings("unchecked")
	public Vector searchAdmList(UFORequest reqInfo) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		try {
			strSql.append("\n").append(" 			 SELECT  /* ADMIN_SEARCH */							");
			strSql.append("\n").append(" 					AdminId											");
			strSql.append("\n").append(" 					, EmpNo											");
			strSql.append("\n").append(" 					, AdminNm										");
			strSql.append("\n").append(" 					, Pswd											");
			strSql.append("\n").append(" 					, SecPswd										");
			strSql.append("\n").append(" 					, CmpyNm										");
			strSql.append("\n").append("					, DeptNm										");
			strSql.append("\n").append(" 					, DeptPhone										");
			strSql.append("\n").append(" 					, Email											");
			strSql.append("\n").append(" 					, Mobile										");
			strSql.append("\n").append(" 					, UseFl											");
			// Registration date is returned as text in YYYYMMDD form under the alias RegDate,
			// while the other columns keep their own names.
			strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
			strSql.append("\n").append(" 			  FROM UADM01MT										");
			// 1 = 1 lets each optional filter below start with AND, whichever of them are present.
			strSql.append("\n").append(" 			 WHERE 1 = 1										");

			if (reqInfo.isExist("empNo")) {
				strSql.append("\n").append("			AND EmpNo = ?									");
			}

			if (reqInfo.isExist("adminNm")) {
				// The value is wrapped in % on both sides, so this is a substring match; any % or
				// _ typed in the input also acts as a wildcard.
				strSql.append("\n").append("			AND AdminNm LIKE '%' || ? || '%'				");
			}

			if (reqInfo.isExist("cmpyNm")) {
				strSql.append("\n").append("			AND CmpyNm LIKE '%' || ? || '%'					");
			}

			if (reqInfo.isExist("deptNm")) {
				strSql.append("\n").append("			AND DeptNm LIKE '%' || ? || '%'					");
			}

			strSql.append("\n").append(" 			ORDER BY AdminNm								");

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// Binding must follow the same order and the same isExist tests as the appends above,
			// or values land on the wrong placeholder. For example, with only adminNm and deptNm
			// given, adminNm binds to 1 and deptNm to 2.
			int index = 1;

			if (reqInfo.isExist("empNo")) pstmt.setString(index++, reqInfo.getString("empNo"));
			if (reqInfo.isExist("adminNm")) pstmt.setString(index++, reqInfo.getString("adminNm"));
			if (reqInfo.isExist("cmpyNm")) pstmt.setString(index++, reqInfo.getString("cmpyNm"));
			if (reqInfo.isExist("deptNm")) pstmt.setString(index++, reqInfo.getString("deptNm"));

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.AdminMstEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMIN_SEARCH", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			super.closePreparedStatement(pstmt);
			super.closeResultSet(rs);
		}
		return result;
	}

	/**
	 *  <pre>
	 * Admin 정보 상세보기
	 * </pre>
	 * @param reqInfo 아이디
	 * @exception UFOException
	 * @return AdminMstEntity
	 */
	public AdminMstEntity selectAdm(UFORequest reqInfo) throws UFOException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		AdminMstEntity result = new AdminMstEntity();
		StringBuffer strSql = new StringBuffer();

		try {
			strSql.append("\n").append(" 			 SELECT /* ADMIN_SELECT */							");
			strSql.append("\n").append(" 					AdminId										");
			strSql.append("\n").append(" 					, EmpNo										");
			strSql.append("\n").append(" 					, AdminNm									");
			strSql.append("\n").append(" 					, Pswd										");
			strSql.append("\n").append(" 					, SecPswd									");
			strSql.append("\n").append(" 					, CmpyNm									");
			strSql.append("\n").append("					, DeptNm									");
			strSql.append("\n").append(" 					, DeptPhone									");
			strSql.append("\n").append(" 					, Email										");
			strSql.append("\n").append(" 					, Mobile									");
			strSql.append("\n").append(" 					, UseFl										");
			// The previous-password columns are read here but not in the list query; updateAdm
			// writes them when the password is changed.
			strSql.append("\n").append(" 					, PrePswd									");
			strSql.append("\n").append(" 					, PreSecPswd								");
			strSql.append("\n").append(" 			  FROM UADM01MT 									");
			strSql.append("\n").append("				WHERE AdminId = ? 								");

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, reqInfo.getString("adminId"));

			rs = pstmt.executeQuery();
			// makeEntity replaces the empty entity created above; AdminId is the only filter.
			result = (AdminMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.admin.entity.AdminMstEntity");
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMIN_SELECT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			super.closePreparedStatement(pstmt);
			super.closeResultSet(rs);
		}

		return result;
	}


	/**
	 * <pre>
	 * 운영자 등록
	 * </pre>
	 * @param reqInfo UFORequest
	 * @exception UFOException
	 * @return updCnt 업데이트된 Row 수
	 */
	public int insertAdm(UFORequest reqInfo) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		try {
			strSql.append("\n").append(" 		 INSERT /* ADMIN_INSERT */								");
			strSql.append("\n").append(" 		 INTO UADM01MT (										");
			strSql.append("\n").append(" 				AdminId											");
			strSql.append("\n").append(" 				, EmpNo											");
			strSql.append("\n").append(" 				, AdminNm										");
			strSql.append("\n").append(" 				, Pswd											");
			strSql.append("\n").append(" 				, SecPswd										");
			strSql.append("\n").append(" 				, CmpyNm										");
			strSql.append("\n").append("				, DeptNm										");
			strSql.append("\n").append(" 				, DeptPhone										");
			strSql.append("\n").append(" 				, Email											");
			strSql.append("\n").append(" 				, Mobile										");
			strSql.append("\n").append(" 				, UseFl											");
			strSql.append("\n").append("				, FstRegDate, RegId								");
			strSql.append("\n").append("				, FnlModDate, ModId								");
			strSql.append("\n").append(" 		) VALUES (												");
			// These eleven placeholders match AdminId through UseFl in column order. The next line
			// adds two more for RegId and ModId, so thirteen values are bound, and both timestamps
			// come from the database clock.
			strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?					");
			strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?							");
			strSql.append("\n").append("		)															");

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, reqInfo.getString("adminId"));
			// EmpNo is bound to an empty string, not a request value; Oracle stores an empty
			// string as NULL.
			pstmt.setString(index++, "");
			pstmt.setString(index++, reqInfo.getString("adminNm"));
			pstmt.setString(index++, reqInfo.getString("pswd"));
			pstmt.setString(index++, reqInfo.getString("secPswd"));
			pstmt.setString(index++, reqInfo.getString("cmpyNm"));
			pstmt.setString(index++, reqInfo.getString("deptNm"));
			pstmt.setString(index++, reqInfo.getString("deptPhone"));
			pstmt.setString(index++, reqInfo.getString("email"));
			pstmt.setString(index++, reqInfo.getString("mobile"));
			pstmt.setString(index++, reqInfo.getString("useFl"));
			// The same login id is recorded as both creator and last modifier.
			pstmt.setString(index++, LoginHelper.getCurLoginId(reqInfo.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(reqInfo.getRequest()));

			result = pstmt.executeUpdate();

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMIN_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			super.closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * <pre>
	 * admin정보 수정
	 * </pre>
	 * @param reqInfo UFORequest
	 * @exception UFOException
	 * @return int updCnt
	 */
	public int updateAdm(UFORequest reqInfo) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		try {
			strSql.append("\n").append(" 		 UPDATE /* ADMIN_UPDATE */							");
			strSql.append("\n").append(" 		 UADM01MT SET										");
			// This self-assignment changes nothing. It lets every later column start with a comma.
			strSql.append("\n").append(" 				AdminId			= AdminId				");
			strSql.append("\n").append(" 				, EmpNo			= ?						");
			strSql.append("\n").append(" 				, AdminNm		= ?						");
			strSql.append("\n").append(" 				, Pswd			= ?						");
			strSql.append("\n").append(" 				, SecPswd		= ?						");
			strSql.append("\n").append(" 				, CmpyNm		= ?						");
			strSql.append("\n").append("				, DeptNm		= ?						");
			strSql.append("\n").append(" 				, DeptPhone		= ?						");
			strSql.append("\n").append(" 				, Email			= ?						");
			strSql.append("\n").append(" 				, Mobile		= ?						");
			strSql.append("\n").append(" 				, UseFl			= ?						");
			strSql.append("\n").append("				, FnlModDate	= SYSDATE				");
			strSql.append("\n").append("				, ModId			= ?						");

			// pwUpdDtFl selects the password-date handling. "Y" stamps PwUpdDt and adds two
			// placeholders for the previous passwords. "INIT" sets PwUpdDt to '', which Oracle
			// treats as NULL. Any other value leaves PwUpdDt unchanged.
			if ("Y".equals(reqInfo.getString("pwUpdDtFl"))) {
				strSql.append("\n").append("				, PwUpdDt	= SYSDATE		");
				strSql.append("\n").append("				, PrePswd	= ?		");
				strSql.append("\n").append("				, PreSecPswd	= ?		");
			}

			if ("INIT".equals(reqInfo.getString("pwUpdDtFl"))) {
				// This sets a literal, not a placeholder, so the INIT case adds no bind.
				strSql.append("\n").append("				, PwUpdDt	= ''		");
			}

			strSql.append("\n").append(" 		WHERE AdminId	= ?									");

			pstmt = con.prepareStatement(strSql.toString());

			// There are twelve placeholders without the "Y" branch and fourteen with it. adminId
			// is always bound last, to the WHERE clause.
			int index = 1;
			// EmpNo is bound to an empty string here as well, so every update leaves it NULL.
			pstmt.setString(index++, "");
			pstmt.setString(index++, reqInfo.getString("adminNm"));
			pstmt.setString(index++, reqInfo.getString("pswd"));
			pstmt.setString(index++, reqInfo.getString("secPswd"));
			pstmt.setString(index++, reqInfo.getString("cmpyNm"));
			pstmt.setString(index++, reqInfo.getString("deptNm"));
			pstmt.setString(index++, reqInfo.getString("deptPhone"));
			pstmt.setString(index++, reqInfo.getString("email"));
			pstmt.setString(index++, reqInfo.getString("mobile"));
			pstmt.setString(index++, reqInfo.getString("useFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(reqInfo.getRequest()));
			// This must test exactly the same condition as the SQL branch above, or the
			// placeholder count and the bound values disagree and the statement fails.
			if ("Y".equals(reqInfo.getString("pwUpdDtFl"))) {
				pstmt.setString(index++, reqInfo.getString("prePswd"));
				pstmt.setString(index++, reqInfo.getString("preSecPswd"));
			}
			pstmt.setString(index++, reqInfo.getString("adminId"));

			// Returns 0 when no row has the given AdminId.
			result = pstmt.executeUpdate();

		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]ADMIN_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			super.closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 *  <pre>
	 * Admin 정보 삭제
	 * </pre>
	 * @param reqInfo UFORequest
	 * @exception UFOException
	 * @return int updCnt
	 */
	public int deleteAdm(UFORequest reqInfo) throws UFOException{
		CallableStatement cstmt = null;
		int result = 0;
		try {
			// Calls a stored procedure with three IN arguments: the acting login id, the target
			// adminId and the request's regIp. What it changes is up to the procedure.
			cstmt = con.prepareCall("{call P_Uadm01mt_02( ?, ?, ? )}");

			int index = 1;
			cstmt.setString(index++, LoginHelper.getCurLoginId(reqInfo.getRequest()));
			cstmt.setString(index++, reqInfo.getString("adminId"));
			cstmt.setString(index++, reqInfo.getString("regIp"));

			// Any result set from the call is ignored and never closed here.
			cstmt.executeQuery();
			// The result is 1 whenever the call returns without an exception, not a count of
			// affected rows.
			result = 1;
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]UFOAdminMgmtDAO.deleteAdm", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// CallableStatement extends PreparedStatement, so the same close helper applies.
			super.closePreparedStatement(cstmt);
		}

		return result;
	}

}
