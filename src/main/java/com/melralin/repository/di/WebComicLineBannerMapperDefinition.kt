/*
 * Gives Koin a factory function that builds a WebComicLineBannerMapper, which needs no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.WebComicLineBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebComicLineBannerMapperDefinition: (Scope, DefinitionParameters) -> WebComicLineBannerMapper {
    /**
     * Both arguments are ignored, and every call constructs a new mapper instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebComicLineBannerMapper {
        return WebComicLineBannerMapper()
    }
}
