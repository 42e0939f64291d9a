/*
 * Defers obtaining ProfileDetailInfoViewModel until the function is invoked; each call uses Koin's
 * getViewModel on the stored owner with the stored qualifier and parameters, so the ViewModel is
 * scoped to that owner.
 */
package com.melralin.profile.views

import androidx.lifecycle.LifecycleOwner
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Obtains the ProfileDetailInfoViewModel bound to the given owner.
class ProfileDetailInfoViewModelLookup(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ProfileDetailInfoViewModel> {

  override operator fun invoke(): ProfileDetailInfoViewModel =
    owner.getViewModel(qualifier, parameters)
}
