/*
 * A public-field record extending UFOBaseEntity for one comment. Unlike NewsEventComtEntity, its
 * subSeq is a long, and it adds last-modification date and id fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class QuizPollComtEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public String nm;
    public long seq;
    public long subSeq;
    public String cstmId;
    public String cstmNm;
    public String contents;
    public double score;
    public String notes1;
    public String ip;
    public String regDate;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
}
