package com.evbedex.common.utility;

import com.evbedex.common.UFOSessionInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class LoginHelper {
	/**
	* 功能描述：    login verification; when not logged in, stores the current URL as "__redirectURL"
	* 参&nbsp;&nbsp;数： HttpServletRequest, siteCd
	* 返&nbsp;&nbsp;回： true or false
	*/
	public static boolean isLogin( HttpServletRequest req, String siteCd )
	{
		String sessionName = new StringBuffer( "__" )
							.append( siteCd.toLowerCase() )
							.append( "_login_sess" )
							.toString();
		if( JSPHelper.getSessionInfo( req, sessionName ) == null ){
			String requestURI = req.getRequestURI();
			String queryString = req.getQueryString();
			if( requestURI == null ) 
				requestURI = "";		
			else
				requestURI = requestURI.trim();
			if( queryString == null ) 
				queryString = "";		
			else
				queryString = new StringBuffer( "?" )
							.append( queryString.trim() )
							.toString();
			req.setAttribute( "__redirectURL", new StringBuffer( requestURI )
							.append( queryString )
							.toString() );
			return false;
		}else{
			HttpSession session = req.getSession();
			session.setAttribute( "__current_site", siteCd.toUpperCase() );
			return true;
		}
	}

	/**
	* 功能描述：    set redirectURL
	* 参&nbsp;&nbsp;数： request, url
	*/
	public static void setRedirectURL( HttpServletRequest req, String url )
	{
		String oldUrl = (String)req.getAttribute( "__redirectURL" );
		if( oldUrl != null )
			req.removeAttribute( "__redirectURL" );
		req.setAttribute( "__redirectURL", url );
	}

	/**
	* 功能描述：    get redirectURL from the parameter, then the request attribute, then the referer header
	* 参&nbsp;&nbsp;数： request
	*/
	public static String getRedirectURL( HttpServletRequest req )
	{
		String reUrl = "";
		reUrl = req.getParameter( "redirectURL" );
		if( !isSameSiteURL( req, reUrl ) )
			reUrl = null;
		if( reUrl == null || reUrl.equals( "" ) )
			reUrl = (String)req.getAttribute( "__redirectURL" );
		if( reUrl == null || reUrl.equals( "" ) )
		{
			reUrl = req.getHeader( "referer" );
			if( !isSameSiteURL( req, reUrl ) )
				reUrl = null;
		}
		return reUrl;
	}

	// Accepts relative URLs and http(s) URLs pointing at the host of the current request
	private static boolean isSameSiteURL( HttpServletRequest req, String url )
	{
		if( url == null )
			return false;
		String u = url.trim();
		if( u.equals( "" ) )
			return false;
		for( int i = 0; i < u.length(); i++ ){
			if( u.charAt( i ) < 0x20 || u.charAt( i ) == 0x7F )
				return false;
		}
		if( u.startsWith( "/" ) )
			return !( u.startsWith( "//" ) || u.startsWith( "/\\" ) );
		try{
			java.net.URI uri = new java.net.URI( u );
			String scheme = uri.getScheme();
			if( scheme == null )
				return uri.getRawAuthority() == null;
			if( !scheme.equalsIgnoreCase( "http" ) && !scheme.equalsIgnoreCase( "https" ) )
				return false;
			String host = uri.getHost();
			return host != null && host.equalsIgnoreCase( req.getServerName() );
		}catch( java.net.URISyntaxException e ){
			return false;
		}
	}

	/**
	* 功能描述：    new LoginInfo
	* 参&nbsp;&nbsp;数： HttpServletRequest ,siteCd
	* 返&nbsp;&nbsp;回： com.evbedex.common.UFOSessionInfo
	*/

	public static UFOSessionInfo newLoginInfo( HttpServletRequest req, String siteCd )
	{
		String sessionName = new StringBuffer( "__" ).append( siteCd.toLowerCase() ).append( "_login_sess" ).toString();
		UFOSessionInfo sessionInfo = UFOSessionInfo.newInstance( req, siteCd, sessionName );
		return sessionInfo;
	}


	/**
	* 功能描述：    release  LoginInfo
	* 参&nbsp;&nbsp;数： request,  siteCd
	*/

	public static void releaseLoginInfo( HttpServletRequest req, String siteCd ){
		UFOSessionInfo sessionInfo = getLoginInfo( req, siteCd );
		if( sessionInfo != null ){
			String sessionName = new StringBuffer( "__" )
							.append( siteCd.toLowerCase() )
							.append( "_login_sess" )
							.toString();
			sessionInfo.release( req, sessionName );
		}
	}

	/**
	* 功能描述：    get sessionInfo of the current site
	* 参&nbsp;&nbsp;数： request
	* 返&nbsp;&nbsp;回： com.evbedex.common.UFOSessionInfo
	*/
	public static UFOSessionInfo getLoginInfo( HttpServletRequest req )
	{
		HttpSession session = req.getSession( true );
		if (session == null)
			return null;
		String current_site = (String)session.getAttribute( "__current_site" );
		if( current_site == null )
			return null;
		return getLoginInfo( req, current_site );
	}

	/**
	* 功能描述：    get sessionInfo
	* 参&nbsp;&nbsp;数： request, siteCd
	* 返&nbsp;&nbsp;回： com.evbedex.common.UFOSessionInfo
	*/
	public static UFOSessionInfo getLoginInfo( HttpServletRequest req, String siteCd )
	{
		String sessionName = new StringBuffer( "__" ).append( siteCd.toLowerCase() ).append( "_login_sess" ).toString();
		UFOSessionInfo info = JSPHelper.getSessionInfo( req, sessionName );
		return info;
	}


	/**
	* 功能描述：    get attribute from the sessionInfo of the current site
	* 参&nbsp;&nbsp;数： request, name
	*/
	public static String getAttribute( HttpServletRequest req, String name ){
		HttpSession session = req.getSession(true);
		if (session == null)
			return null;
		String current_site = (String)session.getAttribute( "__current_site" );
		if( current_site == null )
			return null;
		return getAttribute( req, current_site, name );
	}

	/**
	* 功能描述：    get attribute from the sessionInfo
	* 参&nbsp;&nbsp;数： request, siteCd, name
	*/
	public static String getAttribute( HttpServletRequest req, String siteCd, String name )
	{
		UFOSessionInfo info = getLoginInfo( req, siteCd) ;
		if( info == null )
			return null;
		return (String) info.get( name );
	}

	/**
	* 功能描述：    SetAttribute in the sessionInfo of the current site
	* 参&nbsp;&nbsp;数： request, name, value
	*/
	public static boolean setAttribute( HttpServletRequest req, String name, String value )
	{
		HttpSession session = req.getSession(true);
		if (session == null)
			return false;
		String current_site = (String)session.getAttribute( "__current_site" );
		if( current_site == null )
			return false;
		return setAttribute( req, current_site, name, value );
	}

	/**
	* 功能描述：    SetAttribute
	* 参&nbsp;&nbsp;数： request, siteCd, name, value
	*/
	public static boolean setAttribute( HttpServletRequest req, String siteCd, String name, String value )
	{
		UFOSessionInfo info = getLoginInfo(req, siteCd );
		if( info == null )
			return false;
		info.put( name, value );
		return true;
	}
	
	/**
	* 功能描述：   get user basic information
	* 参&nbsp;&nbsp;数：request, siteCd
	*/
	public static Object getMemBasicInfo( HttpServletRequest req, String siteCd )
	{
		UFOSessionInfo info = getLoginInfo( req, siteCd );
		if( info == null )
			return null;
		return info.get( "SS_BASIC_INFO" );
	}
	/**
	* 功能描述：   set user basic information
	* 参&nbsp;&nbsp;数：request, siteCd,  Object
	*/

	public static void setMemBasicInfo( HttpServletRequest req, String siteCd, Object obj )
	{
		UFOSessionInfo info = getLoginInfo( req, siteCd );
		info.put( "SS_BASIC_INFO", obj );
	}
	

	/**
	* 功能描述：   get user site information
	* 参&nbsp;&nbsp;数：request, siteCd
	*/
	public static Object getMemSiteInfo( HttpServletRequest req, String siteCd )
	{
		UFOSessionInfo info = getLoginInfo( req, siteCd );
		if( info == null )
			return null;
		return info.get( "SS_SITE_INFO" );

	}
	/**
	* 功能描述：   set user site information
	* 参&nbsp;&nbsp;数：request, siteCd,	Object
	*/
	public static void setMemSiteInfo( HttpServletRequest req, String siteCd, Object obj )
	{
		UFOSessionInfo info = getLoginInfo( req, siteCd );
		info.put( "SS_SITE_INFO", obj );
	}


	/**
	* 功能描述：   get CurrentLoginId
	* 参&nbsp;&nbsp;数：request
	* 返&nbsp;&nbsp;回：login id or "sysadmin"
	*/
	public static String getCurLoginId( HttpServletRequest req )
	{
		if( req == null )
			return "sysadmin";
		String loginId = getAttribute( req, "SS_LOGIN_ID" );
		if( loginId == null )
		{
			HttpSession session = req.getSession();
			loginId =( String )session.getAttribute( "TMP_LOGIN_ID" );
			if( loginId == null )
				return "sysadmin";
		}
		return loginId;
	}
	/**
	* 功能描述：   get CurrentLoginId
	* 参&nbsp;&nbsp;数：request, siteCd
	* 返&nbsp;&nbsp;回：login id or "sysadmin"
	*/
	public static String getCurLoginId( HttpServletRequest req, String siteCd )
	{
		String loginId = getAttribute( req, siteCd, "SS_LOGIN_ID" );
		if( loginId == null )
		{
			HttpSession session = req.getSession();
			loginId = (String)session.getAttribute( "TMP_LOGIN_ID" );
			if( loginId == null )
				return "sysadmin";
		}
		return loginId;
	}

	/**
	* 功能描述：   set CurrentLoginId; falls back to the session when there is no login info
	* 参&nbsp;&nbsp;数：request, siteCd, value
	*/
	public static void setCurLoginId( HttpServletRequest req, String siteCd, String value )
	{
		boolean result = setAttribute( req, siteCd, "SS_LOGIN_ID", value );
		if( !result )
		{
			HttpSession session = req.getSession();
			session.setAttribute( "TMP_LOGIN_ID", value );
		}
	}
	
	/**
	* 功能描述：   writeLogin
	* 返&nbsp;&nbsp;回：HTML page that alerts and redirects to the login page
	*/
	public static String writeLogin()
	{
		String loginURL ="/login.jsp";
		String redirectURL = "/main.jsp";
		return writeLogin( loginURL, redirectURL ); 
	}
	/**
	* 功能描述：   writeLogin
	* 参&nbsp;&nbsp;数： loginURL
	* 返&nbsp;&nbsp;回：HTML page that alerts and redirects to the login page
	*/

	public static String writeLogin( String loginURL )
	{
		String redirectURL = "/main.jsp";
		return writeLogin( loginURL, redirectURL );
	}
	/**
	* 功能描述：   writeLogin
	* 参&nbsp;&nbsp;数： loginURL, redirect
	* 返&nbsp;&nbsp;回：HTML page that alerts and redirects to the login page
	*/

	public static String writeLogin( String loginURL, String redirectURL )
	{
		String jspUrl = "";
		if( !CmUtil.nullTrim( redirectURL ).equals( "" ) )
		{
			jspUrl = new StringBuffer( CmUtil.nullTrim( loginURL ) )
							.append( "?redirectURL=" )
							.append( CmUtil.nullTrim( redirectURL ) )
							.toString();
		}
		else
			jspUrl = CmUtil.nullTrim( loginURL );
		jspUrl = escapeJsString( jspUrl );
		String message = "Session Not Found.Please Log in again!";
		StringBuffer toDoHTML = new StringBuffer();
		toDoHTML.append( "<html>\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( "<body>\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( "<script>\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( new StringBuffer( "\talert('" ).append( message )
									.append( "');\t\t\t\t\t\t\t\t\n" )
									.toString() );
		toDoHTML.append( "\tif( top ){\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( new StringBuffer( "\t\ttop.location.href='" ).append( jspUrl )
										.append( "';\t\t\t\t\n" )
										.toString() );
		toDoHTML.append( "\t} else{\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( new StringBuffer( "\t\twindow.location.href='" ).append( jspUrl )
										.append( "';\t\t\t\n" )
										.toString() );
		toDoHTML.append( "\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( "</script>\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( "</body>\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		toDoHTML.append( "</html>\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		return toDoHTML.toString();
	}

	// Escapes a value for a single-quoted JavaScript string inside a <script> block
	private static String escapeJsString( String value )
	{
		return value.replace( "\\", "\\\\" )
					.replace( "'", "\\'" )
					.replace( "<", "\\x3C" );
	}
}
