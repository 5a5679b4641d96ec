/*
 * Rebuilds the logged-in session object from cookies when it is missing, copies plain or multipart
 * request parameters into a UFORequest under upper-cased keys, forwards to or includes JSPs, and
 * builds HTML strings for select options, radio buttons, two styles of page bar and small script
 * pages that alert and then navigate. getSessionInfo depends on getCookieValue and gubun to read
 * and split cookie values. The script-page builders share the encoding field for their charset
 * meta tag. getSecInfo puts a fresh RSA private key in the session and returns the matching public
 * modulus and exponent as hex, so later requests in the same session can read that key back.
 */
package com.evbedex.common.utility;

import com.oreilly.servlet.MultipartRequest;
import com.oreilly.servlet.multipart.DefaultFileRenamePolicy;
import com.oreilly.servlet.multipart.FileRenamePolicy;
import com.evbedex.base.entity.BaseCodeEntity;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOSessionInfo;
import com.evbedex.login.UFOLoginWB;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * - 클래스명 : com.evbedex.common.utility > JSPHelper.java
 * - 클래스 설명 : jsp일때 공통적으로 사용되는 메소드 관리
 *
 */
public class JSPHelper {
	/**
	 * - 메소드명 : getSessionInfo
	 * - 메소드 설명 : SessionInfo 를 추출한다.
	 * @param HttpServletRequest req
	 * @param String name
	 * @return UFOSessionInfo
	 */
	public static UFOSessionInfo getSessionInfo(HttpServletRequest req, String name) {
		// getSession(true) creates a session when none exists, so the null check below is only a
		// guard.
		HttpSession session = req.getSession(true);

		if( session == null ) return null;

		UFOSessionInfo sessioninfo	= null;
		Object attribute			= session.getAttribute(name);

		// The cookie fallback runs only for attribute names that contain "ufo", and only when the
		// session does not already hold the attribute; other names go straight to the type check
		// below.
		if( name.indexOf("ufo") > -1 && (attribute	== null)) {		
			// getCookieValue returns "" for an absent cookie, which is why the checks below
			// compare with "" rather than null.
			String cookie_val 		= getCookieValue(req, UtilConst.CookieId);
			String default_val 		= getCookieValue(req, UtilConst.DefaultInfo);
			String prgmCd			= getCookieValue(req, "prgmCd");

			// When the admin id cookie is present, the login is replayed through UFOLoginWB, which
			// can put the session info back; only a result of 0 causes the attribute to be read
			// again.
			if(!cookie_val.equals("")) {
				UFORequest newReq	= new UFORequest(req);
				newReq.put("adminId", cookie_val);

				// Any exception from the replayed login is swallowed, so attribute stays null and
				// the method ends up returning null.
				try {
					UFOLoginWB wb	= new UFOLoginWB();
					int res 		= wb.loginAdmId(newReq);

					if( res == 0 ) {
						attribute	= session.getAttribute(name);	// loginAdmId 실행하여 세션을 다시한번 가져옴
					}
				} catch(Exception e) {
				}
			}

			// The default-info cookie is expected to hold four slash-separated fields: site code,
			// site name, auth code, auth name. With fewer tokens the array access throws, the
			// empty catch hides it, and only the keys put before that point reach AuthHelper.
			if(!default_val.equals("")) {
				String[] arrStr     = gubun(default_val, "/");
				UFORequest newReq	= new UFORequest(req);

				try{
					newReq.put("siteCd", arrStr[0]);
					// The name fields are decoded again: their characters are turned into
					// ISO-8859-1 bytes and read back as EUC-KR, which restores Korean text that
					// arrived as Latin-1 characters.
					newReq.put("siteNm", new String(arrStr[1].getBytes("8859_1"), "euc-kr"));
					newReq.put("authCd", arrStr[2]);
					newReq.put("authNm", new String(arrStr[3].getBytes("8859_1"), "euc-kr"));
				}catch(Exception e) {
				}
				// setDefault runs even if the block above failed part way, and prgmCd is "" when
				// that cookie is absent.
				AuthHelper.setDefault(newReq);
				AuthHelper.setDefault(newReq, "prgmCd", prgmCd);
			}
		}

		// An attribute of any other type is removed from the session and null is returned, so the
		// next call does not find the same wrong object again.
		if(attribute != null) {
			boolean isSessionInfo	= attribute instanceof UFOSessionInfo;

			if( isSessionInfo ) {
				sessioninfo			= (UFOSessionInfo)attribute;
				return sessioninfo;
			} else  {
				session.removeAttribute(name);
				return null;
			}
		} else {
			return null;
		}
	}


