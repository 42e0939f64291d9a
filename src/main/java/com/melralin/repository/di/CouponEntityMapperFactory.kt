/*
 * Supplies a Koin definition lambda that ignores both arguments and returns a fresh
 * CouponEntityMapper on every invocation.
 */
package com.melralin.repository.di

import com.melralin.repository.coupon.mapper.CouponEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CouponEntityMapperFactory: (Scope, DefinitionParameters) -> CouponEntityMapper =
    { _, _ ->
        CouponEntityMapper()
    }
