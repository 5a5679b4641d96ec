package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.CommonUtil;
import com.evbedex.common.utility.MD5;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.HashMap;

public class UFOMemberMgmtWB extends UFOBaseWB {
	
	private String starPswd = "******************************";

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

			if (info.isSpace("cstmId")) {
				return result;
			}

			UFORequest temp = new UFORequest();
			temp.put("cstmId", info.getString("cstmId"));
			memberInfo = dao.selectMember(temp);

			if (memberInfo != null) {

				info.put("cstmNm",memberInfo.cstmNm);
				info.put("reslNo1",memberInfo.reslNo1);
				info.put("reslNo2",memberInfo.reslNo2);
				if(isExpel){
					info.put("expelFl","Y");
				}else {
					info.put("expelFl","N");
				}
				startTransaction();
				String[] arrSite = info.getArray("siteCd");
				info.remove("siteCd");

				for(int i=0 ; i < arrSite.length ;i++){
					info.put("siteCd", arrSite[i]);
					dao.setMemInfo(info);
					if(info.getString("siteCd").equals("EDK")){
						if(dao.insertLeaveInfoEDK(info) > 0) {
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

							dao.updateMember(info2);
							dao.deleteRecvrMember(info2);

							mesg.append(dao.getCurrentSiteNm() + " : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");
						}
					}else{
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
							if(dao.getSiteMemListCnt(info2)==0){
								//회원정보
								result5 = dao.deleteMember(info2);
							}

							mesg.append(dao.getCurrentSiteNm() + " : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");
						}
					}

				}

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
			if (dao.selectMemberSimple(temp) != null) {
				result.put("FLAG", "true");
			}
			else{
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
			MemberMstEntity memInfo = dao.selectMemberSimple(temp);

			if("Y".equals(memInfo.secPswdFlag)){
				// 기존 고객 2차 비밀번호
				if(CmUtil.nullTrim(memInfo.secPswd2).equals("")){
					// 1차 비밀번호가 등록되서 일치하지 않음 - 최초 등록해 주세요
					result.put("FLAG", "false");
				}

				// 2차 비밀번호는 입력한 비밀번호의 SHA-2 값으로 비교
				String secPswd2 = CommonUtil.encodeSha2(CmUtil.nullTrim(info.getString("pswd")));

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
			
			memberInfo = dao.selectMember(temp);
			
			if (memberInfo == null && memberInfo == null) {
				result.put("FLAG", "1");
				result.put("MESG", "\ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
				return result;
			}

			if (CmUtil.nullTrim(memberInfo.cstmNm).equals(info.getString("cstmNm"))) {
				info.put("cstmId", memberInfo.cstmId);
				SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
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

			if (info.isSpace("cstmId")) {
				return result;
			}

			UFORequest temp = new UFORequest();
			temp.put("cstmId", info.getString("cstmId"));
			memberInfo = dao.selectMember(temp);
			if (memberInfo == null && memberInfo == null) {
				result.put("FLAG", "false");
				result.put("MESG", "\u0238\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
				return result;
			} else {

				if(info.isEquals("siteFl", "N")){
					//	통합관리자 임시 비밀번호 시스템 코드적용
					newPswd = CmUtil.randomStr("aak", CmUtil.RND_SMLALPHANUM, 8);
				}else{
					newPswd = CmUtil.randomStr(info.getString("siteCd").toLowerCase(), CmUtil.RND_SMLALPHANUM, 8);
				}

				MD5 m = new MD5();
				m.setMD5(CmUtil.nullTrim(newPswd));

				CommonUtil commonUtil = new CommonUtil();
				String secPswd2 = commonUtil.encodeSha2(newPswd);

				startTransaction();

				UFORequest info2 = new UFORequest(info.getRequest(), "IDPW");

				info2.put("cstmId", memberInfo.cstmId);
				info2.put("pswd", starPswd.substring(0,CmUtil.nullTrim(newPswd).length()));
				info2.put("secPswd2", secPswd2);
				info2.put("secPswdFlag", "Y");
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
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_ID_PASSWORD_ADMIN", etcEx);	
		} finally {
			closeConnection();	
		}
		return result;
	}

}
