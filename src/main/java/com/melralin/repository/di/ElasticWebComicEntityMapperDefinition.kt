/*
 * Koin definition that constructs an ElasticWebComicEntityMapper with its no-argument constructor,
 * so it needs no other registered dependency and ignores its parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticWebComicEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticWebComicEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticWebComicEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticWebComicEntityMapper = ElasticWebComicEntityMapper()
}
