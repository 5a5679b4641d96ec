/*
 * Offers product add-info, related-site, related-site field (master and detail) and product option
 * operations, each as a public method taking a UFORequest and returning a UFOResult keyed by fixed
 * strings such as LIST, VIEW, TOTALCNT, TOTCNT, FLAG and MESG. Each method builds a
 * UFOProductServiceDAO on getConnection(this), runs one or more DAO calls and calls
 * closeConnection in a finally block. Write methods call startTransaction before the DAO work,
 * then commit when the summed affected-row count is above zero and rollback otherwise. Add-info
 * reads also look up product details through UFOProductMgmtDAO for rows flagged "Y". Any exception
 * is wrapped in a UFOException that carries "SQL-0100" and a per-operation tag.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.product.entity.ProductAddInfoEntity;
import com.evbedex.product.entity.ProductOptionInfoEntity;
import com.evbedex.product.entity.ProductSiteDtlInfoEntity;

import java.util.Vector;

/**
 * Each public method opens its own DAO, performs its step and releases the connection in finally,
 * so callers never manage connections themselves.
 */
public class UFOProductServiceWB extends UFOBaseWB {

	/**
	 * <p>
	 * Description default constructor 입니다.
	 * </p>
	 */
	public UFOProductServiceWB() {

		super();

	}

	/**
	 * <p>
	 * Description constructor 입니다.
	 * </p>
	 * 
	 * @param siteCd site code
	 */
	public UFOProductServiceWB(String siteCd) {

		// The site code is passed straight to UFOBaseWB; no method in this class reads it
		// directly.
		super(siteCd);

	}

