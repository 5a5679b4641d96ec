package com.evbedex.common.base;

import java.lang.reflect.Field;

import javax.servlet.http.HttpServletRequest;

import com.evbedex.common.UFORequest;

/**************************************************
 *	처리내용 : Entity 공통 처리 (Entity 값을 UFORequest 로 변환)
 ***************************************************/
public class UFOBaseEntity
{
	//Entity 의 모든 필드를 UFORequest 로 변환
	public UFORequest toRequest() {
		return toRequest(null, null);
	}

	//지정한 필드만 UFORequest 로 변환
	public UFORequest toRequest(String[] attrs) {
		return toRequest(null, attrs);
	}

	//지정한 필드만 UFORequest 로 변환 (http request 포함)
	public UFORequest toRequest(HttpServletRequest req, String[] attrs) {
		UFORequest info = new UFORequest(req, getClass().getName());
		Field[] fields = getClass().getFields();
		for (int i = 0; i < fields.length; i++) {
			if (attrs != null && !contains(attrs, fields[i].getName())) continue;
			try {
				info.put(fields[i].getName(), fields[i].get(this));
			} catch (IllegalAccessException ignored) {
			}
		}
		return info;
	}

	private static boolean contains(String[] attrs, String name) {
		for (int i = 0; i < attrs.length; i++) {
			if (name.equalsIgnoreCase(attrs[i])) return true;
		}
		return false;
	}
}
