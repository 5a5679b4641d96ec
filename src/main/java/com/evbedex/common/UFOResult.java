package com.evbedex.common;

/**************************************************
 *	처리내용 : Workbean 처리결과 객체 (UFORequest 와 같은 방식으로 값을 담는다)
 ***************************************************/
public class UFOResult extends UFORequest
{
	//기본생성자
	public UFOResult() {
		super("result");
	}
}
