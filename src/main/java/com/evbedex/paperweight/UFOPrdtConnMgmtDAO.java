/*
 * Reads and writes product records in two tables over one JDBC connection supplied by the caller:
 * KCNT04DT, keyed by product, item and site codes, and KCNT04MT, keyed by product code alone. Each
 * method builds its SQL in a StringBuffer, binds values taken by name from the UFORequest in
 * placeholder order, runs the statement and returns rows, a count or an entity. A SQLException is
 * rethrown as UFOException code SQL-0100 tagged with the method name, and any other exception as
 * ETC-0100 with an empty tag. Statements, and result sets where opened, are closed in finally
 * blocks. None of these methods calls commit or rollback.
 */
package com.evbedex.paperweight;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.paperweight.entity.PaperPrdtEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every method reads its inputs from a UFORequest and runs on the inherited connection, so calls
 * made through one instance share that connection's transaction state.
 */
public class UFOPrdtConnMgmtDAO extends UFOBaseDAO {

    /**
     * The connection goes to the base class, which exposes it as the con field used by every
     * method here.
     */
    public UFOPrdtConnMgmtDAO(Connection con) {
    	super(con);
    }
    
    /**
     * Returns one page of KCNT04DT rows for the itemCd and siteCd in the request, with both dates
     * formatted as YYYY/MM/DD text. The rows are built as ProductEntity objects.
     */
    public Vector searchPrdtList(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	Vector result = new Vector();
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("SELECT                      ");
    	strSql.append("\n").append("    PRDTCD                  ");
    	strSql.append("\n").append("    , PRDTNM                ");
    	strSql.append("\n").append("    , ITEMCD                ");
    	strSql.append("\n").append("    , SITECD                ");
    	strSql.append("\n").append("    , TPCD                  ");
    	strSql.append("\n").append("    , NOTES1                ");
    	strSql.append("\n").append("    , NOTES2                ");
    	strSql.append("\n").append("    , USEFL                 ");
    	strSql.append("\n").append("    , TO_CHAR(FSTREGDATE, 'YYYY/MM/DD') AS FSTREGDATE               ");
    	strSql.append("\n").append("    , TO_CHAR(FNLMODDATE, 'YYYY/MM/DD') AS FNLMODDATE               ");
    	strSql.append("\n").append("    , REGID                 ");
    	strSql.append("\n").append("    , MODID                 ");
    	strSql.append("\n").append("    FROM KCNT04DT     ");
    	// The always-true condition lets every real filter start with AND, so conditions can be
    	// added or removed without editing the WHERE keyword.
    	strSql.append("\n").append("WHERE 1 = 1           ");
    	strSql.append("\n").append("    AND ITEMCD = ?    ");
    	strSql.append("\n").append("    AND SITECD = ?    ");
    	
    	try {
			
		    // Without pageSize and curPage in the request the first page of 20 rows is read.
		    int pageSize = 20;
		    if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
		    int pageNo = 1;
		    if (info.isExist("curPage"))
				pageNo = info.getInt("curPage");
		    
		    // The query is wrapped by DAOHelper.createPageStatement, and the five binds below must
		    // follow the placeholder order of that wrapped text rather than the two placeholders
		    // written above.
		    pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
		    int index = 1;
		    
		    // The page size is bound before the two filter values because of how the wrapped
		    // statement orders its placeholders.
		    pstmt.setInt(index++, pageSize);
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    // The product of size and page number is bound here; for pageSize 20 and curPage 3
		    // this binds 60, followed by 3 as the last parameter.
		    pstmt.setInt(index++, (pageSize * pageNo));
		    pstmt.setInt(index++, pageNo);
		    
		    rs = pstmt.executeQuery();
		    
		    // Each row becomes an instance of the class named in the string, so renaming or moving
		    // that class also means changing this literal.
		    result = DAOHelper.makeVector(rs, "com.evbedex.paperweight.entity.ProductEntity");
	
		} catch (SQLException sqlEx) {
		    // Only the SQL branch records the method name; the general branch passes an empty tag,
		    // so the method is known only from the wrapped cause.
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchPrdtList", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
	    }

    /**
     * Counts the KCNT04DT rows for the same item and site filter that searchPrdtList uses, giving
     * the total needed to work out how many pages exist. The filters here must stay in step with
     * that query or the two will disagree.
     */
    public int searchPrdtCount(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("SELECT COUNT(1)       ");
    	strSql.append("\n").append("    FROM KCNT04DT     ");
    	strSql.append("\n").append("WHERE 1 = 1           ");
    	strSql.append("\n").append("    AND ITEMCD = ?    ");
    	strSql.append("\n").append("    AND SITECD = ?    ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
		    int index = 1;
		    
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    
		    rs = pstmt.executeQuery();
		    
		    // COUNT(1) always yields exactly one row, so the result is 0 when nothing matches
		    // rather than an empty result.
		    result = DAOHelper.getScalarInt(rs);
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchPrdtCount", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
	    }
    
    /**
     * Counts rows matching the full product, item and site key, so a result above 0 means that
     * combination is already stored in KCNT04DT.
     */
    public int searchPrdtItemExist(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("SELECT COUNT(1) CNT             ");
    	strSql.append("\n").append("    FROM KCNT04DT               ");
    	strSql.append("\n").append("WHERE 1 = 1                     ");
    	strSql.append("\n").append("    AND PRDTCD = ?              ");
    	strSql.append("\n").append("    AND ITEMCD = ?              ");
    	strSql.append("\n").append("    AND SITECD = ?              ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
		    int index = 1;
		    
		    pstmt.setString(index++, info.getString("prdtCd"));
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    
		    rs = pstmt.executeQuery();
		    
		    result = DAOHelper.getScalarInt(rs);
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]searchPrdtItemExist", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
	    }
    
    /**
     * Adds one KCNT04DT row from the request values and returns the executeUpdate count, 1 when
     * the row is inserted. A duplicate key or other database error surfaces as UFOException
     * SQL-0100.
     */
    public int insertPrdtItem(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("INSERT INTO KCNT04DT (              ");
    	strSql.append("\n").append("    prdtCd                          ");
    	strSql.append("\n").append("    , itemCd                        ");
    	strSql.append("\n").append("    , siteCd                        ");
    	strSql.append("\n").append("    , prdtNm                        ");
    	strSql.append("\n").append("    , tpCd                          ");
    	strSql.append("\n").append("    , notes1                        ");
    	strSql.append("\n").append("    , notes2                        ");
    	strSql.append("\n").append("    , useFl                         ");
    	strSql.append("\n").append("    , fstRegDate                    ");
    	strSql.append("\n").append("    , fnlModDate                    ");
    	strSql.append("\n").append("    , regId                         ");
    	strSql.append("\n").append("    , modId )                       ");
    	// USEFL is fixed to 'Y' and both dates come from the database clock, so twelve columns
    	// need only nine bound values.
    	strSql.append("\n").append("VALUES( ?, ?, ?, ?, ?, ?, ?, 'Y'    ");
    	strSql.append("\n").append("            ,SYSDATE, SYSDATE, ?, ?)");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString());
	
		    int index = 1;
		    
		    pstmt.setString(index++, info.getString("prdtCd"));
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    pstmt.setString(index++, info.getString("prdtnm"));
		    pstmt.setString(index++, info.getString("tpCd"));
		    pstmt.setString(index++, info.getString("notes1"));
		    pstmt.setString(index++, info.getString("notes2"));
		    // The current login id fills both REGID and MODID, since the creator of a new row is
		    // also its last modifier.
		    pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
		    pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
		    
		    result = pstmt.executeUpdate();
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertPrdtItem", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
    }
    
    /**
     * Sets USEFL on the KCNT04DT row with the given product, item and site codes and returns how
     * many rows changed, 0 when no row has that key.
     */
    public int updatePrdtUseFl(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("UPDATE KCNT04DT SET             ");
    	strSql.append("\n").append("    USEFL = ?                  ");
    	strSql.append("\n").append("WHERE 1 = 1                     ");
    	strSql.append("\n").append("    AND PRDTCD = ?              ");
    	strSql.append("\n").append("    AND ITEMCD = ?              ");
    	strSql.append("\n").append("    AND SITECD = ?              ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString());
	
		    int index = 1;
		    
		    // The SET value is bound first because its placeholder comes before the three key
		    // placeholders in the WHERE clause.
		    pstmt.setString(index++, info.getString("useFl"));
		    pstmt.setString(index++, info.getString("prdtCd"));
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    
		    result = pstmt.executeUpdate();
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updatePrdtUseFl", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		}
	
		return result;
    }
    
    /**
     * Removes the KCNT04DT rows with the given product, item and site codes and returns the number
     * deleted, 0 when none match. KCNT04MT is not touched.
     */
    public int deletePrdtInfo(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("DELETE                              ");
    	strSql.append("\n").append("        FROM KCNT04DT               ");
    	strSql.append("\n").append("    WHERE 1 = 1                     ");
    	strSql.append("\n").append("        AND PRDTCD = ?              ");
    	strSql.append("\n").append("        AND ITEMCD = ?              ");
    	strSql.append("\n").append("        AND SITECD = ?              ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString());
	
		    int index = 1;
		    
		    pstmt.setString(index++, info.getString("prdtCd"));
		    pstmt.setString(index++, info.getString("itemCd"));
		    pstmt.setString(index++, info.getString("siteCd"));
		    
		    result = pstmt.executeUpdate();
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]deletePrdtInfo", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		}
	
		return result;
    }
    
    /**
     * Reads the KCNT04MT row for prdtCd and maps it to a PaperPrdtEntity. Unlike searchPrdtList,
     * the date columns are selected without TO_CHAR, so they reach the entity in their database
     * form.
     */
    public PaperPrdtEntity selectPaperPrdtInfo(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	PaperPrdtEntity result = null;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("SELECT                      ");
    	strSql.append("\n").append("      PRDTCD                ");
    	strSql.append("\n").append("    , SEX                   ");
    	strSql.append("\n").append("    , AGE1                  ");
    	strSql.append("\n").append("    , AGE2                  ");
    	strSql.append("\n").append("    , ORDERS                ");
    	strSql.append("\n").append("    , LAUNCHDATE            ");
    	strSql.append("\n").append("    , FSTREGDATE            ");
    	strSql.append("\n").append("    , DAYTIME               ");
    	strSql.append("\n").append("    , NOTES1                ");
    	strSql.append("\n").append("    , NOTES2                ");
    	strSql.append("\n").append("FROM KCNT04MT               ");
    	strSql.append("\n").append("WHERE 1 = 1                 ");
    	strSql.append("\n").append("    AND PRDTCD = ?          ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
		    int index = 1;
		    
		    pstmt.setString(index++, info.getString("prdtCd"));
		    
		    rs = pstmt.executeQuery();
		    
		    // makeEntity is given the class name as a string and its result is cast, so the string
		    // must name PaperPrdtEntity or the cast fails and is rethrown as ETC-0100.
		    result = (PaperPrdtEntity) (DAOHelper.makeEntity(rs, "com.evbedex.paperweight.entity.PaperPrdtEntity"));
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]selectPaperPrdtInfo", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
    }
    
    /**
     * Overwrites all eight descriptive columns of the KCNT04MT row for prdtCd and returns the
     * count changed, 0 when no row has that code. FSTREGDATE is not in the SET list, so the first
     * registration date is kept.
     */
    public int updatePaperPrdtInfo(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("UPDATE KCNT04MT SET                 ");
    	strSql.append("\n").append("      SEX = ?                       ");
    	strSql.append("\n").append("    , AGE1 = ?                      ");
    	strSql.append("\n").append("    , AGE2 = ?                      ");
    	strSql.append("\n").append("    , ORDERS = ?                    ");
    	strSql.append("\n").append("    , LAUNCHDATE = ?                ");
    	strSql.append("\n").append("    , DAYTIME = ?                   ");
    	strSql.append("\n").append("    , NOTES1 = ?                    ");
    	strSql.append("\n").append("    , NOTES2 = ?                    ");
    	strSql.append("\n").append("WHERE 1 = 1                         ");
    	strSql.append("\n").append("    AND PRDTCD = ?                  ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString());
	
		    int index = 1;
		    
		    // Every value, ages and orders included, is bound with setString, so any conversion to
		    // the column types is done by the database.
		    pstmt.setString(index++, info.getString("sex"));
		    pstmt.setString(index++, info.getString("age1"));
		    pstmt.setString(index++, info.getString("age2"));
		    pstmt.setString(index++, info.getString("orders"));
		    pstmt.setString(index++, info.getString("launchDate"));
		    pstmt.setString(index++, info.getString("dayTime"));
		    pstmt.setString(index++, info.getString("notes1"));
		    pstmt.setString(index++, info.getString("notes2"));
		    // prdtCd is bound last because the WHERE placeholder follows the eight SET
		    // placeholders.
		    pstmt.setString(index++, info.getString("prdtCd"));
		    
		    result = pstmt.executeUpdate();
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]updatePaperPrdtInfo", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		}
	
		return result;
    }
    
    /**
     * Adds one KCNT04MT row for prdtCd with FSTREGDATE taken from the database clock and returns
     * the executeUpdate count. Ten columns are filled from nine bound values.
     */
    public int insertPaperPrdtInfo(UFORequest info) throws UFOException {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int result = 0;
    	
    	StringBuffer strSql = new StringBuffer();
    	
    	strSql.append("\n").append("INSERT INTO KCNT04MT (                  ");
    	strSql.append("\n").append("      PRDTCD                            ");
    	strSql.append("\n").append("    , SEX                               ");
    	strSql.append("\n").append("    , AGE1                              ");
    	strSql.append("\n").append("    , AGE2                              ");
    	strSql.append("\n").append("    , ORDERS                            ");
    	strSql.append("\n").append("    , LAUNCHDATE                        ");
    	strSql.append("\n").append("    , FSTREGDATE                        ");
    	strSql.append("\n").append("    , DAYTIME                           ");
    	strSql.append("\n").append("    , NOTES1                            ");
    	strSql.append("\n").append("    , NOTES2                            ");
    	// SYSDATE takes the seventh value slot, so from DAYTIME on each bound value sits one
    	// column later than its placeholder number: dayTime is the seventh bind but fills the
    	// eighth column.
    	strSql.append("\n").append(") VALUES(?, ?, ?, ?, ?, ?, SYSDATE, ?, ?, ?)  ");
    	
    	try {
		    pstmt = con.prepareStatement(strSql.toString());
	
		    int index = 1;
		    
		    // Binding order must follow the column list with the FSTREGDATE slot skipped;
		    // inserting a new column before DAYTIME shifts every later bind.
		    pstmt.setString(index++, info.getString("prdtCd"));
		    pstmt.setString(index++, info.getString("sex"));
		    pstmt.setString(index++, info.getString("age1"));
		    pstmt.setString(index++, info.getString("age2"));
		    pstmt.setString(index++, info.getString("orders"));
		    pstmt.setString(index++, info.getString("launchDate"));
		    pstmt.setString(index++, info.getString("dayTime"));
		    pstmt.setString(index++, info.getString("notes1"));
		    pstmt.setString(index++, info.getString("notes2"));
		    
		    result = pstmt.executeUpdate();
	
		} catch (SQLException sqlEx) {
		    throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]insertPaperPrdtInfo", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
		    closePreparedStatement(pstmt);
		    closeResultSet(rs);
		}
	
		return result;
    }
}
