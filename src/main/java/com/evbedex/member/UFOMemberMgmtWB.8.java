package com.evbedex.member;

import KISINFO.VNO.VNOInterop;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.common.utility.MD5;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.HashMap;
import java.util.Vector;

public class UFOMemberMgmtWB extends UFOBaseWB
{
    private String starPswd = "******************************";

    public UFOResult updateUCstmId(UFORequest info) throws UFOException{
        
    	MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        int resCnt = 0;
        
        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), 
                (MemberMgmtEntity)info.get("__ufo_mem_info"));
            
           startTransaction();
           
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
    
    

    public HashMap VnoIpinService(String sJumin) throws Exception{
    	
    	HashMap	retMap = new HashMap();
    	
    	String retMsgDI = null;
    	String retMsgCI = null;   	
    	String sSiteCd = "SITE_CODE";  
    	String sSitePw = "SITE_PASSWORD";
		String sFlag = "JID";

        VNOInterop vnoInterop = new VNOInterop();
        
        int iRtnDI = vnoInterop.fnRequestDupInfo(sSiteCd, sSitePw, sJumin, sFlag);
        
        retMap.put("iRtnDI", String.valueOf(iRtnDI));
        
        if (iRtnDI == 1){
            String sDupInfo = vnoInterop.getDupInfo();
        	retMap.put("sDupInfo", sDupInfo);
        } 
 
        retMap.put("retMsgDI", retMsgDI);


        int iRtnCI = vnoInterop.fnRequestConnInfo(sSiteCd, sSitePw, sJumin, sFlag);
        
        retMap.put("iRtnCI", String.valueOf(iRtnCI));
        
        if (iRtnCI == 1){
        	String sConnInfo = vnoInterop.getConnInfo();
        	retMap.put("sConnInfo", sConnInfo);
        }  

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

                result.put("FLAG", "0");
                result.put("MESG", " ");
            } else {
                result.put("FLAG", "2");
            }

        } catch(Exception etcEx) {
            etcEx.printStackTrace();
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
                	MD5 m = new MD5();
                	m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                	
                    String secPswd= m.getMD5();
                	
                    if (!(CmUtil.nullTrim(memberInfo1.secPswd).equals(secPswd))) { 
                        result.put("FLAG", "3");
                        result.put("MESG", "\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                } else {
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

                UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));
                sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
                sessInfo.put("SS_CSTM_EMAIL", CmUtil.nullTrim(memberInfo1.email1)+"@"+CmUtil.nullTrim(memberInfo1.email2));
                sessInfo.put("SS_BASIC_INFO", memberInfo1);
                sessInfo.put("SS_SITE_INFO", memberInfo2);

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
     * 사이트 로그인(입력된 secPswd를 그대로 비교)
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
                    if (!(CmUtil.nullTrim(memberInfo1.secPswd).equals(info.getString("secPswd")))) {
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

                UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("siteCd"));
                sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_ID", CmUtil.nullTrim(memberInfo1.cstmId));
                sessInfo.put("SS_CSTM_NM", CmUtil.nullTrim(memberInfo1.cstmNm));
                sessInfo.put("SS_CSTM_EMAIL", CmUtil.nullTrim(memberInfo1.email1)+"@"+CmUtil.nullTrim(memberInfo1.email2));
                sessInfo.put("SS_BASIC_INFO", memberInfo1);
                sessInfo.put("SS_SITE_INFO", memberInfo2);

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

        	MD5 m = new MD5();
        	m.setMD5(CmUtil.nullTrim(newPswd));
            	
            startTransaction();

            UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");
            info2.put("cstmId", memberInfo.cstmId);
            info2.put("pswd", starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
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
                UFORequest temp = new UFORequest();

                MemberMstEntity memberInfo = null;

                if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                    String reslNo = info.getString("reslNo1")
                        + info.getString("reslNo2")
                        ;
                    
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
                    if (!(CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm")))) { // 이름 체크
                        result.put("FLAG", "2");
                        result.put("MESG", "\ufffd\ufffd\u03f5\ufffd \u0238\ufffd\ufffd\ufffd\ufffd \u01b2\ufffd\ufffd\ufffd\u03f4\ufffd.\u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
                        return result;
                    }
                    
                        // 1-1-2 passwd check
                    if (info.isExist("pswd")) {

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

                    result.put("FLAG", "0");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);

                    // site list
                    result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest()));
                }
            } else if (CmUtil.nullTrim(info.getString("siteCd")).equals("AMI")) {
                 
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
}
