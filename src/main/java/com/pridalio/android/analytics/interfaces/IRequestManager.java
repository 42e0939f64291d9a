package com.pridalio.android.analytics.interfaces;

/**
 * A request manager is started, stopped, and given the listener that receives its responses.
 */
public interface IRequestManager {

	// 구동시 호출된다.
	void start();

	// 중지시 호출된다.
	void stop();
	
	void setOnResponseListener(IOnResponseListener listener);
	
}
