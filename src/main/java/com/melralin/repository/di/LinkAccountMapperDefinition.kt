/*
 * Creates a LinkAccountMapper through its no-argument constructor. The scope and definition
 * parameters that Koin passes in are ignored.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.LinkAccountMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkAccountMapperDefinition : (Scope, DefinitionParameters) -> LinkAccountMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkAccountMapper {
        return LinkAccountMapper()
    }
}
