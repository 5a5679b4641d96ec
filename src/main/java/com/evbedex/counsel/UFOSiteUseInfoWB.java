/*
 * Handles site-use inquiry posts and the admin alert-mail settings tied to them, on top of the
 * connection and transaction helpers inherited from UFOBaseWB. Each public method builds a
 * UFOSiteUseInfoDAO on a connection from getConnection(this), runs its queries, and calls
 * closeConnection() in a finally block. Write paths call startTransaction(), then commit when the
 * DAO reports at least one affected row; otherwise they roll back. They report the outcome as FLAG
 * and MESG strings in the UFOResult. The plain wrappers force cd to "USE" and delegate to their Ex
 * variants. Inserting a post and replying to one can also trigger outgoing mail, and a mail
 * failure never changes the database outcome.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.counsel.entity.SiteMailInfoEntity;
import com.evbedex.counsel.entity.SiteMailRecvInfoEntity;
import com.evbedex.counsel.entity.SiteUseInfoEntity;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.email.UFOEmailServiceWB;

import java.util.Vector;

/**
 * Every call opens its own connection and closes it before returning, so a single instance can
 * serve successive calls; no state is carried between them other than what the base class holds.
 */
public class UFOSiteUseInfoWB extends UFOBaseWB {
    public UFOSiteUseInfoWB() {}
    /**
     * Passes the site code to the base class; the no-argument form leaves that to the base
     * defaults.
     */
    public UFOSiteUseInfoWB(String siteCd) { super(siteCd); }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
	public UFOResult searchSiteUseInfo(UFORequest info) throws UFOException{
		// Overwrites any caller-supplied cd with "USE", so this entry point only ever queries that
		// category; searchSiteUseInfoEx accepts whatever cd the request already carries.
		info.put("cd", "USE");

		return searchSiteUseInfoEx(info);
	}

