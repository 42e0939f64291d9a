/*
 * Creates a GetHomeHistoryUseCase for Koin around the HomeRepository resolved from the invoking
 * scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeHistoryUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomeHistoryUseCase> {
	/**
	 * The parameters argument exists only to match Function2 and is not consulted.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeHistoryUseCase = GetHomeHistoryUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
