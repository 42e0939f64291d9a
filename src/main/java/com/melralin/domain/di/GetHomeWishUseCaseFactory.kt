/*
 * Supplies a GetHomeWishUseCase to Koin, built around the HomeRepository resolved from the scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeWishUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeWishUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomeWishUseCase> {
	/**
	 * Definition parameters are unused; only the scope feeds the constructor.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeWishUseCase = GetHomeWishUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
