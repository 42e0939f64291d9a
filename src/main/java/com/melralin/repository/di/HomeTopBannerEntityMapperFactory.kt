/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and constructs a bare
 * HomeTopBannerEntityMapper.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeTopBannerEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeTopBannerEntityMapperFactory: (Scope, DefinitionParameters) -> HomeTopBannerEntityMapper =
    { _, _ ->
        HomeTopBannerEntityMapper()
    }
