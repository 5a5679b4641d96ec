package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.member.UFOMemberMgmtDAO;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.news_event.entity.QuizPollEntity;
import com.evbedex.news_event.entity.QuizPollItemEntity;

/**
* <pre>
* 시스템명  : System Development Framework - UFO
* 업무Package : com.evbedex.news_event
* 업무기능명  : Quiz or Poll 관리
* 서브업무명  : UFOQuizPollMgmtWB
* </pre>
*
*/
public class UFOQuizPollMgmtWB extends UFOBaseWB {

	/** Constructor Area ******************************************/

	public UFOQuizPollMgmtWB() {}

	public UFOQuizPollMgmtWB(String siteCd) {
		super(siteCd);
	}
	
	/** Method Area ***********************************************/

////////////////////////////////////////////////////////////////////
///////////////////////////// QUIZ / POLL 마스터
////////////////////////////////////////////////////////////////////
	
	/**
	 * <pre>
	 * 메소드명  :   searchQuizPollList
	 * 내용      :   QUIZ / POLL 목록 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult searchQuizPollList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			if ( info.isExist("keygubn") && info.isExist("keyword") ) {
				if ( info.getString("keygubn").equals(UtilConst.FIELD_TITLE) ) {
					info.put("subject", CmUtil.nullTrim(info.getString("keyword")));
				}
			}
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			if ( info.isPage() ) {
				result.put("LIST", dao.searchQuizPollListPaging(info));
				result.put("TOTCNT", dao.getQuizPollListCnt(info));
			}else {
				result.put("LIST", dao.searchQuizPollList(info));
			}
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_LIST_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   searchQuizPollListPaging
	 * 내용      :   QUIZ / POLL 목록 조회 Pagenation
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult searchQuizPollListPaging(UFORequest info) throws UFOException {
		info.setPage(true);
		return searchQuizPollList(info);
	}

	/**
	 * <pre>
	 * 메소드명  :   selectQuizPollInfoBasic
	 * 내용      :   QUIZ / POLL 기본정보만 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult selectQuizPollInfoBasic(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			QuizPollEntity entity = dao.selectQuizPollInfo(info);
			if ( entity != null ) {
				entity.itemList = dao.searchSubItemList(info);
				entity.comtList = dao.searchQuizPollComtList(info);
				entity.acesList = dao.searchQuizPollAcesList(info);
			}
			result.put("VIEW", entity);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_SEL_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * <pre>
	 * 메소드명  :   selectQuizPollInfo
	 * 내용      :   QUIZ / POLL 정보 및 부모글, 자식글 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult selectQuizPollInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			if ( info.isExist("keygubn") && info.isExist("keyword") ) {
				if ( info.getString("keygubn").equals(UtilConst.FIELD_TITLE) ) {
					info.put("subject", CmUtil.nullTrim(info.getString("keyword")));
				}
			}
			QuizPollEntity entity = dao.selectQuizPollInfo(info);
			if ( entity != null ) {
				entity.itemList = dao.searchSubItemList(info);
				entity.comtList = dao.searchQuizPollComtList(info);
				entity.acesList = dao.searchQuizPollAcesList(info);
			}
			result.put("VIEW", entity);
			result.put("PREV", dao.selectQuizPollInfo(info, "P"));
			result.put("NEXT", dao.selectQuizPollInfo(info, "N"));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_SEL_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   insertQuizPollInfo
	 * 내용      :   QUIZ / POLL 마스터 및 ITEM 등록
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult insertQuizPollInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0;
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			info.put("seq", dao.getMaxSeq(info));
			startTransaction();
			resCnt = dao.insertQuizPollInfo(info);
			String exceptAttr[] = {"itemSeq", "contents", "answerFl", "status"};
			String includeAttr[] = {"siteCd", "cd", "seq"};
			UFORequest arrInfo[] = info.toArray(info, exceptAttr, includeAttr);
			if ( arrInfo != null ) {
				for ( int i=0;i<arrInfo.length;i++ ) {
					if ( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I") ) {
						arrInfo[i].put("dispFl", "Y");
						resCnt1 += dao.insertSubItemInfo(arrInfo[i]);
					}else if ( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U") ) {
						resCnt1 += dao.updateSubItemInfo(arrInfo[i]);
					}else {
						resCnt1 += dao.deleteJoinHistInfo(arrInfo[i]);
						resCnt1 += dao.deleteSubItemInfo(arrInfo[i]);
					}
				}
			}
			if ( info.getString("acesFl").equals("N") ) {
				String exceptAttr2[] = {"cstmId"};
				UFORequest arrAcesInfo[] = info.toArray(info, exceptAttr2, includeAttr);
				if ( arrAcesInfo != null ) {
					for ( int i=0;i<arrAcesInfo.length;i++ ) {
						resCnt2 += dao.insertQuizPollAces(arrAcesInfo[i]);
					}
				}
			}
			if ( resCnt > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_REG_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   updateQuizPollInfo
	 * 내용      :   QUIZ / POLL 마스터 및 ITEM 수정
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult updateQuizPollInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0;
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			startTransaction();
			resCnt = dao.updateQuizPollInfo(info);
			String exceptAttr[] = {"itemSeq", "contents", "answerFl", "status"};
			String includeAttr[] = {"siteCd", "cd", "seq"};
			UFORequest arrInfo[] = info.toArray(info, exceptAttr, includeAttr);
			if ( arrInfo != null ) {
				for ( int i=0;i<arrInfo.length;i++ ) {
					if ( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I") ) {
						arrInfo[i].put("dispFl", "Y");
						resCnt1 += dao.insertSubItemInfo(arrInfo[i]);
					}else if ( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U") ) {
						resCnt1 += dao.updateSubItemInfo(arrInfo[i]);
					}else if ( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("D") ) {
						resCnt1 += dao.deleteJoinHistInfo(arrInfo[i]);
						resCnt1 += dao.deleteSubItemInfo(arrInfo[i]);
					}
				}
			}
			dao.deleteQuizPollAces(info);
			if ( info.getString("acesFl").equals("N") ) {
				String exceptAttr2[] = {"cstmId"};
				UFORequest arrAcesInfo[] = info.toArray(info, exceptAttr2, includeAttr);
				if ( arrAcesInfo != null ) {
					for ( int i=0;i<arrAcesInfo.length;i++ ) {
						resCnt2 += dao.insertQuizPollAces(arrAcesInfo[i]);
					}
				}
			}
			if ( resCnt > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_MOD_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   deleteQuizPollInfo
	 * 내용      :   QUIZ / POLL 삭제
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult deleteQuizPollInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0, resCnt3 = 0, resCnt4 = 0;
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			startTransaction();
			info.remove("itemSeq");
			resCnt4 = dao.deleteQuizPollComt(info);
			resCnt3 = dao.deleteQuizPollAces(info);
			resCnt2 = dao.deleteJoinHistInfo(info);
			resCnt1 = dao.deleteSubItemInfo(info);
			resCnt = dao.deleteQuizPollInfo(info);
			if ( resCnt > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_DEL_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}


////////////////////////////////////////////////////////////////////
///////////////////////////// QUIZ / POLL HIST
////////////////////////////////////////////////////////////////////

	/**
	 * <pre>
	 * 메소드명  :   searchQuizPollJoinedList
	 * 내용      :   QUIZ / POLL 참여내역 목록 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult searchQuizPollJoinedList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOMemberMgmtDAO memDao = new UFOMemberMgmtDAO(getConnection(this));
			MemberMgmtEntity memInfo = memDao.selectMemMgmtInfo(info);
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			if ( info.isPage() ) {
				result.put("LIST", dao.searchJoinHistListPaging(info, memInfo));
				result.put("TOTCNT", dao.getJoinHistCnt(info, memInfo));
			}else {
				result.put("LIST", dao.searchJoinHistList(info, memInfo));
			}
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_JOIN_HIST_LIST_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   joinQuiz
	 * 내용      :   QUIZ HIST/ITEM INS/UPD
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult joinQuiz(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0;
		if(info.isSpace("cd")) info.put("cd", "QZ");
		try {
			UFOMemberMgmtDAO memDao = new UFOMemberMgmtDAO(getConnection(this));
			MemberMgmtEntity memInfo = memDao.selectMemMgmtInfo(info);
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			UFORequest temp = info.cloneReq("temp");
			temp.remove("itemSeq");
			if ( dao.getJoinHistCnt(temp, memInfo) > 0 ) {
				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}
			QuizPollItemEntity itemInfo = dao.selectSubItemInfo(info);
			if ( CmUtil.nullTrim(itemInfo.answerFl).equals("N") ) {
				result.put("FLAG", "false");
				result.put("MESG", "\u01b2\ufffd\u023d\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}
			startTransaction();
			resCnt = dao.insertJoinHistInfo(info);
			resCnt1 = dao.hitItemCount(info);
			resCnt2 = dao.hitTotalCount(info);
			if ( resCnt > 0 && resCnt1 > 0 && resCnt2 > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL : [resCnt:"+resCnt+"][resCnt1:"+resCnt1+"][resCnt2:"+resCnt2+"]");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[JOIN_QUIZ_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   joinPoll
	 * 내용      :   POLL HIST/ITEM INS/UPD
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult joinPoll(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0;
		if(info.isSpace("cd")) info.put("cd", "PL");
		try {
			UFOMemberMgmtDAO memDao = new UFOMemberMgmtDAO(getConnection(this));
			MemberMgmtEntity memInfo = memDao.selectMemMgmtInfo(info);
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			UFORequest temp = info.cloneReq("temp");
			temp.remove("itemSeq");
			if ( dao.getJoinHistCnt(temp, memInfo) > 0 ) {
				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}
			startTransaction();
			resCnt = dao.insertJoinHistInfo(info);
			resCnt1 = dao.hitItemCount(info);
			resCnt2 = dao.hitTotalCount(info);
			if ( resCnt > 0 && resCnt1 > 0 && resCnt2 > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL : [resCnt:"+resCnt+"][resCnt1:"+resCnt1+"][resCnt2:"+resCnt2+"]");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[JOIN_QUIZ_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}


////////////////////////////////////////////////////////////////////
///////////////////////////// QUIZ / POLL COMT
////////////////////////////////////////////////////////////////////

	/**
	 * <pre>
	 * 메소드명  :   insertQuizPollComt
	 * 내용      :   QUIZ/POLL 의견글 등록
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult insertQuizPollComt(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
            UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
            startTransaction();
        	resCnt = dao.insertQuizPollComt(info);
            if ( resCnt > 0 ) {
        		result.put("FLAG", "true");
				result.put("MESG", " ");
            	commit();
            }else {
        		result.put("FLAG", "false");
            	result.put("MESG", "FAIL");
            	rollback();
         	}
		}catch(Exception etcEx){
			 rollback();
			 throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]QUIZ_COMT_INSERT", etcEx);
		}finally{
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   deleteQuizPollComt
	 * 내용      :   QUIZ / POLL 의견글 삭제
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult deleteQuizPollComt(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
            UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
            startTransaction();
            resCnt = dao.deleteQuizPollComt(info);
            if( resCnt > 0 ) {
        		result.put("FLAG", "true");
				result.put("MESG", " ");
            	commit();
            }else {
        		result.put("FLAG", "false");
            	result.put("MESG", "FAIL");
            	rollback();
         	}
		}catch(Exception etcEx){
			 rollback();
			 throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_COMT_DELETE", etcEx);
		}finally{
			closeConnection();
		}
		return result;
    }

////////////////////////////////////////////////////////////////////
///////////////////////////// QUIZ / POLL ACESS
////////////////////////////////////////////////////////////////////

	/**
	 * <pre>
	 * 메소드명  :   searchQuizPollAcesList
	 * 내용      :   QUIZ / POLL 참여권한 목록 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult searchQuizPollAcesList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			result.put("LIST", dao.searchQuizPollAcesList(info));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_ACCESS_LIST_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   selectQuizPollAcesInfo
	 * 내용      :   QUIZ / POLL 참여권한 정보조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult selectQuizPollAcesInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			result.put("VIEW", dao.selectQuizPollAcesInfo(info));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_ACCESS_SELECT_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   insertQuizPollAces
	 * 내용      :   QUIZ / POLL 참여권한 등록
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult insertQuizPollAces(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
            UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
            startTransaction();
        	resCnt = dao.insertQuizPollAces(info);
            if ( resCnt > 0 ) {
        		result.put("FLAG", "true");
				result.put("MESG", " ");
            	commit();
            }else {
        		result.put("FLAG", "false");
            	result.put("MESG", "FAIL");
            	rollback();
         	}
		}catch(Exception etcEx){
			 rollback();
			 throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]QUIZ_ACCESS_INSERT", etcEx);
		}finally{
			closeConnection();
		}
		return result;
	}

	/**
	 * <pre>
	 * 메소드명  :   deleteQuizPollAces
	 * 내용      :   QUIZ / POLL 참여권한 삭제
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult deleteQuizPollAces(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
            UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
            startTransaction();
            resCnt = dao.deleteQuizPollAces(info);
            if( resCnt > 0 ) {
        		result.put("FLAG", "true");
				result.put("MESG", " ");
            	commit();
            }else {
        		result.put("FLAG", "false");
            	result.put("MESG", "FAIL");
            	rollback();
         	}
		}catch(Exception etcEx){
			 rollback();
			 throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]QUIZ_ACCESS_DELETE", etcEx);
		}finally{
			closeConnection();
		}
		return result;
    }



////////////////////////////////////////////////////////////////////
///////////////////////////// QUIZ / POLL COMT
////////////////////////////////////////////////////////////////////

	/**
	 * <pre>
	 * 메소드명  :   selectQuizPollComtList
	 * 내용      :   QUIZ / POLL 의견글 목록 조회
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult selectQuizPollComtList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			result.put("VIEW", dao.selectQuizPollComtList(info));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[QUIZ_COMT_SELECT_WB]", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	/**
	 * <pre>
	 * 메소드명  :   joinPoll2
	 * 내용      :   POLL HIST/ITEM INS/UPD (복수 ITEM)
	 * Parameter  :   UFORequest info
	 * Return   :   UFOResult
	 * Exception   :   UFOException
	 * </pre>
	 * @param info
	 * @return UFOResult
	 * @throws Exception
	 */
	public UFOResult joinPoll2(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0;
		if(info.isSpace("cd")) info.put("cd", "PL");
		try {
			UFOMemberMgmtDAO memDao = new UFOMemberMgmtDAO(getConnection(this));
			MemberMgmtEntity memInfo = memDao.selectMemMgmtInfo(info);
			UFOQuizPollMgmtDAO dao = new UFOQuizPollMgmtDAO(getConnection(this));
			UFORequest temp = info.cloneReq("temp");
			temp.remove("itemSeq");
			if ( dao.getJoinHistCnt(temp, memInfo) > 0 ) {
				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}
			startTransaction();
			String exceptAttr[] = {"itemSeq"};
			String includeAttr[] = {"siteCd", "cd", "seq", "cstmId"};
			UFORequest arrInfo[] = info.toArray(info, exceptAttr, includeAttr);
			if ( arrInfo != null ) {
				for ( int i=0;i<arrInfo.length;i++ ) {
					resCnt += dao.insertJoinHistInfo(arrInfo[i]);
					resCnt1 += dao.hitItemCount(arrInfo[i]);
					resCnt2 += dao.hitTotalCount(arrInfo[i]);
				}
			}
			if ( resCnt > 0 && resCnt1 > 0 && resCnt2 > 0 ) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL : [resCnt:"+resCnt+"][resCnt1:"+resCnt1+"][resCnt2:"+resCnt2+"]");
				rollback();
			}
		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[JOIN_QUIZ_WB]", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
}
