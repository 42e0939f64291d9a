/*
 * Supplies GetListLinkAccountUseCase to Koin: invoke asks the scope for the unqualified
 * UsersRepository and builds a new use case from it, ignoring the definition parameters entirely.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.user.GetListLinkAccountUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetListLinkAccountUseCaseFactory : Function2<Scope, DefinitionParameters, GetListLinkAccountUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetListLinkAccountUseCase =
    GetListLinkAccountUseCase(scope.get(UsersRepository::class, null, null))
}
