/*
 * Koin definition function for GetSaleTitleUseCase: it resolves ComicRepository from the calling
 * scope, with null qualifier and parameters, and passes it to the constructor; params is unused.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.GetSaleTitleUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSaleTitleUseCaseFactory : Function2<Scope, DefinitionParameters, GetSaleTitleUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetSaleTitleUseCase =
    GetSaleTitleUseCase(scope.get(ComicRepository::class, null, null))
}
