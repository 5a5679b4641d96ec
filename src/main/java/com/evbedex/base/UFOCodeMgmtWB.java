/*
 * Serves group-code and base-code operations through UFOCodeMgmtDAO, with every method following
 * one pattern: open a DAO on getConnection(this), run the DAO call, close the connection in
 * finally, and wrap any exception in a UFOException carrying a method-specific label. Writes run
 * after startTransaction and commit only when the DAO returns a positive count; otherwise they
 * roll back, and in both cases they report through FLAG and MESG. Inserts get a new key from
 * getNewCd on the same connection before inserting. The combo methods write filter keys such as
 * lev, useFl and uppGroupCd into the caller's request before querying, and the String overloads
 * build their own request for callers that have none.
 */
package com.evbedex.base;

import com.evbedex.base.entity.BaseCodeEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

import java.util.Vector;

public class UFOCodeMgmtWB extends UFOBaseWB {
	public UFOCodeMgmtWB() {
	}

	public UFOCodeMgmtWB(String siteCd) {
		super(siteCd);
	}

	//기초 그룹 코드 레벨별 목록 검색
	public UFOResult searchGrpList(UFORequest info) throws UFOException {
			
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			// LIST holds whatever searchGrpLv returns, filtered by the keys already present in
			// info.
			result.put("LIST", dao.searchGrpLv(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_SEARCH_LEV", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드 1건 조회 
	public UFOResult selectGrpInfo(UFORequest info) throws UFOException {
		UFOResult  result = new UFOResult();

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			result.put("VIEW", dao.selectGrp(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_SELECT", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드 자동 코드 생성 후 등록
	public UFOResult insertGroup(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			// The new groupCd is fetched after startTransaction, on the connection the insert
			// uses. It overwrites any groupCd the caller sent.
			startTransaction();

			//그룹코드를 가져온다.
			info.put("groupCd", dao.getNewCd("GC"));

			res = dao.insertGrp(info);

			// For example, a count of 1 commits and returns FLAG "true" with a single-space MESG,
			// while 0 rolls back and returns "false" with "FAIL".
			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			// Rolls back before the rethrow, so a failure in getNewCd or insertGrp ends the
			// transaction the same way a zero count does.
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_INSERT", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드 수정
	public UFOResult updateGroup(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			startTransaction();

			// A zero count, for example an update that matched no group, returns FLAG "false" and
			// rolls back.
			res = dao.updateGrp(info);

			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_UPDATE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드 삭제
	public UFOResult deleteGroup(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			startTransaction();

			// Uses the same success rule as updateGroup: a positive count commits, and anything
			// else rolls back.
			res = dao.deleteGrp(info);

			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_DELETE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드를 2개로 Combo 형태로 조회
	public UFOResult searchGrpCombo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			//Combo1
			info.put("lev", "1");
			// COMBO1 always asks for lev "1" with useFl "Y". These values stay in the caller's
			// info after the call returns.
			info.put("useFl", "Y");
			result.put("COMBO1", dao.searchGrp(info));

			//Combo2
			if (info.isExist("groupCdM") && !info.getString("groupCdM").equals("")) {
				// COMBO2 is added only when groupCdM is present and non-empty. In that case the
				// same info is reused with uppGroupCd set to groupCdM and lev "2", which lev keeps
				// afterward. A missing groupCdM leaves only COMBO1 in the result.
				info.put("uppGroupCd", info.getString("groupCdM"));
				info.put("lev", "2");
				info.put("useFl", "Y");
				result.put("COMBO2", dao.searchGrp(info));
			}

		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_SEARCH_COMBO", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 그룹 코드를 2개를 Combo 형태로 조회하나 Combo1은 선택된 명칭만 나온다.
	public UFOResult selectGrpCombo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			//Combo1 선택된 명칭한건만
			info.put("GroupCd", info.getString("groupCdM"));
			// Unlike searchGrpCombo, level 1 is read with selectGrp as a single VIEW entry, after
			// groupCdM has been copied into info under the key GroupCd.
			info.put("lev", "1");
			info.put("useFl", "Y");
			result.put("VIEW", dao.selectGrp(info));

			//Combo2 그하위의 기초코드 셋
			if (info.isExist("groupCdM") && !info.getString("groupCdM").equals("")) {
				// Applies the same COMBO2 condition and filters as searchGrpCombo, and these
				// writes also stay in the caller's info.
				info.put("uppGroupCd", info.getString("groupCdM"));
				info.put("lev", "2");
				info.put("useFl", "Y");
				result.put("COMBO2", dao.searchGrp(info));	
			}

		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASEGRP_SELECT_COMBO", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드 목록을 검색한다 
	public UFOResult searchCdList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			result.put("LIST", dao.searchCd(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SEARCH", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드의 속성 항목을 조회한다.
	public UFOResult searchCdValList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			result.put("LIST", dao.searchCdVal(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SEARCH_VAL", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드 정보를 1건 조회한다.
	public UFOResult selectBaseCd(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			result.put("VIEW", dao.selectCd(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SELECT", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드 등록
	public UFOResult insertBaseCd(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			// As in insertGroup, the new cd comes from getNewCd, here called with "BC", and it
			// replaces any cd present in info.
			startTransaction();

			//코드를 가져온다.
			info.put("cd", dao.getNewCd("BC"));

			res = dao.insertCd(info);

			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_INSERT", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드 수정
	public UFOResult updateBaseCd(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			startTransaction();

			res = dao.updateCd(info);

			// A zero count returns FLAG "false" and rolls back, and a positive count commits.
			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_UPDATE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초 코드 삭제
	public UFOResult deleteBaseCd(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			startTransaction();

			// Uses the same success rule as updateBaseCd.
			res = dao.deleteCd(info);

			if (res > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception ex) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_DELETE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초코드 속성값 목록 조회
	public Vector searchCdValList(String groupCd) throws UFOException {
		UFORequest info = new UFORequest();
		Vector result = new Vector();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			info.put("groupCd", groupCd);
			result = dao.searchCdVal(info);
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SEARCH_VAL_VT1", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초코드 속성값 목록 조회
	public Vector searchCdValList(String groupCd, String uppCd) throws UFOException {
		UFORequest info = new UFORequest();
		Vector result = new Vector();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			info.put("groupCd", groupCd);
			info.put("uppCd", uppCd);
			result = dao.searchCdVal(info);
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SEARCH_VAL_VT2", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//기초코드 1건 조회
	public BaseCodeEntity selectBaseCd(String groupCd, String cd) throws UFOException{
		UFORequest info = new UFORequest();
		BaseCodeEntity result = new BaseCodeEntity();
		try {
			UFOCodeMgmtDAO dao = new UFOCodeMgmtDAO(getConnection(this));

			info.put("groupCd", groupCd);
			info.put("cd", cd);
			result = dao.selectCd(info);
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BASECODE_SELECT_ENTITY", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}
}
