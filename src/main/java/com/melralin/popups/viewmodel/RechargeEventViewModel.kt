/*
 * Runs the reset-recharge-reward use case off the main thread, keeping at most one run referenced
 * by cancelling the previous job before launching another; the use case result changes no state
 * here.
 */
package com.melralin.popups.viewmodel

import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeEventViewModel(
    private val appDispatchers: AppDispatchers,
    private val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase,
) : BaseViewModel() {

    // region Reset recharge reward
    private var resetRechargeRewardJob: Job? = null

    fun resetRechargeReward() {
        // A second call while a reset is in flight cancels the earlier one, so only the latest
        // call's job is kept.
        resetRechargeRewardJob?.cancel()
        resetRechargeRewardJob = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher; withContext suspends the main-dispatcher
            // coroutine until it returns.
            val userStateResult = withContext(appDispatchers.io) {
                resetRechargeRewardConfigUseCase.execute(UseCaseParams.Empty)
            }
            // The result is ignored on both failure and success.
            userStateResult.either({ }, { })
        }
    }

    // endregion
}
