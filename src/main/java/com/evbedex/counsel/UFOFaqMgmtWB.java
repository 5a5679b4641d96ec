/*
 * Business methods for FAQ records, each of which borrows a connection from the base class, builds
 * a UFOFaqMgmtDAO on it, and always releases the connection in a finally block. Read methods put
 * query results into a UFOResult under "LIST", "TOTCNT" or "VIEW". Write methods call
 * startTransaction after getting the connection, then commit or roll back and report
 * "FLAG"/"MESG". Search methods first turn the generic "keygubn"/"keyword" pair into
 * field-specific keys on the caller's own request, so the caller sees those added keys afterwards.
 * Every failure is wrapped in a UFOException with code "SQL-0100" and a per-method tag.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;

public class UFOFaqMgmtWB extends UFOBaseWB {
	
	public UFOFaqMgmtWB() {
	}
	
	public UFOFaqMgmtWB(String siteCd) {
		super(siteCd);
	}
	
	/**
	 * FAQ 검색
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult searchFaqList(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		try {
			
			// The DAO and the base class share this one connection, which is why closeConnection
			// in the finally block needs no reference to the DAO.
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			
			
			// Criteria are mapped only when both keys are present, and the keyword is passed
			// through nullTrim before being copied into the field-specific keys.
			if(info.isExist("keygubn") && info.isExist("keyword")) {
				
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("question", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS))
					info.put("answer", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER))
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				
				// The FIELD_ALL choice copies the same keyword into title, question and answer, so
				// the DAO receives the same value for all three fields.
				if(info.getString("keygubn").equals(UtilConst.FIELD_ALL)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
					info.put("question", CmUtil.nullTrim(info.getString("keyword")));
					info.put("answer", CmUtil.nullTrim(info.getString("keyword")));
				}
				
			}
			
			// The list mode is chosen in a fixed order: paging wins even when "BEST" is also
			// present, and only then is BEST checked. Paging is the only mode that also sets
			// TOTCNT.
			if(info.isPage()) {
				result.put("LIST"	, dao.searchFaqListPaging(info)	);
				result.put("TOTCNT"	, dao.getFaqListCnt(info)			);
			}else if(info.isExist("BEST")) {
				result.put("LIST"	, dao.bestFaqList(info)			);
			}else {
				result.put("LIST"	, dao.searchFaqList(info)		);
			}
			
			if(LOG.isDebugEnabled()) {
				LOG.debug(result);
			}
		}catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_SEARCH_IF", etcEx);
		}finally {
			// This runs on both the normal path and the exception path, so the connection is
			// released even when the exception is rethrown.
			super.closeConnection();
		}
		
		return result;
	}
	
	/**
	 * FAQ 리스트 조회
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult searchFaqInfoList(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			// This mapping has no FIELD_ALL branch, so a FIELD_ALL value adds no field-specific
			// criteria here.
			if(info.isExist("keygubn") && info.isExist("keyword")) {
				
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("question", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS))
					info.put("answer", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER))
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				
			}
			
			if(info.isPage()) {
				result.put("LIST"	, dao.searchFaqInfoPaging(info)	);
				result.put("TOTCNT"	, dao.getFaqInfoCnt(info)		);
			}else {
				result.put("LIST"	, dao.searchFaqInfo(info)		);
			}
			
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_SEARCH", etcEx);
		} finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	
	/**
	 * FAQ 정보 조회
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult selectFaqInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			// Only a single query is run and there is no transaction, so "VIEW" holds whatever
			// selectFaqInfo returns for the request.
			result.put("VIEW", dao.selectFaqInfo(info) );
			
		}catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_SELECT", etcEx);
		}finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	/**
	 * FAQ 정보 및 사이트 리스트 조회
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult selectFaqSiteInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );			
			
			// The FAQ detail and its site list are read in turn on the same connection and
			// returned together as "VIEW" and "LIST".
			result.put("VIEW", dao.selectFaqInfo(info) );
			
			result.put("LIST", dao.searchFaqSite(info) );
			
		}catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_SELECT_SITELIST", etcEx);
		}finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	
	/**
	 * FAQ 정보 등록
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult insertFaqInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		int resCnt		= 0;
		int resCnt1		= 0;
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			// The new sequence is read before the transaction starts and stored in the request.
			// Because "seq" is in keepAttr below, the per-site requests are built with that same
			// value.
			info.put("seq", dao.getMaxSeq(info));
			super.startTransaction();
			
			resCnt = dao.insertFaqInfo(info);
			
			// splitAttr names the fields that differ per site, and keepAttr names the fields
			// shared by every per-site request that toArray builds.
			String[] splitAttr = {"siteCd", "useFl", "status"};
			String[] keepAttr = {"cd", "seq"};			
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			
			// There are two ways to change a site row. A row whose status is "I" is inserted if
			// useFl is true. Any other status, including a null status that nullTrim turns into an
			// empty string, leads to a delete if useFl is false. In every other case nothing
			// happens; for example, status "I" with useFl false is left alone.
			for(int i=0; i<arrInfo.length; i++) {
				if( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I") ) {
					if( arrInfo[i].getBoolean("useFl")) {
						resCnt1 += dao.insertSiteFaq(arrInfo[i]);
					}
				}else {
					if( !arrInfo[i].getBoolean("useFl")) {
						resCnt1 += dao.deleteSiteFaq(arrInfo[i]);
					}
				}
			}
			
			// Commit or rollback depends only on the FAQ row count. The site-row changes made
			// above are committed or rolled back along with it.
			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				super.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				super.rollback();
			}
			
		} catch (Exception etcEx) {
			// The transaction is rolled back before wrapping, so no partial FAQ or site changes
			// stay in place.
			super.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_INSERT", etcEx);
		} finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	/**
	 * FAQ 정보 수정
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult updateFaqInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		int resCnt		= 0;
		int resCnt1		= 0;
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			super.startTransaction();
			
			// Unlike insert, no new sequence is fetched; the update and the per-site requests use
			// the seq already present in the request.
			resCnt = dao.updateFaqInfo(info);	

			String[] splitAttr = {"siteCd", "useFl", "status"};
			String[] keepAttr = {"cd", "seq"};			
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			
			for(int i=0; i<arrInfo.length; i++) {
				if( CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I") ) {
					if( arrInfo[i].getBoolean("useFl")) {
						resCnt1 += dao.insertSiteFaq(arrInfo[i]);
					}
				}else {
					if( !arrInfo[i].getBoolean("useFl")) {
						resCnt1 += dao.deleteSiteFaq(arrInfo[i]);
					}
				}
			}
					
			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				super.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				super.rollback();
			}
		} catch (Exception etcEx) {
			super.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_UPDATE", etcEx);
		} finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	/**
	 * FAQ 정보 삭제
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult deleteFaqInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		int resCnt	= 0;
		int resCnt1	= 0;
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			super.startTransaction();
			
			info.put("siteCd", "");
			resCnt1 = dao.deleteSiteFaq(info); //site 정보 먼저 삭제
			// The order matters: site rows are removed before the FAQ row itself, and both steps
			// run in the same transaction.
			resCnt = dao.deleteFaqInfo(info);
			
			// The outcome depends only on whether the FAQ row was deleted. If none was, the
			// site-row deletes are rolled back too.
			if(resCnt > 0) {	
				result.put("FLAG", "true");
				result.put("MESG", " ");
				super.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				super.rollback();
			}
			
		} catch (Exception etcEx) {
			super.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_DELETE", etcEx);
		} finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	
	/**
	 * 사이트 FAQ 목록 수정
	 * 
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public UFOResult updateFaqSiteInfo(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		int resCnt			= 0;
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			super.startTransaction();
			
			// Here each per-row request takes its own seq and useFl, while siteCd and cd are
			// shared. This describes the FAQ list of a single site.
			String[] splitAttr = {"seq", "useFl"};
			String[] keepAttr = {"siteCd", "cd"};
			
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			
			// orderBy advances only for rows that are kept. For useFl values true, false, true,
			// the kept rows get order 1 and 2 and the middle row is deleted.
			int orderBy = 1;
			

			for(int i=0; i<arrInfo.length; i++) {
				if(arrInfo[i].getBoolean("useFl")) {
					arrInfo[i].put("orderBy", orderBy++);
					resCnt += dao.updateSiteFaq(arrInfo[i]);
				}else {
					resCnt += dao.deleteSiteFaq(arrInfo[i]);
				}				
			}
			
			// The counter adds both update and delete counts, so the transaction commits if any
			// row changed at all.
			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				super.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				super.rollback();
			}
		} catch (Exception etcEx) {
			super.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_FAQ_MODIFY", etcEx);
		} finally {
			super.closeConnection();
		}
		
		return result;
	}
	
	
	
	/**
	 * FAQ Center 검색
	 * @param info
	 * @return
	 * @throws UFOException
	 */
