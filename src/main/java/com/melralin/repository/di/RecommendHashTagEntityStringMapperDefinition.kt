/*
 * Koin definition that creates a RecommendHashTagEntityStringMapper with its no-argument
 * constructor, without resolving anything from the scope or reading the parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.RecommendHashTagEntityStringMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecommendHashTagEntityStringMapperDefinition : Function2<Scope, DefinitionParameters, RecommendHashTagEntityStringMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecommendHashTagEntityStringMapper = RecommendHashTagEntityStringMapper()
}
