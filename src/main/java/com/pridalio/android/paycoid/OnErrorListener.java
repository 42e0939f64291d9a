package com.pridalio.android.paycoid;

/**
 * @Project : PaycoId
 * @FileName : OnErrorListener.java
 */
public interface OnErrorListener {
	/**
	 * 단말의 에러 이벤트를 수신받아 에러 정보를 전달한다.
	 * @param e 에러정보. 에러 종류는 PaycoIdError 클래스에 상수 값으로 정의.
	 */
	public void onFail(PaycoIdError e);
}
