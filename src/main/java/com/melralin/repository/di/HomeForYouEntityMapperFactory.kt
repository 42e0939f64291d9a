/*
 * Supplies a Koin definition lambda that ignores both arguments and returns a fresh
 * HomeForYouEntityMapper on every invocation.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeForYouEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeForYouEntityMapperFactory: (Scope, DefinitionParameters) -> HomeForYouEntityMapper =
    { _, _ ->
        HomeForYouEntityMapper()
    }
