/*
 * Builds a GetHomeGachaUseCase by fetching the HomeRepository from the given Koin scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeGachaUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeGachaUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomeGachaUseCase> {
	/**
	 * The scope lookup uses no qualifier, so the default HomeRepository binding is used.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeGachaUseCase = GetHomeGachaUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
