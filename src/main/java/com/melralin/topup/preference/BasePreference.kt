/*
 * Keeps typed key-value settings in one private SharedPreferences file named by prefName. Each put
 * overload writes one key, and each get overload reads it back or returns the given default.
 */
package com.melralin.topup.preference

import android.content.Context
import android.content.SharedPreferences

class BasePreference(context: Context, prefName: String) {
    /**
     * Opened once in init and shared by all put and get calls, so every call works on the same
     * file.
     */
    var pref: SharedPreferences

    init {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    /**
     * Each put opens its own editor and uses apply, so get sees the new value at once while the
     * disk write runs in the background.
     */
    fun put(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Float) {
        pref.edit().putFloat(key, value).apply()
    }

    fun put(key: String, value: Long) {
        pref.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    /**
     * The overload is picked by the type of defValue. The default comes back when the key is
     * missing, and reading a key stored as another type throws ClassCastException.
     */
    fun get(key: String, defValue: Boolean): Boolean {
        return pref.getBoolean(key, defValue)
    }

    fun get(key: String, defValue: Int): Int {
        return pref.getInt(key, defValue)
    }

    fun get(key: String, defValue: Float): Float {
        return pref.getFloat(key, defValue)
    }

    fun get(key: String, defValue: String): String {
        return pref.getString(key, defValue).toString()
    }

    fun get(key: String, defValue: Long): Long {
        return pref.getLong(key, defValue)
    }
}
