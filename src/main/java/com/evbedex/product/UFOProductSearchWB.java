package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.base.UFOBaseWB;

import java.util.HashMap;

/**
 * <pre>
 * 설     명  : 제품 검색 WorkBean 클래스
 * </pre>
 */

public class UFOProductSearchWB extends UFOBaseWB {

	/**
	 * 생성자1
	 */
	public UFOProductSearchWB() {
		super();
	}


	/**
	 * 생성자 2
	 */
	public UFOProductSearchWB( String siteCd ) {
		super( siteCd );
	}
	
	
	
	/**
	 * <pre>
	 * 설     명  : 제품코드에 해당하는 Apmall 제품코드를 가져온다
	 * </pre>
	 * @param prdtCd
	 * @return
	 * @throws UFOException
	 */
	public String getApmallPrdtCd(String prdtCd ) throws UFOException{
		
		String result = "";
		try {
			UFOProductSearchDAO dao = new UFOProductSearchDAO(getConnection(this));
			result  = dao.getApmallPrdtCd(prdtCd);

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100","[WB]getApmallPrdtCd",etcEx);

		} finally {
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 * 설     명  : 기준가(selprc)와 기준가에서 betPrc를 뺀 하한가로 랜덤 Apmall 제품코드를 가져온다
	 * </pre>
	 * @param selprc
	 * @param betPrc
	 * @return
	 * @throws UFOException
	 */
	public HashMap getRandomApmallPrdtCds( String selprc , int betPrc) throws UFOException{
		
		HashMap result = null;
		try {
			UFOProductSearchDAO dao = new UFOProductSearchDAO(getConnection(this));
						
			int selprc_str = 0;
			selprc_str = Integer.parseInt(selprc) - betPrc; //하한가 = 기준가 - betPrc
			if(selprc_str < 0) selprc_str = 0;
			result  = dao.getRandomApmallPrdtCds( selprc , Integer.toString(selprc_str));

		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100","[WB]getRandomApmallPrdtCds",etcEx);

		} finally {
			closeConnection();
		}
		
		return result;
	}

	
}
