/*
 * Wraps a Koin root-scope lookup of TopUpNavigator in a function object so it is fetched only when
 * invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.topup.TopUpNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectTopUpNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> TopUpNavigator {
    
    override fun invoke(): TopUpNavigator {
        // Each invocation repeats the lookup, passing the stored qualifier and parameters through
        // to Koin unchanged.
        return callbacks.getKoin().rootScope.get(TopUpNavigator::class, qualifier, parameters)
        
    }
}
