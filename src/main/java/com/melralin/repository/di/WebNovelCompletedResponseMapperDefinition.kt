/*
 * Gives Koin a factory function that builds a WebNovelCompletedResponseMapper, which takes no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.WebNovelCompletedResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebNovelCompletedResponseMapperDefinition: (Scope, DefinitionParameters) -> WebNovelCompletedResponseMapper {
    /**
     * Scope and definition parameters are both ignored, and every call constructs a fresh mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebNovelCompletedResponseMapper {
        return WebNovelCompletedResponseMapper()
    }
}
