/*
 * Creates a CheckDeviceStatusUseCase for Koin and hands it the LoginRepository found in the scope
 * doing the resolution.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.login.CheckDeviceStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CheckDeviceStatusUseCaseDefinition: Scope.(DefinitionParameters) -> CheckDeviceStatusUseCase = {
    CheckDeviceStatusUseCase(
        get<LoginRepository>()
    )
}
