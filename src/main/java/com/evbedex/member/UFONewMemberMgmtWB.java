/*
 * Handles site membership for one site code: loading that site's member management settings,
 * checking an existing membership, joining, logging in and out, leaving, ID and member lookups,
 * resetting a password by email, and editing a profile. Every data method opens a connection with
 * getConnection(this) and builds a UFOMemberMgmtDAO from the MemberMgmtEntity stored in the
 * request under "__ufo_mem_info". It then closes the connection in a finally block. The
 * request-based constructor is the shown code that places that entity into the request, so it must
 * run before the other methods. Writes run between startTransaction and commit, with rollback on
 * any exception. Outcomes go back in a UFOResult under FLAG and MESG keys. Password checks compare
 * against the stored MD5 digest (secPswd) when one exists, and against the stored plain pswd
 * otherwise.
 */
package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.common.utility.MD5;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.MemberSubEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * Each public data method converts any exception into a UFOException with code "SQL-0100" and a
 * method-specific tag. The exceptions are the password-reset and join mail steps, which swallow
 * mail errors.
 */
public class UFONewMemberMgmtWB extends UFOBaseWB {

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * 기 능 : 회원 관리 WB 클래스
     * 상세설명 :
     *   - 사이트별 회원가입, 사이트별 회원탈퇴, 사이트별 로그인, 아이디/비밀번호찾기 등을 처리하는 WB
     * </pre>
     */
    public UFONewMemberMgmtWB() {
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * 기 능 : 회원 관리 WB 클래스
     * 상세설명 :
     *   - 사이트별 회원가입, 사이트별 회원탈퇴, 사이트별 로그인, 아이디/비밀번호찾기 등을 처리하는 WB
     * </pre>
     *
     * @param siteCd: 사이트 코드
     */
    public UFONewMemberMgmtWB(String siteCd) {
        // Only passes the site code to the base class. Nothing is put into any request here, so
        // later calls hand the DAO whatever the caller stored under "__ufo_mem_info".
        super(siteCd);
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * 기 능 : 회원 관리 WB 클래스
     * 상세설명 :
     *   - 사이트별 회원 관리 정보를 세션에서 읽거나 조회하여 요청에 설정한다.
     * </pre>
     *
     * @param info: 요청 정보 (siteCd : 사이트 코드)
     */
    public UFONewMemberMgmtWB(UFORequest info) throws UFOException {
        // The site code reaches the base class first, so getConnection(this) below already works
        // for that site.
        super(info.getString("siteCd"));

        MemberMgmtEntity memInfo = null;

        HttpSession session = info.getRequest().getSession();
        // The HTTP session caches the settings entity under the same key the request uses. Later
        // requests in the same session can then skip the database.
        memInfo = (MemberMgmtEntity) session.getAttribute("__ufo_mem_info");

        try {
            // Reloads when nothing is cached or the cached entity belongs to another site.
            // Switching siteCd within one session therefore replaces the cache instead of reusing
            // the wrong site's settings.
            if (memInfo == null || !memInfo.siteCd.equals(info.getString("siteCd"))) {
                // The stale entry is removed before the query. If the lookup throws, the previous
                // site's settings are not left behind in the session.
                session.removeAttribute("__ufo_mem_info");
                UFORequest reqInfo = new UFORequest();
                UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this));
                // The lookup receives the whole incoming request, including siteCd. A null result
                // is still cached, and because null fails the check above, the next request
                // queries again.
                memInfo = dao.selectMemMgmtInfo(info);

                session.setAttribute("__ufo_mem_info", memInfo);
            }

            // Copies the entity into this request. Every other method reads it back through
            // info.get("__ufo_mem_info") to build its DAO.
            info.put("__ufo_mem_info", memInfo);

        } catch (Exception ex) {
            // Both a failed query and a failed cast of the cached attribute end up here as one
            // UFOException.
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[MEM_MGMT_CON]", ex);
        } finally {
            // Runs on the cache-hit path too, where no connection was requested in this
            // constructor.
            closeConnection();
        }
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 가족사이트를 기 가입한 회원인지의 여부를 CHECK한다.
     * 	검증 사항 : 1. 사용자 등록 여부
     * 				 2. 실명 검증
     * 			     3. 비밀 번호 검증
     * - Parameter : info(reslNo1 : 주민번호 1번째 자리
     * 					reslNo2 : 주민번호 2번째 자리
     * 					cstmNm  : 고객 실명
     * 					pswd    : 비밀번호)
     * - Return : RESULT변수 [FLAG : 상태코드(에러코드)]
     * 							[MESG : 상태메시지]
     * 							[MEMINFO : 멤버 정보
     * 							[SITELIST : 가입 사이트 리스트 ]
     * </pre>
     */
    public UFOResult checkJoinedSite(UFORequest info) throws UFOException {
        // Returned unchanged on the blank-input path, so callers can receive a result with no FLAG
        // key at all, distinct from FLAG "1".
        UFOResult result = new UFOResult();

        try {
            // The DAO, and so the connection, is created before the input check. The finally block
            // still closes it on the early return.
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // Both reslNo1 and reslNo2 are required. Either one blank ends the check without any
            // lookup.
            if (info.isSpace("reslNo1") || info.isSpace("reslNo2")) return result;

            /*****************************************************************************
             * 1. 기 가입이력 여부 확인
             * - 입력받은 주민번호로 동일한 사람(주민번호)이 있는지 검증한다.
             *****************************************************************************/
            UFORequest temp = new UFORequest();
            // A fresh request carrying only the two reslNo keys is passed to selectMember, so
            // other fields in info, such as cstmId, do not take part in this lookup.
            temp.put("reslNo1", info.getString("reslNo1"));
            temp.put("reslNo2", info.getString("reslNo2"));

            MemberMstEntity memberInfo = dao.selectMember(temp);

            if (memberInfo == null) {
                // FLAG "1": no member matches the given reslNo pair.
                result.put("FLAG", "1");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                return result;
            }

            /*****************************************************************************
             * 2. 기 가입회신 확인
             * - 기 가입한 주민번호를 가진 회원의 이름이 일치하는지 비교
             *****************************************************************************/
            if (!CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))) {
                // FLAG "2": only the stored name goes through nullTrim. The submitted cstmNm is
                // compared exactly as given, so a leading or trailing space in the input fails the
                // match.
                result.put("FLAG", "2");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                return result;
            }

            /*****************************************************************************
             * 3. 비밀번호 일치 여부 확인
             * - 비밀번호가 입력된 경우에만 일치 여부를 확인한다.
             *****************************************************************************/
            if (info.isExist("pswd")) {
                // The password is checked only when a pswd key is present. Without it the check
                // rests on reslNo and name alone. A non-empty stored secPswd selects the digest
                // comparison; otherwise the plain stored pswd is used.
                if (!CmUtil.nullTrim(memberInfo.secPswd).equals("")) {
                    // 암호화 방식

                    MD5 m = new MD5();
                    // The input is trimmed before hashing, so "abc " and "abc" give the same
                    // digest in this branch.
                    m.setMD5(CmUtil.nullTrim(info.getString("pswd")));

                    String secPswd = m.getMD5();

                    // FLAG "3": the digest of the input differs from the stored secPswd.
                    if (!CmUtil.nullTrim(memberInfo.secPswd).equals(secPswd)) {
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                } else {
                    // 일반 방식

                    if (!CmUtil.nullTrim(memberInfo.pswd).equals(info.getString("pswd"))) {
                        // In the plain branch the input is compared untrimmed, unlike the hashed
                        // branch above.
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                }
            }

            // FLAG "0" marks success. MESG is a single space rather than empty.
            result.put("FLAG", "0");
            result.put("MESG", " ");
            result.put("MEMINFO", memberInfo);
            // The joined-site list is looked up from the found member's own data via toRequest,
            // not from the submitted fields.
            result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest()));

        } catch (Exception etcEx) {
            // Any DAO or digest failure surfaces as this UFOException. The early-return FLAG codes
            // cover only the expected mismatches.
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CHECK_JOINED_FAMILY_SITE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 사이트에 가입 신청을 처리한다.
     *
     * - Parameter : info
     * 						siteCd : 사이트 코드
     * 						flag : NEW 인 경우 신규 가입
     * 						cstmId : 고객 아이디
     * 						cstmNm : 고객 실명
     * 						brthDate : 생일
     * 						wedDate : 기념일
     * 						email1 : 이메일 아이디 부분
     * 						email2 : 이메일 서비스 업체
     * 						pswd : 비밀번호
     * 						emailCd : 가입 메일 코드
     *
     * - Return : RESULT변수 [FLAG : 상태코드(에러코드)]
     * </pre>
     */
    public UFOResult joinSiteMember(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        int result1 = 0;
        int result2 = 0;
        int result3 = 0;

        try {
            /*****************************************************************************
             * 1. 넘어온 자료 중 생일과 기념일 처리.
             *****************************************************************************/
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // 생일 인자 처리
            if (!info.isExist("brthDate") && info.isExist("brthYear") && info.isExist("brthMonth") && info.isExist("brthDay")) {
                // brthDate is built only when it is absent and all three parts exist. The parts
                // are concatenated with no padding: year "1980", month "5", day "7" give "198057",
                // while "05" and "07" give "19800507".
                info.put("brthDate",
                        (new StringBuffer(CmUtil.nullTrim(info.getString("brthYear"))))
                                .append(CmUtil.nullTrim(info.getString("brthMonth")))
                                .append(CmUtil.nullTrim(info.getString("brthDay"))).toString());
            }

            // 기념일 인자 처리
            if (!info.isExist("wedDate") && info.isExist("wedYear") && info.isExist("wedMonth") && info.isExist("wedDay")) {
                // Same rule as brthDate, applied to the wedYear, wedMonth and wedDay parts.
                info.put("wedDate",
                        (new StringBuffer(CmUtil.nullTrim(info.getString("wedYear"))))
                                .append(CmUtil.nullTrim(info.getString("wedMonth")))
                                .append(CmUtil.nullTrim(info.getString("wedDay"))).toString());
            }

            // The digest is taken of the trimmed input, matching how login and leave hash what the
            // user types later.
            MD5 m = new MD5();
            m.setMD5(CmUtil.nullTrim(info.getString("pswd")));

            // The plain pswd is blanked before the DAO sees info. Only secPswd carries the
            // password, so later logins take the hashed branch.
            info.put("pswd", "");
            info.put("secPswd", m.getMD5());

            /*****************************************************************************
             * 2. member 신규 가입 또는 데이터 수정
             *****************************************************************************/
            startTransaction();

            // "NEW" always inserts. Any other flag value tries an update first and inserts only
            // when no row was updated, so a returning member's row is refreshed instead of
            // duplicated.
            if (info.getString("flag").equals("NEW")) {
                result1 = dao.insertMember(info);
            } else {
                result1 = dao.updateMember(info);
                if (result1 == 0) result1 = dao.insertMember(info);
            }

            /*****************************************************************************
             * 3. siteMember 가입 데이터 입력
             *****************************************************************************/
            result2 = dao.insertSiteMember(info);

            /*****************************************************************************
             * 4. 사용자가 입력한 사용자 지정 항목을 입력한다.
             *****************************************************************************/
            Vector addItems = dao.searchAddItemList(info);
            // Each configured item names a request key. Its addItem value is used to read the
            // user's answer from info, and both are written into the shared addItem and replyVal
            // keys. Those are overwritten on every pass, so insertAddInfo must run inside the loop
            // right after they are set.
            if (addItems != null) {
                for (int i = 0; i < addItems.size(); i++) {
                    MemberSubEntity sub = (MemberSubEntity) addItems.get(i);
                    String itemNm = sub.addItem;
                    String itemVal = info.getString(itemNm);
                    info.put("addItem", itemNm);
                    info.put("replyVal", itemVal);

                    // Counts inserted answer rows across all items. An item with no submitted
                    // value is still inserted with whatever getString returns.
                    result3 += dao.insertAddInfo(info);
                }
            }

            // FLAG is set before commit. If commit throws, the catch overwrites it with "false"
            // and rethrows, so a caller never gets "true" for a failed join.
            result.put("FLAG", "true");

            commit();

        } catch (Exception etcEx) {
            // This result is never returned, because the exception below is rethrown. The value
            // only matters to code that still holds the object.
            result.put("FLAG", "false");

            // Undoes the member, site-member and add-on inserts together, since all ran inside one
            // transaction.
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]JOIN_FAMILY_SITE", etcEx);
        } finally {
            closeConnection();
        }

        /**
         * =====================================================
         * 메일 발송 처리 부분
         * =====================================================
         */
        if (info.isSpace("emailCd")) { return result; }
        // Mail runs only after the join is committed and its connection closed. Nothing below can
        // undo the membership, and a blank emailCd skips mail entirely.
        try {
            UFORequest emailReq = info.cloneReq("EMAIL");
            UFOResult emailRes = null;

            UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();

            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm", CmUtil.nullTrim(info.getString("cstmNm")));
            // The address is email1 + "@" + email2. With both parts missing this yields just "@".
            emailReq.put("recvEmail", new StringBuffer(CmUtil.nullTrim(info.getString("email1")))
                    .append("@").append(CmUtil.nullTrim(info.getString("email2"))).toString());
            // Template values use their own key names ("ImgPath", "CstmId", "CstmNm"), distinct
            // from the lower-case request keys they are read from.
            emailReq.put("ImgPath", info.getString("imgPath"));

            emailReq.put("CstmId", CmUtil.nullTrim(info.getString("cstmId")));
            emailReq.put("CstmNm", CmUtil.nullTrim(info.getString("cstmNm")));

            // emailRes is not inspected, so FLAG stays "true" whether or not the mail was sent.
            emailRes = emailWb.sendEMail(emailReq);
        } catch (Exception e) {
            // Any mail exception is swallowed. The caller still gets the successful join result.
            return result;
        } finally {
            closeConnection();
        }


        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * 기 능 : 회원 로그인 기능을 구현한다.
     * 상세설명 :
     *  1. 사용자 아이디 여부 확인
     * 	2. 사용자가 가입한 사이트 여부 확인
     * 	3. 비밀번호 확인
     * 	4. 로그인 처리
     *
     * - Parameter : info
     *    1. cstmId :	   회원 아이디
     *    2. pswd :  사용자 입력 비밀번호
     *
     * - Return : result( FLAG : 실패 원인 return 
     *         1. 회원 정보가 없는 경우 (memberInfo1 == null)
     *         2. 사용자가 가입하지 않은 사이트인 경우 (memberInfo2 == null)
     *         3. 비밀번호가 일치하지 않는 경우
     * </pre>
     */
    public UFOResult loginSiteMember(UFORequest info) throws UFOException {
        // Stays empty when cstmId is blank, so there is no FLAG in that case.
        UFOResult result = new UFOResult();
        int result1 = 0;

        try {
            /**
             * 1. 기 가입회신 확인
             */
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));


            if (info.isSpace("cstmId")) return result;

            UFORequest temp = new UFORequest();
            // The member lookup uses cstmId only. Site membership is checked separately below.
            temp.put("cstmId", info.getString("cstmId"));

            MemberMstEntity memberInfo1 = dao.selectMember(temp);

            if (memberInfo1 == null) {
                // FLAG "1": no member row for this cstmId on any site.
                result.put("FLAG", "1");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
                return result;
            }

            // Receives the whole request, so the site code and other keys in info go to the
            // site-member lookup.
            SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

            if (memberInfo2 == null) {
                // FLAG "2": the member exists but has not joined this site.
                result.put("FLAG", "2");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
                return result;
            }

            // 사용자 정의 정보 입력
            memberInfo2.memAddInfo = dao.searchAddInfoList(info);

            // The add-on answers were attached above, before the password is verified. A non-empty
            // secPswd selects the digest comparison; otherwise the plain pswd is compared.
            if (!CmUtil.nullTrim(memberInfo1.secPswd).equals("")) {
                // 암호화 방식

                MD5 m = new MD5();
                // Trimmed before hashing, matching how joinSiteMember and modifyMemInfo produce
                // the stored digest.
                m.setMD5(CmUtil.nullTrim(info.getString("pswd")));

                String secPswd = m.getMD5();
                if (!CmUtil.nullTrim(memberInfo1.secPswd).equals(secPswd)) {
                    // FLAG "3": digest mismatch.
                    result.put("FLAG", "3");
                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }

            } else {
                // 일반 방식

                if (!CmUtil.nullTrim(memberInfo1.pswd).equals(info.getString("pswd"))) {
                    // Plain comparison, with the input left untrimmed.
                    result.put("FLAG", "3");
                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }
            }


            // Creates the login holder for this site code. The SS_ keys below are what other pages
            // read as the logged-in state.
            UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));

            // 로그인 정보 설정
            sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
            // SS_LOGIN_ID and SS_CSTM_ID both hold cstmId.
            sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
            sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
            // Built the same way as the mail address in joinSiteMember: email1, "@", email2.
            sessInfo.put("SS_CSTM_EMAIL", new StringBuffer(CmUtil.nullTrim(memberInfo1.email1))
                    .append("@").append(CmUtil.nullTrim(memberInfo1.email2)).toString());
            // The whole entities are kept so later pages can read member and site data without
            // another query. SS_SITE_INFO already carries memAddInfo.
            sessInfo.put("SS_BASIC_INFO", memberInfo1);
            sessInfo.put("SS_SITE_INFO", memberInfo2);

            // The session is filled before this write. The site-member update runs in its own
            // short transaction, and its row count is not checked.
            startTransaction();

            result1 = dao.updateSiteMember(info);

            // FLAG "0" is set only after the update call returned without an exception.
            result.put("FLAG", "0");
            result.put("MESG", " ");

            commit();

        } catch (Exception etcEx) {
            // Prints the trace, rolls back the site-member update and rethrows. Session values
            // already set above stay in place.
            etcEx.printStackTrace();
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE", etcEx);
        } finally {
            closeConnection();
        }