	/**
	 * - 메소드명 : getRequestInfo
	 * - 메소드 설명 : 요청받은 정보를 추출한다.
	 * @param HttpServletRequest req
	 * @return UFOrequest
	 */
	public static UFORequest getRequestInfo(HttpServletRequest req) throws Exception {
		// Each parameter name is upper-cased and stored with its full value array, so a
		// multi-valued parameter keeps every value, for example ?id=a&id=b gives ID -> {"a","b"}.
		// Names that differ only in case land on the same key.
		String key					= "";
		String[] value 				= null;
		UFORequest newReq			= new UFORequest();
		Enumeration e				= req.getParameterNames();

		try {
			while( e.hasMoreElements() ) {
				key					= (String)e.nextElement();
				key.toUpperCase();
				value 				= req.getParameterValues(key);
				newReq.put(key.toUpperCase(), req.getParameterValues(key));
			}
			// The original request stays reachable from the returned UFORequest.
			newReq.setRequest(req);
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		return newReq;
	}

	/**
	 * - 메소드명 : getMultiReqInfo
	 * - 메소드 설명 : 요청받은 멀티의 정보를 추출한다.
	 * @param HttpServletRequest req
	 * @param String savePath
	 * @param int sizeLimit
	 * @return UFORequest
	 */
    public static UFORequest getMultiReqInfo(HttpServletRequest req, String savePath, int sizeLimit) throws Exception {
    	// Defaults to UTF-8 and DefaultFileRenamePolicy.
    	return getMultiReqInfo( req, savePath, sizeLimit, "utf-8", new DefaultFileRenamePolicy() );
    }
    /**
     * - 메소드명 : getMultiReqInfo
     * - 메소드 설명 : 요청받은 멀티의 정보를 추출한다.
     * @param HttpServletRequest req
     * @param String savePath
     * @param int sizeLimit
     * @param String encoding
     * @returns UFORequest 
     */
    public static UFORequest getMultiReqInfo(HttpServletRequest req, String savePath, int sizeLimit, String encoding) throws Exception {
    	// Same as the five-argument form, with DefaultFileRenamePolicy as the rename policy.
    	return getMultiReqInfo( req, savePath, sizeLimit, encoding, new DefaultFileRenamePolicy() );
    }

    /**
     * Parses a multipart request, stores ordinary fields under upper-cased names, and records each
     * file field in five parallel arrays (sequence, form field, extension, size, saved name) plus
     * the save path.
     */
    public static UFORequest getMultiReqInfo(
    		HttpServletRequest req, 
    		String savePath, 
    		int sizeLimit, 
    		String encoding, 
    		FileRenamePolicy df
    ) throws Exception {

        UFORequest newReq 			= new UFORequest();
        MultipartRequest multi 		= null;

        try {
            // Building the MultipartRequest writes the uploaded files under savePath.
            // DefaultFileRenamePolicy picks a new name when a file with the same name already
            // exists, so the saved name can differ from the client's.
            multi = new MultipartRequest(req, savePath, sizeLimit, encoding, 
            		new DefaultFileRenamePolicy() );
            // 일반정보 변수 UFORequest 로 저장
            String key 				= "";
            Enumeration e 			= multi.getParameterNames();

            while( e.hasMoreElements() ) {
                key 				= (String)e.nextElement();
                // Ordinary fields are upper-cased as in getRequestInfo. File field names below are
                // stored as they are, not upper-cased.
                newReq.put(key.toUpperCase(), multi.getParameterValues(key));
            }

            String formNm			= "";
            String fileNm 			= "";
            String fileExt 			= "";
            int fileExtIdx			= 0;

            Enumeration fe 			= multi.getFileNames();
            Vector vFileSeq 		= new Vector();
            Vector vFileForm 		= new Vector();
            Vector vFileExt 		= new Vector();
            Vector vFileSize 		= new Vector();
            Vector vFileNm 			= new Vector();

            int fileSeq 			= 1;
            int index				= 0;

            while( fe.hasMoreElements() ) {
                formNm 	    		= (String)fe.nextElement();
                // getFilesystemName gives the name actually saved on disk, or null when the field
                // carried no file.
                fileNm 				= multi.getFilesystemName(formNm);
                fileExt				= "";

                if (fileNm != null) {
                    newReq.put(formNm, fileNm);
                    // The extension is the text after the last dot, so "photo.JPG" gives "JPG",
                    // stored as "jpg". A name without a dot gives "".
                    fileExtIdx			= fileNm.lastIndexOf(".");
                    if(fileExtIdx != -1) {
                    	fileExt			= fileNm.substring(fileExtIdx + 1);
                    }
                    // savePath and the file name are joined with no separator added, so savePath
                    // must end with one for the size to come from the saved file; otherwise
                    // length() reads a path that does not exist and returns 0.
                    File f 				= new File(savePath + fileNm);

                    vFileForm.add(index, formNm);
                    vFileExt.add(index, fileExt.toLowerCase());
                    vFileSize.add(index, ""+f.length());
                    vFileNm.add(index, fileNm);

                } else {
                    // An empty file field still gets entries, with "__NULL" markers and size "0",
                    // so the parallel arrays keep one entry per file field.
                    newReq.put(formNm, "");
                    vFileForm.add(index, formNm);
                    vFileExt.add(index, "__NULL" );
                    vFileSize.add(index, "0" );
                    vFileNm.add(index, "__NULL" );
                }
                // The sequence numbers are 1-based and stored as strings.
                vFileSeq.add( index, ""+fileSeq );
                fileSeq++;
            }

            // Entry k of each of these five arrays describes the same file field.
            newReq.put("_fileSeq", vFileSeq.toArray()); // 순번
            newReq.put("_fileForm", vFileForm.toArray()); // 폼 필드명
            newReq.put("_fileExt", vFileExt.toArray()); // 파일확장자
            newReq.put("_fileSize", vFileSize.toArray()); // 파일사이즈
            newReq.put("_fileNm", vFileNm.toArray()); // 저장파일명
            // _filePath lets callers join the path with a _fileNm entry to reach the saved file.
            newReq.put("_filePath", savePath);

            newReq.setRequest(req);
            // The parser is kept so callers can still query it after this method returns.
            newReq.setMultiRequest(multi);

        } catch(IOException ioEx) {
            ioEx.printStackTrace();
            throw ioEx;
        } catch(Exception ex ) {
            ex.printStackTrace();
            throw ex;
        }
        return newReq;
    }


    /**
     * - 메소드명 : printJspPage
     * - 메소드 설명 : 지정된 Jsp를 출력한다.
     * @parma HttpServletRequest req
     * @param HttpServletResponse res
     * @param String jspfile
     */
    public static void printJspPage( HttpServletRequest req, HttpServletResponse res, String jspfile) throws Exception {
        // Same as forwardJspPage.
        forwardJspPage( req, res, jspfile);
    }

    /**
     * - 메소드명 : forwardJspPage
     * - 메소드 설명 : 지정된 Jsp를 출력한다.
     * @parma HttpServletRequest req
     * @param HttpServletResponse res
     * @param String jspfile
     */
    public static void forwardJspPage( HttpServletRequest req, HttpServletResponse res, String jspfile) throws Exception {
        try {
            // forward needs a response that has not been committed; if it has, the
            // IllegalStateException is logged and rethrown.
            RequestDispatcher dispatcher				= req.getRequestDispatcher(jspfile);
            dispatcher.forward(req, res);
        } catch(IllegalStateException ilEx) {
            ilEx.printStackTrace();
            throw ilEx;
        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            throw etcEx;
        }
    }


    /**
     * - 메소드명 : includeJspPage
     * - 메소드 설명 : 지정된 Jsp를 출력한다.
     * @parma HttpServletRequest req
     * @param HttpServletResponse res
     * @param String jspfile
     */
    public static void includeJspPage( HttpServletRequest req, HttpServletResponse res, String jspFile) throws Exception {
        try {
            // include returns to the caller afterwards, so the caller can keep writing to the same
            // response.
            RequestDispatcher dispatcher				= req.getRequestDispatcher(jspFile);
            dispatcher.include(req, res);
        } catch(IllegalStateException ilEx) {
            ilEx.printStackTrace();
            throw ilEx;
        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            throw etcEx;
        }
    }


    /**
     * - 메소드명 : printOptions
     * - 메소드 설명 : 입력된 Vector에서 Object를 SELECT OPTION 형태로 출력
     * @param Vector list
     * @param String value
     * 기본 code -> value 사용
     * 기본 name -> nm 사용
     */
    public static String printOptions(Vector list, String value) throws Exception {
        // Uses the fields "value" and "nm" of each element as option value and label.
        return printOptions( list, value, "value", "nm" );
    }

    /**
     * - 메소드명 : printOptions
     * - 메소드 설명 : 입력된 Vector에서 Object를 SELECT OPTION 형태로 출력
     * @param Vector list
     * @param String value
     * @param String code
     * @param String name
     */
    public static String printOptions(Vector list, String value, String code, String name) throws Exception {
        // Field values are read by reflection. getField finds only public fields, so code and name
        // must be public fields of every element; otherwise NoSuchFieldException is logged and
        // rethrown.
        StringBuffer optionsHTML		= new StringBuffer();

        // A null list gives "", and an empty list also gives "".
        if(list == null) {
            return "";
        }

        try {
            for( int i=0; i<list.size(); i++ ) {
                String 	codeInfo 		= "";
                String 	nameInfo 		= "";

                Object 	obj 			= list.get(i);
                Class 	c 				= obj.getClass();
                Field 	cf 				= c.getField(code);
                Field 	nf 				= c.getField(name);

                String 	cfTypeNm 		= cf.getType().getName();

                // Only String and six primitive types are converted. Any other field type, such as
                // Integer, leaves the text "". A double field holding 3 becomes "3.0", so value
                // "3" would not select it.
                if( cfTypeNm.equals("java.lang.String") ) {
                    codeInfo 			= CmUtil.nullTrim((String)cf.get(obj));
                } else if( cfTypeNm.equals("int") ) {
                    codeInfo 			= CmUtil.nullTrim(String.valueOf(cf.getInt(obj)));
                } else if( cfTypeNm.equals("double") ) {
                    codeInfo 			= CmUtil.nullTrim(String.valueOf(cf.getDouble(obj)));
                } else if( cfTypeNm.equals("long") ) {
                    codeInfo 			= CmUtil.nullTrim(String.valueOf(cf.getLong(obj)));
                } else if( cfTypeNm.equals("float") ) {
                    codeInfo 			= CmUtil.nullTrim(String.valueOf(cf.getFloat(obj)));
                } else if(cfTypeNm.equals("boolean")) {
                    codeInfo 			= CmUtil.nullTrim(String.valueOf(cf.getBoolean(obj)));
                }

                String 	nfTypeNm 		= nf.getType().getName();
                if(nfTypeNm.equals("java.lang.String")) {
                    nameInfo 			= CmUtil.nullTrim((String)nf.get(obj));
                } else if( nfTypeNm.equals("int") ) {
                    nameInfo 			= CmUtil.nullTrim(String.valueOf(nf.getInt(obj)));
                } else if( nfTypeNm.equals("double") ) {
                    nameInfo 			= CmUtil.nullTrim(String.valueOf(nf.getDouble(obj)));
                } else if( nfTypeNm.equals("long") ) {
                    nameInfo 			= CmUtil.nullTrim(String.valueOf(nf.getLong(obj)));
                } else if( nfTypeNm.equals("float") ) {
                    nameInfo 			= CmUtil.nullTrim(String.valueOf(nf.getFloat(obj)));
                } else if( nfTypeNm.equals("boolean") ) {
                    nameInfo 			= CmUtil.nullTrim(String.valueOf(nf.getBoolean(obj)));
                }

                String select			= "";
                // value must not be null. It is compared with the trimmed code text, and a match
                // marks the option selected.
                if( value.equals(codeInfo) ) {
                    select				= "selected";
                } else {
                    select				= "";
                }
                optionsHTML.append(new StringBuffer("\n ").append("<option value='").append(codeInfo).append("' ").append(select).append(">").append(nameInfo).append("</option>\t").toString());
            }
        } catch(Exception etcEx) {
            etcEx.printStackTrace();
            throw etcEx;
        }
        return optionsHTML.toString();
    }

    /**
     * - 메소드명 : printPageBar
     * - 메소드 설명 : 페이지 Bar를 출력한다.
     * @param int 			curPage
     * @param int 			totalCnt
     * @param int 			pageSize
     * @param String 		prevBtn
     * @param String 		nextBtn
     */
    public static String printPageBar(int curPage, int totalCnt, int pageSize, String prevBtn, String nextBtn) throws Exception {
        // Builds a numbered page bar in blocks of ten. Example: totalCnt=101 and pageSize=10 give
        // pageCnt=11; curPage=13 gives startNo=11 and endNo=20, clipped to 11. The previous link
        // then goes to 10 and the next link stays on 11.
        StringBuffer barHTML 		= new StringBuffer();
        int pageCnt					= 0;
        int barSize					= 10;
        int startNo					= 0;		// 페이지 시작번호
        int endNo					= 0;			// 페이지 종료번호

        // With no rows the method returns before dividing by pageSize.
        if(totalCnt == 0)	return "";

        // 총 페이지수를 구한다.
        if(totalCnt % pageSize == 0)
            pageCnt					= totalCnt / pageSize;
        else
            pageCnt					= totalCnt / pageSize + 1;

        // 시작번호를 구한다.
        startNo						= (curPage - 1)/barSize*barSize + 1;

        // 끝번호를 구한다.
        endNo						= (curPage - 1)/barSize*barSize + barSize;
        if(pageCnt < endNo)			endNo = pageCnt;

        barHTML.append("<table border='0' cellspacing='0' cellpadding='0'>");

        barHTML.append("\t<tr align='center'>");

        // 맨앞 프리뷰 버튼 생성
        barHTML.append("\t\t<td>");

        // In the first block there is no earlier page, so the previous link points at startNo
        // itself.
        if(startNo -1 < 1) {
            barHTML.append(new StringBuffer("<td width='30'><a href=JavaScript:ufoGoPages('").append(startNo).append("')>").toString());
        } else {
            barHTML.append(new StringBuffer("<td width='30'><a href=JavaScript:ufoGoPages('").append(startNo-1).append("')>").toString());
        }

        barHTML.append(new StringBuffer("<img src='").append(prevBtn).append("' border='0'></a></td>").toString());

        // 페이지 넘버 만들기
        for(int i=startNo; i<=endNo; i++) {

            // The current page gets the class page_num_over, every other page gets page_num_out.
            if ( curPage == i ) {
                barHTML.append( new StringBuffer("<td width='30'><a href='JavaScript:ufoGoPages(").append(i).append(")' class='page_num_over'>").append(i).append("</a></td>").toString() );
            } else {
                barHTML.append( new StringBuffer("<td width='30'><a href='JavaScript:ufoGoPages(").append(i).append(")' class='page_num_out'>").append(i).append("</a></td>").toString() );
            }

            // A dot cell goes between page numbers but not after the last one.
            if( i < endNo) {
                barHTML.append("<td width='20'>.</td>");
            }
        }

        // 다음 프리뷰 버튼 생성
        if(pageCnt < endNo+1) {
            // When endNo is already the last page, the next link stays on it. Otherwise it opens
            // the first page of the following block.
            barHTML.append(new StringBuffer("<td width='30'><a href=JavaScript:ufoGoPages('").append(endNo).append("')>").toString());

        } else {
            barHTML.append(new StringBuffer("<td width='30'><a href=JavaScript:ufoGoPages('").append(endNo+1).append("')>").toString());
        }

        barHTML.append(new StringBuffer("<img src='").append(nextBtn).append("' border='0'></a></td>").toString());

        barHTML.append("\t</tr>");

        barHTML.append("</table>");

        return barHTML.toString();
    }


    /**
     * - 메소드명 : v3pagingBar
     * - 메소드 설명 : v3 페이징바
     * @param pageno - 현재 페이지 번호
     * @param totalcount - 총 게시물
     * @param pagesize - 보여줄 페이지 수
     * @param url - 사용되지 않음
     * @param divide_img - 페이징 구분자이미지 - 없으면 그냥 | 를 넣어준다.
     * @param prev_img - << - 좌측이미지 - 좌우 이미지 중 하나라도 없으면 사용하지 않는다.
     * @param next_img - >> - 우측이미지 - 좌우 이미지 중 하나라도 없으면 사용하지 않는다.
     * @param optB - 현재 페이지 <b ..> 태그속에 넣을 것이 있으면 기재 ... ex) "class='stxt'"
     */
    public static String v3pagingBar(int pageno, int totalcount, int pagesize, String url,
                                     String divide_img, String prev_img, String next_img, String optB) {
        // The same pagesize divides totalcount into pages and the pages into blocks. Example:
        // totalcount=95 and pagesize=10 give totalpage=10.
        int mod=0, totalpage;

        mod=totalcount%pagesize;
        if(mod==0) {
            totalpage=totalcount/pagesize;
        } else {
            totalpage=totalcount/pagesize+1;
        }

        int idxcur=0, idxtot=0, i=0;
        int idxpage=0, tmp=0;
        boolean  pn_img_tf=true, div_img_tf=false;

        if("".equals(url)) {
            url="<%=request.getRequestURI()%>";
        }

        // The previous and next images are used only when both are given; otherwise both become
        // empty strings.
        if(prev_img==null || prev_img.equals("") || next_img==null || next_img.equals("")) {
            prev_img = "";
            next_img = "";
            pn_img_tf = false;
        } else {
            prev_img = new StringBuffer("<img src='").append(prev_img).append("' border=0 align=absmiddle>").toString();
            next_img = new StringBuffer("<img src='").append(next_img).append("' border=0 align=absmiddle> ").toString();
        }

        // An empty divider becomes "|". Text longer than four characters is taken as an image path
        // and wrapped in an img tag. Shorter text is used as it is.
        if(divide_img==null || divide_img.equals("")) {
            divide_img = "|";
            div_img_tf=false;
        } else {
            if(divide_img.length() > 4) {
                divide_img = new StringBuffer("<img src='").append(divide_img).append("' align='absMiddle'>").toString();
                div_img_tf=true;
            } else {
                div_img_tf=false;
            }
        }

        String showHTML="";
        String showHTML2="";
        String showHTML3="";
        String showHTML4="";
        String showHTML5="";

        // idxcur is the 1-based block of the current page and idxtot is the number of blocks.
        // Example: pageno=23, pagesize=10 and totalpage=25 give idxcur=3 and idxtot=3.
        idxcur = (int)((pageno - 1)/pagesize)+1;    /* 현재 표시되는 pagesize수의 주요 번호*/
        idxtot = (int)((totalpage - 1)/pagesize)+1; /* pagesize개수 단의 가장 큰 원소 */

        for(i=1;i<=pagesize;i++) {
            // The slots of block 3 are pages 21 to 30, and only pages up to totalpage are drawn.
            idxpage=(int)((idxcur-1)*pagesize)+i;

            if(idxpage <= totalpage) {
                // The current page is bold with optB inside the tag; other pages are links that
                // call ufoGoPages.
                if(idxpage == pageno) {
                    showHTML+= new StringBuffer(" ").append(divide_img).append(" <b ").append(optB).append(">").append(idxpage).append("</b> ").toString();
                } else {
                    showHTML+= new StringBuffer(" ").append(divide_img).append(" <a href=\"javascript:ufoGoPages(").append(idxpage).append("); \">").append(idxpage).append("</A> ").toString();
                }

                // At the first slot the block gets its prefix. Block 1 shows the previous image
                // with no link. Later blocks link it to the page before the block, for example 20
                // for block 3. When this first page is also the last page and totalpage ends in 1
                // (for example 21), the trailing next image is added here too, because the else-if
                // branches below are skipped for slot 1.
                if(i==1) {
                    tmp=idxpage-1;
                    if(tmp==0) {
                        showHTML2 = prev_img;
                    } else {
                        showHTML2 = new StringBuffer(" <a href=\"javascript:ufoGoPages(").append(idxpage - 1).append("); \">").append(prev_img).append("</A> ").toString();
                    }

                    showHTML3 = new StringBuffer(" <b").append(optB).append("><a href=\"javascript:ufoGoPages(1); \">1</A></b> ").toString();
                    showHTML4 = prev_img;
                    showHTML5 = new StringBuffer(divide_img).append(" ").append(next_img).append(" ").toString();
                    if(idxcur < 2 ) { 				/* 만약 처음 시작이라면 */
                        if( idxpage == totalpage && (totalpage%10)==1 ) {
                            showHTML = showHTML2 + showHTML + showHTML5;
                        } else {
                            showHTML = showHTML4 + showHTML;
                        }
                    } else {
                        if( idxpage == totalpage && (totalpage%10)==1 ) {
                            showHTML = showHTML2 + showHTML + showHTML5;
                        } else {
                            showHTML = showHTML2 + showHTML;
                        }
                    }
                } else if(i == pagesize) {
                    // The last slot of a full block links the next image to the first page of the
                    // next block. When this is the last block and totalpage is an exact multiple
                    // of pagesize (for example 30 with pagesize 10), the image is shown with no
                    // link.
                    tmp=idxpage+1;
                    showHTML2 = new StringBuffer(divide_img).append(" <a href=\"javascript:ufoGoPages(").append(tmp).append("); \"'>").append(next_img).append("</A> ").toString();
                    showHTML3 = new StringBuffer(" <a href=\"javascript:ufoGoPages(").append(totalpage).append("); \" >").append(totalpage).append("</A> ").toString();
                    showHTML4 = new StringBuffer(divide_img).append(" ").append(next_img).append(" ").toString();
                    if(idxcur == idxtot && (totalpage%pagesize) == 0) {
                        showHTML = (showHTML+showHTML4);
                    } else {
                        showHTML = (showHTML+showHTML2);
                    }
                } else if( i <= pagesize && idxpage == totalpage ) {
                    // A last block that ends before its final slot gets an unlinked next image
                    // after its last page. Example: totalpage=25 ends block 3 at page 25.
                    showHTML = new StringBuffer(showHTML).append(divide_img).append(" ").append(next_img).append(" ").toString();
                }
            }
        }

        return showHTML;
    }

    /**
     * - 메소드명 : getCookieValue
     * - 메소드 설명 : Cookie정보 추출
     * @param HttpServletRequest req
     * @param String cookie_name
     */
    public static String getCookieValue(HttpServletRequest req, String cookie_name) {
        // The first cookie whose trimmed name equals cookie_name wins. No cookies or no match
        // gives "", and the value itself is not trimmed.
        Cookie[] cookies 				= req.getCookies();
        String cookie_value 			= "";

        if(cookies != null) {
            for(int i=0; i<cookies.length; i++) {
                Cookie cook 			= cookies[i];
                if(cook.getName().trim().equals(cookie_name)) {
                    cookie_value		= cook.getValue();
                    break;
                }
            }
        }
        return cookie_value;
    }


    /**
     * - 메소드명 : gubun
     * - 메소드 설명 : 문자열을 구분자로 나눈다.
     * @parma String data
     * @param String gubun
     */
    public static String[] gubun(String data, String gubun) {
        // StringTokenizer treats each character of gubun as a delimiter and skips empty tokens.
        // "a//b" with "/" gives {"a","b"}, "" gives an empty array, and "/-" splits on either
        // character.
        StringTokenizer st 			= new StringTokenizer(data, gubun);
        String[] tokens 			= new String[st.countTokens()];
        int i						= 0;

        while(st.hasMoreTokens()) {
            tokens[i] 				= st.nextToken();
            i++;
        }
        return tokens;
    }

    /**
     * - 메소드명 : printRadios
     * - 메소드 설명 : Radio Value 생성
     * @param Vector list
     * @param String name
     * @param String value
     * @param String fnc
     * @return sb.toString()
     */
    public static String printRadios(Vector list, String name, String value, String fnc) throws Exception {
        // Every element must be a BaseCodeEntity, or the cast throws. notes2 is the radio value
        // and nm the label; fnc is placed in onclick as given, and a null list gives "".
        StringBuffer sb = null;

        if(list != null) {
            sb=new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                BaseCodeEntity entity = (BaseCodeEntity) list.get(i);

                String cd = entity.notes2;
                String nm = entity.nm;

                sb.append("<input type=\"radio\" onclick=\"");
                sb.append(fnc);
                sb.append("\" name=\"");
                sb.append(name);
                sb.append("\" ");
                // notes2 must not be null. The radio whose value equals value is pre-checked.
                if (cd.equals(value)) {
                    sb.append("checked=\"checked\"");
                }
                sb.append(" value=\"");
                sb.append(cd);
                sb.append("\" />&nbsp;");
                sb.append(nm);
                sb.append("&nbsp;&nbsp;\n");
            }
        }
        return sb == null ? "" : sb.toString();
    }

