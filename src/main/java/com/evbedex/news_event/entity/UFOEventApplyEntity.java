/*
 * A public-field record for a customer's application, identified by evtSeq and seq, with the
 * title, prize and delete flags, and audit fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class UFOEventApplyEntity extends UFOBaseEntity {
    public String cstmId;
    public String cstmNm;
    public long evtSeq;
    public String title;
    public long seq;
    public String siteCd;
    public String prizeFl;
    public String regDate;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
    public String delYn;
}
