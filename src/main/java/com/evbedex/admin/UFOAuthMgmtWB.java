/*
 * Backs the authority management screens, covering authority groups per site and the program-level
 * rights (inquire, register, modify, delete) granted to each group. Each method builds a
 * UFOAuthMgmtDAO on the inherited connection and closes that connection in finally. Reads return a
 * list under "LIST" or an entity under "VIEW". Writes run between startTransaction and a commit or
 * rollback chosen by the affected-row count. Failures are rethrown as UFOException with code
 * "SQL-0100" and a tag naming the operation.
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.AuthPrgmEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;

/**
 * <p>Title: UFOAuthMgmtWB</p>
 * <p>Description: 권한관리</p>
 */
public class UFOAuthMgmtWB extends UFOBaseWB {

    public UFOAuthMgmtWB() {
    }

    /**
     * Passes siteCd up to UFOBaseWB, which supplies the connection and transaction calls used
     * below.
     */
    public UFOAuthMgmtWB(String siteCd) {
        super(siteCd);
    }

    /**
     * 권한목록조회에 필요한 사이트 목록을 조회한다.
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult searchAuthSite(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            result.put("LIST", dao.searchAuthSiteList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_SITE_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 권한목록을 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult searchAuthList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            result.put("LIST", dao.searchAuthList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 권한정보를 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult selectAuthInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            // The entity from selectAuth goes under "VIEW" exactly as returned.
            result.put("VIEW", dao.selectAuth(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_SELECT", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 권한정보를 입력한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult insertAuth(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            
            // 관리자 권한코드 부여
            String authCd = dao.getNewCd();
            // The new code is fetched before startTransaction and written into info as "authCd",
            // so insertAuth reads it from the same request.
            info.put("authCd",authCd);
            
            this.startTransaction();
            
            result1 = dao.insertAuth(info); // 권한
            
            // FLAG is "true" only when the insert reported at least one row; otherwise the
            // transaction is rolled back.
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_INSERT", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 권한정보를 수정한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult updateAuth(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            
            this.startTransaction();
            
            result1 = dao.updateAuth(info);

            // An update that matched no authority returns FLAG "false" and rolls back.
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_UPDATE", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 권한정보를 삭제한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult deleteAuth(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result2 = 0;
        int result3 = 0;
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            this.startTransaction();
            
            // Dependent rows are deleted first: the admin-to-authority links, then the group's
            // program rights, and only then the authority itself, so no row is left pointing at a
            // removed code. The counts land in result2 and result3 but are never checked.
            result2 = dao.deleteAdminAuth(info); 
            
            result3 = dao.deletePrgmAuth(info); 
            
            result1 = dao.deleteAuth(info); 
            
            // Only the authority row's count decides the outcome: if that row was already gone,
            // the rollback also restores the links and program rights deleted above.
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_DELETE", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 그룹권한별 프로그램권한을 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult searchPrgmAuthList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            result.put("LIST", dao.searchPrgmAuthList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_AUTH_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 프로그램권한을 등록/수정/삭제한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult modifyPrgmAuth(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
            
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            
            this.startTransaction();
            // Each grid row becomes its own request holding prgmCd, the four right flags, useFl
            // and status, while siteCd, authCd and regIp are copied into every row.
            String[] splitAttr = {"prgmCd", "inqAuth", "regAuth", "modAuth", "delAuth", "useFl", "status"};
            String[] keepAttr = {"siteCd", "authCd", "regIp"};
            UFORequest[] arrInfo = info.toArray(info,splitAttr,keepAttr);
            for (int i = 0; i < arrInfo.length; i++) {
                // New rows ("I") are inserted only when useFl is true, and are otherwise skipped.
                // Any other status updates the right when useFl is true and deletes it otherwise.
                // For example, rows (I,true), (I,false) and (U,false) give an insert, nothing and
                // a delete, so result1 is 2 if each statement affects one row.
                if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I") ) {
                    if (arrInfo[i].getBoolean("useFl"))
                        result1 += dao.insertPrgmAuth(arrInfo[i]);
                } else {
                    if (arrInfo[i].getBoolean("useFl"))
                        result1 += dao.updatePrgmAuth(arrInfo[i]);
                    else
                        result1 += dao.deletePrgmAuth(arrInfo[i]);
                }
            }
        
            // A save in which every row was skipped or matched nothing leaves result1 at 0, so the
            // whole batch is rolled back and FLAG "false" is returned.
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_AUTH_MODIFY", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 프로그램권한을 삭제한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult deletePrgmSite(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            
            this.startTransaction();
            // Uses the same deletePrgmAuth call as deleteAuth, scoped by whatever keys info
            // carries; FLAG is "false" when no program right matched.
            result1 = dao.deletePrgmAuth(info);
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_AUTH_DELETE", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }
    

    /**
     * 프로그램권한을 조회한다
     *
     * @param		info UFORequest
     * @return		AuthPrgmEntity
     * @exception	UFOException
     */
    public AuthPrgmEntity selectPrgmAuth(UFORequest info) throws UFOException {
        // Unlike the other readers, this returns the entity itself rather than a UFOResult; the
        // empty AuthPrgmEntity is replaced by the DAO result, so the caller receives exactly what
        // selectPrgmAuth returns.
        AuthPrgmEntity result = new AuthPrgmEntity();
        try {
            UFOAuthMgmtDAO dao = new UFOAuthMgmtDAO(this.getConnection(this));
            result = dao.selectPrgmAuth(info);
        } catch (Exception etcEx) {
            // Shares the AUTH_SELECT tag with selectAuthInfo, so the tag alone does not say which
            // of the two lookups failed.
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]AUTH_SELECT", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }
}
