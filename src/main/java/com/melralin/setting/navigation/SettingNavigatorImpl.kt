/*
 * Implements SettingNavigator by starting SettingActivity from the calling activity with an
 * explicit intent that carries no extras.
 */
package com.melralin.setting.navigation

import android.app.Activity
import android.content.Intent
import com.melralin.navigation.SettingNavigator
import com.melralin.setting.views.SettingActivity

class SettingNavigatorImpl : SettingNavigator {

    override fun openSetting(activity: Activity) {
        // The caller is the context, so with no intent flags the settings screen opens in the
        // caller's task.
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
