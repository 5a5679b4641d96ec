/*
 * Reads and writes brand and product master rows in a set of legacy tables, and keeps a mapping
 * table UPRD01CT that pairs a code with its legacy counterpart. All work goes through the
 * Connection held by the base DAO. Brand methods choose their table from the first digit of the
 * brand code, while product methods take the table index from the caller; both index the same
 * parallel arrays of table names and file directories. Product insert and update copy images from
 * the ufoPath directory to the prdtPath directory when that slot has one, and product delete
 * removes the stored files before deleting the row. Every public method reports SQLException as
 * UFOException code SQL-0100 and any other exception thrown inside its try as ETC-0100.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each method builds its SQL in a StringBuffer, runs it through a fresh PreparedStatement and
 * closes that statement in its finally block, so the only state kept between calls is the fixed
 * arrays below.
 */
public class OLDProductMgmtDAO extends UFOBaseDAO {

	/**
	 * The Connection goes to UFOBaseDAO and is used as the inherited con by every method; nothing
	 * here commits, rolls back or closes it, so the caller controls the transaction.
	 */
	public OLDProductMgmtDAO(Connection con){
		super(con);
	}
	
	// 과거 브랜드 코드 관련 테이블
	private String[] tblNm_CT = {
		  ""
		, "WPRD03CT"
		, "WPRD05CT"
		, "WPRD06CT"
		, "WPRD07CT"
		, "WPRD10CT"
	};
	
	// 과거 상품코드 관련 테이블
	private String[] tblNm_MT = {
		  ""
		, "WPRD03MT"
		, "WPRD05MT"
		, "WPRD06MT"
		, "WPRD07MT"
		, "WPRD10MT"
	};
	
	/**
	 * Destination directory for product images, indexed like tblNm_MT. Only indexes 1 and 2 are
	 * non-empty, and the product methods test for an empty entry to decide between copying the
	 * file and storing the request value as given.
	 */
	private String[] prdtPath = {
		  ""
		, "/apbrand/web/pacific/upload_file/product/"
		, "/apbrand/web/pacific/upload_file/product_eng/"
		, ""
		, ""
		, ""
	};
	
	/**
	 * Source directory where uploaded product images are looked up, indexed the same way. Its
	 * non-empty entries are at the same indexes 1 and 2 as prdtPath, so ufoFilePath is only
	 * reached with a non-empty base.
	 */
	private String[] ufoPath = {
		  ""
		, "/apbrand/web/ufo/upload_files/product/KO/"
		, "/apbrand/web/ufo/upload_files/product/EN/"
		, ""
		, ""
		, ""	
	};
	
	/**
	 * Builds the source path of an uploaded image and rejects any name that would resolve outside
	 * ufoPath[tblIdx]. For example, "a.jpg" passes and yields ufoPath[1] + "a.jpg", while
	 * "../x.jpg" resolves above the base and throws IOException, which the calling methods turn
	 * into an ETC-0100 UFOException.
	 */
	private String ufoFilePath(int tblIdx, String fileNm) throws IOException {
		File base = new File(ufoPath[tblIdx]).getCanonicalFile();
		File file = new File(base, fileNm).getCanonicalFile();
		// Both paths are canonicalised so that ".." segments and symbolic links are resolved
		// before the prefix test. Adding File.separator stops a sibling folder whose name only
		// starts with the base name from passing. An empty fileNm resolves to the base itself and
		// is rejected as well.
		if(!file.getPath().startsWith(base.getPath() + File.separator)){
			throw new IOException("Invalid file name: " + fileNm);
		}
		// The returned value is the plain concatenation of directory and name, not the canonical
		// path computed above.
		return new StringBuffer(ufoPath[tblIdx]).append(fileNm).toString();
	}
	
	/**
	 * 통합상품코드 조회
	 * @param UFORequest info
	 * @return String
	 */
	public String getMappingCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String result = "";
		
		StringBuffer strSql = new StringBuffer();
		
