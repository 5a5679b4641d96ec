/*
 * Provides search, single-item lookup, insert, update and delete for item records by delegating to
 * UFOItemMgmtDAO. Each public method takes a connection from the base class through
 * getConnection(this), builds a DAO on it, and releases it in a finally block with
 * closeConnection. The write methods run inside startTransaction, report the outcome in the
 * returned UFOResult as a FLAG of "true" or "false" with a MESG text, and commit or roll back to
 * match. Any exception is rethrown as UFOException with code SQL-0100 after a rollback where a
 * transaction was open.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.paperweight.entity.PaperEntity;
import com.evbedex.paperweight.entity.ProductEntity;

import java.util.Vector;

/**
 * 자재정보관리 WB 클래스
 */
public class UFOItemMgmtWB extends UFOBaseWB
{
    /**
     * 자재정보 목록을 검색한다.
     *
     * @param info UFORequest
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult searchItemList(UFORequest info) throws UFOException
    {
        UFOResult result = new UFOResult();

        try
        {
            // The DAO uses the connection held by the base class, so the finally block releases it
            // whether the queries succeed or throw.
            UFOItemMgmtDAO dao = new UFOItemMgmtDAO(getConnection(this));

            // LIST and TOTAL are read from two separate queries over the same request, so both
            // apply the same search criteria from info.
            result.put("LIST", dao.searchItemList(info));
            result.put("TOTAL", dao.searchItemCount(info));
        }
        catch (Exception etcEx)
        {
            // The trace is printed and the cause is wrapped, so callers get a UFOException
            // carrying the class name, SQL-0100 and a method tag rather than the raw exception.
            etcEx.printStackTrace();

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchItemList", etcEx);
        }
        finally
        {
            closeConnection();
        }

        return result;
    }

    /**
     * 선택한 자재의 정보를 조회한다.
     *
     * @param info UFORequest
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult selectItemInfo(UFORequest info) throws UFOException
    {
        UFOResult result = new UFOResult();

        try
        {
            UFOItemMgmtDAO dao = new UFOItemMgmtDAO(getConnection(this));

            // Only the VIEW key is set here; no FLAG or MESG is returned by this lookup.
            result.put("VIEW", dao.selectItemInfo(info));
        }
        catch (Exception etcEx)
        {
            etcEx.printStackTrace();

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectItemInfo", etcEx);
        }
        finally
        {
            closeConnection();
        }

        return result;
    }

    /**
     * 자재정보를 등록한다.
     *
     * @param info UFORequest
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult insertItemInfo(UFORequest info) throws UFOException
    {
        UFOResult result = new UFOResult();

        int resCnt = 0;

        try
        {
            UFOItemMgmtDAO dao = new UFOItemMgmtDAO(getConnection(this));

            // The transaction begins before the new code is generated, so code generation, the
            // duplicate check and the insert all run on the same connection inside one unit.
            startTransaction();

            // The generated code replaces any itemCd already in the request, so the comparison and
            // the insert below both see the new code.
            info.put("itemCd", dao.getNewItemCd(info));

            // The insert runs only when the comparison count is zero; any other count returns FLAG
            // false and rolls back without writing.
            if( dao.searchItemCompare(info) == 0 )
            {
                resCnt = dao.insertItemInfo(info);

                // A count of zero means no row was written, so the transaction is rolled back and
                // FLAG false is returned.
                if (resCnt > 0)
                {
                    result.put("FLAG", "true");
                    result.put("MESG", "\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

                    commit();
                }
                else
                {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u03ff\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");

                    rollback();
                }
            }
            else
            {
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u0437\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f0\ufffd \ufffd\u05bd\ufffd\ufffd\u03f4\ufffd.\\n\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u07fa\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \u0225\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd \ufffd\u05bd\u02bd\u00ff\ufffd.");

                rollback();
            }

        }
        catch (Exception etcEx)
        {
            // Unlike the read methods, no stack trace is printed here; the rollback undoes any
            // partial work before the exception is wrapped.
            rollback();

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]insertItemInfo", etcEx);
        }
        finally
        {
            closeConnection();
        }

        return result;
    }

    /**
     * 자재정보를 변경한다.
     *
     * @param info UFORequest
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult updateItemInfo(UFORequest info) throws UFOException
    {
        UFOResult result = new UFOResult();

        int resCnt = 0;

        try
        {
            UFOItemMgmtDAO dao = new UFOItemMgmtDAO(getConnection(this));

            startTransaction();

            // The returned row count decides the outcome; when no row matches the request the
            // count is zero and the change is rolled back.
            resCnt = dao.updateItemInfo(info);

            if (resCnt > 0)
            {
                result.put("FLAG", "true");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

                commit();
            }
            else
            {
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");

                rollback();
            }
        }
        catch (Exception etcEx)
        {
            rollback();

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]updateItemInfo", etcEx);
        }
        finally
        {
            closeConnection();
        }

        return result;
    }

    /**
     * 선택한 자재를 삭제한다.
     *
     * @param info UFORequest
     * @return UFOResult
     * @exception UFOException
     */
    public UFOResult deleteItemInfo(UFORequest info) throws UFOException
    {
        UFOResult result = new UFOResult();

        int resCnt = 0;
        // existPrdt collects the refusal message, and existCnt becomes nonzero once any code has
        // dependent rows, which blocks the delete phase.
        StringBuffer existPrdt = new StringBuffer();
        int existCnt = 0;

        try
        {
            UFOItemMgmtDAO dao = new UFOItemMgmtDAO(getConnection(this));

            startTransaction();
            // When the array is null or empty neither branch below runs, so the result comes back
            // with no FLAG or MESG and no commit or rollback is issued here.
            String[] itemCd = info.getArray("itemCd");

            if( itemCd != null && itemCd.length > 0 )
            {
                for ( int i = 0; i < itemCd.length; i++ )
                {
                    // The single code overwrites itemCd in info so each DAO check sees one code at
                    // a time; after the loops info holds the last code processed.
                    info.put("itemCd",itemCd[i]);

                    // Linked products are checked first; the first code with any match ends the
                    // loop with break, so later codes are not checked and the message describes
                    // only that code.
                    Vector list = dao.searchConnectPrdtExist(info);
                    if( list != null && list.size() > 0 )
                    {
                        existCnt = list.size();
                        existPrdt.append(
                        new StringBuffer("\ufffd\ufffd\ufffd\ufffd \ufffd\u04b7\ufffd\ufffd\ufffd \ufffd\u03f4\ufffd \ufffd\u05f8\ufffd(").append(itemCd[i]).append(")\ufffd\ufffd \ufffd\ufffd\u01f0\ufffd\ufffd \\n\ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\u05be\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.").toString() );

                        existPrdt.append("\\n\\n\ufffd\ufffd\ufffd\u05f8\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\u01f0\ufffd\ufffd");
                        for( int j = 0 ; j < list.size() ; j++ )
                        {
                            ProductEntity entity = (ProductEntity)list.get(j);
                            // Each linked product adds its code and name to the message; the
                            // doubled backslash in the source puts a backslash followed by n into
                            // the text rather than a real line break.
                            existPrdt.append("\\n(").append(entity.prdtCd).append(") ").append(entity.prdtNm);
                        }

                        result.put("FLAG", "false");
                        result.put("MESG", existPrdt.toString() );
                        rollback();
                        break;
                    }

                    // The paper check is reached only when the current code has no linked
                    // products.
                    list = dao.searchPaperExist(info);
                    if( list != null && list.size() > 0 )
                    {
                        existCnt = list.size();
                        existPrdt.append(
                        new StringBuffer("\ufffd\ufffd\ufffd\ufffd \ufffd\u04b7\ufffd\ufffd\ufffd \ufffd\u03f4\ufffd \ufffd\u05f8\ufffd(").append(itemCd[i]).append(")\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \\n\ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\u05be\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.").toString() );

                        existPrdt.append("\\n\\n\ufffd\ufffd\ufffd\u05f8\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
                        for( int j = 0 ; j < list.size() ; j++ )
                        {
                            PaperEntity entity = (PaperEntity)list.get(j);
                            existPrdt.append("\\n\ufffd\ufffd\ufffd\ufffd\ufffd\u06b5\ufffd : ").append(entity.paperCd);
                        }

                        result.put("FLAG", "false");
                        result.put("MESG", existPrdt.toString() );
                        rollback();
                        break;
                    }
                }

                // Deletion happens only after every code passed both checks, so a batch is never
                // partly deleted: with codes A and B where B has two paper rows, existCnt is 2 and
                // A is kept as well.
                if( existCnt == 0 )
                {
                    for ( int i = 0; i < itemCd.length; i++ )
                    {
                        info.put("itemCd", itemCd[i]);

                        // Counts are summed across codes; three codes deleting one row each give
                        // 3, and the batch commits if any row was deleted even when some codes
                        // matched none.
                        resCnt += dao.deleteItemInfo(info);
                    }

                    if (resCnt > 0)
                    {
                        result.put("FLAG", "true");
                        result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

                        commit();
                    }
                    else
                    {
                        result.put("FLAG", "false");
                        result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fd\ufffd\ufffd\u03f4\ufffd.");

                        rollback();
                    }
                }
            }
        }
        catch (Exception etcEx)
        {
            rollback();

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]deleteItemInfo", etcEx);
        }
        finally
        {
            closeConnection();
        }

        // On a refused delete, result already holds FLAG false and the built message.
        return result;
    }
}
