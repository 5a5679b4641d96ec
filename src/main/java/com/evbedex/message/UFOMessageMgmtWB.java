/*
 * Serves the message screens through UFOMessageMgmtDAO: sent-message lists and details with
 * recipient counts, listing and viewing of received messages, delete and save flags, and sending a
 * message to one recipient, several or a whole site. Every operation opens a DAO on
 * getConnection(this) and closes the connection in finally. The delete, save and send operations
 * run in a transaction and commit only when the DAO reports affected rows; otherwise they roll
 * back. Any exception is rethrown as UFOException with code SQL-0100 and a per-method tag, after a
 * rollback in the transactional paths. Results return in UFOResult under LIST, TOTCNT, VIEW, FLAG
 * and MESG.
 */
package com.evbedex.message;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.message.entity.SendMsgInfoEntity;

import java.util.Vector;

/**
 * [비지니스]시스템 - 메시지 관리
 */
public class UFOMessageMgmtWB extends UFOBaseWB {

  public UFOMessageMgmtWB() {
    super();
  }
  public UFOMessageMgmtWB(String siteCd) {
    super(siteCd);
  }

  /**
   * Only the paged path adds recipients, counts and TOTCNT to each sent message; the unpaged path
   * returns the DAO list as it comes.
   */
  public UFOResult searchSendMsgList(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      if (info.isPage()) {
        //paging
        Vector list = dao.searchSendMsgListPaging(info);

        // Only the message key fields go into each per-message query request.
        String[] arrAttr = {"siteCd", "msgCd",};

        if (list != null) {
          for (int i = 0; i < list.size(); i++) {
            SendMsgInfoEntity entity = (SendMsgInfoEntity) list.get(i);

            UFORequest temp = entity.toRequest(arrAttr);

            // groupCd comes from the caller, and the three flags are reset to empty strings, so
            // recvCnt is counted with viewFl empty and the later viewCnt differs only in having
            // viewFl set to Y.
            temp.put("groupCd", info.getString("groupCd"));
            temp.put("saveFl", "");
            temp.put("delFl", "");
            temp.put("viewFl", "");

            // Recipient rows are loaded only for messages that are not all-notice, but every
            // message still gets both counts; entities are changed in place, so the Vector under
            // LIST carries the results.
            if (!entity.allNoticeFl.equals("Y")) {
              entity.recvList = dao.searchRecvMsgList(temp);
            }
            entity.recvCnt = dao.getRecvMsgListCnt(temp);

            temp.put("viewFl", "Y");
            entity.viewCnt = dao.getRecvMsgListCnt(temp);
          }
        }

        result.put("LIST", list);
        // TOTCNT is counted from the original request, not from the current page, so the pager
        // sees the full total.
        result.put("TOTCNT", dao.getSendMsgListCnt(info));
      } else {
        Vector list = dao.searchSendMsgList(info);
        result.put("LIST", list);
      }

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SEND_MESSAGE_SEARCH", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Applies the same enrichment as the paged list to a single message; when nothing is found a
   * null entity is still put under VIEW.
   */
  public UFOResult selectSendMsgInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      SendMsgInfoEntity entity = dao.selectSendMsgInfo(info);

      if (entity != null) {
        String[] arrAttr = {"siteCd", "msgCd",};

        UFORequest temp = entity.toRequest(arrAttr);

        temp.put("groupCd", info.getString("groupCd"));
        temp.put("saveFl", "");
        temp.put("delFl", "");
        temp.put("viewFl", "");

        if (!entity.allNoticeFl.equals("Y")) {
          entity.recvList = dao.searchRecvMsgList(temp);
        }
        entity.recvCnt = dao.getRecvMsgListCnt(temp);

        temp.put("viewFl", "Y");
        entity.viewCnt = dao.getRecvMsgListCnt(temp);
      }

      result.put("VIEW", entity);

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]SEND_MESSAGE_SELECT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Soft-deletes the checked sent messages by setting delFl to Y through updateSendMsgInfo, all in
   * one transaction.
   */
  public UFOResult deleteSendMsg(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      this.startTransaction();

      String[] splitAttr = {"msgCd", "status"};
      String[] keepAttr = {"siteCd"};

      // msgCd and status are the per-row values and siteCd is the shared value; only rows whose
      // status reads true are updated.
      UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

      if (arrInfo != null) {
        for (int i = 0; i < arrInfo.length; i++) {
          if (arrInfo[i].getBoolean("status")) {
            arrInfo[i].put("delFl", "Y");
            resCnt += dao.updateSendMsgInfo(arrInfo[i]);
          }
        }
      }

      // At least one updated row is needed to commit; with no row checked, resCnt stays 0, FLAG is
      // false, MESG is FAIL and the transaction rolls back.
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
          "[WB]DELETE_SEND_MESSAGE", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * A paged search returns the page plus TOTCNT from the same request; otherwise it returns the
   * whole list with no count.
   */
  public UFOResult searchRecvMsgList(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      if (info.isPage()) {
        //paging
        result.put("LIST", dao.searchRecvMsgListPaging(info));
        result.put("TOTCNT", dao.getRecvMsgListCnt(info));
      } else {
        result.put("LIST", dao.searchRecvMsgList(info));
      }

    } catch (Exception etcEx) {
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]RECV_MESSAGE_SEARCH", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Marks the received message as viewed, then reads it in the same transaction, so the returned
   * row already shows viewFl Y; resCnt does not decide the commit.
   */
  public UFOResult selectRecvMsgInfo(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      this.startTransaction();

      // The update uses a new request with the four key fields copied and viewFl set to Y, while
      // the read below uses info itself.
      UFORequest temp = new UFORequest(info.getRequest());

      temp.put("siteCd", info.getString("siteCd"));
      temp.put("msgCd", info.getString("msgCd"));
      temp.put("recvCd", info.getString("recvCd"));
      temp.put("recvId", info.getString("recvId"));
      temp.put("viewFl", "Y");

      //확인여부 수정
      resCnt = dao.updateRecvMsgInfo(temp);

      result.put("VIEW", dao.selectRecvMsgInfo(info));

      this.commit();

    } catch (Exception etcEx) {
      this.rollback();
      throw new UFOException(this.getClass().getName(), "SQL-0100",
          "[WB]RECV_MESSAGE_SELECT", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Soft-deletes the checked received messages by setting delFl to Y; each row is keyed by msgCd,
   * recvCd and recvId, and siteCd is shared.
   */
  public UFOResult deleteRecvMsg(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      this.startTransaction();

      String[] splitAttr = {"msgCd", "recvCd", "recvId", "status"};
      String[] keepAttr = {"siteCd",};

      UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

      if (arrInfo != null) {
        for (int i = 0; i < arrInfo.length; i++) {
          if (arrInfo[i].getBoolean("status")) {
            arrInfo[i].put("delFl", "Y");
            resCnt += dao.updateRecvMsgInfo(arrInfo[i]);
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
          "[WB]DELETE_RECV_MESSAGE", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Follows the same flow as deleteRecvMsg but sets saveFl to Y, so checked messages are marked as
   * saved instead of deleted.
   */
  public UFOResult saveRecvMsg(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt = 0;

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      this.startTransaction();

      String[] splitAttr = {"msgCd", "recvCd", "recvId", "status"};
      String[] keepAttr = {"siteCd",};

      UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

      if (arrInfo != null) {
        for (int i = 0; i < arrInfo.length; i++) {
          if (arrInfo[i].getBoolean("status")) {
            arrInfo[i].put("saveFl", "Y");
            resCnt += dao.updateRecvMsgInfo(arrInfo[i]);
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
          "[WB]DELETE_RECV_MESSAGE", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

  /**
   * Inserts one sent-message row and its recipient rows in one transaction; it commits only when
   * both inserts wrote rows.
   */
  public UFOResult sendMessage(UFORequest info) throws UFOException {

    UFOResult result = new UFOResult();
    int resCnt1 = 0;
    int resCnt2 = 0;

    try {
      UFOMessageMgmtDAO dao = new UFOMessageMgmtDAO(getConnection(this));

      this.startTransaction();

      // The new msgCd is stored in info first, so the sent row and every recipient row share the
      // same key.
      info.put("msgCd", dao.getNewCd(info));
      resCnt1 = dao.insertSendMsgInfo(info);

      // In all-notice mode one DAO call inserts recipients for the whole site, and recvCd defaults
      // to 02 when blank.
      if (CmUtil.nullTrim(info.getString("allNoticeFl")).equals("Y")) {
        if (info.isSpace("recvCd")) {
          info.put("recvCd", "02");
        }
        resCnt2 = dao.insertRecvMsgInfoForSite(info);
      } else if (info.isArray("recvId")) {
        String[] splitAttr = {"recvCd", "recvId", "recvNm"};
        String[] keepAttr = {"siteCd", "msgCd",};

        UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

        if (arrInfo != null) {
          for (int i = 0; i < arrInfo.length; i++) {
            if (info.isExist("recvSystem")) {
              arrInfo[i].put("recvSystem", info.getString("recvSystem"));
            }
            if (info.isExist("recvDept")) {
              arrInfo[i].put("recvDept", info.getString("recvDept"));
            }
            resCnt2 += dao.insertRecvMsgInfo(arrInfo[i]);
          }
        }
      } else {
        // A single recipient is inserted directly from info.
        resCnt2 = dao.insertRecvMsgInfo(info);
      }

      // For example, one sent row and three recipient rows give 1 and 3 and commit; zero on either
      // side sets FLAG to false and rolls back.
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
          "[WB]MESSAGE_SEND", etcEx);
    } finally {
      this.closeConnection();
    }
    return result;
  }

}
