/*
 * Builds the HomeEventEntityMapper type that CouponRepositoryDefinition resolves through
 * scope.get(); construction takes no arguments and ignores both inputs.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeEventEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeEventEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeEventEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeEventEntityMapper {
        return HomeEventEntityMapper()
    }
}
