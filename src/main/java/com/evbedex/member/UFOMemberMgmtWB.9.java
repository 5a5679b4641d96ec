package com.evbedex.member;

import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmHelper;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.MD5;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;
import com.evbedex.message.UFOSmsMgmtWB;

import java.util.HashMap;

public class UFOMemberMgmtWB extends UFOBaseWB {
    private String starPswd = "******************************";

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

            if(!CmUtil.nullTrim(memInfo.secPswd).equals("")){
                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(info.getString("pswd")));
                String secPswd = m.getMD5();

                if (!CmUtil.nullTrim(memInfo.secPswd).equals(secPswd)) result.put("FLAG", "false");
                else                                            result.put("FLAG", "true");
            }else{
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
                    if(info.isEquals("noticeTp", "M")) {
                        info2.put("email1" , info.getString("email1"));
                        info2.put("email2" , info.getString("email2"));
                    }else if(info.isEquals("noticeTp", "S")) {
                        info2.put("mobileNo1" , info.getString("mobileNo1"));
                        info2.put("mobileNo2" , info.getString("mobileNo2"));
                        info2.put("mobileNo3" , info.getString("mobileNo3"));
                    }
                }
                result1 =  dao.updateMember(info2);

                // 수정한 회원 정보입니다.
                if ("EFK".equals(info.getString("siteCd"))) {
                	memberInfo2 = dao.selectMember2(temp);
                } else {
                	memberInfo2 = dao.selectMember(temp);
                }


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

    		try{
	            UFORequest    smsReq = info.cloneReq("sms");
	            UFOResult     smsRes = null;
	            UFOSmsMgmtWB  smsWb  = new UFOSmsMgmtWB();

	            smsReq.put("siteCd" , info.getString("siteCd"));
				String cstmId = CmUtil.nullTrim(memberInfo2.cstmId);
				if(cstmId.length()>8) {
					cstmId = cstmId.substring(0,8);
				}
	            smsReq.put("userId", cstmId);
	            smsReq.put("cstmId" , cstmId);
	            smsReq.put("cstmNm" , CmUtil.nullTrim(memberInfo2.cstmNm));
	            smsReq.put("trPhone"     , (new StringBuffer(String.valueOf(CmUtil.nullTrim(memberInfo2.mobileNo1 ))))
	                                                       .append( CmUtil.nullTrim(memberInfo2.mobileNo2 ))
	                                                       .append( CmUtil.nullTrim(memberInfo2.mobileNo3 )).toString() );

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
	    	if(info.isSpace("emailCd"))  return result;
	
	        try{
	            UFORequest    emailReq = info.cloneReq("eMail");
	            UFOResult     emailRes = null;
	            UFOEmailMgmtWB emailWb  = new UFOEmailMgmtWB();
	
	            emailReq.put("emailCd", info.getString("emailCd"));
	            emailReq.put("recvNm" , CmUtil.nullTrim(memberInfo2.cstmNm));
	            emailReq.put("recvEmail" , (new StringBuffer(String.valueOf(CmUtil.nullTrim(memberInfo2.email1)))).append("@").append(CmUtil.nullTrim(memberInfo2.email2)).toString());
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
                SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
                if(siteMemberInfo == null){
                	result.put("FLAG", "3");
                    result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
                    return result;
                }

                // 임시 비밀번호를 생성한다.
                newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);
                MD5 m = new MD5();
                m.setMD5(CmUtil.nullTrim(newPswd));

                startTransaction();

                // 회원 비밀번호를 설정한다.
                UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");
                info2.put("cstmId"     , memberInfo.cstmId);
                info2.put("pswd"     , this.starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
                info2.put("secPswd" , m.getMD5());

                result1 =  dao.updateMember(info2);

                if (result1 > 0 ) {
                    result.put("FLAG", "0");
                    result.put("MESG", " ");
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

        try{
            UFORequest    emailReq = info.cloneReq("eMail");
            UFOResult     emailRes = null;
            UFOEmailMgmtWB emailWb  = new UFOEmailMgmtWB();

            emailReq.put("emailCd", info.getString("emailCd"));
            emailReq.put("recvNm" , CmUtil.nullTrim(memberInfo.cstmNm));
            emailReq.put("recvEmail" , (new StringBuffer(String.valueOf(CmUtil.nullTrim(memberInfo.email1)))).append("@").append(CmUtil.nullTrim(memberInfo.email2)).toString());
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
