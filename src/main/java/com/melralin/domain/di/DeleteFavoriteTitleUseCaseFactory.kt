/*
 * Builds a DeleteFavoriteTitleUseCase for Koin from the StoryRepository found in the given scope,
 * ignoring any definition parameters.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.story.DeleteFavoriteTitleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteFavoriteTitleUseCaseFactory: Function2<Scope, DefinitionParameters,
		DeleteFavoriteTitleUseCase> {
	/**
	 * Each invocation yields a new use case object.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteFavoriteTitleUseCase =
		DeleteFavoriteTitleUseCase(
			scope.get<StoryRepository>(null, null)
		)
}
