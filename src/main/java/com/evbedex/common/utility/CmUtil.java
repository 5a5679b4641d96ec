package com.evbedex.common.utility;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import com.evbedex.common.UFORequest;

/**************************************************
 *	처리내용 : 공통 유틸리티 (문자열, 파일)
 ***************************************************/
public class CmUtil
{
	public static final String RND_SMLALPHANUM = "abcdefghijklmnopqrstuvwxyz0123456789";	//소문자+숫자
	public static final String RND_BIGALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";	//대문자+숫자

	private static final SecureRandom RANDOM = new SecureRandom();

	//null 이면 "", 아니면 앞뒤 공백 제거
	public static String nullTrim(String str) {
		return str == null ? "" : str.trim();
	}

	//null 또는 공백이면 "0"
	public static String null2Zero(String str) {
		return isEmpty(str) ? "0" : str.trim();
	}

	//null 또는 공백 여부
	public static boolean isEmpty(String str) {
		return str == null || str.trim().equals("");
	}

	//문자열 치환 (모두)
	public static String replace(String str, String from, String to) {
		if (str == null || from == null || from.equals("")) return str;
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int idx;
		while ((idx = str.indexOf(from, start)) > -1) {
			sb.append(str, start, idx).append(to == null ? "" : to);
			start = idx + from.length();
		}
		return sb.append(str.substring(start)).toString();
	}

	//웹에디터/스크립트 문자열 치환 (null 은 "")
	public static String replaceWec(String str, String from, String to) {
		return replace(nullTrim(str), from, to);
	}

	//줄바꿈을 <br> 로 변환
	public static String n2br(String str) {
		return replace(replace(nullTrim(str), "\r\n", "<br>"), "\n", "<br>");
	}

	//지정 길이로 자르기
	public static String truncateStr(String str, int len) {
		if (str == null || str.length() <= len) return str;
		return str.substring(0, len);
	}

	//왼쪽을 pad 문자로 채워 len 길이로 만든다
	public static String leftPad(String str, int len, String pad) {
		StringBuffer sb = new StringBuffer(nullTrim(str));
		while (sb.length() < len) sb.insert(0, pad);
		return sb.toString();
	}

	//prefix + 지정 문자셋의 임의 문자열(len 자리)
	public static String randomStr(String prefix, String chars, int len) {
		StringBuffer sb = new StringBuffer(nullTrim(prefix));
		for (int i = 0; i < len; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		return sb.toString();
	}

	//Vector 를 String 배열로
	public static String[] toStrArray(Vector vt) {
		String[] arr = new String[vt.size()];
		for (int i = 0; i < arr.length; i++) arr[i] = String.valueOf(vt.get(i));
		return arr;
	}

	//URL 인코딩 (UTF-8, 공백은 %20)
	public static String encodeURL(String str) throws UnsupportedEncodingException {
		return replace(URLEncoder.encode(nullTrim(str), "UTF-8"), "+", "%20");
	}

	//디렉토리 생성
	public static boolean createDirectory(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	//파일 삭제
	public static boolean deleteFile(String path) {
		File file = new File(nullTrim(path));
		return file.isFile() && file.delete();
	}

	//파일을 targetDir 로 복사(isMove 이면 이동)하고 파일명을 반환
	public static String copyFile(String srcPath, String targetDir, boolean isMove) throws IOException {
		File src = new File(srcPath);
		createDirectory(targetDir);
		File target = new File(targetDir, src.getName());
		if (isMove) Files.move(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		else Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return target.getName();
	}

	//전송한 메일 메시지를 이력 저장용 UFORequest 로 변환
	public static UFORequest msg2Request(UFORequest info, MimeMessage msg, String emailCd) throws Exception {
		UFORequest resInfo = new UFORequest(info.getRequest(), "mailInfo");
		resInfo.put("emailCd", emailCd);
		Address[] from = msg.getFrom();
		if (from != null && from.length > 0) {
			resInfo.put("sendNm", nullTrim(((InternetAddress)from[0]).getPersonal()));
			resInfo.put("sendEmail", ((InternetAddress)from[0]).getAddress());
		}
		Address[] recv = msg.getRecipients(MimeMessage.RecipientType.TO);
		if (recv != null && recv.length > 0) {
			resInfo.put("recvNm", nullTrim(((InternetAddress)recv[0]).getPersonal()));
			resInfo.put("recvEmail", ((InternetAddress)recv[0]).getAddress());
		}
		resInfo.put("subject", nullTrim(msg.getSubject()));
		//본문 : 전송한 메시지의 본문 (첨부 메일은 첫 부분), 본문이 없으면 요청의 contents
		Object body = null;
		try {
			body = msg.getContent();
			if (body instanceof Multipart) body = ((Multipart)body).getBodyPart(0).getContent();
		} catch (Exception e) {
		}
		resInfo.put("contents", body instanceof String ? (String)body : info.getString("contents"));
		return resInfo;
	}
}
