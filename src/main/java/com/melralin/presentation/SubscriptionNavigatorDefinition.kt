/*
 * Koin definition function that supplies the SubscriptionNavigator given to its constructor, which
 * binds an instance created outside the container.
 */
package com.melralin.presentation

import com.melralin.navigation.topup.SubscriptionNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SubscriptionNavigatorDefinition(
    private val subscriptionNavigator: SubscriptionNavigator
) : Function2<Scope, DefinitionParameters, SubscriptionNavigator> {
    /**
     * Returns the same stored object whatever the scope or parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscriptionNavigator =
        subscriptionNavigator
}
