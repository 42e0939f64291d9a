/*
 * Records when the notification-off prompt was last shown and decides whether it may show again,
 * with -1 meaning no recorded time. shouldShowNotificationOff returns false within a week of the
 * stored time, and past a week it clears the value back to -1 and returns true.
 */
package com.melralin.bookshelf.config

import android.content.Context
import com.melralin.comicobaselib.preference.BasePreference
import java.util.Calendar
import java.util.Date

class BookshelfSharedPrefs(context: Context) {
    private val sharedPref = BasePreference(context, PREFS_NAME)

    fun shouldShowNotificationOff(): Boolean {
        val lastTime = sharedPref.get(LAST_TIME_NOTIFICATION_OFF_SHOWED, -1L)
        var shouldShow = true
        if (lastTime != -1L) {
            val cal = Calendar.getInstance()
            val lastTimeCal = Calendar.getInstance()
            lastTimeCal.time = Date(lastTime)
            // Seconds since the stored time: eight days gives 691200, above 604800, so the value
            // resets; exactly seven days is not greater, so false.
            val diffTime = (cal.timeInMillis - lastTimeCal.timeInMillis) / 1000
            if (diffTime > NOTIFICATION_OFF_SHOWED_AGAIN_DURATION) {
                setLastTimeNotificationOffShowed(-1L)
            } else {
                shouldShow = false
            }
        }

        return shouldShow
    }

    fun setLastTimeNotificationOffShowed(currentTime: Long = Date().time) {
        sharedPref.put(LAST_TIME_NOTIFICATION_OFF_SHOWED, currentTime)
    }

    companion object {
        private const val PREFS_NAME = "bookshelf_prefs"
        private const val LAST_TIME_NOTIFICATION_OFF_SHOWED = "last_time_notification_off_showed"
        private const val NOTIFICATION_OFF_SHOWED_AGAIN_DURATION = 604800L // 1 week in second
    }
}