public UFOResult searchFaqCenterList(UFORequest info) throws UFOException {
		
		UFOResult result = new UFOResult();
		
		try {
			
			UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
			
			// The same keyword mapping as searchFaqList is applied, including the FIELD_ALL
			// branch.
			if(info.isExist("keygubn") && info.isExist("keyword")) {
				
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE))
					info.put("question", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS))
					info.put("answer", CmUtil.nullTrim(info.getString("keyword")));
				if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER))
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				
				if(info.getString("keygubn").equals(UtilConst.FIELD_ALL)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
					info.put("question", CmUtil.nullTrim(info.getString("keyword")));
					info.put("answer", CmUtil.nullTrim(info.getString("keyword")));
				}
				
			}
			
			// This search has only two modes, paging with a total count or a full list; there is
			// no "BEST" branch.
			if(info.isPage()) {
				result.put("LIST"	, dao.searchFaqCenterListPaging(info)	);
				result.put("TOTCNT"	, dao.getFaqCenterListCnt(info)			);
			}else {
				result.put("LIST"	, dao.searchFaqCenterList(info)		);
			}
		}catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_CENTER_SEARCH_IF", etcEx);
		}finally {
			super.closeConnection();
		}
		
		return result;
	}

/**
 * 베스트 FAQ 상세 조회
 * @param rnk
 * @return
 * @throws UFOException
 */
