package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtPSAddEntity;
import com.evbedex.newproduct.entity.PSReviewEntity;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NewProductPostScriptDAO extends UFOBaseDAO {

	public int updateNewPrdtCstmtReqEntry(UFORequest info) throws UFOException, SQLException {

		java.sql.PreparedStatement pstmt = null;
		java.sql.ResultSet      rs = null;
		long seq = 0L;
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append(" UPDATE UPST01DT SET\t");
		strSql.append("\n") .append("        CONTENTS = ?\t");
		strSql.append("\n") .append("      , MODID  = ?\t\t\t\t");
		strSql.append("\n") .append("      , FNLMODDATE  = SYSDATE\t");
		strSql.append("\n") .append("  WHERE EXPSEQ = ?\t\t\t\t");
		strSql.append("\n") .append("    AND CSTMID = ?\t\t\t\t");

		try {

			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, info.getString("cstmid"));
			pstmt.setString  (index++, info.getString("expSeq"));
			pstmt.setString  (index++, info.getString("cstmid"));

			result = pstmt.executeUpdate();

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateNewPrdtCstmtReqEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}

	public Vector searchNewPrdtProductList(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append(" SELECT ");
		strSql.append("\n") .append(" a.expSeq,");
		strSql.append("\n") .append(" a.value ,");
		strSql.append("\n") .append(" a.value as prdtCd,");
		strSql.append("\n") .append(" b.prdtNm,");
		strSql.append("\n") .append(" a.notes1,");
		strSql.append("\n") .append(" a.notes2,");
		strSql.append("\n") .append(" a.regId,");
		strSql.append("\n") .append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,"); 
		strSql.append("\n") .append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate ");
		strSql.append("\n") .append("  FROM UPST02DT a, UPRD02MT b ");
		strSql.append("\n") .append("  WHERE  ");
		strSql.append("\n") .append("  a.expSeq = ?  ");
		strSql.append("\n") .append("  AND a.cd  = 'PD'        ");
		strSql.append("\n") .append("  AND a.value = b.prdtCd  ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString  (index++, info.getString("expSeq"));

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}


	/***
	*	설명 : 대표이미지를 가지고 오는 쿼리
	*/
		public Vector searchPrdtInReview(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("   SELECT            ");
		strSql.append("\n").append("    distinct   a.expseq                 ");
		strSql.append("\n").append("  ,e.prdtCd  ");
		strSql.append("\n").append("  ,e.prdtNm ");
		strSql.append("\n").append("  ,e.sprdtImg");
		strSql.append("\n").append("  ,c.value      ");
		strSql.append("\n").append("  FROM         ");
		strSql.append("\n").append("   UPST02MT d   ");
		strSql.append("\n").append("  ,UPST03DT a   ");
		strSql.append("\n").append("  ,UPST02DT c   ");
		strSql.append("\n").append("  ,UPRD02MT e   ");
		strSql.append("\n").append("  WHERE         ");
		strSql.append("\n").append("  d.sitecd = ?     ");
		strSql.append("\n").append("  AND d.expseq = a.expseq   ");
		strSql.append("\n").append("  AND a.expseq = c.expseq  ");
		strSql.append("\n").append("  AND c.value = e.prdtcd   ");
		strSql.append("\n").append("  AND c.cd = 'PD'          ");
		strSql.append("\n").append("  AND d.dispfl = 'Y'       ");
		strSql.append("\n").append("  AND e.usefl ='Y'         ");
		strSql.append("\n").append("  AND e.webdispfl ='Y'      ");
		strSql.append("\n").append("  ORDER BY a.expseq DESC      ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPrdtInReview", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	//그 대표상품으로 된 review 이미지 리스트 가져옴
	public Vector searchBestPSInReviewPaging(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("    SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");
		
		
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int pageSize    =  10;
			int pageNo      =  1;

			if(info.isExist("pageSize")) { pageSize = info.getInt("pageSize"); }	
			if(info.isExist("curPage"))	{ pageNo = info.getInt("curPage");	}

			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			

			//setInt처리 //paging 처리
			pstmt.setInt(index++, (pageSize*pageNo));
			pstmt.setInt(index++, pageNo);


			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReviewPaging", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	/**
	 * 설명 : Best Post Script Review를 가져옴
	 */
	public Vector searchBestPSInReview(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("  SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));

			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReview", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}
	/**
	 * 설명 : Best Post Script Review 건수를 가져옴
	 */
	public int getBestPSInReviewCnt(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("   SELECT          ");
		strSql.append("\n") .append("     COUNT(*) CNT\t ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		strSql.append("\n") .append("   AND d.dispfl = 'Y' ");
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("  AND e.webdispfl ='Y'   ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));

			rs = pstmt.executeQuery();

			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInReviewCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	/***
	*	설명 : 대표 상품 리스트를 가져옴
	*/
		public Vector searchPrdtInReview1(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("   SELECT            ");
		strSql.append("\n").append("    distinct   a.expseq                 ");
		strSql.append("\n").append("  ,e.prdtCd  ");
		strSql.append("\n").append("  ,e.prdtNm ");
		strSql.append("\n").append("  ,e.sprdtImg");
		strSql.append("\n").append("  ,c.value      ");
		strSql.append("\n").append("  FROM         ");
		strSql.append("\n").append("   UPST02MT d   ");
		strSql.append("\n").append("  ,UPST03DT a   ");
		strSql.append("\n").append("  ,UPST02DT c   ");
		strSql.append("\n").append("  ,UPRD02MT e   ");
		strSql.append("\n").append("  WHERE         ");
		strSql.append("\n").append("  d.sitecd = ?     ");
		strSql.append("\n").append("  AND d.expseq = a.expseq   ");
		strSql.append("\n").append("  AND a.expseq = c.expseq  ");
		strSql.append("\n").append("  AND c.value = e.prdtcd   ");
		strSql.append("\n").append("  AND c.cd = 'PD'          ");
		
	if(!info.isSpace("dispfl")){	
		strSql.append("\n").append("  AND d.dispfl =  ?    ");
	}	
		
		strSql.append("\n").append("  AND e.usefl ='Y'         ");
		strSql.append("\n").append("  AND e.webdispfl ='Y'      ");
		strSql.append("\n").append("  AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n").append("  ORDER BY a.expseq DESC      ");

		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			
	if(!info.isSpace("dispfl")){	
		pstmt.setString(index++, info.getString("dispfl"));
	}
			
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchPrdtInReview1", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}

	//그 대표상품으로 된 review 이미지 리스트 가져옴
	public Vector searchBestPSInReviewPaging1(UFORequest info) throws  UFOException {
		
		java.sql.PreparedStatement pstmt = null; 
		java.sql.ResultSet      rs = null; 
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n") .append("    SELECT        ");
		strSql.append("\n") .append("    b.expseq       ");
		strSql.append("\n") .append("   ,b.seq         ");
		strSql.append("\n") .append("   ,b.cd          ");
		strSql.append("\n") .append("   ,b.subseq      ");
		strSql.append("\n") .append("   ,a.cstmid       ");
		strSql.append("\n") .append("   ,b.value as bestThumImg  ");
		strSql.append("\n") .append("   ,e.prdtCd  ");
		strSql.append("\n") .append("   ,e.prdtNm ");
		strSql.append("\n") .append("   ,e.sprdtImg");
		strSql.append("\n") .append("   ,c.value     ");
		strSql.append("\n") .append("   FROM         ");
		strSql.append("\n") .append("    UPST02MT d    ");
		strSql.append("\n") .append("   ,UPST03DT a    ");
		strSql.append("\n") .append("   ,UPST04DT b     ");
		strSql.append("\n") .append("   ,UPST02DT c   ");
		strSql.append("\n") .append("   ,UPRD02MT e   ");
		strSql.append("\n") .append("   WHERE          ");
		strSql.append("\n") .append("   d.sitecd = ?  ");
		strSql.append("\n") .append("   AND d.expseq = a.expseq ");
		strSql.append("\n") .append("   AND a.expseq = b.expseq ");
		strSql.append("\n") .append("   AND a.seq = b.seq       ");
		strSql.append("\n") .append("   AND a.expseq = c.expseq  ");
		strSql.append("\n") .append("   AND c.value = e.prdtcd");
		strSql.append("\n") .append("   AND c.value = ?  ");
		strSql.append("\n") .append("   AND c.cd = 'PD'  ");
		strSql.append("\n") .append("   AND b.cd ='02'    ");
		strSql.append("\n") .append("   AND a.bestfl ='Y'   ");
		
	if(!info.isSpace("dispfl")) {	
		strSql.append("\n") .append("   AND d.dispfl = ? ");
		}
		strSql.append("\n") .append("   AND e.usefl ='Y'");
		strSql.append("\n") .append("   AND e.webdispfl ='Y'   ");
		strSql.append("\n") .append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n") .append("   ORDER BY a.fstregdate DESC   ");
		
		
		
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int pageSize    =  10;
			int pageNo      =  1;

			if(info.isExist("pageSize")) { pageSize = info.getInt("pageSize"); }	
			if(info.isExist("curPage"))	{ pageNo = info.getInt("curPage");	}

			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
	if(!info.isSpace("dispfl")) {		
		pstmt.setString(index++, info.getString("dispfl"));
		}		

			//setInt처리 //paging 처리
			pstmt.setInt(index++, (pageSize*pageNo));
			pstmt.setInt(index++, pageNo);


			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReviewPaging1", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}	
		
		return result;
	}


}
