/*
 * Koin definition function that hands back the SyncBaseVOManager passed to its constructor.
 */
package com.melralin.presentation

import com.melralin.domain.repositories.SyncBaseVOManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SyncBaseVOManagerDefinition(
    private val syncBaseVOManager: SyncBaseVOManager
) : Function2<Scope, DefinitionParameters, SyncBaseVOManager> {
    /**
     * The scope and parameters are ignored, so each resolution yields the one stored instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SyncBaseVOManager = syncBaseVOManager
}
