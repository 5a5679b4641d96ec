package com.evbedex.contents.entity;

import com.evbedex.common.base.UFOBaseEntity;

/**
 * tufoadmediayear의 Vo : 광고 미디어 년도 검색용
 */
public class AdMediaYearEntity extends UFOBaseEntity {
	public String siteCd;
	public String cd;
	public String year;
	public int cnt;
}
