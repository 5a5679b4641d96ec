/*
 * A public-field record extending UFOBaseEntity for one quiz or poll, with its subject, images,
 * date range, total count and display flags.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

public class QuizPollEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public String nm;
    public long seq;
    public String langCd;
    public String subject;
    public String contentsURL;
    public String thumbnailImg;
    public String mainImg;
    public String desctn;
    public String stDate;
    public String endDate;
    public long totalCnt;
    public String itemFl;
    public String dispFl;
    public String notes;
    public String regDate;
    public String state;
    /**
     * itemList, comtList and acesList are raw Vectors, so their element types are not checked, and
     * readers must cast what they take out.
     */
    public Vector itemList;
    public Vector comtList;
    public String fstRegDate;
    public String regId;
    public String fnlModDate;
    public String modId;
    public String acesFl;			// 결과조회 권한
    public Vector acesList;
}