	/**
	 * <p>
	 * Description 추가 아이템 리스트 입니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult searchAddItemList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			// The DAO is created inside the try so that a failure to obtain a connection is also
			// wrapped as a UFOException and still reaches closeConnection.
			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// The DAO's list is stored under LIST exactly as returned, with no paging or count.
			result.put("LIST", dao.searchAddItemList(info));

		} catch (Exception etcEx) {

			etcEx.printStackTrace();

			// The original exception is passed as the cause, so the stack trace printed above and
			// the wrapped cause describe the same failure.
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDITEM_SEARCH", etcEx);

		} finally {

			// Runs on success and on failure, so the connection is released even when the
			// UFOException propagates.
			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보 리스트 입니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult searchAddList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// There are four paths: paged or not, crossed with cd holding one value or several.
			// They differ only in which DAO list method runs, whether a count is added, and how
			// the result keys are named.
			if (info.isPage()) {

				// With several cd values, each value gets its own list under a key equal to that
				// cd, instead of the single LIST key.
				if (info.isArray("cd")) {

					// curPage and pageSize are split together with cd, so every cd can carry its
					// own page position. prdtCd, dispFl and useFl are shared by all resulting
					// requests.
					String[] splitAttr = { "cd", "curPage", "pageSize" };
					String[] keepAttr = { "prdtCd", "dispFl", "useFl" };

					// A null result from toArray skips the whole branch, leaving the result empty
					// rather than failing.
					UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

					if (arrInfo != null) {

						for (int i = 0; i < arrInfo.length; i++) {

							// Each per-cd request is queried separately. A null list for one cd
							// leaves out both its list key and its CNT key, while the other cds
							// are still filled.
							Vector infoList = dao.searchAddListPaging(arrInfo[i]);

							if (infoList != null) {

								// The management DAO is only created once a list is actually
								// present, since it is needed only to enrich rows.
								UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

								for (int j = 0; j < infoList.size(); j++) {

									ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(j);

									// Only rows whose prdtFl equals "Y" after CmUtil.nullTrim get
									// a product lookup. Every other row keeps prdtEntity as the
									// DAO produced it.
									if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
										// The lookup request is built from info's underlying
										// request, with prdtCd set to the row's value, so the
										// product found is the one the row points to rather than
										// the product being searched.
										UFORequest temp = new UFORequest(info.getRequest());
										temp.put("prdtCd", entity.value);
										entity.prdtEntity = dao2.selectPrdtInfo(temp);
									}

								}

								// For cd values "A" and "B" the result holds A, ACNT, B and BCNT,
								// with each count taken from that cd's own request.
								result.put(arrInfo[i].getString("cd"), infoList);
								result.put(arrInfo[i].getString("cd") + "CNT", dao.getAddListCnt(arrInfo[i]));

							}

						}

					}

				} else {

					// A single cd, or none, is paged through info itself, and the whole page lands
					// under LIST.
					Vector infoList = dao.searchAddListPaging(info);

					if (infoList != null) {

						UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

						for (int i = 0; i < infoList.size(); i++) {

							ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(i);

							if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
								UFORequest temp = new UFORequest(info.getRequest());
								temp.put("prdtCd", entity.value);
								entity.prdtEntity = dao2.selectPrdtInfo(temp);
							}

						}

					}

					// LIST is stored even when the DAO returned null, so a caller can find the key
					// present with a null value.
					result.put("LIST", infoList);
					// The total count comes from a separate query on the same request, so it
					// reflects all matching rows, not just the page size.
					result.put("TOTALCNT", dao.getAddListCnt(info));

				}

			} else {

				if (info.isArray("cd")) {

					// Without paging, only cd is split. Each cd's list is stored under its own key
					// and no count is computed.
					String[] splitAttr = { "cd" };
					String[] keepAttr = { "prdtCd", "dispFl", "useFl" };

					UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

					if (arrInfo != null) {

						for (int i = 0; i < arrInfo.length; i++) {

							Vector infoList = dao.searchAddList(arrInfo[i]);

							if (infoList != null) {

								UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

								for (int j = 0; j < infoList.size(); j++) {

									ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(j);

									if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
										UFORequest temp = new UFORequest(info.getRequest());
										temp.put("prdtCd", entity.value);
										entity.prdtEntity = dao2.selectPrdtInfo(temp);
									}

								}

								// The unpaged multi-cd form adds no CNT keys, unlike the paged
								// form above.
								result.put(arrInfo[i].getString("cd"), infoList);

							}

						}

					}

				} else {

					// A single-cd, unpaged search returns everything under LIST and adds no total
					// count.
					Vector infoList = dao.searchAddList(info);

					if (infoList != null) {

						UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

						for (int i = 0; i < infoList.size(); i++) {

							ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(i);

							if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
								UFORequest temp = new UFORequest(info.getRequest());
								temp.put("prdtCd", entity.value);
								entity.prdtEntity = dao2.selectPrdtInfo(temp);
							}

						}

					}

					result.put("LIST", infoList);

				}

			}

		} catch (Exception etcEx) {

			etcEx.printStackTrace();

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDINFO_SEARCH", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보 리스트 입니다.(다중)
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult searchMultiAddList(UFORequest info) throws UFOException {

		// A fresh resultTemp per product code collects that product's lists, and result maps each
		// product code to its own resultTemp.
		UFOResult resultTemp = null;
		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			// Unlike searchAddList, the management DAO is created once up front and reused for
			// every product and row.
			UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

			// prdtCdList must be a String array in the request. If it is absent, the loop fails
			// inside the try and the caller receives a UFOException.
			String[] prdtCdList = (String[]) info.get("prdtCdList");

			for (int idx = 0; idx < prdtCdList.length; idx++) {

				resultTemp = new UFOResult();

				// prdtCd is written into info itself on each pass, so the split requests and the
				// final key below use the current product. After the method returns, info still
				// holds the last code.
				info.put("prdtCd", prdtCdList[idx]);

				// The same four-way branching as searchAddList is repeated once for each product
				// code.
				if (info.isPage()) {

					if (info.isArray("cd")) {

						String[] splitAttr = { "cd", "curPage", "pageSize" };
						String[] keepAttr = { "prdtCd", "dispFl", "useFl" };

						UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

						if (arrInfo != null) {

							for (int i = 0; i < arrInfo.length; i++) {

								Vector infoList = dao.searchAddListPaging(arrInfo[i]);

								if (infoList != null) {

									for (int j = 0; j < infoList.size(); j++) {

										ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(j);

										if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
											UFORequest temp = new UFORequest(info.getRequest());
											temp.put("prdtCd", entity.value);
											entity.prdtEntity = dao2.selectPrdtInfo(temp);
										}

									}

									// Keys repeat per product but live inside that product's
									// resultTemp, so cd "A" for products P1 and P2 does not
									// collide: result P1 maps to a resultTemp holding A, and so
									// does P2.
									resultTemp.put(arrInfo[i].getString("cd"), infoList);
									resultTemp.put(arrInfo[i].getString("cd") + "CNT", dao.getAddListCnt(arrInfo[i]));

								}

							}

						}

					} else {

						Vector infoList = dao.searchAddListPaging(info);

						if (infoList != null) {

							for (int i = 0; i < infoList.size(); i++) {

								ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(i);

								if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
									UFORequest temp = new UFORequest(info.getRequest());
									temp.put("prdtCd", entity.value);
									entity.prdtEntity = dao2.selectPrdtInfo(temp);
								}

							}

						}

						resultTemp.put("LIST", infoList);
						// TOTALCNT is counted with info, which at this point carries the current
						// product's prdtCd.
						resultTemp.put("TOTALCNT", dao.getAddListCnt(info));

					}

				} else {

					if (info.isArray("cd")) {

						String[] splitAttr = { "cd" };
						String[] keepAttr = { "prdtCd", "dispFl", "useFl" };

						UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

						if (arrInfo != null) {

							for (int i = 0; i < arrInfo.length; i++) {

								Vector infoList = dao.searchAddList(arrInfo[i]);

								if (infoList != null) {

									for (int j = 0; j < infoList.size(); j++) {

										ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(j);

										if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
											UFORequest temp = new UFORequest(info.getRequest());
											temp.put("prdtCd", entity.value);
											entity.prdtEntity = dao2.selectPrdtInfo(temp);
										}

									}

									resultTemp.put(arrInfo[i].getString("cd"), infoList);

								}

							}

						}

					} else {

						Vector infoList = dao.searchAddList(info);

						if (infoList != null) {

							for (int i = 0; i < infoList.size(); i++) {

								ProductAddInfoEntity entity = (ProductAddInfoEntity) infoList.get(i);

								if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
									UFORequest temp = new UFORequest(info.getRequest());
									temp.put("prdtCd", entity.value);
									entity.prdtEntity = dao2.selectPrdtInfo(temp);
								}

							}

						}

						resultTemp.put("LIST", infoList);

					}

				}

				// The key is read back from info, so it equals prdtCdList[idx]. A code that
				// appears twice in prdtCdList overwrites its earlier entry.
				result.put(info.getString("prdtCd"), resultTemp);

			}

		} catch (Exception etcEx) {

			etcEx.printStackTrace();

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_MULTI_ADDINFO_SEARCH", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보를 셀렉트 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult selectAddInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// A single add-info row is read. When none is found, the enrichment is skipped and
			// VIEW is stored as null.
			ProductAddInfoEntity entity = dao.selectAddInfo(info);

			if (entity != null) {

				UFOProductMgmtDAO dao2 = new UFOProductMgmtDAO(getConnection(this));

				// The same "Y" rule as the list searches applies: only a flagged row gets its
				// prdtEntity filled from the row's value.
				if (CmUtil.nullTrim(entity.prdtFl).equals("Y")) {
					UFORequest temp = new UFORequest(info.getRequest());
					temp.put("prdtCd", entity.value);
					entity.prdtEntity = dao2.selectPrdtInfo(temp);
				}

			}

			result.put("VIEW", entity);

		} catch (Exception etcEx) {

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDINFO_SELECT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보를 등록 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult insertAddInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			// startTransaction is called after the DAO is built, so commit and rollback below
			// apply to the insert this DAO performs.
			startTransaction();

			resCnt = dao.insertAddInfo(info);

			// Success means at least one row was affected. A zero count is reported as FLAG
			// "false" and MESG "FAIL" and is rolled back instead of being thrown.
			if (resCnt > 0) {

				result.put("FLAG", "true");
				// The success message is a single space, not an empty string. Callers that test
				// MESG should expect that value.
				result.put("MESG", " ");
				commit();

			} else {

				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				rollback();

			}

		} catch (Exception etcEx) {

			// Any exception rolls back before wrapping, so a partial write is not left committed.
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDINFO_INSERT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보를 수정 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult updateAddInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// When seq holds several values, each becomes its own update, and orderBy records its
			// position in the submitted order.
			if (info.isArray("seq")) {

				String[] splitAttr = { "seq" };
				String[] keepAttr = { "prdtCd", "cd" };

				// prdtCd and cd are shared by every split request, so all seq updates target the
				// same product and code.
				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				// orderBy starts at 1, not 0. For seq values 7, 3, 9 the updates receive orderBy
				// 1, 2 and 3 in that order.
				int orderBy = 1;

				for (int i = 0; i < arrInfo.length; i++) {

					arrInfo[i].put("orderBy", orderBy++);
					// Counts are summed. If the three updates affect 1, 0 and 1 rows, resCnt is 2
					// and the whole batch commits, including the one that changed nothing.
					resCnt += dao.updateAddInfo(arrInfo[i]);

				}

			} else {

				resCnt = dao.updateAddInfo(info);

			}

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDINFO_UPDATE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 아이템 추가정보를 삭제 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException UFOException
	 */
	public UFOResult deleteAddInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// A single delete. Zero affected rows is treated as failure and rolled back.
			resCnt = dao.deleteAddInfo(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_ADDINFO_DELETE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 사이트별 관련사이트 리스트 입니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult searchRelList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// The paged form adds TOTCNT here. The add-info searches use TOTALCNT instead, so the
			// key a caller reads depends on the method.
			if (info.isPage()) {

				result.put("LIST", dao.searchRelListPaging(info));
				result.put("TOTCNT", dao.getRelListCnt(info));

			} else {

				// The unpaged form returns only LIST and puts no count in the result.
				result.put("LIST", dao.searchRelList(info));

			}

		} catch (Exception etcEx) {

			etcEx.printStackTrace();

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO_SEARCH", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 사이트별 관련사이트를 셀렉트 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult selectRelInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			// VIEW holds whatever the DAO returns, including null when no row matches.
			result.put("VIEW", dao.selectRelInfo(info));

		} catch (Exception etcEx) {

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO_SELECT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 사이트별 관련사이트를 입력 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult insertRelInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			resCnt = dao.insertRelInfo(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO_INSERT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 사이트별 관련사이트를 수정 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult updateRelInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// Same reorder pattern as updateAddInfo, but the shared attributes are siteCd and cd
			// instead of prdtCd and cd.
			if (info.isArray("seq")) {

				String[] splitAttr = { "seq" };
				String[] keepAttr = { "siteCd", "cd" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				int orderBy = 1;

				for (int i = 0; i < arrInfo.length; i++) {

					// Positions are assigned 1, 2, 3 and so on in array order, and the per-request
					// affected-row counts are added together.
					arrInfo[i].put("orderBy", orderBy++);
					resCnt += dao.updateRelInfo(arrInfo[i]);

				}

			} else {

				// A request with a single seq value, or none, is updated as a whole without
				// setting orderBy.
				resCnt = dao.updateRelInfo(info);

			}

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO_UPDATE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 사이트별 관련사이트를 삭제 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult deleteRelInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			resCnt = dao.deleteRelInfo(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO_DELETE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드 리스트 입니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult searchRel2MstList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			if (info.isPage()) {

				// Paged results come with TOTCNT from a separate count query, matching
				// searchRelList's key names.
				result.put("LIST", dao.searchRel2MstListPaging(info));
				result.put("TOTCNT", dao.getRel2MstListCnt(info));

			} else {

				result.put("LIST", dao.searchRel2MstList(info));

			}

		} catch (Exception etcEx) {

			etcEx.printStackTrace();

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_M_SEARCH", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드를 셀렉트 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult selectRel2MstInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// VIEW holds the master record and LIST holds its detail rows, both read with the same
			// request, so the request must identify the master for both queries.
			result.put("VIEW", dao.selectRel2MstInfo(info));
			result.put("LIST", dao.searchRel2DtlList(info));

		} catch (Exception etcEx) {

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_M_SELECT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드상세 내역을 셀렉트 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult selectRel2DtlInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			result.put("VIEW", dao.selectRel2DtlInfo(info));

		} catch (Exception etcEx) {

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_D_SELECT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드를 입력 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult insertRel2MstInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// Inserts only the master record. Detail rows are added separately through
			// insertRel2DtlInfo.
			resCnt = dao.insertRel2MstInfo(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_M_INSERT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드를 수정 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult updateRel2MstInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			resCnt = dao.updateRel2MstInfo(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_M_UPDATE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드를 삭제 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult deleteRel2MstInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0, resCnt1 = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// Detail rows are deleted before the master, inside the same transaction. Their count
			// is kept apart and plays no part in the commit decision.
			resCnt1 = dao.deleteRel2DtlInfo(info);

			resCnt = dao.deleteRel2MstInfo(info);

			// Only the master delete count decides the outcome. Deleting zero details but one
			// master commits, while deleting details but zero masters issues the rollback, which
			// follows the detail delete.
			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_M_DELETE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드상세 내역을 입력 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult insertRel2DtlInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// An existence check runs before any transaction is started. A matching detail row
			// blocks the insert.
			ProductSiteDtlInfoEntity entity = dao.selectRel2DtlInfo(info);

			// startTransaction is called only on this path, so the duplicate case below returns
			// without opening or ending a transaction.
			if (entity == null) {

				startTransaction();

				resCnt = dao.insertRel2DtlInfo(info);

				if (resCnt > 0) {

					result.put("FLAG", "true");
					// This success path puts an empty MESG, unlike the single space used by the
					// other write methods.
					result.put("MESG", "");
					commit();

				} else {

					result.put("FLAG", "false");
					result.put("MESG", "FAIL");
					rollback();

				}

			} else {

				// A detail row already exists, so nothing is written and FLAG "false" is returned
				// with a fixed message instead of "FAIL".
				result.put("FLAG", "false");
				result.put("MESG",
						"\ufffd\u0339\ufffd \ufffd\ufffd\u03f5\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.");

			}

		} catch (Exception etcEx) {

			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_D_INSERT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드상세 내역을 수정 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult updateRel2DtlInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// Here the split attribute is prdtCd. Several product codes under one siteCd, cd and
			// seq are updated one by one, each with its own orderBy.
			if (info.isArray("prdtCd")) {

				String[] splitAttr = { "prdtCd" };
				// siteCd, cd and seq are copied into every split request, so each update addresses
				// a different product within the same detail group.
				String[] keepAttr = { "siteCd", "cd", "seq" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				int orderBy = 1;

				for (int i = 0; i < arrInfo.length; i++) {

					arrInfo[i].put("orderBy", orderBy++);
					// If products P1, P2 and P3 are sent, they receive orderBy 1, 2 and 3, and the
					// commit depends on the sum of their counts being above zero.
					resCnt += dao.updateRel2DtlInfo(arrInfo[i]);

				}

			} else {

				resCnt = dao.updateRel2DtlInfo(info);

			}

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_D_UPDATE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 관련사이트별 필드상세 내역을 삭제 합니다.
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult deleteRel2DtlInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));
			startTransaction();

			// Several prdtCd values are deleted one request at a time under the shared siteCd, cd
			// and seq. No orderBy is set here.
			if (info.isArray("prdtCd")) {

				String[] splitAttr = { "prdtCd" };
				String[] keepAttr = { "siteCd", "cd", "seq" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				for (int i = 0; i < arrInfo.length; i++) {

					// The counts are summed, so the batch commits if any single delete removed a
					// row.
					resCnt += dao.deleteRel2DtlInfo(arrInfo[i]);

				}

			} else {

				resCnt = dao.deleteRel2DtlInfo(info);

			}

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SITE_RELINFO2_D_DELETE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * <p>
	 * Description 상품옵션 등록
	 * </p>
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 * @throws UFOException default exception handling
	 */
	public UFOResult insertProductOption(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			startTransaction();

			// A single option insert. Zero rows leads to FLAG "false" and a rollback rather than
			// an exception.
			resCnt = dao.insertPrdtOption(info);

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_OPTION_INFO_INSERT", ex);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * Reads the option list into LIST. It calls startTransaction before the read and, on failure,
	 * rolls back before wrapping the error.
	 */
	public UFOResult searchProductOptionList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			startTransaction();

			result.put("LIST", dao.searchProductOptionList(info));

			// The request is only logged when debug logging is enabled, after the list has been
			// stored.
			if (LOG.isDebugEnabled()) {
				LOG.debug(info);
			}

		} catch (Exception ex) {

			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_OPTION_LIST_SELECT", ex);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * 상품옵션을 셀렉트 합니다.
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 */
	public UFOResult selectProductOption(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			// The option row found for the request is stored under VIEW, and null is stored when
			// nothing matches.
			ProductOptionInfoEntity entity = dao.selectProductOption(info);

			result.put("VIEW", entity);

		} catch (Exception etcEx) {

			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_OPTION_INFO_SELECT", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * 상품옵션을 수정 합니다.
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 */
	public UFOResult updateProductOption(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			startTransaction();

			// Options are reordered with the same rule as add-info: several seq values become
			// separate updates numbered 1, 2, 3 and so on, sharing prdtCd and cd.
			if (info.isArray("seq")) {

				String[] splitAttr = { "seq" };
				String[] keepAttr = { "prdtCd", "cd" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				int orderBy = 1;

				for (int i = 0; i < arrInfo.length; i++) {

					arrInfo[i].put("orderBy", orderBy++);
					resCnt += dao.updateProductOption(arrInfo[i]);

				}

			} else {

				resCnt = dao.updateProductOption(info);

			}

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_OPTION_INFO_UPDATE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * 상품옵션을 삭제 합니다.
	 * 
	 * @param info UFORequest
	 * @return UFOResult
	 */
	public UFOResult deleteProductOption(UFORequest info) throws Exception {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			startTransaction();

			// A single delete. Any failure is rolled back and rethrown as a UFOException, even
			// though the signature declares Exception.
			resCnt = dao.deleteProductOption(info);

			if (resCnt > 0) {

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
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_OPTION_INFO_DELETE", etcEx);

		} finally {

			closeConnection();

		}

		return result;

	}

	/**
	 * Returns the DAO's online shop list under the key OL_SHOP_LIST. No transaction is started,
	 * and the connection is closed in finally.
	 */
	public UFOResult getExceptOnLineShopList(UFORequest model) throws UFOException {

		UFOResult result = new UFOResult();

		try {

			UFOProductServiceDAO dao = new UFOProductServiceDAO(getConnection(this));

			result.put("OL_SHOP_LIST", dao.selectExceptOnLineShopList(model));

		} catch (Exception e) {

			// Failures are wrapped with the same "SQL-0100" code as every other method in this
			// class, so only the tag string tells this operation apart.
			throw new UFOException(super.getClass().getName(), "SQL-0100", "[BW]PRODUCT_SITE_RELINFO_ONLINESHOP_LIST ", e);

		} finally {

			closeConnection();
		}

		return result;
	}
}
