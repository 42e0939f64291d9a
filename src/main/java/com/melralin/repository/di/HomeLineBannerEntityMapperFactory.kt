/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * HomeLineBannerEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeLineBannerEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeLineBannerEntityMapperFactory: (Scope, DefinitionParameters) -> HomeLineBannerEntityMapper =
    { _, _ ->
        HomeLineBannerEntityMapper()
    }
