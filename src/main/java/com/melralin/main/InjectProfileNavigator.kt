/*
 * Wraps a Koin root-scope lookup of ProfileNavigator in a function object so the navigator is
 * fetched only when invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.profile.ProfileNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectProfileNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> ProfileNavigator {
    
    override fun invoke(): ProfileNavigator {
        // Nothing is stored between calls; each invocation resolves ProfileNavigator again with
        // the same qualifier and parameters.
        return callbacks.getKoin().rootScope.get(ProfileNavigator::class, qualifier, parameters)
        
    }
}
