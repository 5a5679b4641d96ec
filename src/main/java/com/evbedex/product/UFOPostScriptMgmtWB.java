/*
 * Serves a post board as a service layer. Each public method opens a connection through UFOBaseWB,
 * builds a UFOPostScriptMgmtDAO on it, and closes the connection in its finally block, so no
 * method keeps a connection between calls. Reads run without a transaction and return data in a
 * UFOResult under keys such as LIST, TOTCNT, VIEW, PREV and NEXT. Writes call startTransaction,
 * choose commit or rollback from the count the main DAO statement returns, and report FLAG and
 * MESG. Every failure is rethrown as a UFOException with code SQL-0100 and a per-method tag, and
 * write methods roll back first.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.product.entity.PostScriptEntity;

import java.util.Vector;

/**
 * Holds no state of its own beyond what UFOBaseWB keeps, and each method gets and releases its own
 * connection, so one instance can serve successive calls.
 */
public class UFOPostScriptMgmtWB extends UFOBaseWB {

	public UFOPostScriptMgmtWB() {
	}

	public UFOPostScriptMgmtWB(String siteCd) {
		super(siteCd);
	}

	/**
	 * Returns a page of posts under LIST and the match count under TOTCNT. Each post also gets its
	 * comments and attachments, so a page of 10 posts costs one list query, 20 detail queries and
	 * one count query.
	 */
	public UFOResult searchPostScriptList(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		Vector bbsList = null;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));
			// Both keys must be present before any filter is set. The keyword, passed through
			// CmUtil.nullTrim, is stored under the column key that matches keygubn (title,
			// contents, cstmNm, cstmId or notes1 to notes4). If keygubn matches none of the
			// constants, no filter key is added.
			if (info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
					info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE1)) {
					info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE2)) {
					info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE3)) {
					info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE4)) {
					info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			// When the DAO returns null, the loop is skipped and LIST holds null.
			bbsList = dao.searchPostScriptList(info);
			if (bbsList != null) {
				for (int i = 0; i < bbsList.size(); i++) {
					PostScriptEntity entity = (PostScriptEntity) bbsList.get(i);
					// Both lookups use entity.toRequest(), the row's own keys, rather than the
					// search request in info.
					entity.comtVt = dao.searchPostScriptDTList(entity.toRequest());
					entity.attachVt = dao.searchPostScriptFTList(entity.toRequest());
				}
			}

			result.put("LIST", bbsList);
			// The count runs on the same info as the list, filter key included, so TOTCNT follows
			// the same criteria that reached the list query.
			result.put("TOTCNT", dao.getPostScriptListCnt(info));
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_LIST_SEARCH", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Defaults to view mode, which calls hitReadCnt before loading the post.
	 */
	public UFOResult selectPostScriptInfo(UFORequest info) throws Exception {
		return selectPostScriptInfo(info, true);
	}

	/**
	 * Loads one post under VIEW and its neighbours under PREV and NEXT. In view mode the post is
	 * read only when hitReadCnt returns exactly 1. Any other count leaves VIEW null, while PREV
	 * and NEXT are still looked up. With isView false, hitReadCnt is not called.
	 */
	public UFOResult selectPostScriptInfo(UFORequest info, boolean isView) throws Exception {
		UFOResult result = new UFOResult();
		PostScriptEntity entity = null;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			// The filter keys go into info here, so they travel into every lookup below, including
			// the PREV and NEXT queries.
			if (info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
					info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE1)) {
					info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE2)) {
					info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE3)) {
					info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE4)) {
					info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			if (isView) {
				if (dao.hitReadCnt(info) == 1) {
					entity = dao.selectPostScriptListBySeq(info);
					if (entity != null) {
						// Comments and attachments are fetched with the post's own keys from
						// toRequest(), only when the post row was found.
						entity.comtVt = dao.searchPostScriptDTList(entity.toRequest());
						entity.attachVt = dao.searchPostScriptFTList(entity.toRequest());
					}
				}
			} else {
				entity = dao.selectPostScriptListBySeq(info);
				if (entity != null) {
					entity.comtVt = dao.searchPostScriptDTList(entity.toRequest());
					entity.attachVt = dao.searchPostScriptFTList(entity.toRequest());
				}
			}

			result.put("VIEW", entity);
			// The P and N variants fill PREV and NEXT. Both run whether or not VIEW was found.
			result.put("PREV", dao.selectPostScriptListBySeq(info, "P"));
			result.put("NEXT", dao.selectPostScriptListBySeq(info, "N"));
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_LIST_SELECT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Inserts a post and its attachment rows in one transaction.
	 */
	public UFOResult insertPostScriptInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			// The seq comes from getMaxSeq before startTransaction and is written into info. The
			// main insert and, through keepAttr, every attachment request then carry the same seq.
			info.put("seq", dao.getMaxSeq(info));

			startTransaction();

			resCnt = dao.insertPostScriptInfo(info);

			// one request per attached file; the keep attributes are copied into each
			String splitAttr[] = { "fileExt", "fileSize", "fileNm" };
			String keepAttr[] = { "siteCd", "seq", "filePath" };

			UFORequest arrInfo[] = info.toArray(info, splitAttr, keepAttr);

			if (arrInfo != null) {
				for (int i = 0; i < arrInfo.length; i++) {
					// Entries whose fileNm trims to "__NULL" are skipped and add no attachment
					// row.
					if (!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")) {
						resCnt1 += dao.insertPostScriptFT(arrInfo[i]);
					}
				}
			}

			// Commit depends only on the post row count. Attachment counts are summed in resCnt1
			// but do not change the outcome.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();
			}
		} catch (Exception ex) {
			// Any exception, including one from an attachment insert, also rolls back the post
			// insert.
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_INSERT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Updates a post and inserts any newly listed attachments in one transaction. Existing
	 * attachment rows are not removed here; deleteAttachFile does that. No seq is generated, so
	 * info must already carry the post's seq for keepAttr to copy into each attachment request.
	 */
	public UFOResult updatePostScriptInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			resCnt = dao.updatePostScriptInfo(info);

			String splitAttr[] = { "fileExt", "fileSize", "fileNm" };
			String keepAttr[] = { "siteCd", "seq", "filePath" };

			UFORequest arrInfo[] = info.toArray(info, splitAttr, keepAttr);

			if (arrInfo != null) {
				for (int i = 0; i < arrInfo.length; i++) {
					// As in insertPostScriptInfo, "__NULL" file entries are skipped.
					if (!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")) {
						resCnt1 += dao.insertPostScriptFT(arrInfo[i]);
					}
				}
			}

			// Only the post update count decides commit. A zero count also discards any attachment
			// rows inserted above.
			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_UPADTE", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Deletes a post together with its dependent rows in one transaction.
	 */
	public UFOResult deletePostScriptInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0, resCnt2 = 0, resCnt3 = 0, resCnt4 = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			// temp wraps the underlying request, with siteCd and seq copied from info, and drives
			// all four dependent deletes.
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("siteCd", info.get("siteCd"));
			temp.put("seq", info.get("seq"));

			// Dependents go first: comments (DT), HT rows, deleteFile, then attachment rows (FT).
			// The post row goes last. Their counts are not checked, so a post with no comments or
			// files still deletes.
			resCnt1 = dao.deletePostScriptDT(temp);
			resCnt2 = dao.deletePostScriptHT(temp);
			resCnt3 = dao.deleteFile(temp);
			resCnt4 = dao.deletePostScriptFT(temp);

			// Only this count decides the outcome. Zero rolls back every delete above as well.
			resCnt = dao.deletePostScriptInfo(info);

			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_DELETE", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/***
	 * insertPostScriptComt : 코멘트 등록
	 * 
	 * @param	info	request 객체 
	 * @return	result	result 객체  
	 * @exception Exception
	 */
	public UFOResult insertPostScriptComt(UFORequest info) throws Exception {
		// Commits only when insertPostScriptDT reports at least one row. Otherwise it rolls back
		// and returns FLAG false with MESG FAIL.
		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			resCnt = dao.insertPostScriptDT(info);

			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_COMT_INSERT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Removes comments matching info through deletePostScriptDT, the same DAO call that
	 * deletePostScriptInfo makes with siteCd and seq. It rolls back when no row was deleted.
	 */
	public UFOResult deletePostScriptComt(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			resCnt = dao.deletePostScriptDT(info);

			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_RECM_DELETE", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Records a recommendation by raising a counter and inserting an HT row, unless checkRecmYn
	 * returns true.
	 */
	public UFOResult recomPostScript(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			// When recmId is blank and cstmId is not, cstmId becomes recmId. When both are blank,
			// recmId stays blank.
			if (info.isSpace("recmId")) {
				if (!info.isSpace("cstmId")) {
					info.put("recmId", info.getString("cstmId"));
				}
			}

			startTransaction();

			// When checkRecmYn returns true, nothing is written and FLAG is false.
			if (dao.checkRecmYn(info)) {
				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd\u00f5 \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
			} else {
				resCnt = dao.hitRecomCnt(info);
				resCnt1 = dao.insertPostScriptHT(info);
				// Success needs both the counter update and the HT insert to report at least one
				// row.
				if ((resCnt > 0) && (resCnt1 > 0)) {
					result.put("FLAG", "true");
					result.put("MESG", "\ufffd\ufffd\u00f5 \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
				} else {
					result.put("FLAG", "false");
					result.put("MESG",
							"\ufffd\ufffd\u00f5\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
				}
			}

			// Commit runs on every branch that does not throw, including both false outcomes. So a
			// counter update made without a matching HT row stays committed.
			commit();
		} catch (Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]HIT_RECOMMEND_COUNT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Adds one attachment row straight from info. It commits only when the insert reports a row.
	 */
	public UFOResult insertAttachFile(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			resCnt = dao.insertPostScriptFT(info);

			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_ATTACH_INSERT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	public UFOResult deleteAttachFile(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			startTransaction();

			// deleteFile runs first and its return value is ignored. The attachment row count
			// alone decides commit or rollback.
			dao.deleteFile(info);
			resCnt = dao.deletePostScriptFT(info);

			if (resCnt > 0) {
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_ATTACH_DELETE", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	public UFOResult selectPostScriptBasicInfo(UFORequest info) throws Exception {
		return selectPostScriptBasicInfo(info, true);
	}

	/**
	 * Same lookup as selectPostScriptInfo but returns only VIEW, without PREV and NEXT.
	 * selectPostScriptPrevNext supplies the neighbours, and failures share the
	 * POSTSCRIPT_LIST_SELECT tag.
	 */
	public UFOResult selectPostScriptBasicInfo(UFORequest info, boolean isView) throws Exception {
		UFOResult result = new UFOResult();
		PostScriptEntity entity = null;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			if (info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_ID)) {
					info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE1)) {
					info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE2)) {
					info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE3)) {
					info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE4)) {
					info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			// In view mode, VIEW is filled only when hitReadCnt returns exactly 1.
			if (isView) {
				if (dao.hitReadCnt(info) == 1) {
					entity = dao.selectPostScriptListBySeq(info);
					if (entity != null) {
						entity.comtVt = dao.searchPostScriptDTList(entity.toRequest());
						entity.attachVt = dao.searchPostScriptFTList(entity.toRequest());
					}
				}
			} else {
				entity = dao.selectPostScriptListBySeq(info);
				if (entity != null) {
					entity.comtVt = dao.searchPostScriptDTList(entity.toRequest());
					entity.attachVt = dao.searchPostScriptFTList(entity.toRequest());
				}
			}

			result.put("VIEW", entity);
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_LIST_SELECT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Looks up only the neighbours of the post named in info, under PREV and NEXT, without calling
	 * hitReadCnt or loading VIEW.
	 */
	public UFOResult selectPostScriptPrevNext(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		PostScriptEntity entity = null;

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));

			// The filter keys are set in info before both lookups, so the neighbours follow the
			// same search criteria.
			if (info.isExist("keygubn") && info.isExist("keyword")) {
				if (info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_CONTENTS)) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_WRITER)) {
					info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_ID)) {
					info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
				}

				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE1)) {
					info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE2)) {
					info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE3)) {
					info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
				}
				if (info.getString("keyGubn").equals(UtilConst.FIELD_NOTE4)) {
					info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			result.put("PREV", dao.selectPostScriptListBySeq(info, "P"));
			result.put("NEXT", dao.selectPostScriptListBySeq(info, "N"));
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POSTSCRIPT_PREV_NEXT_SELECT", ex);
		} finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * selectPostScriptDTList   : 코멘트 리스트 
	 * @param 	info			request 객체 
	 * @return 	result		result 객체
	 * @exception UFOException
	 */
	public UFOResult selectPostScriptDTList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOPostScriptMgmtDAO dao = new UFOPostScriptMgmtDAO(getConnection(this));
			// The comment list is returned under VIEW, not a single post. Every failure is
			// wrapped, which is why only UFOException is declared.
			result.put("VIEW", dao.selectPostScriptDTList(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[POSTSCRIPT_COMT_SELECT]", etcEx);
		} finally {
			closeConnection();
		}

		return result;
	}
}
