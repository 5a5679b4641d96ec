/*
 * A public-field record for one customer's participation, naming the chosen itemSeq, an int score,
 * a prize flag and registration fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class QuizPollJoinEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public long seq;
    public String cstmId;
    public String cstmNm;
    public int itemSeq;
    public String contents;
    public int score;
    public String prizeFl;
    public String notes;
    public String regDate;
    public String fstRegDate;
    public String regId;
}
