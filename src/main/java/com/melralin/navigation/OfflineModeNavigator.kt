/*
 * Declares a single call that opens offline mode from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface OfflineModeNavigator {
    fun openOfflineMode(activity: Activity)
}
