/*
 * Supplies Koin with a CheckCouponUseCase whose only dependency, HomeRepository, is looked up in
 * the calling scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.CheckCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckCouponUseCaseFactory: Function2<Scope, DefinitionParameters, CheckCouponUseCase> {
	/**
	 * Parameters go unused; a fresh use case is built per call.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckCouponUseCase = CheckCouponUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
