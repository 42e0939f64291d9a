/*
 * Looks up the GiftListNavigator in Koin's root scope on every invocation, so nothing is resolved
 * when it is built.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.navigation.GiftListNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentGiftListNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GiftListNavigator {
    override fun invoke(): GiftListNavigator {
        // Koin is reached through the ComponentCallbacks receiver, and qualifier and parameter
        // factory are forwarded as given.
        return callbacks.getKoin().rootScope.get(GiftListNavigator::class, qualifier, parameters)
    }
}
