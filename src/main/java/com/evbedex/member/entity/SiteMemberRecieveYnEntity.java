/*
 * Holds one site's consent flags for SMS, postal mail and email, next to the site code and name;
 * the values are public fields and are also exposed through read-only getters.
 */
package com.evbedex.member.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class SiteMemberRecieveYnEntity extends UFOBaseEntity {

  private static final long serialVersionUID = -7435915755758188389L; 

  public String siteCd;                   // 사이트구분
  public String siteNm;                   // 사이트명
  public String smsYn;                    // SMS수신여부
  public String letterYn;                 // 우편물수신여부
  public String mailYn;                   // MAIL수신여부

  
  public String getSiteCd() {
    return siteCd;
  }

  public String getSiteNm() {
    return siteNm;
  }

  public String getSmsYn() {
    return smsYn;
  }

  public String getLetterYn() {
    return letterYn;
  }

  public String getMailYn() {
    return mailYn;
  }
}
