/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * GrabCouponEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.coupon.mapper.GrabCouponEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GrabCouponEntityMapperFactory: (Scope, DefinitionParameters) -> GrabCouponEntityMapper =
    { _, _ ->
        GrabCouponEntityMapper()
    }
