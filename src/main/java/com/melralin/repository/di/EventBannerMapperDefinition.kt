/*
 * Returns a fresh EventBannerMapper whenever Koin invokes this definition. The mapper needs no
 * dependencies, so both arguments go unused.
 */
package com.melralin.repository.di

import com.melralin.repository.event.mapper.EventBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventBannerMapperDefinition : (Scope, DefinitionParameters) -> EventBannerMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventBannerMapper {
        return EventBannerMapper()
    }
}
