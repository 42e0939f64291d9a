/*
 * Gives Koin a CheckServerStatusUseCase that uses the SplashRepository resolved from the scope in
 * which this lambda runs.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.splash.CheckServerStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CheckServerStatusUseCaseDefinition
        : Scope.(DefinitionParameters) -> CheckServerStatusUseCase = {
    CheckServerStatusUseCase(
        get<SplashRepository>()
    )
}
