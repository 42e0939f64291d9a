/*
 * Holds the gift name and title list for the gift title screen, starting from an empty name and
 * list; setGiftTitleList stores the data and publishes it through the LiveData in one step.
 */
package com.melralin.gift_list.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewModel
import com.melralin.gift_list.views.GiftTitleListBundle

class GiftTitleListViewModel : BaseViewModel() {

    private var _giftTitleListModel: GiftTitleListBundle.Data = GiftTitleListBundle.Data(
        giftName = "",
        titles = emptyList()
    )

    private val _giftTitleListLiveData = MutableLiveData(_giftTitleListModel)
    val giftTitleListLiveData: MutableLiveData<GiftTitleListBundle.Data>
        get() = _giftTitleListLiveData

    fun setGiftTitleList(data: GiftTitleListBundle.Data) {
        updateModel(data)
    }
    private fun updateModel(data: GiftTitleListBundle.Data) {
        _giftTitleListModel = data
        // Setting value directly means this must be called on the main thread.
        _giftTitleListLiveData.value = data
    }
}
