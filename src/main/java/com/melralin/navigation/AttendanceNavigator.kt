/*
 * Declares opening either the weekly or the monthly attendance screen from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface AttendanceNavigator {
    fun openWeeklyAttendance(activity: Activity)
    fun openMonthAttendance(activity: Activity)
}
