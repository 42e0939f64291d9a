/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * ListCoinInfoEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.login.mapper.ListCoinInfoEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ListCoinInfoEntityMapperFactory: (Scope, DefinitionParameters) -> ListCoinInfoEntityMapper =
    { _, _ ->
        ListCoinInfoEntityMapper()
    }
