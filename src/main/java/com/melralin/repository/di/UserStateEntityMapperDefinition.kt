/*
 * Produces a new UserStateEntityMapper via its no-argument constructor. Nothing is resolved from
 * the scope, and the definition parameters are ignored.
 */
package com.melralin.repository.di

import com.melralin.repository.login.mapper.UserStateEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserStateEntityMapperDefinition : (Scope, DefinitionParameters) -> UserStateEntityMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserStateEntityMapper {
        return UserStateEntityMapper()
    }
}
