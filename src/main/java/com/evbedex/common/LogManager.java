/*
 * Buffers formatted log lines in memory per log ID and has a background thread append them to one
 * file per ID per day. The static add methods build bracketed lines, create the singleton through
 * getInstance when needed, and queue each line under its ID in LOGQueue. The writer thread
 * repeatedly drains every non-empty queue, then sleeps logFileInterval seconds. It stops on any
 * exception, or when the "LogManager" system property names another instance. It then clears the
 * singleton, so the next getInstance starts a fresh manager and writer.
 */
package com.evbedex.common;

import com.evbedex.common.utility.UtilConst;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class LogManager 
{  
	static String logFileInterval = "1";
	static String logFilePath_realserver = UtilConst.UFO_SYS + "/" + "UFOLogs/";
	/**
	 * Parsed on every dev log call; "0" turns dev logging off.
	 */
	static String devSVRtraceLevel = "0"; 
	
	static class LogWriter extends Thread
	{
		final LogManager logManager;
	
		public LogWriter(LogManager logmanager){
			logManager = logmanager;
		}

		public void run(){
			// The constructor runs inside the synchronized getInstance, so this call waits until
			// thisInstance and the system property are set, which the hash-code check below relies
			// on.
			LogManager.getInstance();
			String logID = "";
			Vector objVec = null;
			while(true){
				try{			
					// Only IDs that have pending lines get a file written; emptied vectors stay in
					// the table.
					for(Enumeration enumS = this.logManager.LOGQueue.keys() ; enumS.hasMoreElements() ;){
						logID = (String)enumS.nextElement();
						objVec =(Vector) this.logManager.LOGQueue.get(logID);
						if(objVec.size() != 0) 
							LogWriting(logID, objVec);
					}
				}catch(Exception e){
					break;
				}
				
				try{
					String oldHashCode = System.getProperty("LogManager");
					String thisHashCode = ""+ LogManager.thisInstance.hashCode();
					// A missing property or this instance's own hash code means this writer is
					// still current; any other value means another instance registered, so this
					// thread exits.
					if(oldHashCode==null || oldHashCode.equals( thisHashCode)){
						Thread.sleep(Long.parseLong(LogManager.logFileInterval)* 1000L);
					}else{
						break;
					}					
				}catch(Exception e){
					break;
				}
			}
			// Clearing the singleton lets the next getInstance build a new manager and start a new
			// writer.
			LogManager.thisInstance = null;
		}
		
		public void LogWriting(String logID, Vector queue) throws Exception{
			InetAddress inet = null;
			try{
				inet = InetAddress.getLocalHost();
			}catch(Exception e){
			}

			String logginPath = "";
			logginPath = LogManager.logFilePath_realserver;

			String today = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
			// For example, ID "ERR" gives UFOLogs/ERR plus the yyyyMMdd date plus ".log", so each
			// day starts a new file.
			String FileName = logginPath +logID + today + ".log";
			try{
				new File(logginPath).mkdirs();	// 로그 폴더가 없으면 만든다
				File logFile = new File(FileName);
				PrintWriter writer=null;	
				String fileName = logFile.getAbsolutePath();
				// Opened in append mode, so each pass adds to that day's file.
				FileWriter fw =new FileWriter(fileName, true);
				writer=new PrintWriter(new BufferedWriter(fw), false);	

				Vector mQueue;
				// Only the copy is made under the queue's lock, so producers wait for the clone,
				// not for the file write.
				synchronized(queue){
					mQueue =(Vector) queue.clone();
					queue.clear(); // 큐를 복사한 뒤 원본은 비운다.
				}

				for(int i=0; i < mQueue.size(); i++){
					writer.println((String) mQueue.get(i));
				}

				writer.flush();
				writer.close();					
			}catch(IOException e){
				System.out.println(":::::::::: " + FileName + "\ufffd\ufffd \ufffd\ufffd\ufffd\u4e2e\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
				// Rethrowing reaches the catch in run, which ends the writer thread.
				throw e; 
			}
		}		
	}

	private LogManager()
	{  
		LogWriter logWriter = new LogWriter(this);
		logWriter.start();
	}

	public static void addDEVLog(int traceLevel, String developerID, String className,String methodName, String description){
		LogManager.addDEVLog(traceLevel, developerID, className, methodName, description, null);
	}
	
	public static void addDEVLog(int traceLevel, String developerID, String className,String methodName, String description, String comment){
		int settingLevel = Integer.parseInt( LogManager.devSVRtraceLevel );
		// With a setting of 3, levels 1 to 3 are kept and level 4 is dropped.
		if( settingLevel == 0 || traceLevel > settingLevel ) return;
		LogManager.getInstance();

		StringBuffer logSTR = new StringBuffer(); 
		logSTR.append("[").append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format( new Date() ));
		logSTR.append("] [" ).append(className);
		logSTR.append("] [" ).append(methodName);
		logSTR.append("] [" ).append("level:"+ traceLevel);
		logSTR.append("] [" ).append(description);
		if(comment!=null)
			logSTR.append("] [" ).append(comment);	
		logSTR.append("]");
		// JSP entries whose description is "End" get an extra line break after them.
		if(className.indexOf("jsp")!=-1 && description.equals("End"))
			logSTR.append(System.getProperty("line.separator"));
		
		// Dev lines are queued under "dev" plus the developer ID, which becomes the file name
		// prefix.
		thisInstance.addLogMessage("dev" + developerID, logSTR.toString());
	}

	/**
	 * Maps each log ID to a Vector of lines waiting to be written.
	 */
	private Hashtable LOGQueue = new Hashtable();
	private static LogManager thisInstance ;

	public static synchronized LogManager getInstance(){
		if(thisInstance == null){
			thisInstance = new LogManager();
			// Records this instance's hash code so that older writer threads see a different value
			// and stop.
			System.setProperty("LogManager", thisInstance.hashCode()+"");
		}
		return thisInstance;
	}

	public static void addERRLog(String className, String infomationMessage, String description){
		LogManager.addSYSLog("ERR", className, infomationMessage, description );
	}

	private void addLogMessage(String logID, String logMessage) {
		Vector objVec = (Vector)LOGQueue.get(logID);
		// The first message for an ID creates its queue.
		if(objVec == null) {
			objVec = new Vector();
			LOGQueue.put(logID, objVec);
		}
		objVec.addElement(logMessage);
	}

	//  파라메터 찍기
	public static void addParamLog(String developerID, String className, HttpServletRequest req){
		String parameters="";
		Enumeration enumS; 
		for(enumS = req.getParameterNames() ; enumS.hasMoreElements() ;){
			String name = (String)enumS.nextElement();
			parameters += name + ":[" + req.getParameter(name) + "],  ";
		}
		// Logged at level 4, so this appears only when the trace setting is 4 or higher.
		LogManager.addDEVLog(4, developerID, className, "getParameter" , parameters);
	}
	
	public static void addSYSLog(String systemID, String className, String infomationMessage){
		LogManager.addSYSLog( systemID, className, infomationMessage, null);
	}
	
	public static void addSYSLog(String systemID, String className, String infomationMessage, String description){
		LogManager.getInstance();

		StringBuffer logSTR = new StringBuffer(); 
		logSTR.append("[").append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format( new Date() ));
		logSTR.append("] [" ).append(className);
		logSTR.append("] [" ).append(infomationMessage);
		if(description!=null)
			logSTR.append("] [" ).append(description);
		logSTR.append("]");
		// The system ID itself is the log ID, so it becomes the file name prefix.
		thisInstance.addLogMessage(systemID, logSTR.toString());

	}

}
