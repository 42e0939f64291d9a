/*
 * A factory function that resolves a CouponBus.Receiver from the Koin root scope of the given
 * component, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.common.bus.CouponBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCouponBusReceiver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CouponBus.Receiver {
    /**
     * Lookup happens on each invoke rather than at construction, so a missing definition fails
     * only when this is called.
     */
    override fun invoke(): CouponBus.Receiver =
        callbacks.getKoin().rootScope.get(CouponBus.Receiver::class, qualifier, parameters)
}