public UFOResult faqBestRnk(int rnk) throws UFOException {
	
	UFOResult result = new UFOResult();
	
	try {
		
		UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
		
		// The rank goes straight to the DAO as an int, with no request object built around it.
		result.put("VIEW", dao.faqBestRnk(rnk) );
		
	}catch (Exception etcEx) {
		etcEx.printStackTrace();
		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_BESTRNK_SELECT", etcEx);
	}finally {
		super.closeConnection();
	}
	
	return result;
}

/**
 * FAQ Best 정보 수정
 * 
 * @param info
 * @return
 * @throws UFOException
 */
public UFOResult updateFaqBest(UFORequest info) throws UFOException {
	
	UFOResult result = new UFOResult();
	
	int resCnt			= 0;
	int resCnt1			= 0;
	
	try {
		
		UFOFaqMgmtDAO dao = new UFOFaqMgmtDAO( super.getConnection(this) );
		
		super.startTransaction();
		
		// The same DAO update as updateFaqInfo is reused, but no per-site rows are processed, so
		// only the FAQ row itself changes.
		resCnt = dao.updateFaqInfo(info);
		
		if(resCnt > 0) {
			result.put("FLAG", "true");
			result.put("MESG", " ");
			super.commit();
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			super.rollback();
		}
	} catch (Exception etcEx) {
		super.rollback();
		throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FAQ_BEST_UPDATE", etcEx);
	} finally {
		super.closeConnection();
	}
	
	return result;
}
}
