/*
 * Reads and writes news/event posts in table UNEW01MT, their attachment records in UNEW01FT and
 * their comments in UNEW01DT, all through the JDBC connection `con` inherited from UFOBaseDAO.
 * Most methods build SQL text in a StringBuffer and add a WHERE condition for each request field
 * that is filled in. They then bind values with a running index whose order and guards must match
 * the appended placeholders exactly, or every later value shifts into the wrong slot. Rows become
 * entities through DAOHelper, and failures are mostly rethrown as UFOException with codes SQL-0100
 * or ETC-0100. New post numbers come from getMaxSeq or getHeraMaxSeq before insertNewsInfo,
 * attachment and comment sub-numbers are computed inside their INSERTs, and post bodies are
 * written as CLOBs in a second step after the row exists.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.news_event.entity.NewsEventAttachEntity;
import com.evbedex.news_event.entity.NewsEventComtEntity;
import com.evbedex.news_event.entity.NewsEventEntity;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * UFOBaseDAO supplies the `con` field that every query here runs on, and the
 * closePreparedStatement and closeResultSet helpers used in the finally blocks.
 */
public class UFONewsMgmtDAO extends UFOBaseDAO {

	/**
	 * No method in this class commits or rolls back, so the two-step body writes of insertNewsInfo
	 * and updateNewsInfo, and any calls a caller chains together, run under whatever transaction
	 * mode this connection is in.
	 */
	public UFONewsMgmtDAO(Connection cn) {
		super(cn);
	}

	/**
	 * One ORDER BY term: an identifier starting with a letter or underscore, then letters, digits,
	 * underscore, $, # or dots (so a qualified name like t.Title passes), optionally ASC or DESC,
	 * optionally NULLS FIRST or NULLS LAST, in any letter case. "Title desc" and "Seq DESC NULLS
	 * LAST" match; "1", "Title;" and anything with parentheses or quotes do not.
	 */
	private static final Pattern ORDER_BY_TERM = Pattern.compile(
			"[A-Za-z_][A-Za-z0-9_$#.]*(\\s+(ASC|DESC))?(\\s+NULLS\\s+(FIRST|LAST))?", Pattern.CASE_INSENSITIVE);

	/**
	 * Accepts the text only when every comma-separated piece, trimmed, matches ORDER_BY_TERM; null
	 * or all-blank input returns false. Example: "Title ASC, RegDate" splits into "Title ASC" and
	 * " RegDate", both match, so the result is true. The -1 limit keeps trailing empty pieces, so
	 * "Title," yields an empty second piece that fails the match and rejects the whole list.
	 */
	private static boolean isOrderByList(String orderBy) {
		if (orderBy == null || orderBy.trim().length() == 0) return false;
		String[] terms = orderBy.split(",", -1);
		for (int i = 0; i < terms.length; i++) {
			if (!ORDER_BY_TERM.matcher(terms[i].trim()).matches()) return false;
		}
		return true;
	}
	
	
	/**
	 * 메인 뉴스 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
    public Vector searchFstNewsList(UFORequest info) throws UFOException {

        // Front-page listing: returns, as NewsEventEntity rows, posts of one site that are
        // displayed (DispFl 'Y'), marked with Notes1 'Y', and inside their StDate..EndDate window,
        // optionally narrowed by cd, tarSiteCd, langCd and mobileFl, and sorted by a checked
        // orderByStr or by Seq descending.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = new Vector();

        StringBuffer strSql = new StringBuffer();
        // Besides the SQL comment, this label is put into the UFOException message when the query
        // fails.
        String strModule = "NEWS_FST_SEARCH"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("  SELECT /* " + strModule + " */ ");
		strSql.append("\n").append("      SiteCd ");
		strSql.append("\n").append("      , Cd ");
		// This placeholder sits in the select list, before any WHERE placeholder, so groupCd is
		// the first value bound below.
		strSql.append("\n").append("      , ufo_getCdNm(?, Cd ) AS Nm ");
		strSql.append("\n").append("      , Seq ");
		strSql.append("\n").append("      , TarSiteCd ");
		strSql.append("\n").append("      , LangCd ");
		strSql.append("\n").append("      , Title ");
		strSql.append("\n").append("      , Contents ");
		strSql.append("\n").append("      , LinkURL1 ");
		strSql.append("\n").append("      , LinkURL2 ");
		strSql.append("\n").append("      , RelateURL ");
		strSql.append("\n").append("      , BannerImg ");
		strSql.append("\n").append("      , SNewsImg ");
		strSql.append("\n").append("      , MNewsImg ");
		strSql.append("\n").append("      , LNewsImg ");
		strSql.append("\n").append("      , PopupFl ");
		strSql.append("\n").append("      , PopupWidth ");
		strSql.append("\n").append("      , PopupHeight ");
		strSql.append("\n").append("      , PopupTop ");
		strSql.append("\n").append("      , PopupLeft ");
		strSql.append("\n").append("      , DispFl ");
		strSql.append("\n").append("      , RepDispFl ");
		strSql.append("\n").append("      , StDate ");
		strSql.append("\n").append("      , EndDate ");
		// A null Notes1 is reported as 'N'; the same value is returned again under the alias
		// fstOrderFl.
		strSql.append("\n").append("      , nvl(Notes1,'N') Notes1 ");
		strSql.append("\n").append("      , Notes2 ");
		strSql.append("\n").append("      , RegId ");
		strSql.append("\n").append("      , ReadCnt ");
		strSql.append("\n").append("      , TO_CHAR(FstRegDate,'YYYYMMDD') RegDate ");
		// SYSDATE minus FstRegDate is a number of days: a row registered 12 hours ago gives 0.5,
		// not above 1, so 'Y'; one registered 30 hours ago gives 1.25, so 'N'.
		strSql.append("\n").append("      , CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl ");
		strSql.append("\n").append("      , NVL(Notes1,'N') fstOrderFl ");
        strSql.append("\n").append(" 			  		, MobileThumImg									");
        strSql.append("\n").append(" 			  		, MobileImg1									");
        strSql.append("\n").append(" 			  		, MobileImg2									");
        strSql.append("\n").append(" 			  		, MobileConts									");
        strSql.append("\n").append(" 			  		, MobileNote									");
        strSql.append("\n").append(" 			  		, MobileFl										");
		strSql.append("\n").append("  FROM UNEW01MT ");
		// 1 = 1 lets every following condition, fixed or optional, begin with AND.
		strSql.append("\n").append("  WHERE 1 = 1 ");
		strSql.append("\n").append("    AND SiteCd = ? ");
		// Each optional filter is added only when isSpace reports the field as filled; the binding
		// block uses the same tests in the same order so the placeholders line up.
		if(!info.isSpace("cd")){
				strSql.append("\n").append("    AND Cd = ? ");
		}
		if(!info.isSpace("tarSiteCd")){
				strSql.append("\n").append("    AND TarSiteCd = ? ");
		}
		if(!info.isSpace("langCd")){
				strSql.append("\n").append("    AND LangCd = ? ");
		}
		strSql.append("\n").append("    AND DispFl = 'Y' ");
		// Written with NVL so that rows whose Notes1 is null are treated as 'N' and left out.
		strSql.append("\n").append("    AND 'Y' = nvl(notes1,'N') ");
		// Display window check: a missing StDate or EndDate is replaced by today's date, and
		// YYYYMMDD text converts to midnight of that day, so both bounds are midnight values.
		strSql.append("\n").append("  AND SYSDATE BETWEEN TO_DATE(NVL(StDate,TO_CHAR(SYSDATE,'YYYYMMDD')),'YYYYMMDD') ");
		// An EndDate of '99999999', which TO_DATE cannot read as a calendar date, is turned into
		// '99991231' before conversion.
		strSql.append("\n").append("  AND TO_DATE(nvl(DECODE(EndDate,'99999999','99991231',EndDate),TO_CHAR(SYSDATE,'YYYYMMDD')),'YYYYMMDD') ");
		// This optional filter comes after the window check, which has no placeholders, so its
		// value is bound last.
		if(!info.isSpace("mobileFl")){
				strSql.append("\n").append("    AND mobileFl = ? ");
		}
		// The sort text cannot be a bind parameter, so it is pasted into the SQL, and only after
		// isOrderByList has accepted it; Seq DESC is appended as a tie-breaker. Example: "Title
		// ASC" gives ORDER BY Title ASC , Seq DESC, while a rejected or empty value falls back to
		// ORDER BY Seq DESC.
		if(!info.isSpace("orderByStr") && isOrderByList(info.getString("orderByStr"))){
			 strSql.append("\n").append(new StringBuffer().append("             ORDER BY ").append(info.getString("orderByStr")).append(" , Seq DESC         ").toString());
		} else {
		 	 strSql.append("\n").append("             ORDER BY Seq DESC                                                               ");
		}

