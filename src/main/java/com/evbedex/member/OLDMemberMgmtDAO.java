/*
 * Reads and writes the legacy member data held in three tables. WCTR01DT holds member master rows
 * keyed by CSTMR_ID, WCTR01MT holds per-site membership rows keyed by SITE_CD and CSTMR_ID, and
 * WCTR02DT holds per-site additional answers keyed by SITE_CD, CSTMR_ID and SELECT_CD. Each public
 * method takes a UFORequest, builds one SQL string, appends the optional conditions or assignments
 * whose keys are present, then binds placeholders in the same order with a running idx counter.
 * Queries map rows through DAOHelper into MemberMstEntity, SiteMemberEntity or MemberSubEntity,
 * and writes return the executeUpdate row count. Selects split stored phone, postcode, email and
 * ID values into parts, and the writes join those parts back together.
 */
package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.member.entity.MemberMstEntity;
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
 * - 기존 회원 정보를 사용하기 위한 DAO Class
 * </blockquote>
 * <p><b>2. 처리 개요 :</b></p>
 * <blockquote>
 * - 기존 회원 정보에 접근하여 CRUD를 수행한다.
 * </blockquote>
 * </PRE>
 */
public class OLDMemberMgmtDAO extends UFOBaseDAO {
	
	/**
	 * <PRE>
	 * <p><b>1. 처리 개요 :</b></p>
	 * <blockquote>
	 * - con을 설정한다.
	 * </blockquote>
	 * 
	 * <p><b>2. 주의사항 :</b></p>
	 * <blockquote>
	 * - 생성자 메서드는 오버로딩은 가능하지만 오버라이딩은 불가능하다.
	 * </blockquote>
	 * 
	 * @param con	Connection Object
	 * </PRE>
	 */
	public OLDMemberMgmtDAO( Connection con )
	{
		// Hands the connection to UFOBaseDAO, which supplies the con used by every method below.
		// The methods close only their own statements and result sets, so the connection's
		// lifetime stays with the caller.
		super( con );
	}
	
