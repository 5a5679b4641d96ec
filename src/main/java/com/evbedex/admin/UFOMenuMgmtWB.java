/*
 * Menu and program administration business layer. Each public method gets a connection through the
 * base class, calls one or more DAOs, stores the outcome in a UFOResult and closes the connection
 * in a finally block. Searches store a list under "LIST" and lookups store a record under "VIEW".
 * Writes call startTransaction before any DAO call, report FLAG/MESG, and commit only when the
 * main affected-row count is positive. Deleting a menu or program also removes program authority
 * and site-program rows in the same transaction.
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.MenuInfoEntity;
import com.evbedex.admin.entity.PrgmInfoEntity;
import com.evbedex.base.UFOSiteInfoDAO;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

import java.util.Vector;

/**
 * 프로그램명 : 메뉴관리 비지니스 로직을 구현하기 위한 클래스
 * 설 명      : 메뉴관리 비지니스 로직
 *              1. 상단/좌측 메뉴 검색
 *              2. 메뉴 검색, 입력, 수정, 삭제
 *              3. 프로그램 검색, 입력, 수정, 삭제
 *              4. 메뉴삭제 및 프로그램삭제시 프로그램권한, 사이트메뉴권한 삭제
 */
public class UFOMenuMgmtWB extends UFOBaseWB {

    public UFOMenuMgmtWB() {
    }

    /**
     * 생성자
     */
    public UFOMenuMgmtWB(String siteCd) {
        // The site code is handed to UFOBaseWB; the no-argument constructor above passes none.
        super(siteCd);
    }

