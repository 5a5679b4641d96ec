package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Data access methods for new product event entries, post script items and customer
 * information, covering deletes, inserts, updates and searches against the event tables.
 * It uses the connection and the close helpers inherited from UFOBaseDAO.
 */
public class NewProductPostScriptDAO extends UFOBaseDAO {

	/**
	 * This removes one event by event sequence.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductEventEntry(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM  UPST01MT \t\t");
		strSql.append("\n").append("\t\t\t\t\t   WHERE expSeq = ? \t\t\t\t\t\t\t\t");

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductEventEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This removes the rows of one event from UPST02MT.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewPrdtPsEventEntry(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM  UPST02MT \t\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewPrdtPsEventEntry", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This returns the next event sequence number for a new event.
	 * It builds the select statement and reads the single returned value as a string.
	 */
	public String getAdminNewProductEventMaxSeq(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("\tSELECT NVL(MAX(expSeq),0) + 1 FROM UPST01MT \t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getAdminNewProductEventMaxSeq", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This adds a post script for the selected event.
	 * It picks the next sequence for the event, inserts the row with the client IP address
	 * and then writes the contents into the CLOB column.
	 */
	public int insertNewPrdtPSInfo(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt0 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs0 = null;
		ResultSet rs = null;
		long seq = 0;

		StringBuffer strSql0 = new StringBuffer();
		strSql0.append("\n").append("  SELECT NVL(MAX(seq),0) +1 AS seq  FROM  UPST03DT WHERE   expSeq = ?  \t  ");
		
		pstmt0 = con.prepareStatement(strSql0.toString());
		int index = 1;
		pstmt0.setLong(index++, info.getLong("expSeq"));
		
		rs0 = pstmt0.executeQuery();
		
		if (rs0.next()) {
			seq = rs0.getLong("seq");
		}
		
		info.put("seq",seq);
		
		int result = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" \t\t INSERT  INTO UPST03DT (\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\texpSeq    \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t\t,seq       \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,cstmId    \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,title\t\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,contents    \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,readCnt     \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,recdCnt     \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,bestFl    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,skinTp      \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,gnrt     \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,prdtStn     \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,postSta   \t\t\t\t   \t");
		strSql.append("\n").append(" \t\t\t\t\t,bestSpcDspFl\t\t\t\t\t");
		
		strSql.append("\n").append(" \t\t\t\t\t,notes1    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,notes2    \t\t\t\t\t");
		
		strSql.append("\n").append(" \t\t\t\t\t,fstRegIp    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fstRegDate  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,fnlModIp    \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , fnlModDate  \t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t) VALUES (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t?   \t\t\t\t\t ");
		strSql.append("\n").append(" \t\t\t\t    ,? \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?   \t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,EMPTY_CLOB()  \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?      \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?\t\t\t\t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,'C'\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?  \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,?    \t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,SYSDATE  \t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t    ,?\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\t   , SYSDATE  \t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		StringBuffer strSql2 = new StringBuffer();
		strSql2.append("\n").append(" \t\t SELECT  Contents FROM UPST03DT\t");
		strSql2.append("\n").append(" \t\t WHERE expSeq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		strSql2.append("\n").append(" \t\t      AND seq\t= ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t         \t");
		strSql2.append("\n").append("\t\t   FOR UPDATE\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());

			int index1 = 1;
			pstmt.setLong(index1++, info.getLong("expSeq"));
			pstmt.setLong(index1++, seq);
			pstmt.setString(index1++, info.getString("cstmId"));
			pstmt.setString(index1++, info.getString("title"));
			pstmt.setInt(index1++, 0);
			pstmt.setInt(index1++, 0);
			pstmt.setString(index1++, "N");
			pstmt.setString(index1++, info.getString("skinTp"));
			pstmt.setString(index1++, info.getString("gnrt"));
			pstmt.setString(index1++, info.getString("prdtStn"));
			pstmt.setString(index1++, "Y");
			pstmt.setString(index1++, info.getString("notes1"));
			pstmt.setString(index1++, info.getString("notes2"));
			pstmt.setString(index1++, info.getIPAddr());
			pstmt.setString(index1++, info.getIPAddr());

			result = pstmt.executeUpdate();

			// lock the new row with FOR UPDATE and write the contents into its CLOB
			String[] arrVal;
			pstmt2 = con.prepareStatement(strSql2.toString());
			
			int index2 = 1;
			
			pstmt2.setLong(index2++, info.getLong("expSeq"));
			pstmt2.setLong(index2++, seq);
			
			rs = pstmt2.executeQuery();
			
			arrVal = new String[] { info.getString("contents") };
			DAOHelper.putClobData(rs, arrVal);
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertNewPrdtPSInfo", sqlEx);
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
	 * This lists the events of a site with their period and state.
	 * It builds the select statement and reads the returned rows into a collection for the request flow.
	 */
	public Vector searchNewPrdtReqEventList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("       , 'RQET' as eventGubun  ");
		strSql.append("\n").append("      , '\u00fc\ufffd\ufffd\u0738\ufffd\ufffd\ufffd' as eventGubunNm  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("      , stdate ");
		strSql.append("\n").append("      , endate ");
		strSql.append("\n").append("      , to_char(to_date(stdate,'yyyymmdd'),'yyyy.mm.dd') ||' ~ '|| to_char(to_date(endate,'yyyymmdd'),'yyyy.mm.dd') as period ");
		strSql.append("\n").append("      , windate ");
		strSql.append("\n").append("      , bannerimg");
		strSql.append("\n").append("      , viewimg ");
		strSql.append("\n").append("      , apbannerimg  ");
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'R'      "); 
		strSql.append("\n").append("                   ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN 'C'       "); 
		strSql.append("\n").append("                                             ELSE 'P' END      ");
		strSql.append("\n").append("         END    AS state         ");
		strSql.append("\n").append("       , CASE WHEN stdate > TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\u063a\ufffd\ufffd\ufffd'      ");
		strSql.append("\n").append("                    ELSE       CASE WHEN endate < TO_CHAR(SYSDATE,'YYYYMMDD') THEN '\ufffd\ufffd\ufffd\ufffd'       ");
		strSql.append("\n").append("                                               ELSE '\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd' END   "); 
		strSql.append("\n").append("         END AS stateNm           ");
		strSql.append("\n").append("        ,fstregdate      ");
		strSql.append("\n").append("        ,contents      ");
		strSql.append("\n").append("        ,apPrdTrvwBannerImg      ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		if (!info.isSpace("notes1")) {
			strSql.append("\n").append("  AND notes1 = ?  ");
		} else {
			strSql.append("\n").append("  AND notes1 is null ");
		}
		strSql.append("\n").append("  ORDER BY expSeq DESC ");
		

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("siteCd"));
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewPrdtReqEventList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This updates the win flag and modifier of one customer entry of an event.
	 * It builds the update statement and applies the changed values.
	 */
	public int updateAdminNewProductCstmInfo(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tUPDATE  UPST01DT SET\t\t");
		strSql.append("\n").append(" \t\t\t\t\t winfl = ?      \t\t\t\t  ");
		strSql.append("\n").append(" \t\t\t\t\t,modId     = ? \t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t,fnlModDate \t= SYSDATE\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tAND cstmid  = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("winfl"));
			pstmt.setString(index++, info.getString("modId"));
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * This removes one customer from the selected event's customer list.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductCstmInfo(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM   UPST01DT\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\t\tAND cstmid  = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("cstmid"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductCstmInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This removes every customer entry under the selected event.
	 * It builds the delete statement and runs the query through the current database connection.
	 */
	public int deleteAdminNewProductCstmALLInfo(UFORequest info) throws UFOException, SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long seq = 0;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" \t\tDELETE FROM   UPST01DT\t");
		strSql.append("\n").append("\t\t\t\t\tWHERE expSeq = ? \t\t\t\t\t\t\t\t");
		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("expSeq"));
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteAdminNewProductCstmALLInfo", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

	/**
	 * This lists the sequence and title of the events of a site.
	 * It builds the select statement and reads the returned rows into a collection for the request flow.
	 */
	public Vector searchNewProductEvtList(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT  ");
		strSql.append("\n").append("        expSeq  ");
		strSql.append("\n").append("      , title ");
		strSql.append("\n").append("  FROM UPST01MT ");
		strSql.append("\n").append("  WHERE  ");
		strSql.append("\n").append("  sitecd = ?  ");
		if (!info.isSpace("notes1")) {
			strSql.append("\n").append("  AND notes1 = ?  ");
		} else {
			strSql.append("\n").append("  AND notes1 is null ");
		}
		strSql.append("\n").append("  ORDER BY expSeq Desc   ");

		// 쿼리 수행
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// input parameter
			pstmt.setString(index++, info.getString("siteCd"));
			if (!info.isSpace("notes1")) {
				pstmt.setString(index++, info.getString("notes1"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchNewProductEvtList", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}

}
