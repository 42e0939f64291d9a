/*
 * Koin definition that creates a VideoTitleStatusLocalWriteMapper through its no-argument
 * constructor, ignoring the scope and definition parameters it receives.
 */
package com.melralin.repository.di

import com.melralin.repository.story.mapper.VideoTitleStatusLocalWriteMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoTitleStatusLocalWriteMapperDefinition : Function2<Scope, DefinitionParameters, VideoTitleStatusLocalWriteMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoTitleStatusLocalWriteMapper = VideoTitleStatusLocalWriteMapper()
}
