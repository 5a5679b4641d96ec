/*
 * Checks per-program permissions and manages a per-session "default" map stored under the session
 * attribute "__default_info". Both isDoing overloads put siteCd, prgmCd and authCd into a
 * UFORequest, fetch an AuthPrgmEntity through UFOAuthMgmtWB.selectPrgmAuth, and map the requested
 * action type to one of its Y/N flags. The UFORequest overload reads those three codes back
 * through getDefault, so the session default must be filled by setDefault first. The four-field
 * setDefault does not store prgmCd, so that key has to be put with the name/value overload.
 * releaseDefault drops the map, after which isDefault reports false.
 */
package com.evbedex.common.utility;

import com.evbedex.admin.UFOAuthMgmtWB;
import com.evbedex.admin.entity.AuthPrgmEntity;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOSessionInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AuthHelper 
{
    /**
     * The action type is upper-cased before matching, so "mod" checks modAuth; SER maps to
     * inqAuth, REG to regAuth, MOD to modAuth and DEL to delAuth. Only a flag equal to "Y" after
     * nullTrim grants access, and any other type string returns false.
     */
    public static boolean isDoing(HttpServletRequest req, String siteCd, String prgmCd, String authCd, String authTp) throws Exception 
    {
    	boolean     isAuth = false;
        UFORequest  info   = new UFORequest();

        info.setRequest(req);
        info.put("siteCd", siteCd);
        info.put("prgmCd", prgmCd);
        info.put("authCd", authCd);

        UFOAuthMgmtWB authWb = new UFOAuthMgmtWB();
        AuthPrgmEntity result = authWb.selectPrgmAuth(info);

        if (CmUtil.nullTrim(authTp.toUpperCase()).equals("SER")) 
        {
            if (CmUtil.nullTrim(result.inqAuth).equals("Y")) isAuth = true;
        } 
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("REG")) 
        {
            if (CmUtil.nullTrim(result.regAuth).equals("Y")) isAuth = true;
        }
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("MOD")) 
        {
            if (CmUtil.nullTrim(result.modAuth).equals("Y")) isAuth = true;
        }
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("DEL")) 
        {
            if (CmUtil.nullTrim(result.delAuth).equals("Y")) isAuth = true;
        }
        return isAuth;
    }

    public static boolean isDoing(UFORequest req, String authTp) throws Exception 
    {
    	boolean     isAuth = false;
    	// Wraps the same servlet request so the lookup can reach the caller's session while using
    	// only the three codes put below.
    	UFORequest  info   = new UFORequest(req.getRequest());

    	// When no default map exists, getDefault returns the placeholder text, and that text is
    	// passed on as the code.
    	info.put("siteCd", getDefault(req, "siteCd"));
        info.put("prgmCd", getDefault(req, "prgmCd"));
        info.put("authCd", getDefault(req, "authCd"));

        UFOAuthMgmtWB authWb = new UFOAuthMgmtWB();

        AuthPrgmEntity result = authWb.selectPrgmAuth(info);

        if (CmUtil.nullTrim(authTp.toUpperCase()).equals("SER")) 
        {
            if (CmUtil.nullTrim(result.inqAuth).equals("Y")) isAuth = true;
        } 
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("REG")) 
        {
            if (CmUtil.nullTrim(result.regAuth).equals("Y")) isAuth = true;
        }
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("MOD")) 
        {
            if (CmUtil.nullTrim(result.modAuth).equals("Y")) isAuth = true;
        }
        else if (CmUtil.nullTrim(authTp.toUpperCase()).equals("DEL")) 
        {
            if (CmUtil.nullTrim(result.delAuth).equals("Y")) isAuth = true;
        }

        return isAuth;
    }
    
    public static boolean isDefault(HttpServletRequest req) 
    {
        // getSession(true) creates a session when none exists, so even this read-only check can
        // start a session.
        HttpSession session = req.getSession(true);
        
		if(session != null && session.getAttribute("__default_info") != null){
			return true;
		}else{
			return false;
		}
        
    }
    
    public static boolean isDefault(UFORequest info) 
    {
        HttpServletRequest req = info.getRequest();
        
		return isDefault(req);
    }

    public static void setDefault(UFORequest req) 
    {
        HttpSession       session = req.getRequest().getSession(true);
        // The existing map is reused so keys put earlier, such as prgmCd from the name/value
        // overload, are kept when these four are overwritten.
        UFOSessionInfo    ssInfo  = (UFOSessionInfo)session.getAttribute("__default_info");

        if (ssInfo == null) 
        {
            ssInfo = new UFOSessionInfo("defaultInfo");
        }
        
        ssInfo.put("siteCd",      req.getString("siteCd"));
        ssInfo.put("siteNm",      req.getString("siteNm"));
        ssInfo.put("authCd",      req.getString("authCd"));
        ssInfo.put("authNm",      req.getString("authNm"));
        // Storing the map again keeps the attribute set even when the map was newly created above.
        session.setAttribute("__default_info", ssInfo);
    }
    
    public static void setDefault(UFORequest req, String ssName, String ssValue) 
    {
        HttpSession       session = req.getRequest().getSession(true);
        UFOSessionInfo    ssInfo  = (UFOSessionInfo)session.getAttribute("__default_info");
        
        if (ssInfo == null) 
        {
            ssInfo = new UFOSessionInfo("defaultInfo");
        }
        
        // Adds or replaces a single key, which is how keys outside the four fixed ones, such as
        // prgmCd, reach the map.
        ssInfo.put(ssName, ssValue);
        session.setAttribute("__default_info", ssInfo);
    }

    public static String getDefault(UFORequest req, String name) 
    {
        HttpSession    session = req.getRequest().getSession(true);
        UFOSessionInfo ssInfo  = (UFOSessionInfo)session.getAttribute("__default_info");

        if (ssInfo == null) 
        {
            // A fixed placeholder is returned instead of a code when no default has been chosen in
            // this session.
            return "[Choice Auth !]";
        }

        String strVal = (String)ssInfo.get(name);
        return strVal;
    }
    
    public static void releaseDefault(HttpServletRequest req) 
    {
        HttpSession session = req.getSession(true);
        // After removal, isDefault returns false and getDefault returns the placeholder until
        // setDefault runs again.
        session.removeAttribute("__default_info");
    }
}
