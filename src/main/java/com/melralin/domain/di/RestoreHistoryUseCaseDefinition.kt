/*
 * Gives Koin a RestoreHistoryUseCase backed by the SplashRepository resolved from the scope;
 * resolution fails if that repository is unregistered.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.splash.RestoreHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RestoreHistoryUseCaseDefinition
        : Scope.(DefinitionParameters) -> RestoreHistoryUseCase = {
    RestoreHistoryUseCase(
        get<SplashRepository>()
    )
}
