/*
 * Abstract proxy hook with two steps: one method builds a java.net.Proxy for a callback, and the
 * other applies proxy settings to an Apache HTTP request and client.
 */
package com.pridalio.android.paycoid.external.androidquery.callback;

import java.net.Proxy;

import org.apache.http.HttpRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class ProxyHandle {

	public abstract Proxy makeProxy(AbstractAjaxCallback<?, ?> cb);

	public abstract void applyProxy(AbstractAjaxCallback<?, ?> cb,
			HttpRequest request, DefaultHttpClient client);

}
