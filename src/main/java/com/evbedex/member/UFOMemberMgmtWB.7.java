package com.evbedex.member;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * <b>UFO Member Module</b>
 * - 회원 관리에 대한 Wb Class
 *
 */

public class UFOMemberMgmtWB extends UFOBaseWB {

	/**
	 * 사이트 회원정보 리스트
	 *
	 */
	public UFOResult searchSiteMemList(UFORequest info) throws UFOException {
		MemberMgmtEntity _baseInfo	= (MemberMgmtEntity)info.get("__ufo_mem_info");
		UFORequest temp				= info.cloneReq("MEMWB");
		UFOResult result			= new UFOResult();

		try {
			UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));
			if(!info.isSpace("pSiteCd"))		{	temp.put("siteCd", info.getString("pSiteCd"));		}
			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}
			if(!info.isSpace("pCstmNm"))		{	temp.put("cstmNm", info.getString("pCstmNm"));		}
			if(!info.isSpace("pReslNo1"))		{	temp.put("reslNo1", info.getString("pReslNo1"));	}
			if(!info.isSpace("pReslNo2"))		{	temp.put("reslNo2", info.getString("pReslNo2"));	}
			if(!info.isSpace("pSex"))			{	temp.put("sex", info.getString("pSex"));			}
			if(!info.isSpace("pEmail1"))		{	temp.put("email1", info.getString("pEmail1"));		}
			if(!info.isSpace("pEmail2"))		{	temp.put("email2", info.getString("pEmail2"));		}

			if(!info.isSpace("pReslNo1") && !info.isSpace("pReslNo2")) {
				String reslNo = new StringBuffer().append(info.getString("pReslNo1")).append(info.getString("pReslNo2")).toString();
				HashMap map = this.VnoIpinService(reslNo);
				String ipinAuthCi = (String)map.get("sConnInfo");
				temp.put("ipinAuthCi", ipinAuthCi);
			}
			
			if(!info.isSpace("pUcstmId"))		{	temp.put("ucstmId", info.getString("pUcstmId"));	}
			if(!info.isSpace("pGradeCd"))		{	temp.put("gradeCd", info.getString("pGradeCd"));	}
			if(!info.isSpace("pBadFl"))			{	temp.put("badFl", info.getString("pBadFl"));		}

			if(info.isPage()) {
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

			this.startTransaction();
			resCnt = dao.insertSiteMember(info);

			if(resCnt > 0 && resCnt_old > 0) {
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

			this.startTransaction();
			resCnt1 = sDao.deleteMemInterestInfo(info);
			resCnt2 = sDao.deleteMemPointInfo(info);
			resCnt = dao.deleteSiteMember(info);

			if(resCnt > 0 && resCnt_old > 0) {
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
			temp.put("siteCd", info.getString("pSiteCd"));

			if(!info.isSpace("pCstmId"))		{	temp.put("cstmId", info.getString("pCstmId"));		}
			if(!info.isSpace("pCstmNm"))		{	temp.put("cstmNm", info.getString("pCstmNm"));		}
			if(!info.isSpace("pReslNo1"))		{	temp.put("reslNo1", info.getString("pReslNo1"));	}
			if(!info.isSpace("pReslNo2"))		{	temp.put("reslNo2", info.getString("pReslNo2"));	}
			if(!info.isSpace("pExpelFl"))		{	temp.put("expelFl", info.getString("pExpelFl"));	}
			if(!info.isSpace("pGradeCd"))		{	temp.put("gradeCd", info.getString("pGradeCd"));	}
			if(!info.isSpace("pUcstmId"))		{	temp.put("ucstmId", info.getString("pUcstmId"));	}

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

			Vector siteInfo = dao.searchMemSiteList(info);

			if(siteInfo!= null && siteInfo.size() > 0) {
				for(int i = 0; i < siteInfo.size(); i++) {
					SiteMemberEntity entity = (SiteMemberEntity)siteInfo.elementAt(i);
					info.put("siteCd", entity.siteCd);
					entity.addList = dao.searchAddInfoList(info);
				}
			}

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
		UFOResult result = new UFOResult();
		MemberMgmtEntity _baseInfo	= null;

		HttpSession session = info.getRequest().getSession();
		_baseInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info");

		int resCnt1 = 0;
		int resCnt2 = 0;

		try {
			String[] seqArr = info.getArray("seq");
			
			// 사이트별 기존 수신동의 항목 삭제
			for(int i=0; i<seqArr.length; i++){
				String siteCd = info.getString("siteCd"+i);
				String smsVal = info.getString("sms_yn"+i);
				String mailVal = info.getString("mail_yn"+i);
				String letterVal = info.getString("letter_yn"+i);

				_baseInfo.siteCd = siteCd;	

				UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);

				info.put("siteCd", siteCd);
				info.put("addItem", "sms_yn");
				info.put("replyVal", smsVal);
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
				SiteMemberEntity siteEntity = dao.selectSiteMember(info);
				if(siteEntity == null || siteEntity.siteCd.equals("")){
					dao.insertSiteMember(info);
				}
				
				info.put("addItem", "sms_yn");
				info.put("replyVal", smsVal);
				resCnt2 += dao.insertAddInfo(info);
				
				info.put("addItem", "mail_yn");
				info.put("replyVal", mailVal);
				resCnt2 += dao.insertAddInfo(info);
				
				info.put("addItem", "letter_yn");
				info.put("replyVal", letterVal);
				resCnt2 += dao.insertAddInfo(info);
			}

			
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
			this.closeConnection();
		}
		return result;
	}
}
