/*
 * Defers getting a HistoryNavigator until invoked, then resolves it from the Koin root scope of
 * the callbacks' Koin instance.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.profile.HistoryNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectHistoryNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> HistoryNavigator {
    
    override fun invoke(): HistoryNavigator {
        // Each invoke performs a fresh root-scope lookup, and the stored qualifier and parameters
        // are passed unchanged every time.
        return callbacks.getKoin().rootScope.get(HistoryNavigator::class, qualifier, parameters)
        
    }
}
