/*
 * Holds a single ObservableBoolean loading flag, false at start, for data-bound layouts to
 * observe.
 */
package com.melralin.login.views.onboarding

import androidx.databinding.ObservableBoolean
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel

class OnBoardingViewModel(
    private val appDispatchers: AppDispatchers,
) : BaseViewModel() {
    val isLoading = ObservableBoolean()
}
