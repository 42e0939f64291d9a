/*
 * Declares a single call that opens the settings screen from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface SettingNavigator {
    fun openSetting(activity: Activity)
}
