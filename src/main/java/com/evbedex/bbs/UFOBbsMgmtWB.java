/*
 * Provides the business layer for a bulletin board: board definitions, posts, comments,
 * attachments, product links and recommendation history are read and written through
 * UFOBbsMgmtDAO. Each public method that opens a connection builds a DAO on it, runs its queries
 * and closes the connection in a finally block, turning any exception into a UFOException with
 * code SQL-0100 and a method-specific tag. The constructor that takes a UFORequest loads the
 * current board definition and stores it in the session and in the request under __ufo_bbs_info.
 * Most post-level methods read that entry back and pass it to the DAO so that queries target that
 * board; without it they return an empty or failed result. Write methods run inside a transaction
 * and report the outcome through FLAG and MESG entries, committing only when the decisive DAO call
 * reports affected rows.
 */
package com.evbedex.bbs;

import com.evbedex.bbs.entity.BbsAttachEntity;
import com.evbedex.bbs.entity.BbsInfoEntity;
import com.evbedex.bbs.entity.BbsMainEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;

import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * BBSSYSTEM 게시물관리 비지니스로직
 * <pre>
 * 1. 개요
 *   UFO3SystemManagement 게시물관리 웹 비지니스 처리클래스
 * 2. 처리내용
 *   게시물관리 등록,조회,수정,삭제 등의 Business Logic 를 제어한다.
 * </pre>
 */
public class UFOBbsMgmtWB extends UFOBaseWB {
    /**
     * Relies on the base class defaults and loads no board definition, so a caller using this
     * constructor must put __ufo_bbs_info into each request itself before calling the post-level
     * methods.
     */
    public UFOBbsMgmtWB() {
        super();
    }

    /**
     * @param   siteCd
     */
    public UFOBbsMgmtWB(String siteCd) {
        // Sets the site code in the base class only; neither the session nor the request is
        // touched, so no board definition is available from this constructor either.
        super(siteCd);
    }