		// Returns OrgCd for the given type and NewCd and counts only rows with UseFl 'Y'.
		// DAOHelper.getScalarString reduces the result set to the single returned string.
		strSql.append("\n").append(" 		/* SEARCH_MAPPING_INFO */					");
		strSql.append("\n").append(" 		SELECT OrgCd FROM UPRD01CT				");
		strSql.append("\n").append("				WHERE CdTp = ? AND NewCd = ?		");
		strSql.append("\n").append("				AND UseFl = 'Y'						");
		
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			
			// A cdTp of "B" makes brandCd the NewCd key, and any other value makes prdtCd the key.
			// In both branches the untrimmed cdTp is what gets bound to CdTp.
			if(CmUtil.nullTrim(info.getString("cdTp")).equals("B")){
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("brandCd"));
			}else{
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("prdtCd"));
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.getScalarString(rs);

		}catch(SQLException sqlEx){
			// The tag passed with SQL-0100 matches the label in the statement's SQL comment, which
			// ties an error to the query that raised it.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SEARCH_MAPPING_INFO", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 통합 상품코드 등록
	 * @param UFORequest info
	 * @return int 처리 건수
	 */
	public int insertMappingCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		// Adds a mapping that is active from the start. NewCd gets brandCd or prdtCd, and OrgCd
		// gets its legacy counterpart wBrandCd or wPrdtCd. The cdTp branch is the same one
		// getMappingCd uses, so the pair can be read back there.
		strSql.append("\n").append(" 		/* INSERT_MAPPING_INFO */					");
		strSql.append("\n").append(" 		INSERT INTO UPRD01CT (					");
		strSql.append("\n").append(" 			CdTp, NewCd, OrgCd, UseFl			");
		strSql.append("\n").append(" 		) VALUES (							");
		strSql.append("\n").append(" 			?, ?, ?, 'Y'						");
		strSql.append("\n").append("			)									");
					
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			
			if(CmUtil.nullTrim(info.getString("cdTp")).equals("B")){
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("brandCd"));
				pstmt.setString	(index++, info.getString("wBrandCd"));
			}else{
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("prdtCd"));
				pstmt.setString	(index++, info.getString("wPrdtCd"));
			}
			
			// The result is the JDBC update count, which is 1 for a successful single-row insert.
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]INSERT_MAPPING_INFO", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * 통합 상품코드 삭제
	 * @param UFORequest info
	 * @return int 처리 건수
	 */
	public int deleteMappingCd(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();

		// Removes the mapping for the type and NewCd whatever its UseFl, unlike getMappingCd,
		// which only sees 'Y' rows. A missing mapping returns 0 rather than failing.
		strSql.append("\n").append(" 		/* DELETE_MAPPING_INFO */				");
		strSql.append("\n").append(" 		 DELETE FROM UPRD01CT				");
		strSql.append("\n").append("				WHERE CdTp = ? AND NewCd = ?	");

		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			
			if(CmUtil.nullTrim(info.getString("cdTp")).equals("B")){
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("brandCd"));
			}else{
				pstmt.setString	(index++, info.getString("cdTp"));
				pstmt.setString	(index++, info.getString("prdtCd"));
			}
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]DELETE_MAPPING_INFO", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}
	
	/*********************************************
	 * OLD 브랜드 마스터 
	 *********************************************/
	
	/**
	 * OLD 시스템 브랜드 사용 가능한 코드인지 여부 조회	
	 * @param String brandCd
	 * @return boolean
	 */
	public boolean availableBrandCd(String brandCd) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector<String> rtnVec = new Vector<String>();
		
		// The table index is the first character of brandCd. This line and the table lookup below
		// run before the try, so a null, empty or non-digit code, or a digit above 5, throws its
		// runtime exception unwrapped rather than as UFOException.
		int tblIdx = Integer.parseInt(brandCd.substring(0,1));
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append("				/* AVAIL_BRAND_CD */					");
		strSql.append("\n").append(" 			 SELECT 								");
		strSql.append("\n").append(" 					BRAND_CD						");
		strSql.append("\n").append(" 			  FROM ").append(tblNm_CT[tblIdx]);
		// SUBSTR(?,2,5) drops the leading table digit and keeps the next five characters, so
		// 312345 is compared as 12345; BRAND_CD therefore holds codes without that digit.
		strSql.append("\n").append("				WHERE BRAND_CD = SUBSTR(?,2,5)		");
		
		try{
			pstmt = con.prepareStatement(strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			// The full brandCd is bound here, and the SQL strips the first character itself.
			pstmt.setString(index++, brandCd);
			
			rs = pstmt.executeQuery();
			
			// No matching row means the code is unused, so the method returns true; the finally
			// block still closes the statement and result set before that return completes. A hit
			// falls through to false.
			if(!rs.next()){
				return true;
			}				
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]AVAIL_BRAND_CD", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return false;
	}
	
	/**
	 * OLD 시스템 브랜드 마스터 등록	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int insertBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		// Picks the table from the first digit of brandCd, as availableBrandCd does, but the
		// stored BRAND_CD is wBrandCd and P_BRAND_CD is wUppBrandCd. The parse runs outside the
		// try, so a bad code escapes unwrapped.
		int tblIdx = Integer.parseInt(CmUtil.nullTrim(info.getString("brandCd")).substring(0,1));
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 /* OLD_BRAND_INSERT */ 									");
		strSql.append("\n").append(" 		 INSERT INTO ").append(tblNm_CT[tblIdx]).append(" (			");
		strSql.append("\n").append(" 					BRAND_CD										");
		strSql.append("\n").append(" 					, BRAND_NAME									");
		strSql.append("\n").append(" 					, P_BRAND_CD									");
		strSql.append("\n").append(" 					, APPLY_FL										");
		strSql.append("\n").append("					, REG_DTE, REG_ID								");
		strSql.append("\n").append(" 		) VALUES (														");
		// REG_DTE comes from the database clock through SYSDATE, and REG_ID from the login id of
		// the servlet request, so neither is taken from form fields.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, SYSDATE, ?									");
		strSql.append("\n").append("			)														");
					
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;

			pstmt.setString	(index++, info.getString("wBrandCd"));
			pstmt.setString	(index++, info.getString("brandNm"));
			pstmt.setString	(index++, info.getString("wUppBrandCd"));
			pstmt.setString	(index++, info.getString("useFl"));
			pstmt.setString	(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_BRAND_INSERT", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * OLD 시스템 브랜드 마스터 수정	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int updateBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		int tblIdx = Integer.parseInt(CmUtil.nullTrim(info.getString("brandCd")).substring(0,1));
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 /* OLD_BRAND_UPDATE */						");
		strSql.append("\n").append(" 		 UPDATE ").append(tblNm_CT[tblIdx]).append(" SET			");
		// BRAND_CD = BRAND_CD is a no-op assignment that lets each optional column below begin
		// with a comma. When neither brandNm nor useFl is present, the statement still runs and
		// only matches the row.
		strSql.append("\n").append(" 					BRAND_CD			= BRAND_CD	");
		
		// A column is added only when its request key exists, and the bind section repeats the
		// same tests in the same order. A column added here without a bind in the matching
		// position would shift every later parameter.
		if(info.isExist("brandNm")){
			strSql.append("\n").append(" 					, BRAND_NAME	= ?			");
		}
		if(info.isExist("useFl")){
			strSql.append("\n").append(" 					, APPLY_FL		= ?			");
		}
		
		strSql.append("\n").append("					WHERE BRAND_CD = ? 				");
					
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;

			if(info.isExist("brandNm")){
				pstmt.setString(index++, info.getString("brandNm"));
			}
			if(info.isExist("useFl")){
				pstmt.setString(index++, info.getString("useFl"));
			}
			// wBrandCd fills the WHERE placeholder, so it must stay after all optional SET values.
			pstmt.setString	(index++, info.getString("wBrandCd"));
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_BRAND_UPDATE", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * OLD 시스템 브랜드 마스터 삭제	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int deleteBrandInfo(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		
		int result = 0;
		
		// The table comes from the first digit of brandCd and the row is found by wBrandCd; when
		// no row matches, the method returns 0.
		int tblIdx = Integer.parseInt(CmUtil.nullTrim(info.getString("brandCd")).substring(0,1));
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 		 /* OLD_BRAND_DELETE */					");
		strSql.append("\n").append(" 		 DELETE FROM ").append(tblNm_CT[tblIdx]);
		strSql.append("\n").append("				WHERE BRAND_CD = ? 				");
					
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;

			pstmt.setString(index++, info.getString("wBrandCd"));
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_BRAND_DELETE", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
		}

		return result;
	}
	
	
	/*********************************************
	 * OLD 상품 마스터 
	 *********************************************/	
	
	/**
	 * OLD 시스템 상품코드 사용 가능한 코드인지 여부 조회	
	 * @param String prdtCd
	 * @param int tblIdx
	 * @return boolean
	 */
	public boolean availablePrdtCd(String prdtCd, int tblIdx) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector<String> rtnVec = new Vector<String>();
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(" 			 /* AVAIL_PRDT_CD */						");
		strSql.append("\n").append(" 			 SELECT										");
		strSql.append("\n").append(" 					PRDT_CD								");
		strSql.append("\n").append(" 			  FROM ").append(tblNm_MT[tblIdx]);
		// Unlike the brand check, the table index comes from the caller. SUBSTR(?,2,8) skips the
		// first character of prdtCd and compares the next eight, so X12345678 is checked as
		// 12345678.
		strSql.append("\n").append("				WHERE PRDT_CD = SUBSTR(?,2,8)			");

		try{
			pstmt = con.prepareStatement(strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			pstmt.setString(index++, prdtCd);
			
			rs = pstmt.executeQuery();
			
			// true means no row holds that code, so the code is free to use.
			if(!rs.next()){
				return true;
			}				
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]AVAIL_PRDT_CD", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return false;
	}
	
	/**
	 * OLD 시스템 신규 상품코드 생성	
	 * @param String brandCd
	 * @param int tblIdx
	 * @return String 신규 상품코드	
	 */
	public String getNewPrdtCd(String brandCd, int tblIdx) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append("	/* NEW_PRODUCT_CODE */										");
		strSql.append("\n").append("	SELECT /* NEW_PRODUCT_CODE */									");
		// Takes the highest PRDT_CD that starts with brandCd and adds 1. With no such rows, NVL
		// falls back to brandCd followed by '000', so the first code for brand 12 is 12001, and
		// the code after 12045 is 12046. The +1 makes the database add numerically, and
		// getScalarString reads the number back as a string.
		strSql.append("\n").append("		NVL(MAX(PRDT_CD), ?||'000')+1 AS PRDT_CD					");
		strSql.append("\n").append(new StringBuffer("	FROM ").append(tblNm_MT[tblIdx]));
		strSql.append("\n").append("	WHERE PRDT_CD LIKE ( ?||'%' )									");

		try{
			pstmt = con.prepareStatement(strSql.toString(), 
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			
			int index = 1;
			
			// brandCd is bound twice, once for the NVL fallback and once for the LIKE prefix.
			pstmt.setString(index++, brandCd);
			pstmt.setString(index++, brandCd);
			
			rs = pstmt.executeQuery();

			result = DAOHelper.getScalarString(rs);
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]NEW_PRODUCT_CODE", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		
		return result;
	}
	
	/**
	 * OLD 시스템 상품 마스터 등록	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int insertPrdtInfo(UFORequest info, int tblIdx) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(new StringBuffer(" 		 INSERT /* OLD_PRODUCT_INSERT */ INTO ").append(tblNm_MT[tblIdx]).append(" (	"));
		strSql.append("\n").append(" 					PRDT_CD																			");
		strSql.append("\n").append(" 					, BRAND_CD																		");
		strSql.append("\n").append(" 					, PRDT_NAME																		");
		strSql.append("\n").append(" 					, PRDT_NAME_ENG																	");
		strSql.append("\n").append(" 					, PRDT_CAPA																		");
		strSql.append("\n").append(" 					, PRDT_DESC																		");
		strSql.append("\n").append(" 					, USAGE																			");
		strSql.append("\n").append(" 					, PRDT_INFORM																	");
		strSql.append("\n").append(" 					, CSTMR_AMT																		");
		strSql.append("\n").append(" 					, LPICTURE																		");
		strSql.append("\n").append(" 					, MPICTURE																		");
		strSql.append("\n").append(" 					, SPICTURE																		");
		strSql.append("\n").append(" 					, WEB_DIS_FL																	");
		strSql.append("\n").append(" 					, RMK																			");
		strSql.append("\n").append("					, REG_DTE, REG_ID																");
		strSql.append("\n").append("					, CHG_DTE, CHG_ID																");
		// Index 1 tables carry ten extra columns. The column list here, the extra VALUES
		// placeholders and the extra binds below all use the same tblIdx == 1 test and must stay
		// in step.
		if(tblIdx == 1){
			strSql.append("\n").append(" 					, AP_PRDT_CD																	");
			strSql.append("\n").append(" 					, CSTMR_PRICE																	");
			strSql.append("\n").append(" 					, REFILL_FL																		");
			strSql.append("\n").append(" 					, PRODUCT_FL																	");
			strSql.append("\n").append(" 					, PRODUCT_DATE																	");
			strSql.append("\n").append(" 					, PROBLUM																		");
			strSql.append("\n").append(" 					, ATTACH_FILE_1																	");
			strSql.append("\n").append(" 					, ATTACH_FILE_2																	");
			strSql.append("\n").append(" 					, ATTACH_FILE_3																	");
			strSql.append("\n").append(" 					, ATTACH_FILE_4																	");
		}
		strSql.append("\n").append(" 		) VALUES (																							");
		// Fourteen placeholders cover PRDT_CD through RMK, followed by REG_ID and CHG_ID; both
		// dates use SYSDATE.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append("				, SYSDATE, ?, SYSDATE, ?										");
		if(tblIdx == 1){
			strSql.append("\n").append(" 			 , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?										");
		}
		strSql.append("\n").append("			)																				");
					
		try{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			
			pstmt.setString	(index++, info.getString("wPrdtCd"));
			pstmt.setString	(index++, info.getString("wBrandCd"));
			pstmt.setString	(index++, info.getString("prdtNm"));
			pstmt.setString	(index++, info.getString("prdtNmEng"));
			pstmt.setString	(index++, info.getString("prdtVol"));
			pstmt.setString	(index++, info.getString("prdtDesc"));
			pstmt.setString	(index++, info.getString("usage"));
			pstmt.setString	(index++, info.getString("relInfo"));
			// The sale price is bound as a long through getLong, whereas the index 1 purchase
			// price further down is bound as a string.
			pstmt.setLong	(index++, info.getLong("selPrc"));
			
			// Each image slot gets one of three values: an empty string when the field is blank,
			// the name returned by CmUtil.copyFile when prdtPath has a directory for this table
			// (with the source first checked by ufoFilePath), or the request value unchanged.
			// Every branch binds exactly once, so the placeholder count stays fixed.
			if(!info.isSpace("lPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("lPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("lPrdtImg"));
				}
			}else{
				pstmt.setString	(index++, "");
			}
			if(!info.isSpace("MPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("MPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("MPrdtImg"));
				}
			}else{
				pstmt.setString	(index++, "");
			}
			if(!info.isSpace("SPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("SPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("SPrdtImg"));
				}
			}else{
				pstmt.setString	(index++, "");
			}

			pstmt.setString(index++, info.getString("webDispFl"));
			pstmt.setString(index++, info.getString("notes1"));
			// REG_ID and CHG_ID both get the current login id, because the same user creates the
			// row and last changes it.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			if(tblIdx == 1){
				pstmt.setString(index++, info.getString("mgtPrdtCd"));
				pstmt.setString(index++, info.getString("purPrc"));
				pstmt.setString(index++, info.getString("refllFl"));
				pstmt.setString(index++, info.getString("pdtFl"));
				pstmt.setString(index++, info.getString("fstPdtDate"));
				pstmt.setString(index++, info.getString("prblItem"));
				pstmt.setString(index++, info.getString("lTxtImg"));
				pstmt.setString(index++, info.getString("mTxtImg"));
				pstmt.setString(index++, info.getString("sTxtImg"));
				pstmt.setString(index++, info.getString("descImg"));
			}
			
			result = pstmt.executeUpdate();

		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_PRODUCT_INSERT", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * OLD 시스템 상품 마스터 수정	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int updatePrdtInfo(UFORequest info, int tblIdx) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		int result = 0;
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(new StringBuffer(" 		 UPDATE /* OLD_PRODUCT_UPDATE */ ").append(tblNm_MT[tblIdx]).append(" SET	"));
		// PRDT_CD = PRDT_CD is a no-op, so each optional assignment can begin with a comma.
		strSql.append("\n").append(" 					PRDT_CD				= PRDT_CD										");
		
		// Each optional column is included only when its request key exists, so a field absent
		// from the request keeps its stored value. The bind section repeats these tests in the
		// same order.
		if(info.isExist("wBrandCd")){
		strSql.append("\n").append(" 					, BRAND_CD			= ?												");
		}
		if(info.isExist("prdtNm")){
		strSql.append("\n").append(" 					, PRDT_NAME			= ?												");
		}
		if(info.isExist("prdtNmEng")){
		strSql.append("\n").append(" 					, PRDT_NAME_ENG		= ?												");
		}
		if(info.isExist("prdtVol")){
		strSql.append("\n").append(" 					, PRDT_CAPA			= ?												");
		}
		if(info.isExist("prdtDesc")){
		strSql.append("\n").append(" 					, PRDT_DESC			= ?												");
		}
		if(info.isExist("usage")){
		strSql.append("\n").append(" 					, USAGE				= ?												");
		}
		if(info.isExist("relInfo")){
		strSql.append("\n").append(" 					, PRDT_INFORM		= ?												");
		}
		if(info.isExist("selPrc")){
		strSql.append("\n").append(" 					, CSTMR_AMT			= ?												");
		}
		// An image column is set only when its f_ flag field is non-blank and its image key
		// exists; otherwise the stored file name is left unchanged.
		if(!info.isSpace("f_lPrdtImg")&&info.isExist("lPrdtImg")){
		strSql.append("\n").append(" 					, LPICTURE			= ?												");
		}
		if(!info.isSpace("f_mPrdtImg")&&info.isExist("mPrdtImg")){
		strSql.append("\n").append(" 					, MPICTURE			= ?												");
		}
		if(!info.isSpace("f_sPrdtImg")&&info.isExist("sPrdtImg")){
		strSql.append("\n").append(" 					, SPICTURE			= ?												");
		}
		if(info.isExist("webDispFl")){
		strSql.append("\n").append(" 					, WEB_DIS_FL		= ?												");
		}
		if(info.isExist("notes1")){
		strSql.append("\n").append(" 					, RMK				= ?												");
		}
		// CHG_DTE and CHG_ID are always set, so every update records who made it even when no
		// optional field is present.
		strSql.append("\n").append("					, CHG_DTE			= SYSDATE											");
		strSql.append("\n").append("					, CHG_ID			= ?												");
		// The extra index 1 columns come after CHG_ID in the SET list, and their binds come after
		// the login id below, which matches that position.
		if(tblIdx == 1){
			if(info.isExist("mgtPrdtCd")){
			strSql.append("\n").append(" 					, AP_PRDT_CD		= ?												");
			}
			if(info.isExist("purPrc")){
			strSql.append("\n").append(" 					, CSTMR_PRICE		= ?												");
			}
			if(info.isExist("refllFl")){
			strSql.append("\n").append(" 					, REFILL_FL			= ?												");
			}
			if(info.isExist("pdtFl")){
			strSql.append("\n").append(" 					, PRODUCT_FL		= ?												");
			}
			if(info.isExist("fstPdtDate")){
			strSql.append("\n").append(" 					, PRODUCT_DATE		= ?												");
			}
			if(info.isExist("prblItem")){
			strSql.append("\n").append(" 					, PROBLUM			= ?												");
			}
			if(info.isExist("lTxtImg")){
			strSql.append("\n").append(" 					, ATTACH_FILE_1		= ?												");
			}
			if(info.isExist("mTxtImg")){
			strSql.append("\n").append(" 					, ATTACH_FILE_2		= ?												");
			}
			if(info.isExist("sTxtImg")){
			strSql.append("\n").append(" 					, ATTACH_FILE_3		= ?												");
			}
			if(info.isExist("descImg")){
			strSql.append("\n").append(" 					, ATTACH_FILE_4		= ?												");
			}
		}
		strSql.append("\n").append("					WHERE PRDT_CD = ? 									");
		
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			
			if(info.isExist("wBrandCd")){
				pstmt.setString	(index++, info.getString("wBrandCd"));
			}
			if(info.isExist("prdtNm")){
				pstmt.setString	(index++, info.getString("prdtNm"));
			}
			if(info.isExist("prdtNmEng")){
				pstmt.setString	(index++, info.getString("prdtNmEng"));
			}
			if(info.isExist("prdtVol")){
				pstmt.setString	(index++, info.getString("prdtVol"));
			}
			if(info.isExist("prdtDesc")){
				pstmt.setString	(index++, info.getString("prdtDesc"));
			}
			if(info.isExist("usage")){
				pstmt.setString	(index++, info.getString("usage"));
			}
			if(info.isExist("relInfo")){
				pstmt.setString	(index++, info.getString("relInfo"));
			}
			if(info.isExist("selPrc")){
				pstmt.setLong	(index++, info.getLong("selPrc"));
			}
			// Repeats the exact condition used when the SET clause was built. When it holds, the
			// image is copied for tables that have a prdtPath directory and the returned name is
			// stored; for other tables the name is stored as given.
			if(!info.isSpace("f_lPrdtImg")&&info.isExist("lPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("lPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("lPrdtImg"));
				}
			}
			if(!info.isSpace("f_mPrdtImg")&&info.isExist("mPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("mPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("mPrdtImg"));
				}
			}
			if(!info.isSpace("f_sPrdtImg")&&info.isExist("sPrdtImg")){
				if(!prdtPath[tblIdx].equals("")){
					pstmt.setString	(index++, CmUtil.copyFile(ufoFilePath(tblIdx, info.getString("sPrdtImg")), prdtPath[tblIdx], false));
				}else{
					pstmt.setString	(index++, info.getString("sPrdtImg"));
				}
			}
			if(info.isExist("webDispFl")){
				pstmt.setString	(index++, info.getString("webDispFl"));
			}
			if(info.isExist("notes1")){
				pstmt.setString(index++, info.getString("notes1"));
			}
			// The login id fills CHG_ID, whose placeholder sits between the optional notes1 column
			// and the index 1 extras.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			
			if(tblIdx == 1){
				if(info.isExist("mgtPrdtCd")){
					pstmt.setString	(index++, info.getString("mgtPrdtCd"));
				}
				if(info.isExist("purPrc")){
					pstmt.setString	(index++, info.getString("purPrc"));
				}
				if(info.isExist("refllFl")){
					pstmt.setString	(index++, info.getString("refllFl"));
				}
				if(info.isExist("pdtFl")){
					pstmt.setString	(index++, info.getString("pdtFl"));
				}
				if(info.isExist("fstPdtDate")){
					pstmt.setString	(index++, info.getString("fstPdtDate"));
				}
				if(info.isExist("prblItem")){
					pstmt.setString(index++, info.getString("prblItem"));
				}
				if(info.isExist("lTxtImg")){
					pstmt.setString(index++, info.getString("lTxtImg"));
				}
				if(info.isExist("mTxtImg")){
					pstmt.setString(index++, info.getString("mTxtImg"));
				}
				if(info.isExist("sTxtImg")){
					pstmt.setString(index++, info.getString("sTxtImg"));
				}
				if(info.isExist("descImg")){
					pstmt.setString(index++, info.getString("descImg"));
				}
			}
			
			// wPrdtCd fills the final WHERE placeholder, so it is always the last bind. The update
			// returns 0 when no row has that code.
			pstmt.setString(index++, info.getString("wPrdtCd"));
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_PRODUCT_UPDATE", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * OLD 시스템 상품 마스터 삭제	
	 * @param UFORequest
	 * @return int 처리 건수	
	 */
	public int deletePrdtInfo(UFORequest info, int tblIdx) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		
		PreparedStatement pstmt0 = null;
		ResultSet rs0 = null;
		
		StringBuffer strSql0 = new StringBuffer();
		// The row's three picture names are read before the DELETE, because once the row is gone
		// there is no record of which files to remove.
		strSql0.append("\n").append(" 		 SELECT  													");
		strSql0.append("\n").append(" 					PRDT_CD														");
		strSql0.append("\n").append(" 					, LPICTURE													");
		strSql0.append("\n").append(" 					, MPICTURE													");
		strSql0.append("\n").append(" 					, SPICTURE													");
		strSql0.append("\n").append(" 			FROM ").append(tblNm_MT[tblIdx]);
		strSql0.append("\n").append("					WHERE PRDT_CD = ? 									");
		
		StringBuffer strSql = new StringBuffer();
		
		strSql.append("\n").append(new StringBuffer(" 		 DELETE /* OLD_PRODUCT_DELETE */ FROM ").append(tblNm_MT[tblIdx]));
		strSql.append("\n").append("					WHERE PRDT_CD = ? 									");
					
		try{
			
			pstmt0 = con.prepareStatement(strSql0.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			// Binds the same wPrdtCd that the DELETE below uses.
			pstmt0.setString(1, info.getString("wPrdtCd"));
			rs0 = pstmt0.executeQuery();
			
			// Files are removed only if the row exists. Each name is prefixed with
			// prdtPath[tblIdx], which is empty for indexes 3 to 5, so for those tables the stored
			// value is passed on as it is.
			if(rs0.next()){
	
				CmUtil.deleteFile(new StringBuffer(prdtPath[tblIdx]).append(rs0.getString("LPICTURE")).toString());
				CmUtil.deleteFile(new StringBuffer(prdtPath[tblIdx]).append(rs0.getString("MPICTURE")).toString());
				CmUtil.deleteFile(new StringBuffer(prdtPath[tblIdx]).append(rs0.getString("SPICTURE")).toString());
				
			}
			
			// The DELETE runs after the file removal in the same try, so if CmUtil.deleteFile
			// throws, the row is not deleted. The method returns 0 when no row matched.
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;

			pstmt.setString(index++, info.getString("wPrdtCd"));
			
			result = pstmt.executeUpdate();
			
		}catch(SQLException sqlEx){
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]OLD_PRODUCT_DELETE", sqlEx);
		}catch(Exception etcEx){ 
			throw new UFOException(this.getClass().getName(), "ETC-0100","",etcEx);
		}finally{
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt0);
			closeResultSet(rs0);
		}

		return result;
	}
}
