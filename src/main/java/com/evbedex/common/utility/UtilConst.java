/*
 * Holds application-wide settings: base locations, search-field codes and upload folders. Most
 * upload folders come as a pair: a URL under UFO_WEB and a directory under UFO_SYS. Every field is
 * static and not final. Each PATH_* value is concatenated once, at class initialization, in
 * textual order, so UFO_WEB and UFO_SYS must stay declared above the paths built from them. The
 * getter methods map a short code to one member of a pair and fall back to a parent folder for
 * unknown codes. The two content getters instead fetch a code record through CmHelper and append
 * its notes4.
 */
package com.evbedex.common.utility;

import com.evbedex.base.entity.BaseCodeEntity;

/**
 * <p> Description: public constants 정의</p>
 */
public class UtilConst {
	
	/** -------------------------------------------------------------------------
	 * 주요상수 정의
	 * -------------------------------------------------------------------------
	 */
	public static String UFO_WEB = "http://portal.example";
	public static String CDN_URL = "http://cdn.example";
	public static String MEM_SSO_URL = "http://member.example";
	public static String CDN_FMT_URL = "rtmp://stream-fms.example/live_nfs";
	public static String CDN_WMT_URL = "mms://stream-wmt.example/vod";
	/**
	 * Read once, when the class loads. Setting ufo.ufoSys afterwards changes neither this value
	 * nor any PATH_*_SYS built from it, so the property must be in place, for example via -D on
	 * the command line, before this class is first used.
	 */
	public static String UFO_SYS = System.getProperty("ufo.ufoSys", "/apbrand/web/ap_ufo_kr_2013");	// 설정 ufo.ufoSys (시스템 프로퍼티)	
	public static String SMTP_HOST = "10.129.30.121";
	public static boolean sso_flag = true;
	
	/** -------------------------------------------------------------------------
	 * 검색필드 정의
	 * -------------------------------------------------------------------------
	 */
	public static String FIELD_ALL = "AL"; // ALL
	/**
	 * Each search-field code is a short plain string, so a search key matches a field only when
	 * its text is exactly equal, case included.
	 */
	public static String FIELD_TITLE 		  = "TT"; // TITLE
	public static String FIELD_CONTENTS 	  = "CT"; // CONTENTS
	public static String FIELD_WRITER		  = "WT"; // WRITER	
	public static String FIELD_ID 			  = "ID"; // ID
	public static String FIELD_IP 			  = "IP"; // IP
	public static String FIELD_NAME 		  = "NM"; // NAME	
	public static String FIELD_ADDR		      = "AD"; // ADDR
	public static String FIELD_NOTE			  = "NT"; // NOTE
	/**
	 * The numbered note codes are distinct values from FIELD_NOTE, so "NT" and "NT1" select
	 * different fields.
	 */
	public static String FIELD_NOTE1 		  = "NT1"; 
	public static String FIELD_NOTE2		  = "NT2"; 
	public static String FIELD_NOTE3		  = "NT3"; 
	public static String FIELD_NOTE4		  = "NT4"; 
	public static String FIELD_MOBILE_CONTENTS = "MCT"; // 모바일 콘텐츠
	
	/** -------------------------------------------------------------------------
	 * 경로 정의
	 * -------------------------------------------------------------------------
	 */	         
	public static String PATH_TEMP_WEB 	    = UFO_WEB	   + "/upload_files/temp/"; // 임시폴더 
	/**
	 * The two members of each pair end in the same relative suffix, here /upload_files/temp/. Only
	 * the base differs: UFO_WEB for the URL, UFO_SYS for the directory.
	 */
	public static String PATH_TEMP_SYS 	    = UFO_SYS 	   + "/upload_files/temp/"; // 임시폴더 
		
	/**
	 * Unlike the other pairs, this one sits under /portal/upload/ rather than /upload_files/.
	 */
	public static String PATH_DEV_BBS_WEB 	= UFO_WEB	   + "/portal/upload/"; // BBS (멀티파일)
	public static String PATH_DEV_BBS_SYS 	= UFO_SYS		+ "/portal/upload/"; // BBS (멀티파일)		

	
	public static String PATH_BBS_WEB 	    = UFO_WEB	   + "/upload_files/bbs/"; // BBS (멀티파일)
	public static String PATH_BBS_SYS 	    = UFO_SYS 	   + "/upload_files/bbs/"; // BBS (멀티파일)

