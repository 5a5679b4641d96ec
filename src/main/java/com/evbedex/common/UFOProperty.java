/*
 * Reads a properties file into memory when constructed, default name "ufo.property" resolved
 * against the working directory. Callers then read or set single values, and store writes the
 * in-memory entries back to the same file. refresh calls store and then load, so the values held
 * in memory are re-read from the file that was just written. Lookups never return null: a missing
 * key yields an empty string, and each found value is re-decoded as KSC5601 text.
 */
package com.evbedex.common;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**************************************************
 *	처리내용 : 프로퍼티 조회 처리
 ***************************************************/
/***************************************************************
 *	[UFO] : Property 클래스 ([프로젝트명_]UFO.Property)		*
 ***************************************************************/
public class UFOProperty 
{	
	/**
	 * Replaced by a fresh object at the start of each load, before the file is opened, so a failed
	 * read leaves an empty set rather than the previous entries.
	 */
	private Properties properties;
	private String propertyFileName = "ufo.property";
	
	/**************************************************************************
	 * Notice 		: 생성자
	 **************************************************************************/
	public UFOProperty() throws Exception {
		if (properties == null)	load();
    }
	
	public UFOProperty(String propFile) throws Exception {
		propertyFileName = propFile;
		
		if (properties == null) load();
    }
	
	
	/**************************************************************************
	 * Notice 		: 프로퍼티 초기화
	 **************************************************************************/
	public boolean load() throws Exception {		
		FileInputStream fileInputStream = null;
		System.out.println("[UFO]Load Property : "+propertyFileName);
		boolean result = false;
		
		try {
			properties = new Properties();
						
			//프로퍼티 파일을 읽어 들인다.
			fileInputStream = new FileInputStream(propertyFileName);
			properties.load(fileInputStream);
			
			result = true;
		} catch (Exception e) {
			// Any open or read failure, such as a missing file, surfaces as a plain Exception,
			// which also makes both constructors throw.
			throw new Exception();			
		} finally {
			try {
				// Closing in finally releases the file handle on success and failure alike; errors
				// while closing are ignored.
				if (fileInputStream != null)	fileInputStream.close();
			} catch(IOException ignored) { }
		}
		
		return result;
	}


	public boolean store() throws Exception {		
		FileOutputStream fo = null;
		System.out.println("[UFO]Store Property : "+propertyFileName);
		boolean result = false;
		
		String propertyFilePath = "";

		try {
			fo = new FileOutputStream(propertyFileName);
			// Overwrites the whole file with every in-memory entry, including values changed
			// through setProperty.
			properties.store(fo, "");
			result = true;
		} catch (Exception e) {			
			throw new Exception();			
		} finally {
			try {
				if (fo != null) fo.close();
			} catch(IOException ignored) { }
		}		
		
		return result;
	}


	
	/**************************************************************************
	 * Notice 		: 프로퍼티 갱신
	 **************************************************************************/
	public boolean refresh() throws Exception {
		boolean result = false;
		
		try {
			// Writing first keeps setProperty changes from being lost by the reload; load runs
			// only when store reports success.
			result = store();
			
			if (result) {
				properties = null;
				if (properties == null)
					result = load();
			}
			
			return result;
		} catch (Exception e) {
			throw new Exception();
		}
	}
	
	
	/**************************************************************************
	 * Notice 		: 프로퍼티 단일값 조회
	 **************************************************************************/
	public String getProperty(String propertyKey) {
		String propertyValue = "";
		
		try {
			
			if (properties != null) {
				propertyValue = properties.getProperty(propertyKey);
			
				// A missing key is reported on the console and treated as an empty value, so
				// callers never receive null.
				if (propertyValue == null) {
					System.out.println(propertyFileName + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01bc\ufffd\ufffd\ufffd\u03ff\ufffd " + propertyKey + "\u0170\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
					propertyValue = "";
				}
				
				// Properties.load reads bytes as ISO-8859-1, one char per byte; getBytes("8859_1")
				// restores those bytes and KSC5601 rebuilds multibyte Korean characters, while
				// plain ASCII such as "abc" passes through unchanged.
				propertyValue = new String(propertyValue.getBytes("8859_1"), "KSC5601");
			} else {
				System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u03b5\ufffd\u023b\ufffd\ufffd\u00b0\ufffd \ufffd\u01b4\u0574\u03f4\ufffd.");
			}
			
		} catch(Exception conversionException) {
			conversionException.printStackTrace();
		}
		return (propertyValue);
	}

	
	/**************************************************************************
	 * Notice 		: 프로퍼티 단일값 설정
	 **************************************************************************/
	public String setProperty(String propertyKey, String propertyValue) {

		try {
			if (properties != null) {
				// Changes only the in-memory set; the file changes only after store or refresh,
				// and a null key or value makes Properties throw, which the catch below prints.
				properties.setProperty(propertyKey, propertyValue);
			} else {
				System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u03b5\ufffd\u023b\ufffd\ufffd\u00b0\ufffd \ufffd\u01b4\u0574\u03f4\ufffd.");
			}
		} catch(Exception conversionException) {
			conversionException.printStackTrace();
		}
		return (propertyValue);
	}

}
