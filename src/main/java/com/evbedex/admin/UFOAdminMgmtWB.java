/*
 * Serves the admin management screens: read methods open a UFOAdminMgmtDAO on the inherited
 * connection, put the query result under "LIST" or "VIEW" in a UFOResult, and close the connection
 * in finally. Write methods build their DAOs and call startTransaction. They then change the admin
 * row and, for insert and update, the per-site authority rows split out of the same request. They
 * then commit or roll back. Any failure is rethrown as a UFOException with code "SQL-0100" and a
 * tag naming the operation. Write outcomes are reported as the strings FLAG "true" or "false",
 * with MESG " " or "FAIL".
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.AdminMstEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;

/**
 * <p>Title: UFOAdminMgmtWB</p>
 * <p>Description: 관리자관리</p>
 */

public class UFOAdminMgmtWB extends UFOBaseWB {
    public UFOAdminMgmtWB() {
    }

    /**
     * Passes siteCd up to UFOBaseWB, whose getConnection, startTransaction, commit, rollback and
     * closeConnection every method below relies on.
     */
    public UFOAdminMgmtWB(String siteCd) {
        super(siteCd);
    }

    /**
     * 사이트별 사용가능 모듈을 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult searchDefaultSite(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            result.put("LIST", dao.searchDefaultSite(info));
        } catch (Exception etcEx) {
            // A failure anywhere in the try, including while building the DAO, reaches the caller
            // as a UFOException carrying this tag, and the finally still closes the connection.
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]DEFAULT_SITE_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }
    
    /**
     * 관리자 목록을 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult searchAdmList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            result.put("LIST", dao.searchAdmList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ADMIN_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 관리자 정보를 조회한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult selectAdmInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            // The admin row and its authority list come from two DAOs and are joined into one
            // entity, so the caller gets both under the single "VIEW" key; if selectAdm returns
            // null, the authList assignment throws and surfaces as an ADMIN_SELECT UFOException.
            AdminMstEntity entity = dao.selectAdm(info);
            UFOAuthMgmtDAO dao2 = new UFOAuthMgmtDAO(this.getConnection(this));
            entity.authList = dao2.searchAdminAuthList(info);
            result.put("VIEW", entity);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ADMIN_SELECT", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 관리자정보를 입력한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult insertAdm(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result2 = 0;
        
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            UFOAuthMgmtDAO dao2 = new UFOAuthMgmtDAO(this.getConnection(this));
            
            // Every DAO write below comes after startTransaction and is ended by the commit or
            // rollback chosen further down.
            this.startTransaction();
            
            result1 = dao.insertAdm(info); // 관리자등록

            // toArray splits the request into one UFORequest per siteCd/authCd/status entry and
            // copies adminId and regIp into each, so every row knows which admin it belongs to.
            String[] splitAttr = {"siteCd", "authCd", "status"}; //사용자권한등록
            String[] keepAttr = {"adminId", "regIp"};
            UFORequest[] arrInfo = info.toArray(info,splitAttr,keepAttr);
            if (arrInfo != null) {
                for (int i = 0; i < arrInfo.length; i++) {
                    // Status "I" inserts the link with useFl forced to "Y", "U" leaves it
                    // untouched, and any other status deletes it; for example, rows with statuses
                    // I, U and D give one insert, nothing and one delete, and result2 adds up both
                    // counts.
                    if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
                        arrInfo[i].put("useFl", "Y");
                        result2 += dao2.insertAdminAuth(arrInfo[i]);
                    }else if (!CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
                        result2 +=  dao2.deleteAdminAuth(arrInfo[i]);
                    }
                }
            }
            
            // Only result1 decides the outcome: if the admin insert affected no row, every
            // authority change above is rolled back as well, and result2 is never checked.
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
            // Rolls back before rethrowing, so a half-done admin and authority change is not left
            // pending when closeConnection runs.
            this.rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ADMIN_INSERT", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 관리자정보를 수정한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult updateAdm(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result2 = 0;
            
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            UFOAuthMgmtDAO dao2 = new UFOAuthMgmtDAO(this.getConnection(this));
            
            this.startTransaction();
            
            // Same flow as insertAdm but with updateAdm for the admin row; the authority rows
            // follow the same I, U and other-status rule.
            result1 = dao.updateAdm(info);

            String[] splitAttr = {"siteCd", "authCd", "status"}; // 사용자권한수정
            String[] keepAttr = {"adminId", "regIp"};
            UFORequest[] arrInfo = info.toArray(info,splitAttr,keepAttr);
            if (arrInfo != null) {
                for (int i = 0; i < arrInfo.length; i++) {
                    if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
                        arrInfo[i].put("useFl", "Y");
                        result2 += dao2.insertAdminAuth(arrInfo[i]);
                    }else if (!CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
                        result2 +=  dao2.deleteAdminAuth(arrInfo[i]);
                    }
                }
            }
            
            // If the update matched no admin, the authority inserts and deletes done above are
            // undone by the rollback.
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ADMIN_UPDATE", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    /**
     * 관리자정보를 삭제한다
     *
     * @param		info UFORequest
     * @return		UFOResult
     */
    public UFOResult deleteAdm(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result2 = 0;
            
        try {
            UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(this.getConnection(this));
            UFOAuthMgmtDAO dao2 = new UFOAuthMgmtDAO(this.getConnection(this));
            this.startTransaction();
            
            UFORequest temp = new UFORequest(info.getRequest());
            temp.put("adminId", info.getString("adminId"));
            // Only the admin row is removed here, and no authority link is touched; FLAG becomes
            // "false" when no row matched the given adminId.
            result1 = dao.deleteAdm(info);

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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ADMIN_DELETE", ex);
        } finally {
            this.closeConnection();
        }
        return result;
    }
}
