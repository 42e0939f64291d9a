/*
 * Produces a new UserStateResponseMapper via its no-argument constructor. No scope lookups are
 * made, and the definition parameters are ignored.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.UserStateResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserStateResponseMapperDefinition :
    (Scope, DefinitionParameters) -> UserStateResponseMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserStateResponseMapper {
        return UserStateResponseMapper()
    }
}
