/*
 * Keeps the push registration token in a named preference store through BasePreference's put and
 * get.
 */
package com.pridalio.comico.th.preference;

import android.content.Context;

import com.melralin.comicobaselib.preference.BasePreference;
import com.pridalio.comico.th.ComicoApplication;

public class GCMPreference extends  BasePreference {
	private static final String PREFERENCES_NAME = "com.google.android.gcm";
	private static final String GCM_TOKEN = "regId";
	
	private static GCMPreference instances = null;
	/**
	 * Built lazily from the application instance on the first call, then reused.
	 */
	public static GCMPreference getInstances() {
		if (instances == null) {
			instances = new GCMPreference(ComicoApplication.getInstance());
		}
		return instances;
	}
	
	public GCMPreference(Context context) {
		super(context, PREFERENCES_NAME);
	}
	
	public void setPushToken(String token) {
		put(GCM_TOKEN, token);
	}
	
	public String getPushToken() {
		// Falls back to the default given to get when no token has been stored.
		return get(GCM_TOKEN, "");
	}
}
