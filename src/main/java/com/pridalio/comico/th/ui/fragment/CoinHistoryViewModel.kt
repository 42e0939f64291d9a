/*
 * Runs the recharge check and the recharge-reward reset as coroutines in the ViewModel's scope,
 * with each use case on the IO dispatcher and the result handled back on Main. Each public method
 * cancels its own earlier job before starting, so only the latest request of each kind runs.
 */
package com.pridalio.comico.th.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class CoinHistoryViewModel : ViewModel(), KoinComponent {
    private val getRechargeUseCase: GetRechargeUseCase by inject()
    private val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase by inject()
    /**
     * Set to true only when a successful check reports a reward event; nothing here resets it to
     * false.
     */
    val showRechargeReceivedSuccess = MutableLiveData<Boolean>()
    private var rechargeJob: Job? = null
    private var resetRechargeRewardJob: Job? = null

    fun checkRecharge(deviceIdentifier: String) {
        rechargeJob?.cancel()
        rechargeJob = viewModelScope.launch(Dispatchers.Main) {
            // The use case's result is returned out of the IO block, so the either callbacks run
            // on Main.
            withContext(Dispatchers.IO) {
                getRechargeUseCase.execute(
                    GetRechargeUseCase.GetRechargeUseCaseParam(
                        deviceIdentifier,
                        false
                    )
                )
            }.either({ error ->  }, { state ->
                if (state.showRewardEvent) {
                    // Assigning value requires the main thread, which the launch on
                    // Dispatchers.Main provides.
                    showRechargeReceivedSuccess.value = true
                }
            })
        }
    }

    fun resetRechargeReward() {
        resetRechargeRewardJob?.cancel()
        resetRechargeRewardJob = viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Both callbacks are empty, so the outcome of the reset is not reported.
                resetRechargeRewardConfigUseCase.execute(UseCaseParams.Empty)
            }.either({ error ->  }, { state ->

            })
        }
    }
}
