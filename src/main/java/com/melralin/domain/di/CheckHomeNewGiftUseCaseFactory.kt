/*
 * Creates a CheckHomeNewGiftUseCase for Koin, wiring in the HomeRepository resolved from the scope
 * passed to invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.CheckHomeNewGiftUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckHomeNewGiftUseCaseFactory: Function2<Scope, DefinitionParameters, CheckHomeNewGiftUseCase> {
	/**
	 * Passing a null qualifier selects the default, unnamed HomeRepository binding.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckHomeNewGiftUseCase = CheckHomeNewGiftUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
