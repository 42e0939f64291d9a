/*
 * Koin definition function that supplies the TopUpNavigator given at construction.
 */
package com.melralin.presentation

import com.melralin.navigation.topup.TopUpNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TopUpNavigatorDefinition(
    private val topupNavigator: TopUpNavigator
) : Function2<Scope, DefinitionParameters, TopUpNavigator> {
    /**
     * Ignores the scope and parameters and returns the same instance on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TopUpNavigator = topupNavigator
}
