/*
 * Builds a CheckNickNameAvailableUseCase for Koin and passes the scope's LoginRepository as the
 * named loginRepository argument.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.login.CheckNickNameAvailableUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters are never read, so callers cannot swap the repository at injection
 * time.
 */
internal val CheckNickNameAvailableUseCaseDefinition: Scope.(DefinitionParameters) -> CheckNickNameAvailableUseCase = {
    CheckNickNameAvailableUseCase(
        loginRepository = get<LoginRepository>()
    )
}
