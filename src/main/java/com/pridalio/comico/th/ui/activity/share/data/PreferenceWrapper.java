/*
 * Wraps one private SharedPreferences file. init opens the file by name and must run before any
 * other method, because they all use mPreferences. Writes use apply, so they are queued and not
 * yet on disk when the call returns. getString returns null for a missing key.
 */
package com.pridalio.comico.th.ui.activity.share.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in one named SharedPreferences file (WebViewActivity keeps its encrypted cookies here).
 */
public class PreferenceWrapper {
	private SharedPreferences mPreferences;

	public void init(Context context, String name) {
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean contains(String key) {
		return mPreferences.contains(key);
	}

	public void remove(String key) {
		mPreferences.edit().remove(key).apply();
	}

	public void add(String key, String value) {
		mPreferences.edit().putString(key, value).apply();
	}

	public String getString(String key) {
		return mPreferences.getString(key, null);
	}
}
