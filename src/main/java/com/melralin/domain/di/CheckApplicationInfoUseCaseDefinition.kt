/*
 * Supplies Koin with a CheckApplicationInfoUseCase that uses the SplashRepository resolved from
 * the current scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution throws if no SplashRepository definition is reachable from this scope.
 */
internal val CheckApplicationInfoUseCaseDefinition
        : Scope.(DefinitionParameters) -> CheckApplicationInfoUseCase = {
    CheckApplicationInfoUseCase(
        get<SplashRepository>()
    )
}
