/*
 * Reads and writes message records for one site: master rows in UMSG01MT hold what was sent, and
 * detail rows in UMSG01DT hold one entry per recipient. Each method builds its SQL text in a
 * StringBuffer, adding optional WHERE or SET clauses from values in the UFORequest. It then binds
 * the same values in the same order on the connection passed to the constructor, and runs the
 * statement. Query results go to DAOHelper, which turns them into entity vectors, single entities
 * or scalars. Write methods return JDBC update counts. Recipient rows join to their master row on
 * SiteCd plus MsgCd, and getNewCd produces the MsgCd that a caller then passes to
 * insertSendMsgInfo.
 */
package com.evbedex.message;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.message.entity.RecvMsgInfoEntity;
import com.evbedex.message.entity.SendMsgInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every method shares the inherited con field and the inherited closePreparedStatement and
 * closeResultSet helpers. Nothing in this class commits or rolls back, so the transaction boundary
 * belongs to whoever owns the Connection. Each method wraps any SQLException as code SQL-0100,
 * tagged with the same name as the SQL comment in its statement. Any other exception becomes
 * ETC-0100 with an empty tag.
 */
public class UFOMessageMgmtDAO extends UFOBaseDAO {

	/**
	 * Constructor
	 *
	 */
	public UFOMessageMgmtDAO(Connection con)
	{
		// The connection is kept by UFOBaseDAO and read back as this.con by every method. No
		// method here opens or closes the connection itself.
		super(con); 
	}
	
