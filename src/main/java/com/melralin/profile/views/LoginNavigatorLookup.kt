/*
 * Defers getting a LoginNavigator until the function is invoked; every call goes through the Koin
 * instance reached from the given callbacks and reads the root scope with the stored qualifier and
 * parameters.
 */
package com.melralin.profile.views

import android.content.ComponentCallbacks
import com.melralin.navigation.login.LoginNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves LoginNavigator from the root Koin scope.
class LoginNavigatorLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<LoginNavigator> {

  override fun invoke(): LoginNavigator =
    callbacks.getKoin().rootScope.get(qualifier, parameters)
}
