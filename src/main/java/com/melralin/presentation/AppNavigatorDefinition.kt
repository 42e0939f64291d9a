/*
 * Acts as a Koin definition function that supplies an AppNavigator built outside the container.
 */
package com.melralin.presentation

import com.melralin.navigation.AppNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppNavigatorDefinition(
    private val appNavigator: AppNavigator
) : Function2<Scope, DefinitionParameters, AppNavigator> {
    /**
     * The scope and parameters are ignored, so every call returns the same instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppNavigator = appNavigator
}
