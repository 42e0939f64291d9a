/*
 * Wraps a LoginManager lookup as a no-argument function, so the instance is fetched only when
 * invoked; each call asks the Koin instance reached through the given callbacks for a root-scope
 * binding, passing the stored qualifier and parameters through unchanged.
 */
package com.melralin.profile.views

import android.content.ComponentCallbacks
import com.melralin.navigation.login.LoginManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves LoginManager from the root Koin scope.
class LoginManagerLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<LoginManager> {

  override fun invoke(): LoginManager =
    callbacks.getKoin().rootScope.get(qualifier, parameters)
}
