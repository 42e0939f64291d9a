/*
 * Holds flags that the coupon screens sharing this view model observe: whether the history or the
 * coupon list must reload, whether the UI is blocked, and whether the app bar is expanded. The app
 * bar flag starts true and the others start false.
 */
package com.melralin.coupon.views

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewModel

class CouponSharedViewModel : BaseViewModel() {

    val isNeedUpdatedHistory = MutableLiveData(false)
    val isNeedUpdatedListCoupon = MutableLiveData(false)
    val isBlockUI = MutableLiveData(false)
    val isExpandAppBar = MutableLiveData(true)

    fun setNeedUpdatedHistory(isNeedUpdatedHistory: Boolean) {
        // Each setter assigns value, so it must be called on the main thread.
        this.isNeedUpdatedHistory.value = isNeedUpdatedHistory
    }

    fun setNeedUpdatedListCoupon(isNeedUpdatedListCoupon: Boolean) {
        this.isNeedUpdatedListCoupon.value = isNeedUpdatedListCoupon
    }

    fun setBlockUI(isBlockUI: Boolean) {
        this.isBlockUI.value = isBlockUI
    }

    fun setExpandAppBar(isExpandAppBar: Boolean) {
        this.isExpandAppBar.value = isExpandAppBar
    }
}
