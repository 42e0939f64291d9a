/*
 * Gets HomeViewModel through Koin's view model extension on the given owner, and does the lookup
 * only when invoke runs.
 */
package com.melralin.home.views

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentHomeViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The return type is the ViewModel base class, so callers must cast to HomeViewModel to
        // use its members.
        return owner.getViewModel(HomeViewModel::class, qualifier, parameters)
    }
}
