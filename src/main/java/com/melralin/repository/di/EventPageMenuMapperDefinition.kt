/*
 * Koin definition that creates an EventPageMenuMapper with no arguments, ignoring the scope and
 * definition parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.EventPageMenuMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * HomeRepositoryDefinition resolves this mapper and passes it as the last constructor argument.
 */
internal object EventPageMenuMapperDefinition : Function2<Scope, DefinitionParameters, EventPageMenuMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventPageMenuMapper = EventPageMenuMapper()
}
