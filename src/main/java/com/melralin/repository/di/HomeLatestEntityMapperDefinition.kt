/*
 * Supplies a new HomeLatestEntityMapper per call; the mapper needs no constructor arguments, so
 * the scope and the definition parameters stay untouched.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeLatestEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeLatestEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeLatestEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeLatestEntityMapper {
        return HomeLatestEntityMapper()
    }
}
