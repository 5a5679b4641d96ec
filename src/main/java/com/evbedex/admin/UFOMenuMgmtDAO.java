/*
 * Reads and writes program rows in UADM04MT and menu rows in UADM05MT over the JDBC connection
 * given to the constructor, and builds the top-menu, left-menu and left-program lists filtered
 * through UADM03DT. Each method takes a UFORequest, builds its SQL in a StringBuffer, binds
 * request values in placeholder order, and runs the statement. Queries pass the result set to
 * DAOHelper to build entity objects, and updates return the row count. Optional filters are
 * appended and bound under the same request test, so the clause count and the bind count stay in
 * step. Failures are rethrown as UFOException, and statements and result sets are closed in
 * finally blocks while the connection stays open.
 */
package com.evbedex.admin;

import com.evbedex.admin.entity.MenuInfoEntity;
import com.evbedex.admin.entity.PrgmInfoEntity;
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

public class UFOMenuMgmtDAO extends UFOBaseDAO {

	/**
	 * Hands the connection to UFOBaseDAO, which provides the con every method here uses. No method
	 * in this class commits or closes it, so transaction scope and connection lifetime stay with
	 * the caller that built this DAO.
	 */
	public UFOMenuMgmtDAO(Connection con) {
		super(con);
	}
	
	// ==================================================
	// 프로그램 관리 DAO
	// ==================================================
	/**
	 * 프로그램 정보 Search(page 처리 x)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
	public Vector searchPrgmList(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Starts as an empty Vector and is replaced by whatever DAOHelper.makeVector returns once
		// the query has run.
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* PROGRAM_SEARCH */			");
		strSql.append("\n").append(" 					PrgmCd							");
		strSql.append("\n").append(" 					, MenuCd						");
		strSql.append("\n").append(" 					, PrgmNm						");
		strSql.append("\n").append(" 					, PrgmDesc						");
		strSql.append("\n").append(" 					, ExecPath						");
		strSql.append("\n").append(" 					, TitleImg						");
		strSql.append("\n").append(" 					, UseFl							");
		// The registration timestamp comes back as an eight-character YYYYMMDD string under the
		// alias RegDate, so the entity mapping sees RegDate rather than FstRegDate.
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, RegId							");		
		strSql.append("\n").append(" 			  FROM UADM04MT							");
		// WHERE 1 = 1 lets each optional filter below begin with AND, whether none, one or both
		// filters are appended.
		strSql.append("\n").append("			WHERE 1 = 1							");
		
		// menuCd is gated by isSpace and useFl by isExist. Each test is repeated unchanged when
		// binding, so a placeholder only exists when its value is also bound.
		if(!info.isSpace("menuCd"))
			strSql.append("\n").append(" 			AND MenuCd = ?						");		
		
		if(info.isExist("useFl"))
			strSql.append("\n").append(" 			AND UseFl = ?						");
		
		strSql.append("\n").append(" 			ORDER BY PrgmCd				 		");
		
		try{
			// Like every query method here, it requests a scroll-insensitive, read-only cursor
			// before the result set is handed to DAOHelper.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// JDBC placeholders count from 1, and index only advances when a value is bound. With
			// menuCd blank and useFl present, useFl goes to position 1; with both present, menuCd
			// is 1 and useFl is 2.
			int index = 1;
			
			// set values.
			if(!info.isSpace("menuCd"))
				pstmt.setString(index++, info.getString("menuCd"));
			
			if(info.isExist("useFl"))
				pstmt.setString(index++, info.getString("useFl"));
			
			rs = pstmt.executeQuery();
			
			// make vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.PrgmInfoEntity");
			
		}catch(SQLException sqlEx) {
			// SQL errors carry code SQL-0100 and a tag that matches the label in the SQL comment,
			// so a logged failure points to its statement. Any other exception becomes ETC-0100
			// with an empty message.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]PROGRAM_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			// Runs on both success and failure. The base-class close helpers are called even when
			// prepareStatement failed and pstmt or rs is still null.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		
		return result;
	}
	