        try {
           	idx = 1;
            // Builds a scroll-insensitive, read-only statement from the finished SQL text.
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // Bind order: groupCd for ufo_getCdNm, siteCd, then each optional filter value under
            // the same guard and in the same order as when its condition was appended.
            pstmt.setString(idx++, info.getString("groupCd"));
            pstmt.setString(idx++, info.getString("siteCd"));
        	if(!info.isSpace("cd")){
        			pstmt.setString(idx++, info.getString("cd"));
            }
        	if(!info.isSpace("tarSiteCd")){
        			pstmt.setString(idx++, info.getString("tarSiteCd"));
            }
        	if(!info.isSpace("langCd")){
        			pstmt.setString(idx++, info.getString("langCd"));
           	}
        	if(!info.isSpace("mobileFl")){
        			pstmt.setString(idx++, info.getString("mobileFl"));
           	}
            rs = pstmt.executeQuery();
            // The entity class is named by a string, so the compiler does not check it; renaming
            // or moving NewsEventEntity breaks this call only at run time.
            result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventEntity");

        } catch (SQLException sqlEx) {
            // SQL errors keep the module label in the message; any other exception, including one
            // from binding or mapping, becomes ETC-0100 with an empty message.
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            // Runs on success and on failure, so the statement and result set are released even
            // when the UFOException above is on its way out.
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        // Holds the Vector from makeVector; the initial empty Vector is only a placeholder
        // replaced on success.
        return result;
    }
    
