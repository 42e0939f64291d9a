/*
 * Koin definition that constructs an ElasticWebNovelEntityMapper with its no-argument constructor,
 * so it needs no other registered dependency and ignores its parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticWebNovelEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticWebNovelEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticWebNovelEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticWebNovelEntityMapper = ElasticWebNovelEntityMapper()
}
