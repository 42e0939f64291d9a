package com.melralin.navigation

import android.app.Activity
import android.app.Application

/**
 * topActivity is the resumed activity, null while none is resumed.
 */
interface ApplicationProvider {

    val activityLifecycleCallback : Application.ActivityLifecycleCallbacks

    val topActivity : Activity?

}
