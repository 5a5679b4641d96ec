/*
 * Stand-in for the Oracle driver's oracle.sql.CLOB (part of the Oracle replacement; the real
 * class only works against an Oracle server). It holds the column's text; a CLOB handed out by a
 * SELECT .. FOR UPDATE writes what is written to getCharacterOutputStream() back into its row on close.
 */
package oracle.sql;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Holds the text in memory; when built with a connection, closing the writer runs the update
 * statement with the text and row id as parameters 1 and 2.
 */
public class CLOB implements Clob
{
	private String text;
	private final Connection con;
	private final String update;
	private final Object rowId;

	public CLOB(String text) {
		this(text, null, null, null);
	}

	public CLOB(String text, Connection con, String update, Object rowId) {
		this.text = text;
		this.con = con;
		this.update = update;
		this.rowId = rowId;
	}

	public Reader getCharacterStream() {
		return new StringReader(text);
	}

	public Writer getCharacterOutputStream() throws SQLException {
		if (con == null) throw new SQLException("CLOB is read only: select it FOR UPDATE to write");
		return new CharArrayWriter() {
			public void close() {
				text = toString();
				try (PreparedStatement pstmt = con.prepareStatement(update)) {
					pstmt.setString(1, text);
					pstmt.setObject(2, rowId);
					pstmt.executeUpdate();
				} catch (SQLException e) {
					throw new UncheckedIOException(new IOException(e));
				}
			}
		};
	}

	public long length() { return text.length(); }
	public String getSubString(long pos, int length) { return text.substring((int)pos - 1, Math.min(text.length(), (int)pos - 1 + length)); }
	public Reader getCharacterStream(long pos, long length) { return new StringReader(getSubString(pos, (int)length)); }
	public long position(String searchstr, long start) { int i = text.indexOf(searchstr, (int)start - 1); return i < 0 ? -1 : i + 1; }
	public long position(Clob searchstr, long start) throws SQLException { return position(searchstr.getSubString(1, (int)searchstr.length()), start); }
	/**
	 * Ascii streams, positional writes and truncate throw here, unlike the Oracle driver, which
	 * supports them.
	 */
	public InputStream getAsciiStream() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public OutputStream setAsciiStream(long pos) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Writer setCharacterStream(long pos) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int setString(long pos, String str) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int setString(long pos, String str, int offset, int len) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void truncate(long len) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void free() { }
}
