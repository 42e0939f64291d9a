/*
 * A factory function that resolves a SyncBaseVOManager from the Koin root scope in the same way as
 * InjectSyncBaseVOManager, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.domain.repositories.SyncBaseVOManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LogoutSyncBaseVOManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SyncBaseVOManager {
    /**
     * Lookup happens on each invoke rather than at construction, so a missing definition fails
     * only when this is called.
     */
    override fun invoke(): SyncBaseVOManager =
        callbacks.getKoin().rootScope.get(SyncBaseVOManager::class, qualifier, parameters)
}
