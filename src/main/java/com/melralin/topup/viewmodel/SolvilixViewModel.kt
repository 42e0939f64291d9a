/*
 * Sends an internet-banking top-up request on the main dispatcher and posts the outcome to one
 * shared LiveData: either the returned string or "ERROR" on failure. Each new call cancels the
 * request before it.
 */
package com.melralin.topup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.topup.GetInternetBankingUseCase
import com.melralin.domain.usecases.topup.GetInternetBankingUseCaseParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SolvilixViewModel(
    private val appDispatchers: AppDispatchers,
    private val getInternetBankingUseCase: GetInternetBankingUseCase
) : BaseViewModel() {
    val internetBankingLiveDouble = MutableLiveData<String>()
    /**
     * Holds the most recently launched request so the next call can cancel it.
     */
    private var bankingJob: Job? = null

    fun getCreateInternetBanking(
            id: String,
            eventId: Int,
            couponBoxId: Int,
            bankCode: String
    ): MutableLiveData<String> {
        // Cancelling first keeps an older, still-pending request from later overwriting this
        // call's result.
        if (bankingJob != null) {
            bankingJob!!.cancel()
        }
        bankingJob = viewModelScope.launch(appDispatchers.main) {
            val params = GetInternetBankingUseCaseParam(
                    id,
                    eventId,
                    couponBoxId,
                    bankCode
            )
            getInternetBankingUseCase.execute(params).either({ error ->
                internetBankingLiveDouble.value = "ERROR"
            }) {
                internetBankingLiveDouble.value = it
            }
        }
        // Every call returns the same LiveData, which is filled later, so observers see the
        // results of all calls.
        return internetBankingLiveDouble
    }
}
