/*
 * Oracle replacement (not the project's code): a DataSource over H2 in Oracle mode that
 * stands in for the Oracle database the DAOs are written for. Its connections turn Oracle-only
 * SQL into SQL H2 runs (OracleSqlTranslator), hand CLOB columns out as oracle.sql.CLOB, and
 * the first connection loads the schema scripts named in initScripts (comma separated classpath resources).
 */
package oracle.replacement;

import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class OracleReplacementDataSource implements DataSource
{
	private String url;
	private String user = "sa";
	private String password = "";
	private String initScripts = "";
	private boolean loaded = false;

	public void setURL(String url) { this.url = url; }
	public void setUser(String user) { this.user = user; }
	public void setPassword(String password) { this.password = password; }
	public void setInitScripts(String initScripts) { this.initScripts = initScripts; }

	public Connection getConnection() throws SQLException {
		return getConnection(user, password);
	}

	public Connection getConnection(String user, String password) throws SQLException {
		Connection con = DriverManager.getConnection(url, user, password);
		synchronized (this) {
			if (!loaded) {
				try (Statement stmt = con.createStatement()) {
					stmt.execute("CREATE ALIAS IF NOT EXISTS EMPTY_CLOB FOR \"oracle.replacement.OracleFunctions.emptyClob\"");
					stmt.execute("CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR \"oracle.replacement.OracleFunctions.toNumber\"");
					for (String script : initScripts.split(",")) {
						if (!script.trim().isEmpty()) stmt.execute("RUNSCRIPT FROM 'classpath:/" + script.trim() + "' CHARSET 'UTF-8'");
					}
				}
				loaded = true;
			}
		}
		return (Connection)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				new OracleReplacementHandler(con, null));
	}

	public PrintWriter getLogWriter() { return null; }
	public void setLogWriter(PrintWriter out) { }
	public void setLoginTimeout(int seconds) { }
	public int getLoginTimeout() { return 0; }
	public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
	public <T> T unwrap(Class<T> iface) throws SQLException { throw new SQLException("not a wrapper"); }
	public boolean isWrapperFor(Class<?> iface) { return false; }
}
