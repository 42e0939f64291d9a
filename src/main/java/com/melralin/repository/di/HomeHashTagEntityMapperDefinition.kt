/*
 * Creates a HomeHashTagEntityMapper on each invocation from its no-argument constructor, without
 * resolving anything from the scope or reading the parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeHashTagEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeHashTagEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeHashTagEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeHashTagEntityMapper {
        return HomeHashTagEntityMapper()
    }
}
