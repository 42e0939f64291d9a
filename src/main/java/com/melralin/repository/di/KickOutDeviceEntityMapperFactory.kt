/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * KickOutDeviceEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.login.mapper.KickOutDeviceEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val KickOutDeviceEntityMapperFactory: (Scope, DefinitionParameters) -> KickOutDeviceEntityMapper =
    { _, _ ->
        KickOutDeviceEntityMapper()
    }
