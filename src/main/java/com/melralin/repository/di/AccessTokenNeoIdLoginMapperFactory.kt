/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * AccessTokenNeoIdLoginMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.login.mapper.AccessTokenNeoIdLoginMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val AccessTokenNeoIdLoginMapperFactory: (Scope, DefinitionParameters) -> AccessTokenNeoIdLoginMapper =
    { _, _ ->
        AccessTokenNeoIdLoginMapper()
    }