	/**
	 * 프로그램 정보 Select
	 * @param info
	 * @return PrgmInfoEntity
	 * @throws UFOException
	 */	
	public PrgmInfoEntity selectPrgm(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		PrgmInfoEntity result = new PrgmInfoEntity();
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT  /* PROGRAM_SELECT */			");
		strSql.append("\n").append(" 					A.PrgmCd						");
		strSql.append("\n").append(" 					, B.MenuCd						");		
		strSql.append("\n").append(" 					, B.MenuNm						");
		strSql.append("\n").append(" 					, A.PrgmNm						");
		strSql.append("\n").append(" 					, A.PrgmDesc					");
		strSql.append("\n").append(" 					, A.ExecPath					");
		strSql.append("\n").append(" 					, A.TitleImg					");
		strSql.append("\n").append(" 					, A.UseFl						");		
		// Inner join on MenuCd: a program whose menu code has no UADM05MT row yields no row here.
		// The returned value then depends on what DAOHelper.makeEntity does with an empty result
		// set.
		strSql.append("\n").append(" 			  FROM UADM04MT A, UADM05MT B			");
		strSql.append("\n").append("			WHERE A.MenuCd = B.MenuCd				");
		// This query has no optional filters, so it has exactly one placeholder, always filled
		// from prgmCd.
		strSql.append("\n").append("			   AND A.PrgmCd = ? 					");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("prgmCd"));
			
			rs = pstmt.executeQuery();
			
