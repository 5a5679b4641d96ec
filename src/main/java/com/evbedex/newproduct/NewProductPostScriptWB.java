/*
 * Service layer that turns each request into calls on NewProductPostScriptDAO and packs the
 * results into a UFOResult under fixed keys such as LIST, TOTCNT, VIEW, EVTLIST, FLAG and MESG. It
 * covers new-product events, customer applications to them, post-script entries with user and best
 * images, and a date-driven event state. Every service method builds a DAO on getConnection(this)
 * and calls closeConnection in finally. Write methods also wrap their DAO calls in
 * startTransaction, commit only when the main statement's row count is above zero, and otherwise
 * roll back. Several methods write keys such as cd, seq, value and expSeq into the shared
 * UFORequest before the DAO calls that follow.
 */
package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.newproduct.entity.BestProductEntity;
import com.evbedex.newproduct.entity.NewPdFileEntity;
import com.evbedex.newproduct.entity.NewPrdtCstmEntity;
import com.evbedex.newproduct.entity.NewPrdtPSAddEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import com.evbedex.newproduct.entity.NewPrdtUserPSEntity;

import java.util.Vector;

/**
 * Declares no fields, and each call builds its own DAO, so instances carry no state between calls
 * beyond whatever UFOBaseWB keeps.
 */
public class NewProductPostScriptWB extends UFOBaseWB {

	/**
	 * NewProductPostScriptWB Constructor Description : Constructor(Default)
	 * ===============================================================
	 * 
	 */

	public NewProductPostScriptWB() {
	}

	/**
	 * NewProductPostScriptWB Constructor Description : Constructor
	 * ===============================================================
	 * 
	 * @param siteCd
	 *            java.lang.String
	 * 
	 */
	public NewProductPostScriptWB(String siteCd) {
		// The site code goes to UFOBaseWB unchanged.
		super(siteCd);
	}

