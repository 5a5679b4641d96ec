package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtCstmEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import com.evbedex.newproduct.entity.NewPrdtUserPSEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NewProductPostScriptDAO extends UFOBaseDAO {


	/**
	 * 1. 함수명 : selectNewProductPostScriptEvent
	 * 2. 기    능 : 신제품 이벤트 상세
	 * 3. 결과값 : NewPrdtPSMastEntity
	 * 4. Parameter : UFORequest
	 */
	public NewPrdtPSMastEntity selectNewProductPostScriptEvent(UFORequest info) throws UFOException {
		PreparedStatement pstmt 	= null;
		ResultSet         rs        = null;
		NewPrdtPSMastEntity result 	= null;
		StringBuffer strSql 	    = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("      , stdate ");
		strSql.append("\n").append("      , endate ");
		strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("      , dispfl  ");
		strSql.append("\n").append("      , notes1  ");
		strSql.append("\n").append("      , notes2  ");
		strSql.append("\n").append("\t\t  , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'\t");
		strSql.append("\n").append("\t\t\t\t\t\t\tWHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C' \t");
		strSql.append("\n").append("\t\t\t\t\t\t\tELSE 'P' END AS state \t\t\t");
		strSql.append("\n").append("      , contents  ");
		strSql.append("\n").append("      , apPrdTrvwBannerImg  ");
		strSql.append("\n").append("  FROM UPST02MT ");
		strSql.append("\n").append("  WHERE  sitecd = ?   ");
		if(!info.isSpace("expSeq") ){
			strSql.append("\n").append("  AND expSeq = ?  "	);
			if(!info.isSpace("dispfl") ){
			strSql.append("\n").append("  AND dispfl = ?  "	);
			}
			if(!info.isSpace("notes1") ){
			strSql.append("\n").append("  AND notes1 = ?  "	);
			}else {
			strSql.append("\n").append("  AND notes1 is null ");
			}
		}else if(info.isSpace("expSeq") ){
			// no event given: use the latest event of the site
			strSql.append("\n").append("       AND expSeq = (SELECT MAX(expSeq) FROM UPST02MT \t");
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			if(!info.isSpace("dispfl") ){
				strSql.append("\n").append("  AND dispfl = ?  "	);
			}
			if(!info.isSpace("notes1") ){
				strSql.append("\n").append("  AND notes1 = ?  "	);
			}else {
				strSql.append("\n").append("  AND notes1 is null ");
			}
		strSql.append("\n").append(" \t)\t\t");	
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if(!info.isSpace("expSeq") ){
			pstmt.setString(index++, info.getString("expSeq"));
				if(!info.isSpace("dispfl") ){
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if(!info.isSpace("notes1") ){
					pstmt.setString(index++, info.getString("notes1"));
				}
			}else if(info.isSpace("expSeq") ){
				pstmt.setString(index++, info.getString("siteCd"));
				if(!info.isSpace("dispfl") ){
				pstmt.setString(index++, info.getString("dispfl"));
				}
				if(!info.isSpace("notes1") ){
				pstmt.setString(index++, info.getString("notes1"));
				}
			}
			rs = pstmt.executeQuery();

			result = (NewPrdtPSMastEntity)DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductPostScriptEvent", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}



	
	/**
	 * 1. 함수명 : selectNewProductCstmInfo
	 * 2. 기    능 : 신제품 이벤트 고객정보
	 * 3. 결과값 : NewPrdtCstmEntity
	 * 4. Parameter : UFORequest
	 */	
	public NewPrdtCstmEntity selectNewProductCstmInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt 	= null;
		ResultSet         rs        = null;
		NewPrdtCstmEntity result 	= null;
		StringBuffer strSql 	    = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , cstmid ");
		strSql.append("\n").append("      , contents ");
		strSql.append("\n").append("      , winfl ");
		strSql.append("\n").append("      , regip ");
		strSql.append("\n").append("      , TO_CHAR(regdate,'YYYYMMDD') AS regdate ");
		strSql.append("\n").append("      , notes1 ");
		strSql.append("\n").append("      , notes2 ");
		strSql.append("\n").append("      , notes3 ");
		strSql.append("\n").append("      , url ");
		strSql.append("\n").append("  FROM UPST01DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND cstmid  = ?  ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq") );
			pstmt.setString(index++, info.getString("cstmid") );
			rs = pstmt.executeQuery();
			
			result = (NewPrdtCstmEntity)DAOHelper.makeEntity(rs, new NewPrdtCstmEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	
	/**
	 * 1. 함수명 : searchNewPrdtPostScriptRegList
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 메인 베스트
	 * 3. 결과값 : Vector
	 * 4. Parameter : UFORequest
	 */	
	public Vector searchNewPrdtPostScriptRegList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		Vector result           = new Vector();
		StringBuffer strSql     = new StringBuffer();	
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" rownum as no,");
		strSql.append("\n").append(" expSeq,");
		strSql.append("\n").append(" seq,");
		strSql.append("\n").append(" cstmId,");
		strSql.append("\n").append(" title,");
		strSql.append("\n").append(" readCnt,");
		strSql.append("\n").append(" recdCnt,");		
		strSql.append("\n").append(" bestFl,");		
		strSql.append("\n").append(" skinTp,");
		strSql.append("\n").append(" gnrt,");
		strSql.append("\n").append(" prdtStn,");
		strSql.append("\n").append(" postSta,");
		strSql.append("\n").append(" bestSpcDspFl,");
		strSql.append("\n").append(" notes1,");
		strSql.append("\n").append(" notes2,");
		strSql.append("\n").append(" fstRegIp,");
		strSql.append("\n").append(" fstRegDate,");
		strSql.append("\n").append(" fnlModIp,");
		strSql.append("\n").append(" fnlModDate ");				
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND postSta = 'C' ");
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}
		strSql.append("\n").append("  ORDER BY expSeq, seq DESC  ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}


			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptRegList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	

	/**
	 * 1. 함수명 : getNewPrdtPostScriptRegListCnt
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 전체 카운트
	 * 3. 결과값 : int
	 * 4. Parameter : UFORequest
	 */
	public int getNewPrdtPostScriptRegListCnt(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs            = null;
		int result              = 0;
		StringBuffer strSql 	= new StringBuffer();
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" count(*) as cnt  ");
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND postSta = 'C' ");
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		if( !info.isSpace("thumbFl") ){
			strSql.append("\n").append("  AND NVL(notes1, 'N') = ?  ");
		}
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("thumbFl")){
				pstmt.setString(index++, info.getString("thumbFl") );
			}
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);	
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewPrdtPostScriptRegListCnt", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 1. 함수명 : searchNewPrdtPostScriptRegPageList
	 * 2. 기    능 : 신제품 이벤트 고객 응모목록 페이지 처리
	 * 3. 결과값 : Vector
	 * 4. Parameter : UFORequest
	 */	
	public Vector searchNewPrdtPostScriptRegPageList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		Vector result           = new Vector();
		StringBuffer strSql     = new StringBuffer();	
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" rownum as no,");
		strSql.append("\n").append(" expSeq,");
		strSql.append("\n").append(" seq,");
		strSql.append("\n").append(" cstmId,");
		strSql.append("\n").append(" title,");
		strSql.append("\n").append(" readCnt,");
		strSql.append("\n").append(" recdCnt,");		
		strSql.append("\n").append(" bestFl,");		
		strSql.append("\n").append(" skinTp,");
		strSql.append("\n").append(" gnrt,");
		strSql.append("\n").append(" prdtStn,");
		strSql.append("\n").append(" postSta,");
		strSql.append("\n").append(" bestSpcDspFl,");
		strSql.append("\n").append(" NVL(notes1, 'N') AS notes1,");
		strSql.append("\n").append(" notes2,");
		strSql.append("\n").append(" contents,");
		strSql.append("\n").append(" fstRegIp,");
		strSql.append("\n").append(" to_char(fstRegDate,'yyyymmdd') fstRegDate ,");
		strSql.append("\n").append(" fnlModIp,");
		strSql.append("\n").append(" fnlModDate ");				
		strSql.append("\n").append("  FROM UPST03DT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  expSeq = ?  ");
		strSql.append("\n").append("  AND postSta = 'C' ");
		if( info.getString("bestFl").equals("Y") ){
			strSql.append("\n").append("  AND bestFl = 'Y'  ");
		}else if( info.getString("bestFl").equals("N") ){
			strSql.append("\n").append("  AND bestFl = 'N'  ");
		}
		if( !info.isSpace("thumbFl") ){
			strSql.append("\n").append("  AND NVL(notes1, 'N') = ?  ");
		}
		if( !info.isSpace("cstmId") ){
			strSql.append("\n").append("  AND cstmId =  ?  ");
		}
		strSql.append("\n").append("  ORDER BY expSeq, seq DESC  ");
		

		try {
			int pageSize = 10;
			int pageNo = 1;
			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			if (info.isExist("curPage"))
			   pageNo = info.getInt("curPage");
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), 
					                   ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			// the page statement wraps the query: page size first, then the query's own binds, then the row limits
			int index = 1;
			pstmt.setInt(index++, pageSize);
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("thumbFl")){
				pstmt.setString(index++, info.getString("thumbFl") );
			}
			if(!info.isSpace("cstmId")){
				pstmt.setString(index++, info.getString("cstmId") );
			}
			pstmt.setInt(index++, pageSize * pageNo);
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();

			result = DAOHelper.makeVector(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtPostScriptRegPageList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}	
	
	

	
	
	
	/**
	 * 1. 함수명 : selectNewProductPSEntry
	 * 2. 기    능 : 신제품 이벤트 전, 다음글
	 * 3. 결과값 : NewPrdtUserPSEntity
	 * 4. Parameter : UFORequest, String gubun ("P" 이전글, "N" 다음글, 그 외 해당 글)
	 */	
	public NewPrdtUserPSEntity selectNewProductPSEntry(UFORequest info,String gubun) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		NewPrdtUserPSEntity result           = null;
		StringBuffer strSql     = new StringBuffer();
		strSql.append("\n").append(" \t\tSELECT  TBL.* FROM (\t\t\t\t\t\t\t");
		strSql.append("\n").append(" SELECT ");
		strSql.append("\n").append(" b.bannerimg,");
		strSql.append("\n").append(" a.expSeq,");
		strSql.append("\n").append(" a.seq,");
		strSql.append("\n").append(" a.cstmId,");
		strSql.append("\n").append(" a.title,");
		strSql.append("\n").append(" a.contents,");
		strSql.append("\n").append(" a.readCnt,");
		strSql.append("\n").append(" a.recdCnt,");		
		strSql.append("\n").append(" a.bestFl,");		
		strSql.append("\n").append(" a.skinTp,");
		strSql.append("\n").append(" a.gnrt,");
		strSql.append("\n").append(" a.prdtStn,");
		strSql.append("\n").append(" a.postSta,");
		strSql.append("\n").append(" a.bestSpcDspFl,");
		strSql.append("\n").append(" NVL(a.notes1,'N') AS notes1,");
		strSql.append("\n").append(" a.notes2,");
		strSql.append("\n").append(" a.fstRegIp,");
		strSql.append("\n").append(" TO_CHAR(a.fstRegDate,'YYYYMMDD') AS fstRegDate,");
		strSql.append("\n").append(" a.fnlModIp,");		
		strSql.append("\n").append(" TO_CHAR(a.fnlModDate,'YYYYMMDD') AS fnlModDate, ");
		strSql.append("\n").append(" CASE WHEN b.stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      ");
		strSql.append("\n").append("                   ELSE       CASE WHEN b.endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       ");
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         "); 
		strSql.append("\n").append("  FROM  UPST02MT b  , UPST03DT a ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  b.expSeq = a.expSeq   ");
		strSql.append("\n").append("  AND a.expSeq = ?  ");
		strSql.append("\n").append("  AND a.postSta = 'C' ");
		if( !info.isSpace("dispfl") ){
			strSql.append("\n").append("  AND b.dispfl = ?  ");
		}
		
		if(gubun.equals("P")){
		strSql.append("\n").append("\t\t\t   \t\tAND a.Seq > ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t \tORDER BY a.expSeq , a.Seq ASC\t\t\t\t\t\t\t    \t\t\t");
		}else if(gubun.equals("N")){
		strSql.append("\n").append("\t\t\t  \t\tAND a.Seq < ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t \tORDER BY a.expSeq , a.Seq DESC\t\t\t\t\t\t\t     \t\t");
		}else{
		strSql.append("\n").append("\t\t\t   \t\tAND a.Seq = ? \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		}
		strSql.append("\n").append("\t\t\t) TBL\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\tWHERE ROWNUM = 1 \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");



		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("expSeq") );
			if(!info.isSpace("dispfl")){
				pstmt.setString(index++, info.getString("dispfl") );
			}
			
		

			pstmt.setLong(index++, info.getLong("seq") );

			rs = pstmt.executeQuery();

			result = (NewPrdtUserPSEntity)DAOHelper.makeEntity(rs, new NewPrdtUserPSEntity());
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectNewProductPSEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}	
	
}
