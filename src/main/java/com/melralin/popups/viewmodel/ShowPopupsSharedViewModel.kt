/*
 * Relays popup request lists from a caller to observers of one shared LiveData.
 */
package com.melralin.popups.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.popup.PopupRequest

class ShowPopupsSharedViewModel : BaseViewModel() {

    val showPopupRequestLiveData: MutableLiveData<List<PopupRequest>> = MutableLiveData()

    fun requestShowPopups(requestPopups: List<PopupRequest>) {
        // Must run on the main thread; each call replaces the previous list.
        showPopupRequestLiveData.value = requestPopups
    }
}
