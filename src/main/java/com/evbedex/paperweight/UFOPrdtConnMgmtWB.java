/*
 * Runs the paper-to-product link screens' database work through UFOPrdtConnMgmtDAO. Each public
 * method builds a DAO on the connection from getConnection(this), puts its output into a UFOResult
 * under fixed keys, and calls closeConnection() in finally, so a connection lasts only for one
 * call. The three write methods call startTransaction() before any DAO write. They commit when the
 * affected count is positive and roll back otherwise, reporting the outcome under FLAG
 * ("true"/"false") and MESG. Any exception is wrapped in a UFOException with code "SQL-0100" and a
 * "[WB]methodName" tag, and the original exception is kept as the cause.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

/**
 * 제품 연결 WB
 */
public class UFOPrdtConnMgmtWB extends UFOBaseWB {

	/**
	 * 연결만들 상품 리스트
	 */	
	public UFOResult searchPrdtList(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		try {
			// The DAO is built on this call's connection, so both queries below run on the same
			// connection before finally closes it.
			UFOPrdtConnMgmtDAO dao =new UFOPrdtConnMgmtDAO(getConnection(this));
			// LIST holds the rows and TOTAL holds the count, both queried with the same request,
			// so a caller can page through LIST against TOTAL.
			result.put("LIST", dao.searchPrdtList(info));
			result.put("TOTAL", dao.searchPrdtCount(info));

		} catch(Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchPrdtList", etcEx);
			
		}finally{
			closeConnection();
		}

		return result;
	}

	/**
	 * 지면-제품 Item 연결 & 제품이 지면과 처음 연결인경우 지면-제품 정보 신규 생성
	 */	
	public UFOResult insertPrdtItem(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOPrdtConnMgmtDAO dao = new UFOPrdtConnMgmtDAO(getConnection(this));
			
			// Starting the transaction before the existence check makes the item link and the
			// paper-product upsert below commit or roll back together.
			startTransaction(); // 트랜잭션 시작

			// 지면 - 제품 Item 연결 체크
			resCnt = dao.searchPrdtItemExist(info);
			
			// An existence count of 0 leads to an insert, and resCnt then becomes the inserted row
			// count. A count of 2 skips the insert and keeps resCnt at 2, which still counts as
			// success below.
			if (resCnt <= 0) {
				
				resCnt = dao.insertPrdtItem(info);
			}
			
			// 지면-제품 정보 Update, 갱신된 행이 없으면 Insert
			int cnt = dao.updatePaperPrdtInfo(info);
			// When the update touches 0 rows, the paper-product info for this pair is inserted
			// instead. The result of this upsert does not affect FLAG.
			if (cnt == 0)
				dao.insertPaperPrdtInfo(info);
			
			// resCnt comes from either the existence check or the insert. A value of 0 rolls back
			// the whole transaction, including the upsert above.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", "\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
				commit();
			} else {

				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\ufffd\ubfe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
				rollback();
			}
					
		}catch(Exception etcEx) {
			// The rollback runs before the exception is wrapped, so a failure partway through
			// leaves no partial writes committed.
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]insertPrdtItem", etcEx);
		}finally{
			closeConnection();
		}

		return result;
	}	
	
	/**
	 * 서비스 제품 상태 변경
	 */	
	public UFOResult updatePrdtUseFl(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOPrdtConnMgmtDAO dao = new UFOPrdtConnMgmtDAO(getConnection(this));
			
			startTransaction(); // 트랜잭션 시작

			// 서비스 제품 상태 변경
			resCnt = dao.updatePrdtUseFl(info);
			
			// Success depends only on the number of rows the DAO reports as changed. A request
			// that matches no row gets FLAG "false" and a rollback.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
				commit();
			} else {

				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
				rollback();
			}
					
		}catch(Exception etcEx) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]updatePrdtUseFl", etcEx);
		}finally{
			closeConnection();
		}

		return result;
	}	
	
	/**
	 * 제품 삭제 (지면 – 제품 연결, 지면-제품 Item  연결 모두 삭제 )
	 */	
	public UFOResult deletePrdtInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;

		try {

			UFOPrdtConnMgmtDAO dao = new UFOPrdtConnMgmtDAO(getConnection(this));
			
			startTransaction(); // 트랜잭션 시작

			// 제품 삭제 (지면 – 제품 연결, 지면-제품 Item  연결 모두 삭제 )
			resCnt = dao.deletePrdtInfo(info);
			
			// deletePrdtInfo is a single DAO call that returns one count. Any positive count
			// commits the whole delete.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
				commit();
			} else {

				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");
				rollback();
			}
					
		}catch(Exception etcEx) {
			rollback();	
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]deletePrdtInfo", etcEx);
		}finally{
			closeConnection();
		}

		return result;
	}		
	
	/**
	 * 상품 정보
	 */

	public UFOResult selectPaperPrdtInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
	
		try {

			UFOPrdtConnMgmtDAO dao = new UFOPrdtConnMgmtDAO(getConnection(this));
			
			// VIEW holds whatever the DAO returns for this request. No transaction is opened
			// because the call only reads.
			result.put("VIEW", dao.selectPaperPrdtInfo(info));

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectPaperPrdtInfo", etcEx);
			
		}finally{
			closeConnection();
		}

		return result;
		
	}
	
}
