/*
 * Builds a GetHomeLatestUseCase for Koin from the HomeRepository that the resolving scope
 * provides, and reads no injection parameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeLatestUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeLatestUseCaseDefinition
    : Scope.(DefinitionParameters) -> GetHomeLatestUseCase = {
    GetHomeLatestUseCase(
        get<HomeRepository>()
    )
}
