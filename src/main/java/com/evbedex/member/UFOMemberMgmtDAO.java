/*
 * Reads and writes member data across the site policy table, the site tables and whichever member
 * tables a site's policy names, over one JDBC connection supplied by the caller. Each SQL method
 * builds its statement in a StringBuffer and then binds UFORequest values in exactly the order the
 * placeholders were appended. Methods that name tableNm1 to tableNm7 take those names from the
 * memInfo policy, so the two-argument constructor or setMemInfo must run before them; methods that
 * touch only the fixed tables (UMEM00MT, UCOM01MT, UMEM03MT, UMEM08HT, UMEM09HT) do not need it.
 * Optional search filters come from paired append and set helpers that must add the same clauses
 * in the same order. Paging variants pass the SQL through DAOHelper.createPageStatement and bind
 * extra integers around the conditions. Each SQL method turns a SQLException into UFOException
 * code SQL-0100 tagged with its statement name, turns any other exception into ETC-0100, and
 * closes what it opened but never the connection.
 */
package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CommonUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.member.entity.BadMemberEntity;
import com.evbedex.member.entity.MemberLeaveEntity;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.MemberPwdEntity;
import com.evbedex.member.entity.MemberSubEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <PRE>
 * <p><b>1. 개요 :</b></p>
 * <blockquote>
 * - 통합 회원 정보를 관리하는 DAO Class
 * </blockquote>
 * <p><b>2. 처리 개요 :</b></p>
 * <blockquote>
 * - 사이트별 회원정책(UMEM00MT)이 정한 회원 테이블(tableNm1 ~ tableNm7)에 접근하여 CRUD를 수행한다.
 * - tableNm1 : 회원기본정보, tableNm2 : 사이트회원정보, tableNm3 : 회원추가정보,
 *   tableNm4 : 회원관심정보, tableNm5 : 탈퇴회원정보, tableNm6 : 회원포인트정보, tableNm7 : 포인트정책
 * </blockquote>
 * </PRE>
 */
public class UFOMemberMgmtDAO extends UFOBaseDAO {

	/**
	 * Site member policy whose SiteCd and TableNm1 to TableNm7 values are spliced into the SQL
	 * text. It stays null after the one-argument constructor, so any method that reads memInfo
	 * needs setMemInfo or the two-argument constructor to run first. Table names are written into
	 * the text rather than bound because JDBC placeholders carry only values, not identifiers.
	 */
	private MemberMgmtEntity memInfo = null;

	/**
	 * 생성자에 Connection을 직접 설정한다.
	 * @param con	Connection Object
	 */
	public UFOMemberMgmtDAO( Connection con )
	{
		// Only hands the connection to the base class, and memInfo stays null. No method in this
		// class closes the connection; each closes only its own statements and result sets, so the
		// caller keeps ownership of the connection and decides when it ends.
		super( con );
	}

	/**
	 * Member테이블 정보를 받아서 인스턴스 변수로 설정한다.
	 * @param con		Connection Object
	 * @param memInfo	MemberMgmtEntity	사이트 회원정책(회원 테이블 정보)
	 */
	public UFOMemberMgmtDAO( Connection con, MemberMgmtEntity memInfo )
	{
		super( con );
		// Stores the caller's entity reference as it is, with no copy. If the caller changes that
		// entity's table names later, the next SQL this DAO builds uses the changed names.
		this.memInfo = memInfo;
	}

	/**
	 * 지정한 사이트의 회원정책(회원 테이블 정보)을 읽어 인스턴스 변수로 설정한다.
	 *
	 * @param info	UFORequest Object	siteCd
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public void setMemInfo( UFORequest info ) throws UFOException {
		// Resolves the policy through selectMemMgmtInfo on this same connection, so the site's own
		// row wins and the 'ALL' row is used otherwise. In both cases the entity's SiteCd is the
		// requested code, and getCurrentSiteNm later looks that code up.
		this.memInfo = selectMemMgmtInfo( info );
	}

	/*************************** 회원정책 (UMEM00MT) ***************************/

