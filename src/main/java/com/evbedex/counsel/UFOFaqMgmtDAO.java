/*
 * Builds and runs the Oracle SQL behind FAQ administration and display: FAQ entries in UFAQ01MT
 * keyed by Cd and Seq, their per-site links in UFAQ02DT, and site names from UCOM01MT. Every
 * public method follows one pattern: it appends SQL text to a StringBuffer, adding optional AND
 * clauses from UFORequest keys, then prepares the statement on the inherited connection and binds
 * parameters in exactly the order the clauses were appended. It then executes and maps rows
 * through DAOHelper into a FaqInfoEntity, a Vector of them, or a scalar. The search, paged search
 * and count methods come in matching sets that repeat the same WHERE logic, so a count agrees with
 * the list it pages. An SQLException is wrapped as UFOException with code SQL-0100 and the query's
 * label, any other exception as ETC-0100, and statements and result sets are closed in finally,
 * while nothing here commits, rolls back or closes the connection.
 */
package com.evbedex.counsel;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.counsel.entity.FaqInfoEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * <pre>
 * 모듈 이름  : FaqMgmtDAO
 * 설  명   : FAQ 관리 데이터 접근 DAO Class
 * </pre>
 *
 */
public class UFOFaqMgmtDAO extends UFOBaseDAO {

	/**
	 * <pre>
	 * FaqMgmtDAO Constructor에 Connection을 파라메터로 추가한다.
	 * </pre>
	 * 
	 * @param con DB Connection
	 */
    public UFOFaqMgmtDAO(Connection con) {
		// The connection is handed to UFOBaseDAO and reached afterwards through the inherited con
		// field; every method in this class prepares its statements on it.
		super(con);
	}

	/**
	 * Accepts one ORDER BY term: a name starting with a letter or underscore, optionally qualified
	 * once with a dot prefix, or a bare column position of digits, then an optional ASC or DESC
	 * and an optional NULLS FIRST or NULLS LAST, with whitespace allowed around the whole term.
	 * Case is ignored, so "a.title desc nulls last" matches, while "UPPER(Title)" or "Title)" do
	 * not, because parentheses fit no part of the pattern.
	 */
	private static final Pattern ORDER_BY_TERM = Pattern.compile(
			"\\s*(?:[A-Za-z_][\\w$#]*(?:\\.[A-Za-z_][\\w$#]*)?|\\d+)(?:\\s+(?:ASC|DESC))?(?:\\s+NULLS\\s+(?:FIRST|LAST))?\\s*",
			Pattern.CASE_INSENSITIVE );

	/**
	 * Decides whether caller text may be pasted into an ORDER BY clause; searchFaqList and
	 * searchFaqListPaging fall back to ordering by B.OrderBy alone when this returns false.
	 */
	private static boolean isOrderByList(String orderBy) {
		// A null value has no terms to check, so it is rejected here rather than handed to split.
		if( orderBy == null ) {
			return false;
		}
		// The -1 limit keeps trailing empty pieces, so "Title," splits into "Title" and "" and the
		// empty piece fails the pattern; an empty input likewise yields one empty term and is
		// rejected.
		String[] terms = orderBy.split( ",", -1 );
		// Each term must match on its own: "Cd, Seq DESC" passes as two terms, while one bad term
		// rejects the whole list.
		for( int i = 0; i < terms.length; i++ ) {
			if( !ORDER_BY_TERM.matcher( terms[i] ).matches() ) {
				return false;
			}
		}
		// Reached only when every term matched the pattern.
		return true;
	}
	
