/*
 * Produces GetWebNovelRankingUseCase on each invoke by fetching NovelRepository from the given
 * Koin scope with null qualifier and parameters, leaving the params argument unused.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetWebNovelRankingUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWebNovelRankingUseCaseFactory : Function2<Scope, DefinitionParameters, GetWebNovelRankingUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetWebNovelRankingUseCase =
    GetWebNovelRankingUseCase(scope.get(NovelRepository::class, null, null))
}
