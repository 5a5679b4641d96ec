/*
 * Stores and reads email templates, their replacement-key rows and send-history records in three
 * Oracle tables: UEML01MT for template masters, UEML01DT for per-template replacement entries and
 * UEML01HT for history. Each method builds its SQL in a StringBuffer, binds values taken from a
 * UFORequest, runs the statement on the connection held by the base class, and turns rows into
 * entities through DAOHelper by class name. CLOB columns are written in two steps: the row is
 * first inserted or updated with EMPTY_CLOB(), then selected FOR UPDATE so DAOHelper.putClobData
 * can fill the locator; both steps use the same connection and no method here commits or rolls
 * back. Optional filters are appended to the SQL and then bound under the same conditions in the
 * same order. Any SQLException is wrapped as a UFOException with code SQL-0100 and any other
 * exception with ETC-0100.
 */
package com.evbedex.email;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.email.entity.MailSendHistoryEntity;
import com.evbedex.email.entity.MailTemplateEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Data access for the email module; every method opens its own statements on the shared connection
 * and closes them in finally, so one instance can serve many calls on one connection.
 */
public class UFOEmailMgmtDAO extends UFOBaseDAO{

    /**
     * The connection is handed to UFOBaseDAO and read back as con by every method, so its
     * transaction settings apply to all inserts, updates and CLOB writes below.
     */
    public UFOEmailMgmtDAO(Connection con){
        super(con);
    }

