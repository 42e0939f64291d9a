/*
 * Acts as a zero-argument function that fetches the HomeBadgeNewBus sender side from the Koin root
 * scope when called.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.common.bus.HomeBadgeNewBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectHomeBadgeNewBusSender(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> HomeBadgeNewBus.Sender {
    
    override fun invoke(): HomeBadgeNewBus.Sender {
        // The nested Sender type is the lookup key, so this resolves independently of the Receiver
        // lookup in the sibling provider.
        return callbacks.getKoin().rootScope.get(HomeBadgeNewBus.Sender::class, qualifier, parameters)
        
    }
}