	/**
	 * Template folders use UPLOAD_SYS for the directory side; each icon folder lies one level
	 * inside its template folder.
	 */
	public static String PPG_TEMPLATE_UPLOAD_SYS = UFO_SYS + "/template/ppgtemplate/";
	public static String PPG_TEMPLATE_WEB        = UFO_WEB + "/template/ppgtemplate/";
	public static String PPG_TEMPLATE_ICON_UPLOAD_SYS = UFO_SYS + "/template/ppgtemplate/icon/";
	public static String PPG_TEMPLATE_ICON_WEB        = UFO_WEB + "/template/ppgtemplate/icon/";

	public static String TAB_TEMPLATE_UPLOAD_SYS = UFO_SYS + "/template/tabtemplate/";
	public static String TAB_TEMPLATE_WEB        = UFO_WEB + "/template/tabtemplate/";
	public static String TAB_TEMPLATE_ICON_UPLOAD_SYS = UFO_SYS + "/template/tabtemplate/icon/";
	public static String TAB_TEMPLATE_ICON_WEB        = UFO_WEB + "/template/tabtemplate/icon/";
	
	
	/**
	 * Product folders are split by language code. The getters below reach only the KO, EN, JA and
	 * CA pairs.
	 */
	public static String PATH_PRDT_KO_WEB 	= UFO_WEB      + "/upload_files/product/KO/"; // 상품 (한국)
	public static String PATH_PRDT_KO_SYS 	= UFO_SYS 	   + "/upload_files/product/KO/"; // 상품 (한국)
	
	public static String PATH_PRDT_EN_WEB 	= UFO_WEB      + "/upload_files/product/EN/"; // 상품 (영어)
	public static String PATH_PRDT_EN_SYS 	= UFO_SYS 	   + "/upload_files/product/EN/"; // 상품 (영어)
	
	public static String PATH_PRDT_JA_WEB 	= UFO_WEB      + "/upload_files/product/JA/"; // 상품 (일본)
	public static String PATH_PRDT_JA_SYS 	= UFO_SYS 	   + "/upload_files/product/JA/"; // 상품 (일본)
	
	public static String PATH_PRDT_CA_WEB 	= UFO_WEB      + "/upload_files/product/CA/"; // 상품 (중국)
	public static String PATH_PRDT_CA_SYS 	= UFO_SYS 	   + "/upload_files/product/CA/"; // 상품 (중국)
	
	/**
	 * The ADD and LINE folders have no case in getPrdtWebPath or getPrdtSysPath, so they are
	 * reached only through these fields.
	 */
	public static String PATH_PRDT_ADD_WEB 	= UFO_WEB      + "/upload_files/product/ADD/"; // 상품 (부가)
	public static String PATH_PRDT_ADD_SYS 	= UFO_SYS 	   + "/upload_files/product/ADD/"; // 상품 (부가)
	
	public static String PATH_PRDT_LINE_WEB 	= UFO_WEB      + "/upload_files/product/LINE/"; // 상품 (라인)
	public static String PATH_PRDT_LINE_SYS 	= UFO_SYS 	   + "/upload_files/product/LINE/"; // 상품 (라인)
	/**
	 * Upper-cases cd before comparing, so "ko" and "Ko" both give PATH_PRDT_KO_WEB, and "zh" gives
	 * the CA folder. Any other code, such as "ADD", gets the product root URL. cd must not be
	 * null, because toUpperCase is called on it.
	 */
	public static String getPrdtWebPath(String cd){
		if(cd.toUpperCase().equals("KO")) 
			return PATH_PRDT_KO_WEB;
		else if(cd.toUpperCase().equals("EN")) 
			return PATH_PRDT_EN_WEB;
		else if(cd.toUpperCase().equals("JA")) 
			return PATH_PRDT_JA_WEB;
		else if(cd.toUpperCase().equals("ZH")) 
			return PATH_PRDT_CA_WEB;
		else 
			return UFO_WEB + "/upload_files/product/";
	}
	
	/**
	 * Directory twin of getPrdtWebPath, with the same codes and fallback, so a file's URL and its
	 * directory come out in step for one code.
	 */
	public static String getPrdtSysPath(String cd){
		if(cd.toUpperCase().equals("KO")) 
			return PATH_PRDT_KO_SYS;
		else if(cd.toUpperCase().equals("EN")) 
			return PATH_PRDT_EN_SYS;
		else if(cd.toUpperCase().equals("JA")) 
			return PATH_PRDT_JA_SYS;
		else if(cd.toUpperCase().equals("ZH")) 
			return PATH_PRDT_CA_SYS;
		else 
			return UFO_SYS + "/upload_files/product/";
	}
	