        return result;

    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 로그아웃 처리
     *
     * - Parameter : info
     * 				1. siteCd : 사이트 코드
     * </pre>
     */
    public void logoutSiteMember(UFORequest info) throws UFOException {

        // Only clears this site's login holder. No DAO or connection is involved, so it never
        // throws from the database.
        LoginHelper.releaseLoginInfo(info.getRequest(), info.getString("siteCd"));

    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 :사이트 회원 탈퇴 처리
     * 		입력 필수 사항 : 1. 사용자 아이디
     * 							 	 2. 비밀번호
     *
     * - Parameter : info -> cstmId : 고객 아이디
     * 								pswd : 비밀번호
     *
     *
     * - Return : RESULT변수 [FLAG : true/false] [MESG : 상태메시지]
     * </pre>
     */
    public UFOResult leaveSiteMember(UFORequest info) throws UFOException {
        // FLAG here is the string "true" or "false", not the numeric codes used by login and
        // checkJoinedSite. A blank cstmId returns the result with no FLAG.
        UFOResult result = new UFOResult();

        int result1 = 0;
        int result2 = 0;
        int result3 = 0;
        int result4 = 0;
        int result5 = 0;

        try {
            // Two DAOs are built. Interest and point data are removed through UFOMemberServiceDAO;
            // everything else goes through UFOMemberMgmtDAO.
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            UFOMemberServiceDAO sDao = new UFOMemberServiceDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            /*****************************************************************************
             * 1. 비밀번호 유효성 검사
             *****************************************************************************/
            if (info.isSpace("cstmId")) return result;

            // A password is required: the member is found by cstmId alone and the password is
            // checked before any data changes.
            UFORequest temp = new UFORequest();
            temp.put("cstmId", info.getString("cstmId"));
            MemberMstEntity memberInfo = dao.selectMember(temp);

            if (memberInfo == null) {
                // FLAG "false": no member for this cstmId.
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");
                return result;
            }

            // Same two-way password check as login: digest of the trimmed input when secPswd is
            // set, plain untrimmed comparison otherwise.
            if (!CmUtil.nullTrim(memberInfo.secPswd).equals("")) {
                // 암호화 방식

                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(info.getString("pswd")));

                String secPswd = m.getMD5();
                if (!CmUtil.nullTrim(memberInfo.secPswd).equals(secPswd)) {
                    // FLAG "false" is used for both a missing member and a wrong password. Only
                    // MESG tells them apart.
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }

            } else {
                // 일반 방식

                if (!CmUtil.nullTrim(memberInfo.pswd).equals(info.getString("pswd"))) {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }
            }

            /*****************************************************************************
             * 2. 이력 정보 입력 
             *****************************************************************************/
            startTransaction();

            // The leave record is written first. Deletions run only when it reports at least one
            // row; with zero rows nothing is removed, yet the method still commits and returns
            // FLAG "true".
            result1 = dao.insertLeaveInfo(info);

            /*****************************************************************************
             * 3. 자료삭제
             * 		다른 사이트 가입 정보가 없으면 member 정보도 삭제한다.
             *****************************************************************************/
            if (result1 > 0) {
                // Child data is removed before the site-member row: interests, points, add-on
                // answers, then this site's membership.
                result1 = sDao.deleteMemInterestInfo(info);
                result2 = sDao.deleteMemPointInfo(info);
                result3 = dao.deleteAddInfo(info);
                result4 = dao.deleteSiteMember(info);

                // A separate request carrying cstmId is used to ask whether the member still
                // belongs to any site after this site's row is gone.
                UFORequest info2 = new UFORequest(info.getRequest());
                info2.put("cstmId", info.getString("cstmId"));

                // Only a null list counts as no remaining memberships. Only in that case is the
                // shared member row deleted as well.
                if (dao.searchSiteMemList(info2) == null) {
                    result5 = dao.deleteMember(info2);
                }
            }

            // Commits the leave record and all deletions as one unit. FLAG "true" is set only
            // after the commit succeeds.
            commit();

            result.put("FLAG", "true");

        } catch (Exception etcEx) {
            etcEx.printStackTrace();

            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]LEAVE_SITE", etcEx);

        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : Member 테이블에 cstmId가 있는지 확인 
     *
     * - Parameter : info -> cstmId : 고객 아이디
     *
     * - Return : 있을경우 flag "true" 없을경우 "false" 
     * </pre>
     */
    public UFOResult checkIdDup(UFORequest info) throws UFOException {
        // FLAG "true" means the ID is already taken, "false" means it is free.
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // No blank check is made, so an empty cstmId goes straight to selectMemberSimple.
            UFORequest temp = new UFORequest(info.getRequest());
            temp.put("cstmId", info.getString("cstmId"));

            // Uses the simpler member query, which is enough because only existence matters here.
            MemberMstEntity rsltDao = dao.selectMemberSimple(temp);

            if (rsltDao != null) {
                result.put("FLAG", "true");
            } else {
                result.put("FLAG", "false");
            }

        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CHECK_ID_DUP", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }


    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * 1. 기 가입이력 여부 확인
     * - 입력받은 주민번호로 동일한 사람(주민번호)이 있는지 검증한다.
     *
     * 기 가입한 주민번호를 가진 회원의 이름이 일치하는지 비교
     * 새로운 비밀번호를 생성하여 등록하고 EMAIL로 정보를 발송한다.
     * - Return : result( FLAG : 실패 원인 return
     *         1. 주민번호에 해당하는 회원이 없는 경우 (memberInfo == null)
     * 		   2. 실명이 일치하지 않는 경우
     * 		   3. 사용자가 가입하지 않은 사이트인 경우 (siteMemberInfo == null)
     * 		   4. 메일 발송에 실패한 경우
     * 		   5. 비밀번호 업데이트에 실패한 경우
     * </pre>
     */
    public UFOResult findIdPswd(UFORequest info) throws UFOException {
        // memberInfo and newPswd are declared outside the try because the mail step after the
        // transaction reads both.
        UFOResult result = new UFOResult();
        MemberMstEntity memberInfo = null;
        String newPswd = "";

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // Both reslNo parts are required. Either one blank returns a result with no FLAG.
            if (info.isSpace("reslNo1") || info.isSpace("reslNo2")) return result;

            /*****************************************************************************
             * 1. 기 가입이력 여부 확인
             * - 입력받은 주민번호로 동일한 사람(주민번호)이 있는지 검증한다.
             *****************************************************************************/
            UFORequest temp = new UFORequest();
            // The lookup key is the reslNo pair only, as in checkJoinedSite.
            temp.put("reslNo1", info.getString("reslNo1"));
            temp.put("reslNo2", info.getString("reslNo2"));

            memberInfo = dao.selectMember(temp);

            if (memberInfo == null) {
                // FLAG "1": no member for this reslNo pair.
                result.put("FLAG", "1");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                return result;
            }

            /*****************************************************************************
             * 2. 기 가입회신 확인
             * - 기 가입한 주민번호를 가진 회원의 이름이 일치하는지 비교
             *****************************************************************************/
            if (!CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))) {
                // FLAG "2": the submitted name, untrimmed, differs from the stored, trimmed name.
                result.put("FLAG", "2");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                return result;
            }

            /*****************************************************************************
             * 3. 사용자 등록되어 잇는지 확인
             *****************************************************************************/
            info.put("cstmId", memberInfo.cstmId);

            // info now carries the found member's cstmId, overwriting any cstmId the caller sent.
            // The site-member lookup therefore checks that member against this site.
            SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);

            if (siteMemberInfo == null) {
                // FLAG "3": the member exists but has not joined this site, so no password is
                // reset.
                result.put("FLAG", "3");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
                return result;
            }

            /*****************************************************************************
             * 4. 새로운 비밀번호 생성
             *****************************************************************************/
            newPswd = CmUtil.randomStr(info.getString("siteCd"), CmUtil.RND_BIGALPHANUM, 8);

            // The random string from CmUtil.randomStr is 8 characters long and seeded with the
            // site code. Only its digest is stored; the plain value travels only in the mail
            // below.
            MD5 m = new MD5();
            m.setMD5(CmUtil.nullTrim(newPswd));

            // The transaction starts only after every check has passed, so the early returns above
            // leave nothing to roll back.
            startTransaction();

            /**
             * 5. 새로운 비밀번호로 정보 업데이트
             */
            UFORequest pswdInfo = new UFORequest(info.getRequest(), "IDPW");
            // pswd is blanked and secPswd set, so the member's next login takes the hashed branch
            // with the new password.
            pswdInfo.put("cstmId", memberInfo.cstmId);
            pswdInfo.put("pswd", "");
            pswdInfo.put("secPswd", m.getMD5());

            result1 = dao.updateMember(pswdInfo);

            // FLAG "5": no row was updated. The rollback happens before returning, and returning
            // from inside the try also skips the mail step.
            if (result1 <= 0) {
                result.put("FLAG", "5");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");

                rollback();

                return result;
            }

            // FLAG "0" and MEMINFO are set before commit. If commit throws, the catch rethrows and
            // this result is never returned.
            result.put("FLAG", "0");
            result.put("MESG", " ");
            result.put("MEMINFO", memberInfo);

            commit();

        } catch (Exception etcEx) {

            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD", etcEx);
        } finally {
            closeConnection();

        }

