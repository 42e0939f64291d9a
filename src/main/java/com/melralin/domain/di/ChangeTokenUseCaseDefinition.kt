/*
 * Builds a ChangeTokenUseCase for Koin from the SplashRepository in the resolving scope, and
 * ignores any parameters passed at injection time.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.splash.ChangeTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ChangeTokenUseCaseDefinition
        : Scope.(DefinitionParameters) -> ChangeTokenUseCase = {
    ChangeTokenUseCase(
        get<SplashRepository>()
    )
}
