package com.melralin.common.navigation

import com.melralin.common.BaseViewModel
import com.melralin.common.livedata.SingleLiveData

/**
 * Activity-scoped: BaseFragment posts here and BaseActivity observes. Each action is delivered
 * once, so it does not run again when the activity is recreated.
 */
class NavigateViewModel : BaseViewModel() {
    val navigateLiveData = SingleLiveData<NavigateAction>()

    fun navigate(action: NavigateAction) {
        navigateLiveData.value = action
    }
}
