/*
 * Gives Koin a factory function that builds a VideoChapterViewResponseMapper, which takes no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.story.mapper.VideoChapterViewResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoChapterViewResponseMapperDefinition: (Scope, DefinitionParameters) -> VideoChapterViewResponseMapper {
    /**
     * Neither the scope nor the definition parameters are read, and every call constructs a fresh
     * mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoChapterViewResponseMapper {
        return VideoChapterViewResponseMapper()
    }
}
