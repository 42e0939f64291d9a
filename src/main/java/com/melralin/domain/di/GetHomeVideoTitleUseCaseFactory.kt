/*
 * Builds a GetHomeVideoTitleUseCase for dependency injection, taking its HomeRepository from the
 * supplied Koin scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeVideoTitleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeVideoTitleUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomeVideoTitleUseCase> {
	/**
	 * Resolution with a null qualifier and null parameters picks the unnamed HomeRepository
	 * binding.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeVideoTitleUseCase = GetHomeVideoTitleUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
