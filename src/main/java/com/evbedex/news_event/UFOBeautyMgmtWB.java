/*
 * Handles beauty restore listings, class reservations, class records with their dated detail rows,
 * and a date-range overlap check. Every public method opens a UFOBeautyMgmtDAO on
 * getConnection(this), puts its data into a UFOResult under fixed keys such as LIST, VIEW or FLAG,
 * and closes the connection in finally, so each call stands alone. Write methods report the
 * outcome in FLAG ("true"/"false"), and usually in MESG, then commit or roll back. Any exception
 * is rolled back where the method writes and rethrown as a UFOException with code SQL-0100 and a
 * tag naming the operation.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.news_event.entity.BeautyEntity;

import java.util.Vector;

public class UFOBeautyMgmtWB extends UFOBaseWB {

	/**
	 * 기본 생성자.
	 */
	public UFOBeautyMgmtWB()
	{
	}
	
	/**
	 * Hands the site code to UFOBaseWB; the no-argument constructor leaves the base class to its
	 * own default.
	 */
	public UFOBeautyMgmtWB(String mSitCd)
	{
		super(mSitCd);
	}
	
	
    /**
     * 화장대 복원 내역 조회
     * @throws UFOException
     */
    public UFOResult searchBeautyList(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector beautyList = null;
        
        try 
        {
            UFOBeautyMgmtDAO beautyDao = new UFOBeautyMgmtDAO(getConnection(this));
            
            // When the chosen search field is UtilConst.FIELD_TITLE, the trimmed keyword is copied
            // into the request's "title" entry, so the DAO queries below filter on it; other
            // keygubn values add nothing. The caller's request object is changed in place.
            if (pIRec.isExist("keygubn") && pIRec.isExist("keyword")) {
                if (pIRec.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    pIRec.put("title", CmUtil.nullTrim(pIRec.getString("keyword")));
                }
            }
            
            // A paged request gets one page plus TOTCNT from a separate count query over the same
            // request; an unpaged one gets the full list, and TOTCNT is then absent from the
            // result.
            if (pIRec.isPage()) {
                beautyList = beautyDao.searchBeautyListPaging(pIRec);
                
                sRet.put("TOTCNT",beautyDao.getBeautyListCnt(pIRec));
            } else {
                beautyList = beautyDao.searchBeautyList(pIRec);
            }
            
            sRet.put("LIST", beautyList);
            
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchBeautyList",etcEx);
        } finally {
            closeConnection();
        }   
        
        return sRet;
    }
    
    public UFOResult searchReservationList(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector reservationList = null;
        Vector classNameList = null;
        Vector dateTimeList = null;
        
        try 
        {
            UFOBeautyMgmtDAO beautyDao = new UFOBeautyMgmtDAO(getConnection(this));
            
            if (pIRec.isExist("keygubn") && pIRec.isExist("keyword")) {
                if (pIRec.getString("keygubn").equals(UtilConst.FIELD_TITLE)) {
                    pIRec.put("title", CmUtil.nullTrim(pIRec.getString("keyword")));
                }
            }
                        
            if (pIRec.isPage()) {
                reservationList = beautyDao.searchReservationListPaging(pIRec);
                
                sRet.put("TOTCNT",beautyDao.getReservationListCnt(pIRec));
            } else {
                reservationList = beautyDao.searchReservationList(pIRec);
            }
            
            // Class names and date/time entries are loaded whether or not the request is paged,
            // and they see the "title" entry set above.
            classNameList = beautyDao.getClassNameList(pIRec);
            dateTimeList = beautyDao.getDateTimeListList(pIRec);
            
            sRet.put("LIST", reservationList);
            sRet.put("CLASS_NAME_LIST", classNameList);
            sRet.put("DATE_TIME_LIST", dateTimeList);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_SEARCH",etcEx);
        } finally {
            closeConnection();
        }   
        
        return sRet;
    }
    
    /**
     * Returns only DATE_TIME_LIST, the same list searchReservationList adds, without running the
     * reservation queries.
     */
    public UFOResult getDateTimeListList(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector dateTimeList = null;
        
        try 
        {
            UFOBeautyMgmtDAO beautyDao = new UFOBeautyMgmtDAO(getConnection(this));
            
            dateTimeList = beautyDao.getDateTimeListList(pIRec);
            
            sRet.put("DATE_TIME_LIST", dateTimeList);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]getDateTimeListList",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }

    public UFOResult selectNricView(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector classList = null;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            // The single record goes under VIEW and its class list under CLASS_LIST; both queries
            // read the same request.
            BeautyEntity entity = dao.selectNricView(pIRec);
            classList = dao.selectNricClassList(pIRec);
            
            sRet.put("VIEW", entity);
            sRet.put("CLASS_LIST", classList);
            
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectNricView",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    
    public UFOResult updateRevClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        int resCnt = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            resCnt = dao.updateRevClassInfo(pIRec);

            // Success needs at least one affected row; zero rows gives FLAG "false", MESG "FAIL"
            // and a rollback rather than an exception.
            if(resCnt > 0)
            {
                sRet.put("FLAG", "true");
                sRet.put("MESG", " ");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                sRet.put("MESG", "FAIL");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]REVERSATION_CLASS_UPDATE",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    
    public UFOResult deleteRevClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        int resCnt = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            // Follows the same rule as the update above: one or more deleted rows commit, zero
            // rows roll back with MESG "FAIL".
            resCnt = dao.deleteRevClassInfo(pIRec);

            if(resCnt > 0)
            {
                sRet.put("FLAG", "true");
                sRet.put("MESG", " ");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                sRet.put("MESG", "FAIL");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]REVERSATION_CLASS_DELETE",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    

    public UFOResult insertClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        
        int resCnt = 0;
        int resCnt1 = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            // The value from getMaxSeq is stored on the request before the transaction starts, so
            // insertClassInfo below reads it from there.
            pIRec.put("seq", dao.getMaxSeq(pIRec));
            
            startTransaction();
            
            resCnt = dao.insertClassInfo(pIRec);
            
            // The schedule is sent only when className is present; each entry of arrInfo goes to
            // insertDetailClassInfo and the affected counts are summed, e.g. three entries
            // inserting one row each give resCnt1 = 3.
            if (pIRec.isExist("className")) {
                String[] splitAttr = {"classDate","fromHh","fromMm","toHh","toMm","fee","maxSlot","status"};
                UFORequest[] arrInfo = pIRec.toArray(pIRec, splitAttr);
                
                if (arrInfo != null) {
                    for (int i=0;i<arrInfo.length;i++) {
                        resCnt1 += dao.insertDetailClassInfo(arrInfo[i]);
                    }
                }
            }

            // Both the master insert and at least one detail insert must succeed; a request
            // without className, or whose split yields null, leaves resCnt1 at 0, so the whole
            // insert rolls back with MESG "FAIL".
            if((resCnt > 0) && (resCnt1 > 0))
            {
                sRet.put("FLAG", "true");
                sRet.put("MESG", " ");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                sRet.put("MESG", "FAIL");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]insertClassInfo",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    
    public UFOResult selectClassDetailView(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector classDetailList = null;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            BeautyEntity entity = dao.selectClassDetailView(pIRec);
            classDetailList = dao.selectClassDetailList(pIRec);
            
            sRet.put("VIEW", entity);
            sRet.put("CLASS_DETAIL_LIST", classDetailList);
            
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectClassDetailView",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }

    public UFOResult updateClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        
        int resCnt = 0;
        int resCnt1 = 0;
        int arrLen = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
           
            // The master update runs before startTransaction is called; the detail rows are then
            // handled one by one.
            resCnt = dao.updateClassInfo(pIRec);
            
            startTransaction();
            
            if (pIRec.isExist("className")) {
                // Unlike insertClassInfo, classNo is split as well, so update and delete rows can
                // address an existing detail record.
                String[] splitAttr = {"classNo","classDate","fromHh","fromMm","toHh","toMm","fee","maxSlot","status"};
                UFORequest[] arrInfo = pIRec.toArray(pIRec, splitAttr);
                
                if (arrInfo != null) {
                    arrLen = arrInfo.length;
                    
                    for (int i=0;i<arrInfo.length;i++) {
                        if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")) {
                            resCnt1 += dao.insertDetailClassInfo(arrInfo[i]);
                        } else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
                            resCnt1 += dao.updateDetailClassInfo(arrInfo[i]);
                        } else if (CmUtil.nullTrim(arrInfo[i].getString("status")).equals("D")) {
                            resCnt1 += dao.deleteDetailClassInfo(arrInfo[i]);
                        } else {
                            // unchanged rows count as processed
                            resCnt1 += 1;
                        }
                    }
                }
            }

            // Every row must add exactly one: rows I, U and blank give 1+1+1 = 3 = arrLen and
            // commit, but if the U row matches nothing the sum is 2 and everything rolls back.
            // Without className both arrLen and resCnt1 stay 0, so only the master update decides.
            if((resCnt > 0) && (arrLen == resCnt1))
            {
                sRet.put("FLAG", "true");
                sRet.put("MESG", " ");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                sRet.put("MESG", "FAIL");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]updateClassInfo",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    
    public UFOResult deleteDtClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        
        int resCnt = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            startTransaction();
            
            resCnt = dao.deleteDtClassInfo(pIRec);

            // At least one detail row must be deleted for a commit; unlike the other write
            // methods, no MESG entry is set here.
            if(resCnt > 0)
            {
                sRet.put("FLAG", "true");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]deleteDtClassInfo",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    

    public UFOResult deleteClassInfo(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        
        int resCnt = 0;
        int resCnt1 = 0;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            startTransaction();
            
            // Detail rows are removed before the master record, inside one transaction, so a
            // failure on either step rolls back both.
            resCnt = dao.deleteDtClassInfo(pIRec);
            resCnt1 = dao.deleteClassInfo(pIRec);

            // Zero deleted detail rows is accepted, so a class with no schedule can still be
            // removed, but the master delete must hit at least one row.
            if((resCnt >= 0) && (resCnt1 > 0))
            {
                sRet.put("FLAG", "true");
                commit();
            }
            else
            {
                sRet.put("FLAG", "false");
                rollback();
            }
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]deleteClassInfo",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
    
    public UFOResult checkDupDate(UFORequest pIRec) throws UFOException
    {        
        UFOResult sRet = new UFOResult();
        Vector checkList = null;
        boolean dateExist = false;
        
        try 
        {
            UFOBeautyMgmtDAO dao = new UFOBeautyMgmtDAO(getConnection(this));
            
            startTransaction();

            // checkDupList supplies the stored ranges. The request's fromDate and endDate and each
            // row's bounds are compared as long numbers, so all must be digit strings of the same
            // form; a null or non-numeric value makes Long.parseLong throw, which is rolled back
            // and rethrown.
            checkList = dao.checkDupList(pIRec);
            
            String fromDate = pIRec.getString("fromDate");
            String endDate = pIRec.getString("endDate");
            
            for (int i=0;checkList != null && i<checkList.size();i++) {
           
                BeautyEntity entity = (BeautyEntity)checkList.get(i);
                
                String fromDateDb = entity.fromDate;
                String endDateDb = entity.endDate;
                
                // overlaps when either end lies inside the stored range or the new range covers it
                if ((Long.parseLong(fromDate) >= Long.parseLong(fromDateDb) && Long.parseLong(fromDate) <= Long.parseLong(endDateDb))
                        || (Long.parseLong(endDate) >= Long.parseLong(fromDateDb) && Long.parseLong(endDate) <= Long.parseLong(endDateDb))
                        || (Long.parseLong(fromDate) <= Long.parseLong(fromDateDb) && Long.parseLong(endDate) >= Long.parseLong(endDateDb))) {
                    
                    // Bounds are inclusive: against a stored range 100 to 200, a new 150 to 250
                    // matches the first test, 50 to 120 the second, 50 to 300 the third, and 200
                    // to 300 still clashes because the ends touch, while 201 to 300 does not. Any
                    // one matching row sets the flag, and the loop goes on through the rest.
                    dateExist = true;
                }
            }
            
            // FLAG "true" here means an overlap was found, not that a write succeeded; the commit
            // or rollback only closes the transaction opened above.
            if (dateExist) {
                sRet.put("FLAG", "true");
                commit();
            } else {
                sRet.put("FLAG", "false");
                rollback();
            }
            
        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]checkDupDate",etcEx);
        } finally {
            closeConnection();
        }
        
        return sRet;
    }
}
