/*
 * Loads the coupon history through the use case on the main dispatcher and publishes the outcome
 * as LiveData: a loading flag, a failure, or the list mapped to CouponItem. getCouponHistories
 * sets loading first, and each result branch clears it before posting the error or list, so
 * loading ends together with the outcome. A separate flag records app bar expansion requested
 * through the binding callback.
 */
package com.melralin.coupon.views.tabs.couponHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.coupon.mapper.CouponItemMapper
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.CouponBinding
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.coupon.GetHistoriesCouponUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CouponHistoryViewModel(
    private val appDispatchers: AppDispatchers,
    private val getHistoryCouponUseCase: GetHistoriesCouponUseCase,
    private val couponItemMapper: CouponItemMapper
) : BaseViewModel() {

    val couponHistoriesLiveData = MutableLiveData<List<CouponItem>>()

    val errorState = MutableLiveData<Failure>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts false, and only setAppBarExpand sets it to true; nothing in this class sets it back.
     */
    val isExpandAppBar = MutableLiveData(false)

    val appBarExpandable = object : CouponBinding.AppBarExpandable {
        override fun setAppBarExpand() {
            isExpandAppBar.value = true
        }
    }

    /**
     * Each call launches a new load and returns its Job, so callers can cancel it.
     */
    fun getCouponHistories(): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.value = true
        val remoteCouponHistoriesList =
            getHistoryCouponUseCase.execute(UseCaseParams.Empty)
        remoteCouponHistoriesList.either({
            isLoading.value = false
            errorState.value = it
        }) {
            isLoading.value = false
            couponHistoriesLiveData.value = couponItemMapper.mapList(it)
        }
    }

}
