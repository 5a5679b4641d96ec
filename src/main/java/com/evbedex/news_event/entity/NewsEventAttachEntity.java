/*
 * A public-field record extending UFOBaseEntity for one attached file, keyed by site, code, seq
 * and subSeq. It holds the file's extension, size, path, name and audit fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class NewsEventAttachEntity extends UFOBaseEntity {
    public String siteCd;
    public String cd;
    public long seq;
    public int subSeq;
    public String fileExt;
    public long fileSize;
    public String filePath;
    public String fileNm;
    public String notes;
    public String newFl;
    public String regDate;
    public String fstRegDate;
    public String regId;
}
