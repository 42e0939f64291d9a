/*
 * Gives Koin a factory function that builds a PremiumGachaRewardResponseMapper, which needs no
 * constructor dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.PremiumGachaRewardResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PremiumGachaRewardResponseMapperDefinition: (Scope, DefinitionParameters) -> PremiumGachaRewardResponseMapper {
    /**
     * Scope and definition parameters are both ignored, and every call constructs a new mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PremiumGachaRewardResponseMapper {
        return PremiumGachaRewardResponseMapper()
    }
}
