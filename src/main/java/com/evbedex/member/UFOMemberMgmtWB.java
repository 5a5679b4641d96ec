package com.evbedex.member;

import KISINFO.VNO.VNOInterop;
import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmHelper;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.CommonUtil;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.common.utility.MD5;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.BadMemberEntity;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.MemberSubEntity;
import com.evbedex.member.entity.SiteMemberEntity;
import com.evbedex.message.UFOSmsMgmtWB;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

public class UFOMemberMgmtWB extends UFOBaseWB {

	/**
	 * Thirty asterisks. Methods take a prefix as long as the new password and store it in pswd; an
	 * 8-character password, for example, stores "********". A password longer than 30 characters
	 * makes substring throw StringIndexOutOfBoundsException, which the enclosing catch turns into
	 * a UFOException.
	 */
	private String starPswd = "******************************";
	
    /**
     * Constructor 
     * 
     */
    public UFOMemberMgmtWB() {
    }

    /**
     * Constructor 
     * 
     */
    public UFOMemberMgmtWB(String siteCd) {
        // Only hands the site code to the base class. Nothing is loaded into the session or the
        // request, so methods that read "__ufo_mem_info" from the request find it there only if
        // some other code has put it.
        super(siteCd);
    }

   
    /**
     * Constructor 
     * 
     */
    public UFOMemberMgmtWB(UFORequest info) throws UFOException {
        // The base class gets the request's siteCd. The rest of the constructor makes sure a
        // MemberMgmtEntity for that site is present both in the session and in the request under
        // "__ufo_mem_info", the key the other methods read.
        super(info.getString("siteCd"));
        MemberMgmtEntity memInfo = null;
        // When siteFl is "N", the lookup runs on a fresh request whose siteCd is "ALL", not on the
        // caller's request. The cached copy is still compared against the caller's siteCd.
        if(info.isEquals("siteFl","N")) {
            UFORequest temp = new UFORequest();
            temp.put("siteCd", "ALL");
            HttpSession session = info.getRequest().getSession() ;
            memInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info"); 
            try { 
	            // The session copy is reused only while its siteCd equals the request's siteCd. A
	            // missing entry, or one for another site, is removed and reloaded, so moving to a
	            // different site within one session replaces the cached policy.
	            if( memInfo == null || !memInfo.siteCd.equals(info.getString("siteCd")) ) {
	                session.removeAttribute("__ufo_mem_info");
	                UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
	                memInfo = dao.selectMemMgmtInfo(temp);
	                session.setAttribute("__ufo_mem_info", memInfo); 
	            }
	            // The entity is copied into the request even when it came from the session,
	            // because the other methods read it with info.get rather than from the session.
	            info.put("__ufo_mem_info", memInfo);
            } catch (Exception ex) { 
                throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]CONSTRUCTOR", ex); 
            } finally { 
                // The connection is closed before the constructor returns, so every later method
                // calls getConnection(this) again for its own work.
                this.closeConnection(); 
            } 
        } else { 
	        // An empty siteCd is filled from pSiteCd before the cache comparison and the query. A
	        // request that carries only pSiteCd therefore still selects and caches a site's
	        // policy.
	        if(info.isSpace("siteCd") && !info.isSpace("pSiteCd") ) info.put( "siteCd", info.getString("pSiteCd") );
	        HttpSession session = info.getRequest().getSession() ;
	        memInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info"); 
	        try { 
	            if( memInfo == null || !memInfo.siteCd.equals(info.getString("siteCd")) ) {
	                session.removeAttribute("__ufo_mem_info"); 
	                UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
	                // In this branch the caller's whole request is the query, so any other keys it
	                // carries reach selectMemMgmtInfo as well.
	                memInfo = dao.selectMemMgmtInfo(info);
	                session.setAttribute("__ufo_mem_info", memInfo); 
	            }
	            info.put("__ufo_mem_info", memInfo);
	        } catch (Exception ex) { 
	            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]CONSTRUCTOR", ex); 
	        } finally { 
	            this.closeConnection(); 
	        } 
        }
    } 
 
    /** 
     * 개별 사이트 회원정책 관리 리스트 조회를 한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult searchMemMgmtInfo(UFORequest info) throws UFOException {
        
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
	        // A non-blank pSiteCd overwrites siteCd on the caller's request before the search. The
	        // list under LIST is then limited to the site chosen in pSiteCd, and the caller's
	        // request keeps that change afterwards.
	        if(!info.isSpace("pSiteCd") ) info.put( "siteCd", info.getString("pSiteCd") );
            result.put("LIST", dao.searchMemMgmtInfo(info));
        } catch (Exception etcEx) {
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
	
    /** 
     * 개별 사이트 회원정책 관련 상세 조회한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult selectMemMgmtInfo(UFORequest info) throws UFOException {
        
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
            // This is a plain read with no transaction. The DAO's return value is placed under
            // VIEW as is, whether or not a row was found.
            result.put("VIEW", dao.selectMemMgmtInfo(info));
        } catch (Exception etcEx) {
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_SELECT", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
	
    /** 
     * 개별 사이트 회원정책 관련을 추가를 한다
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult insertMemMgmtInfo(UFORequest info) throws UFOException {
        
        UFOResult result = new UFOResult();
        int resCnt = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
            // The DAO is built before the transaction starts. A count above zero commits and
            // returns FLAG "true" with MESG " ". Zero or less rolls back and returns FLAG "false"
            // with MESG "FAIL". Any exception rolls back and is rethrown as UFOException tagged
            // MEMBER_MGMT_INFO_INSERT.
            this.startTransaction();
            resCnt = dao.insertMemMgmtInfo(info);
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                this.commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                this.rollback();
            }
            
        } catch (Exception etcEx) {
            this.rollback();
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_INSERT", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
	
    /** 
     * 개별 사이트 회원정책 관련 수정 한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult updateMemMgmtInfo(UFORequest info) throws UFOException {
        
        UFOResult result = new UFOResult();
        int resCnt = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
            this.startTransaction();
            // Same rule as the insert: only a positive count from updateMemMgmtInfo commits. Zero
            // affected rows rolls back and reports FLAG "false" and MESG "FAIL".
            resCnt = dao.updateMemMgmtInfo(info);
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                this.commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                this.rollback();
            }
        } catch (Exception etcEx) {
            this.rollback();
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_UPDATE", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
	
    /** 
     * 개별 사이트 회원정책 관련 정보를 삭제를 한다
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult deleteMemMgmtInfo(UFORequest info) throws UFOException {
        
        UFOResult result = new UFOResult();
        int resCnt = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this)); 
            this.startTransaction();
            // Same commit-on-positive-count rule. If no matching policy row is deleted, the method
            // rolls back and reports failure rather than throwing.
            resCnt = dao.deleteMemMgmtInfo(info);
            if (resCnt > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                this.commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                this.rollback();
            }
        } catch (Exception etcEx) {
            this.rollback();
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_DELETE", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
  
    /** 
     * 해당 사이트 회원정보 상세 조회한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult searchMemInfoList(UFORequest info) throws UFOException {
        // Every method that reads "__ufo_mem_info" from the request depends on the request
        // constructor having put the entity there. Here the entity goes into the DAO so that its
        // queries are tied to the cached site policy.
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo); 
            OLDMemberMgmtDAO odao = new OLDMemberMgmtDAO(this.getConnection(this));
            
            // Because && binds tighter than ||, this reads as "cstmId given, or both
            // resident-number parts given". For example, cstmId "" with reslNo1 "800101" and
            // reslNo2 "1234567" passes, while cstmId "" with only reslNo1 set returns an empty
            // result.
            if( !info.isSpace("cstmId") || !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
				// Only a complete resident-number pair is sent to VnoIpinService. The resulting
				// connection-info value is added to the request as ipinAuthCi, next to any cstmId
				// already there.
				if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
					String reslNo = new StringBuffer(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
					HashMap map = this.VnoIpinService( reslNo );
					// sConnInfo is set only when the connection-info call returned 1. Otherwise
					// HashMap.get yields null, and ipinAuthCi is stored as null.
					String ipinAuthCi = (String)map.get("sConnInfo");
					info.put( "ipinAuthCi", ipinAuthCi ); 
				}
                MemberMstEntity entity1 = dao.selectMember(info);
                SiteMemberEntity entity2 = dao.selectSiteMember(info);
                // The additional-item list is attached to the site-member entity before it is
                // returned. This assumes selectSiteMember found a row; a null there raises
                // NullPointerException, reported as UFOException tagged MEMBER_FULL_SEARCH.
                entity2.memAddInfo = dao.searchAddInfoList(info);
                // MEMINFO1 holds the member master row and MEMINFO2 the site-member row with its
                // additional items. Callers have to handle either being absent when the lookup
                // keys match nothing.
                result.put("MEMINFO1", entity1);
                result.put("MEMINFO2", entity2);
            }
        } catch (Exception etcEx) {
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]MEMBER_FULL_SEARCH", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
	 
    /** 
     * 가족 사이트 중 이미 가입된 사이트가 있는지 체크하기 위한 리스트를 조회한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult checkJoinedSite(UFORequest info) throws UFOException {
	    MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int rs = 0;
        String pwd = "";
        String secpswdFlag = "";
        CommonUtil _util = new CommonUtil();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo); 
            OLDMemberMgmtDAO odao = new OLDMemberMgmtDAO(this.getConnection(this));
            
            // The main path needs both resident-number parts. Without them, only the "AMI" site
            // with a cstmId gets a result; any other request returns an empty UFOResult with no
            // FLAG.
            if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
            	
				// The lookup request holds only ipinAuthCi, never the raw resident numbers. The
				// member is therefore found purely by the connection-info value from
				// VnoIpinService.
				UFORequest temp = new UFORequest();    
				
				if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
					String reslNo = new StringBuffer(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
					HashMap map = this.VnoIpinService( reslNo );
					String ipinAuthCi = (String)map.get("sConnInfo");
					temp.put( "ipinAuthCi", ipinAuthCi ); 
                }
                MemberMstEntity memberInfo = null;
                
                memberInfo = dao.selectMember(temp);  
                // FLAG codes returned by this method: "1" no member found, "2" name mismatch, "3"
                // password problem, "4" a forced-leave record exists for the site, "0" success
                // with MEMINFO and SITELIST.
                if( memberInfo == null ) {
	                result.put("FLAG", "1");
	                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
	                return result;
	            }
                // The stored name is null-trimmed but the input name is not. The match is exact,
                // so "Kim " against a stored "Kim" fails with FLAG "2".
                if( !CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm")) ) {
	                result.put("FLAG", "2");
	                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
	                return result;
	            }
	            
	            // 비밀번호가 넘어온 경우에만 비밀번호를 확인한다.
	            if (info.isExist("pswd") ) {
		            secpswdFlag = memberInfo.secPswdFlag;
		            pwd=info.getString("pswd");
		            // secPswdFlag "Y" selects the secPswd2 scheme; any other value, including
		            // null, selects secPswd1. In either scheme an empty stored hash gives FLAG "3"
		            // before any hashing is done.
		            if ("Y".equals(secpswdFlag)) {
		            	if(CmUtil.nullTrim(memberInfo.secPswd2).equals("")){
			            	result.put("FLAG", "3");
			                result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
			                return result;
		            	} else {
			            	// In this branch the input is hashed with encodeSha2 as it is, without
			            	// nullTrim. The MD5 branch below trims first, so surrounding spaces
			            	// count only here.
			            	String secPswd2 = CommonUtil.encodeSha2(pwd) ;		            		
			            	if(!CmUtil.nullTrim(memberInfo.secPswd2).equals(secPswd2)){
				            	result.put("FLAG", "3");
				                result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
				                return result;
			            	}
		            	}
		            } else {
		            	if(CmUtil.nullTrim(memberInfo.secPswd1).equals("")){
			            	result.put("FLAG", "3");
			                result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
			                return result;
		            	} else {
		            		// secPswd1 holds encodeSha2 applied to the MD5 value of the trimmed
		            		// password. The same two steps must be repeated in this order for the
		            		// comparison to match.
		            		MD5 m = new MD5();
		    			    m.setMD5(CmUtil.nullTrim(pwd));
		    			    String secPswd = m.getMD5();
		    			    secPswd = CommonUtil.encodeSha2(secPswd) ;
							if(!CmUtil.nullTrim(memberInfo.secPswd1).equals(secPswd)){
				            	result.put("FLAG", "3");
				                result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
				                return result;
			            	}
		            	}
		            }
	            }
                
                // The leave check uses the raw resident numbers with expelFl "Y" for the requested
                // site. It is skipped when siteCd is blank.
                if( !info.isSpace("siteCd") ) {
	                temp = new UFORequest();
	                temp.put("siteCd", info.getString("siteCd"));
	                temp.put("reslNo1", info.getString("reslNo1"));
	                temp.put("reslNo2", info.getString("reslNo2")); 
	                temp.put("expelFl", "Y");
	                
	                Vector bList = dao.searchLeaveList( temp );
	                // Only null counts as "no record". Any non-null Vector, even an empty one,
	                // produces FLAG "4", so this test depends on searchLeaveList returning null
	                // when nothing matches.
	                if( bList != null ) {
		                result.put("FLAG", "4");
		                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0475\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223 \ufffd\u0534\u03f4\ufffd. \ufffd\ufffd\ufffd\u06bf\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
		                return result;
	                }
                }
                
                result.put("FLAG", "0");
                result.put("MESG", " ");
                result.put("MEMINFO", memberInfo);
                // The site list is queried with memberInfo.toRequest(), so it is keyed by the
                // stored member's fields rather than by the caller's input.
                result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest())); 
            } else if( CmUtil.nullTrim(info.getString("siteCd")).equals("AMI") && !info.isSpace("cstmId") ) {
            	UFORequest temp = new UFORequest(info.getRequest());
            	temp.put("cstmId", info.getString("cstmId")); 
                result.put("FLAG", "0");
                result.put("MESG", " ");
                result.put("SITELIST", dao.searchSiteMemList(temp)); 
            }
        } catch (Exception etcEx) {
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]CHECK_JOINED_FAMILY_SITE", etcEx);
        } finally {
            this.closeConnection();
        }

        return result;
    } 
    
    /** 
     * 가족 사이트 중 미가입된 사이트에 회원가입을 한다.
     * 
     * @param  UFORequest info     
     * @return UFOResult
     * @throws UFOException      
     */     
    public UFOResult joinSiteMember(UFORequest info) throws UFOException {
    	MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result1_old = 0;
        int result2 = 0;
        int result2_old = 0;
        int result3 = 0;
        int result3_old = 0;
		try {
			// Before the password step, birth and wedding dates that arrive as three parts are
			// joined when no combined value exists. For example, brthYear "1980", brthMonth "05"
			// and brthDay "07" become brthDate "19800507"; a combined brthDate sent by the caller
			// is kept as is.
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
	        OLDMemberMgmtDAO odao = new OLDMemberMgmtDAO(this.getConnection(this));
	        
	        //생년월일
	        if( !info.isExist("brthDate") && info.isExist("brthYear") && info.isExist("brthMonth") && info.isExist("brthDay") )
	            info.put("brthDate", new StringBuffer(CmUtil.nullTrim(info.getString("brthYear"))).append(CmUtil.nullTrim(info.getString("brthMonth"))).append(CmUtil.nullTrim(info.getString("brthDay"))).toString());

	        //결혼기념일
	        if( !info.isExist("wedDate") && info.isExist("wedYear") && info.isExist("wedMonth") && info.isExist("wedDay") )
	            info.put("wedDate", new StringBuffer(CmUtil.nullTrim(info.getString("wedYear"))).append(CmUtil.nullTrim(info.getString("wedMonth"))).append(CmUtil.nullTrim(info.getString("wedDay"))).toString());
	
	        // For a "NEW" join the password comes from newPswd, falling back to pswd. The
	        // request's pswd is then replaced with asterisks of the same length, and secPswd
	        // receives the MD5 value of the password.
	        if(info.getString("flag").equals("NEW")){
	            String newPswd = "";
	            
	            if( !info.isSpace("newPswd") ) {
	            	newPswd = CmUtil.nullTrim(info.getString("newPswd"));
	            } else {
	            	newPswd = CmUtil.nullTrim(info.getString("pswd"));
	            }
	            
	            MD5 m = new MD5();
	
	            m.setMD5(newPswd);
	            
	            // An empty password in the NEW flow stores an empty pswd, since substring(0, 0) is
	            // "".
	            info.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
	            info.put("secPswd", m.getMD5());
	            
	        } else { 
			    String newPswd = CmUtil.nullTrim(info.getString("newPswd"));
			    if( !info.isSpace("newPswd") ) {
				    MD5 m = new MD5();
				    m.setMD5(newPswd);
				    info.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				    info.put("secPswd", m.getMD5());
			    } else {
			    	info.remove("pswd");
			    } 
	        }
	    	//가입/수정
	    	this.startTransaction();
	    	// A "NEW" flag always inserts the member. Any other flag tries an update first and
	    	// inserts only when zero rows were updated, so an unknown member is still created.
	    	if(info.getString("flag").equals("NEW")){
	    		result1 = dao.insertMember(info);	    		
	        } else {
	        	result1 = dao.updateMember(info);
	        	if(result1 == 0) result1 = dao.insertMember(info);
	        }
	        //사이트별 회원정보 가입
	        String[]        splitAttr = {"siteCd"};
	        String[]        keepAttr = {"cstmId"};
	        // The request is split on siteCd while cstmId is kept, and each element is later read
	        // for its own siteCd. A null array skips all site registration, but the member insert
	        // or update above still commits.
	        UFORequest[]    arrInfo = info.toArray(info, splitAttr, keepAttr);
	   
	        if( arrInfo != null ) {
	        	for(int i=0; i<arrInfo.length; i++){
	        		// The site-member insert count is overwritten on every pass and never checked.
	        		// Only an exception from insertSiteMember stops the join and rolls everything
	        		// back.
	        		result2 = dao.insertSiteMember(arrInfo[i]);	        		
	        		//사이트별 회원 추가항목 가입
	        		Vector addItem = dao.searchAddItemList(arrInfo[i]);
	        		if( addItem != null ) {
	        			for( int j=0; j<addItem.size(); j++ ) {
	        				MemberSubEntity entity = (MemberSubEntity)addItem.get(j);
	        				String itemNm = entity.addItem;	        				
	        				// Each item value is first looked up under the site code followed by
	        				// the item name. With site "ABC" and item "hobby", the keys are
	        				// "ABChobby", "ABChobby_notes1" and "ABChobby_notes2".
	        				String itemVal = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).toString());
	        				String itemVal_notes1 = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes1").toString());
	        				String itemVal_notes2 = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes2").toString());
	        				// An empty site-specific value falls back to the common key, so
	        				// "ABChobby" = "" is replaced by the value of "hobby". Notes fall back
	        				// to "hobby_notes1" and "hobby_notes2" in the same way.
	        				if(itemVal.equals("")) itemVal = info.getString(itemNm);
	        				if(itemVal_notes1.equals("")) itemVal_notes1 = info.getString(new StringBuffer(itemNm).append("_notes1").toString());
	        				if(itemVal_notes2.equals("")) itemVal_notes2 = info.getString(new StringBuffer(itemNm).append("_notes2").toString());
	        				arrInfo[i].put("addItem", itemNm);
	        				arrInfo[i].put("replyVal", itemVal);
	        				arrInfo[i].put("notes1", itemVal_notes1);
	        				arrInfo[i].put("notes2", itemVal_notes2);
	        				// An existing additional-info row is updated and a missing one is
	        				// inserted. The counts are summed into result3 but never used to
	        				// decide the outcome.
	        				if(dao.selectAddInfo(arrInfo[i]) != null){
	        					result3 += dao.updateAddInfo(arrInfo[i]);
	        				} else {
	        					result3 += dao.insertAddInfo(arrInfo[i]);
	        				}
	        			} 
	        		}
	        	}
	        }
	        
	        // The commit comes only after every site and every item has been written. An exception
	        // anywhere above rolls back the member row together with all site rows.
	        result.put("FLAG", "true");
            this.commit();
		    
		} catch (Exception etcEx) {
			result.put("FLAG", "false");
            this.rollback();
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]JOIN_FAMILY_SITE", etcEx);
        } finally {
            this.closeConnection(); 
        }
		
		// Mail is attempted only after the transaction has closed and only when emailCd is given.
		// A failed send can therefore never undo a join that has already committed.
		if( info.isSpace("emailCd") ) return result;
		
		try {
    		// The mail request is a clone of the join request, so it carries the join fields plus
    		// the template keys set below.
    		UFORequest emailReq = info.cloneReq("EMAIL");
			UFOResult emailRes = null;
            UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();
            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm", CmUtil.nullTrim(info.getString("cstmNm")));
            // The address is email1 and email2 joined with "@"; blank parts give strings such as
            // "@" or "user@".
            emailReq.put("recvEmail", new StringBuffer(CmUtil.nullTrim(info.getString("email1"))).append("@").append(CmUtil.nullTrim(info.getString("email2"))).toString());
            emailReq.put("ImgPath", info.getString("imgPath"));
            // The site shown in the mail comes from "_siteCd", not siteCd. The mail can name the
            // site the user is browsing while siteCd lists the joined sites.
            String _siteCd = CmUtil.nullTrim(info.getString("_siteCd"));
            SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);
            emailReq.put("SiteCd", CmUtil.nullTrim(_siteEntity.siteCd));
            emailReq.put("SiteUrl", CmUtil.nullTrim(_siteEntity.siteUrl));
            emailReq.put("CstmId", CmUtil.nullTrim(info.getString("cstmId")));
            emailReq.put("CstmNm", CmUtil.nullTrim(info.getString("cstmNm")));
            // getSiteArrList is given the whole join request. Each site it returns adds one HTML
            // table row with the site name and a button linked to its URL, and the rows are joined
            // into SiteList for the template.
            Vector siteList = CmHelper.getSiteArrList(info);
            String SiteList = "";
            if(siteList != null && siteList.size() > 0){ 
            	for(int i=0; i<siteList.size(); i++){
            		SiteInfoEntity infoEntity = (SiteInfoEntity)siteList.elementAt(i);
            		SiteList = new StringBuffer(SiteList).append("<tr>").toString();
			        SiteList = new StringBuffer(SiteList).append("<td width='120'><div style='background:url(http://www.shop.example/asset/images/mailing/bul_01.gif) 12px 12px no-repeat;padding:8px 0 0 20px;font-size:11px;color:#6C6C6C;'>").append(infoEntity.siteNm).append("</div></td>").toString();
			        SiteList = new StringBuffer(SiteList).append("<td><a href='").append(infoEntity.siteUrl).append("' target='_blank'><img src='http://www.shop.example/asset/images/mailing/btn_barogo.gif' alt='' align='right' border='0' style='margin:5px 0 0 0;'></a></td>").toString();
			        SiteList = new StringBuffer(SiteList).append("</tr>").toString();			        
            	}
            }
            emailReq.put("SiteList", SiteList);
		 
            // The result of sending is not inspected. Both success and failure return FLAG "true"
            // from the join.
            emailRes = emailWb.sendEMail(emailReq);
		     
        } catch (Exception e) {
            return result;
        } finally {
            this.closeConnection();
        }
        
		return result; 
    }

	/**
	 * 설명 - 사이트 회원 로그인(사이트간 회원통합을 거친 후의 프로세스)
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult loginSiteMember(UFORequest info) throws UFOException{
		System.out.println("loginSiteMember start !!!!!");
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info"); // 기본정보

		UFOResult result        = new UFOResult();
		int    result1          = 0;        // 사이트회원 접속정보 업데이트 결과값
		int result1_old       = 0;        // 사이트회원 접속정보 업데이트 결과값
		int rs                =0;
		String pwd            ="";
		String secpswdFlag    ="";
		
		CommonUtil cmutil = new CommonUtil();

		try{

			UFOMemberMgmtDAO dao    = new UFOMemberMgmtDAO(this.getConnection(this),_baseInfo);
			OLDMemberMgmtDAO dao_old    = new OLDMemberMgmtDAO(this.getConnection(this));
			// A blank cstmId skips everything and returns FLAG "2" with no MESG.
			if(!info.isSpace("cstmId")){

				// 1). 회원 정보 조회
				UFORequest temp = new UFORequest();
				temp.put("cstmId",info.getString("cstmId")); // 고객ID
				// The member is looked up by cstmId alone on a fresh request. Other keys in the
				// caller's request cannot change which row is found.
				MemberMstEntity memberInfo1 = dao.selectMember(temp);

				if(memberInfo1==null){
					result.put("FLAG","1");
					result.put("MESG","\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
					return result;
				}else{
					// FLAG codes: "1" unknown id, "3" wrong or missing password hash, "2" not a
					// member of this site, "0" logged in.
					secpswdFlag = memberInfo1.secPswdFlag;
					pwd = info.getString("pswd");
					
					
					String secPswd2 = "";
					
					// 1-1. 비밀번호 동일여부 확인
					if("Y".equals(secpswdFlag)){
						// sha512 체크
						System.out.println("sha512 password \ufffd\ufffd");
						// With secPswdFlag "Y", an empty stored secPswd2 fails the login with FLAG
						// "3" before any hashing. A mismatch of encodeSha2(pswd) also gives FLAG
						// "3".
						if(CmUtil.nullTrim(memberInfo1.secPswd2).equals("")){
							System.out.println("memberInfo1.secPswd2 null");
							result.put("FLAG","3");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}else{
							// The SHA value is built from the raw, untrimmed input. The MD5 branch
							// below trims the input first.
							secPswd2 = CommonUtil.encodeSha2(pwd);

							if(!CmUtil.nullTrim(memberInfo1.secPswd2).equals(secPswd2)){
								result.put("FLAG","3");
								result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
								return result;
							}
						}
						
					}else{
						// MD5 체크
						System.out.println("MD5 password \ufffd\ufffd");
						if(CmUtil.nullTrim(memberInfo1.secPswd1).equals("")){
							System.out.println("memberInfo1.secPswdTemp null");
							result.put("FLAG","3");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}else{

							// The secPswd1 scheme: MD5 of the trimmed input, then encodeSha2 of
							// that hex value, compared with the stored secPswd1.
							MD5 m = new MD5();
							m.setMD5(CmUtil.nullTrim(pwd)); // 패스워드를 MD5로 암호화하여
							String secPswd = m.getMD5();
							secPswd = CommonUtil.encodeSha2(secPswd);
							if(!CmUtil.nullTrim(memberInfo1.secPswd1).equals(secPswd)){
								result.put("FLAG","3");
								result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
								return result;
							}
						}
					}
					

				}

				// 2). 사이트회원 조회
				SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

				// The site-member row is looked up with the caller's request, so siteCd and cstmId
				// in info decide membership. A missing row gives FLAG "2".
				if(memberInfo2==null){
					result.put("FLAG","2");
					result.put("MESG","\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}else{
					// 3). 회원부가정보 조회
					memberInfo2.memAddInfo = dao.searchAddInfoList(info);
				}

				// 4) 로그인 체계 설정
				UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(),info.getString("siteCd"));
				// The login session is filled before the transaction starts. If the updates below
				// throw, a UFOException is raised even though these session entries have already
				// been written.
				sessInfo.put("SS_LOGIN_ID",    CmUtil.nullTrim(memberInfo1.cstmId   ));   // 로그인 아이디
				sessInfo.put("SS_CSTM_ID",     CmUtil.nullTrim(memberInfo1.cstmId   ));   // 고객ID
				sessInfo.put("SS_CSTM_NM",     CmUtil.nullTrim(memberInfo1.cstmNm   ));   // 성명
				sessInfo.put("SS_CSTM_EMAIL",  CmUtil.nullTrim(memberInfo1.email1   ) + "@"+CmUtil.nullTrim(memberInfo1.email2   ));   // 고객메일(EMAIL)
				sessInfo.put("SS_BASIC_INFO",  memberInfo1);                                  // 회원기본정보
				sessInfo.put("SS_SITE_INFO",   memberInfo2);                                  // 사이트회원정보

				/* 5) 로그인시 업데이트 처리 */
				this.startTransaction();
				// After a successful check under the secPswd1 scheme, encodeSha2 of the untrimmed
				// input is written as secPswd2 through pswdSha512Update in the same transaction.
				// The member thus gets a secPswd2 value from this login.
				if(!"Y".equals(secpswdFlag)){
					
					System.out.println("secpswdFlag : "+secpswdFlag);
					
					System.out.println("sha512 update start!!!");
					String secPswd2 = CommonUtil.encodeSha2(pwd);
					info.put("secPswd2",secPswd2);
					rs = dao.pswdSha512Update(info);
				}
				// updateSiteMember runs on every successful login and its count is not checked.
				// FLAG "0" is set before commit, so a commit failure still throws through the
				// catch.
				result1 = dao.updateSiteMember(info);
				result.put("FLAG","0"); // 로그인 정상실행
				result.put("MESG"," ");
				this.commit();
			}else{
				// A blank cstmId returns FLAG "2", the same code as "not a member of this site",
				// with no message.
				result.put("FLAG","2");
			}

		}catch(Exception etcEx){
			etcEx.printStackTrace();
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE",etcEx);
		}finally{
			this.closeConnection();
		}
		return result;
	}
    
	
	
	/**
	 * 설명 - 사이트 회원 로그인(입력된 비밀번호를 암호화하여 비교)
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult loginSiteMember2(UFORequest info) throws UFOException{
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info"); // 기본정보

		UFOResult result        = new UFOResult();
		int    result1          = 0;        // 사이트회원 접속정보 업데이트 결과값
		int result1_old       = 0;        // 사이트회원 접속정보 업데이트 결과값
		int rs                =0;
		String pwd            ="";
		String secpswdFlag    ="";
		
		CommonUtil cmutil = new CommonUtil();

		try{

			UFOMemberMgmtDAO dao    = new UFOMemberMgmtDAO(this.getConnection(this),_baseInfo);
			OLDMemberMgmtDAO dao_old    = new OLDMemberMgmtDAO(this.getConnection(this));
			if(!info.isSpace("cstmId")){

				// 1). 회원 정보 조회
				UFORequest temp = new UFORequest();
				temp.put("cstmId",info.getString("cstmId")); // 고객ID
				// Same flow and FLAG codes as loginSiteMember, without console output. The two
				// hash comparisons are written inline.
				MemberMstEntity memberInfo1 = dao.selectMember(temp);

				if(memberInfo1==null){
					result.put("FLAG","1");
					result.put("MESG","\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
					return result;
				}else{
					secpswdFlag = memberInfo1.secPswdFlag;
					pwd = info.getString("pswd");
					
					
					// 1-1. 비밀번호 동일여부 확인
					if("Y".equals(secpswdFlag)){
						// sha512 체크
						if(CmUtil.nullTrim(memberInfo1.secPswd2).equals("")){
							result.put("FLAG","3");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}else{
							// The SHA comparison hashes the raw input, so a leading or trailing
							// space in the submitted password changes the result here but not in
							// the MD5 branch.
							if(!CmUtil.nullTrim(memberInfo1.secPswd2).equals(CommonUtil.encodeSha2(pwd))){
								result.put("FLAG","3");
								result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
								return result;
							}
						}
						
					}else{
						// MD5 체크
						if(CmUtil.nullTrim(memberInfo1.secPswd1).equals("")){
							result.put("FLAG","3");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}else{
							
							MD5 m = new MD5();
							m.setMD5(CmUtil.nullTrim(pwd)); // 패스워드를 MD5로 암호화하여
							// MD5 of the trimmed input, then encodeSha2, must equal secPswd1. This
							// is the same two-step value the other secPswd1 checks in this class
							// build.
							String secPswd = CommonUtil.encodeSha2(m.getMD5());
							if(!CmUtil.nullTrim(memberInfo1.secPswd1).equals(secPswd)){
								result.put("FLAG","3");
								result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
								return result;
							}
						}
					}
					

				}

				// 2). 사이트회원 조회
				SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

				if(memberInfo2==null){
					result.put("FLAG","2");
					result.put("MESG","\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}else{
					// 3). 회원부가정보 조회
					memberInfo2.memAddInfo = dao.searchAddInfoList(info);
				}

				// 4) 로그인 체계 설정
				UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(),info.getString("siteCd"));
				sessInfo.put("SS_LOGIN_ID",    CmUtil.nullTrim(memberInfo1.cstmId   ));   // 로그인 아이디
				sessInfo.put("SS_CSTM_ID",     CmUtil.nullTrim(memberInfo1.cstmId   ));   // 고객ID
				sessInfo.put("SS_CSTM_NM",     CmUtil.nullTrim(memberInfo1.cstmNm   ));   // 성명
				sessInfo.put("SS_CSTM_EMAIL",  CmUtil.nullTrim(memberInfo1.email1   ) + "@"+CmUtil.nullTrim(memberInfo1.email2   ));   // 고객메일(EMAIL)
				sessInfo.put("SS_BASIC_INFO",  memberInfo1);                                  // 회원기본정보
				sessInfo.put("SS_SITE_INFO",   memberInfo2);                                  // 사이트회원정보

				/* 5) 로그인시 업데이트 처리 */
				this.startTransaction();
				// As in loginSiteMember, a successful secPswd1 login also writes encodeSha2 of the
				// input into secPswd2 before the site access update and commit.
				if(!"Y".equals(secpswdFlag)){
					
					String secPswd2 = CommonUtil.encodeSha2(pwd);
					info.put("secPswd2",secPswd2);
					rs = dao.pswdSha512Update(info);
				}
				result1 = dao.updateSiteMember(info);
				result.put("FLAG","0"); // 로그인 정상실행
				result.put("MESG"," ");
				this.commit();
			}else{
				result.put("FLAG","2");
			}

		}catch(Exception etcEx){
			etcEx.printStackTrace();
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE",etcEx);
		}finally{
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 설명 - 사이트 회원 로그아웃(사이트간 회원통합을 거친 후의 프로세스)
	 * 
	 * @param info
	 * @throws UFOException
	 */
	public void logoutSiteMember(UFORequest info) throws UFOException{
		// Logout only releases the login info kept for the request's siteCd. No DAO is created, so
		// no connection is opened or closed.
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info"); // 기본정보

		//1. 로그아웃 처리
		LoginHelper.releaseLoginInfo(info.getRequest(),info.getString("siteCd"));
	}

	/**
	 * 설명 - 사이트 회원 탈퇴
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult leaveSiteMember(UFORequest info) throws UFOException{
		// Voluntary leave: delegates with isExpel false, so expelFl "N" is recorded.
		return leaveSiteMember(info,false);
	}

	/**
	 * 설명 - 사이트 회원 강제 탈퇴
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult expelSiteMember(UFORequest info) throws UFOException{
		// Forced leave: delegates with isExpel true, recording expelFl "Y". The caller still has
		// to send the member's password.
		return leaveSiteMember(info,true);
	}


	/**
	 * 설명 - 사이트 회원 탈퇴 mode = true (강제탈퇴)
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult leaveSiteMember(UFORequest info, boolean isExpel) throws UFOException{
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info"); // 기본정보

		UFOResult result        = new UFOResult();
		int       result1        = 0;        // 사이트 회원 관심정보 삭제 결과값
		int       result2        = 0;        // 사이트 회원 포인트 정보 삭제 결과값
		int       result3        = 0;        // 사이트회원의 추가정보 삭제 결과값
		int result3_old       = 0;        // 사이트회원의 추가정보 삭제 결과값
		int       result4        = 0;        // 사이트회원 삭제 결과값
		int result4_old       = 0;        // 사이트회원 삭제 결과값
		int       result5        = 0;        // 고객(회원) 삭제 결과값
		int result5_old       = 0;        // 고객(회원) 삭제 결과값
		StringBuffer mesg      = new StringBuffer();
		try{

			UFOMemberMgmtDAO dao    = new UFOMemberMgmtDAO(this.getConnection(this),_baseInfo);
			UFOMemberServiceDAO sDao= new UFOMemberServiceDAO(this.getConnection(this),_baseInfo);
			OLDMemberMgmtDAO dao_old    = new OLDMemberMgmtDAO(this.getConnection(this));
			// A blank cstmId returns an empty result with no FLAG, and nothing is written.
			if(!info.isSpace("cstmId")){

				// 1). 회원 정보 조회
				UFORequest temp = new UFORequest();
				temp.put("cstmId",info.getString("cstmId")); // 고객ID
				// The member is reloaded by cstmId so that the password check and the leave
				// records use stored values rather than what the client sent.
				MemberMstEntity memberInfo = dao.selectMember(temp);

				// 1-1. 비밀번호 동일여부 확인
				if(memberInfo==null){
					result.put("FLAG","false");
					result.put("MESG","\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");
					return result;
				}else{

					// There is no empty-hash check here. A stored secPswd1 or secPswd2 that is
					// empty simply fails the comparison and returns FLAG "false".
					if(!"Y".equals(memberInfo.secPswdFlag)){
						MD5 m = new MD5();
						m.setMD5(CmUtil.nullTrim(info.getString("pswd"))); // 패스워드를 MD5로 암호화하여
						String secPswd = CommonUtil.encodeSha2(m.getMD5());

						if(!CmUtil.nullTrim(memberInfo.secPswd1).equals(secPswd)){
							result.put("FLAG","false");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}
					}else{
						// With secPswdFlag "Y", the trimmed input goes through encodeSha2 alone
						// and is compared with secPswd2.
						if(!CmUtil.nullTrim(memberInfo.secPswd2).equals(CommonUtil.encodeSha2(CmUtil.nullTrim(info.getString("pswd"))))){
							result.put("FLAG","false");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}
					}
				}

				// Name and resident numbers are copied from the stored member into the request, so
				// every leave record written below carries the stored identity, not client input.
				info.put("cstmNm",memberInfo.cstmNm);   // 고객명
				info.put("reslNo1",memberInfo.reslNo1);   // 주민등록번호
				info.put("reslNo2",memberInfo.reslNo2);   // 주민등록번호
				// expelFl is set once and reused by every leave record written in the loop.
				if(isExpel){
					info.put("expelFl","Y");   // 강제탈퇴 flag
				}else{
					info.put("expelFl","N");   // 강제탈퇴 flag
				}

				//트랜잭션 시작
				this.startTransaction();

				/* 탈퇴처리*/
				String[] arrSite = info.getArray("siteCd");
				info.remove("siteCd");
				for(int i=0; i<arrSite.length; i++){
					// For each site, setMemInfo switches the DAO to that site. A leave record is
					// written, and only if that insert returns a positive count are interest,
					// points, additional info and the site member deleted. A site with no leave
					// record is skipped without a message.
					info.put("siteCd",arrSite[i]);

					//template 정보 가져오기 (debug message 넣기 위해)
					dao.setMemInfo(info);

					// 0. 탈퇴내역 저장
					if(dao.insertLeaveInfo(info)>0){

						// a.관심정보 삭제
						result1 = sDao.deleteMemInterestInfo(info);

						// b.포인트 정보 삭제
						if(!CmUtil.nullTrim(_baseInfo.tableNm6).equals("")){
							// Points are deleted only when the constructor-loaded entity names a
							// sixth table (tableNm6 non-empty).
							result2 = sDao.deleteMemPointInfo(info);
						}

						// c.추가정보 삭제
						result3 = dao.deleteAddInfo(info);

						// d.사이트회원 삭제
						result4 = dao.deleteSiteMember(info);

						// e.회원정보가 다른 사이트에 등록되어있는지 체크하고
						UFORequest info2 = new UFORequest(info.getRequest());
						// The remaining-membership count runs after this site's membership was
						// deleted, so it counts only other sites. Zero means this was the last
						// site, and the member master row is deleted too.
						info2.put("cstmId",info.getString("cstmId"));
						// Example: a member of three sites leaving two of them keeps the master
						// row, because the count after each pass is at least 1. Leaving the last
						// one deletes the master row as well.
						if(dao.getSiteMemListCnt(info2) == 0){

							// 다른 사이트에 등록되어있지 않으면 회원삭제하기
							result5 = dao.deleteMember(info2);

						}

						// 로그 출력
						mesg.append(dao.getCurrentSiteNm()+" : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");

					}
				}
				// One commit covers every site in the array. An exception on any site rolls back
				// the leave records and deletions for all of them.
				this.commit();
				// FLAG is "true" even when no site produced a leave record. In that case MESG is
				// empty. Each processed site adds a line ending in a backslash and an "n", two
				// plain characters rather than a newline.
				result.put("FLAG","true");
				result.put("MESG",mesg.toString());
			}

			// The return is inside the try, and the finally still closes the connection
			// afterwards.
			return result;

		}catch(Exception etcEx){
			etcEx.printStackTrace();
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]LEAVE_SITE",etcEx);
		}finally{
			this.closeConnection();
		}
	}
	
	
	/**
	 * 설명 - 사이트 회원 탈퇴(패스워드 체크 안함)
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult leaveSiteMemNoPswd(UFORequest info) throws UFOException{
		// Leave without a password check; delegates with isExpel false.
		return leaveSiteMemNoPswd(info,false);
	}

	/**
	 * 설명 - 사이트 회원 강제 탈퇴
	 * 
	 * @param info
	 * @return UFOResult
	 * @throws UFOException
	 */
	public UFOResult expelSiteMemNoPswd(UFORequest info) throws UFOException{
		// Forced leave without a password check; delegates with isExpel true.
		return leaveSiteMemNoPswd(info,true);
	}

	/** 
	 * 사이트 회원 및 EDK 회원 탈퇴
	 */
	public UFOResult leaveSiteMemNoPswd(UFORequest info,boolean isExpel) throws UFOException {

		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");


		UFOResult result = new UFOResult();

		int result1 = 0;
		int result2 = 0;
		int result3 = 0;
		int result3_old =0;
		int result4 = 0;
		int result4_old =0;
		int result5 = 0;
		int result5_old =0;
		MemberMstEntity memberInfo;
		StringBuffer mesg = new StringBuffer();
		try {


			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),_baseInfo);
			UFOMemberServiceDAO sDao = new UFOMemberServiceDAO(getConnection(this),_baseInfo);
			OLDMemberMgmtDAO oldDAO = new OLDMemberMgmtDAO(getConnection(this));

			// A blank cstmId returns an empty result before any lookup. No FLAG is set and no
			// transaction is started.
			if (info.isSpace("cstmId")) {
				return result;
			}

			UFORequest temp = new UFORequest();
			temp.put("cstmId", info.getString("cstmId"));
			memberInfo = dao.selectMember(temp);

			// Only an existing member is processed. An unknown id gives FLAG "false" with a fixed
			// message and no writes.
			if (memberInfo != null) {

				// As in leaveSiteMember, the stored name and resident numbers are written into the
				// request so the leave records carry them.
				info.put("cstmNm",memberInfo.cstmNm);
				info.put("reslNo1",memberInfo.reslNo1);
				info.put("reslNo2",memberInfo.reslNo2);
				if(isExpel){
					info.put("expelFl","Y");
				}else {
					info.put("expelFl","N");
				}
				startTransaction();
				// Same one-site-per-pass handling of the siteCd array as in leaveSiteMember. It is
				// done inside a single transaction.
				String[] arrSite = info.getArray("siteCd");
				info.remove("siteCd");

				for(int i=0 ; i < arrSite.length ;i++){
					info.put("siteCd", arrSite[i]);
					dao.setMemInfo(info);
					// The "EDK" site has its own path: a different leave-record insert, and the
					// master row is kept but cleared instead of deleted.
					if(info.getString("siteCd").equals("EDK")){
						if(dao.insertLeaveInfoEDK(info) > 0) {
							//관심정보
							result1 = sDao.deleteMemInterestInfo(info);
							// Point data is deleted only when tableNm6 of the constructor-loaded
							// entity is non-empty. The following comment lines belong to the call
							// after them.
							if(!CmUtil.nullTrim(_baseInfo.tableNm6).equals(""))
								//포인트 정보
								result2 = sDao.deleteMemPointInfo(info);
							//추가정보
							result3 = dao.deleteAddInfo(info);
							//사이트회원
							result4 = dao.deleteSiteMember(info);

							// For "EDK" the master row is updated with a fixed name, a fixed
							// email1 value and empty password, resident number, birth date,
							// address and phone fields. This runs whether or not the member still
							// belongs to other sites.
							UFORequest info2 = new UFORequest(info.getRequest());
							info2.put("cstmId", info.getString("cstmId"));
							info2.put("cstmNm", "\ufffd\ufffd\ufffd\u0675\ufffd");
							info2.put("reslNo1", "");
							info2.put("reslNo2", "");
							info2.put("brthDate", "");
							info2.put("email1", "acmeshop");
							info2.put("pswd", "");
							info2.put("secPswd", "");
							info2.put("homeZip1", "");
							info2.put("homeZip2", "");
							info2.put("homeAddr1", "");
							info2.put("homeAddr2", "");
							info2.put("homePhoneNo1", "");
							info2.put("homePhoneNo2", "");
							info2.put("homePhoneNo3", "");
							info2.put("mobileNo1", "");
							info2.put("mobileNo2", "");
							info2.put("mobileNo3", "");

							// The master update and deleteRecvrMember run with the scrubbed
							// request. Their counts are not checked, so only an exception aborts
							// the transaction.
							dao.updateMember(info2);
							dao.deleteRecvrMember(info2);

							mesg.append(dao.getCurrentSiteNm() + " : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");
						}
					}else{
						// Other sites follow leaveSiteMember: a leave record gates the deletions,
						// and the master row is deleted only after the last site membership is
						// gone.
						if(dao.insertLeaveInfo(info) > 0) {
							//관심정보
							result1 = sDao.deleteMemInterestInfo(info);
							if(!CmUtil.nullTrim(_baseInfo.tableNm6).equals(""))
								//포인트 정보
								result2 = sDao.deleteMemPointInfo(info);
							//추가정보
							result3 = dao.deleteAddInfo(info);
							//사이트회원
							result4 = dao.deleteSiteMember(info);

							UFORequest info2 = new UFORequest(info.getRequest());
							info2.put("cstmId", info.getString("cstmId"));
							// The count runs after this site's membership has been deleted, so
							// zero means no site membership remains and the master row can go.
							if(dao.getSiteMemListCnt(info2)==0){
								//회원정보
								result5 = dao.deleteMember(info2);
							}

							mesg.append(dao.getCurrentSiteNm() + " : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");
						}
					}

				}

				// A single commit covers all sites. FLAG "true" is returned with the per-site
				// messages, which are empty if no leave record was written.
				commit();

				result.put("FLAG", "true");
				result.put("MESG", mesg.toString() );
			}
			else {
				result.put("FLAG", "false");
				result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd." );
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LEAVE_SITE", etcEx);	
		} finally {
			closeConnection();		
		}

		return result;	

	}

	/**
	 * 회원 아이디 중복여부 체크
	 */
	public UFOResult checkIdDup(UFORequest info) throws UFOException {

		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),_baseInfo);
			OLDMemberMgmtDAO oldDAO = new OLDMemberMgmtDAO(getConnection(this));

			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("cstmId", info.getString("cstmId"));
			// FLAG "true" means the id is taken. An existing member makes it taken at once.
			if (dao.selectMemberSimple(temp) != null) {
				result.put("FLAG", "true");
			}
			else{
				// An id with no current member but any leave history also reports "true", so ids
				// used by departed members cannot be registered again. Only a zero leave count
				// gives "false".
				if (dao.getLeaveCnt(temp) == 0)
					// 중복된 아이디가 없음
					result.put("FLAG", "false");
				else
					result.put("FLAG", "true");
			}
		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]CHECK_ID_DUP", etcEx);	
		} finally {
			closeConnection();	
		}

		return result;

	}

	/**
	 * 회원 비밀번호 체크
	 */
	public UFOResult checkIdPswd(UFORequest info) throws UFOException {

		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		int rs = 0;
		String pwd = "";
		String secpswdFlag = "";

		CommonUtil commonUtil = new CommonUtil();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),_baseInfo);
			OLDMemberMgmtDAO oldDAO = new OLDMemberMgmtDAO(getConnection(this));

			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("cstmId", info.getString("cstmId"));
			// selectMemberSimple is assumed to find the member. A null result fails at the
			// secPswdFlag access and surfaces as UFOException tagged CHECK_PASSWORD.
			MemberMstEntity memInfo = dao.selectMemberSimple(temp);

			// The final FLAG always comes from the hash comparison below. The "false" set for an
			// empty stored hash is overwritten by that comparison.
			if("Y".equals(memInfo.secPswdFlag)){
				// 기존 고객 2차 비밀번호
				if(CmUtil.nullTrim(memInfo.secPswd2).equals("")){
					// 1차 비밀번호가 등록되서 일치하지 않음 - 최초 등록해 주세요
					result.put("FLAG", "false");
				}

				// 2차 비밀번호는 입력한 비밀번호의 SHA-2 값으로 비교
				String secPswd2 = CommonUtil.encodeSha2(CmUtil.nullTrim(info.getString("pswd")));

				// secPswd2 must equal encodeSha2 of the trimmed input for FLAG "true".
				if(!CmUtil.nullTrim(memInfo.secPswd2).equals(secPswd2)){

					// 일치하지 않음
					result.put("FLAG","false");
				}else{
					result.put("FLAG", "true");
				}

			}else{
				// 기존 고객 1차 비밀번호
				if(CmUtil.nullTrim(memInfo.secPswd1).equals("")){
					// 1차 비밀번호가 등록되서 일치하지 않음
					result.put("FLAG", "false");
				}

				// secPswd1 is compared with encodeSha2 of the MD5 value of the trimmed input. This
				// is the same two-step value the login methods use.
				MD5 m = new MD5();
				m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
				String secPswd = m.getMD5();

				secPswd = CommonUtil.encodeSha2(secPswd);

				if(!CmUtil.nullTrim(memInfo.secPswd1).equals(secPswd)){
					// 일치하지 않음
					result.put("FLAG","false");
				}else{
					result.put("FLAG", "true");
				}

			}	

		} catch (Exception etcEx) {
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]CHECK_PASSWORD", etcEx);	
		} finally {
			closeConnection();	
		}

		return result;

	}

	/**
	 * 회원 아이디 찾기
	 */
	public UFOResult findMemberId(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");

		UFOResult result = new UFOResult();

		MemberMstEntity memberInfo = null;
		String newPswd = "";
		int result1 = 0;
		int result1_old = 0;
		try {

			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),_baseInfo);
			OLDMemberMgmtDAO oldDAO = new OLDMemberMgmtDAO(getConnection(this));

			// Both resident-number parts are required. Otherwise an empty result is returned with
			// no FLAG.
			if (info.isSpace("reslNo1") || info.isSpace("reslNo2")) {
				return result;
			}

			UFORequest temp = new UFORequest();

			if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2"))
			{
				
				String reslNo = info.getString("reslNo1")+info.getString("reslNo2");
				HashMap map = VnoIpinService(reslNo);
				String ipinAuthCi = (String)map.get("sConnInfo");
				temp.put("ipinAuthCi", ipinAuthCi);
			}
			
			// The member is found only through the connection-info value derived from the resident
			// numbers.
			memberInfo = dao.selectMember(temp);
			
			if (memberInfo == null && memberInfo == null) {
				result.put("FLAG", "1");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}

			// On a name match, the found cstmId is written into the caller's request, and site
			// membership is then checked with that request's siteCd.
			if (CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))) {
				info.put("cstmId", memberInfo.cstmId);
				SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
				// FLAG "0" returns the id under CSTMID with MEMINFO. FLAG "3" means the member
				// exists but not on this site; it returns MEMINFO but no CSTMID.
				if (siteMemberInfo != null) {
					result.put("FLAG", "0");
					result.put("MESG", " ");
					result.put("CSTMID", memberInfo.cstmId);
					result.put("MEMINFO", memberInfo);
				} else {
					result.put("FLAG", "3");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
					result.put("MEMINFO", memberInfo);
				}
			} else {
				// FLAG "2" is returned for a name mismatch, without any member data.
				result.put("FLAG", "2");
				result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_ID", etcEx);	
		} finally {
			closeConnection();	
		}
		return result;
	}

	/**
	 * 회원비밀번호 찾기
	 * <br>1-1. 일치하는 회원이 없음
	 * <br>1-2. 일치하는 회원 1명 - 임시 비밀번호 부여
	 */
	public UFOResult findMemberPswdAdm(UFORequest info) throws
	UFOException {
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		
		MemberMstEntity memberInfo = null;
		
		String newPswd = "";
		int result1 = 0;
		int result1_old = 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),_baseInfo);
			OLDMemberMgmtDAO oldDAO = new OLDMemberMgmtDAO(getConnection(this));

			// A blank cstmId returns an empty result with no FLAG.
			if (info.isSpace("cstmId")) {
				return result;
			}

			UFORequest temp = new UFORequest();
			temp.put("cstmId", info.getString("cstmId"));
			// The member is looked up by id only; no name or resident-number check happens in this
			// reset path.
			memberInfo = dao.selectMember(temp);
			if (memberInfo == null && memberInfo == null) {
				result.put("FLAG", "false");
				result.put("MESG", "\u0238\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
				return result;
			} else {

				// With siteFl "N" the random password uses a fixed prefix. Otherwise the prefix is
				// the lower-cased site code, so site "ABC" uses "abc".
				if(info.isEquals("siteFl", "N")){
					//	통합관리자 임시 비밀번호 시스템 코드적용
					newPswd = CmUtil.randomStr("aak", CmUtil.RND_SMLALPHANUM, 8);
				}else{
					newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);
				}

				MD5 m = new MD5();
				m.setMD5(CmUtil.nullTrim(newPswd));

				CommonUtil commonUtil = new CommonUtil();
				// Only the SHA value of the new password is stored. Combined with secPswdFlag "Y"
				// below, the next login compares against secPswd2.
				String secPswd2 = commonUtil.encodeSha2(newPswd);

				startTransaction();

				// The update request is built from the HTTP request with the "IDPW" argument, then
				// filled with only the id and the new password fields.
				UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");

				info2.put("cstmId", memberInfo.cstmId);
				// pswd receives asterisks matching the new password's length, so the readable
				// password leaves this method only through NEWPSWD.
				info2.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				info2.put("secPswd2", secPswd2);
				info2.put("secPswdFlag", "Y");
				result1 = dao.updateMember(info2);

				// Only a positive update count commits and returns the plain new password under
				// NEWPSWD for the caller to hand to the user. Zero rolls back with FLAG "false".
				if (result1 > 0) {
					result.put("FLAG", "true");
					result.put("MESG", " ");
					result.put("NEWPSWD", newPswd);
					commit();
				} else {
					result.put("FLAG", "false");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					rollback();
				}
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD_ADMIN", etcEx);	
		} finally {
			closeConnection();	
		}
		return result;
	}

	/** Find Password Work */
	public UFOResult findMemberPswd(UFORequest info) throws UFOException
	{		
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");

		UFOResult   result    = new UFOResult();
		MemberMstEntity memberInfo = null;
		MemberMstEntity memberInfo2 = null;
		String      newPswd         = "";
		int         updateCount      = 0;
		int         oldUpdateCount   = 0;
		String 		seq = "";
		try
		{
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
			OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(getConnection(this));

			// only when member id and resident numbers are given
			if(!info.isSpace("cstmId") && !info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {

				// This path needs cstmId and both resident-number parts. The lookup request
				// carries all three plus ipinAuthCi, so which of them decide the match is up to
				// the DAO query.
				UFORequest temp = new UFORequest();
				temp.put("cstmId", info.getString("cstmId"));
				temp.put("reslNo1", info.getString("reslNo1"));
				temp.put("reslNo2", info.getString("reslNo2"));
				if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
					String reslNo = info.getString("reslNo1") + info.getString("reslNo2"); 
					HashMap map = VnoIpinService(reslNo);
					String ipinAuthCi = (String) map.get("sConnInfo"); 
					temp.put("ipinAuthCi", ipinAuthCi);
				}

				// get member info
				if("EFK".equals(info.getString("siteCd"))){
					// Site "EFK" reads through selectMember2, and every other site through
					// selectMember. The same split is repeated for each reread in this method.
					memberInfo = dao.selectMember2(temp);
				}else{
					memberInfo = dao.selectMember(temp);

				}

				if(memberInfo == null && memberInfo == null){
					result.put("FLAG", "1");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}

				// match memberInfo.cstmNm, param cstmNm
				if(!(CmUtil.nullTrim(memberInfo.cstmNm)).equals(info.getString("cstmNm"))){
					// FLAG codes here: "1" not found, "2" name mismatch, "5" update failed, "4"
					// notification failed after a successful reset, "0" success with NEWPSWD and
					// MEMINFO.
					result.put("FLAG", "2");
					result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
					return result;
				}

				// The new password is built from the lower-cased siteCd as prefix with length
				// argument 8, and stored only as encodeSha2 with secPswdFlag "Y".
				newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);

				MD5 m = new MD5();
				m.setMD5(CmUtil.nullTrim(newPswd));

				CommonUtil cutil = new CommonUtil();
				newPswd = CmUtil.nullTrim(newPswd);
				String secPswd2 = com.evbedex.common.utility.CommonUtil.encodeSha2(newPswd);

				// start tranaction
				this.startTransaction();

				// update memberInfo (new password)
				UFORequest info2 = new UFORequest(info.getRequest(),"IDPW");
				// pswd gets asterisks of the new password's length; secPswd2 and the flag switch
				// the member to the SHA scheme.
				info2.put("cstmId", memberInfo.cstmId);
				info2.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				info2.put("secPswd2", secPswd2);
				info2.put("secPswdFlag", "Y");

				// For a "NEW" request, the contact channel named by noticeTp is updated together
				// with the password: "M" changes email1 and email2, "S" changes the three mobile
				// parts.
				if(info.isEquals("flag", "NEW")) {
					if(info.isEquals("noticeTp", "M")) {
						info2.put("email1", info.getString("email1"));
						info2.put("email2", info.getString("email2"));
					} else if(info.isEquals("noticeTp", "S")) {
						info2.put("mobileNo1", info.getString("mobileNo1"));
						info2.put("mobileNo2", info.getString("mobileNo2"));
						info2.put("mobileNo3", info.getString("mobileNo3"));
					}
				}

				// tran with wb
				updateCount = dao.updateMember(info2);
				// The member is reread inside the transaction so that the notification uses the
				// contact data just written.
				if("EFK".equals(info.getString("siteCd"))){
					memberInfo2 = dao.selectMember2(temp);
				}else{
					memberInfo2 = dao.selectMember(temp);
				}
				
				// A zero or negative count rolls back, returns FLAG "5", and skips any
				// notification.
				if(updateCount <= 0){
					result.put("FLAG", "5");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					rollback();
					return result;
				}

				// get send notice info
				if(info.isEquals("noticeTp", "A")) {
					// noticeTp "A" records both an email and a mobile number, "S" only the mobile,
					// and anything else only the email. Mobiles are joined with dashes, for
					// example "010-1234-5678".
					info.put("recvEmail", memberInfo2.email1 + "@" + memberInfo2.email2); 
					info.put("recvMobile", memberInfo2.mobileNo1 + "-" + memberInfo2.mobileNo2 + "-" + memberInfo2.mobileNo3);
				} else if(info.isEquals("noticeTp", "S")) {
					info.put("recvMobile", memberInfo2.mobileNo1 + "-" + memberInfo2.mobileNo2 + "-" + memberInfo2.mobileNo3);
				} else {
					info.put("recvEmail", memberInfo2.email1 + "@" + memberInfo2.email2);
				}

				// The reset history row is written from the caller's request, which at this point
				// holds the recvEmail or recvMobile values set just above.
				dao.insertMemberPwd(info);

				// These keys are removed after the history insert so they do not stay on the
				// caller's request, which the notification step clones.
				info.remove("recvMobile");
				info.remove("recvEmail");

				// The success result is filled before the commit; an exception during commit still
				// rolls back and throws.
				result.put("FLAG", "0");
				result.put("MESG", " ");
				result.put("NEWPSWD", newPswd);				

				// tran commit
				this.commit();

				// seq is read after the commit and ends up in the mail's tracking image URL.
				// MEMINFO is reread again so the caller gets the post-update row.
				seq = dao.getMaxPwdSeq(info);
				
				if("EFK".equals(info.getString("siteCd"))){
					result.put("MEMINFO", dao.selectMember2(temp));
				}else{
					result.put("MEMINFO", dao.selectMember(temp));
				}
			}
		}catch(Exception etcEx){
			this.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100" , "[WB]FIND_ID_PASSWORD", etcEx);
		}
		finally{
			closeConnection();
		}
		// Notification happens after the connection is closed. noticeTp "S" sends SMS; every other
		// value sends mail, and only when emailCd is given.
		if(info.isEquals("noticeTp", "S")) {
			try {
				// 임시비밀번호 문자 단문 전송
				UFORequest smsReq = info.cloneReq("sms");
				UFOResult  smsRes = null;
				UFOSmsMgmtWB  smsWb = new UFOSmsMgmtWB();
					
				smsReq.put("siteCd", info.getString("siteCd"));
				// If the lookup block was skipped, memberInfo2 is null here. The
				// NullPointerException that follows is caught below, and the result is returned
				// unchanged.
				String cstmId = CmUtil.nullTrim(memberInfo2.cstmId);
				// The user and customer id sent with the SMS are cut to their first 8 characters,
				// so "abcdefghij" becomes "abcdefgh".
				if (cstmId.length() > 8) {
					cstmId = cstmId.substring(0,8);
				}
				smsReq.put("userId",cstmId);
				smsReq.put("cstmId",cstmId);
				smsReq.put("cstmNm",CmUtil.nullTrim(memberInfo2.cstmNm));	// 회원이름
				smsReq.put("trPhone", CmUtil.nullTrim(memberInfo2.mobileNo1)
						+ CmUtil.nullTrim(memberInfo2.mobileNo2)
						+  CmUtil.nullTrim(memberInfo2.mobileNo3));								// 회원휴대폰 번호
				// When the caller gave no trCallBack, a fixed callback number is used.
				if(smsReq.isSpace("trCallBack")){
				smsReq.put("trCallBack","0800000000");
				}

				String _siteCd  = CmUtil.nullTrim(info.getString("siteCd"));
				SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);

				// The SMS text is made of the site name in brackets, the member name, the new
				// password and a fixed phrase.
				String smsMsg="[" + CmUtil.nullTrim(_siteEntity.siteNm) + "] " + CmUtil.nullTrim(memberInfo2.cstmNm) + "\ufffd\ufffd\ufffd\ufffd \ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u5c21  " +newPswd + " \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u01ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";

				smsReq.put("trMsg",smsMsg);
				smsRes = smsWb.transportSMS(smsReq);

				// A FLAG of false from the SMS service turns the result into FLAG "4". The
				// password change has already committed and stays in place.
				boolean mailFlag = smsRes.getBoolean("FLAG");
				if(mailFlag == false){
					result.put("FLAG", "4");
					result.put("MESG", "SMS \ufffd\ufffd\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
				}
			}catch(Exception e){
				// Any exception while sending is swallowed, and the result as it stood is
				// returned.
				return result;
			}
			finally{
				closeConnection();
			}
		} else {
			// Without emailCd no mail is sent, and the result from the database step is returned
			// as is.
			if(info.isSpace("emailCd")) return result;
			try {
				// 임시비밀번호 메일전송
				UFORequest eMailReq = info.cloneReq("eMail");
				UFOResult  eMailRes = null;
				UFOEmailMgmtWB  eMailWb = new UFOEmailMgmtWB();

				eMailReq.put("emailCd", info.getString("emailCd"));
				eMailReq.put("recvNm", CmUtil.nullTrim(memberInfo2.cstmNm));

				// The recipient address is taken from the reread member row, so an email changed
				// by a "NEW" request is used.
				eMailReq.put("recvEmail",CmUtil.nullTrim(memberInfo2.email1) + "@" + CmUtil.nullTrim(memberInfo2.email2));

				eMailReq.put("ImgPath", info.getString("imgPath"));

				String _siteCd  = CmUtil.nullTrim(info.getString("siteCd"));
				SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);
				eMailReq.put("SiteCd", CmUtil.nullTrim(_siteEntity.siteCd));
				eMailReq.put("SiteNm", CmUtil.nullTrim(_siteEntity.siteNm));
				eMailReq.put("SiteUrl", CmUtil.nullTrim(_siteEntity.siteUrl));
				eMailReq.put("CstmId", CmUtil.nullTrim(memberInfo2.cstmId));
				eMailReq.put("CstmNm", CmUtil.nullTrim(memberInfo2.cstmNm));
				eMailReq.put("Pswd", newPswd);
				
				// CheckFlag is a 1x1 image tag pointing at UtilConst.UFO_WEB with siteCd, cstmId
				// and the history seq as query parameters.
				eMailReq.put("CheckFlag", "<img src='" + UtilConst.UFO_WEB + "/message/email/reply_cofirm.jsp?siteCd=" + info.getString("siteCd") + "&cstmId=" + memberInfo2.cstmId + "&seq=" + seq + "' width='1' height='1'>" );	
				
				eMailRes = eMailWb.sendEMail(eMailReq);

				boolean mailFlag = eMailRes.getBoolean("FLAG");

				// A failed send sets FLAG "4" on top of the committed reset.
				if(mailFlag == false){
					result.put("FLAG", "4");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
				}

			}catch(Exception e){
				// As with SMS, exceptions are swallowed and the current result is returned.
				return result;
			}
			finally{
				closeConnection();
			}
		}

		return result;
	}
	
	/** Find Password Work For ID*/
	   public UFOResult findMemberPswd2(UFORequest info) throws UFOException
	   {      
	      MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");

	      UFOResult   result    = new UFOResult();
	      MemberMstEntity memberInfo = null;

	      try
	      {
	         // Checks identity only; nothing is written. FLAG "1" means not found, "2" name
	         // mismatch, "0" success with MEMINFO.
	         UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
	         OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(getConnection(this));

	         // member id or resident numbers missing
	         if(info.isSpace("cstmId") || info.isSpace("reslNo1") || info.isSpace("reslNo2")) return result;

	         // All three inputs are required; if any is blank, an empty result with no FLAG is
	         // returned.
	         UFORequest temp = new UFORequest();
	         temp.put("cstmId", info.getString("cstmId"));
	         temp.put("reslNo1", info.getString("reslNo1"));
	         temp.put("reslNo2", info.getString("reslNo2"));
	         if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
	            String reslNo = info.getString("reslNo1") + info.getString("reslNo2"); 
	            HashMap map = VnoIpinService(reslNo);
	            String  ipinAuthCi = (String)map.get("sConnInfo"); 
	            temp.put("ipinAuthCi", ipinAuthCi);
	         }

	         // get member info
	         if("EFK".equals(info.getString("siteCd"))){
	            // Site "EFK" reads through selectMember2, the others through selectMember,
	            // matching findMemberPswd.
	            memberInfo = dao.selectMember2(temp);
	         }else{
	            memberInfo = dao.selectMember(temp);

	         }

	         if(memberInfo == null && memberInfo == null){
	            result.put("FLAG", "1");
	            result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
	            return result;
	         }

	         // match memberInfo.cstmNm, param cstmNm
	         if(!(CmUtil.nullTrim(memberInfo.cstmNm)).equals(info.getString("cstmNm"))){
	            result.put("FLAG", "2");
	            result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
	            return result;
	         }
	         
	         // success
	         result.put("FLAG", "0");
	         // No password is generated here. MEMINFO is the row found before any change.
	         result.put("MESG", " ");
	         result.put("MEMINFO", memberInfo);

	      }catch(Exception etcEx){
	         throw new UFOException(getClass().getName(), "SQL-0100" , "[WB]FIND_ID_PASSWORD2", etcEx);
	      }
	      finally{
	         closeConnection();
	      }

	      return result;
	   }

   	/** Find ID/Password Work */
	public UFOResult findIdPswd(UFORequest info) throws UFOException
	{
		MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");

		UFOResult   result    = new UFOResult();
		MemberMstEntity memberInfo = null;
		String      newPswd         = "";
		int         updateCount      = 0;
		int         oldUpdateCount   = 0;
		
		try
		{
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
			OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(getConnection(this));
			// only when resident numbers are given
			if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {

				// This reset starts from resident numbers only, with no cstmId. The member id is
				// discovered and then written into the caller's request.
				UFORequest temp = new UFORequest();
				temp.put("reslNo1", info.getString("reslNo1"));
				temp.put("reslNo2", info.getString("reslNo2"));
				if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
					String reslNo = info.getString("reslNo1") + info.getString("reslNo2"); 
					HashMap map = VnoIpinService(reslNo);
					String ipinAuthCi = (String) map.get("sConnInfo"); 
					temp.put("ipinAuthCi", ipinAuthCi);
				}

				// get member info
				if("EFK".equals(info.getString("siteCd"))){
					memberInfo = dao.selectMember2(temp);
				}else{
					memberInfo = dao.selectMember(temp);
				}

				if(memberInfo == null && memberInfo == null){
					result.put("FLAG", "1");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}

				// match memberInfo.cstmNm, param cstmNm
				if(!(CmUtil.nullTrim(memberInfo.cstmNm)).equals(info.getString("cstmNm"))){
					result.put("FLAG", "2");
					result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
					return result;
				}

				// match siteInfo
				info.put("cstmId", memberInfo.cstmId);
				// Site membership is required. FLAG "3" stops the reset before any password is
				// generated.
				SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
				if(siteMemberInfo == null){
					result.put("FLAG", "3");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}

				// The new password uses the lower-cased siteCd as prefix. Only its encodeSha2
				// value is stored, with secPswdFlag "Y".
				newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);

				MD5 m = new MD5();
				m.setMD5(CmUtil.nullTrim(newPswd));

				CommonUtil cutil = new CommonUtil();
				newPswd = CmUtil.nullTrim(newPswd);
				String secPswd2 = com.evbedex.common.utility.CommonUtil.encodeSha2(newPswd);

				// start tranaction
				this.startTransaction();

				// update memberInfo (new password)
				UFORequest info2 = new UFORequest(info.getRequest(),"IDPW");
				info2.put("cstmId", memberInfo.cstmId);
				// pswd receives asterisks of the new password's length.
				info2.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				info2.put("secPswd2", secPswd2);
				info2.put("secPswdFlag", "Y");

				// tran with wb
				updateCount = dao.updateMember(info2);

				if(updateCount <= 0){
					result.put("FLAG", "5");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					rollback();
					return result;
				}

				// FLAG "0" returns MEMINFO as read before the update. NEWPSWD is not placed in the
				// result, so the new password reaches the user only through the mail below.
				result.put("FLAG", "0");
				result.put("MESG", " ");
				result.put("MEMINFO", memberInfo);				

				// tran commit
				this.commit();
			}
		}catch(Exception etcEx){
			this.rollback();
			throw new UFOException(getClass().getName(), "SQL-0100" , "[WB]FIND_ID_PASSWORD", etcEx);
		}
		finally{
			closeConnection();
		}

		// Without emailCd the method returns after the reset, and the new password is not
		// delivered anywhere.
		if(info.isSpace("emailCd")) return result;
		try {
			// 임시비밀번호 메일전송
			UFORequest eMailReq = info.cloneReq("eMail");
			UFOResult  eMailRes = null;
			UFOEmailMgmtWB  eMailWb = new UFOEmailMgmtWB();

			eMailReq.put("emailCd", info.getString("emailCd"));
			eMailReq.put("recvNm", CmUtil.nullTrim(memberInfo.cstmNm));

			// If the lookup block was skipped, memberInfo is null. The resulting exception is
			// caught below and the empty result returned.
			eMailReq.put("recvEmail",CmUtil.nullTrim(memberInfo.email1) + "@" + CmUtil.nullTrim(memberInfo.email2));

			eMailReq.put("ImgPath", info.getString("imgPath"));

			String _siteCd  = CmUtil.nullTrim(info.getString("siteCd"));
			SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);

			eMailReq.put("SiteCd", CmUtil.nullTrim(_siteEntity.siteCd));
			eMailReq.put("SiteNm", CmUtil.nullTrim(_siteEntity.siteNm));
			eMailReq.put("SiteUrl", CmUtil.nullTrim(_siteEntity.siteUrl));
			eMailReq.put("CstmId", CmUtil.nullTrim(memberInfo.cstmId));
			eMailReq.put("CstmNm", CmUtil.nullTrim(memberInfo.cstmNm));

			eMailReq.put("Pswd", newPswd);

			// No CheckFlag tracking image is added here, unlike findMemberPswd.
			eMailRes = eMailWb.sendEMail(eMailReq);

			boolean mailFlag = eMailRes.getBoolean("FLAG");

			if(mailFlag == false){
				result.put("FLAG", "4");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
			}

		}catch(Exception e){
			// Mail exceptions are swallowed; FLAG "4" is set only when the service returns FLAG
			// false.
			return result;
		}
		finally{
			closeConnection();
		}

		return result;

	}
    /**
     * Looks a member up by resident numbers and reports FLAG "true" with MEMINFO, or "false" with
     * a fixed message.
     */
    public UFOResult findMemberByReslNo(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            // With either resident-number part blank, nothing is looked up and the result stays
            // empty.
            if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                UFORequest temp = new UFORequest();
                temp.put("reslNo1", info.getString("reslNo1"));
                temp.put("reslNo2", info.getString("reslNo2"));
                if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                    String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
                    HashMap map = VnoIpinService(reslNo);
                    String ipinAuthCi = (String) map.get("sConnInfo");
                    temp.put("ipinAuthCi", ipinAuthCi);
                }

                MemberMstEntity memberInfo = null;
                // Site "EFK" uses selectMember2, others selectMember, as in the password-reset
                // methods.
                if ("EFK".equals(info.getString("siteCd"))) {
                    memberInfo = dao.selectMember2(temp);
                } else {
                    memberInfo = dao.selectMember(temp);
                }


                if (memberInfo == null) {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223\ufffd\u0534\u03f4\ufffd.");
                } else {
                    result.put("FLAG", "true");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);
                }
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_RESLNO", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    public UFOResult findMemberById(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            // Looks a member up by cstmId only; a blank id returns an empty result with no FLAG.
            if (!info.isSpace("cstmId")) {
                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));
                MemberMstEntity memberInfo = dao.selectMember(temp);

                if (memberInfo == null) {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");
                } else {
                    result.put("FLAG", "true");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);
                }
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_ID", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }



    /**
     * Search for members. Filters sent with a "p" prefix are copied under plain names onto a clone
     * of the request, so the caller's own keys are left untouched.
     */
    public UFOResult searchMemList(UFORequest info)
            throws UFOException
    {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        // The clone starts with everything the caller sent, and the "p" filters then overwrite the
        // plain keys.
        UFORequest temp = info.cloneReq("MEMWB");
        UFOResult result = new UFOResult();
        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

            if (!info.isSpace("pCstmId")) temp.put("cstmId", info.getString("pCstmId"));
            if (!info.isSpace("pCstmNm")) temp.put("cstmNm", info.getString("pCstmNm"));
            // reslNo1 is copied as a filter, but pReslNo2 is never copied as is. It is used only,
            // together with pReslNo1, to derive ipinAuthCi below.
            if (!info.isSpace("pReslNo1")) temp.put("reslNo1", info.getString("pReslNo1"));
            // Both parts are needed for the connection-info value; pReslNo1 alone only sets
            // reslNo1.
            if ((!info.isSpace("pReslNo1")) && (!info.isSpace("pReslNo2"))) {
                String reslNo = new StringBuffer().append(info.getString("pReslNo1")).append(info.getString("pReslNo2")).toString();
                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                temp.put("ipinAuthCi", ipinAuthCi);
            }

            if (!info.isSpace("pSex")) temp.put("sex", info.getString("pSex"));
            if (!info.isSpace("pEmail1")) temp.put("email1", info.getString("pEmail1"));
            if (!info.isSpace("pEmail2")) temp.put("email2", info.getString("pEmail2"));
            if (!info.isSpace("pUcstmId")) temp.put("ucstmId", info.getString("pUcstmId"));
            if (!info.isSpace("pGradeCd")) temp.put("gradeCd", info.getString("pGradeCd"));
            if (!info.isSpace("pBadFl")) temp.put("badFl", info.getString("pBadFl"));

            // A paged request returns one page under LIST and the total count under TOTCNT.
            // Otherwise the full list is returned with no TOTCNT.
            if (info.isPage()) {
                result.put("LIST", dao.searchMemListPaging(temp));
                result.put("TOTCNT", dao.getMemListCnt(temp));
            } else {
                result.put("LIST", dao.searchMemList(temp));
            }
        }
        catch (Exception etcEx)
        {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_MEMBER_SEARCH", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }


    public UFOResult selectMemInfoBasic(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            OLDMemberMgmtDAO oLDdao = new OLDMemberMgmtDAO(this.getConnection(this));
            // Either a cstmId or a full resident-number pair is required. Example: cstmId "" with
            // only reslNo1 returns an empty result.
            if (info.isSpace("cstmId") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")))
                return result;

            if ((!info.isSpace("reslNo1")) && (!info.isSpace("reslNo2"))) {
                String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();

                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                // ipinAuthCi is written into the caller's request itself, so the caller sees it
                // afterwards.
                info.put("ipinAuthCi", ipinAuthCi);
            }
            // The whole request is the lookup key, so any of cstmId and ipinAuthCi present in it
            // reach the query.
            MemberMstEntity memberInfo = dao.selectMember(info);
            result.put("MEMINFO", memberInfo);
        }
        catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT_BASIC", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    public UFOResult selectMemInfo(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            OLDMemberMgmtDAO oLDdao = new OLDMemberMgmtDAO(getConnection(this));

            // Same entry rule as selectMemInfoBasic: a cstmId or a complete resident-number pair
            // is needed.
            if ((info.isSpace("cstmId")) && ((info.isSpace("reslNo1")) || (info.isSpace("reslNo2"))))
            {
                return result;
            }

            if ((!info.isSpace("reslNo1")) && (!info.isSpace("reslNo2")))
            {
                String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();

                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                info.put("ipinAuthCi", ipinAuthCi);
            }

            // The bad-member status of each code is attached to the member before return. "B1"
            // fills badTypeClsCd and badClsRsnCd, and "B2" fills badTypeClnCd.
            MemberMstEntity memberInfo = dao.selectMember(info);
            if (memberInfo != null) {
                // selectBadMemberCd is expected to return an entity even without history. Its
                // badStat and clsRsnCd are null-trimmed to "" when missing.
                BadMemberEntity entity = dao.selectBadMemberCd(memberInfo.cstmId, "B1");
                memberInfo.badTypeClsCd = CmUtil.nullTrim(entity.badStat);
                memberInfo.badClsRsnCd = CmUtil.nullTrim(entity.clsRsnCd);

                entity = dao.selectBadMemberCd(memberInfo.cstmId, "B2");
                memberInfo.badTypeClnCd = CmUtil.nullTrim(entity.badStat);

                // This is one else-if chain, so at most one default is filled. badFl "Y" with both
                // codes empty gives Cln "C". Otherwise an empty Cls becomes "O", and only if Cls
                // is set does an empty Cln become "O". Example: badFl "N" with both empty gives
                // Cls "O" and leaves Cln "".
                if (("Y".equals(memberInfo.badFl)) && ("".equals(memberInfo.badTypeClsCd)) && ("".equals(memberInfo.badTypeClnCd)))
                    memberInfo.badTypeClnCd = "C";
                else if ("".equals(memberInfo.badTypeClsCd)) {
                    memberInfo.badTypeClsCd = "O";
                }
                else if ("".equals(memberInfo.badTypeClnCd)) {
                    memberInfo.badTypeClnCd = "O";
                }
            }

            // The site-member lookup uses the request even when no master row was found, so
            // MEMINFO2 can be present while MEMINFO1 is null.
            SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
            if (siteMemberInfo != null) {
                siteMemberInfo.memAddInfo = dao.searchAddInfoList(info);
            }

            result.put("MEMINFO1", memberInfo);
            result.put("MEMINFO2", siteMemberInfo);
            // SITELIST is built only for a found member, from the stored row's own fields.
            if (memberInfo != null) {
                result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest()));
            }
        }
        catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }

