/*
 * Supplies a VideoTitleLocalWriteMapper created with no constructor arguments. Koin's scope and
 * definition parameters are accepted only to match the definition signature.
 */
package com.melralin.repository.di

import com.melralin.repository.story.mapper.VideoTitleLocalWriteMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoTitleLocalWriteMapperDefinition : (Scope, DefinitionParameters) -> VideoTitleLocalWriteMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoTitleLocalWriteMapper {
        return VideoTitleLocalWriteMapper()
    }
}
