/*
 * Provides the MainProfileFragmentProvider on demand by querying the Koin root scope through the
 * given ComponentCallbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.main.MainProfileFragmentProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainProfileFragmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainProfileFragmentProvider {
    
    override fun invoke(): MainProfileFragmentProvider {
        // Koin is reached from the callbacks only here, so the lookup runs at the moment of
        // invocation.
        return callbacks.getKoin().rootScope.get(MainProfileFragmentProvider::class, qualifier, parameters)
        
    }
}
