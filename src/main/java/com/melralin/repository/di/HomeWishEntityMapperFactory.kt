/*
 * Supplies a Koin definition lambda that ignores both arguments and returns a fresh
 * HomeWishEntityMapper on every invocation.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeWishEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeWishEntityMapperFactory: (Scope, DefinitionParameters) -> HomeWishEntityMapper =
    { _, _ ->
        HomeWishEntityMapper()
    }
