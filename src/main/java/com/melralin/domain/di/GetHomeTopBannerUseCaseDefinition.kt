/*
 * Builds a GetHomeTopBannerUseCase for Koin from the HomeRepository in the current scope and
 * ignores any parameters passed at injection.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeTopBannerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeTopBannerUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeTopBannerUseCase = {
    GetHomeTopBannerUseCase(
        get<HomeRepository>()
    )
}
