/*
 * Builds a new CouponExceptionInterceptor with no constructor arguments. The Koin scope and the
 * definition parameters are accepted but never read.
 */
package com.melralin.repository.di

import com.melralin.repository.coupon.CouponExceptionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponExceptionInterceptorDefinition :
    (Scope, DefinitionParameters) -> CouponExceptionInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouponExceptionInterceptor {
        return CouponExceptionInterceptor()
    }
}
