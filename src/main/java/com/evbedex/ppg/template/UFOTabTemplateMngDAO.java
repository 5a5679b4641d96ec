/*
 * Reads and writes tab templates in UPPG03DT, their icon file records in UPPG02FT, and the
 * UPPG03MT rows that tie templates to a PPGCD, all over the one Connection passed in. Each method
 * pulls its inputs by key from a UFORequest, builds SQL in a StringBuffer, binds values in
 * placeholder order and runs the statement. SQLException is rethrown as UFOException code SQL-0100
 * and any other exception as ETC-0100. The statement and result set are closed in a finally block.
 * The template text is a CLOB written in two steps: the row is stored with EMPTY_CLOB(), then
 * selected FOR UPDATE so DAOHelper.putClobData can fill it. getNewSeq computes MAX+1 for any named
 * column and table.
 */
package com.evbedex.ppg.template;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.ppg.entity.TabTemplateEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

/**
 * The only state a method uses is the connection handed to the base class, reached here as con, so
 * calls made through one instance share one session and its open transaction.
 */
public class UFOTabTemplateMngDAO extends UFOBaseDAO {

	/**
	 * No method here commits, rolls back or closes this connection, so transaction boundaries and
	 * connection lifetime stay with the caller.
	 */
	public UFOTabTemplateMngDAO(Connection con) {
		super(con);
	}
	
