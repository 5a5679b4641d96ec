package com.evbedex.common.base;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.evbedex.common.UFOException;

/**************************************************
 *	처리내용 : Workbean 공통 처리 (Connection, Transaction)
 ***************************************************/
public class UFOBaseWB
{
	protected static final Log LOG = LogFactory.getLog(UFOBaseWB.class);

	public static final String DATASOURCE = "java:comp/env/jdbc/ufo";	//WEB XML 파일에 설정된 DataSource

	protected Connection con = null;			//현재 Connection
	protected String name = null;				//DataSource 명 또는 사이트 코드
	private boolean isOwner = true;				//Connection 을 이 객체가 열었는지 여부

	//기본생성자
	public UFOBaseWB() {
	}

	//생성자 (DataSource 명 또는 사이트 코드)
	public UFOBaseWB(String name) {
		this.name = name;
	}

	//생성자 (전달받은 Connection 사용)
	public UFOBaseWB(Connection con) {
		this.con = con;
		this.isOwner = false;
	}

	//Connection 조회 : 열린 Connection 이 없으면 DataSource 에서 가져온다.
	protected Connection getConnection(UFOBaseWB wb) throws UFOException {
		try {
			if (wb.con == null || wb.con.isClosed()) {
				DataSource ds = (DataSource)new InitialContext().lookup(DATASOURCE);
				wb.con = ds.getConnection();
				wb.isOwner = true;
			}
		} catch (Exception e) {
			throw new UFOException(getClass().getName(), "DBM-0200", DATASOURCE, e);
		}
		return wb.con;
	}

	//Connection 반환
	protected void closeConnection() {
		if (con == null || !isOwner) return;
		try {
			if (!con.getAutoCommit()) con.rollback();
			con.close();
		} catch (SQLException ignored) {
		}
		con = null;
	}

	//Transaction 시작
	protected void startTransaction() throws UFOException {
		try {
			getConnection(this).setAutoCommit(false);
		} catch (SQLException e) {
			throw new UFOException(getClass().getName(), "DBM-0205", e);
		}
	}

	//Transaction 완료
	protected void commit() throws UFOException {
		try {
			if (con != null && !con.getAutoCommit()) {
				con.commit();
				con.setAutoCommit(true);
			}
		} catch (SQLException e) {
			throw new UFOException(getClass().getName(), "DBM-0205", e);
		}
	}

	//Transaction 취소
	protected void rollback() {
		try {
			if (con != null && !con.isClosed() && !con.getAutoCommit()) {
				con.rollback();
				con.setAutoCommit(true);
			}
		} catch (SQLException ignored) {
		}
	}
}
