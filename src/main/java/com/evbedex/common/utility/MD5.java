package com.evbedex.common.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**************************************************
 *	처리내용 : MD5 암호화 (setMD5 로 원문을 넣고 getMD5 로 16진수 값을 받는다)
 ***************************************************/
public class MD5
{
	private String digest = "";

	//원문을 MD5 로 암호화
	public void setMD5(String str) {
		try {
			digest = CommonUtil.toHex(MessageDigest.getInstance("MD5").digest(CmUtil.nullTrim(str).getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	//암호화 결과
	public String getMD5() {
		return digest;
	}
}
