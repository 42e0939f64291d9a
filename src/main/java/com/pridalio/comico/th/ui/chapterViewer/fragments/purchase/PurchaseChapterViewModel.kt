/*
 * Runs two recharge use cases off the main thread and reports one outcome through LiveData. Each
 * method cancels its own earlier job before launching in viewModelScope, so at most one request of
 * each kind runs, and all are cancelled when the ViewModel is cleared.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase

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

class PurchaseChapterViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which happens inside the IO context of the
     * launched coroutine.
     */
    internal val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase by inject()
    internal val getRechargeUseCase: GetRechargeUseCase by inject()

    private var resetRechargeRewardJob: Job? = null
    private var rechargeJob: Job? = null

    /**
     * Only ever set to true here, and it is written on the main dispatcher, so a plain value
     * assignment is enough.
     */
    val showRechargeReceivedSuccess = MutableLiveData<Boolean>()

    fun checkRecharge(deviceIdentifier: String) {
        // Cancelling first means a quick second call drops the earlier result instead of emitting
        // twice.
        rechargeJob?.cancel()
        rechargeJob = viewModelScope.launch(Dispatchers.Main) {
            val rechargeResult = withContext(Dispatchers.IO) {
                getRechargeUseCase.execute(GetRechargeUseCase.GetRechargeUseCaseParam(deviceIdentifier, false))
            }

            // The left branch is ignored, and the event fires only when the right value's
            // showRewardEvent is set.
            rechargeResult.either({}, {
                if (it.showRewardEvent) {
                    showRechargeReceivedSuccess.value = true
                }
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

            userStateResult.either({

            }, {

            })
        }
    }
}