	/** 
	 * 해당 테이블 컬럼의 최대값 + 1 을 새로운 시퀀스로 불러오는 메소드<br> 
	 * @param info
	 *  String column <- 시퀀스이름
	 *  String tableNm <- 해당테이블명
	 *
	 * @return int result 새로운 시퀀스
	 *
	 * @throws UFOException
	 */
	public int getNewSeq(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt 			= null;
		ResultSet   rs 					= null; 
		int result 						= 0; 

		// Column and table names cannot be bind parameters, so both values are spliced into the
		// SQL text exactly as they arrive in the request.
		String column = info.getString("column"); 
		String tableNm = info.getString("tableNm"); 
		StringBuffer strSql				= new StringBuffer(); 
		strSql.append("/* \ufffd\ufffd\ufffd\u03bf\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u022f\ufffd\u0474\ufffd. */");

		// NVL turns the NULL that MAX returns on an empty table into 0. An empty table therefore
		// yields SEQ 1, and a table whose highest value is 7 yields 8.
		strSql.append("\n").append(
				new StringBuffer().append("    SELECT NVL(MAX(")
				.append(column).append("),0)+1 AS SEQ FROM ")
				.append(tableNm).toString());

		try {   				    
			pstmt 						= con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs 							= pstmt.executeQuery();
			// The query returns exactly one row with one column, SEQ, and that value becomes the
			// returned int.
			result = DAOHelper.getScalarInt(rs);			
    		
		}catch ( SQLException ex ) {
			ex.printStackTrace();
			// SQLException has to be caught before the general Exception, or the narrower catch
			// would be unreachable and fail to compile. Both branches print the trace before
			// wrapping.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewSeq", ex);
		}catch ( Exception ex ) {
			ex.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
			
		}finally{
			// Runs whether the query succeeded or threw, so the statement and result set are
			// released on every path.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Inserts a template row with an empty CLOB and then writes tempCnt into it. The returned
	 * count comes only from the INSERT, so a successful call returns 1 and the CLOB step does not
	 * change it.
	 */
	public int insertTabTemplate(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt 				= null;
		PreparedStatement pstmt2				= null;
		ResultSet rs 						= null;
		
		int result 								= 0;

		StringBuffer strSql 					= new StringBuffer();

		
		// Seven placeholders bind, in order, siteCd to SITECD, tabTempSeq to TABTEMPSEQ,
		// fileSavePath to FILESAVEPATH, attchSeq to ICONIMGSEQ, the login id to REGID and MODID,
		// and tempDesc to TEMPDESC. TEMPCNT and both dates are fixed in the SQL and take no bind.
		strSql.append("\n").append("INSERT /* TAB_TEMPLATES_INSERT */ INTO UPPG03DT( "						); 
		strSql.append("\n").append("    SITECD,                                     "						);
		strSql.append("\n").append("    TABTEMPSEQ,                                     "						);
		strSql.append("\n").append("    FILESAVEPATH,                                       "						);
		strSql.append("\n").append("    TEMPCNT,                                        "						);
		strSql.append("\n").append("    ICONIMGSEQ,                                     "						);
		strSql.append("\n").append("    REGID,                                      "						);
		strSql.append("\n").append("    MODID,                                      "						);
		strSql.append("\n").append("    FSTREGDATE,                                     "						);
		strSql.append("\n").append("    FNLMODDATE,                                      "						);	
		strSql.append("\n").append("    TEMPDESC "						);	
		// EMPTY_CLOB() gives TEMPCNT an empty LOB locator, which is what the FOR UPDATE select
		// below needs in order to get back a writable value.
		strSql.append("\n").append(") VALUES(?, ?, ?, EMPTY_CLOB(), ?, ?, ?, SYSDATE, SYSDATE,? ) 		"						); 
		
		StringBuffer clobSql			= new StringBuffer();
		//select temmplate_contents by templateid for update
		clobSql.append("\n").append("        SELECT /* TAB_TEMPLATES_INSERT_CONTENTS */    "	);   
		clobSql.append("\n").append("               TEMPCNT FROM UPPG03DT                  "	);   
		clobSql.append("\n").append("           WHERE TABTEMPSEQ  = ?                      "	);
		clobSql.append("\n").append("          FOR UPDATE                                  "	);
			
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("siteCd")); 
			pstmt.setString(index++, info.getString("tabTempSeq")); 
			pstmt.setString(index++, info.getString("fileSavePath")); 
			// attchSeq is the same key used for the UPPG02FT row in insertTabTemplateIcon, and it
			// becomes the ICONIMGSEQ that the search joins match on.
			pstmt.setString(index++, info.getString("attchSeq")); 
			// On insert the creator and the last modifier are both the current login.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 
			pstmt.setString(index++, info.getString("tempDesc")); 
			
			result = pstmt.executeUpdate();

			// clob 업데이트
			pstmt2					= con.prepareStatement(clobSql.toString());			
			index = 1;
			
			//set the template content contents_id
			pstmt2.setString(index++, info.getString("tabTempSeq"));
			
			// Runs on the same connection right after the INSERT, so the row that has not been
			// committed yet is visible and can be locked here.
			rs						= pstmt2.executeQuery();
			
			//delegate job to DAOHelper
			String arrVal[] 		= {info.getString("tempCnt")};
			DAOHelper.putClobData(rs, arrVal);

			
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertTabTemplate", ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		return result;
	}
	

	/**
	 * 템플릿 아이콘 파일 정보를 등록 한다. <br>
	 * 
	 * @param info
	 * 
	 * @throws UFOException
	 * 
	 * 첨부파일 테이블. <br>
	 * 
	 */
	public int insertTabTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		ResultSet rs 						= null;
		int result 							= 0;

		StringBuffer strSql 				= new StringBuffer();
		
		strSql.append("\n").append("INSERT /* TEMPLATE_ICON_INSERT */ INTO UPPG02FT (           "						);
		strSql.append("\n").append("        ATTCHSEQ,                                           "						);
		strSql.append("\n").append("        FILEEXT,                                            "						);
		strSql.append("\n").append("        FILESIZE,                                           "						);
		strSql.append("\n").append("        FILEPATH,                                           "						);
		strSql.append("\n").append("        FILENM,                                             "						);
		strSql.append("\n").append("        FSTREGDATE,                                         "						);
		strSql.append("\n").append("        REGID                                              "						);
		strSql.append("\n").append(") VALUES (?, ?, ?, ?, ?, SYSDATE, ?)              "						);

		try {
			pstmt 							= con.prepareStatement( strSql.toString() );

			int index						= 1;

			Map iconInfo = (Map) info.get("file_icon_info");
			
			// The attchSeq bound here as an int is the ATTCHSEQ that insertTabTemplate stores as
			// the template's ICONIMGSEQ, so both inserts need the same value.
			pstmt.setInt(index++, info.getInt("attchSeq")); 
			pstmt.setString(index++, (String)iconInfo.get("fileExt")); 
			pstmt.setInt(index++, Integer.parseInt((String)iconInfo.get("fileSize"))); 
			pstmt.setString(index++, (String)iconInfo.get("filePath")); 
			pstmt.setString(index++, (String)iconInfo.get("fileNm"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 

			result 							= pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertPPGTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;

	}
	
	/** 
	 * 사이트의 탭 템플릿 목록을 아이콘 파일명과 함께 조회한다.<br> 
	 * @param info
	 * @return TabTemplateEntity 목록
	 */	
	public Vector searchTemplateList( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		// The INNER JOIN leaves out any template whose ICONIMGSEQ has no UPPG02FT row. Sorting by
		// TABTEMPSEQ descending puts the highest sequence first, so with seq 3, 9 and 5 the order
		// is 9, 5, 3.
		strSql.append("\n").append("SELECT D.*, F.FILENM  /* TEB_TEMPLATE_SEARCH */ "); 
		strSql.append("\n").append("FROM UPPG03DT D INNER JOIN UPPG02FT F      ");                                                                            
		strSql.append("\n").append("ON D.ICONIMGSEQ = F.ATTCHSEQ      "); 
		strSql.append("\n").append("WHERE D.SITECD = ?                  "); 
		strSql.append("\n").append("ORDER BY D.TABTEMPSEQ DESC      ");
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd")); 
			
			rs = pstmt.executeQuery();
			
			// Every joined row, meaning all UPPG03DT columns plus the icon's FILENM, becomes a
			// TabTemplateEntity in the returned Vector.
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.TabTemplateEntity"); 

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchTemplateList", ex);	
		}
		catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchTemplateList", ex);
		}
		finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;

	}	
	
	/**
	 * Returns one template together with its icon FILENM and FILEPATH. Requiring both TABTEMPSEQ
	 * and SITECD to match means a sequence that belongs to another site gives no row.
	 */
	public TabTemplateEntity searchTemplateInfo( UFORequest info ) throws UFOException {
	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		TabTemplateEntity result = new TabTemplateEntity(); 

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT D.*, F.FILENM, F.FILEPATH  /* TEB_TEMPLATE_SEARCH */ "); 
		strSql.append("\n").append("FROM UPPG03DT D INNER JOIN UPPG02FT F      ");                                                                            
		strSql.append("\n").append("ON D.ICONIMGSEQ = F.ATTCHSEQ      "); 
		strSql.append("\n").append("WHERE TABTEMPSEQ = ?      "); 
		strSql.append("\n").append("AND D.SITECD = ?                  "); 
		
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("tabTempSeq")); 
			pstmt.setString(index++, info.getString("siteCd")); 
			
			rs = pstmt.executeQuery();
			
			result = (TabTemplateEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.TabTemplateEntity");

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchTemplateInfo", ex);	
		}
		catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchTemplateInfo", ex);
		}
		finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}	

	/**
	 * Lists the UPPG03DT templates linked through UPPG03MT to one ppgCd. Because of SELECT *,
	 * columns from both tables come back, and TABTEMPSEQ appears once for each table.
	 */
	public Vector searchBuilderTemplate( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Vector result = new Vector();

		
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT *                        "); 
		strSql.append("\n").append("FROM UPPG03MT M INNER JOIN UPPG03DT D    ");                                                                            
		strSql.append("\n").append("ON M.TABTEMPSEQ = D.TABTEMPSEQ    "); 
		strSql.append("\n").append("WHERE M.PPGCD = ? ");			
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("ppgCd")); 

			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.TabTemplateEntity"); 

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBuilderTemplate", ex);	
		}
		catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchBuilderTemplate", ex);
		}
		finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;

	}	
	
	/**
	 * Updates the description and modifier, and rewrites the CLOB only when the request carries
	 * tempCnt. It returns the count from the UPDATE.
	 */
	public int updateTabTemplate(UFORequest info) throws UFOException{
		
		PreparedStatement pstmt 				= null;
		PreparedStatement pstmt2				= null;
		ResultSet rs 							= null;
		
		int result 								= 0;

		StringBuffer strSql 					= new StringBuffer();

		
		strSql.append("\n").append("UPDATE /* TAB_TEMPLATES_UPDATE */ UPPG03DT SET   "							);
		// With tempCnt present, TEMPCNT is reset to an empty CLOB in the same statement. Without
		// it, the stored content stays unchanged. The bind count is three in both cases because
		// EMPTY_CLOB() has no placeholder.
		if(info.isExist("tempCnt")){
			strSql.append("\n").append("TEMPCNT = EMPTY_CLOB(),         "							);
		}
		strSql.append("\n").append("TEMPDESC = ?,                   "							);
		strSql.append("\n").append("FNLMODDATE = SYSDATE,           "							);
		strSql.append("\n").append("MODID = ?                       "							);
		strSql.append("\n").append("WHERE TABTEMPSEQ = ?            "							); 
		
		StringBuffer clobSql			= new StringBuffer();
		//select temmplate_contents by templateid for update
		clobSql.append("\n").append("        SELECT /* TAB_TEMPLATES_UPDATE_CONTENTS */    "	);   
		clobSql.append("\n").append("               TEMPCNT FROM UPPG03DT                  "	);   
		clobSql.append("\n").append("           WHERE TABTEMPSEQ  = ?                      "	);
		clobSql.append("\n").append("          FOR UPDATE                                  "	);
			
		try{
			pstmt = con.prepareStatement(strSql.toString());
			
			int index = 1;
			pstmt.setString(index++, info.getString("tempDesc")); 
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest())); 
			pstmt.setInt(index++, info.getInt("tabTempSeq")); 
			result = pstmt.executeUpdate();

			if(result > 0 && info.isExist("tempCnt")){
				// clob 업데이트
				pstmt2					= con.prepareStatement(clobSql.toString());			
				index = 1;
				
				//set the template content contents_id
				pstmt2.setString(index++, info.getString("tabTempSeq"));
				
				rs						= pstmt2.executeQuery();
				
				//delegate job to DAOHelper
				String arrVal[] 		= {info.getString("tempCnt")};
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateTemplate", ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 템플릿 아이콘 파일 정보를 수정 한다. <br>
	 * 
	 * @param info
	 * 
	 * @throws UFOException
	 * 
	 * 첨부파일 테이블. <br>
	 * 
	 */
	public int updateTabTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		ResultSet rs 						= null;
		int result 							= 0;

		StringBuffer strSql 				= new StringBuffer();
		
		strSql.append("\n").append("UPDATE /* TEMPLATE_ICON_UPDATE */ UPPG02FT SET            "						);
		strSql.append("\n").append("        FILEEXT = ?,                                            "						);
		strSql.append("\n").append("        FILESIZE = ?,                                           "						);
		strSql.append("\n").append("        FILEPATH = ?,                                           "						);
		strSql.append("\n").append("        FILENM = ?                                             "						);
		strSql.append("\n").append("WHERE ATTCHSEQ = ?                                           "						);

		try {
			pstmt 							= con.prepareStatement( strSql.toString() );

			int index						= 1;

			Map fileInfo = (Map) info.get("file_icon_info");
			
			pstmt.setString(index++, (String)fileInfo.get("fileExt")); 
			pstmt.setInt(index++, Integer.parseInt((String)fileInfo.get("fileSize"))); 
			pstmt.setString(index++, (String)fileInfo.get("filePath")); 
			pstmt.setString(index++, (String)fileInfo.get("fileNm")); 
			pstmt.setString(index++, info.getString("iconImgSeq")); 

			result 							= pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updatePPGTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}	
	
	/**
	 * Deletes only the UPPG03DT row. The icon row in UPPG02FT is untouched, and its key,
	 * ICONIMGSEQ, is gone along with this row, so deleteTabTemplateIcon needs that value read
	 * beforehand.
	 */
	public int deleteTemplate( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		ResultSet rs 					= null;
		int result 						= 0;


		StringBuffer strSql 			= new StringBuffer();
		strSql.append("\n").append("DELETE FROM /* TAB_TEMPLATES_DELETE */ UPPG03DT   "); 
		strSql.append("\n").append("WHERE TABTEMPSEQ = ?  "); 

		try {
			pstmt 						= con.prepareStatement( strSql.toString() );


			int index					= 1;
			// tabTempSeq is read with getInt here, while the insert and select methods bind it as
			// a string.
			pstmt.setInt(index++, info.getInt("tabTempSeq")); 


			result = pstmt.executeUpdate();
			
		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteTemplate", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}	
	
	/**
	 * 템플릿 아이콘 파일 정보를 삭제 한다. <br>
	 * 
	 * @param info
	 * 
	 * @throws UFOException
	 * 
	 * 첨부파일 테이블. <br>
	 * 
	 */
	public int deleteTabTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs 					= null;

		int result = 0;

		StringBuffer strSql 			= new StringBuffer();		
		strSql.append("\n").append("DELETE FROM /* TAB_TEMPLATES_DELETE */ UPPG02FT   "); 
		strSql.append("\n").append("WHERE ATTCHSEQ = ?  "); 

		try {
			pstmt 						= con.prepareStatement( strSql.toString() );
			
			int index					= 1;
			pstmt.setInt(index++, info.getInt("iconImgSeq")); 
			
			result = pstmt.executeUpdate();
			
		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteTabTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
	
	/**
	 * Looks in UPPG03MT, the table searchBuilderTemplate joins by PPGCD, for rows that carry this
	 * TABTEMPSEQ, and returns what DAOHelper.makeEntity builds from them. The result therefore
	 * reflects UPPG03MT links rather than the UPPG03DT template row.
	 */
	public TabTemplateEntity existTabTemplate( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 			= null;
		ResultSet rs 						= null;
		
		TabTemplateEntity result  			= new TabTemplateEntity(); 

		StringBuffer strSql 				= new StringBuffer();
		strSql.append("\n").append("SELECT *                            "				); 
		strSql.append("\n").append("    FROM UPPG03MT                   "				); 
		strSql.append("\n").append("    WHERE TABTEMPSEQ = ?            "				); 

		try {
			pstmt 							= con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index						= 1;
			pstmt.setString(index++, info.getString("tabTempSeq")); 
			
			rs								= pstmt.executeQuery();

			// Only the columns of UPPG03MT are available to fill the entity, so the
			// template-detail fields have nothing from this query to populate them.
			result = (TabTemplateEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.TabTemplateEntity"); 

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]existTabTemplate", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}		

}
