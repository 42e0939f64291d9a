/*
 * Builds a GetEventPageUseCase on demand, injecting the HomeRepository that the supplied Koin
 * scope resolves.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetEventPageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEventPageUseCaseFactory: Function2<Scope, DefinitionParameters, GetEventPageUseCase> {
	/**
	 * A null qualifier and null parameters request the default HomeRepository binding.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEventPageUseCase = GetEventPageUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
