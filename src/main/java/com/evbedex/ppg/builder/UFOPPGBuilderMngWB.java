/*
 * Manages page templates identified by a generated ppgCd: it lists and reads them with their tab
 * rows, inserts, copies and deletes them, switches which one carries exporeFl Y, and writes each
 * page and tab body out as a JSP file. Database methods build a UFOPPGBuilderMngDAO on the
 * connection from UFOBaseWB and call closeConnection in finally; the writing ones also wrap their
 * DAO calls in startTransaction and then commit or roll back by the returned row count. The
 * UFORequest works as shared state. insertPPG puts the generated ppgCd, fileCreatePath and tab
 * values into it before the DAO reads them. selectBuilderCopy fills it from an existing page and
 * then delegates to insertPPG.
 */
package com.evbedex.ppg.builder;

import com.evbedex.base.UFOSiteInfoDAO;
import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.ppg.entity.PPGBuilderEntity;
import com.evbedex.ppg.entity.TabBuilderEntity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Vector;

/**
 * Inherits getConnection, startTransaction, commit, rollback and closeConnection from UFOBaseWB;
 * no fields of its own, so all state travels in the request and result objects.
 */
public class UFOPPGBuilderMngWB extends UFOBaseWB {

    /**
     * Construct
     */
    public UFOPPGBuilderMngWB() {
        super();
    }

    /**
     * Construct
     */
    public UFOPPGBuilderMngWB(String siteCd) {
        // siteCd is handed to UFOBaseWB unchanged.
        super(siteCd);
    }

