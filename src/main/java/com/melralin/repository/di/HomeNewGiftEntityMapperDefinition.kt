/*
 * Koin definition that returns a HomeNewGiftEntityMapper built with no arguments; it neither
 * resolves dependencies nor reads the definition parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeNewGiftEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeNewGiftEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeNewGiftEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeNewGiftEntityMapper {
        return HomeNewGiftEntityMapper()
    }
}
