/*
 * Supplies Koin with a GetHomeLineBannerUseCase whose HomeRepository comes from the scope
 * evaluating this definition, so a missing repository fails resolution.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeLineBannerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetHomeLineBannerUseCaseDefinition
        : Scope.(DefinitionParameters) -> GetHomeLineBannerUseCase = {
    GetHomeLineBannerUseCase(
        get<HomeRepository>()
    )
}
