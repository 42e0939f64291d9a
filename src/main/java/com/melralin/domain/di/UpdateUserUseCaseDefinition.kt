/*
 * Builds an UpdateUserUseCase for Koin and passes the LoginRepository resolved from the scope as
 * the named loginRepository argument.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.login.UpdateUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val UpdateUserUseCaseDefinition: Scope.(DefinitionParameters) -> UpdateUserUseCase = {
    UpdateUserUseCase(
        loginRepository = get<LoginRepository>()
    )
}
