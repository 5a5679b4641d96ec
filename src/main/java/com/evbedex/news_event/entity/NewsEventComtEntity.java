package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * A public-field record extending UFOBaseEntity for one comment, keyed by site, code, seq and
 * subSeq. It holds the commenter, a double score, text, IP, and registration date and time.
 */
public class NewsEventComtEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public String nm;
    public long seq;
    public int subSeq;
    public String cstmId;
    public String cstmNm;
    public double score;
    public String contents;
    public String notes1;
    public String ip;
    public String regDate;
    public String regTime;
    public String fstRegDate;
    public String regId;
}