    /**
     * Lists template masters for one site plus those marked 'ALL', ordered by EmailCd; Contents is
     * left out of the list and is only read by selectEmailTemp.
     */
    public Vector searchEmailTemp(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_TEMPLATE_SEARCH */					");
        strSql.append("\n").append(" 					EmailCd														");
        strSql.append("\n").append(" 					, SiteCd													");
        strSql.append("\n").append(" 					, Subject													");
        strSql.append("\n").append(" 					, SendNm													");
        strSql.append("\n").append(" 					, SendEmail													");
        strSql.append("\n").append("						, Notes														");
        strSql.append("\n").append(" 					, RegId														");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate					");
        strSql.append("\n").append(" 			  FROM UEML01MT													");
        strSql.append("\n").append("			 WHERE 1 = 1													");
        // Binding siteCd 'S1' returns rows whose SiteCd is 'ALL' or 'S1'; if siteCd is missing
        // from the request, the result depends on what getString returns for it.
        strSql.append("\n").append("			 AND SiteCd IN ( 'ALL',  ? )									");
        strSql.append("\n").append("			ORDER BY EmailCd												");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;

            pstmt.setString(index++, info.getString("siteCd"));
            rs = pstmt.executeQuery();
            // DAOHelper maps each row to a new MailTemplateEntity by class name, so the column
            // aliases above, such as RegDate, must match what that entity expects.
            result = DAOHelper.makeVector(rs, "com.evbedex.email.entity.MailTemplateEntity");

        }catch(SQLException sqlEx){
            // The label [DAO]EMAIL_TEMPLATE_SEARCH repeats the hint comment inside the SQL, which
            // lets a logged error be matched to the statement text seen in the database.
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_SEARCH",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            // Runs on success and on failure, so the statement and result set are closed even when
            // the UFOException is thrown.
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Reads one template by EmailCd, including the Contents CLOB, and builds a single
	 * MailTemplateEntity from the result set; what comes back when no row matches is decided by
	 * DAOHelper.makeEntity.
	 */
	public MailTemplateEntity selectEmailTemp(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        MailTemplateEntity result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_TEMPLATE_SELECT */					");
        strSql.append("\n").append(" 					EmailCd												");
        strSql.append("\n").append(" 					, SiteCd											");
        strSql.append("\n").append(" 					, Subject											");
        strSql.append("\n").append(" 					, Contents											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append("						, Notes														");
        strSql.append("\n").append(" 					, RegId												");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
        strSql.append("\n").append(" 			  FROM UEML01MT											");
        strSql.append("\n").append("			 WHERE EmailCd = ?										");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;

            pstmt.setString(index++, info.getString("emailCd"));
            rs = pstmt.executeQuery();
			result = (MailTemplateEntity)DAOHelper.makeEntity(rs, "com.evbedex.email.entity.MailTemplateEntity");
        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_SELECT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Computes the next template code as 'M' plus a five-digit zero-padded number: with a highest
	 * code of M00042, SUBSTR gives '00042', adding 1 gives 43 and LPAD gives 'M00043'; on an empty
	 * table NVL turns the NULL MAX into 0, giving 'M00001'.
	 */
	public String getNewCd() throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String result = "";
        StringBuffer strSql = new StringBuffer();
        // MAX runs on the text after the first character, which orders correctly only because
        // every code carries the same five-digit zero-padded width.
        strSql.append("\n").append("SELECT /* NEW_CD */ 'M' || LPAD(NVL(MAX(SUBSTR(EmailCd,2)),0)+1,5,'0') AS CD FROM UEML01MT");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
            rs = pstmt.executeQuery();

			// getScalarString reads the single CD column of the single row the aggregate query
			// always returns.
			result = DAOHelper.getScalarString(rs);
        }catch(SQLException sqlEx){ throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_CD",sqlEx);
        }catch(Exception etcEx){ throw new UFOException(getClass().getName(),"ETC-0100", "", etcEx);
        }finally{    closePreparedStatement(pstmt); closeResultSet(rs);
        }
        return result;
    }

    /**
     * Inserts a template master row and then writes its body into the Contents CLOB; the returned
     * count comes from the INSERT alone, so the CLOB write adds nothing to it.
     */
    public int insertEmailTemp(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null, pstmt2 = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT /* EMAIL_TEMPLATE_INSERT */ INTO UEML01MT (			");
        strSql.append("\n").append(" 					EmailCd												");
        strSql.append("\n").append(" 					, SiteCd											");
        strSql.append("\n").append(" 					, Subject										    ");
        strSql.append("\n").append(" 					, Contents											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append("						, Notes														");
        strSql.append("\n").append("						, FstRegDate, RegId											");
        strSql.append("\n").append("						, FnlModDate, ModId											");
        strSql.append("\n").append(" 		) VALUES (												 		");
        // Contents gets an empty CLOB placeholder instead of a bound value, so only seven question
        // marks precede the SYSDATE pair and the bind list below skips contents.
        strSql.append("\n").append(" 			 ?, ?, ?, EMPTY_CLOB(), ?, ?, ?								");
        strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?        								");
		strSql.append("\n").append("			)																");



		// Locks the freshly inserted row and returns its CLOB locator; it must run after the
		// INSERT on the same connection or there is no row to select.
		StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT /* EMAIL_TEMPLATE_INSERT_CONTENTS */ 					");
        strSql2.append("\n").append("				Contents FROM UEML01MT									");
        strSql2.append("\n").append(" 			WHERE EmailCd	= ?													");
		strSql2.append("\n").append("		   FOR UPDATE														");

        try{
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
			pstmt.setString(index++, info.getString("emailCd"));
			pstmt.setString(index++, info.getString("siteCd"));
        	pstmt.setString(index++, info.getString("subject"));
        	pstmt.setString(index++, info.getString("sendNm"));
        	pstmt.setString(index++, info.getString("sendEmail"));
			pstmt.setString(index++, info.getString("notes"));
			// The current login id is bound twice, once for RegId and once for ModId, so a new
			// template starts with its creator as last modifier.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
            result = pstmt.executeUpdate();

			pstmt2 = con.prepareStatement(strSql2.toString());
			index = 1;
			pstmt2.setString(index++,info.getString("emailCd"));
			rs = pstmt2.executeQuery();
			// putClobData receives the text as a one-element array, matching the single Contents
			// column selected by strSql2.
			String[] arrVal = { info.getString("contents")};
			DAOHelper.putClobData(rs, arrVal);

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_INSERT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Updates only the template columns present in the request, always stamps FnlModDate and
	 * ModId, and rewrites Contents through the CLOB locator when contents is given.
	 */
	public int updateEmailTemp(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null,  pstmt2 = null;
		ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 UPDATE /* EMAIL_TEMPLATE_UPDATE */ UEML01MT SET				");
        // A no-op first assignment so every optional column below can begin with a comma whether
        // or not any of them are included.
        strSql.append("\n").append(" 					EmailCd				= EmailCd						");
		if(info.isExist("siteCd")) 
        strSql.append("\n").append(" 					, SiteCd			= ?								");
		if(info.isExist("subject"))
        strSql.append("\n").append(" 					, Subject			= ?							");
		// Contents has no question mark here, so it is not bound below; the column is reset to an
		// empty CLOB and refilled after the UPDATE.
		if(info.isExist("contents")) 
        strSql.append("\n").append(" 					, Contents			= EMPTY_CLOB()						");
		if(info.isExist("sendNm"))
        strSql.append("\n").append(" 					, SendNm			= ?							");
		if(info.isExist("sendEmail")) 
        strSql.append("\n").append(" 					, SendEmail			= ?							");
		if(info.isExist("notes")) 
        strSql.append("\n").append("						, Notes				= ?							");
        strSql.append("\n").append("						, FnlModDate		= SYSDATE					");
        strSql.append("\n").append("						, ModId				= ?							");
        strSql.append("\n").append(" 			WHERE EmailCd	= ?											");

		StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT /* EMAIL_TEMPLATE_UPDATE_CONTENTS */					");
        strSql2.append("\n").append("				Contents FROM UEML01MT									");
        strSql2.append("\n").append(" 			WHERE EmailCd	= ?													");
		strSql2.append("\n").append("		   FOR UPDATE														");

        try{
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
			// Binds must follow the same isExist checks and order as the SET clauses built above;
			// with only subject and notes present the placeholders are subject, notes, ModId,
			// EmailCd at positions 1 to 4.
			if(info.isExist("siteCd")) 
        	pstmt.setString(index++, info.getString("siteCd"));
			if(info.isExist("subject"))
        	pstmt.setString(index++, info.getString("subject"));
			if(info.isExist("sendNm"))
        	pstmt.setString(index++, info.getString("sendNm"));
			if(info.isExist("sendEmail"))
        	pstmt.setString(index++, info.getString("sendEmail"));
			if(info.isExist("notes")) 
			pstmt.setString(index++, info.getString("notes"));
        	// ModId and the WHERE EmailCd are always the last two placeholders, whatever optional
        	// columns came before them.
        	pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
        	pstmt.setString(index++, info.getString("emailCd"));			
		
			result = pstmt.executeUpdate();

			// The CLOB is only filled when the UPDATE matched a row and contents was sent; with no
			// matching row the FOR UPDATE select would find nothing to write into.
			if(result > 0 && info.isExist("contents")){
				pstmt2 = con.prepareStatement(strSql2.toString());
				index = 1;
				pstmt2.setString(index++,info.getString("emailCd"));
				rs = pstmt2.executeQuery();
				String[] arrVal = { info.getString("contents")};
				DAOHelper.putClobData(rs, arrVal);
			}
        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_UPDATE",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closePreparedStatement(pstmt2);
			closeResultSet(rs);
        }
        return result;
    }

	public int deleteEmailTemp(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        int result = 0;
		StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 DELETE /* EMAIL_TEMPLATE_DELETE */ FROM  UEML01MT		");
        strSql.append("\n").append(" 			WHERE EmailCd	= ?										");
        try{
			pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
			pstmt.setString(index++, info.getString("emailCd"));
			result = pstmt.executeUpdate();
        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_DELETE",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
        }
        return result;
    }

	/**
	 * Lists the replacement entries of one template from UEML01DT as MailTemplateInfoEntity
	 * objects; the query has no ORDER BY, so the row order is whatever the database returns.
	 */
	public Vector searchTempInfo(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_TEMPLATE_INFO_SEARCH */				");
        strSql.append("\n").append(" 					EmailCd												");
        strSql.append("\n").append(" 					, Seq												");
        strSql.append("\n").append(" 					, ReplaceKey										");
        strSql.append("\n").append(" 					, ReplaceMark										");
        strSql.append("\n").append("						, Notes											");
        strSql.append("\n").append(" 					, RegId												");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
        strSql.append("\n").append(" 			  FROM UEML01DT											");
        strSql.append("\n").append("			 WHERE EmailCd = ?										");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
            if(info.isExist("emailCd"))
            System.out.println("\ufffd\ufffd\ufffd\u00f8\ufffd \u0121\u022f Dao searchTempInfo emailCd : " + info.getString("EmailCd"));
            pstmt.setString(index++, info.getString("EmailCd"));
            rs = pstmt.executeQuery();
            // Each row becomes a MailTemplateInfoEntity, so the selected aliases must match that
            // entity.
            result = DAOHelper.makeVector(rs, "com.evbedex.email.entity.MailTemplateInfoEntity");

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_INFO_SEARCH",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;

	}


	/**
	 * Adds one replacement entry to a template, numbering it with the next free Seq inside that
	 * template.
	 */
	public int insertTempInfo(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT /* EMAIL_TEMPLATE_INFO_INSERT */ INTO UEML01DT (	");
        strSql.append("\n").append(" 					EmailCd												");
        strSql.append("\n").append(" 					, Seq												");
        strSql.append("\n").append(" 					, ReplaceKey										");
        strSql.append("\n").append(" 					, ReplaceMark										");
        strSql.append("\n").append("						, Notes											");
        strSql.append("\n").append("						, FstRegDate, RegId								");
        strSql.append("\n").append(" 		) VALUES (												 		");
        // The subquery numbers entries per EmailCd: a template with entries 1 and 2 gets Seq 3,
        // and one with none gets NVL(NULL,0)+1 = 1.
        strSql.append("\n").append(" 			 ?, (SELECT NVL(MAX(Seq),0)+1 AS Seq FROM UEML01DT WHERE EmailCd = ? ), ?, ?, ? ");
        strSql.append("\n").append(" 			 , SYSDATE, ?													");
		strSql.append("\n").append("			)																");


        try{

            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
			pstmt.setString(index++, info.getString("emailCd"));
			// emailCd is bound twice, first for the EmailCd column and then for the subquery that
			// computes Seq.
			pstmt.setString(index++, info.getString("emailCd"));
        	pstmt.setString(index++, info.getString("replaceKey"));
        	pstmt.setString(index++, info.getString("replaceMark"));
        	pstmt.setString(index++, info.getString("notes"));
            pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_INFO_INSERT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
        }
        return result;
    }

	/**
	 * Deletes replacement entries of a template: one entry when seq is present, otherwise every
	 * entry under that EmailCd.
	 */
	public int deleteTempInfo(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        int result = 0;
		StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 DELETE /* EMAIL_TEMPLATE_INFO_DELETE */ FROM  UEML01DT		");
        strSql.append("\n").append(" 			WHERE EmailCd	= ?											");

		if(info.isExist("seq"))
        strSql.append("\n").append(" 		AND Seq	= ?													");
        try{
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
            pstmt.setString(index++, info.getString("emailCd"));
			if(info.isExist("seq")) 
			pstmt.setInt(index++, info.getInt("seq"));
			result = pstmt.executeUpdate();
        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_TEMPLATE_INFO_DELETE",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
        }
        return result;
    }

	/**
	 * Searches send history with optional send-date, send-flag and registration-date filters and
	 * returns MailSendHistoryEntity rows, newest Seq first.
	 */
	public Vector searchEmailHistory(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_HISTORY_SEARCH */						");
        strSql.append("\n").append(" 					Seq													");
        strSql.append("\n").append(" 					, EmailCd											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append(" 					, RecvNm											");
        strSql.append("\n").append(" 					, RecvEmail											");
        strSql.append("\n").append(" 					, Subject											");
        strSql.append("\n").append(" 					, SendDate											");
        strSql.append("\n").append(" 					, SendTime											");
        strSql.append("\n").append(" 					, SendFl											");
        strSql.append("\n").append("						, Notes										");
        strSql.append("\n").append(" 					, RegId												");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime			");
        strSql.append("\n").append(" 			  FROM UEML01HT											");
        strSql.append("\n").append("			 WHERE 1 = 1											");
		// The send-date range is applied only when both bounds are non-blank; with just one bound
		// given, no date filter is added at all.
		if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        strSql.append("\n").append("			   AND SendDate BETWEEN ? AND ?							");
		}
		// A non-blank sendFl is matched exactly; when sendFl is blank but present in the request
		// no flag filter is added, and when it is absent only rows with SendFl 'Y' are returned.
		if(!info.isSpace("sendFl")){
        strSql.append("\n").append("			   AND SendFl = ? 										");
		}else{
			if(!info.isExist("sendFl"))
        strSql.append("\n").append("			   AND SendFl = 'Y'										");
		}
		// FstRegDate is turned into a YYYYMMDD string before the inclusive BETWEEN, so both bounds
		// must be eight-digit strings in that form.
		if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
        strSql.append("\n").append("			   AND TO_CHAR(FstRegDate,'YYYYMMDD') BETWEEN ? AND ?	");
		}
        strSql.append("\n").append("			ORDER BY Seq Desc										");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
        	// Each bind repeats the condition that appended its placeholder, so any new filter has
        	// to be added in both places in the same order.
        	if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        	pstmt.setString(index++, info.getString("sendStDate"));
        	pstmt.setString(index++, info.getString("sendEndDate"));
			}
			if(!info.isSpace("sendFl")){
			pstmt.setString(index++, info.getString("sendFl"));
			}
			if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
			pstmt.setString(index++, info.getString("regStDate"));
        	pstmt.setString(index++, info.getString("regEndDate"));
			}
            rs = pstmt.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.email.entity.MailSendHistoryEntity");

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_SEARCH",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Same search as searchEmailHistory, but the SQL is wrapped by DAOHelper.createPageStatement,
	 * which adds placeholders of its own around the filter binds.
	 */
	public Vector searchEmailHistoryPaging(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_HISTORY_SEARCH_PAGE */				");
        strSql.append("\n").append(" 					Seq													");
        strSql.append("\n").append(" 					, EmailCd											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append(" 					, RecvNm											");
        strSql.append("\n").append(" 					, RecvEmail											");
        strSql.append("\n").append(" 					, Subject											");
        strSql.append("\n").append(" 					, SendDate											");
        strSql.append("\n").append(" 					, SendTime											");
        strSql.append("\n").append(" 					, SendFl											");
        strSql.append("\n").append("						, Notes										");
        strSql.append("\n").append(" 					, RegId												");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime			");
        strSql.append("\n").append(" 			  FROM UEML01HT											");
        strSql.append("\n").append("			 WHERE 1 = 1											");
		if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        strSql.append("\n").append("			   AND SendDate BETWEEN ? AND ?							");
		}
		if(!info.isSpace("sendFl")){
        strSql.append("\n").append("			   AND SendFl = ? 										");
		}else{
			if(!info.isExist("sendFl"))
        strSql.append("\n").append("			   AND SendFl = 'Y'										");
		}
		if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
        strSql.append("\n").append("			   AND TO_CHAR(FstRegDate,'YYYYMMDD') BETWEEN ? AND ?	");
		}
        strSql.append("\n").append("			ORDER BY Seq Desc										");

        try{
			// default page size and page number, overridden by the request when given
			int pageSize = 10;
			int pageNo = 1;
			if(info.isExist("pageSize")) {
                pageSize = info.getInt("pageSize");
            }
			if(info.isExist("curPage")) {
                pageNo = info.getInt("curPage");
            }
            // The wrapped statement expects pageSize first, then the filter values, then
            // pageSize*pageNo and pageNo; this order has to match what createPageStatement
            // produces.
            pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
			pstmt.setInt(index++, pageSize);
        	if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        	pstmt.setString(index++, info.getString("sendStDate"));
        	pstmt.setString(index++, info.getString("sendEndDate"));
			}
			if(!info.isSpace("sendFl")){
			pstmt.setString(index++, info.getString("sendFl"));
			}
			if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
			pstmt.setString(index++, info.getString("regStDate"));
        	pstmt.setString(index++, info.getString("regEndDate"));
			}
			// For pageSize 10 and curPage 3 the trailing binds are 30 and 3, after 10 was bound
			// first.
			pstmt.setInt(index++, pageSize*pageNo);
			pstmt.setInt(index++, pageNo);
            rs = pstmt.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.email.entity.MailSendHistoryEntity");

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_SEARCH_PAGE",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Counts history rows with the same filters as the two searches, so a page count derived from
	 * it matches what searchEmailHistoryPaging returns.
	 */
	public int getEmailHistoryCnt(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_HISTORY_SEARCH_COUNT */				");
        strSql.append("\n").append(" 					COUNT(*) CNT										");
        strSql.append("\n").append(" 			  FROM UEML01HT											");
        strSql.append("\n").append("			 WHERE 1 = 1											");
		if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        strSql.append("\n").append("			   AND SendDate BETWEEN ? AND ?							");
		}
		// Same three-way sendFl rule as the searches: a given value is matched, blank but present
		// means no filter, absent means 'Y' only.
		if(!info.isSpace("sendFl")){
        strSql.append("\n").append("			   AND SendFl = ? 										");
		}else{
			if(!info.isExist("sendFl"))
        strSql.append("\n").append("			   AND SendFl = 'Y'										");
		}
		if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
        strSql.append("\n").append("			   AND TO_CHAR(FstRegDate,'YYYYMMDD') BETWEEN ? AND ?	");
		}

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
        	if(!info.isSpace("sendStDate") && !info.isSpace("sendEndDate")){
        	pstmt.setString(index++, info.getString("sendStDate"));
        	pstmt.setString(index++, info.getString("sendEndDate"));
			}
			if(!info.isSpace("sendFl")){
			pstmt.setString(index++, info.getString("sendFl"));
			}
			if(!info.isSpace("regStDate") && !info.isSpace("regEndDate")){
			pstmt.setString(index++, info.getString("regStDate"));
        	pstmt.setString(index++, info.getString("regEndDate"));
			}
            rs = pstmt.executeQuery();
            // getScalarInt reads the CNT column of the single row COUNT(*) always returns, so an
            // empty match yields 0.
            result = DAOHelper.getScalarInt(rs);

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_SEARCH_COUNT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Reads one history record by Seq, including the Contents CLOB, into a MailSendHistoryEntity;
	 * RegDate and RegTime are FstRegDate split into YYYYMMDD and HH24MISS strings.
	 */
	public MailSendHistoryEntity selectEmailHistory(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        MailSendHistoryEntity result = null;
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 			 SELECT /* EMAIL_HISTORY_SELECT */						");
        strSql.append("\n").append(" 					Seq													");
        strSql.append("\n").append(" 					, EmailCd											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append(" 					, RecvNm											");
        strSql.append("\n").append(" 					, RecvEmail											");
        strSql.append("\n").append(" 					, Subject											");
        strSql.append("\n").append(" 					, Contents											");
        strSql.append("\n").append(" 					, SendDate											");
        strSql.append("\n").append(" 					, SendTime											");
        strSql.append("\n").append(" 					, SendFl											");
        strSql.append("\n").append("						, Notes										");
        strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'HH24MISS') RegTime			");
        strSql.append("\n").append(" 			  FROM UEML01HT											");
        strSql.append("\n").append("			 	WHERE Seq = ?											");
        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            int index = 1;
			// seq is bound as a string here, while insertEmailHistory and deleteEmailHistory bind
			// it as an int.
			pstmt.setString(index++, info.getString("seq"));
            rs = pstmt.executeQuery();
            result = (MailSendHistoryEntity)DAOHelper.makeEntity(rs, "com.evbedex.email.entity.MailSendHistoryEntity");

        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_SELECT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Returns the next history Seq as a string: with a highest Seq of 57 it gives '58', and on an
	 * empty table NVL gives 0 + 1 = '1'.
	 */
	public String getMaxSeq() throws UFOException{
		PreparedStatement pstmt = null;
        ResultSet rs = null;
        String result = "";
        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append("	SELECT /* NEW_MAX_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UEML01HT		");

        try{
            pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
        }catch(SQLException sqlEx){ throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]NEW_MAX_SEQ",sqlEx);
        }catch(Exception etcEx){ throw new UFOException(getClass().getName(),"ETC-0100", "", etcEx);
        }finally{    closePreparedStatement(pstmt); closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Inserts a history record with the Seq supplied in the request and then writes the message
	 * body into its Contents CLOB, located again by that Seq.
	 */
	public int insertEmailHistory(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null, pstmt2 = null;
        ResultSet rs = null;
		int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT /* EMAIL_HISTORY_INSERT */ INTO UEML01HT (				");
        strSql.append("\n").append(" 					Seq													");
        strSql.append("\n").append(" 					, EmailCd											");
        strSql.append("\n").append(" 					, SendNm											");
        strSql.append("\n").append(" 					, SendEmail											");
        strSql.append("\n").append(" 					, RecvNm											");
        strSql.append("\n").append(" 					, RecvEmail											");
        strSql.append("\n").append(" 					, Subject											");
        strSql.append("\n").append(" 					, Contents											");
        strSql.append("\n").append(" 					, SendDate											");
        strSql.append("\n").append(" 					, SendTime											");
        strSql.append("\n").append(" 					, SendFl											");
        strSql.append("\n").append("						, Notes										");
        strSql.append("\n").append("						, FstRegDate, RegId									");
        strSql.append("\n").append(" 		) VALUES (												 		");
        strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ? , EMPTY_CLOB()									");
		// When sendFl is 'Y', SendDate and SendTime are taken from SYSDATE as YYYYMMDD and
		// HH24MISS strings; the two trailing placeholders are SendFl and Notes.
		if(info.isExist("sendFl") && info.getString("sendFl").equals("Y")){
		strSql.append("\n").append("			 , TO_CHAR(SYSDATE,'YYYYMMDD'), TO_CHAR(SYSDATE, 'HH24MISS'), ?, ?	");
		}else{
		// Otherwise both send columns get empty strings, which Oracle stores as NULL; the
		// placeholder count stays the same, so the bind list below does not change.
		strSql.append("\n").append("			 , '', '', ?, ?	");}
        strSql.append("\n").append(" 			 , SYSDATE, ?													");
		strSql.append("\n").append("			)																");

		StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT /* EMAIL_HISTORY_INSERT_CONTENTS */ 					");
        strSql2.append("\n").append("				Contents FROM UEML01HT									");
        strSql2.append("\n").append(" 			WHERE Seq = ?													");
		strSql2.append("\n").append("		   FOR UPDATE														");

        try{
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
			// The Seq is not generated here; the request has to carry it, and getMaxSeq computes
			// the next free value in UEML01HT.
			pstmt.setInt(index++, info.getInt("seq"));
			pstmt.setString(index++, info.getString("emailCd"));
        	pstmt.setString(index++, info.getString("sendNm"));
        	pstmt.setString(index++, info.getString("sendEmail"));
        	pstmt.setString(index++, info.getString("recvNm"));
        	pstmt.setString(index++, info.getString("recvEmail"));
        	pstmt.setString(index++, info.getString("subject"));
			pstmt.setString(index++, info.getString("sendFl"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			result = pstmt.executeUpdate();

			pstmt2 = con.prepareStatement(strSql2.toString());
			index = 1;
			// The same seq locates the row just inserted so its CLOB locator can be locked and
			// filled.
			pstmt2.setInt(index++,info.getInt("seq"));
			rs = pstmt2.executeQuery();
			String[] arrVal = { info.getString("contents")};
			DAOHelper.putClobData(rs, arrVal);

        }catch(SQLException sqlEx){
			// Prints the SQL error to standard error before wrapping it, which the other methods
			// do not do.
			sqlEx.printStackTrace();
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_INSERT",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
        }
        return result;
    }

	/**
	 * Deletes history rows filtered by seq, by emailCd, or by both when both are non-blank.
	 */
	public int deleteEmailHistory(UFORequest info) throws UFOException{
        PreparedStatement pstmt = null;
        int result = 0;
		StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 DELETE /* EMAIL_HISTORY_DELETE */ FROM  UEML01HT			");
        // With neither seq nor emailCd given, the statement ends at WHERE 1 = 1 and so applies to
        // every row of UEML01HT.
        strSql.append("\n").append(" 		WHERE 1 = 1													");
		if(!info.isSpace("seq")){
        strSql.append("\n").append("			   AND Seq = ? 												");
		}
		if(!info.isSpace("emailCd")){
        strSql.append("\n").append("			   AND EmailCd = ? 											");
		}
        try{
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;

			// Binds follow the same isSpace checks as the appended clauses, seq before emailCd, so
			// the positions line up whichever of the two is present.
			if(!info.isSpace("seq")){
			pstmt.setInt(index++, info.getInt("seq"));
			}
			if(!info.isSpace("emailCd")){
			pstmt.setString(index++, info.getString("emailCd"));
			}
			result = pstmt.executeUpdate();
        }catch(SQLException sqlEx){
            throw new  UFOException(getClass().getName(),
            "SQL-0100", "[DAO]EMAIL_HISTORY_DELETE",sqlEx);
        }catch(Exception etcEx){
            throw new  UFOException(getClass().getName(),
            "ETC-0100", "", etcEx);
        }finally{
            closePreparedStatement(pstmt);
        }
        return result;
    }	
}
