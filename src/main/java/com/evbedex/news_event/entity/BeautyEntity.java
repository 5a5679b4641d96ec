/*
 * A plain data holder with public fields and no behavior of its own beyond what UFOBaseEntity
 * provides. It pairs a class's schedule, venue, fee and slot counts with one person's registration
 * and contact details, plus registration and modification audit fields.
 */
package com.evbedex.news_event.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class BeautyEntity extends UFOBaseEntity {
    public String siteCd;
    public long seq;
    public String etc;
    public String regId;
    public String regDate;
    public String modId;
    public String modDate;
    public String classNo;
    public String classDate;
    public String className;
    public String memberYn;
    public String trainer;
    public String venue;
    public String payconunter;
    public String sysnopsys;
    public String fromDate;
    public String endDate;
    public String useYn;
    public String status;
    public String selectNo;
    public int memNo;
    public String nric;
    public String firstName;
    public String lastName;
    public String mobileNo;
    public String email;
    public String paymentMade;
    /**
     * Start and end times are held as four separate strings, with hours and minutes apart, rather
     * than as one time value.
     */
    public String fromHh;
    public String fromMm;
    public String toHh;
    public String toMm;
    public int fee;
    public int availSlot;
    public int maxSlot;
    public String classDateFor;
    public String fromTimeFlag;
    public String toTimeFlag;
}
