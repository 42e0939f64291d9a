/*
 * Looks up a LoginManager in the Koin root scope each time this function object is invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.login.LoginManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLoginManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> LoginManager {
    
    override fun invoke(): LoginManager {
        // A null parameters definition means no injection parameters are supplied to the
        // definition's factory.
        return callbacks.getKoin().rootScope.get(LoginManager::class, qualifier, parameters)
        
    }
}
