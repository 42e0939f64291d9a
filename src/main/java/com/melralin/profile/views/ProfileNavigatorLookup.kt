/*
 * Wraps a ProfileNavigator lookup in a no-argument function; the root-scope binding is resolved
 * only when invoked, through the Koin instance reached from the callbacks, using the stored
 * qualifier and parameters.
 */
package com.melralin.profile.views

import android.content.ComponentCallbacks
import com.melralin.navigation.profile.ProfileNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves ProfileNavigator from the root Koin scope.
class ProfileNavigatorLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ProfileNavigator> {

  override fun invoke(): ProfileNavigator =
    callbacks.getKoin().rootScope.get(qualifier, parameters)
}
