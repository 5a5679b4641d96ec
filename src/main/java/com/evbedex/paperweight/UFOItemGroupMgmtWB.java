/*
 * Runs item-group maintenance for a caller. Each public method opens a connection from the base
 * class, builds a DAO on it, and closes the connection in a finally block whatever happens. Reads
 * put the DAO output under LIST or VIEW. Writes open a transaction, commit only when the DAO
 * reports at least one affected row, and roll back otherwise. Write results carry FLAG as the
 * string "true" or "false" plus a MESG text, so callers must test FLAG instead of expecting an
 * exception for a refused change. Any exception is rethrown as UFOException with code SQL-0100 and
 * a tag naming the method, after a rollback in the writing methods.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

public class UFOItemGroupMgmtWB extends UFOBaseWB{

	public UFOItemGroupMgmtWB() {}

	// Select : 그룹 리스트 조회
	public UFOResult searchGroupList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
            // The DAO is built per call on the connection from getConnection(this).
            // closeConnection in finally runs even when the query throws.
            final UFOItemGroupMgmtDAO dao = new UFOItemGroupMgmtDAO(getConnection(this));

            result.put("LIST", dao.searchGroupList(info)) ;
        } catch (final Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchGroupList", etcEx);
        } finally {
            closeConnection();
        }

		return result;
	}

	// Insert : 그룹 저장
	public UFOResult insertGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt =0;
		try {
			final UFOItemGroupMgmtDAO dao = new UFOItemGroupMgmtDAO(getConnection(this));
            // The transaction starts before the duplicate check, so the check, the key generation
            // and the insert all run after it.
            startTransaction();

            // 중복체크 : select
            resCnt = dao.searchItemGroupCompare(info);
            // Nothing has been written on this path. The method returns FLAG false without calling
            // commit or rollback.
            if(resCnt > 0) {
            	result.put("FLAG","false");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.");
            } else {
            	final String newSeq = dao.getNewGroupSeq(info);
            	// seq is written into the caller's request object, so the DAO calls below and the
            	// caller both see it afterward.
            	info.put("seq", newSeq);
            	
            	// 그룹구분 재정의
            	if(info.isEquals("level", "1")) {
            		info.put("type", "LLL");
            	} else if(info.isEquals("level", "2")) {
            		info.put("type", "MMM");
            	}
            	
            	if(info.isEquals("level", "1") || info.isEquals("level", "2")) {
            		// getNewGroupCd runs after seq and type are set, so it receives both through
            		// info.
            		final String newItemCd = dao.getNewGroupCd(info);
            		info.put("itemCd", newItemCd);
            	}
            	
            	resCnt = dao.insertGroupInfo(info);
            	// A count of zero is treated as failure and rolled back rather than thrown.
            	if(resCnt > 0) {
            		result.put("FLAG","true");
            		result.put("MESG", "\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
            		commit();
            	} else {
            		result.put("FLAG","false");
            		result.put("MESG", "\ufffd\ufffd\u03ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
            		rollback();
            	}
            }

        } catch (final Exception etcEx) {
            // The rollback comes before wrapping, so pending writes are undone before the caller
            // sees the UFOException.
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]insertGroupInfo", etcEx);
        } finally {
            closeConnection();
        }
		return result;
	}

	// Delete : 그룹 삭제
	public UFOResult deleteGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt =0;
		try {
			final UFOItemGroupMgmtDAO dao = new UFOItemGroupMgmtDAO(getConnection(this));
            startTransaction();

            resCnt = dao.searchLowerItem(info);
            // Deletion is refused while searchLowerItem finds any lower-level rows. For example, a
            // count of 3 returns FLAG false and deletes nothing.
            if(resCnt > 0) {
            	result.put("FLAG","false");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u04b7\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.\\n\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f8\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            } else {
            	resCnt = dao.deleteGroupInfo(info);

            	if(resCnt > 0) {
            		result.put("FLAG","true");
            		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
            		commit();
            	} else {
            		result.put("FLAG","false");
            		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
            		rollback();
            	}
            }
        } catch (final Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]deleteGroupInfo", etcEx);
        } finally {
            closeConnection();
        }
		return result;
	}

	// Select : 그룹 하위정보 조회
	public UFOResult selectGroupItemInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
            final UFOItemGroupMgmtDAO dao = new UFOItemGroupMgmtDAO(getConnection(this));

            // VIEW holds whatever selectGroupItemInfo returns, where searchGroupList uses the key
            // LIST.
            result.put("VIEW", dao.selectGroupItemInfo(info));
        } catch (final Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectGroupItemInfo", etcEx);
        } finally {
            closeConnection();
        }

		return result;
	}

	// Update : 그룹정보 수정
	public UFOResult updateGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt =0;
		try {
			final UFOItemGroupMgmtDAO dao = new UFOItemGroupMgmtDAO(getConnection(this));
            startTransaction();

            // The update has no pre-check. A zero count, such as when no row matches the request,
            // yields FLAG false and a rollback.
            resCnt = dao.updateGroupInfo(info);

            if(resCnt > 0) {
            	result.put("FLAG","true");
            	result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
            	commit();
            } else {
            	result.put("FLAG","false");
            	result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
            	rollback();
            }

        } catch (final Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]updateGroupInfo", etcEx);
        } finally {
            closeConnection();
        }
		return result;
	}

}
