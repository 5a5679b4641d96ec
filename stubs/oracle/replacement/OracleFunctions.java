/*
 * Oracle replacement (not the project's code): Oracle functions H2 lacks, registered as H2 aliases.
 */
package oracle.replacement;

public class OracleFunctions
{
	//EMPTY_CLOB() : an empty LOB value (H2 in Oracle mode stores '' as NULL; the CLOB of a
	//SELECT .. FOR UPDATE is handed out all the same, see OracleReplacementHandler)
	public static String emptyClob() {
		return "";
	}

	//TO_NUMBER(str) : the number a text holds (NULL for NULL)
	public static java.math.BigDecimal toNumber(String str) {
		return str == null ? null : new java.math.BigDecimal(str.trim());
	}
}
