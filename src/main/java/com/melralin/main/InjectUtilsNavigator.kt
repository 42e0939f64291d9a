/*
 * Wraps a Koin root-scope lookup of UtilsNavigator in a function object so it is fetched only when
 * invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.UtilsNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUtilsNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> UtilsNavigator {
    
    override fun invoke(): UtilsNavigator {
        // The root scope is queried, so a null qualifier resolves the unqualified UtilsNavigator
        // definition declared there.
        return callbacks.getKoin().rootScope.get(UtilsNavigator::class, qualifier, parameters)
        
    }
}
