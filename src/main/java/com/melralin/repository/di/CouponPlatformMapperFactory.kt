/*
 * Supplies a Koin definition lambda that ignores both arguments and returns a fresh
 * CouponPlatformMapper on every invocation.
 */
package com.melralin.repository.di

import com.melralin.repository.coupon.mapper.CouponPlatformMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CouponPlatformMapperFactory: (Scope, DefinitionParameters) -> CouponPlatformMapper =
    { _, _ ->
        CouponPlatformMapper()
    }
