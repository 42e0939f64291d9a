/*
 * Gives Koin a factory function that builds an AvatarResponseMapper with no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.AvatarResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvatarResponseMapperDefinition : (Scope, DefinitionParameters) -> AvatarResponseMapper {
    /**
     * Neither the scope nor the parameters are read, and every call constructs a fresh mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AvatarResponseMapper {
        return AvatarResponseMapper()
    }
}
