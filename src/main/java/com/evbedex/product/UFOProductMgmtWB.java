/*
 * Service layer for brand, product and product-tab maintenance. Each public method opens a
 * connection with getConnection(this), builds a UFOProductMgmtDAO on it (and an OLDProductMgmtDAO
 * or UFOProductServiceDAO for some writes), runs its queries and packs the output into a UFOResult
 * under keys such as LIST, VIEW, TOTCNT, FLAG and MESG. Brand and product writes look up a mapping
 * code through OLDProductMgmtDAO.getMappingCd. When that code is non-blank, they repeat the write
 * on the OLD side, and the primary and mirror writes are then committed or rolled back together.
 * Every method closes the connection in finally. Every caught exception is rethrown as a
 * UFOException with code SQL-0100 and a tag naming the operation.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.product.entity.BrandMstEntity;
import com.evbedex.product.entity.ProductMstEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declares no fields of its own. Connection and transaction control come from the UFOBaseWB
 * methods getConnection, startTransaction, commit, rollback and closeConnection, which every
 * method here calls in a fixed order: connect, optionally start a transaction, work, commit or
 * roll back, then close in finally.
 */
public class UFOProductMgmtWB extends UFOBaseWB {

    public UFOProductMgmtWB() {}

    /**
     * Hands the site code to UFOBaseWB; nothing in this class reads it directly.
     */
    public UFOProductMgmtWB(String siteCd) {
        super(siteCd);
    }

