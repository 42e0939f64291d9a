/*
 * Builds GetWebNovelWeekUseCase for Koin from the NovelRepository resolved in the calling scope,
 * unqualified and without parameters; the definition parameters are ignored.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetWebNovelWeekUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWebNovelWeekUseCaseFactory : Function2<Scope, DefinitionParameters, GetWebNovelWeekUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetWebNovelWeekUseCase =
    GetWebNovelWeekUseCase(scope.get(NovelRepository::class, null, null))
}