/**
 * 회원수정(회원 전체 수정)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see  UFOResult
 * @exception    UFOException
 * @return  UFOResult result, 결과치
 */
public UFOResult modifyMemInfo(UFORequest info) throws UFOException
{
    // Full member modification in one transaction: master row, bad-status history, optional
    // removal of sites, new site memberships and additional items, and a session refresh. A mail
    // about newly added sites follows the commit.
    MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
    UFOResult result = new UFOResult();
   
	int	result1=0, result1_old=0;
	int 	result2=0, result2_old=0;
	int 	result3=0, result3_old=0;
	
	String	newSiteCd = "";
	
    try  {

		// DAO Object 생성
		UFOMemberMgmtDAO    dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
	    OLDMemberMgmtDAO	daoOldSite = new OLDMemberMgmtDAO(getConnection(this));
	    UFOMemberServiceDAO  	sDao = new UFOMemberServiceDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));


		// Split date parts are joined only when no combined value was sent, for example wedYear
		// "2005", wedMonth "10", wedDay "01" become wedDate "20051001".
		if (info.isExist("brthDate") == false
				&& info.isExist("brthYear")
				&& info.isExist("brthMonth")
				&& info.isExist("brthDay"))

		{
			info.put("brthDate", new StringBuffer().append(CmUtil.nullTrim(info.getString("brthYear"))).append(CmUtil.nullTrim(info.getString("brthMonth"))).append(CmUtil.nullTrim(info.getString("brthDay"))).toString());
		}

		if (info.isExist("wedDate") == false
				&& info.isExist("wedYear")
				&& info.isExist("wedMonth")
				&& info.isExist("wedDay"))

		{
			info.put("wedDate", new StringBuffer().append(CmUtil.nullTrim(info.getString("wedYear"))).append(CmUtil.nullTrim(info.getString("wedMonth"))).append(CmUtil.nullTrim(info.getString("wedDay"))).toString());
		}

		// A new password switches the member to the SHA scheme. Without one, pswd is removed so
		// the update receives no pswd value.
		if (!info.isSpace("newPswd"))
		{
			String newPswd = CmUtil.nullTrim(info.getString("newPswd"));
			MD5 m = new MD5();
			m.setMD5(newPswd);
			CommonUtil secUtil = new CommonUtil();
			String secPswd2 = secUtil.encodeSha2(newPswd);

			// The asterisk mask limits the new password to 30 characters; a longer one throws
			// inside substring and rolls the whole modification back.
			info.put("pswd", starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
			info.put("secPswd2", secPswd2);
			info.put("secPswdFlag", "Y");
		}
		else
		{
			info.remove("pswd");
		}

	  // Every write below, up to the commit, shares this transaction, including the session
	  // refresh that reads through the DAO.
	  startTransaction();

		// 회원 정보 수정
		result1 = dao.updateMember(info);

		// A history row is written only when the submitted status differs from the previous one
		// sent by the form. For example, prebadTypeClsCd "O" and badTypeClsCd "C" write a "B1"
		// history entry; equal values write nothing.
		if (!CmUtil.nullTrim(info.getString("prebadTypeClsCd")).equals(CmUtil.nullTrim(info.getString("badTypeClsCd"))))
		{
			dao.insertBadMemberHistory(info, "B1");
		}
		if (!CmUtil.nullTrim(info.getString("prebadTypeClnCd")).equals(CmUtil.nullTrim(info.getString("badTypeClnCd"))))
		{
			dao.insertBadMemberHistory(info, "B2");
		}


		// ----------------------------------------------------------------
		// 회원가입 Site 삭제시
		// ----------------------------------------------------------------
		if (info.isExist("siteCdA"))
		{
			// siteCdA marks memberships to remove. A leave record is written for each site the DAO
			// returns, before any deletion.
			Vector	siteList = dao.searchDelSiteList(info);                        // 해당되는 SiteCode 가져오기

			UFORequest	temp = new UFORequest();
			temp.put("cstmId",	info.getString("cstmId"));
			temp.put("cstmNm",	info.getString("cstmNm"));
			temp.put("reslNo1",	info.getString("reslNo1"));
			temp.put("reslNo2",	info.getString("reslNo2"));
			temp.put("expelFl", info.getString("N") );

			// A null or empty list writes no leave records, but the four bulk deletions below
			// still run.
			if (siteList != null && siteList.size() > 0)
			{
				for (int i = 0; i < siteList.size(); i++)
				{
					SiteMemberEntity	siteEntity = (SiteMemberEntity)siteList.elementAt(i);
					temp.put("siteCd",	siteEntity.siteCd);
					result3 = dao.insertLeaveInfo(temp);
				}
			}

			// 관심목록 및 마일리지 삭제
			result3 = sDao.deleteSiteMemInterestInfo(info);
			// Interest and point data, additional info and the site memberships are then deleted
			// in bulk for the sites named by the request. Only exceptions stop this; the counts
			// are overwritten and never checked.
			result3 = sDao.deleteSiteMemPointInfo(info);
			result3 = dao.deleteSiteAddInfo(info);
			result3 = dao.deleteSiteMemberInfo(info);
		}
		// ----------------------------------------------------------------


		// ----------------------------------------------------------------
		// 회원 추가정보 수정
		// ----------------------------------------------------------------
		// 추가정보 가져오기용 Site Code 리스트 배열-Site 별로 가져오기 위해서
		String[]	splitAttr = {"siteCd"};
		// 추가정보 가져오기용 사용자 정보 Member ID-Site별 항목 리스틀 가져오기 위해서
		String[]	keepAttr = {"cstmId"};
		// 다수 Site Code 를 배열로 처리
		UFORequest[]	arrInfo = info.toArray(info, splitAttr, keepAttr);

		Vector	addItem;
		String	itemNm, itemVal, itemVal_notes1, itemVal_notes2;

		// Each element of the siteCd split is handled on its own. A null array skips both site
		// creation and additional items.
		if (arrInfo != null)
		{
			  for (int i = 0; i < arrInfo.length; i++)
		  		{
						// A site without a membership row is joined here, and its code is added to
						// newSiteCd, for example "AAA" and then "AAA,BBB". That list later decides
						// whether the mail is sent.
						if (dao.selectSiteMember(arrInfo[i])  == null)
						{
							// 신규 Site 이면 Site 회원 등록 후 신규 Site 목록에 추가
							result3 = dao.insertSiteMember(arrInfo[i]);
							if (newSiteCd.length() == 0)
								newSiteCd = arrInfo[i].getString("siteCd");
							else
								newSiteCd = new StringBuffer().append(newSiteCd).append(",").append(arrInfo[i].getString("siteCd")).toString();
						}


					addItem = dao.searchAddItemList(arrInfo[i]);                                   // Site별 추가정보 항목 가져오기

					if (addItem != null)
					{
						for (int j =0; j < addItem.size(); j++)
						{
							MemberSubEntity		entity = (MemberSubEntity)addItem.get(j);

							// An item is touched only when its site-prefixed key or its common key
							// exists in the request. Items absent from the form keep their stored
							// values.
							if (info.isExist(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(entity.addItem).toString() )
							    || info.isExist(entity.addItem) )
							{
								itemNm = entity.addItem;
								// The site-prefixed values win. Each part (value, notes1, notes2)
								// falls back to the common key only when its own prefixed key is
								// absent, not merely empty, unlike joinSiteMember.
								itemVal = info.getString(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).toString());
								itemVal_notes1 = info.getString(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes1").toString());
								itemVal_notes2 = info.getString(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes2").toString());
								// Site별 항목 값이 없으면 공통 항목 값 사용
								if (!info.isExist(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).toString()))
								{
									itemVal = info.getString(itemNm);
								}
								// Site별 notes1 값이 없으면 공통 notes1 값 사용
								if (!info.isExist(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes1").toString()))
								{
									itemVal_notes1 = info.getString(new StringBuffer().append(itemNm).append("_notes1").toString());
								}
								// Site별 notes2 값이 없으면 공통 notes2 값 사용
								if (!info.isExist(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes2").toString()))
								{
									itemVal_notes2 = info.getString(new StringBuffer().append(itemNm).append("_notes2").toString());
								}

								arrInfo[i].put("addItem",	itemNm);
								arrInfo[i].put("replyVal",	itemVal);
								arrInfo[i].put("notes1",	itemVal_notes1);
								arrInfo[i].put("notes2",	itemVal_notes2);

								// Update first and insert only when no row was updated, so missing
								// additional-info rows are created.
								result3 = dao.updateAddInfo(arrInfo[i]);                        // 사용자 추가정보 수정

								if (result3 == 0)
								{
									result3 = dao.insertAddInfo(arrInfo[i]);
								}
							}
						}
					}
				}
			}
		// ----------------------------------------------------------------

		
 //******************************************
 		// Session 갱신 
 //******************************************
 		if (info.getString("sessionYn").equals("N") == false && info.isExist("_siteCd") ) {
    
			 		// Unless sessionYn is "N", and when _siteCd is sent, the login session for
			 		// _siteCd is rebuilt from freshly read member and site rows so that it
			 		// reflects the changes above.
			 		UFORequest temp = new UFORequest();
	 				temp.put("cstmId",info.getString("cstmId"));	 				
	 				temp.put("siteCd",info.getString("_siteCd")); 	 				
	 				MemberMstEntity		memberInfo1 = (MemberMstEntity)dao.selectMember(temp);    // 회원 기본정보
		
					SiteMemberEntity    memberInfo2 = (SiteMemberEntity)dao.selectSiteMember(temp);   // 회원 Site 정보  
	
					// The old login info is released before new session info is created, so the
					// session holds only the refreshed values.
					LoginHelper.releaseLoginInfo(info.getRequest(), info.getString("_siteCd"));
	
					UFOSessionInfo	sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("_siteCd"));                  // Create New Session
	
					sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));           // 회원 ID
					
		             sessInfo.put("SS_CSTM_ID",  CmUtil.nullTrim(memberInfo1.cstmId));			 //고객아이디
	        	     sessInfo.put("SS_CSTM_NM",  CmUtil.nullTrim(memberInfo1.cstmNm));        //고객이름   	
	    	         sessInfo.put("SS_CSTM_EMAIL",  new StringBuffer().append(CmUtil.nullTrim(memberInfo1.email1)).append("@").append(CmUtil.nullTrim(memberInfo1.email2)).toString());	   
	            
	
	            sessInfo.put("SS_BASIC_INFO", memberInfo1);                // 회원 기본 정보
					sessInfo.put("SS_SITE_INFO", memberInfo2);                 // 회원 Site 정보
			}else if (info.isExist("sessionYn")  == false ){
					// When sessionYn is absent and _siteCd is also absent, the session for siteCd
					// is rebuilt instead. sessionYn "N" skips the refresh entirely.
					UFORequest temp = new UFORequest();
	 				temp.put("cstmId",info.getString("cstmId"));	 				
	 				temp.put("siteCd",info.getString("siteCd")); 	 				
	 				MemberMstEntity		memberInfo1 = (MemberMstEntity)dao.selectMember(temp);    // 회원 기본정보
    
					SiteMemberEntity    memberInfo2 = (SiteMemberEntity)dao.selectSiteMember(temp);   // 회원 Site 정보
	
					LoginHelper.releaseLoginInfo(info.getRequest(), info.getString("siteCd"));
	
					UFOSessionInfo	sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));                  // Create New Session
	
					sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));           // 회원 ID
					
		             sessInfo.put("SS_CSTM_ID",  CmUtil.nullTrim(memberInfo1.cstmId));			 //고객아이디
	        	     sessInfo.put("SS_CSTM_NM",  CmUtil.nullTrim(memberInfo1.cstmNm));        //고객이름   	
	    	         sessInfo.put("SS_CSTM_EMAIL",  new StringBuffer().append(CmUtil.nullTrim(memberInfo1.email1)).append("@").append(CmUtil.nullTrim(memberInfo1.email2)).toString());	   
	            
	
					sessInfo.put("SS_BASIC_INFO", memberInfo1);                // 회원 기본 정보
				
            sessInfo.put("SS_SITE_INFO", memberInfo2);                 // 회원 Site 정보
			}
		
	
		// The commit covers the member update, history, deletions, new sites and items. Any
		// earlier exception rolls all of it back.
		commit();

        result.put("FLAG", "true");
      
        
    } catch (Exception etcEx) {
    	
    	rollback();

        throw new UFOException(getClass().getName(),
                "SQL-0100","[WB]MEMBER_INFO_MODIFY", etcEx);

    } finally {
        closeConnection();
    }
    
    
      //////////////////////////////////////////////////////////////////////////
    /////////////////////////// EMAIL 발송 ///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
	if (!newSiteCd.equals("")) {
		
		// The mail goes out only when at least one site was newly joined and emailCd is given.
		// Otherwise FLAG "true" is returned at once.
		if (info.isSpace("emailCd")) {
			return result;
		}
	try  {

		// The mail request clones the caller's request, which already holds the modification
		// fields.
		UFORequest		emailReq = info.cloneReq("EMAIL");
       	UFOResult		emailRes = null;

		// 메일정보 처리 
		UFOEmailMgmtWB	emailWb = new UFOEmailMgmtWB();
       	emailReq.put("emailCd",    info.getString("emailCd"));
       	emailReq.put("recvNm",     CmUtil.nullTrim(info.getString("cstmNm")) );
       	emailReq.put("recvEmail",  new StringBuffer().append(CmUtil.nullTrim(info.getString("email1"))).append("@").append(CmUtil.nullTrim(info.getString("email2"))).toString() );
       	emailReq.put("ImgPath",    info.getString("imgPath") );
       	
          // 추가 사이트 안내 메일 발송
		String 		_siteCd = CmUtil.nullTrim(info.getString("_siteCd"));
		SiteInfoEntity    _siteEntity = CmHelper.getSiteInfo(_siteCd);
		emailReq.put("SiteCd",     CmUtil.nullTrim(_siteEntity.siteCd) );
		emailReq.put("SiteUrl",    CmUtil.nullTrim(_siteEntity.siteUrl) );
		emailReq.put("CstmId",     CmUtil.nullTrim(info.getString("cstmId")) );
		emailReq.put("CstmNm",     CmUtil.nullTrim(info.getString("cstmNm")) );   

		// siteCdA is overwritten with the new site codes before getSiteArrList(info) is called.
		// The site list is therefore built from the newly joined sites.
		info.put("siteCdA",		 newSiteCd );
		// One HTML table row is built per site, with its name and a linked button, and the rows
		// are joined into SiteList.
		Vector siteList = CmHelper.getSiteArrList(info);
      String	SiteList = "";
    	if (siteList != null && siteList.size() > 0) {             // 해당되는 Site 존재 시
		   for (int i = 0; i < siteList.size(); i++) {
					
					SiteInfoEntity	infoEntity = (SiteInfoEntity)siteList.elementAt(i);      // Site 별 Site ID, Site Url, Site Name  
					
					
					SiteList = new StringBuffer().append(SiteList).append("<tr>").toString();
					SiteList = new StringBuffer().append(SiteList).append("<td width='120'><div style='background:url(http://www.shop.example/asset/images/mailing/bul_01.gif) 12px 12px no-repeat;padding:8px 0 0 20px;font-size:11px;color:#6C6C6C;'>").append(infoEntity.siteNm).append("</div></td>").toString();
					SiteList = new StringBuffer().append(SiteList).append("<td><a href='").append(infoEntity.siteUrl).append("' target='_blank'><img src='http://www.shop.example/asset/images/mailing/btn_barogo.gif' alt='' align='right' border='0' style='margin:5px 0 0 0;'></a></td>").toString();
					SiteList = new StringBuffer().append(SiteList).append("</tr>").toString();
			}
			}
		
		emailReq.put("SiteList",   SiteList );
       
       	// The send result is ignored. FLAG stays "true" whatever the mail service returns.
       	emailRes = emailWb.sendEMail(emailReq);

    } catch (Exception e) {
		// Mail exceptions are swallowed so that a failed notification never hides the committed
		// modification.
		return result;

    } finally {
        closeConnection();
    }
	}
    return result;
}


