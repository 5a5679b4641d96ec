/*
 * Runs brand tab group and tab detail operations. Each public method opens a connection through
 * the base class, builds a UFOBrandTabMgmtDAO on it, makes its DAO calls and closes the connection
 * in finally. The insert, update and delete methods start a transaction, commit when the affected
 * row count is positive and roll back otherwise, reporting the outcome in FLAG and MESG. The
 * select methods put the DAO result under LIST or VIEW. Any exception is rethrown as a
 * UFOException with code SQL-0100 and a message naming the operation.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

public class UFOBrandTabMgmtWB extends UFOBaseWB {
	public UFOBrandTabMgmtWB() {}
	
	public UFOResult insertBrandTabGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		
		try {
			// The DAO is created on this connection before startTransaction is called, so the DAO
			// call below runs after the transaction has begun.
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			startTransaction();
			// insert msb001
			resCnt = dao.insertBrandTabGroupInfo(info);
			// A count of zero is not an exception: the method rolls back and returns FLAG false
			// with MESG FAIL, so callers must check FLAG rather than rely on an exception.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				// On success MESG is a single space, not an empty string.
				result.put("MESG", " ");
				
				commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				
				rollback();
			}
			

		} catch (Exception etcEx) {
			// Rolls back work left by a DAO call that threw before commit; finally still closes
			// the connection while the UFOException propagates.
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_GROUP_INFO_INSERT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult updateBrandTabGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			startTransaction();
			// update msb001
			resCnt = dao.updateBrandTabGroupInfo(info);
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_GROUP_INFO_UPDATE", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	/**
	 * Returns the detail rows under LIST, while the other select methods use VIEW.
	 */
	public UFOResult selectBrandTabDtlList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			// select msb002
			result.put("LIST", dao.selectBrandTabDtlList(info));
		} catch (Exception etcEx) {
			// No transaction was started here, so there is nothing to roll back; the stack trace
			// is printed before wrapping.
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_GROUP_INFO_SELECT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult selectBrandTabGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			// select msb001
			result.put("VIEW", dao.selectBrandTabGroupInfo(info));
			// The check avoids building the log output for the result when debug logging is off.
			if (LOG.isDebugEnabled()) {
				LOG.debug(result);
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_GROUP_INFO_SELECT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	/**
	 * Puts its result under the same VIEW key as selectBrandTabGroupInfo, so a caller tells the
	 * two apart only by which method it called.
	 */
	public UFOResult selectProductLineTabGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			// select msb001
			result.put("VIEW", dao.selectProductLineTabGroupInfo(info));
			if (LOG.isDebugEnabled()) {
				LOG.debug(result);
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]PRODUCT_LINE_TAB_GROUP_INFO_SELECT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult insertBrandTabDetailInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			startTransaction();
			// insert msb002
			resCnt = dao.insertBrandTabDetailInfo(info);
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_DETAIL_INFO_INSERT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult deleteBrandTabDetailInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			
			startTransaction();
			// delete msb002
			resCnt = dao.deleteBrandTabDetailInfo(info);
			
			
			// A delete that matches no rows is reported as FAIL and rolled back.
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_DETAIL_INFO_DELETE", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult updateBrandTabDetailInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			startTransaction();
			// update msb002
			if (info.isArray("tabCd")) {
				// tabCd 값들을 입력받을 배열
				String[] split_attrs = {"tabCd"};
				// keep 값들을 입력받을 배열				
				String[] keep_attrs  = {"brandCd", "tabGroupSeq"};
				
				UFORequest[] arrInfo = info.toArray(info, split_attrs, keep_attrs);
				
				// order_by update msb002
				int orderBy = 1;
				for (int i = 0; i < arrInfo.length; i++) {
					arrInfo[i].put("orderBy", orderBy++);
					// resCnt is the sum over all rows, so the batch commits if at least one update
					// hits a row. All updates share one transaction, so an exception on any row
					// rolls back every update in the batch.
					resCnt += dao.updateBrandTabDetailInfo(arrInfo[i]);
				}
			} else {
				// A single tabCd is passed through unchanged, and this method sets no orderBy for
				// it.
				resCnt = dao.updateBrandTabDetailInfo(info);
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_DETAIL_INFO_UPDATE", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
	
	public UFOResult selectBrandTabCodeInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		
		try {
			UFOBrandTabMgmtDAO dao = new UFOBrandTabMgmtDAO(getConnection(this));
			result.put("VIEW", dao.selectBrandTabCodeInfo(info));
			if (LOG.isDebugEnabled()) {
				LOG.debug(result);
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_TAB_CODE_INF0_SELECT", etcEx);
		} finally {
			closeConnection();
		}
			
		return result;
	}
}
