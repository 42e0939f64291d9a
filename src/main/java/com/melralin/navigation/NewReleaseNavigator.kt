/*
 * Declares a single call that opens the new-release listing from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface NewReleaseNavigator {
    fun openNewRelease(activity: Activity)
}
