/*
 * Koin definition that creates an EventPageMapper with no arguments; the scope and definition
 * parameters are unused.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.EventPageMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * HomeRepositoryDefinition resolves this mapper from the scope.
 */
internal object EventPageMapperDefinition : Function2<Scope, DefinitionParameters, EventPageMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventPageMapper = EventPageMapper()
}
