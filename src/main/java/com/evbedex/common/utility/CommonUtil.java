/*
 * Hashes a string with SHA-512 after CmUtil.nullTrim and UTF-8 encoding, and returns lowercase hex
 * built by a package-level helper that MD5 also uses.
 */
package com.evbedex.common.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**************************************************
 *	처리내용 : 보안 유틸리티 (비밀번호 SHA-512 암호화)
 ***************************************************/
public class CommonUtil
{
	//SHA-512 로 암호화한 16진수 문자열
	public static String encodeSha2(String str) {
		try {
			return toHex(MessageDigest.getInstance("SHA-512").digest(CmUtil.nullTrim(str).getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	//바이트 배열을 16진수 문자열로
	static String toHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		// The 0xff mask turns each byte into 0..255, so byte -1 prints as "ff" and every byte
		// takes exactly two digits.
		for (int i = 0; i < bytes.length; i++) sb.append(String.format("%02x", bytes[i] & 0xff));
		return sb.toString();
	}
}
