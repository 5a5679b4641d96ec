/*
 * Handles one-to-one customer inquiries: it lists site inquiry categories, searches and pages
 * inquiries, reads one inquiry with its writer or its neighbours, writes, answers, flag-deletes
 * and removes inquiries, and saves category settings in bulk. Each public method gets a connection
 * from the base class, builds a fresh UFOInquireMgmtDAO on it and closes the connection in a
 * finally block. Writes run between startTransaction and commit or rollback. When no row is
 * affected they report FLAG false and MESG text instead of throwing. Other failures are wrapped in
 * a UFOException with code SQL-0100 and an operation tag.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.counsel.entity.InquireInfoEntity;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.UFOMemberMgmtDAO;
import com.evbedex.member.entity.MemberMstEntity;

public class UFOInquireMgmtWB extends UFOBaseWB {

	public UFOInquireMgmtWB() {}

	/**
	 * Passes the site code to the base class; no method here reads it directly.
	 */
	public UFOInquireMgmtWB(String siteCd) {
		super(siteCd);
	}



	/****************************************************************************************
	 *
	 * SITE 1 대1문의 항목 조회
	 *
	 */
	public UFOResult searchSiteInq(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));
			// Returns only the LIST key with no TOTCNT, because this lookup has no paging branch.
			result.put("LIST",  dao.searchSiteInqList(info));
		}
		catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_INQ_SEARCH", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}


	/****************************************************************************************
	 *
	 *  1대1상담 리스트 조회
	 */
	public UFOResult searchCstmInq(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			// 검색조건 예외처리
			if (info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			// Paged mode also puts TOTCNT from a separate count query on the same request, so the
			// count sees the filter fields put in above. Otherwise the full matching list comes
			// back without TOTCNT.
			if (info.isPage()) {
				result.put("LIST",  dao.searchCstmInqListPaging(info));
				result.put("TOTCNT", dao.getCstmInqListCnt(info));
			}
			else {
				result.put("LIST",  dao.searchCstmInqList(info));
			}
		}
		catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_SEARCH", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}



	/****************************************************************************************
	 *
	 *  1대1상담 리스트 페이징 조회
	 */
	public UFOResult searchCstmInqPaging(UFORequest info) throws UFOException {
		// Sets the paging flag on the caller's own request so the shared search takes the paged
		// branch; the flag stays set on info after the call returns.
		info.setPage(true);
		return this.searchCstmInq(info);
	}



	/****************************************************************************************
	 *
	 * 고객 1:1질문 정보 조회
	 *
	 */
	public UFOResult selectCstmInqInfo(UFORequest info) throws Exception {
		// Calls through this overload always count a view.
		return this.selectCstmInqInfo(info, true);
	}

	public UFOResult selectCstmInqInfo(UFORequest info, boolean isView) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));
			UFOMemberMgmtDAO memberDao = new UFOMemberMgmtDAO(this.getConnection(this));

			// The read-count increment runs before the row is fetched, and outside any transaction
			// opened here.
			if (isView) {
				// 조회수 증가
				dao.hitReadCnt(info);
			}
			InquireInfoEntity entity = dao.selectCstmInqInfo(info);
			result.put("VIEW", entity);

			// Loads the member management record for the same request and hands it to the member
			// DAO through setMemInfo. The writer lookup then uses the inquiry entity's own fields.
			// If no inquiry row came back, entity.toRequest raises an exception that ends up
			// wrapped as CSTM_INQ_SELECT.
			memberDao.setMemInfo(memberDao.selectMemMgmtInfo(info).toRequest());
			MemberMstEntity memInfo = memberDao.selectMemberSimple(entity.toRequest());
			// MEMINFO is left out, not set to null, when no member matches, so callers have to
			// check for the key.
			if (memInfo != null) {
				result.put("MEMINFO", memInfo);
			}
		}
		catch(Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_SELECT", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult selectCstmInq(UFORequest info) throws Exception {
		return this.selectCstmInq(info, true);
	}

	public UFOResult selectCstmInq(UFORequest info, boolean isView) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			if (isView) {
				// 조회수 증가
				dao.hitReadCnt(info);
			}
			InquireInfoEntity entity = dao.selectCstmInqInfoRow(info);
			result.put("VIEW", entity);
			// Fetches the neighbouring rows with direction codes P and N through the same row
			// query, and stores them under PREV and NEXT next to VIEW.
			result.put("PREV", dao.selectCstmInqInfoRow(info, "P"));
			result.put("NEXT", dao.selectCstmInqInfoRow(info, "N"));


			// 1:1문의 내용 중 답변이 있는 경우 답변 확인처리
			this.startTransaction();

			// Only an inquiry whose answer flag is Y gets ansViewFl set to Y. A separate request
			// keyed by the entity's siteCd, cd and seq is used, so the update targets the row that
			// was actually read.
			if (CmUtil.nullTrim(entity.ansFl).equals("Y")) {
				UFORequest temp = new UFORequest(info.getRequest());
				temp.put("siteCd", CmUtil.nullTrim(entity.siteCd));
				temp.put("cd", CmUtil.nullTrim(entity.cd));
				temp.put("seq", entity.seq);

				temp.put("ansViewFl", "Y");
				dao.updateCstmInqInfo(temp);
			}
			this.commit();
		}
		catch(Exception etcEx) {
			this.rollback();
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_SELECT_ROW", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}



	/****************************************************************************************
	 *
	 * 1:1상담 등록
	 *
	 */
	public UFOResult insertCstmInq(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			this.startTransaction();
			// Success needs at least one affected row; zero rows rolls back and returns FLAG false
			// with MESG FAIL instead of throwing.
			resCnt = dao.insertCstmInqInfo(info);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_INSERT", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}



	/****************************************************************************************
	 *
	 * 1:1상담 수정
	 *
	 */
	public UFOResult updateCstmInqInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			this.startTransaction();
			// Sends the caller's request as is. The same DAO update also serves the answer,
			// answer-seen and flag-delete paths, which differ only in the fields they put.
			resCnt = dao.updateCstmInqInfo(info);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_UPDATE", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}



	/****************************************************************************************
	 *
	 * 1:1상담 답변
	 *
	 */
	public UFOResult answerCstmInqInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		// 이메일 먼저 발송, 발송 실패는 무시
		try {

			// 이메일 발송
			if (info.isEquals("emailFl", "Y")) {
				// The email request comes from cloneReq with EMAIL. The email component's FLAG and
				// MESG are copied into MAILFLAG and MAILMESG so they don't clash with the answer's
				// own FLAG and MESG.
				UFORequest emailReq = info.cloneReq("EMAIL");
				UFOResult emailRes = null;

				UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();
				emailRes = emailWb.sendEMail(emailReq);

				boolean emailFlag = emailRes.getBoolean("FLAG");

				if (emailFlag) {
					result.put("MAILFLAG", "true");
					result.put("MAILMESG", emailRes.getString("MESG"));
				}
				else {
					result.put("MAILFLAG", "false");
					result.put("MAILMESG", emailRes.getString("MESG"));
				}
			}
			else {
				// When emailFl is not Y, MAILFLAG is false with a fixed message. If the email step
				// throws, both keys may be unset, yet the answer below is still saved.
				result.put("MAILFLAG", "false");
				result.put("MAILMESG", "Not Send.");
			}
		} catch(Exception e) {
		}
		finally {
			this.closeConnection();
		}

		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));


			// Builds the update from just the key fields plus the answer data. ansFl Y marks the
			// inquiry answered, and ansViewFl N resets the seen mark that selectCstmInq sets back
			// to Y when an answered row is opened.
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("siteCd", info.getString("siteCd"));
			temp.put("cd", info.getString("cd"));
			temp.put("seq", info.getInt("seq"));

			temp.put("ansId", info.getString("ansId"));
			temp.put("answer", info.getString("answer"));
			temp.put("ansFl", "Y");
			temp.put("ansViewFl", "N");	// 답변 확인 여부

			this.startTransaction();
			resCnt = dao.updateCstmInqInfo(temp);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "Fail");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_ANSWER", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}



	/****************************************************************************************
	 *
	 * 1:1상담 삭제(삭제처리)
	 *
	 */
	public UFOResult deleteCstmInq(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			this.startTransaction();
			// Marks the row with delFl Y on the caller's request and reuses the general update, so
			// the row stays in the table; deleteCstmInqInfo removes it instead.
			info.put("delFl", "Y");
			resCnt = dao.updateCstmInqInfo(info);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[CSTM_INQ_UPDATE]", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}


	/****************************************************************************************
	 *
	 * 1:1상담 삭제(DB 삭제처리)
	 *
	 */
	public UFOResult deleteCstmInqInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			this.startTransaction();
			// Removes the row through the DAO delete, unlike the flag-based deleteCstmInq above.
			resCnt = dao.deleteCstmInqInfo(info);
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CSTM_INQ_DELETE", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}


	/****************************************************************************************
	 *
	 * SITE 1 대1문의 항목 관리 조회
	 *
	 */
	public UFOResult searchSiteInqMng(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));
			// Uses the management query searchSiteInqMng, not the searchSiteInqList query behind
			// searchSiteInq.
			result.put("LIST",  dao.searchSiteInqMng(info));
		}
		catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_INQ_MNG_SEARCH", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}


	/****************************************************************************************
	 *
	 * SITE 1 대1문의 항목 관리 수정
	 *
	 */
	public UFOResult modifySiteInqMng(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			UFOInquireMgmtDAO dao = new UFOInquireMgmtDAO(this.getConnection(this));

			this.startTransaction();

			String[] splitAttr = { "cd", "smsSendFl", "mailSendFl", "useFl", "status" } ;
			String[] keepAttr = { "siteCd" };
			// toArray is given the row fields cd, smsSendFl, mailSendFl, useFl and status, plus
			// siteCd as the kept field, and returns the requests the loop handles one by one.
			UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
			// A null array skips the loop, which leaves resCnt at 0 and ends in rollback with FLAG
			// false.
			if (arrInfo != null) {
				for (int i = 0; i < arrInfo.length; i++) {
					// 신규(I) : 등록상태이고, 사용상태가 예(Y)일때 추가해야 함
					if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
						if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("Y")) {
							resCnt += dao.insertSiteInqMng(arrInfo[i]);
						}
					}
					// 기존(U) : 업데이트상태이고, 사용상태가 예(Y)일때는 수정해야 하고,
					// 사용상태가 아니오(N)일때는 삭제해야 한다.
					else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
						if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("Y")) {
							resCnt += dao.updateSiteInqMng(arrInfo[i]);
						}
						else if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("N")) {
							resCnt += dao.deleteSiteInqMng(arrInfo[i]);
						}
					}
				}
			}
			// The whole batch commits when resCnt is above zero. A batch in which every row is
			// skipped returns FLAG false and rolls back even though no call failed.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}
		}
		catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_INQ_MNG_MODIFY", etcEx);
		}
		finally {
			this.closeConnection();
		}
		return result;
	}
}
