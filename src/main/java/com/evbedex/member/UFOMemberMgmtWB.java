package com.evbedex.member;

import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmHelper;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.CommonUtil;
import com.evbedex.common.utility.MD5;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.MemberSubEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

public class UFOMemberMgmtWB extends UFOBaseWB {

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
        super(siteCd);
    }

   
    /**
     * Constructor 
     * 
     */
    public UFOMemberMgmtWB(UFORequest info) throws UFOException {
        super(info.getString("siteCd"));
        MemberMgmtEntity memInfo = null;
        if(info.isEquals("siteFl","N")) {
            UFORequest temp = new UFORequest();
            temp.put("siteCd", "ALL");
            HttpSession session = info.getRequest().getSession() ;
            memInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info"); 
            try { 
	            if( memInfo == null || !memInfo.siteCd.equals(info.getString("siteCd")) ) {
	                session.removeAttribute("__ufo_mem_info");
	                UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
	                memInfo = dao.selectMemMgmtInfo(temp);
	                session.setAttribute("__ufo_mem_info", memInfo); 
	            }
	            info.put("__ufo_mem_info", memInfo);
            } catch (Exception ex) { 
                throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]CONSTRUCTOR", ex); 
            } finally { 
                this.closeConnection(); 
            } 
        } else { 
	        if(info.isSpace("siteCd") && !info.isSpace("pSiteCd") ) info.put( "siteCd", info.getString("pSiteCd") );
	        HttpSession session = info.getRequest().getSession() ;
	        memInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info"); 
	        try { 
	            if( memInfo == null || !memInfo.siteCd.equals(info.getString("siteCd")) ) {
	                session.removeAttribute("__ufo_mem_info"); 
	                UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this));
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
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo); 
            OLDMemberMgmtDAO odao = new OLDMemberMgmtDAO(this.getConnection(this));
            
            if( !info.isSpace("cstmId") || !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
				if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
					String reslNo = new StringBuffer(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
					HashMap map = this.VnoIpinService( reslNo );
					String ipinAuthCi = (String)map.get("sConnInfo");
					info.put( "ipinAuthCi", ipinAuthCi ); 
				}
                MemberMstEntity entity1 = dao.selectMember(info);
                SiteMemberEntity entity2 = dao.selectSiteMember(info);
                entity2.memAddInfo = dao.searchAddInfoList(info);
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
            
            if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
            	
				UFORequest temp = new UFORequest();    
				
				if( !info.isSpace("reslNo1") && !info.isSpace("reslNo2") ) {
					String reslNo = new StringBuffer(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
					HashMap map = this.VnoIpinService( reslNo );
					String ipinAuthCi = (String)map.get("sConnInfo");
					temp.put( "ipinAuthCi", ipinAuthCi ); 
                }
                MemberMstEntity memberInfo = null;
                
                memberInfo = dao.selectMember(temp);  
                if( memberInfo == null ) {
	                result.put("FLAG", "1");
	                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
	                return result;
	            }
                if( !CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm")) ) {
	                result.put("FLAG", "2");
	                result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
	                return result;
	            }
	            
	            // 비밀번호가 넘어온 경우에만 비밀번호를 확인한다.
	            if (info.isExist("pswd") ) {
		            secpswdFlag = memberInfo.secPswdFlag;
		            pwd=info.getString("pswd");
		            if ("Y".equals(secpswdFlag)) {
		            	if(CmUtil.nullTrim(memberInfo.secPswd2).equals("")){
			            	result.put("FLAG", "3");
			                result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
			                return result;
		            	} else {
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
                
                if( !info.isSpace("siteCd") ) {
	                temp = new UFORequest();
	                temp.put("siteCd", info.getString("siteCd"));
	                temp.put("reslNo1", info.getString("reslNo1"));
	                temp.put("reslNo2", info.getString("reslNo2")); 
	                temp.put("expelFl", "Y");
	                
	                Vector bList = dao.searchLeaveList( temp );
	                if( bList != null ) {
		                result.put("FLAG", "4");
		                result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0475\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223 \ufffd\u0534\u03f4\ufffd. \ufffd\ufffd\ufffd\u06bf\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
		                return result;
	                }
                }
                
                result.put("FLAG", "0");
                result.put("MESG", " ");
                result.put("MEMINFO", memberInfo);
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
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
	        OLDMemberMgmtDAO odao = new OLDMemberMgmtDAO(this.getConnection(this));
	        
	        //생년월일
	        if( !info.isExist("brthDate") && info.isExist("brthYear") && info.isExist("brthMonth") && info.isExist("brthDay") )
	            info.put("brthDate", new StringBuffer(CmUtil.nullTrim(info.getString("brthYear"))).append(CmUtil.nullTrim(info.getString("brthMonth"))).append(CmUtil.nullTrim(info.getString("brthDay"))).toString());

	        //결혼기념일
	        if( !info.isExist("wedDate") && info.isExist("wedYear") && info.isExist("wedMonth") && info.isExist("wedDay") )
	            info.put("wedDate", new StringBuffer(CmUtil.nullTrim(info.getString("wedYear"))).append(CmUtil.nullTrim(info.getString("wedMonth"))).append(CmUtil.nullTrim(info.getString("wedDay"))).toString());
	
	        if(info.getString("flag").equals("NEW")){
	            String newPswd = "";
	            
	            if( !info.isSpace("newPswd") ) {
	            	newPswd = CmUtil.nullTrim(info.getString("newPswd"));
	            } else {
	            	newPswd = CmUtil.nullTrim(info.getString("pswd"));
	            }
	            
	            MD5 m = new MD5();
	
	            m.setMD5(newPswd);
	            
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
	    	if(info.getString("flag").equals("NEW")){
	    		result1 = dao.insertMember(info);	    		
	        } else {
	        	result1 = dao.updateMember(info);
	        	if(result1 == 0) result1 = dao.insertMember(info);
	        }
	        //사이트별 회원정보 가입
	        String[]        splitAttr = {"siteCd"};
	        String[]        keepAttr = {"cstmId"};
	        UFORequest[]    arrInfo = info.toArray(info, splitAttr, keepAttr);
	   
	        if( arrInfo != null ) {
	        	for(int i=0; i<arrInfo.length; i++){
	        		result2 = dao.insertSiteMember(arrInfo[i]);	        		
	        		//사이트별 회원 추가항목 가입
	        		Vector addItem = dao.searchAddItemList(arrInfo[i]);
	        		if( addItem != null ) {
	        			for( int j=0; j<addItem.size(); j++ ) {
	        				MemberSubEntity entity = (MemberSubEntity)addItem.get(j);
	        				String itemNm = entity.addItem;	        				
	        				String itemVal = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).toString());
	        				String itemVal_notes1 = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes1").toString());
	        				String itemVal_notes2 = info.getString(new StringBuffer(arrInfo[i].getString("siteCd")).append(itemNm).append("_notes2").toString());
	        				if(itemVal.equals("")) itemVal = info.getString(itemNm);
	        				if(itemVal_notes1.equals("")) itemVal_notes1 = info.getString(new StringBuffer(itemNm).append("_notes1").toString());
	        				if(itemVal_notes2.equals("")) itemVal_notes2 = info.getString(new StringBuffer(itemNm).append("_notes2").toString());
	        				arrInfo[i].put("addItem", itemNm);
	        				arrInfo[i].put("replyVal", itemVal);
	        				arrInfo[i].put("notes1", itemVal_notes1);
	        				arrInfo[i].put("notes2", itemVal_notes2);
	        				if(dao.selectAddInfo(arrInfo[i]) != null){
	        					result3 += dao.updateAddInfo(arrInfo[i]);
	        				} else {
	        					result3 += dao.insertAddInfo(arrInfo[i]);
	        				}
	        			} 
	        		}
	        	}
	        }
	        
	        result.put("FLAG", "true");
            this.commit();
		    
		} catch (Exception etcEx) {
			result.put("FLAG", "false");
            this.rollback();
            throw new UFOException( this.getClass().getName(), "SQL-0100", "[WB]JOIN_FAMILY_SITE", etcEx);
        } finally {
            this.closeConnection(); 
        }
		
		if( info.isSpace("emailCd") ) return result;
		
		try {
    		UFORequest emailReq = info.cloneReq("EMAIL");
			UFOResult emailRes = null;
            UFOEmailMgmtWB emailWb = new UFOEmailMgmtWB();
            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm", CmUtil.nullTrim(info.getString("cstmNm")));
            emailReq.put("recvEmail", new StringBuffer(CmUtil.nullTrim(info.getString("email1"))).append("@").append(CmUtil.nullTrim(info.getString("email2"))).toString());
            emailReq.put("ImgPath", info.getString("imgPath"));
            String _siteCd = CmUtil.nullTrim(info.getString("_siteCd"));
            SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);
            emailReq.put("SiteCd", CmUtil.nullTrim(_siteEntity.siteCd));
            emailReq.put("SiteUrl", CmUtil.nullTrim(_siteEntity.siteUrl));
            emailReq.put("CstmId", CmUtil.nullTrim(info.getString("cstmId")));
            emailReq.put("CstmNm", CmUtil.nullTrim(info.getString("cstmNm")));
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
		 
            emailRes = emailWb.sendEMail(emailReq);
		     
        } catch (Exception e) {
            return result;
        } finally {
            this.closeConnection();
        }
        
		return result; 
    }

}
