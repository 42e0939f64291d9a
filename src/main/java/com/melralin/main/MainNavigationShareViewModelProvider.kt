/*
 * Holds a lifecycle owner, qualifier and parameter supplier, and resolves
 * MainNavigationShareViewModel through Koin only when called as a function.
 */
package com.melralin.main

import androidx.lifecycle.LifecycleOwner
import com.melralin.navigation.main.MainNavigationShareViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

public class MainNavigationShareViewModelProvider(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : Lambda<MainNavigationShareViewModel>(0), Function0<MainNavigationShareViewModel> {
  /**
   * Each call repeats the getViewModel lookup on the owner; a null qualifier picks the unqualified
   * definition and a null supplier passes no parameters.
   */
  public override operator fun invoke(): MainNavigationShareViewModel =
      owner.getViewModel(MainNavigationShareViewModel::class, qualifier, parameters)
}
