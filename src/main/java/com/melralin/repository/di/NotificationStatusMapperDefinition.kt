/*
 * Gives Koin a factory function that builds a NotificationStatusMapper, which needs no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.NotificationStatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationStatusMapperDefinition: (Scope, DefinitionParameters) -> NotificationStatusMapper {
    /**
     * Scope and parameters are unused, and every call returns a newly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationStatusMapper {
        return NotificationStatusMapper()
    }
}
