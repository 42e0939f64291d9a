/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * HomeHistoryEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeHistoryEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeHistoryEntityMapperFactory: (Scope, DefinitionParameters) -> HomeHistoryEntityMapper =
    { _, _ ->
        HomeHistoryEntityMapper()
    }
