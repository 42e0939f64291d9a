/*
 * Keeps the chosen image quality as a string key in a BasePreference file and reads it back as an
 * ImageQuality; also reports whether notifications are enabled for the app.
 */
package com.melralin.setting.views

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.setting.models.ImageQuality

class QualityImageConfig(val context: Context) {
    private val PREFERENCE_NAME = "login.dat"
    private val IMAGE_QUALITY = "img_quality"
    private val sharedPreferences = BasePreference(context, PREFERENCE_NAME)
    /**
     * The string is stored as given, with no check.
     */
    fun setImageQuality(quality: String) {
        sharedPreferences.put(IMAGE_QUALITY, quality)
    }

    fun getImageQuality(): ImageQuality {
        val qualityKey = sharedPreferences.get(IMAGE_QUALITY, ImageQuality.HIGH.key)
        // An unset or unrecognised key falls back to HIGH; for example, a stored "abc" returns
        // HIGH.
        return when (qualityKey) {
            ImageQuality.HIGH.key -> ImageQuality.HIGH
            ImageQuality.MEDIUM.key -> ImageQuality.MEDIUM
            else -> ImageQuality.HIGH
        }
    }

    fun isEnableNotification(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
