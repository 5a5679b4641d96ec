/*
 * A public-field record tying a customer id to an entry by site, code and seq.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class QuizPollAccessEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public long seq;
    public String cstmId;
    public String regDate;
    public String regId;
}
