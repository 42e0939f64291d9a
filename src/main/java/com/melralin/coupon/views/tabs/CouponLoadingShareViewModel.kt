/*
 * Holds a shared loading flag as LiveData; it has no value until updateStatusLoading first sets
 * one.
 */
package com.melralin.coupon.views.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CouponLoadingShareViewModel: ViewModel() {
    private val isLoading = MutableLiveData<Boolean>()

    fun isLoading() = isLoading

    fun updateStatusLoading(value: Boolean) {
        isLoading.value = value
    }
}
