/*
 * Koin factory lambda for GetHomeHashTagUseCase that takes its HomeRepository from the scope and
 * ignores any supplied DefinitionParameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeHashTagUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeHashTagUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeHashTagUseCase = {
    GetHomeHashTagUseCase(
        get<HomeRepository>()
    )
}
