package com.evbedex.common.utility;

import java.io.CharArrayReader;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sql.CLOB;

/**
 * @Fn DAO Helper. ResultSet 관련 Util
 * @Add
 * Shared Vector.. not only Hashtable but also Entity Mapping method.
 * 
 **/
public class DAOHelper{
	
	/**
	 * 페이징 쿼리(for Oracle)
	 * 
	 * @param sql	실행 쿼리 문장
	 * @param pageno	페이지 번호
	 * @param pagesize	페이지 사이즈
	 * @return	페이징 쿼리문
	 */
	public static String createPageSQL(String sql, int pageno, int pagesize) {
		// Values below 1 fall back to page 1 and a page size of 50.
		if(pageno<1)
			pageno = 1;
		if(pagesize<1)
			pagesize = 50;

		StringBuffer pagingSql = new StringBuffer();

		// Header
		pagingSql.append("\n").append(" SELECT Table2.* FROM (");

		// Page Header 
		pagingSql.append("\n")
			.append(new StringBuffer("\tSELECT CEIL(ROWNUM/").append(pagesize).append(") PAGE, Table1.* FROM (").toString());

		// SQL Body
		pagingSql.append("\n").append(sql);

		// Page Footer
		pagingSql.append("\n").append("\t) Table1");

		// ROWNUM can only bound from above here, so the outer PAGE test drops the earlier pages.
		// Example: pageno 3 and pagesize 10 keep rows 1–30, and CEIL(ROWNUM/10) is 3 only for rows
		// 21–30.
		pagingSql.append("\n").append(
			new StringBuffer("\tWHERE ROWNUM <= ").append(pagesize*pageno).toString());

		// Footer
		pagingSql.append("\n").append(") Table2");

		pagingSql.append("\n").append(
			new StringBuffer("WHERE Table2.PAGE=").append(pageno).toString());

		return pagingSql.toString();
	}
	
	/**
	 * 페이징 쿼리( ORACLE prepare Statemenet )
	 * 
	 * @param sql	실행 쿼리 문장
	 * @return	Prepared Statement 페이징 쿼리문
	 */
	public static String createPageStatement(String sql) {
		StringBuffer pagingSql = new StringBuffer();
	
		pagingSql.append("\n").append(" SELECT Table2.* FROM (");
	
		// The three placeholders bind in order: page size, then page size times page number, then
		// page number, as createPageSQL builds them.
		pagingSql.append("\n").append("\tSELECT CEIL(ROWNUM/ ? ) PAGE, Table1.* FROM (");
	
		pagingSql.append("\n").append(sql);
	
		pagingSql.append("\n").append("\t) Table1");
	
		pagingSql.append("\n").append(
				"\tWHERE ROWNUM <= ? ");
	
		pagingSql.append("\n").append(") Table2");
	
		pagingSql.append("\n").append(
			"WHERE Table2.PAGE= ? ");
	
		return pagingSql.toString();
	}
	
	
	
