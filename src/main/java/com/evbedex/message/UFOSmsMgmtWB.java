/*
 * Serves the SMS screens through UFOSmsMgmtDAO: templates, each owning rows of replacement keys
 * and marks, can be searched, viewed, inserted, updated and deleted, and SMS messages can be
 * searched, viewed and sent. Every operation opens a DAO on getConnection(this) and closes the
 * connection in finally. The insert, update, delete and send operations run in a transaction that
 * commits only when the deciding DAO count is positive; they roll back otherwise or on an
 * exception. Errors are rethrown as UFOException with code SQL-0100 and a per-method tag. Message
 * searches and sends accept cstmId and copy it into cstmNo when it is not blank.
 */
package com.evbedex.message;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.message.entity.SMSTemplateEntity;

/**
 * [비지니스]시스템 - SMS 관리
 */
public class UFOSmsMgmtWB extends UFOBaseWB {

  public UFOSmsMgmtWB() {
    super();
  }
  public UFOSmsMgmtWB(String siteCd) {
    super(siteCd);
  }

  public UFOResult searchSmsTempList(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      result.put("LIST", dao.searchSmsTemp(info));

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TEMPLATE_SEARCH", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Loads one template and, when found, its replacement rows into markList, using the template's
   * own fields as the query; when nothing is found a null goes under VIEW.
   */
  public UFOResult selectSmsTempInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      SMSTemplateEntity entity = dao.selectSmsTemp(info);

      if (entity != null) {
        entity.markList = dao.searchSmsTempInfo(entity.toRequest());
      }

      result.put("VIEW", entity);

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TEMPLATE_SELECT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * A new smsCd is fetched before the transaction starts and stored in info, so it is carried onto
   * each replacement row built from seq, replaceKey and replaceMark.
   */
  public UFOResult insertSmsTempInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;
    int resCnt1 = 0;

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      info.put("smsCd", dao.getNewCd());

      this.startTransaction();

      resCnt = dao.insertSmsTemp(info);

      String[] splitAttr = new String[]{"seq", "replaceKey", "replaceMark"};
      String[] keepAttr = new String[]{"smsCd"};

      UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

      if (arrInfo != null) {
        for (int i = 0; i < arrInfo.length; i++) {
          resCnt1 += dao.insertSmsTempInfo(arrInfo[i]);
        }
      }

      // Only the template row decides the outcome; replacement inserts add to resCnt1 but not to
      // the commit check. For example, a template with two keys gives resCnt 1 and resCnt1 2, and
      // commits.
      if (resCnt > 0) {
        result.put("FLAG", "true");
        result.put("MESG", " ");
        this.commit();
      } else {
        result.put("FLAG", "false");
        result.put("MESG", "FAIL");
        this.rollback();
      }
    } catch (Exception etcEx) {
      this.rollback();
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TEMPLATE_INSERT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  public UFOResult updateSmsTempInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;
    int resCnt1 = 0;

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      this.startTransaction();

      resCnt = dao.updateSmsTemp(info);

      // status is split per row like the key fields, so each replacement row carries its own
      // action.
      String[] splitAttr = new String[]{"seq", "replaceKey", "replaceMark", "status"};
      String[] keepAttr = new String[]{"smsCd"};

      UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

      if (arrInfo != null) {
        for (int i = 0; i < arrInfo.length; i++) {
          if(arrInfo[i].getString("status").equals("I")) {
            resCnt1 += dao.insertSmsTempInfo(arrInfo[i]);
          } else if(arrInfo[i].getString("status").equals("D")) {
            resCnt1 += dao.deleteSmsTempInfo(arrInfo[i]);
          }
        }
      }

      if (resCnt > 0) {
        result.put("FLAG", "true");
        result.put("MESG", " ");
        this.commit();
      } else {
        result.put("FLAG", "false");
        result.put("MESG", "FAIL");
        this.rollback();
      }
    } catch (Exception etcEx) {
      this.rollback();
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TEMPLATE_UPDATE", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  public UFOResult deleteSmsTempInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;
    int resCnt1 = 0;

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      this.startTransaction();

      // Replacement rows for the smsCd are removed before the template row.
      UFORequest temp = new UFORequest(info.getRequest());

      temp.put("smsCd", info.getString("smsCd"));

      resCnt1 = dao.deleteSmsTempInfo(temp);

      // Only the template delete count decides the commit, so a template with no replacement rows
      // still deletes.
      resCnt = dao.deleteSmsTemp(info);

      if (resCnt > 0) {
        result.put("FLAG", "true");
        result.put("MESG", " ");
        this.commit();
      } else {
        result.put("FLAG", "false");
        result.put("MESG", "FAIL");
        this.rollback();
      }
    } catch (Exception etcEx) {
      this.rollback();
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TEMPLATE_DELETE", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Lists SMS messages; a non-blank cstmId is copied into cstmNo before the query, and the paged
   * path also adds TOTCNT.
   */
  public UFOResult searchSmsMsgList(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      if(!info.isSpace("cstmId")) {
        info.put("cstmNo", info.getString("cstmId"));
      }

      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      if (info.isPage()) {
        //paging
        result.put("LIST", dao.searchSmsMsgListPaging(info));
        result.put("TOTCNT", dao.getSmsMsgListCnt(info));
      } else {
        result.put("LIST", dao.searchSmsMsgList(info));
      }

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_MESSAGE_SEARCH", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Reads one SMS message, with the same cstmId-to-cstmNo copy as the search.
   */
  public UFOResult selectSmsMsgInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      if(!info.isSpace("cstmId")) {
        info.put("cstmNo", info.getString("cstmId"));
      }

      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      result.put("VIEW", dao.selectSmsMsgInfo(info));

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_MESSAGE_SELECT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Writes one EAI row under a new seq, then one message row per recipient, in a single
   * transaction.
   */
  public UFOResult transportSMS(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt1 = 0;
    int resCnt2 = 0;

    try {
      UFOSmsMgmtDAO dao = new UFOSmsMgmtDAO(getConnection(this));

      this.startTransaction();

      info.put("seq", dao.getNewSeq(info));
      resCnt1 = dao.insertSmsEaiInfo(info);

      if(!info.isSpace("cstmId")) {
        // get copies the stored cstmId object itself into cstmNo, not its string form.
        info.put("cstmNo", info.get("cstmId"));
      }

      // With several cstmNo values, each row gets its own number, name and phone, and shares seq,
      // callback, message text, send flag, agency, event and department fields; a single customer
      // is inserted from info directly.
      if(info.isArray("cstmNo")) {
        String[] splitAttr = {"cstmNo", "cstmNm", "trPhone"};
        String[] keepAttr = {"siteCd", "userId", "seq", "trCallBack", "trMsg", "sndFl", "agncId", "agncNm", "eventCd", "deptCd"};

        UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

        if (arrInfo != null) {
          for (int i = 0; i < arrInfo.length; i++) {
            resCnt2 += dao.insertSmsMsgInfo(arrInfo[i]);
          }
        }
      } else {
        resCnt2 = dao.insertSmsMsgInfo(info);
      }


      // For example, one EAI row and two recipients give 1 and 2 and commit; with no recipient
      // row, FLAG is false and the EAI row is rolled back too.
      if (resCnt1 > 0 && resCnt2 > 0) {
        result.put("FLAG", "true");
        this.commit();
      } else {
        result.put("FLAG", "false");
        this.rollback();
      }

    } catch (Exception etcEx) {
      this.rollback();
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SMS_TRANSPORT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

}
