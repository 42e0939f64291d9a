/*
 * Opens the weekly attendance screen for its links by delegating to an AttendanceNavigator
 * obtained from Koin.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.navigation.AttendanceNavigator
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType

import org.koin.core.KoinComponent
import org.koin.core.inject

class WeeklyAttendanceSchemeResolver: AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val appLink = "https://www.comic-portal.example/attendance/weekly"
        const val deepLink = "melralin://attendance/weekly"
    }
    /**
     * Koin resolves this lazily on first use, so a missing definition fails only when process
     * runs.
     */
    private val attendanceNavigator: AttendanceNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // params and url are ignored, so every accepted link opens the same screen.
        attendanceNavigator.openWeeklyAttendance(activity)
        return true
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.ATTENDANCE_WEEKLY
}
