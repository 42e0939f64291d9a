/*
 * Koin definition that returns an ElasticStatusEntityMapper built with no arguments; nothing is
 * resolved from the scope and the parameters go unused.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticStatusEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ElasticStatusEntityMapperDefinition : Function2<Scope, DefinitionParameters, ElasticStatusEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ElasticStatusEntityMapper = ElasticStatusEntityMapper()
}
