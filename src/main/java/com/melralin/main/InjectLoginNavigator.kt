/*
 * Looks up a LoginNavigator in the Koin root scope each time this function object is invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.login.LoginNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLoginNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> LoginNavigator {
    
    override fun invoke(): LoginNavigator {
        // The root scope is used, so definitions declared only in narrower Koin scopes are not
        // visible here.
        return callbacks.getKoin().rootScope.get(LoginNavigator::class, qualifier, parameters)
        
    }
}
