/*
 * Returns a new TopupBannerMapper through its no-argument constructor. The Koin scope and
 * definition parameters passed in play no part.
 */
package com.melralin.repository.di

import com.melralin.repository.event.mapper.TopupBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TopupBannerMapperDefinition : (Scope, DefinitionParameters) -> TopupBannerMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TopupBannerMapper {
        return TopupBannerMapper()
    }
}
