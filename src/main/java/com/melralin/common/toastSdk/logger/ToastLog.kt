package com.melralin.common.toastSdk.logger

import android.util.Log
import com.melralin.common.toastSdk.ToastSDKInitializer

/**
 * Stand-in front for the NHN Cloud (TOAST) remote logger, which no registry here serves: lines go
 * to the device log instead, tagged with the user id once one is set.
 */
object ToastLog {
    private var isDebug = false

    /**
     * Debug lines are written only in debug mode; warnings and errors always are.
     */
    @JvmStatic
    fun initialize(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        if (isDebug) Log.d(tag, withUser(message))
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, withUser(message))
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, withUser(message))
    }

    private fun withUser(message: String): String =
        ToastSDKInitializer.userId?.let { "[$it] $message" } ?: message
}
