/*
 * Gives Koin a factory function that builds a WebComicCompletedResponseMapper, which needs no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.WebComicCompletedResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebComicCompletedResponseMapperDefinition: (Scope, DefinitionParameters) -> WebComicCompletedResponseMapper {
    /**
     * Scope and definition parameters are both ignored, and every call returns a newly constructed
     * mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebComicCompletedResponseMapper {
        return WebComicCompletedResponseMapper()
    }
}
