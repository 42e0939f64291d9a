/*
 * Declares opening the dashboard web page from an Activity, with no further arguments.
 */
package com.melralin.navigation

import android.app.Activity

interface DashboardWebNavigator {
    fun openDashboardWeb(activity: Activity)
}