	/**
	 * searchNewPrdtPostScriptList Description :신상품 포스트 스크립트 이벤트 리스트 ( admin )
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception UFOException
	 * 
	 */
	public UFOResult searchNewPrdtPostScriptList(UFORequest info)
			throws UFOException {
		// The shape of the result follows info.isPage(). A paged request gets the page rows plus
		// TOTCNT from a separate count query. An unpaged one gets the full list and no TOTCNT key,
		// so callers must not read TOTCNT unless they asked for a page.
		UFOResult result = new UFOResult();
		Vector list = null;
		try {
			// 연결얻기
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(
					this.getConnection(this));
			if (info.isPage()) {
				list = dao.searchNewPrdtPostScriptPageList(info);
				result.put("TOTCNT", dao.getNewPrdtPostScriptListCnt(info));

			} else {
				list = dao.searchNewPrdtPostScriptList(info);
			}
			result.put("LIST", list);
		} catch (Exception etcEx) {
			// Any failure, including one from getConnection or the DAO constructor, is rethrown as
			// a UFOException with code SQL-0100 and the original as cause. The finally block still
			// runs closeConnection.
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewPrdtPostScriptList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of searchNewPrdtPostScriptList

	/**
	 * selectNewProductReqEvent Description :신상품 포스트 스크립트 이벤트 조회 ( admin )
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception UFOException
	 * 
	 */
	public UFOResult selectNewProductReqEvent(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		NewPrdtPSMastEntity entity = null;
		try {
			// 연결얻기
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(
					this.getConnection(this));
			// The entity goes into EVIEW as returned and may be null when nothing matches; no null
			// check is made here.
			entity = dao.selectNewProductReqEvent(info);
			result.put("EVIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewProductReqEvent", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of selectNewProductReqEvent

	/**
	 * searchNewProductCstmList Description :신상품 포스트 스크립트 고객정보 리스트 ( admin )
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception UFOException
	 * 
	 */
	public UFOResult searchNewProductCstmList(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector list = null;
		try {
			// 연결얻기
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(
					this.getConnection(this));
			// Same page or no-page split as the event list, applied to the customer application
			// rows.
			if (info.isPage()) {
				list = dao.searchNewProductCstmPageList(info);
				result.put("TOTCNT", dao.getNewProductCstmListCnt(info));

			} else {
				list = dao.searchNewProductCstmList(info);
			}
			result.put("LIST", list);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewProductCstmList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of searchNewProductCstmList

	/**
	 * selectNewProductPostScriptEvent Description :신상품 PostScript 이벤트 정보 조회( admin )
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception UFOException
	 * 
	 */
	public UFOResult selectNewProductPostScriptEvent(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		NewPrdtPSMastEntity entity = null;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Runs the post-script event query, not the request-event one, yet stores under the
			// same EVIEW key as selectNewProductReqEvent. The caller chooses the query by choosing
			// the method.
			entity = dao.selectNewProductPostScriptEvent(info);
			result.put("EVIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewProductPostScriptEvent", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of selectNewProductPostScriptEvent

	public UFOResult searchNewPrdtPostScriptRegList(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector list = null;
		try {
			// 연결얻기
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(
					this.getConnection(this));
			// Paged requests add TOTCNT from the registration count query; unpaged ones return
			// LIST only.
			if (info.isPage()) {
				list = dao.searchNewPrdtPostScriptRegPageList(info);
				result.put("TOTCNT", dao.getNewPrdtPostScriptRegListCnt(info));

			} else {
				list = dao.searchNewPrdtPostScriptRegList(info);
			}
			result.put("LIST", list);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewPrdtPostScriptRegList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of searchNewPrdtPostScriptRegList

	public UFOResult selectNewProductPSEntry(UFORequest info)
			throws UFOException {
		// Builds a detail view with two neighbours on each side. VIEW is the current entry, PREV
		// and NEXT are the adjacent ones, and PREV1 and NEXT1 are one step further out. Any of
		// them is null when the DAO finds no row.
		UFOResult result = new UFOResult();
		Vector prdlist = null;
		Vector userimglist = null;
		NewPrdtUserPSEntity entity = null;
		NewPrdtUserPSEntity entity1 = null;
		NewPrdtUserPSEntity entity2 = null;
		NewPrdtUserPSEntity entity3 = null;
		NewPrdtUserPSEntity entity4 = null;
		NewPrdtPSAddEntity prdEntity = null;
		int rstCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// The read counter is updated first, on every call, before it is known whether the
			// entry exists.
			rstCnt = dao.updateNewPrdtPSReadCnt(info);

			// The empty mode string fetches the entry itself; the calls with "P" and "N" below
			// feed PREV and NEXT.
			entity = dao.selectNewProductPSEntry(info, "");

			if (entity != null) {
				prdlist = dao.searchNewPrdtPSProductList(info);
				// prdtCds and prdtNms are reset before the null check, so they always end as
				// comma-led joins of the products. Products A and B give prdtCds ",A,B", prdtCd
				// "A" and prdtNm from A. With no products both strings stay empty, and prdtCd and
				// prdtNm keep what the DAO loaded.
				entity.prdtCds = "";
				entity.prdtNms = "";
				if (prdlist != null) {
					for (int i = 0; i < prdlist.size(); i++) {
						prdEntity = (NewPrdtPSAddEntity) prdlist.get(i);
						if (i == 0) {
							entity.prdtCd = prdEntity.prdtCd;
							entity.prdtNm = prdEntity.prdtNm;
						}
						entity.prdtCds += "," + prdEntity.prdtCd;
						entity.prdtNms += "," + prdEntity.prdtNm;
					}
				}
			}

			if (entity != null) {
				// User images are looked up only for an existing entry; otherwise USRIMGLIST is
				// stored as null.
				userimglist = dao.searchNewPrdtPSUSimgList(info);
			}

			// PREV and NEXT are both fetched while seq in info still holds the caller's value.
			// Only afterwards is seq overwritten for the second-step lookups, so moving the "N"
			// query below the PREV1 lookup would make it start from the previous entry.
			entity1 = dao.selectNewProductPSEntry(info, "P");

			entity2 = dao.selectNewProductPSEntry(info, "N");
			if (entity1 != null) {
				// seq becomes the previous entry's seq so the repeated "P" lookup yields the entry
				// before it. This change is visible to the caller through info.
				info.put("seq", entity1.seq);
				entity3 = dao.selectNewProductPSEntry(info, "P");
			}

			if (entity2 != null) {
				// Same step outward on the other side: seq takes the next entry's value before the
				// repeated "N" lookup that fills NEXT1.
				info.put("seq", entity2.seq);
				entity4 = dao.selectNewProductPSEntry(info, "N");
			}

			result.put("PREV1", entity3);
			result.put("PREV", entity1);
			result.put("VIEW", entity);
			result.put("NEXT", entity2);
			result.put("NEXT1", entity4);
			result.put("USRIMGLIST", userimglist);
			// seq is set back to the current entry's seq so info points at VIEW again. When VIEW
			// is null, seq keeps whichever neighbour's seq was written last, or the caller's value
			// if neither neighbour exists.
			if (entity != null) {
				info.put("seq", entity.seq);
			}
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewProductPSEntry", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of selectNewProductPSEntry

	public UFOResult deleteNewPrdtPSInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Both deletes share one transaction. The attached-image delete runs first and its
			// count is ignored. Success is judged only by the post-script delete, so a zero count
			// there rolls back the image delete as well.
			this.startTransaction();

			// 어드민 부가정보 이미지중 첨부된 시사시트 이미지파일 삭제
			dao.deleteAdminNewPrdtEventPS1AddInfo(info);

			// 신상품 포스트 스크립트 그룹 기존정보 삭제
			resCnt = dao.deleteNewPrdtPSInfo(info);

			// FLAG and MESG report the outcome as strings. On success MESG is a single space, not
			// an empty string.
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteNewPrdtPSInfo", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/***************************************************************************************************************************************************************
	 * 신상품포스트스크립트_INSERT,UPDATE,DELETE
	 ****************************************************************************************************************************************************************/
	public UFOResult selectNewProductPSEntryForUpdate(UFORequest info)
			throws UFOException {
		// Loads the same current entry as selectNewProductPSEntry, but skips the read-count update
		// and the neighbour lookups. Opening an entry for editing therefore leaves the counter and
		// info's seq untouched.
		UFOResult result = new UFOResult();
		Vector list = null;
		Vector prdlist = null;
		Vector userimglist = null;
		NewPrdtUserPSEntity entity = null;
		NewPrdtUserPSEntity entity1 = null;
		NewPrdtUserPSEntity entity2 = null;
		NewPrdtUserPSEntity entity3 = null;
		NewPrdtUserPSEntity entity4 = null;
		NewPrdtPSAddEntity prdEntity = null;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			entity = dao.selectNewProductPSEntry(info, "");

			if (entity != null) {
				prdlist = dao.searchNewPrdtPSProductList(info);
				// Here prdtCds and prdtNms are cleared only when a product list comes back. With a
				// null list they keep whatever the DAO set, unlike the view method, which clears
				// them first.
				if (prdlist != null) {
					entity.prdtCds = "";
					entity.prdtNms = "";
					for (int i = 0; i < prdlist.size(); i++) {
						prdEntity = (NewPrdtPSAddEntity) prdlist.get(i);
						if (i == 0) {
							entity.prdtCd = prdEntity.prdtCd;
							entity.prdtNm = prdEntity.prdtNm;
						}
						entity.prdtCds += "," + prdEntity.prdtCd;
						entity.prdtNms += "," + prdEntity.prdtNm;
					}
				}
			}

			if (entity != null) {
				userimglist = dao.searchNewPrdtPSUSimgList(info);
			}

			result.put("VIEW", entity);
			result.put("USRIMGLIST", userimglist);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewProductPSEntry", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of selectNewProductPSEntryForUpdate

	public UFOResult updateNewPrdtPSInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// The group update, the old-image delete and every image insert run in one
			// transaction, so a failing insert also rolls back the group update.
			this.startTransaction();

			// 신상품 포스트 스크립트 그룹정보 수정
			resCnt = dao.updateNewPrdtPSInfo(info);

			// 신상품 포스트 스크립트 유저의 이미지 기존정보 삭제 후 재등록
			Vector fileList = imageList(info, "fileList", NewPdFileEntity.class, "notes2");
			// imageList has already run before the row count is checked. A reflection error there
			// reaches the catch block and rolls back the update.
			NewPdFileEntity fileEntity = null;

			// Images are replaced only when the update matched a row. deleteNewPrdtPSUSimgInfo
			// runs before any insert, and with no uploads no insert follows it. Each non-empty
			// upload is then inserted with cd "01".
			if (resCnt > 0) {
				dao.deleteNewPrdtPSUSimgInfo(info);
				if (fileList != null) {
					info.put("cd", "01");
					for (int i = 0; i < fileList.size(); i++) {
						fileEntity = (NewPdFileEntity) fileList.get(i);
						// value and notes2 in info are overwritten on each pass, so each insert is
						// made while info holds that image's pair. After the loop they keep the
						// last image's values.
						info.put("value", fileEntity.value);
						info.put("notes2", fileEntity.notes2);
						System.out.println("doa1:" + fileEntity.value);
						System.out.println("doa2:" + fileEntity.notes2);
						dao.insertNewPrdtPSAddInfo(info);
					}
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateNewPrdtPSInfo", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult updateAdminNewPrdtPSInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Follows the same steps as updateNewPrdtPSInfo for best images. Entries come from the
			// bestList and notes1 parameters and are stored with cd "02" through a different
			// delete call.
			this.startTransaction();

			// 신상품 포스트 스크립트 그룹정보 수정
			resCnt = dao.updateNewPrdtPSInfo(info);

			// 신상품 포스트 스크립트 베스트 부가정보 기존정보 삭제 후 재등록
			Vector bestList = imageList(info, "bestList", NewPrdtPSAddEntity.class, "notes1");
			NewPrdtPSAddEntity bestEntity = null;

			if (resCnt > 0) {
				// cd is set to "02" before the delete as well as before the inserts, so the delete
				// call already sees that code in info.
				info.put("cd", "02");
				dao.deleteNewPrdtPSUSAddInfo(info);
				if (bestList != null) {
					for (int i = 0; i < bestList.size(); i++) {
						bestEntity = (NewPrdtPSAddEntity) bestList.get(i);
						info.put("value", bestEntity.value);
						info.put("notes1", bestEntity.notes1);
						dao.insertNewPrdtPSAddInfo(info);
					}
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateNewPrdtPSInfo", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult insertNewPrdtPSInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// A new entry's images are inserted only when the main insert reported a row.
			// Otherwise nothing follows and the transaction rolls back with FLAG "false".
			this.startTransaction();

			// 신상품 포스트 스크립트 그룹정보 인서트
			resCnt = dao.insertNewPrdtPSInfo(info);

			// 신상품 포스트 스크립트 유저의 이미지 등록
			Vector fileList = imageList(info, "fileList", NewPdFileEntity.class, "notes2");
			NewPdFileEntity fileEntity = null;
			if (resCnt > 0 && fileList != null) {
				// Uploads are stored with cd "01", the same code the user-image update uses, and
				// with notes2 as the note field.
				info.put("cd", "01");
				for (int i = 0; i < fileList.size(); i++) {
					fileEntity = (NewPdFileEntity) fileList.get(i);
					info.put("value", fileEntity.value);
					info.put("notes2", fileEntity.notes2);
					dao.insertNewPrdtPSAddInfo(info);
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]insertNewPrdtPSInfo", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult selectAdminNewProductEventEntry(UFORequest info)
			throws UFOException {
		// PRDLIST carries the raw product list and stays null when the event is not found. The
		// post-script views instead fold products into comma strings.
		UFOResult result = new UFOResult();
		Vector prdlist = null;
		NewPrdtPSMastEntity entity = null;
		NewPrdtPSAddEntity prdEntity = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			entity = dao.selectNewProductReqEvent(info);

			if (entity != null) {
				prdlist = dao.searchNewPrdtPSProductList(info);
			}

			result.put("VIEW", entity);
			result.put("PRDLIST", prdlist);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectAdminNewProductEventEntry", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult insertAdminNewProductEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// The max-seq lookup, the event insert and the product rows all run in one
			// transaction. expSeq is placed in info before the event insert.
			this.startTransaction();

			// 신상품 이벤트 max값 구하기
			String expSeq = dao.getAdminNewProductEventMaxSeq(info);

			info.put("expSeq", expSeq);

			// 신상품 이벤트 정보 등록
			resCnt = dao.insertAdminNewProductEventEntry(info);

			// 상품정보 인서트
			info.put("cd", "PD");
			// The "PD" product delete runs before the per-code inserts, and it runs even when no
			// prdtList is sent.
			dao.deleteAdminNewPrdtEventPrdtInfo(info);
			Vector prdtList = null;
			// prdtList is read with getVector and each element is cast to String. A non-String
			// element throws ClassCastException, which lands in the catch and rolls everything
			// back.
			if (info.get("prdtList") != null) {
				prdtList = info.getVector("prdtList");
				for (int i = 0; i < prdtList.size(); i++) {
					info.put("value", (String) prdtList.get(i));
					resCnt1 += dao.insertAdminNewProductPrdtInfo(info);
				}
			}

			// FLAG follows the event insert alone. The product insert counts add up in resCnt1 but
			// do not affect commit or rollback.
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]insertAdminNewProductEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult updateAdminNewPrdtPsEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();
			// Single-statement write: the update either matches a row and commits, or matches none
			// and rolls back.
			resCnt = dao.updateAdminNewPrdtPsEventEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateAdminNewPrdtPsEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult deleteAdminNewPrdtPsEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Dependent rows are deleted first: add info, then post-script rows, then the event.
			// Only the event delete's count decides commit, and the second delete's count replaces
			// the first in resCnt1.
			this.startTransaction();

			// 이벤트별 유저정보 삭제
			resCnt1 = dao.deleteAdminNewPrdtEventPSAddInfo(info);
			// 이벤트별 포스트 스크립트 정보 삭제
			resCnt1 = dao.deleteAdminNewPrdtEventPSInfo(info);
			resCnt = dao.deleteAdminNewPrdtPsEventEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteAdminNewPrdtPsEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult deleteAdminNewProductEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// All customer applications and the "PD" product rows are removed before the event. If
			// the event delete matches no row, those earlier deletes are rolled back too.
			this.startTransaction();

			// 신청정보 삭제
			resCnt1 += dao.deleteAdminNewProductCstmALLInfo(info);
			// 상품정보 모두 삭제
			info.put("cd", "PD");
			resCnt1 += dao.deleteAdminNewPrdtEventPrdtInfo(info);
			resCnt = dao.deleteAdminNewProductEventEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteAdminNewProductEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult updateAdminNewProductEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Same product replacement as insertAdminNewProductEventEntry, but the event is
			// updated in place and no max seq is fetched or put into info.
			this.startTransaction();

			// 신상품 이벤트 정보 수정
			resCnt = dao.updateAdminNewProductEventEntry(info);

			// 상품정보 인서트
			info.put("cd", "PD");
			dao.deleteAdminNewPrdtEventPrdtInfo(info);
			Vector prdtList = null;
			if (info.get("prdtList") != null) {
				prdtList = info.getVector("prdtList");
				for (int i = 0; i < prdtList.size(); i++) {
					info.put("value", (String) prdtList.get(i));
					resCnt1 += dao.insertAdminNewProductPrdtInfo(info);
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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]insertAdminNewProductEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult selectAdminNewPrdtPsEventEntry(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector evtlist = null;
		NewPrdtPSMastEntity entity = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Two reads on one connection. EVTLIST holds the request-event list, and VIEW holds
			// the post-script event, which may be null.
			evtlist = dao.searchNewPrdtReqEventList(info);

			entity = dao.selectNewProductPostScriptEvent(info);

			result.put("EVTLIST", evtlist);
			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectAdminNewPrdtPsEventEntry", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult insertAdminNewPrdtPsEventEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Single insert; FLAG is "true" only when the DAO reports at least one row.
			resCnt = dao.insertAdminNewPrdtPsEventEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]insertAdminNewPrdtPsEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult selectNewProductCstmInfo(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		NewPrdtCstmEntity entity = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// The customer record goes into VIEW as returned, null when no row matches.
			entity = dao.selectNewProductCstmInfo(info);

			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewProductCstmInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult updateAdminNewProductCstmInfo(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Single update of a customer record, committed only when a row matched.
			resCnt = dao.updateAdminNewProductCstmInfo(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateAdminNewPrdtCstmInfoEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult deleteAdminNewProductCstmInfo(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Removes one customer record; a zero count rolls back and yields FLAG "false".
			resCnt = dao.deleteAdminNewProductCstmInfo(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteAdminNewPrdtPsEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult deleteAdminNewProductCstmALLInfo(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Bulk removal through the same DAO call that deleteAdminNewProductEventEntry makes
			// first. Here a zero count means FLAG "false" even though nothing failed.
			resCnt = dao.deleteAdminNewProductCstmALLInfo(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteAdminNewPrdtPsEventEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/***************************************************************************************************************************************************************
	 * 신상품포스트스크립트 베스트시사시트 관리_SELECT,UDPATE,DELETE
	 ****************************************************************************************************************************************************************/
	public UFOResult searchNewPrdtPSInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		Vector entityList = null;
		Vector list = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Always calls the paged registration query and never the count query, whatever
			// info.isPage() says, so the result has no TOTCNT.
			entityList = dao.searchNewProductPsEvtList(info);
			list = dao.searchNewPrdtPostScriptRegPageList(info);

			result.put("EVTLIST", entityList);
			result.put("LIST", list);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewPrdtPSInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult selectAdminNewPrdtPsBestEntry(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		NewPrdtUserPSEntity entity = null;
		Vector userimglist = null;
		Vector bestimglist = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// VIEW is stored before the image lookups, and both image lists stay null when no
			// entry is found.
			entity = dao.selectNewProductPSEntry(info, "");
			result.put("VIEW", entity);

			if (entity != null) {
				userimglist = dao.searchNewPrdtPSUSimgList(info);
				// cd "02" matches the code used when best images are written. It stays in info
				// after the call.
				info.put("cd", "02");
				bestimglist = dao.searchNewPrdtPSAddList(info);
			}

			result.put("USRIMGLIST", userimglist);
			result.put("BSTIMGLIST", bestimglist);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectAdminNewProductPsBestEntry", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult updateAdminNewPrdtPsBestEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Same DAO update as updateNewPrdtPSInfo, but no image rows are deleted or inserted.
			resCnt = dao.updateNewPrdtPSInfo(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateAdminNewPrdttPsBestEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult deleteAdminNewPrdtPsBestEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();

			// Same DAO delete as deleteNewPrdtPSInfo, but the attached image info is not deleted
			// first.
			resCnt = dao.deleteNewPrdtPSInfo(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]deleteAdminNewPrdttPsBestEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/***************************************************************************************************************************************************************
	 * 신상품포스트스크립트 프론트관련_SELECT,INSERT
	 ****************************************************************************************************************************************************************/
	public UFOResult searchNewProductEvtList(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector list = null;
		try {
			// 연결얻기
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Unlike the admin lists there is no paging split; the whole event list goes into
			// EVTLIST.
			list = dao.searchNewProductEvtList(info);

			result.put("EVTLIST", list);

		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewProductEvtList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of searchNewProductEvtList

	public UFOResult insertNewPrdtCstmtReqEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {

			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();
			// A customer's application is written in its own transaction. FLAG "false" means the
			// insert reported no row, not an error, since errors are thrown.
			resCnt = dao.insertNewPrdtCstmtReqEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]insertNewPrdtCstmtReqEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of insertNewPrdtCstmtReqEntry

	public UFOResult updateNewPrdtCstmtReqEntry(UFORequest info)
			throws Exception {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			this.startTransaction();
			// Same commit rule for changing an existing application: a zero-row update rolls back.
			resCnt = dao.updateNewPrdtCstmtReqEntry(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]updateNewPrdtCstmtReqEntry", ex);
		} finally {
			this.closeConnection();
		}
		return result;
	} // end of updateNewPrdtCstmtReqEntry

	public UFOResult selectNewPrdtEvtPrdt(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector prdlist = null;
		NewPrdtPSMastEntity entity = null;
		NewPrdtPSAddEntity prdEntity = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Folds products into the event entity like the post-script views, but reads them with
			// searchNewPrdtProductList. prdtCds and prdtNms are cleared only when a list comes
			// back.
			entity = dao.selectNewProductPostScriptEvent(info);

			if (entity != null) {
				prdlist = dao.searchNewPrdtProductList(info);
				if(prdlist != null){
					entity.prdtCds = "";
					entity.prdtNms = "";
					for(int i =0;i<prdlist.size();i++){
						prdEntity = (NewPrdtPSAddEntity)prdlist.get(i);
						if(i == 0){
							entity.prdtCd = prdEntity.prdtCd;
							entity.prdtNm = prdEntity.prdtNm;
						}
						// Each code and name is prefixed with a comma. Two products X and Y give
						// ",X,Y", and the first product also fills prdtCd and prdtNm.
						entity.prdtCds += ","+prdEntity.prdtCd;
						entity.prdtNms += ","+prdEntity.prdtNm;
					}
				}
			}

			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectNewPrdtEvtPrdt", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult searchNewProductPsEvtList(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector entityList = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Only the event list is returned, under EVTLIST.
			entityList = dao.searchNewProductPsEvtList(info);

			result.put("EVTLIST", entityList);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewProductPsEvtList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}// end of searchNewProductPsEvtList

	public UFOResult searchNewPrdtPostScriptRegPageList(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		Vector list = null;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));

			// Runs the paged query by itself, with no count and no isPage check.
			list = dao.searchNewPrdtPostScriptRegPageList(info);
			result.put("LIST", list);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchNewPrdtPostScriptRegPageList", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}// end of searchNewPrdtPostScriptRegPageList

	/**
	 * searchPrdtInReview1 Description : 마이페이지 > 프로모션 상품에 대한 리뷰 - 프로모션에대한 상품 리스트
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception Exception
	 */
	public UFOResult searchPrdtInReview1(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		Vector list = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// No paging split; whatever the DAO returns is stored directly as LIST.
			result.put("LIST", dao.searchPrdtInReview1(info));
		} catch (Exception ex) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchPrdtInReview1", ex);
		} finally {

			this.closeConnection();
		}
		return result;
	} // end of searchPrdtInReview1

	public UFOResult searchBestPSInReview1(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		Vector list = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Paged requests get LIST plus TOTCNT from the matching count query; unpaged ones get
			// LIST alone from the non-paged query.
			if (info.isPage()) {
				list = dao.searchBestPSInReviewPaging1(info);

				result.put("LIST", list);
				result.put("TOTCNT", dao.getBestPSInReviewCnt1(info));
			} else {
				result.put("LIST", dao.searchBestPSInReview1(info));
			}

		} catch (Exception ex) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchBestPSInReview1", ex);
		} finally {

			this.closeConnection();
		}
		return result;
	} // end of searchBestPSInReview1

	public UFOResult searchBestPSInProduct1(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		Vector list = null;

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// Same split for the product-side listing, with TOTCNT only in the paged branch.
			if (info.isPage()) {
				list = dao.searchBestPSInProductPaging1(info);

				result.put("LIST", list);
				result.put("TOTCNT", dao.getBestPSInProductCnt1(info));
			} else {
				result.put("LIST", dao.searchBestPSInProduct1(info));
			}

		} catch (Exception ex) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]searchBestPSInProduct", ex);
		} finally {

			this.closeConnection();
		}
		return result;
	} // end of searchBestPSInProduct1

	/**
	 * selectBestPSInProduct1 Description : 마이페이지 > 프로모션 상품에 대한 리뷰 - 프로모션 상품에 대한 상품평
	 * 정보
	 * ===============================================================
	 * 
	 * @param info
	 *            UFORequest
	 * @return UFOResult
	 * @exception UFOException
	 */
	public UFOResult selectBestPSInProduct1(UFORequest info)
			throws UFOException {
		UFOResult result = new UFOResult();
		BestProductEntity entity = null;
		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this
					.getConnection(this));
			// VIEW holds the single row or null.
			entity = dao.selectBestPSInProduct1(info);
			result.put("VIEW", entity);
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]selectBestPSInProduct", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult getNewPrdtState(UFORequest info) throws UFOException {
		System.out.println("stdate : "+info);
		UFOResult result = new UFOResult();
		NewPrdtPSMastEntity entity = null;
		// RSTSTATE defaults to an empty string, which is also the result when no event row is
		// found.
		String rslState = "";

		try {
			NewProductPostScriptDAO dao = new NewProductPostScriptDAO(this.getConnection(this));
			entity = dao.getNewPrdtState(info);

			// All seven dates are parsed as longs and compared as numbers, so they must share one
			// layout whose numeric order matches time order. A value Long.parseLong rejects ends
			// in a UFOException.
			long stdate = 0;
			long endate = 0;
			long windate = 0;
			long psstdate = 0;
			long psendate = 0;
			long pswindate = 0;
			long curday = 0;
			if(entity != null){
				// Each date string passes through CmUtil.null2Zero before parsing. The zero tests
				// below treat a zero value as a date that is not set.
				stdate = Long.parseLong(CmUtil.null2Zero(entity.stDate));
				endate = Long.parseLong(CmUtil.null2Zero(entity.enDate));
				windate = Long.parseLong(CmUtil.null2Zero(entity.winDate));
				psstdate = Long.parseLong(CmUtil.null2Zero(entity.psstDate));
				psendate = Long.parseLong(CmUtil.null2Zero(entity.psenDate));
				pswindate = Long.parseLong(CmUtil.null2Zero(entity.pswinDate));
				curday = Long.parseLong(CmUtil.null2Zero(entity.curDay));

					// The checks run in sequence, and a later match overwrites an earlier one, so
					// their order sets priority. The state is "0" before the entry start and "1"
					// inside the entry period. It is "2" after the entry end when the win date is
					// not before the end and either the win date has come or post-script entry has
					// not opened. It is "3" inside the post-script period, "4" after it when its
					// win date is not before its end, and "5" from the post-script win date on.
					if(stdate > curday){ //응모대기
						rslState = "0";
					}if(stdate<=curday && curday<=endate){
						rslState = "1";
					}
					if(curday>endate){
						// Take start 100, end 200, win 210, post-script 220 to 300, post-script
						// win 310 and today 250. Rule "2" matches (250 > 200, 210 <= 250), but
						// rule "3" (220 <= 250 <= 300) runs later, so the result is "3". Today 305
						// gives "4", and 310 or later gives "5".
						if(endate<=windate){
							if(windate <= curday || curday < psstdate){
							rslState = "2";
							}
						}
					}
					// With a zero post-script start, "3" can never match, and "2" then needs the
					// win date to have arrived, since curday < 0 is false. With a zero post-script
					// end, neither "4" nor "5" can match.
					if(psstdate != 0 && psstdate<=curday && curday<=psendate){
						rslState = "3";
					}
					if(psendate!=0 && psendate< curday && psendate <= pswindate){
						rslState = "4";
					}
					if(psendate!=0&&pswindate!=0&&pswindate<=curday){
						rslState = "5";
					}
				}

			result.put("RSTSTATE", rslState);

		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100",
					"[WB]getNewPrdtState", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}// end of getNewPrdtState

	/**
	 * imageList Description : 화면이 만들던 이미지 목록 (올린 이미지마다 저장한 파일명을 value 로, 같은 순서의 비고를 notes 로 담은 entity)
	 * 
	 * @param info
	 *            UFORequest
	 * @param key
	 *            이미지 필드명 (fileList, bestList)
	 * @param type
	 *            entity (NewPdFileEntity, NewPrdtPSAddEntity)
	 * @param notes
	 *            비고 필드명 (notes2, notes1)
	 * @return Vector
	 */
	private static Vector imageList(UFORequest info, String key, Class type, String notes) throws Exception {
		// Pairs two parallel request arrays by index. values[i] becomes the entity's public value
		// field, and the note at the same index, when present, goes to the field named by the
		// notes argument, so the parameter name and the field name must match. For values
		// {"a.jpg", "", "c.jpg"} and notes {"x", "y"}, the result holds (a.jpg, x) and (c.jpg,
		// note unset). The empty slot is skipped without shifting the pairing, and index 2 has no
		// note.
		Vector list = new Vector();
		String[] values = info.getArray(key);
		String[] notesValues = info.getArray(notes);
		// A missing key array yields an empty Vector, never null, so the callers' insert loops
		// simply run zero times.
		for (int i = 0; values != null && i < values.length; i++) {
			if (CmUtil.isEmpty(values[i])) continue;
			// type needs an accessible no-argument constructor and public fields named value and
			// the notes name. Reflection errors propagate as Exception, and the calling write
			// methods turn them into a rollback.
			Object entity = type.newInstance();
			type.getField("value").set(entity, values[i]);
			if (notesValues != null && i < notesValues.length) type.getField(notes).set(entity, notesValues[i]);
			list.add(entity);
		}
		return list;
	}
}
