/*
 * Koin definition function that hands the HistoryNavigator passed to its constructor over to the
 * container.
 */
package com.melralin.presentation

import com.melralin.navigation.profile.HistoryNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HistoryNavigatorDefinition(
    private val historyNavigator: HistoryNavigator
) : Function2<Scope, DefinitionParameters, HistoryNavigator> {
    /**
     * The scope and parameters go unused, so each resolution returns that one stored instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HistoryNavigator = historyNavigator
}