	/**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
	public UFOResult searchSiteUseInfoEx(UFORequest info) throws UFOException{
		UFOResult result = new UFOResult();
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			// The keyword becomes a filter only when both keygubn and keyword are present; its
			// value, passed through CmUtil.nullTrim, is copied into title, contents or regNm
			// depending on which UtilConst field keygubn equals, and an unmatched keygubn adds no
			// filter at all.
			if(info.isExist("keygubn") && info.isExist("keyword")){
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)){
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)){
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER)){
                	info.put("regNm", CmUtil.nullTrim(info.getString("keyword")));
                }
			}
			// A paged request returns both the page slice (LIST) and the total row count (TOTCNT)
			// so the caller can work out the number of pages; an unpaged request returns only
			// LIST.
			if(info.isPage()){
				result.put("LIST", dao.searchSiteUseInfoPaging(info));
				result.put("TOTCNT", dao.getSiteUseInfoCnt(info));
			}else{
				result.put("LIST", dao.searchSiteUseInfo(info));
			}
		}catch(Exception etcEx){
			// Any failure, including a DAO error, is rethrown as UFOException with code SQL-0100
			// and a tag naming this operation; no rollback is attempted here because nothing was
			// written.
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_SEARCH", etcEx);
		}finally{
			closeConnection();
		}
		return result;
	}

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
	public UFOResult searchSiteUseInfoPaging(UFORequest info) throws UFOException{
		// Sets the page flag and then goes through searchSiteUseInfo, so paged searches also get
		// cd forced to "USE" and return TOTCNT.
		info.setPage(true);

		return searchSiteUseInfo(info);
	}

	/**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult selectSiteUseInfo(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return selectSiteUseInfoEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult selectSiteUseInfoEx(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			// VIEW holds the single entity returned by the DAO; the caller must be ready for it to
			// be null when no row matches.
			result.put("VIEW", dao.selectSiteUseInfo(info));
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_SELECT", etcEx);
		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult insertSiteUseInfo(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return insertSiteUseInfoEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult insertSiteUseInfoEx(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			// The transaction starts only after the DAO has its connection; a zero row count is
			// not an exception, so it produces FLAG "false" with MESG "FAIL" and a rollback rather
			// than a thrown error.
			startTransaction();
			resCnt = dao.insertSiteUseInfo(info);
			if(resCnt > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");

				commit();
			}else{
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");

				rollback();
			}
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_INSERT", etcEx);
		}finally{
			closeConnection();
		}
		// Notification phase, run on a fresh connection after the insert connection is closed; it
		// runs even when the insert reported FLAG "false", and any exception here is caught and
		// ignored, so the returned result only ever reflects the insert.
		try{
	    	UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));

	    	SiteMailInfoEntity entity = dao.selectAdmMailInfo(info);
	    	Vector recvList = dao.searchRecvList(info);
	    	// Mail goes out only when an admin mail setting exists for the request and its useFl,
	    	// after nullTrim, equals "Y".
	    	if(entity != null) {
	    		if(CmUtil.nullTrim(entity.useFl).equals("Y")) {
	                String[] recvNm = null;
	                String[] recvEmail = null;

	    		    // The name and address arrays are the same length and are filled index by
	    		    // index from the recipient list; if the DAO returns null, both stay null and
	    		    // are passed to the mail request as null.
	    		    if(recvList != null) {
	    		    	recvNm = new String[recvList.size()];
	    		    	recvEmail = new String[recvList.size()];

	    		    	for(int i=0; i<recvList.size(); i++) {
	    		    		SiteMailRecvInfoEntity rEntity = (SiteMailRecvInfoEntity) recvList.get(i);
	    		    		recvNm[i] = rEntity.recvNm;
	    		    		recvEmail[i] = rEntity.recvEmail;
	    		    	}
	    		    }

	    		    // The mail request is built from the underlying request; splitAttr names
	    		    // recvNm and recvEmail as the two parallel arrays that belong together per
	    		    // index.
	    		    UFORequest mailReq = new UFORequest(info.getRequest());
	    			UFOResult mailRes = null;

	    			mailReq.put("tempFl", "N");
	    			mailReq.put("multiFl", "Y");

	    			String[] splitAttr = {"recvNm", "recvEmail"};
	    			mailReq.put("splitAttr", splitAttr);

					mailReq.put("sendNm", entity.sendNm);
					mailReq.put("sendEmail", entity.sendEmail);
					mailReq.put("recvNm", recvNm);
					mailReq.put("recvEmail", recvEmail);
					// Only the [##_TITLE_##] placeholder is substituted in the subject; the body
					// accepts four placeholders.
					mailReq.put("subject", CmUtil.replace(entity.title, "[##_TITLE_##]", info.getString("title")));

					String contents = entity.contents;

					// Placeholders are replaced one after another, then the result goes through
					// CmUtil.n2br; for example, a template "[##_TITLE_##] by [##_REGNM_##]" with
					// title "Q1" and regNm "A" becomes "Q1 by A".
					contents = CmUtil.replace(contents, "[##_TITLE_##]", info.getString("title"));
					contents = CmUtil.replace(contents, "[##_REGNM_##]", info.getString("regNm"));
					contents = CmUtil.replace(contents, "[##_REGEMAIL_##]", info.getString("regEmail"));
					contents = CmUtil.replace(contents, "[##_CONTENTS_##]", info.getString("contents"));
					mailReq.put("contents", CmUtil.n2br(contents));

					UFOEmailServiceWB mailWb = new UFOEmailServiceWB();
					// The send call's outcome is not read, so nothing about the mail reaches the
					// returned result.
					mailWb.sendEMailThread(mailReq);
	    		}

	    	}
		}catch(Exception e){

		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult updateSiteUseInfo(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return updateSiteUseInfoEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult updateSiteUseInfoEx(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			startTransaction();
			// Same commit-on-positive-count rule as the insert path; the update itself sends no
			// notification mail.
			resCnt = dao.updateSiteUseInfo(info);
			if(resCnt > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");

				commit();
			}else{
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");

				rollback();
			}
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_UPDATE", etcEx);
		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult deleteSiteUseInfo(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return deleteSiteUseInfoEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult deleteSiteUseInfoEx(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			startTransaction();
			// A delete that matches no row yields FLAG "false" and a rollback rather than an
			// exception.
			resCnt = dao.deleteSiteUseInfo(info);
			if(resCnt > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");

				commit();
			}else{
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");

				rollback();
			}
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_DELETE", etcEx);
		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult replySiteUseInfo(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return replySiteUseInfoEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult replySiteUseInfoEx(UFORequest info) throws UFOException{
    	// Runs in two independent phases: an optional email, then the database update that records
    	// the reply. emailReFl carries the mail outcome into the second phase.
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		String emailReFl = "N";
		try{

			// An exception in this phase is caught and ignored, leaving emailReFl as "N" and
			// possibly no MAILFLAG or MAILMESG in the result.
			if(info.isEquals("emailFl", "Y")){
				// The mail request is derived from info through cloneReq("EMAIL"), and the mail
				// component is built here without this object's connection.
				UFORequest emailReq = info.cloneReq("EMAIL");
				UFOResult emailRes = null;
				UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();

				emailRes = emailWb.sendEMail(emailReq);
				boolean emailFlag = emailRes.getBoolean("FLAG");
				if(emailFlag){
					result.put("MAILFLAG", "true");
					result.put("MAILMESG", emailRes.getString("MESG"));

					emailReFl = "Y";
				}else{
					result.put("MAILFLAG", "false");
					result.put("MAILMESG", emailRes.getString("MESG"));

					emailReFl = "N";
				}
			}else{
				result.put("MAILFLAG", "false");
				result.put("MAILMESG", "Not Send.");
			}
		}catch(Exception e){
		}finally{
			closeConnection();
		}
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			// temp starts from the underlying request, then has the key fields (siteCd, cd, seq)
			// and the reply fields set explicitly; replyFl is always "Y" and emailReFl comes from
			// the first phase.
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("siteCd",info.getString("siteCd"));
			temp.put("cd",info.getString("cd"));
			temp.put("seq",info.getInt("seq"));
			temp.put("replyId", info.getString("replyId"));
			temp.put("reply", info.getString("reply"));
			temp.put("replyFl", "Y");
			temp.put("emailReFl", emailReFl);
			temp.put("reasonCd", info.getString("reasonCd"));
			temp.put("causeCd", info.getString("causeCd"));

			startTransaction();
			// FLAG reports only the database update. If the mail fails but the update succeeds,
			// for example, the result holds MAILFLAG "false" and FLAG "true", and "N" is stored as
			// emailReFl.
			resCnt = dao.updateSiteUseInfo(temp);
			if(resCnt > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");

				commit();
			}else{
				result.put("FLAG", "false");
				result.put("MESG", "Fail");

				rollback();
			}
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_REPLY", etcEx);
		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * Performs the same optional email step as replySiteUseInfoEx, but hands its connection to
     * UFOEmailMgmtWB and writes nothing to the post. Exceptions are ignored, so the result may
     * come back empty.
     */
    public UFOResult sendReplyMail(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			if(info.isEquals("emailFl", "Y")){
				UFORequest emailReq = info.cloneReq("EMAIL");
				UFOResult emailRes = null;
				UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB(getConnection(this));

				emailRes = emailWb.sendEMail(emailReq);
				boolean emailFlag = emailRes.getBoolean("FLAG");
				if(emailFlag){
					result.put("MAILFLAG", "true");
					result.put("MAILMESG", emailRes.getString("MESG"));
				}else{
					result.put("MAILFLAG", "false");
					result.put("MAILMESG", emailRes.getString("MESG"));
				}
			}else{
				result.put("MAILFLAG", "false");
				result.put("MAILMESG", "Not Send.");
			}
		}catch(Exception e){

		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * Standalone form of the notification step inside insertSiteUseInfoEx, using the same setting
     * check, recipient arrays and placeholder substitution; it returns nothing, and any failure is
     * ignored.
     */
    public void sendAdminMail(UFORequest info) throws UFOException{
		try{
	    	UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));

	    	SiteMailInfoEntity entity = dao.selectAdmMailInfo(info);
	    	Vector recvList = dao.searchRecvList(info);
	    	if(entity != null) {
	    		if(CmUtil.nullTrim(entity.useFl).equals("Y")) {
	                String[] recvNm = null;
	                String[] recvEmail = null;

	    		    if(recvList != null) {
	    		    	recvNm = new String[recvList.size()];
	    		    	recvEmail = new String[recvList.size()];

	    		    	for(int i=0; i<recvList.size(); i++) {
	    		    		SiteMailRecvInfoEntity rEntity = (SiteMailRecvInfoEntity) recvList.get(i);
	    		    		recvNm[i] = rEntity.recvNm;
	    		    		recvEmail[i] = rEntity.recvEmail;
	    		    	}
	    		    }

	    		    UFORequest mailReq = new UFORequest(info.getRequest());
	    			UFOResult mailRes = null;

	    			mailReq.put("tempFl", "N");
	    			mailReq.put("multiFl", "Y");

	    			String[] splitAttr = {"recvNm", "recvEmail"};
	    			mailReq.put("splitAttr", splitAttr);

					mailReq.put("sendNm", entity.sendNm);
					mailReq.put("sendEmail", entity.sendEmail);
					mailReq.put("recvNm", recvNm);
					mailReq.put("recvEmail", recvEmail);
					mailReq.put("subject", CmUtil.replace(entity.title, "[##_TITLE_##]", info.getString("title")));

					String contents = entity.contents;

					contents = CmUtil.replace(contents, "[##_TITLE_##]", info.getString("title"));
					contents = CmUtil.replace(contents, "[##_REGNM_##]", info.getString("regNm"));
					contents = CmUtil.replace(contents, "[##_REGEMAIL_##]", info.getString("regEmail"));
					contents = CmUtil.replace(contents, "[##_CONTENTS_##]", info.getString("contents"));
					mailReq.put("contents", CmUtil.n2br(contents));

					UFOEmailServiceWB mailWb = new UFOEmailServiceWB();
					mailWb.sendEMailThread(mailReq);
	    		}

	    	}
		}catch(Exception e){

		} finally {
			closeConnection();
		}
	}

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult recvConfirmReply(UFORequest info) throws UFOException{
    	info.put("cd", "USE");

    	return recvConfirmReplyEx(info);
    }

    /**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult recvConfirmReplyEx(UFORequest info) throws UFOException{
    	// Marks a post as received. It returns early, before any transaction, when the post is
    	// missing (FLAG "false") or already marked, so repeated calls leave the row unchanged and
    	// still report FLAG "true".
    	UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("siteCd",info.getString("siteCd"));
			temp.put("cd",info.getString("cd"));
			temp.put("seq",info.getInt("seq"));

			SiteUseInfoEntity entity = dao.selectSiteUseInfo(temp);
			if(entity==null){
				result.put("FLAG", "false");
				result.put("MESG", "Not Found Date.");

				// A return inside the try block still runs the finally block, so the connection is
				// closed on these early exits too.
				return result;
			}else{
				if(CmUtil.nullTrim(entity.recvFl).equals("Y")){
					result.put("FLAG", "true");
					result.put("MESG", " ");

					return result;
				}
			}
			// recvFl is set only on the narrowed temp request, which is then passed to the shared
			// update query.
			temp.put("recvFl", "Y");
			startTransaction();
			resCnt = dao.updateSiteUseInfo(temp);
			if(resCnt > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");

				commit();
			}else{
				result.put("FLAG", "false");
				result.put("MESG", "Fail");

				rollback();
			}
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_RECV_CONFIRM", etcEx);
		}finally{
			closeConnection();
		}
        return result;
    }

    /**
     * Lists the admin alert-mail settings under the key LIST; any error is printed and rethrown as
     * UFOException.
     */
    public UFOResult searchAdmMailList(UFORequest info) throws UFOException{
		UFOResult result = new UFOResult();
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			result.put("LIST", dao.searchAdmMailList(info));
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_ADMIN_ALERT_MAIL_SEARCH", etcEx);
		}finally{
			closeConnection();
		}
		return result;
	}

    /**
     * Returns the setting under VIEW and its recipient list under RECV, both read with the same
     * request keys on one connection.
     */
    public UFOResult selectAdmMailInfo(UFORequest info) throws UFOException{
    	UFOResult result = new UFOResult();

		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			result.put("VIEW", dao.selectAdmMailInfo(info));
			result.put("RECV", dao.searchRecvList(info));
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_ADMIN_ALERT_MAIL_SELECT", etcEx);
		}finally{
			closeConnection();
		}
		return result;
    }

	/**
	 * Inserts the setting row, then applies each recipient row inside the same transaction.
	 * Whether to commit depends only on the setting insert count; the summed recipient count
	 * result2 is not consulted.
	 */
	public UFOResult insertAdmMailInfo(UFORequest info) throws Exception{
		UFOResult result = new UFOResult();
		int result1 = 0;
		int result2 = 0;

		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			startTransaction();//트랜젝션 실행.
			result1 = dao.insertAdmMailInfo(info);

			String[] splitAttr = {"seq", "recvNm", "recvEmail", "status"};
			String[] keepAttr  = {"siteCd", "cd"};
			// Splits the parallel arrays seq, recvNm, recvEmail and status into one request per
			// index, copying siteCd and cd into each. A null return skips the loop.
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

			if(arrInfo != null) {
				for(int i=0; i<arrInfo.length; i++) {
					// A status of "I" inserts the row, "U" leaves it untouched, and any other
					// value, including an empty one, deletes it. For example, statuses
					// {"I","U","X"} give one insert, one skip and one delete.
					if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
						result2 += dao.insertRecvInfo(arrInfo[i]);
					} else if(!CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
						result2 += dao.deleteRecvInfo(arrInfo[i]);
					}
				}
			}

			if (result1 > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch (Exception ex) {
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_ADMIN_ALERT_MAIL_INSERT", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * Mirrors insertAdmMailInfo but updates the setting row. Recipient rows follow the same
	 * I/U/other rule, and only the setting update count decides commit or rollback.
	 */
	public UFOResult updateAdmMailInfo(UFORequest info) throws Exception{
		UFOResult result = new UFOResult();
		int result1 = 0;
		int result2 = 0;

		try {
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			startTransaction();//트랜젝션 실행.

			result1 = dao.updateAdmMailInfo(info);

			String[] splitAttr = {"seq", "recvNm", "recvEmail", "status"};
			String[] keepAttr  = {"siteCd", "cd"};
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

			if(arrInfo != null) {
				for(int i=0; i<arrInfo.length; i++) {
					if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
						result2 += dao.insertRecvInfo(arrInfo[i]);
					} else if(!CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
						result2 += dao.deleteRecvInfo(arrInfo[i]);
					}
				}
			}

			System.out.println(result1 +"::"+result2);

			if (result1 > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch (Exception ex) {
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_ADMIN_ALERT_MAIL_UPDATE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * Deletes the recipient rows before the setting row, inside one transaction. A site with no
	 * recipients still succeeds, because only the setting delete count decides FLAG and commit.
	 */
	public UFOResult deleteAdmMailInfo(UFORequest info)throws Exception{
		UFOResult result = new UFOResult();
		int result1 = 0;
		int result2 = 0;
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			startTransaction();//트랜젝션 실행.

			// The recipient delete uses a request keyed by siteCd and cd on top of the underlying
			// request, so it targets that setting's recipients as a group rather than one seq.
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("siteCd", info.getString("siteCd"));
			temp.put("cd", info.getString("cd"));

			result2 = dao.deleteRecvInfo(temp);

			result1 = dao.deleteAdmMailInfo(info);
			if (result1 > 0){
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		}catch(Exception ex){
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITEUSEINFO_ALERT_MAIL_DELETE", ex);
		}finally{
			closeConnection();
		}
		return result;
	}

	/**
     * 요청정보를 대답합니다.
     * @param info
     * @return UFOResult
     * @exception UFOException
     */
	public UFOResult searchSiteCenterInfo(UFORequest info) throws UFOException{
		// Follows the same keyword-to-filter mapping and the same paged/unpaged split as
		// searchSiteUseInfoEx, but calls the center-info DAO queries and leaves cd as the caller
		// sent it.
		UFOResult result = new UFOResult();
		try{
			UFOSiteUseInfoDAO dao = new UFOSiteUseInfoDAO(getConnection(this));
			if(info.isExist("keygubn") && info.isExist("keyword")){
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)){
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)){
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER)){
                	info.put("regNm", CmUtil.nullTrim(info.getString("keyword")));
                }
			}
			if(info.isPage()){
				result.put("LIST", dao.searchSiteCenterInfoPaging(info));
				result.put("TOTCNT", dao.getSiteCenterInfoCnt(info));
			}else{
				result.put("LIST", dao.searchSiteCenterInfo(info));
			}
		}catch(Exception etcEx){
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITECENTERINFO_SEARCH", etcEx);
		}finally{
			closeConnection();
		}
		return result;
	}

}
