package com.pridalio.android.analytics.interfaces;

/**
 * Reading the oldest entry and deleting it are separate calls.
 */
public interface IRequestQueue<T> {

	// 데이터를 추가한다.
	void addRequest(T data);
	
	// 가장 먼저들어온 데이터 하나를 반환한다.
	T getFirstRequest();

	// 데이터를 삭제한다.
	boolean deleteRequest(T data);
}
