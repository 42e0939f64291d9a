/*
 * Produces a HomeRankingEntityMapper from its empty constructor on each call, with no dependency
 * resolved from the scope and no parameters read.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeRankingEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeRankingEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeRankingEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeRankingEntityMapper {
        return HomeRankingEntityMapper()
    }
}