/**
 * 회원수정(회원 기본정보 수정)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see  UFOResult
 * @exception    UFOException
 * @return  UFOResult result, 결과치
 */
public UFOResult modifyMemInfoBasic(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
    UFOResult 	result = new UFOResult();
    
	int	result1=0, result1_old=0;

	try	 {

		// Updates the master row with the request as sent; no password masking or hashing is
		// applied here.
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

	    OLDMemberMgmtDAO	daoOldSite = new OLDMemberMgmtDAO(getConnection(this));

		// 회원 정보 수정
		result1 = dao.updateMember(info);
		
		// Bad-status history is written under the same rule as modifyMemInfo: only when the
		// previous and submitted codes differ.
		if (!CmUtil.nullTrim(info.getString("prebadTypeClsCd")).equals(CmUtil.nullTrim(info.getString("badTypeClsCd"))))
		{
			dao.insertBadMemberHistory(info, "B1");
		}
		if (!CmUtil.nullTrim(info.getString("prebadTypeClnCd")).equals( CmUtil.nullTrim(info.getString("badTypeClnCd"))))
		{
			dao.insertBadMemberHistory(info, "B2");
		}

		// Only the member update count decides the outcome. A positive count commits, including
		// any history rows; zero rolls back.
		if (result1 > 0) {

			result.put("FLAG", "true");
			commit( );
		} else {
			result.put("FLAG", "false");
			rollback( );
		}

  } catch (Exception e) {

		// Unlike most methods here, an exception is not rethrown. It rolls back and returns FLAG
		// "false".
		rollback( );
		result.put("FLAG", "false");
		return result;

    } finally {
        closeConnection();
    }

    return result;
}


