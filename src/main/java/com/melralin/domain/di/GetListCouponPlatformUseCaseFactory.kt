/*
 * Creates a GetListCouponPlatformUseCase for Koin, injecting the CouponRepository obtained from
 * the scope given to invoke.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.coupon.GetListCouponPlatformUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetListCouponPlatformUseCaseFactory: Function2<Scope, DefinitionParameters, GetListCouponPlatformUseCase> {
	/**
	 * A new use case is built per call; resolving the repository fails if the scope has no default
	 * CouponRepository.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListCouponPlatformUseCase = GetListCouponPlatformUseCase(
		scope.get<CouponRepository>(null, null)
	)
}
