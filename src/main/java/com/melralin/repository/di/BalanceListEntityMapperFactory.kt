/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * BalanceListEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.login.mapper.BalanceListEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val BalanceListEntityMapperFactory: (Scope, DefinitionParameters) -> BalanceListEntityMapper =
    { _, _ ->
        BalanceListEntityMapper()
    }
