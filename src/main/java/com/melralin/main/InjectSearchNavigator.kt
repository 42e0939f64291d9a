/*
 * Wraps a Koin root-scope lookup of SearchNavigator in a function object so it is fetched only
 * when invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.SearchNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectSearchNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> SearchNavigator {
    
    override fun invoke(): SearchNavigator {
        // The root scope is queried, so only globally declared SearchNavigator definitions can
        // satisfy this lookup.
        return callbacks.getKoin().rootScope.get(SearchNavigator::class, qualifier, parameters)
        
    }
}