	public static String PATH_STORE_WEB 	= UFO_WEB      + "/upload_files/store/"; // 매장
	public static String PATH_STORE_SYS 	= UFO_SYS 	   + "/upload_files/store/"; // 매장
		
	public static String PATH_EMAIL_WEB 	= UFO_WEB	   + "/upload_files/email/"; // 이메일 (멀티파일)
	public static String PATH_EMAIL_SYS 	= UFO_SYS 	   + "/upload_files/email/"; // 이메일 (멀티파일)	
	
	/**
	 * Each content folder name equals the two-letter code that getCntWebPath and getCntSysPath
	 * test for it.
	 */
	public static String PATH_CNT_CF_WEB 	= UFO_WEB      + "/upload_files/contents/CF/"; // Contetns (브랜드동영상)
	public static String PATH_CNT_CF_SYS 	= UFO_SYS 	   + "/upload_files/contents/CF/"; // Contetns (브랜드동영상)
	
	public static String PATH_CNT_PP_WEB 	= UFO_WEB      + "/upload_files/contents/PP/"; // Contetns (상품동영상)
	public static String PATH_CNT_PP_SYS 	= UFO_SYS 	   + "/upload_files/contents/PP/"; // Contetns (상품동영상)
	
	public static String PATH_CNT_PE_WEB 	= UFO_WEB      + "/upload_files/contents/PE/"; // Contetns (이벤트동영상)
	public static String PATH_CNT_PE_SYS 	= UFO_SYS 	   + "/upload_files/contents/PE/"; // Contetns (이벤트동영상)
	
	public static String PATH_CNT_OP_WEB 	= UFO_WEB      + "/upload_files/contents/OP/"; // Contetns (콘텐츠운영)
	public static String PATH_CNT_OP_SYS 	= UFO_SYS 	   + "/upload_files/contents/OP/"; // Contetns (콘텐츠운영)
	
	public static String PATH_CNT_PR_WEB 	= UFO_WEB      + "/upload_files/contents/PR/"; // Contetns (협찬방송)
	public static String PATH_CNT_PR_SYS 	= UFO_SYS 	   + "/upload_files/contents/PR/"; // Contetns (협찬방송)
	
	public static String PATH_CNT_MZ_WEB 	= UFO_WEB      + "/upload_files/contents/MZ/"; // Contetns (매거진)
	public static String PATH_CNT_MZ_SYS 	= UFO_SYS 	   + "/upload_files/contents/MZ/"; // Contetns (매거진)
		
	public static String PATH_CNT_WP_WEB 	= UFO_WEB      + "/upload_files/contents/WP/"; // Contetns (웹포스터)
	public static String PATH_CNT_WP_SYS 	= UFO_SYS 	   + "/upload_files/contents/WP/"; // Contetns (웹포스터)
	
	public static String PATH_CNT_SS_WEB 	= UFO_WEB      + "/upload_files/contents/SS/"; // Contetns (기획전)
	public static String PATH_CNT_SS_SYS 	= UFO_SYS 	   + "/upload_files/contents/SS/"; // Contetns (기획전)
	
	public static String PATH_CNT_MP_WEB 	= UFO_WEB      + "/upload_files/contents/MP/"; // Contetns (매장&뷰티포스터)
	public static String PATH_CNT_MP_SYS 	= UFO_SYS 	   + "/upload_files/contents/MP/"; // Contetns (매장&뷰티포스터)
	
	public static String PATH_CNT_MS_WEB 	= UFO_WEB      + "/upload_files/contents/MS/"; // Contetns (매장&뷰티스폿)
	public static String PATH_CNT_MS_SYS 	= UFO_SYS 	   + "/upload_files/contents/MS/"; // Contetns (매장&뷰티스폿)
	
	/**
	 * The MMS pair sits under contents, but the content getters have no "MMS" case, so that code
	 * goes through the code-record lookup instead of returning these fields.
	 */
	public static String PATH_SEND_MMS_WEB 	= UFO_WEB      + "/upload_files/contents/MMS/"; // Contetns (MMS 이미지)
	public static String PATH_SEND_MMS_SYS 	= UFO_SYS 	   + "/upload_files/contents/MMS/"; // Contetns (MMS 이미지)
	
