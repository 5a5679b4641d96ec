/*
 * Holds form input and processing results as a Hashtable keyed by upper-cased names, so reads and
 * writes through its String-key methods ignore case. Typed getters convert whatever is stored,
 * whether a scalar or an array, to String, boolean, numbers, arrays or Vectors. They fall back to
 * empty, zero or null when a key is missing or a value won't convert. File lookups read parallel
 * lists stored under _fileForm, _fileNm, _fileExt and _fileSize, but only once a MultipartRequest
 * is attached. toArray turns parallel multi-valued fields into one request object per row, and
 * saveWecFile rewrites an editor field after saving its embedded files.
 */
package com.evbedex.common;

import com.namo.NamoMime;
import com.oreilly.servlet.MultipartRequest;
import com.evbedex.common.utility.CmUtil;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**************************************************
 *	처리내용 : Request 조회 처리
 ***************************************************/
/*******************************************************
 *	UFOReqesut : Form 입력값 및 처리결과 처리 객체		*
 *******************************************************/
public class UFORequest extends Hashtable 
{
	/**
	 * Only stored and returned here; defaults to true.
	 */
	private boolean isFile = true;
	private boolean isPage = true;				//페이지여부
	/**
	 * curPage and pageSize default to page 1 of 10 rows; this class only stores them for callers.
	 */
	private int curPage = 1;					//현재 페이지 번호
	private int pageSize = 10;					//리스트 페이지 사이즈
	private String name = null;					//오브젝트 명
	/**
	 * Stays null unless given to a constructor or setRequest; getIPAddr needs it.
	 */
	private HttpServletRequest request = null;	//http request 객체
	/**
	 * While null, getFileName and getFileExt return null and getFileSize returns 0.
	 */
	private MultipartRequest multiRequest = null;

	//기본생성자
	public UFORequest() {
		// Only the constructors taking a name set it; the request-only constructor leaves it null,
		// which toString then prints as "null".
		this.name = "unknown";
	}
	
	//UFORequest 생성자
	public UFORequest(String name) {
		this.name = name;
	}
	
	//UFORequest 생성자
	public UFORequest(HttpServletRequest request) {
		this.request = request;
	}
	
	//UFORequest 생성자
	public UFORequest(HttpServletRequest request, String name) {
		this.name = name;
		this.request = request;
	}
	
	//객체복제
	public Object clone() {
		// Hashtable's clone is shallow: entries are shared, not cloned, and fields such as name
		// and request come along with the object.
		return super.clone();
	}
	
	//객체복제
	public UFORequest cloneReq(String name) {
		// The copy gets the caller's name; isFile, curPage and pageSize are not carried over and
		// keep their defaults.
		UFORequest newReq = new UFORequest(name);
		
		newReq.isPage = this.isPage;
		newReq.request = this.request;
		newReq.multiRequest = this.multiRequest;
		
		// Keys are already upper-cased, so they go in through Hashtable.put unchanged; values are
		// the same objects, so arrays are shared by both requests.
		Hashtable src = this;
		Hashtable target = newReq;
		Enumeration e = src.keys();
		String key;
		Object value;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			value = src.get(key);
			target.put(key, value);
		}

