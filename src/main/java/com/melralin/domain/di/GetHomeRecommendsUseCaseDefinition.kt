/*
 * Koin definition producing a GetHomeRecommendsUseCase that uses the HomeRepository from the
 * resolving scope, with parameters left unused.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeRecommendsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeRecommendsUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeRecommendsUseCase = {
    GetHomeRecommendsUseCase(
        get<HomeRepository>()
    )
}
