/*
 * Holds a fixed table of message templates keyed by code and formats them on demand, inserting one
 * caller-supplied string at a "<?>" marker. getInstance creates the single instance lazily. Its
 * constructor first fills the template table in noListFile, then splits each template into the
 * text before and after its first marker, kept in two maps under the same code. Both static
 * getMessage methods call getInstance before reading those maps, so callers never initialize
 * anything themselves. After construction, lookups only read the maps.
 */
package com.evbedex.common;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 * <p /> MessageManager<br />
 *
 *  message code 으로 메시지를 검색한다.
 *
 */

public class MessageManager {
	/**
	 * Raw templates keyed by message code. They are read only while the constructor splits them
	 * and in the trace logging done there.
	 */
	private Properties messageList;
	/**
	 * Holds the text before the first "<?>" of each template, or the whole template when it has
	 * none. Once construction ends it has the same keys as messageList, and getMessage uses it to
	 * test whether a code is known.
	 */
	private HashMap preMessages;
	/**
	 * Holds the text after the first "<?>", keyed like preMessages. It stores "" for templates
	 * without a marker, so the concatenation in getMessage never meets a missing value. Any later
	 * marker stays here verbatim, so each message gets at most one insertion.
	 */
	private HashMap postMessages;
	/**
	 * Lazily created singleton, assigned only inside the synchronized getInstance.
	 */
	private static MessageManager thisInstance;

