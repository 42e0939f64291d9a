package com.melralin.repository.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.repository.coupon.CouponRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponRepositoryDefinition : Function2<Scope, DefinitionParameters, CouponRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CouponRepository {
        // Each scope.get() takes its type from the named constructor parameter, so every one of those
        // types needs a registered definition or resolution throws.
        return CouponRepositoryImpl(
            remoteExceptionInterceptor = scope.get(),
            couponService = scope.get(),
            couponEntityMapper = scope.get(),
            grabCouponEntityMapper = scope.get(),
            couponExceptionInterceptor = scope.get(),
            couponPlatformMapper = scope.get(),
            homeEventEntityMapper = scope.get(),
        )
    }
}