/**
 * 사용자 고객추가정보 목록 조회 -SiteCd별 (add_info_mst Table Read)
 *
 * @param info  Hash Table type 정보 객체  (필수항목 - siteCd)
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult searchAddItem(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	// Lists the additional-info items defined for the request's site under ADDITEM, with no
	// transaction.
	UFOResult 	result = new UFOResult();

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		/* 조회 실행 */
		result.put("ADDITEM", dao.searchAddItemList(info));

	} catch (Exception etcEx) {
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]SITE_ADD_INFO_SEARCH", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 조회 -SiteCd별 (add_info_mst Table Read)
 *
 * @param info  Hash Table type 정보 객체  (필수항목 - siteCd, addItem)
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult selectAddItem(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	// Returns one additional-info item definition under ADDITEM; the request needs siteCd and
	// addItem.
	UFOResult 	result = new UFOResult();

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		/* 조회 실행 */
		result.put("ADDITEM", dao.selectAddItem(info));

	} catch (Exception etcEx) {
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]SITE_ADD_INFO_SELECT", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 등록 -SiteCd별 (add_info_mst Table Insert)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult insertAddItem(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	UFOResult 	result = new UFOResult();
	int		resCnt = 0;

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		// Same commit-on-positive-count rule as the other single writes: FLAG "true" commits, FLAG
		// "false" with MESG "FAIL" rolls back.
		startTransaction();

		/* 등록 Insert 실행 */
		resCnt = dao.insertAddItem(info);

		if (resCnt > 0) {

			result.put("FLAG", "true");
			result.put("MESG", " ");

			commit( );
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			rollback( );
		}

	} catch (Exception etcEx) {
		rollback( );
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]SITE_ADD_INFO_INSERT", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 수정 -SiteCd별 (add_info_mst Table Update)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult updateAddItem(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	UFOResult 	result = new UFOResult();
	int		resCnt = 0;

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		// A definition update that touches no row rolls back and reports FLAG "false".
		startTransaction();

		/* Update 실행 */
		resCnt = dao.updateAddItem(info);

		if (resCnt > 0) {

			result.put("FLAG", "true");
			result.put("MESG", " ");

			commit( );
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			rollback( );
		}

	} catch (Exception etcEx) {
		rollback( );
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]SITE_ADD_INFO_UPDATE", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 삭제 -SiteCd별 (add_info_mst Table Delete)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult deleteAddItem(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	UFOResult 	result = new UFOResult();
	int		resCnt = 0;

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		// Deleting a definition that does not exist reports FLAG "false" and rolls back.
		startTransaction();

		/* Delete 실행 */
		resCnt = dao.deleteAddItem(info);

		if (resCnt > 0) {

			result.put("FLAG", "true");
			result.put("MESG", " ");

			commit( );
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			rollback( );
		}

	} catch (Exception etcEx) {
		rollback( );
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]SITE_ADD_INFO_DELETE", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 조회 -SiteCd별 (add_info_det Table Read)
 *
 * @param info  Hash Table type 정보 객체  (필수항목 - cstmId, siteCd)
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult selectAddInfo(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	// Returns one member's additional-info value under VIEW; the request needs cstmId and siteCd.
	UFOResult 	result = new UFOResult();

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		/* 조회 실행 */
		result.put("VIEW", dao.selectAddInfo(info));

	} catch (Exception etcEx) {
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]MEMBER_ADD_INFO_SELECT", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 수정 -SiteCd별 (add_info_det Table Update)
 *
 * @param info  Hash Table type 정보 객체
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult modifyAddInfo(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	UFOResult 	result = new UFOResult();
	int		resCnt = 0;

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		// Update first, and insert only when no row was updated. The outcome then depends on
		// whichever of the two calls ran last.
		startTransaction();

		/* update 실행, 대상이 없으면 insert */
		resCnt = dao.updateAddInfo(info);

		// Example: no stored row makes the update return 0, the insert returns 1, and the method
		// commits with FLAG "true".
		if (resCnt == 0) {
			resCnt = dao.insertAddInfo(info);
		}

		if (resCnt > 0) {

			result.put("FLAG", "true");
			result.put("MESG", " ");

			commit( );
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			rollback( );
		}

	} catch (Exception etcEx) {
		rollback( );
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]MEMBER_ADD_INFO_MODIFY", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}


