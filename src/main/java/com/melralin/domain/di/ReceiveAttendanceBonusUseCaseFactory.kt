/*
 * Koin definition function for ReceiveAttendanceBonusUseCase: invoke resolves UsersRepository from
 * the supplied scope, with no qualifier and no parameters, and returns a new use case wrapping it;
 * params is not read.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.user.ReceiveAttendanceBonusUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReceiveAttendanceBonusUseCaseFactory : Function2<Scope, DefinitionParameters, ReceiveAttendanceBonusUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ReceiveAttendanceBonusUseCase =
    ReceiveAttendanceBonusUseCase(scope.get(UsersRepository::class, null, null))
}
