/*
 * Acts as the Koin factory for GetEComicSectionListUseCase: invoke resolves the single unqualified
 * ComicRepository from the scope and constructs the use case around it, never reading the
 * definition parameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionListUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEComicSectionListUseCaseFactory : Function2<Scope, DefinitionParameters, GetEComicSectionListUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetEComicSectionListUseCase =
    GetEComicSectionListUseCase(scope.get(ComicRepository::class, null, null))
}
