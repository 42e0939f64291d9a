/*
 * Gives Koin a factory function that builds an AppleTokenResponseMapper, which needs no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.AppleTokenResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppleTokenResponseMapperDefinition: (Scope, DefinitionParameters) -> AppleTokenResponseMapper {
    /**
     * Both arguments are ignored, and every call returns a newly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AppleTokenResponseMapper {
        return AppleTokenResponseMapper()
    }
}
