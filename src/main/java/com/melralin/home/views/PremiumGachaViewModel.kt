/*
 * Drives a premium gacha screen. getGachaDetail loads a gacha for a coupon box and stores the
 * gacha number, ticket count and coupon box id, and requestRewardGacha needs that data before it
 * does anything. A reward request posts the won item to rewardLiveData and its position in the
 * loaded list to rewardWhichLiveData, where -1 means failure or no match. Errors use a fixed
 * default message unless the server supplies one. Each loader cancels its previous job, so only
 * the latest request of each kind updates the LiveData.
 */
package com.melralin.home.views

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.coupon.PremiumGachaDetailEntity
import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.entities.coupon.PremiumGachaType
import com.melralin.domain.usecases.coupon.GetPremiumGachaUseCase
import com.melralin.domain.usecases.coupon.RequestPremiumGachaRewardUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PremiumGachaViewModel(
    private val appDispatchers: AppDispatchers,
    private val getPremiumGachaUseCase: GetPremiumGachaUseCase,
    private val requestPremiumGachaRewardUseCase: RequestPremiumGachaRewardUseCase
): BaseViewModel() {

    private var getGachaDetailJob: Job? = null
    val detailLiveData = MutableLiveData<PremiumGachaDetailEntity>()
    val rewardLiveData = MutableLiveData<PremiumGachaDetailItemEntity>()
    val rewardWhichLiveData = MutableLiveData<Int>()

    private val loading = ObservableBoolean()

    fun isLoading(): ObservableBoolean {
        return loading
    }

    private val dataError = "error data!"
    var errorMessage = dataError
    val errorLiveData = MutableLiveData<String>()

    private var requestCouponBoxId: String? = null
    private var gachaId: String? = null
    var tickets: Int = 0

    /**
     * Clears the old gacha id and tickets before loading, so after a failed load
     * requestRewardGacha returns without sending anything.
     */
    fun getGachaDetail(couponBoxId: String) {
        loading.set(true)

        gachaId = null
        tickets = 0
        errorMessage = dataError
        getGachaDetailJob?.cancel()
        getGachaDetailJob = viewModelScope.launch(appDispatchers.main) {
            val params = GetPremiumGachaUseCase.Params(couponBoxId)
            val result = getPremiumGachaUseCase.execute(params)
            result.either(
                {
                    loading.set(false)

                    (it as? Failure.ServerError)?.errorMsg?.let { msg ->
                        errorMessage = msg
                    }
                    // A server error that carries a message replaces the default; any other
                    // failure reports the default text.
                    errorLiveData.value = errorMessage
                },
                {
                    loading.set(false)

                    detailLiveData.value = it
                    // Sent only with the first reward request, then cleared after a successful
                    // reward.
                    requestCouponBoxId = it.couponBoxId.toString()
                    gachaId = it.gachaNo.toString()
                    tickets = it.ticket
                }
            )
        }
    }

    /**
     * Posts a fixed reward after one second and selects slot 7, without calling either use case.
     */
    fun test() {
        viewModelScope.launch {
            delay(1000)

            rewardLiveData.value = PremiumGachaDetailItemEntity(
                26,
                1000,
                "1000",
                PremiumGachaType.AD_FREE,
                "Coins",
                "exppp"
            )
            rewardWhichLiveData.value = 7
        }
    }

    private var rewardGachaJob: Job? = null
    fun requestRewardGacha(firstTime: Boolean) {
        rewardGachaJob?.cancel()

        errorMessage = dataError
        rewardGachaJob = viewModelScope.launch(appDispatchers.main) {
            // Stops here until getGachaDetail has succeeded and set gachaId.
            val gachaId = gachaId ?: return@launch
            // The coupon box id goes out only when firstTime is true and it has not yet been
            // cleared by a successful reward.
            val params = RequestPremiumGachaRewardUseCase.Params(
                if (firstTime) requestCouponBoxId else null,
                gachaId
            )

            val result = requestPremiumGachaRewardUseCase.execute(
                params
            )

            result.either(
                {
                    if (it is Failure.ServerError) {
                        errorMessage = it.errorMsg ?: it.toString()
                    }
                    rewardWhichLiveData.value = -1
                },
                {
                    println("reward $it")
                    rewardLiveData.value = it
                    requestCouponBoxId = null

                    // Posts the index of the list item whose id matches the reward, so a match in
                    // the third entry posts 2. With no match it posts -1, and with no loaded
                    // detail it posts nothing.
                    detailLiveData.value?.let { gachaDetail ->
                        for (i in 0 until gachaDetail.list.size) {
                            if (gachaDetail.list[i].id == it.id) {
                                rewardWhichLiveData.value = i
                                return@let
                            }
                        }

                        rewardWhichLiveData.value = -1
                    }
                }
            )
        }
    }

    /**
     * Spends one ticket and returns how many remain. Starting from 2, calls return 1, then 0, then
     * 0, so the count never goes negative.
     */
    fun requestNextTickets(): Int {
        if (tickets > 0) {
            tickets -= 1
            return tickets
        }
        return 0
    }
}
