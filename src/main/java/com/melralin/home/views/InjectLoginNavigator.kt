/*
 * A factory function that resolves a LoginNavigator from the Koin root scope of the given
 * component, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.navigation.login.LoginNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectLoginNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoginNavigator {
    /**
     * Lookup happens on each invoke rather than at construction, so a missing definition fails
     * only when this is called.
     */
    override fun invoke(): LoginNavigator =
        callbacks.getKoin().rootScope.get(LoginNavigator::class, qualifier, parameters)
}
