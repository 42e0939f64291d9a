/*
 * Gives Koin a factory function that builds a WebComicRankingResponseMapper, which takes no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.WebComicRankingResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebComicRankingResponseMapperDefinition: (Scope, DefinitionParameters) -> WebComicRankingResponseMapper {
    /**
     * Scope and parameters go unused, and every call returns a freshly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebComicRankingResponseMapper {
        return WebComicRankingResponseMapper()
    }
}
