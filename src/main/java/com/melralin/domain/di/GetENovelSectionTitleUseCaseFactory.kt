/*
 * Serves as Koin's builder for GetENovelSectionTitleUseCase, injecting the NovelRepository that
 * the scope resolves with no qualifier and no parameters; the DefinitionParameters argument is not
 * consulted.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetENovelSectionTitleUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetENovelSectionTitleUseCaseFactory : Function2<Scope, DefinitionParameters, GetENovelSectionTitleUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetENovelSectionTitleUseCase =
    GetENovelSectionTitleUseCase(scope.get(NovelRepository::class, null, null))
}
