/*
 * Koin definition that creates an ElasticHashTagEntityMapper through its no-argument constructor,
 * ignoring the scope and any definition parameters passed in.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticHashTagEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticHashTagEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticHashTagEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticHashTagEntityMapper = ElasticHashTagEntityMapper()
}