			// make entity.
			result = (PrgmInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.admin.entity.PrgmInfoEntity");
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]PROGRAM_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		
		return result;
	}

	/**
	 * 프로그램 정보 Insert
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int insertPrgm(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;	
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 INSERT /* PROGRAM_INSERT */ INTO UADM04MT (		");
		strSql.append("\n").append(" 				PrgmCd										");
		strSql.append("\n").append(" 				, MenuCd									");
		strSql.append("\n").append(" 				, PrgmNm									");			
		strSql.append("\n").append(" 				, PrgmDesc									");
		strSql.append("\n").append(" 				, ExecPath									");
		strSql.append("\n").append(" 				, TitleImg									");			
		strSql.append("\n").append(" 				, UseFl										");
		strSql.append("\n").append(" 				, OrderBy									");	
		strSql.append("\n").append("				, FstRegDate, RegId							");
		strSql.append("\n").append("				, FnlModDate, ModId							");			
		strSql.append("\n").append(" 		) VALUES (											");
		// Eight placeholders cover PrgmCd through OrderBy. Both date columns take the database
		// SYSDATE, and the last two placeholders take RegId and ModId, making ten binds in all.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?						");
		strSql.append("\n").append("		)													");		
				
		try{
			
			// Plain prepareStatement is used because no result set is read back from an insert.
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("prgmCd")); 
			pstmt.setString(index++, info.getString("menuCd")); 
			pstmt.setString(index++, info.getString("prgmNm")); 
			pstmt.setString(index++, info.getString("prgmDesc")); 
			pstmt.setString(index++, info.getString("execPath")); 
			pstmt.setString(index++, info.getString("titleImg")); 
			pstmt.setString(index++, info.getString("useFl")); 
			// OrderBy is bound as text from the request, so any conversion to the column type
			// happens in the database.
			pstmt.setString(index++, info.getString("orderBy")); 
			// The current login id is read from the request wrapped by info and is written as both
			// the registering and the modifying user of the new row.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			// Gives the inserted row count. Any constraint the table enforces, such as a duplicate
			// key, surfaces as SQLException and is rethrown below.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]PROGRAM_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}			
		
		return result;
	}
	
	/**
	 * 프로그램 정보 Update
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int updatePrgm(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 UPDATE /* PROGRAM_UPDATE */ UADM04MT SET	");
		// PrgmCd is not in the SET list, so the key cannot change here. FstRegDate and RegId are
		// also untouched; only FnlModDate and ModId are refreshed on each update.
		strSql.append("\n").append(" 				MenuCd			= ?					");
		strSql.append("\n").append(" 				, PrgmNm		= ?					");
		strSql.append("\n").append(" 				, PrgmDesc		= ?					");
		strSql.append("\n").append(" 				, ExecPath		= ?					");
		strSql.append("\n").append(" 				, TitleImg		= ?					");
		strSql.append("\n").append(" 				, UseFl			= ?					");			
		strSql.append("\n").append(" 				, OrderBy		= ?					");			
		strSql.append("\n").append("				, FnlModDate	= SYSDATE			");
		strSql.append("\n").append("				, ModId			= ?					");			
		strSql.append("\n").append(" 		WHERE PrgmCd	= ?							");
		
		try{
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuCd"));
			pstmt.setString(index++, info.getString("prgmNm"));
			pstmt.setString(index++, info.getString("prgmDesc"));
			pstmt.setString(index++, info.getString("execPath"));
			pstmt.setString(index++, info.getString("titleImg"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("orderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// The key is bound last because the WHERE placeholder follows the eight SET
			// placeholders, making it position 9.
			pstmt.setString(index++, info.getString("prgmCd"));
						
			// A prgmCd that matches no row gives 0 rather than an error, so callers must check the
			// count to detect a missing program.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]PROGRAM_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}			
		
		return result;
	}	

	/**
	 * 프로그램 정보 Delete
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int deletePrgm(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 DELETE /* PROGRAM_DELETE */ FROM  UADM04MT	");
		strSql.append("\n").append(" 			WHERE PrgmCd	= ?							");
		
		try{
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("prgmCd"));
						
			// Deletes by key alone; the result is 0 when no program has that code.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]PROGRAM_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}			
		
		return result;
	}
	
	// ==================================================
	// 메뉴정보 관리 DAO
	// ==================================================
	/**
	 * 메뉴 정보 Search(page 처리 x)
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
	public Vector searchMenuList(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		
		// The inner SELECT is an inline view, and the filters below refer to its column names.
		// Oracle applies these non-join WHERE filters after CONNECT BY has built the tree, so a
		// filtered-out row disappears from the output but its descendants can still appear.
		strSql.append("\n").append("		 SELECT /* MENU_SEARCH */ * FROM ( 		");
		strSql.append("\n").append(" 			 SELECT 							");
		strSql.append("\n").append(" 					MenuCd						");
		strSql.append("\n").append(" 					, MenuNm					");
		strSql.append("\n").append(" 					, MenuLevel					");
		strSql.append("\n").append(" 					, UppMenuCd					");
		strSql.append("\n").append(" 					, LTitleImg					");
		strSql.append("\n").append(" 					, MTitleImg					");
		strSql.append("\n").append(" 					, STitleImg					");
		strSql.append("\n").append(" 					, UseFl						");
		strSql.append("\n").append(" 					, OrderBy					");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		strSql.append("\n").append(" 					, RegId						");		
		strSql.append("\n").append(" 			  FROM UADM05MT					");
		strSql.append("\n").append("		)										");
		strSql.append("\n").append("		WHERE 1 = 1								");
		
		// menuLevel is bound with setInt and the other filters as strings. Each clause is appended
		// under the same isExist test that later binds it.
		if(info.isExist("menuLevel"))
			strSql.append("\n").append(" 		AND MenuLevel = ?					");
		
		if(info.isExist("uppMenuCd"))
			strSql.append("\n").append(" 		AND UppMenuCd = ?					");
		
		if(info.isExist("useFl"))
			strSql.append("\n").append(" 		AND UseFl = ?						");			
		
		// Links each row's UppMenuCd to its parent's MenuCd and walks downward from the start row.
		strSql.append("\n").append("		CONNECT BY PRIOR MenuCd = UppMenuCd		");
		
		// With _base given, the tree starts at that menu code; otherwise it starts at the literal
		// code root. For example, menuLevel=2, useFl=Y and no _base give bind 1 (menuLevel as
		// int), bind 2 (useFl), and a tree rooted at root.
		if(!info.isSpace("_base"))
			strSql.append("\n").append("		START WITH MenuCd = ?						");
		else
			strSql.append("\n").append("		START WITH MenuCd = 'root'					");
		 
		// ORDER SIBLINGS BY keeps the depth-first tree order and only sorts children of the same
		// parent, first by OrderBy and then by MenuCd.
		strSql.append("\n").append(" 		ORDER SIBLINGS BY OrderBy, MenuCd		");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
						
			// set values.
			if(info.isExist("menuLevel"))
				pstmt.setInt(index++, info.getInt("menuLevel"));
			
			if(info.isExist("uppMenuCd"))
				pstmt.setString(index++, info.getString("uppMenuCd"));
			
			if(info.isExist("useFl"))
				pstmt.setString(index++, info.getString("useFl"));
			
			// _base is bound after all filters because START WITH comes after the WHERE clause in
			// the SQL text.
			if(!info.isSpace("_base"))
				pstmt.setString(index++, info.getString("_base"));			

			rs = pstmt.executeQuery();
			
			// make vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.MenuInfoEntity");
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]MENU_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		
		return result;
	}
	
	/**
	 * 메뉴 정보 Select
	 * @param info
	 * @return MenuInfoEntity
	 * @throws UFOException
	 */	
	public MenuInfoEntity selectMenu(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MenuInfoEntity result = new MenuInfoEntity();
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* MENU_SELECT */							");
		strSql.append("\n").append(" 					A.MenuCd									");		
		strSql.append("\n").append(" 					, A.MenuNm									");
		strSql.append("\n").append(" 					, A.MenuLevel								");
		strSql.append("\n").append(" 					, A.UppMenuCd								");
		strSql.append("\n").append(" 					, B.MenuNm AS UppMenuNm						");
		strSql.append("\n").append(" 					, A.LTitleImg								");
		strSql.append("\n").append(" 					, A.MTitleImg								");
		strSql.append("\n").append(" 					, A.STitleImg								");
		strSql.append("\n").append(" 					, A.UseFl									");		
		// Self join where B is the parent row of A and supplies UppMenuNm. Because it is an inner
		// join, a menu whose UppMenuCd is null or matches no MenuCd returns no row.
		strSql.append("\n").append(" 			  FROM UADM05MT A, UADM05MT B					");
		strSql.append("\n").append("			WHERE A.UppMenuCd = B.MenuCd					");
		strSql.append("\n").append("			   AND A.MenuCd = ? 							");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuCd"));
			
			rs = pstmt.executeQuery();
			
			// make entity.
			result = (MenuInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.admin.entity.MenuInfoEntity");
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]MENU_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		
		return result;
	}

	/**
	 * 메뉴 정보 Insert
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int insertMenu(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;	
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 INSERT /* MENU_INSERT */ INTO UADM05MT (		");
		strSql.append("\n").append(" 				MenuCd										");
		strSql.append("\n").append(" 				, MenuNm									");
		strSql.append("\n").append(" 				, MenuLevel									");
		strSql.append("\n").append(" 				, UppMenuCd									");			
		strSql.append("\n").append(" 				, LTitleImg									");
		strSql.append("\n").append(" 				, MTitleImg									");
		strSql.append("\n").append(" 				, STitleImg									");			
		strSql.append("\n").append(" 				, UseFl										");
		strSql.append("\n").append(" 				, OrderBy									");	
		strSql.append("\n").append("				, FstRegDate, RegId							");
		strSql.append("\n").append("				, FnlModDate, ModId							");			
		strSql.append("\n").append(" 		) VALUES (											");
		// Nine placeholders cover MenuCd through OrderBy, then SYSDATE columns alternate with two
		// login-id placeholders, giving eleven binds.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?						");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?						");
		strSql.append("\n").append("		)													");		
				
		try{
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuCd"));
			pstmt.setString(index++, info.getString("menuNm"));
			// menuLevel is the only numeric bind, read through getInt. Its stored value decides
			// whether the level-1 top-menu query or the level-2 left-menu query can pick this row.
			pstmt.setInt(index++, info.getInt("menuLevel"));
			// The parent code is stored as given, and nothing here checks that it exists.
			// selectMenu needs it to match some MenuCd before it returns this menu.
			pstmt.setString(index++, info.getString("uppMenuCd"));
			pstmt.setString(index++, info.getString("lTitleImg"));
			pstmt.setString(index++, info.getString("mTitleImg"));
			pstmt.setString(index++, info.getString("sTitleImg"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("orderBy"));			
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));			
			
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]MENU_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}			
		
		return result;
	}
	
	/**
	 * 메뉴 정보 Update
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int updateMenu(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 UPDATE /* MENU_UPDATE */ UADM05MT SET		");
		// MenuCd is not in SET, so it stays the fixed key. Changing UppMenuCd or MenuLevel moves
		// the menu within the tree read by searchMenuList and between the level-based lists.
		strSql.append("\n").append(" 				MenuNm		= ?						");
		strSql.append("\n").append(" 				, MenuLevel	= ?						");
		strSql.append("\n").append(" 				, UppMenuCd	= ?						");
		strSql.append("\n").append(" 				, LTitleImg		= ?					");
		strSql.append("\n").append(" 				, MTitleImg		= ?					");
		strSql.append("\n").append(" 				, STitleImg		= ?					");		
		strSql.append("\n").append(" 				, UseFl			= ?					");			
		strSql.append("\n").append(" 				, OrderBy		= ?					");			
		strSql.append("\n").append("				, FnlModDate	= SYSDATE			");
		strSql.append("\n").append("				, ModId			= ?					");			
		strSql.append("\n").append(" 		WHERE MenuCd	= ?							");
		
		try{
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuNm"));
			pstmt.setInt(index++, info.getInt("menuLevel"));
			pstmt.setString(index++, info.getString("uppMenuCd"));
			pstmt.setString(index++, info.getString("lTitleImg"));
			pstmt.setString(index++, info.getString("mTitleImg"));
			pstmt.setString(index++, info.getString("sTitleImg"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setString(index++, info.getString("orderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// menuCd is bound last, at position 10, for the WHERE clause that follows nine SET
			// placeholders.
			pstmt.setString(index++, info.getString("menuCd"));			
			// A menuCd that matches no row updates nothing and returns 0.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
		throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]MENU_UPDATE", sqlEx);
		}catch(Exception etcEx) {
		throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
		closePreparedStatement(pstmt);
		}			
		
		return result;
	}	

	/**
	 * 메뉴 정보 Delete
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
	public int deleteMenu(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 DELETE /* MENU_DELETE */ FROM UADM05MT		");
		strSql.append("\n").append(" 			WHERE MenuCd	= ?							");
		
		try{
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuCd"));
						
			// Removes only the named row. Child menus pointing at it through UppMenuCd and
			// programs carrying its MenuCd are left in place, and after this they no longer join
			// in selectMenu or selectPrgm.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]MENU_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}			
		
		return result;
	}
	
	/**
	 * 상위 메뉴 List 조회 Search
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchTopMenuList(UFORequest info) throws UFOException{		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();

		// DISTINCT is needed because each level-1 menu A is joined once per child menu B and per
		// program C. A parent whose children hold three qualifying programs would otherwise appear
		// three times.
		strSql.append("\n").append("		 SELECT /* TOP_MENU_SEARCH */ DISTINCT			");
		strSql.append("\n").append(" 			 A.MenuCd, A.MenuNm							");
		strSql.append("\n").append(" 		FROM UADM05MT A, UADM05MT B, UADM04MT C			");
		// A parent is listed only if one of its child menus owns at least one program whose code
		// is in UADM03DT. That lookup is narrowed by siteCd and authCd when given; with neither
		// given, any code in UADM03DT qualifies.
		strSql.append("\n").append(" 		 WHERE A.MenuCd = B.UppMenuCd					");
		strSql.append("\n").append(" 			AND B.MenuCd = C.MenuCd						");		
		strSql.append("\n").append(" 			AND A.MenuLevel = 1							");
		strSql.append("\n").append(" 			AND A.UseFl = 'Y'							");
		strSql.append("\n").append(" 			AND C.PrgmCd IN ( 							");
		strSql.append("\n").append(" 					SELECT PrgmCd FROM UADM03DT			");
		strSql.append("\n").append(" 					   WHERE 1 = 1						");
		
		if(!info.isSpace("siteCd"))
			strSql.append("\n").append(" 					   AND SiteCd = ?				");
		
		if(!info.isSpace("authCd"))
			strSql.append("\n").append(" 					   AND AuthCd = ?				");			
		
		strSql.append("\n").append(" 			)											");
		strSql.append("\n").append(" 		  ORDER BY MenuCd		 										");
		
		try{
			// siteCd and authCd are bound in the order their clauses were appended. With only
			// authCd given, it takes position 1.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			
			// set values.
			if(!info.isSpace("siteCd"))
				pstmt.setString(index++, info.getString("siteCd"));
			
			if(!info.isSpace("authCd"))
				pstmt.setString(index++, info.getString("authCd"));			

			// Only MenuCd and MenuNm are selected for each MenuInfoEntity built from these rows.
			rs = pstmt.executeQuery();
			
			// make vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.MenuInfoEntity");
			
		}catch(SQLException sqlEx) {
			// This method prints the stack trace to standard error before wrapping; the other
			// methods only wrap.
			sqlEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]TOP_MENU_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * 좌측 메뉴 List 조회 Search
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchLeftMenuList(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append("		 SELECT /* LEFT_MENU_SEARCH */ DISTINCT 		");
		strSql.append("\n").append(" 			 A.MenuCd, A.MenuNm							");
		strSql.append("\n").append(" 		FROM UADM05MT A, UADM04MT C						");		
		// Unlike the top-menu query, programs join directly to the level-2 menu A. A level-2 menu
		// under the given parent is listed only if it owns a program whose code passes the
		// UADM03DT filter.
		strSql.append("\n").append(" 		 WHERE A.MenuCd = C.MenuCd						");
		strSql.append("\n").append(" 			AND A.MenuLevel = 2							");
		// This placeholder comes before the subquery filters in the SQL text, so uppMenuCd is
		// always bound at position 1 and siteCd and authCd move to positions 2 and 3.
		strSql.append("\n").append(" 			AND A.UppMenuCd = ?							");
		strSql.append("\n").append(" 			AND A.UseFl = 'Y'							");		
		strSql.append("\n").append(" 			AND C.PrgmCd IN ( 							");
		strSql.append("\n").append(" 					SELECT PrgmCd FROM UADM03DT			");
		strSql.append("\n").append(" 					   WHERE 1 = 1						");
		
		if(!info.isSpace("siteCd"))
			strSql.append("\n").append(" 					   AND SiteCd = ?				");
		
		if(!info.isSpace("authCd"))
			strSql.append("\n").append(" 					   AND AuthCd = ?				");			
		
		strSql.append("\n").append(" 			)											");
		strSql.append("\n").append(" 		  ORDER BY MenuCd		 										");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("uppMenuCd"));
			
			if(!info.isSpace("siteCd"))
				pstmt.setString(index++, info.getString("siteCd"));
			
			if(!info.isSpace("authCd"))
				pstmt.setString(index++, info.getString("authCd"));			

			rs = pstmt.executeQuery();
			
			// make vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.MenuInfoEntity");
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]LEFT_MENU_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * 좌측 프로그램 List 조회 Search
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchLeftPrgmList(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 SELECT /* LEFT_PROGRAM_SEARCH */			");
		strSql.append("\n").append(" 					MenuCd, PrgmCd, PrgmNm, ExecPath 		");
		strSql.append("\n").append(" 			  FROM UADM04MT								");
		// menuCd is required and always bound first. Returned programs must also have UseFl = 'Y'
		// and appear in UADM03DT under the optional siteCd and authCd filters.
		strSql.append("\n").append("			WHERE MenuCd = ?							");
		strSql.append("\n").append(" 			AND UseFl = 'Y'								");		
		strSql.append("\n").append(" 			AND PrgmCd IN ( 							");
		strSql.append("\n").append(" 					SELECT PrgmCd FROM UADM03DT			");
		strSql.append("\n").append(" 					   WHERE 1 = 1						");
		
		if(!info.isSpace("siteCd"))
			strSql.append("\n").append(" 					   AND SiteCd = ?				");
		
		if(!info.isSpace("authCd"))
			strSql.append("\n").append(" 					   AND AuthCd = ?				");			
		
		strSql.append("\n").append(" 			)											");		
		// Rows are sorted by program code, not by the OrderBy value that insertPrgm and updatePrgm
		// store.
		strSql.append("\n").append(" 			ORDER BY PrgmCd								");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			
			// set values.
			pstmt.setString(index++, info.getString("menuCd"));
			
			if(!info.isSpace("siteCd"))
				pstmt.setString(index++, info.getString("siteCd"));
			
			if(!info.isSpace("authCd"))
				pstmt.setString(index++, info.getString("authCd"));
			
			rs = pstmt.executeQuery();
			
			// make vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.admin.entity.PrgmInfoEntity");
			
		}catch(SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]LEFT_PROGRAM_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}			
		
		return result;
	}
}