	/**
	 * 발신 메세지 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSendMsgList(UFORequest info) throws UFOException
	{
		// Both handles start as null so the finally block can release whatever was opened before a
		// failure. If prepareStatement throws, both are still null when the close helpers run.
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		Vector  result = null;
		StringBuffer strSql = new StringBuffer();
		
		// The Nm column calls the database function ufo_getCdNm, whose first argument is a
		// placeholder. That placeholder appears in the text before SiteCd, so groupCd must be the
		// first value bound. SendCd is an alias of Cd.
		strSql.append("\n").append(" 			 SELECT /* SEND_MESSAGE_SEARCH */								");    
		strSql.append("\n").append(" 					SiteCd															");
		strSql.append("\n").append(" 					, MsgCd															");
		strSql.append("\n").append(" 					, Cd AS SendCd													");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, SendId														");
		strSql.append("\n").append(" 					, SendNm														");
		strSql.append("\n").append(" 					, SendSystem													");
		strSql.append("\n").append(" 					, SendDept														");
		strSql.append("\n").append("					, Title															");
		strSql.append("\n").append("					, Contents														");
		strSql.append("\n").append("					, AllNoticeFl													");
		strSql.append("\n").append("					, DelFl															");
		strSql.append("\n").append(" 					, RegId															");
		// FstRegDate is split into an eight-digit date string and a six-digit time string, so the
		// entity gets two text fields rather than a timestamp.
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, MngTeam														");
		strSql.append("\n").append(" 					, MngShop														");
		strSql.append("\n").append(" 					, MngId															");
		strSql.append("\n").append(" 			  FROM UMSG01MT														");
		// WHERE 1 = 1 gives every later condition the same leading AND, so optional filters can be
		// added or removed without special-casing the first one.
		strSql.append("\n").append("			 WHERE 1 = 1														");
		strSql.append("\n").append("			 AND SiteCd = ?														");
		// Each optional filter is added only when its request value is not space. The bind block
		// in the try below repeats exactly the same tests in the same order, and the placeholder
		// positions depend on both lists staying in step.
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND MsgCd = ?													");
		}		
		if(!info.isSpace("sendCd")) {                
			strSql.append("\n").append("			 AND Cd = ?														");
		}
		if(!info.isSpace("sendId")) {                
			strSql.append("\n").append("			 AND SendId = ?													");
		}
		if(!info.isSpace("sendSystem")) {                
			strSql.append("\n").append("			 AND SendSystem = ?												");
		}
		if(!info.isSpace("sendDept")) {                
			strSql.append("\n").append("			 AND SendDept = ?												");
		}
        // Flags follow a three-way rule. A value that is not space is bound as given. A key that
        // is missing from the request falls back to a fixed literal, here AllNoticeFl 'Y'. A key
        // that is present but counts as space adds no condition at all, so every flag value
        // matches.
        if ( !info.isSpace("allNoticeFl") ) {
            strSql.append("\n").append("			   AND AllNoticeFl = ? 											");
        } else if ( !info.isExist("allNoticeFl") ) {
        	strSql.append("\n").append("			   AND AllNoticeFl = 'Y'										");
        }				
        // DelFl uses the same three-way rule, with 'N' as the literal when delFl is absent. The
        // literal fallbacks need no bind, which is why the bind block below checks only isSpace.
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND DelFl = 'N'											");
        }		
		// The date range applies only when both ends are given; a start date alone or an end date
		// alone is ignored. Each end is a YYYYMMDD string: the start is extended with 000000 and
		// the end with 235959, so BETWEEN covers both whole days.
		if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND MngTeam = ? 											");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND MngShop = ? 											");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND MngId = ? 											");
		}
		// Sorting descending on MsgCd puts the highest code first. For codes made by getNewCd,
		// which begin with YYMMDD and end with a four-digit counter, that means the latest day
		// first and the highest counter within a day first.
		strSql.append("\n").append("			ORDER BY MsgCd Desc				 								");		
		
		try {			
			// Queries use scroll-insensitive, read-only result sets, which lets DAOHelper move
			// through the rows without expecting them to change.
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// groupCd feeds the ufo_getCdNm placeholder in the select list, and siteCd feeds the
			// mandatory SiteCd condition. These two are always bound first, before any optional
			// filter.
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {                
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("sendCd")) {                
				pstmt.setString(idx++, info.getString("sendCd"));
			}
			if(!info.isSpace("sendId")) {                
				pstmt.setString(idx++, info.getString("sendId"));
			}
			if(!info.isSpace("sendSystem")) {                
				pstmt.setString(idx++, info.getString("sendSystem"));
			}
			if(!info.isSpace("sendDept")) {                
				pstmt.setString(idx++, info.getString("sendDept"));
			}
	        // Only the not-space branch of each flag has a placeholder. The literal fallback added
	        // when the key is missing binds nothing, so no else branch is needed here.
	        if ( !info.isSpace("allNoticeFl") ) {
				pstmt.setString(idx++, info.getString("allNoticeFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }		
			// Both dates are bound together, start before end, matching the two placeholders of
			// the BETWEEN clause.
			if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
				pstmt.setString(idx++, info.getString("sendStDate"));
				pstmt.setString(idx++, info.getString("sendEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			rs = pstmt.executeQuery();
			// DAOHelper receives the entity class as a fully qualified string. Renaming or moving
			// SendMsgInfoEntity therefore breaks this call only when it runs, not when it
			// compiles.
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.message.entity.SendMsgInfoEntity");			
		}catch(SQLException sqlEx){
			// The tag string passed with the SQLException is the same name as the comment inside
			// the SQL text.
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_SEARCH",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			// Both close helpers run on success and on failure. In this method rs is non-null only
			// when executeQuery returned.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * 발신 메세지 조회(Paging)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSendMsgListPaging(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		Vector  result = null;
		StringBuffer strSql = new StringBuffer();
		
		// The select list, filters and ordering match searchSendMsgList, and the filters also
		// match getSendMsgListCnt. A filter added to one of the three must be added to the other
		// two, or the page contents and the total count will disagree.
		strSql.append("\n").append(" 			 SELECT /* SEND_MESSAGE_SEARCH_PAGE */							");    
		strSql.append("\n").append(" 					SiteCd															");
		strSql.append("\n").append(" 					, MsgCd															");
		strSql.append("\n").append(" 					, Cd AS SendCd													");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, SendId														");
		strSql.append("\n").append(" 					, SendNm														");
		strSql.append("\n").append(" 					, SendSystem													");
		strSql.append("\n").append(" 					, SendDept														");
		strSql.append("\n").append("					, Title															");
		strSql.append("\n").append("					, Contents														");
		strSql.append("\n").append("					, AllNoticeFl													");
		strSql.append("\n").append("					, DelFl															");
		strSql.append("\n").append(" 					, RegId															");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, MngTeam														");
		strSql.append("\n").append(" 					, MngShop														");
		strSql.append("\n").append(" 					, MngId															");
		strSql.append("\n").append(" 			  FROM UMSG01MT														");
		strSql.append("\n").append("			 WHERE 1 = 1														");
		strSql.append("\n").append("			 AND SiteCd = ?														");
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND MsgCd = ?													");
		}		
		if(!info.isSpace("sendCd")) {                
			strSql.append("\n").append("			 AND Cd = ?														");
		}
		if(!info.isSpace("sendId")) {                
			strSql.append("\n").append("			 AND SendId = ?													");
		}
		if(!info.isSpace("sendSystem")) {                
			strSql.append("\n").append("			 AND SendSystem = ?												");
		}
		if(!info.isSpace("sendDept")) {                
			strSql.append("\n").append("			 AND SendDept = ?												");
		}
        if ( !info.isSpace("allNoticeFl") ) {
            strSql.append("\n").append("			   AND AllNoticeFl = ? 											");
        } else if ( !info.isExist("allNoticeFl") ) {
        	strSql.append("\n").append("			   AND AllNoticeFl = 'Y'										");
        }				
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND DelFl = 'N'											");
        }		
		if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND MngTeam = ? 											");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND MngShop = ? 											");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND MngId = ? 											");
		}
		strSql.append("\n").append("			ORDER BY MsgCd Desc				 								");		
		
		try {
			// When the request has no pageSize or curPage, a page holds 10 rows and page 1 is
			// returned.
			int pageSize = 10;
			int pageNo = 1;
			
			// The test uses isExist, not isSpace, so a key that is present is always read through
			// getInt, whatever its content.
			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			
			if (info.isExist("curPage"))
				pageNo = info.getInt("curPage"); 
			
			// DAOHelper.createPageStatement wraps the built query. As the bind order below shows,
			// the wrapped text needs one integer before this query's own placeholders and two
			// integers after them.
			pstmt	=	this.con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// pageSize takes the first position of the wrapped statement, which shifts groupCd,
			// siteCd and every filter value one place to the right compared with
			// searchSendMsgList.
			pstmt.setInt(idx++, pageSize);
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("sendCd")) {                
				pstmt.setString(idx++, info.getString("sendCd"));
			}
			if(!info.isSpace("sendId")) {                
				pstmt.setString(idx++, info.getString("sendId"));
			}
			if(!info.isSpace("sendSystem")) {                
				pstmt.setString(idx++, info.getString("sendSystem"));
			}
			if(!info.isSpace("sendDept")) {                
				pstmt.setString(idx++, info.getString("sendDept"));
			}
	        if ( !info.isSpace("allNoticeFl") ) {
				pstmt.setString(idx++, info.getString("allNoticeFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }		
			if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
				pstmt.setString(idx++, info.getString("sendStDate"));
				pstmt.setString(idx++, info.getString("sendEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			// The last two values are pageSize times pageNo, followed by pageNo. For example,
			// pageSize 10 and curPage 3 bind 10 first, then the filter values, then 30 and 3. How
			// these limits select rows is decided inside createPageStatement.
			pstmt.setInt(idx++, pageSize*pageNo);
			pstmt.setInt(idx++, pageNo);
						
			rs = pstmt.executeQuery();
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.message.entity.SendMsgInfoEntity");
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_SEARCH_PAGE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 발신 메세지 건수 조회
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getSendMsgListCnt(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int  result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// The count has no ufo_getCdNm column, so there is no groupCd placeholder, and siteCd is
		// bound at index 1. It also has no ORDER BY, which would not change a count. The filters
		// otherwise copy the list queries.
		strSql.append("\n").append(" 			 SELECT /* SEND_MESSAGE_SEARCH_COUNT */							");    
		strSql.append("\n").append(" 					COUNT(*) CNT													");
		strSql.append("\n").append(" 			  FROM UMSG01MT														");
		strSql.append("\n").append("			 WHERE 1 = 1														");
		strSql.append("\n").append("			 AND SiteCd = ?														");
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND MsgCd = ?													");
		}		
		if(!info.isSpace("sendCd")) {                
			strSql.append("\n").append("			 AND Cd = ?														");
		}
		if(!info.isSpace("sendId")) {                
			strSql.append("\n").append("			 AND SendId = ?													");
		}
		if(!info.isSpace("sendSystem")) {                
			strSql.append("\n").append("			 AND SendSystem = ?												");
		}
		if(!info.isSpace("sendDept")) {                
			strSql.append("\n").append("			 AND SendDept = ?												");
		}
        if ( !info.isSpace("allNoticeFl") ) {
            strSql.append("\n").append("			   AND AllNoticeFl = ? 											");
        } else if ( !info.isExist("allNoticeFl") ) {
        	strSql.append("\n").append("			   AND AllNoticeFl = 'Y'										");
        }				
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND DelFl = 'N'											");
        }		
		if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND MngTeam = ? 											");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND MngShop = ? 											");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND MngId = ? 											");
		}
				
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// With no groupCd in this query, every later index is one lower than in
			// searchSendMsgList, and two lower than in the paging query.
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {                
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("sendCd")) {                
				pstmt.setString(idx++, info.getString("sendCd"));
			}
			if(!info.isSpace("sendId")) {                
				pstmt.setString(idx++, info.getString("sendId"));
			}
			if(!info.isSpace("sendSystem")) {                
				pstmt.setString(idx++, info.getString("sendSystem"));
			}
			if(!info.isSpace("sendDept")) {                
				pstmt.setString(idx++, info.getString("sendDept"));
			}
	        if ( !info.isSpace("allNoticeFl") ) {
				pstmt.setString(idx++, info.getString("allNoticeFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }		
			if( !info.isSpace("sendStDate") && !info.isSpace("sendEndDate")) {                
				pstmt.setString(idx++, info.getString("sendStDate"));
				pstmt.setString(idx++, info.getString("sendEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			rs = pstmt.executeQuery();
			// getScalarInt reads the single CNT value. result stays 0 only if that call returns 0,
			// since COUNT(*) always yields a row.
			result = DAOHelper.getScalarInt(rs);			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_SEARCH_COUNT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 발신 메세지 정보 조회
	 * @param info
	 * @return SendMsgInfoEntity
	 * @throws UFOException
	 */
	public SendMsgInfoEntity selectSendMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		SendMsgInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* SEND_MESSAGE_SELECT */								");    
		strSql.append("\n").append(" 					SiteCd															");
		strSql.append("\n").append(" 					, MsgCd															");
		strSql.append("\n").append(" 					, Cd AS SendCd													");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, SendId														");
		strSql.append("\n").append(" 					, SendNm														");
		strSql.append("\n").append(" 					, SendSystem													");
		strSql.append("\n").append(" 					, SendDept														");
		strSql.append("\n").append("					, Title															");
		strSql.append("\n").append("					, Contents														");
		strSql.append("\n").append("					, AllNoticeFl													");
		strSql.append("\n").append("					, DelFl															");
		strSql.append("\n").append(" 					, RegId															");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, MngTeam														");
		strSql.append("\n").append(" 					, MngShop														");
		strSql.append("\n").append(" 					, MngId															");
		strSql.append("\n").append(" 			  FROM UMSG01MT														");
		strSql.append("\n").append("			 WHERE 1 = 1														");
		// The row is located by SiteCd plus MsgCd, the same pair that updateSendMsgInfo and
		// deleteSendMsgInfo use as the key.
		strSql.append("\n").append("			 AND SiteCd = ?														");
		strSql.append("\n").append("			 AND MsgCd = ?														");
				
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			
			rs = pstmt.executeQuery();
			// makeEntity builds a single SendMsgInfoEntity from the result set. What it returns
			// when no row matches is decided inside DAOHelper.
			result = (SendMsgInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.message.entity.SendMsgInfoEntity");			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_SELECT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 메세지 코드 가져오기
	 * @param info
	 * @return String
	 * @throws UFOException
	 */
	public String getNewCd(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
				
		// The code is today's date as YYMMDD followed by a four-digit counter. The counter is the
		// highest suffix already used that day plus one. For example, if today's codes already
		// reach suffix 0041, the result ends in 0042. If there is no code for today yet, NVL turns
		// the empty MAX into 0 and the suffix becomes 0001.
		strSql.append("\n").append("	SELECT /* NEW_CD */ TO_CHAR(SYSDATE,'YYMMDD') || LPAD(NVL(MAX(SUBSTR(MsgCd,7)),0)+1,4,'0') AS MsgCd	");
		// Only codes for the same SiteCd that begin with today's YYMMDD are considered, so each
		// site has its own counter, restarted every day.
		strSql.append("\n").append("	FROM UMSG01MT WHERE SiteCd = ? AND MsgCd LIKE TO_CHAR(SYSDATE,'YYMMDD') || '%' 								");
		
				
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));			
			
			rs = pstmt.executeQuery();
			// The value is only read here and nothing is reserved. The code becomes used only when
			// insertSendMsgInfo stores a row carrying it.
			result = DAOHelper.getScalarString(rs);			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]NEW_CD",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 발신 메세지 정보 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertSendMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// The column list and the VALUES list must stay in the same order. Fourteen placeholders
		// cover SiteCd through MngId, and two more cover RegId and ModId.
		strSql.append("\n").append(" 		 INSERT /* SEND_MESSAGE_INSERT */ INTO UMSG01MT (			 ");    
		strSql.append("\n").append(" 					SiteCd									 		 ");
		strSql.append("\n").append(" 					, MsgCd											 ");
		strSql.append("\n").append(" 					, Cd											 ");
		strSql.append("\n").append(" 					, SendId										 ");
		strSql.append("\n").append(" 					, SendNm										 ");
		strSql.append("\n").append(" 					, SendSystem									 ");
		strSql.append("\n").append(" 					, SendDept										 ");
		strSql.append("\n").append("					, Title											 ");
		strSql.append("\n").append("					, Contents										 ");
		strSql.append("\n").append("					, AllNoticeFl									 ");
		strSql.append("\n").append("					, DelFl											 ");
		strSql.append("\n").append(" 					, MngTeam										 ");
		strSql.append("\n").append(" 					, MngShop										 ");
		strSql.append("\n").append(" 					, MngId											 ");
		// Both the creation time and the last-change time come from the database clock through
		// SYSDATE, not from the application.
		strSql.append("\n").append("					, FstRegDate, RegId								 ");
		strSql.append("\n").append("					, FnlModDate, ModId								 ");
		strSql.append("\n").append(" 		) VALUES (										 			 ");
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?				 ");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								 ");
		strSql.append("\n").append("			)														 ");		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			// The request key sendCd is stored in column Cd, the same column that the queries read
			// back under the alias SendCd.
			pstmt.setString(idx++, info.getString("sendCd"));
			pstmt.setString(idx++, info.getString("sendId"));
			pstmt.setString(idx++, info.getString("sendNm"));
			pstmt.setString(idx++, info.getString("sendSystem"));
			pstmt.setString(idx++, info.getString("sendDept"));
			pstmt.setString(idx++, info.getString("title"));
			pstmt.setString(idx++, info.getString("contents"));
			pstmt.setString(idx++, info.getString("allNoticeFl"));
			// A new master row always starts with DelFl 'N', whatever the request holds. With the
			// default filters in the searches, that makes a new message visible at once.
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, info.getString("mngTeam"));
			pstmt.setString(idx++, info.getString("mngShop"));
			pstmt.setString(idx++, info.getString("mngId"));
			// The creator and the last modifier are both set to the current login id, taken from
			// the servlet request carried inside the UFORequest.
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			// executeUpdate returns the number of rows inserted, which is 1 when the insert
			// succeeds.
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_INSERT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 발신 메세지 정보 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateSendMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 UPDATE /* SEND_MESSAGE_UPDATE */ UMSG01MT SET		 	 ");    
		// Assigning MsgCd to itself changes nothing, but it gives the SET list a fixed first item,
		// so each optional column can begin with a comma.
		strSql.append("\n").append(" 					MsgCd			= MsgCd							 ");
		// The SET clauses test isExist rather than isSpace, so a key that is present but blank is
		// still written, and a field can be cleared this way. Keys that are missing leave their
		// columns unchanged.
		if(info.isExist("title")) {
			strSql.append("\n").append("					, Title			= ?								 ");
		}
		if(info.isExist("contents")) {
			strSql.append("\n").append("					, Contents		= ?								 ");
		}
		if(info.isExist("allNoticeFl")) {
			strSql.append("\n").append("					, AllNoticeFl	= ?								 ");
		}
		if(info.isExist("delFl")) {
			strSql.append("\n").append("					, DelFl			= ?								 ");
		}		
		if(info.isExist("mngTeam")) {
			strSql.append("\n").append(" 					, MngTeam		= ?								 ");
		}
		if(info.isExist("mngShop")) {
			strSql.append("\n").append(" 					, MngShop		= ?								 ");
		}
		if(info.isExist("mngId")) {
			strSql.append("\n").append(" 					, MngId			= ?								 ");
		}
		// FnlModDate and ModId are refreshed on every call, even when no optional column was sent.
		strSql.append("\n").append("					, FnlModDate	= SYSDATE						 ");
		strSql.append("\n").append("					, ModId			= ?								 ");		
		strSql.append("\n").append("			 WHERE SiteCd = ?										 ");
		strSql.append("\n").append("			 AND MsgCd = ?											 ");		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			if(info.isExist("title")) {
				pstmt.setString(idx++, info.getString("title"));
			}
			if(info.isExist("contents")) {
				pstmt.setString(idx++, info.getString("contents"));
			}
			if(info.isExist("allNoticeFl")) {
				pstmt.setString(idx++, info.getString("allNoticeFl"));
			}
			if(info.isExist("delFl")) {
				pstmt.setString(idx++, info.getString("delFl"));
			}
			if(info.isExist("mngTeam")) {
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(info.isExist("mngShop")) {
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(info.isExist("mngId")) {
				pstmt.setString(idx++, info.getString("mngId"));
			}
			// ModId is bound after all the optional columns, then siteCd and msgCd for the WHERE
			// key. The result is the number of rows changed, which is 0 when no row has that key.
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_UPDATE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 발신 메세지 정보 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteSendMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// Only the master row is removed. Recipient rows in UMSG01DT with the same SiteCd and
		// MsgCd are not touched here; deleteRecvMsgInfo handles them.
		strSql.append("\n").append(" 		 DELETE /* SEND_MESSAGE_DELETE */ FROM  UMSG01MT	 	 ");    
		strSql.append("\n").append("			 WHERE SiteCd = ?										 ");
		strSql.append("\n").append("			 AND MsgCd = ?											 ");		
		try {			
			// The DELETE has exactly two placeholders, so the bind order is fixed at siteCd, then
			// msgCd.
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SEND_MESSAGE_DELETE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 수신 메세지 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchRecvMsgList(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		Vector  result = null;
		StringBuffer strSql = new StringBuffer();
		
		// Each result row is one recipient row from UMSG01DT, with the sender, title and contents
		// copied in from its UMSG01MT master. Nm is derived from the recipient's own Cd, not the
		// sender's.
		strSql.append("\n").append(" 			 SELECT /* RECV_MESSAGE_SEARCH */								");    
		strSql.append("\n").append(" 					A.SiteCd														");
		strSql.append("\n").append(" 					, A.MsgCd														");
		strSql.append("\n").append(" 					, A.Cd AS RecvCd												");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, A.Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, B.Cd AS SendCd												");
		strSql.append("\n").append(" 					, B.SendId														");
		strSql.append("\n").append(" 					, B.SendNm														");
		strSql.append("\n").append(" 					, B.SendSystem													");
		strSql.append("\n").append(" 					, B.SendDept													");
		strSql.append("\n").append("					, B.Title														");
		strSql.append("\n").append("					, B.Contents													");
		strSql.append("\n").append(" 					, A.RecvId														");
		strSql.append("\n").append(" 					, A.RecvNm														");
		strSql.append("\n").append(" 					, A.RecvSystem													");
		strSql.append("\n").append(" 					, A.RecvDept													");
		strSql.append("\n").append("					, A.SaveFl														");
		strSql.append("\n").append("					, A.DelFl														");
		strSql.append("\n").append("					, A.ViewFl														");
		// ViewDate is returned as a single fourteen-digit date-time string, and it is null until
		// updateRecvMsgInfo records a view.
		strSql.append("\n").append("					, TO_CHAR(A.ViewDate,'YYYYMMDDHH24MISS') ViewDate					");
		strSql.append("\n").append(" 					, A.RegId														");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, A.MngTeam														");
		strSql.append("\n").append(" 					, A.MngShop														");
		strSql.append("\n").append(" 					, A.MngId														");
		// The inner join on SiteCd and MsgCd drops any recipient row whose master row is gone, for
		// example after deleteSendMsgInfo has run on its own.
		strSql.append("\n").append(" 			  FROM UMSG01DT A, UMSG01MT B										");									
		strSql.append("\n").append("			 WHERE A.SiteCd = B.SiteCd											");
		strSql.append("\n").append("			 AND A.MsgCd = B.MsgCd												");
		strSql.append("\n").append("			 AND A.SiteCd = ?													");
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND A.MsgCd = ?												");
		}		
		if(!info.isSpace("recvCd")) {                
			strSql.append("\n").append("			 AND A.Cd = ?													");
		}
		if(!info.isSpace("recvId")) {                
			strSql.append("\n").append("			 AND A.RecvId = ?												");
		}
		if(!info.isSpace("recvSystem")) {                
			strSql.append("\n").append("			 AND A.RecvSystem = ?											");
		}
		if(!info.isSpace("recvDept")) {                
			strSql.append("\n").append("			 AND A.RecvDept = ?												");
		}
        // SaveFl and DelFl follow the same three-way rule as the flags in the send searches, and
        // both default to 'N' when the key is missing.
        if ( !info.isSpace("saveFl") ) {
            strSql.append("\n").append("			   AND A.SaveFl = ? 											");
        } else if ( !info.isExist("saveFl") ) {
        	strSql.append("\n").append("			   AND A.SaveFl = 'N'											");
        }				
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND A.DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND A.DelFl = 'N'											");
        }
        // ViewFl has no default. With viewFl missing or blank, read and unread rows are both
        // returned.
        if ( !info.isSpace("viewFl") ) {
            strSql.append("\n").append("			   AND A.ViewFl = ? 											");
        }				
		// The date range applies to the recipient row's own FstRegDate, and it needs both
		// recvStDate and recvEndDate.
		if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
			strSql.append("\n").append("			   AND A.FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND A.MngTeam = ? 											");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND A.MngShop = ? 											");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND A.MngId = ? 												");
		}
		strSql.append("\n").append("			ORDER BY A.MsgCd Desc				 							");		
		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// As in the send search, groupCd is bound before siteCd because the ufo_getCdNm
			// placeholder comes first in the SQL text.
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {                
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("recvCd")) {                
				pstmt.setString(idx++, info.getString("recvCd"));
			}
			if(!info.isSpace("recvId")) {                
				pstmt.setString(idx++, info.getString("recvId"));
			}
			if(!info.isSpace("recvSystem")) {                
				pstmt.setString(idx++, info.getString("recvSystem"));
			}
			if(!info.isSpace("recvDept")) {                
				pstmt.setString(idx++, info.getString("recvDept"));
			}
	        if ( !info.isSpace("saveFl") ) {
				pstmt.setString(idx++, info.getString("saveFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }
	        if ( !info.isSpace("viewFl") ) {
				pstmt.setString(idx++, info.getString("viewFl"));
	        }				
			if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
				pstmt.setString(idx++, info.getString("recvStDate"));
				pstmt.setString(idx++, info.getString("recvEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			rs = pstmt.executeQuery();
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.message.entity.RecvMsgInfoEntity");			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_SEARCH",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	
	/**
	 * 수신 메세지 조회(Paging)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchRecvMsgListPaging(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		Vector  result = null;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* RECV_MESSAGE_SEARCH_PAGE */							");    
		strSql.append("\n").append(" 					A.SiteCd														");
		strSql.append("\n").append(" 					, A.MsgCd														");
		strSql.append("\n").append(" 					, A.Cd AS RecvCd												");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, A.Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, B.Cd AS SendCd												");
		strSql.append("\n").append(" 					, B.SendId														");
		strSql.append("\n").append(" 					, B.SendNm														");
		strSql.append("\n").append(" 					, B.SendSystem													");
		strSql.append("\n").append(" 					, B.SendDept													");
		strSql.append("\n").append("					, B.Title														");
		strSql.append("\n").append("					, B.Contents													");
		strSql.append("\n").append(" 					, A.RecvId														");
		strSql.append("\n").append(" 					, A.RecvNm														");
		strSql.append("\n").append(" 					, A.RecvSystem													");
		strSql.append("\n").append(" 					, A.RecvDept													");
		strSql.append("\n").append("					, A.SaveFl														");
		strSql.append("\n").append("					, A.DelFl														");
		strSql.append("\n").append("					, A.ViewFl														");
		strSql.append("\n").append("					, TO_CHAR(A.ViewDate,'YYYYMMDDHH24MISS') ViewDate					");
		strSql.append("\n").append(" 					, A.RegId														");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, A.MngTeam														");
		strSql.append("\n").append(" 					, A.MngShop														");
		strSql.append("\n").append(" 					, A.MngId														");
		strSql.append("\n").append(" 			  FROM UMSG01DT A, UMSG01MT B										");									
		strSql.append("\n").append("			 WHERE A.SiteCd = B.SiteCd											");
		strSql.append("\n").append("			 AND A.MsgCd = B.MsgCd												");
		strSql.append("\n").append("			 AND A.SiteCd = ?													");
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND A.MsgCd = ?												");
		}		
		if(!info.isSpace("recvCd")) {                
			strSql.append("\n").append("			 AND A.Cd = ?													");
		}
		if(!info.isSpace("recvId")) {                
			strSql.append("\n").append("			 AND A.RecvId = ?												");
		}
		if(!info.isSpace("recvSystem")) {                
			strSql.append("\n").append("			 AND A.RecvSystem = ?											");
		}
		if(!info.isSpace("recvDept")) {                
			strSql.append("\n").append("			 AND A.RecvDept = ?												");
		}
        if ( !info.isSpace("saveFl") ) {
            strSql.append("\n").append("			   AND A.SaveFl = ? 											");
        } else if ( !info.isExist("saveFl") ) {
        	strSql.append("\n").append("			   AND A.SaveFl = 'N'											");
        }				
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND A.DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND A.DelFl = 'N'											");
        }
        if ( !info.isSpace("viewFl") ) {
            strSql.append("\n").append("			   AND A.ViewFl = ? 											");
        }				
		if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
			strSql.append("\n").append("			   AND A.FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND A.MngTeam = ? 											");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND A.MngShop = ? 											");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND A.MngId = ? 												");
		}
		strSql.append("\n").append("			ORDER BY A.MsgCd Desc				 							");		
		try {
			int pageSize = 10;
			int pageNo = 1;
			
			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			
			if (info.isExist("curPage"))
				pageNo = info.getInt("curPage"); 
			
			// The same wrapping as in searchSendMsgListPaging is used: one integer before the
			// query's own placeholders and two after.
			pstmt	=	this.con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// pageSize goes first, then the same sequence that searchRecvMsgList binds, each value
			// one place further along.
			pstmt.setInt(idx++, pageSize);
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("recvCd")) {                
				pstmt.setString(idx++, info.getString("recvCd"));
			}
			if(!info.isSpace("recvId")) {                
				pstmt.setString(idx++, info.getString("recvId"));
			}
			if(!info.isSpace("recvSystem")) {                
				pstmt.setString(idx++, info.getString("recvSystem"));
			}
			if(!info.isSpace("recvDept")) {                
				pstmt.setString(idx++, info.getString("recvDept"));
			}
	        if ( !info.isSpace("saveFl") ) {
				pstmt.setString(idx++, info.getString("saveFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }
	        if ( !info.isSpace("viewFl") ) {
				pstmt.setString(idx++, info.getString("viewFl"));
	        }				
			if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
				pstmt.setString(idx++, info.getString("recvStDate"));
				pstmt.setString(idx++, info.getString("recvEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			// For example, pageSize 20 and curPage 2 end the binds with 40 and 2. The defaults of
			// 10 and 1 end them with 10 and 1.
			pstmt.setInt(idx++, pageSize*pageNo);
			pstmt.setInt(idx++, pageNo);
			rs = pstmt.executeQuery();
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.message.entity.RecvMsgInfoEntity");			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_SEARCH_PAGE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 수신 메세지 건수 조회
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getRecvMsgListCnt(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* RECV_MESSAGE_SEARCH_COUNT */							");    
		strSql.append("\n").append(" 					COUNT(*) CNT													");    		
		// The count reads UMSG01DT alone, without joining UMSG01MT, but applies the same recipient
		// filters. There is no ufo_getCdNm column, so siteCd is bound first.
		strSql.append("\n").append(" 			  FROM UMSG01DT														");									
		strSql.append("\n").append("			 WHERE 1 = 1														");
		strSql.append("\n").append("			 AND SiteCd = ?														");
		if(!info.isSpace("msgCd")) {                
			strSql.append("\n").append("			 AND MsgCd = ?													");
		}		
		if(!info.isSpace("recvCd")) {                
			strSql.append("\n").append("			 AND Cd = ?														");
		}
		if(!info.isSpace("recvId")) {                
			strSql.append("\n").append("			 AND RecvId = ?													");
		}
		if(!info.isSpace("recvSystem")) {                
			strSql.append("\n").append("			 AND RecvSystem = ?												");
		}
		if(!info.isSpace("recvDept")) {                
			strSql.append("\n").append("			 AND RecvDept = ?												");
		}
        if ( !info.isSpace("saveFl") ) {
            strSql.append("\n").append("			   AND SaveFl = ? 												");
        } else if ( !info.isExist("saveFl") ) {
        	strSql.append("\n").append("			   AND SaveFl = 'N'												");
        }				
        if ( !info.isSpace("delFl") ) {
            strSql.append("\n").append("			   AND DelFl = ? 												");
        } else if ( !info.isExist("delFl") ) {
        	strSql.append("\n").append("			   AND DelFl = 'N'												");
        }
        if ( !info.isSpace("viewFl") ) {
            strSql.append("\n").append("			   AND ViewFl = ?	 											");
        }				
		if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
			strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE( ? ||'000000', 'YYYYMMDDHH24MISS') AND TO_DATE( ? ||'235959', 'YYYYMMDDHH24MISS') ");
		}	
		if(!info.isSpace("mngTeam")) {                
			strSql.append("\n").append("			   AND MngTeam = ? 												");
		}
		if(!info.isSpace("mngShop")) {                
			strSql.append("\n").append("			   AND MngShop = ? 												");
		}
		if(!info.isSpace("mngId")) {                
			strSql.append("\n").append("			   AND MngId = ? 												");
		}
						
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			
			// With no groupCd, indexes here are one lower than in searchRecvMsgList and two lower
			// than in the paging query.
			pstmt.setString(idx++, info.getString("siteCd"));
			if(!info.isSpace("msgCd")) {                
				pstmt.setString(idx++, info.getString("msgCd"));
			}		
			if(!info.isSpace("recvCd")) {                
				pstmt.setString(idx++, info.getString("recvCd"));
			}
			if(!info.isSpace("recvId")) {                
				pstmt.setString(idx++, info.getString("recvId"));
			}
			if(!info.isSpace("recvSystem")) {                
				pstmt.setString(idx++, info.getString("recvSystem"));
			}
			if(!info.isSpace("recvDept")) {                
				pstmt.setString(idx++, info.getString("recvDept"));
			}
	        if ( !info.isSpace("saveFl") ) {
				pstmt.setString(idx++, info.getString("saveFl"));
	        }				
	        if ( !info.isSpace("delFl") ) {
				pstmt.setString(idx++, info.getString("delFl"));
	        }
	        if ( !info.isSpace("viewFl") ) {
				pstmt.setString(idx++, info.getString("viewFl"));
	        }				
			if( !info.isSpace("recvStDate") && !info.isSpace("recvEndDate")) {                
				pstmt.setString(idx++, info.getString("recvStDate"));
				pstmt.setString(idx++, info.getString("recvEndDate"));
			}	
			if(!info.isSpace("mngTeam")) {                
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(!info.isSpace("mngShop")) {                
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(!info.isSpace("mngId")) {                
				pstmt.setString(idx++, info.getString("mngId"));
			}
			
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_SEARCH_COUNT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 수신 메세지 정보 조회
	 * @param info
	 * @return RecvMsgInfoEntity
	 * @throws UFOException
	 */
	public RecvMsgInfoEntity selectRecvMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		RecvMsgInfoEntity result = null;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* RECV_MESSAGE_SELECT */								");    
		strSql.append("\n").append(" 					A.SiteCd														");
		strSql.append("\n").append(" 					, A.MsgCd														");
		strSql.append("\n").append(" 					, A.Cd AS RecvCd												");
		strSql.append("\n").append(" 					, ufo_getCdNm(?, A.Cd ) AS Nm	");		
		strSql.append("\n").append(" 					, B.Cd AS SendCd												");
		strSql.append("\n").append(" 					, B.SendId														");
		strSql.append("\n").append(" 					, B.SendNm														");
		strSql.append("\n").append(" 					, B.SendSystem													");
		strSql.append("\n").append(" 					, B.SendDept													");
		strSql.append("\n").append("					, B.Title														");
		strSql.append("\n").append("					, B.Contents													");
		strSql.append("\n").append(" 					, A.RecvId														");
		strSql.append("\n").append(" 					, A.RecvNm														");
		strSql.append("\n").append(" 					, A.RecvSystem													");
		strSql.append("\n").append(" 					, A.RecvDept													");
		strSql.append("\n").append("					, A.SaveFl														");
		strSql.append("\n").append("					, A.DelFl														");
		strSql.append("\n").append("					, A.ViewFl														");
		strSql.append("\n").append("					, TO_CHAR(A.ViewDate,'YYYYMMDDHH24MISS') ViewDate					");
		strSql.append("\n").append(" 					, A.RegId														");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'HH24MISS') RegTime						");
		strSql.append("\n").append(" 					, A.MngTeam														");
		strSql.append("\n").append(" 					, A.MngShop														");
		strSql.append("\n").append(" 					, A.MngId														");
		strSql.append("\n").append(" 			  FROM UMSG01DT A, UMSG01MT B										");									
		strSql.append("\n").append("			 WHERE A.SiteCd = B.SiteCd											");
		strSql.append("\n").append("			 AND A.MsgCd = B.MsgCd												");
		strSql.append("\n").append("			 AND A.SiteCd = ?													");
		// A recipient row is identified by four values: SiteCd, MsgCd, Cd and RecvId.
		// updateRecvMsgInfo matches on the same four.
		strSql.append("\n").append("			 AND A.MsgCd = ?													");
		strSql.append("\n").append("			 AND A.Cd = ?														");
		strSql.append("\n").append("			 AND A.RecvId = ?													");
						
		try {
			int idx = 1;
			
			pstmt	=	this.con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			// The five values fill, in order, the Nm function argument and the four key
			// conditions.
			pstmt.setString(idx++, info.getString("groupCd"));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			pstmt.setString(idx++, info.getString("recvCd"));
			pstmt.setString(idx++, info.getString("recvId"));
			
			rs = pstmt.executeQuery();
			result = (RecvMsgInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.message.entity.RecvMsgInfoEntity");			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_SELECT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 수신 메세지 정보 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertRecvMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 INSERT /* RECV_MESSAGE_INSERT */ INTO UMSG01DT (			 ");    
		strSql.append("\n").append(" 					SiteCd									 		 ");
		strSql.append("\n").append(" 					, MsgCd											 ");
		strSql.append("\n").append(" 					, Cd											 ");
		strSql.append("\n").append(" 					, RecvId										 ");
		strSql.append("\n").append(" 					, RecvNm										 ");
		strSql.append("\n").append(" 					, RecvSystem									 ");
		strSql.append("\n").append(" 					, RecvDept										 ");
		strSql.append("\n").append("					, SaveFl										 ");
		strSql.append("\n").append("					, DelFl											 ");
		strSql.append("\n").append("					, ViewFl										 ");
		strSql.append("\n").append("					, ViewDate										 ");
		strSql.append("\n").append(" 					, MngTeam										 ");
		strSql.append("\n").append(" 					, MngShop										 ");
		strSql.append("\n").append(" 					, MngId											 ");
		strSql.append("\n").append("					, FstRegDate, RegId								 ");
		strSql.append("\n").append("					, FnlModDate, ModId								 ");
		strSql.append("\n").append(" 		) VALUES (										 			 ");
		// ViewDate is written as a NULL literal rather than a placeholder. That leaves thirteen
		// placeholders in this row plus two for RegId and ModId, fifteen binds in all.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, ?, ?, ?			 ");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?								 ");
		strSql.append("\n").append("			)														 ");
		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			pstmt.setString(idx++, info.getString("recvCd"));
			pstmt.setString(idx++, info.getString("recvId"));
			pstmt.setString(idx++, info.getString("recvNm"));
			pstmt.setString(idx++, info.getString("recvSystem"));
			pstmt.setString(idx++, info.getString("recvDept"));
			// SaveFl, DelFl and ViewFl all start as 'N', so the default filters in the recipient
			// searches show the new row as not saved, not deleted and not viewed.
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, info.getString("mngTeam"));
			pstmt.setString(idx++, info.getString("mngShop"));
			pstmt.setString(idx++, info.getString("mngId"));
			// The registering and modifying user are both the current login id.
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_INSERT",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 수신 메세지 정보 등록(All)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertRecvMsgInfoForSite(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 INSERT /* RECV_MESSAGE_INSERT_SITE */ INTO UMSG01DT (	 ");    
		strSql.append("\n").append(" 					SiteCd									 		 ");
		strSql.append("\n").append(" 					, MsgCd											 ");
		strSql.append("\n").append(" 					, Cd											 ");
		strSql.append("\n").append(" 					, RecvId										 ");
		strSql.append("\n").append(" 					, RecvNm										 ");
		strSql.append("\n").append(" 					, RecvSystem									 ");
		strSql.append("\n").append(" 					, RecvDept										 ");
		strSql.append("\n").append("					, SaveFl										 ");
		strSql.append("\n").append("					, DelFl											 ");
		strSql.append("\n").append("					, ViewFl										 ");
		strSql.append("\n").append("					, ViewDate										 ");
		strSql.append("\n").append(" 					, MngTeam										 ");
		strSql.append("\n").append(" 					, MngShop										 ");
		strSql.append("\n").append(" 					, MngId											 ");
		strSql.append("\n").append("					, FstRegDate, RegId								 ");
		strSql.append("\n").append("					, FnlModDate, ModId								 ");
		// Instead of a VALUES list, the insert takes one row from each row the SELECT produces. A
		// single call can therefore add many recipient rows, and the return value is how many were
		// added, possibly 0.
		strSql.append("\n").append(" 		)  (  														 ");
		strSql.append("\n").append(" 			 SELECT													 ");
		strSql.append("\n").append(" 			 	A.SiteCd 											 ");
		// The placeholders in the select list come before the one in the WHERE clause. That is why
		// msgCd is bound first and siteCd last.
		strSql.append("\n").append(" 			 	, ? AS MsgCd										 ");
		strSql.append("\n").append(" 			 	, ? AS RecvCd										 ");
		// The recipient id comes from A.CstmId, and the name from B.CstmNm through the outer join.
		strSql.append("\n").append(" 			 	, A.CstmId AS RecvId								 ");
		strSql.append("\n").append(" 			 	, B.CstmNm AS RecvNm								 ");
		strSql.append("\n").append(" 			 	, ? AS RecvSystem									 ");
		strSql.append("\n").append(" 			 	, ? AS RecvDept										 ");
		strSql.append("\n").append(" 			 	, ? AS SaveFl										 ");
		strSql.append("\n").append(" 			 	, ? AS DelFl										 ");
		strSql.append("\n").append(" 			 	, ? AS ViewFl										 ");
		strSql.append("\n").append(" 			 	, NULL AS ViewDate									 ");
		strSql.append("\n").append("					, ? AS MngTeam									");
		strSql.append("\n").append("					, ? AS MngShop									");
		strSql.append("\n").append(" 					, ? AS MngId									");
		strSql.append("\n").append(" 			 	, SYSDATE AS FstRegDate, ? AS RegId					");
		strSql.append("\n").append(" 			 	, SYSDATE AS FnlModDate, ? AS ModId					");
		// Every row of KCTR02MT that passes the SiteCd condition becomes a recipient. The (+)
		// marks an Oracle outer join, so a KCTR02MT row with no matching KCTR01MT row is still
		// inserted, with RecvNm null.
		strSql.append("\n").append(" 			 FROM KCTR02MT A, KCTR01MT B							");
		strSql.append("\n").append(" 			 WHERE A.CstmId = B.CstmId(+)							");		
		strSql.append("\n").append(" 			 AND SiteCd = ?											");
		strSql.append("\n").append("			)														");
		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			// Eleven select-list values are bound first: msgCd, recvCd, recvSystem and recvDept,
			// the three 'N' flags, then the three management fields. Those are followed by the
			// login id twice, for RegId and ModId.
			pstmt.setString(idx++, info.getString("msgCd"));
			pstmt.setString(idx++, info.getString("recvCd"));
			pstmt.setString(idx++, info.getString("recvSystem"));
			pstmt.setString(idx++, info.getString("recvDept"));
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, "N");
			pstmt.setString(idx++, info.getString("mngTeam"));
			pstmt.setString(idx++, info.getString("mngShop"));
			pstmt.setString(idx++, info.getString("mngId"));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			// siteCd fills the only placeholder in the WHERE clause, so it is bound last.
			pstmt.setString(idx++, info.getString("siteCd"));
			
			// The count returned equals the number of KCTR02MT rows that passed the filter.
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_INSERT_SITE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 수신 메세지 정보 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateRecvMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		ResultSet 			rs 		= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 UPDATE /* RECV_MESSAGE_UPDATE */ UMSG01DT SET			 ");    
		// The self-assignment again gives the SET list a fixed first item for the optional
		// comma-led columns.
		strSql.append("\n").append(" 					MsgCd			= MsgCd							 ");
		if(info.isExist("saveFl")) {
			strSql.append("\n").append("					, SaveFl		= ?								 ");
		}
		if(info.isExist("delFl")) {
			strSql.append("\n").append("					, DelFl			= ?								 ");
		}
		// ViewFl is written only when the trimmed request value equals "Y", and then ViewDate is
		// stamped with SYSDATE in the same step. Any other value, for example "N", leaves both
		// columns as they are, so this method cannot mark a row unread.
		if(info.isExist("viewFl") && CmUtil.nullTrim(info.getString("viewFl")).equals("Y")) {
			strSql.append("\n").append("					, ViewFl		= ?								 ");
			strSql.append("\n").append("					, ViewDate		= SYSDATE						 ");
		}		
		if(info.isExist("mngTeam")) {
			strSql.append("\n").append(" 					, MngTeam		= ?								 ");
		}
		if(info.isExist("mngShop")) {
			strSql.append("\n").append(" 					, MngShop		= ?								 ");
		}
		if(info.isExist("mngId")) {
			strSql.append("\n").append(" 					, MngId			= ?								 ");
		}
		// FnlModDate and ModId change on every call, even when no optional column was sent.
		strSql.append("\n").append("					, FnlModDate	= SYSDATE						 ");
		strSql.append("\n").append("					, ModId			= ?								 ");		
		strSql.append("\n").append("			 WHERE SiteCd = ?										 ");
		strSql.append("\n").append("			 AND MsgCd = ?											 ");
		strSql.append("\n").append("			 AND Cd = ?												 ");
		strSql.append("\n").append("			 AND RecvId = ?											 ");
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			// The bind conditions repeat the SET conditions exactly, including the nullTrim test
			// on viewFl. If the two drift apart, the values land on the wrong placeholders.
			if(info.isExist("saveFl")) {
				pstmt.setString(idx++, info.getString("saveFl"));
			}
			if(info.isExist("delFl")) {
				pstmt.setString(idx++, info.getString("delFl"));
			}
			// viewFl takes one bind here, while ViewDate uses SYSDATE and needs none.
			if(info.isExist("viewFl") && CmUtil.nullTrim(info.getString("viewFl")).equals("Y")) {
				pstmt.setString(idx++, info.getString("viewFl"));
			}
			if(info.isExist("mngTeam")) {
				pstmt.setString(idx++, info.getString("mngTeam"));
			}
			if(info.isExist("mngShop")) {
				pstmt.setString(idx++, info.getString("mngShop"));
			}
			if(info.isExist("mngId")) {
				pstmt.setString(idx++, info.getString("mngId"));
			}
			// ModId is bound first after the optional values, then the four key values in the same
			// order as the WHERE clause.
			pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			pstmt.setString(idx++, info.getString("recvCd"));
			pstmt.setString(idx++, info.getString("recvId"));
			
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_UPDATE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 수신 메세지 정보 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteRecvMsgInfo(UFORequest info) throws UFOException
	{
		PreparedStatement	pstmt	= null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 DELETE /* RECV_MESSAGE_DELETE */ FROM  UMSG01DT	 	 ");    
		strSql.append("\n").append("			 WHERE SiteCd = ?										 ");
		strSql.append("\n").append("			 AND MsgCd = ?											 ");
		// When recvCd and recvId are both non-blank, one recipient row is removed. Otherwise every
		// recipient row of the message goes. For example, passing siteCd and msgCd with no recvId
		// deletes all of that message's recipient rows.
		if(!info.isSpace("recvCd") && !info.isSpace("recvId")) {
			strSql.append("\n").append("			 AND Cd = ?												 ");
			strSql.append("\n").append("			 AND RecvId = ?											 ");
		}
		
		try {			
			pstmt	=	this.con.prepareStatement(strSql.toString());
			int idx = 1;
			
			pstmt.setString(idx++, info.getString("siteCd"));
			pstmt.setString(idx++, info.getString("msgCd"));
			// The extra pair is bound under the same condition that added the two placeholders, so
			// two or four values are bound to match the text.
			if(!info.isSpace("recvCd") && !info.isSpace("recvId")) {
				pstmt.setString(idx++, info.getString("recvCd"));
				pstmt.setString(idx++, info.getString("recvId"));
			}
			
			result = pstmt.executeUpdate();			
		}catch(SQLException sqlEx){
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]RECV_MESSAGE_DELETE",sqlEx);
		}catch(Exception etcEx){
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);		
		}finally{
			closePreparedStatement(pstmt);
		}
		return result;
	}
}
