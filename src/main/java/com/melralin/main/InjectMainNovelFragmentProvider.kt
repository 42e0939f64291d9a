/*
 * Provides the novel tab's MainNovelFragmentProvider on demand by querying the Koin root scope
 * through the given ComponentCallbacks.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainNovelFragmentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainNovelFragmentProvider {
    
    override fun invoke(): MainNovelFragmentProvider {
        // The stored parameters definition, if any, is forwarded to the definition's factory on
        // every lookup.
        return callbacks.getKoin().rootScope.get(MainNovelFragmentProvider::class, qualifier, parameters)
        
    }
}