	/**
	 * 사이트별 회원정책 목록을 조회한다.
	 */
	public Vector searchMemMgmtInfo( UFORequest info ) throws UFOException {
		// Lists one row per policy, ordered by site code, or only the row of the given site when
		// siteCd is not blank. Unlike selectMemMgmtInfo there is no fallback here: a site with no
		// policy row of its own simply returns nothing.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_MGMT_INFO_SEARCH */			" );
		strSql.append( "\n" ).append( " 					A.SiteCd								" );
		strSql.append( "\n" ).append( " 					, B.SiteNm								" );
		strSql.append( "\n" ).append( " 					, A.TableNm1, A.TableNm2, A.TableNm3, A.TableNm4	" );
		strSql.append( "\n" ).append( " 					, A.TableNm5, A.TableNm6, A.TableNm7	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	" );
		// The left outer join keeps policy rows whose SiteCd has no UCOM01MT entry; those rows
		// come back with a null SiteNm instead of being dropped.
		strSql.append( "\n" ).append( " 				  FROM UMEM00MT A LEFT OUTER JOIN UCOM01MT B ON A.SiteCd = B.SiteCd	" );
		// WHERE 1 = 1 lets each optional filter begin with AND, whether or not an earlier filter
		// was added. The same pattern is used throughout this class.
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		strSql.append( "\n" ).append( "				 ORDER BY A.SiteCd								" );
		try {
			// idx counts placeholders from 1. Each optional bind below is guarded by the same
			// isSpace test that added its clause above, so the number of binds always equals the
			// number of placeholders.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberMgmtEntity");
		} catch( SQLException sqlEx ) {
			// SQLException is caught before Exception because it is a subclass, and putting the
			// two catches the other way round would not compile. The text after [DAO] repeats the
			// name inside the SQL comment, so the failing statement can be identified from the
			// exception.
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_MGMT_INFO_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트의 회원정책(회원 테이블 정보)을 조회한다.
	 * 사이트의 정책이 없으면 기본 정책(SiteCd = 'ALL')을 사이트의 정책으로 돌려준다.
	 */
	public MemberMgmtEntity selectMemMgmtInfo( UFORequest info ) throws UFOException {
		// Resolves one policy for siteCd, using the site's own UMEM00MT row when there is one and
		// the shared 'ALL' row when there is not.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMgmtEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_MGMT_INFO_SELECT */			" );
		// The first placeholder feeds NVL. When siteCd is blank the bind is null and the row's own
		// SiteCd is returned. Otherwise the requested code is returned even when the row read is
		// the 'ALL' default. Example: siteCd X with no row of its own yields the 'ALL' table names
		// labelled SiteCd X.
		strSql.append( "\n" ).append( " 					NVL(?, A.SiteCd) AS SiteCd				" );
		strSql.append( "\n" ).append( " 					, A.TableNm1, A.TableNm2, A.TableNm3, A.TableNm4	" );
		strSql.append( "\n" ).append( " 					, A.TableNm5, A.TableNm6, A.TableNm7	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM00MT A							" );
		// Matches both the site's own row and the shared 'ALL' row, so up to two rows can come
		// back.
		strSql.append( "\n" ).append( "				 WHERE A.SiteCd IN ( ?, 'ALL' )					" );
		// DECODE maps the site's own row to 0 and 'ALL' to 1, so the site-specific policy sorts
		// first and the default row follows it.
		strSql.append( "\n" ).append( "				 ORDER BY DECODE(A.SiteCd, 'ALL', 1, 0)			" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// Bind order follows the text: the NVL argument first, then the IN value. Both come
			// from siteCd, but only the first is turned into null when siteCd is blank.
			pstmt.setString( idx++, info.isSpace("siteCd") ? null : info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			rs = pstmt.executeQuery();
			result = (MemberMgmtEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberMgmtEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_MGMT_INFO_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트 회원정책을 등록한다.
	 */
	public int insertMemMgmtInfo( UFORequest info ) throws UFOException {
		// Adds one policy row, with the site code and the seven table names taken as sent and no
		// check that the named tables exist.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_MGMT_INFO_INSERT */ INTO UMEM00MT (	" );
		strSql.append( "\n" ).append( " 					SiteCd, TableNm1, TableNm2, TableNm3, TableNm4	" );
		strSql.append( "\n" ).append( " 					, TableNm5, TableNm6, TableNm7			" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// There are ten placeholders: eight on this line, then RegId and ModId between the two
		// SYSDATE stamps. The binds below supply them in that order.
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?, ?, ?, ?, ?							" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "tableNm1" ) );
			pstmt.setString( idx++, info.getString( "tableNm2" ) );
			pstmt.setString( idx++, info.getString( "tableNm3" ) );
			pstmt.setString( idx++, info.getString( "tableNm4" ) );
			pstmt.setString( idx++, info.getString( "tableNm5" ) );
			pstmt.setString( idx++, info.getString( "tableNm6" ) );
			pstmt.setString( idx++, info.getString( "tableNm7" ) );
			// On insert the creator and the last modifier are the same current login id, so RegId
			// and ModId start out equal.
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_MGMT_INFO_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트 회원정책을 수정한다.
	 */
	public int updateMemMgmtInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// SiteCd appears only in the WHERE clause, so this method cannot change a policy's site
		// code. Zero rows updated means the site had no row of its own, and the 'ALL' row is left
		// untouched in that case.
		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_MGMT_INFO_UPDATE */ UMEM00MT SET	" );
		strSql.append( "\n" ).append( " 					TableNm1 = ?, TableNm2 = ?, TableNm3 = ?, TableNm4 = ?	" );
		strSql.append( "\n" ).append( " 					, TableNm5 = ?, TableNm6 = ?, TableNm7 = ?	" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "tableNm1" ) );
			pstmt.setString( idx++, info.getString( "tableNm2" ) );
			pstmt.setString( idx++, info.getString( "tableNm3" ) );
			pstmt.setString( idx++, info.getString( "tableNm4" ) );
			pstmt.setString( idx++, info.getString( "tableNm5" ) );
			pstmt.setString( idx++, info.getString( "tableNm6" ) );
			pstmt.setString( idx++, info.getString( "tableNm7" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_MGMT_INFO_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트 회원정책을 삭제한다.
	 */
	public int deleteMemMgmtInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Deletes only the exact SiteCd row. After this, selectMemMgmtInfo for that site resolves
		// to the 'ALL' policy if one exists.
		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_MGMT_INFO_DELETE */ FROM UMEM00MT	" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_MGMT_INFO_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 현재 회원정책의 사이트명을 조회한다.
	 */
	public String getCurrentSiteNm() throws UFOException {
		// Looks up the name of the site held in memInfo rather than one passed in the request.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* CURRENT_SITE_NAME */ SiteNm FROM UCOM01MT WHERE SiteCd = ?	" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// memInfo.siteCd is the requested site code even when the tables came from 'ALL', so
			// the name returned is that site's name. A null memInfo fails here, inside the try,
			// and is reported as ETC-0100 by the generic catch.
			pstmt.setString( idx++, memInfo.siteCd );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]CURRENT_SITE_NAME", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/*************************** 회원기본정보 (tableNm1) ***************************/

	// 회원기본정보 조회 컬럼
	private static final String MEMBER_COLUMNS =
		  "\n 					CstmId, CstmNm, ReslNo1, ReslNo2, Sex, BrthDate, BrthDateTp, Gnrt			"
		+ "\n 					, HomeZip1, HomeZip2, HomeAddr1, HomeAddr2, CmpyZip1, CmpyZip2, CmpyAddr1, CmpyAddr2	"
		+ "\n 					, HomePhoneNo1, HomePhoneNo2, HomePhoneNo3, CmpyPhoneNo1, CmpyPhoneNo2, CmpyPhoneNo3	"
		+ "\n 					, MobileNo1, MobileNo2, MobileNo3, Email1, Email2, MainContpt, DmRcvFl			"
		+ "\n 					, WedFl, WedDate, RealNameFl, Pswd, SecPswd, SecPswd1, SecPswd2, SecPswdFlag	"
		+ "\n 					, BadFl, UCstmId, CstmCardNo, GradeCd, IntAprvFl, IpinAuthFl, IpinAuthDi, IpinAuthCi	"
		+ "\n 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate									";

	/**
	 * 회원 검색 조건을 붙인다.
	 */
	private void appendMemberCond( StringBuffer strSql, UFORequest info, String alias, boolean byResl ) {
		// Each non-blank key adds one AND clause with one placeholder. setMemberCond must bind the
		// same keys in this same order, or values land in the wrong placeholders. alias is empty
		// for single-table queries and B. when tableNm1 is joined as B.
		if( !info.isSpace("cstmId") )	strSql.append( "\n" ).append( "			   AND " + alias + "CstmId = ?			" );
		// The name matches as a substring, because the bound value is wrapped in % on both sides
		// inside the SQL. Example: input kim matches any name containing kim.
		if( !info.isSpace("cstmNm") )	strSql.append( "\n" ).append( "			   AND " + alias + "CstmNm LIKE '%' || ? || '%'	" );
		if( !info.isSpace("reslNo1") )	strSql.append( "\n" ).append( "			   AND " + alias + "ReslNo1 = ?			" );
		// byResl true filters on ReslNo2 and false filters on IpinAuthCi. A request carrying both
		// keys is filtered on only one of them.
		if( byResl ) {
			if( !info.isSpace("reslNo2") )	strSql.append( "\n" ).append( "			   AND " + alias + "ReslNo2 = ?			" );
		} else {
			if( !info.isSpace("ipinAuthCi") )	strSql.append( "\n" ).append( "			   AND " + alias + "IpinAuthCi = ?		" );
		}
		if( !info.isSpace("sex") )		strSql.append( "\n" ).append( "			   AND " + alias + "Sex = ?				" );
		if( !info.isSpace("email1") )	strSql.append( "\n" ).append( "			   AND " + alias + "Email1 = ?			" );
		if( !info.isSpace("email2") )	strSql.append( "\n" ).append( "			   AND " + alias + "Email2 = ?			" );
		if( !info.isSpace("ucstmId") )	strSql.append( "\n" ).append( "			   AND " + alias + "UCstmId = ?			" );
		if( !info.isSpace("gradeCd") )	strSql.append( "\n" ).append( "			   AND " + alias + "GradeCd = ?			" );
		// NVL treats a null BadFl as N, so searching with badFl N also finds members whose flag
		// was never set.
		if( !info.isSpace("badFl") )	strSql.append( "\n" ).append( "			   AND NVL(" + alias + "BadFl,'N') = ?	" );
	}

	/**
	 * 회원 검색 조건 값을 설정한다.
	 */
	private int setMemberCond( PreparedStatement pstmt, int idx, UFORequest info, boolean byResl ) throws SQLException {
		// Binds the filter values starting at the given idx and returns the next free index, so a
		// caller that binds more values afterwards (the paging integers) continues from there.
		// Example: with cstmId and sex set and idx 2 passed in, the values go to 2 and 3 and 4 is
		// returned.
		if( !info.isSpace("cstmId") )	pstmt.setString( idx++, info.getString( "cstmId" ) );
		if( !info.isSpace("cstmNm") )	pstmt.setString( idx++, info.getString( "cstmNm" ) );
		if( !info.isSpace("reslNo1") )	pstmt.setString( idx++, info.getString( "reslNo1" ) );
		// Must be called with the same byResl as the matching appendMemberCond call, or the
		// ReslNo2 or IpinAuthCi placeholder count will not line up.
		if( byResl ) {
			if( !info.isSpace("reslNo2") )	pstmt.setString( idx++, info.getString( "reslNo2" ) );
		} else {
			if( !info.isSpace("ipinAuthCi") )	pstmt.setString( idx++, info.getString( "ipinAuthCi" ) );
		}
		if( !info.isSpace("sex") )		pstmt.setString( idx++, info.getString( "sex" ) );
		if( !info.isSpace("email1") )	pstmt.setString( idx++, info.getString( "email1" ) );
		if( !info.isSpace("email2") )	pstmt.setString( idx++, info.getString( "email2" ) );
		if( !info.isSpace("ucstmId") )	pstmt.setString( idx++, info.getString( "ucstmId" ) );
		if( !info.isSpace("gradeCd") )	pstmt.setString( idx++, info.getString( "gradeCd" ) );
		if( !info.isSpace("badFl") )	pstmt.setString( idx++, info.getString( "badFl" ) );
		// One past the last placeholder used; with no filters it equals the idx passed in.
		return idx;
	}

	/**
	 * 회원정보를 검색한다.
	 */
	public Vector searchMemList( UFORequest info ) throws UFOException {
		// Returns every base member matching the optional filters, with no row limit.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH */ " ).append( MEMBER_COLUMNS );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		appendMemberCond( strSql, info, "", false );
		// Newest registrations come first, and CstmId orders members registered at the same
		// moment.
		strSql.append( "\n" ).append( "				 ORDER BY FstRegDate DESC, CstmId				" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// The returned index is not needed because no placeholder follows the conditions.
			setMemberCond( pstmt, 1, info, false );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원정보를 Paging 검색한다.
	 */
	public Vector searchMemListPaging( UFORequest info ) throws UFOException {
		// Paged form of searchMemList over the same table, filters and ordering.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH_PAGE */ " ).append( MEMBER_COLUMNS );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		appendMemberCond( strSql, info, "", false );
		strSql.append( "\n" ).append( "				 ORDER BY FstRegDate DESC, CstmId				" );
		try {
			// The defaults of 10 rows and page 1 apply only when the key is absent. A key that is
			// present is parsed by getInt, even when it is blank.
			int pageSize = 10, pageNo = 1;
			if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			// createPageStatement wraps the search SQL. The binds below assume the wrapped text
			// has one integer placeholder before the search conditions and two after, which is why
			// they go pageSize, conditions, pageSize * pageNo, pageNo.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setInt( idx++, pageSize );
			idx = setMemberCond( pstmt, idx, info, false );
			// Example: pageSize 10 and curPage 3 bind 10 first, then the conditions, then 30 and
			// 3.
			pstmt.setInt( idx++, pageSize * pageNo );
			pstmt.setInt( idx++, pageNo );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SEARCH_PAGE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원정보 총 갯수를 조회한다.
	 */
	public int getMemListCnt( UFORequest info ) throws UFOException {
		// Uses the same table and the same appendMemberCond/setMemberCond pair with byResl false
		// as the member list, so the total and the list apply identical filters. ORDER BY is left
		// out because it does not change a count.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH_COUNT */ COUNT(*) CNT	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		appendMemberCond( strSql, info, "", false );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setMemberCond( pstmt, 1, info, false );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SEARCH_COUNT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원정보를 조회한다. (고객ID, 아이핀 CI 또는 주민등록번호로 조회)
	 */
	public MemberMstEntity selectMember( UFORequest info ) throws UFOException {
		// Finds a single base member by any combination of id, IPIN CI and full resident number.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMstEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SELECT */ " ).append( MEMBER_COLUMNS );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		// Every key given is ANDed with the others, so a request with both cstmId and ipinAuthCi
		// finds a row only when both belong to the same member.
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND CstmId = ?								" );
		}
		if( !info.isSpace("ipinAuthCi") ){
			strSql.append( "\n" ).append( "			   AND IpinAuthCi = ?							" );
		}
		// The resident number is used only when both halves are non-blank. A single half is
		// ignored rather than matched on its own.
		if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ){
			strSql.append( "\n" ).append( "			   AND ReslNo1 = ? AND ReslNo2 = ?				" );
		}
		// With no usable key, AND 1 = 0 makes the query return no rows instead of reading through
		// the whole member table.
		if( info.isSpace("cstmId") && info.isSpace("ipinAuthCi") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")) ){
			// 조회 키가 없으면 조회하지 않는다.
			strSql.append( "\n" ).append( "			   AND 1 = 0									" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// The binds mirror the clauses above under the same tests: cstmId, then ipinAuthCi,
			// then both resident number halves.
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("ipinAuthCi") ){
				pstmt.setString( idx++, info.getString( "ipinAuthCi" ) );
			}
			if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ){
				pstmt.setString( idx++, info.getString( "reslNo1" ) );
				pstmt.setString( idx++, info.getString( "reslNo2" ) );
			}
			rs = pstmt.executeQuery();
			result = (MemberMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원정보를 조회한다. (고객ID 또는 주민등록번호로 조회 : 실명확인 사이트)
	 */
	public MemberMstEntity selectMember2( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMstEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SELECT2 */ " ).append( MEMBER_COLUMNS );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND CstmId = ?								" );
		}
		if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ){
			strSql.append( "\n" ).append( "			   AND ReslNo1 = ? AND ReslNo2 = ?				" );
		}
		// Here a usable key is cstmId or both resident number halves. IPIN CI is never consulted,
		// so a request carrying only ipinAuthCi returns no rows.
		if( info.isSpace("cstmId") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")) ){
			// 조회 키가 없으면 조회하지 않는다.
			strSql.append( "\n" ).append( "			   AND 1 = 0									" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ){
				pstmt.setString( idx++, info.getString( "reslNo1" ) );
				pstmt.setString( idx++, info.getString( "reslNo2" ) );
			}
			rs = pstmt.executeQuery();
			result = (MemberMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SELECT2", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원의 간략정보(ID, 이름, 비밀번호)를 조회한다.
	 */
	public MemberMstEntity selectMemberSimple( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMstEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SELECT_SIMPLE */				" );
		// Reads only the identity, contact and password columns rather than MEMBER_COLUMNS. cstmId
		// is bound without a blank check.
		strSql.append( "\n" ).append( " 					CstmId, CstmNm, ReslNo1, ReslNo2		" );
		strSql.append( "\n" ).append( " 					, Email1, Email2, MobileNo1, MobileNo2, MobileNo3	" );
		strSql.append( "\n" ).append( " 					, Pswd, SecPswd, SecPswd1, SecPswd2, SecPswdFlag	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = (MemberMstEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SELECT_SIMPLE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원정보를 등록한다.
	 * 1차 비밀번호(SecPswd1)는 MD5 암호(secPswd)의 SHA-512 값으로 저장한다.
	 */
	public int insertMember( UFORequest info ) throws UFOException {
		// Adds a base member row. Every column is taken from the request except BadFl, SecPswd1
		// and the audit stamps.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_INSERT */ INTO " ).append( memInfo.tableNm1 ).append( " (	" );
		strSql.append( "\n" ).append( " 					CstmId, CstmNm, ReslNo1, ReslNo2, Sex, BrthDate, BrthDateTp	" );
		strSql.append( "\n" ).append( " 					, HomeZip1, HomeZip2, HomeAddr1, HomeAddr2, CmpyZip1, CmpyZip2, CmpyAddr1, CmpyAddr2	" );
		strSql.append( "\n" ).append( " 					, HomePhoneNo1, HomePhoneNo2, HomePhoneNo3, CmpyPhoneNo1, CmpyPhoneNo2, CmpyPhoneNo3	" );
		strSql.append( "\n" ).append( " 					, MobileNo1, MobileNo2, MobileNo3, Email1, Email2, MainContpt, DmRcvFl	" );
		strSql.append( "\n" ).append( " 					, WedFl, WedDate, RealNameFl, Pswd, SecPswd, SecPswd1, SecPswd2, SecPswdFlag	" );
		strSql.append( "\n" ).append( " 					, BadFl, IntAprvFl, IpinAuthFl, IpinAuthDi, IpinAuthCi		" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// Placeholder layout: 28 on the first two lines, then 8, a literal 'N' for BadFl, 4 more,
		// and RegId/ModId, which makes 42 binds in the column order above. A new member therefore
		// always starts with BadFl N.
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?	" );
		strSql.append( "\n" ).append( " 			 , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?		" );
		strSql.append( "\n" ).append( " 			 , ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, ?, ?, ?		" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "cstmNm" ) );
			pstmt.setString( idx++, info.getString( "reslNo1" ) );
			pstmt.setString( idx++, info.getString( "reslNo2" ) );
			pstmt.setString( idx++, info.getString( "sex" ) );
			pstmt.setString( idx++, info.getString( "brthDate" ) );
			pstmt.setString( idx++, info.getString( "brthDateTp" ) );
			pstmt.setString( idx++, info.getString( "homeZip1" ) );
			pstmt.setString( idx++, info.getString( "homeZip2" ) );
			pstmt.setString( idx++, info.getString( "homeAddr1" ) );
			pstmt.setString( idx++, info.getString( "homeAddr2" ) );
			pstmt.setString( idx++, info.getString( "cmpyZip1" ) );
			pstmt.setString( idx++, info.getString( "cmpyZip2" ) );
			pstmt.setString( idx++, info.getString( "cmpyAddr1" ) );
			pstmt.setString( idx++, info.getString( "cmpyAddr2" ) );
			pstmt.setString( idx++, info.getString( "homePhoneNo1" ) );
			pstmt.setString( idx++, info.getString( "homePhoneNo2" ) );
			pstmt.setString( idx++, info.getString( "homePhoneNo3" ) );
			pstmt.setString( idx++, info.getString( "cmpyPhoneNo1" ) );
			pstmt.setString( idx++, info.getString( "cmpyPhoneNo2" ) );
			pstmt.setString( idx++, info.getString( "cmpyPhoneNo3" ) );
			pstmt.setString( idx++, info.getString( "mobileNo1" ) );
			pstmt.setString( idx++, info.getString( "mobileNo2" ) );
			pstmt.setString( idx++, info.getString( "mobileNo3" ) );
			pstmt.setString( idx++, info.getString( "email1" ) );
			pstmt.setString( idx++, info.getString( "email2" ) );
			pstmt.setString( idx++, info.getString( "mainContpt" ) );
			pstmt.setString( idx++, info.getString( "dmRcvFl" ) );
			pstmt.setString( idx++, info.getString( "wedFl" ) );
			pstmt.setString( idx++, info.getString( "wedDate" ) );
			pstmt.setString( idx++, info.getString( "realNameFl" ) );
			pstmt.setString( idx++, info.getString( "pswd" ) );
			pstmt.setString( idx++, info.getString( "secPswd" ) );
			// SecPswd1 is derived and never read from the request. It holds CommonUtil.encodeSha2
			// of secPswd, or an empty string when secPswd is blank, while SecPswd is stored just
			// as it was sent.
			pstmt.setString( idx++, info.isSpace("secPswd") ? "" : CommonUtil.encodeSha2( info.getString( "secPswd" ) ) );
			pstmt.setString( idx++, info.getString( "secPswd2" ) );
			// A blank secPswdFlag is stored as N rather than left empty.
			pstmt.setString( idx++, info.isSpace("secPswdFlag") ? "N" : info.getString( "secPswdFlag" ) );
			pstmt.setString( idx++, info.getString( "intAprvFl" ) );
			pstmt.setString( idx++, info.getString( "ipinAuthFl" ) );
			pstmt.setString( idx++, info.getString( "ipinAuthDi" ) );
			pstmt.setString( idx++, info.getString( "ipinAuthCi" ) );
			// RegId and ModId both take the id that LoginHelper returns for the current request.
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	// 회원정보 수정 항목 (요청 이름, 컬럼명)
	private static final String[][] MEMBER_UPDATE_ITEMS = {
		{"cstmNm", "CstmNm"}, {"reslNo1", "ReslNo1"}, {"reslNo2", "ReslNo2"}, {"sex", "Sex"},
		{"brthDate", "BrthDate"}, {"brthDateTp", "BrthDateTp"}, {"gnrt", "Gnrt"},
		{"homeZip1", "HomeZip1"}, {"homeZip2", "HomeZip2"}, {"homeAddr1", "HomeAddr1"}, {"homeAddr2", "HomeAddr2"},
		{"cmpyZip1", "CmpyZip1"}, {"cmpyZip2", "CmpyZip2"}, {"cmpyAddr1", "CmpyAddr1"}, {"cmpyAddr2", "CmpyAddr2"},
		{"homePhoneNo1", "HomePhoneNo1"}, {"homePhoneNo2", "HomePhoneNo2"}, {"homePhoneNo3", "HomePhoneNo3"},
		{"cmpyPhoneNo1", "CmpyPhoneNo1"}, {"cmpyPhoneNo2", "CmpyPhoneNo2"}, {"cmpyPhoneNo3", "CmpyPhoneNo3"},
		{"mobileNo1", "MobileNo1"}, {"mobileNo2", "MobileNo2"}, {"mobileNo3", "MobileNo3"},
		{"email1", "Email1"}, {"email2", "Email2"}, {"mainContpt", "MainContpt"}, {"dmRcvFl", "DmRcvFl"},
		{"wedFl", "WedFl"}, {"wedDate", "WedDate"}, {"realNameFl", "RealNameFl"},
		{"pswd", "Pswd"}, {"secPswd", "SecPswd"}, {"secPswd2", "SecPswd2"}, {"secPswdFlag", "SecPswdFlag"},
		{"badFl", "BadFl"}, {"gradeCd", "GradeCd"}, {"intAprvFl", "IntAprvFl"},
		{"ipinAuthFl", "IpinAuthFl"}, {"ipinAuthDi", "IpinAuthDi"}, {"ipinAuthCi", "IpinAuthCi"}
	};

	/**
	 * 회원정보를 수정한다. (넘어온 항목만 수정)
	 * 암호(secPswd)가 넘어오면 1차 비밀번호(SecPswd1)도 함께 바꾼다.
	 */
	public int updateMember( UFORequest info ) throws UFOException {
		// Updates the base member row named by cstmId, touching only the columns whose request
		// keys are present.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_UPDATE */ " ).append( memInfo.tableNm1 ).append( " SET	" );
		// FnlModDate and ModId are always set, so even a request with none of the listed keys
		// refreshes the row's modification stamp.
		strSql.append( "\n" ).append( " 					FnlModDate = SYSDATE					" );
		strSql.append( "\n" ).append( " 					, ModId = ?								" );
		// Column names come from MEMBER_UPDATE_ITEMS and never from the request. A key only has to
		// exist, so a value that is present but empty overwrites the column. CstmId is not in the
		// list, so the key column itself cannot change here.
		for( int i = 0; i < MEMBER_UPDATE_ITEMS.length; i++ ) {
			if( info.isExist( MEMBER_UPDATE_ITEMS[i][0] ) ) {
				strSql.append( "\n" ).append( " 					, " + MEMBER_UPDATE_ITEMS[i][1] + " = ?	" );
			}
		}
		// Whenever secPswd is present, SecPswd1 is recomputed in the same statement, so updating
		// secPswd also refreshes its derived column.
		if( info.isExist("secPswd") ) {
			strSql.append( "\n" ).append( " 					, SecPswd1 = ?							" );
		}
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			// The binds walk the same array in the same order as the SET build, so both loops stay
			// aligned when entries are added or reordered. Example: keys cstmId, email1 and
			// secPswd give the binds login id, email1, secPswd, encoded secPswd, cstmId.
			for( int i = 0; i < MEMBER_UPDATE_ITEMS.length; i++ ) {
				if( info.isExist( MEMBER_UPDATE_ITEMS[i][0] ) ) {
					pstmt.setString( idx++, info.getString( MEMBER_UPDATE_ITEMS[i][0] ) );
				}
			}
			if( info.isExist("secPswd") ) {
				// Same derivation as insertMember: encodeSha2 of the request secPswd, or an empty
				// string when it is blank.
				pstmt.setString( idx++, info.isSpace("secPswd") ? "" : CommonUtil.encodeSha2( info.getString( "secPswd" ) ) );
			}
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 2차 비밀번호(SHA-512)를 저장하고 2차 비밀번호 사용으로 바꾼다.
	 */
	public int pswdSha512Update( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Stores secPswd2 exactly as sent, with no hashing in this method, and sets SecPswdFlag to
		// Y. Unlike the other updates it changes FnlModDate but leaves ModId as it was.
		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_PSWD_SHA512_UPDATE */ " ).append( memInfo.tableNm1 ).append( " SET	" );
		strSql.append( "\n" ).append( " 					SecPswd2 = ?							" );
		strSql.append( "\n" ).append( " 					, SecPswdFlag = 'Y'						" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE					" );
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "secPswd2" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PSWD_SHA512_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 통합 고객ID를 수정한다.
	 */
	public int updateUCstmId( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_UCSTMID_UPDATE */ " ).append( memInfo.tableNm1 ).append( " SET	" );
		strSql.append( "\n" ).append( " 					UCstmId = ?								" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			// The new value comes from request key uCstmId, written with a capital C, which is a
			// different key from the ucstmId that the search filters read.
			pstmt.setString( idx++, info.getString( "uCstmId" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_UCSTMID_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 회원정보를 삭제한다.
	 */
	public int deleteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Removes only the tableNm1 row. Site memberships, additional answers and leave history in
		// the other tables are each removed by their own methods.
		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_DELETE */ FROM " ).append( memInfo.tableNm1 ).append( "	" );
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/*************************** 사이트회원정보 (tableNm2) ***************************/

	/**
	 * 사이트회원 조회 SQL (사이트회원 + 회원기본정보 + 사이트)
	 */
	private void appendSiteMemSelect( StringBuffer strSql, String tag ) {
		// The inner JOIN to tableNm1 drops site-member rows that have no base member row. The
		// outer join to UCOM01MT keeps rows whose site is unknown, with SiteNm null. The text ends
		// at WHERE 1 = 1 so each caller appends its own AND filters, and tag is placed inside the
		// leading SQL comment.
		strSql.append( "\n" ).append( " 			 SELECT /* " + tag + " */						" );
		strSql.append( "\n" ).append( " 					A.SiteCd								" );
		strSql.append( "\n" ).append( " 					, C.SiteNm								" );
		strSql.append( "\n" ).append( " 					, A.CstmId								" );
		strSql.append( "\n" ).append( " 					, B.CstmNm, B.Sex						" );
		// A.FstRegDate is read twice, as JoinDate and as FstRegDate, both in YYYYMMDD form.
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') JoinDate	" );
		strSql.append( "\n" ).append( " 					, A.LoginCnt							" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FnlLoginDate,'YYYYMMDDHH24MISS') FnlLoginDate	" );
		strSql.append( "\n" ).append( " 					, A.Ip									" );
		strSql.append( "\n" ).append( " 					, B.MobileNo1, B.MobileNo2, B.MobileNo3	" );
		strSql.append( "\n" ).append( " 					, B.Email1, B.Email2					" );
		strSql.append( "\n" ).append( " 					, A.SkinTp, A.SkinTrb, A.JobCd, A.OthBrandCd	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.OthBrandUpdDt,'YYYYMMDD') OthBrandUpdDt	" );
		strSql.append( "\n" ).append( " 					, A.USkinTp, A.USkinTrb					" );
		strSql.append( "\n" ).append( " 					, B.UCstmId, B.CstmCardNo, B.GradeCd, B.BadFl	" );
		strSql.append( "\n" ).append( " 					, B.IntAprvFl, B.IpinAuthFl, B.IpinAuthCi	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') FstRegDate, A.RegId	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FnlModDate,'YYYYMMDD') FnlModDate, A.ModId	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm2 ).append( " A			" );
		strSql.append( "\n" ).append( " 				  JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UCOM01MT C ON A.SiteCd = C.SiteCd	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
	}

	/**
	 * 사이트회원을 검색한다.
	 */
	public Vector searchSiteMemList( UFORequest info ) throws UFOException {
		// Unpaged search that filters on IPIN CI rather than the resident number; the flags passed
		// are byResl and then isPage.
		return searchSiteMemList( info, false, false, "SITE_MEMBER_SEARCH" );
	}

	/**
	 * 사이트회원을 검색한다. (주민등록번호로 검색 : 실명확인 사이트)
	 */
	public Vector searchSiteMemList2( UFORequest info ) throws UFOException {
		// Unpaged search that filters on ReslNo2 instead of IpinAuthCi.
		return searchSiteMemList( info, true, false, "SITE_MEMBER_SEARCH2" );
	}

	/**
	 * 사이트회원을 Paging 검색한다.
	 */
	public Vector searchSiteMemListPaging( UFORequest info ) throws UFOException {
		// Paged search that filters on IPIN CI.
		return searchSiteMemList( info, false, true, "SITE_MEMBER_SEARCH_PAGE" );
	}

	/**
	 * 사이트회원을 Paging 검색한다. (주민등록번호로 검색 : 실명확인 사이트)
	 */
	public Vector searchSiteMemListPaging2( UFORequest info ) throws UFOException {
		// Paged search that filters on ReslNo2.
		return searchSiteMemList( info, true, true, "SITE_MEMBER_SEARCH_PAGE2" );
	}

	/**
	 * Shared body of the four site-member searches: byResl picks the identity filter, isPage adds
	 * paging, and tag names the statement in the SQL comment and in the error.
	 */
	private Vector searchSiteMemList( UFORequest info, boolean byResl, boolean isPage, String tag ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		appendSiteMemSelect( strSql, tag );
		// siteCd narrows the search to one site. When it is blank, every site's memberships are
		// listed, so one member can appear once for each site joined.
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		// The member filters test the joined base record B, not the membership row A.
		appendMemberCond( strSql, info, "B.", byResl );
		strSql.append( "\n" ).append( "				 ORDER BY A.FstRegDate DESC, A.SiteCd, A.CstmId	" );
		try {
			// The page values are read even for unpaged calls, but they are bound only when isPage
			// is true.
			int pageSize = 10, pageNo = 1;
			if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			if( isPage ) {
				pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			} else {
				pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			}
			int idx = 1;
			// Paged bind order is pageSize, siteCd if present, the member filters, then pageSize *
			// pageNo and pageNo. Unpaged calls skip all three integers.
			if( isPage ) pstmt.setInt( idx++, pageSize );
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			idx = setMemberCond( pstmt, idx, info, byResl );
			if( isPage ) {
				pstmt.setInt( idx++, pageSize * pageNo );
				pstmt.setInt( idx++, pageNo );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트회원 총 갯수를 조회한다.
	 */
	public int getSiteMemListCnt( UFORequest info ) throws UFOException {
		// Count for the site-member searches that filter on IPIN CI.
		return getSiteMemListCnt( info, false, "SITE_MEMBER_SEARCH_COUNT" );
	}

	/**
	 * 사이트회원 총 갯수를 조회한다. (주민등록번호로 검색 : 실명확인 사이트)
	 */
	public int getSiteMemListCnt2( UFORequest info ) throws UFOException {
		// Count for the site-member searches that filter on ReslNo2.
		return getSiteMemListCnt( info, true, "SITE_MEMBER_SEARCH_COUNT2" );
	}

	private int getSiteMemListCnt( UFORequest info, boolean byResl, String tag ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Keeps the inner join to tableNm1 and the same siteCd and member filters as
		// searchSiteMemList, so the total applies the list's filters. The site-name join is left
		// out.
		strSql.append( "\n" ).append( " 			 SELECT /* " + tag + " */ COUNT(*) CNT			" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm2 ).append( " A			" );
		strSql.append( "\n" ).append( " 				  JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		appendMemberCond( strSql, info, "B.", byResl );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			// The returned index is ignored because nothing is bound after the conditions.
			setMemberCond( pstmt, idx, info, byResl );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트회원정보를 조회한다.
	 */
	public SiteMemberEntity selectSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		SiteMemberEntity result = null;
		StringBuffer strSql = new StringBuffer();

		appendSiteMemSelect( strSql, "SITE_MEMBER_SELECT" );
		// Both siteCd and cstmId are always appended and bound, with no blank checks, so this
		// reads one membership by its two-part key.
		strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = (SiteMemberEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트회원으로 가입한다.
	 */
	public int insertSiteMember( UFORequest info ) throws UFOException {
		// Records that a member has joined a site, with a fresh login history.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* SITE_MEMBER_INSERT */ INTO " ).append( memInfo.tableNm2 ).append( " (	" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, LoginCnt, FnlLoginDate, Ip	" );
		strSql.append( "\n" ).append( " 					, SkinTp, SkinTrb, JobCd, OthBrandCd, OthBrandUpdDt	" );
		strSql.append( "\n" ).append( " 					, USkinTp, USkinTrb						" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// LoginCnt starts at 0 and FnlLoginDate at NULL until updateSiteMember records a login. Ip
		// is the value UFORequest.getIPAddr returns, not a request parameter.
		strSql.append( "\n" ).append( " 			 ?, ?, 0, NULL, ?								" );
		// OthBrandUpdDt is decided in the SQL text: SYSDATE when othBrandCd is non-blank and NULL
		// otherwise. Either way the bind count stays at 11.
		strSql.append( "\n" ).append( " 			 , ?, ?, ?, ?, " ).append( info.isSpace("othBrandCd") ? "NULL" : "SYSDATE" ).append( "	" );
		strSql.append( "\n" ).append( " 			 , ?, ?											" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getIPAddr() );
			pstmt.setString( idx++, info.getString( "skinTp" ) );
			pstmt.setString( idx++, info.getString( "skinTrb" ) );
			pstmt.setString( idx++, info.getString( "jobCd" ) );
			pstmt.setString( idx++, info.getString( "othBrandCd" ) );
			pstmt.setString( idx++, info.getString( "uSkinTp" ) );
			pstmt.setString( idx++, info.getString( "uSkinTrb" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트회원 접속정보(로그인 횟수, 최근 로그인 일시, 접속 IP)를 수정한다.
	 */
	public int updateSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* SITE_MEMBER_UPDATE */ " ).append( memInfo.tableNm2 ).append( " SET	" );
		// NVL makes a null count start from 0, so the first recorded login gives 1 and a count of
		// 4 becomes 5. ModId and FnlModDate are not changed by this update.
		strSql.append( "\n" ).append( " 					LoginCnt = NVL(LoginCnt, 0) + 1			" );
		strSql.append( "\n" ).append( " 					, FnlLoginDate = SYSDATE				" );
		strSql.append( "\n" ).append( " 					, Ip = ?								" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getIPAddr() );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			// Returns 0 when the member has no membership row for that site; no row is created in
			// that case.
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트회원정보를 삭제한다.
	 */
	public int deleteSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Removes a single membership by SiteCd and CstmId. The member's tableNm3 answers for that
		// site stay until deleteAddInfo removes them.
		strSql.append( "\n" ).append( " 		 DELETE /* SITE_MEMBER_DELETE */ FROM " ).append( memInfo.tableNm2 ).append( "	" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사용중인 패밀리 사이트 중 지정한 사이트(siteCd)를 제외한 사이트 조건을 붙인다.
	 */
	private void appendOtherFamilySite( StringBuffer strSql, UFORequest info ) {
		// Restricts rows to sites that have FamilyFl Y and UseFl Y and are either of SiteTp BRD or
		// have the code AAK, minus every code in the siteCd request array. One placeholder is
		// emitted for each array element. Example: an array of two codes yields NOT IN ( ?, ? ),
		// so the caller binds three values in all: cstmId and then the two codes.
		strSql.append( "\n" ).append( "			    	AND SiteCd IN ( 								" );
		strSql.append( "\n" ).append( "			   		 		SELECT SiteCd							" );
		strSql.append( "\n" ).append( "			    	  FROM UCOM01MT									" );
		strSql.append( "\n" ).append( "			    	WHERE FamilyFl = 'Y' 							" );
		strSql.append( "\n" ).append( "			    	  AND UseFl = 'Y' 								" );
		strSql.append( "\n" ).append( "			    	  AND (SiteTp = 'BRD' OR SiteCd = 'AAK') 		" );
		strSql.append( "\n" ).append( "			    	  AND SiteCd NOT IN (		 					" );
		// The number of placeholders emitted here must equal the number the caller's loop binds
		// over the same getArray result.
		for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ) {
			strSql.append( "\n" ).append( i == 0 ? "			    	  ?	" : "			    	  , ?	" );
		}
		strSql.append( "\n" ).append( "			    	  )					 							" );
		strSql.append( "\n" ).append( "			  	) 													" );
	}

	/**
	 * 사용중인 패밀리 사이트 중 지정한 사이트를 제외한 사이트의 회원정보를 삭제한다.
	 */
	public int deleteSiteMemberInfo( UFORequest info ) throws UFOException {
		// Deletes the member's tableNm2 rows for every qualifying family site not listed in
		// siteCd, so the listed sites are the memberships that are kept.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 DELETE /* SITE_MEMBER_OTHER_DELETE */ FROM " ).append( memInfo.tableNm2 ).append( "	" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		// cstmId fills the first placeholder, and the excluded site codes follow in array order,
		// matching the loop below.
		appendOtherFamilySite( strSql, info );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ){
				pstmt.setString( idx++, info.getArray("siteCd")[i] );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_OTHER_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 회원이 가입한 사용중인 패밀리 사이트 중 지정한 사이트를 제외한 (탈퇴될) 사이트 목록을 조회한다.
	 */
	public Vector searchDelSiteList( UFORequest info ) throws UFOException {
		// Uses the same WHERE clause as deleteSiteMemberInfo, so for the same request it lists
		// exactly the memberships that delete would remove. Calling it before the delete reads
		// them while they still exist.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* SITE_MEMBER_DEL_SITE_SEARCH */		" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId							" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm2 ).append( "			" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		appendOtherFamilySite( strSql, info );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ){
				pstmt.setString( idx++, info.getArray("siteCd")[i] );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_DEL_SITE_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원이 가입한 사이트 목록을 조회한다.
	 */
	public Vector searchMemSiteList( UFORequest info ) throws UFOException {
		// Lists every site the member joined, with no family or use filter. Sites are ordered by
		// UCOM01MT OrderBy; a site with no UCOM01MT row has a null name and sorts after the known
		// sites, because Oracle places nulls last in ascending order.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SITE_SEARCH */				" );
		strSql.append( "\n" ).append( " 					A.SiteCd, C.SiteNm, A.CstmId			" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') JoinDate	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm2 ).append( " A			" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UCOM01MT C ON A.SiteCd = C.SiteCd	" );
		strSql.append( "\n" ).append( "				 WHERE A.CstmId = ?								" );
		strSql.append( "\n" ).append( "				 ORDER BY C.OrderBy, A.SiteCd					" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SITE_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사용중인 패밀리 사이트 목록을 조회한다.
	 */
	public Vector searchSiteList( UFORequest info ) throws UFOException {
		// Lists the family sites in use, with no bind values. Unlike appendOtherFamilySite it does
		// not restrict SiteTp, so the two site lists can differ.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* FAMILY_SITE_SEARCH */				" );
		strSql.append( "\n" ).append( " 					SiteCd, SiteNm							" );
		strSql.append( "\n" ).append( " 				  FROM UCOM01MT								" );
		strSql.append( "\n" ).append( "				 WHERE FamilyFl = 'Y'							" );
		strSql.append( "\n" ).append( "				   AND UseFl = 'Y'								" );
		strSql.append( "\n" ).append( "				 ORDER BY OrderBy, SiteCd						" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]FAMILY_SITE_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원이 가입한 사이트별 수신여부(SMS, MAIL, 우편물 : 회원추가정보 sms_yn, mail_yn, letter_yn)를 조회한다.
	 */
	public Vector searchSiteRecieveList( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* SITE_RECIEVE_SEARCH */				" );
		strSql.append( "\n" ).append( " 					A.SiteCd, C.SiteNm						" );
		// Each scalar subquery must find at most one tableNm3 row per site, member and item, or
		// Oracle raises a single-row subquery error. A missing answer comes back as null.
		strSql.append( "\n" ).append( " 					, (SELECT ReplyVal FROM " ).append( memInfo.tableNm3 ).append( " WHERE SiteCd = A.SiteCd AND CstmId = A.CstmId AND AddItem = 'sms_yn') AS SmsYn	" );
		strSql.append( "\n" ).append( " 					, (SELECT ReplyVal FROM " ).append( memInfo.tableNm3 ).append( " WHERE SiteCd = A.SiteCd AND CstmId = A.CstmId AND AddItem = 'letter_yn') AS LetterYn	" );
		strSql.append( "\n" ).append( " 					, (SELECT ReplyVal FROM " ).append( memInfo.tableNm3 ).append( " WHERE SiteCd = A.SiteCd AND CstmId = A.CstmId AND AddItem = 'mail_yn') AS MailYn	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm2 ).append( " A			" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UCOM01MT C ON A.SiteCd = C.SiteCd	" );
		strSql.append( "\n" ).append( "				 WHERE A.CstmId = ?								" );
		strSql.append( "\n" ).append( "				 ORDER BY C.OrderBy, A.SiteCd					" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberRecieveYnEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_RECIEVE_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/*************************** 사이트 회원 추가항목 (UMEM03MT) ***************************/

	/**
	 * 사이트별 회원 추가항목 목록을 조회한다.
	 */
	public Vector searchAddItemList( UFORequest info ) throws UFOException {
		// UMEM03MT is a fixed table, so this method and the other add-item methods work without
		// memInfo. siteCd is always bound, and useFl filters only when it is non-blank.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* SITE_ADD_ITEM_SEARCH */				" );
		strSql.append( "\n" ).append( " 					SiteCd, AddItem, ItemNm, ItemTp, ItemVal	" );
		strSql.append( "\n" ).append( " 					, OrderBy, EssFl, UseFl					" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM03MT								" );
		strSql.append( "\n" ).append( "				 WHERE SiteCd = ?								" );
		if( !info.isSpace("useFl") ){
			strSql.append( "\n" ).append( "			   AND UseFl = ?								" );
		}
		strSql.append( "\n" ).append( "				 ORDER BY OrderBy, AddItem						" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			if( !info.isSpace("useFl") ){
				pstmt.setString( idx++, info.getString( "useFl" ) );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_ADD_ITEM_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트 회원 추가항목을 조회한다.
	 */
	public MemberSubEntity selectAddItem( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberSubEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* SITE_ADD_ITEM_SELECT */				" );
		strSql.append( "\n" ).append( " 					SiteCd, AddItem, ItemNm, ItemTp, ItemVal	" );
		strSql.append( "\n" ).append( " 					, OrderBy, EssFl, UseFl					" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM03MT								" );
		strSql.append( "\n" ).append( "				 WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( "				   AND AddItem = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			rs = pstmt.executeQuery();
			result = (MemberSubEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_ADD_ITEM_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 사이트 회원 추가항목을 등록한다.
	 */
	public int insertAddItem( UFORequest info ) throws UFOException {
		// Defines an additional item for a site in UMEM03MT.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* SITE_ADD_ITEM_INSERT */ INTO UMEM03MT (	" );
		strSql.append( "\n" ).append( " 					SiteCd, AddItem, ItemNm, ItemTp, ItemVal	" );
		strSql.append( "\n" ).append( " 					, OrderBy, EssFl, UseFl					" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// NVL supplies the defaults: a blank essFl is bound as null and stored as N, and a blank
		// useFl is stored as Y.
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?, ?, ?, NVL(?, 'N'), NVL(?, 'Y')	" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			pstmt.setString( idx++, info.getString( "itemNm" ) );
			pstmt.setString( idx++, info.getString( "itemTp" ) );
			pstmt.setString( idx++, info.getString( "itemVal" ) );
			// orderBy goes through getInt and is bound as a number, so items sort numerically in
			// the list queries.
			pstmt.setInt( idx++, info.getInt("orderBy") );
			pstmt.setString( idx++, info.isSpace("essFl") ? null : info.getString( "essFl" ) );
			pstmt.setString( idx++, info.isSpace("useFl") ? null : info.getString( "useFl" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_ADD_ITEM_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트 회원 추가항목을 수정한다.
	 */
	public int updateAddItem( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* SITE_ADD_ITEM_UPDATE */ UMEM03MT SET	" );
		strSql.append( "\n" ).append( " 					ItemNm = ?, ItemTp = ?, ItemVal = ?	" );
		// Same defaults as insertAddItem, so leaving essFl or useFl blank on update resets them to
		// N and Y rather than keeping the stored values.
		strSql.append( "\n" ).append( " 					, OrderBy = ?, EssFl = NVL(?, 'N'), UseFl = NVL(?, 'Y')	" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND AddItem = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "itemNm" ) );
			pstmt.setString( idx++, info.getString( "itemTp" ) );
			pstmt.setString( idx++, info.getString( "itemVal" ) );
			pstmt.setInt( idx++, info.getInt("orderBy") );
			pstmt.setString( idx++, info.isSpace("essFl") ? null : info.getString( "essFl" ) );
			pstmt.setString( idx++, info.isSpace("useFl") ? null : info.getString( "useFl" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_ADD_ITEM_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사이트 회원 추가항목을 삭제한다.
	 */
	public int deleteAddItem( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Removes only the item definition. Members' answers to that item in tableNm3 remain, and
		// searchAddInfoList then shows them with a null ItemNm through its outer join.
		strSql.append( "\n" ).append( " 		 DELETE /* SITE_ADD_ITEM_DELETE */ FROM UMEM03MT	" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND AddItem = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_ADD_ITEM_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}


	/*************************** 회원 추가정보 (tableNm3) ***************************/

	/**
	 * 회원 추가정보 목록을 조회한다.
	 */
	public Vector searchAddInfoList( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_ADD_INFO_SEARCH */			" );
		strSql.append( "\n" ).append( " 					A.SiteCd, A.CstmId, A.AddItem, B.ItemNm	" );
		strSql.append( "\n" ).append( " 					, A.ReplyVal, A.Notes1, A.Notes2		" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm3 ).append( " A								" );
		// The outer join on both SiteCd and AddItem keeps answers whose item definition is gone,
		// with ItemNm null. Rows are ordered by the definition's OrderBy and then by item code.
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UMEM03MT B ON A.SiteCd = B.SiteCd AND A.AddItem = B.AddItem	" );
		strSql.append( "\n" ).append( "				 WHERE A.SiteCd = ?								" );
		strSql.append( "\n" ).append( "				   AND A.CstmId = ?								" );
		strSql.append( "\n" ).append( "				 ORDER BY B.OrderBy, A.AddItem					" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_SEARCH", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원 추가정보를 조회한다.
	 */
	public MemberSubEntity selectAddInfo( UFORequest info ) throws UFOException {
		// Reads a single answer by its three-part key of site, member and item.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberSubEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_ADD_INFO_SELECT */			" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, AddItem, ReplyVal, Notes1, Notes2	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm3 ).append( "									" );
		strSql.append( "\n" ).append( "				 WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( "				   AND CstmId = ?								" );
		strSql.append( "\n" ).append( "				   AND AddItem = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			rs = pstmt.executeQuery();
			result = (MemberSubEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원 추가정보를 등록한다.
	 */
	public int insertAddInfo( UFORequest info ) throws UFOException {
		// Adds one answer row. Notes1 and Notes2 are bound as sent, and RegId and ModId both take
		// the current login id.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_ADD_INFO_INSERT */ INTO " ).append( memInfo.tableNm3 ).append( " (	" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, AddItem, ReplyVal, Notes1, Notes2	" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?, ?, ?								" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			pstmt.setString( idx++, info.getString( "replyVal" ) );
			pstmt.setString( idx++, info.getString( "notes1" ) );
			pstmt.setString( idx++, info.getString( "notes2" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 회원 추가정보를 수정한다.
	 */
	public int updateAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_ADD_INFO_UPDATE */ " ).append( memInfo.tableNm3 ).append( " SET	" );
		// Overwrites ReplyVal and both notes with the request values, blanks included, for the one
		// site, member and item.
		strSql.append( "\n" ).append( " 					ReplyVal = ?, Notes1 = ?, Notes2 = ?	" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		strSql.append( "\n" ).append( " 			  AND AddItem = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "replyVal" ) );
			pstmt.setString( idx++, info.getString( "notes1" ) );
			pstmt.setString( idx++, info.getString( "notes2" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 회원 추가정보를 삭제한다. (항목을 지정하지 않으면 사이트의 추가정보 전체)
	 */
	public int deleteAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_ADD_INFO_DELETE */ FROM " ).append( memInfo.tableNm3 ).append( "	" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		// This uses isExist, not isSpace: once the addItem key is present, even when blank, the
		// clause is added. Only when the key is absent are all of the member's answers for that
		// site deleted.
		if( info.isExist("addItem") ){
			strSql.append( "\n" ).append( " 			  AND AddItem = ?								" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			if( info.isExist("addItem") ){
				pstmt.setString( idx++, info.getString( "addItem" ) );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 회원의 수신여부(sms_yn, mail_yn, letter_yn) 추가정보를 모든 사이트에서 삭제한다.
	 */
	public int deleteRecvrMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_RECIEVE_DELETE */ FROM " ).append( memInfo.tableNm3 ).append( "	" );
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		// There is no SiteCd condition, so the sms_yn, mail_yn and letter_yn answers are cleared
		// for the member on every site at once.
		strSql.append( "\n" ).append( " 			  AND AddItem IN ('sms_yn', 'mail_yn', 'letter_yn')	" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_RECIEVE_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/*************************** 탈퇴회원정보 (tableNm5) ***************************/

	/**
	 * 탈퇴회원 검색 조건을 붙인다.
	 */
	private void appendLeaveCond( StringBuffer strSql, UFORequest info ) {
		// A is the leave table and B the outer-joined base member. The gradeCd and ucstmId filters
		// test B, so leave rows whose member has no base record drop out whenever either of those
		// is given. setLeaveCond must bind the same keys in this order.
		if( !info.isSpace("siteCd") )	strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		if( !info.isSpace("cstmId") )	strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		if( !info.isSpace("cstmNm") )	strSql.append( "\n" ).append( "			   AND A.CstmNm LIKE '%' || ? || '%'				" );
		if( !info.isSpace("reslNo1") )	strSql.append( "\n" ).append( "			   AND A.ReslNo1 = ?								" );
		if( !info.isSpace("reslNo2") )	strSql.append( "\n" ).append( "			   AND A.ReslNo2 = ?								" );
		if( !info.isSpace("expelFl") )	strSql.append( "\n" ).append( "			   AND A.ExpelFl = ?								" );
		if( !info.isSpace("gradeCd") )	strSql.append( "\n" ).append( "			   AND B.GradeCd = ?								" );
		if( !info.isSpace("ucstmId") )	strSql.append( "\n" ).append( "			   AND B.UCstmId = ?								" );
	}

	/**
	 * 탈퇴회원 검색 조건 값을 설정한다.
	 */
	private int setLeaveCond( PreparedStatement pstmt, int idx, UFORequest info ) throws SQLException {
		// Returns the next index for any paging binds that follow. Example: with siteCd and
		// expelFl set and idx 2 passed in, the values go to 2 and 3 and 4 is returned.
		if( !info.isSpace("siteCd") )	pstmt.setString( idx++, info.getString( "siteCd" ) );
		if( !info.isSpace("cstmId") )	pstmt.setString( idx++, info.getString( "cstmId" ) );
		if( !info.isSpace("cstmNm") )	pstmt.setString( idx++, info.getString( "cstmNm" ) );
		if( !info.isSpace("reslNo1") )	pstmt.setString( idx++, info.getString( "reslNo1" ) );
		if( !info.isSpace("reslNo2") )	pstmt.setString( idx++, info.getString( "reslNo2" ) );
		if( !info.isSpace("expelFl") )	pstmt.setString( idx++, info.getString( "expelFl" ) );
		if( !info.isSpace("gradeCd") )	pstmt.setString( idx++, info.getString( "gradeCd" ) );
		if( !info.isSpace("ucstmId") )	pstmt.setString( idx++, info.getString( "ucstmId" ) );
		return idx;
	}

	/**
	 * 탈퇴회원 목록을 검색한다.
	 */
	public Vector searchLeaveList( UFORequest info ) throws UFOException {
		// Unpaged leave list; the flag passed is isPage.
		return searchLeaveList( info, false, "MEMBER_LEAVE_SEARCH" );
	}

	/**
	 * 탈퇴회원 목록을 Paging 검색한다.
	 */
	public Vector searchLeaveListPaging( UFORequest info ) throws UFOException {
		// Paged leave list, using the same filters as the unpaged one.
		return searchLeaveList( info, true, "MEMBER_LEAVE_SEARCH_PAGE" );
	}

	private Vector searchLeaveList( UFORequest info, boolean isPage, String tag ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* " + tag + " */						" );
		strSql.append( "\n" ).append( " 					A.SiteCd, C.SiteNm, A.CstmId, A.Seq	" );
		strSql.append( "\n" ).append( " 					, A.CstmNm, A.ReslNo1, A.ReslNo2		" );
		strSql.append( "\n" ).append( " 					, A.ExpelFl, A.LeaveRsn, A.Notes		" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.LeaveDate,'YYYYMMDD') LeaveDate, A.RegId	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm5 ).append( " A								" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UCOM01MT C ON A.SiteCd = C.SiteCd	" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		appendLeaveCond( strSql, info );
		// The latest leave date comes first, and within one date the highest Seq comes first.
		strSql.append( "\n" ).append( "				 ORDER BY A.LeaveDate DESC, A.Seq DESC			" );
		try {
			int pageSize = 10, pageNo = 1;
			if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			// isPage only switches the statement text and the three integer binds. The filters are
			// the same in both modes.
			pstmt = con.prepareStatement(isPage ? DAOHelper.createPageStatement(strSql.toString()) : strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// Same paged bind layout as the member searches: pageSize, then the leave filters,
			// then pageSize * pageNo and pageNo.
			if( isPage ) pstmt.setInt( idx++, pageSize );
			idx = setLeaveCond( pstmt, idx, info );
			if( isPage ) {
				pstmt.setInt( idx++, pageSize * pageNo );
				pstmt.setInt( idx++, pageNo );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberLeaveEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 탈퇴회원 총 갯수를 조회한다.
	 */
	public int getLeaveListCnt( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_LEAVE_SEARCH_COUNT */ COUNT(*) CNT	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm5 ).append( " A								" );
		// The outer join to tableNm1 is kept because appendLeaveCond can filter on B. The UCOM01MT
		// join is dropped, since no filter or count uses the site name.
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		appendLeaveCond( strSql, info );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			setLeaveCond( pstmt, 1, info );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_SEARCH_COUNT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	/**
	 * 탈퇴회원정보를 조회한다. (최근 탈퇴 내역)
	 */
	public MemberLeaveEntity selectLeaveInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberLeaveEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_LEAVE_SELECT */				" );
		strSql.append( "\n" ).append( " 					A.SiteCd, C.SiteNm, A.CstmId, A.Seq	" );
		strSql.append( "\n" ).append( " 					, A.CstmNm, A.ReslNo1, A.ReslNo2		" );
		strSql.append( "\n" ).append( " 					, A.ExpelFl, A.LeaveRsn, A.Notes		" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.LeaveDate,'YYYYMMDD') LeaveDate, A.RegId	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm5 ).append( " A								" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN UCOM01MT C ON A.SiteCd = C.SiteCd	" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		// The filters are written out here rather than through appendLeaveCond, and they leave out
		// gradeCd and ucstmId, so B is joined but never filtered or selected.
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		}
		if( !info.isSpace("cstmNm") ){
			strSql.append( "\n" ).append( "			   AND A.CstmNm LIKE '%' || ? || '%'				" );
		}
		if( !info.isSpace("reslNo1") ){
			strSql.append( "\n" ).append( "			   AND A.ReslNo1 = ?								" );
		}
		if( !info.isSpace("reslNo2") ){
			strSql.append( "\n" ).append( "			   AND A.ReslNo2 = ?								" );
		}
		if( !info.isSpace("expelFl") ){
			strSql.append( "\n" ).append( "			   AND A.ExpelFl = ?								" );
		}
		// Seq DESC puts the highest sequence first, so the newest of the matching leave records
		// leads the result.
		strSql.append( "\n" ).append( "				 ORDER BY A.Seq DESC							" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if( !info.isSpace("reslNo1") ){
				pstmt.setString( idx++, info.getString( "reslNo1" ) );
			}
			if( !info.isSpace("reslNo2") ){
				pstmt.setString( idx++, info.getString( "reslNo2" ) );
			}
			if( !info.isSpace("expelFl") ){
				pstmt.setString( idx++, info.getString( "expelFl" ) );
			}
			rs = pstmt.executeQuery();
			result = (MemberLeaveEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberLeaveEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 고객ID의 탈퇴 내역 건수를 조회한다. (탈퇴한 아이디 재사용 방지)
	 */
	public int getLeaveCnt( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// Counts the id's leave records across every site in tableNm5. Any count above 0 means the
		// id has left before.
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_LEAVE_COUNT */ COUNT(*) CNT	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm5 ).append( "									" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_COUNT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 탈퇴내역을 저장한다.
	 */
	public int insertLeaveInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_LEAVE_INSERT */ INTO " ).append( memInfo.tableNm5 ).append( " (	" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, Seq, CstmNm, ReslNo1, ReslNo2	" );
		strSql.append( "\n" ).append( " 					, ExpelFl, LeaveRsn, Notes, LeaveDate	" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// Seq is MAX(Seq) + 1 within the same site and member, computed inside the INSERT itself.
		// NVL makes the first record 1, and existing Seqs 1 and 2 give 3.
		strSql.append( "\n" ).append( " 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 FROM " ).append( memInfo.tableNm5 ).append( " WHERE SiteCd = ? AND CstmId = ?)	" );
		strSql.append( "\n" ).append( " 			 , ?, ?, ?, NVL(?, 'N'), ?, ?, SYSDATE			" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			// siteCd and cstmId are each bound twice: first for the inserted columns, then for the
			// Seq subquery.
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "cstmNm" ) );
			pstmt.setString( idx++, info.getString( "reslNo1" ) );
			pstmt.setString( idx++, info.getString( "reslNo2" ) );
			// A blank expelFl is bound as null, and NVL stores N instead.
			pstmt.setString( idx++, info.isSpace("expelFl") ? null : info.getString( "expelFl" ) );
			pstmt.setString( idx++, info.getString( "leaveRsn" ) );
			pstmt.setString( idx++, info.getString( "notes" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 탈퇴내역을 저장한다. (회원정보를 남겨 두는 사이트 : 회원기본정보에서 옮겨 적는다)
	 */
	public int insertLeaveInfoEDK( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_LEAVE_INSERT_EDK */ INTO " ).append( memInfo.tableNm5 ).append( " (	" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, Seq, CstmNm, ReslNo1, ReslNo2	" );
		strSql.append( "\n" ).append( " 					, ExpelFl, LeaveRsn, Notes, LeaveDate	" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		// INSERT ... SELECT copies CstmNm and both resident number halves from the tableNm1 row.
		// If that row is missing, nothing is inserted and 0 is returned, so this must run before
		// deleteMember removes the base row.
		strSql.append( "\n" ).append( " 		) SELECT ?, CstmId, (SELECT NVL(MAX(Seq),0)+1 FROM " ).append( memInfo.tableNm5 ).append( " WHERE SiteCd = ? AND CstmId = ?)	" );
		strSql.append( "\n" ).append( " 			 , CstmNm, ReslNo1, ReslNo2, NVL(?, 'N'), ?, ?, SYSDATE	" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( " 		    FROM " ).append( memInfo.tableNm1 ).append( "										" );
		strSql.append( "\n" ).append( " 		   WHERE CstmId = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			// Bind order: siteCd for the selected SiteCd, siteCd and cstmId for the Seq subquery,
			// then expelFl, leaveRsn, notes, RegId, ModId, and finally cstmId for the WHERE.
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.isSpace("expelFl") ? null : info.getString( "expelFl" ) );
			pstmt.setString( idx++, info.getString( "leaveRsn" ) );
			pstmt.setString( idx++, info.getString( "notes" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_INSERT_EDK", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 탈퇴내역(탈퇴사유, 비고, 강제탈퇴여부)을 수정한다.
	 */
	public int updateLeaveInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_LEAVE_UPDATE */ " ).append( memInfo.tableNm5 ).append( " SET		" );
		// NVL(?, ExpelFl) keeps the stored flag when expelFl is blank. LeaveRsn and Notes, by
		// contrast, are overwritten as sent.
		strSql.append( "\n" ).append( " 					LeaveRsn = ?, Notes = ?, ExpelFl = NVL(?, ExpelFl)	" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		// Without seq, every leave record of that member on that site is updated. With seq, only
		// that one record changes.
		if( !info.isSpace("seq") ){
			strSql.append( "\n" ).append( " 			  AND Seq = ?									" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "leaveRsn" ) );
			pstmt.setString( idx++, info.getString( "notes" ) );
			pstmt.setString( idx++, info.isSpace("expelFl") ? null : info.getString( "expelFl" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			if( !info.isSpace("seq") ){
				// seq is bound as an integer through getInt.
				pstmt.setInt( idx++, info.getInt("seq") );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 탈퇴내역을 삭제한다.
	 */
	public int deleteLeaveInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_LEAVE_DELETE */ FROM " ).append( memInfo.tableNm5 ).append( "		" );
		strSql.append( "\n" ).append( " 			WHERE SiteCd = ?								" );
		strSql.append( "\n" ).append( " 			  AND CstmId = ?								" );
		// A blank seq removes the member's whole leave history on that site, not only the latest
		// record.
		if( !info.isSpace("seq") ){
			strSql.append( "\n" ).append( " 			  AND Seq = ?									" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			if( !info.isSpace("seq") ){
				pstmt.setInt( idx++, info.getInt("seq") );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_LEAVE_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}


	/*************************** 비밀번호 찾기 이력 (UMEM08HT) ***************************/

	/**
	 * 비밀번호 찾기 이력을 검색한다.
	 */
	public Vector searchPwdList( UFORequest info ) throws UFOException {
		// Unpaged form; the flag passed is isPage.
		return searchPwdList( info, false, "MEMBER_PWD_SEARCH" );
	}

	/**
	 * 비밀번호 찾기 이력을 Paging 검색한다.
	 */
	public Vector searchPwdListPaging( UFORequest info ) throws UFOException {
		// Paged form over the same filters and ordering.
		return searchPwdList( info, true, "MEMBER_PWD_SEARCH_PAGE" );
	}

	private Vector searchPwdList( UFORequest info, boolean isPage, String tag ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* " + tag + " */						" );
		strSql.append( "\n" ).append( " 					A.SiteCd, A.CstmId, B.CstmNm, A.Seq	" );
		strSql.append( "\n" ).append( " 					, A.NoticeTp, A.RecvEmail, A.RecvMobile	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDDHH24MISS') RegDate, A.RegId	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM08HT A							" );
		// UMEM08HT is a fixed table, but the member name comes from tableNm1 through an outer
		// join, so memInfo must still be set. A history row whose member has no base record shows
		// a null CstmNm.
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		}
		if( !info.isSpace("noticeTp") ){
			strSql.append( "\n" ).append( "			   AND A.NoticeTp = ?								" );
		}
		strSql.append( "\n" ).append( "				 ORDER BY A.FstRegDate DESC, A.Seq DESC			" );
		try {
			int pageSize = 10, pageNo = 1;
			if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			pstmt = con.prepareStatement(isPage ? DAOHelper.createPageStatement(strSql.toString()) : strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// Same paged bind layout as the other searches: pageSize, then siteCd, cstmId and
			// noticeTp where present, then pageSize * pageNo and pageNo.
			if( isPage ) pstmt.setInt( idx++, pageSize );
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("noticeTp") ){
				pstmt.setString( idx++, info.getString( "noticeTp" ) );
			}
			if( isPage ) {
				pstmt.setInt( idx++, pageSize * pageNo );
				pstmt.setInt( idx++, pageNo );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberPwdEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	/**
	 * 비밀번호 찾기 이력 총 갯수를 조회한다.
	 */
	public int getPwdListCnt( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		// There is no join to tableNm1 because no filter touches it, so this count works without
		// memInfo.
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_PWD_SEARCH_COUNT */ COUNT(*) CNT	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM08HT A							" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		if( !info.isSpace("siteCd") ){
			strSql.append( "\n" ).append( "			   AND A.SiteCd = ?								" );
		}
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		}
		if( !info.isSpace("noticeTp") ){
			strSql.append( "\n" ).append( "			   AND A.NoticeTp = ?								" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("siteCd") ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("noticeTp") ){
				pstmt.setString( idx++, info.getString( "noticeTp" ) );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PWD_SEARCH_COUNT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 비밀번호 찾기 이력을 조회한다.
	 */
	public MemberPwdEntity selectMemPwdInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberPwdEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_PWD_SELECT */				" );
		strSql.append( "\n" ).append( " 					A.SiteCd, A.CstmId, B.CstmNm, A.Seq	" );
		strSql.append( "\n" ).append( " 					, A.NoticeTp, A.RecvEmail, A.RecvMobile	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(A.FstRegDate,'YYYYMMDDHH24MISS') RegDate, A.RegId	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM08HT A							" );
		strSql.append( "\n" ).append( " 				  LEFT OUTER JOIN " ).append( memInfo.tableNm1 ).append( " B ON A.CstmId = B.CstmId	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1									" );
		// Looked up by cstmId and Seq only, with no SiteCd, because insertMemberPwd numbers Seq
		// per member across all sites.
		strSql.append( "\n" ).append( "			   AND A.CstmId = ?								" );
		strSql.append( "\n" ).append( "			   AND A.Seq = ?									" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setInt( idx++, info.getInt("seq") );
			rs = pstmt.executeQuery();
			result = (MemberPwdEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberPwdEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PWD_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 고객의 마지막 비밀번호 찾기 이력 순번을 조회한다.
	 */
	public String getMaxPwdSeq( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = null;
		StringBuffer strSql = new StringBuffer();

		// MAX over no rows still returns one row, whose value is null, so a member with no history
		// does not produce an empty result set.
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_PWD_MAX_SEQ */ MAX(Seq) AS Seq FROM UMEM08HT WHERE CstmId = ?	" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarString( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PWD_MAX_SEQ", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 비밀번호 찾기 이력(임시 비밀번호 통보처)을 저장한다.
	 */
	public int insertMemberPwd( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_PWD_INSERT */ INTO UMEM08HT (	" );
		strSql.append( "\n" ).append( " 					SiteCd, CstmId, Seq, NoticeTp, RecvEmail, RecvMobile	" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId, FnlModDate, ModId	" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// Seq is the member's highest Seq plus 1 across all sites, and 1 for the first record.
		// cstmId is bound twice, once for the column and once for this subquery.
		strSql.append( "\n" ).append( " 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 FROM UMEM08HT WHERE CstmId = ?)	" );
		strSql.append( "\n" ).append( " 			 , ?, ?, ?										" );
		strSql.append( "\n" ).append( " 			 , SYSDATE, ?, SYSDATE, ?						" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "noticeTp" ) );
			pstmt.setString( idx++, info.getString( "recvEmail" ) );
			pstmt.setString( idx++, info.getString( "recvMobile" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PWD_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 비밀번호 찾기 이력을 수정한다.
	 */
	public int updateMemberPwd( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_PWD_UPDATE */ UMEM08HT SET	" );
		strSql.append( "\n" ).append( " 					NoticeTp = ?, RecvEmail = ?, RecvMobile = ?	" );
		strSql.append( "\n" ).append( " 					, FnlModDate = SYSDATE, ModId = ?		" );
		// Keyed by cstmId and seq, like selectMemPwdInfo. NoticeTp, RecvEmail and RecvMobile are
		// overwritten as sent.
		strSql.append( "\n" ).append( " 			WHERE CstmId = ?								" );
		strSql.append( "\n" ).append( " 			  AND Seq = ?									" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "noticeTp" ) );
			pstmt.setString( idx++, info.getString( "recvEmail" ) );
			pstmt.setString( idx++, info.getString( "recvMobile" ) );
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setInt( idx++, info.getInt("seq") );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_PWD_UPDATE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}


	/*************************** 불량회원 (UMEM09HT) ***************************/

	/**
	 * 불량회원 목록을 검색한다.
	 */
	public Vector searchBadMemberList( UFORequest info ) throws UFOException {
		// Unpaged list of flagged members and members with history; the flag passed is isPage.
		return searchBadMemberList( info, false, "BAD_MEMBER_SEARCH" );
	}

	/**
	 * 불량회원 목록을 Paging 검색한다.
	 */
	public Vector searchBadMemberPaging( UFORequest info ) throws UFOException {
		// Paged form of the same list.
		return searchBadMemberList( info, true, "BAD_MEMBER_SEARCH_PAGE" );
	}

	private Vector searchBadMemberList( UFORequest info, boolean isPage, String tag ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* " + tag + " */						" );
		strSql.append( "\n" ).append( " 					B.CstmId, B.CstmNm, NVL(B.BadFl, 'N') BadFl	" );
		// Each of the three scalar subqueries reads the history row with the highest Seq of one
		// BadTp: BadStat and ClsRsnCd for B1, and BadStat for B2. Example: rows Seq 1 B1, Seq 2 B2
		// and Seq 3 B1 give BadTypeClsCd and BadClsRsnCd from Seq 3 and BadTypeClnCd from Seq 2. A
		// type with no rows gives null.
		strSql.append( "\n" ).append( " 					, (SELECT H.BadStat FROM UMEM09HT H WHERE H.CstmId = B.CstmId AND H.BadTp = 'B1' AND H.Seq = (SELECT MAX(Seq) FROM UMEM09HT WHERE CstmId = B.CstmId AND BadTp = 'B1')) AS BadTypeClsCd	" );
		strSql.append( "\n" ).append( " 					, (SELECT H.ClsRsnCd FROM UMEM09HT H WHERE H.CstmId = B.CstmId AND H.BadTp = 'B1' AND H.Seq = (SELECT MAX(Seq) FROM UMEM09HT WHERE CstmId = B.CstmId AND BadTp = 'B1')) AS BadClsRsnCd	" );
		strSql.append( "\n" ).append( " 					, (SELECT H.BadStat FROM UMEM09HT H WHERE H.CstmId = B.CstmId AND H.BadTp = 'B2' AND H.Seq = (SELECT MAX(Seq) FROM UMEM09HT WHERE CstmId = B.CstmId AND BadTp = 'B2')) AS BadTypeClnCd	" );
		// RegDate here is the base record's FnlModDate, which also drives the sort, so any update
		// to the member moves that member up the list.
		strSql.append( "\n" ).append( " 					, TO_CHAR(B.FnlModDate,'YYYYMMDD') RegDate	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( " B								" );
		// A member is listed if flagged BadFl Y or if any UMEM09HT row exists, so a member whose
		// flag went back to N stays listed while history remains.
		strSql.append( "\n" ).append( "				 WHERE ( NVL(B.BadFl, 'N') = 'Y' OR EXISTS (SELECT 1 FROM UMEM09HT WHERE CstmId = B.CstmId) )	" );
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND B.CstmId = ?								" );
		}
		if( !info.isSpace("cstmNm") ){
			strSql.append( "\n" ).append( "			   AND B.CstmNm LIKE '%' || ? || '%'				" );
		}
		strSql.append( "\n" ).append( "				 ORDER BY B.FnlModDate DESC, B.CstmId			" );
		try {
			int pageSize = 10, pageNo = 1;
			if( info.isExist("pageSize") ) pageSize = info.getInt("pageSize");
			if( info.isExist("curPage") ) pageNo = info.getInt("curPage");
			pstmt = con.prepareStatement(isPage ? DAOHelper.createPageStatement(strSql.toString()) : strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// Paged binds are pageSize, then cstmId and cstmNm where present, then pageSize *
			// pageNo and pageNo.
			if( isPage ) pstmt.setInt( idx++, pageSize );
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if( isPage ) {
				pstmt.setInt( idx++, pageSize * pageNo );
				pstmt.setInt( idx++, pageNo );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.BadMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]" + tag, sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	/**
	 * 불량회원 총 갯수를 조회한다.
	 */
	public int getBadMemberListCnt( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* BAD_MEMBER_SEARCH_COUNT */ COUNT(*) CNT	" );
		strSql.append( "\n" ).append( " 				  FROM " ).append( memInfo.tableNm1 ).append( " B								" );
		// Uses the same WHERE clause and optional filters as searchBadMemberList, so the total
		// counts the rows that list filters for.
		strSql.append( "\n" ).append( "				 WHERE ( NVL(B.BadFl, 'N') = 'Y' OR EXISTS (SELECT 1 FROM UMEM09HT WHERE CstmId = B.CstmId) )	" );
		if( !info.isSpace("cstmId") ){
			strSql.append( "\n" ).append( "			   AND B.CstmId = ?								" );
		}
		if( !info.isSpace("cstmNm") ){
			strSql.append( "\n" ).append( "			   AND B.CstmNm LIKE '%' || ? || '%'				" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( !info.isSpace("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt( rs );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]BAD_MEMBER_SEARCH_COUNT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 불량회원 유형별 최근 상태를 조회한다.
	 */
	public BadMemberEntity selectBadMemberCd( String cstmId, String badTp ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BadMemberEntity result = null;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* BAD_MEMBER_CD_SELECT */				" );
		strSql.append( "\n" ).append( " 					CstmId, BadTp, Seq, BadStat, ClsRsnCd	" );
		strSql.append( "\n" ).append( " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate, RegId	" );
		strSql.append( "\n" ).append( " 				  FROM UMEM09HT								" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		strSql.append( "\n" ).append( "				   AND BadTp = ?								" );
		// Seq DESC puts the newest record of this type first.
		strSql.append( "\n" ).append( "				 ORDER BY Seq DESC								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, cstmId );
			pstmt.setString( idx++, badTp );
			rs = pstmt.executeQuery();
			result = (BadMemberEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.BadMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]BAD_MEMBER_CD_SELECT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		// An empty BadMemberEntity replaces a null result, so callers can read its fields without
		// a null check when the member has no history of this type.
		return result == null ? new BadMemberEntity() : result;
	}

	/**
	 * 불량회원 상태 변경 이력을 저장한다. (B1 : 해지유형, B2 : 클린유형)
	 */
	public int insertBadMemberHistory( UFORequest info, String badTp ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 INSERT /* BAD_MEMBER_HISTORY_INSERT */ INTO UMEM09HT (	" );
		strSql.append( "\n" ).append( " 					CstmId, BadTp, Seq, BadStat, ClsRsnCd	" );
		strSql.append( "\n" ).append( " 					, FstRegDate, RegId						" );
		strSql.append( "\n" ).append( " 		) VALUES (											" );
		// Seq is numbered per member across both types. That is why the MAX(Seq) per BadTp in the
		// list query still finds the latest record of each type.
		strSql.append( "\n" ).append( " 			 ?, ?, (SELECT NVL(MAX(Seq),0)+1 FROM UMEM09HT WHERE CstmId = ?)	" );
		strSql.append( "\n" ).append( " 			 , ?, ?, SYSDATE, ?								" );
		strSql.append( "\n" ).append( "				)												" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, badTp );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			// Any badTp other than B1 takes the second path: BadStat comes from badTypeClnCd and
			// ClsRsnCd is null. For B1, both values come from badTypeClsCd and badClsRsnCd.
			pstmt.setString( idx++, "B1".equals(badTp) ? info.getString( "badTypeClsCd" ) : info.getString( "badTypeClnCd" ) );
			pstmt.setString( idx++, "B1".equals(badTp) ? info.getString( "badClsRsnCd" ) : null );
			// Only RegId is stored. This insert lists no ModId or FnlModDate column.
			pstmt.setString( idx++, LoginHelper.getCurLoginId(info.getRequest()) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]BAD_MEMBER_HISTORY_INSERT", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 사용중인 패밀리 사이트 중 지정한 사이트를 제외한 사이트의 회원추가 정보를 삭제한다.
	 */
	public int deleteSiteAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_ADD_INFO_OTHER_DELETE */ FROM " ).append( memInfo.tableNm3 ).append( "	" );
		strSql.append( "\n" ).append( "				 WHERE CstmId = ?								" );
		// Same family-site filter and bind order as deleteSiteMemberInfo, applied to tableNm3.
		// Called with the same request, it removes the answers belonging to the memberships that
		// method removes.
		appendOtherFamilySite( strSql, info );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ){
				pstmt.setString( idx++, info.getArray("siteCd")[i] );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_OTHER_DELETE", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
}
