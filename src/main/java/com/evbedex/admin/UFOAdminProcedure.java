package com.evbedex.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 관리자 영역 Stored Procedure (admin.sql 에서 CREATE ALIAS 로 등록)
 *
 * P_Uadm01dt_01 : 관리자별 사이트 권한 등록/삭제 (UADM01DT)
 * P_Uadm03dt_01 : 권한별 프로그램 권한 등록/수정/삭제 (UADM03DT)
 * P_Uadm01mt_02 : 관리자 삭제 (UADM01DT, UADM01MT)
 *
 * 삭제시 비어있는 키 값은 조건에서 빠진다 (해당 키의 모든 Row).
 */
public class UFOAdminProcedure
{
	//--------------------------------------------------------------------------------------------------
	//  p_Uadm01dt_01 ( pLogId, pAdminId, pSiteCd, pAuthCd, pJobTypeCd, pUseFl, pIpAddr )
	//  pJobTypeCd : REG (등록, 있으면 사용여부 수정), DEL (삭제)
	//--------------------------------------------------------------------------------------------------
	public static void pUadm01dt01(Connection con, String pLogId, String pAdminId, String pSiteCd, String pAuthCd,
			String pJobTypeCd, String pUseFl, String pIpAddr) throws SQLException
	{
		if ("DEL".equals(pJobTypeCd)) {
			execute(con, "DELETE FROM UADM01DT WHERE AdminId = NVL(?, AdminId) AND SiteCd = NVL(?, SiteCd) AND AuthCd = NVL(?, AuthCd)",
					new String[] { pAdminId, pSiteCd, pAuthCd });
			return;
		}

		int cnt = execute(con, "UPDATE UADM01DT SET UseFl = ?, FnlModDate = SYSDATE, ModId = ? WHERE AdminId = ? AND SiteCd = ? AND AuthCd = ?",
				new String[] { pUseFl, pLogId, pAdminId, pSiteCd, pAuthCd });
		if (cnt == 0) {
			execute(con, "INSERT INTO UADM01DT (AdminId, SiteCd, AuthCd, UseFl, FstRegDate, RegId, FnlModDate, ModId) VALUES (?, ?, ?, ?, SYSDATE, ?, SYSDATE, ?)",
					new String[] { pAdminId, pSiteCd, pAuthCd, pUseFl, pLogId, pLogId });
		}
	}

	//--------------------------------------------------------------------------------------------------
	//  p_Uadm03dt_01 ( pLogId, pSiteCd, pPrgmCd, pAuthCd, pInqAuth, pRegAuth, pModAuth, pDelAuth, pUseFl, pIpAddr )
	//  pUseFl : Y (등록, 있으면 수정), N (삭제)
	//--------------------------------------------------------------------------------------------------
	public static void pUadm03dt01(Connection con, String pLogId, String pSiteCd, String pPrgmCd, String pAuthCd,
			String pInqAuth, String pRegAuth, String pModAuth, String pDelAuth, String pUseFl, String pIpAddr) throws SQLException
	{
		if (!"Y".equals(pUseFl)) {
			execute(con, "DELETE FROM UADM03DT WHERE SiteCd = NVL(?, SiteCd) AND PrgmCd = NVL(?, PrgmCd) AND AuthCd = NVL(?, AuthCd)",
					new String[] { pSiteCd, pPrgmCd, pAuthCd });
			return;
		}

		int cnt = execute(con, "UPDATE UADM03DT SET InqAuth = ?, RegAuth = ?, ModAuth = ?, DelAuth = ?, UseFl = ?, FnlModDate = SYSDATE, ModId = ?"
				+ " WHERE SiteCd = ? AND PrgmCd = ? AND AuthCd = ?",
				new String[] { pInqAuth, pRegAuth, pModAuth, pDelAuth, pUseFl, pLogId, pSiteCd, pPrgmCd, pAuthCd });
		if (cnt == 0) {
			execute(con, "INSERT INTO UADM03DT (SiteCd, PrgmCd, AuthCd, InqAuth, RegAuth, ModAuth, DelAuth, UseFl, FstRegDate, RegId, FnlModDate, ModId)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, SYSDATE, ?)",
					new String[] { pSiteCd, pPrgmCd, pAuthCd, pInqAuth, pRegAuth, pModAuth, pDelAuth, pUseFl, pLogId, pLogId });
		}
	}

	//--------------------------------------------------------------------------------------------------
	//  p_Uadm01mt_02 ( pLogId, pAdminId, pIpAddr ) : 관리자와 그 권한 삭제
	//--------------------------------------------------------------------------------------------------
	public static void pUadm01mt02(Connection con, String pLogId, String pAdminId, String pIpAddr) throws SQLException
	{
		execute(con, "DELETE FROM UADM01DT WHERE AdminId = ?", new String[] { pAdminId });
		execute(con, "DELETE FROM UADM01MT WHERE AdminId = ?", new String[] { pAdminId });
	}

	private static int execute(Connection con, String sql, String[] params) throws SQLException
	{
		PreparedStatement pstmt = con.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
			return pstmt.executeUpdate();
		} finally {
			pstmt.close();
		}
	}
}
