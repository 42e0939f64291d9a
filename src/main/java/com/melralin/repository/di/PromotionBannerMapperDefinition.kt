/*
 * Creates a PromotionBannerMapper with no dependencies for Koin to hand out. Neither the scope nor
 * the definition parameters affect the result.
 */
package com.melralin.repository.di

import com.melralin.repository.event.mapper.PromotionBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PromotionBannerMapperDefinition : (Scope, DefinitionParameters) -> PromotionBannerMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromotionBannerMapper {
        return PromotionBannerMapper()
    }
}
