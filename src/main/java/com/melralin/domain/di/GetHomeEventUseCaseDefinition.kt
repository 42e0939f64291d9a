/*
 * Koin definition that builds a GetHomeEventUseCase from the HomeRepository in the resolving scope
 * and ignores injection parameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeEventUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeEventUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeEventUseCase = {
    GetHomeEventUseCase(
        get<HomeRepository>()
    )
}
