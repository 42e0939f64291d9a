/*
 * A factory function that resolves a HomeBadgeNewBus.Sender from the Koin root scope of the given
 * component, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.common.bus.HomeBadgeNewBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectHomeBadgeNewBusSender(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeBadgeNewBus.Sender {
    /**
     * Lookup happens on each invoke rather than at construction, so a missing definition fails
     * only when this is called.
     */
    override fun invoke(): HomeBadgeNewBus.Sender =
        callbacks.getKoin().rootScope.get(HomeBadgeNewBus.Sender::class, qualifier, parameters)
}
