/*
 * Gives Koin a factory function that builds an ENovelGroupResponseMapper with no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.ENovelGroupResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ENovelGroupResponseMapperDefinition: (Scope, DefinitionParameters) -> ENovelGroupResponseMapper{
    /**
     * Both arguments are ignored, and every call constructs a new mapper instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ENovelGroupResponseMapper {
        return ENovelGroupResponseMapper()
    }
}
