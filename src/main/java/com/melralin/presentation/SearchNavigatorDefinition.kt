/*
 * Koin definition function that returns the SearchNavigator supplied at construction.
 */
package com.melralin.presentation

import com.melralin.navigation.SearchNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchNavigatorDefinition(
    private val searchNavigator: SearchNavigator
) : Function2<Scope, DefinitionParameters, SearchNavigator> {
    /**
     * The scope and parameters are unused, so every resolution gets the same object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchNavigator = searchNavigator
}
