/*
 * Koin definition function that yields GetENovelRankingUseCase, built from the NovelRepository
 * resolved in the calling scope with null qualifier and parameters; params is ignored.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetENovelRankingUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetENovelRankingUseCaseFactory : Function2<Scope, DefinitionParameters, GetENovelRankingUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetENovelRankingUseCase =
    GetENovelRankingUseCase(scope.get(NovelRepository::class, null, null))
}
