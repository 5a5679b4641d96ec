/*
 * Oracle replacement (not the project's code): wraps H2's Connection, PreparedStatement and
 * ResultSet. Statements are turned by OracleSqlTranslator before they are prepared. A SELECT ..
 * FOR UPDATE also selects H2's _ROWID_, so that the CLOB it hands out can write its text back
 * into that row's column (Oracle's LOB locator does this on the server). Numbers are read as text
 * the way Oracle's driver hands them out (10, not 1E+1 or 10.0), and a unique-key violation is
 * reported with Oracle's error code 1 (ORA-00001).
 */
package oracle.replacement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sql.CLOB;

class OracleReplacementHandler implements InvocationHandler
{
	private static final Pattern FOR_UPDATE = Pattern.compile(
			"(?is)^(\\s*SELECT\\s.*?)(\\s+FROM\\s+)([A-Za-z0-9_.]+)(\\s.*?)\\s+FOR\\s+UPDATE\\s*$");

	private static final Pattern ROWNUM_DIV = Pattern.compile("(?i)\\bROWNUM\\s*/");
	private static final Pattern SYSDATE_MINUS = Pattern.compile("(?i)\\(\\s*SYSDATE\\s*-\\s*([A-Za-z0-9_.]+)\\s*\\)");

	private final Object target;
	private final String lobTable;	//FOR UPDATE 대상 테이블 (ResultSet 일 때)

	OracleReplacementHandler(Object target, String lobTable) {
		this.target = target;
		this.lobTable = lobTable;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		String table = null;
		if (target instanceof Connection && (name.equals("prepareStatement") || name.equals("prepareCall"))
				&& args != null && args[0] instanceof String) {
			String sql = OracleSqlTranslator.translate((String)args[0]);
			sql = ROWNUM_DIV.matcher(sql).replaceAll("CAST(ROWNUM AS DOUBLE)/");	//Oracle division does not truncate (CEIL(ROWNUM/?) paging); DOUBLE, as H2 divides an unbounded NUMBER very slowly
			sql = SYSDATE_MINUS.matcher(sql).replaceAll("(DATEDIFF('SECOND', $1, SYSDATE) / 86400.0)");	//Oracle DATE - DATE is a number of days
			Matcher m = FOR_UPDATE.matcher(sql);
			if (m.matches()) {
				table = m.group(3);
				sql = m.group(1) + ", _ROWID_" + m.group(2) + m.group(3) + m.group(4) + " FOR UPDATE";
			}
			args[0] = sql;
		}
		if (target instanceof ResultSet && name.equals("getClob")) {
			return clob((ResultSet)target, args[0]);
		}
		if (target instanceof ResultSet && name.equals("getString")) {
			ResultSet rs = (ResultSet)target;
			Object value = args[0] instanceof Integer ? rs.getObject((Integer)args[0]) : rs.getObject((String)args[0]);
			if (value instanceof BigDecimal) return ((BigDecimal)value).stripTrailingZeros().toPlainString();
			if (value instanceof Double || value instanceof Float) return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
		}
		Object result;
		try {
			result = method.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof SQLException && "23505".equals(((SQLException)e.getCause()).getSQLState())) {
				throw new SQLException("ORA-00001: unique constraint violated: " + e.getCause().getMessage(), "23000", 1, e.getCause());
			}
			throw e.getCause();
		}
		if (result instanceof PreparedStatement) {
			Class type = result instanceof CallableStatement ? CallableStatement.class : PreparedStatement.class;
			return wrap(result, type, table);
		}
		if (result instanceof ResultSet && !(target instanceof ResultSet)) {
			return wrap(result, ResultSet.class, lobTable);
		}
		return result;
	}

	private static Object wrap(Object obj, Class type, String table) {
		return Proxy.newProxyInstance(OracleReplacementHandler.class.getClassLoader(), new Class[] { type },
				new OracleReplacementHandler(obj, table));
	}

	//CLOB 컬럼 값을 oracle.sql.CLOB 으로 : FOR UPDATE 결과이면 쓰기가 그 행에 저장된다
	private CLOB clob(ResultSet rs, Object column) throws Exception {
		Clob value = column instanceof Integer ? rs.getClob((Integer)column) : rs.getClob((String)column);
		if (lobTable == null) return value == null ? null : new CLOB(value.getSubString(1, (int)value.length()));
		String colName = column instanceof Integer ? rs.getMetaData().getColumnName((Integer)column) : (String)column;
		Object rowId = rs.getObject("_ROWID_");
		String update = "UPDATE " + lobTable + " SET " + colName + " = ? WHERE _ROWID_ = ?";
		Connection con = rs.getStatement().getConnection();
		return new CLOB(value == null ? "" : value.getSubString(1, (int)value.length()), con, update, rowId);
	}
}
