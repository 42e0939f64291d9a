package com.pridalio.android.paycoid;

/**
 * @Project : PaycoId
 * @FileName : OnLogoutListener.java
 */
public interface OnLogoutListener extends OnErrorListener{
	/**
	 * 결제 아이디 로그아웃에 성공했을 경우 호출된다.
	 */
	void onLogout();
}
