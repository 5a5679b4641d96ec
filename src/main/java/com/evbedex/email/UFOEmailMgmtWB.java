package com.evbedex.email;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.email.entity.MailTemplateEntity;

import java.sql.Connection;

/**
 * 메일관리 Workbean
 *
 */
public class UFOEmailMgmtWB extends UFOBaseWB {
    /**
     * 생성자
     */
	public UFOEmailMgmtWB() {
		super();
	}

    /**
     * 생성자
     * @param dsName WEB XML 파일에 설정된 DataSource 명
     */
	public UFOEmailMgmtWB(String dsName) {
		super(dsName);
	}

    /**
     * 생성자
	 * @param con connection DB 컨넥션
     */
	public UFOEmailMgmtWB(Connection con) {
		super(con);
	}
    
    /**
     * 메일템플릿 리스트 조회<br>
     * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
     * reqInfo.put("emailCd", "cd");<br>
	 * reqInfo.put("nm", "nm");<br>
	 * reqInfo.put("status", "status");<br>
     * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
     * UFOResult resInfo = emailMgmtWB.searchEmailList(reqInfo);
	 * @param info 요청객체
     * @return UFOResult 결과객체 -> LIST:Vector(MailTemplateEntity배열)
     * @throws UFOException
     */
    public UFOResult searchEmailList(UFORequest info) throws UFOException {
    	UFOResult result = new UFOResult();
    	try {
    	    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
    	    result.put("LIST", dao.searchEmailTemp(info));
    	} catch(Exception etcEx) {
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_TEMPLATE_SEARCH", etcEx);
    	} finally {
			closeConnection();
    	}
    	return result;
    }

    /**
     * 메일템플릿 조회<br>
     * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
     * reqInfo.put("emailCd", "cd");<br>
     * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
     * UFOResult resInfo = emailMgmtWB.selectEmailTemp(reqInfo);
	 * @param info 요청객체 
     * @return UFOResult 결과객체 -> VIEW:MailTemplateEntity
     * @throws UFOException
     */
    public UFOResult selectEmailTemp(UFORequest info) throws UFOException {
    	UFOResult result = new UFOResult();
    	try {
		    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
		    MailTemplateEntity entity = dao.selectEmailTemp(info);
			if(entity != null) {
		    	entity.markList = dao.searchTempInfo(entity.toRequest());
			}
		    result.put("VIEW", entity);
    	} catch(Exception etcEx) {
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_TEMPLATE_SELECT", etcEx);
    	} finally {
			closeConnection();
    	}
		return result;
    }

