/*
 * Builds an AddVideoChapterViewHistoryUseCase for Koin by resolving the StoryRepository from the
 * given scope; the definition parameters are not read.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.video_chapter.AddVideoChapterViewHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddVideoChapterViewHistoryUseCaseFactory: Function2<Scope, DefinitionParameters, AddVideoChapterViewHistoryUseCase> {
	/**
	 * Each call constructs a new use case around the resolved repository, using the default,
	 * unqualified StoryRepository binding.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): AddVideoChapterViewHistoryUseCase = AddVideoChapterViewHistoryUseCase(
		scope.get<StoryRepository>(null, null)
	)
}
