/*
 * Gives Koin a factory function that builds a DeviceUserResponseMapper, which takes no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.DeviceUserResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceUserResponseMapperDefinition : (Scope, DefinitionParameters) -> DeviceUserResponseMapper {
    /**
     * Scope and parameters are unused, and every call returns a newly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DeviceUserResponseMapper {
        return DeviceUserResponseMapper()
    }
}
