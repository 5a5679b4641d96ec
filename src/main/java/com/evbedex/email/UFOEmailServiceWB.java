/*
 * Sends HTML mail through JavaMail to a single recipient per message, either from a stored
 * template whose marks are filled from request attributes or from a subject and contents given
 * directly, with an optional file-attachment variant. sendEMail first validates the request with
 * checkEMail, then routes to sendEMailAttach or sendEMailBasic. It then writes the resulting
 * message data to a history table inside a transaction. sendEMailThread runs the same validation
 * and basic send on a background thread, splitting one request into several messages when multiFl
 * is Y. Each step uses the connection and transaction helpers inherited from UFOBaseWB, and each
 * closes its connection in a finally block.
 */
package com.evbedex.email;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.email.entity.MailTemplateEntity;
import com.evbedex.email.entity.MailTemplateInfoEntity;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**********************************************************************************
 * Description : UFO E-MAIL Service 
 * I/O : sendEMailBasic             -> 메일 발송 (컨텐츠만 있음)
 *       sendEMailAttach            -> 메일 발송 (컨텐츠 + 첨부파일)
 *       checkEMail                 -> E-Mail Send Validation Check
 * 
 * ********************************************************************************/

public class UFOEmailServiceWB extends UFOBaseWB {
  
  /**
   * Each constructor only forwards its argument to the matching UFOBaseWB constructor, so
   * connection handling is left to the base class.
   */
  public UFOEmailServiceWB() { }
  public UFOEmailServiceWB(String siteCd) { super(siteCd); }
  public UFOEmailServiceWB(Connection con) { super(con); }  
  
  
  /**
   * Background sender started by sendEMailThread, so the caller returns before validation or SMTP
   * transport happens.
   */
  static class EMailSender extends Thread {

    final UFOEmailServiceWB owner;
    private UFORequest mailInfo  = null;
    
    
    public EMailSender(UFOEmailServiceWB wb, UFORequest info) {
      owner = wb;
      this.mailInfo  = info;
    }
    
    /**
     * Works on a fresh UFOEmailServiceWB rather than the owner. The results of checkEMail and
     * sendEMailBasic stay local to this method and never reach the caller. Unlike sendEMail, this
     * path has no attachment branch and writes no history row.
     */
    public void run() {
      UFOResult  result   = new UFOResult();
      boolean    isValidate = false;
      
      try {
        UFOEmailServiceWB   mgr   = new UFOEmailServiceWB();

        // Defaults make a bare request a single template mail: tempFl Y requires emailCd, and
        // multiFl N sends one message.
        if(mailInfo.isSpace("tempFl")) {  mailInfo.put("tempFl", "Y");  }
        if(mailInfo.isSpace("multiFl")) {  mailInfo.put("multiFl", "N");  }
        
        // 템플릿 치환 속성 및 수신자 정보(recvNm/recvEmail) 체크..
        result      = mgr.checkEMail(mailInfo);
        isValidate  = result.getBoolean("FLAG");
      
        if(isValidate) {
               
          // 다발성(multiFl)이 Y이면.. splitAttr 기준으로 나누어 각각 보낸다..
          if(CmUtil.nullTrim(mailInfo.getString("multiFl")).equals("Y")) {
            // Builds one request per element of the arrays named in splitAttr. For example,
            // splitAttr {recvNm, recvEmail} with three names and three addresses gives three
            // requests, each sent as its own message. checkEMail has already required those arrays
            // to have equal lengths.
            UFORequest[]   arrInfo    = mailInfo.toArray(mailInfo.getArray("splitAttr"));
                    
            for(int i=0; i< arrInfo.length; i++) {
              result = mgr.sendEMailBasic(arrInfo[i]);
            }
          }
          else { 
            result = mgr.sendEMailBasic(mailInfo);
          }     
        }
      }
      catch(Exception  e) { }
          
    }
    
  }
  
  
  /**
   * Fire-and-forget: the thread is started and the method returns at once, so neither send status
   * nor errors come back to the caller.
   */
  public  void  sendEMailThread(UFORequest info) throws UFOException {
    EMailSender  sender  = new EMailSender(this, info);
    
    sender.start();
  }
  
  
  // E-Mail 발송 ( 첨부파일 여부 Y/N이면 attach/basic Send 지정 -)
  //  (1. emailCd가 있고 tempFl이 Y이면 emailCd에 해당하는 템플릿 메일이 나간다.)
  //  (2. emailCd가 없고 tempFl이 N이면 subject, contents가 무조건 있어야 한다.)
  //  (3. 1번 / 2번 상태일 때, 받는사람 정보(***Nm/***Email attr)는 무조건 있어야 한다.)
  //  (4. E-Mail 발송여부와 상관없이 UFO_EMAIL_HISTR에 모든 정보가 INSERT된다.
 
