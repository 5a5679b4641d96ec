/*
 * Manages PPG template rows in UPPG02MT, their icon file rows in UPPG02FT, and a usage lookup in
 * UPPG01MT, all on the single connection handed to the constructor. The two tables are linked by
 * UPPG02MT.ICONIMGSEQ matching UPPG02FT.ATTCHSEQ, and both read methods join on that link.
 * Template content is a CLOB, written in two steps: the row is first written with EMPTY_CLOB(),
 * then re-selected FOR UPDATE and filled through DAOHelper.putClobData. No method here commits or
 * rolls back itself. Every SQLException is rethrown as a UFOException with code SQL-0100, and any
 * other exception with ETC-0100.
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
 * PPG 템플릿(UPPG02MT)과 템플릿 아이콘(UPPG02FT) 관리 DAO
 */
public class UFOPPGTemplateMngDAO extends UFOBaseDAO {

	/**
	 * The base class keeps this connection as con, and every statement below runs on it, so all
	 * calls made through one instance share a session.
	 */
	public UFOPPGTemplateMngDAO(Connection con) {
		super(con);
	}

	/**
	 * 해당 테이블 컬럼의 최대값 + 1 을 새로운 시퀀스로 불러오는 메소드 (UFOTabTemplateMngDAO.getNewSeq)<br>
	 * @param info
	 *  String column <- 시퀀스이름
	 *  String tableNm <- 해당테이블명
	 * @return int result 새로운 시퀀스
	 * @throws UFOException
	 */
	public int getNewSeq(UFORequest info) throws UFOException{
		// Passes this DAO's own connection along, so the sequence is read in the same session as
		// the inserts that follow.
		return new UFOTabTemplateMngDAO(con).getNewSeq(info);
	}

