/*
 * Supplies a CoinNavigator on demand by resolving it from the Koin root scope reached through the
 * given ComponentCallbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.CoinNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCoinNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> CoinNavigator {
    
    override fun invoke(): CoinNavigator {
        // Nothing is cached here, so each call repeats the lookup, and a null qualifier selects
        // the unqualified definition.
        return callbacks.getKoin().rootScope.get(CoinNavigator::class, qualifier, parameters)
        
    }
}
