package com.pridalio.android.paycoid;

/**
 * @Project : PaycoId
 * @FileName : OnPreLogoutListener.java
 */
public interface OnPreLogoutListener extends OnErrorListener{
	/**
	 * 뷰 로그아웃이 이루어 지기 전에 호출된다.
	 */
	public void onPreconditionLogout();
	
}
