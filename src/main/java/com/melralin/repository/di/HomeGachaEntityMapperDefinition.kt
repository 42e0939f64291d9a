/*
 * Koin definition producing a HomeGachaEntityMapper from its empty constructor; no dependency is
 * looked up and the definition parameters are ignored.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeGachaEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeGachaEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeGachaEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeGachaEntityMapper {
        return HomeGachaEntityMapper()
    }
}
