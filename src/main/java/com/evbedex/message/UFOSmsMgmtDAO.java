/*
 * Reads and writes the SMS tables through JDBC on a connection supplied by the caller: templates
 * in USMS01MT, their replacement variables in USMS01DT, sent-message records in USMS02MT and
 * per-day interface rows in UEAI05MT. Each method follows the same steps: build SQL text in a
 * StringBuffer, adding optional WHERE or SET clauses based on the UFORequest, prepare it, bind
 * values in the same order, then run it and map rows with DAOHelper. A query returns a Vector of
 * entities, one entity, or a scalar, and an insert, update or delete returns the count of rows
 * affected. Every SQLException becomes a UFOException with code SQL-0100 and a tag naming the
 * query, and any other exception becomes one with code ETC-0100. The code-number methods
 * (getNewCd, getNewSeq) only compute the next value; the caller must pass that value to the
 * matching insert.
 */
package com.evbedex.message;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.message.entity.SMSTemplateEntity;
import com.evbedex.message.entity.SMSTransInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  class  명 :  UFOSmsMgmtDAO
 *	Description : SMS 발송 관리 DAO
 */

public class UFOSmsMgmtDAO extends UFOBaseDAO {
	
	/**
	 * 생성자
	 * @param con
	 */
	public UFOSmsMgmtDAO(Connection con){
		// The base class keeps this connection as con, which every method uses. No method here
		// commits, rolls back or closes it, so the caller controls transaction boundaries.
		super(con);
	}
	
	/**
	 * SMS Template 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSmsTemp(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		Vector				result	= null;							
		// Running 1-based bind position. Each optional clause adds a placeholder only when its
		// condition holds, so the index has to advance in exactly the order the clauses were
		// appended.
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_TEMPLATE_SEARCH */								 		");			
		strSql.append("\n").append(" 						SmsCd																 		");
		strSql.append("\n").append(" 						, SiteCd															 		");
		strSql.append("\n").append(" 						, AppCd																 		");
		strSql.append("\n").append(" 						, MsgTp																 		");
		strSql.append("\n").append(" 						, Title																 		");
		strSql.append("\n").append(" 						, Message															 		");
		strSql.append("\n").append(" 						, AdminId															 		");
		strSql.append("\n").append(" 						, AdminNm															 		");		
		strSql.append("\n").append("							, PhoneNo															 		");
		strSql.append("\n").append("							, SndFl																 		");	
		strSql.append("\n").append("							, UseFl																 		");								
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		strSql.append("\n").append(" 			  FROM USMS01MT															 				");
		// The always-true condition lets every following filter, fixed or optional, begin with AND
		// without tracking whether it is the first.
		strSql.append("\n").append("							 WHERE 1 = 1														 			");
		/* Site Code */
		strSql.append("\n").append("							 AND SiteCd IN ( 'ALL',  ? )						 				");
		
		/* 애플리케이션 */
		if(!info.isSpace("appCd")) {														
			// The AppCd filter is added only when info.isSpace("appCd") is false. The same test
			// must guard the bind below, or every later placeholder shifts by one.
			strSql.append("\n").append("							 AND AppCd =   ?										 	");			
		}		

		/* 유형구분 */
		if(!info.isSpace("msgTp")) {														
			// The message-type filter follows the same add-and-bind pairing as appCd.
			strSql.append("\n").append("							 AND MsgTp =   ?										 	");				
		}		
		
