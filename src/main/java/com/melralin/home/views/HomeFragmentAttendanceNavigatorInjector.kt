/*
 * Looks up the AttendanceNavigator in Koin's root scope each time it is invoked, so nothing is
 * resolved when it is built.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.navigation.AttendanceNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentAttendanceNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AttendanceNavigator {
    override fun invoke(): AttendanceNavigator {
        // Qualifier and parameter factory pass through unchanged; a null qualifier picks the
        // unqualified definition, and a missing definition makes Koin throw.
        return callbacks.getKoin().rootScope.get(com.melralin.navigation.AttendanceNavigator::class, qualifier, parameters)
    }
}
