package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtPSAddEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NewProductPostScriptDAO extends UFOBaseDAO{

	/**
	 * 신제품 포스팅 제품 조회
	 * @param info
	 * @return NewPrdtPSAddEntity 목록
	 * @exception UFOException 
	 */
	public Vector searchNewPrdtPSProductList(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		ResultSet 				rs						= null;
		Vector				result					= new Vector();
		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.value ,");
		strSql.append("\n").append(" a.value as prdtCd,");
		strSql.append("\n").append(" b.prdtNm,");
		strSql.append("\n").append(" a.notes1,");
		strSql.append("\n").append(" a.notes2,");
		strSql.append("\n").append(" a.regId,");
		strSql.append("\n").append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,");
		strSql.append("\n").append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate ");
		strSql.append("\n").append("  FROM UPST02DT a, UPRD02MT b ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");
		strSql.append("\n").append("  AND a.cd  = 'PD'        ");
		strSql.append("\n").append("  AND a.value = b.prdtCd  ");

		try {
			pstmt	= con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			rs = pstmt.executeQuery();
			result			= DAOHelper.makeVector(rs,new NewPrdtPSAddEntity());
			
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 신제품 포스팅 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteNewPrdtPSInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM UPST03DT\t");
		strSql.append("\n").append("\t\t\t WHERE expSeq = ?\t\t \t\t\t\t   ");
		strSql.append("\n").append("\t\t\t      AND Seq = ? \t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 수정
	 * @param info
	 * @return 수정 건수
	 * @exception UFOException 
	 */
	public int updateNewPrdtPSInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		PreparedStatement	pstmt2		= null;
		ResultSet	 rs  = null;
		int 		 result = 0;
		/////////////////////////////////////////////////////////////////////////////////////////
		// 파라미터들
		// 0. expSeq				: 헤더 일련번호
		// 1. seq						: 일련번호
		// 2. title					: 제목
		// 3. contents				: 내용
		// 4. skinTp				: 피부타입
		// 5. gnrt					: 연령대
		// 6. prdtStn				: 제품사용상태
		// 7. postSta				: 포스팅현황
		// 8. bestFl				: 베스트구분여부
		// 9. fnlModIp				: 최종수정자 IP
		////////////////////////////////////////////////////////////////////////////////////////
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE   UPST03DT SET\t");
		
		if (info.isExist("title")) 
		strSql.append("\n").append(" \t\t\t\t  title\t\t= ?\t\t\t\t          \t");
		if (info.isExist("contents")) 
		strSql.append("\n").append(" \t\t\t\t, Contents\t\t= EMPTY_CLOB()\t");
		if (info.isExist("skinTp")) 
		strSql.append("\n").append(" \t\t\t\t, skinTp\t\t= ?\t\t\t\t\t");
		if (info.isExist("gnrt")) 
		strSql.append("\n").append(" \t\t\t\t, gnrt\t\t= ?\t\t\t\t\t");
		if (info.isExist("prdtStn")) 
		strSql.append("\n").append(" \t\t\t\t, prdtStn\t\t= ?\t\t\t\t\t");
		if (info.isExist("postSta")) 
		strSql.append("\n").append(" \t\t\t\t, postSta\t\t= ?\t\t\t\t\t");
		if (info.isExist("bestFl")) 
		strSql.append("\n").append(" \t\t\t\t, bestFl\t\t= ?\t\t\t\t\t");
		if (info.isExist("fnlModIp")) 
		strSql.append("\n").append(" \t\t\t\t, fnlModIp\t\t=    ?\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t, fnlModDate\t\t= SYSDATE\t\t\t\t");
		if (info.isExist("notes1")&&!"N".equals(info.getString("notes1"))) 
		strSql.append("\n").append(" \t\t\t\t, notes1\t\t= ?\t\t\t\t\t");
		if (info.isExist("notes2")&&!"N".equals(info.getString("notes2"))) 
		strSql.append("\n").append(" \t\t\t\t, notes2\t\t= ?\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE expSeq = ?\t\t \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tAND Seq = ? \t\t\t\t\t\t\t\t\t");
		
		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" \t\t SELECT   Contents FROM  UPST03DT\t");
		strSql2.append("\n").append("\t\t\tWHERE expSeq = ?\t\t \t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t\t\tAND Seq = ? \t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		try {
		
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			if (info.isExist("title")) 
				pstmt.setString(index++, info.getString("title"));
			if (info.isExist("skinTp")) 
				pstmt.setString(index++, info.getString("skinTp"));
			if (info.isExist("gnrt")) 
				pstmt.setString(index++, info.getString("gnrt"));
			if (info.isExist("prdtStn")) 
				pstmt.setString(index++, info.getString("prdtStn"));
			if (info.isExist("postSta")) 
				pstmt.setString(index++, info.getString("postSta"));
			if (info.isExist("bestFl")) 
				pstmt.setString(index++, info.getString("bestFl"));
			if (info.isExist("fnlModIp")) 
				pstmt.setString(index++, info.getIPAddr());
			if (info.isExist("notes1")&&!"N".equals(info.getString("notes1"))) 
				pstmt.setString(index++, info.getString("notes1"));
			if (info.isExist("notes2")&&!"N".equals(info.getString("notes2"))) 
				pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));
			result = pstmt.executeUpdate();
	
			if (result > 0 && info.isExist("contents")) {
				pstmt2	= con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++, info.getString("expSeq"));
				pstmt2.setString(index++, info.getString("seq"));
				rs = pstmt2.executeQuery();
				String[] arrVal = {info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updateNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 신제품 제품 등록
	 * @param info
	 * @return 등록 건수
	 * @exception UFOException 
	 */
	public int insertAdminNewProductPrdtInfo(UFORequest info) throws UFOException,SQLException {
		PreparedStatement	pstmt0		= null;
		PreparedStatement	pstmt		= null;
		PreparedStatement	pstmt2		= null;
		ResultSet 				rs										= null;
		ResultSet 				rs0										= null;
		long															seq								= 0;
        StringBuffer strSql0 = new StringBuffer();
        strSql0.append("\n").append("  SELECT NVL(MAX(seq),0) +1 AS seq  FROM  UPST02DT WHERE   expSeq = ?  \tand cd = ?   ");
        pstmt0 = con.prepareStatement(strSql0.toString());
        int index = 1;
        pstmt0.setLong(index++,info.getLong("expSeq"));
        pstmt0.setString(index++, info.getString("cd"));        
        rs0 = pstmt0.executeQuery();
        if(rs0.next()){
        	seq = rs0.getLong("seq");
        }
        info.put("seq", seq);
		int result = 0;
		////////////////////////////////////////////////////////////////////////////
		// 파라메터들..
		// 0. expSeq				: 신제품 일련번호
		// 1. seq						: 일련번호
		// 2. value					: 제품코드
		// 3. notes1				: 비고1(거절사유)
		// 4. notes2				: 비고2
		// 5. regId					: 등록자 ID
		////////////////////////////////////////////////////////////////////////////
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST02DT (\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t expSeq    \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t,cd    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,value    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,contents    \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes1    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,notes2    \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,regId    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,modid    \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate  \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t ?   \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t    ,? \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?   \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()  \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE  \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		// 등록한 행의 CLOB 컬럼을 잠그고 내용을 기록
		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST02DT\t");
		strSql2.append("\n").append(" \t\t WHERE expSeq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append(" \t\t      AND cd\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t         \t");
		strSql2.append("\n").append(" \t\t      AND seq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
	
			pstmt	= con.prepareStatement(strSql.toString());
			
			index = 1;
			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setLong(index++, info.getLong("value"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("regId"));
			pstmt.setString(index++, info.getString("modId"));
			result = pstmt.executeUpdate();
	
			pstmt2	= con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setLong(index++, info.getLong("expSeq"));
			pstmt2.setString(index++, info.getString("cd"));
			pstmt2.setLong(index++, seq);
			rs = pstmt2.executeQuery();
			String[] arrVal = {info.getString("contents")};
			DAOHelper.putClobData(rs, arrVal);
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertNewPrdtPSInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closePreparedStatement(pstmt0);
			closeResultSet(rs);
			closeResultSet(rs0);
		}
		return result;
	}
	
	/**
	 * 신제품 제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPrdtInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST02DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t");
		strSql.append("\n").append("\t\t\t      AND cd = ? \t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cd"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPrdtInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPSInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST03DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPostInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
	/**
	 * 신제품 포스팅 추가제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPSAddInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPSAddInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}

	/**
	 * 신제품 포스팅 추가제품 삭제
	 * @param info
	 * @return 삭제 건수
	 * @exception UFOException 
	 */
	public int deleteAdminNewPrdtEventPS1AddInfo(UFORequest info) throws UFOException {
		PreparedStatement	pstmt		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1\t\t \t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t      AND seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t");
		try {
			pstmt	= con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));
			result = pstmt.executeUpdate();
		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtEventPS1AddInfo", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
		}
		
		return result;
	}
	
}
