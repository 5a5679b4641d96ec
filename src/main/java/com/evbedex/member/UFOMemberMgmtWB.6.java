package com.evbedex.member;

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
import com.evbedex.email.UFOEmailMgmtWB;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.MemberSubEntity;
import com.evbedex.member.entity.SiteMemberEntity;
import java.util.Vector;

public class UFOMemberMgmtWB extends UFOBaseWB
{


private String starPswd = "******************************";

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

		if (!info.isSpace("newPswd"))
		{
			String newPswd = CmUtil.nullTrim(info.getString("newPswd"));
			MD5 m = new MD5();
			m.setMD5(newPswd);
			CommonUtil secUtil = new CommonUtil();
			String secPswd2 = secUtil.encodeSha2(newPswd);

			info.put("pswd", starPswd.substring(0, CmUtil.nullTrim(newPswd).length()));
			info.put("secPswd2", secPswd2);
			info.put("secPswdFlag", "Y");
		}
		else
		{
			info.remove("pswd");
		}

	  startTransaction();

		// 회원 정보 수정
		result1 = dao.updateMember(info);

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
			Vector	siteList = dao.searchDelSiteList(info);                        // 해당되는 SiteCode 가져오기

			UFORequest	temp = new UFORequest();
			temp.put("cstmId",	info.getString("cstmId"));
			temp.put("cstmNm",	info.getString("cstmNm"));
			temp.put("reslNo1",	info.getString("reslNo1"));
			temp.put("reslNo2",	info.getString("reslNo2"));
			temp.put("expelFl", info.getString("N") );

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

		if (arrInfo != null)
		{
			  for (int i = 0; i < arrInfo.length; i++)
		  		{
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

							if (info.isExist(new StringBuffer().append(arrInfo[i].getString("siteCd")).append(entity.addItem).toString() )
							    || info.isExist(entity.addItem) )
							{
								itemNm = entity.addItem;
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
    
			 		UFORequest temp = new UFORequest();
	 				temp.put("cstmId",info.getString("cstmId"));	 				
	 				temp.put("siteCd",info.getString("_siteCd")); 	 				
	 				MemberMstEntity		memberInfo1 = (MemberMstEntity)dao.selectMember(temp);    // 회원 기본정보
		
					SiteMemberEntity    memberInfo2 = (SiteMemberEntity)dao.selectSiteMember(temp);   // 회원 Site 정보  
	
					LoginHelper.releaseLoginInfo(info.getRequest(), info.getString("_siteCd"));
	
					UFOSessionInfo	sessInfo = LoginHelper.newLoginInfo(info.getRequest(), info.getString("_siteCd"));                  // Create New Session
	
					sessInfo.put("SS_LOGIN_ID", CmUtil.nullTrim(memberInfo1.cstmId));           // 회원 ID
					
		             sessInfo.put("SS_CSTM_ID",  CmUtil.nullTrim(memberInfo1.cstmId));			 //고객아이디
	        	     sessInfo.put("SS_CSTM_NM",  CmUtil.nullTrim(memberInfo1.cstmNm));        //고객이름   	
	    	         sessInfo.put("SS_CSTM_EMAIL",  new StringBuffer().append(CmUtil.nullTrim(memberInfo1.email1)).append("@").append(CmUtil.nullTrim(memberInfo1.email2)).toString());	   
	            
	
	            sessInfo.put("SS_BASIC_INFO", memberInfo1);                // 회원 기본 정보
					sessInfo.put("SS_SITE_INFO", memberInfo2);                 // 회원 Site 정보
			}else if (info.isExist("sessionYn")  == false ){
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
		
		if (info.isSpace("emailCd")) {
			return result;
		}
	try  {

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

		info.put("siteCdA",		 newSiteCd );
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
       
       	emailRes = emailWb.sendEMail(emailReq);

    } catch (Exception e) {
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

		UFOMemberMgmtDAO 	dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

	    OLDMemberMgmtDAO	daoOldSite = new OLDMemberMgmtDAO(getConnection(this));

		// 회원 정보 수정
		result1 = dao.updateMember(info);
		
		if (!CmUtil.nullTrim(info.getString("prebadTypeClsCd")).equals(CmUtil.nullTrim(info.getString("badTypeClsCd"))))
		{
			dao.insertBadMemberHistory(info, "B1");
		}
		if (!CmUtil.nullTrim(info.getString("prebadTypeClnCd")).equals( CmUtil.nullTrim(info.getString("badTypeClnCd"))))
		{
			dao.insertBadMemberHistory(info, "B2");
		}

		if (result1 > 0) {

			result.put("FLAG", "true");
			commit( );
		} else {
			result.put("FLAG", "false");
			rollback( );
		}

  } catch (Exception e) {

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

		startTransaction();

		/* update 실행, 대상이 없으면 insert */
		resCnt = dao.updateAddInfo(info);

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


}
