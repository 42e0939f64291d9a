/*
 * Gives Koin a factory function that builds a NewGiftsResponseMapper, which takes no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.NewGiftsResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewGiftsResponseMapperDefinition: (Scope, DefinitionParameters) -> NewGiftsResponseMapper {
    /**
     * Both arguments are ignored, and every call constructs a new mapper instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NewGiftsResponseMapper {
        return NewGiftsResponseMapper()
    }
}
