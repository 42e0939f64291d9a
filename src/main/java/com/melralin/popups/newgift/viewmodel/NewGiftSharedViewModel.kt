/*
 * Holds a single mutable LiveData of String that code sharing this view model can set and observe.
 */
package com.melralin.popups.newgift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel

class NewGiftSharedViewModel(private val appDispatchers: AppDispatchers) : BaseViewModel() {

    val showNextPopupIfExistsLiveData = MutableLiveData<String>()
}
