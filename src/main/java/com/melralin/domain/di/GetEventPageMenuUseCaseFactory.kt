/*
 * Produces a GetEventPageMenuUseCase for dependency injection, taking its HomeRepository from the
 * Koin scope handed to invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetEventPageMenuUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEventPageMenuUseCaseFactory: Function2<Scope, DefinitionParameters,
		GetEventPageMenuUseCase> {
	/**
	 * The DefinitionParameters argument is accepted to fit Function2 but never read.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEventPageMenuUseCase = GetEventPageMenuUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
