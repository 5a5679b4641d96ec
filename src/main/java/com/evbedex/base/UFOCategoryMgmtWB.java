/*
 * Provides category operations over UFOCategoryMgmtDAO. Each public method builds a DAO on
 * getConnection(this), runs one or more DAO calls and closes the connection in a finally block, so
 * each return or throw releases it. Reads put DAO output in a UFOResult under "LIST" or "VIEW", or
 * return a raw Vector. Writes call startTransaction, then commit when the affected count is
 * positive and rollback otherwise, and report the outcome through "FLAG" and "MESG". Every
 * exception is rethrown as a UFOException tagged with a per-method label, and the site-level
 * methods first read the category row so that its totMgtFl and subItemFl flags pick the site code
 * and the DAO query.
 */
package com.evbedex.base;

import com.evbedex.base.entity.CategoryInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;

import java.util.Vector;

public class UFOCategoryMgmtWB extends UFOBaseWB {
	public UFOCategoryMgmtWB() {
	}

	public UFOCategoryMgmtWB(String siteCd) {
		super(siteCd);
	}
	
	//카테고리 목록을 검색한다 
	public UFOResult searchCatList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			result.put("LIST", dao.searchCatList(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SEARCH", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Runs the same DAO query as searchCatList but hands back its Vector directly. The empty
	 * Vector created first is replaced by the DAO result, so what a caller gets for no rows
	 * depends on searchCatList in the DAO.
	 */
	public Vector searchCatListVt(UFORequest info) throws UFOException  {
		Vector result = new Vector();
		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			result = dao.searchCatList(info);
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SEARCH", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}
	
	//카테고리 정보를 조회합니다.
	public UFOResult selectCatInfo(UFORequest info) throws UFOException {
		UFOResult  result = new UFOResult();

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			result.put("VIEW", dao.selectCatInfo(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SELECT", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	//카테고리 정보를 등록합니다.
	public UFOResult insertCatInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			startTransaction();

			res = dao.insertCatInfo(info);

			// A zero count counts as failure. For example, a count of 1 commits and returns FLAG
			// "true" with a single-space MESG, while 0 rolls back and returns "false" with "FAIL".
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
			// Rollback runs before the rethrow, so the exception path ends the transaction the
			// same way a zero count does; the finally block then closes the connection.
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_INSERT", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//카테고리 정보를 수정합니다.
	public UFOResult updateCatInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			startTransaction();

			res = dao.updateCatInfo(info);

			// Uses the same success rule as insertCatInfo: a positive count commits, and anything
			// else rolls back.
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_UPDATE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//카테고리 정보를 삭제합니다.
	public UFOResult deleteCatInfo(UFORequest info) throws Exception {
		UFOResult result = new UFOResult();
		int res = 0;

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			startTransaction();

			res = dao.deleteCatInfo(info);

			// Uses the same success rule as insertCatInfo, so deleting no rows returns FLAG
			// "false" and rolls back.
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
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_DELETE", ex);
		}finally {
			closeConnection();
		}

		return result;
	}

	//카테고리 코드에 따라 사이트별 관리 코드와 게시사용판별 코드를 가져옴
	public UFOResult searchSiteCatInfo(UFORequest info) throws UFOException {
		UFOResult  result = new UFOResult();

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			// The category row decides which query runs. When selectCatInfo finds nothing, no key
			// is put and an empty UFOResult is returned.
			CategoryInfoEntity entity = dao.selectCatInfo(info);
			Vector list = null;
			if (entity != null) {

				// The query keys are written to a separate request built from info.getRequest(),
				// not to info.
				UFORequest temp = new UFORequest(info.getRequest());

				// For example, subItemFl "Y" with totMgtFl "Y" queries searchSiteCatInfo with
				// siteCd "ALL", the caller's catCd and the row's groupCd. Any other totMgtFl keeps
				// the caller's siteCd.
				if (CmUtil.nullTrim(entity.subItemFl).equals("Y")) { //기초세부항목여부가 Y 이면...
					if (CmUtil.nullTrim(entity.totMgtFl).equals("Y")) { //전사관리여부가 Y 이면
						temp.put("siteCd", "ALL");
					}else {
						temp.put("siteCd", info.getString("siteCd"));
					}
					temp.put("catCd", info.getString("catCd"));
					temp.put("groupCd", entity.groupCd);

					list = dao.searchSiteCatInfo(temp);
				}else { 
					//기초레퍼런스일경우 그룹코드는 필요없고
					//전사관리일경우는 ALL로 한다.
					if (CmUtil.nullTrim(entity.totMgtFl).equals("Y")) { //전사관리여부가 Y 이면
						temp.put("siteCd", "ALL");
					}else {
						temp.put("siteCd", info.getString("siteCd"));
					}
					temp.put("catCd", info.getString("catCd"));

					// Without "Y" in subItemFl, groupCd is never set and searchSiteCatComm runs
					// instead.
					list = dao.searchSiteCatComm(temp);
				}

				// The returned entity carries the caller's siteCd even when the query used "ALL".
				entity.siteCd = info.getString("siteCd");

				result.put("VIEW", entity);
				result.put("LIST", list);
			}
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SITE_SEARCH", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	/**
	 * Returns null unless the category exists and its subItemFl is "Y". Unlike searchSiteCatInfo,
	 * it always passes the caller's siteCd, never "ALL", and calls searchSiteCatInfoUse.
	 */
	public Vector searchSiteCatInfoVt(UFORequest info) throws UFOException {
		Vector result = null;
		
		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			CategoryInfoEntity entity = dao.selectCatInfo(info);
			Vector list = null;
			
			if (entity != null) {

				UFORequest temp = new UFORequest(info.getRequest());

				if (CmUtil.nullTrim(entity.subItemFl).equals("Y")) { //기초세부항목여부가 Y 이면...
					temp.put("siteCd", info.getString("siteCd"));
					temp.put("catCd", info.getString("catCd"));
					temp.put("groupCd", entity.groupCd);
					
					result = dao.searchSiteCatInfoUse(temp);
				}
			}
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SITE_SEARCH2", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}
	
	//카테고리의 상세한 정보를 가져옴
	public UFOResult selectSiteCatInfo(UFORequest info) throws UFOException {
		UFOResult  result = new UFOResult();

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			CategoryInfoEntity entity = dao.selectCatInfo(info);

			// These puts change the caller's info itself, so after the call its siteCd may be
			// "ALL" and its cd "NOCD". When no category row is found, info reaches
			// selectSiteCatInfo unchanged.
			if (entity != null) {
				if (CmUtil.nullTrim(entity.totMgtFl).equals("Y")) { //전사관리여부가 Y 이면
					info.put("siteCd", "ALL");
				}
				if (CmUtil.nullTrim(entity.subItemFl).equals("N")) { //기초세부항목여부가 N 이면 코드는 필요없다...
					info.put("cd", "NOCD");
				}
			}

			result.put("VIEW", dao.selectSiteCatInfo(info));
		}catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CATEGORY_SITE_INFO_SELECT", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}

	public UFOResult modifySiteCatInfo(UFORequest info) throws UFOException {
		UFOResult   result  = new UFOResult();
		int         resCnt  = 0;	

		try {
			UFOCategoryMgmtDAO dao = new UFOCategoryMgmtDAO(getConnection(this));

			startTransaction();

			// splitAttr lists the per-row keys and keepAttr lists the keys passed along with them
			// to info.toArray, which yields one request per row.
			String [] splitAttr = {"cd","contents","attachPath","useFl","status"};
			String [] keepAttr = {"siteCd","catCd"};
			UFORequest[] arrInfo = info.toArray(info,splitAttr,keepAttr);

			if (arrInfo != null) {
				// For each row, status "I" with useFl "Y" creates the attachPath directory and
				// then inserts. "U" with "Y" creates the directory and then updates, and "U" with
				// "N" deletes. Any other pair, such as "I" with "N", is skipped.
				for ( int i =0 ; i< arrInfo.length;i++) {
					if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
						if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("Y")) {
							//Directory 생성 로직
							CmUtil.createDirectory(arrInfo[i].getString("attachPath"));
							resCnt += dao.insertSiteCatInfo(arrInfo[i]);
						}
					}else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
						if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("Y")) {
							//Directory 생성 로직
							CmUtil.createDirectory(arrInfo[i].getString("attachPath"));
							resCnt += dao.updateSiteCatInfo(arrInfo[i]);
						}else if (CmUtil.nullTrim(arrInfo[i].getString("useFl")).equals("N")) {
							resCnt += dao.deleteSiteCatInfo(arrInfo[i]);
						}
					}
				}
			}			

			// Counts add up across rows, so rows returning 0, 1 and 0 give resCnt 1 and commit all
			// of them. A null array or only skipped rows leaves 0, and the work is rolled back.
			if (resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
			}else {
				result.put("FLAG", "false");    
				result.put("MESG", "FAIL");    		
				rollback();
			}
		}catch (Exception etcEx) {
			rollback();			
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_INQ_MNG_MODIFY", etcEx);
		}finally {
			closeConnection();
		}

		return result;
	}
}
