/*
 * Fetches a table's comment and its column specification through UFOTableSpecDAO on one connection
 * and returns them under TBCOMT and TBSPEC; any failure is printed and rethrown as SQL-0100.
 */
package com.evbedex.portal.table;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

public class UFOTableSpecWB extends UFOBaseWB{
	
	public UFOTableSpecWB() {

	}
	public UFOTableSpecWB(String siteCd) {
		super(siteCd);
	}
	
	/* TABLE_SPECIFICATION
	 * */
	public UFOResult searchTableSpec(UFORequest info)  throws UFOException {
		UFOTableSpecDAO dao;
		UFOResult result = new UFOResult();
		try {
			dao = new UFOTableSpecDAO(this.getConnection(this));
			result.put("TBCOMT", dao.getTableComment(info));
			result.put("TBSPEC", dao.getTableSpec(info));
			
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[TABLE_SPECIFICATION]", etcEx);
		} finally {
			// Runs after both the success path and the rethrow, so the connection is released
			// either way.
			this.closeConnection();
		}
		return result;
	}
}