        /**
         * =====================================================
         * 메일 발송 처리 부분
         * =====================================================
         */

        if (info.isSpace("emailCd")) { return result; }

        // Runs after the new password is committed. When emailCd is blank the new digest is
        // stored, but this method neither sends nor returns the plain password.
        try {
            UFORequest emailReq = info.cloneReq("eMail");
            UFOResult emailRes = null;

            UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();

            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm", CmUtil.nullTrim(memberInfo.cstmNm));			// 수신자 이름
            // The recipient address comes from the stored member record, not from the request,
            // unlike joinSiteMember.
            emailReq.put("recvEmail", new StringBuffer(CmUtil.nullTrim(memberInfo.email1)).append("@").append(CmUtil.nullTrim(memberInfo.email2)).toString());			// 수신자 이메일
            emailReq.put("ImgPath"   , info.getString("imgPath"));	                        // 이미지 정보

            emailReq.put("CstmId", CmUtil.nullTrim(memberInfo.cstmId));			//회원아이디정보
            emailReq.put("CstmNm", CmUtil.nullTrim(memberInfo.cstmNm));			//회원이름정보
            // The only place the plain new password leaves this method.
            emailReq.put("Pswd"  , newPswd);        //회원 임시 비밀번호정보 

            emailRes = emailWb.sendEMail(emailReq);

            // A false mail FLAG turns the result into FLAG "4". The password change stays
            // committed, so the old password no longer works.
            boolean mailFlag = emailRes.getBoolean("FLAG");

            if (!mailFlag) {
                result.put("FLAG", "4");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
            }

        } catch (Exception e) {
            // 메일 발송 중 예외가 발생해도 결과는 그대로 반환한다.
            return result;
        } finally {
            closeConnection();
        }

