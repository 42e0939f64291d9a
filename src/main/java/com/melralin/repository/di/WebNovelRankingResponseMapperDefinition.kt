/*
 * Gives Koin a factory function that builds a WebNovelRankingResponseMapper, which needs no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.WebNovelRankingResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebNovelRankingResponseMapperDefinition: (Scope, DefinitionParameters) -> WebNovelRankingResponseMapper {
    /**
     * Both arguments go unused, and every call returns a newly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebNovelRankingResponseMapper {
        return WebNovelRankingResponseMapper()
    }
}