    /**
	 * 뉴스 그룹 리스트
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
    public Vector searchNewsList(UFORequest info) throws UFOException {

        // Unpaged post list for one site with optional filters on code, target site, language,
        // title and contents substrings, display flag, mobile fields and registration dates; it
        // feeds groupCd for the code name as the first bind, like searchFstNewsList, but has no
        // Notes1 or display-window check.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = new Vector();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_SEARCH"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */						");
		strSql.append("\n").append(" 				SiteCd												");
		strSql.append("\n").append(" 				, Cd												");
		strSql.append("\n").append(" 				, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 				, Seq												");
		strSql.append("\n").append(" 				, TarSiteCd											");
		strSql.append("\n").append(" 				, LangCd											");
		strSql.append("\n").append(" 				, Title												");
		strSql.append("\n").append("				, Contents											");
		strSql.append("\n").append(" 				, LinkURL1											");
		strSql.append("\n").append(" 				, LinkURL2											");
		strSql.append("\n").append(" 				, RelateURL											");
		strSql.append("\n").append(" 				, BannerImg											");
		strSql.append("\n").append(" 				, SNewsImg											");
		strSql.append("\n").append(" 				, MNewsImg											");
		strSql.append("\n").append(" 				, LNewsImg											");
		strSql.append("\n").append(" 				, PopupFl											");
		strSql.append("\n").append(" 				, PopupWidth										");
		strSql.append("\n").append(" 				, PopupHeight										");
		strSql.append("\n").append(" 				, PopupTop											");
		strSql.append("\n").append(" 				, PopupLeft											");
		strSql.append("\n").append(" 				, DispFl											");
		strSql.append("\n").append(" 				, RepDispFl											");
		strSql.append("\n").append(" 				, StDate											");
		strSql.append("\n").append(" 				, EndDate											");
		strSql.append("\n").append(" 				, Notes1											");
		strSql.append("\n").append(" 				, Notes2											");
		strSql.append("\n").append(" 				, RegId												");
		strSql.append("\n").append(" 				, ReadCnt											");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate			");
		strSql.append("\n").append("					, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl		");
        strSql.append("\n").append("                    , nvl(Notes1,'N') fstOrderFl ");
        strSql.append("\n").append(" 			  		, MobileThumImg									");
        strSql.append("\n").append(" 			  		, MobileImg1									");
        strSql.append("\n").append(" 			  		, MobileImg2									");
        strSql.append("\n").append(" 			  		, MobileConts									");
        strSql.append("\n").append(" 			  		, MobileNote									");
        strSql.append("\n").append(" 			  		, MobileFl										");
		strSql.append("\n").append(" 			  FROM UNEW01MT										");
		strSql.append("\n").append("				WHERE 1 = 1		 									");
		strSql.append("\n").append("			   AND SiteCd = ? 										");
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 										");
		}
		if(!info.isSpace("tarSiteCd")){
			strSql.append("\n").append("			   AND TarSiteCd = ? 								");
		}
		if(!info.isSpace("langCd")){
			strSql.append("\n").append("			   AND LangCd = ? 									");
		}
		if(!info.isSpace("title")){
			// The value is bound, then wrapped in % on both sides, so any % or _ typed by the user
			// still acts as a LIKE wildcard inside it.
			strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'					");
		}
		if(!info.isSpace("contents")){
			strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'				");
		}
		// Three cases for dispFl: if it has a value, only rows with that flag; if isExist finds
		// the key but isSpace reports it empty, no DispFl filter, so hidden rows are listed too;
		// if the key is absent, only 'Y' rows.
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ? 									");
		} else {
			// This branch adds a literal, not a placeholder, so the binder binds dispFl only in
			// the first case.
			if(!info.isExist("dispFl")) strSql.append("\n").append("			   AND DispFl = 'Y'										");
		}		
		if(!info.isSpace("mobileFl")){
			strSql.append("\n").append("			   AND MobileFl = ? 								");
		}
		if(!info.isSpace("mobileConts")){
			strSql.append("\n").append("			   AND MobileConts LIKE '%' || ? || '%'				");
		}
		// Unlike the other filters, this uses isExist on both keys, so the clause and its two
		// binds appear whenever both keys are present, whatever their content. The upper bound
		// adds one day to midnight of endDate, so the whole end day is included: stDate and
		// endDate naming the same day cover that day from midnight to the next midnight.
		if(info.isExist("stDate") && info.isExist("endDate")) {
        strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE(?,'YYYYMMDD') AND TO_DATE(?,'YYYYMMDD')+1	");
		}
		// Same checked sort as in searchFstNewsList, with Seq DESC as tie-breaker or as the whole
		// sort.
		if(!info.isSpace("orderByStr") && isOrderByList(info.getString("orderByStr"))){
			strSql.append("\n").append(new StringBuffer().append(" 			ORDER BY ").append(info.getString("orderByStr")).append(" , Seq DESC			").toString());
		} else {
			strSql.append("\n").append(" 			ORDER BY Seq DESC									");
		}

        try {
           	idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // groupCd first for the select-list placeholder, then siteCd and the optional values
            // in append order; the two dates, appended last, are bound last.
            pstmt.setString(idx++, info.getString("groupCd"));
            pstmt.setString(idx++, info.getString("siteCd"));
            if(!info.isSpace("cd")){
                pstmt.setString(idx++, info.getString("cd"));
            }
            if(!info.isSpace("tarSiteCd")){
                pstmt.setString(idx++, info.getString("tarSiteCd"));
            }
            if(!info.isSpace("langCd")){
                pstmt.setString(idx++, info.getString("langCd"));
            }
            if(!info.isSpace("title")){
                pstmt.setString(idx++, info.getString("title"));
            }
            if(!info.isSpace("contents")){
                pstmt.setString(idx++, info.getString("contents"));
            }
        	if(!info.isSpace("dispFl")){
        			pstmt.setString(idx++, info.getString("dispFl"));
            }
        	if(!info.isSpace("mobileFl")){
    			pstmt.setString(idx++, info.getString("mobileFl"));
        	}
        	if(!info.isSpace("mobileConts")){
    			pstmt.setString(idx++, info.getString("mobileConts"));
        	}
        	if(info.isExist("stDate") && info.isExist("endDate")) {
        		pstmt.setString(idx++, info.getString("stDate"));
        		pstmt.setString(idx++, info.getString("endDate"));
        	}
            rs = pstmt.executeQuery();
            // Every matching row is returned; getNewsListCnt counts the same set when given the
            // same filters.
            result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventEntity");

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }    
    
    /**
	 * 뉴스 그룹 리스트 Paging
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
    public Vector searchNewsListPaging(UFORequest info) throws UFOException {

        // Paged version of searchNewsList: the same SQL is wrapped by
        // DAOHelper.createPageStatement, which adds one placeholder before the inner query and two
        // after it, judging by the bind order below.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = new Vector();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_SEARCH_PAGE"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */					");
		strSql.append("\n").append(" 				SiteCd											");
		strSql.append("\n").append(" 				, Cd											");
		strSql.append("\n").append(" 				, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 				, Seq											");
		strSql.append("\n").append(" 				, TarSiteCd										");
		strSql.append("\n").append(" 				, LangCd										");
		strSql.append("\n").append(" 				, Title											");
		strSql.append("\n").append("						, Contents								");
		strSql.append("\n").append(" 				, LinkURL1										");
		strSql.append("\n").append(" 				, LinkURL2										");
		strSql.append("\n").append(" 				, RelateURL										");
		strSql.append("\n").append(" 				, BannerImg										");
		strSql.append("\n").append(" 				, SNewsImg										");
		strSql.append("\n").append(" 				, MNewsImg										");
		strSql.append("\n").append(" 				, LNewsImg										");
		strSql.append("\n").append(" 				, PopupFl										");
		strSql.append("\n").append(" 				, PopupWidth									");
		strSql.append("\n").append(" 				, PopupHeight									");
		strSql.append("\n").append(" 				, PopupTop										");
		strSql.append("\n").append(" 				, PopupLeft										");
		strSql.append("\n").append(" 				, DispFl										");
		strSql.append("\n").append(" 				, RepDispFl										");
		strSql.append("\n").append(" 				, StDate										");
		strSql.append("\n").append(" 				, EndDate										");
		strSql.append("\n").append(" 				, Notes1										");
		strSql.append("\n").append(" 				, Notes2										");
		strSql.append("\n").append(" 				, RegId											");
		strSql.append("\n").append(" 				, ReadCnt										");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate		");
		// Same one-day NewFl rule as in the unpaged list: more than one day since FstRegDate gives
		// 'N'.
		strSql.append("\n").append("					, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl	");
		strSql.append("\n").append("                    , nvl(Notes1,'N') fstOrderFl ");
        strSql.append("\n").append(" 			  		, MobileThumImg									");
        strSql.append("\n").append(" 			  		, MobileImg1									");
        strSql.append("\n").append(" 			  		, MobileImg2									");
        strSql.append("\n").append(" 			  		, MobileConts									");
        strSql.append("\n").append(" 			  		, MobileNote									");
        strSql.append("\n").append(" 			  		, MobileFl										");
		strSql.append("\n").append(" 			  FROM UNEW01MT										");
		strSql.append("\n").append("				WHERE 1 = 1		 								");
		strSql.append("\n").append("			   AND SiteCd = ? 									");
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 									");
		}
		if(!info.isSpace("tarSiteCd")){
			strSql.append("\n").append("			   AND TarSiteCd = ? 							");
		}
		if(!info.isSpace("langCd")){
			strSql.append("\n").append("			   AND LangCd = ? 								");
		}
		if(!info.isSpace("title")){
			strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'				");
		}
		if(!info.isSpace("contents")){
			strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'			");
		}
		// Same three-way dispFl handling as in searchNewsList, so a page and the list agree on
		// which rows exist.
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ? 								");
		} else {
			if(!info.isExist("dispFl")) strSql.append("\n").append("			   AND DispFl = 'Y'									");
		}		
		if(!info.isSpace("mobileFl")){
			strSql.append("\n").append("			   AND MobileFl = ? 							");
		}
		if(!info.isSpace("mobileConts")){
			strSql.append("\n").append("			   AND MobileConts LIKE '%' || ? || '%'			");
		}
		if(info.isExist("stDate") && info.isExist("endDate")) {
        strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE(?,'YYYYMMDD') AND TO_DATE(?,'YYYYMMDD')+1	");
		}
		// The sort is applied inside the wrapped query, so pages follow this order and Seq DESC
		// breaks ties between pages.
		if(!info.isSpace("orderByStr") && isOrderByList(info.getString("orderByStr"))){
			strSql.append("\n").append(new StringBuffer().append(" 			ORDER BY ").append(info.getString("orderByStr")).append(" , Seq DESC			").toString());
		} else {
			strSql.append("\n").append(" 			ORDER BY Seq DESC								");
		}

        try {
			// Defaults of page 1 and 10 rows apply only when the request lacks the key; a key that
			// exists is read with getInt whatever it holds.
			int pageNo = 1;
			int pageSize = 10;
			
			if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
			if(info.isExist("curPage")) pageNo = info.getInt("curPage");		
			
           	idx = 1;
            // The paging wrapper changes the placeholder count, so the binds below start with the
            // wrapper's first slot.
            pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // First wrapper placeholder: the page size.
            pstmt.setInt(idx++, pageSize);
            // Inner query values follow in the same order as in searchNewsList, beginning with
            // groupCd for the select-list placeholder.
            pstmt.setString(idx++, info.getString("groupCd"));
            pstmt.setString(idx++, info.getString("siteCd"));
            if(!info.isSpace("cd")){
                pstmt.setString(idx++, info.getString("cd"));
            }
            if(!info.isSpace("tarSiteCd")){
                pstmt.setString(idx++, info.getString("tarSiteCd"));
            }
            if(!info.isSpace("langCd")){
                pstmt.setString(idx++, info.getString("langCd"));
            }
            if(!info.isSpace("title")){
                pstmt.setString(idx++, info.getString("title"));
            }
            if(!info.isSpace("contents")){
                pstmt.setString(idx++, info.getString("contents"));
            }
        	if(!info.isSpace("dispFl")){
        			pstmt.setString(idx++, info.getString("dispFl"));
            }
        	if(!info.isSpace("mobileFl")){
    			pstmt.setString(idx++, info.getString("mobileFl"));
        	}
        	if(!info.isSpace("mobileConts")){
    			pstmt.setString(idx++, info.getString("mobileConts"));
        	}
        	if(info.isExist("stDate") && info.isExist("endDate")) {
        		pstmt.setString(idx++, info.getString("stDate"));
        		pstmt.setString(idx++, info.getString("endDate"));
        	}
            // Last two wrapper placeholders: the product of page size and page number, then the
            // page number. Example: pageSize 10 and curPage 3 bind 10 first, then 30 and 3 after
            // the filters.
            pstmt.setInt(idx++, pageSize * pageNo);
            pstmt.setInt(idx++, pageNo);
            rs = pstmt.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventEntity");

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }       
    
	/**
	 * 뉴스 Count
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int getNewsListCnt(UFORequest info) throws UFOException {

        // Counts the rows searchNewsList would return for the same filters, for page totals; the
        // filter block has to stay in step with the list methods or totals and pages disagree.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_SEARCH_COUNT"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */ 		");
		// With no code-name column in the select list, siteCd is the first bind here instead of
		// groupCd.
		strSql.append("\n").append(" 				COUNT(*) CNT 							");
		strSql.append("\n").append(" 			  FROM UNEW01MT 							");
		strSql.append("\n").append("				WHERE 1 = 1			 					");
		strSql.append("\n").append("			   AND SiteCd = ? 							");
		if(!info.isSpace("cd")){
			strSql.append("\n").append("			   AND Cd = ? 							");
		}
		if(!info.isSpace("tarSiteCd")){
			strSql.append("\n").append("			   AND TarSiteCd = ? 					");
		}
		if(!info.isSpace("langCd")){
			strSql.append("\n").append("			   AND LangCd = ? 						");
		}
		if(!info.isSpace("title")){
			strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'		");
		}
		if(!info.isSpace("contents")){
			strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'	");
		}
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ? 						");
		} else {
			// Same three-way dispFl rule as the lists: present but empty means no filter, absent
			// means only 'Y'.
			if(!info.isExist("dispFl")) strSql.append("\n").append("			   AND DispFl = 'Y'								");
		}		
		if(!info.isSpace("mobileFl")){
			strSql.append("\n").append("			   AND MobileFl = ? 					");
		}
		if(!info.isSpace("mobileConts")){
			strSql.append("\n").append("			   AND MobileConts LIKE '%' || ? || '%'	");
		}
		// There is no ORDER BY, since ordering does not change a count.
		if(info.isExist("stDate") && info.isExist("endDate")) {
        strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE(?,'YYYYMMDD') AND TO_DATE(?,'YYYYMMDD')+1	");
		}

        try {
           	idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // Binding starts at siteCd and follows the list methods' filter order.
            pstmt.setString(idx++, info.getString("siteCd"));
            if(!info.isSpace("cd")){
                pstmt.setString(idx++, info.getString("cd"));
            }
            if(!info.isSpace("tarSiteCd")){
                pstmt.setString(idx++, info.getString("tarSiteCd"));
            }
            if(!info.isSpace("langCd")){
                pstmt.setString(idx++, info.getString("langCd"));
            }
            if(!info.isSpace("title")){
                pstmt.setString(idx++, info.getString("title"));
            }
            if(!info.isSpace("contents")){
                pstmt.setString(idx++, info.getString("contents"));
            }
        	if(!info.isSpace("dispFl")){
        			pstmt.setString(idx++, info.getString("dispFl"));
            }
        	if(!info.isSpace("mobileFl")){
    			pstmt.setString(idx++, info.getString("mobileFl"));
        	}
        	if(!info.isSpace("mobileConts")){
    			pstmt.setString(idx++, info.getString("mobileConts"));
        	}
        	if(info.isExist("stDate") && info.isExist("endDate")) {
        		pstmt.setString(idx++, info.getString("stDate"));
        		pstmt.setString(idx++, info.getString("endDate"));
        	}
            rs = pstmt.executeQuery();
            // Reads the single CNT value from the one-row result.
            result = DAOHelper.getScalarInt(rs);

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }    

	/*
	 * 새글 선택
	 * 
	 * @param info
	 * @return NewsEventEntity
	 * @throws UFOException
	 */
    public NewsEventEntity selectSeq(UFORequest info) throws UFOException {

        // Returns the highest Seq stored for one site and code, wrapped in a NewsEventEntity;
        // siteCd and cd are both required binds.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        NewsEventEntity result = null;

        StringBuffer strSql = new StringBuffer();
        // The SQL comment is fixed text; this label only appears in error messages.
        String strModule = "BBS_LIST_SELECT_BASIC"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("         SELECT /*SEQ_SELECT */  ");
        // MAX over no matching rows still gives one row, with a NULL seq, so the query always
        // returns a single row.
        strSql.append("\n").append("                MAX(seq) AS seq ");
        strSql.append("\n").append("              FROM UNEW01MT      ");
        strSql.append("\n").append("             WHERE SiteCd = ?      ");
        strSql.append("\n").append("               AND CD = ?          ");
        strSql.append("\n").append("               ORDER BY seq DESC   "); 
        
        try {
        	idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            
            rs = pstmt.executeQuery();
           	// makeEntity builds one entity from the result set.
           	result = (NewsEventEntity) DAOHelper.makeEntity(rs, "com.evbedex.news_event.entity.NewsEventEntity");
            
        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }    
    
	/*
	 * 뉴스 정보 선택
	 * 
	 * @param info
	 * @return NewsEventEntity
	 * @throws UFOException
	 */
    public NewsEventEntity selectNewsInfo(UFORequest info) throws UFOException {
    	// Empty gubn means the post whose Seq equals the request's seq, with all content columns.
    	return selectNewsInfo(info, "");
    }
	/*
	 * 뉴스 정보 선택 (gubn: "" 현재, "P" 이전, "N" 다음)
	 * 
	 * @param info
	 * @return NewsEventEntity
	 * @throws UFOException
	 */
    public NewsEventEntity selectNewsInfo(UFORequest info, String gubn) throws UFOException {

        // Loads one post of a site and code, or its neighbour: gubn "" selects the row with the
        // given seq, "P" the nearest lower Seq and "N" the nearest higher Seq, each under the same
        // optional filters the lists use. gubn must not be null, since equals is called on it
        // before the try block, so a null would raise an unwrapped NullPointerException.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Starts as an empty entity and is replaced by makeEntity's result when the query runs.
        NewsEventEntity result = new NewsEventEntity();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_SELECT"; // Query문에 삽입
        int idx = 1;

		// Oracle assigns ROWNUM before ORDER BY, so ordering happens inside this inline view and
		// the outer ROWNUM = 1 then takes the first ordered row.
		strSql.append("\n").append(" 		SELECT /* " + strModule + " */ TBL.* FROM (				");
		strSql.append("\n").append(" 			 SELECT 									");
		strSql.append("\n").append(" 				SiteCd									");
		strSql.append("\n").append(" 				, Cd									");
		strSql.append("\n").append(" 				, ufo_getCdNm(?, Cd ) AS Nm	");
		strSql.append("\n").append(" 				, Seq									");
		strSql.append("\n").append(" 				, TarSiteCd								");
		strSql.append("\n").append(" 				, LangCd								");
		strSql.append("\n").append(" 				, Title									");
		// Only the current-post view loads Contents through PopupLeft; "P", "N" and any other
		// non-empty gubn return the lighter column set.
		if (gubn.equals("")) {
			strSql.append("\n").append("						, Contents						");
			strSql.append("\n").append(" 				, LinkURL1								");
			strSql.append("\n").append(" 				, LinkURL2								");
			strSql.append("\n").append(" 				, RelateURL								");
			strSql.append("\n").append(" 				, BannerImg								");
			strSql.append("\n").append(" 				, SNewsImg								");
			strSql.append("\n").append(" 				, MNewsImg								");
			strSql.append("\n").append(" 				, LNewsImg								");
			strSql.append("\n").append(" 				, PopupFl								");
			strSql.append("\n").append(" 				, PopupWidth							");
			strSql.append("\n").append(" 				, PopupHeight							");
			strSql.append("\n").append(" 				, PopupTop								");
			strSql.append("\n").append(" 				, PopupLeft								");
		}
		strSql.append("\n").append(" 				, DispFl								");
		strSql.append("\n").append(" 				, RepDispFl								");
		strSql.append("\n").append(" 				, StDate								");
		strSql.append("\n").append(" 				, EndDate								");
		strSql.append("\n").append(" 				, Notes1								");
		strSql.append("\n").append(" 				, Notes2								");
		strSql.append("\n").append(" 				, RegId									");
		strSql.append("\n").append(" 				, ReadCnt								");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') RegDate");
		strSql.append("\n").append("					, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl	");
		strSql.append("\n").append("                    , nvl(Notes1,'N') fstOrderFl ");
        strSql.append("\n").append(" 			  		, MobileThumImg									");
        strSql.append("\n").append(" 			  		, MobileImg1									");
        strSql.append("\n").append(" 			  		, MobileImg2									");
        strSql.append("\n").append(" 			  		, MobileConts									");
        strSql.append("\n").append(" 			  		, MobileNote									");
        strSql.append("\n").append(" 			  		, MobileFl										");
		strSql.append("\n").append(" 			  FROM UNEW01MT										");
		// SiteCd and Cd are always required here, unlike the lists where the code is optional.
		strSql.append("\n").append("				WHERE SiteCd = ?	 							");
		strSql.append("\n").append("			  	 AND Cd = ? 								");
		if(!info.isSpace("tarSiteCd")){
			strSql.append("\n").append("			   AND TarSiteCd = ? 						");
		}
		if(!info.isSpace("langCd")){
			strSql.append("\n").append("			   AND LangCd = ? 							");
		}
		if(!info.isSpace("title")){
			strSql.append("\n").append("			   AND Title LIKE '%' || ? || '%'			");
		}
		if(!info.isSpace("contents")){
			strSql.append("\n").append("			   AND Contents LIKE '%' || ? || '%'		");
		}
		// No default 'Y' for dispFl here: if the request has no display flag, hidden posts are
		// also found.
		if(!info.isSpace("dispFl")){
			strSql.append("\n").append("			   AND DispFl = ? 							");
		}	
		if(!info.isSpace("mobileFl")){
			strSql.append("\n").append("			   AND MobileFl = ? 						");
		}
		if(!info.isSpace("mobileConts")){
			strSql.append("\n").append("			   AND MobileConts LIKE '%' || ? || '%'		");
		}
		// Same isExist-based date range as in the lists, with endDate widened by one day.
		if(info.isExist("stDate") && info.isExist("endDate")) {
	        strSql.append("\n").append("			   AND FstRegDate BETWEEN TO_DATE(?,'YYYYMMDD') AND TO_DATE(?,'YYYYMMDD')+1	");
		}
		
		// Example with stored Seq values 3, 5 and 9 and seq 5: "P" keeps Seq < 5 ordered
		// descending, so 3; "N" keeps Seq > 5 ordered ascending, so 9; "" keeps Seq = 5.
		if (gubn.equals("P")) {
			strSql.append("\n").append("			   		AND Seq < ? 							");
			strSql.append("\n").append("			 	ORDER BY Seq DESC						");
		} else if (gubn.equals("N")) {
			strSql.append("\n").append("			  		AND Seq > ? 							");
			strSql.append("\n").append("			 	ORDER BY Seq ASC						");
		} else {
			// Any gubn other than "P" or "N" ends up in this exact-match branch.
			strSql.append("\n").append("			   		AND Seq = ? 							");
		}
		
		strSql.append("\n").append("			) TBL				 						");
		// With no earlier or later post, the view is empty and no row comes back.
		strSql.append("\n").append("			WHERE ROWNUM = 1 							");
		
        try {
            idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // Bind order: groupCd for the select list, then siteCd and cd, then the optional
            // filters, and seq last because its condition is appended after all filters.
            pstmt.setString(idx++, info.getString("groupCd"));
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
			
            if(!info.isSpace("tarSiteCd")){
            	pstmt.setString(idx++, info.getString("tarSiteCd"));
            }
            if(!info.isSpace("langCd")){
            	pstmt.setString(idx++, info.getString("langCd"));
            }
            if(!info.isSpace("title")){
            	pstmt.setString(idx++, info.getString("title"));
            }
            if(!info.isSpace("contents")){
            	pstmt.setString(idx++, info.getString("contents"));
            }
        	if(!info.isSpace("dispFl")){
        			pstmt.setString(idx++, info.getString("dispFl"));
            }
        	if(!info.isSpace("mobileFl")){
    			pstmt.setString(idx++, info.getString("mobileFl"));
        	}
        	if(!info.isSpace("mobileConts")){
    			pstmt.setString(idx++, info.getString("mobileConts"));
        	}
        	if(info.isExist("stDate") && info.isExist("endDate")) {
        		pstmt.setString(idx++, info.getString("stDate"));
        		pstmt.setString(idx++, info.getString("endDate"));
        	}
            // The same seq value serves as the exact key or as the pivot for the previous/next
            // comparison.
            pstmt.setLong(idx++, info.getLong("seq"));
            
            rs = pstmt.executeQuery();
           	// For a previous/next lookup this is the neighbour row, whose Seq the caller can use
           	// for the next step.
           	result = (NewsEventEntity) DAOHelper.makeEntity(rs, "com.evbedex.news_event.entity.NewsEventEntity");

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }    
    
	/**
	 * 뉴스 Max Seq값 리턴
	 * @param info
	 * @return String
	 * @throws UFOException
	 */	
    public String getMaxSeq(UFORequest info) throws UFOException {
    	
        // Returns the next free Seq for one site and code as a String: the highest existing Seq
        // plus one, or 1 when none exist. Example: stored Seq values 1 to 7 give "8".
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String result = "";

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEW_MAX_SEQ"; // Query문에 삽입
        int idx = 1;

		// NVL turns the NULL MAX of an empty set into 0 before adding 1.
		strSql.append("\n").append("	SELECT /* " + strModule + " */ NVL(MAX(Seq),0)+1 AS Seq FROM UNEW01MT WHERE SiteCd = ? AND Cd = ? 		");

        try {
           	idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            
            rs = pstmt.executeQuery();
            // The single value is read as a String, not a number.
            result = DAOHelper.getScalarString(rs);

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }          
    
	/**
	 * 헤라뉴스용 Max Seq값 리턴
	 * @param info
	 * @return String
	 * @throws UFOException
	 */	
    public String getHeraMaxSeq(UFORequest info) throws UFOException {
    	
        // Like getMaxSeq, but the maximum is taken over the codes 'NT' and 'HNT' together, so both
        // codes share one Seq counter per site. Example: highest NT Seq 4 and highest HNT Seq 6
        // give "7".
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String result = "";

        StringBuffer strSql = new StringBuffer();
        // Shares its error label with getMaxSeq, so failures of the two look alike in messages.
        String strModule = "NEW_MAX_SEQ"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append("    SELECT /* " + strModule + " */ NVL(MAX(Seq),0)+1 AS Seq FROM UNEW01MT WHERE SiteCd = ? AND Cd IN ('NT','HNT')         ");

        try {
           	idx = 1;
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            // Only siteCd is bound; the two codes are fixed in the SQL text.
            pstmt.setString(idx++, info.getString("siteCd"));
            
            rs = pstmt.executeQuery();
            result = DAOHelper.getScalarString(rs);

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }          

	/**
	 * 게시물 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int insertNewsInfo(UFORequest info) throws UFOException {
    	
        // Inserts one post with the caller-supplied seq, then writes its body: the INSERT stores
        // EMPTY_CLOB() in Contents, and a SELECT ... FOR UPDATE on the same key fetches that
        // column so DAOHelper.putClobData can fill it. The returned count comes from the INSERT
        // only.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_INSERT"; // Query문에 삽입
        int idx = 1;

		// Columns and VALUES slots are matched by position, so inserting a column means inserting
		// its slot and its bind at the same relative place.
		strSql.append("\n").append(" 		 INSERT /* " + strModule + " */ INTO UNEW01MT (						");
		strSql.append("\n").append(" 				SiteCd														");
		strSql.append("\n").append(" 				, Cd														");
		strSql.append("\n").append(" 				, Seq														");
		strSql.append("\n").append(" 				, TarSiteCd													");
		strSql.append("\n").append(" 				, LangCd													");
		strSql.append("\n").append(" 				, Title														");
		strSql.append("\n").append("				, Contents				");
		strSql.append("\n").append(" 				, LinkURL1													");
		strSql.append("\n").append(" 				, LinkURL2													");
		strSql.append("\n").append(" 				, RelateURL													");
		strSql.append("\n").append(" 				, BannerImg													");
		strSql.append("\n").append(" 				, SNewsImg													");
		strSql.append("\n").append(" 				, MNewsImg													");
		strSql.append("\n").append(" 				, LNewsImg													");
		strSql.append("\n").append(" 				, PopupFl													");
		strSql.append("\n").append(" 				, PopupWidth												");
		strSql.append("\n").append(" 				, PopupHeight												");
		strSql.append("\n").append(" 				, PopupTop													");
		strSql.append("\n").append(" 				, PopupLeft													");
		strSql.append("\n").append(" 				, DispFl													");
		strSql.append("\n").append(" 				, RepDispFl													");
		strSql.append("\n").append(" 				, StDate													");
		strSql.append("\n").append(" 				, EndDate													");
		strSql.append("\n").append(" 				, Notes1													");
		strSql.append("\n").append(" 				, Notes2													");
		strSql.append("\n").append(" 				, ReadCnt													");
        strSql.append("\n").append(" 			  		, MobileThumImg											");
        strSql.append("\n").append(" 			  		, MobileImg1											");
        strSql.append("\n").append(" 			  		, MobileImg2											");
        strSql.append("\n").append(" 			  		, MobileConts											");
        strSql.append("\n").append(" 			  		, MobileNote											");
        strSql.append("\n").append(" 			  		, MobileFl												");
		strSql.append("\n").append("						, FstRegDate, RegId										");
		strSql.append("\n").append("						, FnlModDate, ModId										");
		strSql.append("\n").append(" 		) VALUES (															");
		// Slots in order: SiteCd, Cd, Seq; then TarSiteCd, LangCd, Title, the EMPTY_CLOB() for
		// Contents and seven link and image slots; then twelve from PopupFl to ReadCnt; then the
		// six mobile fields; then RegId and ModId around SYSDATE, 33 placeholders in all.
		strSql.append("\n").append(" 			?,  ?, ?														");
		// Contents has a literal instead of a placeholder, so the binds go straight from title to
		// linkURL1.
		strSql.append("\n").append("			, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, ?, ?, ?, ?					");
		strSql.append("\n").append("			, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?							");
		strSql.append("\n").append("			, ?, ?, ?, ?, ?, ?												");
		strSql.append("\n").append(" 			, SYSDATE, ?, SYSDATE, ?									");
		strSql.append("\n").append("		)																");

		// Contents(CLOB)는 EMPTY_CLOB()로 입력 후 FOR UPDATE로 조회해 따로 기록
        StringBuffer strSql2 = new StringBuffer();
        // Reads back only Contents of the new row and locks it until the transaction ends, so the
        // body can be written in place.
        strSql2.append("\n").append(" 	SELECT /* NEWS_CONTENT_INSERT */ Contents FROM UNEW01MT	");	
        strSql2.append("\n").append(" 			WHERE SiteCd	= ?											");		
        strSql2.append("\n").append(" 		   	AND Cd	= ?													");		            
        strSql2.append("\n").append("		   	AND Seq	= ?													");		    
        strSql2.append("\n").append("		   FOR UPDATE														");		    

        // The INSERT text is written to standard output on every call.
        System.out.println(strSql);
        
        try {
        	idx = 1;            
            pstmt = con.prepareStatement(strSql.toString());
            // 33 binds, one per placeholder, in the column order of the INSERT.
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            // seq comes from the request; the same value keys the FOR UPDATE query below.
            pstmt.setLong(idx++, info.getLong("seq")); 
            pstmt.setString(idx++, info.getString("tarSiteCd"));
            pstmt.setString(idx++, info.getString("langCd"));
            pstmt.setString(idx++, info.getString("title"));
            pstmt.setString(idx++, info.getString("linkURL1"));
            pstmt.setString(idx++, info.getString("linkURL2"));
            pstmt.setString(idx++, info.getString("relateURL"));
            pstmt.setString(idx++, info.getString("bannerImg"));
            pstmt.setString(idx++, info.getString("sNewsImg"));
            pstmt.setString(idx++, info.getString("mNewsImg"));
            pstmt.setString(idx++, info.getString("lNewsImg"));
            pstmt.setString(idx++, info.getString("popupFl"));
            // The four popup values are bound as ints via getInt.
            pstmt.setInt(idx++, info.getInt("popupWidth"));
            pstmt.setInt(idx++, info.getInt("popupHeight"));
            pstmt.setInt(idx++, info.getInt("popupTop"));
            pstmt.setInt(idx++, info.getInt("popupLeft"));
            pstmt.setString(idx++, info.getString("dispFl"));
            pstmt.setString(idx++, info.getString("repDispFl"));
            pstmt.setString(idx++, info.getString("stDate"));
            pstmt.setString(idx++, info.getString("endDate"));
            pstmt.setString(idx++, info.getString("notes1"));
            pstmt.setString(idx++, info.getString("notes2"));
            // ReadCnt always starts at 0 for a new post.
            pstmt.setLong(idx++, 0);
            pstmt.setString(idx++, info.getString("mobileThumImg"));
            pstmt.setString(idx++, info.getString("mobileImg1"));
            pstmt.setString(idx++, info.getString("mobileImg2"));
            pstmt.setString(idx++, info.getString("mobileConts"));
            pstmt.setString(idx++, info.getString("mobileNote"));
            pstmt.setString(idx++, info.getString("mobileFl"));
            // The current login id is bound twice, once as RegId and once as ModId.
            pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
            result = pstmt.executeUpdate();
            // 게시물내용 Insert (clob) /////////////////////////////////////////////////  
            pstmt2 = con.prepareStatement(strSql2.toString());
            // The index restarts because this is a separate statement with its own three
            // placeholders.
            idx = 1;
            pstmt2.setString(idx++, info.getString("siteCd"));
            pstmt2.setString(idx++, info.getString("cd"));
            pstmt2.setLong(idx++, info.getLong("seq"));
            // This must run after the INSERT on the same connection, or the row it locks would not
            // exist yet.
            rs = pstmt2.executeQuery();            
            
            // CLOB 데이터로 변환
            String[] arrVal = {info.getString("contents")};
            // One value for the one column selected, handed to putClobData with the open result
            // set.
            DAOHelper.putClobData(rs, arrVal);
        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            // Both statements are closed in finally, whichever step failed.
            closePreparedStatement(pstmt2);
            closeResultSet(rs);
        }

        return result;
    }
    
	/**
	 * 게시물 수정
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int updateNewsInfo(UFORequest info) throws UFOException {
    	
        // Partial update of one post keyed by siteCd, cd and seq: only columns whose request key
        // exists are set, FnlModDate and ModId are always refreshed, and when contents is given
        // the body is reset to EMPTY_CLOB() and rewritten through a locked SELECT, as in
        // insertNewsInfo. Returns the row count of the UPDATE.
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_UPDATE"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UNEW01MT SET		 		");
		// A no-op assignment so that every optional assignment below can start with a comma, even
		// when no optional key is present.
		strSql.append("\n").append(" 				SiteCd			= SiteCd			");
		// These tests use isExist, not isSpace, so a key present with empty content still
		// overwrites its column.
		if(info.isExist("tarSiteCd")) strSql.append("\n").append(" 				, TarSiteCd		= ?								");
		if(info.isExist("langCd")) strSql.append("\n").append(" 				, LangCd		= ?								");
		if(info.isExist("title")) strSql.append("\n").append(" 				, Title			= ?								");
		// No placeholder here: the body is reset to an empty CLOB and written later, so the bind
		// block has no entry for contents.
		if(info.isExist("contents")) strSql.append("\n").append("					, Contents		= EMPTY_CLOB()		");
		if(info.isExist("linkURL1")) strSql.append("\n").append(" 				, LinkURL1		= ?								");
		if(info.isExist("linkURL2")) strSql.append("\n").append(" 				, LinkURL2		= ?								");
		if(info.isExist("relateURL")) strSql.append("\n").append(" 				, RelateURL		= ?								");
		if(info.isExist("bannerImg")) strSql.append("\n").append(" 				, BannerImg		= ?								");
		if(info.isExist("sNewsImg")) strSql.append("\n").append(" 				, SNewsImg		= ?								");
		if(info.isExist("mNewsImg")) strSql.append("\n").append(" 				, MNewsImg		= ?								");
		if(info.isExist("lNewsImg")) strSql.append("\n").append(" 				, LNewsImg		= ?								");
		if(info.isExist("popupFl")) strSql.append("\n").append(" 				, PopupFl		= ?								");
		if(info.isExist("popupWidth")) strSql.append("\n").append(" 				, PopupWidth	= ?								");
		if(info.isExist("popupHeight")) strSql.append("\n").append(" 				, PopupHeight	= ?								");
		if(info.isExist("popupTop")) strSql.append("\n").append(" 				, PopupTop		= ?								");
		if(info.isExist("popupLeft")) strSql.append("\n").append(" 				, PopupLeft		= ?								");
		if(info.isExist("dispFl")) strSql.append("\n").append(" 				, DispFl		= ?								");
		if(info.isExist("repDispFl")) strSql.append("\n").append(" 				, RepDispFl		= ?								");
		if(info.isExist("stDate")) strSql.append("\n").append(" 				, StDate		= ?								");
		if(info.isExist("endDate")) strSql.append("\n").append(" 				, EndDate		= ?								");
		if(info.isExist("notes1")) strSql.append("\n").append(" 				, Notes1		= ?								");
		if(info.isExist("notes2")) strSql.append("\n").append(" 				, Notes2		= ?								");
		if(info.isExist("mobileThumImg")) strSql.append("\n").append(" 				, MobileThumImg	= ?						");
		if(info.isExist("mobileImg1")) strSql.append("\n").append(" 				, MobileImg1	= ?							");
		if(info.isExist("mobileImg2")) strSql.append("\n").append(" 				, MobileImg2	= ?							");
		if(info.isExist("mobileConts")) strSql.append("\n").append(" 				, MobileConts	= ?							");
		if(info.isExist("mobileNote")) strSql.append("\n").append(" 				, MobileNote	= ?							");
		if(info.isExist("mobileFl")) strSql.append("\n").append(" 				, MobileFl		= ?								");
		// These two are set on every update, whatever optional fields were given.
		strSql.append("\n").append("						, FnlModDate	= SYSDATE				");
		strSql.append("\n").append("						, ModId			= ?								");
		strSql.append("\n").append("			WHERE SiteCd = ?		 							");
		strSql.append("\n").append("			  	AND Cd = ? 										");
		strSql.append("\n").append("				AND Seq = ? 									");
		
        // 게시물내용 Select (for update) ///////////////////////////////////////////
        StringBuffer strSql2 = new StringBuffer();
        String strModule2 = "NEWS_CONTENT_UPDATE"; 	
        strSql2.append("\n").append(" 		 SELECT /* " + strModule2 + " */ Contents FROM UNEW01MT	");	
        strSql2.append("\n").append(" 				WHERE SiteCd	= ?									");	
        strSql2.append("\n").append(" 			   	AND Cd	= ?											");	            
        strSql2.append("\n").append("			   	AND Seq	= ?											");	    	
        strSql2.append("\n").append("			   FOR UPDATE												");	    

        try {
        	idx = 1;
            pstmt = con.prepareStatement(strSql.toString());
            // Each guard must repeat the one used when the SET clause was built, in the same
            // order, or values land in the wrong columns.
            if(info.isExist("tarSiteCd")) {pstmt.setString(idx++, info.getString("tarSiteCd")); }
            if(info.isExist("langCd")) {pstmt.setString(idx++, info.getString("langCd")); }
            if(info.isExist("title")) {pstmt.setString(idx++, info.getString("title")); }
            if(info.isExist("linkURL1")) {pstmt.setString(idx++, info.getString("linkURL1")); }
            if(info.isExist("linkURL2")) {pstmt.setString(idx++, info.getString("linkURL2")); }
            if(info.isExist("relateURL")) {pstmt.setString(idx++, info.getString("relateURL")); }
            if(info.isExist("bannerImg")) {pstmt.setString(idx++, info.getString("bannerImg")); }
            if(info.isExist("sNewsImg")) {pstmt.setString(idx++, info.getString("sNewsImg")); }
            if(info.isExist("mNewsImg")) {pstmt.setString(idx++, info.getString("mNewsImg")); }
            if(info.isExist("lNewsImg")) {pstmt.setString(idx++, info.getString("lNewsImg")); }
            if(info.isExist("popupFl")) {pstmt.setString(idx++, info.getString("popupFl")); }
            // The popup dimensions are bound as ints, as in the insert.
            if(info.isExist("popupWidth")) {pstmt.setInt(idx++, info.getInt("popupWidth")); }
            if(info.isExist("popupHeight")) {pstmt.setInt(idx++, info.getInt("popupHeight")); }
            if(info.isExist("popupTop")) {pstmt.setInt(idx++, info.getInt("popupTop")); }
            if(info.isExist("popupLeft")) {pstmt.setInt(idx++, info.getInt("popupLeft")); }
            if(info.isExist("dispFl")) {pstmt.setString(idx++, info.getString("dispFl")); }
            if(info.isExist("repDispFl")) {pstmt.setString(idx++, info.getString("repDispFl")); }
            if(info.isExist("stDate")) {pstmt.setString(idx++, info.getString("stDate")); }
            if(info.isExist("endDate")) {pstmt.setString(idx++, info.getString("endDate")); }
            if(info.isExist("notes1")) {pstmt.setString(idx++, info.getString("notes1")); }
            if(info.isExist("notes2")) {pstmt.setString(idx++, info.getString("notes2")); }
            if(info.isExist("mobileThumImg")) {pstmt.setString(idx++, info.getString("mobileThumImg")); }
            if(info.isExist("mobileImg1")) {pstmt.setString(idx++, info.getString("mobileImg1")); }
            if(info.isExist("mobileImg2")) {pstmt.setString(idx++, info.getString("mobileImg2")); }
            if(info.isExist("mobileConts")) {pstmt.setString(idx++, info.getString("mobileConts")); }
            if(info.isExist("mobileNote")) {pstmt.setString(idx++, info.getString("mobileNote")); }
            if(info.isExist("mobileFl")) {pstmt.setString(idx++, info.getString("mobileFl")); }
            // ModId, then the three key values of the WHERE clause, close the bind list.
            pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            result = pstmt.executeUpdate();
            // 게시물내용 Update (clob) /////////////////////////////////////////////////

			if (result > 0 && info.isExist("contents")) {
				pstmt2 = con.prepareStatement(strSql2.toString());
				idx = 1;
				pstmt2.setString(idx++, info.getString("siteCd"));
				pstmt2.setString(idx++, info.getString("cd"));
				pstmt2.setLong(idx++, info.getLong("seq"));

				// The FOR UPDATE select locks the row just updated and returns its reset Contents
				// column for putClobData.
				rs = pstmt2.executeQuery();

				// CLOB 데이터로 변환
				String[] arrVal = { info.getString("contents") };
				DAOHelper.putClobData(rs, arrVal);
			}   
        } catch (SQLException sqlEx) {
        	// The stack trace is printed before the exception is wrapped and rethrown.
        	sqlEx.printStackTrace();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closePreparedStatement(pstmt2);
            closeResultSet(rs);
        }

        return result;
    }

	/**
	 * 뉴스 조회수
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int hitReadCount(UFORequest info) throws UFOException {
    	
        // Adds one to ReadCnt of one post and returns the number of rows changed, 0 when the key
        // matches nothing.
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_HITCOUNT_INC"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 		 UPDATE /* " + strModule + " */ UNEW01MT SET		 		");
		// NVL treats a null count as 0, so the first hit stores 1; the increment is computed by
		// the database from the stored value.
		strSql.append("\n").append(" 				ReadCnt			= NVL(ReadCnt,0) + 1			");
		strSql.append("\n").append("			WHERE SiteCd = ?		 							");
		strSql.append("\n").append("			   AND Cd = ? 										");
		strSql.append("\n").append("			   AND Seq = ? 										");

        try {
           	idx = 1;
        	pstmt = con.prepareStatement(strSql.toString()); 
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
        }

        return result;
    }    

	/**
	 * 게시물 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int deleteNewsInfo(UFORequest info) throws UFOException {
    	
        // Deletes only the UNEW01MT row for the given key; attachment rows, files on disk and
        // comments are handled by deleteAttachInfo, deleteFile and deleteNewsEventComt.
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_DELETE"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 		 DELETE /* " + strModule + " */ FROM  UNEW01MT		");
		strSql.append("\n").append("			WHERE SiteCd = ?		 							");
		strSql.append("\n").append("			   AND Cd = ? 										");
		strSql.append("\n").append("			   AND Seq = ? 										");

        try {
           	idx = 1;
        	pstmt = con.prepareStatement(strSql.toString());
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
        }

        return result;
    }

	/**
	 * 첨부파일 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
    public Vector searchAttachList(UFORequest info) throws UFOException {

        // Lists the attachment rows of one post, newest registration first, as
        // NewsEventAttachEntity objects.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = new Vector();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEW_ATTACH_SEARCH"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 			 SELECT /* " + strModule + " */				");
		strSql.append("\n").append(" 				SiteCd									");
		strSql.append("\n").append(" 				, Cd									");
		strSql.append("\n").append(" 				, Seq									");
		strSql.append("\n").append(" 				, SubSeq								");
		strSql.append("\n").append(" 				, FileExt									");
		strSql.append("\n").append(" 				, FileSize									");
		strSql.append("\n").append(" 				, FilePath									");
		strSql.append("\n").append(" 				, FileNm									");
		strSql.append("\n").append(" 				, Notes									");
		strSql.append("\n").append(" 				, RegId									");
		strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate			");
		strSql.append("\n").append(" 			  FROM UNEW01FT										");
		strSql.append("\n").append(" 			 WHERE SiteCd = ?									");
		strSql.append("\n").append(" 			   AND Cd = ?										");
		strSql.append("\n").append("			   AND Seq	= ?										");
		strSql.append("\n").append("			 ORDER BY FstRegDate DESC							");
		
        try {
           	idx = 1;
        	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            pstmt.setString(idx++, info.getString("siteCd"));
            // The request keys read here are "Cd" and "Seq", with capital letters, while siteCd is
            // lowercase; callers must supply them under exactly these names.
            pstmt.setString(idx++, info.getString("Cd"));
            pstmt.setLong(idx++, info.getLong("Seq"));
            rs = pstmt.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventAttachEntity");

        } catch (SQLException sqlEx) {
            // This error message uses its own fixed label rather than strModule.
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]NEWS_ATTACH_SEARCH", sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }      

	/**
	 * 첨부파일 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int insertAttachInfo(UFORequest info) throws UFOException {
    	
        // Inserts one attachment record for a post, numbering it inside the INSERT: SubSeq is the
        // highest SubSeq already stored for that post plus one, or 1 for the first. Example:
        // existing SubSeq 1 and 2 give 3.
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_ATTACH_INSERT"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append(" 		 INSERT /* " + strModule + " */ INTO UNEW01FT (		");
		strSql.append("\n").append(" 				SiteCd									");
		strSql.append("\n").append(" 				, Cd									");
		strSql.append("\n").append(" 				, Seq									");
		strSql.append("\n").append(" 				, SubSeq								");
		strSql.append("\n").append(" 				, FileExt									");
		strSql.append("\n").append("						, FileSize								");
		strSql.append("\n").append("						, FilePath								");
		strSql.append("\n").append("						, FileNm								");
		strSql.append("\n").append(" 				, Notes									");
		strSql.append("\n").append("						, FstRegDate, RegId						");
		strSql.append("\n").append(" 		) VALUES (									");
		strSql.append("\n").append(" 			?,  ?, ?										");
		// The subquery repeats the post key, so siteCd, cd and Seq are each bound twice: once for
		// the row's own columns and once for this lookup.
		strSql.append("\n").append(" 			, (SELECT NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UNEW01FT WHERE SiteCd = ? AND Cd = ? AND Seq = ? )	");		
		strSql.append("\n").append("			, ?, ?, ?, ?, ?									");	
		strSql.append("\n").append(" 			, SYSDATE, ?								");
		strSql.append("\n").append("		)											");
		
        try {

        	idx = 1;
            pstmt = con.prepareStatement(strSql.toString());
            // 12 binds: the key, the key again for the subquery, five file fields and the login id
            // as RegId.
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            // The post number is read from the key "Seq" with a capital S, as in searchAttachList.
            pstmt.setLong(idx++, info.getLong("Seq"));			
            pstmt.setString(idx++, info.getString("siteCd"));			
            pstmt.setString(idx++, info.getString("cd"));			
            pstmt.setLong(idx++, info.getLong("Seq"));
            pstmt.setString(idx++, info.getString("fileExt"));
            pstmt.setLong(idx++, info.getLong("fileSize"));
            pstmt.setString(idx++, info.getString("filePath"));
            pstmt.setString(idx++, info.getString("fileNm"));
            pstmt.setString(idx++, info.getString("notes"));
            pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
        }

        return result;
    }    

	/**
	 * 뉴스 첨부파일 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int deleteAttachInfo(UFORequest info) throws UFOException {
    	
        // Deletes attachment rows of one post: just the one with the given subSeq when that key
        // exists, otherwise every attachment row of the post. Files on disk are not touched;
        // deleteFile finds them by reading these rows, so it has to run before this delete or it
        // will find nothing.
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_ATTACH_DELETE"; // Query문에 삽입
        int idx = 1;

		strSql.append("\n").append("	   DELETE /* " + strModule + " */ FROM UNEW01FT	");
		strSql.append("\n").append(" 		WHERE SiteCd		= ?						");
		strSql.append("\n").append(" 		AND Cd		= ?								");
		strSql.append("\n").append("		   	AND Seq		= ?								");
		// The optional SubSeq condition and its bind share the same isExist test.
		if(info.isExist("subSeq"))     strSql.append("\n").append("		AND SubSeq = ? 					");

        try {

        	idx = 1;
            pstmt = con.prepareStatement(strSql.toString());
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
    		if(info.isExist("subSeq")){			
                // subSeq is bound as an int, while seq is bound as a long.
                pstmt.setInt(idx++, info.getInt("subSeq"));    		}
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
        }

        return result;
    }    

	/**
	 * 파일삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int deleteFile(UFORequest info) throws UFOException {
    	
        // Removes attachment files from disk, not database rows: it selects FilePath and FileNm
        // for the same key filter as deleteAttachInfo and calls File.delete on each. Returns how
        // many files File.delete reported as removed; a file that is missing or cannot be removed
        // is just not counted.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector vt = null;
        NewsEventAttachEntity entity = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_ATTACH_SEARCH_DELETE"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("	   SELECT /* " + strModule + " */ 				");	
		strSql.append("\n").append("				FilePath, FileNm					");
		strSql.append("\n").append("			FROM UNEW01FT							");
		strSql.append("\n").append(" 		WHERE SiteCd		= ?						");
		strSql.append("\n").append(" 		AND Cd		= ?								");
		strSql.append("\n").append("		   	AND Seq		= ?								");
		// The subSeq condition and bind follow the same isExist rule as deleteAttachInfo, so both
		// methods act on the same rows for the same request.
		if(info.isExist("subSeq"))     strSql.append("\n").append("		AND SubSeq = ? 					");

        
        try {
           	idx = 1;
        	pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
    		if(info.isExist("subSeq")){			
                pstmt.setInt(idx++, info.getInt("subSeq"));    		}
            rs = pstmt.executeQuery();
            // Rows are mapped to NewsEventAttachEntity objects, and the path and name are taken
            // from the entity's fields.
            vt = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventAttachEntity");
    		if(vt != null){
    			for(int i = 0; i < vt.size(); i++){
    				entity = (NewsEventAttachEntity)vt.get(i);
    				// Path and name are joined with no separator added, so FilePath must end with
    				// one: "dir/" plus "a.jpg" gives "dir/a.jpg", but "dir" plus "a.jpg" gives
    				// "dira.jpg".
    				File f = new File(CmUtil.nullTrim(entity.filePath) + CmUtil.nullTrim(entity.fileNm));  
    				if (f.delete()) result++; 
    			}
    		}
        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]NEWS_ATTACH_DELETE", sqlEx);
        } catch (SecurityException ioEx){
        	throw new UFOException(this.getClass().getName(), "FILE-0100", "[DAO]NEWS_ATTACH_DELETE_IO", ioEx);
        }catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }
    	
	/**
	 * 댓글 조회
	 * @param info
	 * @return Vector
	 * @throws UFOException
	 */	
    public Vector searchNewsEventComtList(UFORequest info) throws UFOException {

        // Pages through comments of a site, newest first by Seq then SubSeq, with optional cd, seq
        // and subSeq filters. It uses the same createPageStatement wrapper as
        // searchNewsListPaging: page size first, then the filters, then page size times page
        // number and the page number.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Vector result = new Vector();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_COMT_SEARCH"; // Query문에 삽입
        int idx = 1;
        
        strSql.append("\n").append("             SELECT /* " + strModule + " */           		");
        strSql.append("\n").append("                    SiteCd                              		");
        strSql.append("\n").append("                    , Cd                                		");
        strSql.append("\n").append("                    , Seq                               		");
        strSql.append("\n").append("                    , SubSeq                            		");
        strSql.append("\n").append("                    , CstmId                            		");
        strSql.append("\n").append("                    , CstmNm                            		");
        strSql.append("\n").append("                    , Contents                          		");
        strSql.append("\n").append("                    , Score                             		");
        strSql.append("\n").append("                    , Notes1                            		");
        strSql.append("\n").append("                    , IP                                		");
        strSql.append("\n").append("                    , RegId                             		");
        strSql.append("\n").append("                    , TO_CHAR(FstRegDate,'YYYYMMDD') RegDate	");
        strSql.append("\n").append("              FROM UNEW01DT                         			");
        strSql.append("\n").append("                WHERE 1 = 1                         			");
        strSql.append("\n").append("               AND SiteCd = ?                       			");
        if(!info.isSpace("cd")){     strSql.append("\n").append("               AND Cd = ?                        ");}
        // seq is tested with isSpace but bound with getLong, and subSeq with getInt, so filled
        // values must be numeric text.
        if(!info.isSpace("seq")){    strSql.append("\n").append("               AND Seq = ?                       ");}
        if(!info.isSpace("subSeq")){ strSql.append("\n").append("               AND SubSeq = ?                    ");}
        strSql.append("\n").append("                ORDER BY Seq Desc, SubSeq Desc          		");
            
        try {
        	// Defaults of page 1 and 10 comments apply when the request field is reported empty by
        	// isSpace, unlike searchNewsListPaging, which tests isExist.
        	int comtPage = 1, comtSize = 10;
            
            if(!info.isSpace("comtPage")) {
            	comtPage = info.getInt("comtPage");
            }
            
            if(!info.isSpace("comtSize")) {
            	comtSize = info.getInt("comtSize");
            }
            
            pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            idx = 1;
            // First wrapper slot, then the inner values, then the two trailing wrapper slots.
            // Example: comtSize 5 and comtPage 2 bind 5 first, then 10 and 2 at the end.
            pstmt.setInt(idx++, comtSize);
            pstmt.setString(idx++, info.getString("siteCd"));
            if(!info.isSpace("cd")){     pstmt.setString(idx++, info.getString("cd")); }
            if(!info.isSpace("seq")){    pstmt.setLong(idx++, info.getLong("seq")); }
            if(!info.isSpace("subSeq")){ pstmt.setInt(idx++, info.getInt("subSeq")); }
            pstmt.setInt(idx++, comtSize * comtPage);
            pstmt.setInt(idx++, comtPage);
            
            rs = pstmt.executeQuery();
            result = DAOHelper.makeVector(rs, "com.evbedex.news_event.entity.NewsEventComtEntity");

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (ArrayIndexOutOfBoundsException abEx){
        	abEx.printStackTrace();
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }
    
	/**
	 * 댓글 카운트
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int searchNewsEventComtCnt(UFORequest info) throws UFOException {

        // Counts all comments of one post; siteCd, cd and seq are all required, and there is no
        // subSeq filter.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_COMT_CNT"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("             SELECT /* " + strModule + " */   		");
        strSql.append("\n").append("                COUNT(*) CNT                    		");
        strSql.append("\n").append("              FROM UNEW01DT               			");
        strSql.append("\n").append("             WHERE SiteCd = ?             			");
        strSql.append("\n").append("               AND Cd = ?                 			");
        strSql.append("\n").append("               AND Seq   = ?                 		");

        try {
            pstmt = con.prepareStatement(strSql.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            idx = 1;
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            
            rs = pstmt.executeQuery();
            // Reads the single CNT value from the one-row result.
            result = DAOHelper.getScalarInt(rs);

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }
	
	/**
	 * 댓글 저장
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int insertNewsEventComt(UFORequest info) throws UFOException {
    	
        // Inserts one comment, numbering it inside the INSERT as the post's highest SubSeq plus
        // one, or 1 for the first. The client IP comes from info.getIPAddr() and RegId from the
        // current login id.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_COMT_INSERT"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("         INSERT /* " + strModule + " */ INTO UNEW01DT ( 		");
        strSql.append("\n").append("                    SiteCd                              		");
        strSql.append("\n").append("                    , Cd                                		");
        strSql.append("\n").append("                    , Seq                               		");
        strSql.append("\n").append("                    , SubSeq                            		");
        strSql.append("\n").append("                    , CstmId                            		");
        strSql.append("\n").append("                    , CstmNm                            		");
        strSql.append("\n").append("                    , Contents                          		");
        strSql.append("\n").append("                    , Score                             		");
        strSql.append("\n").append("                    , Notes1                            		");
        strSql.append("\n").append("                    , IP                                		");
        strSql.append("\n").append("                        , FstRegDate, RegId             		");
        strSql.append("\n").append("        ) VALUES (                                      		");
        // The post key is used twice, for the row's own columns and for the SubSeq subquery, so
        // siteCd, cd and seq are each bound twice.
        strSql.append("\n").append("            ?, ?, ?, ( SELECT /* NEW_MAX_SEQ */ NVL(MAX(SubSeq),0)+1 AS SubSeq FROM UNEW01DT WHERE SiteCd = ? AND Cd = ? AND Seq = ? ) ");
        strSql.append("\n").append("                , ?, ?, ?, ?, ?, ?               			");
        strSql.append("\n").append("             , SYSDATE, ?                        		");
        strSql.append("\n").append("            )                                   			");

        try {
    		idx = 1;
            pstmt = con.prepareStatement(strSql.toString());
            // 13 binds: key, key again for the subquery, six comment fields, then RegId.
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            pstmt.setLong(idx++, info.getLong("seq"));
            pstmt.setString(idx++, info.getString("cstmId"));
            pstmt.setString(idx++, info.getString("cstmNm"));
            pstmt.setString(idx++, info.getString("contents"));
            // score is bound as a long.
            pstmt.setLong(idx++, info.getLong("score"));
            pstmt.setString(idx++, info.getString("notes1"));  
            pstmt.setString(idx++, info.getIPAddr());
            pstmt.setString(idx++, LoginHelper.getCurLoginId(info.getRequest()));
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
            closeResultSet(rs);
        }

        return result;
    }    
    	
	/**
	 * 댓글 삭제
	 * @param info
	 * @return int
	 * @throws UFOException
	 */	
    public int deleteNewsEventComt(UFORequest info) throws UFOException {
    	
        // Deletes comments of a site and code, narrowed by the optional seq and subSeq. With both,
        // one comment goes; with seq alone, every comment of that post; with neither, every
        // comment under that site and code.
        PreparedStatement pstmt = null;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_COMT_DELETE"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("         DELETE /* " + strModule + " */ FROM  UNEW01DT      	");
        strSql.append("\n").append("                WHERE 1 = 1                             		");
        strSql.append("\n").append("               AND SiteCd = ?                          		");
        strSql.append("\n").append("               AND Cd = ?                              		");
        // Condition and bind use the same isSpace tests, so the placeholder count matches in every
        // combination.
        if(!info.isSpace("seq")){    strSql.append("\n").append("               AND Seq = ?                     	");}
        if(!info.isSpace("subSeq")){ strSql.append("\n").append("               AND SubSeq = ?                  	");}
        

        try {
    		idx = 1;
            pstmt = con.prepareStatement(strSql.toString());
            pstmt.setString(idx++, info.getString("siteCd"));
            pstmt.setString(idx++, info.getString("cd"));
            if(!info.isSpace("seq")){     pstmt.setLong(idx++, info.getLong("seq")); }
            if(!info.isSpace("subSeq")){  pstmt.setInt(idx++, info.getInt("subSeq")); }
            result = pstmt.executeUpdate();

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            closePreparedStatement(pstmt);
        }

        return result;
    } 
	
	/**
	 * 댓글 수정시 선택
	 * @param info
	 * @return NewsEventComtEntity
	 * @throws UFOException
	 */	
    public NewsEventComtEntity selectNewsEventComtList(UFORequest info) throws UFOException {

        // Loads one comment by its full key of siteCd, cd, seq and subSeq, all required, as a
        // single NewsEventComtEntity.
        PreparedStatement pstmt = null;		
        ResultSet rs = null;
        NewsEventComtEntity result = new NewsEventComtEntity();

        StringBuffer strSql = new StringBuffer();
        String strModule = "NEWS_COMT_SELECT"; // Query문에 삽입
        int idx = 1;

        strSql.append("\n").append("         SELECT /* " + strModule + " */ 				   	");
        strSql.append("\n").append("                    SiteCd                             		 	");
        strSql.append("\n").append("                    , Cd								  	");
        strSql.append("\n").append("                    , Seq                                 	");
        strSql.append("\n").append("                    , SubSeq                                 ");
        strSql.append("\n").append("                    , CstmId                            	 	");
        strSql.append("\n").append("                    , CstmNm                               	");
        strSql.append("\n").append("                    , Contents								");
        strSql.append("\n").append("                    , Score                                  ");
        strSql.append("\n").append("                    , Notes1                                 ");
        strSql.append("\n").append("                    , IP                                   ");
        strSql.append("\n").append("                    , RegId								");
        strSql.append("\n").append("                    , TO_CHAR(FstRegDate,'YYYYMMDD') RegDate ");
		strSql.append("\n").append("                FROM UNEW01DT                               		");
		strSql.append("\n").append("                WHERE 1 = 1                                     	");
		strSql.append("\n").append("               AND SiteCd = ?                               		");
		strSql.append("\n").append("               AND Cd = ?                                       	");
		strSql.append("\n").append("               AND Seq = ?                                  		");
		strSql.append("\n").append("               AND SubSeq = ?                               		");
        
        try {
        	
        	// A plain statement is used here, unlike the scrollable read-only ones in the other
        	// queries.
        	pstmt = con.prepareStatement(strSql.toString());
        	idx = 1;
        	pstmt.setString(idx++, info.getString("siteCd"));
        	pstmt.setString(idx++, info.getString("cd"));
        	pstmt.setLong(idx++, info.getLong("seq"));
        	// subSeq is bound as an int and seq as a long, as in the other comment queries.
        	pstmt.setInt(idx++, info.getInt("subSeq"));
            rs = pstmt.executeQuery();
        	result = (NewsEventComtEntity) DAOHelper.makeEntity(rs, "com.evbedex.news_event.entity.NewsEventComtEntity");

        } catch (SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]" + strModule, sqlEx);
        } catch (Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);
        } finally {
            // Only the statement is closed; under JDBC, closing a statement also closes its
            // current ResultSet.
            closePreparedStatement(pstmt);
        }
        return result;   
    }    
    
}
