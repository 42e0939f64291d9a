/*
 * Looks up the HomeContentListNavigator in Koin's root scope each time it is invoked, so nothing
 * is resolved when it is built.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.navigation.main.home.HomeContentListNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentHomeContentListNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeContentListNavigator {
    override fun invoke(): HomeContentListNavigator {
        // Qualifier and parameter factory pass through unchanged; a null qualifier picks the
        // unqualified definition, and a missing definition makes Koin throw.
        return callbacks.getKoin().rootScope.get(HomeContentListNavigator::class, qualifier, parameters)
    }
}
