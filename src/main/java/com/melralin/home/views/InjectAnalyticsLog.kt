/*
 * A factory function that resolves an AnalyticsLog from the Koin root scope of the given
 * component, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.common.log.AnalyticsLog
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAnalyticsLog(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsLog {
    /**
     * Resolution runs on every call and nothing is cached here. Koin throws at call time if no
     * definition matches.
     */
    override fun invoke(): AnalyticsLog =
        callbacks.getKoin().rootScope.get(AnalyticsLog::class, qualifier, parameters)
}
