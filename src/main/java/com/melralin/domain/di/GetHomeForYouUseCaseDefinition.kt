/*
 * Constructs a GetHomeForYouUseCase for Koin, with the HomeRepository resolved from the current
 * scope as its only dependency.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeForYouUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeForYouUseCaseDefinition
    : Scope.(DefinitionParameters) -> GetHomeForYouUseCase = {
    GetHomeForYouUseCase(
        get<HomeRepository>()
    )
}
