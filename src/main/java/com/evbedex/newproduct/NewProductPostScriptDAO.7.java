package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtPSAddEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NewProductPostScriptDAO extends UFOBaseDAO {

	/**
	 * <pre>
	 * New Product 후기 이벤트 리스트 조회
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewProductPsEvtList(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("  FROM UPST02MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		if(!info.isSpace("notes1")){
			strSql.append("\n").append("  AND notes1 = ?  ");
		}else{
			strSql.append("\n").append("  AND notes1 is null ");
		}
		strSql.append("\n").append("  ORDER BY expSeq Desc   ");
		
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewProductEvtList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	

	
	/**
	 * <pre>
	 * New Product 후기 조회수 증가
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int updateNewPrdtPSReadCnt(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t UPDATE   UPST03DT SET	");
		strSql.append("\n").append(" \t\t\t      readCnt			=  	readCnt +1			      	");
		strSql.append("\n").append(" \t\t\t\t, fnlModDate		= SYSDATE				");
		strSql.append("\n").append("\t\t\tWHERE expSeq = ?		 		 								");
		strSql.append("\n").append("\t\t\t\tAND Seq = ? 												");


		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));

			result = pstmt.executeUpdate();
								
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]updateNewPrdtPSReadCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	

	
	
	/**
	 * <pre>
	 * 후기 추가 정보 INSERT (contents 는 CLOB 으로 별도 저장)
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertNewPrdtPSAddInfo(UFORequest info ) throws UFOException, SQLException {

		PreparedStatement pstmt0 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		
		ResultSet rs0 = null;
		ResultSet rs = null;

		long subseq = 0;
		StringBuffer strSql0 = new StringBuffer();
		strSql0.append("\n").append("  SELECT NVL(MAX(subseq),0) +1 AS subseq  FROM  UPST04DT ");
		strSql0.append("\n").append("WHERE   expSeq = ?  	  AND cd = ? ");  
		strSql0.append("\n").append(" AND seq = ? ");
		
		pstmt0 = this.con.prepareStatement(strSql0.toString());
		
		int index = 1;
		pstmt0.setLong(index++, info.getLong("expSeq"));
		pstmt0.setString(index++, info.getString("cd"));
		pstmt0.setLong(index++, info.getLong("seq"));
		
		rs0 = pstmt0.executeQuery();
		if(rs0.next()){	
			subseq = rs0.getLong("subseq");
		}
		info.put("subseq",subseq);
		
		
		
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST04DT (		");
		strSql.append("\n").append(" \t\t\t\t\t expSeq    			 ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       		       ");
		strSql.append("\n").append(" \t\t\t\t\t,cd    		          ");
		strSql.append("\n").append(" \t\t\t\t\t,subseq 		     	 ");
		strSql.append("\n").append(" \t\t\t\t\t,value						 	");
		strSql.append("\n").append(" \t\t\t\t\t,contents     				");
		strSql.append("\n").append(" \t\t\t\t\t,notes1     				");
		strSql.append("\n").append(" \t\t\t\t\t,notes2     				");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegIp							");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate	        ");
		strSql.append("\n").append("\t\t\t\t\t    ,fnlModIp	 							");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate 							");
		strSql.append("\n").append(" \t\t) VALUES (						");	
		strSql.append("\n").append(" \t\t\t\t\t ?  ");
		strSql.append("\n").append(" \t\t\t\t    ,? 	");
		strSql.append("\n").append(" \t\t\t\t\t,?  ");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()	 		");
		strSql.append("\n").append(" \t\t\t\t\t,?	 		");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,?");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE	");
		strSql.append("\n").append("\t\t\t\t\t    ,?");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE	");
		strSql.append("\n").append("\t\t)								");

		
		StringBuffer strSql2 = new StringBuffer();
		
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST04DT");
		strSql2.append("\n").append(" \t\t WHERE expSeq	= ?															");
		strSql2.append("\n").append(" \t\t      AND seq	= ?									         	");
		strSql2.append("\n").append(" \t\t      AND cd	= ?									         	");
		strSql2.append("\n").append(" \t\t      AND subseq	= ?									         	");
		strSql2.append("\n").append("\t\t   FOR UPDATE								");
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString());
			index = 1;
			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));
			pstmt.setString(index++, info.getString("cd"));
			pstmt.setLong(index++, info.getLong("subseq"));
			pstmt.setString(index++, info.getString("value"));
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getIPAddr());
			result = pstmt.executeUpdate();
			
			pstmt2 = this.con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setLong(index++, info.getLong("expSeq"));
			pstmt2.setLong(index++, info.getLong("seq"));
			pstmt2.setString(index++, info.getString("cd"));
			pstmt2.setLong(index++, info.getLong("subseq"));
			
			rs = pstmt2.executeQuery();
			String[] arrVal = {info.getString("contents")};
			DAOHelper.putClobData(rs,arrVal);

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]insertNewPrdtPSAddInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closePreparedStatement(pstmt2);
			this.closePreparedStatement(pstmt0);
			this.closeResultSet(rs);
			this.closeResultSet(rs0);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 유저 사진 목록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewPrdtPSUSimgList(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.cd,");
		strSql.append("\n").append(" a.seq,");
		strSql.append("\n").append(" a.subSeq,");
		strSql.append("\n").append(" a.value as userImg, ");
		strSql.append("\n").append(" a.notes2  ");
		strSql.append("\n").append("  FROM UPST04DT a  ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");		
		if(!info.isSpace("seq")){
			strSql.append("\n").append("  AND a.seq = ?  ");
		}
		strSql.append("\n").append("  AND a.cd  = '01'        ");
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			
			if(!info.isSpace("seq")){
				pstmt.setString(index++, info.getString("seq"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewPrdtPSProductList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 추가 정보 목록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchNewPrdtPSAddList(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.cd,");
		strSql.append("\n").append(" a.seq,");
		
		strSql.append("\n").append(" a.subSeq,");
		strSql.append("\n").append(" a.value,  ");
		strSql.append("\n").append(" a.contents , ");
		strSql.append("\n").append(" a.notes1 , ");
		strSql.append("\n").append(" a.notes2 , ");
		strSql.append("\n").append("  a.fstregip , ");

		
		strSql.append("\n").append("  a.fstregdate ,   ");
		strSql.append("\n").append("  a.fnlmodip ,  ");
		strSql.append("\n").append("  a.fnlmoddate   ");
			
		
		strSql.append("\n").append("  FROM UPST04DT a  ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  a.expSeq = ?  ");		
		if(!info.isSpace("seq")){
			strSql.append("\n").append("  AND a.seq = ?  ");
		}
		if(!info.isSpace("cd")){
			strSql.append("\n").append("  AND a.cd  =  ?        ");
		}
		
		

		try {

			pstmt = this.con.prepareStatement(strSql.toString(),
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			
			if(!info.isSpace("seq")){
				pstmt.setString(index++, info.getString("seq"));
			}
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}

			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSAddEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]searchNewPrdtPSAddList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 이벤트 설문조사 유저 사진 삭제
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteNewPrdtPSUSimgInfo(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT	");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1		 								 	");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? 						");
		strSql.append("\n").append("\t\t\t      AND seq = ? 						");
		strSql.append("\n").append("\t\t\t      AND cd  = '01' 						");



		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));

			result = pstmt.executeUpdate();
			

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]deleteNewPrdtPSUSimgInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	

	/**
	 * <pre>
	 * 이벤트 설문조사 추가 정보 삭제
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int deleteNewPrdtPSUSAddInfo(UFORequest info )
			throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t DELETE  FROM  UPST04DT	");
		strSql.append("\n").append("\t\t\t\tWHERE 1 = 1		 								 	");
		strSql.append("\n").append("\t\t\t      AND expSeq = ? 						");
		strSql.append("\n").append("\t\t\t      AND seq = ? 						");		
		if(!info.isSpace("cd")){
			strSql.append("\n").append("\t\t\t      AND cd  = ?						");
		}		


		try {

			pstmt = this.con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setLong(index++, info.getLong("expSeq"));
			pstmt.setLong(index++, info.getLong("seq"));
			
			if(!info.isSpace("cd")){
				pstmt.setString(index++, info.getString("cd"));
			}

			result = pstmt.executeUpdate();
			

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]deleteNewPrdtPSUSAddInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	
	
	
	/**
	 * <pre>
	 * 신제품 고객 요청 등록
	 * </pre>
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public int insertNewPrdtCstmtReqEntry(UFORequest info )
			throws UFOException, SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		long seq = 0;
		int result = 0;


		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\t INSERT  INTO UPST01DT (			");
		strSql.append("\n").append(" \t\t\t\t\t expSeq     				");
		strSql.append("\n").append(" \t\t\t\t\t,cstmid     				");
		strSql.append("\n").append(" \t\t\t\t\t,contents      			  ");
		strSql.append("\n").append(" \t\t\t\t\t,winfl     				");
		strSql.append("\n").append(" \t\t\t\t\t,regip  				            ");
		strSql.append("\n").append(" \t\t\t\t\t,regDate 	  		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes1 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes2 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,notes3 		  ");
		strSql.append("\n").append(" \t\t\t\t\t,url 		  ");
		strSql.append("\n").append(" \t\t) VALUES (");
		strSql.append("\n").append(" \t\t\t\t     ?	 	");
		strSql.append("\n").append(" \t\t\t\t    ,? 					   ");
		strSql.append("\n").append(" \t\t\t\t\t,?   					   ");
		strSql.append("\n").append(" \t\t\t\t\t,?							 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append("\t\t\t\t\t    ,SYSDATE	 						");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append(" \t\t\t\t\t,?		 	 ");
		strSql.append("\n").append("\t\t)");


		

		try {

			pstmt = this.con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));		
			pstmt.setString(index++, info.getString("contents"));
			pstmt.setString(index++, "N");
			pstmt.setString(index++, info.getIPAddr());
			pstmt.setString(index++, info.getString("notes1"));
			pstmt.setString(index++, info.getString("notes2"));
			pstmt.setString(index++, info.getString("notes3"));
			pstmt.setString(index++, info.getString("url"));

			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[DAO]insertNewPrdtCstmtReqEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
}
