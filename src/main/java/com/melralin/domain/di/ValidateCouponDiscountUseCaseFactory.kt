/*
 * Builds a ValidateCouponDiscountUseCase for dependency injection, handing it the CouponRepository
 * resolved from the given Koin scope.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.coupon.ValidateCouponDiscountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateCouponDiscountUseCaseFactory: Function2<Scope, DefinitionParameters, ValidateCouponDiscountUseCase> {
	/**
	 * Definition parameters are not read; the null qualifier selects the default CouponRepository
	 * binding for each new instance.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidateCouponDiscountUseCase = ValidateCouponDiscountUseCase(
		scope.get<CouponRepository>(null, null)
	)
}
