/*
 * Produces a GetHomePopupBannerUseCase for Koin, passing it the HomeRepository that the given
 * scope resolves.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomePopupBannerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomePopupBannerUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomePopupBannerUseCase> {
	/**
	 * Each call constructs a fresh instance; definition parameters play no part.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomePopupBannerUseCase = GetHomePopupBannerUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
