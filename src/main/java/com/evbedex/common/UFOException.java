/*
 * A checked exception whose message is built from a MessageManager template by error code and
 * logged through LogManager on construction. The three-argument String constructor does the lookup
 * and logging, and the other constructors delegate to it. The variant taking a cause also appends
 * the cause's message, logs its stack trace separately, and prepends a fixed notice for a
 * SQLException whose vendor error code is 1.
 */
package com.evbedex.common;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

public class UFOException extends Exception {
	private String errorMessage;


	public UFOException(String className, String errorCode) {
		this(className, errorCode, "");
	}

	public UFOException(String className, String errorCode, Exception exe) {
		this(className, errorCode, "", exe);
	}

	public UFOException(String className, String errorCode, String insertMsg) {
		super();
		errorMessage = MessageManager.getMessage(errorCode, insertMsg);
		LogManager.addERRLog(className, errorCode, errorMessage);
	}
	
	/**
	 * Rewrites each newline as the two characters backslash and n, and each single quote as a
	 * double quote, so "it's" plus a line break plus "ok" becomes it"s\nok on one line.
	 */
	public String getMessage() {
		String scriptErrorMessage = "";
		for (int i=0 ; i<errorMessage.length() ; i++) {
			if (errorMessage.substring(i,i+1).equals("\n")) {
				scriptErrorMessage = scriptErrorMessage + "\\n";
			}else if(errorMessage.substring(i,i+1).equals("\'")) {
				scriptErrorMessage = scriptErrorMessage + "\"";
			}else {
				scriptErrorMessage = scriptErrorMessage + errorMessage.substring(i,i+1);
			}
		}
		
		return scriptErrorMessage;
	}

	public UFOException(String className, String errorCode, String insertMsg, Exception exe) {
		this(className, errorCode, insertMsg);
		errorMessage = errorMessage + "\\n\\n[" + errorCode + "]"+  exe.getMessage();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println();
		if (exe instanceof SQLException) {
			SQLException sqlex = (SQLException) exe;
			String errStr = "" + sqlex.getErrorCode();
			if (errStr.equals("1")) {
				errorMessage = "\ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0534\u03f4\ufffd. \\n" + errorMessage;
			}
		}
		pw.println("Exception Stack Infomation ");
		exe.printStackTrace(pw);
		pw.println();
		LogManager.addERRLog(className, "", sw.toString());

		try {
			
			pw.close();
			sw.close();
		} catch (IOException e) {
		}
	}



}
