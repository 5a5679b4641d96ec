/*
 * A public-field record extending UFOBaseEntity for one customer's entry, carrying the entry
 * contents, a win flag, split email and phone parts, and audit fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class EventEntryEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public long seq;
    public String cstmId;
    public String contents;
    public String winFl;
    public String notes1;
    public String notes2;
    public String regDate;
    public String cstmNm;
    public String email1;
    public String email2;
    public String mobileNo1;
    public String mobileNo2;
    public String mobileNo3;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
}
