/*
 * Static helpers that look up site, category, code and board-setting data, building a UFORequest
 * or passing plain arguments to UFOSiteInfoWB, UFOCategoryMgmtWB or UFOCodeMgmtWB, with a new
 * worker object made on each call. Overloads that take separate strings pack them into a request
 * and hand it to the request-based version. The category helpers fill a blank siteCd or catCd from
 * AuthHelper.getDefault before querying, and the URL and path helpers put a base constant in front
 * of the stored attachPath. isBbsFunc only reads board settings that must already be stored in the
 * HTTP session.
 */
package com.evbedex.common.utility;

import com.evbedex.base.UFOCategoryMgmtWB;
import com.evbedex.base.UFOCodeMgmtWB;
import com.evbedex.base.UFOSiteInfoWB;
import com.evbedex.base.entity.BaseCodeEntity;
import com.evbedex.base.entity.CategoryInfoEntity;
import com.evbedex.base.entity.SiteInfoEntity;
import com.evbedex.bbs.entity.BbsInfoEntity;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;

import java.util.Vector;

import javax.servlet.http.HttpSession;

public class CmHelper 
{
    /**
     * Sends a request tagged "SITE" carrying siteCd to selectSiteInfo and casts the result's
     * "VIEW" entry, so a different object type there would raise a ClassCastException.
     */
    public static SiteInfoEntity getSiteInfo(String siteCd)	throws Exception 
    {
        UFORequest temp = new UFORequest("SITE");
        UFOResult  tempRes = null;
        temp.put("siteCd", siteCd);

        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        tempRes = siteWb.selectSiteInfo(temp);

        return (SiteInfoEntity)tempRes.get("VIEW");

    }

