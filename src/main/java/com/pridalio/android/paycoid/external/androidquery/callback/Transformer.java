/*
 * Converts a response's raw bytes into an object of the requested type.
 */
package com.pridalio.android.paycoid.external.androidquery.callback;

public interface Transformer {

	public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status);
	
}
