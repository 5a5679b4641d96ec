/*
 * Wraps UFOPPGMngDAO lookups so that each public method opens a connection, runs its query and
 * closes the connection in finally, whether or not the query succeeds. Entity lookups return a
 * UFOResult with the entity under VIEW, and code lookups return the DAO's string directly. Any
 * exception is wrapped as ETC-0100 and tagged with the method name. searchPPGDetailInfo alone
 * chains two queries, writing values from the first result into the request before the second
 * runs.
 */
package com.evbedex.ppg;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.ppg.entity.PPGBuilderEntity;

public class UFOPPGMngWB extends UFOBaseWB {

	public UFOPPGMngWB() {

	}

	public UFOPPGMngWB(String siteCd) {
		super(siteCd);
	}

	public UFOResult searchPPGDetailInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));
			
			PPGBuilderEntity ppgEntity = dao.searchPPGDetailInfo(info);
			
			result.put("VIEW", ppgEntity);
			
			// The tab query runs only for type D; a null entity leaves VIEW as the result's only
			// entry.
			if(ppgEntity != null && ppgEntity.ppgTpCd.equals("D")){
				// Writes into the caller's request object itself, so ppgCd and brandCd remain set
				// after return and are present when that same object is handed to
				// searchPPGTabInfo.
				info.put("ppgCd", ppgEntity.ppgCd);
				
				// Code type L selects the brand line code, while any other cdTp, including null,
				// keeps brandCd; for example, cdTp L with brandLineCd X sends brandCd X.
				if(ppgEntity.cdTp != null && ppgEntity.cdTp.equals("L")) {
					info.put("brandCd", ppgEntity.brandLineCd);
				}else {
					info.put("brandCd", ppgEntity.brandCd);
				}
					
				//Tab Info
				result.put("TABLIST", dao.searchPPGTabInfo(info));
				
			}

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]searchPPGDetailInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	public String getDetailPreviewCd(UFORequest info) throws UFOException {
		String result = "";
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));
			
			result = dao.getDetailPreviewCd(info);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]getDetailPreviewCd", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * This method and the group and special lookups below differ only in the DAO call, and each
	 * stores its entity, null included, under VIEW.
	 */
	public UFOResult searchPPGTypeInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));
			
			PPGBuilderEntity ppgEntity = dao.searchPPGTypeInfo(info);
			
			result.put("VIEW", ppgEntity);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]searchPPGTypeInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	public String getCdTp(UFORequest info) throws UFOException {
		String result = "";
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));

			result = dao.getCdTp(info);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]getCdtp", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	public UFOResult searchPPGGroupInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));
			
			PPGBuilderEntity ppgEntity = dao.searchPPGGroupInfo(info);
			
			result.put("VIEW", ppgEntity);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]searchPPGGroupInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	public UFOResult searchPPGSpecialInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			UFOPPGMngDAO dao = new UFOPPGMngDAO(this.getConnection(this));
			
			PPGBuilderEntity ppgEntity = dao.searchPPGSpecialInfo(info);
			
			result.put("VIEW", ppgEntity);

		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]searchPPGSpecialInfo", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

}