/**
 * 사용자 고객추가정보 항목 삭제 -SiteCd별 (add_info_det Table Delete)
 *
 * @param info  Hash Table type 정보 객체 (필수항목 - cstmId, siteCd, addItem)
 *
 * @see UFOResult
 * @exception  UFOException
 * @return   UFOResult
 */
public UFOResult deleteAddInfo(UFORequest info) throws UFOException
{
	MemberMgmtEntity   _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
	UFOResult 	result = new UFOResult();
	int		resCnt = 0;

	try	 {
		/* DAO Object 생성 */
		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

		// A delete that matches no row reports FLAG "false" and rolls back.
		startTransaction();

		/* Delete 실행 */
		resCnt = dao.deleteAddInfo(info);

		if (resCnt > 0) {

			result.put("FLAG", "true");
			result.put("MESG", " ");

			commit( );
		} else {
			result.put("FLAG", "false");
			result.put("MESG", "FAIL");
			rollback( );
		}

	} catch (Exception etcEx) {
		rollback( );
		throw new UFOException(getClass().getName(),
				"SQL-0100","[WB]MEMBER_ADD_INFO_DELETE", etcEx);
	} finally {
		closeConnection();
	}

	return result;
}

	/**
	 * 사이트 회원정보 리스트
	 *
	 */
	public UFOResult searchSiteMemList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		// Site-member search. The "p" filters are copied onto a clone of the request, so the
		// caller's request keeps its own keys.
		UFORequest temp				= info.cloneReq("MEMWB");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			// A non-blank pSiteCd overrides the site to search. The EFK choice below still reads
			// the caller's own siteCd.
			if(!info.isSpace("pSiteCd"))		{	temp.put("siteCd", info.getString("pSiteCd"));		}
			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}
			if(!info.isSpace("pCstmNm"))		{	temp.put("cstmNm", info.getString("pCstmNm"));		}
			if(!info.isSpace("pReslNo1"))		{	temp.put("reslNo1", info.getString("pReslNo1"));	}
			if(!info.isSpace("pReslNo2"))		{	temp.put("reslNo2", info.getString("pReslNo2"));	}
			if(!info.isSpace("pSex"))			{	temp.put("sex", info.getString("pSex"));			}
			if(!info.isSpace("pEmail1"))		{	temp.put("email1", info.getString("pEmail1"));		}
			if(!info.isSpace("pEmail2"))		{	temp.put("email2", info.getString("pEmail2"));		}

			// Unlike searchMemList, both raw resident-number parts are copied as filters and also
			// turned into ipinAuthCi.
			if(!info.isSpace("pReslNo1") && !info.isSpace("pReslNo2")) {
				String reslNo = new StringBuffer().append(info.getString("pReslNo1")).append(info.getString("pReslNo2")).toString();
				HashMap map = this.VnoIpinService(reslNo);
				String ipinAuthCi = (String)map.get("sConnInfo");
				temp.put("ipinAuthCi", ipinAuthCi);
			}
			
			if(!info.isSpace("pUcstmId"))		{	temp.put("ucstmId", info.getString("pUcstmId"));	}
			if(!info.isSpace("pGradeCd"))		{	temp.put("gradeCd", info.getString("pGradeCd"));	}
			if(!info.isSpace("pBadFl"))			{	temp.put("badFl", info.getString("pBadFl"));		}

			// Paging returns LIST and TOTCNT, otherwise only LIST.
			if(info.isPage()) {
				// A caller whose siteCd is "EFK" uses the "2" variants of the list and count
				// queries.
				if("EFK".equals(info.getString("siteCd"))){
					result.put("LIST", dao.searchSiteMemListPaging2(temp));
					result.put("TOTCNT", dao.getSiteMemListCnt2(temp));
				}else{
					result.put("LIST", dao.searchSiteMemListPaging(temp));
					result.put("TOTCNT", dao.getSiteMemListCnt(temp));
				}
			} else {
				if("EFK".equals(info.getString("siteCd"))){
					result.put("LIST", dao.searchSiteMemList2(temp));
				}else{
					result.put("LIST", dao.searchSiteMemList(temp));
				}
			}
		} catch(Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_MEMBER_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 회원 정보
	 *
	 */
	public UFOResult selectSiteMember(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		// pSiteCd and pCstmId override siteCd and cstmId on a clone before the single site-member
		// lookup, whose result goes under VIEW.
		UFORequest temp				= info.cloneReq("MEMWB");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			if(!info.isSpace("pSiteCd"))		{	temp.put("siteCd", info.getString("pSiteCd"));		}
			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}

			result.put("VIEW", dao.selectSiteMember(temp));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_MEMBER_SELECT", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 임직원 회원 정보 등록(가족사용자)
	 *
	 */
	public UFOResult insertSiteMember(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();

		int resCnt	= 0;
		int resCnt_old = 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(this.getConnection(this));

			// Same commit-on-positive-count rule; the failure message reports the count, for
			// example "FAIL : UFO_CNT(0), OLD_CNT(0)". The second count is never changed from 0.
			this.startTransaction();
			resCnt = dao.insertSiteMember(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", new StringBuffer().append("FAIL : UFO_CNT(").append(resCnt).append("), OLD_CNT(").append(resCnt_old).append(")").toString());
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]AMI_INSERT_FAMILY_SITE", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 임직원 회원 정보 삭제
	 *
	 */
	public UFOResult deleteSiteMember(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();

		int resCnt	= 0;
		int resCnt_old = 0;
		int resCnt1	= 0;
		int resCnt2	= 0;

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			UFOMemberServiceDAO sDao = new UFOMemberServiceDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(this.getConnection(this));

			// Interest and point rows are deleted before the membership in one transaction. Only
			// the membership count decides the outcome, so those deletions are rolled back too
			// when no membership row was deleted.
			this.startTransaction();
			resCnt1 = sDao.deleteMemInterestInfo(info);
			resCnt2 = sDao.deleteMemPointInfo(info);
			resCnt = dao.deleteSiteMember(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				// The failure message follows the format used in insertSiteMember. The second
				// count always shows 0.
				result.put("MESG", new StringBuffer().append("FAIL : UFO_CNT(").append(resCnt).append("), OLD_CNT(").append(resCnt_old).append(")").toString());
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]AMI_DELETE_FAMILY_SITE", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 사이트 탈퇴 정보 리스트
	 *
	 */
	public UFOResult searchLeaveList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFORequest temp				= info.cloneReq("MEMWB");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			// siteCd is always replaced with pSiteCd, even when it is blank, unlike the other
			// filters, which are copied only when non-blank.
			temp.put("siteCd", info.getString("pSiteCd"));

			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}
			if(!info.isSpace("pCstmNm"))		{	temp.put("cstmNm", info.getString("pCstmNm"));		}
			if(!info.isSpace("pReslNo1"))		{	temp.put("reslNo1", info.getString("pReslNo1"));	}
			if(!info.isSpace("pReslNo2"))		{	temp.put("reslNo2", info.getString("pReslNo2"));	}
			if(!info.isSpace("pExpelFl"))		{	temp.put("expelFl", info.getString("pExpelFl"));	}
			if(!info.isSpace("pGradeCd"))		{	temp.put("gradeCd", info.getString("pGradeCd"));	}
			if(!info.isSpace("pUcstmId"))		{	temp.put("ucstmId", info.getString("pUcstmId"));	}

			// Paging returns the page and TOTCNT; otherwise the whole leave list.
			if(info.isPage()) {
				result.put("LIST", dao.searchLeaveListPaging(temp));
				result.put("TOTCNT", dao.getLeaveListCnt(temp));
			} else {
				result.put("LIST", dao.searchLeaveList(temp));
			}
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_LEAVE_HISTORY_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 사이트 탈퇴 정보
	 *
	 */
	public UFOResult selectLeaveInfo(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		// The filters are copied onto a clone, and the single leave record goes under VIEW.
		UFORequest temp				= info.cloneReq("MEMWB");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			if(!info.isSpace("pSiteCd"))		{	temp.put("siteCd", info.getString("pSiteCd"));		}
			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}
			if(!info.isSpace("pCstmNm"))		{	temp.put("cstmNm", info.getString("pCstmNm"));		}
			if(!info.isSpace("pReslNo1"))		{	temp.put("reslNo1", info.getString("pReslNo1"));	}
			if(!info.isSpace("pReslNo2"))		{	temp.put("reslNo2", info.getString("pReslNo2"));	}
			if(!info.isSpace("pExpelFl"))		{	temp.put("expelFl", info.getString("pExpelFl"));	}

			result.put("VIEW", dao.selectLeaveInfo(temp));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_LEAVE_HISTORY_SELECT", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 사이트 탈퇴 정보 수정
	 *
	 */
	public UFOResult updateLeaveInfo(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		int resCnt	= 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

			// Same commit-on-positive-count rule for leave-record updates.
			this.startTransaction();
			resCnt = dao.updateLeaveInfo(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_LEAVE_HISTORY_UPDATE", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 사이트 탈퇴 정보 삭제
	 *
	 */
	public UFOResult deleteLeaveInfo(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		int resCnt	= 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

			// Same rule for deleting leave records; a delete that matches nothing rolls back with
			// MESG "FAIL".
			this.startTransaction();
			resCnt = dao.deleteLeaveInfo(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_LEAVE_HISTORY_DELETE", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 회원 비밀번호 정보 리스트
	 *
	 */
	public UFOResult searchMemPwdList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			// The password-history list is paged or full depending on the request, with no filter
			// mapping.
			if(info.isPage()) {
				result.put("LIST", dao.searchPwdListPaging(info));
				result.put("TOTCNT", dao.getPwdListCnt(info));
			} else {
				result.put("LIST", dao.searchPwdList(info));
			}
		} catch(Exception etcEx) {
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_PWD_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 회원 비밀번호 정보 조회
	 *
	 */
	public UFOResult selectMemPwdInfo(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

			// Returns one password-history record under VIEW.
			result.put("VIEW", dao.selectMemPwdInfo(info));
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_PWD_SELECT", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 회원 비밀번호 정보 등록
	 *
	 */
	public UFOResult insertMemberPwd(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		int resCnt	= 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

			this.startTransaction();
			// Inserts a password-history record with the usual commit-on-positive-count rule.
			resCnt = dao.insertMemberPwd(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_PWD_INSERT", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 회원 비밀번호 정보 수정
	 *
	 */
	public UFOResult updateMemberPwd(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result = new UFOResult();
		int resCnt	= 0;
		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

			this.startTransaction();
			// Updates a password-history record with the same rule.
			resCnt = dao.updateMemberPwd(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_PWD_UPDATE", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 기본 사이트 Join 회원들의 추가정보항목 리스트
	 *
	 */
	public UFOResult searchAddInfoList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

			// For each site the member belongs to, the caller's siteCd is overwritten and that
			// site's additional info attached as addList. Afterwards the caller's request is left
			// holding the last site's code.
			Vector siteInfo = dao.searchMemSiteList(info);

			if(siteInfo!= null && siteInfo.size() > 0) {
				for(int i = 0; i < siteInfo.size(); i++) {
					SiteMemberEntity entity = (SiteMemberEntity)siteInfo.elementAt(i);
					info.put("siteCd", entity.siteCd);
					entity.addList = dao.searchAddInfoList(info);
				}
			}

			// A null or empty membership list is returned as is under ADDITEM.
			result.put("ADDITEM", siteInfo);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_JOIN_MEMLIST_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}

	/**
	 * 브랜드 인증 사이트
	 *
	 */
	public UFOResult searchSiteList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

			// For each listed site, its additional-info item definitions are attached as addList.
			// siteCd in the caller's request ends as the last site's code.
			Vector siteInfo = dao.searchSiteList(info);

			if(siteInfo!= null && siteInfo.size() > 0) {
				for(int i = 0; i < siteInfo.size(); i++) {
					SiteMemberEntity entity = (SiteMemberEntity)siteInfo.elementAt(i);
					info.put("siteCd", entity.siteCd);
					entity.addList = dao.searchAddItemList(info);
				}
			}
			result.put("SITEINFO", siteInfo);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_SITE_LIST_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}


	/**
	 * 기본 사이트 수신동의 리스트
	 *
	 */
	public UFOResult searchSiteRecieveList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");

		UFOResult result = new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

			// Returns the consent rows from the DAO under LIST, unchanged.
			Vector siteRecieveInfo = dao.searchSiteRecieveList(info);

			result.put("LIST", siteRecieveInfo);
		} catch(Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]BRAND_SITE_YN_LIST_SEARCH", etcEx);
		} finally {
			this.closeConnection();
		}
		return result;
	}
	
	/**
	 * 수신동의정보 업데이트
	 *
	 */
	public UFOResult updateRecieveList(UFORequest info) throws UFOException {
		// Rewrites the sms_yn, mail_yn and letter_yn answers for several sites. It changes the
		// site code on the session's shared MemberMgmtEntity for each row and restores it in
		// finally.
		UFOResult result = new UFOResult();
		MemberMgmtEntity _baseInfo	= null;

		// The entity is read straight from the session rather than from the request, so the object
		// changed below is the one other requests of this session use.
		HttpSession session = info.getRequest().getSession();
		_baseInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info");
		// The original site code is saved here so that finally can put it back, even after an
		// exception.
		String orgSiteCd = (_baseInfo != null) ? _baseInfo.siteCd : null;

		int resCnt1 = 0;
		int resCnt2 = 0;

		try {
			// The number of seq values sets the number of rows. Row i is read from keys suffixed
			// with i, so two seq values read "siteCd0", "sms_yn0" and then "siteCd1", "sms_yn1".
			String[] seqArr = info.getArray("seq");
			
			// 사이트별 기존 수신동의 항목 삭제
			for(int i=0; i<seqArr.length; i++){
				String siteCd = info.getString("siteCd"+i);
				String smsVal = info.getString("sms_yn"+i);
				String mailVal = info.getString("mail_yn"+i);
				String letterVal = info.getString("letter_yn"+i);

				// Setting the shared entity's siteCd before each new DAO points that DAO at the
				// row's site.
				_baseInfo.siteCd = siteCd;	

				UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

				info.put("siteCd", siteCd);
				info.put("addItem", "sms_yn");
				info.put("replyVal", smsVal);
				// First pass: the three consent items of every listed site are deleted before any
				// insert, so a site listed twice keeps only one set of answers.
				resCnt1 += dao.deleteAddInfo(info);
				
				info.put("addItem", "mail_yn");
				info.put("replyVal", mailVal);
				resCnt1 += dao.deleteAddInfo(info);
				
				info.put("addItem", "letter_yn");
				info.put("replyVal", letterVal);
				resCnt1 += dao.deleteAddInfo(info);
			}

			// 사이트 회원이 없으면 등록한 뒤 수신동의 항목 재등록
			for(int i=0; i<seqArr.length; i++){
				String siteCd = info.getString("siteCd"+i);
				String smsVal = info.getString("sms_yn"+i);
				String mailVal = info.getString("mail_yn"+i);
				String letterVal = info.getString("letter_yn"+i);

				_baseInfo.siteCd = siteCd;	

				UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

				info.put("siteCd", siteCd);
				// Second pass: a site with no membership row, or one whose siteCd is empty, is
				// joined before its answers are inserted.
				SiteMemberEntity siteEntity = dao.selectSiteMember(info);
				if(siteEntity == null || siteEntity.siteCd.equals("")){
					dao.insertSiteMember(info);
				}
				
				info.put("addItem", "sms_yn");
				info.put("replyVal", smsVal);
				// The three answers are inserted fresh. Only the inserted count decides the
				// outcome, so a run that deleted rows but inserted none rolls back.
				resCnt2 += dao.insertAddInfo(info);
				
				info.put("addItem", "mail_yn");
				info.put("replyVal", mailVal);
				resCnt2 += dao.insertAddInfo(info);
				
				info.put("addItem", "letter_yn");
				info.put("replyVal", letterVal);
				resCnt2 += dao.insertAddInfo(info);
			}

			
			// A positive insert total commits with FLAG "true"; zero rolls back with MESG "FAIL".
			if(resCnt2 > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				this.commit();
			} else {
				result.put("FLAG", "false");
				result.put("MESG", "FAIL");
				this.rollback();
			}

		} catch(Exception etcEx) {
			this.rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_MGMT_INFO_UPDATE", etcEx);
		} finally {
			// The shared session entity gets its original site code back whether the update
			// succeeded or failed.
			if (_baseInfo != null) _baseInfo.siteCd = orgSiteCd;
			this.closeConnection();
		}
		return result;
	}

    public UFOResult updateUCstmId(UFORequest info) throws UFOException{
        
    	MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int resCnt = 0;
        
        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), 
                (MemberMgmtEntity)info.get("__ufo_mem_info"));
            
           startTransaction();
           
           // Updates the member's ucstmId with the usual commit-on-positive-count rule.
           resCnt = dao.updateUCstmId(info);
            if(resCnt > 0){
                result.put("FLAG", "true");
                result.put("MESG", " ");
                commit();
            }else{
                result.put("FLAG", "false");
                result.put("MESG", "FAIL");
                rollback();
            }
       
           
        }
        catch (Exception etcEx)
        {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]UCSTMID_UPDATE", etcEx);
       }
        finally
        {
            closeConnection();
        }
        return result;
    }
    
    public UFOResult searchBadMemberList(UFORequest info)
    throws UFOException
{
    MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
    UFOResult result = new UFOResult();
    try
    {
    	UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this),
                                                    (MemberMgmtEntity)info.get("__ufo_mem_info"));
    	// Paged or full bad-member list, following the same LIST/TOTCNT pattern as the other
    	// searches.
    	if(info.isPage()){
    		result.put("LIST", dao.searchBadMemberPaging(info));
    		result.put("TOTCNT", dao.getBadMemberListCnt(info));
    	}else{
    		result.put("LIST", dao.searchBadMemberList(info));	
    	}
    }
    catch(Exception etcEx)
    {
        etcEx.printStackTrace();
        throw new UFOException(getClass().getName(), "SQL-0100",
                               "[WB]MEMBER_PWD_SEARCH", etcEx);
    }
    finally
    {
        closeConnection();
    }
    return result;
}
    
    

    /**
     * Asks VNOInterop for two values derived from the given number, a duplicate-check value and a
     * connection-info value. Each return code is stored as text under iRtnDI and iRtnCI, and the
     * value itself only when its code is 1.
     */
    public HashMap VnoIpinService(String sJumin) throws Exception{
    	
    	HashMap	retMap = new HashMap();
    	
    	String retMsgDI = null;
    	String retMsgCI = null;   	
    	String sSiteCd = "SITE_CODE";  
    	String sSitePw = "SITE_PASSWORD";
		String sFlag = "JID";

        VNOInterop vnoInterop = new VNOInterop();
        
        // Both requests use the same site code, site password, number and flag "JID". The DI
        // result has no effect on whether the CI request is made.
        int iRtnDI = vnoInterop.fnRequestDupInfo(sSiteCd, sSitePw, sJumin, sFlag);
        
        retMap.put("iRtnDI", String.valueOf(iRtnDI));
        
        if (iRtnDI == 1){
            String sDupInfo = vnoInterop.getDupInfo();
        	retMap.put("sDupInfo", sDupInfo);
        } 
 
        // retMsgDI is always stored as null, so callers cannot rely on a message key.
        retMap.put("retMsgDI", retMsgDI);


        int iRtnCI = vnoInterop.fnRequestConnInfo(sSiteCd, sSitePw, sJumin, sFlag);
        
        retMap.put("iRtnCI", String.valueOf(iRtnCI));
        
        // Callers in this class read only sConnInfo. When iRtnCI is not 1 the key is absent and
        // they receive null for ipinAuthCi.
        if (iRtnCI == 1){
        	String sConnInfo = vnoInterop.getConnInfo();
        	retMap.put("sConnInfo", sConnInfo);
        }  

    	// Exceptions from VNOInterop propagate to the calling method's catch block and abort its
    	// lookup.
    	return retMap;
    }
    
    public UFOResult loginSiteMemberNoPswd(UFORequest info) throws UFOException
    {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result1_old = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            
            // Login without any password check. FLAG codes: "1" unknown id, "2" blank id or not a
            // member of the site, "0" session created.
            if (!info.isSpace("cstmId")) {
                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));

                MemberMstEntity memberInfo1;
            	
                // The member is found by cstmId alone, and site membership is then checked with
                // the caller's request.
                memberInfo1 = dao.selectMember(temp);
            	
                // 아이디가 존재하지 않는 경우
                if (memberInfo1 == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
                    return result;
                }

                // 아이디type별 사이트 가입상태 체크
                SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

                // 사이트 미가입인 경우
                if (memberInfo2 == null) {
                	result.put("FLAG", "2");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }else{
                	
                	// The additional-info list is attached to the site-member row before it is
                	// stored in the session.
                	memberInfo2.memAddInfo = dao.searchAddInfoList(info);
                } 

                // The session entries match those written by the password logins, but no site
                // access update or commit follows here.
                UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));
                sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
                sessInfo.put("SS_CSTM_EMAIL", CmUtil.nullTrim(memberInfo1.email1)+"@"+CmUtil.nullTrim(memberInfo1.email2));
                sessInfo.put("SS_BASIC_INFO", memberInfo1);
                sessInfo.put("SS_SITE_INFO", memberInfo2);

                result.put("FLAG", "0");
                result.put("MESG", " ");
            } else {
                result.put("FLAG", "2");
            }

        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            // rollback runs even though this method never starts a transaction; the UFOException
            // is then thrown as in the other login methods.
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE_NO_PSWD", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }
    
    
    /**
     * 
     * <b> 사이트 로그인(MD5 비밀번호 비교) </b>
     *
     * @param info
     * @return UFOResult
     * @throws UFOException
     */    
    public UFOResult loginSiteMemberOld(UFORequest info) throws UFOException
    {
        // Login checks against the secPswd column with plain MD5, with no SHA step, or against the
        // plain pswd column when no hash is stored.
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result1_old = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            new OLDMemberMgmtDAO(getConnection(this));
            
            if (!info.isSpace("cstmId")) {
                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));

                MemberMstEntity memberInfo1;
            	
                memberInfo1 = dao.selectMember(temp);
            	
                // 아이디가 존재하지 않는 경우
                if (memberInfo1 == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
                    return result;
                }

                // 현재사용중인 비밀번호 일치
                if (!CmUtil.nullTrim(memberInfo1.secPswd).equals("")) { // 암호화된 비밀번호가 있는 경우 MD5로 비교
                	// MD5 of the trimmed input must equal secPswd exactly; a mismatch gives FLAG
                	// "3".
                	MD5 m = new MD5();
                	m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                	
                    String secPswd= m.getMD5();
                	
                    if (!(CmUtil.nullTrim(memberInfo1.secPswd).equals(secPswd))) { 
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                } else {
                    // Without a stored hash, the stored pswd after nullTrim is compared with the
                    // raw input.
                    if (!(CmUtil.nullTrim(memberInfo1.pswd).equals(info.getString("pswd")))) {
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
				}           

                // 아이디type별 사이트 가입상태 체크
                SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

                // 사이트 미가입인 경우
                if (memberInfo2 == null) {
                    result.put("FLAG", "2");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }else{
                	memberInfo2.memAddInfo = dao.searchAddInfoList(info);
                } 

                // On success the session is filled as in loginSiteMember, and the site access
                // update is then committed.
                UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));
                sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
                sessInfo.put("SS_CSTM_EMAIL", CmUtil.nullTrim(memberInfo1.email1)+"@"+CmUtil.nullTrim(memberInfo1.email2));
                sessInfo.put("SS_BASIC_INFO", memberInfo1);
                sessInfo.put("SS_SITE_INFO", memberInfo2);

                // Only the site access update runs in this transaction; no hash is rewritten on
                // this path.
                startTransaction();

                result1 = dao.updateSiteMember(info);
                
                result.put("FLAG", "0");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "2");
            }

        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 
     * <b> 구 코드 </b>
     * 
     * 사이트 로그인(입력된 비밀번호를 MD5로 암호화하여 비교)
     * 
     * @param info
     * @return UFOResult
     * @throws UFOException
     */
    public UFOResult loginSiteMember2Old(UFORequest info) throws UFOException
    {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int result1 = 0;
        int result1_old = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            new OLDMemberMgmtDAO(getConnection(this));
            
            if (!info.isSpace("cstmId")) {
                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));

                MemberMstEntity memberInfo1;
                
                memberInfo1 = dao.selectMember(temp);
                
                // 아이디가 존재하지 않는 경우
                if (memberInfo1 == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
                    return result;
                }

                // 현재사용중인 비밀번호 일치
                if (!CmUtil.nullTrim(memberInfo1.secPswd).equals("")) {
                	// MD5-only login with no plain fallback: a stored secPswd must exist and match
                	// MD5 of the trimmed input.
                	MD5 m = new MD5();
                	m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                    if (!(CmUtil.nullTrim(memberInfo1.secPswd).equals(m.getMD5()))) {
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                } else {
                    // An empty stored secPswd always fails with FLAG "3".
                    result.put("FLAG", "3");
                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }

                // 아이디type별 사이트 가입상태 체크
                SiteMemberEntity memberInfo2 = dao.selectSiteMember(info);

                // 사이트 미가입인 경우
                if (memberInfo2 == null) {
                    result.put("FLAG", "2");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }else{
                	memberInfo2.memAddInfo = dao.searchAddInfoList(info);
                } 

                UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));
                sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
                sessInfo.put("SS_CSTM_EMAIL", CmUtil.nullTrim(memberInfo1.email1)+"@"+CmUtil.nullTrim(memberInfo1.email2));
                sessInfo.put("SS_BASIC_INFO", memberInfo1);
                sessInfo.put("SS_SITE_INFO", memberInfo2);

                // Success commits the site access update with FLAG "0", as in loginSiteMemberOld.
                startTransaction();

                result1 = dao.updateSiteMember(info);
                result.put("FLAG", "0");
                result.put("MESG", " ");
                commit();
            } else {
                result.put("FLAG", "2");
            }

        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]LOGIN_SITE", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }
   
    public UFOResult findMemberPswdAdmOld(UFORequest info) throws UFOException 
    {

        // Administrative reset that stores the MD5 value in secPswd instead of the SHA fields,
        // leaving secPswdFlag untouched.
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        MemberMstEntity memberInfo = null;
        String newPswd = "";
        int result1 = 0;
        int result1_old = 0;
        
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            new OLDMemberMgmtDAO(getConnection(this));

            if (info.isSpace("cstmId")) {
                return result;
            }

            // 아이디 가져오기
            UFORequest temp = new UFORequest();
            temp.put("cstmId", info.getString("cstmId"));

            memberInfo = dao.selectMember(temp);
            if (memberInfo == null && memberInfo==null) {
                result.put("FLAG", "false");
                result.put("MESG", "\u0238\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                return result;
            }

            // 비밀번호 초기화
            // 소문자+숫자 8 자리 코드 생성
            if (info.isEquals("siteFl", "N"))
                newPswd = CmUtil.randomStr("aak", CmUtil.RND_SMLALPHANUM, 8);
            else
            	newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);

        	// The random password's prefix is the fixed value when siteFl is "N", otherwise the
        	// lower-cased siteCd, as in findMemberPswdAdm.
        	MD5 m = new MD5();
        	m.setMD5(CmUtil.nullTrim(newPswd));
            	
            startTransaction();

            UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");
            info2.put("cstmId", memberInfo.cstmId);
            info2.put("pswd", starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
            // Only pswd asterisks and the MD5 value are written; NEWPSWD returns the plain
            // password after a positive update count commits.
            info2.put("secPswd", m.getMD5());

            result1 = dao.updateMember(info2);

            if (result1 > 0) {
                result.put("FLAG", "true");
                result.put("MESG", " ");
                result.put("NEWPSWD", newPswd);
                commit();
            } else {
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                rollback();
            }

        } catch(Exception etcEx) {
            rollback();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD_ADMIN", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }
   
    public UFOResult checkJoinedSiteOld(UFORequest info) throws UFOException
    {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity) info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            new OLDMemberMgmtDAO(getConnection(this));
                
            // 1. 통합회원 체크
            if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                // Same flow and FLAG codes as checkJoinedSite, but passwords are checked with the
                // MD5 or plain scheme.
                UFORequest temp = new UFORequest();

                MemberMstEntity memberInfo = null;

                if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                    String reslNo = info.getString("reslNo1")
                        + info.getString("reslNo2")
                        ;
                    
                    // The member is found only by the connection-info value derived from the
                    // resident-number pair.
                    HashMap map  = VnoIpinService(reslNo);
                    String ipinAuthCi = (String)map.get("sConnInfo");
                    temp.put("ipinAuthCi", ipinAuthCi);
                }
                memberInfo = dao.selectMember(temp);
                
                // 1-1 통합회원 검색
                if (memberInfo == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }
                else
                {
                    // The input name must exactly equal the stored, null-trimmed name; otherwise
                    // FLAG "2".
                    if (!(CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm")))) { // 이름 체크
                        result.put("FLAG", "2");
                        result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                    
                        // 1-1-2 passwd check
                    if (info.isExist("pswd")) {

                            // With a stored secPswd, MD5 of the trimmed input must match. Without
                            // one, the raw input must equal the stored pswd.
                            if (!CmUtil.nullTrim(memberInfo.secPswd).equals("")) { // 암호화된 비밀번호가 있는 경우 MD5로 비교
                            	MD5 m = new MD5();
                            	m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                            	
                                String secPswd= m.getMD5();
                            	
                                if (!(CmUtil.nullTrim(memberInfo.secPswd).equals(secPswd))) { 
                                    result.put("FLAG", "3");
                                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                                    return result;
                                }
                            } else {
                                if (!(CmUtil.nullTrim(memberInfo.pswd).equals(info.getString("pswd")))) {
                                    result.put("FLAG", "3");
                                    result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                                    return result;
                                }
            				}

                    }
                    // 1-1-3. Leave site check
                    if (!info.isSpace("siteCd")) {

                        // As in checkJoinedSite, any non-null leave list for this site with
                        // expelFl "Y" gives FLAG "4".
                        temp = new UFORequest();
                        temp.put("siteCd", info.getString("siteCd"));
                        temp.put("reslNo1", info.getString("reslNo1"));
                        temp.put("reslNo2", info.getString("reslNo2"));
                        temp.put("expelFl", "Y"); // 탈퇴
                        
                        Vector bList = dao.searchLeaveList(temp);
                        
                        if ( bList != null ) {
                            result.put("FLAG", "4");
                            result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0475\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223 \ufffd\u0534\u03f4\ufffd. \ufffd\ufffd\ufffd\u06bf\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                            return result;
                        }
                    }

                    // Success returns MEMINFO and the sites the stored member belongs to.
                    result.put("FLAG", "0");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);

                    // site list
                    result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest()));
                }
            } else if (CmUtil.nullTrim(info.getString("siteCd")).equals("AMI")) {
                 
                // For site "AMI" without resident numbers, a cstmId alone returns FLAG "0" and the
                // site list. Without it the result stays empty.
                if (!info.isSpace("cstmId")) {
                    UFORequest temp = new UFORequest(info.getRequest());
                    // 1-2. cstmId로 가입 사이트 조회
                    temp.put("cstmId", info.getString("cstmId"));
                   result.put("FLAG", "0");
                    result.put("MESG", " ");
                  result.put("SITELIST", dao.searchSiteMemList(temp));
            }
            
        }

        } catch(Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]CHECK_JOINED_FAMILY_SITE", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }

    /**
     * 회원 아이디/패스워드를 비교한다. 
     * 암호화된 비밀번호가 있으면 MD5 값으로, 없으면 평문 비밀번호로 비교한다.
     * 
     * @param info UFORequest
     * @return UFOResult - <ul><li>FLAG = "true"  : 일치</li>
     *                         <li>FLAG = "false" : 불일치</li></ul>
     */
    public UFOResult checkIdPswdOld(UFORequest info) throws UFOException {

        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult        result = new UFOResult();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);

            new OLDMemberMgmtDAO(getConnection(this));
            UFORequest temp = new UFORequest(info.getRequest());
            temp.put("cstmId", info.getString("cstmId"));

            // 회원 정보를 조회한다.
            MemberMstEntity memInfo = dao.selectMemberSimple(temp);

            // A stored secPswd is compared with MD5 of the trimmed input. Otherwise the stored
            // pswd is compared with the raw input. FLAG "true" means a match.
            if(!CmUtil.nullTrim(memInfo.secPswd).equals("")){
                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                String secPswd = m.getMD5();

                if (!CmUtil.nullTrim(memInfo.secPswd).equals(secPswd)) result.put("FLAG", "false");
                else                                            result.put("FLAG", "true");
            }else{
                // A null result from selectMemberSimple fails at the field access above and
                // becomes UFOException tagged CHECK_PASSWORD.
                if (!CmUtil.nullTrim(memInfo.pswd).equals(info.getString("pswd"))) result.put("FLAG", "false");
                else                                            result.put("FLAG", "true");
            }


        }catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CHECK_PASSWORD", etcEx);
        }finally{
            closeConnection();
        }
        return result;
    }

    /**
     * 회원을 찾아 새 비밀번호를 발급하고 SMS 또는 메일로 알린다.
     */
    public UFOResult findMemberPswdOld(UFORequest info) throws UFOException {

        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult        result = new UFOResult();
        MemberMstEntity   memberInfo  = null;

        MemberMstEntity   memberInfo2  = null;
        String          newPswd    = "";
        int             result1      = 0;
        int             result1_old   = 0;
        //회원의 비밀번호가 바뀌면 INSERT 하면서 seq값을 반환해서 email 구현.
        String          seq      = "";

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);

            new OLDMemberMgmtDAO(getConnection(this));
            // Same entry rule as findMemberPswd: cstmId and both resident-number parts are needed,
            // otherwise the reset step is skipped.
            if (!info.isSpace("cstmId") && !info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {

                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));
                temp.put("reslNo1", info.getString("reslNo1"));
                temp.put("reslNo2", info.getString("reslNo2"));

                // I-PIN 정보를 조회한다.
                if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                	String reslNo = new StringBuffer(String.valueOf(info.getString("reslNo1"))).append(info.getString("reslNo2")).toString();
                    HashMap map = VnoIpinService(reslNo);
                    String ipinAuthCi = (String)map.get("sConnInfo");
                    temp.put("ipinAuthCi", ipinAuthCi);
                }

                // Site "EFK" reads through selectMember2, and every reread below follows the same
                // split.
                if ("EFK".equals(info.getString("siteCd"))) {
                	memberInfo = dao.selectMember2(temp);
                } else {
                	memberInfo = dao.selectMember(temp);
                }
                if (memberInfo == null && memberInfo == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }

                // 이름을 확인한다.
                if(!CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))){
                    result.put("FLAG", "2");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }

                // 임시 비밀번호를 생성한다.
                newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);
                // The new password is stored as its MD5 value in secPswd, not in the SHA fields.
                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(newPswd));

                startTransaction();

                // 회원 비밀번호를 설정한다.
                UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");
                info2.put("cstmId"     , memberInfo.cstmId);
                info2.put("pswd"     , this.starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
                info2.put("secPswd" , m.getMD5());

                // NEW 요청이면 통보 수단에 따라 이메일 또는 휴대전화도 수정한다.
                if(info.isEquals("flag", "NEW")) {
                    // A "NEW" request also updates the contact channel selected by noticeTp, "M"
                    // for email and "S" for mobile.
                    if(info.isEquals("noticeTp", "M")) {
                        info2.put("email1" , info.getString("email1"));
                        info2.put("email2" , info.getString("email2"));
                    }else if(info.isEquals("noticeTp", "S")) {
                        info2.put("mobileNo1" , info.getString("mobileNo1"));
                        info2.put("mobileNo2" , info.getString("mobileNo2"));
                        info2.put("mobileNo3" , info.getString("mobileNo3"));
                    }
                }
                // The reread after the update supplies the contact data for the history row and
                // the notification.
                result1 =  dao.updateMember(info2);

                // 수정한 회원 정보입니다.
                if ("EFK".equals(info.getString("siteCd"))) {
                	// memberInfo2 is read whether or not the update succeeded, but it is used only
                	// on the success path.
                	memberInfo2 = dao.selectMember2(temp);
                } else {
                	memberInfo2 = dao.selectMember(temp);
                }


                // A positive count records the recipient, writes the history row and sets FLAG "0"
                // with NEWPSWD. Zero rolls back with FLAG "5" and returns before any notification.
                if (result1 > 0 ) {
                	if(info.isEquals("noticeTp", "A")) {
                		info.put("recvEmail", (new StringBuffer(String.valueOf(memberInfo2.email1))).append("@").append(memberInfo2.email2 ).toString() );
                		info.put("recvMobile", (new StringBuffer(String.valueOf(memberInfo2.mobileNo1))).append("-").append(memberInfo2.mobileNo2 )
                                .append("-").append(memberInfo2.mobileNo3 ).toString() );
                	}else if(info.isEquals("noticeTp", "S")) {
                		info.put("recvMobile", (new StringBuffer(String.valueOf(memberInfo2.mobileNo1))).append("-").append(memberInfo2.mobileNo2 )
                        .append("-").append(memberInfo2.mobileNo3 ).toString() );
                	} else {
                		info.put("recvEmail", (new StringBuffer(String.valueOf(memberInfo2.email1))).append("@").append(memberInfo2.email2 ).toString() );
                	}

                    // 회원의 비밀번호 업데이트가 이루어졌을때 추가하는 정보
                    dao.insertMemberPwd(info);
                    // The recipient keys are removed after the history insert so the notification
                    // clone does not carry them.
                    info.remove("recvMobile");
                    info.remove("recvEmail");

                    result.put("FLAG", "0");
                    result.put("MESG", " ");
                    result.put("NEWPSWD", newPswd);

                }else {
                    result.put("FLAG", "5");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    rollback();
                    return result;
                }

                // The commit comes before seq is read, so the tracking URL uses the committed
                // history row.
                commit();
                // 이메일 작업에 따라 seq 값을 구한다.
             	seq=dao.getMaxPwdSeq(info);

                // 수정된 회원정보 리턴
                if ("EFK".equals(info.getString("siteCd"))) {
                	result.put("MEMINFO", dao.selectMember2(temp));
                } else {
                	result.put("MEMINFO", dao.selectMember(temp));
                }
            }


        }catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD", etcEx);
        }finally{
            closeConnection();
        }

        // 새 비밀번호를 SMS 또는 메일로 보낸다.
    	if(info.isEquals("noticeTp", "S") ) {

    		// noticeTp "S" sends SMS after the connection is closed. Other values send mail if
    		// emailCd is given.
    		try{
	            UFORequest    smsReq = info.cloneReq("sms");
	            UFOResult     smsRes = null;
	            UFOSmsMgmtWB  smsWb  = new UFOSmsMgmtWB();

	            smsReq.put("siteCd" , info.getString("siteCd"));
				// The ids sent with the SMS are cut to 8 characters; a null memberInfo2, when the
				// reset was skipped, throws here and is caught below.
				String cstmId = CmUtil.nullTrim(memberInfo2.cstmId);
				if(cstmId.length()>8) {
					cstmId = cstmId.substring(0,8);
				}
	            smsReq.put("userId", cstmId);
	            smsReq.put("cstmId" , cstmId);
	            smsReq.put("cstmNm" , CmUtil.nullTrim(memberInfo2.cstmNm));
	            smsReq.put("trPhone"     , (new StringBuffer(CmUtil.nullTrim(memberInfo2.mobileNo1 )))
	                                                       .append( CmUtil.nullTrim(memberInfo2.mobileNo2 ))
	                                                       .append( CmUtil.nullTrim(memberInfo2.mobileNo3 )).toString() );

	            // A blank trCallBack is replaced by the fixed default.
	            if(smsReq.isSpace("trCallBack")){
	            	// 기본 회신 번호
	                smsReq.put("trCallBack", "0800000000");
	            }

				String       _siteCd     = CmUtil.nullTrim(info.getString("siteCd"));
				SiteInfoEntity  _siteEntity = CmHelper.getSiteInfo(_siteCd);

	            String smsMsg = (new StringBuffer("")).append("[").append(CmUtil.nullTrim(_siteEntity.siteNm)).append("] ")
	                                         .append(CmUtil.nullTrim(memberInfo2.cstmNm)).append("\ufffd\ufffd\ufffd\ufffd \ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u5c21  ").append(newPswd).append(" \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u01ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.").toString();

	            smsReq.put("trMsg", smsMsg);

	            smsRes = smsWb.transportSMS(smsReq);

	            // A false FLAG from the SMS service sets FLAG "4"; the reset stays committed.
	            boolean mailFlag = smsRes.getBoolean("FLAG");

	            if(!mailFlag) {
	            	result.put("FLAG", "4");
	                result.put("MESG", "SMS \ufffd\ufffd\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
	            }
    		}catch(Exception e){
                return result;
            }finally{
                closeConnection();
            }

    	} else {
	    	// Without emailCd the database result is returned and nothing is sent.
	    	if(info.isSpace("emailCd"))  return result;
	
	        try{
	            UFORequest    emailReq = info.cloneReq("eMail");
	            UFOResult     emailRes = null;
	            UFOEmailMgmtWB emailWb  = new UFOEmailMgmtWB();
	
	            emailReq.put("emailCd", info.getString("emailCd"));
	            emailReq.put("recvNm" , CmUtil.nullTrim(memberInfo2.cstmNm));
	            emailReq.put("recvEmail" , (new StringBuffer(CmUtil.nullTrim(memberInfo2.email1))).append("@").append(CmUtil.nullTrim(memberInfo2.email2)).toString());
	            emailReq.put("ImgPath"   , info.getString("imgPath"));
	
	            String       _siteCd     = CmUtil.nullTrim(info.getString("siteCd"));
	            SiteInfoEntity  _siteEntity = CmHelper.getSiteInfo(_siteCd);
	
	            emailReq.put("SiteCd"       , CmUtil.nullTrim(_siteEntity.siteCd));
	            emailReq.put("SiteNm"       , CmUtil.nullTrim(_siteEntity.siteNm));
	            emailReq.put("SiteUrl"      , CmUtil.nullTrim(_siteEntity.siteUrl));
	            emailReq.put("CstmId"      , CmUtil.nullTrim(memberInfo2.cstmId));
	            emailReq.put("CstmNm"      , CmUtil.nullTrim(memberInfo2.cstmNm));
	            emailReq.put("Pswd", newPswd);
	
	            // 수신 확인용 이미지 태그
	            emailReq.put("CheckFlag", (new StringBuffer("")).append("<img src='").append(UtilConst.UFO_WEB).append("/message/email/reply_cofirm.jsp?siteCd=").append(info.getString("siteCd")).append("&cstmId=").append(memberInfo2.cstmId).append("&seq=").append(seq).append("' width='1' height='1'>").toString());
	
	            // The mail includes the tracking image built from siteCd, the member id and seq.
	            // Send failures set FLAG "4", and exceptions are swallowed.
	            emailRes = emailWb.sendEMail(emailReq);
	
	            boolean mailFlag = emailRes.getBoolean("FLAG");
	
	            if(!mailFlag) {
	            	result.put("FLAG", "4");
	                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
	            }
	        }catch(Exception e){
	            return result;
	        }finally{
	            closeConnection();
	        }
	    }

        return result;
    }


    /**
     * 회원의 ID를 찾고 새 비밀번호를 발급한다.
     */
    public UFOResult findIdPswdOld(UFORequest info) throws UFOException {

        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult        result = new UFOResult();
        MemberMstEntity   memberInfo  = null;

        String          newPswd    = "";
        int             result1      = 0;
        int             result1_old   = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);

            new OLDMemberMgmtDAO(getConnection(this));
            // Resident numbers alone start this reset. The found id is written into the caller's
            // request for the membership check.
            if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {

                UFORequest temp = new UFORequest();
                temp.put("reslNo1", info.getString("reslNo1"));
                temp.put("reslNo2", info.getString("reslNo2"));

                // I-PIN 정보를 조회한다.
                if(!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                	String reslNo = new StringBuffer(String.valueOf(info.getString("reslNo1"))).append(info.getString("reslNo2")).toString();
                    HashMap map = VnoIpinService(reslNo);
                    String ipinAuthCi = (String)map.get("sConnInfo");
                    temp.put("ipinAuthCi", ipinAuthCi);
                }

                if ("EFK".equals(info.getString("siteCd"))) {
                	memberInfo = dao.selectMember2(temp);
                } else {
                	memberInfo = dao.selectMember(temp);
                }

                if (memberInfo == null && memberInfo == null) {
                    result.put("FLAG", "1");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }

                // 이름을 확인한다.
                if(!CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))){
                    result.put("FLAG", "2");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\t\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                    return result;
                }

                // 사이트별 회원 정보를 확인한다.
                info.put("cstmId", memberInfo.cstmId);
                // Site membership is required; FLAG "3" stops before any password is generated.
                SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
                if(siteMemberInfo == null){
                	result.put("FLAG", "3");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }

                // 임시 비밀번호를 생성한다.
                newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);
                // The new password is stored as MD5 in secPswd, with pswd masked by asterisks of
                // its length.
                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(newPswd));

                startTransaction();

                // 회원 비밀번호를 설정한다.
                UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");
                info2.put("cstmId"     , memberInfo.cstmId);
                info2.put("pswd"     , this.starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
                info2.put("secPswd" , m.getMD5());

                // A positive count sets FLAG "0" with the pre-update MEMINFO and commits. Zero
                // rolls back with FLAG "5".
                result1 =  dao.updateMember(info2);

                if (result1 > 0 ) {
                    result.put("FLAG", "0");
                    result.put("MESG", " ");
                    // NEWPSWD is not returned; the new password reaches the user only through the
                    // mail below.
                    result.put("MEMINFO", memberInfo);

                }else {
                    result.put("FLAG", "5");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
                    rollback();
                    return result;
                }

                commit();
            }

        }catch(Exception etcEx) {
            rollback();
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD", etcEx);
        }finally{
            closeConnection();
        }

        // 새 비밀번호를 메일로 보낸다.
        if(info.isSpace("emailCd"))  return result;

        // Mail is attempted only with an emailCd. If the reset was skipped, memberInfo is null and
        // the exception is caught, returning the empty result.
        try{
            UFORequest    emailReq = info.cloneReq("eMail");
            UFOResult     emailRes = null;
            UFOEmailMgmtWB emailWb  = new UFOEmailMgmtWB();

            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm" , CmUtil.nullTrim(memberInfo.cstmNm));
            emailReq.put("recvEmail" , (new StringBuffer(CmUtil.nullTrim(memberInfo.email1))).append("@").append(CmUtil.nullTrim(memberInfo.email2)).toString());
            emailReq.put("ImgPath"   , info.getString("imgPath"));

        	String       _siteCd     = CmUtil.nullTrim(info.getString("siteCd"));
        	SiteInfoEntity  _siteEntity = CmHelper.getSiteInfo(_siteCd);

            emailReq.put("SiteCd"       , CmUtil.nullTrim(_siteEntity.siteCd));
            emailReq.put("SiteNm"       , CmUtil.nullTrim(_siteEntity.siteNm));
            emailReq.put("SiteUrl"      , CmUtil.nullTrim(_siteEntity.siteUrl));
            emailReq.put("CstmId"      , CmUtil.nullTrim(memberInfo.cstmId));
            emailReq.put("CstmNm"      , CmUtil.nullTrim(memberInfo.cstmNm));
            emailReq.put("Pswd", newPswd);

            emailRes = emailWb.sendEMail(emailReq);

            boolean mailFlag = emailRes.getBoolean("FLAG");

            // A false FLAG from the mail service sets FLAG "4" while keeping the committed reset.
            if(!mailFlag) {
            	result.put("FLAG", "4");
                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
                return result;
            }
        }catch(Exception e){
            return result;
        }finally{
            closeConnection();
        }

        return result;
    }

}
