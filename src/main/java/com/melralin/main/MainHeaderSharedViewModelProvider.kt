/*
 * Wraps a Koin lookup of MainHeaderSharedViewModel in a no-argument function tied to one lifecycle
 * owner, an optional qualifier and an optional parameter supplier.
 */
package com.melralin.main

import androidx.lifecycle.LifecycleOwner
import com.melralin.main.viewmodel.MainHeaderSharedViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

public class MainHeaderSharedViewModelProvider(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : Lambda<MainHeaderSharedViewModel>(0), Function0<MainHeaderSharedViewModel> {
  /**
   * The lookup runs only when invoked, not at construction, so nothing is resolved until called.
   */
  public override operator fun invoke(): MainHeaderSharedViewModel = owner.getViewModel(
      MainHeaderSharedViewModel::class, qualifier, parameters)
}