    /**
     * 메일템플릿 등록<br>
     * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
     * reqInfo.put("nm", "nm");<br>
	 * reqInfo.put("title", "title");<br>
	 * reqInfo.put("contents", "contents");<br>
	 * reqInfo.put("fileName", "fileName");<br>
	 * reqInfo.put("filePath", "filePath");<br>
	 * reqInfo.put("useFl", "useFl");<br>
	 * reqInfo.put("regId", "regId");<br>
	 * reqInfo.put("modId", "modId");<br>
	 * reqInfo.put("seq", "0");<br>
	 * reqInfo.put("replaceKey", "name");<br>
	 * reqInfo.put("replaceMark", "#~name~#");<br>
	 * reqInfo.put("seq", "1");<br>
	 * reqInfo.put("replaceKey", "regDate");<br>
	 * reqInfo.put("replaceMark", "#~regDate~#");<br>
	 * reqInfo.put("seq", "2");<br>
	 * reqInfo.put("replaceKey", "regTime");<br>
	 * reqInfo.put("replaceMark", "#~regTime~#");<br>
     * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
     * UFOResult resInfo = emailMgmtWB.insertEmailTemp(reqInfo);
	 * @param info 요청객체 
     * @return UFOResult 결과객체
     * @throws UFOException
     */
    public UFOResult insertEmailTemp(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
		    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
			info.put("emailCd", dao.getNewCd());

			startTransaction();
		    resCnt = dao.insertEmailTemp(info);

			String[] splitAttr = new String[]{"seq", "replaceKey", "replaceMark"};
			String[] keepAttr = new String[]{"emailCd"};
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			if(arrInfo != null) {
				for(int i=0; i<arrInfo.length; i++) {
					resCnt1 += dao.insertTempInfo(arrInfo[i]);
				}
			}

	    	if(resCnt > 0) {
            	result.put("FLAG", "true");
	        	result.put("MESG", " ");
		    	commit();
            } else {
            	result.put("FLAG", "false");
	        	result.put("MESG", "FAIL");
	        	rollback();
            }
		} catch(Exception etcEx) {
     		rollback();
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_TEMPLATE_INSERT", etcEx);
		} finally {
			closeConnection();
		}
		return result;
    }

    /**
     * 메일템플릿 수정<br>
     * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
     * reqInfo.put("emailCd", "cd");<br>
     * reqInfo.put("nm", "nm");<br>
	 * reqInfo.put("title", "title");<br>
	 * reqInfo.put("contents", "contents");<br>
	 * reqInfo.put("fileName", "fileName");<br>
	 * reqInfo.put("filePath", "filePath");<br>
	 * reqInfo.put("useFl", "useFl");<br>
	 * reqInfo.put("regId", "regId");<br>
	 * reqInfo.put("modId", "modId");<br>
	 * reqInfo.put("seq", "0");<br>
	 * reqInfo.put("replaceKey", "name");<br>
	 * reqInfo.put("replaceMark", "#~name~#");<br>
	 * reqInfo.put("status", "status");<br>
     * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
     * UFOResult resInfo = emailMgmtWB.updateEmailTemp(reqInfo);
	 * @param info 요청객체 
     * @return UFOResult 결과객체
     * @throws UFOException
     */
    public UFOResult updateEmailTemp(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
		    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
			startTransaction();
		    resCnt = dao.updateEmailTemp(info);

			String[] splitAttr = new String[]{"seq", "replaceKey", "replaceMark", "status"};
			String[] keepAttr = new String[]{"emailCd"};
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			if(arrInfo != null) {
				for(int i=0; i<arrInfo.length; i++) {
					if(arrInfo[i].getString("status").equals("I")) {
						resCnt1 += dao.insertTempInfo(arrInfo[i]);
					} else if(arrInfo[i].getString("status").equals("D")) {
						resCnt1 += dao.deleteTempInfo(arrInfo[i]);
					}
				}
			}

	    	if(resCnt > 0) {
            	result.put("FLAG", "true");
	        	result.put("MESG", " ");
		    	commit();
            } else {
            	result.put("FLAG", "false");
	        	result.put("MESG", "FAIL");
	        	rollback();
            }
		} catch(Exception etcEx) {
     		rollback();
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_TEMPLATE_UPDATE", etcEx);
		} finally {
			closeConnection();
		}
		return result;
    }

    /**
     * 메일템플릿 삭제<br>
     * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
     * reqInfo.put("emailCd", "cd");<br>
     * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
     * UFOResult resInfo = emailMgmtWB.deleteEmailTemp(reqInfo);
     * @param info 요청객체 
     * @return UFOResult 결과객체
     * @throws UFOException
     */
    public UFOResult deleteEmailTemp(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
			startTransaction();
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("emailCd", info.getString("emailCd"));
			resCnt1 = dao.deleteTempInfo(temp);
			resCnt = dao.deleteEmailTemp(info);

    		if(resCnt > 0) {
    			result.put("FLAG", "true");
    			result.put("MESG", " ");
    			commit();
    		} else {
    			result.put("FLAG", "false");
    			result.put("MESG", "FAIL");
    			rollback();
    		}
		} catch(Exception etcEx) {
     		rollback();
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_TEMPLATE_DELETE", etcEx);
		} finally {
			closeConnection();
		}
    	return result;
    }

    /**
	 * 메일발송이력 리스트 조회<br>
	 * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br> 
	 * reqInfo.put("seqS", "seqS");<br>
	 * reqInfo.put("seqE", "seqE");<br>
	 * reqInfo.put("adminId", "adminId");<br>
	 * reqInfo.put("emailCd", "emailCd");<br>
	 * reqInfo.put("sendDateS", "sendDateS");<br>
	 * reqInfo.put("sendDateE", "sendDateE");<br>
	 * reqInfo.put("sendTimeS", "sendTimeS");<br>
	 * reqInfo.put("sendTimeE", "sendTimeE");<br>
	 * reqInfo.put("sendFl", "sendFl");<br>
	 * reqInfo.put("status", "status");<br>
	 * reqInfo.put("searchWd", "searchWd");<br>
	 * reqInfo.put("searchPart", "searchPart");<br>
	 * reqInfo.put("orderField", "orderField");<br>
	 * reqInfo.put("orderType", "orderType");<br>
	 * reqInfo.put("startRno", "startRno");<br>
	 * reqInfo.put("endRno", "endRno");<br>
	 * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
	 * UFOResult resInfo = emailMgmtWB.searchEmailHistory(reqInfo);
	 * @param info 요청객체 
	 * @return UFOResult 결과객체 -> LIST:Vector(MailHistoryEntity배열)
	 * @throws UFOException
	 */
	public UFOResult searchEmailHistory(UFORequest info)throws UFOException{
		UFOResult result = new UFOResult();
		try {
		    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
			if(info.isPage()){
		   		result.put("LIST", dao.searchEmailHistoryPaging(info));
		   		result.put("TOTCNT", dao.getEmailHistoryCnt(info));
			}else{
				 result.put("LIST", dao.searchEmailHistory(info));
			}
		}catch(Exception etcEx){
		    throw new UFOException(getClass().getName(),"SQL-0100","[WB]EMAIL_HISTORY_SEARCH",etcEx);
		}finally{
		    closeConnection();
		}
		return result;
    }

	/**
	 * 메일발송이력 조회<br>
	 * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
	 * reqInfo.put("seq", "seq");<br>
	 * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
	 * UFOResult resInfo = emailMgmtWB.selectEmailHistory(reqInfo);
	 * @param info 요청객체 
	 * @return UFOResult 결과객체 -> VIEW:MailHistoryEntity
	 * @throws UFOException
	 */
	public UFOResult selectEmailHistory(UFORequest info)throws UFOException{
		UFOResult result = new UFOResult();
		try {
			UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
	    	result.put("VIEW", dao.selectEmailHistory(info));
	  	}catch(Exception etcEx){
	    	throw new UFOException(getClass().getName(),"SQL-0100","[WB]EMAIL_HISTORY_SELECT",etcEx);
	  	}finally{
	    	closeConnection();
	  	}
		return result;
	}	

	/**
	 * 메일발송이력 등록<br>
	 * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
	 * reqInfo.put("emailCd", "emailCd");<br>
	 * reqInfo.put("exhibCd", "exhibCd");<br>
	 * reqInfo.put("procDate", "procDate");<br>
	 * reqInfo.put("procTime", "procTime");<br>
	 * reqInfo.put("sendFl", "sendFl");<br>
	 * reqInfo.put("status", "status");<br>
	 * reqInfo.put("orderField", "orderField");<br>
	 * reqInfo.put("orderType", "orderType");<br>
	 * reqInfo.put("startRno", "startRno");<br>
	 * reqInfo.put("endRno", "endRno");<br>
	 * reqInfo.put("regId", "regId");<br>
	 * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
	 * UFOResult resInfo = emailMgmtWB.insertEMailHistory(reqInfo);
	 * @param info 요청객체
	 * @return UFOResult 결과객체
	 * @throws UFOException
	 */
	public UFOResult insertEMailHistory(UFORequest info)throws UFOException{
	  	int resCnt = 0;
	  	UFOResult result = new UFOResult();
	  	try {
	  	    UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
	  	   	startTransaction();
			info.put("seq", dao.getMaxSeq());
	  	   	resCnt = dao.insertEmailHistory(info);
	  	   	if(resCnt > 0) {
	  	       	result.put("FLAG", "true");
		    	result.put("MESG", " ");
		    	commit();
	  	    } else {
	  	       	result.put("FLAG", "false");
		    	result.put("MESG", "FAIL");
		    	rollback();
	  	    }
		}catch(Exception etcEx) {
    		rollback();
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_HISTORY_INSERT", etcEx);
		}finally{
			closeConnection();
	  	}
		return result;
	}

	/**
	 * 메일발송이력 삭제<br>
	 * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
	 * reqInfo.put("seq", "seq");<br>
	 * UFOEmailMgmtWB emailMgmtWB = new UFOEmailMgmtWB();<br>
	 * UFOResult resInfo = emailMgmtWB.deleteEmailHistory(reqInfo);
	 * @param info 요청객체 
	 * @return UFOResult 결과객체
	 * @throws UFOException
	 */
	public UFOResult deleteEmailHistory(UFORequest info)throws UFOException{
		int resCnt = 0;
		UFOResult result = new UFOResult();
		try {
			UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
			startTransaction();
			resCnt = dao.deleteEmailHistory(info);
			if(resCnt> 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
		}catch(Exception etcEx){
			rollback();
  		throw new UFOException(getClass().getName(),"SQL-0100","[WB]EMAIL_HISTORY_DELETE",etcEx);
  	}finally{
	    closeConnection();
		}
		return result;
	}

	// ---------------------------여기서부터 메일 발송 관련.....

    /**
	 * 메일발송 전송<br>
	 * <b>* 사용 예시</b><br>
	 * UFORequest reqInfo = new UFORequest();<br>
	 * reqInfo.put("temInfo", "temInfo");<br>		// 기본메일정보
	 * reqInfo.put("arrSender", "arrSender");<br>	// 수신자
	 * reqInfo.put("arrInfo", "arrInfo");<br>		// 치환자
	 * reqInfo.put("serverPath", "serverPath");<br>	// 이미지 경로
	 * reqInfo.put("unsubscribeFl", "unsubscribeFl");<br> // 수신 거부 여부
	 * reqInfo.put("settleInfo", "settleInfo");<br>	// 결제하기 버튼 추가
	 * reqInfo.put("issuedCd", "issuedCd");<br>
	 * @param info 요청객체
     * @return UFOResult 결과객체
     * @throws UFOException
     */
    public UFOResult sendEMail(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
    	try {
    	    UFOEmailServiceWB wb = new UFOEmailServiceWB();
    	    result = wb.sendEMail(info);
    	} catch(Exception etcEx) {
    		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]EMAIL_SEND", etcEx);
    	} finally {
			closeConnection();
    	}
    	return result;
    }
}
