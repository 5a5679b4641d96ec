/*
 * Serves a news and event board as a thin layer over UFONewsMgmtDAO. Each method that does work
 * builds a DAO on the connection from getConnection(this), runs one or more DAO calls and packs
 * their outputs into a UFOResult under fixed keys such as LIST, VIEW, SEQ, FLAG and MESG. The
 * write methods, and both single-post views because they bump a read count, run between
 * startTransaction and commit or rollback. The write methods choose commit or rollback from an
 * affected-row count. Each of these methods calls closeConnection in finally and wraps any failure
 * in a UFOException with code SQL-0100 and a method-specific tag.
 */
package com.evbedex.news_event;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.news_event.entity.NewsEventEntity;

import java.util.Vector;

/**
 * 게시판 요청 관리 클래스
 */
public class UFONewsMgmtWB extends UFOBaseWB {

	public UFONewsMgmtWB() {};
	
	/**
	 * Hands the site code to UFOBaseWB; nothing in this class reads it directly.
	 */
	public UFONewsMgmtWB(String siteCd) {
		super(siteCd);
	}
	
	/**
	 * 뉴스 이벤트 정보를 검색한다.(common)
	 * 
	 * @param UFORequest info
	 * 		 -> keygubn : 검색 Field
	 *          keyword : 검색 Word
	 */
	public UFOResult searchNewsList(UFORequest info) throws UFOException
	{
		// newsList stays null if the DAO returns null, and then FST_LIST is also put as null.
		UFOResult      result      = new UFOResult();
		Vector<NewsEventEntity> newsList    = null;
		Vector<NewsEventEntity> fstNewsList = null;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			
			// Both keygubn and keyword must be present. The keyword is trimmed with
			// CmUtil.nullTrim and stored under the key that matches keygubn (title, contents,
			// RegId or mobileConts), so the DAO receives a field-specific filter. If keygubn
			// matches none of the four constants, no filter key is added.
			if( info.isExist("keygubn") && info.isExist("keyword"))
    		{
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE) ) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword"))) ;
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS) ) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword"))) ;
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) ) {
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword"))) ;
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_MOBILE_CONTENTS) ) {
					info.put("mobileConts", CmUtil.nullTrim(info.getString("keyword"))) ;
				}
    		}
			
			// isPage is switched on by searchNewsListPaging. In paging mode TOTCNT carries the
			// full match count next to the page of rows; otherwise no TOTCNT key is written.
			if (info.isPage())
			{
				newsList = dao.searchNewsListPaging(info);
				result.put("TOTCNT", dao.getNewsListCnt(info));			
			}else{
				newsList = dao.searchNewsList(info);
			}
			
			// Each row gets its own attachments, comment list and comment count. The lookups use a
			// request built from that row by toRequest, so they are keyed on the row rather than
			// on the search criteria. This costs three DAO calls per row, for example 30 extra
			// calls for a 10-row page.
			if(newsList != null) {
				for(int i = 0; i < newsList.size(); i++) {
					NewsEventEntity entity = (NewsEventEntity)newsList.get(i);
					UFORequest cReq = entity.toRequest();
					
					entity.attachFile = dao.searchAttachList(cReq);
					
					entity.comtVt      = dao.searchNewsEventComtList(cReq);
					entity.comtCnt     = dao.searchNewsEventComtCnt(cReq);
				}
				
				// FST_LIST is queried with the original search request, and only when the main
				// list query returned a non-null vector.
				fstNewsList = dao.searchFstNewsList(info);
			}
			
			result.put("LIST",     newsList);
			result.put("FST_LIST", fstNewsList);
			
		} catch (Exception etcEx) {
			// Any failure, including one in the per-row lookups, discards the partly built result.
			// The caller receives only the wrapped exception.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_SEARCH", etcEx);
		} finally {
			closeConnection();
		}
		return result;
	}
	
	/**
	 * 뉴스 이벤트 정보를 페이징 한다.(common)
	 * 
	 * @param UFORequest info
	 * 		 -> keygubn : 검색 Field
	 *          keyword : 검색 Word
	 * @throws Exception 
	 */
	public UFOResult searchNewsListPaging(UFORequest info) throws Exception
	{
		// Turns paging on in the caller's own request object, then reuses searchNewsList, which
		// branches on isPage.
		info.setPage(true);
		return searchNewsList(info);
	}
	
	/**
	 * 뉴스 시퀀스 정보를 검색한다.(common)
	 * 
	 * @param UFORequest info
	 * 				-> SEQ
	 * @throws UFOException
	 */
	public UFOResult selectSeq(UFORequest info) throws UFOException
	{
		UFOResult      result  = new UFOResult();
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			
			// Returns the DAO's sequence value under SEQ; this read opens no transaction.
			result.put("SEQ",dao.selectSeq(info));
		}catch(Exception etcEx)
		{
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SEQ_SELECT", etcEx);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 단독 뉴스 이벤트 정보를 조회한다.(common)
	 * 
	 * @param UFORequest info
	 * 		 -> seq : 시퀀스
	 * @throws UFOException
	 */
	public UFOResult selectNewsInfoBasic(UFORequest info) throws UFOException
	{
		UFOResult              result    = new UFOResult();
		NewsEventEntity        entity    = null;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			
			// The read-count update and the reads that follow share one transaction, so a failure
			// in a later lookup rolls the hit back as well.
			startTransaction();
			
			//조회수..
			dao.hitReadCount(info);
			
			entity = new NewsEventEntity();
			// The DAO result replaces the fresh entity. When it is null, the attachment and
			// comment lookups are skipped and VIEW and ATTACH are null, but the hit-count update
			// is still committed.
			entity = dao.selectNewsInfo(info);
			
			if(entity != null) {
				entity.attachFile = dao.searchAttachList(info); //첨부파일
			}
			
			if(entity != null) {
				entity.comtVt = dao.searchNewsEventComtList(info); //엔터-코멘트..
				entity.comtCnt = dao.searchNewsEventComtCnt(info); //엔터-코멘트..
			}
			
			result.put("VIEW", entity);
			// ATTACH repeats entity.attachFile so callers can read attachments without unpacking
			// VIEW.
			result.put("ATTACH", entity != null ? entity.attachFile : null);
			
			commit();
			
		}catch(Exception etcEx)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_SELECT_BASIC", etcEx);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 뉴스 이벤트 정보를 조회한다.(common)
	 * 
	 * @param UFORequest info
	 * 		 -> seq : 시퀀스
	 * @throws UFOException
	 */
	public UFOResult selectNewsInfo(UFORequest info) throws UFOException
	{
		UFOResult              result    = new UFOResult();
		NewsEventEntity        entity    = null;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			
			// Applies the same keyword-to-field mapping as searchNewsList before any query, so
			// every DAO call below receives the filter key, including the P and N neighbour
			// lookups.
			if( info.isExist("keygubn") && info.isExist("keyword"))
    		{
				if(info.getString("keygubn").equals(UtilConst.FIELD_TITLE) ) {
					info.put("title", CmUtil.nullTrim(info.getString("keyword")));
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_CONTENTS) ) {
					info.put("contents", CmUtil.nullTrim(info.getString("keyword")));
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_WRITER) ) {
					info.put("RegId", CmUtil.nullTrim(info.getString("keyword")));
				}
				if(info.getString("keygubn").equals(UtilConst.FIELD_MOBILE_CONTENTS) ) {
					info.put("mobileConts", CmUtil.nullTrim(info.getString("keyword")));
				}
    		}
			
			startTransaction();
			
			//조회수..
			dao.hitReadCount(info);
			
			entity = new NewsEventEntity();
			entity = dao.selectNewsInfo(info);
			
			if(entity != null) {
				entity.attachFile = dao.searchAttachList(info); //첨부파일
			}
			
			if(entity != null) {
				entity.comtVt = dao.searchNewsEventComtList(info); //엔터-코멘트..
				entity.comtCnt = dao.searchNewsEventComtCnt(info); //엔터-코멘트..
			}
			
			result.put("VIEW", entity);
			// The second argument selects the neighbouring record, "P" for PREV and "N" for NEXT.
			// Both use the same request as the main view.
			result.put("PREV", dao.selectNewsInfo(info, "P"));
			result.put("NEXT", dao.selectNewsInfo(info, "N"));
			result.put("ATTACH", entity != null ? entity.attachFile : null);
			
			commit();
			
			// After commit, comments are fetched again with a request built from the loaded
			// entity. When comtPage and comtSize are both present they are copied onto it as ints.
			// VIEW holds this same entity object, so the new comtVt and comtCnt replace the
			// earlier values seen by callers.
			if(entity != null) {
				UFORequest cReq = entity.toRequest();
				
				if(info.isExist("comtPage") && info.isExist("comtSize")) {
					cReq.put("comtPage", info.getInt("comtPage"));
					cReq.put("comtSize", info.getInt("comtSize"));
					
					entity.comtVt = dao.searchNewsEventComtList(cReq); //엔터-코멘트..
					entity.comtCnt = dao.searchNewsEventComtCnt(cReq); //엔터-코멘트..
				}else{
					entity.comtVt = dao.searchNewsEventComtList(cReq); //엔터-코멘트..
					entity.comtCnt = dao.searchNewsEventComtCnt(cReq); //엔터-코멘트..	
				}
			}
			
		}catch(Exception etcEx)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_SELECT", etcEx);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 뉴스 이벤트 정보를 등록한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult insertNewsInfo(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			// The new seq is read from getMaxSeq before startTransaction and written into info, so
			// insertNewsInfo receives it.
			info.put("seq",dao.getMaxSeq(info));
			startTransaction();
			
			resCnt = dao.insertNewsInfo(info);
			
			// A zero row count is not an exception. It yields FLAG "false" with MESG "FAIL" and a
			// rollback, while success gives FLAG "true" with a single-space MESG. The other write
			// methods follow the same convention.
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_INSERT", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 뉴스 이벤트 정보를 등록한다.(common)
	 * cd 가 NT 또는 HNT 인 경우에만 등록한다.
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult insertHeraNewsInfo(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			// Only cd "NT" or "HNT" takes the insert path, with the seq from getHeraMaxSeq. Any
			// other cd leaves resCnt at 0, so the result is FLAG "false" and MESG "FAIL" and no
			// insert is attempted.
			if("NT".equals(info.getString("cd")) || "HNT".equals(info.getString("cd"))) {
				info.put("seq",dao.getHeraMaxSeq(info));
				startTransaction();
				resCnt = dao.insertNewsInfo(info);
			}
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_INSERT", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 뉴스 이벤트 정보를 수정한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult updateNewsInfo(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			startTransaction();
			
			// The updated-row count decides the outcome; an update that matches no row reports
			// FLAG "false".
			resCnt = dao.updateNewsInfo(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_UPDATE", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}

	/**
	 * 뉴스 이벤트 정보를 삭제한다.(common)
	 * 
	 * @param UFORequest info
	 * 		 -> seq : 시퀀스번호
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult deleteNewsInfo(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		int            resCnt1 = 0;
		int            resCnt2 = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));			
			startTransaction();
			
			// Inside one transaction, deleteFile runs first, then deleteAttachInfo, then the news
			// row delete. Only the news row count decides commit, so a post without attachments
			// still commits once its own row is deleted.
			resCnt2 = dao.deleteFile(info);			
			resCnt1 = dao.deleteAttachInfo(info);			
			resCnt = dao.deleteNewsInfo(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_DELETE", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 게시판 첨부화일정보를 등록한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult insertAttachFile(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			startTransaction();
			
			// A single DAO insert; its row count picks commit with FLAG "true" or rollback with
			// FLAG "false".
			resCnt = dao.insertAttachInfo(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_ATTACH_INSERT", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 게시판 첨부화일정보를 삭제한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException
	 */
	public UFOResult deleteAttachFile(UFORequest info) throws Exception
	{
		UFOResult      result  = new UFOResult();
		int            resCnt = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			startTransaction();
			
			// deleteFile runs first, but resCnt is then reassigned by deleteAttachInfo. So commit
			// depends only on the attachment-info row count: for example 2 file rows and 0 info
			// rows gives FLAG "false" and a rollback.
			resCnt = dao.deleteFile(info);
			resCnt = dao.deleteAttachInfo(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]NEWS_ATTACH_DELETE", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}

	/**
	 * 댓글의 정보를 등록한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult insertNewsEventComt(UFORequest info) throws Exception
	{
		UFOResult      result   = new UFOResult();
		int            resCnt  = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			startTransaction();

			// Comment insert with the same FLAG and MESG convention; a zero row count rolls back
			// without throwing.
			resCnt = dao.insertNewsEventComt(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]COMMENT_INSERT", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 댓글의 정보를 삭제한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws Exception 
	 * @throws UFOException 
	 */
	public UFOResult deleteNewsEventComt(UFORequest info) throws Exception
	{
		UFOResult      result   = new UFOResult();
		int            resCnt  = 0;
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			startTransaction();

			// Comment delete; a request that matches no comment returns FLAG "false" rather than
			// an exception.
			resCnt = dao.deleteNewsEventComt(info);
			
			if(resCnt > 0) {
				result.put("FLAG","true");
				result.put("MESG"," ");
				
				commit();
			}else{
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception ex)
		{
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]COMMENT_DELETE", ex);
		}finally
		{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * 댓글의 정보를 조회한다.(common)
	 * 
	 * @param UFORequest info
	 * @throws UFOException
	 */
	public UFOResult selectNewsEventComtList(UFORequest info) throws UFOException
	{
		UFOResult      result   = new UFOResult();
		
		try
		{
			UFONewsMgmtDAO dao = new UFONewsMgmtDAO(getConnection(this));
			
			// The comment list is returned under VIEW, the key the single-post methods use for the
			// post entity, and this read opens no transaction.
			result.put("VIEW",dao.selectNewsEventComtList(info));
			
		}catch(Exception etcEx)
		{
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[NEWS_COMT_SELECT]", etcEx);
		}finally
		{
			closeConnection();
		}
		return result;
	}
}
