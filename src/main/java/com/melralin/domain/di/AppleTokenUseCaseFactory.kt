/*
 * Supplies AppleTokenUseCase to Koin as a definition function: invoke looks up UsersRepository in
 * the given scope, with no qualifier and no parameters, and passes it to the constructor; the
 * incoming params are ignored.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.user.AppleTokenUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppleTokenUseCaseFactory : Function2<Scope, DefinitionParameters, AppleTokenUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): AppleTokenUseCase =
    AppleTokenUseCase(scope.get(UsersRepository::class, null, null))
}
