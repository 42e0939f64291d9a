/*
 * Defers getting a UtilsNavigator until invoked; every call finds the Koin instance through the
 * given callbacks and reads the root scope with the qualifier and parameters captured at
 * construction.
 */
package com.melralin.profile.views

import android.content.ComponentCallbacks
import com.melralin.navigation.UtilsNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves UtilsNavigator from the root Koin scope.
class UtilsNavigatorLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<UtilsNavigator> {

  override fun invoke(): UtilsNavigator =
    callbacks.getKoin().rootScope.get(qualifier, parameters)
}