    /**
     * 상단 메뉴리스트 검색
     */
    public UFOResult searchTopMenu(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            // The DAO is built on the connection from getConnection(this); closeConnection in the
            // finally block releases it whether the query returns or throws.
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchTopMenuList(info));
        } catch (Exception etcEx) {
            // Any exception, checked or runtime, is wrapped with the cause, code "SQL-0100" and an
            // operation tag, so callers only see UFOException.
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]TOP_MENU_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 좌측 메뉴리스트 및 프로그램리스트 검색
     */
    public UFOResult searchLeftMenu(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // With no parent menu code supplied, a fixed placeholder is written into the caller's
            // own request object, so that key remains in info after the call.
            if (!info.isExist("uppMenuCd")) {
                info.put("uppMenuCd", "__UPPMENUCD__");
            }
            Vector menuVt = dao.searchLeftMenuList(info);
            if (menuVt != null) {
                // Only menuCd is copied from each menu entity; siteCd and authCd come from the
                // incoming request, so each program query uses the same site and authority as the
                // menu query.
                String arrAttr[] = {"menuCd"};
                for (int i = 0; i < menuVt.size(); i++) {
                    MenuInfoEntity temp = (MenuInfoEntity) menuVt.get(i);
                    UFORequest tmpInfo = temp.toRequest(arrAttr);
                    tmpInfo.put("siteCd", info.getString("siteCd"));
                    tmpInfo.put("authCd", info.getString("authCd"));
                    // One program query runs per menu, so 5 menus cost 1 menu query plus 5 program
                    // queries; each entity's prgmVt is replaced by the result.
                    temp.prgmVt = dao.searchLeftPrgmList(tmpInfo);
                }
            }
            // A null menu list skips the program lookup and is stored unchanged.
            result.put("LIST", menuVt);
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LEFT_MENU_PROGRAM_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 메뉴 검색
     */
    public UFOResult searchMenuList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchMenuList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MENU_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 메뉴상세 조회
     */
    public UFOResult selectMenuInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // A single record is stored under "VIEW", unlike the list searches, which use "LIST".
            result.put("VIEW", dao.selectMenu(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MENU_SELECT", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 메뉴등록
     */
    public UFOResult insertMenuInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // DAO Call
            startTransaction();
            // The DAO's affected-row count decides the outcome: 1 row gives FLAG "true" and a
            // commit, while 0 rows gives FLAG "false", MESG "FAIL" and a rollback, without
            // throwing.
            result1 = dao.insertMenu(info);
            if (result1 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception ex) {
            // Rolling back here undoes the transaction started above before finally closes the
            // connection, then the error is rethrown wrapped.
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MENU_INSERT", ex);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 메뉴수정
     */
    public UFOResult updateMenuInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // DAO Call
            startTransaction();
            // The same count rule as insert applies. A menu code that matches no row updates 0
            // rows and returns FLAG "false" rather than an exception.
            result1 = dao.updateMenu(info);
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MENU_UPDATE", ex);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 메뉴삭제
     */
    public UFOResult deleteMenuInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1, result2, result3, result4;
        result1 = result2 = result3 = result4 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // Three DAOs each take a connection from getConnection(this). All their deletes below
            // run after the single startTransaction call and share its commit or rollback.
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            UFOAuthMgmtDAO authDao = new UFOAuthMgmtDAO(getConnection(this));

            // DAO Call
            startTransaction();

            // Sub Menu, Program, Authority 삭제
            UFORequest temp = new UFORequest(info.getRequest());
            // The menu search is run with "_base" set to the target menu code; every menu it
            // returns is deleted below.
            temp.put("_base", info.getString("menuCd"));
            Vector subMenuVt = dao.searchMenuList(temp);
            if (subMenuVt != null) {
                for (int i = 0; i < subMenuVt.size(); i++) {
                    MenuInfoEntity mEntity = (MenuInfoEntity) subMenuVt.get(i);
                    String mArrAttr[] = {"menuCd"};
                    // Each returned menu's menuCd is layered onto the original request to find
                    // that menu's programs.
                    UFORequest temp1 = mEntity.toRequest(info.getRequest(), mArrAttr);
                    Vector prgmVt = dao.searchPrgmList(temp1);
                    if (prgmVt != null) {
                        for (int j = 0; j < prgmVt.size(); j++) {
                            PrgmInfoEntity pEntity = (PrgmInfoEntity) prgmVt.get(j);
                            String pArrAttr[] = {"prgmCd"};
                            UFORequest temp2 = pEntity.toRequest(info.getRequest(), pArrAttr);
                            // For each program of the menu, its authority rows are deleted first,
                            // then its site-program rows, then the program row. None of these
                            // three counts affects the commit decision.
                            result4 = authDao.deletePrgmAuth(temp2);
                            result3 = siteDao.deleteSitePrgm(temp2);
                            result2 = dao.deletePrgm(temp2);
                        }
                    }
                    // Only menu deletions are summed. For example, 3 returned menus of one row
                    // each give result1 = 3 and a commit.
                    result1 += dao.deleteMenu(temp1);
                }
            }

            // If the search returns null or an empty list, result1 stays 0. The transaction then
            // rolls back and FLAG is "false" even though no error occurred.
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MENU_DELETE", ex);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 프로그램리스트 검색
     */
    public UFOResult searchPrgmList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // This is the same DAO query deleteMenuInfo runs per menu; here the caller's request
            // goes straight through.
            result.put("LIST", dao.searchPrgmList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 프로그램상세 조회
     */
    public UFOResult selectPrgmInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // The program record goes under "VIEW", matching selectMenuInfo.
            result.put("VIEW", dao.selectPrgm(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_SELECT", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 프로그램등록
     */
    public UFOResult insertPrgmInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // DAO Call
            startTransaction();
            // Follows the insertMenuInfo rule: a positive count commits, zero rolls back with FLAG
            // "false".
            result1 = dao.insertPrgm(info);
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_INSERT", ex);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 프로그램수정
     */
    public UFOResult updatePrgmInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            // DAO Call
            startTransaction();
            // Zero updated program rows returns FLAG "false" and rolls back rather than throwing.
            result1 = dao.updatePrgm(info);
            if (result1 > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_UPDATE", ex);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 프로그램삭제
     */
    public UFOResult deletePrgmInfo(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int result1, result2, result3;
        result1 = result2 = result3 = 0;
        try {
            UFOMenuMgmtDAO dao = new UFOMenuMgmtDAO(getConnection(this));
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            UFOAuthMgmtDAO authDao = new UFOAuthMgmtDAO(getConnection(this));

            // DAO Call
            startTransaction();
            // Authority and site-program rows are deleted before the program row in one
            // transaction. Only the program row count decides the outcome. A program with no
            // authority rows still commits, while a missing program rolls back the two earlier
            // deletes as well.
            result3 = authDao.deletePrgmAuth(info);
            result2 = siteDao.deleteSitePrgm(info);
            result1 = dao.deletePrgm(info);
            if (result1 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception ex) {
            // The rollback covers all three deletes, so a failure in deletePrgm also restores the
            // authority and site-program rows.
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PROGRAM_DELETE", ex);
        } finally {
            closeConnection();
        }
        return result;
    }
}
