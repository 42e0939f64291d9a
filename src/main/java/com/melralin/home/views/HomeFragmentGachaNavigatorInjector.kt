/*
 * Looks up the GachaNavigator in Koin's root scope on every invocation, so nothing is resolved
 * when it is built.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.navigation.GachaNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentGachaNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GachaNavigator {
    override fun invoke(): GachaNavigator {
        // Koin is reached through the ComponentCallbacks receiver, and qualifier and parameter
        // factory are forwarded as given.
        return callbacks.getKoin().rootScope.get(GachaNavigator::class, qualifier, parameters)
    }
}
