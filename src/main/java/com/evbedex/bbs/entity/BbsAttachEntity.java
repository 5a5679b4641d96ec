package com.evbedex.bbs.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * 게시물 첨부파일 정보 엔티티
 */
public class BbsAttachEntity extends UFOBaseEntity {

	public int bbsSeq;      // 게시물번호
	public String seq;      // 첨부파일 일련번호
	public String fileTp;   // 파일유형(A,F:첨부, E:에디터)
	public String filePath; // 파일경로
	public String fileNm;   // 파일명
	public String fileExt;  // 파일확장자
	public String fileSize; // 파일크기
	public String regId;    // 등록자ID
	public String regDate;  // 등록일자
}
