/*
 * Koin definition that builds an ElasticEComicEntityMapper with its no-argument constructor; the
 * scope and the definition parameters are both ignored.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticEComicEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticEComicEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticEComicEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticEComicEntityMapper = ElasticEComicEntityMapper()
}
