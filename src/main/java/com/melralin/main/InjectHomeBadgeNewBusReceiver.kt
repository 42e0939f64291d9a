/*
 * Acts as a zero-argument function that fetches the HomeBadgeNewBus receiver side from the Koin
 * root scope when called.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.common.bus.HomeBadgeNewBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectHomeBadgeNewBusReceiver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> HomeBadgeNewBus.Receiver {
    
    override fun invoke(): HomeBadgeNewBus.Receiver {
        // The nested Receiver type is the lookup key, so the definition must be registered under
        // HomeBadgeNewBus.Receiver, not the bus itself.
        return callbacks.getKoin().rootScope.get(HomeBadgeNewBus.Receiver::class, qualifier, parameters)
        
    }
}
