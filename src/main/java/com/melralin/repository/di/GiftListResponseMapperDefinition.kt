/*
 * Gives Koin a factory function that builds a GiftListResponseMapper, which needs no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.GiftListResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftListResponseMapperDefinition: (Scope, DefinitionParameters) -> GiftListResponseMapper {
    /**
     * Scope and parameters are not read, and every call returns a freshly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GiftListResponseMapper {
        return GiftListResponseMapper()
    }
}