        return result;
    }


    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 주민번호로 회원을 찾는다.
     * - Parameter : info  reslNo1, reslNo2
     *
     * - Return : FLAG :	false	존재하는 고객이 없는경우
     * 					true	회원정보에 존재하는 경우
     * 			MEMINFO	:	MemberMstEntity
     *
     * </pre>
     */
    public UFOResult findMemberByReslNo(UFORequest info) throws UFOException {
        // FLAG is "true" or "false" here. A blank reslNo part returns no FLAG at all.
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // Both reslNo parts must be non-blank before any lookup.
            if (info.isSpace("reslNo1") || info.isSpace("reslNo2")) return result;

            /*****************************************************************************
             * 1. 기 가입이력 여부 확인
             * - 입력받은 주민번호로 동일한 사람(주민번호)이 있는지 검증한다.
             *****************************************************************************/
            UFORequest temp = new UFORequest();
            temp.put("reslNo1", info.getString("reslNo1"));
            temp.put("reslNo2", info.getString("reslNo2"));

            // Looked up by the reslNo pair alone, with no name or password check. Any match is
            // returned as MEMINFO.
            MemberMstEntity memberInfo = dao.selectMember(temp);

            if (memberInfo == null) {
                // FLAG "false": no member for this pair.
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223\ufffd\u0534\u03f4\ufffd.");
                return result;
            }

            result.put("FLAG", "true");
            result.put("MESG", " ");
            result.put("MEMINFO", memberInfo);


        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_RESLNO", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }


    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 아이디로 회원을 찾는다.
     * - Parameter : info  cstmId
     *
     * - Return : FLAG :	false	존재하는 고객이 없는경우
     * 					true	회원정보에 존재하는 경우
     * 			MEMINFO	:	MemberMstEntity
     *
     * </pre>
     */
    public UFOResult findMemberById(UFORequest info) throws UFOException {
        // Same result shape as findMemberByReslNo, keyed by cstmId instead.
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // A blank cstmId returns a result with no FLAG.
            if (info.isSpace("cstmId")) return result;

            /*****************************************************************************
             * 사용자 등록되어 있는지 확인
             *****************************************************************************/

            UFORequest temp = new UFORequest();

            temp.put("cstmId", info.getString("cstmId"));

            // The lookup receives only cstmId, so other request fields cannot narrow or widen the
            // match.
            MemberMstEntity memberInfo = dao.selectMember(temp);

            if (memberInfo == null) {
                // FLAG "false" with no MEMINFO. The else branch sets "true" and the entity.
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");

            } else {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                result.put("MEMINFO", memberInfo);

            }
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_ID", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }


    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 회원 기본 정보 조회
     *
     * - Parameter : info -> cstmId : 고객 아이디
     * 								reslNo1 : 주민번호(앞)
     * 								reslNo2 : 주민번호(뒤)
     *
     *
     * - Return : RESULT변수 [MEMINFO : 회원 기본 정보]
     * </pre>
     */
    public UFOResult selectMemInfoBasic(UFORequest info) throws UFOException {
        // MEMINFO is absent when input is insufficient and can be null when no member matches.
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // Proceeds when cstmId is given, or when both reslNo parts are given. For example,
            // cstmId blank with reslNo1 "x" and reslNo2 blank returns empty.
            if ((info.isSpace("cstmId") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")))) { return result; }

            // The whole request goes to selectMember, which decides from the keys present which
            // member to load.
            MemberMstEntity memberInfo = dao.selectMember(info);

            result.put("MEMINFO", memberInfo);

        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT_BASIC", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 사이트 회원 정보를 조회 한다.
     *
     * - Parameter : info -> cstmId : 고객 아이디
     * 								reslNo1 : 주민번호(앞)
     * 								reslNo2 : 주민번호(뒤)
     *
     *
     * - Return : RESULT변수 [MEMINFO1 : 회원 기본 정보] [MEMINFO2 : 사이트 회원 정보]
     * </pre>
     */
    public UFOResult selectMemInfo(UFORequest info) throws UFOException {
        // MEMINFO1 and MEMINFO2 can each be null. MEMINFO2 is null when the member has not joined
        // this site.
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            /*****************************************************************************
             * 1. 멤버 id와 주민번호가 없는 경우 빈 결과를 반환
             *****************************************************************************/
            if ((info.isSpace("cstmId") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")))) { return result; }

            /*****************************************************************************
             * 2. member테이블에서 회원기본정보를 조회한다.
             *****************************************************************************/
            MemberMstEntity memberInfo = dao.selectMember(info);

            /*****************************************************************************
             * 3. 사이트 회원 정보를 조회한다
             *****************************************************************************/
            SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);

            /*****************************************************************************
             * 4. 동적으로 생성된 항목을 조회한다.
             *****************************************************************************/
            if (siteMemberInfo != null) siteMemberInfo.memAddInfo = dao.searchAddInfoList(info);

            if (memberInfo == null) {
                memberInfo = dao.selectMember(info);
                siteMemberInfo = dao.selectSiteMember(info);

                if (siteMemberInfo != null) siteMemberInfo.memAddInfo = dao.searchAddInfoList(info);
            }

            // Both entries are always put once the input check passes, even when the lookups found
            // nothing.
            result.put("MEMINFO1", memberInfo);
            result.put("MEMINFO2", siteMemberInfo);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 회원정보수정 처리
     * 1. member 테이블에 변경된 정보로 수정
     * 2. 로그인 세션 정보를 변경한다.
     *
     * - Parameter : info -> 사이트에서 전달된 회원 정보
     *
     * - Return : RESULT변수 [FLAG : 상태코드(에러코드)]
     * </pre>
     */
    public UFOResult modifyMemInfo(UFORequest info) throws UFOException {
        // FLAG is "true" on success. Failures are thrown rather than reported through FLAG.
        UFOResult result = new UFOResult();

        int result1 = 0;
        int result2 = 0;
        int result3 = 0;

        try {
            /*****************************************************************************
             * 1. 넘어온 자료 중 생일과 기념일 처리.
             *****************************************************************************/
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // Same assembly as in joinSiteMember. For example, parts "1980", "05", "07" give
            // "19800507", and it is skipped when brthDate is already supplied.
            if (!info.isExist("brthDate") && info.isExist("brthYear") && info.isExist("brthMonth") && info.isExist("brthDay")) {
                info.put("brthDate",
                        (new StringBuffer(CmUtil.nullTrim(info.getString("brthYear"))))
                                .append(CmUtil.nullTrim(info.getString("brthMonth")))
                                .append(CmUtil.nullTrim(info.getString("brthDay"))).toString());
            }

            // Same rule for the wedding date parts.
            if (!info.isExist("wedDate") && info.isExist("wedYear") && info.isExist("wedMonth") && info.isExist("wedDay")) {
                info.put("wedDate",
                        (new StringBuffer(CmUtil.nullTrim(info.getString("wedYear"))))
                                .append(CmUtil.nullTrim(info.getString("wedMonth")))
                                .append(CmUtil.nullTrim(info.getString("wedDay"))).toString());
            }

            /*****************************************************************************
             * 2. 비밀번호 변경
             *****************************************************************************/
            String newPswd = CmUtil.nullTrim(info.getString("newPswd"));

            // A blank newPswd removes pswd from info, so no pswd key reaches updateMember. secPswd
            // is set only when a new password is given.
            if (newPswd.equals("")) {
                info.remove("pswd");
            } else {
                // The trimmed new password is hashed the same way joinSiteMember does, and pswd is
                // blanked so only the digest is written.
                MD5 m = new MD5();
                m.setMD5(newPswd);

                info.put("pswd", "");
                info.put("secPswd", m.getMD5());
            }

            /*****************************************************************************
             * 3. member 데이터 수정
             *****************************************************************************/
            startTransaction();

            // The member row is updated from everything in info. Its row count is not checked, so
            // zero rows updated still continues.
            result1 = dao.updateMember(info);

            /*****************************************************************************
             * 4. 사용자가 입력한 사용자 지정 항목을 업데이트 한다.
             *****************************************************************************/
            Vector addItems = dao.searchAddItemList(info);

            // Unlike joinSiteMember, only items whose key is present in info are touched. Each is
            // updated first and inserted when no row was updated, so items the form did not send
            // keep their old answers.
            if (addItems != null) {
                for (int i = 0; i < addItems.size(); i++) {
                    MemberSubEntity sub = (MemberSubEntity) addItems.get(i);

                    if (info.isExist(sub.addItem)) {
                        String itemNm = sub.addItem;
                        String itemVal = info.getString(itemNm);

                        info.put("addItem", itemNm);
                        info.put("replyVal", itemVal);

                        // addItem and replyVal are overwritten per item before each DAO call, so
                        // the update and insert must follow immediately.
                        result3 = dao.updateAddInfo(info);

                        if (result3 == 0) result3 = dao.insertAddInfo(info);
                    }
                }
            }

            // Commit comes before the session rebuild. An error while reloading below raises
            // UFOException even though the changes are already saved.
            commit();

            // 로그인 세션 재설정

            UFORequest temp = new UFORequest();
            // The member row is reloaded by cstmId only, so the session receives what the database
            // now holds, including the new digest.
            temp.put("cstmId", info.getString("cstmId"));

            MemberMstEntity memberInfo1 = dao.selectMember(temp);
            // Unlike loginSiteMember, memAddInfo is not attached here, so SS_SITE_INFO carries no
            // add-on answers after an edit.
            SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

            /**
             * 세션 재설정
             */
            LoginHelper.releaseLoginInfo(info.getRequest(), info.getString("siteCd"));


            // The old login holder was released above and a new one created, so no stale values
            // from the earlier login remain. The same SS_ keys as login are filled.
            UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));

            // 로그인 정보 설정
            sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
            // SS_LOGIN_ID and SS_CSTM_ID both hold the reloaded cstmId.
            sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
            sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
            sessInfo.put("SS_CSTM_EMAIL", new StringBuffer(CmUtil.nullTrim(memberInfo1.email1))
                    .append("@").append(CmUtil.nullTrim(memberInfo1.email2)).toString());
            sessInfo.put("SS_BASIC_INFO", memberInfo1);
            sessInfo.put("SS_SITE_INFO", memberInfo2);


            // FLAG "true" is set only after the commit and the session rebuild have both
            // completed.
            result.put("FLAG", "true");

        } catch (Exception etcEx) {

            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_MODIFY", etcEx);
        } finally {
            closeConnection();
        }


        return result;
    }

    /**
     * <pre>
     * UFONewMemberMgmtWB.java 
     * - 설 명 : 사용자 추가항목 조회
     *
     * - Parameter : info
     *
     * - Return : RESULT변수 [ADDITEM : 검색 결과(VECTOR, 내용은 회원 추가정보의 항목별 내용이 담김)]
     * </pre>
     */
    public UFOResult searchAddItem(UFORequest info) throws UFOException {
        // Read-only. No transaction is started, and ADDITEM is whatever the DAO returns, possibly
        // null.
        UFOResult result = new UFOResult();

        // 1. member의 사용자 추가항목을 조회한다.
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this)
                    , (MemberMgmtEntity) info.get("__ufo_mem_info"));

            // The same item list that joinSiteMember and modifyMemInfo use to decide which request
            // keys hold add-on answers. It lets a form show matching fields.
            Vector addItems = dao.searchAddItemList(info);

            result.put("ADDITEM", addItems);

        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_ADD_INFO_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }
}
