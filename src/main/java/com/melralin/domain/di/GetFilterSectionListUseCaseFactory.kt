/*
 * Builds GetFilterSectionListUseCase for Koin from two repositories, comic and novel, both
 * resolved out of the same scope passed to invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.comic.GetFilterSectionListUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFilterSectionListUseCaseFactory : Function2<Scope,
    DefinitionParameters, GetFilterSectionListUseCase> {
  /**
   * ComicRepository is resolved first and NovelRepository second, matching the constructor's
   * argument order; both lookups use no qualifier or parameters, and params itself is never read.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): GetFilterSectionListUseCase =
    GetFilterSectionListUseCase(scope.get(ComicRepository::class, null, null),
    scope.get(NovelRepository::class, null, null))
}
