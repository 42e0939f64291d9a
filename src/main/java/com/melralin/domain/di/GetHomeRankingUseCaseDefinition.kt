/*
 * Creates a GetHomeRankingUseCase for Koin, passing it the HomeRepository resolved from the scope
 * and ignoring any definition parameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeRankingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeRankingUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeRankingUseCase = {
    GetHomeRankingUseCase(
        get<HomeRepository>()
    )
}
