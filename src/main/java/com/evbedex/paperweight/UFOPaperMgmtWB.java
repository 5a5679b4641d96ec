/*
 * Serves list, detail, insert, update and delete operations for paper records and their step
 * items. Each public method gets a connection from the base class, builds a UFOPaperMgmtDAO on it,
 * and closes the connection in its finally block. Read methods put DAO results into a UFOResult
 * under LIST, or VIEW and STEP. Write methods run inside a transaction and set FLAG to "true" or
 * "false" with a MESG, committing or rolling back according to the affected row count. Any
 * exception, after a rollback in write methods, is rethrown as a UFOException with code SQL-0100
 * and a tag naming the method.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;

public class UFOPaperMgmtWB extends UFOBaseWB {

    public UFOPaperMgmtWB() {

    }

    public UFOResult searchPaperList(UFORequest info) throws UFOException {

	UFOResult result = new UFOResult();

	try {

	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));
	    
	    // The DAO list is stored as returned under LIST, and no transaction is started because
	    // this is a read.
	    result.put("LIST", dao.searchPaperList(info));
	    
	} catch (Exception etcEx) {
	    etcEx.printStackTrace();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]searchPaperList", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
    }
    
    public UFOResult selectPaperInfo(UFORequest info) throws UFOException {
	
	UFOResult result = new UFOResult();

	try {

	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));
	    
	    // Both queries run on the same connection with the same request, so VIEW and STEP describe
	    // the same paper.
	    result.put("VIEW", dao.selectPaperInfo(info));
	    result.put("STEP", dao.selectPaperStepInfo(info));
	    
	} catch (Exception etcEx) {
	    etcEx.printStackTrace();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]selectPaperInfo", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
    }
    
    public UFOResult insertPaperInfo(UFORequest info) throws UFOException {

	UFOResult result = new UFOResult();
	int resCnt = 0;
	
	try {
	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));

	    startTransaction();
	    
	    // The new code is written into the shared request so the following DAO calls read it, and
	    // the end of the method returns it to the caller.
	    info.put("paperCd", dao.getNewPaperCd(info));

	    // A row is inserted only when this count is zero; any other value rolls back with FLAG
	    // "false".
	    if( dao.searchOrderByCompare(info) == 0 ) {
		resCnt = dao.insertPaperInfo(info);
		
		if( resCnt > 0 ) {
		    result.put("FLAG", "true");
		    result.put("MESG", "\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
		    
		    commit();
		} else {
		    result.put("FLAG", "false");
		    result.put("MESG", "\ufffd\ufffd\u03ff\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
		    rollback();
		}
	    } else {
		result.put("FLAG", "false");
		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.");
		rollback();
	    }
	    
	    // Set on every path that does not throw, including the rollback paths, so the caller
	    // always receives the code that was generated.
	    result.put("paperCd", info.getString("paperCd"));

	} catch (Exception etcEx) {
	    rollback();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]insertPaperInfo", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
	
    }
    
    public UFOResult insertPaperStepInfo(UFORequest info) throws UFOException {

	UFOResult result = new UFOResult();
	int resCnt = 0;
	boolean flag = false;
	
	try {
	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));

	    startTransaction();
	    
	    String[] itemCd = info.getArray("itemCd");
	    String[] itemOrderBy = info.getArray("itemOrderBy");
	    
	    // Existing step rows are deleted before any inserts, even when itemCd is null or empty, so
	    // the step list is replaced as a whole.
	    dao.deletePaperStepInfo(info);

	    if( itemCd != null && itemCd.length > 0 ) {
		
		for( int i=0 ; i<itemCd.length ; i++ ) {
		    
		    // Blank entries are skipped. Each kept entry overwrites itemCd and itemOrderBy in the
		    // request with single values taken at the same index. For example, itemCd {"A","","B"}
		    // gives two inserts, and resCnt becomes 2 when each insert returns 1.
		    if( !CmUtil.isEmpty(itemCd[i]) ) {
		    
			flag = true;
			
			info.put("itemCd", itemCd[i]);
			info.put("itemOrderBy", itemOrderBy[i]);
		    
			resCnt += dao.insertPaperStepInfo(info);
		    }
		    
		}
	    }
	    
	    // nothing to insert counts as success
	    if( !flag ) {
		resCnt = 1;
	    }
		
	    if( resCnt > 0 ) {
		result.put("FLAG", "true");
		result.put("MESG", "\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
		
		commit();
	    } else {
		result.put("FLAG", "false");
		result.put("MESG", "\ufffd\ufffd\u03ff\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
		rollback();
	    }
	    
	} catch (Exception etcEx) {
	    rollback();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]insertPaperStepInfo", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
	
    }
    
    public UFOResult updatePaperInfo(UFORequest info) throws UFOException {

	UFOResult result = new UFOResult();
	int resCnt = 0;
	
	try {
	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));

	    startTransaction();
	    
	    // A count of zero means no row matched, so the method rolls back and returns FLAG "false".
	    resCnt = dao.updatePaperInfo(info);
		
	    if( resCnt > 0 ) {
		result.put("FLAG", "true");
		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
		
		commit();
	    } else {
		result.put("FLAG", "false");
		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
		rollback();
	    }
	    
	} catch (Exception etcEx) {
	    rollback();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]updatePaperInfo", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
	
    }
    
    public UFOResult deletePaperInfo(UFORequest info) throws UFOException {

	UFOResult result = new UFOResult();
	int resCnt = 0;
	
	try {
	    UFOPaperMgmtDAO dao = new UFOPaperMgmtDAO(getConnection(this));

	    startTransaction();
	    
	    // Blanked on the shared request before the loop, so every DAO call below sees the same
	    // empty value.
	    info.put("stepLevel", "");

	    String[] paperChk = info.getArray("paperChk");
	    
	    if( paperChk != null && paperChk.length > 0 ) {
		for( int i=0 ; i<paperChk.length ; i++ ) {
		    info.put("paperCd", paperChk[i]);
		    
		    // Step rows for a code are deleted before its paper row. Only the paper deletes are
		    // added to resCnt.
		    dao.deletePaperStepInfo(info);
		    
		    resCnt += dao.deletePaperInfo(info);
		}
	    }
	    
	    // One deleted paper row is enough to commit the whole batch. For example, with three
	    // checked codes where one matches, resCnt is 1 and the batch commits. With zero, the step
	    // deletes are rolled back too.
	    if( resCnt > 0 ) {
		result.put("FLAG", "true");
		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
		
		commit();
	    } else {
		result.put("FLAG", "false");
		result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
		rollback();
	    }
	    
	} catch (Exception etcEx) {
	    rollback();
	    throw new UFOException(getClass().getName(), "SQL-0100", "[WB]deletePaperInfo", etcEx);
	} finally {
	    closeConnection();
	}

	return result;
	
    }
}