	/**
	 * 사이트의 PPG 유형(ppgTpCd) 안에서 새 PPG 분류코드(3자리, PPG 코드의 유형 다음 자리)를 발급한다.<br>
	 * @param info siteCd, ppgTpCd
	 * @return String 분류코드
	 * @throws UFOException
	 */
	public String getPpgClCd(UFORequest info) throws UFOException{

		PreparedStatement pstmt 			= null;
		ResultSet   rs 					= null;
		String result 					= "";

		StringBuffer strSql				= new StringBuffer();
		// The aggregate always returns exactly one row. With no rows, NVL turns the null MAX into
		// 0 and the result is '001'. If the highest existing code is '007', it is read as 7, plus
		// one gives 8, and LPAD yields '008'. Every stored PPGCLCD for the site and type must be
		// numeric text, or TO_NUMBER fails and the error surfaces as SQL-0100.
		strSql.append("\n").append("    SELECT /* PPG_TEMPLATE_NEW_CLCD */ LPAD(NVL(MAX(TO_NUMBER(PPGCLCD)),0)+1, 3, '0') AS PPGCLCD ");
		strSql.append("\n").append("      FROM UPPG02MT                     ");
		strSql.append("\n").append("     WHERE SITECD = ?                   ");
		strSql.append("\n").append("       AND PPGTPCD = ?                  ");

		try {
			pstmt 						= con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("ppgTpCd"));

			rs 							= pstmt.executeQuery();
			result = DAOHelper.getScalarString(rs);
		}catch ( SQLException ex ) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getPpgClCd", ex);
		}catch ( Exception ex ) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		}finally{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * PPG 템플릿 정보를 등록한다. (템플릿 내용은 CLOB)<br>
	 * @param info
	 * @throws UFOException
	 */
	public int insertPPGTemplate(UFORequest info) throws UFOException{

		PreparedStatement pstmt 				= null;
		PreparedStatement pstmt2				= null;
		ResultSet rs 						= null;
		int result 								= 0;

		StringBuffer strSql 					= new StringBuffer();
		// The INSERT must run before the locked SELECT below, because that SELECT needs the new
		// row to exist in order to obtain a writable CLOB locator.
		strSql.append("\n").append("INSERT /* PPG_TEMPLATES_INSERT */ INTO UPPG02MT( ");
		strSql.append("\n").append("    SITECD,                                     ");
		strSql.append("\n").append("    PPGTEMPSEQ,                                 ");
		strSql.append("\n").append("    PPGTPCD,                                    ");
		strSql.append("\n").append("    PPGCLCD,                                    ");
		strSql.append("\n").append("    FILESAVEPATH,                               ");
		strSql.append("\n").append("    TEMPCNT,                                    ");
		strSql.append("\n").append("    ICONIMGSEQ,                                 ");
		strSql.append("\n").append("    REGID,                                      ");
		strSql.append("\n").append("    MODID,                                      ");
		strSql.append("\n").append("    FSTREGDATE,                                 ");
		strSql.append("\n").append("    FNLMODDATE,                                 ");
		strSql.append("\n").append("    TEMPDESC                                    ");
		// TEMPCNT is given an empty CLOB here rather than a bound parameter. The real content is
		// written afterwards through the locator, which is why it has no placeholder.
		strSql.append("\n").append(") VALUES(?, ?, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, SYSDATE, SYSDATE, ? ) ");

		StringBuffer clobSql			= new StringBuffer();
		clobSql.append("\n").append("        SELECT /* PPG_TEMPLATES_INSERT_CONTENTS */    ");
		clobSql.append("\n").append("               TEMPCNT FROM UPPG02MT                  ");
		clobSql.append("\n").append("           WHERE PPGTEMPSEQ  = ?                      ");
		// FOR UPDATE locks the row on this connection so its CLOB can be written. The lookup uses
		// PPGTEMPSEQ alone, with no site condition.
		clobSql.append("\n").append("          FOR UPDATE                                  ");

		try{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("ppgTempSeq"));
			pstmt.setString(index++, info.getString("ppgTpCd"));
			pstmt.setString(index++, info.getString("ppgClCd"));
			pstmt.setString(index++, info.getString("fileSavePath"));
			// ICONIMGSEQ takes the attchSeq value, the same key that insertPPGTemplateIcon stores
			// as UPPG02FT.ATTCHSEQ. This shared value is what lets the list and detail queries
			// join a template to its icon.
			pstmt.setString(index++, info.getString("attchSeq"));
			// REGID and MODID both receive the current login id, so a new row starts out with
			// creator equal to last modifier.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("tempDesc"));

			// The returned count reflects only this INSERT. The CLOB write that follows adds
			// nothing to it.
			result = pstmt.executeUpdate();

			// clob 업데이트
			pstmt2					= con.prepareStatement(clobSql.toString());
			pstmt2.setString(1, info.getString("ppgTempSeq"));
			rs						= pstmt2.executeQuery();

			// The array is one value long, matching TEMPCNT, the only column selected by the
			// locked query.
			String arrVal[] 		= {info.getString("tempCnt")};
			DAOHelper.putClobData(rs, arrVal);

		} catch (SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertPPGTemplate", ex);
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * 템플릿 아이콘 파일 정보를 등록 한다. (첨부파일 테이블) <br>
	 * @param info attchSeq, file_icon_info
	 * @throws UFOException
	 */
	public int insertPPGTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		int result 							= 0;

		StringBuffer strSql 				= new StringBuffer();
		strSql.append("\n").append("INSERT /* PPG_TEMPLATE_ICON_INSERT */ INTO UPPG02FT (       ");
		strSql.append("\n").append("        ATTCHSEQ,                                           ");
		strSql.append("\n").append("        FILEEXT,                                            ");
		strSql.append("\n").append("        FILESIZE,                                           ");
		strSql.append("\n").append("        FILEPATH,                                           ");
		strSql.append("\n").append("        FILENM,                                             ");
		strSql.append("\n").append("        FSTREGDATE,                                         ");
		strSql.append("\n").append("        REGID                                               ");
		strSql.append("\n").append(") VALUES (?, ?, ?, ?, ?, SYSDATE, ?)                       ");

		try {
			pstmt 							= con.prepareStatement( strSql.toString() );

			int index						= 1;
			// file_icon_info must be a Map whose values are Strings. If the map is missing, the
			// NullPointerException is wrapped as ETC-0100.
			Map iconInfo = (Map) info.get("file_icon_info");

			pstmt.setInt(index++, info.getInt("attchSeq"));
			pstmt.setString(index++, (String)iconInfo.get("fileExt"));
			// fileSize arrives as text. A value that is not an integer throws
			// NumberFormatException, which ends up as ETC-0100 before anything is inserted.
			pstmt.setInt(index++, Integer.parseInt((String)iconInfo.get("fileSize")));
			pstmt.setString(index++, (String)iconInfo.get("filePath"));
			pstmt.setString(index++, (String)iconInfo.get("fileNm"));
			// Only REGID is set here. FSTREGDATE comes from SYSDATE in the statement.
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result 							= pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertPPGTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트의 PPG 템플릿 목록을 아이콘 파일명과 함께 조회한다.<br>
	 * @param info siteCd, ppgTpCd(선택)
	 * @return TabTemplateEntity 목록
	 */
	public Vector searchTemplateList( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT /* PPG_TEMPLATE_SEARCH */ T.*, F.FILENM, F.FILEPATH ");
		// Because this is an INNER JOIN, a template whose ICONIMGSEQ has no matching UPPG02FT row
		// is left out of the list.
		strSql.append("\n").append("  FROM UPPG02MT T INNER JOIN UPPG02FT F     ");
		strSql.append("\n").append("    ON T.ICONIMGSEQ = F.ATTCHSEQ            ");
		strSql.append("\n").append(" WHERE T.SITECD = ?                         ");
		// The same isSpace test guards both this SQL fragment and the bind below, so the
		// placeholder count and the bound values stay in step. Changing one without the other
		// would misalign the parameters.
		if (!info.isSpace("ppgTpCd")) {
			strSql.append("\n").append("   AND T.PPGTPCD = ?                        ");
		}
		// Rows come back with the highest template sequence first.
		strSql.append("\n").append(" ORDER BY T.PPGTEMPSEQ DESC                 ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;
			pstmt.setString(index++, info.getString("siteCd"));
			if (!info.isSpace("ppgTpCd")) {
				pstmt.setString(index++, info.getString("ppgTpCd"));
			}

			rs = pstmt.executeQuery();
			// Rows become TabTemplateEntity objects. That class declares fileNm and filePath to
			// carry the joined icon columns alongside the template columns.
			result = DAOHelper.makeVector(rs, "com.evbedex.ppg.entity.TabTemplateEntity");

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchTemplateList", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]searchTemplateList", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * PPG 템플릿 정보를 조회한다.<br>
	 * @param info ppgTempSeq
	 * @return TabTemplateEntity
	 */
	public TabTemplateEntity selectTemplateInfo( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		TabTemplateEntity result = null;

		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("SELECT /* PPG_TEMPLATE_SELECT */ T.*, F.FILENM, F.FILEPATH ");
		strSql.append("\n").append("  FROM UPPG02MT T INNER JOIN UPPG02FT F     ");
		strSql.append("\n").append("    ON T.ICONIMGSEQ = F.ATTCHSEQ            ");
		// This also uses an INNER JOIN, so a template without an icon row is not returned even
		// when its PPGTEMPSEQ exists.
		strSql.append("\n").append(" WHERE T.PPGTEMPSEQ = ?                     ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(1, info.getString("ppgTempSeq"));

			rs = pstmt.executeQuery();
			result = (TabTemplateEntity)DAOHelper.makeEntity(rs, "com.evbedex.ppg.entity.TabTemplateEntity");

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectTemplateInfo", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[DAO]selectTemplateInfo", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}
		return result;
	}

	/**
	 * PPG 템플릿 정보를 수정한다. (템플릿 내용이 있으면 CLOB 도 수정)<br>
	 * @param info ppgTempSeq, tempDesc, tempCnt
	 * @throws UFOException
	 */
	public int updateTemplate(UFORequest info) throws UFOException{

		PreparedStatement pstmt 				= null;
		PreparedStatement pstmt2				= null;
		ResultSet rs 							= null;
		int result 								= 0;

		StringBuffer strSql 					= new StringBuffer();
		strSql.append("\n").append("UPDATE /* PPG_TEMPLATES_UPDATE */ UPPG02MT SET   ");
		// When tempCnt is present, the content is reset to an empty CLOB and rewritten below. When
		// it is absent, the stored content is left untouched. EMPTY_CLOB() adds no placeholder, so
		// the three binds below are the same in both forms of the statement.
		if (info.isExist("tempCnt")) {
			strSql.append("\n").append("TEMPCNT = EMPTY_CLOB(),         ");
		}
		strSql.append("\n").append("TEMPDESC = ?,                   ");
		strSql.append("\n").append("FNLMODDATE = SYSDATE,           ");
		strSql.append("\n").append("MODID = ?                       ");
		strSql.append("\n").append("WHERE PPGTEMPSEQ = ?            ");

		StringBuffer clobSql			= new StringBuffer();
		clobSql.append("\n").append("        SELECT /* PPG_TEMPLATES_UPDATE_CONTENTS */    ");
		clobSql.append("\n").append("               TEMPCNT FROM UPPG02MT                  ");
		clobSql.append("\n").append("           WHERE PPGTEMPSEQ  = ?                      ");
		clobSql.append("\n").append("          FOR UPDATE                                  ");

		try{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;
			pstmt.setString(index++, info.getString("tempDesc"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			// Here the key is bound as an int, while the CLOB select binds the same key as a
			// string.
			pstmt.setInt(index++, info.getInt("ppgTempSeq"));
			result = pstmt.executeUpdate();

			// The CLOB is rewritten only when the UPDATE matched a row and new content was
			// supplied. With zero rows updated, the locked SELECT would find nothing to write
			// into.
			if(result > 0 && info.isExist("tempCnt")){
				pstmt2					= con.prepareStatement(clobSql.toString());
				pstmt2.setString(1, info.getString("ppgTempSeq"));
				rs						= pstmt2.executeQuery();

				String arrVal[] 		= {info.getString("tempCnt")};
				DAOHelper.putClobData(rs, arrVal);
			}
		} catch (SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateTemplate", ex);
		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closePreparedStatement(pstmt2);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 템플릿 아이콘 파일 정보를 수정 한다. (첨부파일 테이블) <br>
	 * @param info iconImgSeq, file_icon_info
	 * @throws UFOException
	 */
	public int updatePPGTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		int result 							= 0;

		StringBuffer strSql 				= new StringBuffer();
		strSql.append("\n").append("UPDATE /* PPG_TEMPLATE_ICON_UPDATE */ UPPG02FT SET    ");
		strSql.append("\n").append("        FILEEXT = ?,                                  ");
		strSql.append("\n").append("        FILESIZE = ?,                                 ");
		strSql.append("\n").append("        FILEPATH = ?,                                 ");
		strSql.append("\n").append("        FILENM = ?                                    ");
		// Only the file columns change. FSTREGDATE and REGID keep the values set when the row was
		// inserted.
		strSql.append("\n").append("WHERE ATTCHSEQ = ?                                    ");

		try {
			pstmt 							= con.prepareStatement( strSql.toString() );

			int index						= 1;
			Map fileInfo = (Map) info.get("file_icon_info");

			pstmt.setString(index++, (String)fileInfo.get("fileExt"));
			pstmt.setInt(index++, Integer.parseInt((String)fileInfo.get("fileSize")));
			pstmt.setString(index++, (String)fileInfo.get("filePath"));
			pstmt.setString(index++, (String)fileInfo.get("fileNm"));
			// iconImgSeq is the template's ICONIMGSEQ, which selects the UPPG02FT row by its
			// ATTCHSEQ.
			pstmt.setString(index++, info.getString("iconImgSeq"));

			result 							= pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updatePPGTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 템플릿을 사용하는 PPG 빌더(페이지)가 있으면 그 PPG 코드를 반환한다.<br>
	 * @param info ppgTempSeq
	 * @return String PPG 코드 (없으면 null)
	 */
	public String existPPGTemplate( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 			= null;
		ResultSet rs 						= null;
		String result 						= null;

		StringBuffer strSql 				= new StringBuffer();
		strSql.append("\n").append("SELECT /* PPG_TEMPLATE_EXIST */ PPGCD   ");
		strSql.append("\n").append("    FROM UPPG01MT                       ");
		// A match means some PPG page in UPPG01MT still refers to this template.
		strSql.append("\n").append("    WHERE PPGTEMPSEQ = ?                ");

		try {
			pstmt 							= con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(1, info.getString("ppgTempSeq"));

			rs								= pstmt.executeQuery();
			// Only the first row is read. If several pages use the template, one of their codes is
			// returned, and which one is not fixed because the query has no ORDER BY. With no
			// match the result stays null.
			if (rs.next()) result = rs.getString(1);

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]existPPGTemplate", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * PPG 템플릿 정보를 삭제한다.<br>
	 * @param info ppgTempSeq
	 */
	public int deleteTemplate( UFORequest info ) throws UFOException {

		PreparedStatement pstmt 		= null;
		int result 						= 0;

		StringBuffer strSql 			= new StringBuffer();
		// Only the template row is removed. This method does not check existPPGTemplate, and it
		// does not delete the icon row in UPPG02FT.
		strSql.append("\n").append("DELETE FROM /* PPG_TEMPLATES_DELETE */ UPPG02MT   ");
		strSql.append("\n").append("WHERE PPGTEMPSEQ = ?  ");

		try {
			pstmt 						= con.prepareStatement( strSql.toString() );
			pstmt.setInt(1, info.getInt("ppgTempSeq"));

			result = pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deleteTemplate", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 템플릿 아이콘 파일 정보를 삭제 한다. (첨부파일 테이블) <br>
	 * @param info iconImgSeq
	 */
	public int deletePPGTemplateIcon( UFORequest info ) throws UFOException {

		PreparedStatement pstmt = null;
		int result = 0;

		StringBuffer strSql 			= new StringBuffer();
		strSql.append("\n").append("DELETE FROM /* PPG_TEMPLATE_ICON_DELETE */ UPPG02FT   ");
		strSql.append("\n").append("WHERE ATTCHSEQ = ?  ");

		try {
			pstmt 						= con.prepareStatement( strSql.toString() );
			// This value comes from the template's ICONIMGSEQ. Once deleteTemplate has removed
			// that row, the value can no longer be read from UPPG02MT, so it must be obtained
			// beforehand, for example through selectTemplateInfo.
			pstmt.setInt(1, info.getInt("iconImgSeq"));

			result = pstmt.executeUpdate();

		} catch(SQLException ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]deletePPGTemplateIcon", ex);
		} catch(Exception ex) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", ex);
		} finally {
			closePreparedStatement(pstmt);
		}

		return result;
	}
}
