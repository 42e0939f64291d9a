/*
 * Contract for opening the history screen from a given activity.
 */
package com.melralin.navigation.profile

import android.app.Activity

interface HistoryNavigator {
    fun openHistory(activity: Activity)
}
