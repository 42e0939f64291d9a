/*
 * Gives Koin a factory function that builds a WebNovelWeeklyResponseMapper, which takes no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.WebNovelWeeklyResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebNovelWeeklyResponseMapperDefinition: (Scope, DefinitionParameters) -> WebNovelWeeklyResponseMapper {
    /**
     * Neither the scope nor the parameters are read, and every call constructs a new mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebNovelWeeklyResponseMapper {
        return WebNovelWeeklyResponseMapper()
    }
}
