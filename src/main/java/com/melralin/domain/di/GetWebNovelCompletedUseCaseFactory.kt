/*
 * Acts as Koin's factory for GetWebNovelCompletedUseCase, constructing it around the
 * NovelRepository that the supplied scope resolves unqualified and without parameters; params is
 * never read.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetWebNovelCompletedUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWebNovelCompletedUseCaseFactory : Function2<Scope, DefinitionParameters, GetWebNovelCompletedUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetWebNovelCompletedUseCase =
    GetWebNovelCompletedUseCase(scope.get(NovelRepository::class, null, null))
}
