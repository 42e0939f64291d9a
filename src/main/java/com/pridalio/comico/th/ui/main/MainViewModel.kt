/*
 * Runs three background requests for the main screen (a coupon check, a recharge lookup and a
 * recharge reward reset) and publishes results through LiveData. Each request launches on the main
 * dispatcher, runs its use case on the IO dispatcher, then handles the result back on main, where
 * LiveData values may be set directly. A Job field per request controls overlap: coupon checks are
 * skipped while one is running, while recharge and reset cancel the previous run. Coupon results
 * are also written into the shared CheckCouponHolder instance.
 */
package com.pridalio.comico.th.ui.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.pridalio.comico.th.ui.main.coupon.CheckCouponHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class MainViewModel() : ViewModel(), KoinComponent {

    private val getRechargeUseCase: GetRechargeUseCase by inject()

    private val checkCouponUseCase : CheckCouponUseCase by inject()

    private val  resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase by inject()

    private var rechargeJob: Job? = null

    private var checkCouponJob: Job? = null

    private var resetRechargeRewardJob: Job? = null

    private var rechargeModel: RechargeEntity? = null

    /**
     * Starts with null, since rechargeModel is still null when this is built; later values come
     * only from updateRechargeModel.
     */
    val rechargeEventLiveData = MutableLiveData(rechargeModel)

    val homeShowCouponLiveData = MutableLiveData<Boolean>()

    fun checkCoupon() {
        // A null job counts as not active, so the first call runs; calls made while a check is
        // still running are dropped rather than restarted.
        if (checkCouponJob?.isActive.defaultFalse()) return
        checkCouponJob = viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                checkCouponUseCase.execute(UseCaseParams.Empty)
            }
            result.either({
            }, {
                Log.d("CheckCouponHolder", "cacheNewCoupon = ${CheckCouponHolder.getInstance().cacheNewCoupon}")
                CheckCouponHolder.getInstance().homeCheckCouponEntity = it
                // For example, a count of 3 shows the coupon (true), and 0 hides it (false).
                homeShowCouponLiveData.value = (it.availableCouponCount > 0)
                // Appends to the holder's list, so new coupons from repeated checks accumulate
                // there.
                CheckCouponHolder.getInstance().cacheNewCoupon.addAll(it.newCoupon.defaultEmpty())
                Log.d("CheckCouponHolder", "added cacheNewCoupon = ${CheckCouponHolder.getInstance().cacheNewCoupon}")
            })
        }
    }

    fun checkRecharge(deviceIdentifier: String) {
        // Cancelling first means only the most recent deviceIdentifier's result reaches the
        // LiveData.
        rechargeJob?.cancel()
        rechargeJob = viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                getRechargeUseCase.execute(
                    GetRechargeUseCase.GetRechargeUseCaseParam(
                        deviceIdentifier,
                        false
                    )
                )
            }
            result.either({
                updateRechargeModel(null)
            }, {
                // Logs the previous model, because the field is not updated until the next line.
                Log.e("rechargeModel", rechargeModel.toString())
                updateRechargeModel(it)
            })
        }
    }

    fun resetRechargeReward() {
        resetRechargeRewardJob?.cancel()
        resetRechargeRewardJob = viewModelScope.launch(Dispatchers.Main) {
            val userStateResult =
                withContext(Dispatchers.IO) {
                    resetRechargeRewardConfigUseCase.execute(UseCaseParams.Empty)
                }
            // Both handlers are empty, so the result has no effect here.
            userStateResult.either({
            }, {
            })
        }
    }

    /**
     * Keeps the field and the LiveData in step; callers run on the main dispatcher, which setting
     * value requires.
     */
    private fun updateRechargeModel(it: RechargeEntity?) {
        rechargeModel = it
        rechargeEventLiveData.value = it
    }

}
