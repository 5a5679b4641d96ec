/*
 * Reads Oracle data-dictionary metadata for one table through the connection passed to the
 * constructor: the table's comment and a per-column specification. Both methods bind the request's
 * "tableNm" value, run one prepared query, hand the result set to DAOHelper for conversion, and
 * close the statement and result set in finally. SQL errors are rethrown as UFOException with code
 * SQL-0100 and any other exception with ETC-0100.
 */
package com.evbedex.portal.table;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UFOTableSpecDAO extends UFOBaseDAO {

	/**
	 * Passes the connection to the base class; both queries run on it as con.
	 */
	public UFOTableSpecDAO(Connection con) { 
		super(con);
	}
	
	/*	TABLE_COMMENT
	 * 	
	 * */
	public String getTableComment(UFORequest info) throws UFOException{
		
		//*******************************************************
	    // 1.PreparedStatement 변수선언 
	    //*******************************************************
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		//*******************************************************
		// 2.Data Selection
		//*******************************************************  
		String result = null;
		
		StringBuffer strSql = new StringBuffer();
		
		// Only TABLE_NAME is filtered, not OWNER, so same-named tables in several schemas visible
		// to the user can each match.
		strSql.append("\n").append(" \t\t\t SELECT /* TABLE_COMMENT */\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tCOMMENTS AS comments\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  FROM ALL_TAB_COMMENTS\t\t\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tWHERE TABLE_NAME = ?");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(1, info.getString("tableNm"));
			rs = pstmt.executeQuery();
			// The scalar helper reduces the result set to the single string returned; result is
			// only returned when no exception occurs.
			result  =  DAOHelper.getScalarString(rs); 
			
		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]TABLE_COMMENT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Running in finally releases the statement and result set on success and on every
			// thrown exception alike.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/*	TABLE_SPECIFICATION
	 * 	
	 * */
	public Vector getTableSpec(UFORequest info) throws UFOException{
		
		//*******************************************************
	    // 1.PreparedStatement 변수선언 
	    //*******************************************************
		PreparedStatement pstmt 	= null;
		ResultSet rs 				= null;
		
		//*******************************************************
		// 2.Data Selection
		//*******************************************************  
		Vector result = new Vector();
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" \t\t\t SELECT /* TABLE_SPECIFICATION */\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\tA.TABLE_NAME \t\t\t\t\t\t\tAS tableNm\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.COLUMN_ID \t\t\t\t\t\t\tAS columnId\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.COLUMN_NAME \t\t\t\t\t\tAS columnNm\t\t");
		// The outer join leaves B.COLUMN_NAME null for columns outside the primary key, so DECODE
		// gives 'N' for them and 'Y' for key columns; with a key on ID only, ID gets 'Y' and NAME
		// 'N'.
		strSql.append("\n").append(" \t\t\t\t\t, DECODE(B.COLUMN_NAME,NULL,'N','Y') AS pkFl\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.DATA_TYPE \t\t\t\t\t\t\tAS dataType\t\t");
		// NVL turns missing lengths, precisions and scales into 0, so a column without precision
		// reports 0 rather than null.
		strSql.append("\n").append(" \t\t\t\t\t, NVL(A.DATA_LENGTH, 0) \t\t\t\tAS dataLength\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, NVL(A.DATA_PRECISION,0) \t\t\tAS dataPrecision\t");
		strSql.append("\n").append(" \t\t\t\t\t, NVL(A.DATA_SCALE, 0) \t\t\t\tAS dataScale\t\t");
		strSql.append("\n").append("\t\t\t\t\t\t, A.NULLABLE \t\t\t\t\t\t\t\tAS nullable\t\t\t");
		strSql.append("\n").append(" \t\t\t\t\t, A.DATA_DEFAULT \t\t\t\t\t\tAS dataDefault\t");
		// Correlated subquery matched on owner, table and column; comments is null when the column
		// has none.
		strSql.append("\n").append(" \t\t\t\t\t, ( SELECT COMMENTS FROM ALL_COL_COMMENTS\t\t");
		strSql.append("\n").append(" \t\t\t\t\t    WHERE TABLE_NAME = A.TABLE_NAME AND OWNER = A.OWNER\t\t\t\t\t\t");
	    strSql.append("\n").append(" \t\t\t\t\t    AND COLUMN_NAME = A.COLUMN_NAME ) comments\t");
		// Inline view B lists the owner, table and column of every column in the table's
		// primary-key constraint (type 'P').
		strSql.append("\n").append(" \t\t\t  FROM ALL_TAB_COLUMNS A, (\t\t\t\t\t\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t  \t\tSELECT B.OWNER, B.TABLE_NAME, B.COLUMN_NAME\t\t\t\t\t");
		strSql.append("\n").append(" \t\t\t \t\t\tFROM ALL_CONSTRAINTS A, ALL_CONS_COLUMNS B\t");
		strSql.append("\n").append(" \t\t\t  \t\tWHERE A.CONSTRAINT_NAME = B.CONSTRAINT_NAME AND A.OWNER = B.OWNER \t\t");
		strSql.append("\n").append(" \t\t\t  \t\tAND A.TABLE_NAME = ?\t\t");
		strSql.append("\n").append(" \t\t\t  \t\tAND A.CONSTRAINT_TYPE = 'P' ) B\t\t\t\t\t\t\t\t");
		// The (+) markers keep every column of the table, not only those found in B.
		strSql.append("\n").append("\t\t\t\tWHERE A.COLUMN_NAME = B.COLUMN_NAME(+) AND A.OWNER = B.OWNER(+)\t\t\t\t\t\t");
		strSql.append("\n").append("\t\t\t\tAND A.TABLE_NAME = ?\t\t\t\t");
		// Sorting by COLUMN_ID returns columns in their defined order.
		strSql.append("\n").append(" \t\t\tORDER BY A.COLUMN_ID\t\t\t\t\t\t\t\t\t\t\t\t\t");

		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Both placeholders take the same table name: the first filters the primary-key view,
			// the second the column list.
			pstmt.setString(1, info.getString("tableNm"));
			pstmt.setString(2, info.getString("tableNm"));
			rs = pstmt.executeQuery();
			
			// The select-list aliases such as tableNm and pkFl are the column names the helper
			// sees when building TableSpecEntity rows.
			result  =  DAOHelper.makeVector(rs, "com.evbedex.portal.table.entity.TableSpecEntity");
			
			
		} catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]TABLE_SPECIFICATION", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
}
