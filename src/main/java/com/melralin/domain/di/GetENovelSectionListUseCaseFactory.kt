/*
 * Constructs GetENovelSectionListUseCase for Koin: each invoke resolves NovelRepository from the
 * supplied scope, unqualified and without parameters, and hands it to the constructor, leaving
 * params unread.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.GetENovelSectionListUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetENovelSectionListUseCaseFactory : Function2<Scope, DefinitionParameters, GetENovelSectionListUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetENovelSectionListUseCase =
    GetENovelSectionListUseCase(scope.get(NovelRepository::class, null, null))
}