	/**
	 * Concatenates on every call, so unlike the PATH_CNT_* fields it reflects any later
	 * reassignment of UFO_WEB.
	 */
	public static String getCntWebPath(){
		return UFO_WEB + "/upload_files/contents/";
	}
	
	/**
	 * Compares cd exactly, case included, against ten codes. "CF" returns PATH_CNT_CF_WEB, while
	 * "cf" misses every case and falls to the lookup. groupCd is read only in that lookup branch.
	 */
	public static String getCntWebPath(String groupCd, String cd) throws Exception{
		if(cd.equals("CF"))
			return PATH_CNT_CF_WEB;
		else if(cd.equals("PP"))
			return PATH_CNT_PP_WEB;
		else if(cd.equals("PE"))
			return PATH_CNT_PE_WEB;
		else if(cd.equals("OP"))
			return PATH_CNT_OP_WEB;
		else if(cd.equals("PR"))
			return PATH_CNT_PR_WEB;
		else if(cd.equals("MZ"))
			return PATH_CNT_MZ_WEB;
		else if(cd.equals("WP"))
			return PATH_CNT_WP_WEB;
		else if(cd.equals("SS"))
			return PATH_CNT_SS_WEB;
		else if(cd.equals("MP"))
			return PATH_CNT_MP_WEB;
		else if(cd.equals("MS"))
			return PATH_CNT_MS_WEB;
		else {
			// The fallback builds the URL from the stored code record for (groupCd, cd): notes4 is
			// appended to UFO_WEB. For example, a notes4 of "/upload_files/contents/XX/" yields
			// UFO_WEB followed by that suffix.
			BaseCodeEntity entity = null;
			
			try{
				entity = CmHelper.getCodeInfo(groupCd, cd);
			}catch(Exception e){
				// Rethrows the lookup's exception unchanged. Callers see the original failure, and
				// the method's throws Exception clause allows any checked type through.
				throw e;
			}
	
			return UFO_WEB + CmUtil.nullTrim(entity.notes4);		
		}
	}

	public static String getCntSysPath(){
		return UFO_SYS + "/upload_files/contents/";
	}
	
	/**
	 * Mirrors getCntWebPath code for code and in the same order. A code added to one method must
	 * be added to the other, or the URL and directory for that code would come from different
	 * sources.
	 */
	public static String getCntSysPath(String groupCd, String cd) throws Exception{		
		if(cd.equals("CF"))
			return PATH_CNT_CF_SYS;
		else if(cd.equals("PP"))
			return PATH_CNT_PP_SYS;
		else if(cd.equals("PE"))
			return PATH_CNT_PE_SYS;
		else if(cd.equals("OP"))
			return PATH_CNT_OP_SYS;
		else if(cd.equals("PR"))
			return PATH_CNT_PR_SYS;
		else if(cd.equals("MZ"))
			return PATH_CNT_MZ_SYS;
		else if(cd.equals("WP"))
			return PATH_CNT_WP_SYS;
		else if(cd.equals("SS"))
			return PATH_CNT_SS_SYS;
		else if(cd.equals("MP"))
			return PATH_CNT_MP_SYS;
		else if(cd.equals("MS"))
			return PATH_CNT_MS_SYS;
		else {
			BaseCodeEntity entity = null;
			
			try{
				entity = CmHelper.getCodeInfo(groupCd, cd);
			}catch(Exception e){
				throw e;
			}
	
			// The same notes4 value is appended here to UFO_SYS, so one code record supplies the
			// relative part of both the URL and the directory.
			return UFO_SYS + CmUtil.nullTrim(entity.notes4);		
		}
	}
	
	public static String PATH_NEWS_NT_WEB 	= UFO_WEB      + "/upload_files/news_event/NT/"; // 공지사항 공지사항
	public static String PATH_NEWS_NT_SYS 	= UFO_SYS 	   + "/upload_files/news_event/NT/"; // 공지사항 공지사항
	
	public static String PATH_NEWS_NS_WEB 	= UFO_WEB      + "/upload_files/news_event/NS/"; // 공지사항 공식자료
	public static String PATH_NEWS_NS_SYS 	= UFO_SYS 	   + "/upload_files/news_event/NS/"; // 공지사항 공식자료
	
	/**
	 * Shares its trailing comment with the NS pair, but its code and folder are NP.
	 */
	public static String PATH_NEWS_NP_WEB 	= UFO_WEB      + "/upload_files/news_event/NP/"; // 공지사항 공식자료
	public static String PATH_NEWS_NP_SYS 	= UFO_SYS 	   + "/upload_files/news_event/NP/"; // 공지사항 공식자료
	
