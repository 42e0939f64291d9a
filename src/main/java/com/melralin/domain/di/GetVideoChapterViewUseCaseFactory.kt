/*
 * Creates GetVideoChapterViewUseCase for Koin by resolving StoryRepository from the scope given to
 * invoke, with no qualifier or parameters; the DefinitionParameters argument exists only to fit
 * Function2.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.video_chapter.GetVideoChapterViewUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVideoChapterViewUseCaseFactory : Function2<Scope, DefinitionParameters, GetVideoChapterViewUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): GetVideoChapterViewUseCase =
    GetVideoChapterViewUseCase(scope.get(StoryRepository::class, null, null))
}
