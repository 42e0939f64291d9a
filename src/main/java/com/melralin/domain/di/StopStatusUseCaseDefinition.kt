/*
 * Koin definition that creates a StopStatusUseCase from the scope's SplashRepository and ignores
 * any parameters passed at injection.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.splash.StopStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val StopStatusUseCaseDefinition
        : Scope.(DefinitionParameters) -> StopStatusUseCase = {
    StopStatusUseCase(
        get<SplashRepository>()
    )
}