  public  UFOResult  sendEMail(UFORequest info) throws UFOException {
    // Returns the checkEMail result unchanged when validation fails. Otherwise it returns the send
    // result, whose MAILINFO entry is also what gets written to history.
    UFOResult  result  = new UFOResult();
    boolean    isValidate = false;

    try {
      // Only tempFl is defaulted here; a blank multiFl stays blank, and checkEMail treats it as
      // not Y, so no length check runs.
      if(info.isSpace("tempFl")) {  info.put("tempFl", "Y");  }
      
      // 템플릿 치환 속성 및 수신자 정보(recvNm/recvEmail) 체크..
      result      = checkEMail(info);
      isValidate  = result.getBoolean("FLAG");
      System.out.println("\ufffd\u0338\ufffd\ufffd\ufffd \ufffd\u07fc\u06ff\ufffd \ufffd\u2ebb\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\u0535\u01fe\ufffd \ufffd\u05b4\ufffd\ufffd\ufffd \u00fc\u0169 \ufffd\ufffd\ufffd  -------->" + isValidate); 
      // 참일 경우만 발송 !!
      if(isValidate) {
        // The attachment path is taken only when fileFl exists and trims to exactly Y; any other
        // value, or no value, sends a plain HTML message.
        if(info.isExist("fileFl") && CmUtil.nullTrim(info.getString("fileFl")).equals("Y")) {
          System.out.println("[UFO EMail] Invoke sendEMailAttach();"); 
          result  = sendEMailAttach(info);
        }
        else {
          System.out.println("[UFO EMail] Invoke sendEMailBasic();");
          result  = sendEMailBasic(info);
        }
        
        // Both send methods catch transport failures and still return a MAILINFO with sendFl N, so
        // failed sends reach the history insert as well.
        UFORequest mailResult = (UFORequest)result.get("MAILINFO");
        
        // 정상 || 업무에러 든, Exception이 나든 Insert를 시켜주는 로직이다..
        // email History를 남긴다.
        try {
          // A new connection is requested here because the send method has already closed its own
          // in its finally block.
          UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
          
          startTransaction();
          
          // The sequence is read from getMaxSeq inside the same transaction as the insert, and the
          // value becomes the history row's seq.
          mailResult.put("seq", dao.getMaxSeq());
          dao.insertEmailHistory(mailResult);
          
          commit();
        }
        
        catch(Exception mailEx) {
          // A history failure is rolled back and printed but not rethrown, so the caller still
          // receives the send result.
          rollback();
          mailEx.printStackTrace();
        }
        finally {
          closeConnection();
        }
        
      }
      
    } 
    catch(Exception etcEx) {
      etcEx.printStackTrace();
      // Any other failure is wrapped with code SQL-0100 and tag [WB]SEND_EMAIL, whatever its real
      // cause.
      throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SEND_EMAIL", etcEx);  	
    } 
    
    return result;
    
  }
  
  
  