    /**
     * page 리스트 정보
     */
    public UFOResult searchBuilderList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));

            // LIST holds the paged rows and TOTCNT the total count, both taken from the same
            // request values.
            result.put("LIST", dao.searchBuilderListPaging(info));
            result.put("TOTCNT", dao.searchBuilderListCnt(info));

        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchBuilderList", etcEx);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * page 상세 정보
     */
    public UFOResult selectBuilderInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));

            PPGBuilderEntity entity = dao.searchBuilderInfo(info);

            // VIEW is the page entity and TABLIST its tab rows; insertPPG, createPPGFile,
            // selectBuilderCopy and deletePPG depend on these two keys and their types.
            result.put("VIEW", entity);
            result.put("TABLIST", dao.searchBuilderTabList(info));


        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectBuilderInfo", etcEx);
        }finally{
            closeConnection();
        }

        return result;
    }

    /**
     * ppg 등록
     */
    public UFOResult insertPPG(UFORequest info) throws UFOException{
        UFOResult result = new UFOResult();
        int resultCnt = 0;

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));
            startTransaction();

            //ppg code 생성
            String ppgCd = this.createPPGCode(info);
            // getPpgSeq turns the prefix from createPPGCode into the final code, which must be in
            // info before dao.insertPPG and the later selectBuilderInfo call, since both read
            // ppgCd from the request.
            info.put("ppgCd", dao.getPpgSeq(ppgCd));

            String content = info.getString("ppgCnt");
            info.put("ppgCnt", content);

            //jsp 파일 저장 경로
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            SiteInfoEntity siteEntity = siteDao.selectSite(info);
            // The JSP directory is warRootPath plus ppg_template/, placed in info ahead of
            // dao.insertPPG; createPPGFile later reads fileCreatePath from the reloaded entity,
            // not from the request.
            info.put("fileCreatePath", siteEntity.warRootPath+"ppg_template/");

            resultCnt = dao.insertPPG(info);


            if(resultCnt > 0){

                //Tab 정보 저장
                if("D".equals(info.getString("ppgTpCd"))){

                    // tabCd is the leftPad result of siteCd followed by TAB, and each tab code
                    // appends the incremented counter passed through leftPad with width 10 and
                    // fill 0.
                    String tabCd = new StringBuffer(String.valueOf(CmUtil.leftPad(info.getString("siteCd"), 5, "0")))
                                        .append("TAB").toString();
                    int tabCdIdx = dao.getTabSeq(tabCd);

                    // When slot 0 holds a tab, the count is cleared so the outcome rests on the
                    // tab inserts below; the last insertPPGTab result is the one the commit check
                    // sees.
                    if (!"".equals(info.getString("TAB_TEMP_SEQ_"+0))) {
                        resultCnt = 0;
                    }
                    //7개 이상넘어가면 count변수 변경 필요
                    for(int i=0; i< 6; i++){
                        // Empty TAB_TEMP_SEQ_i slots are skipped without using a counter value, so
                        // codes stay consecutive: with getTabSeq returning 41 and slots 0 and 2
                        // filled, the suffixes come from 42 and 43.
                        if (!"".equals(info.getString("TAB_TEMP_SEQ_"+i))) {
                            info.put("tabCnt", info.getString("TAB_"+i));
                            info.put("tabTempSeq", info.getString("TAB_TEMP_SEQ_"+i));
                            info.put("tabCd", info.getString("TAB_CD_"+i));
                            tabCdIdx++;
                            info.put("tabPpgCd", new StringBuffer(tabCd)
                                                    .append(CmUtil.leftPad(String.valueOf(tabCdIdx), 10, "0")).toString());
                            resultCnt = dao.insertPPGTab(info);
                        }
                    }
                }

                // Commit happens here, before the files are written, so a file failure afterwards
                // cannot undo the stored rows.
                if(resultCnt > 0){
                    result.put("flag", true);
                    result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    commit();
                }

                // selectBuilderInfo reloads the saved page and tabs by the new ppgCd so the files
                // match what was stored; it calls closeConnection in its own finally block.
                this.createPPGFile(info, selectBuilderInfo(info));
            }

            // Reached when the page insert, or the last tab insert, affected no rows.
            if(resultCnt < 1){
                result.put("flag", false);
                result.put("mesg", "\ufffd\ufffd\ufffd\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                rollback();
            }


        }catch(Exception etcEx){

            etcEx.printStackTrace();

            // Any failure, including one thrown by createPPGFile, is rolled back and rethrown as
            // SQL-0100.
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]insertPPG", etcEx);
        } finally{
            closeConnection();
        }

        return result;
    }


    /**
     * ppg code 생성
     */
    public String createPPGCode(UFORequest info) throws UFOException{

        // The code joins siteCd, ppgTpCd, ppgClCd, a language digit, one character of brandLineCd
        // and brandLevel; siteCd S01, ppgTpCd D, ppgClCd C, langCd en, brandLineCd AB and
        // brandLevel 3 give S01DC2B3.
        String ppgCd = "";

        String langCd = info.getString("langCd");
        String brandLineCd = info.getString("brandLineCd");

        // ko maps to 1, en to 2, ja to 3, zh to 4, and any other value falls to 5.
        if(langCd.equals("ko")){
            langCd = "1";
        }else if(langCd.equals("en")){
            langCd = "2";
        }else if(langCd.equals("ja")){
            langCd = "3";
        }else if(langCd.equals("zh")){
            langCd = "4";
        }else{
            langCd = "5";
        }

        // brandLineCd needs at least two characters, otherwise substring throws
        // StringIndexOutOfBoundsException; only the character at index 1 is kept.
        brandLineCd = brandLineCd.substring(1, 2);

        ppgCd += info.getString("siteCd");
        ppgCd += info.getString("ppgTpCd");
        ppgCd += info.getString("ppgClCd");
        ppgCd += langCd;
        ppgCd += brandLineCd;
        ppgCd += info.getString("brandLevel");

        return ppgCd;
    }

    /**
     * updateBuilderExpore - 기본 page 설정
     */
    public UFOResult updateBuilderExpore(UFORequest info) throws UFOException{
        UFOResult result = new UFOResult();
        int resultCnt = 0;

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));
            startTransaction();

            // ppgCd is saved because the first update needs it blank in info and the second needs
            // it back.
            String ppgCd = info.getString("ppgCd");

            info.put("ppgCd", "");
            info.put("exporeFl", "N");
            // The first update runs with an empty ppgCd and exporeFl N, the second with the saved
            // ppgCd and Y; only the second count decides commit or rollback.
            dao.updateBuilderExpore(info);

            info.put("ppgCd", ppgCd);
            info.put("exporeFl", "Y");
            resultCnt = dao.updateBuilderExpore(info);

            if(resultCnt > 0 ){
                result.put("flag", true);
                result.put("mesg", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
                commit();
            }else{
                result.put("flag", false);
                result.put("mesg", "\ufffd\ufffd\ubfe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                rollback();
            }

        }catch(Exception etcEx){
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]updateBuilderExpore", etcEx);
        } finally{
            closeConnection();
        }

        return result;
    }

    /**
     * ppg file 생성
     * @param info
     * @param result
     * @throws UFOException
     */
    public void createPPGFile(UFORequest info, UFOResult result) throws UFOException {
        try{

            // result must hold VIEW as a PPGBuilderEntity and TABLIST as a Vector, the shape
            // selectBuilderInfo returns; a missing VIEW fails at entity.ppgCd and surfaces as
            // ETC-0100.
            PPGBuilderEntity entity = (PPGBuilderEntity)result.get("VIEW");
            Vector tabList = (Vector)result.get("TABLIST");

            String ppgCd = entity.ppgCd;
            String content = entity.ppgCnt;
            String path = entity.fileCreatePath;

            StringBuffer ppgContent = new StringBuffer();

            // The page and every tab file get the same three directives followed by the stored
            // body, and the whole text is trimmed before writing.
            ppgContent.append("<%@ page contentType=\"text/html; charset=UTF-8\" pageEncoding=\"UTF-8\" %>\n");
            ppgContent.append("<%@ taglib prefix=\"c\" uri=\"http://java.sun.com/jstl/core\" %>\n");
            ppgContent.append("<%@ taglib prefix=\"cc\" uri=\"http://java.sun.com/jsp/jstl/core\" %>\n\n");

            ppgContent.append(content);


            File dir = new File(path);
            // mkdir creates only the last directory level, so the directory above ppg_template/
            // must already exist.
            if(!dir.exists()){
                dir.mkdir();
            }

            // The body goes to ppgCd_temp.jsp first; then any existing ppgCd.jsp is deleted and
            // the temp file renamed to it, so the live name is replaced only after the write has
            // finished.
            File file = new File(new StringBuffer(path).append(ppgCd).append("_temp.jsp").toString());

            BufferedWriter buffWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF-8"));

            buffWriter.write(ppgContent.toString().trim());
            buffWriter.close();

                File f = new File(new StringBuffer(path).append(ppgCd).append(".jsp").toString());
                if(f.exists()){f.delete();}

                file.renameTo(f);

                //ppg_sender
                File dirTemp = new File(new StringBuffer(path).append("ppg_sender/").toString());
                // A second copy goes into ppg_sender/ only when that subdirectory already exists,
                // and it is written straight to its final name without a temp file.
                if(dirTemp.exists()){
                    File file2 = new File(new StringBuffer(path).append("ppg_sender/").append(ppgCd).append(".jsp").toString());
                    BufferedWriter buffWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file2),"UTF-8"));
                    buffWriter2.write(ppgContent.toString().trim());
                    buffWriter2.close();
                }


            // Each tab repeats the page steps in the same directory, named by tabPpgCd instead of
            // ppgCd, including the optional ppg_sender copy.
            if(tabList != null && tabList.size() > 0 ){

                for(int i=0; i<tabList.size(); i++){

                    TabBuilderEntity tabEntity = (TabBuilderEntity)tabList.get(i);

                    content = tabEntity.tabCnt;

                    String tabCd = tabEntity.tabPpgCd;

                    StringBuffer tabContent = new StringBuffer();

                    tabContent.append("<%@ page contentType=\"text/html; charset=UTF-8\" pageEncoding=\"UTF-8\" %>\n");
                    tabContent.append("<%@ taglib prefix=\"c\" uri=\"http://java.sun.com/jstl/core\" %>\n");
                    tabContent.append("<%@ taglib prefix=\"cc\" uri=\"http://java.sun.com/jsp/jstl/core\" %>\n\n");
                    tabContent.append(content);


                    File tabFile = new File(new StringBuffer(path).append(tabCd).append("_temp.jsp").toString());

                    BufferedWriter buffWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tabFile),"UTF-8"));

                    buffWriter2.write(tabContent.toString().trim());
                    buffWriter2.close();

                    f = new File(new StringBuffer(path).append(tabCd).append(".jsp").toString());
                    if(f.exists()){f.delete();}

                    tabFile.renameTo(f);

                    //ppg_sender
                    if(dirTemp.exists()){
                        File file3 = new File(new StringBuffer(path).append("ppg_sender/").append(tabCd).append(".jsp").toString());
                        buffWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file3),"UTF-8"));
                        buffWriter2.write(tabContent.toString().trim());
                        buffWriter2.close();
                    }

                }
            }

        }catch (Exception ex){
            throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]createPPGFile", ex);
        }
    }

    /**
     * page 라인 탭 정보 조회
     */
    public UFOResult searchLineTabInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));

            // LIST holds whatever searchLineTabInfo returns for the request values.
            result.put("LIST", dao.searchLineTabInfo(info));

        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchLineTabInfo", etcEx);
        }finally{
            closeConnection();
        }

        return result;

    }

    /**
     * ppg copy 등록
     */
    public UFOResult selectBuilderCopy(UFORequest info) throws UFOException{
        UFOResult result = new UFOResult();

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));
            // The source page and its tabs are read by the ppgCd in info; siteCd, brandLineCd and
            // brandLevel are not copied, so the new code is built from the request's own values.
            PPGBuilderEntity entity = dao.searchBuilderInfo(info);
            Vector tabList = dao.searchBuilderTabList(info);

            info.put("langCd" , entity.langCd);
            info.put("ppgTempSeq" , entity.ppgTempSeq);
            info.put("ppgDesc" , entity.ppgDesc);
            info.put("ppgCnt" , entity.ppgCnt);
            info.put("ppgTpCd" , entity.ppgTpCd);
            info.put("ppgClCd" , entity.ppgClCd);

            //jsp 파일 저장 경로
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            SiteInfoEntity siteEntity = siteDao.selectSite(info);
            info.put("fileCreatePath", siteEntity.warRootPath+"ppg_template/");

            info.put("exporeFl" , entity.exporeFl);

            // Tabs are laid out under the TAB_i, TAB_TEMP_SEQ_i and TAB_CD_i keys that insertPPG
            // reads; insertPPG looks only at indexes 0 to 5, and only when the copied ppgTpCd is
            // D.
            if(tabList != null && tabList.size() > 0 ){
                for(int i=0; i<tabList.size(); i++){
                    TabBuilderEntity tabEntity = (TabBuilderEntity)tabList.get(i);
                    info.put("TAB_"+i ,tabEntity.tabCnt);
                    info.put("TAB_TEMP_SEQ_"+i ,tabEntity.tabTempSeq);
                    info.put("TAB_CD_"+i ,tabEntity.tabCd);
                }
            }

            // insertPPG runs its own transaction, writes the files and replaces ppgCd in info with
            // the new code; its flag and mesg result is returned as is.
            result = this.insertPPG(info);

        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectBuilderCopy", etcEx);
        }

        finally{
            closeConnection();
        }

        return result;
    }

    /**
     * ppg 미리보기 site url
     */
    public String searchSiteUrl(UFORequest info) throws UFOException{
        String siteUrl = "";

        try{
            //site url
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            SiteInfoEntity siteEntity = siteDao.selectSite(info);

            // Only ppgTpCd D and T have a preview page; any other value returns the empty string.
            if("D".equals(info.getString("ppgTpCd"))){
                siteUrl = new StringBuffer(String.valueOf(siteEntity.siteUrl)).append("/product/template/detail_preview.jsp").toString();
            }else if("T".equals(info.getString("ppgTpCd"))){
                siteUrl = new StringBuffer(String.valueOf(siteEntity.siteUrl)).append("/product/template/type_preview.jsp").toString();
            }

        }catch(Exception etcEx){
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchSiteUrl", etcEx);
        }finally{
            closeConnection();
        }

        return siteUrl;
    }

    /**
     * ppg 삭제
     */
    public UFOResult deletePPG(UFORequest info) throws UFOException{
        UFOResult result = new UFOResult();
        int resultCnt = 0;

        try{
            UFOPPGBuilderMngDAO dao = new UFOPPGBuilderMngDAO(getConnection(this));
            startTransaction();

            // The page and its tabs are read first so the tab file names are at hand for the file
            // removal; the returned result keeps VIEW and TABLIST and gains flag and mesg.
            result = selectBuilderInfo(info);

            List tabList = (Vector)result.get("TABLIST");

            // A fresh DAO is built because selectBuilderInfo calls closeConnection in its finally
            // block.
            dao = new UFOPPGBuilderMngDAO(getConnection(this));
            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>"+info);
            resultCnt = dao.deletePPG(info);

            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>"+tabList);

            String ppgCd = info.getString("ppgCd");

            StringBuffer path = new StringBuffer();

            //jsp file
            UFOSiteInfoDAO siteDao = new UFOSiteInfoDAO(getConnection(this));
            SiteInfoEntity siteEntity = siteDao.selectSite(info);

            path.append(siteEntity.warRootPath).append("ppg_template/").append(ppgCd).append(".jsp");

            File file = new File(path.toString());
            // The page file is removed only if ppgCd has no directory part, tested by comparing it
            // with its own File.getName; a code containing a slash fails the test and the file
            // stays.
            if(file.exists() && new File(ppgCd).getName().equals(ppgCd)){file.delete();}

            //tab jsp file
            if(tabList != null){
                for(int i=0; i<tabList.size(); i++ ){

                    TabBuilderEntity tabEntity = (TabBuilderEntity)tabList.get(i);

                    // path is cleared and rebuilt for each tab as warRootPath, ppg_template/,
                    // tabPpgCd and .jsp.
                    path.setLength(0);
                    path.append(siteEntity.warRootPath).append("ppg_template/").append(tabEntity.tabPpgCd).append(".jsp");

                    file = new File(path.toString());
                    if(file.exists()){file.delete();}
                }
            }


            // Files are already removed at this point; only the row count from dao.deletePPG
            // decides commit or rollback.
            if(resultCnt > 0){
                result.put("flag", true);
                result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
                commit();
            }else{
                result.put("flag", false);
                result.put("mesg", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                rollback();
            }

        }catch(Exception ex){
            rollback();
            throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]deletePPG", ex);
        }finally{
            closeConnection();
        }

        return result;
    }

}
