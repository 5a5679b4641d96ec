package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class PointInfoEntity extends UFOBaseEntity {

  /**
   * 전체고객 적립/포인트 정책 관리
   */

  public String siteCd;       //사이트코드
  public String pointCd;      //포인트코드(System Gen)
  public String catCd;        //분류코드(01:구매,02:서비스,03:멤버)
  public String subCd;        //분류상세코드(01:지정적립,02:멤버구매 등)
  public int count;           //횟수
  public String pointNm;      //포인트명
  public int point;           //포인트점수
  public String pointDesc;    //포인트 세부항목
  public String retnFl;       //반품제외여부(Y/N)
  public String useFl;        //사용여부(Y/N)
  public String notes;        //비고
  public String regDate;      //등록일자
  public String fstRegDate;   //최초등록일자
  public String regId;        //등록자ID
  public String fnlModDate;   //최종수정일자
  public String modId;        //수정자ID

}
