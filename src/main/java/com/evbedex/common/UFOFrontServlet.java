package com.evbedex.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Collections;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.evbedex.common.utility.JSPHelper;
import com.evbedex.common.utility.LoginHelper;
import com.evbedex.common.utility.UtilConst;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**************************************************
 *	처리내용 : Front Servlet
 *	/{패키지 경로}/{WB 클래스}/{메소드} 요청을 JSP 화면이 하던 대로 WB 호출로 바꾸고 결과를 JSON 으로 돌려준다.
 *	예) /base/UFOZipCodeWB/getZipCodeList?keyWord=...
 ***************************************************/
public class UFOFrontServlet extends HttpServlet
{
	private static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private String uploadPath;		//첨부파일 저장 폴더 (설정 uploadPath)
	private int uploadLimit;		//첨부파일 최대 크기 (설정 uploadLimit)
	private String uploadURL;		//저장한 파일의 웹 경로 (설정 uploadURL)

	public void init() throws ServletException {
		String smtpHost = setting("smtpHost");
		if (smtpHost != null) UtilConst.SMTP_HOST = smtpHost;
		uploadPath = setting("uploadPath");
		if (uploadPath == null) uploadPath = new File(System.getProperty("java.io.tmpdir"), "ufo-upload").getPath();
		if (!uploadPath.endsWith("/")) uploadPath = uploadPath + "/";
		new File(uploadPath).mkdirs();
		uploadLimit = Integer.parseInt(setting("uploadLimit") == null ? "10485760" : setting("uploadLimit"));
		uploadURL = setting("uploadURL") == null ? "/upload/" : setting("uploadURL");
	}

	//설정값 : 시스템 프로퍼티 ufo.{name} 이 있으면 그 값, 없으면 web.xml context-param
	private String setting(String name) {
		String value = System.getProperty("ufo." + name);
		return value != null ? value : getServletContext().getInitParameter(name);
	}

	protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		res.setContentType("application/json; charset=UTF-8");
		String path = req.getPathInfo() == null ? req.getServletPath() : req.getServletPath() + req.getPathInfo();
		String[] parts = path.replaceAll("^/+|/+$", "").split("/");
		if (parts.length < 2) {
			writeError(res, HttpServletResponse.SC_NOT_FOUND, "usage: /{package path}/{WB class}/{method}");
			return;
		}
		StringBuffer className = new StringBuffer("com.evbedex");
		for (int i = 0; i < parts.length - 1; i++) className.append('.').append(parts[i]);
		String methodName = parts[parts.length - 1];

		try {
			//관리자 Cookie 로그인 (JSP 화면 상단에서 하던 세션 조회)
			LoginHelper.getLoginInfo(req, "ufo");

			UFORequest info = isMultipart(req)
					? fileInfo(JSPHelper.getMultiReqInfo(req, uploadPath, uploadLimit))
					: JSPHelper.getRequestInfo(req);
			//전체 목록 요청 (isPage=N) : JSP 화면이 하던 setPage(false)
			if ("N".equals(info.getString("isPage"))) info.setPage(false);
			//웹에디터 본문(contents, wec_flag=Y)의 MIME 을 풀어 파일은 저장하고 본문은 바꾼다 (JSP 화면이 하던 일)
			info.saveWecFile("contents", uploadURL, uploadPath);

			Class wbClass = Class.forName(className.toString());
			Object wb = newWorkbean(wbClass, info);
			Method method = findMethod(wbClass, methodName, true);
			Object result = method != null ? method.invoke(wb, info) : invokeWithParams(wbClass, wb, methodName, info);
			res.getWriter().write(GSON.toJson(result));
		} catch (ClassNotFoundException e) {
			writeError(res, HttpServletResponse.SC_NOT_FOUND, "no workbean " + className);
		} catch (NoSuchMethodException e) {
			writeError(res, HttpServletResponse.SC_NOT_FOUND, "no method " + methodName);
		} catch (Exception e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			if (!(cause instanceof UFOException)) cause.printStackTrace();
			writeError(res, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(cause.getMessage()));
		}
	}

	private static boolean isMultipart(HttpServletRequest req) {
		return req.getContentType() != null && req.getContentType().toLowerCase().startsWith("multipart/form-data");
	}

	//업로드된 파일마다 file_{폼 필드명}_info 에 파일 정보(fileNm, fileExt, fileSize, filePath)를 담는다 (JSP 화면이 하던 일)
	//fileNm 으로 올린 파일의 fileExt, fileSize, filePath 는 폼이 보내지 않았으면 같은 이름의 필드로도 담는다 (DAO 가 읽는 필드)
	private static UFORequest fileInfo(UFORequest info) {
		String[] form = info.getArray("_fileForm");
		for (int i = 0; form != null && i < form.length; i++) {
			if ("__NULL".equals(info.getArray("_fileNm")[i])) continue;
			Hashtable file = new Hashtable();
			file.put("fileNm", info.getArray("_fileNm")[i]);
			file.put("fileExt", info.getArray("_fileExt")[i]);
			file.put("fileSize", info.getArray("_fileSize")[i]);
			file.put("filePath", info.getString("_filePath"));
			info.put("file_" + form[i] + "_info", file);
			for (String key : new String[] {"fileExt", "fileSize", "filePath"}) {
				if (form[i].equals("fileNm") && !info.isExist(key)) info.put(key, file.get(key));
			}
		}
		return info;
	}

	//UFORequest 생성자가 있으면 그것으로, 없으면 기본생성자로 WB 를 만든다
	private static Object newWorkbean(Class wbClass, UFORequest info) throws Exception {
		try {
			Constructor c = wbClass.getConstructor(UFORequest.class);
			return c.newInstance(info);
		} catch (NoSuchMethodException e) {
			return wbClass.getConstructor().newInstance();
		}
	}

	private static Method findMethod(Class wbClass, String name, boolean ufoRequest) {
		Method[] methods = wbClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Class[] types = methods[i].getParameterTypes();
			boolean isInfo = types.length == 1 && types[0] == UFORequest.class;
			if (methods[i].getName().equals(name) && isInfo == ufoRequest) return methods[i];
		}
		return null;
	}

	//String, int 인자 메소드 : 같은 이름의 요청 파라미터로 채운다
	private static Object invokeWithParams(Class wbClass, Object wb, String name, UFORequest info) throws Exception {
		Method method = findMethod(wbClass, name, false);
		if (method == null) throw new NoSuchMethodException(name);
		Parameter[] params = method.getParameters();
		Object[] args = new Object[params.length];
		for (int i = 0; i < params.length; i++) {
			String value = info.getString(params[i].getName());
			args[i] = params[i].getType() == int.class ? (Object)Integer.valueOf(value.isEmpty() ? "0" : value) : value;
		}
		return method.invoke(wb, args);
	}

	private static void writeError(HttpServletResponse res, int status, String message) throws IOException {
		res.setStatus(status);
		res.getWriter().write(GSON.toJson(Collections.singletonMap("error", message)));
	}
}
