package com.evbedex.common.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**************************************************
 *	처리내용 : DAO 공통 처리 (Statement, ResultSet 반환)
 ***************************************************/
public class UFOBaseDAO
{
	protected Connection con = null;	//Workbean 에서 전달받은 Connection

	//생성자
	public UFOBaseDAO(Connection con) {
		this.con = con;
	}

	//PreparedStatement, CallableStatement 반환
	protected void closePreparedStatement(Statement stmt) {
		try {
			if (stmt != null) stmt.close();
		} catch (SQLException ignored) {
		}
	}

	//ResultSet 반환
	protected void closeResultSet(ResultSet rs) {
		try {
			if (rs != null) rs.close();
		} catch (SQLException ignored) {
		}
	}
}
