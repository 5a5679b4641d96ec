/*
 * Admin-side service methods for event posts, their comments and linked product codes, entrant
 * records, prize marking and winner choice. Each public method takes a connection from
 * getConnection(this), builds UFOEventMgmtDAO on it (plus UFOMemberMgmtDAO for entrant lookups),
 * and packs results into a UFOResult under keys such as LIST, TOTCNT, VIEW, PREV, NEXT, FLAG and
 * MESG. Each method calls closeConnection in its finally block. Write methods run inside
 * startTransaction, commit when the main statement's row count is positive and roll back otherwise
 * or on any exception. Failures are rethrown as UFOException with code SQL-0100 and a tag naming
 * the operation.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.member.UFOMemberMgmtDAO;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.news_event.entity.EventEntryEntity;
import com.evbedex.news_event.entity.NewsEventEntity;

import java.util.Vector;

public class UFOEventMgmtWB extends UFOBaseWB {
	// Constructor
	public UFOEventMgmtWB() {
	}

	/**
	 * Passes the site code to UFOBaseWB, whose handling of it is outside this class.
	 */
	public UFOEventMgmtWB(String siteCd) {
		super(siteCd);
	}

	/**
	 * 관리자페이지 - 이벤트 게시물 리스트 조회
	 *
	 */
	public UFOResult searchEventList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		Vector evtList = null;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));

			// Turns the generic keygubn/keyword search pair into a field-specific criterion in the
			// same request. For example, keygubn equal to UtilConst.FIELD_WRITER and keyword "kim"
			// puts the value from CmUtil.nullTrim("kim") under RegId. If either key is missing, no
			// criterion is added.
			if (info.isExist("keygubn") && info.isExist("keyword")) {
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

			// The paged branch also stores TOTCNT from getEventListCnt, called with the same
			// request, so the count sees the criteria set above. The unpaged branch returns LIST
			// only.
			if (info.isPage()) { // 페이징 처리
				evtList = dao.searchEventListPaging(info);
				result.put("LIST", evtList);
				result.put("TOTCNT", dao.getEventListCnt(info));
			} else {
				evtList = dao.searchEventList(info);
				result.put("LIST", evtList);
			}

			// For each listed event, its own fields are turned into a request and used to load its
			// comment list and comment count. That is two extra queries per row, so a page of 20
			// events issues 40 more.
			if (evtList != null) {
				for (int i = 0; i < evtList.size(); i++) {
					NewsEventEntity entity = (NewsEventEntity) evtList.get(i);
					UFORequest cReq = entity.toRequest();
					entity.comtVt = dao.searchEventComtList(cReq);
					entity.comtCnt = dao.searchEventComtCnt(cReq);
				}
				// Returning inside try still runs the finally block, so the connection is closed
				// on this path too.
				return result;
			}

		} catch (Exception etcEx) {
			// Any failure, including a ClassCastException if a row is not a NewsEventEntity,
			// reaches the caller only as this UFOException.
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_SEARCH", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자페이지 - 이벤트 게시물 기본 정보 조회
	 * 
	 */
	public UFOResult selectEventInfoBasic(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			// When no event matches, VIEW is set to null and neither comments nor PRDLIST are
			// loaded.
			NewsEventEntity entity = dao.selectEventInfo(info);
			Vector prdlist = null;

			if (entity != null) {
				entity.comtVt = dao.searchEventComtList(info);
				entity.comtCnt = dao.searchEventComtCnt(info);
				
				// PRDLIST is filled only when the request's cd is "PRD", the same code the write
				// methods set for events with product lists.
				if ("PRD".equals(info.getString("cd"))) {
					prdlist = dao.searchProductPrdtInfoList(info);
					result.put("PRDLIST", prdlist);
				}
			}
			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_SELECT_BASIC", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자페이지 - 이벤트 게시물 조회
	 * 
	 */
	public UFOResult selectEventInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));

			// Applies the same keygubn/keyword mapping as searchEventList, before any lookup runs.
			if (info.isExist("keygubn") && info.isExist("keyword")) {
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

			// Runs three lookups on the same request: the plain one for VIEW, and the "P" and "N"
			// variants stored as PREV and NEXT. Comments are attached only to the VIEW entity.
			NewsEventEntity entity = dao.selectEventInfo(info);
			NewsEventEntity entity1 = dao.selectEventInfo(info, "P");
			NewsEventEntity entity2 = dao.selectEventInfo(info, "N");

			if (entity != null) {
				entity.comtVt = dao.searchEventComtList(info);
				entity.comtCnt = dao.searchEventComtCnt(info);
			}
			result.put("VIEW", entity);
			result.put("PREV", entity1);
			result.put("NEXT", entity2);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_SELECT", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	

	/**
	 * 관리자페이지 - 이벤트 게시물 등록
	 * 
	 */
	public UFOResult insertEventInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			// Everything from the sequence lookup to the last product insert runs in one
			// transaction, so a failure part way leaves none of these rows.
			startTransaction();

			// The seq from getMaxSeq is stored in the request before the insert, so the event row
			// and the product rows below all read the same seq.
			info.put("seq", dao.getMaxSeq(info));
			resCnt = dao.insertEventInfo(info);
			// A present prdtList sets cd to "PRD" in the caller's request, deletes existing
			// product rows, then inserts one row per element. For example, ["A","B"] gives two
			// inserts, and prdtCd is left as "B". Each element must be a String, or the cast
			// throws and the transaction rolls back.
			if (info.get("prdtList") != null) { //제품리스트
				info.put("cd", "PRD");
				dao.deletePrdtEventPrdtInfo(info); //기존 이벤트의 제품정보 삭제
				Vector prdtList = null;
				prdtList = info.getVector("prdtList");
				for (int i = 0; i < prdtList.size(); i++) {
					info.put("prdtCd", (String)prdtList.get(i));
					resCnt1 += dao.insertProductPrdtInfo(info);
				}
			}

			// Only the event insert count decides commit or rollback, so product rows written
			// above are undone along with it when that count is zero.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_INSERT", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자페이지 - 이벤트 게시물 수정
	 * 
	 */
	public UFOResult updateEventInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			startTransaction();

			// Replaces the whole product set for the event: existing rows are deleted, then the
			// new list is inserted. An empty prdtList clears every product and inserts none, while
			// an absent prdtList leaves the products as they were.
			resCnt = dao.updateEventInfo(info);
			if (info.get("prdtList") != null) { //제품리스트
				info.put("cd", "PRD");
				dao.deletePrdtEventPrdtInfo(info); //기존 이벤트의 제품정보 삭제
				Vector prdtList = null;
				prdtList = info.getVector("prdtList");
				for (int i = 0; i < prdtList.size(); i++) {
					info.put("prdtCd", (String)prdtList.get(i));
					resCnt1 += dao.insertProductPrdtInfo(info);
				}
			}

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_UPDATE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자페이지 - 이벤트 게시물 삭제
	 * 
	 */
	public UFOResult deleteEventInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		int resCnt2 = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			startTransaction();

			resCnt = dao.deleteEventInfo(info);
			// Product rows are removed only when the caller sends cd "PRD". The outcome of that
			// delete does not affect the commit decision below.
			if ("PRD".equals(info.getString("cd"))) {
				dao.deletePrdtEventPrdtInfo(info); //기존 이벤트의 제품정보 삭제
			}
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_DELETE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자페이지 - 이벤트 개별 코멘트 등록
	 *
	 */
	public UFOResult insertEventComt(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			startTransaction();
			// A single-statement transaction: zero affected rows gives FLAG "false" with MESG
			// "FAIL" and rolls back.
			resCnt = dao.insertEventComt(info);

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_COMMENT_INSERT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 *  관리자페이지 - 이벤트 개별 코멘트 삭제
	 *
	 */
	public UFOResult deleteEventComt(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			startTransaction();
			// Same pattern as the comment insert; deleting a comment that does not exist yields
			// FLAG "false".
			resCnt = dao.deleteEventComt(info);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_COMMENT_DELETE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 관리자페이지 - 이벤트 응모내역 리스트 조회
	 *
	 */
	public UFOResult searchEvtApplyList(UFORequest info) throws Exception {
		UFOResult result        = new UFOResult();
		Vector    evtAppList = null;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			// Read-only lookup, so no transaction is started.
			evtAppList = dao.searchEventApplyList(info);
			result.put("LIST", evtAppList);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]EVENT_APPLY_SEARCH", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}

	/**
	 * 관리자 이벤트 당첨 일괄등록
	 * 
	 */
	public UFOResult updateEvtApplicantPrizeExel(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int       resCnt = 0;
		int       resCnt1 = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			this.startTransaction();

			// COUNT mirrors the rows the DAO reports as updated. For example, 12 rows give FLAG
			// "true", COUNT 12 and a commit, while 0 rows give COUNT 0 and a rollback.
			resCnt = dao.updateEvtApplicantPrize(info);

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				result.put("COUNT", resCnt);
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				result.put("COUNT", 0);
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]EVENT_APPLY_UPDATE", ex);
		} finally {
			closeConnection();
		}

		return result;
	}
	
	/**
	 * 관리자페이지 - 이벤트 응모내역 리스트(회원정보) 조회
	 *
	 */
	public UFOResult searchEventEntryList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		Vector evtList = null;
		try {
			UFOMemberMgmtDAO memberDao = new UFOMemberMgmtDAO(getConnection(this));
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));

			// tableNm1 from the member settings names the table passed to the entry queries. If
			// selectMemMgmtInfo returns null, reading tableNm1 throws a NullPointerException,
			// which is wrapped as EVENT_ENTRY_SEARCH.
			MemberMgmtEntity tableInfo = memberDao.selectMemMgmtInfo(info);

			// The paged branch adds TOTCNT from getEventEntryListCnt, which receives only the
			// request.
			if (info.isPage()) { // 페이징 처리
				evtList = dao.searchEventEntryListPaging(info, tableInfo.tableNm1);
				result.put("LIST", evtList);
				result.put("TOTCNT", dao.getEventEntryListCnt(info));
			} else {
				evtList = dao.searchEventEntryList(info, tableInfo.tableNm1);
				result.put("LIST", evtList);
			}

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_ENTRY_SEARCH", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 관리자 이벤트 응모자 정보 조회
	 * 
	 */
	public UFOResult selectEventEntryInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOMemberMgmtDAO memberDao = new UFOMemberMgmtDAO(getConnection(this));
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));

			// Resolves the member table the same way as searchEventEntryList, then reads one
			// entrant from that table into VIEW.
			MemberMgmtEntity tableInfo = memberDao.selectMemMgmtInfo(info);

			EventEntryEntity entity = dao.selectEventEntryInfo(info, tableInfo.tableNm1);

			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_ENTRY_SELECT", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 응모자 이벤트 응모자 추가
	 * 
	 */
	public UFOResult insertEventEntryInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		Boolean chkRes = null;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			
			// checkEntryYn is evaluated before any transaction starts. When it reports true, FLAG
			// is "false" with a fixed message and nothing is written.
			chkRes = new Boolean(dao.checkEntryYn(info));
			if (chkRes) {
				result.put("FLAG", "false");
				result.put("MESG",
						"\ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
			} else {
				this.startTransaction();
	
				// Reached only when checkEntryYn is false. The insert count then picks between the
				// success and failure messages and between commit and rollback.
				resCnt = dao.insertEventEntryInfo(info);
	
				if (resCnt > 0) {
					result.put("FLAG", "true");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
					this.commit();
				} else {
					result.put("FLAG", "false");
					result.put("MESG",
							"\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					this.rollback();
				}
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_ENTRY_INSERT", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 관리자 이벤트 응모자 정보 수정
	 * 
	 */
	public UFOResult updateEventEntryInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int       resCnt = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			this.startTransaction();

			// A single-statement update: zero affected rows gives FLAG "false" and rolls back.
			resCnt = dao.updateEventEntryInfo(info);

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_ENTRY_UPDATE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 관리자 이벤트 응모자 삭제
	 * 
	 */
	public UFOResult deleteEventEntryInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int       resCnt = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			this.startTransaction();

			// As with the update, a missing entrant yields zero rows, FLAG "false" and a rollback.
			resCnt = dao.deleteEventEntryInfo(info);

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_ENTRY_DELETE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 관리자 이벤트 추첨 수정
	 * 
	 */
	public UFOResult updateWinnerChoice(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int       resCnt = 0;
		try {
			UFOEventMgmtDAO dao = new UFOEventMgmtDAO(getConnection(this));
			this.startTransaction();

			// Winner choice succeeds only when updateWinnerChoice reports at least one changed
			// row; otherwise the transaction rolls back.
			resCnt = dao.updateWinnerChoice(info);

			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100",
					"[WB]EVENT_WINNER_UPDATE", ex);
		} finally {
			closeConnection();
		}
		return result;
	}
}
