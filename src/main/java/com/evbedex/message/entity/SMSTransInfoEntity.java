/*
 * Holds one message transfer record as public, mutable fields with no methods or checks, extending
 * UFOBaseEntity. Every String field starts null.
 */
package com.evbedex.message.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * <pre>
 * 1. 개요 : MMS TRAN 정보 Entity
 * </pre>
 * 
 */
public class SMSTransInfoEntity extends UFOBaseEntity {
    
    public String siteCd       ;
    public String dte          ;
    public String userId       ;
    /**
     * seq is a primitive long, so an unassigned record reports 0 rather than null, unlike the
     * String fields around it.
     */
    public long seq            ;
    public String cstmNo       ;
    public String cstmId       ;
    public String cstmNm       ;
    public String trPhone      ;
    public String trCallback   ;
    /**
     * The send date is kept as a plain String, so no date format is enforced here.
     */
    public String trSendDate   ;
    public String trMsg        ;
    public String sndFl        ;
    public String eaiFl        	;
    public String agncId        ;
    public String agncNm        ;
    public String eventCd       ;
    public String deptCd        ;
    public String regDate      ;
	public String regTime      ;
	public String fstRegDate   ;
	public String regId        ;
	public String fnlModDate   ;
	public String modId        ;

}
