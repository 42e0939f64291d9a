/*
 * Provides the comic tab's MainComicFragmentProvider on demand by querying the Koin root scope
 * through the given ComponentCallbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainComicFragmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainComicFragmentProvider {
    
    override fun invoke(): MainComicFragmentProvider {
        // Each call queries Koin again; whether the same provider instance returns depends on how
        // its definition is declared.
        return callbacks.getKoin().rootScope.get(MainComicFragmentProvider::class, qualifier, parameters)
        
    }
}
