/*
 * Holds recharge state for a user settings screen and publishes it through LiveData. getRecharge
 * loads a recharge entity through a use case and stores it with a status that mapStatus computes
 * from the reward coin count. updateRechargeProcess then recomputes that status once per second on
 * the main thread. mapStatus stops that ticking job once the status leaves PROGRESS, and it sets
 * resetRechargeLiveData when a running period has just expired. All writes go through
 * updateRechargeModel, so rechargeModel and rechargeLiveData stay in step.
 */
package com.pridalio.comico.th.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.entities.user.RechargeStatus
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent

class UserSettingViewModel : ViewModel(), KoinComponent {
    private val rootScope = getKoin().rootScope

    /**
     * Both use cases are resolved from the Koin root scope on first use, not when the view model
     * is built.
     */
    private val getRechargeUseCase: GetRechargeUseCase by lazy { rootScope.get<GetRechargeUseCase>() }
    private val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase by lazy { rootScope.get<ResetRechargeRewardConfigUseCase>() }

    private var rechargeProcessingJob: Job? = null
    private var profileStateJob: Job? = null
    private var resetRechargeRewardJob: Job? = null

    /**
     * Set by getRecharge so that the per-second loop reuses the coin count from the last load.
     */
    private var rewardCoinCurrent = 0

    var rechargeModel: RechargeModel = RechargeModel(createRechargeEmpty())
    val rechargeLiveData = MutableLiveData<RechargeModel>(rechargeModel)

    val resetRechargeLiveData = MutableLiveData<Boolean>()

    private fun createRechargeEmpty(): RechargeEntity {
        return RechargeEntity(
            "",
            0,
            0,
            0,
            null,
            null,
            RechargeStatus.DEFAULT,
            false,
            0,
            null,
            false,
            false
        )
    }

    fun updateRechargeProcess() {
        // If a ticking job is still running, this returns and no second loop starts; a null job
        // counts as not active.
        if (rechargeProcessingJob?.isActive.defaultFalse())
            return

        rechargeProcessingJob?.cancel()
        rechargeProcessingJob = viewModelScope.launch(Dispatchers.Main) {
            // The loop has no exit of its own and ends only when mapStatus cancels the job or
            // viewModelScope is cleared. The anotherUserReceiveThisDevice flag is cleared after
            // mapStatus has read the stored value.
            repeat(Int.MAX_VALUE) {
                delay(1000)

                updateRechargeModel(
                    rechargeModel = rechargeModel.copy(
                        rechargeEntity = rechargeModel.rechargeEntity.copy(
                            rechargeStatus = mapStatus(rewardCoinCurrent, rechargeModel.rechargeEntity),
                            anotherUserReceiveThisDevice = false
                        )
                    )
                )
            }
        }
    }

    fun cancelUpdatingRemainTime() {
        rechargeProcessingJob?.cancel()
    }

    fun getRecharge(
        rewardCoin: Int,
        deviceIdentifier: String
    ) {
        rewardCoinCurrent = rewardCoin

        // The previous load is cancelled so that a late response cannot overwrite a newer one.
        profileStateJob?.cancel()
        profileStateJob = viewModelScope.launch(Dispatchers.Main) {
            getRechargeUseCase
                .execute(GetRechargeUseCase.GetRechargeUseCaseParam(deviceIdentifier, true))
                .either(
                    {
                        // On failure the entity becomes the empty one, whose status is DEFAULT.
                        updateRechargeModel(
                            rechargeModel = rechargeModel.copy(
                                rechargeEntity = createRechargeEmpty()
                            )
                        )
                    },
                    { recharge ->
                        updateRechargeModel(
                            rechargeModel = rechargeModel.copy(
                                rechargeEntity = recharge.copy(
                                    rechargeStatus = mapStatus(rewardCoin, recharge)
                                )
                            )
                        )
                    }
                )
        }

    }

    fun resetRechargeReward() {
        resetRechargeRewardJob?.cancel()
        resetRechargeRewardJob = viewModelScope.launch(Dispatchers.Main) {
            // The reset call runs on the IO dispatcher, and its result comes back on the main
            // thread.
            val userStateResult = withContext(Dispatchers.IO) {
                resetRechargeRewardConfigUseCase.execute(UseCaseParams.Empty)
            }
            userStateResult
                .apply {
                    either(
                        {},

                        {}
                    )
                }
        }
    }

    /**
     * The checks run in a fixed order: lock, then coin threshold, then time window. For example,
     * rewardCoin 5 with rechargeTrigger 5 gives DEFAULT whatever the dates are.
     */
    private fun mapStatus(
        rewardCoin: Int,
        rechargeEntity: RechargeEntity
    ): RechargeStatus {
        //check main user received this device and this user different
        if (rechargeEntity.anotherUserReceiveThisDevice) {
            // When this is called from inside the ticking coroutine, the cancel takes effect at
            // the next delay, so the current tick still publishes its status.
            cancelUpdatingRemainTime()
            return RechargeStatus.LOCK
        }

        // check user coin reward is equal or more
        if (rewardCoin >= rechargeEntity.rechargeTrigger) {
            cancelUpdatingRemainTime()
            return RechargeStatus.DEFAULT
        }

        val calendar = Calendar.getInstance()
        val rechargeEnd = rechargeEntity.rechargeEnd

        return if (rechargeEntity.rechargeStart != null && rechargeEnd != null) {
            //check user still take inside time period
            if (calendar.timeInMillis < rechargeEnd.time)
                RechargeStatus.PROGRESS
            else {
                cancelUpdatingRemainTime()

                // This compares against the previously published status, so the reset signal fires
                // only when a PROGRESS period expires, not every time an already expired entity is
                // loaded.
                if (rechargeModel.rechargeEntity.rechargeStatus == RechargeStatus.PROGRESS) {
                    resetRechargeLiveData.value = true
                }

                RechargeStatus.DEFAULT
            }
        } else {
            cancelUpdatingRemainTime()
            RechargeStatus.DEFAULT
        }
    }

    /**
     * Returns the elapsed share of the period as a percentage. With start 0 s, end 100 s and now
     * 25 s: (100000 − 75000) / 100000 × 100 = 25. The result falls outside 0..100 when now is
     * outside the window.
     */
    fun getRechargePercent(rechargeEnd: Date, rechargeStart: Date): Int {
        val calendar = Calendar.getInstance()
        val distanceNow = (rechargeEnd.time - calendar.timeInMillis)
        val distanceStart = rechargeEnd.time - rechargeStart.time
        return ((distanceStart - distanceNow).toDouble() / (distanceStart * 1.0) * 100).toInt()
    }

    fun formatRemainDateTime(nextDateTimeRefill: Date): String {
        val calendar = Calendar.getInstance()
        // With 125000 ms left, minute is 2 and second is 5, which gives "02:05". Minutes are not
        // capped, so 3700000 ms gives "61:40".
        val minute = (nextDateTimeRefill.time - calendar.timeInMillis) / 1000 / 60
        val second = (nextDateTimeRefill.time - calendar.timeInMillis) / 1000 % 60

        val df = DecimalFormat("00")
        return "${df.format(minute)}:${df.format(second)}"
    }

    /**
     * setValue must run on the main thread, and every caller here launches on Dispatchers.Main.
     */
    private fun updateRechargeModel(rechargeModel: RechargeModel) {
        this.rechargeModel = rechargeModel
        rechargeLiveData.value = this.rechargeModel
    }

    data class RechargeModel(
        val rechargeEntity: RechargeEntity
    )
}