	/**
	 * 전체 레코드 갯수에 대한 페이징쿼리
	 * 
	 * @param sql	실행 쿼리 문장
	 * @param maxcnt	최대 갯수
	 * @return	페이징 쿼리문
	 */
	public static String createCountSQL(String sql, int maxcnt) {
		// A count below 1 returns the query unchanged. Otherwise it is the first page of size
		// maxcnt, so at most maxcnt rows come back, with an extra PAGE column.
		if(maxcnt<1)
			return sql;
		return createPageSQL(sql, 1, maxcnt);
	}
	
	
	/**
	 * 실행 쿼리문의 결과 ResultSet 으로부터 문자열을 반환
	 * 
	 * @param rs ResultSet
	 * @exception Exception SQL Query Exception
	 * @return	실행결과셋으로부터 얻은 문자열값
	 */
	public static String getScalarString(ResultSet rs) throws Exception {
		ResultSetMetaData rsmd = null;
		String colname = null;              
		String str = "";
		try {
			rsmd = rs.getMetaData();
			int colcnt = rsmd.getColumnCount();	//column count 
			// Only single-column results are accepted. With one column, colcnt is also the index
			// to read.
			if(colcnt>1) {
				throw new Exception( 
					new StringBuffer("[ERR] : ResultSet include more than Scalar Column Data. {")
					.append(colcnt).append("}").toString());
					}
			
			// Only the first row is read. No row gives "".
			if(rs.next()) {
				str = CmUtil.nullTrim(rs.getString(colcnt));	//get attached value
				if(str == null)	str = "";
			}
			return str;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * 실행 쿼리문의 결과 ResultSet 으로부터 Integer 번호를 반환
	 * 
	 * @param rs	ResultSet
	 * @exception Exception  SQL Query Exception
	 * @return	정수 결과값
	 */
	public static int getScalarInt(ResultSet rs) throws Exception {
		// An empty result becomes "", which Integer.parseInt rejects with NumberFormatException.
		return Integer.parseInt(getScalarString(rs));
	}
	/**
	 * 결과셋을 자료구조 Vector 에 담아서 반환
	 * 
	 * @param rs ResultSet
	 * @return	결과 레코드 전부를 담은 Vector
	 */
	public static Vector makeVector(ResultSet rs) throws Exception{
		ResultSetMetaData rsmd = null;
		String colname = null;              
		Vector vt = null;
		try {
			rsmd = rs.getMetaData();
			int colcnt = rsmd.getColumnCount();	//column count 

			while(rs.next()) {
				// The Vector is created on the first row, so an empty result returns null rather
				// than an empty Vector.
				if(vt==null) vt = new Vector();

				Hashtable ht = new Hashtable();
				for(int i=1; i<colcnt+1; i++ ){
					String colvalue = null;	// each column value

					colname = rsmd.getColumnName(i);
					int coltype = rsmd.getColumnType(i);

					switch( coltype ) {
						// 2005 is java.sql.Types.CLOB. The cast needs the Oracle driver's CLOB,
						// and the whole text is read into memory in 1024-char chunks.
						case 2005 :	// CLOB TYPE Oracle oracle.sql.CLOB
							CLOB clobData = (CLOB)rs.getClob(i);
							if( clobData != null ) {
								StringBuffer output = new StringBuffer();
								Reader input = clobData.getCharacterStream();
								char[] buffer = new char[1024];
								int byteRead = 0;
								while((byteRead = input.read(buffer))!=-1) {
									output.append(buffer,0,byteRead);
								}
								colvalue = output.toString();
							} else {
								colvalue = "";
							}
							break;
						
						default	:			
							colvalue = CmUtil.nullTrim(rs.getString(i));	//get attached value
							break;
					}
					// Every stored value is a non-null String, so SQL NULL and empty text both
					// read as "". Keys are metadata column names, and a repeated name keeps the
					// last column's value.
					if(colvalue == null)	colvalue = "";
					ht.put(colname, colvalue);
				}
				vt.add(ht);
			}
			return vt;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * 전달받은 결과셋을 Entity 객체 자료구조 형태로 반환
	 * 
	 * @param rs ResultSet
	 * @exception Exception SQL Query Exception
	 * @param strobj	엔터티 전체 경로명 객체
	 * @return	결과셋으로부터 엔터티객체를 매핑후 담아서 속하고 있느 Vector
	 */
	public static Vector makeVector(ResultSet rs, String strobj) throws Exception {
		// The class needs a public no-argument constructor. This instance only carries the class,
		// since each row gets its own new instance.
		Class c = Class.forName(strobj);
		Object obj = c.newInstance();
		return makeVector(rs, obj);
	}
	
	/**
	 * 전달받은 결과셋을 Entity 객체 자료구조 형태로 반환
	 * 
	 * @param rs ResultSet
	 * @exception Exception SQL Query Exception
	 * @param obj	엔터티객체
	 * @return	결과셋으로부터 엔터티객체를 매핑후 담아서 속하고 있느 Vector
	 */	
	public static Vector makeVector(ResultSet rs, Object obj) throws Exception {
		Class c = obj.getClass();	        
    	String cname = c.getName();
		Vector vt = new Vector();

		// Rows are read into Hashtables first and then copied. No rows returns null.
		Vector rsvt = makeVector(rs);
		try {
			if(rsvt==null) return null;

			for(int i=0; i<rsvt.size(); i++) {
				Hashtable ht = (Hashtable)rsvt.get(i);

				Object entity = c.newInstance();
				// Only fields declared on the class itself are filled, not inherited ones.
				// Field.set runs without setAccessible, so each field must be accessible from this
				// class.
				Field[] field = entity.getClass().getDeclaredFields();

				for(int k=0; k<field.length; k++) {
					String	fieldtype = field[k].getType().getName();
					String fieldname = field[k].getName().toUpperCase();

					// The upper-case field name is tried before the lower-case one. Field types
					// other than String, int, double, long, float and boolean keep their defaults.
					if(ht.containsKey(fieldname)) {
						if(fieldtype.equals("java.lang.String")) {
							field[k].set(entity, (String)ht.get(fieldname));
						} else if(fieldtype.equals("int")) {
							field[k].setInt(entity, Integer.parseInt(CmUtil.null2Zero((String)ht.get(fieldname))));
						} else if(fieldtype.equals("double")) {
							field[k].setDouble(entity, Double.parseDouble(CmUtil.null2Zero((String)ht.get(fieldname))));
						} else if(fieldtype.equals("long")) {
							field[k].setLong(entity, Long.parseLong(CmUtil.null2Zero((String)ht.get(fieldname))));
						} else if(fieldtype.equals("float")) {
							field[k].setFloat(entity, Float.parseFloat(CmUtil.null2Zero((String)ht.get(fieldname))));
						} else if(fieldtype.equals("boolean")) {
							// Boolean.parseBoolean gives true only for "true" in any case.
							// Anything else, including "", gives false.
							field[k].setBoolean(entity, Boolean.parseBoolean((String)ht.get(fieldname)));
						}
					} else if(ht.containsKey(fieldname.toLowerCase())) {
						String lowername = fieldname.toLowerCase();
						if(fieldtype.equals("java.lang.String")) {
							field[k].set(entity, (String)ht.get(lowername));
						} else if(fieldtype.equals("int")) {
							field[k].setInt(entity, Integer.parseInt(CmUtil.null2Zero((String)ht.get(lowername))));
						} else if(fieldtype.equals("double")) {
							field[k].setDouble(entity, Double.parseDouble(CmUtil.null2Zero((String)ht.get(lowername))));
						} else if(fieldtype.equals("long")) {
							field[k].setLong(entity, Long.parseLong(CmUtil.null2Zero((String)ht.get(lowername))));
						} else if(fieldtype.equals("float")) {
							field[k].setFloat(entity, Float.parseFloat(CmUtil.null2Zero((String)ht.get(lowername))));
						} else if(fieldtype.equals("boolean")) {
							field[k].setBoolean(entity, Boolean.parseBoolean((String)ht.get(lowername)));
						}
					}
				}
				vt.add(entity);
			}
			return vt;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
}


	/**
	 * 결과셋으로 부터 1개 레코드만을 Entity( Hashtable ) 에 담아서 반환
	 * 
	 * @param rs ResultSet
	 * @exception Exception SQL Query Exception
	 * @return		SQL 결과로 부터 얻은 단일 레코드 셋을 담고 있는 Entity Object
	 */
	public static Hashtable makeEntity(ResultSet rs) throws Exception {
		ResultSetMetaData rsmd = null;
		String colname = null;              
		Hashtable ht = null;
		try {
			rsmd = rs.getMetaData();
			int colcnt = rsmd.getColumnCount();	//column count 

			// Only the first row is read, and the cursor moves forward by one. No row returns
			// null.
			if(rs.next()) {
				if(ht==null) ht = new Hashtable();

				for(int i=1;  i<colcnt+1 ; i++ ){
					String colvalue = null;	// each column value

					colname = rsmd.getColumnName(i);
					int coltype = rsmd.getColumnType(i);

					switch( coltype ) {
						case 2005 :	// CLOB TYPE Oracle :: oracle.sql.CLOB
							CLOB clobData = (CLOB)rs.getClob(i);
							if( clobData != null ) {
								StringBuffer output = new StringBuffer();
								Reader input = clobData.getCharacterStream();
								char[] buffer = new char[1024];
								int byteRead = 0;
								while((byteRead = input.read(buffer,0,1024))!=-1) {
									output.append(buffer,0,byteRead);
								}
								colvalue = output.toString();
							} else {
								colvalue = "";
							}
							break;
						default	:			
							colvalue = CmUtil.nullTrim(rs.getString(i));	//get attached value
							break;
					}

					if(colvalue == null)	colvalue = "";
					ht.put(colname, colvalue);
				}
				return ht;
			}
			return ht;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * 결과셋으로 단일 레코드의 Entity Object 반환
	 * 
	 * @param rs ResultSet
	 * @param strobj	객체 전체 경로명
	 * @exception Exception SQL Query Exception
	 * @return	SQL 결과로 부터 얻은 레코드 셋으로 매핑된 엔터티 객체
	 */
	public static Object makeEntity(ResultSet rs, String strobj) throws Exception {
		Class c = Class.forName(strobj);
		Object obj = c.newInstance();
		return makeEntity(rs, obj);
	}
	/**
	 * 결과셋으로 단일레코드의 Entity Object 반환
	 * 
	 * @param rs	ResultSet
	 * @param obj	Entity Object
	 * @exception Exception SQL Query Exception
	 * @return	SQL 결과로 부터 얻은 레코드 셋으로 매핑된 엔터티 객체
	 */	
	public static Object makeEntity(ResultSet rs, Object obj) throws Exception {
		Class c = obj.getClass();	        
    	String cname = c.getName();
    	// The new instance is made before the ResultSet is read, so a class without a no-argument
    	// constructor fails even on an empty result. The passed obj itself is never filled.
    	Object entity = c.newInstance();

		Hashtable rsht = makeEntity(rs);
		try {
			if(rsht==null) return null;
			Field[] field = entity.getClass().getDeclaredFields();

			for(int k=0; k<field.length; k++) {
				String	fieldtype = field[k].getType().getName();
				String fieldname = field[k].getName().toUpperCase();

				if(rsht.containsKey(fieldname)) {
					if(fieldtype.equals("java.lang.String")) {
						field[k].set(entity, (String)rsht.get(fieldname));
					} else if(fieldtype.equals("int")) {
						field[k].setInt(entity, Integer.parseInt(CmUtil.null2Zero((String)rsht.get(fieldname))));
					} else if(fieldtype.equals("double")) {
						field[k].setDouble(entity, Double.parseDouble(CmUtil.null2Zero((String)rsht.get(fieldname))));
					} else if(fieldtype.equals("long")) {
						field[k].setLong(entity, Long.parseLong(CmUtil.null2Zero((String)rsht.get(fieldname))));
					} else if(fieldtype.equals("float")) {
						field[k].setFloat(entity, Float.parseFloat(CmUtil.null2Zero((String)rsht.get(fieldname))));
					} else if(fieldtype.equals("boolean")) {
						field[k].setBoolean(entity, Boolean.parseBoolean((String)rsht.get(fieldname)));
					}
				} else if(rsht.containsKey(fieldname.toLowerCase())) {
					String lowername = fieldname.toLowerCase();
					if(fieldtype.equals("java.lang.String")) {
						field[k].set(entity, (String)rsht.get(lowername));
					} else if(fieldtype.equals("int")) {
						field[k].setInt(entity, Integer.parseInt(CmUtil.null2Zero((String)rsht.get(lowername))));
					} else if(fieldtype.equals("double")) {
						field[k].setDouble(entity, Double.parseDouble(CmUtil.null2Zero((String)rsht.get(lowername))));
					} else if(fieldtype.equals("long")) {
						field[k].setLong(entity, Long.parseLong(CmUtil.null2Zero((String)rsht.get(lowername))));
					} else if(fieldtype.equals("float")) {
						field[k].setFloat(entity, Float.parseFloat(CmUtil.null2Zero((String)rsht.get(lowername))));
					} else if(fieldtype.equals("boolean")) {
						field[k].setBoolean(entity, Boolean.parseBoolean((String)rsht.get(lowername)));
					}
				}
			}
			return entity;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}



	//.CLOB Data handling methods                                                              
	/**
	 * CLOB Type 데이타를 처리하기 위한 메서드
	 * 
	 * @param rs 결과셋 ResultSet
	 * @param arrVal	CLOB Value list
	 * @exception Exception SQL Query Exception 
	 */
	public static void putClobData(ResultSet rs, String[] arrVal) throws Exception {
		Writer target = null;
		Reader source = null;
		try {
			// Only the next row is written, and column i+1 receives arrVal[i]. The query must
			// therefore select the CLOB columns in array order, and each element must be non-null.
			// No row means nothing is written.
			if(rs.next()) {
				for(int i=0; i<arrVal.length; i++) {
					System.out.println(new StringBuffer("Contents Length : ").append(arrVal[i].length()).toString());
					CLOB clobData = (CLOB)rs.getClob(i+1);

					target = clobData.getCharacterOutputStream();
					source = new CharArrayReader(arrVal[i].toCharArray());

					char[] buf = new char[1024];	                                            
					int read = 0;	                                                             
					while((read = source.read(buf,0,1024)) != -1){                             
					    target.write(buf, 0, read);                                           
					}
					// Each writer is closed before the next column so its content reaches the
					// CLOB. Setting both to null keeps the finally block from closing them twice.
					target.close();
					target = null;
					source.close();
					source = null;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(target!=null)	target.close();
			if(source!=null)	source.close();
		}
	}
	
}