	public static String PATH_NEWS_ET_WEB 	= UFO_WEB      + "/upload_files/news_event/ET/"; // 이벤트 일반이벤트
	public static String PATH_NEWS_ET_SYS 	= UFO_SYS 	   + "/upload_files/news_event/ET/"; // 이벤트 일반이벤트
	
	public static String PATH_NEWS_EC_WEB 	= UFO_WEB      + "/upload_files/news_event/EC/"; // 이벤트 캠페인
	public static String PATH_NEWS_EC_SYS 	= UFO_SYS 	   + "/upload_files/news_event/EC/"; // 이벤트 캠페인
	
	public static String PATH_NEWS_QZ_WEB 	= UFO_WEB      + "/upload_files/news_event/QZ/"; // 이벤트 서바이벌/퀴즈
	public static String PATH_NEWS_QZ_SYS 	= UFO_SYS 	   + "/upload_files/news_event/QZ/"; // 이벤트 서바이벌/퀴즈
	
	public static String PATH_NEWS_PL_WEB 	= UFO_WEB      + "/upload_files/news_event/PL/"; // 프로모션 상품
	public static String PATH_NEWS_PL_SYS 	= UFO_SYS 	   + "/upload_files/news_event/PL/"; // 프로모션 상품
	
	/**
	 * Returns the same news root that getNewsWebPath(cd) falls back to for an unknown code.
	 */
	public static String getNewsWebPath(){
		return UFO_WEB + "/upload_files/news_event/";
	}
	
	/**
	 * Matches seven codes exactly, case included; any other code, such as "nt", gets the news
	 * root. Unlike the content getters there is no code-record lookup, so nothing here declares an
	 * exception. cd must not be null.
	 */
	public static String getNewsWebPath(String cd){		
		if(cd.equals("NT"))
			return PATH_NEWS_NT_WEB;
		else if(cd.equals("NS"))
			return PATH_NEWS_NS_WEB;
		else if(cd.equals("NP"))
			return PATH_NEWS_NP_WEB;
		else if(cd.equals("ET"))
			return PATH_NEWS_ET_WEB;
		else if(cd.equals("EC"))
			return PATH_NEWS_EC_WEB;
		else if(cd.equals("QZ"))
			return PATH_NEWS_QZ_WEB;
		else if(cd.equals("PL"))
			return PATH_NEWS_PL_WEB;
		else 
			return UFO_WEB + "/upload_files/news_event/";
	}
	
	public static String getNewsSysPath(){
		return UFO_SYS + "/upload_files/news_event/";
	}
	
	/**
	 * Directory twin of getNewsWebPath(cd), with the same seven codes and the same fallback.
	 */
	public static String getNewsSysPath(String cd){
		if(cd.equals("NT"))
			return PATH_NEWS_NT_SYS;
		else if(cd.equals("NS"))
			return PATH_NEWS_NS_SYS;
		else if(cd.equals("NP"))
			return PATH_NEWS_NP_SYS;
		else if(cd.equals("ET"))
			return PATH_NEWS_ET_SYS;
		else if(cd.equals("EC"))
			return PATH_NEWS_EC_SYS;
		else if(cd.equals("QZ"))
			return PATH_NEWS_QZ_SYS;
		else if(cd.equals("PL"))
			return PATH_NEWS_PL_SYS;
		else 
			return UFO_SYS + "/upload_files/news_event/";
	}
	
	/**
	 * These folders have only a directory under UFO_SYS and no UFO_WEB counterpart, so this class
	 * gives them no URL.
	 */
	public static String PATH_CARD_SYS 	    = UFO_SYS      + "/upload_files/card/"; // 예약문자
	public static String PATH_VISIT_SYS 	= UFO_SYS      + "/upload_files/visit/"; // 방문문자
	public static String PATH_BTPOINT_SYS 	= UFO_SYS      + "/upload_files/btpoint/"; // 포인트
	
	/**
	 * Directory-only as well, with no URL counterpart.
	 */
	public static String PATH_EXP_SYS 	    = UFO_SYS      + "/upload_files/exp/"; // 엑셀경로
	
	/**
	 * Kept as a mutable static, so a reassignment changes the name for every later reader in the
	 * same JVM.
	 */
	public static String CookieId = "UFOID"; 
	
	/**
	 * Also a mutable static string, so any reassignment is seen by all code in the JVM.
	 */
	public static String DefaultInfo = "UFO_DefaultInfo";
}
