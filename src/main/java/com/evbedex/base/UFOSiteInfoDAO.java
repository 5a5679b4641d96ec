/*
 * Reads and changes site rows in UCOM01MT and per-site program rows in UADM03MT through the
 * connection passed to the constructor. Each method builds its SQL text in a StringBuffer, appends
 * optional clauses according to which request parameters are present or non-blank, then binds
 * values in that same order with a running index. Query rows are turned into SiteInfoEntity or
 * SitePrgmEntity objects by DAOHelper. SQL errors are wrapped in UFOException with code SQL-0100
 * and a query tag, and other errors with ETC-0100. Statements are closed in finally blocks, but no
 * method here commits or closes the connection, so the caller controls the transaction.
 */
package com.evbedex.base;

import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.JSPHelper;
import com.evbedex.common.utility.LoginHelper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 사이트정보 업무를 수행하는 DAO.
 */

public class UFOSiteInfoDAO extends UFOBaseDAO{
	/**
	 * The connection is handed to UFOBaseDAO, and every method below runs its statements on it as
	 * con.
	 */
	public UFOSiteInfoDAO(
			Connection con)
	{
		super(con);
	}

	/**
	 * 사이트정보 목록을 조회한다.
	 *
	 * @param info - Front로 부터 전송된 모든 파라미터정보
	 * @return		- 사이트정보 내용
	 * @throws UFOException
	 */

