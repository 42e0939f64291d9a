/*
 * Builds a GetListCouponUseCase on request, wiring in the CouponRepository resolved from the
 * supplied Koin scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.coupon.GetListCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetListCouponUseCaseFactory: Function2<Scope, DefinitionParameters, GetListCouponUseCase> {
	/**
	 * The parameters argument is ignored; only the unqualified CouponRepository binding is read.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListCouponUseCase = GetListCouponUseCase(
		scope.get<CouponRepository>(null, null)
	)
}
