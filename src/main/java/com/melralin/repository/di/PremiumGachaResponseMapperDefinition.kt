/*
 * Gives Koin a factory function that builds a PremiumGachaResponseMapper, which takes no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.PremiumGachaResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PremiumGachaResponseMapperDefinition: (Scope, DefinitionParameters) -> PremiumGachaResponseMapper {
    /**
     * Neither argument is read, and every call returns a freshly constructed mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PremiumGachaResponseMapper {
        return PremiumGachaResponseMapper()
    }
}