    /**
     * Read-only lookup with no transaction: the DAO's result goes under LIST, and any failure,
     * including failure to get a connection, prints its stack trace and surfaces as a UFOException
     * tagged BRAND_SEARCH.
     */
    public UFOResult searchBrandList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchBrandList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Same shape as searchBrandList. deleteBrandInfo also uses this DAO query to collect the
     * brands it removes, so a change to what it returns changes what a brand delete removes.
     */
    public UFOResult searchBrandLvList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchBrandLvList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_LV_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Read-only variant that returns the DAO's tab-level brand list under LIST.
     */
    public UFOResult searchBrandTabLvList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchBrandTabLvList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_LV_SEARCH_TAB", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Read-only variant that returns the DAO's reverse-level brand list under LIST.
     */
    public UFOResult searchBrandLvReverseList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchBrandLvReverseList(info));
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_LV_REVERSE_SEARCH", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Puts the single brand record under VIEW. Unlike the list searches, this method prints no
     * stack trace before wrapping the error. selectPrdtInfo and selectPrdtInfoByMgtCd call the
     * same DAO query with a product entity's toRequest().
     */
    public UFOResult selectBrandInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("VIEW", dao.selectBrandInfo(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Creates a brand with a newly generated code. If the parent brand has an OLD mapping, it also
     * writes the brand and a mapping row on the OLD side, all under one startTransaction so that
     * any failed step rolls back everything.
     */
    public UFOResult insertBrandInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;

        int resCnt = 0;
        int resCnt2 = 0;
        int resCnt3 = 0;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            // The OLD-side DAO is built even when no mirror write turns out to be needed, because
            // the mapping lookup below needs it.
            old_dao = new OLDProductMgmtDAO(getConnection(this));

            // The transaction starts only after both DAOs exist. The catch block still calls
            // rollback if DAO construction fails.
            startTransaction();

            // Mirror-side fields (wUppBrandCd, cdTp, brandCd, wBrandCd) are put on info2, built
            // from info by cloneReq. The primary insert reads info.
            UFORequest info2 = info.cloneReq("OLD");
            boolean isNew = false;
            String orgCd = "";

            // The mapping is looked up for the parent brand (uppBrandCd) with cdTp B. nullTrim
            // turns a null result into "", so both null and blank mean no mirror write.
            UFORequest tmp = new UFORequest("TMP");
            tmp.put("cdTp", "B");
            tmp.put("brandCd", info2.getString("uppBrandCd"));
            orgCd = old_dao.getMappingCd(tmp);

            if (!CmUtil.nullTrim(orgCd).equals("")) {
                isNew = true;
                // The parent's mapped code becomes the OLD-side parent for the new brand.
                info2.put("wUppBrandCd", CmUtil.nullTrim(orgCd));
            }

            // interval starts at 1 and increases on each pass, going to getNewBrandCd as
            // __interval_. When isNew is false, the && stops before availableBrandCd, so the body
            // runs once. When isNew is true, a code the OLD side rejects leads to a second call
            // with __interval_ 2, then 3, and so on until one is accepted.
            int interval = 1;
            String newBrandCd = "";
            do {
                info.put("__interval_", interval++);
                newBrandCd = dao.getNewBrandCd(info);
            } while (isNew && !old_dao.availableBrandCd(newBrandCd));

            // The accepted code is set on info only after the loop, so the primary insert uses the
            // final candidate.
            info.put("brandCd", newBrandCd);

            resCnt = dao.insertBrandInfo(info);

            if (isNew) {
                info2.put("cdTp", "B");
                info2.put("brandCd", newBrandCd);
                // The OLD code is the new brand code without its first character; for example,
                // B0123 gives 0123. An empty code would make substring(1) throw, which lands in
                // the catch and rolls back.
                info2.put("wBrandCd", newBrandCd.substring(1));

                resCnt2 = old_dao.insertBrandInfo(info2);
                resCnt3 = old_dao.insertMappingCd(info2);

                // A zero count from either OLD insert undoes the primary insert too and returns
                // FLAG false before resCnt is checked.
                if (resCnt2 <= 0 || resCnt3 <= 0) {
                    result.put("FLAG", "false");
                    result.put("MESG", "FAIL");
                    rollback();
                    return result;
                }
            }

            // Result convention shared by the write methods: FLAG "true" with MESG " " on success,
            // FLAG "false" with MESG "FAIL" otherwise. commit runs only on the success branch.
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
            // The rollback comes before the rethrow, so no partial brand insert survives an
            // exception.
            etcEx.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Updates a brand. If that brand itself has an OLD mapping, it also updates the OLD record,
     * and the two updates succeed or roll back together.
     */
    public UFOResult updateBrandInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;

        int resCnt = 0;
        int resCnt2 = 0;
        int resCnt3 = 0;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            old_dao = new OLDProductMgmtDAO(getConnection(this));

            startTransaction();

            UFORequest info2 = info.cloneReq("OLD");

            boolean isNew = false;
            String orgCd = "";

            // Unlike insertBrandInfo, this lookup uses the brand's own brandCd, not its parent,
            // because the record already exists.
            UFORequest tmp = new UFORequest("TMP");
            tmp.put("cdTp", "B");
            tmp.put("brandCd", info2.getString("brandCd"));
            orgCd = old_dao.getMappingCd(tmp);

            if (!CmUtil.nullTrim(orgCd).equals("")) {
                isNew = true;
                info2.put("wBrandCd", CmUtil.nullTrim(orgCd));
            }

            // The primary update runs first. If the OLD update then affects no rows, the rollback
            // below also undoes this update.
            resCnt = dao.updateBrandInfo(info);

            if (isNew) {
                resCnt2 = old_dao.updateBrandInfo(info2);
                if (resCnt2 <= 0) {
                    result.put("FLAG", "false");
                    result.put("MESG", "FAIL");
                    rollback();
                    return result;
                }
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_UPDATE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Deletes every brand that searchBrandLvList returns for the given brandCd. For each one that
     * has an OLD mapping, it also deletes the OLD brand and its mapping row, all inside one
     * transaction.
     */
    public UFOResult deleteBrandInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;

        int resCnt = 0;
        int resCnt2 = 0;
        int resCnt3 = 0;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            old_dao = new OLDProductMgmtDAO(getConnection(this));
            // temp carries brandCd with useFl set to blank for the level search, apart from the
            // caller's other fields.
            UFORequest temp = new UFORequest(info.getRequest());

            temp.put("brandCd", info.getString("brandCd"));
            temp.put("useFl", "");

            // The brand list is read before startTransaction, so it reflects the data as it was
            // before any delete in this call.
            Vector brandList = dao.searchBrandLvList(temp);

            startTransaction();

            if (brandList != null) {
                for (int i = 0; i < brandList.size(); i++) {
                    BrandMstEntity entity = (BrandMstEntity) brandList.get(i);

                    // Writes each brand code and its request form to standard output before
                    // deleting it.
                    System.out.println(new StringBuffer("deleting......").append(entity.brandCd).append("\n")
                            .append(entity.toRequest()).toString());

                    // info2 and isNew are rebuilt for each entity, so one brand's mapping fields
                    // do not carry over to the next.
                    UFORequest info2 = info.cloneReq("OLD");
                    boolean isNew = false;

                    String orgCd = "";

                    UFORequest tmp = new UFORequest("TMP");
                    tmp.put("cdTp", "B");
                    tmp.put("brandCd", entity.brandCd);
                    orgCd = old_dao.getMappingCd(tmp);

                    if (!CmUtil.nullTrim(orgCd).equals("")) {
                        isNew = true;
                        info2.put("cdTp", "B");
                        info2.put("brandCd", entity.brandCd);
                        info2.put("wBrandCd", CmUtil.nullTrim(orgCd));
                    }

                    // The primary delete uses the entity's own request, not the caller's info, and
                    // resCnt sums rows over all entities. For example, three brands deleting one
                    // row each give 3.
                    resCnt = resCnt + dao.deleteBrandInfo(entity.toRequest());
                    if (isNew) {
                        resCnt2 = old_dao.deleteBrandInfo(info2);
                        resCnt3 = old_dao.deleteMappingCd(info2);

                        // One failed OLD delete rolls back every primary and OLD delete made so
                        // far in the loop, not just the current brand's.
                        if (resCnt2 <= 0 || resCnt3 <= 0) {
                            result.put("FLAG", "false");
                            result.put("MESG", "FAIL");
                            rollback();
                            return result;
                        }
                    }

                }
            }

            // A null or empty brandList leaves resCnt at 0, so the call reports FLAG false and
            // rolls back, even though nothing was changed.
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]BRAND_DELETE", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * When info.isPage() is true, it returns one page under LIST plus the total row count under
     * TOTCNT from a separate count query. Otherwise it returns the full list and no TOTCNT.
     */
    public UFOResult searchLinePrdtEntityList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            if (info.isPage()) {
                result.put("LIST", dao.searchLinePrdtEntityListPaging(info));
                result.put("TOTCNT", dao.getLinePrdtEntityListCnt(info));
            } else {
                result.put("LIST", dao.searchLinePrdtEntityList(info));
            }
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LINE_PRODUCT_ENITY_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Same paging split as searchLinePrdtEntityList, applied to the product list.
     */
    public UFOResult searchPrdtList(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            if (info.isPage()) {
                result.put("LIST", dao.searchPrdtListPaging(info));
                result.put("TOTCNT", dao.getPrdtListCnt(info));
            } else {
                result.put("LIST", dao.searchPrdtList(info));
            }
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Rewrites each keyword value into a list of upper-cased SQL literals before searching. Paging
     * is chosen here by the _isPage flag equal to Y, not by info.isPage().
     */
    public UFOResult searchPrdtListByKeyword(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            // The rewrite runs only when both keyCd and keyVal are non-blank; otherwise keyVal
            // goes to the DAO unchanged.
            if (!(info.isSpace("keyCd") || info.isSpace("keyVal"))) {
                // The caller may pass _delimiter. When it is blank, a comma is used.
                // StringTokenizer treats each character of the delimiter as a separator on its
                // own.
                String delim = CmUtil.nullTrim(info.getString("_delimiter"));
                if (delim.equals("")) {
                    delim = ",";
                }
                String[] arrCd = info.getArray("keyCd");
                String[] arrVal = info.getArray("keyVal");
                // keyCd and keyVal are paired by index. If their counts differ, no value is
                // rewritten, but the unchanged array is still put back below.
                if (arrCd.length == arrVal.length) {
                    for (int i = 0; i < arrCd.length; i++) {
                        String temp = CmUtil.nullTrim(arrVal[i]);
                        if (!temp.equals("")) {
                            StringBuffer sb = new StringBuffer();
                            // The leading '' keeps the list non-empty and lets every token start
                            // with a comma. For example, ab,c'd becomes
                            // '',UPPER('ab'),UPPER('c''d'). StringTokenizer skips empty tokens, so
                            // a,,b yields only two UPPER entries.
                            StringTokenizer st = new StringTokenizer(temp, delim);
                            sb.append("\'\'");
                            while (st.hasMoreTokens()) {
                                // quotes are doubled so a keyword cannot break out of the SQL literal
                                sb.append(new StringBuffer(",UPPER('").append(st.nextToken().replaceAll("'", "''"))
                                        .append("')").toString());
                            }
                            arrVal[i] = sb.toString();
                        }
                    }
                }
                // The array is written back even when entries were left untouched, for example
                // blank values or mismatched lengths.
                info.put("keyVal", arrVal);
            }

            if (info.isEquals("_isPage", "Y")) {
                result.put("LIST", dao.searchPrdtListByKeywordPaging(info));
                result.put("TOTCNT", dao.getPrdtListByKeywordCnt(info));
            } else {
                result.put("LIST", dao.searchPrdtListByKeyword(info));
            }
        } catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_KEY_WORD_SEARCH", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * VIEW may hold null when no product matches. BRAND is looked up only for a found product,
     * using the entity's own fields as the request.
     */
    public UFOResult selectPrdtInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            ProductMstEntity entity = dao.selectPrdtInfo(info);
            result.put("VIEW", entity);
            if (entity != null) {
                result.put("BRAND", dao.selectBrandInfo(entity.toRequest()));
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SELECT", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Looks up a product through the __mgtPrdtCdFl flag. mgtPrdtCd takes priority over prdtCd as
     * the code sent to the DAO.
     */
    public UFOResult selectPrdtInfoByMgtCd(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            UFORequest temp = new UFORequest("TEMP");
            temp.put("__mgtPrdtCdFl", "Y");
            if (!info.isSpace("mgtPrdtCd")) {
                temp.put("prdtCd", info.getString("mgtPrdtCd"));
            } else if (!info.isSpace("prdtCd")) {
                temp.put("prdtCd", info.getString("prdtCd"));
            } else {
                // With neither code given, it returns an empty result without querying. The
                // finally block still closes the connection that was opened.
                return result;
            }
            ProductMstEntity entity = dao.selectPrdtInfo(temp);
            result.put("VIEW", entity);
            if (entity != null) {
                result.put("BRAND", dao.selectBrandInfo(entity.toRequest()));
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_SELECT_BY_MGTCD", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Creates a product under a generated code. When the product's brand has an OLD mapping, it
     * also creates the OLD product and a mapping row, using a table index taken from the new code.
     */
    public UFOResult insertPrdtInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;

        int resCnt = 0;
        int resCnt2 = 0;
        int resCnt3 = 0;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            old_dao = new OLDProductMgmtDAO(getConnection(this));

            startTransaction();

            UFORequest info2 = info.cloneReq("OLD");
            boolean isNew = false;
            String orgCd = "";

            // The mapping checked is the brand's (cdTp B). The product itself has no code yet.
            UFORequest tmp = new UFORequest("TMP");
            tmp.put("cdTp", "B");
            tmp.put("brandCd", info2.getString("brandCd"));
            orgCd = old_dao.getMappingCd(tmp);

            if (!CmUtil.nullTrim(orgCd).equals("")) {
                isNew = true;
                // The mapped brand code is placed on info2 under the key wbrandCd for the OLD-side
                // insert.
                info2.put("wbrandCd", CmUtil.nullTrim(orgCd));
            }

            // The generated code is put on info before insertPrdtInfo, so the DAO insert reads it
            // from the request.
            String newPrdtCd = dao.getNewPrdtCd(info);
            info.put("prdtCd", newPrdtCd);
            resCnt = dao.insertPrdtInfo(info);
            if (isNew) {
                // The first character of the new product code, parsed as a number, selects the OLD
                // table. For example, 3A001 gives 3. A non-digit throws NumberFormatException,
                // which rolls back the whole call.
                int tblIdx = Integer.parseInt(newPrdtCd.substring(0, 1));
                info2.put("cdTp", "P");
                info2.put("prdtCd", newPrdtCd);
                // The OLD product code is generated from the mapped brand code and the table
                // index. It is separate from the primary code, and the mapping row links the two.
                info2.put("wPrdtCd", old_dao.getNewPrdtCd(orgCd, tblIdx));
                resCnt2 = old_dao.insertPrdtInfo(info2, tblIdx);
                resCnt3 = old_dao.insertMappingCd(info2);

                // Either OLD write returning zero undoes the primary product insert as well.
                if (resCnt2 <= 0 || resCnt3 <= 0) {
                    result.put("FLAG", "false");
                    result.put("MESG", "FAIL");
                    rollback();
                    return result;
                }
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_INSERT", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Updates a product. When the product has an OLD mapping, it also updates the OLD record in
     * the table chosen by the first digit of prdtCd.
     */
    public UFOResult updatePrdtInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;

        int resCnt = 0;
        int resCnt2 = 0;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            old_dao = new OLDProductMgmtDAO(getConnection(this));

            startTransaction();

            UFORequest info2 = info.cloneReq("OLD");

            boolean isNew = false;
            String orgCd = "";

            // This lookup is for the product (cdTp P). A brand mapping is fetched only if this one
            // exists.
            UFORequest tmp = new UFORequest("TMP");
            tmp.put("cdTp", "P");
            tmp.put("prdtCd", info.getString("prdtCd"));
            orgCd = old_dao.getMappingCd(tmp);

            if (!CmUtil.nullTrim(orgCd).equals("")) {
                isNew = true;
                info2.put("wPrdtCd", CmUtil.nullTrim(orgCd));

                // tmp is reused for the brand lookup: cdTp and brandCd are overwritten and the
                // earlier prdtCd entry stays in it.
                tmp.put("cdTp", "B");
                tmp.put("brandCd", info2.getString("brandCd"));

                info2.put("wbrandCd", old_dao.getMappingCd(tmp));
            }

            resCnt = dao.updatePrdtInfo(info);
            if (isNew) {
                // As in insertPrdtInfo, the first character of the existing prdtCd must be a
                // digit. Otherwise the update fails with an exception and is rolled back.
                int tblIdx = Integer.parseInt(info.getString("prdtCd").substring(0, 1));
                resCnt2 = old_dao.updatePrdtInfo(info2, tblIdx);
                if (resCnt2 <= 0) {
                    result.put("FLAG", "false");
                    result.put("MESG", "FAIL");
                    rollback();
                    return result;
                }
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_UPDATE", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Creates a product and then one add-info row per entry in each ADDINFO_*_MAP attached to the
     * request, all in one transaction. There is no OLD-side mirroring in this path.
     */
    public UFOResult insertNeoPrdtInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        // Add-info rows go through UFOProductServiceDAO.insertAddInfo, not through the management
        // DAO.
        UFOProductServiceDAO daoAddProduct = null;

        int resCnt = 0;
        int resCnt2 = 0;

        // The array index is significant: index 2 (ADDINFO_RELPRDT_MAP) marks rows with PRDTFL Y,
        // and index 3 (ADDINFO_RELVOD_MAP) attaches RELIMG1. Reordering these entries changes
        // which map gets which treatment.
        String[] addInfoMap = {"ADDINFO_KYWD_MAP", "ADDINFO_SRCH_MAP", "ADDINFO_RELPRDT_MAP", "ADDINFO_RELVOD_MAP",
                "ADDINFO_RELEVENT_MAP", "ADDINFO_RELNEWS_MAP"};

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            daoAddProduct = new UFOProductServiceDAO(getConnection(this));

            startTransaction();

            String newPrdtCd = dao.getNewPrdtCd(info);
            info.put("prdtCd", newPrdtCd);

            // Add-info rows are written only if the product insert reports at least one row;
            // otherwise the call rolls back and reports FLAG false.
            resCnt = dao.insertPrdtInfo(info);
            UFORequest cloneReq = info.cloneReq("POST INSERT PRODUCT REQUEST");
            if (resCnt > 0) {
                for (int i = 0; i < addInfoMap.length; i++) {
                    // Each map holds parallel lists under CD, VALUE, DISPFL, NOTES1 and NOTES2,
                    // indexed by row. Missing optional lists default DISPFL to Y and the notes to
                    // an empty string.
                    Map map = (HashMap) cloneReq.get(addInfoMap[i]);
                    if (map != null && map.size() > 0) {
                        List list1 = null, list2 = null, list3 = null, list4 = null, list5 = null;
                        if (map.get("CD") != null) {
                            list1 = (List) map.get("CD");
                        }
                        if (map.get("VALUE") != null) {
                            list2 = (List) map.get("VALUE");
                        }
                        if (map.get("DISPFL") != null) {
                            list3 = (List) map.get("DISPFL");
                        }
                        if (map.get("NOTES1") != null) {
                            list4 = (List) map.get("NOTES1");
                        }
                        if (map.get("NOTES2") != null) {
                            list5 = (List) map.get("NOTES2");
                        }

                        // A non-empty map must contain a CD list, and its size sets the row count.
                        // VALUE and any optional list that is present need at least that many
                        // entries; otherwise get(j) throws and everything rolls back.
                        for (int j = 0; j < list1.size(); j++) {
                            // Each row gets its own request from cloneReq, so the row fields set
                            // below are not shared between rows.
                            UFORequest reqInfo = cloneReq.cloneReq("LIST REQ PRODUCT ADD INFO");

                            String displayFl = "Y";
                            String note1 = "", note2 = "";
                            String prdtFl = "N";
                            if (list3 != null) {
                                displayFl = (String) list3.get(j);
                            }
                            if (list4 != null) {
                                note1 = (String) list4.get(j);
                            }
                            if (list5 != null) {
                                note2 = (String) list5.get(j);
                            }

                            reqInfo.put("PRDTCD", newPrdtCd);
                            reqInfo.put("CD", (String) list1.get(j));
                            reqInfo.put("VALUE", (String) list2.get(j));
                            reqInfo.put("USEFL", "Y");
                            reqInfo.put("DISPFL", displayFl);
                            if (i == 2) {
                                reqInfo.put("PRDTFL", "Y");
                            } else {
                                reqInfo.put("PRDTFL", prdtFl);
                            }
                            reqInfo.put("NOTES1", note1);
                            reqInfo.put("NOTES2", note2);
                            // ORDERBY is the zero-based position in the CD list, so rows keep the
                            // order in which the caller listed them.
                            reqInfo.put("ORDERBY", j);

                            if (i == 3) {
                                // The image is read from a request field indexed by row. For
                                // example, the third VOD row reads relImg1_2, and a null or empty
                                // value is simply not set.
                                String relImg1 = cloneReq.getString("relImg1_" + j);
                                if (relImg1 != null && !"".equals(relImg1)) {
                                    reqInfo.put("RELIMG1", cloneReq.getString("relImg1_" + j));
                                }
                            }
                            // A single add-info insert returning zero undoes the product and all
                            // earlier add-info rows.
                            resCnt2 = daoAddProduct.insertAddInfo(reqInfo);
                            if (resCnt2 <= 0) {
                                result.put("FLAG", "false");
                                result.put("MESG", "FAIL");
                                rollback();
                                return result;
                            }

                        }
                    }
                }
                result.put("FLAG", "true");
                result.put("MESG", " ");
                // The new product code is returned under PRDTCD only on success.
                result.put("PRDTCD", newPrdtCd);
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_NEO_INSERT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Deletes a product. When it has an OLD mapping, it also deletes the OLD product (table chosen
     * by the first digit of prdtCd) and the mapping row.
     */
    public UFOResult deletePrdtInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        OLDProductMgmtDAO old_dao = null;
        int resCnt = 0;
        int resCnt2 = 0;
        int resCnt3 = 0;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            old_dao = new OLDProductMgmtDAO(getConnection(this));

            startTransaction();

            UFORequest info2 = info.cloneReq("OLD");
            boolean isNew = false;
            String orgCd = "";

            // The lookup uses the product code (cdTp P), so the brand mapping plays no part in
            // deletion.
            UFORequest tmp = new UFORequest("TMP");
            tmp.put("cdTp", "P");
            tmp.put("prdtCd", info.getString("prdtCd"));
            orgCd = old_dao.getMappingCd(tmp);

            if (!CmUtil.nullTrim(orgCd).equals("")) {
                isNew = true;
                info2.put("cdTp", "P");
                info2.put("prdtCd", info.getString("prdtCd"));
                info2.put("wPrdtCd", CmUtil.nullTrim(orgCd));
            }
            // The primary delete runs before the OLD deletes. Any OLD count of zero rolls it back.
            resCnt = dao.deletePrdtInfo(info);
            if (isNew) {
                int tblIdx = Integer.parseInt(info.getString("prdtCd").substring(0, 1));
                resCnt2 = old_dao.deletePrdtInfo(info2, tblIdx);
                resCnt3 = old_dao.deleteMappingCd(info2);

                if (resCnt2 <= 0 || resCnt3 <= 0) {
                    result.put("FLAG", "false");
                    result.put("MESG", "FAIL");
                    rollback();
                    return result;
                }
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
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_DELETE", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Read-only: the DAO's category data goes under VIEW.
     */
    public UFOResult selectPrdtCategoryInfo(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("VIEW", dao.selectPrdtCategoryInfo(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_CATEGORY_SELECT", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Replaces the additional attribute rows of a product, one code at a time. For each code it
     * deletes the existing rows and inserts the submitted values, so a code submitted empty ends
     * up with no rows.
     */
    public UFOResult insertProductAdd(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        int resultCnt = 0;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));

            startTransaction();

            String cd = "";
            boolean langZhFl = false;
            // The Chinese-language flag is set only when langCd is zh and siteCd is one of AHC,
            // AHC_N, ADC or ADC_N. searchProductAdd repeats the same test, so the two must change
            // together.
            if ("zh".equals(info.getString("langCd")) && ("AHC".equals(info.getString("siteCd"))
                    || "AHC_N".equals(info.getString("siteCd")) || "ADC".equals(info.getString("siteCd"))
                    || "ADC_N".equals(info.getString("siteCd")))) {
                langZhFl = true;
            }

            if (langZhFl) {
                cd = "SKTP_ZH";
            } else {
                cd = "SKTP";
            }

            // Every block follows the same pattern: set cd on info, delete the rows for that cd,
            // then insert one row per value through the shared info request. Here empty strings
            // are inserted too, whereas SKTRB2, HRTP and HRTRB skip them.
            String[] SKTP = info.getArray("SKTP");
            if (SKTP != null && SKTP.length > 0) {
                info.put("cd", cd);
                dao.deleteProductAdd(info);

                for (int i = 0; i < SKTP.length; i++) {
                    info.put("value", SKTP[i]);
                    resultCnt += dao.insertProductAdd(info);
                }
            } else {
                info.put("cd", cd);
                dao.deleteProductAdd(info);
            }

            if (langZhFl) {
                cd = "SKTRB_ZH";
            } else {
                cd = "SKTRB";
            }

            String[] SKTRB = info.getArray("SKTRB");
            if (SKTRB != null && SKTRB.length > 0) {
                info.put("cd", cd);
                dao.deleteProductAdd(info);

                for (int i = 0; i < SKTRB.length; i++) {
                    info.put("value", SKTRB[i]);
                    resultCnt += dao.insertProductAdd(info);
                }
            } else {
                info.put("cd", cd);
                dao.deleteProductAdd(info);
            }

            // SKTRB2 has no _ZH variant and skips blank entries.
            String[] SKTRB2 = info.getArray("SKTRB2");
            if (SKTRB2 != null && SKTRB2.length > 0) {
                info.put("cd", "SKTRB2");
                dao.deleteProductAdd(info);

                for (int i = 0; i < SKTRB2.length; i++) {
                    if (!"".equals(SKTRB2[i])) {
                        info.put("value", SKTRB2[i]);
                        resultCnt += dao.insertProductAdd(info);
                    }
                }
            } else {
                info.put("cd", "SKTRB2");
                dao.deleteProductAdd(info);
            }

            if (langZhFl) {
                cd = "DNTP_ZH";
            } else {
                cd = "DNTP";
            }

            String DNTP = info.getString("DNTP");
            if (DNTP != null && !"".equals(DNTP)) {
                info.put("cd", cd);
                info.put("value", DNTP);

                dao.deleteProductAdd(info);
                resultCnt += dao.insertProductAdd(info);
            } else {
                info.put("cd", cd);
                dao.deleteProductAdd(info);
            }

            if (langZhFl) {
                cd = "FUNC_ZH";
            } else {
                cd = "FUNC";
            }

            // FUNCFL is stored as notes1 on each FUNC row.
            String[] FUNC = info.getArray("FUNC");
            String FUNCFL = info.getString("FUNCFL");
            if (FUNC != null && FUNC.length > 0) {
                info.put("cd", cd);
                // notes1 stays on info after this block, so later inserts in this method still
                // carry it unless the TSSC block overwrites it.
                info.put("notes1", FUNCFL);
                dao.deleteProductAdd(info);

                for (int i = 0; i < FUNC.length; i++) {
                    info.put("value", FUNC[i]);
                    resultCnt += dao.insertProductAdd(info);
                }
            } else {
                info.put("cd", cd);
                dao.deleteProductAdd(info);
            }

            String[] HRTP = info.getArray("HRTP");
            if (HRTP != null && HRTP.length > 0) {
                info.put("cd", "HRTP");
                dao.deleteProductAdd(info);

                for (int i = 0; i < HRTP.length; i++) {
                    if (!"".equals(HRTP[i])) {
                        info.put("value", HRTP[i]);
                        resultCnt += dao.insertProductAdd(info);
                    }
                }
            } else {
                info.put("cd", "HRTP");
                dao.deleteProductAdd(info);
            }

            String[] HRTRB = info.getArray("HRTRB");
            if (HRTRB != null && HRTRB.length > 0) {
                info.put("cd", "HRTRB");
                dao.deleteProductAdd(info);

                for (int i = 0; i < HRTRB.length; i++) {
                    if (!"".equals(HRTRB[i])) {
                        info.put("value", HRTRB[i]);
                        resultCnt += dao.insertProductAdd(info);
                    }
                }
            } else {
                info.put("cd", "HRTRB");
                dao.deleteProductAdd(info);
            }

            // TSSC and TSSCFL are paired by index. A row is inserted only when both entries are
            // non-empty, and TSSCFL needs at least as many entries as TSSC.
            String[] TSSC = info.getArray("TSSC");
            String[] TSSCFL = info.getArray("TSSCFL");

            if (TSSC != null && TSSC.length > 0) {
                info.put("cd", "TSSC");
                dao.deleteProductAdd(info);

                for (int i = 0; i < TSSC.length; i++) {
                    if (!"".equals(TSSC[i]) && !"".equals(TSSCFL[i])) {
                        info.put("value", TSSC[i]);
                        info.put("notes1", TSSCFL[i]);
                        resultCnt += dao.insertProductAdd(info);
                    }
                }
            } else {
                info.put("cd", "TSSC");
                dao.deleteProductAdd(info);
            }

            String DAWON = info.getString("DAWON");
            if (DAWON != null && !"".equals(DAWON)) {
                info.put("cd", "DAWON");
                info.put("value", DAWON);

                dao.deleteProductAdd(info);
                resultCnt += dao.insertProductAdd(info);
            } else {
                info.put("cd", "DAWON");
                dao.deleteProductAdd(info);
            }

            String BUY = info.getString("BUY");
            if (BUY != null && !"".equals(BUY)) {
                info.put("cd", "BUY");
                info.put("value", BUY);

                dao.deleteProductAdd(info);
                resultCnt += dao.insertProductAdd(info);
            } else {
                info.put("cd", "BUY");
                dao.deleteProductAdd(info);
            }

            // resultCnt sums the inserts from every block. If every field was empty, only deletes
            // ran, resultCnt stays 0, and the rollback undoes those deletes. The result uses
            // lowercase flag and mesg keys with Boolean values, unlike FLAG and MESG elsewhere.
            if (resultCnt > 0) {
                result.put("flag", true);
                result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");
                commit();
            } else {
                result.put("flag", false);
                result.put("mesg",
                        "\ufffd\ufffd\ufffd\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                rollback();
            }
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]insertProductAdd", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Returns the DAO's row count directly instead of a UFOResult, and starts no transaction of
     * its own.
     */
    public int updatePrdtDescSmry(UFORequest info) throws UFOException {
        int result = 0;
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result = dao.updatePrdtDescSmry(info);
        } catch (Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]updatePrdtDescSmry", etcEx);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Loads a product's attribute rows, grouped by code into separate *_LIST entries, plus its tab
     * list under LIST. Which codes are read depends on the product code.
     */
    public UFOResult searchProductAdd(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;
        try {
            dao = new UFOProductMgmtDAO(getConnection(this));

            String prdtCd = info.getString("prdtCd");
            String langCd = info.getString("langCd");

            // The second character of prdtCd picks the group. For example, A2001 gives 2, which
            // selects HRTP and HRTRB. A prdtCd shorter than two characters, or null, throws and
            // becomes a UFOException.
            String depth1 = prdtCd.substring(1, 2);

            // Group 1 reads the SKTP, SKTRB, SKTRB2, DNTP and FUNC codes, switching to the _ZH
            // variants under the same language and site test that insertProductAdd uses.
            if ("1".equals(depth1)) {
                if (langCd != null && "zh".equals(langCd) && ("AHC".equals(info.getString("siteCd"))
                        || "AHC_N".equals(info.getString("siteCd")) || "ADC".equals(info.getString("siteCd"))
                        || "ADC_N".equals(info.getString("siteCd")))) {
                    info.put("cd", "SKTP_ZH");
                    result.put("SKTP_LIST", dao.searchProductAdd(info));
                    info.put("cd", "SKTRB_ZH");
                    result.put("SKTRB_LIST", dao.searchProductAdd(info));
                    info.put("cd", "SKTRB2");
                    result.put("SKTRB2_LIST", dao.searchProductAdd(info));
                    info.put("cd", "DNTP_ZH");
                    result.put("DNTP_LIST", dao.searchProductAdd(info));
                    info.put("cd", "FUNC_ZH");
                    result.put("FUNC_LIST", dao.searchProductAdd(info));
                } else {
                    info.put("cd", "SKTP");
                    result.put("SKTP_LIST", dao.searchProductAdd(info));
                    info.put("cd", "SKTRB");
                    result.put("SKTRB_LIST", dao.searchProductAdd(info));
                    info.put("cd", "SKTRB2");
                    result.put("SKTRB2_LIST", dao.searchProductAdd(info));
                    info.put("cd", "DNTP");
                    result.put("DNTP_LIST", dao.searchProductAdd(info));
                    info.put("cd", "FUNC");
                    result.put("FUNC_LIST", dao.searchProductAdd(info));
                }
            } else if ("2".equals(depth1)) {
                // Group 2 reads only HRTP and HRTRB. Any character other than 1, 2 or 3 reads no
                // attribute lists.
                info.put("cd", "HRTP");
                result.put("HRTP_LIST", dao.searchProductAdd(info));
                info.put("cd", "HRTRB");
                result.put("HRTRB_LIST", dao.searchProductAdd(info));
            } else if ("3".equals(depth1)) {
                // Group 3 reads TSSC, DAWON and BUY, which have no language variants.
                info.put("cd", "TSSC");
                result.put("TSSC_LIST", dao.searchProductAdd(info));
                info.put("cd", "DAWON");
                result.put("DAWON_LIST", dao.searchProductAdd(info));
                info.put("cd", "BUY");
                result.put("BUY_LIST", dao.searchProductAdd(info));
            }

            // The tab list is always fetched, with info still holding the last cd set above.
            result.put("LIST", dao.searchTabList(info));
        } catch (Exception e) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]searchProductAdd", e);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Returns the DAO's tab list under LIST.
     */
    public UFOResult searchTabList(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();
            result.put("LIST", dao.searchTabList(info));
        } catch (Exception e) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]searchTabList", e);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Returns the product's tab entries under LIST.
     */
    public UFOResult selectPrdtTabList(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();
            result.put("LIST", dao.selectPrdtTabList(info));
        } catch (Exception e) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_INFO_LIST", e);
        } finally {
            closeConnection();
        }

        return result;

    }

    /**
     * Adds a product tab entry under a newly allocated detail sequence. If the DAO reports a
     * duplicate ordering, it skips the insert and reports failure.
     */
    public UFOResult insertProductTabInfo(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();

            int resultCnt = 0;
            String failMessage = "FAIL";

            // The new sequence is set on info before the duplicate check, so both the check and
            // the insert see it.
            info.put("prdtTabDtlSeq", dao.getNewPrdtTabDtlSeq(info));
            // A duplicate leaves resultCnt at 0, so the call returns FLAG false with the duplicate
            // message instead of FAIL.
            if (dao.searchDupTabCntOrder(info)) {
                failMessage = "\ufffd\u07fa\ufffd\ufffd\ufffd Mapping seq \ufffd\u0534\u03f4\ufffd.";
            } else {
                resultCnt = dao.insertProductTabInfo(info);
            }

            if (resultCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", failMessage);
                rollback();
            }

        } catch (Exception e) {
            e.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_INFO_INSERT", e);
        } finally {
            commit();
            closeConnection();
        }

        return result;

    }

    /**
     * Deletes one tab item. FLAG is true only when the DAO reports a deleted row.
     */
    public UFOResult deletePrdtTabItem(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();

            int resultCnt = 0;

            // Zero affected rows counts as failure and leads to rollback.
            resultCnt = dao.deletePrdtTabItem(info);

            if (resultCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }

        } catch (Exception e) {
            e.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_ITEM_DELETE", e);
        } finally {
            commit();
            closeConnection();
        }
        return result;

    }

    /**
     * Updates one tab item. As with the delete, a zero count gives FLAG false and MESG FAIL.
     */
    public UFOResult updatePrdtTabItem(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();
            int resultCnt = 0;
            String failMessage = "FAIL";

            resultCnt = dao.updatePrdtTabItem(info);

            if (resultCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", failMessage);
                rollback();
            }

        } catch (Exception e) {
            e.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_ITEM_UPDATE", e);
        } finally {
            commit();
            closeConnection();
        }

        return result;
    }

    /**
     * Read-only: the single tab item goes under VIEW, and a failure is wrapped without printing a
     * stack trace.
     */
    public UFOResult selectPrdtTabItemInfo(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("VIEW", dao.selectPrdtTabItemInfo(info));
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_ITEM_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

    /**
     * Returns the DAO's tab list for this query under LIST. An error is tagged
     * PRODUCT_TAB_INFO_LIST_EXCEPT_PARAM_TAB_ORDER.
     */
    public UFOResult selectPrdtTabListExceptParamCntOrder(UFORequest info) throws UFOException {

        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            startTransaction();
            result.put("LIST", dao.selectPrdtTabListExceptParamCntOrder(info));
        } catch (Exception e) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]PRODUCT_TAB_INFO_LIST_EXCEPT_PARAM_TAB_ORDER",
                    e);
        } finally {
            closeConnection();
        }
        return result;
    }

    /**
     * Read-only brand list for the mobile query, returned under LIST. A failure is wrapped with
     * the tag MOBILE_BRAND_SELECT.
     */
    public UFOResult searchBrandList4Mobile(UFORequest info) throws UFOException {
        UFOResult result = new UFOResult();
        UFOProductMgmtDAO dao = null;

        try {
            dao = new UFOProductMgmtDAO(getConnection(this));
            result.put("LIST", dao.searchBrandList4Mobile(info));
        } catch (Exception etcEx) {

            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MOBILE_BRAND_SELECT", etcEx);
        } finally {
            closeConnection();
        }

        return result;
    }

}