		return newReq;
	}
	
	//키 검색
	//대소문자 구분하지 않음
	public Object get(String key) {
		// Only calls with a String-typed key reach this overload; a call with an Object-typed key
		// goes to Hashtable.get and is case-sensitive.
		return super.get(key.toUpperCase());
	}
	
	//값 처리
	//대소문자 구분하지 않음
	public void put(String key, Object obj) {
		// A null value is dropped silently, leaving any old value under the key in place.
		if (obj != null)	super.put(key.toUpperCase(), obj);
	}
	
	//boolean put
	//대소문자 구분하지 않음
	public void put(String key, boolean bool) {
		// Primitive overloads box the value so the typed getters can return it without parsing.
		super.put(key.toUpperCase(), new Boolean(bool));
	}
	
	//int put
	//대소문자 구분하지 않음
	public void put(String key, int num) {
		super.put(key.toUpperCase(), new Integer(num));
	}
	
	//long put
	//대소문자 구분하지 않음
	public void put(String key, long num) {
		super.put(key.toUpperCase(), new Long(num));
	}

	//float put
	//대소문자 구분하지 않음	
	public void put(String key, float num) {
		super.put(key.toUpperCase(), new Float(num));
	}
	
	//double put
	//대소문자 구분하지 않음	
	public void put(String key, double num) {
		super.put(key.toUpperCase(), new Double(num));
	}
	
	//찾는값 제거
	//대소문자 구분하지 않음
	public void remove(String key) {
		super.remove(key.toUpperCase());
	}
	
	//찾는값으로 체크한다.
	//대소문자 구분하지 않음
	public boolean isEquals(String key, String str) {
		// Compares the first value of an array, after CmUtil.nullTrim, with str using
		// case-sensitive equals.
		return CmUtil.nullTrim(getString(key.toUpperCase())).equals(str);
	}
	
	//배열값 여부
	//배열이 1보다 크면 true
	//대소문자 구분하지 않음
	public boolean isArray(String key) {
		// Missing keys, scalars and single-element arrays all give false; e.g. {"a","b"} gives
		// true, {"a"} false.
		boolean result = false;
		
		try {		
			Object o = super.get(key.toUpperCase());
		
			Class c = o.getClass();
			if (o == null || !c.isArray()) return result;
			
			int length = Array.getLength(o);
			if (length > 1) result = true;
		} catch(Exception exception) {

		}	
		
		return result;
	}
	
	//키 존재 여부 검사
	//대소문자 구분하지 않음
	public boolean isExist(String key) {
		return super.containsKey(key.toUpperCase());
	}
	
	//키 존재 여부 검사(스페이스 or null)
	//대소문자 구분하지 않음
	public boolean isSpace(String key) {
		// True when the key is missing, or its first value is empty or only whitespace.
		if (isExist(key)) {
			String value = getString(key.toUpperCase());
			if (value != null && !value.trim().equals(""))
				return false;
			else
				return true;
		} else {
			return true;
		}
	}	
	
	//문자형으로 값 조회
	//대소문자 구분하지 않음
	public String getString(String key) {
		// A missing key or any failure ends with "".
		String value = "";
		try {
			Object o = super.get(key.toUpperCase());
			
			Class c = o.getClass();
            if (o == null) {
				value = "";
			} else if (c.isArray()) {
				  int length = Array.getLength(o);
				  
				  if (length == 0) {
					  value = "";
				  } else {
					  Object item = Array.get(o, 0);
					  if (item == null) {
						  value = "";
					  } else {
						  value = item.toString();
					  }
				  }
			} else {
				value = o.toString();
			}

		} catch (Exception exception) {
			value = "";
		}

		return value;
	}
	
	//boolean으로 변환한후 값 조회
	//대소문자 구분하지 않음
	public boolean getBoolean(String key) {
		boolean isTrue = false;
		
		try {
			Object obj = get(key.toUpperCase());
			// A stored Boolean is used as is; any other value is read as text, where only "true"
			// in any letter case gives true.
			if (obj instanceof Boolean) {
				Boolean tmp = (Boolean) obj;
				isTrue = tmp.booleanValue();
			} else {
				String value = getString(key.toUpperCase());
				isTrue = (new Boolean(value)).booleanValue();		
			}
		} catch (Exception exception) { 
			
		}

		return isTrue;
		
	}
	
	//Y/N 처리
	public String getYN(String key) {
		String str = getString(key).toUpperCase();
		// Accepts true, Y, YES, ON or 1 in any case; e.g. "yes" upper-cases to "YES" and gives
		// "Y", while "no" or a missing key gives "N".
		if (this.getBoolean(key) || str.equals("Y") || str.equals("YES") || str.equals("ON") || str.equals("1"))
			return "Y";
		else
			return "N";
	}
	
	//double으로 변환한후 값 조회
	//대소문자 구분하지 않음
	public double getDouble(String key) {
		double num = 0;
		
		try {
			Object obj = get(key.toUpperCase());
			if (obj instanceof Double) {
				Double tmp = (Double) obj;
				num = tmp.doubleValue();
			} else {
				// Commas are stripped so grouped numbers parse: "1,234.5" becomes 1234.5. An empty
				// value stays 0, and text that doesn't parse throws into the catch, also leaving
				// 0.
				String value = removeComma(getString(key.toUpperCase()));
				
				if (!value.equals(""))	num = Double.valueOf(value).doubleValue();
			}

		} catch (Exception exception) { 
			
		}

		return num;
	}
	
	//float으로 변환한후 값 조회
	//대소문자 구분하지 않음
	public float getFloat(String key) {
		float num = 0;
		try {
			Object obj = get(key.toUpperCase());
			if (obj instanceof Float) {
				Float tmp = (Float) obj;
				num = tmp.floatValue();
			} else {
				// Falls back to getDouble and narrows, so "1,000" gives 1000.0f.
				num = (float)getDouble(key.toUpperCase());
			}
		} catch (Exception exception) { 
			
		}

		return num;

	}
	
	//int로 변환한후 값 조회
	//대소문자 구분하지 않음
	public int getInt(String key) {
		int num = 0;
		try {
			Object obj = get(key.toUpperCase());
			if (obj instanceof Integer) {
				Integer tmp = (Integer) obj;
				num = tmp.intValue();
			} else {
				// The cast truncates toward zero: "3.9" gives 3 and "-2.7" gives -2; values beyond
				// int range saturate at Integer.MAX_VALUE or MIN_VALUE.
				num = (int)getDouble(key.toUpperCase());
			}
		} catch (Exception exception) { 
			
		}

		return num;

	}
	
	//long로 변환한후 값 조회
	//대소문자 구분하지 않음
	public long getLong(String key) {
		long num = 0;
		try {
			Object obj = get(key.toUpperCase());
			if (obj instanceof Long) {
				Long tmp = (Long) obj;
				num = tmp.longValue();
			} else {
				// Goes through double, so integers above 2^53 may lose precision.
				num = (long)getDouble(key.toUpperCase());
			}
		} catch (Exception exception) {
		}

		return num;

	}	
	

	/**
	 * Returns every value as a String: an array gives one entry per element with null elements as
	 * "", a scalar gives a one-element array, and a missing key or empty array gives null.
	 */
	public String[] getArray(String key) {
		String[] arr = null;
		
		try {
						
			Object o = super.get(key.toUpperCase());
			Class c = o.getClass();

			if (o == null) return arr;

			if (c.isArray()) {
				  int length = Array.getLength(o);
				  if (length == 0) return arr;
				  
				  arr = new String[length];
				  for (int i = 0; i < length; i++) {
					  Object item = Array.get(o,i);
					  if (item == null) {
						  arr[i] = "";
					  } else {
						  arr[i] = item.toString();
					  }						  
				  }
			} else {
				 arr = new String[1];
				 arr[0] = o.toString();
			}
            
	
		} catch(Exception exception) {

		}
		return arr;		
	}

	/**
	 * Same conversion as getArray, but a missing key or empty array yields an empty Vector instead
	 * of null.
	 */
	public Vector getVector(String key) {
		Vector vector = new Vector();
		
		try {
			Object o = super.get(key.toUpperCase());
			Class c = o.getClass();

			if (o == null) return vector;

			if (c.isArray()) {
				  int length = Array.getLength(o);
				  if (length == 0) return vector;
				  
	
				  for (int i = 0; i < length; i++) {
					  Object item = Array.get(o, i);
					  if (item == null) {
						  vector.addElement("");
					  } else {
						  vector.addElement(item.toString());
					  }						  
				  }
			} else {
				 vector.addElement(o.toString());
			}
	
		} catch(Exception exception) {

		}
		return vector;		
	}
	
	//파일명 처리
	public String getFileName(String key) {
		String fileName = "";
		
		if (multiRequest == null) return null;
		
		int index = -1;
		// Finds the position of key in the _fileForm list by case-sensitive match, then reads the
		// same position from _fileNm, so the lists must be parallel. Returns "" when the key isn't
		// listed or _fileForm is absent.
		String[] arrForm = this.getArray("_fileForm");
		if (arrForm != null) {
			for (int i=0; i<arrForm.length; i++) {
				if (arrForm[i].equals(key)) {		
					index = i;
					break;
				}	
			}	

			if (index != -1) {
				String[] arrFileName = this.getArray("_fileNm");
				fileName = arrFileName[index];
			}	
				
			return fileName;
		} else {
			return fileName;
		}
	}

	//파일의 확장자 처리
	public String getFileExt(String key) {
		String fileExt = "";
		
		if (multiRequest == null) return null;
		
		int index = -1;
		String[] arrForm = this.getArray("_fileForm");
		if (arrForm != null) {
			for (int i=0; i<arrForm.length; i++) {
				if (arrForm[i].equals(key)) {		
					index = i;
					break;
				}	
			}	

			if (index != -1) {
				// Same index lookup as getFileName, reading _fileExt.
				String[] arrFileExt = this.getArray("_fileExt");
				fileExt = arrFileExt[index];
			}	
				
			return fileExt;
		} else {
			return fileExt;
		}
		
	}

	//파일크기 처리
	public long getFileSize(String key) {
		long fileSize = 0;
		
		if (multiRequest == null) return 0;
		
		int index = -1;
		String[] arrForm = this.getArray("_fileForm");
		if (arrForm != null) {
			for (int i=0; i<arrForm.length; i++) {
				if (arrForm[i].equals(key)) {		
					index = i;
					break;
				}	
			}	

			if (index != -1) {
				String[] arrFileSize = this.getArray("_fileSize");
				// Same lookup reading _fileSize; the stored text must parse as a long, otherwise
				// NumberFormatException reaches the caller.
				fileSize = Long.parseLong(arrFileSize[index]);
			}	
				
			return fileSize;
		} else {
			return fileSize;
		}
		
	}	
	
	public void saveWecFile(String key, String saveURL, String savePath) throws Exception {
		// With no encoding given, the rewritten text is stored as produced.
		saveWecFile(key, saveURL, savePath, null);
	}

	public void saveWecFile(String key, String saveURL, String savePath, String encType) throws Exception {
		// Does nothing unless wec_flag currently reads exactly "Y".
		if (!this.isEquals("wec_flag", "Y")) return;
		
		String msgbody = this.getString(key);
		String textCnts = "";
		
		try {		
			NamoMime mime = new NamoMime();
			
			mime.setSaveURL(saveURL);
			mime.setSavePath(savePath);
			
			// The field's raw value is decoded by NamoMime, which is told where to write files and
			// how to link them before saveFile.
			mime.decode(msgbody);
		
			mime.saveFile();
			
			Hashtable fileInfo = mime.getFileInfo();

			// put skips null values, so info entries NamoMime leaves out are not recorded.
			this.put("wec_fileExt", fileInfo.get("wec_fileExt"));
			this.put("wec_fileSize", fileInfo.get("wec_fileSize"));
			this.put("wec_fileNm", fileInfo.get("wec_fileNm"));
			this.put("wec_filePath", fileInfo.get("wec_filePath"));
			this.put("wec_flag", "Y");

		    // Single quotes in the body become backslash-quote via CmUtil.replaceWec.
		    textCnts = CmUtil.replaceWec(mime.getBodyContent(), "'", "\\'");
		    
		    String[] fileNm = this.getArray("wec_fileNm");
		    
			if (fileNm != null) {			
				for (int i=0; i<fileNm.length; i++) {
					
					String tmpNm = fileNm[i];
					// Each saved file name in the text is replaced with its CmUtil.encodeURL form;
					// a single name stored as a String still comes back as a one-element array.
					textCnts = CmUtil.replace(textCnts, tmpNm, CmUtil.encodeURL(tmpNm));
				}
			}				
		    
		    if (encType != null) {
		    	// Re-reads the text's bytes, taken in the platform default charset, as encType;
		    	// the result replaces the field's original value.
		    	this.put(key, new String(textCnts.getBytes(), encType));
		    } else {
		    	this.put(key, textCnts);
		    }
		    
		} catch (Exception ex) {
			// Failures go back to the caller unchanged, possibly after some wec_ keys were already
			// written.
			throw ex;

		}	
	}	

	private static String removeComma(String str) {
		// Null stays null; "1,234,567" becomes "1234567"; text without commas is returned as the
		// same object.
		if (str == null) return null;

		if (str.indexOf(",") != -1) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if (c != ',') buf.append(c);
			}
			return buf.toString();
		} else {
			return str;
		}
	}	

	//--------------------------------------------
	//UFORequest를 배열형태로 변환
	//--------------------------------------------
	public UFORequest[] toArray(String[] splitAttr) {
		// The overloads without info split this request itself.
		return toArray(this, splitAttr, null);
	}	

	//--------------------------------------------
	//UFORequest를 배열형태로 변환
	//--------------------------------------------
	public UFORequest[] toArray(String[] splitAttr, String[] keepAttr) {
		return toArray(this, splitAttr, keepAttr);
	}		
	
	//--------------------------------------------
	//UFORequest를 배열형태로 변환
	//--------------------------------------------
	public UFORequest[] toArray(UFORequest info, String[] splitAttr) {
		return toArray(info, splitAttr, null);
	}
	
	//--------------------------------------------
	//UFORequest를 배열형태로 변환
	//--------------------------------------------
	public UFORequest[] toArray(UFORequest info, String[] splitAttr, String[] keepAttr) {
		// Splits parallel multi-valued fields into rows. Example: ID={"a","b"} and QTY={"1","2"}
		// with splitAttr {"id","qty"} give two requests, ID=a,QTY=1 and ID=b,QTY=2.
		if (splitAttr == null) {
			System.err.println("UFO Warning : " + "[String[] splitAttr is null.");
			return null;
		}
		
		int length = 0;
		UFORequest[] arrReq = null;
		
		for (int i = 0; i < splitAttr.length; i++) {
			// Names are upper-cased; a missing attribute prints a warning and returns null for the
			// whole call.
			String name = splitAttr[i].toUpperCase();
			String[] arr = info.getArray(name);
			
			if (arr == null) {
				System.err.println("UFO Warning : " + "[" + name + "] Attribute is null.");
				return null;				
			}
			
			// The first attribute fixes the row count; later ones must match it or the call
			// returns null.
			if (i == 0) {
				length = arr.length;
				arrReq = new UFORequest[length];
				
				for (int r = 0; r < length; r++) {
					// With keepAttr, each row starts empty and gets only the request and listed
					// keys, each as its first value in String form; without it, each row is a full
					// copy named ARR0, ARR1 and so on.
					if (keepAttr != null) {
						arrReq[r] = new UFORequest();
					} else {
						arrReq[r] = info.cloneReq("ARR"+r);
					}
				}
			} else if (i > 0 && length != arr.length) {
				System.err.println("UFO Warning : " + "Each Array's Length is different.");
				return null;
			}
			
			for (int j = 0; j < length; j++) {
				if (keepAttr != null) {
					for (int k = 0; k < keepAttr.length; k++) {
						arrReq[j].setRequest(info.getRequest());
						if (info.isExist(keepAttr[k].toUpperCase())) {
							arrReq[j].put(keepAttr[k].toUpperCase(), info.getString(keepAttr[k].toUpperCase()));
						}
					}
				}
				
				// Overwrites any copied multi-valued entry with the row's single value.
				arrReq[j].put(name, arr[j]);
			}
				
		}
		
		return arrReq;
	}
	
	//클라이언트 IP 가져오기
	public String getIPAddr() {
		// Requires a request set through a constructor or setRequest.
		return request.getRemoteAddr();
	}
	
	//UFORequest 목록 출력
	public synchronized String toString() {
		// Holding the table's lock keeps entries from changing between the two enumerations, which
		// are walked in step to pair each key with its value.
		int max = size() - 1;

		StringBuffer buf = new StringBuffer();
		Enumeration keys  = keys();
		Enumeration objects = elements();
	
		buf.append("{");
	
		for (int i = 0; i <= max; i++) {
			String key = keys.nextElement().toString();
			String value = null;
			Object o = objects.nextElement();
			
			if (o == null) {
				value = "";
			} else {
				Class c = o.getClass();
				
				// Single-element arrays print bare; longer ones print as "[a,b]" with null
				// elements left blank, e.g. {"a",null,"c"} prints "[a,,c]".
				if (c.isArray()) {
					  int length = Array.getLength(o);
					  
					  if (length == 0) {
						  value = "";
					  } else if (length == 1) {
						  Object item = Array.get(o, 0);
						  if (item == null) {
							  value = "";
						  } else {
							  value = item.toString();
						  }
					  } else {
						  StringBuffer valueBuf = new StringBuffer();
						  valueBuf.append("[");
						  
						  for (int j = 0; j < length; j++) {
							  Object item = Array.get(o, j);
							  if (item != null) valueBuf.append(item.toString());
							  if (j < length - 1) valueBuf.append(",");
						  }
						  
						  valueBuf.append("]");
						  
						  value = valueBuf.toString();
					  }
				} else {
					value = o.toString();
				}
			}
	
			buf.append(key + "=" + value);
			if (i < max) buf.append(", ");
		}
			buf.append("}");
	
		// Output looks like UFOReqeust [name]:{ID=a, QTY=[1,2]}.
		return "UFOReqeust [" + this.name + "]:" + buf.toString();			  
	}	
	
	
	public HttpServletRequest getRequest() {
		return request;
	}	

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	public MultipartRequest getMultiRequest() {
		return multiRequest;
	}
	
	public void setMultiRequest(MultipartRequest request) {
		this.multiRequest = request;
	}
	
	public boolean isFile() {
		return isFile;
	}

	public void setFile(boolean b) {
		isFile = b;
	}
	
	public boolean isPage() {
		return isPage;
	}

	public void setPage(boolean b) {
		isPage = b;
	}
	
	public int getCurPage() {
		return curPage;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public void setCurPage(int i) {
		curPage = i;
	}
	
	public void setPageSize(int i) {
		this.pageSize = i;
	}
	
}