		/* 사용유무 */
		if(!info.isSpace("useFl")) {														
			// The useFl filter has three outcomes. If info.isSpace("useFl") is false, the given
			// value is bound. Otherwise, if info.isExist("useFl") is false, the list falls back to
			// UseFl = 'Y'. If the key exists but isSpace is true, no UseFl condition is added and
			// templates of every UseFl value are returned.
			strSql.append("\n").append("							 AND UseFl =   ?										 	");				
		}else if(!info.isExist("useFl")){														
			// This default is written into the SQL as a literal, not a placeholder, so the bind
			// section has no matching setString for it.
			strSql.append("\n").append("							 AND UseFl =   'Y'									 	");				
		}				
		// Ordering by the template code gives a stable list order. Codes from getNewCd are
		// zero-padded to the same width, so string order matches numeric order.
		strSql.append("\n").append("							ORDER BY SmsCd															");

		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			// The position is reset before binding. It is still 1 at this point, but the reset
			// keeps binding independent of anything done while the SQL was built.
			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("siteCd"));			
			// The site code always fills the first placeholder, in SiteCd IN ('ALL', ?). A
			// template with SiteCd 'ALL' is therefore listed for every site, together with the
			// rows of the requested site.
			if(!info.isSpace("appCd")) {
				pstmt.setString(index++, info.getString("appCd"));
			}
			if(!info.isSpace("msgTp")) {
				pstmt.setString(index++, info.getString("msgTp"));
			}	
			if(!info.isSpace("useFl")) {
				// No bind is made for the default 'Y' branch because that value is already a
				// literal in the SQL text.
				pstmt.setString(index++, info.getString("useFl"));
			}			

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// DAOHelper builds one SMSTemplateEntity per row from the fully qualified class name.
			// An empty result goes through the same call.
			result = DAOHelper.makeVector(rs, "com.evbedex.message.entity.SMSTemplateEntity");
			
		}catch(SQLException sqlEx){
			// SQL errors are wrapped with the class name, code SQL-0100 and a tag matching the
			// comment inside the SQL text, so a logged failure points to its statement.
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_SEARCH", sqlEx ));
		}catch(Exception etcEx){
			// Every other exception, including ones raised by UFORequest or DAOHelper, is reported
			// as ETC-0100 with an empty message.
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			// The statement and the result set are handed to the base-class close helpers on both
			// the success and the failure path, before the method returns or rethrows.
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}
	
	/**
	 * SMS Template 조회
	 * @param info
	 * @return Entity
	 */
	public SMSTemplateEntity selectSmsTemp(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		SMSTemplateEntity	result	= null;							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_TEMPLATE_SELECT */								 			");			
		strSql.append("\n").append(" 						SmsCd																 		");
		strSql.append("\n").append(" 						, SiteCd															 		");
		strSql.append("\n").append(" 						, AppCd																 		");
		strSql.append("\n").append(" 						, MsgTp																 		");
		strSql.append("\n").append(" 						, Title																 		");
		strSql.append("\n").append(" 						, Message															 		");
		strSql.append("\n").append(" 						, AdminId															 		");
		strSql.append("\n").append(" 						, AdminNm															 		");		
		strSql.append("\n").append("							, PhoneNo															 		");
		strSql.append("\n").append("							, SndFl																 		");	
		strSql.append("\n").append("							, UseFl																 		");								
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		strSql.append("\n").append(" 			  FROM USMS01MT															 				");
		// Selects a single template by its code. Any other filters the request carries are
		// ignored.
		strSql.append("\n").append("							 WHERE SmsCd = ?													 		");		

		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("smsCd"));			

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// makeEntity maps the row to one SMSTemplateEntity, which is cast from the helper's
			// general return type.
			result = (SMSTemplateEntity)DAOHelper.makeEntity(rs, "com.evbedex.message.entity.SMSTemplateEntity");
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_SELECT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}
	
	/**
	 * SMS Template 코드 채번
	 * @return String
	 */
	public String getNewCd() throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		// Starts empty and is replaced by the single value the query returns.
		String				result	= "";		
		int 				index	= 1;							
		// Computes the next template code. SUBSTR(SmsCd,3) drops the two-letter prefix, MAX takes
		// the highest remainder, +1 turns it into a number, and LPAD pads it back to 5 digits.
		// Example: if the highest code is SM00042, then '00042' becomes 43, which becomes '00043',
		// giving SM00043. On an empty table NVL gives 0, so the first code is SM00001.
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" SELECT /* NEW_CD */ 'SM' || LPAD(NVL(MAX(SUBSTR(SmsCd,3)),0)+1,5,'0') AS CD FROM USMS01MT	");			
		
		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			
			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			// The query always returns exactly one row because MAX is an aggregate, so a scalar
			// read is enough here.
			result = DAOHelper.getScalarString(rs);
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]NEW_CD", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}	
	
	/**
	 * SMS Template 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertSmsTemp(UFORequest info) throws UFOException {
	
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 INSERT /* SMS_TEMPLATE_INSERT */ INTO USMS01MT (										");
		strSql.append("\n").append(" 						SmsCd																 		");
		strSql.append("\n").append(" 						, SiteCd																 	");
		strSql.append("\n").append(" 						, AppCd																 		");
		strSql.append("\n").append(" 						, MsgTp																 		");
		strSql.append("\n").append(" 						, Title																 		");
		strSql.append("\n").append(" 						, Message															 		");
		strSql.append("\n").append(" 						, AdminId															 		");
		strSql.append("\n").append(" 						, AdminNm															 		");
		strSql.append("\n").append("							, PhoneNo															 		");
		strSql.append("\n").append("							, SndFl																 		");
		strSql.append("\n").append("							, UseFl																 		");
		strSql.append("\n").append("							, FstRegDate, RegId													 		");
		strSql.append("\n").append("							, FnlModDate, ModId													 		");
		strSql.append("\n").append(" 				) VALUES (															 				");
		// The 11 placeholders match, in order, SmsCd through UseFl in the column list. The
		// setString calls below must follow that same order.
		strSql.append("\n").append(" 					 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?											 ");
		// Both timestamps come from the database clock. Registrant and modifier start as the same
		// login.
		strSql.append("\n").append(" 					 , SYSDATE, ?, SYSDATE, ?													 ");
		strSql.append("\n").append("							)																");		
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		
			pstmt.setString(index++, info.getString("smsCd"));
			// Every column is bound as a string straight from the request, so a missing key is
			// stored as whatever info.getString returns for it.
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("appCd"));
			pstmt.setString(index++, info.getString("msgTp"));
			pstmt.setString(index++, info.getString("title"));
			pstmt.setString(index++, info.getString("message"));
			pstmt.setString(index++, info.getString("adminId"));
			pstmt.setString(index++, info.getString("adminNm"));
			pstmt.setString(index++, info.getString("phoneNo"));
			pstmt.setString(index++, info.getString("sndFl"));
			pstmt.setString(index++, info.getString("useFl"));
			// The current login ID is read from the servlet request twice, once for RegId and once
			// for ModId.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			// executeUpdate returns the number of rows inserted, which is 1 for a successful
			// single-row insert.
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_INSERT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);							
		}
		
		return result;
	}
	
	/**
	 * SMS Template 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int updateSmsTemp(UFORequest info) throws UFOException {
	
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 UPDATE /* SMS_TEMPLATE_UPDATE */ USMS01MT SET								 	");
		// Setting SmsCd to itself changes nothing. It gives the SET list a fixed first item, so
		// every optional column below can begin with a comma.
		strSql.append("\n").append(" 							SmsCd			= SmsCd								 		");
		
		// Update clauses use isExist instead of isSpace. A key that is present but blank is still
		// written, so it overwrites the column, while a key that is absent leaves the column
		// unchanged.
		if(info.isExist("siteCd")) {
			strSql.append("\n").append(" 						, SiteCd			= ?									 	");
		}
		
		if(info.isExist("appCd")) {
			strSql.append("\n").append(" 						, AppCd			= ?										 	");
		}
		
		if(info.isExist("msgTp")) {
			strSql.append("\n").append(" 						, MsgTp			= ?										 	");
		}
		
		if(info.isExist("title")) {
			strSql.append("\n").append(" 						, Title			= ?										 	");
		}
		
		if(info.isExist("message")) {
			strSql.append("\n").append(" 						, Message		= ?										 	");
		}		
		
		if(info.isExist("adminId")) {
			strSql.append("\n").append(" 						, AdminId		= ?										 	");
		}		

		if(info.isExist("adminNm")) {
			strSql.append("\n").append("							, AdminNm		= ?										 	");
		}
		
		if(info.isExist("phoneNo")) {
			strSql.append("\n").append("							, PhoneNo		= ?										 	");
		}			

		if(info.isExist("sndFl")) {
			strSql.append("\n").append("							, SndFl			= ?										 	");
		}
		
		if(info.isExist("useFl")) {
			strSql.append("\n").append("							, UseFl			= ?										 	");
		}		
		
		// The modification time is always refreshed, even when no optional column is present and
		// only ModId changes.
		strSql.append("\n").append("										, FnlModDate	= SYSDATE								");
		// ModId and the key placeholder always come after the optional columns. This is why their
		// binds are the last two, whatever mix of fields was sent.
		strSql.append("\n").append("										, ModId			= ?										");
		// Only the row whose code matches is changed. An unknown code updates nothing and the
		// method returns 0.
		strSql.append("\n").append(" 		WHERE SmsCd	= ?  																		");
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		

			if(info.isExist("siteCd")) {
				// Each bind repeats the isExist test of its SET clause, in the same order: siteCd,
				// appCd, msgTp, title, message, adminId, adminNm, phoneNo, sndFl, useFl.
				pstmt.setString(index++, info.getString("siteCd"));
			}
			
			if(info.isExist("appCd")) {
				pstmt.setString(index++, info.getString("appCd"));
			}
			
			if(info.isExist("msgTp")) {
				pstmt.setString(index++, info.getString("msgTp"));
			}
			
			if(info.isExist("title")) {
				pstmt.setString(index++, info.getString("title"));
			}
			
			if(info.isExist("message")) {
				pstmt.setString(index++, info.getString("message"));
			}			
			
			if(info.isExist("adminId")) {
				pstmt.setString(index++, info.getString("adminId"));
			}			
			
			if(info.isExist("adminNm")) {
				pstmt.setString(index++, info.getString("adminNm"));
			}					
			
			if(info.isExist("phoneNo")) {
				pstmt.setString(index++, info.getString("phoneNo"));
			}
			
			if(info.isExist("sndFl")) {
				pstmt.setString(index++, info.getString("sndFl"));
			}		

			if(info.isExist("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}			
			// Example: if only title and useFl are present, they take positions 1 and 2, ModId
			// takes 3 and SmsCd takes 4.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("smsCd"));			
			
			// Returns the count of updated rows, so the caller can tell a missing template (0)
			// from a successful change (1).
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_UPDATE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);							
		}
		
		return result;
	}	
	
	/**
	 * SMS Template 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteSmsTemp(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 DELETE /* SMS_TEMPLATE_DELETE */ FROM  USMS01MT								 			");
		// Removes only the USMS01MT row. Variable rows in USMS01DT are not touched by this
		// statement; deleteSmsTempInfo removes those separately.
		strSql.append("\n").append(" 		WHERE SmsCd	= ?  																			");

		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		

			pstmt.setString(index++, info.getString("smsCd"));			
			
			// Returns the number of templates deleted, 0 when the code does not exist.
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_DELETE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
		}
		
		return result;
	}	
	
	/**
	 * SMS Template 변수정보 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSmsTempInfo(UFORequest info) throws UFOException {
			
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		Vector				result	= null;							
		int 				index	= 1;						
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_TEMPLATE_INFO_SEARCH */							 					");			
		strSql.append("\n").append(" 						SmsCd																 		");
		strSql.append("\n").append(" 						, Seq																 		");
		strSql.append("\n").append(" 						, ReplaceKey														 		");	
		strSql.append("\n").append(" 						, ReplaceMark															");
		strSql.append("\n").append("							, Notes																 		");									
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		// Reads every replacement variable stored for one template code, with no ORDER BY, so row
		// order is whatever the database returns.
		strSql.append("\n").append(" 			  FROM USMS01DT															 				");
		strSql.append("\n").append("							 WHERE SmsCd = ?													 		");		

		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("smsCd"));			

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// Rows are mapped to SMSTemplateInfoEntity, a different entity from the template list
			// uses.
			result = DAOHelper.makeVector(rs, "com.evbedex.message.entity.SMSTemplateInfoEntity");
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_INFO_SEARCH", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}	
	
	/**
	 * SMS Template 변수정보 등록
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertSmsTempInfo(UFORequest info) throws UFOException {
	
		PreparedStatement	pstmt	= null;							
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 INSERT /* SMS_TEMPLATE_INFO_INSERT */ INTO USMS01DT (										");
		strSql.append("\n").append(" 						SmsCd																 		");
		strSql.append("\n").append(" 						, Seq																 		");
		strSql.append("\n").append(" 						, ReplaceKey																 	");
		strSql.append("\n").append(" 						, ReplaceMark																 		");
		strSql.append("\n").append("							, Notes																 		");	
		strSql.append("\n").append("							, FstRegDate, RegId													 		");
		strSql.append("\n").append(" 				) VALUES (															 				");
		// The sequence number is computed inside the INSERT: the highest Seq for this template
		// plus one, or 1 when the template has no variables yet. Example: existing Seq values 1
		// and 2 give 3.
		strSql.append("\n").append(" 					 ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM USMS01DT WHERE SmsCd = ? ), ?, ?, ? 							 ");
		strSql.append("\n").append(" 					 , SYSDATE, ?													 			");
		strSql.append("\n").append("							)																");		
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		
			pstmt.setString(index++, info.getString("smsCd"));
			// smsCd is bound twice, once for the inserted SmsCd column and once for the WHERE
			// inside the Seq subquery. Both must be the same code, or the number would be taken
			// from a different template.
			pstmt.setString(index++, info.getString("smsCd"));
			pstmt.setString(index++, info.getString("replaceKey"));
			pstmt.setString(index++, info.getString("replaceMark"));
			pstmt.setString(index++, info.getString("notes"));
			// Only registration fields are filled here. This insert has no FnlModDate or ModId
			// columns.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_INFO_INSERT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
		}
		
		return result;
	}	
	
	/**
	 * SMS Template 변수정보 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteSmsTempInfo(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 DELETE /* SMS_TEMPLATE_INFO_DELETE */ FROM  USMS01DT								 			");
		strSql.append("\n").append(" 		WHERE SmsCd	= ?  																			");
		
		// If seq is absent, the statement deletes every variable of the template. If seq is
		// present, only that one row is deleted.
		if(info.isExist("seq")) {
			strSql.append("\n").append(" 		AND Seq	= ?  	     																");
		}
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		

			pstmt.setString(index++, info.getString("smsCd"));
			
			if(info.isExist("seq")) {
				// seq is bound as an int here, while the message methods bind their seq values as
				// long.
				pstmt.setInt(index++, info.getInt("seq"));
			}
			
			// Returns the number of variable rows removed, which can be more than one when seq is
			// absent.
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_TEMPLATE_INFO_DELETE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
		}
		
		return result;
	}	
	
	/**
	 * SMS Message 목록
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSmsMsgList(UFORequest info) throws UFOException {
			
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		Vector				result	= null;							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_MESSAGE_SEARCH */								 			");			
		strSql.append("\n").append(" 						SiteCd																 		");		
		strSql.append("\n").append(" 						, Dte															 	");
		strSql.append("\n").append(" 						, UserId															 	");
		strSql.append("\n").append(" 						, Seq																 		");
		// CstmNo is returned under the label CstmId, so the entity receives the customer number
		// under that name while filters and keys still use CstmNo.
		strSql.append("\n").append(" 						, CstmNo AS CstmId																 		");
		strSql.append("\n").append(" 						, CstmNm															 		");		
		strSql.append("\n").append(" 						, TrPhone																 		");
		strSql.append("\n").append(" 						, TrCallback															 		");
		// The send timestamp is returned as a 14-character string, for example 20240131153000 for
		// 31 Jan 2024 15:30:00.
		strSql.append("\n").append(" 						, TO_CHAR(TrSendDate,'YYYYMMDDHH24MISS') AS TrSendDate				");
		strSql.append("\n").append("							, TrMsg																 	");	
		strSql.append("\n").append("							, SndFl																 		");		
		strSql.append("\n").append("							, EaiFl																 		");									
		strSql.append("\n").append("							, AgncId																 	");
		strSql.append("\n").append("							, AgncNm																 	");
		strSql.append("\n").append("							, EventCd																 	");		
		strSql.append("\n").append("							, DeptCd																 	");									
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		// Registration date and time come back as separate strings, YYYYMMDD and HH24MISS.
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'HH24MISS') RegTime							 		");		
		strSql.append("\n").append(" 			  FROM USMS02MT															 				");
		strSql.append("\n").append("							 WHERE 1 = 1														 			");
		
		/* Site Code */
		strSql.append("\n").append("							 AND SiteCd = ?												 				");		
		
		/* 전송일자 */
		if(!info.isSpace("dte")) {														
			// A single-day filter and the range filter below are independent. If both are sent,
			// both conditions apply together.
			strSql.append("\n").append("							 AND Dte = ?										 	");			
		}		

		/* 전송일자 */
		if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
			// The range filter is added only when both ends are present. With only one end, no
			// date range is applied at all.
			strSql.append("\n").append("							 AND Dte BETWEEN ? AND ?							");			
		}		
		
		/* 사용자ID */
		if(!info.isSpace("userId")) {														
			strSql.append("\n").append("							 AND UserId = ?										");				
		}				
		
		/* 전송일련번호 */
		if(!info.isSpace("seq")) {														
			strSql.append("\n").append("							 AND Seq = ?										 	");				
		}		
		
		/* 고객번호 */
		if(!info.isSpace("cstmNo")) {														
			strSql.append("\n").append("							 AND CstmNo = ?									 		");					
		}			
		
		/* 고객명 */
		if(!info.isSpace("cstmNm")) {														
			// The customer-name filter is a contains match: the bound value is wrapped in % on
			// both sides inside SQL, so the value needs no wildcards of its own.
			strSql.append("\n").append("							 AND CstmNm LIKE '%' || ? || '%' 					 		");					
		}			
		
		/* 전송여부 */
		if(!info.isSpace("sndFl")) {														
			strSql.append("\n").append("							 AND SndFl = ? 										 	");					
		}		
		
		/* 연동여부 */
		if(!info.isSpace("eaiFl")) {														
			strSql.append("\n").append("							 AND EaiFl = ?										");					
		}	
		
		/* 기관코드 */
		if(!info.isSpace("agncId")) {														
			strSql.append("\n").append("							 AND AgncId = ?									 	");					
		}
		
		/* 이벤트코드 */
		if(!info.isSpace("eventCd")) {														
			strSql.append("\n").append("							 AND EventCd = ?									");					
		}		
		
		/* 발송고객부서코드 */
		if(!info.isSpace("deptCd")) {														
			strSql.append("\n").append("							 AND DeptCd = ?										");					
		}			
		
		// Newest first: by date descending, then by sequence descending within a day.
		strSql.append("\n").append("							ORDER BY Dte Desc, Seq Desc								");

		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("siteCd"));	
			
			// Each bind below repeats the isSpace test of its clause above, in the same order.
			// Adding a filter means adding both halves at matching positions.
			if(!info.isSpace("dte")) {														
				pstmt.setString(index++ , info.getString("dte"));
			}
			
			// The two range values take two consecutive positions, start first, matching BETWEEN ?
			// AND ?.
			if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
				pstmt.setString(index++ , info.getString("stDte"));
				pstmt.setString(index++ , info.getString("endDte"));
			}
			
			if(!info.isSpace("userId")) {														
				pstmt.setString(index++ , info.getString("userId"));
			}		
			
			if(!info.isSpace("seq")) {														
				// Seq is read as a long and bound numerically. The other message filters are bound
				// as strings.
				pstmt.setLong(index++ , info.getLong("seq"));
			}			
			
			if(!info.isSpace("cstmNo")) {														
				pstmt.setString(index++ , info.getString("cstmNo"));
			}	
			
			if(!info.isSpace("cstmNm")) {														
				pstmt.setString(index++ , info.getString("cstmNm"));
			}	
			
			if(!info.isSpace("sndFl")) {														
				pstmt.setString(index++ , info.getString("sndFl"));
			}					
			
			if(!info.isSpace("eaiFl")) {														
				pstmt.setString(index++ , info.getString("eaiFl"));
			}								
			
			if(!info.isSpace("agncId")) {														
				pstmt.setString(index++ , info.getString("agncId"));
			}	
			
			if(!info.isSpace("eventCd")) {														
				pstmt.setString(index++ , info.getString("eventCd"));
			}				
			
			if(!info.isSpace("deptCd")) {														
				pstmt.setString(index++ , info.getString("deptCd"));
			}				

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// Rows become SMSTransInfoEntity objects, the same type selectSmsMsgInfo returns for a
			// single message.
			result = DAOHelper.makeVector(rs, "com.evbedex.message.entity.SMSTransInfoEntity");
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_SEARCH", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}	
	
	/**
	 * SMS Message 목록(Paging)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchSmsMsgListPaging(UFORequest info) throws UFOException {
			
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		Vector				result	= null;							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성 	*/
		strSql.append("\n").append(" 			 SELECT /* SMS_MESSAGE_SEARCH_PAGE */				 							");			
		strSql.append("\n").append(" 						SiteCd																 		");		
		strSql.append("\n").append(" 						, Dte															 	");
		strSql.append("\n").append(" 						, UserId															 	");
		strSql.append("\n").append(" 						, Seq																 		");
		strSql.append("\n").append(" 						, CstmNo AS CstmId																 		");
		strSql.append("\n").append(" 						, CstmNm															 		");		
		strSql.append("\n").append(" 						, TrPhone																 		");
		strSql.append("\n").append(" 						, TrCallback															 		");
		strSql.append("\n").append(" 						, TO_CHAR(TrSendDate,'YYYYMMDDHH24MISS') AS TrSendDate				");
		strSql.append("\n").append("							, TrMsg																 	");						
		strSql.append("\n").append("							, SndFl																 		");
		strSql.append("\n").append("							, EaiFl																 		");
		strSql.append("\n").append("							, AgncId																 	");
		strSql.append("\n").append("							, AgncNm																 	");
		strSql.append("\n").append("							, EventCd																 	");
		strSql.append("\n").append("							, DeptCd																 	");			
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'HH24MISS') RegTime							 		");
		strSql.append("\n").append(" 			  FROM USMS02MT															 				"); 
		strSql.append("\n").append("							 WHERE 1 = 1														 			");
		
		/* Site Code */
		strSql.append("\n").append("							 AND SiteCd = ?												 				"); 
		
		/* 전송일자 */
		if(!info.isSpace("dte")) {														
			strSql.append("\n").append("							 AND Dte = ?										 	");			
		}		

		/* 전송일자 */
		if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
			strSql.append("\n").append("							 AND Dte BETWEEN ? AND ?						 		");			
		}		
		
		/* 사용자ID */
		if(!info.isSpace("userId")) {														
			strSql.append("\n").append("							 AND UserId = ?										");				
		}				
		
		/* 전송일련번호 */
		if(!info.isSpace("seq")) {														
			strSql.append("\n").append("							 AND Seq = ?										 	");				
		}		
		
		/* 고객번호 */
		if(!info.isSpace("cstmNo")) {														
			strSql.append("\n").append("							 AND CstmNo = ?									 		");					
		}			
		
		/* 고객명 */
		if(!info.isSpace("cstmNm")) {														
			strSql.append("\n").append("							 AND CstmNm LIKE '%' || ? || '%' 					 		");					
		}			
		
		/* 전송여부 */
		if(!info.isSpace("sndFl")) {														
			strSql.append("\n").append("							 AND SndFl = ? 										 	");					
		}		
		
		/* 연동여부 */
		if(!info.isSpace("eaiFl")) {														
			strSql.append("\n").append("							 AND EaiFl = ?										");					
		}

		/* 기관코드 */
		if(!info.isSpace("agncId")) {														
			strSql.append("\n").append("							 AND AgncId = ?										");					
		}				

		/* 이벤트코드 */
		if(!info.isSpace("eventCd")) {														
			strSql.append("\n").append("							 AND EventCd = ?									");					
		}		
		
		/* 발송고객부서코드 */
		if(!info.isSpace("deptCd")) {														
			strSql.append("\n").append("							 AND DeptCd = ?										");					
		}				
		
		// The inner query has the same columns, filters and order as searchSmsMsgList. It is then
		// passed through DAOHelper.createPageStatement before it is prepared.
		strSql.append("\n").append("							ORDER BY Dte Desc, Seq Desc			 							");

		try {
			// Defaults of 10 rows per page and page 1 apply when the request has no paging keys.
			int pageSize = 10;
			int pageNo = 1;
		
			// The paging values are read with getInt only when the keys exist. A present key is
			// therefore used as given, without range checks here.
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");	
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( DAOHelper.createPageStatement(strSql.toString()), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			// The bind order shows the paged statement's layout: one placeholder before the filter
			// values, for pageSize, and two after, for pageSize times pageNo and then pageNo.
			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setInt(index++  , pageSize);

			// After the leading page-size value, the site code and optional filters follow in the
			// same order as in the plain list query.
			pstmt.setString(index++ , info.getString("siteCd"));	
			
			if(!info.isSpace("dte")) {														
				pstmt.setString(index++ , info.getString("dte"));
			}
			
			if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
				pstmt.setString(index++ , info.getString("stDte"));
				pstmt.setString(index++ , info.getString("endDte"));
			}
			
			if(!info.isSpace("userId")) {														
				pstmt.setString(index++ , info.getString("userId"));
			}		
			
			if(!info.isSpace("seq")) {														
				pstmt.setLong(index++ , info.getLong("seq"));
			}			
			
			if(!info.isSpace("cstmNo")) {														
				pstmt.setString(index++ , info.getString("cstmNo"));
			}	
			
			if(!info.isSpace("cstmNm")) {														
				pstmt.setString(index++ , info.getString("cstmNm"));
			}	
			
			if(!info.isSpace("sndFl")) {														
				pstmt.setString(index++ , info.getString("sndFl"));
			}					
			
			if(!info.isSpace("eaiFl")) {														
				pstmt.setString(index++ , info.getString("eaiFl"));
			}						
			
			if(!info.isSpace("agncId")) {														
				pstmt.setString(index++ , info.getString("agncId"));
			}		
			
			if(!info.isSpace("eventCd")) {														
				pstmt.setString(index++ , info.getString("eventCd"));
			}					
			
			if(!info.isSpace("deptCd")) {														
				pstmt.setString(index++ , info.getString("deptCd"));
			}					
			
			// Example: pageSize 20 and curPage 3 bind 20 first, and 60 then 3 as the last two
			// values.
			pstmt.setInt(index++ , pageSize * pageNo);
			pstmt.setInt(index++  , pageNo);			
			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// Mapped the same way as the plain list, so both methods return the same entity type.
			result = DAOHelper.makeVector(rs, "com.evbedex.message.entity.SMSTransInfoEntity");
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_SEARCH_PAGE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}		
	
	/**
	 * SMS Message 목록(Count)
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int getSmsMsgListCnt(UFORequest info) throws UFOException {
			
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		int					result	= 0;							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_MESSAGE_SEARCH_COUNT */								 		");			
		// Counts the rows that the list queries would return, for the same filters. The filters
		// must stay in step with searchSmsMsgListPaging for page totals to match the pages.
		strSql.append("\n").append(" 						COUNT(*) CNT												 		");		
		strSql.append("\n").append(" 			  FROM USMS02MT															 				"); 
		// No ORDER BY is needed because only the count is returned.
		strSql.append("\n").append("							 WHERE 1 = 1														 			");
		
		/* Site Code */
		strSql.append("\n").append("							 AND SiteCd = ?												 				"); 
		
		/* 전송일자 */
		if(!info.isSpace("dte")) {														
			strSql.append("\n").append("							 AND Dte = ?										  	");			
		}		

		/* 전송일자 */
		if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
			strSql.append("\n").append("							 AND Dte BETWEEN ? AND ?						 		");			
		}		
		
		/* 사용자ID */
		if(!info.isSpace("userId")) {														
			strSql.append("\n").append("							 AND UserId = ?									 	");				
		}				
		
		/* 전송일련번호 */
		if(!info.isSpace("seq")) {														
			strSql.append("\n").append("							 AND Seq = ?										 	");				
		}		
		
		/* 고객번호 */
		if(!info.isSpace("cstmNo")) {														
			strSql.append("\n").append("							 AND CstmNo = ?									 	");					
		}			
		
		/* 고객명 */
		if(!info.isSpace("cstmNm")) {														
			strSql.append("\n").append("							 AND CstmNm LIKE '%' || ? || '%' 					 		");					
		}			
		
		/* 전송여부 */
		if(!info.isSpace("sndFl")) {														
			strSql.append("\n").append("							 AND SndFl = ? 										 	");					
		}		
		
		/* 연동여부 */
		if(!info.isSpace("eaiFl")) {														
			strSql.append("\n").append("							 AND EaiFl = ?									 	");					
		}
		
		/* 기관코드 */
		if(!info.isSpace("agncId")) {														
			strSql.append("\n").append("							 AND AgncId = ?										");					
		}		
		
		/* 이벤트코드 */
		if(!info.isSpace("eventCd")) {														
			strSql.append("\n").append("							 AND EventCd = ?									");					
		}		
		
		/* 발송고객부서코드 */
		if(!info.isSpace("deptCd")) {														
			strSql.append("\n").append("							 AND DeptCd = ?										");					
		}					

		// The bind order is the same as in the list queries without the paging values: site first,
		// then each present filter.
		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("siteCd"));
			
			if(!info.isSpace("dte")) {														
				pstmt.setString(index++ , info.getString("dte"));
			}
			
			if(!info.isSpace("stDte") && !info.isSpace("endDte")) {														
				pstmt.setString(index++ , info.getString("stDte"));
				pstmt.setString(index++ , info.getString("endDte"));
			}			
			
			if(!info.isSpace("userId")) {														
				pstmt.setString(index++ , info.getString("userId"));
			}		
			
			if(!info.isSpace("seq")) {														
				pstmt.setLong(index++ , info.getLong("seq"));
			}						
			
			if(!info.isSpace("cstmNo")) {														
				pstmt.setString(index++ , info.getString("cstmNo"));
			}	
			
			if(!info.isSpace("cstmNm")) {														
				pstmt.setString(index++ , info.getString("cstmNm"));
			}	
			
			if(!info.isSpace("sndFl")) {														
				pstmt.setString(index++ , info.getString("sndFl"));
			}						
			
			if(!info.isSpace("eaiFl")) {														
				pstmt.setString(index++ , info.getString("eaiFl"));
			}							
			
			if(!info.isSpace("agncId")) {														
				pstmt.setString(index++ , info.getString("agncId"));
			}		
			
			if(!info.isSpace("eventCd")) {														
				pstmt.setString(index++ , info.getString("eventCd"));
			}					
			
			if(!info.isSpace("deptCd")) {														
				pstmt.setString(index++ , info.getString("deptCd"));
			}						

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// The single COUNT value is returned as an int. It is 0 when no row matches.
			result = DAOHelper.getScalarInt(rs);
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_SEARCH_COUNT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}	
	
	/**
	 * SMS Message 조회
	 * @param info
	 * @return SMSTransInfoEntity
	 * @throws UFOException
	 */
	public SMSTransInfoEntity selectSmsMsgInfo(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		SMSTransInfoEntity	result	= null;							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 			 SELECT /* SMS_MESSAGE_SELECT */								 			");			
		strSql.append("\n").append(" 						SiteCd																 		");		
		strSql.append("\n").append(" 						, Dte															 	");
		strSql.append("\n").append(" 						, UserId															 	");
		strSql.append("\n").append(" 						, Seq																 		");
		strSql.append("\n").append(" 						, CstmNo AS CstmId																 		");
		strSql.append("\n").append(" 						, CstmNm															 		");		
		strSql.append("\n").append(" 						, TrPhone																 		");
		strSql.append("\n").append(" 						, TrCallback															 		");
		strSql.append("\n").append(" 						, TO_CHAR(TrSendDate,'YYYYMMDDHH24MISS') AS TrSendDate						");
		strSql.append("\n").append("							, TrMsg																 	");						

		strSql.append("\n").append("							, SndFl																 		");
		strSql.append("\n").append("							, EaiFl																 		");
		
		strSql.append("\n").append("							, AgncId																 	");
		strSql.append("\n").append("							, AgncNm																 	");
		strSql.append("\n").append("							, EventCd																 	");
		strSql.append("\n").append("							, DeptCd																 	");				
		
		strSql.append("\n").append(" 						, RegId																 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate							 		");
		strSql.append("\n").append(" 						, TO_CHAR(FstRegDate,'HH24MISS') RegTime							 		");		
		strSql.append("\n").append(" 			  FROM USMS02MT															 				"); 
		// The message key is five parts: site, date, user, sequence and customer number. All five
		// are bound, with no optional parts.
		strSql.append("\n").append("							 WHERE SiteCd = ?												 				");
		strSql.append("\n").append("							 	AND Dte = ?													 	");
		strSql.append("\n").append("							 	AND UserId = ?													 	");
		strSql.append("\n").append("							 	AND Seq = ?													 	");
		strSql.append("\n").append("							 	AND CstmNo = ?													 	");
		
		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("dte"));
			pstmt.setString(index++ , info.getString("userId"));
			// The sequence part of the key is bound as a long, like the seq filters in the list
			// queries.
			pstmt.setLong(index++ , info.getLong("seq"));
			pstmt.setString(index++ , info.getString("cstmNo"));		

			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// Maps the matched row to one SMSTransInfoEntity, cast from the helper's general
			// return type.
			result = (SMSTransInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.message.entity.SMSTransInfoEntity");
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_SELECT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}
		
	/**
	 * SMS Message 일련번호 채번
	 * @param info
	 * @return String
	 * @throws UFOException
	 */	
	public String getNewSeq(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		String				result	= "";							
		int 				index	= 1;							
		StringBuffer 		strSql 	= new StringBuffer();

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 	SELECT /* NEW_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UEAI05MT					");
		// The next sequence is counted per site and user within today's date in UEAI05MT. It
		// starts at 1 each day for each site and user pair.
		strSql.append("\n").append(" 	 WHERE SiteCd = ? 														");
		// Today is formatted as YYYYMMDD from the database clock, the same expression
		// insertSmsEaiInfo and insertSmsMsgInfo store in Dte. A number taken here belongs to the
		// rows those inserts write for today.
		strSql.append("\n").append(" 	 	AND Dte = TO_CHAR(SYSDATE,'YYYYMMDD') 							");
		strSql.append("\n").append(" 	 	AND UserId = ? 													");		
		
		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
				);

			index = 1;						
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++ , info.getString("siteCd"));
			pstmt.setString(index++ , info.getString("userId"));
			
			/* 쿼리 실행 후 결과 처리 */
			rs = pstmt.executeQuery();
			
			// Returned as a string, even though the insert methods read seq back with getLong.
			// Example: existing Seq values 1 to 4 today give "5".
			result = DAOHelper.getScalarString(rs);
			
		}catch(SQLException sqlEx){
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]NEW_SEQ", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);						
		}
		
		return result;
	}		
	
	/**
	 * SMS Interface 입력
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertSmsEaiInfo(UFORequest info) throws UFOException {
	
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 INSERT /* SMS_EAI_INSERT */ INTO UEAI05MT (													");		
		strSql.append("\n").append(" 						SiteCd																 	");
		strSql.append("\n").append(" 						, Dte																 	");		
		strSql.append("\n").append(" 						, UserId																 	");
		strSql.append("\n").append(" 						, Seq																 	");	
		strSql.append("\n").append("							, SndFl																 	");		
		strSql.append("\n").append("							, FstRegDate, RegId												 		");
		strSql.append("\n").append("							, FnlModDate, ModId												 		");
		strSql.append("\n").append(" 				) VALUES (															 			");
		// Dte is not bound. It is set from SYSDATE in the same YYYYMMDD form getNewSeq filters on.
		strSql.append("\n").append(" 					?, TO_CHAR(SYSDATE,'YYYYMMDD'), ?, ?, ?									 	");
		strSql.append("\n").append(" 					 , SYSDATE, ?, SYSDATE, ?													 ");
		strSql.append("\n").append("							)																");		
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("userId"));
			// The request must carry a numeric seq, usually the value getNewSeq produced, because
			// it is read with getLong.
			pstmt.setLong(index++, info.getLong("seq"));
			
			// The send flag defaults to N when the request leaves it blank, so SndFl is never
			// stored empty by this insert.
			if(!info.isSpace("sndFl")) {																							
				pstmt.setString(index++ , info.getString("sndFl"));				
			}else {																												
				pstmt.setString(index++ , "N");	
			}
			
			// The same login ID fills RegId and ModId, the two placeholders after the SYSDATE
			// values.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_EAI_INSERT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);							
		}
		
		return result;
	}	
	
	/**
	 * SMS Interface 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteSmsEaiInfo(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 DELETE /* SMS_EAI_DELETE */ FROM UEAI05MT									 ");
		// Only the site code is required. Each optional key narrows the delete, so a request with
		// only siteCd deletes every interface row of that site.
		strSql.append("\n").append(" 				WHERE SiteCd = ?														");
		
		// Presence is tested with isSpace, so a blank date does not add a condition and widens the
		// delete rather than matching empty dates.
		if(!info.isSpace("dte")) {														
			strSql.append("\n").append(" 			 	AND Dte = ?															");			
		}	
		
		if(!info.isSpace("userId")) {														
			strSql.append("\n").append(" 			 	AND UserId = ?															");			
		}		
		
		if(!info.isSpace("seq")) {														
			strSql.append("\n").append(" 			 	AND Seq = ?															");			
		}		

		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		
			pstmt.setString(index++, info.getString("siteCd"));
			
			if(!info.isSpace("dte")) {														
				pstmt.setString(index++, info.getString("dte"));
			}
			
			if(!info.isSpace("userId")) {														
				pstmt.setString(index++, info.getString("userId"));
			}		
			
			if(!info.isSpace("seq")) {														
				pstmt.setLong(index++, info.getLong("seq"));
			}			
			
			// Returns the number of interface rows deleted, which can be many when few keys are
			// given.
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_EAI_DELETE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
		}
		
		return result;
	}	
	
	/**
	 * SMS Message 입력
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int insertSmsMsgInfo(UFORequest info) throws UFOException {
	
		PreparedStatement	pstmt	= null;							
		ResultSet			rs		= null;								
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 INSERT /* SMS_MESSAGE_INSERT */ INTO USMS02MT (										");		
		strSql.append("\n").append(" 						SiteCd																 		");
		strSql.append("\n").append(" 						, Dte																 		");		
		strSql.append("\n").append(" 						, UserId																 	");
		strSql.append("\n").append(" 						, Seq																 		");
		strSql.append("\n").append(" 						, CstmNo																 	");
		strSql.append("\n").append(" 						, CstmNm																 	");
		strSql.append("\n").append(" 						, TrPhone																 	");
		strSql.append("\n").append(" 						, TrCallback															 	");
		strSql.append("\n").append(" 						, TrSendDate															 	");						
		strSql.append("\n").append("							, TrMsg																 	");									
		strSql.append("\n").append("							, SndFl																 		");
		strSql.append("\n").append("							, EaiFl																 		");
		strSql.append("\n").append("							, AgncId																 	");
		strSql.append("\n").append("							, AgncNm																 	");
		strSql.append("\n").append("							, EventCd																 	");
		strSql.append("\n").append("							, DeptCd																 	");		
		strSql.append("\n").append("							, FstRegDate, RegId												 		");
		strSql.append("\n").append("							, FnlModDate, ModId												 		");
		strSql.append("\n").append(" 				) VALUES (															 			");
		// The fifth value, CstmNo, passes through substr(?,1,11), so only the first 11 characters
		// of the customer number are stored. Dte again comes from today's SYSDATE date, not from
		// the request.
		strSql.append("\n").append(" 					 ?, TO_CHAR(SYSDATE,'YYYYMMDD'), ?, ?, substr(?,1,11)						 		");
		// The next placeholders map to CstmNm, TrPhone and TrCallback. TrSendDate is set by
		// SYSDATE at insert time. Then TrMsg, SndFl, EaiFl, AgncId, AgncNm, EventCd and DeptCd
		// follow, giving 16 binds in all.
		strSql.append("\n").append("					, ?, ?, ?, SYSDATE, ?, ?, ?, ?, ?, ?, ?									 			");
		strSql.append("\n").append(" 					 , SYSDATE, ?, SYSDATE, ?													 ");
		strSql.append("\n").append("							)																");		
		
		try {
		
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;
			/* PreparedStatement 에 파라미터 입력 */		
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("userId"));			

			// seq is read as a long and must match the number used for the interface row, when one
			// is written, so that both tables share the site, date, user and sequence key.
			pstmt.setLong(index++, info.getLong("seq"));
			// The full customer number is bound here. Truncation to 11 characters happens in SQL,
			// not in Java.
			pstmt.setString(index++, info.getString("cstmNo"));
			pstmt.setString(index++, info.getString("cstmNm"));
			pstmt.setString(index++, info.getString("trPhone"));
			pstmt.setString(index++, info.getString("trCallback"));
			pstmt.setString(index++, info.getString("trMsg"));			
			
			// As in insertSmsEaiInfo, a blank send flag is stored as N.
			if(!info.isSpace("sndFl")) {																							
				pstmt.setString(index++ , info.getString("sndFl"));				
			}else {																												
				pstmt.setString(index++ , "N");	
			}	
			
			// EaiFl is always stored as N on insert, whatever the request carries. No request
			// value can set it here.
			pstmt.setString(index++, "N");
			
			pstmt.setString(index++, info.getString("agncId"));
			pstmt.setString(index++, info.getString("agncNm"));
			pstmt.setString(index++, info.getString("eventCd"));
			pstmt.setString(index++, info.getString("deptCd"));			
			
			// RegId and ModId take the current login, after the agency, event and department
			// values.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_INSERT", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
			closeResultSet(rs);							
		}
		
		return result;
	}	
	
	/**
	 * SMS Message 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */
	public int deleteSmsMsgInfo(UFORequest info) throws UFOException {
		
		PreparedStatement	pstmt	= null;							
		int					result	= 0;								
		int 				index	= 1;									
		StringBuffer 		strSql 	= new StringBuffer();	

		/* 쿼리문 생성  */
		strSql.append("\n").append(" 		 DELETE /* SMS_MESSAGE_DELETE */ FROM  USMS02MT											");
		// Same narrowing rule as deleteSmsEaiInfo, plus an optional customer number. Only siteCd
		// is required, and blank keys remove conditions.
		strSql.append("\n").append(" 				WHERE SiteCd = ?														");
		
		if(!info.isSpace("dte")) {														
			strSql.append("\n").append(" 			 	AND Dte = ?															");			
		}	
		
		if(!info.isSpace("userId")) {														
			strSql.append("\n").append(" 			 	AND UserId = ?															");			
		}		
		
		if(!info.isSpace("seq")) {														
			strSql.append("\n").append(" 			 	AND Seq = ?															");			
		}		
		
		// Without cstmNo, every customer row under the given site, date, user and sequence is
		// deleted together.
		if(!info.isSpace("cstmNo")) {														
			strSql.append("\n").append(" 			 	AND CstmNo = ?															");			
		}		

		try {
			
			/* PreparedStatement 객체 생성 */
			pstmt = con.prepareStatement ( strSql.toString());

			index = 1;			
			/* PreparedStatement 에 파라미터 입력 */
			pstmt.setString(index++, info.getString("siteCd"));

			if(!info.isSpace("dte")) {														
				pstmt.setString(index++, info.getString("dte"));
			}
			
			if(!info.isSpace("userId")) {														
				pstmt.setString(index++, info.getString("userId"));
			}		
			
			if(!info.isSpace("seq")) {														
				pstmt.setLong(index++, info.getLong("seq"));
			}	
			
			if(!info.isSpace("cstmNo")) {														
				pstmt.setString(index++, info.getString("cstmNo"));
			}			
			
			// Returns the count of message rows removed.
			result = pstmt.executeUpdate();	
			
		}catch(SQLException sqlEx) {
			throw(new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]SMS_MESSAGE_DELETE", sqlEx ));
		}catch(Exception etcEx){
			throw(new UFOException( this.getClass().getName(), "ETC-0100", "", etcEx ));
		}finally{
			closePreparedStatement(pstmt);		
		}
		
		return result;
	}	

}
