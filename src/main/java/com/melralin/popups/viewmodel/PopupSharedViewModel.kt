/*
 * Holds two mutable LiveData streams, one String and one Int, that screens sharing this view model
 * post to and observe.
 */
package com.melralin.popups.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel

class PopupSharedViewModel(
    private val appDispatchers: AppDispatchers,
) : BaseViewModel() {

    val showNextPopupIfExistsLiveData = MutableLiveData<String>()
    val indexPopupBannerLiveData = MutableLiveData<Int>()
}
