/*
 * Handles store management requests: listing and viewing shops, creating, updating and deleting
 * shop records with their brand links, keeping per-site extra shop info with attachments, and
 * maintaining online-store entries with per-site URLs. Every operation method follows one pattern:
 * it builds a UFOStoreMgmtDAO over getConnection(this), runs DAO calls, puts results into a
 * UFOResult under keys such as LIST, TOTCNT, VIEW, BRAND, FLAG and MESG, and calls closeConnection
 * in finally. Write methods call startTransaction before their writes, then commit or roll back
 * depending on an affected-row count. Any exception rolls back where a transaction was started and
 * is rethrown as a UFOException with code SQL-0100 and a tag naming the operation.
 */
package com.evbedex.store;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.store.entity.StoreInfomationEntity;

public class UFOStoreMgmtWB extends UFOBaseWB {
    public UFOStoreMgmtWB() {
    }

    /**
     * Passes the site code to the base class; the methods here never read it directly.
     */
    public UFOStoreMgmtWB(String siteCd) {
        super(siteCd);
    }

    /**
     * 매장정보 목록보기
     */
    public UFOResult searchShopList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // The filter only applies when both keygubn and keyword are present. keygubn picks
            // which DAO parameter receives the keyword after CmUtil.nullTrim. For example, keygubn
            // equal to UtilConst.FIELD_ADDR fills shopAddr. A keygubn matching none of the four
            // constants adds no filter. The caller's request object is changed in place, so it
            // keeps these added keys.
            if (info.isExist("keygubn") && info.isExist("keyword")) {
                if (info.getString("keygubn").equals(UtilConst.FIELD_NAME))
                    info.put("shopNm", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_ADDR))
                    info.put("shopAddr", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE1))
                    info.put("note1", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE2))
                    info.put("note2", CmUtil.nullTrim(info.getString("keyword")));
            }

            // In paged mode the result holds one page in LIST plus TOTCNT for the pager. Otherwise
            // the full list goes into LIST and TOTCNT is absent.
            if (info.isPage()) {
                result.put("LIST", dao.searchShopListPaging(info));
                result.put("TOTCNT", dao.getShopListCnt(info));
            } else
                result.put("LIST", dao.searchShopList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SHOP_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 상세정보
     */
    public UFOResult selectShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // VIEW holds the store row and BRAND holds the store's brand links. Both DAO lookups
            // read the same request.
            result.put("VIEW", dao.selectStore(info));
            result.put("BRAND", dao.searchBrandinStore(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 신규입력
     */
    public UFOResult insertShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt2 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // The new shop code is fetched before the transaction starts and stored in the
            // request. This way insertStore and every brand row built below through keepAttr use
            // the same code.
            info.put("shopCd", dao.getNewShopCd());

            startTransaction();

            resCnt = dao.insertStore(info);

            String splitAttr[] = {"brandCd", "status"};
            String keepAttr[] = {"shopCd"};

            // The arrays name which request values are split per element (brandCd, status) and
            // which are copied into every element (shopCd). The loop then reads status from each
            // element. A null array means no brand rows are touched.
            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
            if (arrInfo != null) {
                for (int i = 0; i < arrInfo.length; i++) {
                    if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I"))
                        resCnt2 = resCnt2 + dao.insertBrandinStore(arrInfo[i]);
                    else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U"))
                        continue;
                    else
                        resCnt2 = resCnt2 + dao.deleteBrandinStore(arrInfo[i]);
                }
            }

            // Only the store row count decides the outcome. Rolling back here also undoes any
            // brand inserts or deletes made in the loop.
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            // Rollback runs before the exception is wrapped, so a failure partway through the
            // brand loop leaves neither store nor brand changes.
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 수정
     */
    public UFOResult updateShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt2 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // Unlike insertShopInfo, no new code is generated here. The request must already carry
            // the shopCd of the store being updated, and each brand element reuses it.
            startTransaction();

            resCnt = dao.updateStore(info);

            String splitAttr[] = {"brandCd", "status"};
            String keepAttr[] = {"shopCd"};

            UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);
            if (arrInfo != null) {
                for (int i = 0; i < arrInfo.length; i++) {
                    if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I"))
                        resCnt2 = resCnt2 + dao.insertBrandinStore(arrInfo[i]);
                    else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U"))
                        continue;
                    else
                        resCnt2 = resCnt2 + dao.deleteBrandinStore(arrInfo[i]);
                }
            }

            // As with insert, brand link changes commit whenever updateStore touched at least one
            // row, whatever resCnt2 ends up as.
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_UPDATE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 삭제
     */
    public UFOResult deleteShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        int resCnt = 0, resCnt1 = 0, resCnt2 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            startTransaction();

            // A separate request carrying the shop code is used for the brand-link and site-info
            // deletes. Those dependent rows are removed before the store row itself.
            UFORequest temp = new UFORequest(info.getRequest());
            temp.put("shopCd", info.getString("shopCd"));

            resCnt1 = dao.deleteBrandinStore(temp);
            resCnt2 = dao.deleteSiteStoreInfo(temp);
            resCnt = dao.deleteStore(info);

            // Success depends only on the store row delete. A store with no brand links or site
            // info still commits, because zero-row child deletes are not checked.
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_DELETE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 목록보기 -사이트별
     */
    public UFOResult searchSiteShopList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // Maps keygubn and keyword to a filter parameter exactly as searchShopList does, but
            // the queries below are the per-site store ones.
            if (info.isExist("keygubn") && info.isExist("keyword")) {
                if (info.getString("keygubn").equals(UtilConst.FIELD_NAME))
                    info.put("shopNm", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_ADDR))
                    info.put("shopAddr", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE1))
                    info.put("note1", CmUtil.nullTrim(info.getString("keyword")));
                if (info.getString("keygubn").equals(UtilConst.FIELD_NOTE2))
                    info.put("note2", CmUtil.nullTrim(info.getString("keyword")));
            }

            if (info.isPage()) {
                result.put("LIST", dao.searchSiteStoreListPaging(info));
                result.put("TOTCNT", dao.getSiteStoreListCnt(info));
            } else
                result.put("LIST", dao.searchSiteStoreList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SHOP_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장부가정보 상세정보 -사이트별
     */
    public UFOResult selectSiteShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            // The freshly built entity is replaced by the DAO result. When no row is found, VIEW
            // holds null and attachments are not queried.
            StoreInfomationEntity entity = new StoreInfomationEntity();

            entity = dao.selectSiteStoreInfo(info);
            if (entity != null)
                entity.attachFile = dao.searchAttachList(info);

            result.put("VIEW", entity);

        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_SITEINFO_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장부가정보 입력
     */
    public UFOResult insertSiteShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt1 = 0;
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            startTransaction();

            // A blank shop code means the store does not exist yet, so one is created with a fresh
            // code first. Otherwise the existing store row is updated. In both cases the site info
            // below is keyed by the resulting shopCd.
            if (info.isSpace("shopCd")) {
                info.put("shopCd", dao.getNewShopCd());
                resCnt = dao.insertStore(info);
            } else {
                resCnt = dao.updateStore(info);
            }

            resCnt1 = dao.insertSiteStoreInfo(info);

            // Both writes must affect rows. For example, updateStore returning 1 while
            // insertSiteStoreInfo returns 0 gives FLAG false, and the rollback also undoes the
            // store update.
            if (resCnt > 0 && resCnt1 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_SITEINFO_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장부가정보수정
     */
    public UFOResult updateSiteShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt1 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            startTransaction();

            // Same create-or-update handling of the base store row as insertSiteShopInfo, followed
            // by an update of the site info instead of an insert.
            if (info.isSpace("shopCd")) {
                info.put("shopCd", dao.getNewShopCd());
                resCnt = dao.insertStore(info);
            } else {
                resCnt = dao.updateStore(info);
            }

            resCnt1 = dao.updateSiteStoreInfo(info);

            if (resCnt > 0 && resCnt1 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_SITEINFO_UPDATE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장부가정보삭제
     */
    public UFOResult deleteSiteShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt1 = 0, resCnt2 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            startTransaction();

            // Files and attachment rows are removed before the site info row they belong to. Their
            // counts are stored but do not affect the outcome; only the site info delete does.
            resCnt2 = dao.deleteFile(info);
            resCnt1 = dao.deleteAttachInfo(info);
            resCnt = dao.deleteSiteStoreInfo(info);

            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SHOP_SITEINFO_DELETE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장첨부파일입력
     */
    public UFOResult insertAttachFile(UFORequest info) throws Exception {
        // Declared to throw Exception, yet every failure inside is still wrapped in UFOException
        // after rollback.
        UFOResult result = new UFOResult();
        int resCnt = 0;
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            startTransaction();
            resCnt = dao.insertAttachInfo(info);
            if (resCnt > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]STORE_ATTACH_INSERT", ex);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 첨부파일삭제
     */
    public UFOResult deleteAttachFile(UFORequest info) throws Exception {
        UFOResult result = new UFOResult();
        int resCnt = 0;
        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            startTransaction();
            // The return value of deleteFile is ignored. The attachment-row delete alone decides
            // commit or rollback.
            dao.deleteFile(info);
            resCnt = dao.deleteAttachInfo(info);
            if (resCnt > 0) {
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]STORE_ATTACH_DELETE", ex);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 매장정보 조회 온라인 매장정보
     */
    public UFOResult searchOnlieShopList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            // The request goes to the DAO unchanged, with no keyword mapping and no paging branch,
            // so LIST always holds the whole result.
            result.put("LIST", dao.searchOnlineShopList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ONLINE_SHOP_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 온라인 매장 상세정보
     */
    public UFOResult selectOnlineShopInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            // Read-only lookup, so no transaction is started. A missing record leaves VIEW holding
            // whatever the DAO returns.
            result.put("VIEW", dao.selectOnlineStore(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ONLINE_SHOP_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 온라인 매장 등록 및 수정
     */
    public UFOResult onLineStoreProc(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        int resCnt = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            startTransaction();

            // Writing "NEW".equals guards against a null flag. Any flag other than NEW, missing
            // included, goes to the update path, which needs shopSeq already in the request.
            if ("NEW".equals(info.getString("flag"))) {
                // The next sequence number is read inside the transaction and stored as shopSeq
                // before the insert uses it.
                info.put("shopSeq", dao.getMaxSeq(info));
                resCnt = dao.insertOnlineStore(info);
            } else {
                resCnt = dao.updateOnlineStore(info);
            }

            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ONLIE_SHOP_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 상세 정보 조회
     */
    public UFOResult onlineShopDtlList(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));

            // Returns the per-site detail rows for the requested online store in LIST, with no
            // paging.
            result.put("LIST", dao.searchOnlineStoreDtlList(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ONLINE_SHOP_DTL_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * 온라인매장 상세주소정보 등록
     */
    public UFOResult onLineStoreDtlProc(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        int resCnt = 0, resCnt2 = 0;

        try {
            UFOStoreMgmtDAO dao = new UFOStoreMgmtDAO(getConnection(this));
            startTransaction();

            // Existing detail rows are deleted first and the checked entries re-inserted, so the
            // stored set matches the submitted checkboxes. The delete count is not checked.
            resCnt = dao.deleteOnlineStoreDtl(info);

            // Each checked value is a shopSeq, and its URL is read from a parameter named bsu plus
            // that value. For example, el_chk values 3 and 7 read bsu3 and bsu7.
            String[] splitAttr = info.getArray("el_chk");
            // One request object is reused for every row. Each pass overwrites all three keys, so
            // no value carries over between rows.
            UFORequest reqSub = new UFORequest();
            for (int i = 0; i < splitAttr.length; i++) {
                // endsWith("") is true for any non-null string, so every checked value gets a row
                // inserted.
                if (splitAttr[i].endsWith("")) {
                    reqSub.put("shopSeq", splitAttr[i]);
                    reqSub.put("siteCd", info.getString("siteCd"));
                    reqSub.put("brandShopUrl", info.getString("bsu" + splitAttr[i]));
                    System.out.println(reqSub);
                    resCnt2 = resCnt2 + dao.insertOnlineStoreDtl(reqSub);
                }
            }

            // At least one inserted row is needed to commit. An empty el_chk leaves resCnt2 at 0,
            // and the rollback then also restores the rows deleted above.
            if (resCnt2 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }

        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]ONLIE_SHOP_DTL_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;

    }
}
