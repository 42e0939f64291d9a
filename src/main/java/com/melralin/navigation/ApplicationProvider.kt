package com.melralin.navigation

import android.app.Activity
import android.app.Application

/**
 * getTopActivity returns a non-null Activity, so callers have no null to check.
 */
interface ApplicationProvider {

    fun getActivityLifecycleCallback() : Application.ActivityLifecycleCallbacks

    fun getTopActivity() : Activity

}
