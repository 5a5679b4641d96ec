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
import com.evbedex.common.utility.UtilConst;
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;
import com.evbedex.message.UFOSmsMgmtWB;

import java.util.HashMap;

public class UFOMemberMgmtWB extends UFOBaseWB
{
	private String starPswd = "******************************";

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
				info2.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				info2.put("secPswd2", secPswd2);
				info2.put("secPswdFlag", "Y");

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
				if("EFK".equals(info.getString("siteCd"))){
					memberInfo2 = dao.selectMember2(temp);
				}else{
					memberInfo2 = dao.selectMember(temp);
				}
				
				if(updateCount <= 0){
					result.put("FLAG", "5");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
					rollback();
					return result;
				}

				// get send notice info
				if(info.isEquals("noticeTp", "A")) {
					info.put("recvEmail", memberInfo2.email1 + "@" + memberInfo2.email2); 
					info.put("recvMobile", memberInfo2.mobileNo1 + "-" + memberInfo2.mobileNo2 + "-" + memberInfo2.mobileNo3);
				} else if(info.isEquals("noticeTp", "S")) {
					info.put("recvMobile", memberInfo2.mobileNo1 + "-" + memberInfo2.mobileNo2 + "-" + memberInfo2.mobileNo3);
				} else {
					info.put("recvEmail", memberInfo2.email1 + "@" + memberInfo2.email2);
				}

				dao.insertMemberPwd(info);

				info.remove("recvMobile");
				info.remove("recvEmail");

				result.put("FLAG", "0");
				result.put("MESG", " ");
				result.put("NEWPSWD", newPswd);				

				// tran commit
				this.commit();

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
		if(info.isEquals("noticeTp", "S")) {
			try {
				// 임시비밀번호 문자 단문 전송
				UFORequest smsReq = info.cloneReq("sms");
				UFOResult  smsRes = null;
				UFOSmsMgmtWB  smsWb = new UFOSmsMgmtWB();
					
				smsReq.put("siteCd", info.getString("siteCd"));
				String cstmId = CmUtil.nullTrim(memberInfo2.cstmId);
				if (cstmId.length() > 8) {
					cstmId = cstmId.substring(0,8);
				}
				smsReq.put("userId",cstmId);
				smsReq.put("cstmId",cstmId);
				smsReq.put("cstmNm",CmUtil.nullTrim(memberInfo2.cstmNm));	// 회원이름
				smsReq.put("trPhone", CmUtil.nullTrim(memberInfo2.mobileNo1)
						+ CmUtil.nullTrim(memberInfo2.mobileNo2)
						+  CmUtil.nullTrim(memberInfo2.mobileNo3));								// 회원휴대폰 번호
				if(smsReq.isSpace("trCallBack")){
				smsReq.put("trCallBack","0800000000");
				}

				String _siteCd  = CmUtil.nullTrim(info.getString("siteCd"));
				SiteInfoEntity _siteEntity = CmHelper.getSiteInfo(_siteCd);

				String smsMsg="[" + CmUtil.nullTrim(_siteEntity.siteNm) + "] " + CmUtil.nullTrim(memberInfo2.cstmNm) + "\ufffd\ufffd\ufffd\ufffd \ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u5c21  " +newPswd + " \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u01ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";

				smsReq.put("trMsg",smsMsg);
				smsRes = smsWb.transportSMS(smsReq);

				boolean mailFlag = smsRes.getBoolean("FLAG");
				if(mailFlag == false){
					result.put("FLAG", "4");
					result.put("MESG", "SMS \ufffd\ufffd\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
				}
			}catch(Exception e){
				return result;
			}
			finally{
				closeConnection();
			}
		} else {
			if(info.isSpace("emailCd")) return result;
			try {
				// 임시비밀번호 메일전송
				UFORequest eMailReq = info.cloneReq("eMail");
				UFOResult  eMailRes = null;
				UFOEmailMgmtWB  eMailWb = new UFOEmailMgmtWB();

				eMailReq.put("emailCd", info.getString("emailCd"));
				eMailReq.put("recvNm", CmUtil.nullTrim(memberInfo2.cstmNm));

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
				
				eMailReq.put("CheckFlag", "<img src='" + UtilConst.UFO_WEB + "/message/email/reply_cofirm.jsp?siteCd=" + info.getString("siteCd") + "&cstmId=" + memberInfo2.cstmId + "&seq=" + seq + "' width='1' height='1'>" );	
				
				eMailRes = eMailWb.sendEMail(eMailReq);

				boolean mailFlag = eMailRes.getBoolean("FLAG");

				if(mailFlag == false){
					result.put("FLAG", "4");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
				}

			}catch(Exception e){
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
	         UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
	         OLDMemberMgmtDAO oldDao = new OLDMemberMgmtDAO(getConnection(this));

	         // member id or resident numbers missing
	         if(info.isSpace("cstmId") || info.isSpace("reslNo1") || info.isSpace("reslNo2")) return result;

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
				SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
				if(siteMemberInfo == null){
					result.put("FLAG", "3");
					result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
					return result;
				}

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

		if(info.isSpace("emailCd")) return result;
		try {
			// 임시비밀번호 메일전송
			UFORequest eMailReq = info.cloneReq("eMail");
			UFOResult  eMailRes = null;
			UFOEmailMgmtWB  eMailWb = new UFOEmailMgmtWB();

			eMailReq.put("emailCd", info.getString("emailCd"));
			eMailReq.put("recvNm", CmUtil.nullTrim(memberInfo.cstmNm));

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

			eMailRes = eMailWb.sendEMail(eMailReq);

			boolean mailFlag = eMailRes.getBoolean("FLAG");

			if(mailFlag == false){
				result.put("FLAG", "4");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.<br>\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
			}

		}catch(Exception e){
			return result;
		}
		finally{
			closeConnection();
		}

		return result;

	}

	}
