/*
 * Koin definition function for GetEComicBannerUseCase: each invoke fetches ComicRepository from
 * the supplied scope, with no qualifier and no parameters, and wraps it in a fresh use case
 * instance.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEComicBannerUseCaseFactory : Function2<Scope, DefinitionParameters, GetEComicBannerUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetEComicBannerUseCase =
    GetEComicBannerUseCase(scope.get(ComicRepository::class, null, null))
}
