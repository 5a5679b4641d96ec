package com.evbedex.bbs.entity;

import com.evbedex.common.base.UFOBaseEntity;

import java.util.Vector;

/**
 * 게시물 정보 엔티티
 */
public class BbsMainEntity extends UFOBaseEntity {

	public int bbsSeq;    // 게시물번호
	public int rowNo;     // 행번호
	public int prevSeq;   // 이전글 게시물번호
	public int nextSeq;   // 다음글 게시물번호

	public Vector fileVt; // 첨부파일 리스트
	public int fileCnt;   // 첨부파일 수
	public Vector comtVt; // 댓글 리스트
	public int comtCnt;   // 댓글 수
	public Vector prdtVt; // 상품 리스트
	public int prdtCnt;   // 상품 수
}
