/*
 * Reads and writes customer posts about products, along with their comments, recommendation
 * history and attached files, all keyed by a site code and a sequence number in Oracle tables.
 * UPRD11MT holds the posts and is joined to the UPRD02MT product table by PrdtCd; UPRD11DT holds
 * comments, UPRD11HT recommendations and UPRD11FT attachments. Every method builds its SQL in a
 * StringBuffer, binds values taken by name from a UFORequest in the same order the placeholders
 * were appended, runs the statement on the inherited connection and maps rows to entities through
 * DAOHelper. The list search and its count share one set of filters, so a caller can page results
 * and show a total that agrees with them. Post text is stored as a CLOB, written in a second step
 * after the insert or update that leaves an empty one in place. No method commits or rolls back,
 * so the caller owns the transaction.
 */
package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.product.entity.PostScriptAttachEntity;
import com.evbedex.product.entity.PostScriptComtEntity;
import com.evbedex.product.entity.PostScriptEntity;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each public method follows one error pattern: an SQLException becomes a UFOException with code
 * SQL-0100 and a label naming the query, and any other exception becomes ETC-0100 with an empty
 * label. The finally block closes the statement and, where one was opened, the result set through
 * the base class helpers.
 */
public class UFOPostScriptMgmtDAO extends UFOBaseDAO {
       /**
        * Hands the connection to UFOBaseDAO. Every query below runs on the inherited con field, so
        * one instance works inside whatever transaction that connection is in.
        */
       public UFOPostScriptMgmtDAO(Connection con) {
          super(con);
       }

