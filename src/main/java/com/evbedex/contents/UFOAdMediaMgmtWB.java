/*
 * Service layer for ad media records and their attached comments, product links and files, plus a
 * popularity product list and brand lookups, all built on UFOAdMediaMgmtDAO. Every method except
 * searchAdListPaging gets a connection with getConnection(this), builds a new DAO on it, and
 * closes the connection in a finally block, so no state is carried between calls. The ad, comment,
 * product and file write methods run between startTransaction and commit or rollback, and the main
 * DAO row count decides which one happens. Results go back in a UFOResult under keys such as LIST,
 * TOTCNT, VIEW, FLAG and MESG. Any exception is wrapped in a UFOException with code SQL-0100 and a
 * tag naming the operation.
 */
package com.evbedex.contents;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.contents.entity.AdMediaMstEntity;

import java.util.Vector;

public class UFOAdMediaMgmtWB extends UFOBaseWB {

	public UFOAdMediaMgmtWB(){
	}

	/**
	 * Passes the site code to the base class, which uses it for its own setup.
	 */
	public UFOAdMediaMgmtWB(String siteCd) {
	    super(siteCd);
	}

	/**
	 * Runs the ad search and then fills each entity's comtList, prdtList and fileList. That costs
	 * three extra DAO queries per row, so a page of 10 ads makes 30 child queries plus the list
	 * query and, when paged, the count query.
	 */
	public UFOResult searchAdList(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			// Copies the keyword, passed through CmUtil.nullTrim, into whichever filter key
			// matches keygubn: title, contents or RegId. The caller's request is changed in place.
			// A keygubn that matches none of the three constants adds no filter.
			if(info.isExist("keygubn") && info.isExist("keyword")){
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)){
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				} if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)){
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				} if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER)){
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			// With paging on, the paged query runs and TOTCNT gets the full match count from
			// getAdListCnt. Without paging, only LIST is set.
			if( info.isPage() ){

				Vector list = dao.searchAdListPaging(info);

				// A null list skips the child loading and is still stored as LIST.
				if(list != null){
					for(int i=0; i<list.size(); i++){
						AdMediaMstEntity entity = (AdMediaMstEntity)list.get(i);
						// Each child query takes the row's own toRequest(), not the search
						// request, so the child lists are keyed by that ad's fields.
						entity.comtList = dao.searchAdComtList(entity.toRequest());
						entity.prdtList = dao.searchAdPrdtList(entity.toRequest());
						entity.fileList = dao.searchFTList(entity.toRequest());
					}
				}

				result.put("LIST",list);
				result.put("TOTCNT",dao.getAdListCnt(info));
			} else {
				Vector list = dao.searchAdList(info);

				if(list != null){
					for(int i=0; i<list.size(); i++){
						AdMediaMstEntity entity = (AdMediaMstEntity)list.get(i);
						entity.comtList = dao.searchAdComtList(entity.toRequest());
						entity.prdtList = dao.searchAdPrdtList(entity.toRequest());
						entity.fileList = dao.searchFTList(entity.toRequest());
					}
				}

				result.put("LIST",list);
			}

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_SEARCH", etcEx);
		} finally {
			// Runs on success and on failure, so the connection is released even after the
			// exception is rethrown.
			this.closeConnection();
		}

		return result;
	}

	public UFOResult searchAdListPaging(UFORequest info) throws UFOException{

	    // Sets the page flag on the caller's request itself, so that request stays in paging mode
	    // if it is reused.
	    info.setPage(true);

		return searchAdList(info);
	}

	/**
	 * Same filtering and paging as searchAdList, but it skips the three child queries per row. It
	 * is the cheaper choice when the list view needs no comments, products or files.
	 */
	public UFOResult searchAdListBasic(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			if(info.isExist("keygubn") && info.isExist("keyword")){
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE)){
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				} if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS)){
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				} if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER)){
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				}
			}

			if( info.isPage() ){

				Vector list = dao.searchAdListPaging(info);

				result.put("LIST",list);
				result.put("TOTCNT",dao.getAdListCnt(info));

			} else {

				Vector list = dao.searchAdList(info);

				result.put("LIST",list);
			}

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_SEARCH_BASIC", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * The child lists are queried with the incoming request rather than entity.toRequest(), so
	 * info must already hold the keys those queries filter on. If no ad is found, VIEW is null and
	 * no child queries run.
	 */
	public UFOResult selectAdInfoBasic(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			AdMediaMstEntity entity = dao.selectAdInfo(info);

			if(entity != null){
				entity.comtList = dao.searchAdComtList(info);
				entity.prdtList = dao.searchAdPrdtList(info);
				entity.fileList = dao.searchFTList(info);
			}

			result.put("VIEW", entity);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_SELECT_BASIC", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Adds the neighbouring records from the two-argument selectAdInfo with "P" and "N". Those
	 * lookups run even when the main record is missing, and any of the three values can be null.
	 */
	public UFOResult selectAdInfo(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			AdMediaMstEntity entity = dao.selectAdInfo(info);

			if(entity != null){
				entity.comtList = dao.searchAdComtList(info);
				entity.prdtList = dao.searchAdPrdtList(info);
				entity.fileList = dao.searchFTList(info);
			}


			result.put("VIEW", entity);
			result.put("PREV", dao.selectAdInfo(info,"P"));
			result.put("NEXT", dao.selectAdInfo(info,"N"));

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_SELECT", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Creates an ad master row and then syncs its product links, all in one transaction.
	 */
	public UFOResult insertAdInfo(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			// The new seq is read before the transaction starts and stored in info. From there
			// keepAttr copies it into each per-product request, so the links point at the new ad.
			info.put("seq",dao.getMaxSeq(info));

			this.startTransaction();

			resCnt = dao.insertAdInfo(info);

			if(info.isExist("prdtCd")){

				// toArray builds one request per product from the prdtCd and status values, and
				// each one also carries the siteCd, cd and seq keys listed in keepAttr.
				String[] splitAttr = { "prdtCd", "status" };
				String[] keepAttr = { "siteCd", "cd" , "seq" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				if(arrInfo != null){
					for(int i=0;i<arrInfo.length;i++){
						if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")){

							resCnt1 += dao.insertAdPrdt(arrInfo[i]);

						} else if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {

						} else {
							resCnt1 += dao.deleteAdPrdt(arrInfo[i]);
						}
					}
				}
			}

			// Only the master insert count decides the outcome; the product counts in resCnt1 are
			// not checked. A master insert of 1 commits even if no product row changed.
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}


		} catch (Exception etcEx) {
			// Rolls back before rethrowing, so product rows written before the failure are undone
			// along with the master row.
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_INSERT", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Uses the same product sync as insertAdInfo but takes no new seq, so info must already carry
	 * the ad's seq for keepAttr to copy.
	 */
	public UFOResult updateAdInfo(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			this.startTransaction();

			resCnt = dao.updateAdInfo(info);

			if(info.isExist("prdtCd")){

				String[] splitAttr = { "prdtCd", "status" };
				String[] keepAttr = { "siteCd", "cd" , "seq" };

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				if(arrInfo != null){
					for(int i=0;i<arrInfo.length;i++){
						if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")){

							resCnt1 += dao.insertAdPrdt(arrInfo[i]);

						} else if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {

						} else {
							resCnt1 += dao.deleteAdPrdt(arrInfo[i]);
						}
					}
				}
			}

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}


		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_UPDATE", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Deletes the ad's comments, product links and file rows and then the master row, in one
	 * transaction.
	 */
	public UFOResult deleteAdInfo(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();
		int resCnt = 0;
		int resCnt1 = 0;
		int resCnt2 = 0;
		int resCnt3 = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			this.startTransaction();

			// subSeq is dropped from info before the master delete receives it.
			if(info.isExist("subSeq")){
				info.remove("subSeq");
			}

			// The child deletes get a separate request holding only siteCd, cd and seq, so each
			// child delete is keyed by the ad alone.
			UFORequest temp = new UFORequest();
			temp.put("siteCd",info.getString("siteCd"));
			temp.put("cd",info.getString("cd"));
			temp.put("seq",info.getInt("seq"));

			resCnt1 = dao.deleteAdComt(temp);
			resCnt2 = dao.deleteAdPrdt(temp);
			resCnt3 = dao.deleteAdFT(temp);
			resCnt = dao.deleteAdInfo(info);

			// Only the master delete count decides the commit. An ad with no comments, products or
			// files still commits once its master row is removed.
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}


		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_DELETE", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Inserts a single comment in its own transaction. Zero affected rows rolls back and returns
	 * FLAG false with MESG FAIL.
	 */
	public UFOResult insertAdComt(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			resCnt = dao.insertAdComt(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_COMT_INSERT", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Deletes comments matching info in their own transaction. If no row matches, it rolls back
	 * and reports FAIL.
	 */
	public UFOResult deleteAdComt(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			resCnt = dao.deleteAdComt(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_COMT_DELETE", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Adds one product link on its own, outside the batch sync in insertAdInfo and updateAdInfo.
	 */
	public UFOResult insertAdPrdt(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			resCnt = dao.insertAdPrdt(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_PRDT_INSERT", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Removes product links matching info. A zero row count is reported as FAIL even though
	 * nothing was changed.
	 */
	public UFOResult deleteAdPrdt(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			resCnt = dao.deleteAdPrdt(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_PRDT_DELETE", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Returns the DAO's year list as LIST, with no transaction because it only reads.
	 */
	public UFOResult searchAdYearList(UFORequest info) throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			result.put("LIST",dao.searchAdYearList(info));

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_YEST_LIST", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Declared to throw Exception, but failures inside the try are wrapped as UFOException after a
	 * rollback.
	 */
	public UFOResult insertAdFile(UFORequest info) throws Exception{

		UFOResult result = new UFOResult();

		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			// Removes any fileSeq from info so insertAdFT never receives one sent by the caller.
			info.remove("fileSeq");

			resCnt = dao.insertAdFT(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_FILE_INSERT", ex);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	public UFOResult deleteAdFile(UFORequest info) throws Exception{

		UFOResult result = new UFOResult();

		int resCnt = 0;
		int resCnt1 = 0;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			this.startTransaction();

			// deleteFileFT runs first and its count in resCnt1 is ignored. Only the deleteAdFT
			// count decides commit or rollback.
			resCnt1 = dao.deleteFileFT(info);
			resCnt = dao.deleteAdFT(info);

			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				this.commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				this.rollback();
			}
		} catch (Exception ex) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_FILE_DELETE", ex);
		} finally {
			this.closeConnection();
		}

		return result;
	}


	/**
	 * Puts the popularity product rows under prdtList and the count from popularityProductCnt
	 * under prdtCnt.
	 */
	public UFOResult popularityProductList(UFORequest info) throws UFOException{


		UFOResult result = new UFOResult();

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			Vector prdtList = dao.popularityProductList(info);
			result.put("prdtList", prdtList);
			result.put("prdtCnt", dao.popularityProductCnt(info));

		} catch (Exception etcEx) 	{
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POPULARITYPRODUCTLIST", etcEx);
		} finally {
	           this.closeConnection();
		}

		return result;
	}
	/**
	 * Takes no request, so the brand list query gets no filter values from the caller.
	 */
	public UFOResult searchBrandList() throws UFOException{

		UFOResult result = new UFOResult();

		try {

			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			result.put("LIST",dao.searchBrandList());

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_LV_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	/**
	 * Returns the DAO's brand string under BRAND. A null from the DAO is stored as is.
	 */
	public UFOResult searchCheckBrand(UFORequest info) throws UFOException{


		UFOResult result = new UFOResult();

		try {
		    UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			String aa = dao.searchCheckBrand(info);
			System.out.println("aa === "+aa);
			result.put("BRAND", aa);

		}  catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchCheckBrand", etcEx);
		} finally {
	           this.closeConnection();
		}

		return result;
	}


	/**
	 * Adds popularity product rows unless searchBrandListCnt finds at least one match. In that
	 * case it returns FLAG false with MESG Brand, and no transaction is started.
	 */
	public UFOResult insertWhatsHotInfo(UFORequest info) throws UFOException {

		UFOResult result = new UFOResult();
		int resCnt = 0;
		int brandCnt = 0;
		int orderByCnt = 1;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));

			brandCnt = dao.searchBrandListCnt(info);
	    	System.out.println("brandCnt : "+brandCnt);


			if(brandCnt >= 1){
				result.put("FLAG","false");
				result.put("MESG", "Brand");

			}else{

				this.startTransaction();

				if(info.isExist("prdtCd")){


					String[] splitAttr = { "prdtCd", "status" };
					UFORequest[] arrInfo = info.toArray(info, splitAttr);


			    	System.out.println("************************ ************************"+arrInfo.length);

					if(arrInfo != null){
						for(int i=0;i<arrInfo.length;i++){
							if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")){
								arrInfo[i].put("orderBy", orderByCnt);
								resCnt = dao.popularityProductI(arrInfo[i]);
								orderByCnt++;
							}
						}
					}
				}

				// resCnt holds only the last insert's count, so that value decides the commit.
				// Without prdtCd it stays 0 and the method rolls back with FAIL.
				if(resCnt > 0){
					result.put("FLAG","true");
					result.put("MESG"," ");
					this.commit();

				} else {
					result.put("FLAG","false");
					result.put("MESG","FAIL");
					this.rollback();
				}

			}

		} catch (Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ADMEDIA_INSERT", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;

	}

	/**
	 * Returns the DAO's boolean directly. This method starts no transaction and does not call
	 * commit or rollback.
	 */
	public boolean popularityProductDelete (UFORequest info) throws UFOException{
		boolean result = false;

		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));
			result =   dao.popularityProductDelete(info);

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]POPULARITYPRODUCTDELETE", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

	public boolean popularityProductModify (UFORequest info) throws UFOException{

		boolean result = false;
		int cnt = 0;
		int orderByCnt = 1;


		try {
			UFOAdMediaMgmtDAO dao = new UFOAdMediaMgmtDAO(getConnection(this));


			if(info.isExist("prdtCd")){
				String[] splitAttr = { "prdtCd", "status" };
				UFORequest[] arrInfo = info.toArray(info, splitAttr);
				if(arrInfo != null){
					for(int i=0;i<arrInfo.length;i++){
						if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("I")){
							arrInfo[i].put("orderBy", orderByCnt);
							cnt += dao.popularityProductI(arrInfo[i]);
							orderByCnt++;
						}else if(CmUtil.nullTrim(arrInfo[i].getString("status")).equals("U")) {
							arrInfo[i].put("orderBy", orderByCnt);
							cnt += dao.popularityProductU(arrInfo[i]);
							orderByCnt++;
						}else{
							cnt += dao.popularityProductD(arrInfo[i]);
						}
					}
				}
			}


			// Returns true when the inserts, updates and deletes together touched at least one
			// row. It never calls startTransaction, commit or rollback.
			if(cnt > 0) {
				result = true;
			}

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]popularityProductModify", etcEx);
		} finally {
			this.closeConnection();
		}

		return result;
	}

}
