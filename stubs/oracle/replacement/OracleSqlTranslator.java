package oracle.replacement;

public class OracleSqlTranslator
{
	public static String translate(String sql) {
		return sql;
	}
}
