/*
 * Creates GetEComicRankingUseCase for Koin by resolving ComicRepository out of the scope it is
 * handed; the lookup passes null qualifier and null parameters, and params goes unused.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.ecomic.GetEComicRankingUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEComicRankingUseCaseFactory : Function2<Scope, DefinitionParameters, GetEComicRankingUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetEComicRankingUseCase =
    GetEComicRankingUseCase(scope.get(ComicRepository::class, null, null))
}
