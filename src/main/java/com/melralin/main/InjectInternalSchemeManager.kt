/*
 * Resolves an InternalSchemeManager from Koin's root scope only when invoked, so the lookup
 * happens at first use rather than construction.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.scheme.InternalSchemeManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectInternalSchemeManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> InternalSchemeManager {
    
    override fun invoke(): InternalSchemeManager {
        // Because the function type is () -> InternalSchemeManager, this object can be handed to
        // lazy to cache the result.
        return callbacks.getKoin().rootScope.get(InternalSchemeManager::class, qualifier, parameters)
        
    }
}
