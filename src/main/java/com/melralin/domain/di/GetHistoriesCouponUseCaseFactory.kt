/*
 * Creates a GetHistoriesCouponUseCase for Koin, backed by the CouponRepository resolved from the
 * scope given to invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.coupon.GetHistoriesCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHistoriesCouponUseCaseFactory: Function2<Scope, DefinitionParameters, GetHistoriesCouponUseCase> {
	/**
	 * If the scope cannot resolve a CouponRepository, Koin throws and construction fails here.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHistoriesCouponUseCase = GetHistoriesCouponUseCase(
		scope.get<CouponRepository>(null, null)
	)
}