    /**
     * @param   info
     * @throws  UFOException
     */
    public UFOBbsMgmtWB(UFORequest info) throws UFOException {
        // The site code is handed to the base class before getConnection is called below, so the
        // board lookup uses the connection set up for that site.
        super(info.getString("siteCd"));

        BbsInfoEntity bbsInfo = null;

        // HttpServletRequest.getSession() with no argument creates a session when none exists, so
        // the session reads and writes below always have a session to work on.
        HttpSession session = info.getRequest().getSession();

        //게시판 정보를 SESSION 에서 가져온다.

        bbsInfo = (BbsInfoEntity)session.getAttribute("__ufo_bbs_info");

        // The value read from the session is only a starting point; the branch below replaces it
        // with a fresh database lookup, so a request that names another board switches the session
        // to that board.
        try {
            // The reload runs when isSpace reports false for siteCd or for bbsCd, so one non-blank
            // key is enough to trigger it; selectBbsInfo receives the whole request and picks the
            // board from it.
            if(!info.isSpace("siteCd") ||
                    !info.isSpace("bbsCd")) {

                // The old entry is removed before the lookup, so if selectBbsInfo throws, the
                // session no longer holds the previous board's definition.
                session.removeAttribute("__ufo_bbs_info");

                UFORequest request = new UFORequest();

                // The connection comes from the base class and is released by closeConnection in
                // the finally block, whether or not the lookup succeeds.
                UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this));

                bbsInfo = dao.selectBbsInfo(info);

                // The definition is kept in two places: the session carries it to later requests,
                // and the request entry is what every post-level method in this class checks with
                // isExist before it does anything.
                session.setAttribute("__ufo_bbs_info", bbsInfo);
                info.put("__ufo_bbs_info", bbsInfo);

                // The attachment path is published under __ufo_bbs_path only when a board was
                // found, so callers must expect that key to be missing for an unknown board.
                if(bbsInfo != null){

                    info.put("__ufo_bbs_path", bbsInfo.attachPath);
                }
            }
        } catch(Exception ex) {
            // Any failure in the lookup or in the session updates reaches the caller as a
            // UFOException tagged [BBS_WB_CON]; the connection is still closed by the finally
            // block.
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[BBS_WB_CON]", ex);
        } finally {
            closeConnection();
        }
    }


    /**
     * 게시판정보 리스트 검색
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchBbsInfo(UFORequest info)
            throws Exception {

        // The DAO is built without a BbsInfoEntity because this query lists board definitions
        // rather than posts of one board; the rows go under LIST.
        UFOResult result = new UFOResult();

        try{

            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this));
            result.put("LIST", dao.searchBbsInfo(info));
        }catch(Exception etcEx){
            // The stack trace is printed before wrapping; searchSubList does the same, while the
            // other methods only wrap.
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_INFO_SEARCH" , etcEx);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판정보 시퀀스 조회
     *
     * @param    info
     * @return   UFOResult
     * @throws   UFOException
     */
    public UFOResult selectBbsSeq(UFORequest info) throws UFOException{

        // Whatever selectBbsSeq returns is placed under BBSSEQ unchanged; no transaction is opened
        // since nothing is written.
        UFOResult result = new UFOResult();

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this));
            result.put("BBSSEQ", dao.selectBbsSeq(info));
        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_BBSSEQ_SELECT" , etcEx);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판정보 조회
     *
     * @param    info
     * @return   UFOResult
     * @throws   UFOException
     */
    public UFOResult selectBbsInfo(UFORequest info) throws UFOException{

        // Returns one board definition under VIEW; unlike the constructor, this lookup does not
        // update the session or the request.
        UFOResult result = new UFOResult();

        try{

            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this));
            result.put("VIEW", dao.selectBbsInfo(info));
        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_INFO_SELECT" , etcEx);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판정보를 등록한다.
     *
     * @param    info
     * @return   UFOResult
     * @throws   UFOException
     */
    public UFOResult insertBbsInfo(UFORequest info) throws UFOException{
        // On success FLAG is the string true and MESG a single space; when no row is inserted FLAG
        // is false and MESG is FAIL. Exceptions are rethrown rather than turned into FLAG values.
        UFOResult result = new UFOResult();

        int resCnt = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this));
            // The transaction is opened before the directory is created and the row inserted, so
            // the insert count below is what decides between commit and rollback.
            startTransaction();
            //파일경로를 가져와서 해당 경로에 디렉토리 생성
            CmUtil.createDirectory(info.getString("attachPath"));

             // The folder named by attachPath is created before this insert; if the insert then
             // affects no rows, the rollback undoes only the database work.
             resCnt = dao.insertBbsInfo(info);

            // A positive count commits; zero means nothing was written, and the method rolls back
            // and returns FLAG false instead of throwing.
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");

                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");

                rollback();
            }
        }catch(Exception etcEx){
            // Rolling back before wrapping the exception means an error thrown during the insert
            // leaves no partial board row behind.
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_INFO_INSERT" , etcEx);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판정보를 수정한다.
     *
     * @param    info
     * @return   UFOResult
     * @throws   UFOException
     */
    public UFOResult updateBbsInfo(UFORequest info) throws UFOException{
        // Follows the same commit rule as insertBbsInfo: the update count alone decides, and the
        // folder for attachPath is created first so a changed path already exists when the row is
        // saved.
        UFOResult result = new UFOResult();

        int resCnt = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this));

            startTransaction();

            //파일경로를 가져와서 해당 경로에 디렉토리 생성
            CmUtil.createDirectory(info.getString("attachPath"));

            //게시판정보 테이블에 수정
            resCnt = dao.updateBbsInfo(info);

            // Zero updated rows, for example when the request names no existing board, rolls back
            // and returns FLAG false with MESG FAIL.
            if(resCnt > 0){

                result.put("FLAG", "true");
                result.put("MESG", " ");

                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception etcEx){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_INFO_UPDATE" , etcEx);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판정보를 삭제한다.
     *
     * @param    info
     * @return   UFOResult
     * @throws   UFOException
     */
    public UFOResult deleteBbsInfo(UFORequest info) throws UFOException{
        // Removes a board definition through the DAO in one transaction; no folder is created or
        // removed here, and zero deleted rows rolls back with FLAG false.
        UFOResult result = new UFOResult();

        int resCnt = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this));
            startTransaction();
            resCnt = dao.deleteBbsInfo(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception etcEx){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_INFO_DELETE" , etcEx);
        }finally{
            closeConnection();
        }

        return result;
    }
    /**
     * 게시판 리스트 검색
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchBbsList(UFORequest info) throws Exception {
        // Without a board definition in the request there is nothing to scope the query, so an
        // empty UFOResult is returned before any connection is opened.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        Vector bbsList = null;
        int bbsListCnt = 0;

        try{

            // Passing bbsInfo lets the DAO's list, count and detail queries target the current
            // board.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            //회원명 제목, 회원아이디로 검색조건 세팅


            if(info.isExist("keygubn") && info.isExist("keyword")){
                // Each keygubn constant is checked in its own if, not an else-if chain, so the
                // trimmed keyword is written under every search key whose constant matches;
                // FIELD_WRITER and FIELD_NAME both fill cstmNm. A keygubn that matches none of the
                // constants adds no filter, and keyword alone does nothing.
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_IP) ) {
                    // Of the keyword mappings in this class, only this one handles FIELD_IP and
                    // fills the ip key.
                    info.put("ip", CmUtil.nullTrim(info.getString("keyword")));
                }

            }



            //조회 옵션에서 답변형 조회가 존재하는지 검사한다.

            if(CmUtil.nullTrim(bbsInfo.replyFl).equals("Y")) {
                //답변형 게시판의 경우

                bbsList = dao.searchReList(info);
                // When replyFl is Y, list and total both come from the reply-style queries with
                // the same info, so TOTCNT counts under the same filters used for LIST.
                bbsListCnt = dao.getReListCnt(info);
            }else{
                //단순 게시판의 경우

                bbsList = dao.searchList(info);
                // Boards whose replyFl is anything other than Y use the flat list and count
                // queries with the same filters.
                bbsListCnt = dao.getListCnt(info);
            }


         // A null list skips all enrichment and is returned as is under LIST, together with the
         // count.
         if(bbsList != null) {
            // Enrichment runs only when at least one of attachFl, comtFl or prdtFl equals Y after
            // nullTrim; each flag is then checked again per row, so any other value switches that
            // feature off.
            if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")||
                    CmUtil.nullTrim(bbsInfo.comtFl).equals("Y") ||
                    CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
              // Each entity is filled in place, so the Vector put under LIST already carries its
              // files, comments and products. Every row costs extra queries: with 20 rows and all
              // three flags on, 20 times four calls (one file list, a comment list plus its count,
              // one product list) gives 80 extra DAO calls.
              for ( int i = 0; i < bbsList.size(); i++) {
                 BbsMainEntity entity = (BbsMainEntity)bbsList.get(i);

                 //첨부파일이 있는 경우 첨부파일을 검색한다.

                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    // entity.toRequest() supplies the post's keys for the attachment lookup;
                    // fileCnt is the size of the returned Vector, and both fields stay unchanged
                    // when the DAO returns null.
                    Vector vt1 = dao.searchFTList(entity.toRequest());
                    if(vt1 != null){
                       entity.fileVt = vt1;
                       entity.fileCnt = vt1.size();
                    }
                 }
                 //댓글이 존재하는 경우 댓글을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                    // Comment paging applies only when both comtPage and comtSize are in the
                    // request; with one of them missing the full comment list is loaded. Either
                    // way comtCnt comes from getDTListCnt, so it is the total number of comments,
                    // not the size of one page.
                    UFORequest cReq = entity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        entity.comtVt = dao.searchDTListPaging(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }else{


                        entity.comtVt = dao.searchDTList(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하는 경우 상품을 검색한다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                    // The request's notes value is added to the post keys before the product
                    // lookup, so every row is filtered with the same notes value.
                    UFORequest pReq = entity.toRequest();
                    pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       entity.prdtVt = prdtVt;
                       entity.prdtCnt = prdtVt.size();
                    }
                 }
              }
            }
         }

         // LIST and TOTCNT are set only after every row has been enriched; a DAO failure on any
         // row discards the whole result through the exception below.
         result.put("LIST", bbsList);
         result.put("TOTCNT", bbsListCnt);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_SEARCH" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }
    /**
     * 게시판 게시물 상세조회 (BASIC)
     * @param    UFORequest info
     * @throws   Exception
     */
    public UFOResult selectBbsBasicList(UFORequest info) throws Exception {
        // Counts a view by default; callers that must show the post without raising its hit count
        // call the two-argument form with false.
        return selectBbsBasicList(info, true);
    }
    /**
     * 게시판 게시물 상세조회 (BASIC)
     * @param    UFORequest info
     * @param    boolean isView
     * @throws   Exception
     */
    public UFOResult selectBbsBasicList(UFORequest info, boolean isView) throws Exception {
        // Missing board definition returns an empty result, so VIEW is absent rather than null in
        // that case.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{

            // The hit count is raised before the post is read, and only when isView is true.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            //게시물 히트수 증가

            if(isView) dao.hitReadCnt(info);
            //게시물을 조회한다.
            entity = dao.selectBbsBasic(info);

            // A missing post leaves VIEW null and skips enrichment; this basic view adds no
            // previous or next post, unlike selectBbsList.
            if(entity != null){
                 //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    Vector vt1 = dao.searchFTList(entity.toRequest());
                    if(vt1 != null){
                       entity.fileVt = vt1;
                       entity.fileCnt = vt1.size();
                    }
                 }

                 //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                    // Same comment rule as the list: paged only when both comtPage and comtSize
                    // are present, with comtCnt always taken from the count query.
                    UFORequest cReq = entity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        entity.comtVt = dao.searchDTListPaging(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }else{



                        entity.comtVt = dao.searchDTList(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                    // Products are filtered by the request's notes value added to the post keys.
                    UFORequest pReq = entity.toRequest();
                    pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       entity.prdtVt = prdtVt;
                       entity.prdtCnt = prdtVt.size();
                    }
                 }

            }

            // VIEW holds the enriched entity, or null when selectBbsBasic found no post.
            result.put("VIEW", entity);


        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 상세조회
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult selectBbsList(UFORequest info) throws Exception {
        // Delegates with isView true, so the hit count is raised.
        return selectBbsList(info, true);
    }
    /**
     * 게시판 리스트 상세조회
     *
     * @param    info
     * @param    isView
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult selectBbsList(UFORequest info, boolean isView) throws Exception {
        // Returns an empty result before any connection is opened when the request has no board
        // definition.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{

            // Keyword filters are mapped before any DAO call, so the previous and next lookups
            // below follow the same filtered list the user was browsing.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }

            // The DAO is created after the filters are in place; all lookups in this method read
            // the filter keys from info.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            //게시물 히트수 증가
            if(isView) dao.hitReadCnt(info);

            // replyFl Y selects the hierarchical lookups; both branches then find neighbours by
            // the found post's rowNo.
            if(CmUtil.nullTrim(bbsInfo.replyFl).equals("Y")){
                //계층구조 게시판인 경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectReBbs(info);

                if(entity != null){
                    // The found post's rowNo is written into info, and selectReBbsByRow reads it
                    // with P for the previous post and N for the next one.
                    info.put("rowNo", entity.rowNo);
                    //이전글 정보조회
                    result.put("PREV", dao.selectReBbsByRow(info, "P"));
                   //다음글 정보조회
                    result.put("NEXT", dao.selectReBbsByRow(info, "N"));
                }
            }else{
                //계층구조 게시판이 아닌 경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectBbs(info);

                // When no post matches, PREV and NEXT are left out of the result altogether rather
                // than set to null, and VIEW below is null.
                if(entity != null){
                    info.put("rowNo", entity.rowNo);
                    //이전글 정보조회
                    result.put("PREV", dao.selectBbsByRow(info, "P"));
                   //다음글 정보조회
                    result.put("NEXT", dao.selectBbsByRow(info, "N"));
                }
            }

            // Enrichment uses the board's flags as in the other detail methods; nothing is fetched
            // for a post that was not found.
            if(entity != null){
                 //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.
                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    Vector vt1 = dao.searchFTList(entity.toRequest());
                    if(vt1 != null){
                       entity.fileVt = vt1;
                       entity.fileCnt = vt1.size();
                    }
                 }

                 //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                     // Comments are paged only when both comtPage and comtSize are given; comtCnt
                     // is the total from getDTListCnt in both cases.
                     UFORequest cReq = entity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        entity.comtVt = dao.searchDTListPaging(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }else{



                        entity.comtVt = dao.searchDTList(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                     // The request's notes value narrows the product lookup for this post.
                     UFORequest pReq = entity.toRequest();
                     pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       entity.prdtVt = prdtVt;
                       entity.prdtCnt = prdtVt.size();
                    }
                 }
            }

            // VIEW is set even when the post is null, so callers can test it directly.
            result.put("VIEW", entity);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 상세조회 (이전글/다음글 분석 조회)
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult selectBbsList2(UFORequest info) throws Exception {
        // Delegates with isView true, so reading through this overload always raises the hit
        // count.
        return selectBbsList2(info, true);
    }
    /**
     * 게시판 리스트 상세조회 (이전글/다음글 분석 조회)
     *
     * @param    info
     * @param    isView
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult selectBbsList2(UFORequest info, boolean isView) throws Exception {
        // No board definition means nothing to analyse, so an empty result is returned without
        // touching the database.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{

            // Filters are mapped first so that analyzeReBbs and analyzeBbs see the same search
            // keys as the list page.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }

            // Built with bbsInfo so the analysis and detail queries target this board.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            //게시물 히트수 증가
            if(isView) dao.hitReadCnt(info);

            // Unlike selectBbsList, the current post is read with selectBbsBasic in both branches;
            // only the neighbour analysis differs, analyzeReBbs for hierarchical boards and
            // analyzeBbs otherwise.
            if(CmUtil.nullTrim(bbsInfo.replyFl).equals("Y")){
                //계층구조 게시판인경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectBbsBasic(info);

                // The analysis runs whether or not the current post was found; the entity it
                // returns carries prevSeq and nextSeq for the neighbouring posts.
                BbsMainEntity analyzeInfo = dao.analyzeReBbs(info);
                //이전글/다음글 검색


                if(analyzeInfo != null) {
                   // The neighbour lookups work on the request returned by cloneReq, so bbsSeq is
                   // set on temp rather than on info.
                   UFORequest temp = info.cloneReq("ANALYZE");

                   temp.put("bbsSeq", analyzeInfo.prevSeq);

                   // PREVSEQ and NEXTSEQ carry the raw numbers next to the PREV and NEXT entities,
                   // so a caller still has the number when selectBbsBasic returns null for it.
                   result.put("PREVSEQ",analyzeInfo.prevSeq);
                   result.put("PREV", dao.selectBbsBasic(temp));

                   // The same temp is reused: its bbsSeq is overwritten with nextSeq only after
                   // the previous post has been fetched, so these calls must stay in this order.
                   temp.put("bbsSeq", analyzeInfo.nextSeq);

                   result.put("NEXTSEQ",analyzeInfo.nextSeq);
                   result.put("NEXT", dao.selectBbsBasic(temp));
                }
            }else{
                //계층구조 게시판이 아닌 경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectBbsBasic(info);

                // analyzeBbs plays the same role for flat boards, again run regardless of whether
                // the current post exists.
                BbsMainEntity analyzeInfo = dao.analyzeBbs(info);
                //이전글/다음글 검색


                if(analyzeInfo != null) {
                   // As in the hierarchical branch, the neighbour keys are set on a cloned request
                   // and the previous post is fetched before bbsSeq is overwritten.
                   UFORequest temp = info.cloneReq("ANALYZE");

                   temp.put("bbsSeq", analyzeInfo.prevSeq);
                   result.put("PREVSEQ",analyzeInfo.prevSeq);
                   result.put("PREV", dao.selectBbsBasic(temp));


                   temp.put("bbsSeq", analyzeInfo.nextSeq);
                   result.put("NEXTSEQ",analyzeInfo.nextSeq);
                   result.put("NEXT", dao.selectBbsBasic(temp));
                }

            }



            // Enrichment is skipped for a missing post, leaving VIEW null while PREV and NEXT may
            // still be present.
            if(entity != null){
                 //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    Vector vt1 = dao.searchFTList(entity.toRequest());
                    if(vt1 != null){
                       entity.fileVt = vt1;
                       entity.fileCnt = vt1.size();
                    }
                 }

                 //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.
                 if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                     // Paged comments need both comtPage and comtSize; otherwise the full list is
                     // loaded, with comtCnt from the count query either way.
                     UFORequest cReq = entity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        entity.comtVt = dao.searchDTListPaging(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }else{


                        entity.comtVt = dao.searchDTList(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                     UFORequest pReq = entity.toRequest();
                     pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       entity.prdtVt = prdtVt;
                       entity.prdtCnt = prdtVt.size();
                    }
                 }
            }

            // VIEW holds the current post, enriched when found.
            result.put("VIEW", entity);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }




    /**
     * 게시판 리스트 등록
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult insertBbsList(UFORequest info) throws Exception {
        // With no board definition the method returns FLAG false and a fixed message instead of
        // throwing, and nothing is written.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            // The DAO takes the board definition from the request so the insert lands in this
            // board's tables.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));


            // The new post number is taken before the transaction starts and stored in info as
            // bbsSeq, the key that the post insert, every attachment row and every product row
            // below all read.
            info.put("bbsSeq", dao.getMaxSeq(info));

            startTransaction();

            // resCnt holds the post insert count; it alone decides commit or rollback at the end.
            resCnt = dao.insertBbs(info);

              //첨부파일 업로드 처리
            String splitAttr[] = {"fileExt", "fileSize", "fileNm"};   //개별 아이템으로 처리할 필드
            // toArray turns the parallel values of the split fields into one request per item and
            // adds the keep fields to each, so every attachment row carries the new bbsSeq,
            // filePath and regId.
            String keepAttr[] = {"bbsSeq", "filePath", "regId"};  //각 아이템의 공통 필드

            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

            if(arrInfo != null){
               for (int i = 0; i < arrInfo.length; i++) {
                   // Slots whose fileNm is the __NULL marker are skipped; two slots named a.pdf
                   // and __NULL produce one insertBbsFT call.
                   if(!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")){
                    // Regular attachments are stored with fileTp A here, while insertBbsList2
                    // stores them as F.
                    arrInfo[i].put("fileTp", "A");
                    resCnt1 += dao.insertBbsFT(arrInfo[i]);
                   }
               }
            }

            // The wec_ file group is processed only when wec_flag equals Y, and unlike regular
            // attachments its items have no __NULL check.
            if(info.isEquals("wec_flag","Y")) {

                String wecSplitAttr[] = {"wec_fileExt", "wec_fileSize", "wec_fileNm"};   //개별 아이템으로 처리할 필드
                String wecKeepAttr[] = {"bbsSeq", "wec_filePath", "regId"};  //각 아이템의 공통 필드

                // The wec_ group is split the same way, with bbsSeq, wec_filePath and regId shared
                // by every item.
                UFORequest[] wecArrInfo = info.toArray(info, wecSplitAttr, wecKeepAttr);

                if(wecArrInfo != null){
                   for (int i = 0; i < wecArrInfo.length; i++) {

                        // The wec_ values are put under the standard file keys because insertBbsFT
                        // is the same call used for regular attachments; fileTp E marks these
                        // rows.
                        wecArrInfo[i].put("fileExt",wecArrInfo[i].get("wec_fileExt"));
                        wecArrInfo[i].put("fileSize",wecArrInfo[i].get("wec_fileSize"));
                        wecArrInfo[i].put("fileNm",wecArrInfo[i].get("wec_fileNm"));
                        wecArrInfo[i].put("filePath",wecArrInfo[i].get("wec_filePath"));

                        wecArrInfo[i].put("fileTp", "E");
                        resCnt1 += dao.insertBbsFT(wecArrInfo[i]);
                   }
                }
            }


            BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

            // Product links are handled only when the board's prdtFl is Y and the request carries
            // prdtCd.
            if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y") && info.isExist("prdtCd")){
               String prdtSplitAttr[] = {"prdtCd", "status", "notes"};   //개별 아이템으로 처리할 필드
               String prdtKeepAttr[] = {"siteCd", "bbsCd", "bbsSeq"};  //각 아이템의 공통 필드

               // Each product item carries its own prdtCd, status and notes, plus the shared
               // siteCd, bbsCd and the new bbsSeq.
               UFORequest[] prdtArrInfo = info.toArray(info, prdtSplitAttr, prdtKeepAttr);

               if(prdtArrInfo != null){
                for (int i = 0; i < prdtArrInfo.length; i++) {
                   if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("I")){
                      resCnt1 += dao.insertBbsPT(prdtArrInfo[i]);
                   }else if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("U")){
                       //변경사항 없음
                   }else{
                      resCnt1 += dao.deleteBbsPT(prdtArrInfo[i]);
                   }
                }
               }
            }

            // Only the post insert count decides commit; the attachment and product counts summed
            // in resCnt1 do not change the outcome, though an exception from any of those calls
            // rolls everything back.
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                // The new bbsSeq is returned so the caller can address the post just created; the
                // other write methods do not return it.
                result.put("bbsSeq", info.getInt("bbsSeq"));
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_INSERT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 등록 2
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult insertBbsList2(UFORequest info) throws Exception {
        // Follows the same steps as insertBbsList; it differs in splitting seq with the file
        // fields, storing regular attachments as fileTp F and not returning bbsSeq.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        // resCnt alone decides the outcome; resCnt1 collects the attachment and product counts.
        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));


            // The post number is taken and stored before the transaction, so every row written
            // below uses the same bbsSeq.
            info.put("bbsSeq", dao.getMaxSeq(info));

            startTransaction();

            resCnt = dao.insertBbs(info);

              //첨부파일 업로드 처리
            String splitAttr[] = {"seq","fileExt", "fileSize", "fileNm"};   //개별 아이템으로 처리할 필드
            // seq is split along with the file fields here, so each attachment item keeps its own
            // slot number; insertBbsList does not split it.
            String keepAttr[] = {"bbsSeq", "filePath", "regId"};  //각 아이템의 공통 필드

            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

            if(arrInfo != null){
               for (int i = 0; i < arrInfo.length; i++) {
                   // Items whose fileNm is __NULL are skipped, so an empty upload slot writes no
                   // row.
                   if(!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")){


                    // fileTp F is what updateBbsList2 also uses when it adds a new slot, so both
                    // methods write the same kind of row.
                    arrInfo[i].put("fileTp", "F");
                    resCnt1 += dao.insertBbsFT(arrInfo[i]);

                   }
               }
            }

            // The wec_ group is written only when wec_flag is Y, with its values renamed to the
            // standard file keys and fileTp E.
            if(info.isEquals("wec_flag","Y")) {

                String wecSplitAttr[] = {"wec_fileExt", "wec_fileSize", "wec_fileNm"};   //개별 아이템으로 처리할 필드
                String wecKeepAttr[] = {"bbsSeq", "wec_filePath", "regId"};  //각 아이템의 공통 필드

                UFORequest[] wecArrInfo = info.toArray(info, wecSplitAttr, wecKeepAttr);

                if(wecArrInfo != null){
                   for (int i = 0; i < wecArrInfo.length; i++) {

                        wecArrInfo[i].put("fileExt",wecArrInfo[i].get("wec_fileExt"));
                        wecArrInfo[i].put("fileSize",wecArrInfo[i].get("wec_fileSize"));
                        wecArrInfo[i].put("fileNm",wecArrInfo[i].get("wec_fileNm"));
                        wecArrInfo[i].put("filePath",wecArrInfo[i].get("wec_filePath"));

                        wecArrInfo[i].put("fileTp", "E");
                        resCnt1 += dao.insertBbsFT(wecArrInfo[i]);
                   }
                }
            }


            BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

            // Product links follow the same I, U and other-status rule as in insertBbsList.
            if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y") && info.isExist("prdtCd")){
               String prdtSplitAttr[] = {"prdtCd", "status", "notes"};   //개별 아이템으로 처리할 필드
               String prdtKeepAttr[] = {"siteCd", "bbsCd", "bbsSeq"};  //각 아이템의 공통 필드

               UFORequest[] prdtArrInfo = info.toArray(info, prdtSplitAttr, prdtKeepAttr);

               if(prdtArrInfo != null){
                for (int i = 0; i < prdtArrInfo.length; i++) {
                   if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("I")){
                      resCnt1 += dao.insertBbsPT(prdtArrInfo[i]);
                   }else if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("U")){
                       //변경사항 없음
                   }else{
                      resCnt1 += dao.deleteBbsPT(prdtArrInfo[i]);
                   }
                }
               }
            }

            // Commit depends on the post insert only; the result carries no bbsSeq in this
            // variant.
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_INSERT2" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 수정
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult updateBbsList(UFORequest info) throws Exception {
        // Returns FLAG false with a fixed message when the request has no board definition.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            // The DAO reuses the board definition from the request, so the update targets this
            // board's tables.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));

            startTransaction();

            // No new sequence is taken here, so bbsSeq must already be in the request; the post
            // update, attachment rows and product rows all use it.
            resCnt = dao.updateBbs(info);

              //첨부파일 업로드 처리
            String splitAttr[] = {"fileExt", "fileSize", "fileNm"};   //개별 아이템으로 처리할 필드
            String keepAttr[] = {"bbsSeq", "filePath", "regId"};  //각 아이템의 공통 필드

            // Every non-__NULL slot becomes a new insertBbsFT row; existing attachment rows are
            // neither replaced nor removed by this method.
            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

            if(arrInfo != null){
               for (int i = 0; i < arrInfo.length; i++) {
                   if(!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")){
                    // New attachments added during an edit are stored with fileTp A, as in
                    // insertBbsList.
                    arrInfo[i].put("fileTp", "A");
                    resCnt1 += dao.insertBbsFT(arrInfo[i]);
                   }
               }
            }

            // The wec_ group is added again under the same rule as the inserts: only when wec_flag
            // is Y and with fileTp E.
            if(info.isEquals("wec_flag","Y")) {

                String wecSplitAttr[] = {"wec_fileExt", "wec_fileSize", "wec_fileNm"};   //개별 아이템으로 처리할 필드
                String wecKeepAttr[] = {"bbsSeq", "wec_filePath", "regId"};  //각 아이템의 공통 필드

                UFORequest[] wecArrInfo = info.toArray(info, wecSplitAttr, wecKeepAttr);

                if(wecArrInfo != null){
                   for (int i = 0; i < wecArrInfo.length; i++) {

                        wecArrInfo[i].put("fileExt",wecArrInfo[i].get("wec_fileExt"));
                        wecArrInfo[i].put("fileSize",wecArrInfo[i].get("wec_fileSize"));
                        wecArrInfo[i].put("fileNm",wecArrInfo[i].get("wec_fileNm"));
                        wecArrInfo[i].put("filePath",wecArrInfo[i].get("wec_filePath"));

                        wecArrInfo[i].put("fileTp", "E");
                        resCnt1 += dao.insertBbsFT(wecArrInfo[i]);
                   }
                }
            }


            BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

            if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y") && info.isExist("prdtCd")){
               String prdtSplitAttr[] = {"prdtCd", "status", "notes"};   //개별 아이템으로 처리할 필드
               String prdtKeepAttr[] = {"siteCd", "bbsCd", "bbsSeq"};  //각 아이템의 공통 필드

               UFORequest[] prdtArrInfo = info.toArray(info, prdtSplitAttr, prdtKeepAttr);

               if(prdtArrInfo != null){
                for (int i = 0; i < prdtArrInfo.length; i++) {
                   if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("I")){
                      resCnt1 += dao.insertBbsPT(prdtArrInfo[i]);
                   }else if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("U")){
                       //변경사항 없음
                   }else{
                      resCnt1 += dao.deleteBbsPT(prdtArrInfo[i]);
                   }
                }
               }
            }

            // As with the inserts, only the post update count decides commit; zero updated rows
            // rolls back the attachment and product work as well.
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_UPADTE" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 수정2 (첨부파일 수정 처리)
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult updateBbsList2(UFORequest info) throws Exception {
        // Unlike updateBbsList, this variant replaces the attachment stored for a slot instead of
        // always adding a new row.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));

            startTransaction();

            // The post update comes first inside the transaction; its count decides the final
            // commit.
            resCnt = dao.updateBbs(info);

              //첨부파일 업로드 처리
            String splitAttr[] = {"seq","fileExt", "fileSize", "fileNm"};   //개별 아이템으로 처리할 필드
            // seq identifies the slot each item refers to, and selectFTInfo uses it to find an
            // attachment already stored there.
            String keepAttr[] = {"bbsSeq", "filePath", "regId"};  //각 아이템의 공통 필드

            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

            if(arrInfo != null){
               for (int i = 0; i < arrInfo.length; i++) {
                   // Only slots with a real file name are processed; a __NULL slot keeps whatever
                   // attachment it already has.
                   if(!CmUtil.nullTrim(arrInfo[i].getString("fileNm")).equals("__NULL")){
                       //기존 첨부파일 정보가 있는지 조회
                       BbsAttachEntity tmpEntity = dao.selectFTInfo(arrInfo[i]);

                        // When a row exists for the slot, deleteFileFT receives the stored
                        // entity's values and runs before updateBbsFT overwrites the row; a slot
                        // without a row is inserted as a new F-type attachment.
                        if(tmpEntity != null){
                           //기존에 파일이 있으면 기존파일은 삭제하고 새로운파일 업데이트.
                           dao.deleteFileFT(tmpEntity.toRequest());

                           resCnt1 += dao.updateBbsFT(arrInfo[i]);
                        }else {
                            //신규일 경우 새로운 첨부파일이 추가되는 조건임.
                            arrInfo[i].put("fileTp", "F");
                            resCnt1 += dao.insertBbsFT(arrInfo[i]);
                        }
                   }
               }
            }

            // The wec_ group is always added as new E-type rows here, with no lookup of earlier
            // rows.
            if(info.isEquals("wec_flag","Y")) {

                String wecSplitAttr[] = {"wec_fileExt", "wec_fileSize", "wec_fileNm"};   //개별 아이템으로 처리할 필드
                String wecKeepAttr[] = {"bbsSeq", "wec_filePath", "regId"};  //각 아이템의 공통 필드

                UFORequest[] wecArrInfo = info.toArray(info, wecSplitAttr, wecKeepAttr);

                if(wecArrInfo != null){
                   for (int i = 0; i < wecArrInfo.length; i++) {

                        wecArrInfo[i].put("fileExt",wecArrInfo[i].get("wec_fileExt"));
                        wecArrInfo[i].put("fileSize",wecArrInfo[i].get("wec_fileSize"));
                        wecArrInfo[i].put("fileNm",wecArrInfo[i].get("wec_fileNm"));
                        wecArrInfo[i].put("filePath",wecArrInfo[i].get("wec_filePath"));

                        wecArrInfo[i].put("fileTp", "E");
                        resCnt1 += dao.insertBbsFT(wecArrInfo[i]);
                   }
                }
            }


            BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

            // Product links follow the same status rule as the other write methods.
            if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y") && info.isExist("prdtCd")){
               String prdtSplitAttr[] = {"prdtCd", "status", "notes"};   //개별 아이템으로 처리할 필드
               String prdtKeepAttr[] = {"siteCd", "bbsCd", "bbsSeq"};  //각 아이템의 공통 필드

               UFORequest[] prdtArrInfo = info.toArray(info, prdtSplitAttr, prdtKeepAttr);

               if(prdtArrInfo != null){
                for (int i = 0; i < prdtArrInfo.length; i++) {
                   if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("I")){
                      resCnt1 += dao.insertBbsPT(prdtArrInfo[i]);
                   }else if(CmUtil.nullTrim(prdtArrInfo[i].getString("status")).equals("U")){
                       //변경사항 없음
                   }else{
                      resCnt1 += dao.deleteBbsPT(prdtArrInfo[i]);
                   }
                }
               }
            }

            // Only the post update count decides commit; replaced or added attachments do not
            // count towards it.
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_UPADTE" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }


    /**
     * 게시판 리스트 삭제 (게시물전체삭제)
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult deleteBbsList(UFORequest info) throws Exception {
        // Returns FLAG false with a fixed message when no board definition is present.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();


            // One DAO call does the whole delete inside the transaction; zero affected rows rolls
            // back and returns FLAG false.
            resCnt = dao.deleteBbsList(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_LIST_DELETE_ALL" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 댓글전체 리스트 검색
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchBbsComtList(UFORequest info) throws Exception {
        // Returns an empty result without a board definition, so LIST is absent in that case.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            // isPage decides the mode: paged requests get LIST and TOTCNT, while unpaged ones get
            // the full LIST and no TOTCNT entry.
            if(info.isPage()){
                result.put("LIST", dao.searchDTListPaging(info));
                result.put("TOTCNT", dao.getDTListCnt(info));
            }else{
                result.put("LIST", dao.searchDTList(info));
            }
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_SEARCH" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판 댓글 상세조회
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult selectBbsComtList(UFORequest info) throws Exception {
        // Returns an empty result when no board definition is present.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);
            // selectDTList's result is placed under VIEW unchanged.
            result.put("VIEW", dao.selectDTList(info));
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_SELECT" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판 댓글 등록
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult insertComt(UFORequest info) throws Exception {
        // Returns FLAG false with a fixed message when the request has no board definition.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();

            // A single insert decides the outcome: a positive count commits and zero rolls back
            // with FLAG false.
            resCnt = dao.insertBbsDT(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_INSERT" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판 댓글 수정
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult updateComt(UFORequest info) throws Exception {
        // Returns FLAG false with a fixed message when the request has no board definition.
        UFOResult result = new UFOResult();

        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();

            // updateBbsDT is also the call deleteComtFlag uses to mark comments as deleted, so
            // both depend on which fields the request carries.
            resCnt = dao.updateBbsDT(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_INSERT" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }


    /**
     * 게시판 댓글을 삭제한다.
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult deleteComt(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();

            // Removes the comment row through deleteBbsDT; zero deleted rows rolls back with FLAG
            // false.
            resCnt = dao.deleteBbsDT(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_DELETE" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시판 댓글 사용상태 변경
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult deleteComtFlag(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));

            startTransaction();

            String splitAttr[] = {"seq"};   //개별 아이템으로 처리할 필드
            String keepAttr[] = {"bbsSeq"};  //각 아이템의 공통 필드

            // Each selected comment seq becomes its own request sharing bbsSeq; setting delFl to Y
            // and calling updateBbsDT marks the comment instead of deleting its row.
            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

            // A null array leaves resCnt at zero, so the method rolls back and returns FLAG false.
            if(arrInfo != null){

               for (int i = 0; i < arrInfo.length; i++) {
                   arrInfo[i].put("delFl", "Y");

                   // Counts are summed across items: with three seq values of which two rows
                   // change, resCnt is 2 and the batch still commits.
                   resCnt += dao.updateBbsDT(arrInfo[i]);
               }
            }

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_DELETE" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }
    /**
     * 첨부파일 수정시 파일 추가

     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult insertFile(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();

            // 데이터 NEW INSERT를 위해 기존의 키를 제거함.
            info.remove("seq");
            // seq has just been removed from info, so insertBbsFT adds a new attachment row
            // instead of carrying over the key of the slot being edited.
            resCnt = dao.insertBbsFT(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_INSERT" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 첨부파일 수정시 파일 삭제

     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult deleteFile(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            // deleteFileFT runs before deleteBbsFT with the same request; its count is kept in
            // resCnt1, and only the row delete count in resCnt decides commit or rollback.
            startTransaction();

            // 첨부파일 삭제 처리
            resCnt1 = dao.deleteFileFT(info);

            // DB 삭제 처리
            resCnt = dao.deleteBbsFT(info);

            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_COMT_DELETE" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 게시물 추천처리
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult recomBbsList(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        Boolean chkRes = null;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));

            // checkRecmYn is asked before any transaction starts; a true answer ends the method
            // with FLAG false and a fixed message, and nothing is written.
            chkRes = new Boolean(dao.checkRecmYn(info));

            if(chkRes.booleanValue()){
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd\u00f5 \ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
            }else{
                // The count increase and the history row are written in one transaction so they
                // either both persist or both roll back.
                startTransaction();
                //추천수를 증가한다.
                resCnt = dao.hitRecomCnt(info);
                //추천이력을 저장한다.
                resCnt1 = dao.insertBbsHT(info);

                // Both writes must affect rows: a count update of 1 with a history insert of 0
                // rolls back the count increase as well.
                if(resCnt > 0 && resCnt1 > 0){
                    result.put("FLAG", "true");
                    result.put("MESG", "\ufffd\ufffd\u00f5 \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    commit();
                }else{
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u00f5\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    rollback();
                }
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]HIT_RECOMMEND_COUNT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 게시판 리스트 검색 (복합형 공통영역용)
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchMainList(UFORequest info) throws Exception {
        // Returns an empty result without a board definition.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        Vector bbsList = null;
        int bbsListCnt = 0;

        try{

            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this),bbsInfo);


            // The same keyword mapping as the other list methods, without FIELD_IP.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }

            }


            // This list always uses the flat queries, whatever replyFl holds.
            bbsList = dao.searchList(info);
            bbsListCnt = dao.getListCnt(info);


         // Enrichment runs only for a non-null list and when at least one of the three board flags
         // is Y.
         if(bbsList != null && (CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")||
                 CmUtil.nullTrim(bbsInfo.comtFl).equals("Y") ||
                 CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y"))) {
            for ( int i = 0; i < bbsList.size(); i++) {
               BbsMainEntity entity = (BbsMainEntity)bbsList.get(i);

               //첨부파일이 있는 경우 첨부파일을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                  // Attachment lists and their sizes are set per row, left unchanged when the DAO
                  // returns null.
                  Vector vt1 = dao.searchFTList(entity.toRequest());
                  if(vt1 != null){
                     entity.fileVt = vt1;
                     entity.fileCnt = vt1.size();
                  }
               }
               //댓글이 존재하는 경우 댓글을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                  // Here comments are loaded unpaged and comtCnt is the size of that list rather
                  // than a count query; comtPage and comtSize are not consulted.
                  Vector vt2 = dao.searchDTList(entity.toRequest());
                  if(vt2 != null){
                     entity.comtVt = vt2;
                     entity.comtCnt = vt2.size();
                  }
               }
               //상품이 존재하는 경우 상품을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                  // The request's notes value narrows each row's product lookup.
                  UFORequest pReq = entity.toRequest();
                  pReq.put("notes", info.getString("notes"));
                  Vector prdtVt = dao.searchPTList(pReq);
                  if(prdtVt != null){
                     entity.prdtVt = prdtVt;
                     entity.prdtCnt = prdtVt.size();
                  }
               }
            }
         }

         // LIST and TOTCNT come from the flat list and count queries run with the same filters.
         result.put("LIST", bbsList);
         result.put("TOTCNT", bbsListCnt);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_MAIN_LIST_SEARCH" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }
    /**
     * 게시판 리스트 검색 (분석게시판 공통영역용)
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchSubList(UFORequest info) throws Exception {
        // Delegates with isView true.
        return searchSubList(info, true);
    }

    /**
     * 게시판 리스트 검색 (분석게시판 공통영역용)
     *
     * @param    info
     * @param    isView
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchSubList(UFORequest info, boolean isView) throws Exception {
        // Returns an empty result without a board definition, before any database work.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity mEntity = null;
        Vector bbsList = null;
        int bbsListCnt = 0;

        try{

            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            //특정한 게시물의 상세정보 조회
            dao.hitReadCnt(info);
            // hitReadCnt is called regardless of isView here, so the two-argument form with false
            // still raises the hit count.
            mEntity = dao.selectBbsBasic(info);

            // The detail post is enriched with the same flag rules as the other detail methods
            // before the list is built.
            if(mEntity != null){
                 //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.


                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    Vector vt1 = dao.searchFTList(mEntity.toRequest());
                    if(vt1 != null){
                       mEntity.fileVt = vt1;
                       mEntity.fileCnt = vt1.size();
                    }
                 }

                 //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                    // Comments are paged only when both comtPage and comtSize are present; comtCnt
                    // comes from the count query either way.
                    UFORequest cReq = mEntity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        mEntity.comtVt = dao.searchDTListPaging(cReq);
                        mEntity.comtCnt = dao.getDTListCnt(cReq);
                    }else{



                        mEntity.comtVt = dao.searchDTList(cReq);
                        mEntity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                    // Products for the detail post use the request's notes value.
                    UFORequest pReq = mEntity.toRequest();
                    pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       mEntity.prdtVt = prdtVt;
                       mEntity.prdtCnt = prdtVt.size();
                    }
                 }

            }

            // VIEW is set before the keyword filters are mapped, so the detail lookup runs on the
            // request as received and only the list below sees title, contents and the other
            // search keys.
            result.put("VIEW", mEntity);

            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }
         //목록 검색
             bbsList = dao.searchStartReList(info);
             // searchStartReList and getStartReListCnt take the same info, so TOTCNT counts the
             // same filtered list.
             bbsListCnt = dao.getStartReListCnt(info);

         // List rows are enriched only when the list is non-null and at least one board flag is Y.
         if(bbsList != null && (CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")||
                 CmUtil.nullTrim(bbsInfo.comtFl).equals("Y") ||
                 CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y"))) {
            for ( int i = 0; i < bbsList.size(); i++) {
               BbsMainEntity entity = (BbsMainEntity)bbsList.get(i);

               //첨부파일이 있는 경우 첨부파일을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                  Vector vt1 = dao.searchFTList(entity.toRequest());
                  if(vt1 != null){
                     entity.fileVt = vt1;
                     entity.fileCnt = vt1.size();
                  }
               }
               //댓글이 존재하는 경우 댓글을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                  // As in searchMainList, list comments are loaded unpaged and comtCnt is the size
                  // of the loaded list.
                  Vector vt2 = dao.searchDTList(entity.toRequest());
                  if(vt2 != null){
                     entity.comtVt = vt2;
                     entity.comtCnt = vt2.size();
                  }
               }
               //상품이 존재하는 경우 상품을 검색한다.


               if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                  // Each row's product lookup uses the request's notes value.
                  UFORequest pReq = entity.toRequest();
                  pReq.put("notes", info.getString("notes"));
                  Vector prdtVt = dao.searchPTList(pReq);
                  if(prdtVt != null){
                     entity.prdtVt = prdtVt;
                     entity.prdtCnt = prdtVt.size();
                  }
               }
            }
         }
         // LIST and TOTCNT are added next to VIEW, so one call serves both the detail post and the
         // list around it.
         result.put("LIST", bbsList);
         result.put("TOTCNT", bbsListCnt);
        }catch(Exception ex){
            // The stack trace is printed before wrapping, as in searchBbsInfo.
            ex.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_SUB_LIST_SEARCH" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 단일 게시물조회 (분석게시판 공통영역용)
     * @param    info
     * @throws   Exception
     */
    public UFOResult selectSubList(UFORequest info) throws Exception {
        // Delegates with isView true.
        return selectSubList(info, true);
    }
    /**
     * 단일 게시물조회 (분석게시판 공통영역용)
     * @param    info
     * @param    isView
     * @throws   Exception
     */
    public UFOResult selectSubList(UFORequest info, boolean isView) throws Exception {
        // Returns an empty result without a board definition.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{
            // Filters are mapped before the DAO runs, so the neighbour lookups below use the same
            // search keys as the list.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }




            // The hit count is raised only when isView is true, before the post is read.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);
            //게시물 히트수 증가
            if(isView) dao.hitReadCnt(info);

            //특정한 게시물의 상세정보 조회
            entity = dao.selectStartReBbs(info);

            if(entity != null){
                // selectStartReBbsByRow takes the found rowNo with P for the previous and N for
                // the next post under the same filters.
                info.put("rowNo", entity.rowNo);
                //이전글 정보조회
                result.put("PREV", dao.selectStartReBbsByRow(info, "P"));
                //다음글 정보조회
                result.put("NEXT", dao.selectStartReBbsByRow(info, "N"));
            }

            // Enrichment runs only for a found post; VIEW is null otherwise and PREV and NEXT are
            // absent.
            if(entity != null){
                 //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.
                 if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                    Vector vt1 = dao.searchFTList(entity.toRequest());
                    if(vt1 != null){
                       entity.fileVt = vt1;
                       entity.fileCnt = vt1.size();
                    }
                 }

                 //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.
                 if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                     // Comments are paged only when both comtPage and comtSize are present;
                     // comtCnt is the total from the count query.
                     UFORequest cReq = entity.toRequest();
                    if(info.isExist("comtPage") && info.isExist("comtSize")){
                        cReq.put("comtPage",info.getInt("comtPage"));
                        cReq.put("comtSize",info.getInt("comtSize"));

                        entity.comtVt = dao.searchDTListPaging(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }else{


                        entity.comtVt = dao.searchDTList(cReq);
                        entity.comtCnt = dao.getDTListCnt(cReq);
                    }
                 }
                 //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                 if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                     // The request's notes value narrows the product lookup.
                     UFORequest pReq = entity.toRequest();
                     pReq.put("notes", info.getString("notes"));
                    Vector prdtVt = dao.searchPTList(pReq);
                    if(prdtVt != null){
                       entity.prdtVt = prdtVt;
                       entity.prdtCnt = prdtVt.size();
                    }
                 }
            }

            // VIEW is set even when the post is null.
            result.put("VIEW", entity);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_SUB_LIST_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * 단일 게시물조회2 (분석게시판 공통영역용)
     * @param    info
     * @throws   Exception
     */
    public UFOResult selectSubList2(UFORequest info) throws Exception {
        // Delegates with isView true.
        return selectSubList2(info, true);
    }
    /**
     * 단일 게시물조회2 (분석게시판 공통영역용)
     * @param    info
     * @param    isView
     * @throws   Exception
     */
    public UFOResult selectSubList2(UFORequest info, boolean isView) throws Exception {
        // Returns an empty result without a board definition.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{
            // Filters are mapped first so the analysis sees the same search keys as the list.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }

            // The hit count is raised only when isView is true.
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO(getConnection(this),bbsInfo);
            //게시물 히트수 증가
            if(isView) dao.hitReadCnt(info);

            //특정한 게시물의 상세정보 조회
            entity = dao.selectStartReBbs(info);

            // analyzeStartReBbs runs even when the current post is missing; its prevSeq and
            // nextSeq are resolved with selectBbsBasic, not with the StartRe lookup used for the
            // post itself.
            BbsMainEntity analyzeInfo = dao.analyzeStartReBbs(info);
            //이전글/다음글 검색


            if(analyzeInfo != null) {
                // bbsSeq is set on the cloned request, not on info.
                UFORequest temp = info.cloneReq("ANALYZE");

                temp.put("bbsSeq", analyzeInfo.prevSeq);

                result.put("PREVSEQ",analyzeInfo.prevSeq);
                result.put("PREV", dao.selectBbsBasic(temp));

                // The previous post is fetched before bbsSeq is overwritten with nextSeq, so the
                // order of these calls matters.
                temp.put("bbsSeq", analyzeInfo.nextSeq);

                result.put("NEXTSEQ",analyzeInfo.nextSeq);
                result.put("NEXT", dao.selectBbsBasic(temp));
            }

            // Enrichment is skipped for a missing post, while PREV, NEXT and their sequence
            // numbers may still be set.
            if(entity != null){
                         //첨부파일이 존재하고, 게시판 파일사용상태가 Y 인 경우 해당 첨부파일을 가져온다.
                         if(CmUtil.nullTrim(bbsInfo.attachFl).equals("Y")) {
                            Vector vt1 = dao.searchFTList(entity.toRequest());
                            if(vt1 != null){
                               entity.fileVt = vt1;
                               entity.fileCnt = vt1.size();
                            }
                         }

                         //댓글이 존재하고, 게시판 댓글사용상태가 Y 인 경우 해당 댓글을 가져온다.
                         if(CmUtil.nullTrim(bbsInfo.comtFl).equals("Y")) {
                             UFORequest cReq = entity.toRequest();
                            if(info.isExist("comtPage") && info.isExist("comtSize")){
                                cReq.put("comtPage",info.getInt("comtPage"));
                                cReq.put("comtSize",info.getInt("comtSize"));

                                entity.comtVt = dao.searchDTListPaging(cReq);
                                entity.comtCnt = dao.getDTListCnt(cReq);
                            }else{


                                entity.comtVt = dao.searchDTList(cReq);
                                entity.comtCnt = dao.getDTListCnt(cReq);
                            }
                         }
                         //상품이 존재하고, 게시판 상품사용상태가 Y 인 경우 해당 상품을 가져온다.

                         if(CmUtil.nullTrim(bbsInfo.prdtFl).equals("Y")) {
                             UFORequest pReq = entity.toRequest();
                             pReq.put("notes", info.getString("notes"));
                            Vector prdtVt = dao.searchPTList(pReq);
                            if(prdtVt != null){
                               entity.prdtVt = prdtVt;
                               entity.prdtCnt = prdtVt.size();
                            }
                         }
            }

            // VIEW holds the current post, enriched when found.
            result.put("VIEW", entity);
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_SUB_LIST_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }
    /**
     * 단일 게시물 PREV, NEXT 검색
     * @param    info
     * @throws   Exception
     */
    public UFOResult selectBbsListPrevNext(UFORequest info) throws Exception {
        // Returns only PREV and NEXT: the current post is read just to learn its rowNo and is not
        // placed in the result, and no hit count is recorded.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        BbsMainEntity entity = null;

        try{
            // Filters are mapped first so the neighbours come from the same filtered list the
            // caller shows.
            if(info.isExist("keygubn") && info.isExist("keyword")){
                if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    info.put("title", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)) {
                    info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_ID)) {
                    info.put("cstmId", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) || info.getString("keygubn").equals(UtilConst.FIELD_NAME)) {
                    info.put("cstmNm", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1) ) {
                    info.put("notes1", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2) ) {
                    info.put("notes2", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3) ) {
                    info.put("notes3", CmUtil.nullTrim(info.getString("keyword")));
                }
                if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4) ) {
                    info.put("notes4", CmUtil.nullTrim(info.getString("keyword")));
                }
            }


            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);

            // replyFl Y selects the hierarchical lookups, otherwise the flat ones; both find
            // neighbours from the found post's rowNo.
            if(CmUtil.nullTrim(bbsInfo.replyFl).equals("Y")){
                //계층구조 게시판인 경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectReBbs(info);

                // When no post matches, the result stays empty.
                if(entity != null){
                    info.put("rowNo", entity.rowNo);
                    //이전글 정보조회
                    result.put("PREV", dao.selectReBbsByRow(info, "P"));
                   //다음글 정보조회
                    result.put("NEXT", dao.selectReBbsByRow(info, "N"));
                }
            }else{
                //계층구조 게시판이 아닌 경우
                //특정한 게시물의 상세정보 조회
                entity = dao.selectBbs(info);

                if(entity != null){
                    info.put("rowNo", entity.rowNo);
                    //이전글 정보조회
                    result.put("PREV", dao.selectBbsByRow(info, "P"));
                   //다음글 정보조회
                    result.put("NEXT", dao.selectBbsByRow(info, "N"));
                }
            }
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_PREV_NEXT_SELECT" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }



    /**
     * 게시판 게시물 추천자 조회목록
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult searchBbsRecomList(UFORequest info) throws Exception {
        // Returns an empty result without a board definition.
        if(!info.isExist("__ufo_bbs_info")) {return new UFOResult();}
        BbsInfoEntity bbsInfo = (BbsInfoEntity)info.get("__ufo_bbs_info");

        UFOResult result = new UFOResult();

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this),bbsInfo);
            // searchHTList's rows are placed under LIST as returned.
            result.put("LIST", dao.searchHTList(info));
        }catch(Exception ex){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_RECOM_SEARCH" , ex);
        }finally{
            closeConnection();
        }

        return result;
    }


    /**
     * 게시판 추천자를 삭제한다.
     *
     * @param    info
     * @return   UFOResult
     * @throws   Exception
     */
    public UFOResult deleteRecom(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();

        // Returns FLAG false with a fixed message when the request has no board definition.
        if(!info.isExist("__ufo_bbs_info")) {
            result.put("FLAG", "false");
            result.put("MESG", "\ufffd\u053d\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
            return result;
        }

        int resCnt = 0;
        int resCnt1 = 0;

        try{
            UFOBbsMgmtDAO dao = new UFOBbsMgmtDAO( getConnection(this), (BbsInfoEntity)info.get("__ufo_bbs_info"));
            startTransaction();

            // The recommendation count is lowered only after a history row is actually deleted;
            // deltRecomCnt's own count is not checked, so commit depends on the history delete
            // alone.
            resCnt = dao.deleteBbsHT(info);
            if(resCnt > 0){
                dao.deltRecomCnt(info);

                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BBS_RECOM_DELETE" , ex);
        }finally{
            closeConnection();
        }
        return result;
    }
}
