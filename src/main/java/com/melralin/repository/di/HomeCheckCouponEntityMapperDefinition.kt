/*
 * Returns a fresh HomeCheckCouponEntityMapper from its no-argument constructor whenever Koin
 * invokes it; the scope and the definition parameters go unused.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeCheckCouponEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeCheckCouponEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeCheckCouponEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeCheckCouponEntityMapper {
        return HomeCheckCouponEntityMapper()
    }
}
