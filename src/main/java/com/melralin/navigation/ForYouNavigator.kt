/*
 * Declares a single call that opens the for-you listing from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface ForYouNavigator {
    fun openForYou(activity: Activity)
}
