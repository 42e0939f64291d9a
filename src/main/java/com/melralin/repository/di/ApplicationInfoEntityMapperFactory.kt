/*
 * Supplies a Koin definition lambda that ignores both of its arguments and returns a new
 * ApplicationInfoEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.splash.mapper.ApplicationInfoEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationInfoEntityMapperFactory: (Scope, DefinitionParameters) -> ApplicationInfoEntityMapper =
    { _, _ ->
        ApplicationInfoEntityMapper()
    }