    /**
     * - 메소드명 : printOptions2
     * - 메소드 설명 : Option Value 생성
     * @param Vector list
     * @return sb.toString()
     */
    public static String printOptions2(Vector list) throws Exception {
        // Unlike printRadios, this takes the option value from notes1 and never marks an option
        // selected. A null list gives "".
        StringBuffer sb = null;

        if(list != null) {
            sb=new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                BaseCodeEntity entity = (BaseCodeEntity) list.get(i);

                String cd = entity.notes1;
                String nm = entity.nm;

                sb.append(new StringBuffer("\n <option value='").append(cd).append("'>").append(nm).append("</option> ").toString());
            }
        }
        return sb == null ? "" : sb.toString();
    }

    /**
     * Charset written into the meta tag of every script page built below.
     */
    private static String encoding = "UTF-8";

    /**
     * 메시지 출력 후 부모창 새로고침 및 팝업 닫기
     * @param msg
     */
    public static String GoToPagePopup (String msg) {
        // The page runs its script on load: an optional alert, then a reload of the window that
        // opened this popup, then it closes itself. It relies on an opener window existing.
        StringBuffer sb = new StringBuffer();

        sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n");
        sb.append("<html>\n");

        sb.append("<head>\n");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\" />\n");
        sb.append("<script type=\"text/javascript\">//<![CDATA[\n");

        if (msg != null && !"".equals(msg)) {
            // msg goes through CmUtil.replaceWec with a double quote and a backslash-escaped
            // double quote, so a quote in msg does not end the alert string literal.
            sb.append("alert(\"").append(CmUtil.replaceWec(msg, "\"", "\\\"")).append("\");\n");
        }

        sb.append("opener.location.reload();\n");
        sb.append("self.close(); \n");

        sb.append("//]]></script>\n");
        sb.append("</head>\n");

        sb.append("</html>\n");

        return sb.toString();
    }	
    

    /** 
     * 로케이션 이동 
     * @param pageURL
     * @return
     */
    public static String GoToPage (String pageURL) {
        // The overloads pass null for a missing message or target, and the checks below treat null
        // the same as "".
        return GoToPage(null, pageURL, null);
    }

    /** 
     * 메시지 출력 후 로케이션 이동 
     * @param msg
     * @param pageURL
     * @return
     */
    public static String GoToPage (String msg, String pageURL) {
        return GoToPage(msg, pageURL, null);
    }

    /**
     * 메시지 출력 후 로케이션 이동
     * @param msg
     * @param pageURL
     * @param target
     * @return
     */
    public static String GoToPage (String msg, String pageURL, String target) {
        StringBuffer sb = new StringBuffer();

        sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n");
        sb.append("<html>\n");

        sb.append("<head>\n");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\" />\n");
        sb.append("<script type=\"text/javascript\">//<![CDATA[\n");

        if (msg != null && !"".equals(msg)) {
            sb.append("alert(\"").append(CmUtil.replaceWec(msg, "\"", "\\\"")).append("\");\n");
        }

        // With a target the URL opens in the named window or frame. Otherwise the current document
        // navigates and gains a history entry.
        if (target != null && !"".equals(target)) {
            sb.append("window.open(\"").append(pageURL).append("\", \"").append(target).append("\");\n");
        }
        else {
            sb.append("document.location.href = \"").append(pageURL).append("\";\n");
        }

        sb.append("//]]></script>\n");
        sb.append("</head>\n");

        sb.append("</html>\n");

        return sb.toString();
    }

    /**
     * 메시지 출력 후 뒤로가기
     * @return
     */
    public static String JsAlertBack() {
        return JsAlertBack(null);
    }

    /**
     * 메시지 출력 후 뒤로가기
     * @param msg
     * @return
     */
    public static String JsAlertBack(String msg) {
        StringBuffer sb = new StringBuffer();

        sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n");
        sb.append("<html>\n");

        sb.append("<head>\n");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\" />\n");
        sb.append("<script type=\"text/javascript\">//<![CDATA[\n");

        if (msg != null && !"".equals(msg)) {
            sb.append("alert(\"").append(CmUtil.replaceWec(msg, "\"", "\\\"")).append("\");\n");
        }

        // Goes back one entry in the browser history after the optional alert.
        sb.append("history.back();\n");

        sb.append("//]]></script>\n");
        sb.append("</head>\n");

        sb.append("</html>\n");

        return sb.toString();
    }

    /**
     * 메시지 출력 후 로케이션 이동
     * @param msg
     * @param pageURL
     * @return
     */
    public static String JsAlertPage(String msg, String pageURL) {
        // Same as GoToPage(msg, pageURL).
        return GoToPage(msg, pageURL, null);
    }


    /**
     * 메시지 출력 후 문서 대치
     * @param msg
     * @param pageURL
     * @return
     */
    public static String JsReplacePage (String msg, String pageURL) {
        StringBuffer sb = new StringBuffer();

        sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n");
        sb.append("<html>\n");

        sb.append("<head>\n");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\" />\n");
        sb.append("<script type=\"text/javascript\">//<![CDATA[\n");

        if (msg != null && !"".equals(msg)) {
            sb.append("alert(\"").append(CmUtil.replaceWec(msg, "\"", "\\\"")).append("\");\n");
        }

        // location.replace does not keep the current page in history, so Back skips it.
        sb.append("document.location.replace(\"").append(pageURL).append("\");\n");

        sb.append("//]]></script>\n");
        sb.append("</head>\n");

        sb.append("</html>\n");

        return sb.toString();
    }

    /**
     * 메세지 출력 및 자바 스크립트 실행
     *
     * @param msg
     * @param script
     * @return
     */
    public static String JsAlertScript (String msg, String script)
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n");
        sb.append("<html>\n");

        sb.append("<head>\n");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\" />\n");
        sb.append("<script type=\"text/javascript\">//<![CDATA[\n");

        if (msg != null && !"".equals(msg)) {
            sb.append("alert(\"").append(CmUtil.replaceWec(msg, "\"", "\\\"")).append("\");\n");
        }

        // script is inserted as given after the alert, so it must be valid JavaScript and must not
        // contain a closing script tag.
        sb.append(script).append("\n");

        sb.append("//]]></script>\n");
        sb.append("</head>\n");

        sb.append("</html>\n");

        return sb.toString();
    }

    /**
     * HTML 문자열을 일부 치환함.
     * @param html
     * @return
     */
    public static String escapeHTML(String html)
    {	
        // & is replaced first so the entities added by the next two steps are not escaped again:
        // "<a&b>" becomes "&lt;a&amp;b&gt;". Quotes are left as they are, and html must not be
        // null.
        String result = html.replaceAll("&", "&amp;");
        result = result.replaceAll("<", "&lt;");
        result = result.replaceAll(">", "&gt;");
        return result;
    }

    /**
     * Each call makes a new key pair and replaces the private key kept from any earlier call in
     * the same session. getSession() creates a session if none exists.
     */
    public static HashMap getSecInfo(HttpServletRequest req) throws Exception {
    	HashMap secResult = new HashMap();
    	String publicKeyModulus = null;
		String publicKeyExponent = null;
    	
    	HttpSession session = req.getSession();
    	
    	try {
    	    
    	    /*
    	     * 보안을 위해 public key 와 private key 를 생성한다.
    	     * - private key 는 session 에 저장하고
    	     * - public key 를 브라우져로 전달한다.
    	     */
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(512);
			KeyPair keyPair = generator.genKeyPair();
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicKey = keyPair.getPublic();
			PrivateKey privateKey = keyPair.getPrivate();
			// session 에 RSA 개인키를 세션에 저장하고, jsp 페이지에서 저장된 개인키를 이용
			session.setAttribute("__rsaPrivateKey__", privateKey);

			// The modulus and exponent are pulled out of the public key and written as lower-case
			// hex with no leading zeros.
			RSAPublicKeySpec publicSpec = keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
    	    publicKeyModulus = publicSpec.getModulus().toString(16);
    	    publicKeyExponent = publicSpec.getPublicExponent().toString(16);
    	    
    	    secResult.put("publicKeyModulus", publicKeyModulus);
    	    secResult.put("publicKeyExponent", publicKeyExponent);
    	    
        } catch(Exception ex) {
            ex.printStackTrace();            
            throw ex;
        }

        return secResult;
    }
}