  // 템플릿 치환 속성 및 수신자 정보(recvNm/recvEmail) 체크..
  public  UFOResult  checkEMail(UFORequest info) throws UFOException {
    // Returns FLAG as the string true or false, which callers read with getBoolean, plus a reason
    // in MESG. Checks run in order and stop at the first failure: the template code, then the
    // receiver fields, then the template marks, then the split array lengths.
    UFOResult    result     = new UFOResult();	
    
    try {

      // 템플릿 메일일 때 emailCd 존재 여부
      if(CmUtil.nullTrim(info.getString("tempFl")).equals("Y") && !info.isExist("emailCd")){
        // With tempFl Y but no emailCd, validation fails before the receiver fields are looked at.
        result.put("FLAG", "false");
        result.put("MESG", "Not found E-Mail Code.[emailCd]"); 
        return result;
      }
      // 수신자의 정보는 필수
      else if(!info.isExist("recvNm") || !info.isExist("recvEmail")) {
        result.put("FLAG", "false");
        result.put("MESG", "Not found Receiver Information. [recvNm, recvEmail]"); 
        return result;
      }
      
      // 템플릿 메일이면 템플릿의 치환 속성(replaceKey)이 모두 있어야 함
      if(CmUtil.nullTrim(info.getString("tempFl")).equals("Y") && info.isExist("emailCd") ) {
         // The template rows are loaded with the caller's request, which must carry emailCd. Each
         // row names a replaceKey that the request has to supply.
         UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));

         Vector tempInfo = dao.searchTempInfo(info);
         MailTemplateInfoEntity   tInfo = null;
         
         if(tempInfo != null) {
           for(int i=0; i<tempInfo.size(); i++) {
             tInfo = (MailTemplateInfoEntity)tempInfo.get(i);
             
             // Only presence is tested, so an existing but empty attribute passes. Its empty value
             // later replaces the mark in the contents.
             if(!info.isExist( CmUtil.nullTrim(tInfo.replaceKey))) {
               result.put("FLAG", "false");
               result.put("MESG", "Not found Replace Attribute. ["+ tInfo.replaceKey +"]"); 
               
               return result;
             }
           }
         }   
      }
      
      // 다발성 메일 발송에 경우, 의도한 /** attr들의 배열길이가 동일한지 검증해야한다.
      if(CmUtil.nullTrim(info.getString("multiFl")).equals("Y")) {
        // Stays -1 until the first array in splitAttr is read; after that it holds that first
        // length, which every later array must match.
        int  prevLen = -1;
        String[]   arrSplit = info.getArray("splitAttr");
        String[]   tmpArr   = null;
        
        for(int i=0; i< arrSplit.length; i++) {
          tmpArr = info.getArray(arrSplit[i]);
          // 첫 시작
          if(prevLen == -1) {
            prevLen = tmpArr.length;
          }
          // 이전에 등장한 첫 배열길이보다 작거나 크면 부적절한 attr요소이다.
          else {
            // For example, lengths 3, 3, 2 fail at the third array, while 3, 3, 3 pass.
            if(prevLen != tmpArr.length) {
              result.put("FLAG", "false");
              result.put("MESG", "Each Array's Length is different."); 
              
              return result;
            }
          }
        }
      }

