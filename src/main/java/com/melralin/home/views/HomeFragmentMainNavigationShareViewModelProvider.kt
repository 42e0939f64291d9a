/*
 * Resolves MainNavigationShareViewModel as a shared view model, stored in the owner that from
 * returns or, by default, in the fragment's host activity.
 */
package com.melralin.home.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.navigation.main.MainNavigationShareViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentMainNavigationShareViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: (() -> ViewModelStoreOwner)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // With the activity fallback, the lookup throws while the fragment is detached; a non-null
        // from lambda replaces that fallback entirely, and the result is typed as plain ViewModel.
        return fragment.getSharedViewModel(MainNavigationShareViewModel::class, qualifier, from ?: HomeFragmentActivityViewModelStoreOwnerProvider(fragment), parameters)
    }
}
