/*
 * Supplies MainViewModel on demand as a zero-argument function that asks Koin for it from the
 * stored lifecycle owner.
 */
package com.melralin.main

import androidx.lifecycle.LifecycleOwner
import com.melralin.main.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

public class MainViewModelProvider(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : Lambda<MainViewModel>(0), Function0<MainViewModel> {
  /**
   * Resolved from the viewModel definition in the main Koin module, which builds it from four
   * injected dependencies.
   */
  public override operator fun invoke(): MainViewModel = owner.getViewModel(
      MainViewModel::class, qualifier, parameters)
}