	public Vector searchSiteList(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt	= null;
		ResultSet rs 				= null;
		Vector result 				= new Vector();

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITE_SEARCH */ 						 ");
		strSql.append("\n").append(" 					SiteCd									 ");
		strSql.append("\n").append(" 					, SiteNm								 ");
		strSql.append("\n").append(" 					, SiteEngNm							 	 ");
		strSql.append("\n").append(" 					, SiteUrl							 	 ");
		strSql.append("\n").append(" 					, RelUrl1							 	 ");
		strSql.append("\n").append(" 					, RelUrl2								 ");
		strSql.append("\n").append(" 					, SiteMngrId							 ");
		strSql.append("\n").append(" 					, SiteSprtId							 ");
		strSql.append("\n").append(" 					, SiteAgncId							 ");
		strSql.append("\n").append(" 					, FamilyFl								 ");
		strSql.append("\n").append(" 					, UseFl									 ");
		strSql.append("\n").append(" 					, SiteTp								 ");
		strSql.append("\n").append(" 					, OrderBy								 ");
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		 ");
		strSql.append("\n").append(" 			  FROM UCOM01MT									 ");
		// The always-true "1 = 1" lets every optional filter below begin with AND, whichever of
		// them are added.
		strSql.append("\n").append("			WHERE 1 = 1						");

		// Four cases for siteCd and the ALL flag. With siteCd "S01" and ALL true, the filter is IN
		// ('ALL', 'S01'), so the ALL row comes back with S01. With ALL false, only S01 is
		// returned. With siteCd blank and ALL false, every site except the ALL row is returned.
		// With siteCd blank and ALL true, no site filter is added. Either branch with a siteCd
		// adds exactly one placeholder, which the single bind below fills.
		if (!info.isSpace("siteCd"))
		{
			if (info.getBoolean("ALL"))
			{
				strSql.append("\n").append("			AND SiteCd IN ( 'ALL', ? )						 ");
			}
			else
			{
				strSql.append("\n").append("			AND SiteCd = ? AND SiteCd <> 'ALL'									 ");
			}
		}
		else if (!info.getBoolean("ALL"))
		{
			strSql.append("\n").append("			AND SiteCd <> 'ALL'									 ");
		}

		if (!info.isSpace("familyFl"))
		{
			strSql.append("\n").append("			   AND FamilyFl = ? 							 ");
		}

		// useFl has three outcomes. A non-blank value is bound as a filter. A missing parameter
		// falls back to UseFl = 'Y'. A parameter that is present but blank (isSpace true, isExist
		// true) adds no UseFl filter, so used and unused sites are both listed.
		if (!info.isSpace("useFl"))
		{
			strSql.append("\n").append("			   AND UseFl = ? 							 ");
		}
		else if (!info.isExist("useFl"))
		{
			strSql.append("\n").append("			   AND UseFl = 'Y'							 ");
		}

		if (!info.isSpace("siteTp"))
		{
			// There are always four placeholders, whatever the number of selected types. The loop
			// below fills them.
			strSql.append("\n").append("			   AND SiteTp IN ( ?, ?, ?, ? )							 ");
		}

		strSql.append("\n").append("			ORDER BY SiteCd 		 ");

		// Declared outside the try so that the siteTp loop can reuse it.
		int i;

		try
		{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);

			// index tracks the next placeholder. The bind blocks below must test the same
			// conditions, in the same order (siteCd, familyFl, useFl, siteTp), as the clauses
			// appended above, or values land on the wrong columns. The default UseFl = 'Y' clause
			// is a literal and needs no bind.
			int index = 1;

			if (!info.isSpace("siteCd"))
			{
				pstmt.setString(index++, info.getString("siteCd"));
			}

			if (!info.isSpace("familyFl"))
			{
				pstmt.setString(index++, info.getString("familyFl"));
			}

			if (!info.isSpace("useFl"))
			{
				pstmt.setString(index++, info.getString("useFl"));
			}

			if (!info.isSpace("siteTp"))
			{
				// Example: two selected types {"A", "B"} bind A, B, "", "". Oracle treats the
				// empty string as NULL, and NULL never matches inside IN, so the padded slots
				// select nothing. Any array elements beyond the fourth are not bound.
				String[] arrCd = info.getArray("siteTp");

				// 사이트유형은 항상 4개의 자리를 채우고 남는 자리는 빈 값으로 바인딩한다.
				for (i = 0; i < 4; i++)
				{
					if (i < arrCd.length)
						pstmt.setString(index++, arrCd[i]);
					else
						pstmt.setString(index++, "");
				}
			}

			rs = pstmt.executeQuery();
			// DAOHelper builds the Vector from the result set, using the entity class name it is
			// given.
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.base.entity.SiteInfoEntity");
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_SEARCH", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			// These run on success and on failure alike. The statement is closed first, then its
			// result set.
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 현재 사이트정보를 조회한다.
	 *
	 * @param info - Front로 부터 전송된 모든 파라미터정보
	 * @return		- 사이트정보
	 * @throws UFOException
	 */

	public SiteInfoEntity selectSite(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt	= null;
		ResultSet rs 				= null;
		// This starting entity is replaced by whatever DAOHelper.makeEntity returns. What comes
		// back for an unknown siteCd therefore depends on DAOHelper, not on this method.
		SiteInfoEntity result 		= new SiteInfoEntity();

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITE_SELECT */								 ");
		strSql.append("\n").append(" 					SiteCd									 			 ");
		strSql.append("\n").append(" 					, SiteNm								 			 ");
		strSql.append("\n").append(" 					, SiteEngNm							 	 			 ");
		strSql.append("\n").append(" 					, SiteUrl							 	 			 ");
		strSql.append("\n").append(" 					, RelUrl1							 	 			 ");
		strSql.append("\n").append(" 					, RelUrl2								 			 ");
		strSql.append("\n").append(" 					, SiteMngrId							 			 ");
		// Each of the three scalar subqueries turns an admin id into an "AdminNm/CmpyNm" string
		// from UADM01MT. It yields NULL when no admin matches, and Oracle raises an error if more
		// than one row matches the id.
		strSql.append("\n").append(" 					, (SELECT AdminNm || '/' || CmpyNm FROM UADM01MT WHERE AdminId = SiteMngrId	) AS SiteMngrNm ");
		strSql.append("\n").append(" 					, SiteSprtId							 			 ");
		strSql.append("\n").append(" 					, (SELECT AdminNm || '/' || CmpyNm FROM UADM01MT WHERE AdminId = SiteSprtId	) AS SiteSprtNm ");
		strSql.append("\n").append(" 					, SiteAgncId							 			 ");
		strSql.append("\n").append(" 					, (SELECT AdminNm || '/' || CmpyNm FROM UADM01MT WHERE AdminId = SiteAgncId	) AS SiteAgncNm ");
		strSql.append("\n").append(" 					, FamilyFl								 			 ");
		strSql.append("\n").append(" 					, UseFl									 			 ");
		strSql.append("\n").append(" 					, SiteTp								 			 ");
		strSql.append("\n").append(" 					, OrderBy								 			 ");
		// WarRootPath and PrdtUrl are selected only in this single-site query, not in the list
		// queries.
		strSql.append("\n").append("                    , WarRootPath                                                                   ");
		strSql.append("\n").append("                    , PrdtUrl                                                                   ");
		strSql.append("\n").append(" 			  FROM UCOM01MT A									 ");
		strSql.append("\n").append("			WHERE SiteCd = ? 									 ");

		try
		{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			// The only placeholder is the SiteCd in the WHERE clause.
			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();
			result = (SiteInfoEntity)DAOHelper.makeEntity(rs, "com.evbedex.base.entity.SiteInfoEntity");
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_SELECT", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 사이트정보를 등록한다.
	 *
	 * @param info - 사이트정보 등록항목들
	 * @return		- 등록 성공 수 ( 성공 : 1건, 실패 : 0건 )
	 * @throws UFOException
	 */

	public int insertSite(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		int result 				 = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITE_INSERT */ INTO UCOM01MT (		 									");
		strSql.append("\n").append(" 					SiteCd								 								");
		strSql.append("\n").append(" 					, SiteNm																");
		strSql.append("\n").append(" 					, SiteEngNm																");
		strSql.append("\n").append(" 					, SiteUrl																");
		strSql.append("\n").append(" 					, RelUrl1															");
		strSql.append("\n").append(" 					, RelUrl2															");
		strSql.append("\n").append(" 					, SiteMngrId											 			");
		strSql.append("\n").append(" 					, SiteSprtId																");
		strSql.append("\n").append(" 					, SiteAgncId															");
		strSql.append("\n").append(" 					, FamilyFl																");
		strSql.append("\n").append(" 					, UseFl																		");
		strSql.append("\n").append(" 					, SiteTp																	");
		strSql.append("\n").append(" 					, OrderBy																	");
		strSql.append("\n").append("						, FstRegDate, RegId																");
		strSql.append("\n").append("						, FnlModDate, ModId																");
		strSql.append("\n").append("                        , WarRootPath                                 ");
		strSql.append("\n").append(" 		) VALUES (																				");
		// The thirteen placeholders fill SiteCd through OrderBy in column order. The next line
		// supplies RegId, ModId and WarRootPath, and SYSDATE fills both date columns. That makes
		// sixteen binds in total, and the setString calls below must keep exactly this order.
		strSql.append("\n").append(" 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?								");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?,?												");
		strSql.append("\n").append("			)																										");

		try
		{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("siteNm"));
			pstmt.setString(index++, info.getString("siteEngNm"));
			pstmt.setString(index++, info.getString("siteUrl"));
			pstmt.setString(index++, info.getString("relUrl1"));
			pstmt.setString(index++, info.getString("relUrl2"));
			pstmt.setString(index++, info.getString("siteMngrId"));
			pstmt.setString(index++, info.getString("siteSprtId"));
			pstmt.setString(index++, info.getString("siteAgncId"));
			pstmt.setString(index++, info.getString("familyFl"));
			pstmt.setString(index++, info.getString("useFl"));
			// siteTp is stored here as one string, while the search reads it with getArray as
			// several values.
			pstmt.setString(index++, info.getString("siteTp"));
			pstmt.setString(index++, info.getString("orderBy"));
			// The current login id is bound twice, once as creator (RegId) and once as last
			// modifier (ModId).
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("warRootPath"));

			// A successful insert reports one row. A duplicate SiteCd or another constraint
			// failure surfaces as an SQLException and is rethrown as UFOException.
			result = pstmt.executeUpdate();
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_INSERT", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트정보를 수정한다.
	 *
	 * @param info - 사이트정보 수정항목 등
	 * @return		- 수정 성공 수
	 * @throws UFOException
	 */

	public int updateSite(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		int result 				 = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 UPDATE /* SITE_UPDATE */ UCOM01MT SET						");
		// The no-op assignment SiteCd = SiteCd lets each optional column start with a comma. With
		// no optional parameters at all, the statement is still valid and updates only FnlModDate
		// and ModId.
		strSql.append("\n").append(" 					SiteCd			= SiteCd								 				");

		// These tests use isExist, not isSpace, so a parameter that is sent blank is still written
		// to its column. A parameter that is left out keeps the column's current value.
		if (info.isExist("siteNm"))
			strSql.append("\n").append(" 					, SiteNm		= ?													");
		if (info.isExist("siteEngNm"))
			strSql.append("\n").append(" 					, SiteEngNm	= ?																");
		if (info.isExist("siteUrl"))
			strSql.append("\n").append(" 					, SiteUrl			= ?														");
		if (info.isExist("relUrl1"))
			strSql.append("\n").append(" 					, RelUrl1			= ?															");
		if (info.isExist("relUrl2"))
			strSql.append("\n").append(" 					, RelUrl2			= ?																");
		if (info.isExist("siteMngrId"))
			strSql.append("\n").append(" 					, SiteMngrId	= ?																");
		if (info.isExist("siteSprtId"))
			strSql.append("\n").append(" 					, SiteSprtId		= ?																");
		if (info.isExist("siteAgncId"))
			strSql.append("\n").append(" 					, SiteAgncId	= ?																");
		if (info.isExist("familyFl"))
			strSql.append("\n").append(" 					, FamilyFl			= ?																");
		if (info.isExist("useFl"))
			strSql.append("\n").append(" 					, UseFl				= ?																");
		if (info.isExist("siteTp"))
			strSql.append("\n").append(" 					, SiteTp			= ?														");
		if (info.isExist("orderBy"))
			strSql.append("\n").append(" 					, OrderBy			= ?														");

		strSql.append("\n").append("					, FnlModDate	= SYSDATE														");
		strSql.append("\n").append("					, ModId			= ?																");
		// WarRootpath is appended after ModId, so its bind must come after the ModId bind below.
		if (info.isExist("warRootPath"))
			strSql.append("\n").append("                    , WarRootpath   = ?                                         ");
		strSql.append("\n").append(" 		WHERE SiteCd	= ?																		");

		try
		{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			// The binds follow the clause order exactly: the optional columns, then ModId, then
			// warRootPath if present, and siteCd last for the WHERE clause.
			if (info.isExist("siteNm"))
				pstmt.setString(index++, info.getString("siteNm"));
			if (info.isExist("siteEngNm"))
				pstmt.setString(index++, info.getString("siteEngNm"));
			if (info.isExist("siteUrl"))
				pstmt.setString(index++, info.getString("siteUrl"));
			if (info.isExist("relUrl1"))
				pstmt.setString(index++, info.getString("relUrl1"));
			if (info.isExist("relUrl2"))
				pstmt.setString(index++, info.getString("relUrl2"));
			if (info.isExist("siteMngrId"))
				pstmt.setString(index++, info.getString("siteMngrId"));
			if (info.isExist("siteSprtId"))
				pstmt.setString(index++, info.getString("siteSprtId"));
			if (info.isExist("siteAgncId"))
				pstmt.setString(index++, info.getString("siteAgncId"));
			if (info.isExist("familyFl"))
				pstmt.setString(index++, info.getString("familyFl"));
			if (info.isExist("useFl"))
				pstmt.setString(index++, info.getString("useFl"));
			if (info.isExist("siteTp"))
				pstmt.setString(index++, info.getString("siteTp"));
			if (info.isExist("orderBy"))
				pstmt.setString(index++, info.getString("orderBy"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			if (info.isExist("warRootPath"))
				pstmt.setString(index++, info.getString("warRootPath"));
			pstmt.setString(index++, info.getString("siteCd"));

			// Returns 0 when no row has the given siteCd.
			result = pstmt.executeUpdate();

		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_UPDATE", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트정보를 삭제한다.
	 *
	 * @param info - 사이트정보 삭제항목 등
	 * @return		- 삭제 성공 수
	 * @throws UFOException
	 */

	public int deleteSite(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		int result 				 = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 DELETE /* SITE_DELETE */ FROM  UCOM01MT	 			");
		// Only UCOM01MT is touched here. Rows for the same site in UADM03MT are left to other
		// code.
		strSql.append("\n").append(" 		WHERE SiteCd	= ?											");

		try
		{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));

			result = pstmt.executeUpdate();

		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_DELETE", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트별 프로그램 목록을 조회한다.
	 *
	 * @param info - Front로 부터 전송된 모든 파라미터정보
	 * @return		- 사이트 프로그램정보 내용
	 * @throws UFOException
	 */

	public Vector searchSitePrgmList(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt	= null;
		ResultSet rs 				= null;
		Vector result 				= new Vector();

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append("			SELECT /* SITE_PROGRAM_SEARCH */                       										");
		strSql.append("\n").append("				C.MenuCd                                                     										");
		strSql.append("\n").append("				, C.MenuNm                                                    										");
		strSql.append("\n").append("				, C.MenuLevel                                                 										");
		strSql.append("\n").append("				, C.PrgmCd                                                    								");
		strSql.append("\n").append("				, C.PrgmNm                                                    								");
		strSql.append("\n").append("				, D.UseFl                                                     										");
		// Status is 'I' when the site has no UADM03MT row for the program, and 'U' when it does.
		strSql.append("\n").append("				, DECODE(D.PrgmCd, NULL, 'I', 'U') AS Status                    						");
		strSql.append("\n").append("			FROM (                                                          		 						");
		// Menus (UADM05MT) are outer-joined to programs (UADM04MT) that have UseFl 'Y'. A menu
		// without such a program still appears, with a null PrgmCd.
		strSql.append("\n").append("				SELECT A.MenuCd, A.MenuNm, A.MenuLevel, A.UppMenuCd, A.UseFl  ");
		strSql.append("\n").append("							, B.PrgmCd, B.PrgmNm															");
		strSql.append("\n").append("				FROM UADM05MT A, UADM04MT B                                   						");
		strSql.append("\n").append("				WHERE A.MenuCd = B.MenuCd(+)                                  						");
		strSql.append("\n").append("				   AND B.UseFl(+) = 'Y'                                       								");
		strSql.append("\n").append("			) C, (                                                          					");
		// D holds only the requested site's program rows, so this is the query's only placeholder.
		strSql.append("\n").append("			  	 SELECT * FROM UADM03MT D WHERE SiteCd = ?     					");
		strSql.append("\n").append("				  ORDER BY PrgmCd																		");
		strSql.append("\n").append("			) D                                                             								");
		// The outer join keeps menu and program rows that the site has no row for. Those rows get
		// a null D.UseFl and Status 'I'.
		strSql.append("\n").append("			WHERE C.PrgmCd = D.PrgmCd(+)                                    						");
		strSql.append("\n").append("			   AND C.UseFl = 'Y'                                            								");
		// The hierarchy is walked from the menu with code 'root' down through UppMenuCd links.
		strSql.append("\n").append("			CONNECT BY PRIOR MenuCd = UppMenuCd                             						");
		strSql.append("\n").append("			START WITH MenuCd = 'root'                                      						");
		// Because this is a plain ORDER BY rather than ORDER SIBLINGS BY, rows come back sorted by
		// code instead of in tree order.
		strSql.append("\n").append("			ORDER BY MenuCd, PrgmCd																		");

		try
		{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));

			rs = pstmt.executeQuery();
			// Rows are mapped to SitePrgmEntity, not to SiteInfoEntity as in the site queries.
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.base.entity.SitePrgmEntity");
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_PROGRAM_SEARCH", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * 사이트 프로그램정보를 등록한다.
	 *
	 * @param info - 사이트 프로그램정보 등록항목들
	 * @return		- 등록 성공 수 ( 성공 : 1건, 실패 : 0건 )
	 * @throws UFOException
	 */

	public int insertSitePrgm(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		int result 				 = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 		 INSERT /* SITE_PROGRAM_INSERT */ INTO UADM03MT (		 			");
		strSql.append("\n").append(" 					SiteCd								 															");
		strSql.append("\n").append(" 					, PrgmCd																		");
		strSql.append("\n").append(" 					, UseFl																				");
		strSql.append("\n").append("						, FstRegDate, RegId														");
		strSql.append("\n").append("						, FnlModDate, ModId														");
		strSql.append("\n").append(" 		) VALUES (																						");
		// Three values, then SYSDATE for both dates, with the login id bound as both RegId and
		// ModId. That gives five binds in all.
		strSql.append("\n").append(" 			 ?, ?, ?																			");
		strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?														");
		strSql.append("\n").append("			)																										");

		try
		{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("prgmCd"));
			// UseFl is read with getYN, unlike the site methods, which use getString.
			pstmt.setString(index++, info.getYN("useFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

			result = pstmt.executeUpdate();
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_PROGRAM_INSERT", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트 프로그램정보를 수정한다.
	 *
	 * @param info - 사이트 프로그램정보 수정항목 등
	 * @return		- 수정 성공 수
	 * @throws UFOException
	 */

	public int updateSitePrgm(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt = null;
		int result 				 = 0;

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 	UPDATE /* SITE_PROGRAM_UPDATE */ UADM03MT SET								");
		strSql.append("\n").append(" 					SiteCd			= SiteCd								 					");
		// As in updateSite, UseFl changes only when the parameter exists. Otherwise only
		// FnlModDate and ModId change.
		if (info.isExist("useFl")) strSql.append("\n").append(" 					, UseFl			= ?							");

		strSql.append("\n").append("						, FnlModDate	= SYSDATE															");
		strSql.append("\n").append("						, ModId			= ?																	");
		strSql.append("\n").append(" 		WHERE SiteCd	= ?																		");
		// If prgmCd is blank, no PrgmCd condition is added, so every program row of the site is
		// updated. For example, useFl 'N' with a blank prgmCd sets all of that site's rows to 'N'.
		if (!info.isSpace("prgmCd")) strSql.append("\n").append(" 		AND PrgmCd	= ?																		");

		try
		{
			pstmt = con.prepareStatement(strSql.toString());

			int index = 1;

			// The bind order useFl (optional), ModId, siteCd, prgmCd (optional) mirrors the SQL
			// above.
			if (info.isExist("useFl"))
				pstmt.setString(index++, info.getYN("useFl"));
			pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			pstmt.setString(index++, info.getString("siteCd"));
			if (!info.isSpace("prgmCd")) pstmt.setString(index++, info.getString("prgmCd"));

			result = pstmt.executeUpdate();

		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_PROGRAM_UPDATE", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
		}

		return result;
	}

	/**
	 * 사이트 프로그램정보를 삭제한다.
	 *
	 * @param info - 사이트 프로그램정보 삭제항목들
	 * @return		- 처리 결과 ( 성공 : 1 )
	 * @throws UFOException
	 */

	public int deleteSitePrgm(UFORequest info) throws UFOException
	{
		CallableStatement cstmt = null;
		int result 				 = 0;

		try
		{
			// The stored procedure gets four parameters, in this order: login id, siteCd, prgmCd
			// and regIp.
			cstmt = con.prepareCall("{call " + "P_Uadm03mt_01( ?, ?, ?, ?)}");

			int index = 1;

			cstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
			cstmt.setString(index++, info.getString("siteCd"));
			cstmt.setString(index++, info.getString("prgmCd"));
			cstmt.setString(index++, info.getString("regIp"));

			// The call is run with executeQuery, and whatever it returns is not read.
			cstmt.executeQuery();

			// 1 means only that the call returned without an exception. The procedure reports no
			// row count here.
			result = 1;
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]UFOSiteInfoDAO.deleteSitePrgm", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			// CallableStatement extends PreparedStatement, so the same close helper applies.
			closePreparedStatement(cstmt);
		}

		return result;
	}

	/**
	 * 사이트코드 목록(쉼표 구분)에 해당하는 사이트정보 목록을 조회한다.
	 *
	 * @param info - Front로 부터 전송된 모든 파라미터정보
	 * @return		- 사이트정보 내용
	 * @throws UFOException
	 */

	public Vector searchSiteArrList(UFORequest info) throws UFOException
	{
		PreparedStatement pstmt	= null;
		ResultSet rs 				= null;
		Vector result 				= new Vector();

		// The array returned by JSPHelper.gubun for the comma delimiter sets both the number of IN
		// placeholders and the values bound to them. This call is made even when siteCdA is blank.
		String siteCdA [] = JSPHelper.gubun(info.getString("siteCdA"), ",");

		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" 			 SELECT /* SITE_SEARCH */ 						 ");
		strSql.append("\n").append(" 					SiteCd									 ");
		strSql.append("\n").append(" 					, SiteNm								 ");
		strSql.append("\n").append(" 					, SiteEngNm							 	 ");
		strSql.append("\n").append(" 					, SiteUrl							 	 ");
		strSql.append("\n").append(" 					, RelUrl1							 	 ");
		strSql.append("\n").append(" 					, RelUrl2								 ");
		strSql.append("\n").append(" 					, SiteMngrId							 ");
		strSql.append("\n").append(" 					, SiteSprtId							 ");
		strSql.append("\n").append(" 					, SiteAgncId							 ");
		strSql.append("\n").append(" 					, FamilyFl								 ");
		strSql.append("\n").append(" 					, UseFl									 ");
		strSql.append("\n").append(" 					, SiteTp								 ");
		// This list carries no OrderBy column, unlike searchSiteList.
		strSql.append("\n").append(" 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		 ");
		strSql.append("\n").append(" 			  FROM UCOM01MT									 ");
		strSql.append("\n").append("			WHERE 1 = 1						");

		if (!info.isSpace("siteCdA"))
		{
	       	strSql.append("\n").append("			    	  AND SiteCd IN (		 					");
	    	// The first element gets a bare "?" and each later one ", ?". A three-element array
	    	// therefore produces IN ( ?, ?, ? ).
	    	for (int i = 0 ; i < siteCdA.length ; i++) {
	    		if (i == 0) {
		    		strSql.append("\n").append("			    	  ?							 	 	");
	    		} else {
		    		strSql.append("\n").append("			    	  , ? 							 ");
	    		}
	    	}
        	strSql.append("\n").append("			    	  )		 					");
		}

		// The same three-way useFl rule as in searchSiteList: a value filters, a missing parameter
		// means 'Y', and a present but blank parameter adds no filter.
		if (!info.isSpace("useFl"))
		{
			strSql.append("\n").append("			   AND UseFl = ? 							 ");
		}
		else if (!info.isExist("useFl"))
		{
			strSql.append("\n").append("			   AND UseFl = 'Y'							 ");
		}

		strSql.append("\n").append("			ORDER BY SiteCd 		 ");

		int i;

		try
		{
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			// The site codes are bound first, in array order, followed by useFl, matching the
			// clause order above.
			if (!info.isSpace("siteCdA"))
			{
				for (i = 0; i < siteCdA.length; i++)
				{
					pstmt.setString(index++, siteCdA[i]);
				}
			}


			if (!info.isSpace("useFl"))
			{
				pstmt.setString(index++, info.getString("useFl"));
			}

			rs = pstmt.executeQuery();
			result = (Vector)DAOHelper.makeVector(rs, "com.evbedex.base.entity.SiteInfoEntity");
		}
		catch (SQLException sqlEx)
		{throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_SEARCH", sqlEx);}
		catch (Exception etcEx)
		{throw new UFOException(this.getClass().getName(), "ETC-0100", "",etcEx);}
		finally
		{
			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}
}
