/*
 * Hosts SettingFragment in the frameSetting container and handles its navigation requests; a
 * NotificationSettingAction opens the notification settings.
 */
package com.melralin.setting.views

import android.os.Bundle
import com.melralin.common.BaseActivity
import com.melralin.common.extension.goToNotificationSetting
import com.melralin.common.extension.replaceFragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.setting.R

class SettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        replaceFragment(SettingFragment.newInstance(), R.id.frameSetting)
    }
    override fun onNavigateTo(action: NavigateAction.ToAction) {
        // This when has no else branch, so any other action has no effect.
        when(action) {
            is SettingFragment.NotificationSettingAction -> goToNotificationSetting()
        }
    }
}
