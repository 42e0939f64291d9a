/*
 * Provides the MainSearchFragmentProvider on demand by querying the Koin root scope through the
 * given ComponentCallbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.main.MainSearchFragmentProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainSearchFragmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainSearchFragmentProvider {
    
    override fun invoke(): MainSearchFragmentProvider {
        // Lookup uses the type plus the optional qualifier; null parameters means none are passed
        // to the factory.
        return callbacks.getKoin().rootScope.get(MainSearchFragmentProvider::class, qualifier, parameters)
        
    }
}
