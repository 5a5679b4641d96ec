/*
 * A public-field record for one choice, numbered by itemSeq, with a hit count, answer and display
 * flags, and audit fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class QuizPollItemEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public long seq;
    public int itemSeq;
    public String contents;
    public String desctn;
    public long hitCnt;
    public String answerFl;
    public String dispFl;
    public String notes;
    public String regDate;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
}