       /**
        * Returns one page of posts for a site as PostScriptEntity objects, highest seq first. Each
        * row combines the post columns with product name, images and brand from the joined product
        * row. Every filter is optional: it adds a SQL fragment here and a matching bound value
        * further down. getPostScriptListCnt repeats the same filters, so its total matches the
        * rows paged here.
        */
       public Vector searchPostScriptList(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              Vector result = new Vector();
              StringBuffer strSql = new StringBuffer();   
              
				// The USE_HASH(B) hint asks Oracle to hash-join the product table. The second
				// comment tags the statement as POSTSCRIPT_LIST_SEARCH, the same label the SQL
				// error carries.
				strSql.append("\n").append(" 			 SELECT /*+USE_HASH(B)*/ /* POSTSCRIPT_LIST_SEARCH */			");
	            strSql.append("\n").append(" 					A.SiteCd																					");
	            strSql.append("\n").append(" 					, A.Seq																						");
	            strSql.append("\n").append(" 					, A.PrdtCd																					");
	            strSql.append("\n").append(" 					, B.PrdtNm																					");
				strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd																	");
	            strSql.append("\n").append(" 					, A.Title																					");
	            strSql.append("\n").append(" 					, A.CstmId																					");
	            strSql.append("\n").append(" 					, A.CstmNm																					");
	            strSql.append("\n").append(" 					, A.ReadCnt																					");
	            strSql.append("\n").append(" 					, A.RecomCnt																				");
	            strSql.append("\n").append(" 					, A.PrdAvgScore																				");
	            strSql.append("\n").append(" 					, A.DispFl																					");
	            strSql.append("\n").append(" 					, A.PointFl																					");
	            strSql.append("\n").append(" 					, A.PointSeq																				");
	            strSql.append("\n").append(" 					, A.DelFl																					");
				// DelDate comes back as YYYYMMDDHH24MISS text, and is null when the post has no
				// deletion time.
				strSql.append("\n").append(" 					, TO_CHAR(A.DelDate,'YYYYMMDDHH24MISS') AS DelDate											");
	            strSql.append("\n").append(" 					, B.PrdtDesc																				");
	            strSql.append("\n").append(" 					, B.lPrdtImg																				");
	            strSql.append("\n").append(" 					, B.MPrdtImg																				");
	            strSql.append("\n").append(" 					, B.SPrdtImg																				");
	            strSql.append("\n").append(" 					, B.lTxtImg																					");
	            strSql.append("\n").append(" 					, B.MTxtImg																					");
	            strSql.append("\n").append(" 					, B.STxtImg																					");
	            strSql.append("\n").append(" 					, B.DescImg																					");
	            strSql.append("\n").append(" 					, B.BrandCd																					");
	            strSql.append("\n").append(" 					, A.Ip																						");
	            strSql.append("\n").append(" 					, A.Notes1, A.Notes2																		");
	            // RegGrade is the literal single space for every row. No table column supplies it.
	            strSql.append("\n").append("					, ' ' AS RegGrade																			");
	            strSql.append("\n").append("					, A.RegId																					");
	            // RegDate keeps only the day part of the first registration time, as YYYYMMDD
	            // text.
	            strSql.append("\n").append("					, TO_CHAR(A.FstRegDate,'YYYYMMDD') AS RegDate												");
	            // SYSDATE minus a date gives a number of days. A post registered 30 hours ago
	            // (1.25 days) gets N, and one registered 5 hours ago (about 0.21) gets Y.
	            strSql.append("\n").append("					, CASE WHEN (SYSDATE-A.FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl						");
	            strSql.append("\n").append("					, A.BestFl																					");
	            strSql.append("\n").append("					, A.Gnrt																					");
	            strSql.append("\n").append("					, A.SkinTp																					");
	            strSql.append("\n").append("					, A.SkinTrb																					");
	            strSql.append("\n").append(" 			  		, A.MobileFl																				");
	            strSql.append("\n").append(" 			  	  FROM UPRD11MT A, UPRD02MT B																		");
	            // The Oracle (+) marks an outer join. A post whose PrdtCd has no row in UPRD02MT
	            // still appears, with its product columns null.
	            strSql.append("\n").append(" 			 	 WHERE A.PrdtCd = B.PrdtCd(+)																		");
	            strSql.append("\n").append(" 			 	 AND A.SiteCd = ?																			");
				// The brand filter keeps posts whose product belongs to the given brand or any
				// brand below it. CONNECT BY PRIOR BrandCd = UppBrandCd walks down from the START
				// WITH code through child brands that have UseFl Y. Only products with WebDispFl Y
				// count.
				if(!info.isSpace("brandCd")){
					strSql.append("\n").append("				  AND A.PrdtCd IN ( SELECT PrdtCd FROM UPRD02MT									");
					strSql.append("\n").append("			   		    		WHERE BrandCd IN ( SELECT BrandCd FROM UPRD01MT WHERE UseFl = 'Y'		");
					strSql.append("\n").append("											CONNECT BY PRIOR BrandCd = UppBrandCd								");
					strSql.append("\n").append("											START WITH BrandCd = ? )											");
					strSql.append("\n").append("			   		    		AND WebDispFl = 'Y'	)													");
				}
	            // Exact-match filters are tested with isSpace and text searches with isExist. Each
	            // fragment's test must be repeated exactly when binding below; otherwise the
	            // placeholders shift and values land on the wrong conditions.
	            if(!info.isSpace("prdtCd")) strSql.append("\n").append(" 			 	   AND A.PrdtCd = ?														");
				// The search text is bound as a value and wrapped in % on the database side, so a
				// search for abc matches any product name containing abc.
				if(info.isExist("prdtNm")) strSql.append("\n").append(" 			 	   AND B.PrdtNm LIKE '%' || ? || '%' 									");
				if(info.isExist("title")) strSql.append("\n").append(" 			 	   AND A.Title LIKE '%' || ? || '%' 									");
				if(info.isExist("contents")) strSql.append("\n").append(" 			 	   AND A.Contents LIKE '%' || ? || '%'									");
				if(info.isExist("cstmNm")) strSql.append("\n").append(" 			 	   AND A.CstmNm LIKE '%' || ? || '%'									");
				if(info.isExist("cstmId")) strSql.append("\n").append(" 			 	   AND A.CstmId LIKE '%' || ? || '%'									");
	            // The regId value is compared with A.CstmId as an exact match. The cstmId filter
	            // above matches the same column by substring.
	            if(!info.isSpace("regId")) strSql.append("\n").append(" 			 	   AND A.CstmId = ?														");
				// There are three cases. When isSpace is false, the given flag is bound. When
				// isExist is false, only posts with DispFl Y are shown. When isSpace is true and
				// isExist is also true, no DispFl condition is added, so shown and hidden posts
				// both match.
				if(!info.isSpace("dispFl")){ 
				   strSql.append("\n").append("			   AND A.DispFl = ? 															");
				}else if(!info.isExist("dispFl")){
				   strSql.append("\n").append("			   AND A.DispFl = 'Y'															");
				}
				// The same three-way rule as DispFl applies. A given value is bound, a missing key
				// restricts the list to DelFl N, and a key that isSpace reports as blank drops the
				// condition, so deleted and kept posts both appear.
				if(!info.isSpace("delFl")){ 
				   strSql.append("\n").append("			   AND A.DelFl = ? 															");
				}else if(!info.isExist("delFl")){
				   strSql.append("\n").append("			   AND A.DelFl = 'N'															");
				}
				if(!info.isSpace("bestFl")) strSql.append("\n").append("			   AND A.BestFl = ? 															");
				if(!info.isSpace("gnrt")) strSql.append("\n").append("			   AND A.Gnrt = ? 															");
				if(!info.isSpace("mobileFl")) strSql.append("\n").append("			   AND A.MobileFl = ? 															");
	            // Seq descending lists the highest numbers first. When posts receive their seq
	            // from getMaxSeq, these are the most recently added ones.
	            strSql.append("\n").append(" 					ORDER BY A.Seq DESC 																		");

				try{
					// Paging defaults to 10 rows on page 1 when the request has no pageSize or
					// curPage key.
					int pageSize = 10;
					int pageNo = 1;
					
					if(info.isExist("pageSize")) pageSize = info.getInt("pageSize");
					if(info.isExist("curPage")) pageNo = info.getInt("curPage");
					                   
					// DAOHelper.createPageStatement wraps the built query with extra placeholders.
					// That is why binding starts with the page size and ends with two paging
					// values after all the filter values.
					pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					// The binding order must follow the final SQL text: first the page size, then
					// siteCd, then each optional filter under exactly the test that appended its
					// fragment, then pageSize*pageNo and pageNo. For pageSize 10 and curPage 3,
					// the bound values are 10, the filters, 30 and 3.
					pstmt.setInt(index++, pageSize ); 
					pstmt.setString(index++, info.getString("siteCd"));
					if(!info.isSpace("brandCd")) pstmt.setString(index++, info.getString("brandCd"));
					if(!info.isSpace("prdtCd")) pstmt.setString(index++, info.getString("prdtCd"));
					if(info.isExist("prdtNm")) pstmt.setString(index++, info.getString("prdtNm"));
					if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
					if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
					if(info.isExist("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
					if(info.isExist("cstmId")) pstmt.setString(index++, info.getString("cstmId"));
					if(!info.isSpace("regId")) pstmt.setString(index++, info.getString("regId"));
					// Only the isSpace-false branch of the DispFl and DelFl filters has a
					// placeholder. The default Y and N branches are literals in the SQL and bind
					// nothing.
					if(!info.isSpace("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
					if(!info.isSpace("delFl")) pstmt.setString(index++, info.getString("delFl"));
					if(!info.isSpace("bestFl")) pstmt.setString(index++, info.getString("bestFl"));
					if(!info.isSpace("gnrt")) pstmt.setString(index++, info.getString("gnrt"));
					if(!info.isSpace("mobileFl")) pstmt.setString(index++, info.getString("mobileFl"));
					pstmt.setInt(index++, pageSize * pageNo);
					pstmt.setInt(index++, pageNo);
					rs = pstmt.executeQuery();
					// DAOHelper.makeVector turns the rows into PostScriptEntity objects, naming
					// the class by its full name as a string. Renaming or moving that class
					// requires changing this string too.
					result =DAOHelper.makeVector(rs, "com.evbedex.product.entity.PostScriptEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_LIST_SEARCH", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Counts posts that match the same filters as searchPostScriptList, including the DispFl Y and
     * DelFl N defaults, and returns the number read by DAOHelper.getScalarInt. Any filter added to
     * the list search must be added here in the same form, or page totals will disagree with the
     * pages.
     */
    public int getPostScriptListCnt(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 			 SELECT /*+USE_HASH(B)*/ /* POSTSCRIPT_LIST_SEARCH_COUNT */	");
	            strSql.append("\n").append(" 					COUNT(*) CNT																				");
	            strSql.append("\n").append(" 			  	  FROM UPRD11MT A, UPRD02MT B																		");
	            strSql.append("\n").append(" 			 	 WHERE A.PrdtCd = B.PrdtCd(+)																		");
	            strSql.append("\n").append(" 			 	 AND A.SiteCd = ?																			");
				if(!info.isSpace("brandCd")){
					strSql.append("\n").append("				  AND A.PrdtCd IN ( SELECT PrdtCd FROM UPRD02MT									");
					strSql.append("\n").append("			   		    		WHERE BrandCd IN ( SELECT BrandCd FROM UPRD01MT WHERE UseFl = 'Y'		");
					strSql.append("\n").append("											CONNECT BY PRIOR BrandCd = UppBrandCd								");
					strSql.append("\n").append("											START WITH BrandCd = ? )											");
					strSql.append("\n").append("			   		    		AND WebDispFl = 'Y'	)													");
				}
	            if(!info.isSpace("prdtCd")) strSql.append("\n").append(" 			 	   AND A.PrdtCd = ?														");
				if(info.isExist("prdtNm")) strSql.append("\n").append(" 			 	   AND B.PrdtNm LIKE '%' || ? || '%' 									");
				if(info.isExist("title")) strSql.append("\n").append(" 			 	   AND A.Title LIKE '%' || ? || '%' 									");
				if(info.isExist("contents")) strSql.append("\n").append(" 			 	   AND A.Contents LIKE '%' || ? || '%'									");
				if(info.isExist("cstmNm")) strSql.append("\n").append(" 			 	   AND A.CstmNm LIKE '%' || ? || '%'									");
				if(info.isExist("cstmId")) strSql.append("\n").append(" 			 	   AND A.CstmId LIKE '%' || ? || '%'									");
	            if(!info.isSpace("regId")) strSql.append("\n").append(" 			 	   AND A.CstmId = ?														");
				if(!info.isSpace("dispFl")){ 
				   strSql.append("\n").append("			   AND A.DispFl = ? 															");
				}else if(!info.isExist("dispFl")){
				   strSql.append("\n").append("			   AND A.DispFl = 'Y'															");
				}
				if(!info.isSpace("delFl")){ 
				   strSql.append("\n").append("			   AND A.DelFl = ? 															");
				}else if(!info.isExist("delFl")){
				   strSql.append("\n").append("			   AND A.DelFl = 'N'															");
				}
				if(!info.isSpace("bestFl")) strSql.append("\n").append("			   AND A.BestFl = ? 															");
				if(!info.isSpace("gnrt")) strSql.append("\n").append("			   AND A.Gnrt = ? 															");
				if(!info.isSpace("mobileFl")) strSql.append("\n").append("			   AND A.MobileFl = ? 															");
	            try{
					// The count query is prepared without the paging wrapper, so binding starts
					// directly with siteCd and no page values are set.
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					if(!info.isSpace("brandCd")) pstmt.setString(index++, info.getString("brandCd"));
					if(!info.isSpace("prdtCd")) pstmt.setString(index++, info.getString("prdtCd"));
					if(info.isExist("prdtNm")) pstmt.setString(index++, info.getString("prdtNm"));
					if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
					if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
					if(info.isExist("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
					if(info.isExist("cstmId")) pstmt.setString(index++, info.getString("cstmId"));
					if(!info.isSpace("regId")) pstmt.setString(index++, info.getString("regId"));
					if(!info.isSpace("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
					if(!info.isSpace("delFl")) pstmt.setString(index++, info.getString("delFl"));
					if(!info.isSpace("bestFl")) pstmt.setString(index++, info.getString("bestFl"));
					if(!info.isSpace("gnrt")) pstmt.setString(index++, info.getString("gnrt"));
					if(!info.isSpace("mobileFl")) pstmt.setString(index++, info.getString("mobileFl"));
					rs = pstmt.executeQuery();
					// getScalarInt reads the single COUNT(*) value. result stays 0 only if that
					// helper yields 0.
					result =DAOHelper.getScalarInt(rs);
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_LIST_SEARCH_COUNT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Fetches the post given by seq with all detail columns, including Contents and product data,
     * by passing an empty gubn to the two-argument form.
     */
    public PostScriptEntity selectPostScriptListBySeq(UFORequest info) throws UFOException{             
              return selectPostScriptListBySeq(info, "");
    }

    /**
     * Returns one post for a site. With gubn P it returns the nearest post with a higher seq
     * within 100; with gubn N the nearest lower one within 100; with any other value the post with
     * exactly that seq. Only an empty gubn also selects Contents and the product columns. The
     * filter keys work as in the list search, so a previous or next link can stay inside the same
     * filtered list.
     */
    public PostScriptEntity selectPostScriptListBySeq(UFORequest info, String gubn) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              PostScriptEntity result = new PostScriptEntity();
              StringBuffer strSql = new StringBuffer();   
              
				// The outer query keeps only the first row of the ordered inner query through
				// ROWNUM = 1. Testing ROWNUM in the inner WHERE would cut rows before ORDER BY and
				// return an arbitrary row of the range.
				strSql.append("\n").append("		SELECT /*+ FIRST_ROWS */	 TBL.* FROM (									");
				strSql.append("\n").append(" 			 SELECT  /* POSTSCRIPT_LIST_SELECT */			");
	            strSql.append("\n").append(" 					A.SiteCd																					");
	            strSql.append("\n").append(" 					, A.Seq																						");
	            strSql.append("\n").append(" 					, A.PrdtCd																					");
					strSql.append("\n").append(" 					, A.Title																					");
					// 기본정보 상세의 경우만 아래의 컬럼을 조회한다.
				if(gubn.equals("")){
					strSql.append("\n").append(" 					, A.Contents																				");
		            strSql.append("\n").append(" 					, B.PrdtNm																					");
					strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd																	");
		            strSql.append("\n").append(" 					, B.PrdtDesc																				");
		            strSql.append("\n").append(" 					, B.lPrdtImg																				");
		            strSql.append("\n").append(" 					, B.MPrdtImg																				");
		            strSql.append("\n").append(" 					, B.SPrdtImg																				");
		            strSql.append("\n").append(" 					, B.lTxtImg																					");
		            strSql.append("\n").append(" 					, B.MTxtImg																					");
		            strSql.append("\n").append(" 					, B.STxtImg																					");
		            strSql.append("\n").append(" 					, B.DescImg																					");
		            strSql.append("\n").append(" 					, B.BrandCd																					");
				}
	            strSql.append("\n").append(" 					, A.CstmId																					");
	            strSql.append("\n").append(" 					, A.CstmNm																					");
	            strSql.append("\n").append(" 					, A.ReadCnt																					");
	            strSql.append("\n").append(" 					, A.RecomCnt																				");
	            strSql.append("\n").append(" 					, A.PrdAvgScore																				");
	            strSql.append("\n").append(" 					, A.DispFl																					");
	            strSql.append("\n").append(" 					, A.PointFl																					");
	            strSql.append("\n").append(" 					, A.PointSeq																				");
	            strSql.append("\n").append(" 					, A.DelFl																					");
				strSql.append("\n").append(" 					, TO_CHAR(A.DelDate,'YYYYMMDDHH24MISS') AS DelDate											");
	            strSql.append("\n").append(" 					, A.Ip																						");
	            strSql.append("\n").append(" 					, A.Notes1, A.Notes2																		");
	            strSql.append("\n").append("					, ' ' AS RegGrade																			");
	            strSql.append("\n").append("					, A.RegId																					");
	            strSql.append("\n").append("					, TO_CHAR(A.FstRegDate,'YYYYMMDD') AS RegDate												");
	            strSql.append("\n").append("					, CASE WHEN (SYSDATE-A.FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl						");
	            strSql.append("\n").append("					, A.BestFl																					");
	            strSql.append("\n").append("					, A.Gnrt																					");
	            strSql.append("\n").append("					, A.SkinTp																					");
	            strSql.append("\n").append("					, A.SkinTrb																					");
	            strSql.append("\n").append(" 			  		, A.MobileFl																				");
	            strSql.append("\n").append(" 			  	  FROM UPRD11MT A, UPRD02MT B																		");
	            strSql.append("\n").append(" 			 	 WHERE A.PrdtCd = B.PrdtCd(+)																		");
	            strSql.append("\n").append(" 			 	 AND A.SiteCd = ?																			");
				if(!info.isSpace("brandCd")){
					strSql.append("\n").append("				  AND A.PrdtCd IN ( SELECT PrdtCd FROM UPRD02MT									");
					strSql.append("\n").append("			   		    		WHERE BrandCd IN ( SELECT BrandCd FROM UPRD01MT WHERE UseFl = 'Y'	");
					strSql.append("\n").append("											CONNECT BY PRIOR BrandCd = UppBrandCd								");
					strSql.append("\n").append("											START WITH BrandCd = ? )											");
					strSql.append("\n").append("			   		    		AND WebDispFl = 'Y'	)													");
				}
	            if(!info.isSpace("prdtCd")) strSql.append("\n").append(" 			 	   AND A.PrdtCd = ?														");
				if(info.isExist("prdtNm")) strSql.append("\n").append(" 			 	   AND B.PrdtNm LIKE '%' || ? || '%' 									");
				if(info.isExist("title")) strSql.append("\n").append(" 			 	   AND A.Title LIKE '%' || ? || '%' 									");
				if(info.isExist("contents")) strSql.append("\n").append(" 			 	   AND A.Contents LIKE '%' || ? || '%'									");
				if(info.isExist("cstmNm")) strSql.append("\n").append(" 			 	   AND A.CstmNm LIKE '%' || ? || '%'									");
				if(info.isExist("cstmId")) strSql.append("\n").append(" 			 	   AND A.CstmId LIKE '%' || ? || '%'									");
	            if(!info.isSpace("regId")) strSql.append("\n").append(" 			 	   AND A.CstmId = ?														");
				// Unlike the list search, a missing dispFl or delFl adds no default condition.
				// Previous and next lookups here can therefore land on hidden or deleted posts
				// unless the caller passes those flags.
				if(!info.isSpace("dispFl")){ 
				   strSql.append("\n").append("			   AND A.DispFl = ? 															");
				}
				if(!info.isSpace("delFl")){ 
				   strSql.append("\n").append("			   AND A.DelFl = ? 															");
				}
				if(!info.isSpace("bestFl")) strSql.append("\n").append("			   AND A.BestFl = ? 															");
				if(!info.isSpace("gnrt")) strSql.append("\n").append("			   AND A.Gnrt = ? 															");
				if(!info.isSpace("mobileFl")) strSql.append("\n").append("			   AND A.MobileFl = ? 															");
				// For P with seq 50, the range is 50 to 150 excluding 50, ordered ascending, so
				// the first row is the smallest seq above 50. A post at 151 or beyond is not
				// found, even if nothing lies between.
				if(gubn.equals("P")){
					strSql.append("\n").append("			   		AND Seq <> ? 																");
					strSql.append("\n").append("			   		AND Seq BETWEEN ? AND ?														");
					strSql.append("\n").append("			 	ORDER BY Seq ASC															");
				}else if(gubn.equals("N")){
					strSql.append("\n").append("			   		AND Seq <> ? 																");
					strSql.append("\n").append("			   		AND Seq BETWEEN ? AND ?														");
					strSql.append("\n").append("			 	ORDER BY Seq DESC															");
				}else{
					// Any gubn other than P or N, including the empty default, takes this
					// exact-match branch with a single seq placeholder.
					strSql.append("\n").append("			   		AND Seq = ? 																");
				}
				strSql.append("\n").append("			) TBL									 											");
				strSql.append("\n").append("			WHERE ROWNUM = 1 											");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					if(!info.isSpace("brandCd")) pstmt.setString(index++, info.getString("brandCd"));
					if(!info.isSpace("prdtCd")) pstmt.setString(index++, info.getString("prdtCd"));
					if(info.isExist("prdtNm")) pstmt.setString(index++, info.getString("prdtNm"));
					if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
					if(info.isExist("contents")) pstmt.setString(index++, info.getString("contents"));
					if(info.isExist("cstmNm")) pstmt.setString(index++, info.getString("cstmNm"));
					if(info.isExist("cstmId")) pstmt.setString(index++, info.getString("cstmId"));
					if(!info.isSpace("regId")) pstmt.setString(index++, info.getString("regId"));
					if(!info.isSpace("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
					if(!info.isSpace("delFl")) pstmt.setString(index++, info.getString("delFl"));
					if(!info.isSpace("bestFl")) pstmt.setString(index++, info.getString("bestFl"));
					if(!info.isSpace("gnrt")) pstmt.setString(index++, info.getString("gnrt"));
					if(!info.isSpace("mobileFl")) pstmt.setString(index++, info.getString("mobileFl"));
					// The three seq values must be bound in the order of the fragments above: the
					// excluded seq, then the low and high ends of the BETWEEN range.
					if(gubn.equals("P")){
						long seq = info.getLong("seq");
						pstmt.setLong(index++, seq);
						pstmt.setLong(index++, seq);
						pstmt.setLong(index++, seq + 100);
					}else if(gubn.equals("N")){
						long seq = info.getLong("seq");
						pstmt.setLong(index++, seq);
						pstmt.setLong(index++, seq - 100);
						pstmt.setLong(index++, seq);
					}else{
						pstmt.setLong(index++, info.getLong("seq"));
					}

					rs = pstmt.executeQuery();
					// makeEntity maps the result set to a PostScriptEntity. The entity created at
					// the top is only an initial value and is replaced by whatever makeEntity
					// returns.
					result =(PostScriptEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.PostScriptEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_LIST_SEARCH", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Loads one post by site and seq, with Contents and product images, and returns what
     * makeEntity gives for the result set. Unlike the bySeq lookup, result starts as null here and
     * no filters are applied.
     */
    public PostScriptEntity selectPostScriptInfo(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              PostScriptEntity result = null;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 SELECT /* POSTSCRIPT_LIST_SELECT */						");
	            strSql.append("\n").append(" 					A.SiteCd																					");
	            strSql.append("\n").append(" 					, A.Seq																						");
	            strSql.append("\n").append(" 					, A.PrdtCd																					");
	            strSql.append("\n").append(" 					, B.PrdtNm																					");
				strSql.append("\n").append(" 					, B.SiteCd As PrdtSiteCd																	");
	            strSql.append("\n").append(" 					, A.Title																					");
	            strSql.append("\n").append(" 					, A.Contents																				");
	            strSql.append("\n").append(" 					, A.CstmId																					");
	            strSql.append("\n").append(" 					, A.CstmNm																					");
	            strSql.append("\n").append(" 					, A.ReadCnt																					");
	            strSql.append("\n").append(" 					, A.RecomCnt																				");
	            strSql.append("\n").append(" 					, A.PrdAvgScore																				");
	            strSql.append("\n").append(" 					, A.DispFl																					");
	            strSql.append("\n").append(" 					, A.PointFl																					");
	            strSql.append("\n").append(" 					, A.PointSeq																				");
	            strSql.append("\n").append(" 					, A.DelFl																					");
				strSql.append("\n").append(" 					, TO_CHAR(A.DelDate,'YYYYMMDDHH24MISS') AS DelDate											");
	            strSql.append("\n").append(" 					, B.lPrdtImg																				");
	            strSql.append("\n").append(" 					, B.MPrdtImg																				");
	            strSql.append("\n").append(" 					, B.SPrdtImg																				");
	            strSql.append("\n").append(" 					, B.lTxtImg																					");
	            strSql.append("\n").append(" 					, B.MTxtImg																					");
	            strSql.append("\n").append(" 					, B.STxtImg																					");
	            strSql.append("\n").append(" 					, B.DescImg																					");
	            strSql.append("\n").append(" 					, B.BrandCd																					");
	            strSql.append("\n").append(" 					, A.Ip																						");
	            strSql.append("\n").append(" 					, A.Notes1, A.Notes2																		");
	            strSql.append("\n").append("					, ' ' AS RegGrade																			");
	            strSql.append("\n").append("					, A.RegId																					");
	            strSql.append("\n").append("					, TO_CHAR(A.FstRegDate,'YYYYMMDD') AS RegDate												");
	            strSql.append("\n").append("					, CASE WHEN (SYSDATE-A.FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl						");
	            strSql.append("\n").append(" 			  	  FROM UPRD11MT A, UPRD02MT B																		");
	            // This is a plain inner join without (+). A post whose product row is missing
	            // returns no row here, whereas the list search still shows it.
	            strSql.append("\n").append(" 			 	 WHERE A.PrdtCd = B.PrdtCd																		");
	            strSql.append("\n").append(" 			 	 AND A.SiteCd = ?																			");
				strSql.append("\n").append(" 			 	   AND A.Seq = ?																			");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					rs = pstmt.executeQuery();
					result =(PostScriptEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.PostScriptEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_LIST_SELECT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Adds one to ReadCnt inside the UPDATE itself, so concurrent views each count without reading
     * and rewriting the value in Java. Returns the number of rows changed, which is 0 when no post
     * matches the site and seq.
     */
    public int hitReadCnt(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 UPDATE /* HIT_READ_COUNT */ UPRD11MT SET			");
	            strSql.append("\n").append("					ReadCnt		= ReadCnt + 1						");
				strSql.append("\n").append(" 			 WHERE SiteCd = ?									");
				strSql.append("\n").append(" 			   AND Seq = ?																			");
	            try{
					// No scroll options are passed because an UPDATE produces no result set.
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]HIT_READ_COUNT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Adds one to RecomCnt the same way and returns the changed row count. It records no
     * recommender; the UPRD11HT history is written by insertPostScriptHT and checked by
     * checkRecmYn, as separate calls.
     */
    public int hitRecomCnt(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 UPDATE /* HIT_RECOMMEND_COUNT */ UPRD11MT SET		");
	            strSql.append("\n").append("					RecomCnt		= RecomCnt + 1					");
				strSql.append("\n").append(" 			 WHERE SiteCd = ?									");
				strSql.append("\n").append(" 			   AND Seq = ?																			");
	            try{
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]HIT_RECOMMEND_COUNT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Returns true when UPRD11HT already holds at least one recommendation row for this site, post
     * and recmId. A caller can use it to refuse a second recommendation from the same id.
     */
    public boolean checkRecmYn(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              boolean result = false;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 SELECT /* CHECK_RECOMMEND_HIST */					");
	            strSql.append("\n").append("					COUNT(*) CNT									");
	            strSql.append("\n").append(" 			  	  FROM UPRD11HT										");
	            strSql.append("\n").append(" 			 	 WHERE SiteCd = ?									");
				strSql.append("\n").append(" 			   AND Seq = ?										");
				strSql.append("\n").append(" 			   AND RecmId = ?									");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("recmId"));
					rs = pstmt.executeQuery();
					// getScalarInt reads the COUNT(*) value. Any count of 1 or more sets result to
					// true; otherwise it stays false.
					if(DAOHelper.getScalarInt(rs) > 0) result = true;
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]CHECK_RECOMMEND_HIST", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Returns the next post number for a site as a string. NVL turns the MAX of an empty site into
     * 0, so the first post gets 1, and a site whose highest seq is 41 gets 42. The value is only
     * read here; this query does not reserve it.
     */
    public String getMaxSeq(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              String result = "";
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append("	SELECT /* NEW_MAN_SEQ */ NVL(MAX(Seq),0)+1 AS Seq FROM UPRD11MT WHERE SiteCd = ? 	");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY ); 
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					rs = pstmt.executeQuery();
					// getScalarString returns the computed number as text, so callers parse it
					// before binding it as the long seq used elsewhere.
					result =DAOHelper.getScalarString(rs);
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]NEW_MAX_SEQ", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Inserts one post row and then writes its text. The INSERT stores an empty CLOB in Contents;
     * a second SELECT ... FOR UPDATE then fetches that row so DAOHelper.putClobData can write the
     * contents value into it. The return value is the insert count only; the CLOB step does not
     * change it.
     */
    public int insertPostScriptInfo(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
		      PreparedStatement pstmt2 = null;
              ResultSet rs = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   

              
				// Placeholders in VALUES follow the column order except where literals stand:
				// EMPTY_CLOB() for Contents, NULL for DelDate and SYSDATE for both dates. That is
				// why 23 values are bound for 27 columns.
				strSql.append("\n").append(" 		 INSERT /* POSTSCRIPT_INSERT */ INTO UPRD11MT (		");
	            strSql.append("\n").append(" 					SiteCd																					");
	            strSql.append("\n").append(" 					, Seq																						");
	            strSql.append("\n").append(" 					, PrdtCd																					");
	            strSql.append("\n").append(" 					, Title																						");
	            strSql.append("\n").append(" 					, Contents																					");
	            strSql.append("\n").append(" 					, CstmId																					");
	            strSql.append("\n").append(" 					, CstmNm																					");
	            strSql.append("\n").append(" 					, ReadCnt																					");
	            strSql.append("\n").append(" 					, RecomCnt																					");
	            strSql.append("\n").append(" 					, PrdAvgScore																				");
	            strSql.append("\n").append(" 					, DispFl																					");
	            strSql.append("\n").append(" 					, PointFl																					");
	            strSql.append("\n").append(" 					, PointSeq																					");
	            strSql.append("\n").append(" 					, DelFl																						");
	            strSql.append("\n").append(" 					, DelDate																					");
	            strSql.append("\n").append(" 					, Ip																						");
				strSql.append("\n").append(" 					, Notes1, Notes2																			");
				strSql.append("\n").append(" 					, BestFl																					");
				strSql.append("\n").append("					, Gnrt																						");
				strSql.append("\n").append("					, SkinTp																					");
				strSql.append("\n").append("					, SkinTrb																					");
				strSql.append("\n").append(" 			  		, MobileFl																					");
				strSql.append("\n").append("					, FstRegDate, RegId																		");
				strSql.append("\n").append("					, FnlModDate, ModId																		");
	            strSql.append("\n").append(" 		) VALUES (															");
	            // EMPTY_CLOB() gives the new row a CLOB locator. The later FOR UPDATE select needs
	            // that locator, since a NULL Contents would leave nothing to write into.
	            strSql.append("\n").append(" 			  ?, ?, ?, ?, EMPTY_CLOB(), ?, ?, ?, ?									");
	            strSql.append("\n").append(" 			 , ?, ?, ?, ?, ?, NULL, ?, ?, ?, ?										");
				strSql.append("\n").append(" 			 , ?, ?, ?, ?															");
				strSql.append("\n").append(" 			 , SYSDATE, ?, SYSDATE, ?												");
				strSql.append("\n").append("		)																				");

				StringBuffer strSql2 = new StringBuffer();
				strSql2.append("\n").append(" 		 SELECT /* POSTSCRIPT_INSERT_CONTENTS */ Contents FROM UPRD11MT	");
				strSql2.append("\n").append(" 			 WHERE SiteCd = ?													");
				strSql2.append("\n").append(" 			   AND Seq = ?														");
				// FOR UPDATE locks the row on this connection so the CLOB can be written. It
				// depends on the INSERT having run first on the same connection, which is why the
				// two statements run in this order.
				strSql2.append("\n").append("		   FOR UPDATE																");
	            
				try{
    				pstmt = con.prepareStatement(strSql.toString());
    				int index = 1;
					pstmt.setString(index++, info.getString("siteCd"));
					// Seq is taken from the request, not generated here. getMaxSeq computes the
					// next value for the site.
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("prdtCd"));
					pstmt.setString(index++, info.getString("title"));
					pstmt.setString(index++, info.getString("cstmId"));
					pstmt.setString(index++, info.getString("cstmNm"));
					// ReadCnt and RecomCnt start from the request values, not from zero, so the
					// caller decides the initial counts.
					pstmt.setInt(index++, info.getInt("readCnt"));
					pstmt.setInt(index++, info.getInt("recomCnt"));
					pstmt.setDouble(index++, info.getDouble("prdAvgScore"));
					pstmt.setString(index++, info.getString("dispFl"));
					pstmt.setString(index++, info.getString("pointFl"));
					pstmt.setLong(index++, info.getLong("pointSeq"));
					// DelFl is always N for a new post, whatever the request holds, and DelDate is
					// already set to NULL in the SQL.
					pstmt.setString(index++, "N");
					// The client IP comes from the request object, not from a named parameter.
					pstmt.setString(index++, info.getIPAddr());
					pstmt.setString(index++, info.getString("notes1"));
					pstmt.setString(index++, info.getString("notes2"));
					pstmt.setString(index++, info.getString("bestFl"));
					pstmt.setString(index++, info.getString("gnrt"));
					pstmt.setString(index++, info.getString("skinTp"));
					pstmt.setString(index++, info.getString("skinTrb"));
					pstmt.setString(index++, info.getString("mobileFl"));

					// The current login id is bound twice, once for RegId and once for ModId, so
					// the creator and the last modifier start equal.
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
					result = pstmt.executeUpdate();

					pstmt2 = con.prepareStatement(strSql2.toString());
					index = 1;
					pstmt2.setString(index++, info.getString("siteCd"));
					pstmt2.setLong(index++, info.getLong("seq"));
					// If writing the CLOB fails, the insert that already ran is not undone here.
					// The UFOException goes to the caller, which owns commit and rollback.
					rs = pstmt2.executeQuery();					
					// putClobData receives the open FOR UPDATE result set and an array of values,
					// here one value for the single selected CLOB column.
					String[] arrVal = {info.getString("contents")};
					DAOHelper.putClobData(rs,arrVal);    												
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_INSERT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closePreparedStatement(pstmt2);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Updates only the columns whose keys are present in the request, and always stamps FnlModDate
     * and ModId. When a contents key was given and the UPDATE hit a row, it then rewrites Contents
     * through the CLOB locator. Returns the number of rows the UPDATE changed.
     */
    public int updatePostScriptInfo(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              PreparedStatement pstmt2 = null;
              ResultSet rs = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 UPDATE /* POSTSCRIPT_UPADTE */ UPRD11MT SET										");
	            // SiteCd = SiteCd is a no-op assignment that lets every optional column start with
	            // a comma. Any subset of keys, including none, therefore yields valid SQL.
	            strSql.append("\n").append(" 					SiteCd			= SiteCd														");
				if(info.isExist("prdtCd")) strSql.append("\n").append(" 					, PrdtCd			= ?														");
				if(info.isExist("title")) strSql.append("\n").append(" 					, Title				= ?														");
				// Contents is reset to an empty CLOB with no placeholder, so no value is bound for
				// it below. The text itself is written after the UPDATE by putClobData.
				if(info.isExist("contents")) strSql.append("\n").append(" 					, Contents		= EMPTY_CLOB()															");
				if(info.isExist("prdAvgScore")) strSql.append("\n").append(" 					, PrdAvgScore	= ?														");
				if(info.isExist("dispFl")) strSql.append("\n").append(" 					, DispFl			= ?														");
				if(info.isExist("pointFl")) strSql.append("\n").append(" 					, PointFl		= ?														");
				if(info.isExist("pointSeq")) strSql.append("\n").append(" 					, PointSeq		= ?														");
				// Setting delFl to Y also stamps DelDate with SYSDATE. Any other value stores that
				// flag and clears DelDate, so undeleting a post removes its deletion time. Both
				// branches have one placeholder, bound once below.
				if(info.isExist("delFl")){
					if(info.isEquals("delFl", "Y")){
			         strSql.append("\n").append(" 					, DelFl		= ?														");
			         strSql.append("\n").append(" 					, DelDate	= SYSDATE									");
					}else{
			         strSql.append("\n").append(" 					, DelFl		= ?														");
			         strSql.append("\n").append(" 					, DelDate	= NULL													");
					}
				}
				if(info.isExist("notes1")) strSql.append("\n").append(" 					, Notes1			= ?														");
				if(info.isExist("notes2")) strSql.append("\n").append(" 					, Notes2			= ?														");
				if(info.isExist("bestFl")) strSql.append("\n").append(" 					, BestFl			= ?															");
				if(info.isExist("gnrt")) strSql.append("\n").append(" 					, Gnrt			= ?															");
				if(info.isExist("skinTp")) strSql.append("\n").append(" 					, SkinTp			= ?														");
				if(info.isExist("skinTrb")) strSql.append("\n").append(" 					, SkinTrb			= ?														");
				if(info.isExist("mobileFl")) strSql.append("\n").append(" 					, MobileFl			= ?														");
				strSql.append("\n").append("					, FnlModDate	= SYSDATE									");	
				strSql.append("\n").append("					, ModId			= ?											");						
				strSql.append("\n").append(" 			 WHERE SiteCd = ?									");
				strSql.append("\n").append(" 			   AND Seq = ?														");
				
				StringBuffer strSql2 = new StringBuffer();
				strSql2.append("\n").append(" 		 SELECT /* BBS_LIST_UPADTE_CONTENTS */ Contents FROM UPRD11MT	");
				strSql2.append("\n").append(" 			 WHERE SiteCd = ?													");
				strSql2.append("\n").append(" 			   AND Seq = ?														");
				strSql2.append("\n").append("		   FOR UPDATE															");
	            
				try{
    				pstmt = con.prepareStatement(strSql.toString());
    				int index = 1;
					// Bindings follow the isExist tests above in the same order, skipping
					// contents. They end with ModId, then siteCd and seq for the WHERE clause.
					if(info.isExist("prdtCd")) pstmt.setString(index++, info.getString("prdtCd"));
					if(info.isExist("title")) pstmt.setString(index++, info.getString("title"));
					if(info.isExist("prdAvgScore")) pstmt.setDouble(index++, info.getDouble("prdAvgScore"));
					if(info.isExist("dispFl")) pstmt.setString(index++, info.getString("dispFl"));
					if(info.isExist("pointFl")) pstmt.setString(index++, info.getString("pointFl"));
					if(info.isExist("pointSeq")) pstmt.setLong(index++, info.getLong("pointSeq"));
					if(info.isExist("delFl")) pstmt.setString(index++, info.getString("delFl"));
					if(info.isExist("notes1")) pstmt.setString(index++, info.getString("notes1"));
					if(info.isExist("notes2")) pstmt.setString(index++, info.getString("notes2"));
					if(info.isExist("bestFl")) pstmt.setString(index++, info.getString("bestFl"));
					if(info.isExist("gnrt")) pstmt.setString(index++, info.getString("gnrt"));
					if(info.isExist("skinTp")) pstmt.setString(index++, info.getString("skinTp"));
					if(info.isExist("skinTrb")) pstmt.setString(index++, info.getString("skinTrb"));
					if(info.isExist("mobileFl")) pstmt.setString(index++, info.getString("mobileFl"));
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					result = pstmt.executeUpdate();
					// The CLOB rewrite runs only when the UPDATE matched a row. Otherwise the FOR
					// UPDATE select would find nothing to write into.
					if(result>0){
						if(info.isExist("contents")){
							pstmt2 = con.prepareStatement(strSql2.toString());
							index = 1;
							pstmt2.setString(index++, info.getString("siteCd"));
							pstmt2.setLong(index++, info.getLong("seq"));
							rs = pstmt2.executeQuery();					
							String[] arrVal = {info.getString("contents")};
							DAOHelper.putClobData(rs,arrVal);    
						}
					}
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_UPADTE", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closePreparedStatement(pstmt2);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Removes the post row from UPRD11MT. Comments, recommendations and attachment rows live in
     * other tables and have their own delete methods. Setting delFl to Y through
     * updatePostScriptInfo marks a post deleted while keeping its row.
     */
    public int deletePostScriptInfo(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 	   DELETE /* POSTSCRIPT_DELETE */ FROM UPRD11MT		");
				strSql.append("\n").append(" 			 WHERE SiteCd = ?									");
				strSql.append("\n").append(" 			   AND Seq = ?																			");
	            try{
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_DELETE", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Lists the comments of one post from UPRD11DT, highest ReplySeq first, as
     * PostScriptComtEntity objects. RegDate and RegTime split the registration time into YYYYMMDD
     * and HH24MISS strings.
     */
    public Vector searchPostScriptDTList(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              Vector result = new Vector();
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 			 SELECT /* POSTSCRIPT_COMT_SEARCH */				");
	            strSql.append("\n").append("				SiteCd																					");
	            strSql.append("\n").append(" 				, Seq																					");
	            strSql.append("\n").append(" 				, ReplySeq																				");
	            strSql.append("\n").append(" 				, Contents																				");
	            strSql.append("\n").append("					, RegNm																				");
	            strSql.append("\n").append(" 				, IP																					");
	            strSql.append("\n").append("					, ' ' AS RegGrade																		");
	            strSql.append("\n").append("					, RegId																					");
	            strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate												");
	            strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime												");
	            // NewFl uses the same one-day rule as posts: Y until the comment is more than one
	            // day old.
	            strSql.append("\n").append("					, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl						");
	            strSql.append("\n").append(" 			  	  FROM UPRD11DT																		");
	            strSql.append("\n").append(" 			 	 WHERE SiteCd = ?																			");
				strSql.append("\n").append(" 			   AND Seq = ?																			");
				strSql.append("\n").append("				ORDER BY ReplySeq DESC															");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					rs = pstmt.executeQuery();
					result =DAOHelper.makeVector(rs, "com.evbedex.product.entity.PostScriptComtEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_COMT_SEARCH", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Adds a comment to a post and numbers it inside the INSERT. The subquery takes the highest
     * ReplySeq for the same site and seq and adds one, so the first comment on a post gets 1 and
     * one added after reply 4 gets 5.
     */
    public int insertPostScriptDT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 INSERT /* POSTSCRIPT_COMT_INSERT */ INTO UPRD11DT (			");
	            strSql.append("\n").append(" 					SiteCd																						");
	            strSql.append("\n").append(" 					, Seq																						");
	            strSql.append("\n").append(" 					, ReplySeq																					");
	            strSql.append("\n").append(" 					, Contents																					");
	            strSql.append("\n").append("					, RegNm																						");
	            strSql.append("\n").append(" 					, IP																						");
	            strSql.append("\n").append("					, FstRegDate, RegId																			");
	            strSql.append("\n").append(" 		) VALUES (																	");
	            strSql.append("\n").append(" 			  ?, ?, ( SELECT NVL(MAX(ReplySeq),0)+1 AS Seq FROM UPRD11DT WHERE SiteCd = ? AND Seq = ?  )	");
	            strSql.append("\n").append("			 	, ?, ?, ?									");
	            strSql.append("\n").append(" 			 , SYSDATE, ?														");
				strSql.append("\n").append("		)																		");

				try{
    				pstmt = con.prepareStatement(strSql.toString());
    				int index = 1;
					// siteCd and seq are bound twice: first for the new row's key columns, then
					// for the ReplySeq subquery, matching the placeholder order in VALUES.
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("contents"));
					pstmt.setString(index++, info.getString("regNm"));
					pstmt.setString(index++, info.getIPAddr());
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

					// result starts at 0, so += leaves it equal to the insert count, which is 1 on
					// success.
					result += pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_COMT_INSERT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Deletes one comment when replySeq is given, otherwise every comment of the post. The extra
     * condition and its binding depend on the same isSpace test, so a blank replySeq widens the
     * delete to the whole post.
     */
    public int deletePostScriptDT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 	   DELETE /* POSTSCRIPT_COMT_DELETE */ FROM UPRD11DT		");
				strSql.append("\n").append(" 		WHERE SiteCd	= ?									");
	            strSql.append("\n").append("		   	AND Seq	= ?																	");
				if(!info.isSpace("replySeq")) strSql.append("\n").append("		   AND ReplySeq	= ?									");
	            try{
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					// replySeq is bound as an int here, while selectPostScriptDTList binds the
					// same key as a long.
					if(!info.isSpace("replySeq")) pstmt.setInt(index++, info.getInt("replySeq"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_COMT_DELETE", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Lists who recommended a post, newest first, mapping rows by class name to
     * PostScriptRecmEntity. It reads the same UPRD11HT rows that checkRecmYn counts.
     */
    public Vector searchPostScriptHTList(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              Vector result = new Vector();
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 			 SELECT /* POSTSCRIPT_RECM_SEARCH */				");
	            strSql.append("\n").append("				SiteCd																					");
	            strSql.append("\n").append(" 				, Seq																					");
	            strSql.append("\n").append(" 				, RecmId																				");
	            strSql.append("\n").append(" 				, IP																					");
	            strSql.append("\n").append("					, ' ' AS RegGrade																		");
	            strSql.append("\n").append("					, RegId																					");
	            strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate												");
	            strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime													");
	            strSql.append("\n").append(" 			  	  FROM UPRD11HT																		");
	            strSql.append("\n").append(" 			 	WHERE SiteCd	= ?																			");
	            strSql.append("\n").append("		   		AND Seq	= ?																	");
				strSql.append("\n").append("				ORDER BY FstRegDate DESC														");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					rs = pstmt.executeQuery();
					result =DAOHelper.makeVector(rs, "com.evbedex.product.entity.PostScriptRecmEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_RECM_SEARCH", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }

    /**
     * Records one recommendation by recmId for a post, with the client IP and login id. The
     * RecomCnt counter in UPRD11MT is raised separately by hitRecomCnt, so callers make both calls
     * to keep the history and the counter consistent.
     */
    public int insertPostScriptHT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 INSERT /* POSTSCRIPT_RECM_INSERT */ INTO UPRD11HT (			");
	            strSql.append("\n").append(" 					SiteCd																						");
	            strSql.append("\n").append(" 					, Seq																						");
	            strSql.append("\n").append(" 					, RecmId																					");
	            strSql.append("\n").append(" 					, IP																						");
	            strSql.append("\n").append("					, FstRegDate, RegId																			");
	            strSql.append("\n").append(" 		) VALUES (																	");
	            strSql.append("\n").append(" 			  ?, ?, ?, ?																	");
	            strSql.append("\n").append(" 			, SYSDATE, ?														");
				strSql.append("\n").append("		)																		");
	            
				try{
    				pstmt = con.prepareStatement(strSql.toString());
    				int index = 1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("recmId"));
					pstmt.setString(index++, info.getIPAddr());
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

					result += pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_RECM_INSERT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Removes one recommender's row when recmId is given, or all recommendation rows of the post
     * otherwise. RecomCnt in UPRD11MT is not lowered here.
     */
    public int deletePostScriptHT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 	   DELETE /* POSTSCRIPT_RECM_DELETE */ FROM UPRD11HT		");
				strSql.append("\n").append(" 		WHERE SiteCd	= ?									");
	            strSql.append("\n").append("		   	AND Seq	= ?																	");
				if(!info.isSpace("recmId")) strSql.append("\n").append("		   AND RecmId	= ?									");
	            try{
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					if(!info.isSpace("recmId")) pstmt.setString(index++, info.getString("recmId"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_RECM_DELETE", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Lists the attachment records of a post from UPRD11FT, newest registration first, as
     * PostScriptAttachEntity objects holding path, name, extension, size and notes.
     */
    public Vector searchPostScriptFTList(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              Vector result = new Vector();
              StringBuffer strSql = new StringBuffer();   
              
			  strSql.append("\n").append(" 			 SELECT /* POSTSCRIPT_FILE_SEARCH */				");
	          strSql.append("\n").append("				SiteCd																					");
	          strSql.append("\n").append(" 				, Seq																					");
	          strSql.append("\n").append(" 				, SubSeq																				");
	          strSql.append("\n").append(" 				, FileExt																				");
	          strSql.append("\n").append("					, FileSize																			");
	          strSql.append("\n").append("					, FilePath																			");
	          strSql.append("\n").append("					, FileNm																			");
	          strSql.append("\n").append(" 				, Notes																					");
	          strSql.append("\n").append(" 				, IP																					");
	          strSql.append("\n").append("					, ' ' AS RegGrade																		");
              strSql.append("\n").append("					, RegId																					");
	          strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate												");
	          strSql.append("\n").append(" 			  	  FROM UPRD11FT																		");
	          strSql.append("\n").append(" 			 	 WHERE SiteCd = ?																			");
			  strSql.append("\n").append("			  	 AND Seq	= ?																				");
		      strSql.append("\n").append("				ORDER BY FstRegDate DESC														");
	          try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					rs = pstmt.executeQuery();
					result =DAOHelper.makeVector(rs, "com.evbedex.product.entity.PostScriptAttachEntity");
				}catch(SQLException sqlEx){
    			throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_FILE_SEARCH", sqlEx);
            }catch(Exception etcEx){
    			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
            }finally{
    			closePreparedStatement(pstmt);
    			closeResultSet(rs);
    		}
            return result;
    }

    /**
     * Records an attachment for a post. SubSeq is numbered inside the INSERT as the highest SubSeq
     * for the same site and seq plus one, so the first file gets 1. Only the metadata is stored;
     * this method writes no file.
     */
    public int insertPostScriptFT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 		 INSERT /* POSTSCRIPT_ATTACH_INSERT */ INTO UPRD11FT (			");
	            strSql.append("\n").append(" 					SiteCd																						");
	            strSql.append("\n").append(" 					, Seq																						");
	            strSql.append("\n").append(" 					, SubSeq																					");
	            strSql.append("\n").append(" 					, FileExt																					");
	            strSql.append("\n").append("					, FileSize																					");
	            strSql.append("\n").append("					, FilePath																					");
	            strSql.append("\n").append("					, FileNm																					");
	            strSql.append("\n").append(" 					, Notes																						");
	            strSql.append("\n").append(" 					, IP																						");
	            strSql.append("\n").append("					, FstRegDate, RegId																			");
	            strSql.append("\n").append(" 		) VALUES (																	");
	            strSql.append("\n").append(" 			  ?, ?, ( SELECT NVL(MAX(SubSeq),0)+1 AS Seq FROM UPRD11FT WHERE SiteCd = ? AND Seq = ?  )	");
	            strSql.append("\n").append("			 	, ?, ?, ?, ?, ?, ?									");
	            strSql.append("\n").append(" 			 , SYSDATE, ?														");
				strSql.append("\n").append("		)																		");
	            
				try{
    				pstmt = con.prepareStatement(strSql.toString());
    				int index = 1;
					// After the doubled siteCd and seq for the key and the subquery, values follow
					// the column list: extension, size, path, name, notes, IP, then the login id
					// for RegId.
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					pstmt.setString(index++, info.getString("fileExt"));
					pstmt.setLong(index++, info.getLong("fileSize"));
					pstmt.setString(index++, info.getString("filePath"));
					pstmt.setString(index++, info.getString("fileNm"));
					pstmt.setString(index++, info.getString("notes"));
					pstmt.setString(index++, info.getIPAddr());
					pstmt.setString(index++, LoginHelper.getCurLoginId(info.getRequest()));

					result += pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    			throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_ATTACH_INSERT", sqlEx);
            }catch(Exception etcEx){
    			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
            }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Deletes one attachment row when subSeq is present, otherwise all attachment rows of the
     * post. Unlike the comment and recommendation deletes it tests isExist, not isSpace, and
     * deleteFile uses the same test, so both pick the same rows for one request.
     */
    public int deletePostScriptFT(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				  strSql.append("\n").append(" 	   DELETE /* POSTSCRIPT_ATTACH_DELETE */ FROM UPRD11FT		");
				  strSql.append("\n").append(" 		WHERE SiteCd	= ?									");
		          strSql.append("\n").append("		   	AND Seq	= ?																	");
				  if(info.isExist("subSeq")) strSql.append("\n").append("		AND SubSeq = ? 													");
	            try{
					pstmt = con.prepareStatement(strSql.toString());   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					if(info.isExist("subSeq")) pstmt.setInt(index++, info.getInt("subSeq"));
					result = pstmt.executeUpdate();
				}catch(SQLException sqlEx){
    			throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_ATTACH_DELETE", sqlEx);
            }catch(Exception etcEx){
    			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
            }finally{
    				closePreparedStatement(pstmt);
    			}
                return result;
    }

    /**
     * Deletes from disk the files recorded for a post, or for one subSeq, and returns how many
     * File.delete calls succeeded. It leaves the UPRD11FT rows in place and needs them to find the
     * paths, so it has to run before deletePostScriptFT removes those rows.
     */
    public int deleteFile(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;
              Vector vt = null;
              int result = 0;
              StringBuffer strSql = new StringBuffer();   
              
				  strSql.append("\n").append(" 	   SELECT /* POSTSCRIPT_ATTACH_SELECT_DELETE */	");
				  strSql.append("\n").append("				FilePath, FileNm								");
				  strSql.append("\n").append("			FROM UPRD11FT										");
				  strSql.append("\n").append(" 		WHERE SiteCd	= ?									");
		          strSql.append("\n").append("		   	AND Seq	= ?																	");
				  if(info.isExist("subSeq")) strSql.append("\n").append("		AND SubSeq = ? 													");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					if(info.isExist("subSeq")) pstmt.setInt(index++, info.getInt("subSeq"));
					rs = pstmt.executeQuery();
					vt = DAOHelper.makeVector(rs, "com.evbedex.product.entity.PostScriptAttachEntity");
					// The null check only guards the loop. An empty Vector simply deletes nothing
					// and returns 0.
					if(vt!=null){
						PostScriptAttachEntity entity; 
						for(int i=0; i<vt.size(); i++){
							entity = (PostScriptAttachEntity)vt.get(i);
							// The path is filePath and fileNm joined with no separator, so
							// filePath must already end with one: /data/ps/ plus a.jpg gives
							// /data/ps/a.jpg, while /data/ps plus a.jpg gives /data/psa.jpg.
							File f = new File(new StringBuffer()
										.append(CmUtil.nullTrim(entity.filePath))
										.append(CmUtil.nullTrim(entity.fileNm))
										.toString());
							// File.delete returns false instead of throwing when the file is
							// absent or cannot be removed, so result counts only files actually
							// deleted. A denial by a security manager throws SecurityException
							// instead.
							if(f.delete()) result++;
						}
					}
				}catch(SQLException sqlEx){
    			throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_ATTACH_DELETE", sqlEx);
            }catch(SecurityException ioEx){
    			throw new UFOException(this.getClass().getName(), "FILE-0100", "[DAO]POSTSCRIPT_ATTACH_DELETE_IO", ioEx);          
            }catch(Exception etcEx){
    			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
            }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    		}
                return result;
    }

    /**
     * Loads one comment by site, post seq and replySeq, with the same columns as the comment list,
     * through makeEntity. The entity created at the top is only an initial value and is replaced
     * by what makeEntity returns.
     */
    public PostScriptComtEntity selectPostScriptDTList(UFORequest info) throws UFOException{             
              PreparedStatement pstmt = null;
              ResultSet rs = null;                
              PostScriptComtEntity result = new PostScriptComtEntity();
              StringBuffer strSql = new StringBuffer();   
              
				strSql.append("\n").append(" 			 SELECT /* POSTSCRIPT_COMT_SELECT */				");
	            strSql.append("\n").append("				SiteCd																					");
	            strSql.append("\n").append(" 				, Seq																					");
	            strSql.append("\n").append(" 				, ReplySeq																				");
	            strSql.append("\n").append(" 				, Contents																				");
	            strSql.append("\n").append("					, RegNm																				");
	            strSql.append("\n").append(" 				, IP																					");
	            strSql.append("\n").append("					, ' ' AS RegGrade																		");
	            strSql.append("\n").append("					, RegId																					");
	            strSql.append("\n").append("					, TO_CHAR(FstRegDate,'YYYYMMDD') AS RegDate												");
	            strSql.append("\n").append(" 				, TO_CHAR(FstRegDate,'HH24MISS') AS RegTime												");
	            strSql.append("\n").append("					, CASE WHEN (SYSDATE-FstRegDate)>1 THEN 'N' ELSE 'Y' END AS NewFl						");
	            strSql.append("\n").append(" 			  	  FROM UPRD11DT																		");
	            strSql.append("\n").append(" 			 	 WHERE SiteCd = ?																			");
				strSql.append("\n").append(" 			   AND Seq = ?																			");
				strSql.append("\n").append(" 			   AND ReplySeq = ?																		");
	            try{
					pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );   
					int index =1;
					pstmt.setString(index++, info.getString("siteCd"));
					pstmt.setLong(index++, info.getLong("seq"));
					// replySeq is bound as a long here, while deletePostScriptDT binds the same
					// key as an int.
					pstmt.setLong(index++, info.getLong("replySeq"));
					rs = pstmt.executeQuery();
					result =(PostScriptComtEntity)DAOHelper.makeEntity(rs, "com.evbedex.product.entity.PostScriptComtEntity");
				}catch(SQLException sqlEx){
    				throw new UFOException( this.getClass().getName(), "SQL-0100", "[DAO]POSTSCRIPT_COMT_SELECT", sqlEx);
    			}catch(Exception etcEx){
    				throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);          
                }finally{
    				closePreparedStatement(pstmt);
    				closeResultSet(rs);
    			}
                return result;
    }


}
