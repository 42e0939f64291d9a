package com.melralin.repository.di

import com.melralin.domain.repositories.CouponRepository
import com.melralin.repository.coupon.CouponRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponRepositoryDefinition : Function2<Scope, DefinitionParameters, CouponRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CouponRepository {
        // Each p1.get() takes its type from the named constructor parameter, so every one of those
        // types needs a registered definition or resolution throws.
        return CouponRepositoryImpl(
            remoteExceptionInterceptor = p1.get(),
            couponService = p1.get(),
            couponEntityMapper = p1.get(),
            grabCouponEntityMapper = p1.get(),
            couponExceptionInterceptor = p1.get(),
            couponPlatformMapper = p1.get(),
            homeEventEntityMapper = p1.get(),
        )
    }
}
