/*
 * Koin definition that constructs an ElasticThumbnailEntityMapper with its no-argument
 * constructor, so it needs no other registered dependency and ignores its parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticThumbnailEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticThumbnailEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticThumbnailEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
}