    /**
     * Passing an empty familyFl leaves the family filter to the worker's handling of "".
     */
    public static Vector getSiteList(String siteCd)	throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteList(siteCd, "");
    }

    public static Vector getSiteList(String siteCd, String familyFl) throws Exception 
    {
		UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteList(siteCd, familyFl);
    }

    public static Vector getSiteListAll(String siteCd)	throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteListAll(siteCd, "");
    }

    public static Vector getSiteListAll(String siteCd, String familyFl)	throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteListAll(siteCd, familyFl);
    }

    /**
     * The four branches reduce to passing each value, or "" when isSpace reports that key blank,
     * so the worker always gets two non-null-looking strings.
     */
    public static Vector getSiteList(UFORequest req) throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

		if (!req.isSpace("siteCd")) 
        {
			if (!req.isSpace("familyFl"))
			    return siteWb.searchSiteList(req.getString("siteCd"), req.getString("familyFl"));
			else
			    return siteWb.searchSiteList(req.getString("siteCd"), "");
		} 
        else 
        {
			if (!req.isSpace("familyFl"))
			    return siteWb.searchSiteList("", req.getString("familyFl"));
			else
			    return siteWb.searchSiteList("", "");
		}
    }

    /**
     * Same branch layout as getSiteList(UFORequest), but it goes to searchSiteListAll instead.
     */
    public static Vector getSiteListAll(UFORequest req) throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

		if (!req.isSpace("siteCd")) 
        {
			if (!req.isSpace("familyFl"))
			     return siteWb.searchSiteListAll(req.getString("siteCd"), req.getString("familyFl"));
			else
			     return siteWb.searchSiteListAll(req.getString("siteCd"), "");
		} 
        else 
        {
			if (!req.isSpace("familyFl"))
			     return siteWb.searchSiteListAll("", req.getString("familyFl"));
			else
			     return siteWb.searchSiteListAll("", "");
		}
    }

    /**
     * The fixed "Y" familyFl is the only difference from getSiteList(siteCd).
     */
    public static Vector getFamilySiteList(String siteCd) throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteList(siteCd, "Y");
    }

    public static Vector getFamilySiteListAll(String siteCd) throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteListAll(siteCd, "Y");
    }

    /**
     * An empty request means no filter keys are set for searchCatListVt.
     */
    public static Vector getCategoryList() throws Exception 
    {
        UFORequest req = new UFORequest();
        return getCategoryList(req);
    }

    public static Vector getCategoryList(UFORequest req) throws Exception 
    {
        UFOCategoryMgmtWB catWb = new UFOCategoryMgmtWB();

        return catWb.searchCatListVt(req);
    }

    public static Vector getSiteCatList(String siteCd, String catCd) throws Exception 
    {
        UFORequest req = new UFORequest();
        req.put("siteCd", siteCd);
        req.put("catCd", catCd);

        return getSiteCatList(req);
    }
    /**
     * The defaults are put on the copy returned by cloneReq("CAT"), not on req.
     */
    public static Vector getSiteCatList(UFORequest req) throws Exception 
    {
        UFOCategoryMgmtWB catWb = new UFOCategoryMgmtWB();

        UFORequest temp = req.cloneReq("CAT");

        // siteCd is filled first, so the prgmCd default below is looked up on a request that
        // already holds a site code.
        if (temp.isSpace("siteCd"))   temp.put("siteCd",   AuthHelper.getDefault(temp, "siteCd"));
        // The blank test for catCd reads req rather than temp, and the fallback is AuthHelper's
        // default for the key prgmCd.
        if (req.isSpace("catCd"))     temp.put("catCd",    AuthHelper.getDefault(temp, "prgmCd"));
			
        return catWb.searchSiteCatInfoVt(temp);
    }

    public static String getSiteCatURL(String siteCd, String catCd, String cd) throws Exception 
    {
        UFORequest req = new UFORequest();
        req.put("siteCd",   siteCd);
        req.put("catCd",    catCd);
        req.put("cd",       cd);

        return getSiteCatURL(req);
    }

    /**
     * Works on a copy tagged "URL" and uses the same default filling as getSiteCatList before
     * selecting a single category row.
     */
    public static String getSiteCatURL(UFORequest req) throws Exception 
    {
        UFORequest      temp = req.cloneReq("URL");
        UFOResult       result  = null;
        UFOCategoryMgmtWB catWb  = new UFOCategoryMgmtWB();

        if (temp.isSpace("siteCd"))   temp.put("siteCd",   AuthHelper.getDefault(temp, "siteCd"));
        if (temp.isSpace("catCd"))    temp.put("catCd",    AuthHelper.getDefault(temp, "prgmCd"));

        result = catWb.selectSiteCatInfo(temp);
        CategoryInfoEntity entity = (CategoryInfoEntity)result.get("VIEW");

		if (entity != null) {
			// The URL is UtilConst.UFO_WEB followed by the trimmed attachPath; with a base of
			// "/web" and attachPath "cat/1/", the result is "/web/cat/1/".
			return (new StringBuffer(String.valueOf(UtilConst.UFO_WEB)).append(CmUtil.nullTrim(entity.attachPath))).toString();
        }
        // Null here means selectSiteCatInfo gave no "VIEW" entity for the site and category.
        return null;
    }

    public static String getSiteCatPath(String siteCd, String catCd, String cd) throws Exception 
    {
        UFORequest req = new UFORequest();
        req.put("siteCd",   siteCd);
        req.put("catCd",    catCd);
        req.put("cd",       cd);

        return getSiteCatPath(req);
    }

    /**
     * Same lookup as getSiteCatURL; only the prefix differs, UtilConst.UFO_SYS in place of
     * UFO_WEB.
     */
    public static String getSiteCatPath(UFORequest req) throws Exception 
    {
        UFORequest      temp = req.cloneReq("URL");
        UFOResult       result  = null;
        UFOCategoryMgmtWB catWb  = new UFOCategoryMgmtWB();

        if (temp.isSpace("siteCd"))   temp.put("siteCd",    AuthHelper.getDefault(temp, "siteCd"));
        if (temp.isSpace("catCd"))    temp.put("catCd",     AuthHelper.getDefault(temp, "prgmCd"));

        result = catWb.selectSiteCatInfo(temp);
        CategoryInfoEntity entity = (CategoryInfoEntity)result.get("VIEW");

        if (entity != null) {
            return (new StringBuffer(String.valueOf(UtilConst.UFO_SYS)).append(CmUtil.nullTrim(entity.attachPath))).toString();
        }

		return null;
    }

    /**
     * Returns the worker's value list for one code group with no parent-code filter.
     */
    public static Vector getCodeList(String groupCd) throws Exception 
    {
        UFOCodeMgmtWB cmWb = new UFOCodeMgmtWB();

        return cmWb.searchCdValList(groupCd);
    }

    /**
     * Same as above, narrowed to the codes under uppCd.
     */
    public static Vector getCodeList(String groupCd, String uppCd) throws Exception 
    {
        UFOCodeMgmtWB cmWb = new UFOCodeMgmtWB();

        return cmWb.searchCdValList(groupCd, uppCd);
    }

    /**
     * Selects one code entry by group and code value.
     */
    public static BaseCodeEntity getCodeInfo(String groupCd, String cd) throws Exception 
    {
        UFOCodeMgmtWB cmWb = new UFOCodeMgmtWB();

        return cmWb.selectBaseCd(groupCd,cd);
    }

    /**
     * The type letter is matched case-insensitively: R checks replyFl, F attachFl, C comtFl and P
     * prdtFl, and each gives true only when that flag equals "Y". Any other letter gives false,
     * while a null type throws a NullPointerException.
     */
    public static boolean isBbsFunc(UFORequest req, String type) throws Exception 
    {
        boolean result = false;
        BbsInfoEntity bbsInfo = null;

        // HttpServletRequest.getSession() creates a session if none exists, so the lookup below
        // still runs and finds nothing.
        HttpSession session = req.getRequest().getSession();
        bbsInfo  = (BbsInfoEntity)session.getAttribute("__ufo_bbs_info");
        // With no board info stored in the session, every feature is reported as off.
        if (bbsInfo == null) return result;

        if (type.equals("R") || type.equals("r")) 
        {
            if (bbsInfo.replyFl.equals("Y")) 
            {
                result = true;
            }
        } 
        else if(type.equals("F") || type.equals("f"))
        {
            if (bbsInfo.attachFl.equals("Y")) 
            {
                result = true;
            }
        }
        else if(type.equals("C") || type.equals("c"))
        {
            if (bbsInfo.comtFl.equals("Y")) 
            {
                result = true;
            }
        }
        else if(type.equals("P") || type.equals("p")) 
        {
            if (bbsInfo.prdtFl.equals("Y")) 
            {
                result = true;
            }
        }

        return result;
    }

    /**
     * The request is passed through unchanged, so its keys must match what searchSiteArrList
     * reads.
     */
    public static Vector getSiteArrList(UFORequest req) throws Exception 
    {
        UFOSiteInfoWB siteWb = new UFOSiteInfoWB();

        return siteWb.searchSiteArrList(req);
    }
}
