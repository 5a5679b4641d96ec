/*
 * Holds one column's description as public string fields: table, column id and name, primary-key
 * flag, type, length, precision, scale, nullability, default and comment.
 */
package com.evbedex.portal.table.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class TableSpecEntity extends  UFOBaseEntity {
	public String tableNm 			;  
	public String columnId  			;  
	public String columnNm  			; 
	public String pkFl  				;
	public String dataType  			;
	public String dataLength  		;
	public String dataPrecision  		;
	public String dataScale  			;
	public String nullable  			;
	public String dataDefault  		;
	public String comments  			;	
}
