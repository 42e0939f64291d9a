/*
 * Koin definition that returns a SubscriptionEntityMapper built with no arguments; the scope and
 * definition parameters are both left unused.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.SubscriptionEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscriptionEntityMapperDefinition : Function2<Scope, DefinitionParameters, SubscriptionEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscriptionEntityMapper = SubscriptionEntityMapper()
}
