/*
 * Provides the main bookshelf fragment provider lazily by resolving MainBookShelfFragmentProvider
 * from the Koin root scope of the given callbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.main.MainBookShelfFragmentProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainBookShelfFragmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainBookShelfFragmentProvider {
    
    override fun invoke(): MainBookShelfFragmentProvider {
        // Koin is reached through the callbacks at call time, so construction only stores the
        // three arguments and does no lookup.
        return callbacks.getKoin().rootScope.get(MainBookShelfFragmentProvider::class, qualifier, parameters)
        
    }
}
