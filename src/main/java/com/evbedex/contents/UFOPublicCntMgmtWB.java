/*
 * Serves list, view, create, update, delete and download-count requests for public contents and
 * their comments. Each public method gets a connection from getConnection, wraps it in a
 * UFOPublicCntMgmtDAO, and releases it with closeConnection in a finally block. Reads fill a
 * UFOResult under LIST, TOTCNT, VIEW, PREV or NEXT, and each loaded content gets its comments from
 * a second DAO query. Writes run between startTransaction and commit, and commit only when the DAO
 * reports more than zero affected rows. Otherwise they roll back and return FLAG "false" with MESG
 * "FAIL". Any exception is wrapped in UFOException with code "SQL-0100" and an operation tag,
 * after a rollback for writes.
 */
package com.evbedex.contents;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.contents.entity.PublicContentsEntity;

import java.util.Vector;

/**
 * UFO Public 컨텐츠 처리
 * 
 */
public class UFOPublicCntMgmtWB extends UFOBaseWB {

	/**
	 * Constructor
	 */
	public UFOPublicCntMgmtWB() {}
	
	public UFOPublicCntMgmtWB(String siteCd) {
		super(siteCd);
	}
	
	/**
	 * 컨텐츠 목록 - 기본 (각 컨텐츠의 Comment 목록 포함)
	 * @param info keygubn, keyword
	 * @return LIST, TOTCNT (페이징 시)
	 */	
	public UFOResult searchCntList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		UFOPublicCntMgmtDAO dao = null;
	
		try {			
			dao = new UFOPublicCntMgmtDAO(getConnection(this));			
			// The keyword becomes a filter only when both keygubn and keyword are present, and it
			// is copied, after CmUtil.nullTrim, into the one field that keygubn names. For
			// example, keygubn equal to UtilConst.FIELD_WRITER puts the keyword under "RegId". A
			// keygubn matching none of the three constants adds no filter.
			if(info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			PublicContentsEntity entity;
			
			// A paged request runs the paging query and a count query for TOTCNT. Otherwise the
			// full list is returned without TOTCNT.
			if(info.isPage()) {
			
				Vector list = dao.searchPubContentsPaging(info);
				
				// A null list skips comment loading, and LIST is still put, holding null.
				if(list != null) {
					// Each row costs one extra comment query, keyed by the entity's own
					// toRequest(). A page of 10 rows therefore runs 1 list query, 10 comment
					// queries and 1 count query.
					for(int i = 0; i < list.size(); i++) {
						entity = (PublicContentsEntity)list.get(i);
						entity.comtList = dao.searchCntComtList(entity.toRequest());
					}
				}
				
				result.put("LIST", list);
				result.put("TOTCNT", dao.getPubContentsCnt(info));
				
			} else {

				Vector list = dao.searchPubContents(info);
				
				if(list != null) {
					for(int i = 0; i < list.size(); i++) {
						entity = (PublicContentsEntity)list.get(i);
						entity.comtList = dao.searchCntComtList(entity.toRequest());
					}
				}
				
				result.put("LIST", list);
			}
			
		} catch(Exception etcEx) {
			// The original exception is printed and then rethrown wrapped. The finally block still
			// closes the connection.
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_SEARCH", etcEx);
		} finally {
			closeConnection();
		}
		
		return result;
	}

	/**
	 * 컨텐츠 기본정보 + Comment 목록
	 * @param info
	 * @return VIEW
	 */	
	public UFOResult selectCntInfoBasic(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		UFOPublicCntMgmtDAO dao = null;

		try {
			dao = new UFOPublicCntMgmtDAO(getConnection(this));
			PublicContentsEntity entity = dao.selectPubContents(info);
			
			// Comments are looked up with the same request used to select the content. When no
			// content matches, VIEW is null and no comment query runs.
			if (entity != null) entity.comtList = dao.searchCntComtList(info);
			result.put("VIEW", entity);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_SELECT_BASIC", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 컨텐츠 기본 정보 + Comment 목록 + 이전/다음 컨텐츠
	 * @param info
	 * @return VIEW, PREV, NEXT
	 */	
	public UFOResult selectCntInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		UFOPublicCntMgmtDAO dao = null;

		try {
			dao = new UFOPublicCntMgmtDAO(getConnection(this));
			
			PublicContentsEntity entity = dao.selectPubContents(info);
			
			if (entity != null) entity.comtList = dao.searchCntComtList(info);
			
			result.put("VIEW", entity);
			// The neighbouring contents come from the same selectPubContents overload with "P" and
			// "N". They are queried even when VIEW is null.
			result.put("PREV", dao.selectPubContents(info, "P"));
			result.put("NEXT", dao.selectPubContents(info, "N"));
			
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_SELECT", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 컨텐츠 기본 등록
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult insertCntInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));		    
		    // The new seq comes from getMaxSeq and is stored in info before the transaction
		    // starts, so insertPubContents receives it in the same request.
		    info.put("seq", dao.getMaxSeq(info));
		    
		    startTransaction();
		    
			resCnt = dao.insertPubContents(info);

			// Success is judged only by the affected-row count. Zero rows counts as failure and
			// rolls back, and MESG is a single space on success.
			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
			
		} catch (Exception etcEx) {
			// The rollback runs before wrapping, so a failed insert leaves nothing committed.
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_INSERT", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;
	}

	/**
	 * 컨텐츠 기본 수정
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult updateCntInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));
		    
		    startTransaction();
		    
			// The update follows the same rule: more than zero rows commits, and anything else
			// rolls back with FLAG "false".
			resCnt = dao.updatePubContents(info);

			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
			
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_UPDATE", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;		
	}

	/**
	 * 컨텐츠 Download Count Increment
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult hitDownCnt(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));
		    
		    startTransaction();
		    
			// The download-count change is committed only when the DAO reports at least one
			// updated row.
			resCnt = dao.hitDownCnt(info);

			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
			
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENST_DOWNCNT_INC", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;		
	}

	/**
	 * 컨텐츠 기본 삭제 (Comment 포함)
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult deleteCntInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		int resCnt1 = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));		    
		    startTransaction();
		    
			// subSeq 제거 후 해당 컨텐츠의 Comment 전체 삭제
			if (info.isExist("subSeq")) info.remove("subSeq");
			// Comments are deleted before the content inside the same transaction. A rollback on a
			// failed content delete also restores the comments. Only the content row count decides
			// success, so content without comments still deletes.
			resCnt1 = dao.deleteCntComt(info);
			resCnt = dao.deletePubContents(info);

			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}			
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_DELETE", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;
	}
	
	/**
	 * 컨텐츠 Comment 등록
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult insertCntComt(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));
		    
		    startTransaction();
		    
			resCnt = dao.insertCntComt(info);

			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
			
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_COMT_INSERT", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;
	}

	/**
	 * 컨텐츠 Comment 삭제
	 * @param info
	 * @return FLAG, MESG
	 */	
	public UFOResult deleteCntComt(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	    UFOPublicCntMgmtDAO dao   = null;
		int resCnt = 0;
		
	    try {
		    dao = new UFOPublicCntMgmtDAO(getConnection(this));
		    
		    startTransaction();
		    
			// The same DAO call as in deleteCntInfo, but subSeq is left in info as sent. Zero
			// affected rows returns FLAG "false" and rolls back.
			resCnt = dao.deleteCntComt(info);

			if(resCnt > 0) {
			    result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
				
			} else {
			    result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}			
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONTENTS_COMT_DELETE", etcEx);
		} finally {	
			closeConnection();
		}
		     
	    return result;
	}
}