	/**
	 * <pre>
	 * FAQ검색 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqInfo(UFORequest info) throws UFOException {
		// Lists UFAQ01MT entries matching the optional filters, ordered by Cd then Seq, with no
		// paging and no site condition.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH */												");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + " 					, RegId															");
		strSql.append("\n" + " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		// "1 = 1" lets each optional filter below begin with AND whatever combination of keys is
		// present.
		strSql.append("\n" + "				WHERE 1 = 1															"); 

		// Each filter appended here adds one placeholder, and the try block binds values in the
		// same order, so a new filter has to be added in both places at the same relative
		// position.
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND cd = ? 														");	
		}
		if( !info.isSpace( "title" ) ) {
			// The search text is bound as a value and joined with '%' in SQL, so any title
			// containing it matches; a % or _ inside the text still acts as a LIKE wildcard.
			strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "question" ) ) {
			strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "answer" ) ) {
			strSql.append("\n" + "		   	   AND Answer LIKE '%' || ? || '%'									");
		}
		// Three cases for the display flag: when isSpace reports false for dispFl its value is
		// matched exactly; when isSpace reports true and isExist reports true no display filter is
		// added at all; when isExist reports false only rows with DispFl 'Y' are returned.
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		
		strSql.append("\n" + " 			ORDER BY Cd, Seq													");
		//------------------------------------------------
		
		try {
        	// The result set is opened scroll-insensitive and read-only, as in every query of this
        	// class.
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			// Placeholders count from 1 and index advances only for filters that were appended, so
			// with only cd and answer producing clauses, cd binds to 1 and answer to 2.
			int index = 1;
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( !info.isSpace( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( !info.isSpace( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( !info.isSpace( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			// DAOHelper receives the entity class by its fully qualified name as a string, so
			// renaming or moving FaqInfoEntity requires changing this literal too.
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    // The label repeats the FAQ_SEARCH marker written inside the SQL text, which links a
		    // reported error to its statement.
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			// Closing in finally releases the statement and result set whether the query returned
			// or threw.
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ검색 조회(페이징)
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqInfoPaging(UFORequest info) throws UFOException {
		// Runs the same filters and ordering as searchFaqInfo but returns one page of rows, using
		// the SQL wrapper produced by DAOHelper.createPageStatement.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();	

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH_PAGE */											");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + " 					, RegId															");
		strSql.append("\n" + " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		strSql.append("\n" + "				WHERE 1 = 1															"); 

		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND cd = ? 														");	
		}
		if( !info.isSpace( "title" ) ) {
			strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "question" ) ) {
			strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "answer" ) ) {
			strSql.append("\n" + "		   	   AND Answer LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		
		strSql.append("\n" + " 			ORDER BY Cd, Seq													");
		//------------------------------------------------
		
		try {
			// Defaults of 10 rows per page and page 1 apply when pageSize or curPage is absent
			// from the request.
			int pageSize = 10;
			int pageNo = 1;
			if( info.isExist( "pageSize" ) ) {
				pageSize = info.getInt( "pageSize" );
			}
			if( info.isExist( "curPage" ) ) {
				// curPage is used as given; no lower or upper bound is checked here.
				pageNo = info.getInt( "curPage" );
			}
	         
        	// The wrapped text carries placeholders of its own around the query's: the bindings
        	// below put pageSize first, the filter values next, and pageSize*pageNo and pageNo
        	// last, an order that has to stay in step with createPageStatement.
        	pstmt = con.prepareStatement( DAOHelper.createPageStatement( strSql.toString() ), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// Because the page size takes position 1, each filter value sits one position later
			// than in searchFaqInfo.
			pstmt.setInt( index++, pageSize );
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( !info.isSpace( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( !info.isSpace( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( !info.isSpace( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			// For pageSize 10 and curPage 3 these two bindings are 30 and then 3.
			pstmt.setInt( index++, pageSize*pageNo );
			pstmt.setInt( index++, pageNo );
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_PAGE", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}

	/**
	 * <pre>
	 * FAQ검색 카운트
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int getFaqInfoCnt(UFORequest info) throws UFOException {
		// Counts rows under the same WHERE conditions as searchFaqInfo and searchFaqInfoPaging, so
		// the total matches the lists they return.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int  result = 0;
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH_COUNT */											");
		strSql.append("\n" + " 					COUNT(*) CNT													");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		// The filters below copy those in searchFaqInfo; a change to one set has to be repeated in
		// the others or the count and the pages disagree.
		strSql.append("\n" + "				WHERE 1 = 1															"); 

		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND cd = ? 														");	
		}
		if( !info.isSpace( "title" ) ) {
			strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "question" ) ) {
			strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "answer" ) ) {
			strSql.append("\n" + "		   	   AND Answer LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( !info.isSpace( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( !info.isSpace( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( !info.isSpace( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			// COUNT(*) yields exactly one row even when nothing matches, with CNT 0 in that case.
			result = DAOHelper.getScalarInt( rs );
	    } catch (SQLException sqlEx) { 
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_COUNT", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	

	/**
	 * <pre>
	 * FAQ 상세정보 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return FaqInfoEntity
	 * @exception UFOException
	 */
	public FaqInfoEntity selectFaqInfo(UFORequest info) throws UFOException {
		// Loads one FAQ entry by its key pair Cd and Seq, including bestRnk, which the list
		// queries do not select.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		FaqInfoEntity result = new FaqInfoEntity();
		StringBuffer strSql = new StringBuffer();
				
		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SELECT */												");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + "                  , bestRnk                        " );
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		strSql.append("\n" + "				WHERE Cd = ?														"); 
		strSql.append("\n" + "			   	   AND Seq = ? 														");
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// Both key parts are bound unconditionally, so the request must carry cd and seq; seq
			// is read as a long.
			pstmt.setString( index++, info.getString( "cd" ) ); 	
			pstmt.setLong( index++, info.getLong( "seq" ) ); 	
			
			rs = pstmt.executeQuery();
			
			// The empty entity created above is replaced by whatever makeEntity returns for this
			// result set.
			result = (FaqInfoEntity)DAOHelper.makeEntity( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) { 
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SELECT", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * 신규 Max Seq 반환.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return String
	 * @exception UFOException
	 */
	public String getMaxSeq(UFORequest info) throws UFOException {
		// Computes the next Seq within one Cd: NVL turns the MAX of an empty group into 0, so a Cd
		// with no entries yields 1 and a Cd whose highest Seq is 7 yields 8.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n"+"	SELECT /* NEW_MAX_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UFAQ01MT WHERE Cd = ?		");		
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			pstmt.setString( index++, info.getString( "cd" ) ); 	
			
			rs = pstmt.executeQuery();
			// The number is returned as a String through getScalarString, whereas insertFaqInfo
			// reads seq from the request with getInt.
			result = DAOHelper.getScalarString(rs);
		}catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]NEW_MAX_SEQ", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
			this.closeResultSet(rs);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ 등록
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int insertFaqInfo(UFORequest info) throws UFOException {
		// Inserts one UFAQ01MT row from request values, stamping both creation and last
		// modification with the database clock and the current login.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n" + " 		 INSERT /* FAQ_INSERT */ INTO UFAQ01MT (										");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + "						, FstRegDate, RegId												");
		strSql.append("\n" + "						, FnlModDate, ModId												");
		strSql.append("\n" + "                  , bestRnk                                                             " );
		strSql.append("\n" + " 		) VALUES (																		");
		// Six placeholders for Cd, Seq, Title, Question, Answer and DispFl, then RegId, ModId and
		// bestRnk around the two SYSDATE values: nine bindings in all.
		strSql.append("\n" + "				?, ?, ?, ?, ?, ?													");
		strSql.append("\n" + " 			 , SYSDATE, ?, SYSDATE, ?	, ?										");
		strSql.append("\n" + "			)																			");		
		//------------------------------------------------
		
		try {
			// Writes use a plain prepared statement, since no result set is read.
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString( index++, info.getString( "cd" ) );
			// seq is bound as an int here, whereas the select, update and delete methods bind it
			// as a long.
			pstmt.setInt( index++, info.getInt( "seq" ) );
			pstmt.setString( index++, info.getString( "title" ) );
			pstmt.setString( index++, info.getString( "question" ) );
			pstmt.setString( index++, info.getString( "answer" ) );
			pstmt.setString( index++, info.getString( "dispFl" ) );

			// RegId and ModId both come from the login tied to the servlet request carried inside
			// info, so on a new row they are equal.
			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //RegId
			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //ModId
			// bestRnk is bound unconditionally here; it is the column that faqBestRnk and
			// bestFaqList search on.
			pstmt.setInt( index++, info.getInt( "bestRnk" ) );

			// executeUpdate returns the number of inserted rows, 1 for a successful single insert.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ수정
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int updateFaqInfo(UFORequest info) throws UFOException {
		// Updates only the columns whose keys isExist reports, always refreshing FnlModDate and
		// ModId, for the row matching Cd and Seq.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n" + " 		 UPDATE /* FAQ_UPDATE */ UFAQ01MT SET		");
		// "Cd = Cd" changes nothing; it gives the SET list a first item so each optional column
		// can begin with a comma even when no optional key is present.
		strSql.append("\n" + " 				Cd				= Cd				");
		if( info.isExist( "title" ) ) {
		strSql.append("\n" + " 				, Title			= ?					");
		}
		if( info.isExist( "question" ) ) {
		strSql.append("\n" + "					, Question		= ?					");
		}
		if( info.isExist( "answer" ) ) {
		strSql.append("\n" + " 				, Answer		= ?					");
		}
		if( info.isExist( "dispFl" ) ) {
		strSql.append("\n" + " 				, DispFl		= ?					");
		}
		// Presence is tested with isExist rather than isSpace, so any key isExist reports is
		// written to its column whatever its value.
		if( info.isExist( "bestRnk" ) ) {
		        strSql.append("\n" + "                , bestRnk            = ?" );
		}

		strSql.append("\n" + "					, FnlModDate	= SYSDATE			");
		strSql.append("\n" + "					, ModId			= ?					");
		strSql.append("\n" + "				WHERE Cd = ? 							");
		strSql.append("\n" + "			   	AND Seq = ? 							");
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			// Bindings follow the append order: with only title and bestRnk present, title takes
			// 1, bestRnk 2, ModId 3, cd 4 and seq 5.
			int index = 1;
			if( info.isExist( "title" ) ) {
			pstmt.setString( index++, info.getString( "title" ) );
			}
			if( info.isExist( "question" ) ) {
			pstmt.setString( index++, info.getString( "question" ) );
			}	
			if( info.isExist( "answer" ) ) {
			pstmt.setString( index++, info.getString( "answer" ) );
			}
			if( info.isExist( "dispFl" ) ) {
			pstmt.setString( index++, info.getString( "dispFl" ) );
			}
			if( info.isExist( "bestRnk" ) ) {
			        pstmt.setInt( index++, info.getInt("bestRnk") );
			}
			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //ModId
			pstmt.setString( index++, info.getString( "cd" ) );
			pstmt.setLong( index++, info.getLong( "seq" ) );


			// Returns the number of rows changed, which is 0 when no row has this Cd and Seq; no
			// exception is raised for that case.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ삭제
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int deleteFaqInfo(UFORequest info) throws UFOException {
		// Removes one UFAQ01MT row by Cd and Seq; this statement does not touch UFAQ02DT, whose
		// links for the same pair are removed through deleteSiteFaq.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n" + " 		 DELETE /* FAQ_DELETE */ FROM UFAQ01MT	");
		strSql.append("\n" + "			WHERE Cd = ? 							");
		strSql.append("\n" + "			   AND Seq = ? 							");
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString( index++, info.getString( "cd" ) );
			pstmt.setLong( index++, info.getLong( "seq" ) );
			
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * 사이트별 FAQ 조회
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchSiteFaq(UFORequest info) throws UFOException {
		// Lists the site links of FAQ entries together with each site's name, joined from UCOM01MT
		// on SiteCd.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* SITE_FAQ_SEARCH */											");
		strSql.append("\n" + " 					A.SiteCd														");
		strSql.append("\n" + " 					, B.SiteNm														");
		strSql.append("\n" + " 					, A.Cd															");
		strSql.append("\n" + " 					, A.Seq															");
		strSql.append("\n" + " 					, A.DispFl														");
		strSql.append("\n" + "						, A.OrderBy														");
		strSql.append("\n" + " 				  FROM UFAQ02DT A, UCOM01MT B										");
		// This inner join leaves out any link whose SiteCd has no row in UCOM01MT.
		strSql.append("\n" + "				WHERE A.SiteCd = B.SiteCd											");
		
		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			  	AND A.SiteCd = ? 												");	
		}
		
		// Within each site and Cd, links come out by OrderBy from highest to lowest.
		strSql.append("\n" + " 			ORDER BY A.SiteCd, A.Cd, A.OrderBy DESC								");
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// siteCd is the only optional filter, so when bound it always takes position 1.
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_FAQ_SEARCH", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	
	/**
	 * <pre>
	 * FAQ 검색 사이트 목록 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqSite(UFORequest info) throws UFOException {
		// Returns the sites of UCOM01MT with a Status telling whether the chosen FAQ is already
		// linked to each: 'I' when no matching UFAQ02DT row joins and 'U' when one does.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SITE_SEARCH */ DISTINCT									");
		// DISTINCT collapses rows repeating the same site, flag and status, which can arise when
		// cd or seq is not given and a site has several links.
		strSql.append("\n" + " 					B.SiteCd														");
		strSql.append("\n" + " 					, B.SiteNm														");
		strSql.append("\n" + " 					, A.DispFl														");
		strSql.append("\n" + "						, DECODE( A.Cd, NULL, 'I', 'U' ) AS Status						");
		strSql.append("\n" + " 				  FROM UFAQ02DT A, UCOM01MT B										");
		// The (+) marks an Oracle outer join: sites without a matching link still appear, with A's
		// columns null, and those nulls drive Status 'I'.
		strSql.append("\n" + "				WHERE A.SiteCd(+) = B.SiteCd											");

		if( !info.isSpace( "cd" ) ) {
			// Keeping (+) on the Cd and Seq conditions makes them part of the outer join, so sites
			// lacking that link stay in the result with Status 'I' instead of being filtered away.
			strSql.append("\n" + "			   AND A.Cd(+) = ? 													");	
		}
		if( !info.isSpace( "seq" ) ) {
			strSql.append("\n" + "			   AND A.Seq(+) = ? 												");	
		}
		if( !info.isSpace( "siteCd" ) ) {
			// This condition has no (+), so it narrows the list of sites itself.
			strSql.append("\n" + "			   AND B.SiteCd = ? 													");	
		}
		strSql.append("\n" + " 			Order by B.SiteCd														");
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			if( !info.isSpace( "cd" ) )
				pstmt.setString( index++, info.getString( "cd" ) );
			if( !info.isSpace( "seq" ) )
				pstmt.setInt( index++, info.getInt( "seq" ) );
			if( !info.isSpace( "siteCd" ) )
				pstmt.setString( index++, info.getString( "siteCd" ) );
				
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SITE_SEARCH", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * Site FAQ 등록
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int insertSiteFaq(UFORequest info) throws UFOException {
		// Links one FAQ entry, given by cd and seq, to one site in UFAQ02DT with a display order.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n" + " 		 INSERT /* SITE_FAQ_INSERT */ INTO UFAQ02DT (							");
		strSql.append("\n" + " 					SiteCd														");
		strSql.append("\n" + " 					, Cd														");
		strSql.append("\n" + " 					, Seq														");
		strSql.append("\n" + " 					, DispFl													");
		strSql.append("\n" + "						, OrderBy													");
		strSql.append("\n" + "						, FstRegDate, RegId											");
		strSql.append("\n" + "						, FnlModDate, ModId											");
		strSql.append("\n" + " 		) VALUES (																	");
		strSql.append("\n" + " 			 ?, ?, ?, ?, ?															");
		strSql.append("\n" + " 			 , SYSDATE, ?, SYSDATE, ?														");
		strSql.append("\n" + "			)																		");		
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			pstmt.setString( index++, info.getString( "siteCd" ) );
			pstmt.setString( index++, info.getString( "cd" ) );
			pstmt.setLong( index++, info.getLong( "seq" ) );
			// The link's DispFl is always stored as 'Y', whatever the request holds.
			pstmt.setString( index++, "Y" );
			// orderBy is read with getInt; searchSiteFaq and the list queries sort on this stored
			// value.
			pstmt.setInt( index++, info.getInt( "orderBy" ) );

			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //RegId
			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //ModId
			
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_FAQ_INSERT", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * Site FAQ 수정
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int updateSiteFaq(UFORequest info) throws UFOException {
		// Changes the OrderBy of site links and stamps the modifier; which rows change depends on
		// which of siteCd, cd and seq produce clauses.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
				
		//------------------------------------------------
		strSql.append("\n" + " 		 UPDATE /* SITE_FAQ_UPDATE */ UFAQ02DT SET				");
		// "SiteCd = SiteCd" is an assignment with no effect that opens the SET list.
		strSql.append("\n" + " 				SiteCd 			= SiteCd						");
		strSql.append("\n" + " 				, OrderBy		= ?								");
		strSql.append("\n" + "					, FnlModDate	= SYSDATE						");
		strSql.append("\n" + "					, ModId			= ?								");
		// Each filter below is optional; with none of siteCd, cd or seq adding a clause, the WHERE
		// is just 1 = 1 and every UFAQ02DT row receives the new OrderBy.
		strSql.append("\n" + "			WHERE 1 = 1								");
		
		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND SiteCd = ? 						");
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND Cd = ? 							");
		}	
		if( !info.isSpace( "seq" ) ) {
			strSql.append("\n" + "			   AND Seq = ? 							");
		}		
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			// OrderBy and ModId sit in the SET list before the WHERE, so they take positions 1 and
			// 2 and the filters start at 3.
			pstmt.setInt( index++, info.getInt( "orderBy" ) );
			pstmt.setString( index++, LoginHelper.getCurLoginId(info.getRequest())); //ModId
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) );	
			}
			if( !info.isSpace( "seq" ) ) {
				pstmt.setLong( index++, info.getLong( "seq" ) );
			}
			
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_FAQ_UPDATE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * <pre>
	 * Site FAQ삭제
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int deleteSiteFaq(UFORequest info) throws UFOException {
		// Deletes site links matching whichever of siteCd, cd and seq produce clauses; cd and seq
		// alone, for example, remove that entry's links on every site.
		PreparedStatement pstmt = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		
		//------------------------------------------------
		strSql.append("\n" + " 		 DELETE /* SITE_FAQ_DELETE */ FROM UFAQ02DT	");
		// With none of the three keys adding a clause, the condition is only 1 = 1 and every row
		// of UFAQ02DT is deleted.
		strSql.append("\n" + "				WHERE 1 = 1								");

		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND SiteCd = ?						");
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND Cd = ? 							");
		}	
		if( !info.isSpace( "seq" ) ) {
			strSql.append("\n" + "			   AND Seq = ? 							");
		}		
		//------------------------------------------------
		
		try {
			pstmt = con.prepareStatement(strSql.toString());
			int index = 1;
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) );
			}
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) );	
			}
			if( !info.isSpace( "seq" ) ) {
				pstmt.setLong( index++, info.getLong( "seq" ) );
			}
			// Returns how many links were removed, which may be more than one.
			result = pstmt.executeUpdate();
		} catch (SQLException sqlEx) { 
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]SITE_FAQ_DELETE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement(pstmt);
		}
		return result;
	}
	
	
	//#######################################################################################
	// FAQ IF를 위한 쿼리 모음
	//#######################################################################################
	
	/**
	 * <pre>
	 * FAQ검색 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqList(UFORequest info) throws UFOException {
		// Lists FAQ entries through their site links, one row per link, so an entry linked to
		// three sites appears three times unless siteCd narrows the result.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH_IF */												");
		strSql.append("\n" + " 					A.Cd															");
		// This placeholder sits in the select list, ahead of every WHERE placeholder, so groupCd
		// is always bound at position 1; ufo_getCdNm is a database function called with groupCd
		// and A.Cd, its result aliased Nm.
		strSql.append("\n" + " 					, ufo_getCdNm( ?, A.Cd ) Nm	");
		strSql.append("\n" + " 					, A.Seq															");
		strSql.append("\n" + " 					, A.Title														");
		strSql.append("\n" + "						, A.Question													");
		strSql.append("\n" + " 					, A.Answer														");
		strSql.append("\n" + " 					, A.DispFl														");
		strSql.append("\n" + " 					, B.SiteCd														");
		strSql.append("\n" + " 					, B.DispFl AS UseFl												");
		strSql.append("\n" + " 					, A.RegId														");
		strSql.append("\n" + " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT A, UFAQ02DT B										");
		// Each UFAQ01MT entry is tied to its UFAQ02DT rows on both key parts.
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									"); 

		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND B.SiteCd = ? 												");	
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		// The text filters here are added when isExist reports the key, while siteCd, cd and
		// dispFl depend on isSpace; getFaqListCnt repeats exactly these tests.
		if( info.isExist( "title" ) ) {
			strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");
		}
		if( info.isExist( "question" ) ) {
			strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
			strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		// The display rule applies to the entry's own DispFl from A; the link's DispFl is only
		// returned, as UseFl.
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		// Caller text reaches the SQL only after isOrderByList accepts it: "A.Title DESC" gives
		// "ORDER BY A.Title DESC , B.OrderBy", while rejected or absent text gives ORDER BY
		// B.OrderBy alone.
		if( !info.isSpace( "orderByStr" ) && isOrderByList( info.getString( "orderByStr" ) ) ) {
		strSql.append("\n" + " 			ORDER BY "+info.getString( "orderByStr" )+" , B.OrderBy			");
		}else{
		strSql.append("\n" + " 		ORDER BY B.OrderBy														");
		}
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// groupCd is bound unconditionally, so the request must carry it.
			pstmt.setString( index++, info.getString( "groupCd" ) );
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_IF", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ검색 조회(페이징)
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqListPaging(UFORequest info) throws UFOException {
		// The paged form of searchFaqList, with identical filters and ordering wrapped by
		// DAOHelper.createPageStatement.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();	

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH_IF_PAGE */										");
		strSql.append("\n" + " 					A.Cd															");
		strSql.append("\n" + " 					, ufo_getCdNm( ?, A.Cd ) Nm	");
		strSql.append("\n" + " 					, A.Seq															");
		strSql.append("\n" + " 					, A.Title														");
		strSql.append("\n" + "						, A.Question													");
		strSql.append("\n" + " 					, A.Answer														");
		strSql.append("\n" + " 					, A.DispFl														");
		strSql.append("\n" + " 					, B.SiteCd														");
		strSql.append("\n" + " 					, B.DispFl AS UseFl												");
		strSql.append("\n" + " 					, A.RegId														");
		strSql.append("\n" + " 					, TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT A, UFAQ02DT B										");
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									"); 

		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND B.SiteCd = ? 												");	
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		if( info.isExist( "title" ) ) {
			strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");
		}
		if( info.isExist( "question" ) ) {
			strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
			strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		if( !info.isSpace( "orderByStr" ) && isOrderByList( info.getString( "orderByStr" ) ) ) {
			strSql.append("\n" + " 			ORDER BY "+info.getString( "orderByStr" )+" , B.OrderBy			");
		}else{
		strSql.append("\n" + " 		ORDER BY B.OrderBy														");
		}
		//------------------------------------------------
		
		try {
			int pageSize = 10;
			int pageNo = 1;
			if( info.isExist( "pageSize" ) ) {
				pageSize = info.getInt( "pageSize" );
			}
			if( info.isExist( "curPage" ) ) {
				pageNo = info.getInt( "curPage" );
			}
	         
        	// The wrapper adds its own placeholders, so the bindings below start with pageSize and
        	// end with pageSize*pageNo and pageNo.
        	pstmt = con.prepareStatement( DAOHelper.createPageStatement( strSql.toString() ), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// The page size precedes groupCd, moving groupCd to position 2 and each filter one
			// position later than in searchFaqList.
			pstmt.setInt( index++, pageSize );
			pstmt.setString( index++, info.getString( "groupCd" ) );
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			// With pageSize 20 and curPage 2 the last two bindings are 40 and 2.
			pstmt.setInt( index++, pageSize*pageNo );
			pstmt.setInt( index++, pageNo );
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_IF_PAGE", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}

	/**
	 * <pre>
	 * FAQ검색 카운트
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int getFaqListCnt(UFORequest info) throws UFOException {
		// Counts the link rows searchFaqList would return, under the same join and filters.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int  result = 0;
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_SEARCH_IF_COUNT */										");
		strSql.append("\n" + " 					COUNT(*) CNT													");
		strSql.append("\n" + " 				  FROM UFAQ01MT A, UFAQ02DT B										");
		// The count joins on both key parts, so an entry linked to two matching sites counts
		// twice, just as it appears twice in the list.
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									"); 

		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND B.SiteCd = ? 												");	
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		if( info.isExist( "title" ) ) {
			strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");
		}
		if( info.isExist( "question" ) ) {
			strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
			strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			// No ufo_getCdNm call appears in this query, so no groupCd is bound and the first
			// filter takes position 1.
			int index = 1;
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.getScalarInt( rs );
	    } catch (SQLException sqlEx) { 
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_IF_COUNT", sqlEx);
		} catch (Exception etcEx) {
			// The stack trace is written to standard error before the exception is wrapped.
			etcEx.printStackTrace();
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ검색 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqCenterList(UFORequest info) throws UFOException {
		// Lists each matching UFAQ01MT entry once, keeping only entries that have at least one
		// qualifying site link; the IN subquery tests membership instead of joining, so several
		// links do not repeat a row.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_CENTER_SEARCH_IF */										");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, ufo_getCdNm( ?, Cd ) Nm		");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + " 					, RegId															");
		strSql.append("\n" + " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		// The outer WHERE filters UFAQ01MT directly; the subquery that follows repeats the same
		// filters against alias A and adds the site condition.
		strSql.append("\n" + "				WHERE 1=1															"); 

		if( !info.isSpace( "cd" ) ) {
		strSql.append("\n" + "			   AND Cd = ? 														");	
		}
		if( info.isExist( "title" ) ) {
		strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
		strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
		strSql.append("\n" + "			   AND Answer LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "dispFl" ) ) {
		strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
		strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		// Each outer row's pair (Cd, Seq) is tested against the linked pairs the subquery returns.
		strSql.append("\n" + "			   AND (Cd, Seq) in(												");		
		strSql.append("\n" + "			   SELECT Distinct A.Cd, A.Seq FROM UFAQ01MT A, UFAQ02DT B			");
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									");

		if( !info.isSpace( "siteCd" ) ) {
		strSql.append("\n" + "			   AND B.SiteCd = ? 													");
		}else{
		// With no siteCd, a link qualifies only when its site's UCOM01MT row has FAMILYFL 'Y',
		// USEFL 'Y', and SITETP 'BRD' or SITECD 'AAK'.
		strSql.append("\n" + "			AND B.SiteCd in (													");
		strSql.append("\n" + "				SELECT /* BRAND_SITE_LIST_SEARCH */								");
		strSql.append("\n" + "					SITECD														");
		strSql.append("\n" + "				FROM UCOM01MT													");
		strSql.append("\n" + "					WHERE FAMILYFL = 'Y'										");
		strSql.append("\n" + "					AND USEFL = 'Y'												");
		strSql.append("\n" + "					AND (SITETP='BRD' OR SITECD='AAK'	)						");
		strSql.append("\n" + "				)																");
		}
		if( !info.isSpace( "cd" ) ) {
		strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		if( info.isExist( "title" ) ) {
		strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
		strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
		strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "dispFl" ) ) {
		strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
		strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		// Closes the IN list; no ORDER BY follows, so this statement fixes no row order.
		strSql.append("\n" + " 			)																	");
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// Binding runs groupCd first, then the outer filters, then siteCd, then the inner
			// filters, so each filter value is bound twice; when only cd and title produce
			// clauses, the five bindings are groupCd, cd, title, cd, title.
			pstmt.setString( index++, info.getString( "groupCd" ) );
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			// The siteCd binding must stay between the two filter groups, because its placeholder
			// opens the subquery's conditions.
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}	
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_CENTER_SEARCH_IF", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}
	
	/**
	 * <pre>
	 * FAQ검색 조회(페이징)
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector searchFaqCenterListPaging(UFORequest info) throws UFOException {
		// The paged form of searchFaqCenterList, with identical SQL wrapped by
		// createPageStatement.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();	
		
		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_CENTER_SEARCH_IF_PAGE */								");
		strSql.append("\n" + " 					Cd																");
		strSql.append("\n" + " 					, ufo_getCdNm( ?, Cd ) Nm		");
		strSql.append("\n" + " 					, Seq															");
		strSql.append("\n" + " 					, Title															");
		strSql.append("\n" + "						, Question														");
		strSql.append("\n" + " 					, Answer														");
		strSql.append("\n" + " 					, DispFl														");
		strSql.append("\n" + " 					, RegId															");
		strSql.append("\n" + " 					, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate						");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		strSql.append("\n" + "				WHERE 1=1															"); 

		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND Cd = ? 														");	
		}
		if( info.isExist( "title" ) ) {
			strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
			strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
			strSql.append("\n" + "			   AND Answer LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		strSql.append("\n" + "			   AND (Cd, Seq) in(												");		
		strSql.append("\n" + "			   SELECT Distinct A.Cd, A.Seq FROM UFAQ01MT A, UFAQ02DT B			");
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									");

		if( !info.isSpace( "siteCd" ) ) {
			strSql.append("\n" + "			   AND B.SiteCd = ? 													");
		}else{
			strSql.append("\n" + "			AND B.SiteCd in (													");
			strSql.append("\n" + "				SELECT /* BRAND_SITE_LIST_SEARCH */								");
			strSql.append("\n" + "					SITECD														");
			strSql.append("\n" + "				FROM UCOM01MT													");
			strSql.append("\n" + "					WHERE FAMILYFL = 'Y'										");
			strSql.append("\n" + "					AND USEFL = 'Y'												");
			strSql.append("\n" + "					AND (SITETP='BRD' OR SITECD='AAK'	)						");
			strSql.append("\n" + "				)																");
		}
		if( !info.isSpace( "cd" ) ) {
			strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		if( info.isExist( "title" ) ) {
			strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
			strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
			strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
			strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		strSql.append("\n" + " 			)																	");
		//------------------------------------------------
		
		try {
			// The same defaults of 10 rows and page 1 apply as in the other paged searches.
			int pageSize = 10;
			int pageNo = 1;
			if( info.isExist( "pageSize" ) ) {
				pageSize = info.getInt( "pageSize" );
			}
			if( info.isExist( "curPage" ) ) {
				pageNo = info.getInt( "curPage" );
			}
			
			pstmt = con.prepareStatement( DAOHelper.createPageStatement( strSql.toString() ), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// Order of values: pageSize, groupCd, the outer filters, siteCd, the inner filters,
			// and last the two page values pageSize*pageNo and pageNo.
			pstmt.setInt( index++, pageSize );
			pstmt.setString( index++, info.getString( "groupCd" ) );
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}	
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			pstmt.setInt( index++, pageSize*pageNo );
			pstmt.setInt( index++, pageNo );
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
		} catch (SQLException sqlEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_CENTER_SEARCH_IF_PAGE", sqlEx);
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}

	/**
	 * <pre>
	 * FAQ검색 카운트
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return int
	 * @exception UFOException
	 */
	public int getFaqCenterListCnt(UFORequest info) throws UFOException {
		// Counts the entries searchFaqCenterList would return; each entry counts once however many
		// qualifying links it has, because of the IN test.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int  result = 0;
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
		strSql.append("\n" + " 			 SELECT /* FAQ_CENTER_SEARCH_IF_COUNT */								");
		strSql.append("\n" + " 					COUNT(*) CNT													");
		strSql.append("\n" + " 				  FROM UFAQ01MT														");
		strSql.append("\n" + "				WHERE 1=1															"); 

		if( !info.isSpace( "cd" ) ) {
		strSql.append("\n" + "			   AND Cd = ? 														");	
		}
		if( info.isExist( "title" ) ) {
		strSql.append("\n" + "			   AND Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
		strSql.append("\n" + "		   	   AND Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
		strSql.append("\n" + "			   AND Answer LIKE '%' || ? || '%'									");
		}
		if( !info.isSpace( "dispFl" ) ) {
		strSql.append("\n" + "			   AND DispFl = ? 													");
		}else if( !info.isExist( "dispFl" ) ) {
		strSql.append("\n" + "			   AND DispFl = 'Y'													");
		}
		strSql.append("\n" + "			   AND (Cd, Seq) in(												");		
		strSql.append("\n" + "			   SELECT Distinct A.Cd, A.Seq FROM UFAQ01MT A, UFAQ02DT B			");
		strSql.append("\n" + "				WHERE A.Cd = B.Cd AND A.Seq = B.Seq									");

		if( !info.isSpace( "siteCd" ) ) {
		strSql.append("\n" + "			   AND B.SiteCd = ? 													");
		}else{
		strSql.append("\n" + "			AND B.SiteCd in (													");
		strSql.append("\n" + "				SELECT /* BRAND_SITE_LIST_SEARCH */								");
		strSql.append("\n" + "					SITECD														");
		strSql.append("\n" + "				FROM UCOM01MT													");
		strSql.append("\n" + "					WHERE FAMILYFL = 'Y'										");
		strSql.append("\n" + "					AND USEFL = 'Y'												");
		strSql.append("\n" + "					AND (SITETP='BRD' OR SITECD='AAK'	)						");
		strSql.append("\n" + "				)																");
		}
		if( !info.isSpace( "cd" ) ) {
		strSql.append("\n" + "			   AND B.Cd = ? 													");	
		}
		if( info.isExist( "title" ) ) {
		strSql.append("\n" + "			   AND A.Title LIKE '%' || ? || '%'									");	
		}
		if( info.isExist( "question" ) ) {
		strSql.append("\n" + "		   	   AND A.Question LIKE '%' || ? || '%'								");
		}
		if( info.isExist( "answer" ) ) {
		strSql.append("\n" + "			   AND A.Answer LIKE '%' || ? || '%'								");
		}
		if( !info.isSpace( "dispFl" ) ) {
		strSql.append("\n" + "			   AND A.DispFl = ? 												");
		}else if( !info.isExist( "dispFl" ) ) {
		strSql.append("\n" + "			   AND A.DispFl = 'Y'												");
		}
		strSql.append("\n" + " 			)																	");
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			int index = 1;
			// No groupCd is bound here, since the count selects no ufo_getCdNm; the outer filters
			// start at position 1 and the inner copies follow siteCd.
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 
			}
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			if( !info.isSpace( "siteCd" ) ) {
				pstmt.setString( index++, info.getString( "siteCd" ) ); 	
			}	
			if( !info.isSpace( "cd" ) ) {
				pstmt.setString( index++, info.getString( "cd" ) ); 	
			}	
			if( info.isExist( "title" ) ) {
				pstmt.setString( index++, info.getString( "title" ) ); 	
			}
			if( info.isExist( "question" ) ) {
				pstmt.setString( index++, info.getString( "question" ) ); 	
			}
			if( info.isExist( "answer" ) ) {
				pstmt.setString( index++, info.getString( "answer" ) ); 	
			}
			if( !info.isSpace( "dispFl" ) ) {
				pstmt.setString( index++, info.getString( "dispFl" ) ); 	
			}
			
			rs = pstmt.executeQuery();
			
			result = DAOHelper.getScalarInt( rs );
	    } catch (SQLException sqlEx) { 
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_CENTER_SEARCH_IF_COUNT", sqlEx);
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}

	/**
	 * <pre>
	 * 베스트 순위로 FAQ 조회.
	 * </pre>
	 *
	 * @param rnk 베스트 순위
	 * @return FaqInfoEntity
	 * @throws UFOException
	 */
    public FaqInfoEntity faqBestRnk( int rnk) throws UFOException {
	// Looks up the FAQ key pair holding a given bestRnk, selecting only Cd and Seq.
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	FaqInfoEntity result = new FaqInfoEntity();
	StringBuffer strSql = new StringBuffer();

	//------------------------------------------------
	strSql.append("\n" + "             SELECT /* FAQ_BESTRNK_SELECT */                                                        " );
	strSql.append("\n" + "                    Cd                                                                          " );
	strSql.append("\n" + "                    , Seq                                                                           " );
        strSql.append("\n" + "              FROM UFAQ01MT                                                                 " );
        strSql.append("\n" + "            WHERE bestRnk = ?                                                                        " );
	//------------------------------------------------

	try {
	    
	    pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
	    int index = 1;
	    // rnk comes straight from the argument; no request is involved.
	    pstmt.setInt( index++, rnk );
	    rs = pstmt.executeQuery();

	    // Only Cd and Seq are selected, so the full entry can be read afterwards with
	    // selectFaqInfo using those two values.
	    result = (FaqInfoEntity) DAOHelper.makeEntity( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	} catch (SQLException sqlEx) {
	    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SELECT", sqlEx);
	} catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
	    this.closePreparedStatement( pstmt );
	    this.closeResultSet( rs );
	}
	return result;
	}

    
	 /**
	 * <pre>
	 * FAQ검색 조회.
	 * </pre>
	 * 
	 * @param info UFORequest
	 * @return Vector
	 * @exception UFOException
	 */
	public Vector bestFaqList(UFORequest info) throws UFOException {
		// Returns up to five FAQ entries that carry a nonzero bestRnk, lowest rank first; of the
		// request only groupCd is used.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector  result = new Vector();
		StringBuffer strSql = new StringBuffer();

		//------------------------------------------------
                strSql.append("\n" + "                SELECT * FROM (                                                                                 " );
                strSql.append("\n" + "                    SELECT /* FAQ_SEARCH_IF */                                                                  " );
                strSql.append("\n" + "                                 A.Cd                                                                           " );
                strSql.append("\n" + "                                 , ufo_getCdNm( ?, A.Cd ) Nm                    " );
                strSql.append("\n" + "                                 , A.Seq                                                                        " );
                strSql.append("\n" + "                                 , A.Title                                                                      " );
                strSql.append("\n" + "                                 , A.Question                                                                   " );
                strSql.append("\n" + "                                 , A.Answer                                                                     " );
                strSql.append("\n" + "                                 , A.DispFl                                                                     " );
                strSql.append("\n" + "                                 , B.SiteCd                                                                     " );
                strSql.append("\n" + "                                 , B.DispFl AS UseFl                                                            " );
                strSql.append("\n" + "                                 , A.RegId                                                                      " );
                strSql.append("\n" + "                                 , TO_CHAR(A.FstRegDate,'YYYYMMDD') RegDate                                     " );
                // ROW_NUMBER numbers each entry's links by SiteCd, and keeping RN = 1 leaves only
                // the link with the lowest SiteCd, so every entry appears once even when linked to
                // several sites.
                strSql.append("\n" + "                           FROM UFAQ01MT A, (SELECT C.*, ROW_NUMBER() OVER (PARTITION BY C.Cd, C.Seq ORDER BY C.SiteCd) RN FROM UFAQ02DT C) B " );
                strSql.append("\n" + "                         WHERE A.Cd = B.Cd AND A.Seq = B.Seq AND B.RN = 1                                       " );
                // Entries with a null or zero bestRnk are excluded; no DispFl condition is applied
                // in this query.
                strSql.append("\n" + "                               AND A.bestRnk is not null  AND A.bestRnk <> 0                                                               " );
                strSql.append("\n" + "                     ORDER BY A.bestRnk                                                                         " );
                // rownum is applied in the outer query, after the inner ORDER BY, so the first
                // five by rank are kept: ranks 1, 2, 3, 5, 8 and 9 yield 1, 2, 3, 5 and 8.
                strSql.append("\n" + "                ) WHERE rownum <= 5                                                                             " );
		//------------------------------------------------
		
		try {
        	pstmt = con.prepareStatement( strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
			// groupCd fills the single placeholder, the one inside ufo_getCdNm.
			pstmt.setString( 1, info.getString( "groupCd" ) );
			rs = pstmt.executeQuery();
			
			result = DAOHelper.makeVector( rs, "com.evbedex.counsel.entity.FaqInfoEntity" );
	    } catch (SQLException sqlEx) {
		    throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]FAQ_SEARCH_IF", sqlEx);
		} catch (Exception etcEx) {
		    throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
		} finally {
			this.closePreparedStatement( pstmt );
			this.closeResultSet( rs );
		}
		return result;
	}

	

}
