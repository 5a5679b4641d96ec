/*
 * Returns one page of ERP products and the total count of products matching the same request,
 * under the keys LIST and TOTCNT.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

/**
 * <pre>
 * 설    명   : ERP 제품 조회 WorkBean 클래스
 * </pre>
 */
public class UFOProductFromErpMgmtWB extends UFOBaseWB {

	public UFOProductFromErpMgmtWB() {
	}
	
	@SuppressWarnings("rawtypes")
	public UFOResult selectProductFromErpList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try {
			// Both DAO calls share this connection, which the finally block closes even on
			// failure; any error is rethrown under code SQL-0100.
			UFOProductFromErpMgmtDAO dao = new UFOProductFromErpMgmtDAO(getConnection(this));
			result.put("LIST"  , dao.selectProductFromErpListPaging(info));
			result.put("TOTCNT", dao.selectProductFromErpListCnt(info));
		} catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]BRAND_TAB_GROUP_INFO_SELECT",etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
}
