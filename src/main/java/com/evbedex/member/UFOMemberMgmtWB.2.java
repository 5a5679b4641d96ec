package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.CommonUtil;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.common.utility.MD5;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;

public class UFOMemberMgmtWB extends UFOBaseWB {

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
			if(!info.isSpace("cstmId")){

				// 1). 회원 정보 조회
				UFORequest temp = new UFORequest();
				temp.put("cstmId",info.getString("cstmId")); // 고객ID
				MemberMstEntity memberInfo1 = dao.selectMember(temp);

				if(memberInfo1==null){
					result.put("FLAG","1");
					result.put("MESG","\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd \ufffd\u0534\u03f4\ufffd.");
					return result;
				}else{
					secpswdFlag = memberInfo1.secPswdFlag;
					pwd = info.getString("pswd");
					
					
					String secPswd2 = "";
					
					// 1-1. 비밀번호 동일여부 확인
					if("Y".equals(secpswdFlag)){
						// sha512 체크
						System.out.println("sha512 password \ufffd\ufffd");
						if(CmUtil.nullTrim(memberInfo1.secPswd2).equals("")){
							System.out.println("memberInfo1.secPswd2 null");
							result.put("FLAG","3");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}else{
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
				if(!"Y".equals(secpswdFlag)){
					
					System.out.println("secpswdFlag : "+secpswdFlag);
					
					System.out.println("sha512 update start!!!");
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
	 * 설명 - 사이트 회원 로그인(요청에 담긴 암호화된 비밀번호로 비교)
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
							if(!CmUtil.nullTrim(memberInfo1.secPswd2).equals(info.getString("secPswd2"))){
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
							
							String secPswd = info.getString("secPswd");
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
			if(!info.isSpace("cstmId")){

				// 1). 회원 정보 조회
				UFORequest temp = new UFORequest();
				temp.put("cstmId",info.getString("cstmId")); // 고객ID
				MemberMstEntity memberInfo = dao.selectMember(temp);

				// 1-1. 비밀번호 동일여부 확인
				if(memberInfo==null){
					result.put("FLAG","false");
					result.put("MESG","\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");
					return result;
				}else{

					if(!CmUtil.nullTrim(memberInfo.secPswd).equals("")){
						MD5 m = new MD5();
						m.setMD5(CmUtil.nullTrim(info.getString("pswd"))); // 패스워드를 MD5로 암호화하여
						String secPswd = m.getMD5();

						if(!CmUtil.nullTrim(memberInfo.secPswd).equals(secPswd)){
							result.put("FLAG","false");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}
					}else{
						if(!CmUtil.nullTrim(memberInfo.pswd).equals(info.getString("pswd"))){
							result.put("FLAG","false");
							result.put("MESG","\ufffd\ufffd\u0439\ufffd\u0223\ufffd\ufffd \ufffd\ufffd\u0121 \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd. \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
							return result;
						}
					}
				}

				info.put("cstmNm",memberInfo.cstmNm);   // 고객명
				info.put("reslNo1",memberInfo.reslNo1);   // 주민등록번호
				info.put("reslNo2",memberInfo.reslNo2);   // 주민등록번호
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
					info.put("siteCd",arrSite[i]);

					//template 정보 가져오기 (debug message 넣기 위해)
					dao.setMemInfo(info);

					// 0. 탈퇴내역 저장
					if(dao.insertLeaveInfo(info)>0){

						// a.관심정보 삭제
						result1 = sDao.deleteMemInterestInfo(info);

						// b.포인트 정보 삭제
						if(!CmUtil.nullTrim(_baseInfo.tableNm6).equals("")){
							result2 = sDao.deleteMemPointInfo(info);
						}

						// c.추가정보 삭제
						result3 = dao.deleteAddInfo(info);

						// d.사이트회원 삭제
						result4 = dao.deleteSiteMember(info);

						// e.회원정보가 다른 사이트에 등록되어있는지 체크하고
						UFORequest info2 = new UFORequest(info.getRequest());
						info2.put("cstmId",info.getString("cstmId"));
						if(dao.getSiteMemListCnt(info2) == 0){

							// 다른 사이트에 등록되어있지 않으면 회원삭제하기
							result5 = dao.deleteMember(info2);

						}

						// 로그 출력
						mesg.append(dao.getCurrentSiteNm()+" : \u017b\ufffd\ufffd\u00f3\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.\\n");

					}
				}
				this.commit();
				result.put("FLAG","true");
				result.put("MESG",mesg.toString());
			}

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
		return leaveSiteMember(info,true);
	}
}
