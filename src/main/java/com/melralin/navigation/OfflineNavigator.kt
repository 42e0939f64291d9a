/*
 * Declares a single Activity-based call to the offline screen, separate from
 * OfflineModeNavigator.openOfflineMode.
 */
package com.melralin.navigation

import android.app.Activity

interface OfflineNavigator {
    fun openOffline(
        activity: Activity
    )
}