	/**
	 * 계열사 회원정보를 검색 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	Vector Object			조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public Vector searchMemList( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector 	result = null;
		// The SQL is built first and bound later. The same isExist checks guard both the WHERE
		// clause and the setString calls, so a new filter must be added in both places in the same
		// order, or the placeholder count and positions will not match.
		StringBuffer strSql = new StringBuffer();

		// The aliases such as CstmId and HomeZip1 are the column labels DAOHelper.makeVector
		// receives together with the MemberMstEntity class name, so they have to stay in step with
		// that entity.
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH_OLD */						" );
		strSql.append( "\n" ).append( " 					CSTMR_ID AS CstmId										" );
		strSql.append( "\n" ).append( " 					, CSTMR_NAME AS CstmNm									" );
		// ID_NO is split into its first six characters and everything from the seventh on (at most
		// 13 more), so a 13-character value comes back as 6 plus 7. insertMember and updateMember
		// rebuild it by concatenating the two parts.
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 1, 6 ) AS ReslNo1						" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 7, 13 ) AS ReslNo2						" );
		strSql.append( "\n" ).append( " 					, SEX AS Sex											" );
		strSql.append( "\n" ).append( " 					, BIRTH AS BrthDate										" );
		// BIRTH_FL is stored as '0' or '1' and returned as 'S' or 'L'. Any other stored value,
		// including NULL, yields NULL because this DECODE has no default.
		strSql.append( "\n" ).append( "						, DECODE( BIRTH_FL, '0', 'S', '1', 'L' ) AS BrthDateTp	" );
		// Gnrt, MainContpt and the three company phone parts have no source column in WCTR01DT and
		// are always returned as NULL.
		strSql.append( "\n" ).append( " 					, NULL AS Gnrt											" );
		// Postcodes are split into three characters and the rest: a POST_NO1 of 123456 gives
		// HomeZip1 123 and HomeZip2 456. The writes join the two halves again without a separator.
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 1, 3 ) AS HomeZip1					" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 4, 6 ) AS HomeZip2					" );
		strSql.append( "\n" ).append( " 					, H_ADDR1 AS HomeAddr1									" );
		strSql.append( "\n" ).append( " 					, H_ADDR2 AS HomeAddr2									" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 1, 3 ) AS CmpyZip1					" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 4, 6 ) AS CmpyZip2					" );
		strSql.append( "\n" ).append( " 					, O_ADDR1 AS CmpyAddr1									" );
		strSql.append( "\n" ).append( " 					, O_ADDR2 AS CmpyAddr2									" );
		// HOME_TEL is split by its leading characters: a value starting with 02 keeps a
		// two-character first part, and anything else keeps three. For 0212345678 the parts are
		// 02, 1234 and 5678; for 0311234567 they are 031, 123 and 4567, with the last part always
		// the final four characters of the trimmed value.
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02','02',SUBSTR(HOME_TEL,1,3)) AS HomePhoneNo1		" );
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02',SUBSTR(TRIM(HOME_TEL),3,LENGTH(TRIM(HOME_TEL))-6), SUBSTR(TRIM(HOME_TEL),4,LENGTH(TRIM(HOME_TEL))-7)) AS HomePhoneNo2	" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HOME_TEL),LENGTH(TRIM(HOME_TEL))-3, 4) AS HomePhoneNo3					" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo1									" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo2									" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo3									" );
		// HAND_TEL is split into three leading characters, a middle part of length minus seven,
		// and the last four. 01012345678 gives 010, 1234 and 5678, while a ten-character value
		// gives a three-character middle.
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),1,3) AS MobileNo1							" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),4, LENGTH(TRIM(HAND_TEL))-7) AS MobileNo2							" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),LENGTH(TRIM(HAND_TEL))-3, 4) AS MobileNo3							" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID, 1, INSTR(EMAIL_ID,'@')-1) AS Email1									" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID,INSTR(EMAIL_ID,'@')+1, LENGTH(EMAIL_ID)) AS Email2						" );
		strSql.append( "\n" ).append( " 					, NULL AS MainContpt									" );
		// DM_FL '0' is returned as H and '1' as O; any other stored value yields NULL.
		strSql.append( "\n" ).append( " 					, DECODE(DM_FL,'0','H', '1', 'O') AS DmRcvFl							" );
		strSql.append( "\n" ).append( " 					, MARRAGE_FL AS WedFl									" );
		strSql.append( "\n" ).append( " 					, MARRAGE_DTE AS WedDate								" );
		strSql.append( "\n" ).append( " 					, REALNAME_FL AS RealNameFl								" );
		strSql.append( "\n" ).append( " 					, PASSWD AS Pswd										" );
		strSql.append( "\n" ).append( " 					, SPASSWD AS SecPswd									" );
		strSql.append( "\n" ).append( " 				  FROM WCTR01DT												" );
		// WHERE 1 = 1 lets each optional condition start with AND whichever ones are present. With
		// no filter keys in the request, every row of WCTR01DT is returned.
		strSql.append( "\n" ).append( "				 WHERE 1 = 1												" );				
		// Filters are exact equality matches, not patterns, and each is appended only when isExist
		// reports its key.
		if( info.isExist("cstmId") ){
			strSql.append( "\n" ).append( "			 AND  CSTMR_ID = ?											" );
		}
		if( info.isExist("cstmNm") ){
			strSql.append( "\n" ).append( "			 AND  CSTMR_NAME = ?										" );
		}
		if( info.isExist("sex") ){
			strSql.append( "\n" ).append( "			 AND  SEX = ?												" );
		}
		try {
			// Queries in this class request scroll-insensitive, read-only result sets, while the
			// update methods use the default statement type.
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// idx starts at 1 because JDBC parameters are one-based. It advances only for filters
			// appended above, so it ends one past the last placeholder.
			int idx = 1;
			if( info.isExist("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( info.isExist("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if( info.isExist("sex") ){
				pstmt.setString( idx++, info.getString( "sex" ) );
			}
			rs = pstmt.executeQuery();
			// The entity class is passed as a fully qualified name string, so renaming or moving
			// MemberMstEntity is not caught by the compiler.
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberMstEntity");
			
		} catch( SQLException sqlEx ) {
			// SQL failures carry code SQL-0100 and a tag naming the statement. Any other
			// exception, for instance from DAOHelper mapping, becomes ETC-0100 with an empty tag.
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SEARCH_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {	
			// Runs whether the query returns or throws, so the statement and result set are
			// released on every path while the connection stays open.
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * 계열사 회원정보를 Paging 검색 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	Vector Object			조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public Vector searchMemListPaging( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector 	result = null;
		// Repeats the column list and filters of searchMemList as a separate copy, so a change to
		// the selected columns or filters has to be made in each query that carries them.
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH_PAGE_OLD */									" );
		strSql.append( "\n" ).append( " 					CSTMR_ID AS CstmId												" );
		strSql.append( "\n" ).append( " 					, CSTMR_NAME AS CstmNm											" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 1, 6 ) AS ReslNo1								" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 7, 13 ) AS ReslNo2								" );
		strSql.append( "\n" ).append( " 					, SEX AS Sex													" );
		strSql.append( "\n" ).append( " 					, BIRTH AS BrthDate												" );
		strSql.append( "\n" ).append( "						, DECODE( BIRTH_FL, '0', 'S', '1', 'L' ) AS BrthDateTp			" );
		strSql.append( "\n" ).append( " 					, NULL AS Gnrt													" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 1, 3 ) AS HomeZip1							" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 4, 6 ) AS HomeZip2							" );
		strSql.append( "\n" ).append( " 					, H_ADDR1 AS HomeAddr1											" );
		strSql.append( "\n" ).append( " 					, H_ADDR2 AS HomeAddr2											" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 1, 3 ) AS CmpyZip1							" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 4, 6 ) AS CmpyZip2							" );
		strSql.append( "\n" ).append( " 					, O_ADDR1 AS CmpyAddr1											" );
		strSql.append( "\n" ).append( " 					, O_ADDR2 AS CmpyAddr2											" );
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02','02',SUBSTR(HOME_TEL,1,3)) AS HomePhoneNo1	" );
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02',SUBSTR(TRIM(HOME_TEL),3,LENGTH(TRIM(HOME_TEL))-6), SUBSTR(TRIM(HOME_TEL),4,LENGTH(TRIM(HOME_TEL))-7)) AS HomePhoneNo2	" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HOME_TEL),LENGTH(TRIM(HOME_TEL))-3, 4) AS HomePhoneNo3				" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo1											" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo2											" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo3											" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),1,3) AS MobileNo1						" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),4, LENGTH(TRIM(HAND_TEL))-7) AS MobileNo2				" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),LENGTH(TRIM(HAND_TEL))-3, 4) AS MobileNo3				" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID, 1, INSTR(EMAIL_ID,'@')-1) AS Email1			" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID,INSTR(EMAIL_ID,'@')+1, LENGTH(EMAIL_ID)) AS Email2			" );
		strSql.append( "\n" ).append( " 					, NULL AS MainContpt											" );
		strSql.append( "\n" ).append( " 					, DECODE(DM_FL,'0','H', '1', 'O') AS DmRcvFl					" );
		strSql.append( "\n" ).append( " 					, MARRAGE_FL AS WedFl											" );
		strSql.append( "\n" ).append( " 					, MARRAGE_DTE AS WedDate										" );
		strSql.append( "\n" ).append( " 					, REALNAME_FL AS RealNameFl										" );
		strSql.append( "\n" ).append( " 					, PASSWD AS Pswd												" );
		strSql.append( "\n" ).append( " 					, SPASSWD AS SecPswd											" );
		strSql.append( "\n" ).append( " 				  FROM WCTR01DT														" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1														" );				
		if( info.isExist("cstmId") ){
			strSql.append( "\n" ).append( "			 AND  CSTMR_ID = ?													" );
		}
		if( info.isExist("cstmNm") ){
			strSql.append( "\n" ).append( "			 AND  CSTMR_NAME = ?												" );
		}
		if( info.isExist("sex") ){
			strSql.append( "\n" ).append( "			 AND  SEX = ?														" );
		}		
		try {
			//paging
			int pageSize = 10;
			// Paging defaults to page 1 with 10 rows whenever pageSize or curPage is absent from
			// the request. Values that are present are read with getInt.
			int pageNo = 1;
			if( info.isExist("pageSize") ){
				pageSize = info.getInt("pageSize");
			}
			if( info.isExist("curPage") ){
				pageNo = info.getInt("curPage");
			}
			// DAOHelper.createPageStatement wraps the built query. The binding order below shows
			// that the wrapped text holds one placeholder before the filter conditions and two
			// after them.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// pageSize fills the first placeholder of the wrapped statement, ahead of any filter
			// value.
			pstmt.setInt(idx++, pageSize );
			if( info.isExist("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( info.isExist("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if( info.isExist("sex") ){
				pstmt.setString( idx++, info.getString( "sex" ) );
			}
			// Bound after the filters are pageSize times pageNo, then pageNo itself. With pageSize
			// 10 and curPage 3 the three paging values are 10, then 30 and 3 after the filters;
			// the product is computed in int arithmetic.
			pstmt.setInt(idx++, ((int)pageSize*(int)pageNo) );
			pstmt.setInt(idx++, pageNo );						
			rs = pstmt.executeQuery();
			// Rows become MemberMstEntity objects exactly as in the unpaged search.
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberMstEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SEARCH_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}	
	/**
	 * 계열사 회원정보 총 갯수를 검색 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int getMemListCnt( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		// Counts the WCTR01DT rows matching the same optional filters as the searches.
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SEARCH_COUNT_OLD */				" );
		strSql.append( "\n" ).append( " 					COUNT(*) CNT								" );
		strSql.append( "\n" ).append( " 				  FROM WCTR01DT									" );
		strSql.append( "\n" ).append( "				 	WHERE 1 = 1										" );				
		if( info.isExist("cstmId") ){
			// Each optional condition here starts with two newlines; the extra blank line does not
			// change the SQL.
			strSql.append( "\n" ).append( "\n" ).append( "			 AND  CSTMR_ID = ?										" );
		}
		if( info.isExist("cstmNm") ){
			strSql.append( "\n" ).append( "\n" ).append( "			 AND  CSTMR_NAME = ?									" );
		}
		if( info.isExist("sex") ){
			strSql.append( "\n" ).append( "\n" ).append( "			 AND  SEX = ?											" );
		}
		try {
			//paging
			int pageSize = 10;
			int pageNo = 1;
			if( info.isExist("pageSize") ){
				pageSize = info.getInt("pageSize");
			}
			if( info.isExist("curPage") ){
				pageNo = info.getInt("curPage");
			}
			// The count query is wrapped by createPageStatement in the same way as the paged
			// search. It is bound with pageSize first and with the product and page number last,
			// mirroring searchMemListPaging.
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setInt(idx++, pageSize );
			if( info.isExist("cstmId") ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( info.isExist("cstmNm") ){
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if( info.isExist("sex") ){
				pstmt.setString( idx++, info.getString( "sex" ) );
			}
			pstmt.setInt(idx++, ((int)pageSize*(int)pageNo) );
			pstmt.setInt(idx++, pageNo );				
			rs = pstmt.executeQuery();
			// DAOHelper.getScalarInt reads the count value from the result set.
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
	 * 계열사 회원정보를 조회한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	MemberMstEntity Object	조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public MemberMstEntity selectMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMstEntity result = null;
		// Fetches one member from WCTR01DT with the full column list of the searches, located by
		// customer ID, by ID number, or by both.
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SELECT_OLD */ 					" );
		strSql.append( "\n" ).append( " 					CSTMR_ID AS CstmId									" );
		strSql.append( "\n" ).append( " 					, CSTMR_NAME AS CstmNm								" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 1, 6 ) AS ReslNo1					" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 7, 13 ) AS ReslNo2					" );
		strSql.append( "\n" ).append( " 					, SEX AS Sex										" );
		strSql.append( "\n" ).append( " 					, BIRTH AS BrthDate									" );
		strSql.append( "\n" ).append( "						, DECODE( BIRTH_FL, '0', 'S', '1', 'L' ) AS BrthDateTp	" );
		strSql.append( "\n" ).append( " 					, NULL AS Gnrt										" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 1, 3 ) AS HomeZip1				" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO1, 4, 6 ) AS HomeZip2				" );
		strSql.append( "\n" ).append( " 					, H_ADDR1 AS HomeAddr1								" );
		strSql.append( "\n" ).append( " 					, H_ADDR2 AS HomeAddr2								" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 1, 3 ) AS CmpyZip1				" );
		strSql.append( "\n" ).append( " 					, SUBSTR( POST_NO2, 4, 6 ) AS CmpyZip2				" );
		strSql.append( "\n" ).append( " 					, O_ADDR1 AS CmpyAddr1								" );
		strSql.append( "\n" ).append( " 					, O_ADDR2 AS CmpyAddr2								" );
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02','02',SUBSTR(HOME_TEL,1,3)) AS HomePhoneNo1	" );
		strSql.append( "\n" ).append( " 					, DECODE(SUBSTR(HOME_TEL,1,2),'02',SUBSTR(TRIM(HOME_TEL),3,LENGTH(TRIM(HOME_TEL))-6), SUBSTR(TRIM(HOME_TEL),4,LENGTH(TRIM(HOME_TEL))-7)) AS HomePhoneNo2	" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HOME_TEL),LENGTH(TRIM(HOME_TEL))-3, 4) AS HomePhoneNo3			" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo1								" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo2								" );
		strSql.append( "\n" ).append( " 					, NULL AS CmpyPhoneNo3								" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),1,3) AS MobileNo1				" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),4, LENGTH(TRIM(HAND_TEL))-7) AS MobileNo2			" );
		strSql.append( "\n" ).append( " 					, SUBSTR(TRIM(HAND_TEL),LENGTH(TRIM(HAND_TEL))-3, 4) AS MobileNo3			" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID, 1, INSTR(EMAIL_ID,'@')-1) AS Email1								" );
		strSql.append( "\n" ).append( " 					, SUBSTR(EMAIL_ID,INSTR(EMAIL_ID,'@')+1, LENGTH(EMAIL_ID)) AS Email2					" );
		strSql.append( "\n" ).append( " 					, NULL AS MainContpt								" );
		strSql.append( "\n" ).append( " 					, DECODE(DM_FL,'0','H', '1', 'O') AS DmRcvFl			" );
		strSql.append( "\n" ).append( " 					, MARRAGE_FL AS WedFl								" );
		strSql.append( "\n" ).append( " 					, MARRAGE_DTE AS WedDate							" );
		strSql.append( "\n" ).append( " 					, REALNAME_FL AS RealNameFl							" );
		strSql.append( "\n" ).append( " 					, PASSWD AS Pswd									" );
		strSql.append( "\n" ).append( " 					, SPASSWD AS SecPswd								" );
		strSql.append( "\n" ).append( " 				  FROM WCTR01DT											" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 											" );				
		// Conditions here are added when isSpace reports false, which is a different test from the
		// isExist used by the searches. With neither cstmId nor both ID-number halves present,
		// nothing is added beyond 1 = 1.
		if( !info.isSpace( "cstmId" ) ){
			strSql.append( "\n" ).append( "			    AND CSTMR_ID = ? 									" );
		}
		// The ID_NO condition needs both halves, and one half alone adds nothing. The bound value
		// is their concatenation, so a six-character reslNo1 and a seven-character reslNo2 are
		// compared as one 13-character ID_NO.
		if( ( !info.isSpace( "reslNo1" ) ) && ( !info.isSpace( "reslNo2" ) ) ) {  
			strSql.append( "\n" ).append( "			    AND ID_NO = ?										" );
		}
		
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			// These checks repeat the two above exactly, keeping the bind order as cstmId first
			// and then the ID number.
			if( !info.isSpace( "cstmId" ) ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( ( !info.isSpace( "reslNo1" ) ) && ( !info.isSpace( "reslNo2" ) ) ) {  
				pstmt.setString( idx++, info.getString( "reslNo1" ) + info.getString( "reslNo2" ) );
			}
			rs = pstmt.executeQuery();
			// makeEntity builds a single MemberMstEntity from the result set, and the cast depends
			// on the class name string passed with it.
			result = (MemberMstEntity)DAOHelper.makeEntity(	rs, "com.evbedex.member.entity.MemberMstEntity" );
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SELECT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {	
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * 계열사 회원정보를 간략히 조회한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	MemberMstEntity Object	조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public MemberMstEntity selectMemberSimple( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberMstEntity result = null;
		// Same lookup as selectMember, but it selects only the ID, name, ID-number halves and the
		// two password columns. Other MemberMstEntity fields are therefore not filled from this
		// query.
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_SELECT_SIMPLE_OLD */					" );
		strSql.append( "\n" ).append( " 					CSTMR_ID AS CstmId										" );
		strSql.append( "\n" ).append( " 					, CSTMR_NAME AS CstmNm									" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 1, 6 ) AS ReslNo1						" );
		strSql.append( "\n" ).append( " 					, SUBSTR( ID_NO, 7, 13 ) AS ReslNo2						" );
		strSql.append( "\n" ).append( " 					, PASSWD AS Pswd										" );
		strSql.append( "\n" ).append( " 					, SPASSWD AS SecPswd									" );
		strSql.append( "\n" ).append( " 				  FROM WCTR01DT												" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 												" );				
		// The condition logic and bind order match selectMember, and each condition must stay
		// aligned with its bind block below.
		if( !info.isSpace( "cstmId" ) ){
			strSql.append( "\n" ).append( "			    AND CSTMR_ID = ? 										" );
		}
		if( ( !info.isSpace( "reslNo1" ) ) && ( !info.isSpace( "reslNo2" ) ) ) {  
			strSql.append( "\n" ).append( "			    AND ID_NO = ?											" );
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace( "cstmId" ) ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			if( ( !info.isSpace( "reslNo1" ) ) && ( !info.isSpace( "reslNo2" ) ) ) {  
				pstmt.setString( idx++, info.getString( "reslNo1" ) + info.getString( "reslNo2" ) );
			}
			rs = pstmt.executeQuery();
			result = (MemberMstEntity)DAOHelper.makeEntity(	rs, "com.evbedex.member.entity.MemberMstEntity" );

		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_SELECT_SIMPLE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {	
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * 계열사 회원정보를 등록 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int insertMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		// Writes one WCTR01DT row from request values, binding every column unconditionally in the
		// column order of the INSERT list.
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_INSERT_OLD */ INTO WCTR01DT (		" );
		strSql.append( "\n" ).append( " 					CSTMR_ID										" );
		strSql.append( "\n" ).append( " 					, CSTMR_NAME									" );		
		strSql.append( "\n" ).append( " 					, ID_NO											" );
		strSql.append( "\n" ).append( " 					, SEX											" );
		strSql.append( "\n" ).append( " 					, BIRTH											" );
		strSql.append( "\n" ).append( "						, BIRTH_FL										" );
		strSql.append( "\n" ).append( " 					, BIRTH_DM										" );
		strSql.append( "\n" ).append( " 					, POST_NO1										" );
		strSql.append( "\n" ).append( " 					, H_ADDR1										" );
		strSql.append( "\n" ).append( " 					, H_ADDR2										" );
		strSql.append( "\n" ).append( " 					, POST_NO2										" );
		strSql.append( "\n" ).append( " 					, O_ADDR1										" );
		strSql.append( "\n" ).append( " 					, O_ADDR2										" );
		strSql.append( "\n" ).append( " 					, HOME_TEL										" );
		strSql.append( "\n" ).append( " 					, HAND_TEL										" );
		strSql.append( "\n" ).append( " 					, EMAIL_ID										" );
		strSql.append( "\n" ).append( " 					, DM_FL											" );
		strSql.append( "\n" ).append( " 					, MARRAGE_FL									" );
		strSql.append( "\n" ).append( " 					, MARRAGE_DTE									" );
		strSql.append( "\n" ).append( " 					, REALNAME_FL									" );
		strSql.append( "\n" ).append( " 					, PASSWD										" );
		strSql.append( "\n" ).append( " 					, SPASSWD										" );
		strSql.append( "\n" ).append( "						, REG_DTE										" );
		strSql.append( "\n" ).append( "						, CHG_DTE										" );
		strSql.append( "\n" ).append( " 		) VALUES (													" );
		// There are 22 placeholders in column order. The sixth maps S to '0' and L to '1' for
		// BIRTH_FL, the reverse of the select mapping, and any other value stores NULL.
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?, ?, DECODE( ?, 'S', '0', 'L', '1'), ?, ?, ?, ?			" );
		// The seventh placeholder on this line feeds DM_FL, mapping H to '0' and C to '1'; other
		// values store NULL.
		strSql.append( "\n" ).append( " 			 , ?, ?, ?, ?, ?, ?, DECODE( ?, 'H', '0', 'C', '1'), ?, ?, ?		" );
		strSql.append( "\n" ).append( " 			 , ?, ?														" );
		// REG_DTE and CHG_DTE come from the database clock as 12-character YYYYMMDDHH24MI strings,
		// not from the request.
		strSql.append( "\n" ).append( " 			 ,  TO_CHAR(SYSDATE,'YYYYMMDDHH24MI')							" );
		strSql.append( "\n" ).append( " 			 ,  TO_CHAR(SYSDATE,'YYYYMMDDHH24MI')							" );
		strSql.append( "\n" ).append( "				)																" );
		
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			// Bind order must match the column list exactly, so adding a column means adding both
			// its name and its setString call at the same position.
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "cstmNm" ) );
			// The split form values are joined without separators: the ID-number halves here, and
			// the postcode halves and phone parts below, reversing the SUBSTR splits of the
			// selects.
			pstmt.setString( idx++, info.getString( "reslNo1" ) + info.getString( "reslNo2" ) );
			pstmt.setString( idx++, info.getString( "sex" ) );
			pstmt.setString( idx++, info.getString( "brthDate" ) );
			pstmt.setString( idx++, info.getString( "brthDateTp" ) );
			pstmt.setString( idx++, "" );			
			pstmt.setString( idx++, info.getString( "homeZip1" ) + info.getString( "homeZip2" ) );
			pstmt.setString( idx++, info.getString( "homeAddr1" ) );
			pstmt.setString( idx++, info.getString( "homeAddr2" ) );
			pstmt.setString( idx++, info.getString( "cmpyZip1" ) + info.getString( "cmpyZip2" ) );
			pstmt.setString( idx++, info.getString( "cmpyAddr1" ) );
			pstmt.setString( idx++, info.getString( "cmpyAddr2" ) );
			pstmt.setString( idx++, info.getString( "homePhoneNo1" ) + info.getString( "homePhoneNo2" ) + info.getString( "homePhoneNo3" ) );
			pstmt.setString( idx++, info.getString( "mobileNo1" ) + info.getString( "mobileNo2" ) + info.getString( "mobileNo3" ) );
			// The email is rebuilt as email1@email2, which is the inverse of the INSTR split.
			pstmt.setString( idx++, info.getString( "email1" ) + "@" + info.getString( "email2" ) );
			pstmt.setString( idx++, info.getString( "dmRcvFl" ) );
			pstmt.setString( idx++, info.getString( "wedFl" ) );
			pstmt.setString( idx++, info.getString( "wedDate" ) );
			pstmt.setString( idx++, info.getString( "realNameFl" ) );
			pstmt.setString( idx++, info.getString( "pswd" ) );
			pstmt.setString( idx++, info.getString( "secPswd" ) );			
			// Returns the row count from executeUpdate, 1 for this single-row insert. A duplicate
			// key or other constraint failure surfaces as SQL-0100.
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_INSERT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			// Only a statement exists in the write methods, so only it is closed.
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 계열사 회원정보를 수정 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int updateMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		// Builds a partial UPDATE of one WCTR01DT row. Only fields whose keys are present are
		// assigned, so absent keys leave their columns unchanged.
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_UPDATE_OLD */ WCTR01DT SET		" );
		// The no-op CSTMR_ID = CSTMR_ID gives the SET list a fixed first item, so each optional
		// assignment can begin with a comma.
		strSql.append( "\n" ).append( " 					CSTMR_ID		= CSTMR_ID					" );
		if (info.isExist("cstmNm"))	{
			strSql.append( "\n" ).append( " 					, CSTMR_NAME	= ?						" );		
		}		
		// A composite value is written only when every part is present: both ID halves, both zip
		// halves, all three phone parts, or both email parts. A single part alone changes nothing.
		if (info.isExist("reslNo1") && info.isExist("reslNo2"))	{
			strSql.append( "\n" ).append( " 					, ID_NO			= ?						" );		
		}
		if (info.isExist("sex"))	{
			strSql.append( "\n" ).append( " 					, SEX			= ?						" );		
		}
		if (info.isExist("brthDate"))	{
			strSql.append( "\n" ).append( " 					, BIRTH			= ?						" );		
		}
		if (info.isExist("brthDateTp"))	{
			// Uses the same S and L to '0' and '1' mapping as insertMember.
			strSql.append( "\n" ).append( "						, BIRTH_FL		= DECODE( ?, 'S', '0', 'L', '1')	" );
		}
		// BIRTH_DM is assigned to itself, so this method never changes it.
		strSql.append( "\n" ).append( "						, BIRTH_DM		= BIRTH_DM									" );
		if (info.isExist("homeZip1") && info.isExist("homeZip2"))	{
			strSql.append( "\n" ).append( " 					, POST_NO1		= ?						" );		
		}
		if (info.isExist("homeAddr1"))	{
			strSql.append( "\n" ).append( " 					, H_ADDR1		= ?						" );		
		}
		if (info.isExist("homeAddr2"))	{
			strSql.append( "\n" ).append( " 					, H_ADDR2		= ?						" );		
		}
		if (info.isExist("cmpyZip1") && info.isExist("cmpyZip2"))	{
			strSql.append( "\n" ).append( " 					, POST_NO2		= ?						" );		
		}
		if (info.isExist("cmpyAddr1"))	{
			strSql.append( "\n" ).append( " 					, O_ADDR1		= ?						" );		
		}
		if (info.isExist("cmpyAddr2"))	{
			strSql.append( "\n" ).append( " 					, O_ADDR2		= ?						" );		
		}
		if (info.isExist("homePhoneNo1") && info.isExist("homePhoneNo2") && info.isExist("homePhoneNo3"))	{
			strSql.append( "\n" ).append( " 					, HOME_TEL		= ?						" );		
		}
		if (info.isExist("mobileNo1") && info.isExist("mobileNo2") && info.isExist("mobileNo3"))	{
			strSql.append( "\n" ).append( " 					, HAND_TEL		= ?						" );		
		}
		if (info.isExist("email1") && info.isExist("email2"))	{
			strSql.append( "\n" ).append( " 					, EMAIL_ID		= ?						" );		
		}
		if (info.isExist("dmRcvFl"))	{
			// DM_FL maps H to '0' and either C or O to '1', so the O returned by the selects can
			// be written back. Other values store NULL.
			strSql.append( "\n" ).append( " 					, DM_FL			= DECODE( ?, 'H', '0', 'C', '1', 'O', '1')	" );
		}
		if (info.isExist("wedFl"))	{
			strSql.append( "\n" ).append( " 					, MARRAGE_FL	= ?						" );
		}
		if (info.isExist("wedDate"))	{
			strSql.append( "\n" ).append( " 					, MARRAGE_DTE 	= ?						" );		
		}
		if (info.isExist("realNameFl"))	{
			strSql.append( "\n" ).append( " 					, REALNAME_FL	= ?						" );		
		}		
		if (info.isExist("pswd"))	{
			strSql.append( "\n" ).append( " 					, PASSWD		= ?						" );		
		}
		if (info.isExist("secPswd"))	{
			strSql.append( "\n" ).append( " 					, SPASSWD		= ?						" );		
		}
		// CHG_DTE is refreshed on every call, even when no optional field was supplied.
		strSql.append( "\n" ).append( "						, CHG_DTE		= TO_CHAR(SYSDATE,'YYYYMMDDHH24MI')				" );
		// The row is located by cstmId, which is bound last, after all optional values.
		strSql.append( "\n" ).append( " 		WHERE CSTMR_ID	= ?									" );
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			// Each check below must mirror its counterpart above in both condition and order,
			// because idx counts only the placeholders that were appended.
			if (info.isExist("cstmNm"))	{
				pstmt.setString( idx++, info.getString( "cstmNm" ) );
			}
			if (info.isExist("reslNo1") && info.isExist("reslNo2"))	{
				pstmt.setString( idx++, info.getString( "reslNo1" ) + info.getString( "reslNo2" ) );
			}
			if (info.isExist("sex"))	{
				pstmt.setString( idx++, info.getString( "sex" ) );
			}
			if (info.isExist("brthDate"))	{
				pstmt.setString( idx++, info.getString( "brthDate" ) );
			}
			if (info.isExist("brthDateTp"))	{
				pstmt.setString( idx++, info.getString( "brthDateTp" ) );
			}	
			if (info.isExist("homeZip1") && info.isExist("homeZip2"))	{
				pstmt.setString( idx++, info.getString( "homeZip1" ) + info.getString( "homeZip2" ) );
			}
			if (info.isExist("homeAddr1"))	{
				pstmt.setString( idx++, info.getString( "homeAddr1" ) );
			}
			if (info.isExist("homeAddr2"))	{
				pstmt.setString( idx++, info.getString( "homeAddr2" ) );
			}
			if (info.isExist("cmpyZip1") && info.isExist("cmpyZip2"))	{
				pstmt.setString( idx++, info.getString( "cmpyZip1" ) + info.getString( "cmpyZip2" ) );
			}
			if (info.isExist("cmpyAddr1"))	{
				pstmt.setString( idx++, info.getString( "cmpyAddr1" ) );
			}
			if (info.isExist("cmpyAddr2"))	{
				pstmt.setString( idx++, info.getString( "cmpyAddr2" ) );
			}
			if (info.isExist("homePhoneNo1") && info.isExist("homePhoneNo2") && info.isExist("homePhoneNo3"))	{
				pstmt.setString( idx++, info.getString( "homePhoneNo1" ) + info.getString( "homePhoneNo2" ) + info.getString( "homePhoneNo3" ) );
			}
			if (info.isExist("mobileNo1") && info.isExist("mobileNo2") && info.isExist("mobileNo3"))	{
				pstmt.setString( idx++, info.getString( "mobileNo1" ) + info.getString( "mobileNo2" ) + info.getString( "mobileNo3" ) );
			}
			if (info.isExist("email1") && info.isExist("email2"))	{
				pstmt.setString( idx++, info.getString( "email1" ) + "@" + info.getString( "email2" ) );
			}
			if (info.isExist("dmRcvFl"))	{
				pstmt.setString( idx++, info.getString( "dmRcvFl" ) );
			}
			if (info.isExist("wedFl"))	{
				pstmt.setString( idx++, info.getString( "wedFl" ) );
			}
			if (info.isExist("wedDate"))	{
				pstmt.setString( idx++, info.getString( "wedDate" ) );
			}
			if (info.isExist("realNameFl"))	{
				pstmt.setString( idx++, info.getString( "realNameFl" ) );
			}
			if (info.isExist("pswd"))	{
				pstmt.setString( idx++, info.getString( "pswd" ) );
			}
			if (info.isExist("secPswd"))	{
				pstmt.setString( idx++, info.getString( "secPswd" ) );
			}
			// cstmId fills the WHERE placeholder. executeUpdate then returns the matched row
			// count, which is 0 when no member has that ID.
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {	
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 계열사 회원정보를 삭제 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int deleteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		// Deletes the WCTR01DT row for cstmId and returns the number of rows removed, 0 when none
		// matched. This statement does not touch the per-site rows in WCTR01MT and WCTR02DT.
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_DELETE_OLD */ FROM  WCTR01DT	" );
		strSql.append( "\n" ).append( " 		WHERE CSTMR_ID	= ?								" );

		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_DELETE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * 계열사별 회원정보를 검색 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	Vector Object			조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public Vector searchSiteMemList( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector 	result = null;
		// subSql is an inline view of the WSIT01MT sites with their UseFl from UCOM01MT. It is
		// built separately and pasted into the FROM clause of the main query.
		StringBuffer subSql = new StringBuffer();
		
		subSql.append( "\n" ).append( " 			 SELECT B1.*, DECODE(B2.UseFl, NULL, 'Y', B2.UseFl) As UseFl	" );
		subSql.append( "\n" ).append( " 			 FROM WSIT01MT B1, UCOM01MT B2 								" );
		// The (+) makes this an outer join, so sites with no UCOM01MT row are kept, and the DECODE
		// above reports their UseFl as Y.
		subSql.append( "\n" ).append( " 			 WHERE B1.SITE_CD = B2.SiteCd(+)							" );
		StringBuffer strSql = new StringBuffer();
		strSql.append( "\n" ).append( " 			 SELECT /* SITE_MEMBER_SEARCH_OLD */						" );
		strSql.append( "\n" ).append( " 					A.SITE_CD AS SiteCd									" );
		strSql.append( "\n" ).append( " 					, B.SITE_NAME AS SiteNm								" );
		strSql.append( "\n" ).append( " 					, A.CSTMR_ID AS CstmId								" );
		// Spaces in REG_DTE are replaced by '0' before its first eight characters are taken,
		// giving the YYYYMMDD part of the YYYYMMDDHH24MI value that insertSiteMember writes.
		strSql.append( "\n" ).append( " 					, SUBSTR(REPLACE(A.REG_DTE,' ','0'),1,8) AS JoinDate	" );
		// COUNTER is the value that insertSiteMember starts at 0 and updateSiteMember raises by
		// one per call.
		strSql.append( "\n" ).append( " 					, A.COUNTER AS LoginCnt								" );
		// FnlLoginDate and ip have no source column and are always NULL.
		strSql.append( "\n" ).append( " 					, NULL AS FnlLoginDate								" );
		strSql.append( "\n" ).append( " 					, NULL AS ip										" );		
		strSql.append( "\n" ).append( " 				  FROM WCTR01MT A, ( " + subSql.toString() + " ) B			" );
		// Only memberships whose site appears in the joined view are listed, and the site name
		// comes from that view.
		strSql.append( "\n" ).append( "				 WHERE A.SITE_CD = B.SITE_CD								" );
		if( !info.isSpace( "siteCd" ) ){
			strSql.append( "\n" ).append( "			     AND A.SITE_CD = ?										" );
		}
		if( !info.isSpace( "cstmId" ) ){
			strSql.append( "\n" ).append( "			     AND A.CSTMR_ID = ?										" );
		}
		// There are three cases. When isSpace is false, the given useFl is bound. When the key
		// does not exist at all, only UseFl Y rows are kept. When the key exists but isSpace is
		// true, no UseFl condition is added, so sites with any UseFl are listed.
		if( !info.isSpace( "useFl" ) ){
			strSql.append( "\n" ).append( "			   AND B.UseFl = ? 											" );
		} else {
			if( !info.isExist("useFl") ) {
				strSql.append( "\n" ).append( "			   AND B.UseFl = 'Y'										" );
			}
		}

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			if( !info.isSpace( "siteCd" ) ){
				pstmt.setString( idx++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace( "cstmId" ) ){
				pstmt.setString( idx++, info.getString( "cstmId" ) );
			}
			// Only the first UseFl case above binds a value; the default Y is a literal in the SQL
			// text.
			if( !info.isSpace( "useFl" ) ){
				pstmt.setString( idx++, info.getString( "useFl" ) );
			}
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_SEARCH_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * 계열사별 회원 정보를 조회한다.  ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object		검색을 위한 정보를 가진 Object
	 * @return	SiteMemberEntity Object		조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public SiteMemberEntity selectSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		SiteMemberEntity result = null;
		// Reads one WCTR01MT row by site code and customer ID. Both are bound unconditionally,
		// unlike the optional filters of searchSiteMemList, and no site name is joined in.
		StringBuffer strSql = new StringBuffer();

		strSql.append( "\n" ).append( " 			 SELECT /* SITE_MEMBER_SELECT_OLD */						" );
		strSql.append( "\n" ).append( " 					SITE_CD AS SiteCd									" );
		strSql.append( "\n" ).append( " 					, CSTMR_ID AS CstmId								" );
		strSql.append( "\n" ).append( " 					, SUBSTR(REPLACE(REG_DTE,' ','0'),1,8) AS JoinDate	" );
		strSql.append( "\n" ).append( " 					, COUNTER AS LoginCnt								" );
		strSql.append( "\n" ).append( " 					, NULL AS FnlLoginDate								" );
		strSql.append( "\n" ).append( " 					, NULL AS ip										" );		
		strSql.append( "\n" ).append( " 				  FROM WCTR01MT											" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 												" );
		strSql.append( "\n" ).append( "			    AND SITE_CD = ? 											" );
		strSql.append( "\n" ).append( "			    AND CSTMR_ID = ? 											" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );

			rs = pstmt.executeQuery();
			result = (SiteMemberEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.SiteMemberEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_SELECT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {	
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * 사이트 회원정보를 등록 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int insertSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 INSERT /* SITE_MEMBER_INSERT_OLD */ INTO WCTR01MT (	" );
		strSql.append( "\n" ).append( " 					SITE_CD											" );
		strSql.append( "\n" ).append( " 					, CSTMR_ID										" );
		strSql.append( "\n" ).append( " 					, COUNTER										" );
		strSql.append( "\n" ).append( " 					, MAIL_RECEIVE_FL								" );
		strSql.append( "\n" ).append( " 					, REG_DTE										" );
		strSql.append( "\n" ).append( " 		) VALUES (													" );
		// COUNTER starts at the literal 0 and REG_DTE takes the current time as YYYYMMDDHH24MI.
		// Only the site, the member and the mail_yn value come from the request.
		strSql.append( "\n" ).append( " 			 ?, ?, 0, ?, TO_CHAR(SYSDATE,'YYYYMMDDHH24MI')				" );
		strSql.append( "\n" ).append( "				)														" );
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "mail_yn" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_INSERT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 사이트 회원정보를 수정한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int updateSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 UPDATE /* SITE_MEMBER_UPDATE_OLD */ WCTR01MT SET	" );
		// COUNTER is the only column changed, raised by one for the given site and member. With no
		// matching row nothing changes and 0 is returned.
		strSql.append( "\n" ).append( " 					COUNTER				= COUNTER + 1			" );
		strSql.append( "\n" ).append( " 				WHERE 1 = 1 									" );
		strSql.append( "\n" ).append( "			    	AND SITE_CD = ? 								" );
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );

		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );

			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 사이트 회원 메일수신 동의 정보를 수정한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int updateMailFl( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 UPDATE /* SITE_MEMBER_MAILYN_UPDATE_OLD */ WCTR01MT SET	" );
		// MAIL_RECEIVE_FL takes the request's mail_yn, the same key that insertSiteMember writes
		// to this column.
		strSql.append( "\n" ).append( " 					MAIL_RECEIVE_FL 	= ?						" );
		strSql.append( "\n" ).append( " 				WHERE 1 = 1 									" );
		strSql.append( "\n" ).append( "			    	AND SITE_CD = ? 								" );
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );

		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			// Bind order follows the SQL text: the new value first, then the site code and
			// customer ID for the WHERE clause.
			pstmt.setString( idx++, info.getString( "mail_yn" ) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );

			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_MAILYN_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 사이트 회원정보를 삭제한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int deleteSiteMember( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// Removes one site membership by site code and customer ID. Its error tag
		// [DAO]SITE_MEMBER_UPDATE_OLD is shared with updateSiteMember and deleteSiteMemberInfo, so
		// the tag alone does not tell the three apart in logs.
		strSql.append( "\n" ).append( " 		 DELETE /* SITE_MEMBER_UPDATE_OLD */ FROM WCTR01MT	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 									" );
		strSql.append( "\n" ).append( "			    	AND SITE_CD = ? 								" );
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}	
	
	/**
	 * 회원추가 정보를 검색 한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	Vector Object			조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public Vector searchAddInfoList( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector 	result = null;
		StringBuffer strSql = new StringBuffer();
		
		// Lists every WCTR02DT answer of one member on one site, with SELECT_CD returned as
		// AddItem and OPTION_CD as ReplyVal for MemberSubEntity.
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_ADD_INFO_SEARCH_OLD */			" );
		strSql.append( "\n" ).append( " 					SITE_CD AS SiteCd								" );
		strSql.append( "\n" ).append( " 					, CSTMR_ID AS CstmId							" );
		strSql.append( "\n" ).append( " 					, SELECT_CD AS AddItem							" );
		strSql.append( "\n" ).append( " 					, OPTION_CD AS ReplyVal							" );
		strSql.append( "\n" ).append( " 				  FROM WCTR02DT										" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1										" );
		strSql.append( "\n" ).append( "			    AND SITE_CD = ? 									" );
		strSql.append( "\n" ).append( "			    AND CSTMR_ID = ? 									" );

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString(idx++, info.getString( "siteCd" ) );
			pstmt.setString(idx++, info.getString( "cstmId" ) );
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_SEARCH_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원추가 정보를 조회한다.  ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object			검색을 위한 정보를 가진 Object
	 * @return	MemberSubEntity Object			조회한 정보를 가지고 있는 Object
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public MemberSubEntity selectAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		MemberSubEntity result = null;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 			 SELECT /* MEMBER_ADD_INFO_SELECT_OLD */		" );
		strSql.append( "\n" ).append( " 					SITE_CD AS SiteCd							" );
		strSql.append( "\n" ).append( " 					, CSTMR_ID AS CstmId						" );
		strSql.append( "\n" ).append( " 					, SELECT_CD AS AddItem						" );
		strSql.append( "\n" ).append( " 					, OPTION_CD AS ReplyVal						" );		
		strSql.append( "\n" ).append( " 				  FROM WCTR02DT									" );
		// All three keys are required here, narrowing the site-and-member listing of
		// searchAddInfoList down to the single item named by addItem.
		strSql.append( "\n" ).append( "				 	WHERE SITE_CD = ? 								" );
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );
		strSql.append( "\n" ).append( "			    	AND SELECT_CD = ?								" );
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			rs = pstmt.executeQuery();
			result = (MemberSubEntity)DAOHelper.makeEntity(rs, "com.evbedex.member.entity.MemberSubEntity");
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_SELECT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
			closeResultSet( rs );
		}
		return result;
	}

	/**
	 * 회원추가 정보를 등록한다. ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int insertAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 INSERT /* MEMBER_ADD_INFO_INSERT_OLD */ INTO WCTR02DT (	" );
		strSql.append( "\n" ).append( " 					SITE_CD											" );
		strSql.append( "\n" ).append( " 					, CSTMR_ID										" );
		strSql.append( "\n" ).append( " 					, SELECT_CD										" );
		strSql.append( "\n" ).append( " 					, OPTION_CD										" );
		strSql.append( "\n" ).append( "						, REG_DTE										" );
		strSql.append( "\n" ).append( "						, CHG_DTE										" );
		strSql.append( "\n" ).append( " 		) VALUES (													" );
		strSql.append( "\n" ).append( " 			 ?, ?, ?, ?												" );
		// These rows get SYSDATE itself for REG_DTE and CHG_DTE, rather than the formatted string
		// used for WCTR01DT and WCTR01MT.
		strSql.append( "\n" ).append( " 			 , SYSDATE, SYSDATE										" );
		strSql.append( "\n" ).append( "				)														" );
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );
			pstmt.setString( idx++, info.getString( "replyVal" ) );

			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_INSERT_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 회원추가 정보를 수정한다.  ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int updateAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 UPDATE /* MEMBER_ADD_INFO_UPDATE_OLD */ WCTR02DT SET	" );
		// Only OPTION_CD and CHG_DTE change. The row is found by site, member and item, which are
		// bound after the new value to follow the text order.
		strSql.append( "\n" ).append( " 					OPTION_CD		= ?								" );
		strSql.append( "\n" ).append( "						, CHG_DTE		= SYSDATE						" );
		strSql.append( "\n" ).append( " 			WHERE SITE_CD		= ?								" );
		strSql.append( "\n" ).append( " 			   	AND CSTMR_ID	= ?								" );
		strSql.append( "\n" ).append( " 			   	AND SELECT_CD	= ?								" );
		
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "replyVal" ) );
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			pstmt.setString( idx++, info.getString( "addItem" ) );

			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 회원추가 정보를 삭제한다.  ( 기존 회원정보 사용시 )
	 *
	 * @param info	UFORequest Object	검색을 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @exception UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int deleteAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_ADD_INFO_DELETE_OLD */ FROM WCTR02DT	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 									" );		
		strSql.append( "\n" ).append( "			    AND SITE_CD = ?									" );
		strSql.append( "\n" ).append( "			    AND CSTMR_ID = ? 									" );
		// Without addItem, every answer of the member on that site is deleted; with it, only that
		// one item is deleted.
		if( info.isExist("addItem") ) {
			strSql.append( "\n" ).append( "			    AND SELECT_CD = ?									" );
		}		
		try {
			pstmt = con.prepareStatement(strSql.toString());		
			int idx = 1;
			pstmt.setString( idx++, info.getString( "siteCd" ) );
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			if( info.isExist("addItem") ) {
				pstmt.setString( idx++, info.getString( "addItem" ) );
			}
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_DELETE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 사용중인 패밀리 사이트 중 지정한 사이트를 제외한 사이트의 회원추가 정보를 삭제한다. ( 기존 회원정보 사용시 )
	 * 
	 * @param info	UFORequest Object	삭제를 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @throws UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int deleteSiteAddInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// Deletes the member's answers on every site that UCOM01MT marks with FamilyFl Y, UseFl Y
		// and either SiteTp BRD or SiteCd AAK, except the sites listed in the siteCd array.
		strSql.append( "\n" ).append( " 		 DELETE /* MEMBER_ADD_INFO_DELETE_OLD */ FROM WCTR02DT	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 									" );		
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );
		strSql.append( "\n" ).append( "			    	AND SITE_CD in ( 								" );
		strSql.append( "\n" ).append( "			   		 		SELECT SiteCd								" );
		strSql.append( "\n" ).append( "			    	  FROM UCOM01MT									" );
		strSql.append( "\n" ).append( "			    	WHERE FamilyFl = 'Y' 							" );
		strSql.append( "\n" ).append( "			    	  AND UseFl = 'Y' 								" );
		strSql.append( "\n" ).append( "			    	  AND (SiteTp = 'BRD' OR SiteCd = 'AAK') 	" );		
		strSql.append( "\n" ).append( "			    	  AND SiteCd NOT IN (		 					" );
		// Adds one placeholder per array element, comma-separated after the first, so three codes
		// produce ?, ?, ? inside the NOT IN list.
		for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ) {
			if( i == 0 ){
				strSql.append( "\n" ).append( "			    	  ?			 							" );
			}else{
				strSql.append( "\n" ).append( "			    	  , ? 			 							" );
			}
		}
		strSql.append( "\n" ).append( "			    	  )					 							" );
		strSql.append( "\n" ).append( "			  	) 									" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			// cstmId is bound first, then the site codes in array order, matching the placeholders
			// built above.
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ){
				pstmt.setString( idx++, info.getArray("siteCd")[i] );
			}
			
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]MEMBER_ADD_INFO_DELETE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 사용중인 패밀리 사이트 중 지정한 사이트를 제외한 사이트의 회원정보를 삭제한다. ( 기존 회원정보 사용시 )
	 * 
	 * @param info	UFORequest Object	삭제를 위한 정보를 가진 Object
	 * @return	int Object				실행 결과에 대한 처리 결과
	 * @throws UFOException ETC Exception 및 SQL Exception 발생 시
	 */
	public int deleteSiteMemberInfo( UFORequest info ) throws UFOException {
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		// Uses the same site selection as deleteSiteAddInfo, but removes the member's WCTR01MT
		// membership rows instead of the WCTR02DT answers.
		strSql.append( "\n" ).append( " 		 DELETE /* SITE_MEMBER_UPDATE_OLD */ FROM WCTR01MT	" );
		strSql.append( "\n" ).append( "				 WHERE 1 = 1 									" );		
		strSql.append( "\n" ).append( "			    	AND CSTMR_ID = ? 								" );
		strSql.append( "\n" ).append( "			    	AND SITE_CD in ( 								" );
		strSql.append( "\n" ).append( "			   		 		SELECT SiteCd								" );
		strSql.append( "\n" ).append( "			    	  FROM UCOM01MT									" );
		strSql.append( "\n" ).append( "			    	WHERE FamilyFl = 'Y' 							" );
		strSql.append( "\n" ).append( "			    	  AND UseFl = 'Y' 								" );
		strSql.append( "\n" ).append( "			    	  AND (SiteTp = 'BRD' OR SiteCd = 'AAK') 			" );		
		strSql.append( "\n" ).append( "			    	  AND SiteCd NOT IN (		 					" );
		// Builds the NOT IN list the same way as deleteSiteAddInfo. This loop and the binding loop
		// below both read the length of the same siteCd array, so the placeholder and bind counts
		// agree.
		for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ) {
			if( i == 0 ){
				strSql.append( "\n" ).append( "			    	  ?			 							" );
			}else{
				strSql.append( "\n" ).append( "			    	  , ? 			 							" );
			}
		}
		strSql.append( "\n" ).append( "			    	  )					 							" );
		strSql.append( "\n" ).append( "			  	) 													" );
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int idx = 1;
			pstmt.setString( idx++, info.getString( "cstmId" ) );
			for( int i = 0 ; i < info.getArray("siteCd").length ; i++ ){
				pstmt.setString( idx++, info.getArray("siteCd")[i] );
			}
			
			// Returns the number of membership rows removed, 0 when the member has none on the
			// selected sites.
			result = pstmt.executeUpdate();
		} catch( SQLException sqlEx ) {
			throw new UFOException( getClass().getName(), "SQL-0100", "[DAO]SITE_MEMBER_UPDATE_OLD", sqlEx );
		} catch( Exception etcEx ) {
			throw new UFOException( getClass().getName(), "ETC-0100", "", etcEx );
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}	
}
