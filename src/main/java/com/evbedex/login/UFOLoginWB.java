package com.evbedex.login;

import com.evbedex.admin.UFOAdminMgmtDAO;
import com.evbedex.admin.entity.AdminMstEntity;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.LoginHelper;

/**************************************************
 *	처리내용 : 관리자 로그인 (관리자 사이트 "ufo")
 ***************************************************/
public class UFOLoginWB extends UFOBaseWB
{
	/**
	 * 관리자 아이디로 로그인한다. (Cookie 로그인)
	 * @param info adminId
	 * @return 0 : 로그인, 1 : 없는 아이디, 2 : 사용중지 아이디
	 * @throws UFOException
	 */
	public int loginAdmId(UFORequest info) throws UFOException
	{
		try {
			UFOAdminMgmtDAO dao = new UFOAdminMgmtDAO(getConnection(this));
			AdminMstEntity admInfo = dao.selectAdm(info);

			if (admInfo == null) return 1;
			if (!"Y".equals(admInfo.useFl)) return 2;

			UFOSessionInfo sessInfo = LoginHelper.newLoginInfo(info.getRequest(), "ufo");
			sessInfo.put("SS_LOGIN_ID", admInfo.adminId);
			return 0;
		} finally {
			closeConnection();
		}
	}
}
