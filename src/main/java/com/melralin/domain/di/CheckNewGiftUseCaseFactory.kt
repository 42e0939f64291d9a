/*
 * Builds a new CheckNewGiftUseCase on each invoke by resolving the unqualified UsersRepository
 * from the calling Koin scope; the DefinitionParameters argument is accepted to fit Function2 but
 * never read.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.user.CheckNewGiftUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckNewGiftUseCaseFactory : Function2<Scope, DefinitionParameters, CheckNewGiftUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): CheckNewGiftUseCase =
    CheckNewGiftUseCase(scope.get(UsersRepository::class, null, null))
}
