/*
 * Provides ProfileDrawerViewModel lazily as a no-argument function; invoking it calls Koin's
 * getViewModel on the captured owner, passing the stored qualifier and parameters, so the instance
 * belongs to that owner.
 */
package com.melralin.profile.views

import androidx.lifecycle.LifecycleOwner
import com.melralin.profile.viewmodel.ProfileDrawerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Obtains the ProfileDrawerViewModel bound to the given owner.
class ProfileDrawerViewModelLookup(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ProfileDrawerViewModel> {

  override operator fun invoke(): ProfileDrawerViewModel =
    owner.getViewModel(qualifier, parameters)
}
