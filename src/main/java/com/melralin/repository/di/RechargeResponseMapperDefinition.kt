/*
 * Koin definition creating a RechargeResponseMapper on each invocation; it takes no constructor
 * arguments and resolves nothing from the scope or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.users.mapper.RechargeResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RechargeResponseMapperDefinition : Function2<Scope, DefinitionParameters, RechargeResponseMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RechargeResponseMapper {
        return RechargeResponseMapper()
    }

}
