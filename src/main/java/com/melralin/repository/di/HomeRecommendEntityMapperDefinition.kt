/*
 * Builds a HomeRecommendEntityMapper from the recommendation mapper package with its no-argument
 * constructor, ignoring both the scope and the definition parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.recommendation.HomeRecommendEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeRecommendEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeRecommendEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeRecommendEntityMapper {
        return HomeRecommendEntityMapper()
    }
}
