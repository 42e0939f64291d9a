/*
 * Produces an InputCouponUseCase for Koin from the CouponRepository found in the scope passed to
 * invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.coupon.InputCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InputCouponUseCaseFactory: Function2<Scope, DefinitionParameters, InputCouponUseCase> {
	/**
	 * Each invocation creates a separate use case instance.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): InputCouponUseCase = InputCouponUseCase(
		scope.get<CouponRepository>(null, null)
	)
}
