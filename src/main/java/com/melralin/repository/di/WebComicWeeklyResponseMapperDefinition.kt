/*
 * Gives Koin a factory function that builds a WebComicWeeklyResponseMapper, which needs no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.WebComicWeeklyResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebComicWeeklyResponseMapperDefinition: (Scope, DefinitionParameters) -> WebComicWeeklyResponseMapper {
    /**
     * Neither argument is read, and every call returns a newly constructed mapper instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebComicWeeklyResponseMapper {
        return WebComicWeeklyResponseMapper()
    }
}
