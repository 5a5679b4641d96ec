package com.evbedex.base;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 사이트 프로그램 Stored Procedure (base.sql 에서 CREATE ALIAS 로 등록)
 */
public class UFOSiteProcedure {

	/**
	 * P_Uadm03mt_01 ( pLogId, pSiteCd, pPrgmCd, pIpAddr )
	 * 사이트에서 프로그램을 뺀다 : 그 사이트 프로그램의 권한(UADM03DT)과 사이트 프로그램(UADM03MT)을 삭제한다.
	 * pSiteCd 가 없으면 (프로그램 삭제) 모든 사이트에서 뺀다.
	 * pLogId, pIpAddr 는 작업자/접속IP (이 스키마에는 기록할 이력 테이블이 없다)
	 */
	public static void deleteSitePrgm(Connection con, String pLogId, String pSiteCd, String pPrgmCd, String pIpAddr) throws SQLException {
		PreparedStatement pstmt = null;

		try {
			pstmt = con.prepareStatement("DELETE /* P_UADM03MT_01 */ FROM UADM03DT WHERE (SiteCd = ? OR ? IS NULL) AND PrgmCd = ?");
			pstmt.setString(1, pSiteCd);
			pstmt.setString(2, pSiteCd);
			pstmt.setString(3, pPrgmCd);
			pstmt.executeUpdate();
			pstmt.close();

			pstmt = con.prepareStatement("DELETE /* P_UADM03MT_01 */ FROM UADM03MT WHERE (SiteCd = ? OR ? IS NULL) AND PrgmCd = ?");
			pstmt.setString(1, pSiteCd);
			pstmt.setString(2, pSiteCd);
			pstmt.setString(3, pPrgmCd);
			pstmt.executeUpdate();
		} finally {
			if (pstmt != null) pstmt.close();
		}
	}
}
