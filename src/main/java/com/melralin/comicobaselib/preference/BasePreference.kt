/*
 * Wraps one SharedPreferences file, opened privately by name in init, with put and get overloads
 * picked by the value's type. Each put opens its own editor and applies it, so a later get sees
 * the value at once while the disk write happens asynchronously. Each get returns defValue when
 * the key is absent.
 */
package com.melralin.comicobaselib.preference

import android.content.Context
import android.content.SharedPreferences

open class BasePreference(context: Context, prefName: String) {
    var pref: SharedPreferences
    fun put(key: String, value: Int) = pref.edit().putInt(key, value).apply()
    fun put(key: String, value: String) = pref.edit().putString(key, value).apply()
    fun put(key: String, value: Float) = pref.edit().putFloat(key, value).apply()
    fun put(key: String, value: Long) = pref.edit().putLong(key, value).apply()
    fun put(key: String, value: Boolean) = pref.edit().putBoolean(key, value).apply()

    /**
     * Only this Boolean overload is an operator, so index syntax such as pref[key, false] works
     * for Booleans alone.
     */
    operator fun get(key: String, defValue: Boolean): Boolean = pref.getBoolean(key, defValue)
    fun get(key: String, defValue: Int): Int = pref.getInt(key, defValue)
    fun get(key: String, defValue: Float): Float = pref.getFloat(key, defValue)
    fun get(key: String, defValue: String): String = pref.getString(key, defValue).toString()
    fun get(key: String, defValue: Long): Long = pref.getLong(key, defValue)

    fun contains(key: String): Boolean =pref.contains(key)

    init {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }
}