	/**
	 * Splits every message at its "<?>" placeholder into a prefix and a suffix.
	 */
	private MessageManager() {
		// Must run first: it creates messageList and both maps, which are null until then, so the
		// loop below would fail without it.
		noListFile();
		LogManager.addDEVLog(1, "COMM", this.getClass().getName(), "MessageManager()", "Starting");

		String msgCode = "";
		String msgString = "";
		String msgPre = "";
		String msgPost = "";
		Enumeration msgCodeList = messageList.keys();
		while (msgCodeList.hasMoreElements()) {
			msgCode = (String) msgCodeList.nextElement();
			msgString = messageList.getProperty(msgCode);
			// For "EJB<?>xyz" the marker sits at index 3, so the prefix is substring(0, 3) =
			// "EJB". The suffix starts at 3 + 3 = 6, skipping the three characters of "<?>", which
			// gives "xyz".
			if (msgString.indexOf("<?>") == -1) {
				preMessages.put(msgCode, msgString);
				postMessages.put(msgCode, "");
			} else {
				preMessages.put(msgCode, msgString.substring(0, msgString.indexOf("<?>")));
				postMessages.put(msgCode, msgString.substring(msgString.indexOf("<?>") + 3));
			}

			// Logs each code with its unsplit template, once per entry during construction.
			LogManager.addDEVLog(
				4,
				"COMM",
				this.getClass().getName(),
				"MessageManager()",
				"Message Code : [" + msgCode + "], MSGString : [" + messageList.getProperty(msgCode) + "]");
		}
		LogManager.addDEVLog(2, "COMM", this.getClass().getName(), "MessageManager()", "End");
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance. Later calls return the
	 * same object, and the tables are never rebuilt.
	 */
	public synchronized static MessageManager getInstance() {
		if (thisInstance == null) {
			thisInstance = new MessageManager();
		}

		return thisInstance;
	}
	/**
	 * Creates the three collections and loads the built-in templates. Most templates carry one
	 * "<?>" marker, while some, such as EJB-0100 or JOB-0104, carry none and therefore ignore any
	 * inserted text. Each code is set once; setting it again would overwrite the earlier template.
	 */
	private void noListFile() {
		messageList = new Properties();
		preMessages = new HashMap();
		postMessages = new HashMap();
		messageList.setProperty("EJB-0100", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u06fb\ufffd\ufffd\u00b8\ufffd \u022e\ufffd\ufffd\ufffd\ufffd \ufffd\u05bd\u02bd\u00ff\ufffd.");
		messageList.setProperty("EJB-0200", "\ufffd\u0634\u7f2d\ufffd\ud9b7\udeb8\ufffd \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd. JNDI Name<?>\ufffd\ufffd \u022e\ufffd\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
		messageList.setProperty("EJB-0300", "EJB<?>\ufffd\ufffd create() \ufffd\u07bc\u04b5\u5e26 \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("EJB-0400", "GIS \ufffd\ufffd\ufffd\ufffd\ufffd\u0378\ufffd \ufffd\ufffd\u0238\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0100", "DataBase<?>\ufffd\ufffd \ufffd\ufffd\ufffd\u06fb\ufffd\ufffd\u00b8\ufffd \u022e\ufffd\ufffd\ufffd\ufffd \ufffd\u05bc\ufffd\ufffd\ufffd.");
		messageList.setProperty("DBM-0101", "DataBase <?> \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03fc\u033d\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0200", "\ufffd\u05be\ufffd\ufffd\ufffd DataSource<?>\ufffd\ufffd \u013f\ufffd\u063c\ufffd\u01ee\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0201", "\u013f\ufffd\u063c\ufffd\u01ee\ufffd\ufffd \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u03bf\ufffd \u013f\ufffd\u063c\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.");
		messageList.setProperty("DBM-0202", "UserTransaction<?> \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0203", "UserTransaction<?> \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0204", "UserTransaction<?> \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0205", "Transaction \ufffd\ufffd \ufffd\u03f7\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("DBM-0206", "Transaction \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0100", "Query<?> \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0201", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0202", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0203", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\u0238\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0204", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0205", "\ufffd\u02fb\ufffd\ufffd\ufffd\ufffd\ufffd<?> \ufffd\ufffd \ufffd\u0537\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
		messageList.setProperty("SQL-0501", "\ufffd\u05be\ufffd\ufffd\ufffd SQL Code<?> \ufffd\ufffd \ufffd\u0634\ufffd\ufffd\u03f4\ufffd Query \ufffd\ufffd\ufffd\ufffd \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("SQL-0502", "\ufffd\u05be\ufffd\ufffd\ufffd SQL Code<?> \ufffd\ufffd \ufffd\u0339\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.");
		messageList.setProperty("SQL-0503", "\ufffd\u05be\ufffd\ufffd\ufffd SQL Code<?> \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("JOB-0100", "\ufffd\ufffd\ufffd\ufffd<?> \ufffd\ufffd \ufffd\ufffd\ufffd\u00b8\ufffd \u022e\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("JOB-0101", "\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\u0537\u00b5\ufffd\ufffd\ufffd \ufffd\u02be\u04bd\ufffd\ufffd\u03f4\ufffd.");
		// The marker is the last thing in this template, so its suffix is "" and the inserted text
		// ends the message.
		messageList.setProperty("JOB-0102", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd. \ufffd\u067d\ufffd \ufffd\u03b1\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05bc\ufffd\ufffd\ufffd. <?>");
		messageList.setProperty("JOB-0103", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0335\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("JOB-0104", "\ufffd\ufffd\u0223\ufffd\ufffd \u022e\ufffd\ufffd\ufffd\u03fc\ufffd\ufffd\ufffd.");
		messageList.setProperty("JOB-0105", "IP<?>\ufffd\ufffd \ufffd\u0634\ufffd\ufffd\u03f4\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0223\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("JOB-0106", "\ufffd\ufffd\ufffd\ufffdID<?>\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");
		messageList.setProperty("JOB-0107", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u033a\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("JOB-0108", "\ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");
		messageList.setProperty("JOB-0200", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02b4\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u06b5\ufffd<?> \ufffd\u0534\u03f4\ufffd.");
		messageList.setProperty("JOB-0300", "\ufffd\ufffd\ufffd\ufffd\u00fd\ufffd\ufffd\ufffd<?> \ufffd\ufffd \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		// OK-0101 to OK-0103 start with the marker, so their prefix is "" and the inserted text
		// leads the message.
		messageList.setProperty("OK-0101", "<?>\ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("OK-0102", "<?>\ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("OK-0103", "<?>\ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("XML-0100", "XML \ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\u013d\ufffd\ufffd\u03f4\u00b5\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("XML-0101", "\ufffd\u05be\ufffd\ufffd\ufffd XML<?> \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("XML-0102", "\ufffd\u05be\ufffd\ufffd\ufffd ValueTag<?> \ufffd\ufffd Child Node \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("XML-0103", "XML \ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("XML-0104", "XML \ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("FILE-0100", "<?> \ufffd\ufffd\u00fb\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u06fe\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("FILE-0101", "\ufffd\ufffd\u00fb\ufffd\u03fd\ufffd \ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \u00e3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("FILE-0102", "DownLoad \ufffd\ufffd\u00fb\u00f3\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u07fb\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("CC-0100", "Config Custom<?> \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("CC-0101", "Config Custom<?> \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("CC-0102", "Config Custom \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("CC-0103", "Config Custom \ufffd\ufffd\ufffd\ufffd \ufffd\u02fc\ufffd\ufffd\ufffd\ufffd \ufffd\u07bc\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		messageList.setProperty("CC-0200", "\ufffd\u0634\ufffd\ufffd\ufffd<?>\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.");

		// Like the OK codes, the marker comes first here, so the caller's text is placed in front
		// of the fixed wording.
		messageList.setProperty("ETC-0100", "<?> \ufffd\u00fd\ufffd\ufffd\ufffd Error \ufffd\u0534\u03f4\ufffd.");
	}

	/**
	 * Formats with an empty insertion, so the marker simply disappears: prefix + "" + suffix.
	 */
	public static String getMessage(String cd) {
		getInstance();
		String msgString = getMessage(cd, "");
		return msgString;
	}

	/**
	 * Looks the code up in preMessages and joins prefix, insertMsg and suffix; a template "A<?>B"
	 * with insertMsg "db" yields "AdbB". An unknown code does not throw. It yields a fixed
	 * fallback text that embeds the code in square brackets.
	 */
	public static String getMessage(String cd, String insertMsg) {
		// Ensures thisInstance is non-null before its maps are dereferenced below.
		getInstance();
		String msgString = "";
		if (thisInstance.preMessages.containsKey(cd)) {
			msgString =
				(String) thisInstance.preMessages.get(cd) + insertMsg + (String) thisInstance.postMessages.get(cd);
		} else {
			msgString = "\ufffd\ufffd\ufffd\ufffd\ufffd\u06b5\ufffd [" + cd + "]\ufffd\ufffd \ufffd\ufffd\ufffd\u01f5\u01fe\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd.";
		}
		return msgString;
	}
}