      // Set only after every check passes; each early return still runs the finally block and
      // closes the connection.
      result.put("FLAG", "true");
      result.put("MESG", " ");
      
    } 
    catch(Exception etcEx) {
      etcEx.printStackTrace();	   throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CHECK_EMAIL", etcEx);	
    }
    finally {
      closeConnection();
    }
    
    return result;  
  }


  // 메일 발송..
  // 성공 : UFORequest{sendFl}에 "Y"가 담기게 되고, notes에는 "[UFO EMail] E-Mail Transport complete!" 가 담긴다.
  // 실패 : E-Mail Transport 실패로 UFORequest{sendFl}에 "N"가 담기게 되고, notes에는 사유(exception.toString())가 담긴다.
  public  UFOResult  sendEMailBasic(UFORequest info) throws UFOException {
    // Builds and sends one message to recvEmail/recvNm and reports the outcome in FLAG, MESG and
    // MAILINFO. Transport errors do not throw; only SQLException escapes, as UFOException.
    UFOResult   result   = new UFOResult();
    MimeMessage msg      = null;
    // Sent as the X-Priority header; with mailer it is fixed for every message.
    String      priority = "3";
    String      mailer   = "JavaMailer";
    String      subject  = "";
    String      contents = "";    
    int         recvCnt  = 0;
    
    try {
      Properties props = new Properties();
      
      props.put("mail.smtp.host", UtilConst.SMTP_HOST);
      System.out.println("[UFO EMail] Connect mail.smtp.host : "+ props.get("mail.smtp.host"));
      // The session gets only the SMTP host from UtilConst; no authentication or port is
      // configured here.
      Session sess = Session.getInstance(props, null); 
      msg      = new MimeMessage(sess);
      
      
      InternetAddress  addFROM = null;
      InternetAddress[]  addTO = new InternetAddress[1];
      
      // A blank charset means euc-kr; the same choice is repeated for the sender, subject and body
      // encoding below.
      if(info.isSpace("charset")) {
        addTO[0]   = new InternetAddress(info.getString("recvEmail"), info.getString("recvNm"), "euc-kr");
      }
      else {  // euc-kr 이외의 character set
        addTO[0]   = new InternetAddress(info.getString("recvEmail"), info.getString("recvNm"), info.getString("charset"));
      }
      
      // 코드로 메일보낼 때
      if(CmUtil.nullTrim(info.getString("tempFl")).equals("Y")) {
        UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
        
        // 보낼 메일의 발신자와 컨텐츠 정보를 얻는다. (컨텐츠 정보 안에 $XXXX마크 대신에 실제 정보를 넣어 주기때문에 필요)
        MailTemplateEntity temp = dao.selectEmailTemp(info);
        // Replacement rows are looked up from the loaded template's own request rather than from
        // the caller's request.
        Vector tempInfo = dao.searchTempInfo(temp.toRequest());
        System.out.println("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u00f8\ufffd \ufffd\ufffd\ufffd ~!!!!! : ");
        // Sender fields from the request win only when both sendNm and sendEmail are non-blank;
        // otherwise the template's sender is used.
        if(!info.isSpace("sendNm") && !info.isSpace("sendEmail")) {
          if(info.isSpace("charset")) {
            addFROM    = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"), "euc-kr");
          }
          else {  // euc-kr 이외의 character set
            addFROM    = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"), info.getString("charset"));
          }
        }
        else {
          if(info.isSpace("charset")) {
            addFROM    = new InternetAddress(temp.sendEmail, temp.sendNm, "euc-kr");
          }
          else {  // euc-kr 이외의 character set
            addFROM    = new InternetAddress(temp.sendEmail, temp.sendNm, info.getString("charset"));
          }
        }
        
        // A non-blank subject in the request overrides the template subject; the contents always
        // come from the template.
        if(!info.isSpace("subject")) {
          subject = info.getString("subject");
        } else {
          subject = temp.subject;
        }
        // 컨텐츠 정보 안에 $XXXX마크 대신에 실제 정보를 넣어 주기 때문에, replace를 해준다~~
        contents = temp.contents;
        
        if(tempInfo != null) {
          for(int i=0; i<tempInfo.size(); i++) {
            MailTemplateInfoEntity   tInfo = (MailTemplateInfoEntity)tempInfo.get(i);
            // Each replaceMark in the contents is swapped for the request value under its
            // replaceKey, passed through n2br first. Replacements run in row order, so a value
            // that contains a later mark would also be replaced.
            contents = CmUtil.replace(contents, tInfo.replaceMark, CmUtil.n2br(info.getString(tInfo.replaceKey)));
          }
        }  
      }
      // 코드랑 상관없는 컨텐츠를 보낼 때
      else {
        // Without a template, the sender is always encoded as euc-kr here, even when the request
        // names another charset.
        addFROM = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"), "euc-kr");
        subject    = info.getString("subject");
        contents   = info.getString("contents");
      }
      
      // setSubject below replaces this header with an encoded value, since JavaMail matches header
      // names without regard to case.
      msg.setHeader("subject", subject);
      msg.setHeader("X-Priority", priority);
      msg.setHeader("X-Mailer", mailer);   
      
      // 발신인 set
      msg.setFrom(addFROM);   
      // 수신인 set : addRecipients는 배열로 받기때문에 여러명을 한번에 할 수 있다!!!
      msg.addRecipients(Message.RecipientType.TO, addTO);
      // 제목 set
      if(info.isSpace("charset")) {
        msg.setSubject(subject, "euc-kr");
      } else {
        msg.setSubject(subject, info.getString("charset"));
      }
      // 내용 set    
      if(info.isSpace("charset")) {
        msg.setContent(contents, "text/html; charset=euc-kr");
      } else {
        msg.setContent(contents, "text/html; charset="+info.getString("charset"));
      }
      
      // message send
      System.out.println("[UFO EMail] Transport....");
      // Blocks until the SMTP server accepts or rejects the message; any failure lands in the
      // generic catch below.
      Transport.send(msg);
      System.out.println("[UFO EMail] Complete.!!");
      System.out.println("emailCd---------->"+info.getString("emailCd"));
      // 전송된 메시지 정보를 이력 저장용 UFORequest로 변환
      UFORequest resInfo     = CmUtil.msg2Request(info, msg, info.getString("emailCd"));
      resInfo.put("sendFl", "Y");
      resInfo.put("notes", "[UFO EMail] E-Mail Transport complete!");
      resInfo.put("regId", info.getString("cstmId"));
        
      result.put("FLAG", "true");
      result.put("MESG", "Mail Send Complete.");
      result.put("MAILINFO", resInfo);   
      
    } 
    catch(SQLException sqlEx) {
      // Only database errors from the template lookup escape as exceptions; the tag reuses the
      // attachment method's name.
      throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SEND_EMAIL_ATTACH", sqlEx); 
    }
    catch(Exception etcEx) {
      System.out.println("[UFO EMail] Fail..!!");
      try {
        // The error text in notes is cut to 2000 characters. If building this failure record
        // throws, the result has neither FLAG nor MAILINFO.
        UFORequest resInfo = CmUtil.msg2Request(info, msg, info.getString("emailCd"));   
        resInfo.put("sendFl", "N");
        resInfo.put("notes", "[UFO EMail] Error : \n"+ CmUtil.truncateStr(etcEx.toString(), 2000));
        resInfo.put("regId", info.getString("cstmId"));
        
        result.put("FLAG", "false");
        result.put("MESG", "Mail Send Fail.");
        result.put("MAILINFO", resInfo);
      }
      catch(Exception e) { }
    }
    finally {
      closeConnection();
    } 
    
    return  result;   
  }

  
  
  // 첨부파일을 가진 메일발송..
  // 성공 : UFORequest{sendFl}에 "Y"가 담기게 되고, notes에는 "[UFO EMail] E-Mail Transport complete!" 가 담긴다.
  // 실패 : E-Mail Transport 실패로 UFORequest{sendFl}에 "N"가 담기게 되고, notes에는 사유(exception.toString())가 담긴다.
  public  UFOResult  sendEMailAttach(UFORequest info) throws UFOException {
    // Same flow as sendEMailBasic, but the body is a multipart: the HTML part comes first, then
    // one part per attachment file.
    UFOResult   result   = new UFOResult();
    MimeMessage msg      = null;
    String      priority = "3";
    String      mailer   = "JavaMailer";
    String      subject  = "";
    String      contents = "";    
   
    try {
      
      Properties props = new Properties();      
   props.put("mail.smtp.host", UtilConst.SMTP_HOST);
      System.out.println("[UFO EMail] Connect mail.smtp.host : "+ props.get("mail.smtp.host"));
      Session sess = Session.getInstance(props, null); 
      msg = new MimeMessage(sess);
      
      
      InternetAddress  addFROM = null;
      InternetAddress[]  addTO = new InternetAddress[1];
      
      if(info.isSpace("charset")) {
        addTO[0]   = new InternetAddress(info.getString("recvEmail"), info.getString("recvNm"), "euc-kr");
      }
      else {  // euc-kr 이외의 character set
        addTO[0]   = new InternetAddress(info.getString("recvEmail"), info.getString("recvNm"), info.getString("charset"));
      }
      
      // 코드로 메일보낼 때
      if(CmUtil.nullTrim(info.getString("tempFl")).equals("Y")) {
        UFOEmailMgmtDAO dao = new UFOEmailMgmtDAO(getConnection(this));
       
        // 보낼 메일의 발신자와 컨텐츠 정보를 얻는다. (컨텐츠 정보 안에 $XXXX마크 대신에 실제 정보를 넣어 주기때문에 필요)
        MailTemplateEntity temp = dao.selectEmailTemp(info);
        Vector tempInfo = dao.searchTempInfo(temp.toRequest());        
        
        if(!info.isSpace("sendNm") && !info.isSpace("sendEmail")) {
          if(info.isSpace("charset")) {
            addFROM    = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"), "euc-kr");
          }
          else {  // euc-kr 이외의 character set
            addFROM    = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"), info.getString("charset"));
          }
        }
        else {
          if(info.isSpace("charset")) {
            addFROM    = new InternetAddress(temp.sendEmail, temp.sendNm, "euc-kr");
          }
          else {  // euc-kr 이외의 character set
            addFROM    = new InternetAddress(temp.sendEmail, temp.sendNm, info.getString("charset"));
          }
        }
        
        if(!info.isSpace("subject")) {
          subject = info.getString("subject");
        } else {
          subject = temp.subject;
        }
        // 컨텐츠 정보 안에 $XXXX마크 대신에 실제 정보를 넣어 주기 때문에, replace를 해준다~~
        contents = temp.contents;
        
        if(tempInfo != null) {
          for(int i=0; i<tempInfo.size(); i++) {
            MailTemplateInfoEntity   tInfo = (MailTemplateInfoEntity)tempInfo.get(i);
            contents = CmUtil.replace(contents, tInfo.replaceMark, CmUtil.n2br(info.getString(tInfo.replaceKey)));
          }
        }  
      }
      else {
        addFROM    = new InternetAddress(info.getString("sendEmail"), info.getString("sendNm"));
        subject    = info.getString("subject");
        contents   = info.getString("contents");
      }
      
      msg.setHeader("subject", subject);
      msg.setHeader("X-Priority", priority);
      msg.setHeader("X-Mailer", mailer);   
            
      // 발신인 set
      msg.setFrom(addFROM);   
      // 수신인 set : addRecipients는 배열로 받기때문에 여러명을 한번에 할 수 있다!!!
      msg.addRecipients(Message.RecipientType.TO, addTO);
      // 제목 set
      if(info.isSpace("charset")) {
        msg.setSubject(subject, "euc-kr");
      } else {
        msg.setSubject(subject, info.getString("charset"));
      }
      
      // 메일 첨부파일 정보들이를 보내기 위해서 Multipart 가 필요~~
      Multipart      multipart    = new MimeMultipart();
      //부분 set    
      BodyPart htmlPart = new MimeBodyPart();
      // The HTML part is added at index 0 so that it comes before every file part in the
      // multipart.
      if(info.isSpace("charset")) {
        htmlPart.setContent(contents, "text/html; charset=euc-kr");
      } else {
        htmlPart.setContent(contents, "text/html; charset="+info.getString("charset"));
      }
      multipart.addBodyPart(htmlPart, 0);   
      
      // Holds the paths of array-mode attachments, which are deleted only after Transport.send
      // succeeds. On failure they remain on disk.
      Vector  attachFile = new Vector();
      
      if(info.isArray("attachNm")) {
        String[]        splitAttr  = {"attachNm"};
        String[]        keepAttr   = {"attachPath"};
        
        // Splits on attachNm while copying attachPath into each request. Three names and one path
        // give three requests that share that path.
        UFORequest[]    arrInfo    = info.toArray(info, splitAttr, keepAttr);
        
        if(arrInfo != null) {
          for(int i=0; i< arrInfo.length; i++) {
            BodyPart  filePart = new MimeBodyPart();
                    
            String attachNm   = CmUtil.nullTrim(arrInfo[i].getString("attachNm"));
            String attachPath = CmUtil.nullTrim(arrInfo[i].getString("attachPath"));
            
            System.out.println("[UFO EMail] Multi-Attaching File : "+ attachPath + attachNm);
 
            // Path and name are joined directly, so attachPath must end with a separator:
            // /data/up/ plus a.pdf gives /data/up/a.pdf.
            DataSource     ds = new FileDataSource(attachPath+attachNm);
            filePart.setDataHandler(new DataHandler(ds));
            filePart.setFileName(attachNm);
            multipart.addBodyPart(filePart);
            // 보낸후 delete시킬 aray
            attachFile.add(attachPath+attachNm);
          }
        }   
      }
      else {
        // A single, non-array attachNm goes through this branch, and its file is not added to the
        // deletion list.
        BodyPart filePart = new MimeBodyPart();
            
        String attachNm   = CmUtil.nullTrim(info.getString("attachNm"));
        String attachPath = CmUtil.nullTrim(info.getString("attachPath"));
        
        System.out.println(" [UFO EMail] Single-Attaching File : "+ attachPath + attachNm);  
            
        DataSource     ds = new FileDataSource(attachPath+attachNm);      
        filePart.setDataHandler(new DataHandler(ds));
        filePart.setFileName(attachNm);
        multipart.addBodyPart(filePart);
      }
          
      // Replaces any earlier content with the multipart, so the HTML and the files travel as one
      // message.
      msg.setContent(multipart);
      
      // message send
      System.out.println(("[UFO EMail] Transport...."));
      Transport.send(msg);
      System.out.println("[UFO EMail] Complete.!!");
      
      // 첨부파일 delete
      for(int f=0; f<attachFile.size(); f++) {
        // Runs only after a successful send, since a transport exception jumps straight to the
        // catch blocks.
        CmUtil.deleteFile((String)attachFile.get(f));
      }   
      
      System.out.println("emailCd---------->"+info.getString("emailCd"));
      // 전송된 메시지 정보를 이력 저장용 UFORequest로 변환
      UFORequest resInfo     = CmUtil.msg2Request(info, msg, info.getString("emailCd"));
      System.out.println("resInfo---------->"+resInfo);
      resInfo.put("sendFl", "Y");
      resInfo.put("notes", "[UFO EMail] E-Mail Transport complete!");
      resInfo.put("regId", info.getString("cstmId"));
        
      result.put("FLAG", "true");
      result.put("MESG", "Mail Send Complete.");
      result.put("MAILINFO", resInfo);
      
    } 
    catch(SQLException sqlEx) {
      // Database errors from the template lookup are rethrown with code SQL-0100.
      throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SEND_EMAIL_ATTACH", sqlEx); 
    }
    catch(IOException ioEx) {
      // IOException is rethrown with code IO-0100, while every other failure is turned into a
      // failed MAILINFO below.
      throw new UFOException(this.getClass().getName(), "IO-0100", "[WB]SEND_EMAIL_ATTACH", ioEx); 
    }
    catch(Exception etcEx) {
      System.out.println("[UFO EMail] Fail..!!");
      etcEx.printStackTrace();
      try {
        // The failure record here sets sendFl and notes but no regId, unlike the success path.
        UFORequest resInfo = CmUtil.msg2Request(info, msg, info.getString("emailCd"));   
        resInfo.put("sendFl", "N");
        resInfo.put("notes", "[UFO EMail] Error : \n"+ CmUtil.truncateStr(etcEx.toString(), 2000));
        
        result.put("FLAG", "false");
        result.put("MESG", "Mail Send Fail.");
        result.put("MAILINFO", resInfo);
      }
      catch(Exception e) { }
    }
    finally {
      closeConnection();
    } 
     
    return  result;       
  }
  
}
