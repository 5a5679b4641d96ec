/*
 * Reads and writes product lines stored in UPRD04MT, which form a tree through UppLineCd, and the
 * products attached to them in UPRD04DT, joined with product rows from UPRD02MT. Each method
 * builds its SQL in a StringBuffer, appending optional conditions or SET items according to which
 * keys the UFORequest holds, then binds values in that same order on a PreparedStatement taken
 * from the connection inherited from UFOBaseDAO. Queries pass their ResultSet to DAOHelper to
 * build one entity, a Vector of entities or one scalar; writes return the executeUpdate count. No
 * method commits, rolls back or closes the connection, and failures surface as UFOException.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.product.entity.ProductCategoryEntity;
import com.evbedex.product.entity.ProductLineEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Declares no fields of its own; each call prepares and releases its own statement on the shared
 * connection, so calls on one instance affect each other only through the rows they change.
 */
public class UFOProductLineDAO extends UFOBaseDAO {

	/**
	 * The connection passed here becomes con in UFOBaseDAO and is the one every statement in this
	 * class is prepared on.
	 */
	public UFOProductLineDAO(Connection con) {
		super(con);
	}
	
	/**
	 * 라인 목록
	 * @param info
	 * @return
	 * @throws UFOException
	 */
	public Vector searchLineList(UFORequest info) throws UFOException {
		// Returns a flat list of UPRD04MT rows ordered by LineCd, filtered by whichever of siteCd,
		// lineCat, uppLineCd and useFl the request carries; with none of them given, only the
		// useFl default below restricts the rows.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_SEARCH */											");
		strSql.append("\n").append(" 					LineCd									 					");
		strSql.append("\n").append(" 					, SiteCd								 					");
		strSql.append("\n").append(" 					, LineCat							 						");
		strSql.append("\n").append(" 					, LineNm							 						");
		strSql.append("\n").append(" 					, LineDesc						 							");
		strSql.append("\n").append(" 					, UppLineCd				 									");
		strSql.append("\n").append(" 					, LineLev				 									");
		strSql.append("\n").append(" 					, TitleImg								 					");
		strSql.append("\n").append(" 					, Notes				 										");
		strSql.append("\n").append(" 					, UseFl				 										");
		strSql.append("\n").append(" 					, OrderBy				 									");
		strSql.append("\n").append(" 					, RegId				 										");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate					");
		strSql.append("\n").append(" 		  FROM UPRD04MT					 									");
		// WHERE 1 = 1 lets every optional filter begin with AND, so any subset of them can be
		// appended in any combination.
		strSql.append("\n").append("			WHERE 1 = 1				 										");
		// A site filter also keeps rows whose SiteCd is 'ALL', so lines marked that way show up
		// for every requested site.
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND SiteCd IN ( '', 'ALL',  ? )								");
		}
		if(!info.isSpace("lineCat")) {
			strSql.append("\n").append("		   AND LineCat = ? 													");
		}
		if(!info.isSpace("uppLineCd")) {
			strSql.append("\n").append("		   AND UppLineCd = ? 												");
		}
		// useFl has three cases: a non-blank value filters by it; a key that is present but blank
		// adds no condition, so used and unused lines both come back; a missing key defaults to
		// 'Y'. In both filtering cases rows with LineLev below 1 pass whatever their UseFl, so
		// useFl 'N' returns the unused lines plus any level 0 rows.
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND ( UseFl = ? OR LineLev < 1 )									");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND ( UseFl = 'Y' OR LineLev < 1 )							");
			}
		}
		strSql.append("\n").append("			ORDER BY LineCd 												");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Parameters are bound with the same tests and in the same order as the conditions
			// were appended; a new filter has to be added at the matching place in both blocks, or
			// later values shift onto the wrong placeholders. The defaulted UseFl = 'Y' condition
			// has no placeholder, so nothing is bound for it.
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(!info.isSpace("lineCat")) {
				pstmt.setString(index++, info.getString("lineCat"));
			}
			if(!info.isSpace("uppLineCd")) {
				pstmt.setString(index++, info.getString("uppLineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			// SQL errors are wrapped with code SQL-0100 and a tag matching the hint comment inside
			// the SQL text; any other failure is wrapped with ETC-0100.
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_SEARCH", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			// Runs on success and on every exception path, so the statement and result set are
			// released before a UFOException leaves the method.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인 레벨별 목록
	 * CONNECT BY 사용
	 * @param info lineCd
	 * @return
	 * @throws UFOException
	 */
	public Vector searchLineLvList(UFORequest info) throws UFOException {
		// Returns the subtree rooted at lineCd in depth-first order, with Oracle's LEVEL as the
		// first column (1 for the root, 2 for its children and so on). The optional filters are
		// applied inside the subquery before the tree is walked, so a line excluded there also
		// cuts off every line below it, and an excluded start line yields no rows.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* LINE_LV_SEARCH */  LEVEL, A.* FROM (									");
		strSql.append("\n").append(" 			 SELECT 											");
		strSql.append("\n").append(" 					LineCd									 					");
		strSql.append("\n").append(" 					, SiteCd								 					");
		strSql.append("\n").append(" 					, LineCat							 						");
		strSql.append("\n").append(" 					, LineNm							 						");
		strSql.append("\n").append(" 					, LineDesc						 							");
		strSql.append("\n").append(" 					, UppLineCd				 									");
		strSql.append("\n").append(" 					, LineLev				 									");
		strSql.append("\n").append(" 					, TitleImg								 					");
		strSql.append("\n").append(" 					, Notes				 										");
		strSql.append("\n").append(" 					, UseFl				 										");
		strSql.append("\n").append(" 					, OrderBy				 									");
		strSql.append("\n").append(" 					, RegId				 										");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate					");
		strSql.append("\n").append(" 		  FROM UPRD04MT					 									");
		strSql.append("\n").append("			WHERE 1 = 1				 										");
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append("		   AND SiteCd IN ( '', 'ALL',  ? )								");
		}
		//__product_line2 가 있으면 LineCat 이 없는 라인도 포함
		if(!info.isSpace("__product_line2")  && !info.isSpace("lineCat")  ) {
			// Both branches contain exactly one lineCat placeholder, so the binding block below
			// sets lineCat the same way whichever branch was taken; without a lineCat value,
			// __product_line2 has no effect.
			strSql.append("\n").append("               AND (LineCat is null OR LineCat = ? )                                        ");
		}else if(!info.isSpace("lineCat")) {
			strSql.append("\n").append("		   AND LineCat = ? 													");
		}		
		if(!info.isSpace("uppLineCd")) {
			strSql.append("\n").append("		   AND UppLineCd = ? 												");
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("		   AND ( UseFl = ? OR LineLev < 1 )									");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("		   AND ( UseFl = 'Y' OR LineLev < 1 )							");
			}
		}
		// This ORDER BY sits inside the subquery; the output order comes from ORDER SIBLINGS BY
		// below, which keeps each parent directly before its own children and sorts only siblings
		// by LineCd.
		strSql.append("\n").append("			ORDER BY LineCd 												");
		strSql.append("\n").append(" 		  )	A											 					");
		// PRIOR LineCd = UppLineCd walks downward: the next rows are those naming the previous row
		// as their UppLineCd. Example: starting at 1001 whose children are 2001 and 2002, where
		// 2001 has child 3001, yields 1001 (LEVEL 1), 2001 (2), 3001 (3), then 2002 (2).
		strSql.append("\n").append(" 		CONNECT BY PRIOR LineCd = UppLineCd	 						");
		strSql.append("\n").append(" 		START WITH LineCd = ? 										");
		strSql.append("\n").append("			ORDER SIBLINGS BY LineCd									");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}			
			if(!info.isSpace("lineCat")) {
				pstmt.setString(index++, info.getString("lineCat"));
			}
			if(!info.isSpace("uppLineCd")) {
				pstmt.setString(index++, info.getString("uppLineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			// lineCd is bound unconditionally and last, because the START WITH placeholder follows
			// all the optional ones in the text.
			pstmt.setString(index++, info.getString("lineCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_LV_SEARCH", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * (옵션)그룹이 설정된 라인을 구분해서 가져오는 리스트
	 * @param info lineCd
	 * @return
	 * @throws UFOException
	 */
	public Vector searchProductLineTabLvList(UFORequest info) throws UFOException {
		// Same subtree walk as searchLineLvList, but each line is outer-joined to UPRD07MT on
		// LineCd = BrandCd, so lines without a UPRD07MT row still appear, and two extra columns
		// describe that join. lineCat here is always an exact match; the __product_line2 option is
		// not read.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* LINE_TAB_LV_SEARCH */  LEVEL, A.* FROM (											");
		strSql.append("\n").append(" 			 SELECT 																");
		strSql.append("\n").append(" 			 		A.LineCd																		");
		strSql.append("\n").append(" 			 		, A.SiteCd																		");
		strSql.append("\n").append(" 			 		, A.LineCat																	");
		strSql.append("\n").append(" 			 		, A.LineNm																		");
		strSql.append("\n").append(" 			 		, A.LineDesc																		");
		strSql.append("\n").append(" 			 		, A.UppLineCd															");
		strSql.append("\n").append(" 			 		, A.LineLev																	");
		strSql.append("\n").append(" 			 		, A.TitleImg																		");
		strSql.append("\n").append(" 			 		, A.Notes	  																	");
		strSql.append("\n").append(" 			 		, A.UseFl  																	");
		strSql.append("\n").append(" 			 		, A.OrderBy																	");
		strSql.append("\n").append(" 			 		, A.RegId																		");
		strSql.append("\n").append(" 			 		, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate 							");
		// TabUseFl is 'Y' when the joined UPRD07MT row has a non-null TabGroupSeq and 'N'
		// otherwise, including when no row joined: TO_CHAR of a null stays null, NVL turns it into
		// 'N', and DECODE maps 'N' to 'N' and any other string to 'Y'.
		strSql.append("\n").append(" 			 		, decode(nvl(TO_CHAR(B.TabGroupSeq),'N'),'N','N','Y') TabUseFl 						");
		// TabDetailCnt counts UPRD07DT rows with the same BrandCd and TabGroupSeq; when no
		// UPRD07MT row joined, both comparisons are against null, so the count is 0.
		strSql.append("\n").append(" 			 		, (select count(TabCd) from UPRD07DT where BrandCd = B.BrandCd AND TabGroupSeq = B.TabGroupSeq) TabDetailCnt ");
		// A line with several matching UPRD07MT rows appears once per joined row.
		strSql.append("\n").append(" 			   FROM UPRD04MT A, UPRD07MT B										");
		strSql.append("\n").append(" 					WHERE 1 = 1												");
		strSql.append("\n").append(" 						AND A.LineCd = B.BrandCd(+) 							");
		if(!info.isSpace("siteCd")) {
			strSql.append("\n").append(" 				AND A.SiteCd IN ( '', 'ALL',  ? )								");
		}
		if(!info.isSpace("lineCat")) {
			strSql.append("\n").append(" 				AND A.LineCat = ? 													");
		}
		if(!info.isSpace("uppLineCd")) {
			strSql.append("\n").append(" 				AND A.UppLineCd = ? 												");
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append(" 				AND ( A.UseFl = ? OR A.LineLev < 1 )									");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append(" 				AND ( A.UseFl = 'Y' OR A.LineLev < 1 )							");
			}
		}
		strSql.append("\n").append(" 					ORDER BY A.LineCd 													");
		strSql.append("\n").append(" 			  ) A 																		");
		strSql.append("\n").append(" 			CONNECT BY PRIOR A.LineCd = A.UppLineCd	 									");
		strSql.append("\n").append(" 			START WITH A.LineCd = ? 														");
		strSql.append("\n").append(" 				ORDER SIBLINGS BY A.LineCd														");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}			
			if(!info.isSpace("lineCat")) {
				pstmt.setString(index++, info.getString("lineCat"));
			}
			if(!info.isSpace("uppLineCd")) {
				pstmt.setString(index++, info.getString("uppLineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			pstmt.setString(index++, info.getString("lineCd"));
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_TAB_LV_SEARCH", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인 정보 조회
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public ProductLineEntity selectLineInfo(UFORequest info) throws UFOException {
		// Fetches one line by lineCd and adds UppLineNm through a correlated lookup of the parent
		// row; a root line, or a parent code with no row, gives a null UppLineNm. The empty entity
		// created first is replaced by whatever makeEntity builds from the result set.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductLineEntity result = new ProductLineEntity();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* LINE_SELECT */ 						");
		strSql.append("\n").append(" 				LineCd									 					");
		strSql.append("\n").append(" 				, SiteCd								 					");
		strSql.append("\n").append(" 				, LineCat							 						");
		strSql.append("\n").append(" 				, LineNm							 						");
		strSql.append("\n").append(" 				, LineDesc						 							");
		strSql.append("\n").append(" 				, UppLineCd				 									");
		strSql.append("\n").append(" 				, (SELECT LineNm FROM UPRD04MT WHERE LineCd = A.UppLineCd) AS UppLineNm	");
		strSql.append("\n").append(" 				, LineLev				 									");
		strSql.append("\n").append(" 				, TitleImg								 					");
		strSql.append("\n").append(" 				, Notes				 										");
		strSql.append("\n").append(" 				, UseFl				 										");
		strSql.append("\n").append(" 				, OrderBy				 									");
		strSql.append("\n").append(" 				, RegId				 										");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate					");
		strSql.append("\n").append(" 		  FROM UPRD04MT A					 									");
		strSql.append("\n").append("		WHERE LineCd = ? 				 									");
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			rs = pstmt.executeQuery();
			result = (ProductLineEntity)DAOHelper.makeEntity(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * 새로운 라인코드 생성(해당 레벨에 맞춰서 생성)
	 * @param info LineLev
	 * @return
	 * @throws UFOException
	 */
	public String getNewLineCd(UFORequest info) throws UFOException {
		// Computes the next numeric line code whose text starts with the request's LineLev value
		// and returns it as a string through getScalarString. It reads the key LineLev, not
		// lineLev as the insert and update methods do. It only reads UPRD04MT; the code is stored
		// only when a caller passes it to insertLineInfo.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("	SELECT /* NEW_LINE_CODE */ 		");
		// Worked cases for LineLev '2': with codes 2001 to 2005 the maximum 2005 is not 2999, so
		// the result is 2005 + 1 = 2006; with no code starting with 2 the MAX is null, NVL falls
		// back to '2' || '000' and the result is 2001; when the maximum is exactly 2999 the CASE
		// switches to '2' || '0000', giving 20001, and later calls continue from 20001 because it
		// also matches LIKE '2%'.
		strSql.append("\n").append("		         NVL(CASE WHEN MAX(TO_NUMBER(LINECD)) = SUBSTR(MAX(TO_NUMBER(LINECD)),1,1)||'999' 		");
		strSql.append("\n").append("		                          THEN TO_NUMBER(SUBSTR(MAX(LINECD),1,1)||'0000')							");
		strSql.append("\n").append("		                          ELSE MAX(TO_NUMBER(LINECD)) END, ? ||'000') + 1 AS LineCd	 			");
		strSql.append("\n").append("	FROM UPRD04MT			 		");
		strSql.append("\n").append("	WHERE LineCd LIKE ? || '%'  	");
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// Both placeholders take the same value: the first is the fallback prefix inside NVL,
			// the second the LIKE prefix, in that order in the text.
			pstmt.setString(index++, info.getString("LineLev"));
			pstmt.setString(index++, info.getString("LineLev"));
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]NEW_LINE_CODE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인 등록 
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int insertLineInfo(UFORequest info) throws UFOException {
		// Inserts one UPRD04MT row from the request with every column bound unconditionally,
		// lineLev and orderBy read through getInt. FstRegDate and FnlModDate both take the
		// database SYSDATE and RegId and ModId both take the current login id, so a new row starts
		// with equal registration and modification stamps.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* LINE_INSERT */ INTO UPRD04MT (		 											");
		strSql.append("\n").append(" 				LineCd									 					");
		strSql.append("\n").append(" 				, SiteCd								 					");
		strSql.append("\n").append(" 				, LineCat							 						");
		strSql.append("\n").append(" 				, LineNm							 						");
		strSql.append("\n").append(" 				, LineDesc						 							");
		strSql.append("\n").append(" 				, UppLineCd				 									");
		strSql.append("\n").append(" 				, LineLev				 									");
		strSql.append("\n").append(" 				, TitleImg								 					");
		strSql.append("\n").append(" 				, Notes				 										");
		strSql.append("\n").append(" 				, UseFl				 										");
		strSql.append("\n").append(" 				, OrderBy				 									");
		strSql.append("\n").append("					, FstRegDate, RegId				 					");
		strSql.append("\n").append("					, FnlModDate, ModId 					");
		strSql.append("\n").append(" 		) VALUES (					 								");
		// These eleven placeholders map one to one and in order to LineCd through OrderBy above;
		// the two after SYSDATE are RegId and ModId. The setter sequence below follows exactly
		// this order.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?											");
		strSql.append("\n").append("			)																	");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("lineCat"));
			pstmt.setString(index++, info.getString("lineNm"));
			pstmt.setString(index++, info.getString("lineDesc"));
			pstmt.setString(index++, info.getString("uppLineCd"));
			pstmt.setInt(index++, info.getInt("lineLev"));
			pstmt.setString(index++, info.getString("titleImg"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setInt(index++, info.getInt("orderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인 정보 수정 
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int updateLineInfo(UFORequest info) throws UFOException {
		// Updates the line with the given lineCd, setting only the columns whose keys exist in the
		// request. It tests isExist rather than isSpace, so a key sent with a blank value is
		// written while an absent key leaves that column unchanged. FnlModDate and ModId change on
		// every call; the return value is the number of rows changed, 0 when no line has that
		// code.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* LINE_UPDATE */ UPRD04MT SET								");
		// Assigning LineCd to itself changes nothing but gives the SET list a fixed first item, so
		// every optional column can be appended with a leading comma whatever subset is present.
		strSql.append("\n").append(" 				LineCd			= LineCd									 					");
		if(info.isExist("siteCd")) {
			strSql.append("\n").append(" 				, SiteCd		= ?								 			");
		}
		if(info.isExist("lineCat")) {
			strSql.append("\n").append(" 				, LineCat		= ?								 			");
		}
		if(info.isExist("lineNm")) {
			strSql.append("\n").append(" 				, LineNm		= ?								 			");
		}
		if(info.isExist("lineDesc")) {
			strSql.append("\n").append(" 				, LineDesc		= ?						 					");
		}
		if(info.isExist("uppLineCd")) {
			strSql.append("\n").append(" 				, UppLineCd		= ?				 							");
		}
		if(info.isExist("lineLev")) {
			strSql.append("\n").append(" 				, LineLev		= ?				 							");
		}
		if(info.isExist("titleImg")) {
			strSql.append("\n").append(" 				, TitleImg		= ?								 			");
		}
		if(info.isExist("notes")) {
			strSql.append("\n").append(" 				, Notes			= ?				 							");
		}
		if(info.isExist("useFl")) {
			strSql.append("\n").append(" 				, UseFl			= ?				 							");
		}
		if(info.isExist("orderBy")) {
			strSql.append("\n").append(" 				, OrderBy		= ?				 							");
		}
		strSql.append("\n").append(" 					, FnlModDate	= SYSDATE					 			");
		strSql.append("\n").append(" 					, ModId			= ?						 			");
		strSql.append("\n").append(" 				WHERE LineCd = ? 										");
		  
		try {
			pstmt = con.prepareStatement(strSql.toString());
			// Values are bound in the order the SET items were appended, then ModId, then the
			// WHERE lineCd; the two lists of isExist tests have to stay identical for the indexes
			// to line up.
			int index = 1;
			if(info.isExist("siteCd")) {
				pstmt.setString(index++, info.getString("siteCd"));
			}
			if(info.isExist("lineCat")) {
				pstmt.setString(index++, info.getString("lineCat"));
			}
			if(info.isExist("lineNm")) {
				pstmt.setString(index++, info.getString("lineNm"));
			}
			if(info.isExist("lineDesc")) {
				pstmt.setString(index++, info.getString("lineDesc"));
			}
			if(info.isExist("uppLineCd")) {
				pstmt.setString(index++, info.getString("uppLineCd"));
			}
			if(info.isExist("lineLev")) {
				pstmt.setInt(index++, info.getInt("lineLev"));
			}
			if(info.isExist("titleImg")) {
				pstmt.setString(index++, info.getString("titleImg"));
			}
			if(info.isExist("notes")) {
				pstmt.setString(index++, info.getString("notes"));
			}
			if(info.isExist("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(info.isExist("orderBy")) {
				pstmt.setInt(index++, info.getInt("orderBy"));
			}
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("lineCd"));

			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인 삭제
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int deleteLineInfo(UFORequest info) throws UFOException {
		// Deletes the single UPRD04MT row with lineCd and returns the count removed. Product rows
		// in UPRD04DT for that line, and lines whose UppLineCd points at it, are not touched by
		// this statement.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* LINE_DELETE */ FROM UPRD04MT			 							");
		strSql.append("\n").append("			WHERE LineCd = ? 											");
		  
		try {			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 라인에 등록된 상품 목록
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public Vector searchLinePrdtList(UFORequest info) throws UFOException {
		// Lists products attached to a line, joining each UPRD04DT row to its line row in UPRD04MT
		// for LineLev and LineNm and to UPRD02MT for product data. These are inner joins, so an
		// attachment without a matching line or product row is left out. Rows are ordered by the
		// attachment's OrderBy only, not by line.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_SEARCH */								");
		strSql.append("\n").append(" 					A.LineCd							 					");
		strSql.append("\n").append("                    , C.LineLev ");
		strSql.append("\n").append("                    , C.LineNm ");
		strSql.append("\n").append(" 					, A.PrdtCd							 					");
		strSql.append("\n").append(" 					, B.PrdtNm										");
		strSql.append("\n").append(" 					, B.lPrdtImg							 				");
		strSql.append("\n").append(" 					, B.MPrdtImg							 				");
		strSql.append("\n").append(" 					, B.SPrdtImg							 				");
		strSql.append("\n").append(" 					, B.lTxtImg							 					");
		strSql.append("\n").append(" 					, B.MTxtImg							 					");
		strSql.append("\n").append(" 					, B.STxtImg							 					");
		strSql.append("\n").append(" 					, B.DescImg							 					");
		strSql.append("\n").append(" 					, B.WebDispFl							 				");
		strSql.append("\n").append(" 					, B.OneLnDesc							 			");
		strSql.append("\n").append(" 					, A.AddImg1							 				");
		strSql.append("\n").append(" 					, A.AddImg2							 				");
		strSql.append("\n").append(" 					, A.Notes							 					");
		strSql.append("\n").append(" 					, A.UseFl							 					");
		strSql.append("\n").append(" 					, A.OrderBy				 								");
		strSql.append("\n").append(" 					, A.RegId					 							");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append(" 		  FROM UPRD04MT C,UPRD04DT A, UPRD02MT B				");
		strSql.append("\n").append("              WHERE 1=1 ");
		strSql.append("\n").append("                  AND C.LINECD = A.LINECD  ");
		strSql.append("\n").append("                  AND A.PrdtCd = B.PrdtCd  ");
		// With flag_only_line 'Y' only products attached directly to lineCd are listed; otherwise
		// the subquery collects lineCd and every line below it, so a level 1 line lists the
		// products of all its descendants. This subquery walks UPRD04MT without any UseFl filter.
		// With no lineCd, attachments of every line are returned, subject to the other filters.
		if(!info.isSpace("lineCd")) {
			if(info.isEquals("flag_only_line","Y")) {
				strSql.append("\n").append("		    AND A.LineCd = ? 												");
			}else {
				strSql.append("\n").append("		    AND A.LineCd IN ( SELECT LineCd FROM UPRD04MT ")
				.append("\n").append("		    CONNECT BY PRIOR LineCd = UppLineCd START WITH LineCd = ? )	");
			}
		}
		// This useFl test applies to the attachment row A, with the same three cases as the line
		// searches (non-blank filters, present but blank adds nothing, absent means 'Y') but
		// without the LineLev exception.
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("			   AND A.UseFl = ? 												");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("			   AND A.UseFl = 'Y'											");
			}
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("			   AND B.WebDispFl = ? 											");
		}
		strSql.append("\n").append("				ORDER BY A.OrderBy		 									");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("lineCd")) {
				pstmt.setString(index++, info.getString("lineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("webDispFl")) {
				pstmt.setString(index++, info.getString("webDispFl"));
			}
			rs = pstmt.executeQuery();
			// Product rows are mapped through ProductLineEntity, the same class used for plain
			// line rows.
			result = DAOHelper.makeVector(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_SEARCH", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 라인에 등록된 상품 목록 (페이징)
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public Vector searchLinePrdtListPaging(UFORequest info) throws UFOException {
		// Same listing as searchLinePrdtList with extra A.CATECD and B.Notes1 to Notes4 columns,
		// returned one page at a time. UPRD02MT is outer-joined here, so an attachment whose
		// product row is missing still appears with null product columns, unless webDispFl is
		// given, because B.WebDispFl = ? cannot match a null.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_SEARCH_PAGE */						");
		strSql.append("\n").append(" 					A.LineCd						 				");
		strSql.append("\n").append("                    , C.LineLev ");
		strSql.append("\n").append("                    , C.LineNm ");
		strSql.append("\n").append(" 					, A.PrdtCd										");
		strSql.append("\n").append(" 					, B.PrdtNm										");
		strSql.append("\n").append(" 					, B.lPrdtImg							 		");
		strSql.append("\n").append(" 					, B.MPrdtImg							 		");
		strSql.append("\n").append(" 					, B.SPrdtImg							 		");
		strSql.append("\n").append(" 					, B.lTxtImg							 			");
		strSql.append("\n").append(" 					, B.MTxtImg							 			");
		strSql.append("\n").append(" 					, B.STxtImg							 			");
		strSql.append("\n").append(" 					, B.DescImg							 			");
		strSql.append("\n").append(" 					, B.WebDispFl							 		");
		strSql.append("\n").append(" 					, B.OneLnDesc						 		");
		strSql.append("\n").append(" 					, A.AddImg1							 			");
		strSql.append("\n").append(" 					, A.AddImg2							 			");
		strSql.append("\n").append(" 					, A.Notes							 			");
		strSql.append("\n").append(" 					, A.UseFl							 			");
		strSql.append("\n").append(" 					, A.OrderBy						 				");
		strSql.append("\n").append(" 					, A.RegId				 						");
		strSql.append("\n").append(" 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 					, A.CATECD	");
		strSql.append("\n").append(" 					, B.Notes1	");
		strSql.append("\n").append(" 					, B.Notes2	");
		strSql.append("\n").append(" 					, B.Notes3	");
		strSql.append("\n").append(" 					, B.Notes4	");
		strSql.append("\n").append(" 		  FROM UPRD04MT C,UPRD04DT A, UPRD02MT B	");
		strSql.append("\n").append("		      WHERE 1=1 ");
		strSql.append("\n").append("                  AND C.LINECD = A.LINECD  ");
		strSql.append("\n").append("                  AND A.PrdtCd = B.PrdtCd(+)  ");
		if(!info.isSpace("lineCd")) {
			if(info.isEquals("flag_only_line","Y")) {
				strSql.append("\n").append("		    AND A.LineCd = ? 												");
			}else {
				strSql.append("\n").append("		    AND A.LineCd IN ( SELECT LineCd FROM UPRD04MT ")
				.append("\n").append("		    CONNECT BY PRIOR LineCd = UppLineCd START WITH LineCd = ? )	");
			}
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("			   AND A.UseFl = ? 												");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("			   AND A.UseFl = 'Y'											");
			}
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("			   AND B.WebDispFl = ? 											");
		}
		strSql.append("\n").append("				ORDER BY A.OrderBy		 									");
		  
		try {
				
			int pageSize = 10; 					//페이지당 개수 default 10
			int pageNo = 1; 					//페이지 번호  default 1
			
			// The defaults of 10 and 1 hold only when the key is missing; a present key is used as
			// getInt returns it.
			if(info.isExist("pageSize")) {
				pageSize = info.getInt("pageSize");
			}
			if(info.isExist("curPage")) {
				pageNo = info.getInt("curPage");
			}
			
			// createPageStatement wraps the base SQL; the bindings below expect the wrapped text
			// to hold one placeholder ahead of the base query's own and two after them.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// Example with pageSize 10 and curPage 3 and only lineCd given: the values bound are
			// 10, lineCd, 30 (pageSize * pageNo) and 3, in that order.
			pstmt.setInt(index++, pageSize);
			if(!info.isSpace("lineCd")) {
				pstmt.setString(index++, info.getString("lineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("webDispFl")) {
				pstmt.setString(index++, info.getString("webDispFl"));
			}
			pstmt.setInt(index++, (pageSize * pageNo));
			pstmt.setInt(index++, pageNo);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_SEARCH_PAGE", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 라인에 등록된 상품 목록 카운트
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int getLinePrdtListCnt(UFORequest info) throws UFOException {
		// Counts attachments using the same lineCd, flag_only_line, useFl and webDispFl blocks as
		// searchLinePrdtListPaging, joining only UPRD04DT and UPRD02MT and with no ORDER BY.
		// getScalarInt reads the single COUNT value, which is 0 when nothing matches.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 			 SELECT /* LINE_PRODUCT_SEARCH_COUNT */						");
		strSql.append("\n").append(" 					COUNT(*) CNT					 				");
		strSql.append("\n").append(" 		  FROM UPRD04DT A, UPRD02MT B	");
		// The product outer join is the first WHERE condition, so every optional filter can begin
		// with AND without a 1 = 1 placeholder.
		strSql.append("\n").append("				  WHERE A.PrdtCd = B.PrdtCd(+)	");
		if(!info.isSpace("lineCd")) {
			if(info.isEquals("flag_only_line","Y")) {
				strSql.append("\n").append("		    AND A.LineCd = ? 												");
			}else {
				strSql.append("\n").append("		    AND A.LineCd IN ( SELECT LineCd FROM UPRD04MT ")
				.append("\n").append("		    CONNECT BY PRIOR LineCd = UppLineCd START WITH LineCd = ? )	");
			}
		}
		if(!info.isSpace("useFl")) {
			strSql.append("\n").append("			   AND A.UseFl = ? 												");
		}else {
			if(!info.isExist("useFl")) {
				strSql.append("\n").append("			   AND A.UseFl = 'Y'											");
			}
		}
		if(!info.isSpace("webDispFl")) {
			strSql.append("\n").append("			   AND B.WebDispFl = ? 											");
		}
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			if(!info.isSpace("lineCd")) {
				pstmt.setString(index++, info.getString("lineCd"));
			}
			if(!info.isSpace("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(!info.isSpace("webDispFl")) {
				pstmt.setString(index++, info.getString("webDispFl"));
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_SEARCH_COUNT", sqlEx);
		}catch(ArrayIndexOutOfBoundsException abEx) {
			abEx.printStackTrace();
			return result;
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 라인에 등록된 상품 정보
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public ProductLineEntity selectLinePrdtInfo(UFORequest info) throws UFOException {
		// Fetches one attachment by the pair lineCd and prdtCd, with product columns outer-joined
		// from UPRD02MT so they are null when the product row is missing. Unlike the listings it
		// returns CateCd but not LineLev or LineNm, and it applies no UseFl filter, so unused
		// attachments are found too.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductLineEntity result = new ProductLineEntity();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		SELECT /* LINE_PRODUCT_SELECT */						");
		strSql.append("\n").append(" 				A.LineCd						 		");
		strSql.append("\n").append(" 				, A.PrdtCd							 	");
		strSql.append("\n").append(" 				, B.PrdtNm								");
		strSql.append("\n").append(" 				, B.lPrdtImg							");
		strSql.append("\n").append(" 				, B.MPrdtImg							");
		strSql.append("\n").append(" 				, B.SPrdtImg							");
		strSql.append("\n").append(" 				, B.lTxtImg							 	");
		strSql.append("\n").append(" 				, B.MTxtImg							 	");
		strSql.append("\n").append(" 				, B.STxtImg							 	");
		strSql.append("\n").append(" 				, B.DescImg							 	");
		strSql.append("\n").append(" 				, B.WebDispFl							");
		strSql.append("\n").append(" 				, B.OneLnDesc						 	");
		strSql.append("\n").append(" 				, A.AddImg1							 	");
		strSql.append("\n").append(" 				, A.AddImg2							 	");
		strSql.append("\n").append(" 				, A.Notes							 	");
		strSql.append("\n").append(" 				, A.UseFl							 	");
		strSql.append("\n").append(" 				, A.OrderBy				 				");
		strSql.append("\n").append(" 				, A.RegId					 			");
		strSql.append("\n").append(" 				, A.CateCd					 		");
		strSql.append("\n").append(" 				, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	");
		strSql.append("\n").append(" 		  FROM UPRD04DT A, UPRD02MT B			");
		strSql.append("\n").append("				WHERE A.PrdtCd = B.PrdtCd(+)		");
		strSql.append("\n").append("				AND A.LineCd = ? 				");
		strSql.append("\n").append("				AND A.PrdtCd = ? 				");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			result = (ProductLineEntity)DAOHelper.makeEntity(rs,"com.evbedex.product.entity.ProductLineEntity"); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_SELECT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 라인에 대한 상품 등록
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int insertLinePrdtInfo(UFORequest info) throws UFOException {
		// Attaches a product to a line by inserting one UPRD04DT row, with all values bound
		// unconditionally. The order value is read from the key OrderBy, while updateLinePrdtInfo
		// reads orderBy. Registration and modification stamps both take SYSDATE and the current
		// login id.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 INSERT /* LINE_PRODUCT_INSERT */ INTO UPRD04DT (				");
		strSql.append("\n").append(" 				LineCd									 					");
		strSql.append("\n").append(" 				, PrdtCd								 					");
		strSql.append("\n").append(" 				, AddImg1							 						");
		strSql.append("\n").append(" 				, AddImg2							 						");
		strSql.append("\n").append(" 				, Notes						 								");
		strSql.append("\n").append(" 				, UseFl				 										");
		strSql.append("\n").append(" 				, OrderBy				 									");
		strSql.append("\n").append("					, FstRegDate, RegId				 					");
		strSql.append("\n").append("					, FnlModDate, ModId 					");
		strSql.append("\n").append("					, CateCd				 					");
		strSql.append("\n").append(" 		) VALUES (					 								");
		// Seven placeholders cover LineCd through OrderBy; after the two SYSDATE values come
		// RegId, ModId and, last, CateCd, matching the column list where CateCd follows ModId.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?									");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?, ?									");
		strSql.append("\n").append("			)																	");
		  
		try {
			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("addImg1"));
			pstmt.setString(index++, info.getString("addImg2"));
			pstmt.setString(index++, info.getString("notes"));
			pstmt.setString(index++, info.getString("useFl"));
			pstmt.setInt(index++, info.getInt("OrderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("cateCd"));

			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_INSERT", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	
	
	/**
	 * 라인에 대한 상품 수정
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int updateLinePrdtInfo(UFORequest info) throws UFOException {
		// Updates the attachment identified by lineCd and prdtCd. AddImg1, AddImg2, Notes, UseFl
		// and OrderBy change only when their keys exist, blank values included, while FnlModDate,
		// ModId and CateCd are set on every call, CateCd from whatever getString returns for
		// cateCd.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 UPDATE /* LINE_PRODUCT_UPDATE */ UPRD04DT SET						");
		// The self-assignment gives the SET list a fixed first item so each optional column can
		// start with a comma.
		strSql.append("\n").append(" 				LineCd			= LineCd									 					");		
		if(info.isExist("addImg1")) {
			strSql.append("\n").append(" 				, AddImg1		= ?								 			");
		}
		if(info.isExist("addImg2")) {
			strSql.append("\n").append(" 				, AddImg2		= ?								 			");
		}
		if(info.isExist("notes")) {
			strSql.append("\n").append(" 				, Notes			= ?				 							");
		}
		if(info.isExist("useFl")) {
			strSql.append("\n").append(" 				, UseFl			= ?				 							");
		}
		if(info.isExist("orderBy")) {
			strSql.append("\n").append(" 				, OrderBy		= ?				 							");
		}
		strSql.append("\n").append(" 					, FnlModDate	= SYSDATE					 			");
		strSql.append("\n").append(" 					, ModId			= ?						 			");
		strSql.append("\n").append(" 					, CateCd		= ?						 			");
		strSql.append("\n").append(" 				WHERE LineCd = ? 								");
		strSql.append("\n").append("				AND PrdtCd = ? 									");
		  
		try {
			pstmt = con.prepareStatement(strSql.toString());
			// Bind order: the optional columns in their append order, then ModId, CateCd, lineCd
			// and prdtCd, matching the four fixed placeholders at the end of the text.
			int index = 1;
			if(info.isExist("addImg1")) {
				pstmt.setString(index++, info.getString("addImg1"));
			}
			if(info.isExist("addImg2")) {
				pstmt.setString(index++, info.getString("addImg2"));
			}
			if(info.isExist("notes")) {
				pstmt.setString(index++, info.getString("notes"));
			}
			if(info.isExist("useFl")) {
				pstmt.setString(index++, info.getString("useFl"));
			}
			if(info.isExist("orderBy")) {
				pstmt.setInt(index++, info.getInt("orderBy"));
			}			
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("cateCd"));
			pstmt.setString(index++, info.getString("lineCd"));
			pstmt.setString(index++, info.getString("prdtCd"));

			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_UPDATE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	

	/**
	 * 라인에 대한 상품 삭제
	 * @param info 
	 * @return
	 * @throws UFOException
	 */
	public int deleteLinePrdtInfo(UFORequest info) throws UFOException {
		// Removes attachments of lineCd from UPRD04DT. With a non-blank prdtCd only that one pair
		// is deleted; with prdtCd blank or absent every product attached to the line is removed,
		// and the return value says how many rows went.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append(" 		 DELETE /* LINE_PRODUCT_DELETE */ FROM UPRD04DT			");
		strSql.append("\n").append("					WHERE LineCd = ? 								");
		if(!info.isSpace("prdtCd")) {
			strSql.append("\n").append("					AND PrdtCd = ? 									");
		}
		try {			
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString(index++, info.getString("lineCd"));
			if(!info.isSpace("prdtCd")) {
				pstmt.setString(index++, info.getString("prdtCd"));
			}
			result = pstmt.executeUpdate(); 
			
		}catch(SQLException sqlEx) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]LINE_PRODUCT_DELETE", sqlEx);
		}catch(Exception etcEx) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 상품이 속한 라인의 대/중/소 분류와 상품명 조회
	 * @param info prdtCd
	 * @return
	 * @throws UFOException
	 */
	public ProductCategoryEntity selectLineCategoryInfo(UFORequest info) throws UFOException {
		// Returns one ProductCategoryEntity holding the product's code and name plus the codes and
		// names of the level 1, 2 and 3 lines above the line it is attached to. When the product
		// is attached to several lines, MIN(LINECD) picks the lowest code as the starting line.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductCategoryEntity result = new ProductCategoryEntity();
		StringBuffer strSql = new StringBuffer();
		// MAX ignores nulls, so it merges the level rows and the product row into one row.
		// Example: a product attached to L3 (level 3) under L2 (level 2) under L1 (level 1) gives
		// three level rows and one product row, merged into bigCd L1, middleCd L2, smallCd L3 and
		// the product's code and name. A product attached to a level 2 line leaves smallCd and
		// smallNm null; an unknown prdtCd still yields one row, with every column null.
		strSql.append("\n").append("   		   		SELECT MAX (bigNm) bigNm, MAX (middleNm) middleNm, MAX (smallNm) smallNm,		");
strSql.append("\n").append("   		   		       MAX (prdtNm) prdtNm, MAX (bigCd) bigCd, MAX (middleCd) middleCd,						");
strSql.append("\n").append("   		   		       MAX (smallCd) smallCd, MAX (prdtCd) prdtCd													");
strSql.append("\n").append("   		   		  FROM (SELECT     CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 1																");
strSql.append("\n").append("   		   		                         THEN LINECD															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END bigCd,																	");
strSql.append("\n").append("   		   		                   CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 1																");
strSql.append("\n").append("   		   		                         THEN LINENM															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END bigNm,																	");
strSql.append("\n").append("   		   		                   CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 2																");
strSql.append("\n").append("   		   		                         THEN LINECD															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END middleCd,																");
strSql.append("\n").append("   		   		                   CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 2																");
strSql.append("\n").append("   		   		                         THEN LINENM															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END middleNm,																");
strSql.append("\n").append("   		   		                   CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 3																");
strSql.append("\n").append("   		   		                         THEN LINECD															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END smallCd,																");
strSql.append("\n").append("   		   		                   CASE																			");
strSql.append("\n").append("   		   		                      WHEN LINELEV = 3																");
strSql.append("\n").append("   		   		                         THEN LINENM															");
strSql.append("\n").append("   		   		                      ELSE NULL																");
strSql.append("\n").append("   		   		                   END smallNm, NULL prdtCd, NULL prdtNm										");
strSql.append("\n").append("   		   		              FROM UPRD04MT																		");
// In a hierarchical query Oracle applies this WHERE after the CONNECT BY walk, so lines at other
// levels are still traversed but produce no output row.
strSql.append("\n").append("   		   		             WHERE LINELEV BETWEEN 1 AND 3														");
// PRIOR UPPLINECD = LINECD walks upward: each next row is the parent of the previous one, from the
// starting line up to the root. Each row fills only the code and name columns of its own level and
// leaves the rest null.
strSql.append("\n").append("   		   		        CONNECT BY PRIOR UPPLINECD = LINECD														");
strSql.append("\n").append("   		   		        START WITH LINECD = (SELECT MIN(LINECD)													");
strSql.append("\n").append("   		   		                                FROM UPRD04DT													");
strSql.append("\n").append("   		   		                               WHERE prdtCd =  ? )												");
// The second branch adds one row carrying only the product code and name. Its middle and small
// columns are listed in a different order than in the first branch, but all of them are NULL, so
// positional matching in UNION ALL changes nothing.
strSql.append("\n").append("   		   		        UNION ALL																		");
strSql.append("\n").append("   		   		        SELECT NULL bigCd, NULL bigNm, NULL middleNm, NULL middleCd,						");
strSql.append("\n").append("   		   		               NULL smallNm, NULL smallCd, prdtCd prdtCd, prdtNm prdtNm						");
strSql.append("\n").append("   		   		          FROM UPRD02MT																		");
strSql.append("\n").append("   		   		         WHERE prdtCd = ? )																	");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;
			// The same prdtCd fills both placeholders: first the START WITH lookup in UPRD04DT,
			// then the UPRD02MT filter.
			pstmt.setString(index++, info.getString("prdtCd"));
			pstmt.setString(index++, info.getString("prdtCd"));
			rs = pstmt.executeQuery();
			result = (ProductCategoryEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.ProductCategoryEntity");

		} catch(SQLException sqlEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[DAO]PRODUCT_CATEGORY_SELECT", sqlEx);
		} catch(Exception etcEx) {
			throw new UFOException(getClass().getName(), "ETC-0100", "", etcEx);
		}finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}
	
}
