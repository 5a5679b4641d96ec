package com.evbedex.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**************************************************
 *	처리내용 : Session 정보 객체 (HttpSession 에 sessionName 으로 보관)
 ***************************************************/
public class UFOSessionInfo extends UFORequest
{
	//생성자
	public UFOSessionInfo(String name) {
		super(name);
	}

	//새 Session 정보를 만들어 HttpSession 에 보관하고 현재 사이트로 지정한다.
	public static UFOSessionInfo newInstance(HttpServletRequest req, String siteCd, String sessionName) {
		UFOSessionInfo info = new UFOSessionInfo(sessionName);
		info.put("siteCd", siteCd);
		HttpSession session = req.getSession(true);
		session.setAttribute(sessionName, info);
		session.setAttribute("__current_site", siteCd);
		return info;
	}

	//HttpSession 에서 Session 정보를 제거한다.
	public void release(HttpServletRequest req, String sessionName) {
		HttpSession session = req.getSession(true);
		session.removeAttribute(sessionName);
		if (get("siteCd") != null && get("siteCd").equals(session.getAttribute("__current_site"))) {
			session.removeAttribute("__current_site");
		}
		clear();
	}
}
