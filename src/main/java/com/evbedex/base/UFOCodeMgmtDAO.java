/*
 * Reads and writes two code tables: the group table UCOM02CT and the code table UCOM02DT, whose
 * rows carry a GroupCd. Each method builds its SQL in a StringBuffer, binds values taken from a
 * UFORequest (or a plain argument) in the same order that it appended the placeholders, and runs
 * the statement on the connection handed to the constructor. Query rows are mapped into
 * BaseCodeEntity objects or a single string through DAOHelper. Writes return the JDBC update
 * count, and no commit or rollback is issued here. Every failure leaves as a UFOException tagged
 * SQL-0100 or ETC-0100.
 */
package com.evbedex.base;

import com.evbedex.base.entity.BaseCodeEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Inherits the shared connection field con and the closePreparedStatement and closeResultSet
 * helpers used in every finally block below.
 */
public class UFOCodeMgmtDAO extends UFOBaseDAO {
	/**
	 * Every method on this instance runs its SQL on this one connection, so statements see
	 * whatever transaction the caller has open on it.
	 */
	public UFOCodeMgmtDAO(Connection con){
	  super(con);
	}

	/**
	 * Returns the whole group tree as a flat Vector in depth-first order, starting at group G000
	 * and following UppGroupCd parent links. The request argument is not read. For example, if
	 * G000 is the parent of G001 and G002, and G001 is the parent of G005, the rows come back as
	 * G000, G001, G005, G002.
	 */
	public Vector searchGrpLv(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		// The inner ORDER BY does not set the output order. ORDER SIBLINGS BY sorts each set of
		// children by GroupCd while keeping every child directly under its parent, so the tree
		// shape is preserved.
		strSql
		.append("\n").append(" 			SELECT /* BASEGRP_SEARCH_LEV */ * FROM (				")
		.append("\n").append(" 		 SELECT 										")
		.append("\n").append(" 				GroupCd									")
		.append("\n").append(" 				, GroupNm								")
		.append("\n").append(" 				, UppGroupCd							")
		.append("\n").append(" 				, Lev									")
		.append("\n").append(" 				, UseFl									")
		.append("\n").append(" 				, SubGroupFl							")
		.append("\n").append(" 				, Notes									")
		.append("\n").append(" 				, OrderBy								")
		.append("\n").append(" 			  FROM UCOM02CT 							")
		.append("\n").append(" 			 ORDER BY GroupCd							")
		.append("\n").append(" 			 )			 							")
		.append("\n").append(" 			CONNECT BY PRIOR GroupCd = UppGroupCd			")
		.append("\n").append(" 			START WITH GroupCd = 'G000'					")
		.append("\n").append("		    ORDER SIBLINGS BY GroupCd						")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        
	    	// No placeholders exist in this statement, so nothing is bound before it executes.
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = DAOHelper.makeVector(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	// The label passed with SQL errors matches the hint comment embedded in the SQL text,
	    	// so a logged failure can be traced back to the exact statement.
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_SEARCH_LEV",sqlEx);
	    }
	    catch(Exception etcEx){
	      // Any non-SQL failure, including one from the mapping helper, is wrapped under ETC-0100
	      // with an empty label.
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      // Runs on both success and failure, so the statement and result set are closed before a
	      // wrapped exception propagates to the caller.
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;

	}
	
	
	/**
	 * Lists groups filtered by any of four optional request keys, sorted by OrderBy and then
	 * GroupCd. A key that isExist reports as absent adds no condition, so an empty request returns
	 * every group.
	 */
	public Vector searchGrp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		// WHERE 1 = 1 gives every optional filter a fixed place to start with AND, so the filters
		// can be appended in any combination.
		strSql
		.append("\n").append(" 		 SELECT /* BASEGRP_SEARCH */					")
		.append("\n").append(" 				GroupCd									")
		.append("\n").append(" 				, GroupNm								")
		.append("\n").append(" 				, UppGroupCd							")
		.append("\n").append(" 				, Lev									")
		.append("\n").append(" 				, UseFl									")
		.append("\n").append(" 				, SubGroupFl							")
		.append("\n").append(" 				, Notes									")
		.append("\n").append(" 				, OrderBy								")
		.append("\n").append(" 			  FROM UCOM02CT								")
		.append("\n").append(" 			WHERE 1 = 1									")
		;
		// The four isExist checks here and the four in the binding block must stay in the same
		// order. Placeholders are numbered by position, so if the order differs a value lands on
		// the wrong column. For example, with only lev and useFl present, lev is bound to position
		// 1 and useFl to position 2.
		if(info.isExist("uppGroupCd")) {
			strSql
			.append("\n").append("			   AND UppGroupCd = ?						")
			;
		}
		if(info.isExist("lev")) {
			strSql
			.append("\n").append("			   AND Lev = ?								")
			;
		}
		if(info.isExist("useFl")) {
			strSql
			.append("\n").append("			   AND UseFl = ?							")
			;
		}
		if(info.isExist("subGroupFl")) {
			strSql
			.append("\n").append("			   AND SubGroupFl = ?						")
			;
		}
		strSql 
		.append("\n").append(" 			 ORDER BY OrderBy, GroupCd					")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        
	        if(info.isExist("uppGroupCd")) {
	        	pstmt.setString(index++,info.getString("uppGroupCd"));
	        }
	        if(info.isExist("lev")) {
	        	// Lev is bound as an integer through getInt, while the other three filters are
	        	// bound as strings.
	        	pstmt.setInt(index++,info.getInt("lev"));
	        }
	        if(info.isExist("useFl")) {
	        	pstmt.setString(index++,info.getString("useFl"));
	        }
	        if(info.isExist("subGroupFl")) {
	        	pstmt.setString(index++,info.getString("subGroupFl"));
	        }
	        
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = DAOHelper.makeVector(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_SEARCH",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Loads one group by the required groupCd key and adds its parent's name as UppGroupNm. The
	 * empty entity created at the start is replaced by whatever makeEntity builds from the result
	 * set.
	 */
	public BaseCodeEntity selectGrp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    BaseCodeEntity result = new BaseCodeEntity();
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 		 SELECT /* BASEGRP_SELECT */					")
		.append("\n").append(" 				GroupCd									")
		.append("\n").append(" 				, GroupNm								")
		.append("\n").append(" 				, UppGroupCd							")
		.append("\n").append(" 				, (SELECT GroupNm FROM UCOM02CT WHERE GroupCd = T.UppGroupCd) AS UppGroupNm	")
		.append("\n").append(" 				, Lev									")
		.append("\n").append(" 				, UseFl									")
		.append("\n").append(" 				, SubGroupFl							")
		.append("\n").append(" 				, Notes									")
		.append("\n").append(" 				, OrderBy								")
		.append("\n").append(" 			  FROM UCOM02CT	T							")
		.append("\n").append("			WHERE GroupCd = ? 							")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        
	        pstmt.setString(index++,info.getString("groupCd"));
	        
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = (BaseCodeEntity)DAOHelper.makeEntity(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_SELECT",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}

	/**
	 * Inserts one group row using the caller-supplied GroupCd, which can be produced beforehand by
	 * getNewCd("GC"). It returns the update count, which is 1 when the row is written.
	 */
	public int insertGrp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		// There are ten placeholders: eight data columns from the request, then RegId and ModId.
		// Both registration and modification dates are set to the database SYSDATE rather than a
		// value from the request.
		strSql
		.append("\n").append(" 		 INSERT /* BASEGRP_INSERT */ INTO UCOM02CT (					")
		.append("\n").append(" 					GroupCd										")
		.append("\n").append(" 					, GroupNm									")
		.append("\n").append(" 					, UppGroupCd								")
		.append("\n").append(" 					, Lev										")
		.append("\n").append(" 					, UseFl										")
		.append("\n").append(" 					, SubGroupFl								")
		.append("\n").append(" 					, Notes										")
		.append("\n").append(" 					, OrderBy									")
		.append("\n").append("						, FstRegDate, RegId							")
		.append("\n").append("						, FnlModDate, ModId							")
		.append("\n").append(" 		) VALUES (										")
		.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?							")
		.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?						")
		.append("\n").append("			)												")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        pstmt.setString(index++, info.getString("groupCd"));
	        pstmt.setString(index++, info.getString("groupNm"));
	        pstmt.setString(index++, info.getString("uppGroupCd"));
	        pstmt.setInt(index++, info.getInt("lev"));
	        pstmt.setString(index++, info.getString("useFl"));
	        pstmt.setString(index++, info.getString("subGroupFl"));
	        pstmt.setString(index++, info.getString("notes"));
	        pstmt.setInt(index++, info.getInt("orderBy"));
	        // RegId and ModId receive the same current login id, so a new row starts out as last
	        // modified by its creator.
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_INSERT",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}
	
	/**
	 * Performs a partial update of one group: only the columns whose keys isExist reports present
	 * are changed. The modification stamp and the WHERE key are always applied. The return value
	 * is the number of rows changed, which is 0 when no group has the given groupCd.
	 */
	public int updateGrp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		// GroupCd = GroupCd is a no-op assignment that keeps the SET list from ever being empty.
		// It also lets every optional column begin with a comma.
		strSql
		.append("\n").append(" 		 UPDATE /* BASEGRP_UPDATE */ UCOM02CT SET			")
		.append("\n").append("					GroupCd			= GroupCd			")
		;
		// The seven optional checks must match the binding block in order. For example, with only
		// useFl and notes present, the placeholders become useFl=1, notes=2, ModId=3, GroupCd=4.
		if(info.isExist("groupNm")) {
			strSql
			.append("\n").append(" 				, GroupNm		= ?			")
			;
		}
		if(info.isExist("uppGroupCd")) {
			strSql
			.append("\n").append(" 				, UppGroupCd	= ?			")
			;
		}
		if(info.isExist("lev")) {
			strSql
			.append("\n").append(" 				, Lev			= ?			")
			;
		}
		if(info.isExist("useFl")) {
			strSql
			.append("\n").append(" 				, UseFl			= ?			")
			;
		}
		if(info.isExist("subGroupFl")) {
			strSql
			.append("\n").append(" 				, SubGroupFl	= ?			")
			;
		}
		if(info.isExist("notes")) {
			strSql
			.append("\n").append(" 				, Notes			= ?			")
			;
		}
		if(info.isExist("orderBy")) {
			strSql
			.append("\n").append(" 				, OrderBy		= ?			")
			;
		}
		// These columns are appended unconditionally, so even an update with no optional keys
		// still refreshes FnlModDate and ModId.
		strSql
		.append("\n").append("						, FnlModDate	= SYSDATE	")
		.append("\n").append("						, ModId			= ?			")
		.append("\n").append(" 		WHERE GroupCd	= ?						")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        if(info.isExist("groupNm")) {
	        	pstmt.setString(index++, info.getString("groupNm"));
	        }
	        if(info.isExist("uppGroupCd")) {
	        	pstmt.setString(index++, info.getString("uppGroupCd"));
	        }
	        if(info.isExist("lev")) {
	        	pstmt.setInt(index++, info.getInt("lev"));
	        }
	        if(info.isExist("useFl")) {
	        	pstmt.setString(index++, info.getString("useFl"));
	        }
	        if(info.isExist("subGroupFl")) {
	        	pstmt.setString(index++, info.getString("subGroupFl"));
	        }
	        if(info.isExist("notes")) {
	        	pstmt.setString(index++, info.getString("notes"));
	        }
	        if(info.isExist("orderBy")) {
	        	pstmt.setInt(index++, info.getInt("orderBy"));
	        }
	        // ModId and the key are always the last two placeholders, after however many optional
	        // values were bound above.
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        pstmt.setString(index++, info.getString("groupCd"));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_UPDATE",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}
	
	/**
	 * Deletes only the UCOM02CT row with the given groupCd. This statement does not touch codes in
	 * UCOM02DT that carry that GroupCd, or child groups whose UppGroupCd points at it.
	 */
	public int deleteGrp(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 		 DELETE /* BASEGRP_DELETE */ FROM  UCOM02CT	")
		.append("\n").append(" 		WHERE GroupCd	= ?						")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        pstmt.setString(index++, info.getString("groupCd"));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASEGRP_DELETE",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}
	
	/**
	 * Lists codes with optional filters. groupCd and uppCd are applied only when isSpace reports
	 * them non-blank, while useFl is applied whenever isExist reports it present, so the two kinds
	 * of key follow different skip rules.
	 */
	public Vector searchCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 			 SELECT /* BASECODE_SEARCH */							")
		.append("\n").append(" 					Cd											")
		.append("\n").append(" 					, Nm										")
		.append("\n").append(" 					, GroupCd									")
		.append("\n").append(" 					, UppCd										")
		.append("\n").append(" 					, UseFl										")
		.append("\n").append(" 					, Notes1									")
		.append("\n").append(" 					, Notes2									")
		.append("\n").append(" 					, Notes3									")
		.append("\n").append(" 					, Notes4									")
		.append("\n").append(" 					, OrderBy									")
		.append("\n").append(" 			  FROM UCOM02DT									")
		.append("\n").append("			 WHERE 1 = 1									")
		;
		// The SQL-building checks must use the same tests, in the same order, as the binding
		// checks further down. A mismatch shifts every later placeholder.
		if(! info.isSpace("groupCd")) {
			strSql
			.append("\n").append("			 AND GroupCd = ?								")
			;
		}
		if(! info.isSpace("uppCd")) {
			strSql
			.append("\n").append("			 AND UppCd = ?									")
			;
		}
		if(info.isExist("useFl")){
			strSql
			.append("\n").append("			 AND UseFl = ?									")
			;
		}
		
		strSql 
		.append("\n").append("			ORDER BY UppCd, OrderBy, Cd DESC				")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        
	        if(! info.isSpace("groupCd")) {
	        	pstmt.setString(index++,info.getString("groupCd"));
	        }
	        if(! info.isSpace("uppCd")) {
	        	pstmt.setString(index++,info.getString("uppCd"));
	        }
	        if(info.isExist("useFl")){
	        	pstmt.setString(index++,info.getString("useFl"));
	        }
	        
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = DAOHelper.makeVector(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_SEARCH",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Returns the active codes (UseFl = 'Y') of one group, with an extra Value column. The groupCd
	 * key is always bound, so it acts as a required input. uppCd narrows the list further only
	 * when it exists.
	 */
	public Vector searchCdVal(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 			 SELECT /* BASECODE_SEARCH_VAL */						")
		.append("\n").append(" 					Cd											")
		.append("\n").append(" 					, Nm										")
		.append("\n").append(" 					, GroupCd									")
		.append("\n").append(" 					, UppCd										")
		.append("\n").append(" 					, UseFl										")
		.append("\n").append(" 					, Notes1									")
		.append("\n").append(" 					, Notes2									")
		.append("\n").append(" 					, Notes3									")
		.append("\n").append(" 					, Notes4									")
		.append("\n").append(" 					, OrderBy									")
		.append("\n").append(" 					, DECODE( Notes1, 'Y', Notes2, Cd ) AS Value	")
		.append("\n").append(" 			  FROM UCOM02DT	T								")
		.append("\n").append("			 WHERE 1 = 1									")
		.append("\n").append("			 AND GroupCd = ?								")
		;
		
		if(info.isExist("uppCd")){
			strSql
			.append("\n").append("			 AND UppCd = ?									")
			;
		}
		
		strSql
		.append("\n").append("			   AND UseFl = 'Y'								")
		.append("\n").append("			ORDER BY UppCd, OrderBy, Cd DESC				")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        
	        // The group placeholder is always first, and the optional uppCd placeholder follows it
	        // as position 2.
	        pstmt.setString(index++,info.getString("groupCd"));
	        
	        if(info.isExist("uppCd")){            
	        	pstmt.setString(index++,info.getString("uppCd"));
	        }
	        
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = DAOHelper.makeVector(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_SEARCH_VAL",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Loads one code and includes its group's name as GroupNm, using one of two matching modes.
	 * When groupCd is non-blank, the cd key is compared against the same DECODE value that
	 * searchCdVal returns, so it can hold either Cd or the Notes2 alternate value. When groupCd is
	 * blank, cd must equal Cd itself.
	 */
	public BaseCodeEntity selectCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    BaseCodeEntity result = new BaseCodeEntity();
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 			 SELECT /* BASECODE_SELECT */								")
		.append("\n").append(" 					Cd												")
		.append("\n").append(" 					, Nm											")
		.append("\n").append(" 					, GroupCd										")
		.append("\n").append(" 					, (SELECT GroupNm FROM UCOM02CT WHERE GroupCd = T.GroupCd) AS GroupNm	")
		.append("\n").append(" 					, uppCd											")
		.append("\n").append(" 					, UseFl											")
		.append("\n").append(" 					, Notes1										")
		.append("\n").append(" 					, Notes2										")
		.append("\n").append(" 					, Notes3										")
		.append("\n").append(" 					, Notes4										")
		.append("\n").append(" 					, OrderBy										")
		.append("\n").append(" 			  FROM UCOM02DT	T								")
		.append("\n").append("				WHERE 1 = 1 									")
		;
		// For example, with groupCd set and cd '05', the query finds the row in that group whose
		// Notes1 is 'Y' and whose Notes2 is '05'. Without groupCd, cd '05' would only match a row
		// whose Cd is literally '05'.
		if(! info.isSpace("groupCd")) {
			strSql
			.append("\n").append("			AND GroupCd = ?									")
			.append("\n").append("			AND DECODE( Notes1, 'Y', Notes2, Cd ) = ? 		")
			;
		}else {
			strSql
			.append("\n").append("			AND Cd = ? 									")
			;
		}
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	        int index = 1;
	        // This branch repeats the isSpace test used to build the SQL, so the bound count is
	        // always two or one, matching the placeholders that were appended.
	        if(! info.isSpace("groupCd")) {
	        	pstmt.setString(index++,info.getString("groupCd"));
		        pstmt.setString(index++,info.getString("cd"));
	        }else {
	        	pstmt.setString(index++,info.getString("cd"));
	        }
	        
	    	rs = pstmt.executeQuery();
	        
	        //DAO 공통함수 사용
	        result = (BaseCodeEntity)DAOHelper.makeEntity(rs,"com.evbedex.base.entity.BaseCodeEntity");
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_SELECT",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Inserts one code row with ten request values, followed by the login id for both RegId and
	 * ModId. Cd comes from the caller, for example from getNewCd("BC"). It returns the update
	 * count.
	 */
	public int insertCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 		 INSERT /* BASECODE_INSERT */ INTO UCOM02DT (				")
		.append("\n").append(" 					Cd										")
		.append("\n").append(" 					, Nm									")
		.append("\n").append(" 					, GroupCd								")
		.append("\n").append(" 					, UppCd									")
		.append("\n").append(" 					, UseFl									")
		.append("\n").append(" 					, Notes1								")
		.append("\n").append(" 					, Notes2								")
		.append("\n").append(" 					, Notes3								")
		.append("\n").append(" 					, Notes4								")
		.append("\n").append(" 					, OrderBy								")
		.append("\n").append("						, FstRegDate, RegId						")
		.append("\n").append("						, FnlModDate, ModId						")
		.append("\n").append(" 		) VALUES (										")
		.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?					")
		.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?					")
		.append("\n").append("			)												")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        pstmt.setString(index++,info.getString("cd"));
	        pstmt.setString(index++,info.getString("nm"));
	        pstmt.setString(index++,info.getString("groupCd"));
	        pstmt.setString(index++,info.getString("uppCd"));
	        pstmt.setString(index++,info.getString("useFl"));
	        pstmt.setString(index++,info.getString("notes1"));
	        pstmt.setString(index++,info.getString("notes2"));
	        pstmt.setString(index++,info.getString("notes3"));
	        pstmt.setString(index++,info.getString("notes4"));
	        pstmt.setInt(index++,info.getInt("orderBy"));
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_INSERT",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}
	
	/**
	 * Performs a partial update of one code, matched by Cd alone, in the same pattern as
	 * updateGrp. Cd = Cd keeps the SET list non-empty. Each present key adds a column in a fixed
	 * order, and ModId and Cd are bound last. A present groupCd key moves the code into another
	 * group.
	 */
	public int updateCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 		 UPDATE /* BASECODE_UPDATE */ UCOM02DT SET				")
		.append("\n").append(" 					Cd				= Cd					")
		;
		
		// The nine optional checks here must stay in step with the nine in the binding block. For
		// example, with only nm and orderBy present, the binding order is nm=1, orderBy=2,
		// ModId=3, Cd=4.
		if(info.isExist("nm")){
			strSql
			.append("\n").append(" 				, Nm				= ?				")
			;
		}
		if(info.isExist("groupCd")){
			strSql
			.append("\n").append(" 				, GroupCd			= ?				")
			;
		}
		if(info.isExist("uppCd")){
			strSql
			.append("\n").append(" 				, uppCd				= ?				")
			;
		}
		if(info.isExist("useFl")){
			strSql
			.append("\n").append(" 				, UseFl				= ?				")
			;
		}
		if(info.isExist("notes1")){
			strSql
			.append("\n").append(" 				, Notes1				= ?				")
			;
		}
		if(info.isExist("notes2")){
			strSql
			.append("\n").append(" 				, Notes2				= ?				")
			;
		}
		if(info.isExist("notes3")){
			strSql
			.append("\n").append(" 				, Notes3				= ?				")
			;
		}
		if(info.isExist("notes4")){
			strSql
			.append("\n").append(" 				, Notes4				= ?				")
			;
		}
		if(info.isExist("orderBy")){
			strSql
			.append("\n").append(" 				, OrderBy				= ?				")
			;
		}
		
		strSql
		.append("\n").append("						, FnlModDate	= SYSDATE			")
		.append("\n").append("						, ModId			= ?					")
		.append("\n").append(" 		WHERE Cd	= ?									")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        if(info.isExist("nm")){
	        	pstmt.setString(index++, info.getString("nm"));
	        }
	        if(info.isExist("groupCd")){
	        	pstmt.setString(index++, info.getString("groupCd"));
	        }
	        if(info.isExist("uppCd")){
	        	pstmt.setString(index++, info.getString("uppCd"));
	        }
	        if(info.isExist("useFl")){
	        	pstmt.setString(index++, info.getString("useFl"));
	        }
	        if(info.isExist("notes1")){
	        	pstmt.setString(index++, info.getString("notes1"));
	        }
	        if(info.isExist("notes2")){
	        	pstmt.setString(index++, info.getString("notes2"));
	        }
	        if(info.isExist("notes3")){
	        	pstmt.setString(index++, info.getString("notes3"));
	        }
	        if(info.isExist("notes4")){
	        	pstmt.setString(index++, info.getString("notes4"));
	        }
	        if(info.isExist("orderBy")){
	        	pstmt.setInt(index++, info.getInt("orderBy"));
	        }
	        
	        // These two binds always come after the optional ones, so their positions shift with
	        // the number of keys present.
	        pstmt.setString(index++,LoginHelper.getCurLoginId(info.getRequest()));
	        pstmt.setString(index++, info.getString("cd"));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_UPDATE",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}
	
	/**
	 * Deletes the code row whose Cd matches the cd key and returns the number of rows removed,
	 * which is 0 when nothing matches.
	 */
	public int deleteCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
	    int result = 0; 
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 		 DELETE /* BASECODE_DELETE */ FROM  UCOM02DT	")
		.append("\n").append(" 		WHERE Cd	= ?						")
		;
		
	    try{
	    	pstmt = con.prepareStatement(strSql.toString());
	        int index = 1;
	        
	        pstmt.setString(index++, info.getString("cd"));
	        
	    	result = pstmt.executeUpdate();
	        
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]BASECODE_DELETE",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	    }
	    
	    return result;
	}

	/**
	 * Computes the next code number as the largest existing number plus one, with a letter prefix
	 * chosen by gubn. "GC" gives group codes with three digits, and "BC" gives codes with five
	 * digits. Any other value throws before a query runs. A null gubn raises NullPointerException
	 * from equals before the try block, so it is not wrapped.
	 */
	public String getNewCd(String gubn) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		
		if(gubn.equals("GC")) {
			// SUBSTR drops the leading letter, MAX finds the highest remaining text, and NVL turns
			// an empty table into 0. The +1 converts the text to a number, and LPAD pads it back
			// to three characters. For example, highest G012 gives 12+1=13, which becomes 'G013',
			// and an empty table gives 'G001'. Oracle LPAD also cuts values that are too long, so
			// after G999 the value 1000 becomes '100' and the result is 'G100'.
			strSql
			.append("\n").append("SELECT /* NEW_CD_GRP */ 'G' || LPAD(NVL(MAX(SUBSTR(GroupCd,2)),0)+1,3,'0') AS CD FROM UCOM02CT")
			;
		}else if(gubn.equals("BC")) {
			// This branch uses the same steps with prefix C and a width of five. For example,
			// highest C00041 gives 'C00042', and an empty table gives 'C00001'.
			strSql
			.append("\n").append("SELECT /* NEW_CD_CODE */ 'C' || LPAD(NVL(MAX(SUBSTR(Cd,2)),0)+1,5,'0') AS CD FROM UCOM02DT")
			;
		}else {
			// This exception is raised outside the try block, so it reaches the caller directly
			// rather than being rewrapped as ETC-0100.
			throw new UFOException(this.getClass().getName(),"ETC-0100","Parameter [gubn] is ineffective.");
		}
	    
		try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	    	int index = 1;
	    	
	    	rs = pstmt.executeQuery();
	    	
	        //DAO 공통함수 사용
	    	result = DAOHelper.getScalarString(rs);
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]NEW_CD",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Returns the GroupNm of the group whose code equals grpCd. What comes back when no row
	 * matches is decided by getScalarString.
	 */
	public String getGrpNm(String grpCd) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 			 SELECT /* GET_GRPNM */							")
		.append("\n").append(" 					GroupNm										")
		.append("\n").append(" 			  FROM UCOM02CT								")
		.append("\n").append("			WHERE GroupCd = ? 							")
		;
		
		try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	    	int index = 1;
	    	
	    	pstmt.setString(index++,grpCd);
	    	
	    	rs = pstmt.executeQuery();
	    	
	        //DAO 공통함수 사용
	        result = DAOHelper.getScalarString(rs);
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]GET_GRPNM",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
	
	/**
	 * Returns the Nm of the code whose Cd equals baseCd, matching on Cd alone regardless of group.
	 * The no-row result is decided by getScalarString, as in getGrpNm.
	 */
	public String getBaseNm(String baseCd) throws UFOException {
		PreparedStatement pstmt = null;
	    ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		strSql
		.append("\n").append(" 			 SELECT /* GET_CODENM */							")
		.append("\n").append(" 					Nm											")
		.append("\n").append(" 			  FROM UCOM02DT								")
		.append("\n").append("			WHERE Cd = ? 								")
		;
		
		try{
	    	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	    	int index = 1;
	    	
	    	pstmt.setString(index++,baseCd);
	    	
	    	rs = pstmt.executeQuery();
	    	
	        //DAO 공통함수 사용
	        result = DAOHelper.getScalarString(rs);
	    }
	    catch(SQLException sqlEx){
	    	throw new UFOException(this.getClass().getName(),"SQL-0100","[DAO]GET_CODENM",sqlEx);
	    }
	    catch(Exception etcEx){
	      throw new UFOException(this.getClass().getName(),"ETC-0100","",etcEx);
	    }
	    finally {
	      closePreparedStatement(pstmt);
	      closeResultSet(rs);
	    }
	    return result;
	}
}
