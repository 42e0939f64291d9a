package com.pridalio.android.paycoid;

/**
 * @Project : PaycoId
 * @FileName : OnLoginListener.java
 */
public interface OnLoginListener extends OnErrorListener{
	/**
	 * 결제 아이디 로그인이 수행되면 호출된다.
	 */
	void onLogin();
}
