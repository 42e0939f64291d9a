package com.melralin.common

import androidx.fragment.app.Fragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.navigation.NavigateViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseFragment : Fragment() {

    /**
     * Shared with the host activity, so the actions posted here reach BaseActivity's observer.
     */
    private val navigateViewModel: NavigateViewModel by sharedViewModel()

    /**
     * The screen's own view model, or null for a screen without one.
     */
    abstract fun getViewModel(): BaseViewModel?

    /**
     * The host BaseActivity receives the action in onNavigateTo.
     */
    fun navigateTo(action: NavigateAction.ToAction) {
        navigateViewModel.navigate(action)
    }

    /**
     * The host BaseActivity handles this like a back press.
     */
    fun navigateBack() {
        navigateViewModel.navigate(NavigateAction.BackAction)
    }

    /**
     * BaseActivity asks each BaseFragment on back press; returning true consumes it.
     */
    open fun onBackPressed(): Boolean = false
}
