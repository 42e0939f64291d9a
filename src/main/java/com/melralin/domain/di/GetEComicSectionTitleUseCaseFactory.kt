/*
 * Produces GetEComicSectionTitleUseCase whenever Koin calls invoke, pulling ComicRepository from
 * the given scope without a qualifier or parameters; the params argument only satisfies the
 * Function2 signature.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionTitleUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEComicSectionTitleUseCaseFactory : Function2<Scope, DefinitionParameters, GetEComicSectionTitleUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetEComicSectionTitleUseCase =
    GetEComicSectionTitleUseCase(scope.get(ComicRepository::class, null, null))
}
