/*
 * Drives a profile drawer's state: each public loader launches a coroutine, replacing the previous
 * one of its kind, and publishes the use case result or a fallback into LiveData for the UI. The
 * recharge part is the most involved. getRecharge fetches a RechargeEntity off the main thread and
 * stores it with a status from mapStatus. updateRechargeProcess re-derives that status once per
 * second from the shared rechargeModel until mapStatus stops the loop. getRechargePercent and
 * formatRemainDateTime turn the recharge dates into a progress percentage and an "mm:ss" countdown
 * against the current clock.
 */
package com.melralin.profile.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.livedata.SingleLiveData
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.entities.user.RechargeStatus
import com.melralin.domain.entities.user.UseNewGiftEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.coupon.GetListCouponUseCase
import com.melralin.domain.usecases.coupon.GetListCouponUseCaseParams
import com.melralin.domain.usecases.user.CheckNewGiftUseCase
import com.melralin.domain.usecases.user.DeleteUserUseCase
import com.melralin.domain.usecases.user.GetListLinkAccountUseCase
import com.melralin.domain.usecases.user.GetNotificationStatusUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.melralin.profile.mapper.UserInfoMapper
import com.melralin.profile.model.UserInfo
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileDrawerViewModel constructor(
    private val useCase: GetUserStateUseCase,
    private val appDispatchers: AppDispatchers,
    private val userInfoMapper: UserInfoMapper,
    private val checkNewGiftUseCase: CheckNewGiftUseCase,
    private val getRechargeUseCase: GetRechargeUseCase,
    private val resetRechargeRewardConfigUseCase: ResetRechargeRewardConfigUseCase,
    private val checkCouponSizeUseCase: GetListCouponUseCase,
    private val getListLinkAccountUseCase: GetListLinkAccountUseCase,
    private val getNotificationStatusUseCase: GetNotificationStatusUseCase,
    private val deleteUser: DeleteUserUseCase
) : BaseViewModel() {

    /**
     * Current recharge state that the ticking loop and getRecharge both read and replace; it is
     * only changed through updateRechargeModel so that rechargeLiveData stays equal to it.
     */
    @VisibleForTesting
    var rechargeModel = RechargeModel(createRechargeEmpty())

    val userStateLiveData: MutableLiveData<UserInfo> = MutableLiveData(
        UserInfo(0, 0, 0, "", 0, "", "", "", true, "", "", "", VerifyAgeTypeEntity.UNKNOWN, "", "")
    )
    val newGiftLiveData: MutableLiveData<UseNewGiftEntity> = MutableLiveData()
    /**
     * Declared after rechargeModel because property initialisers run in order, so the LiveData
     * starts with the empty model.
     */
    val rechargeLiveData = MutableLiveData(rechargeModel)
    val resetRechargeLiveData = MutableLiveData<Boolean>()
    val countCoupon: MutableLiveData<Int> = MutableLiveData()
    val showDialogLiveData: SingleLiveData<Unit> = SingleLiveData()
    val notificationLiveData = MutableLiveData(NotificationStatusEntity(true, true, true))
    val linkAccountLiveData = MutableLiveData<LinkAccountEntity>()
    /**
     * One handle per request kind; each loader cancels its previous job before launching, so only
     * the latest request of a kind can write its LiveData.
     */
    private var userStateJob: Job? = null
    private var getNotificationJob: Job? = null
    private var deleteStateJob: Job? = null
    private var giftJob: Job? = null
    private var rechargeJob: Job? = null
    private var rechargeProcessingJob: Job? = null
    private var resetRechargeRewardJob: Job? = null
    private var checkCouponJob: Job? = null
    private var listLinkAccountJob: Job? = null
    private var getUserVerifyAgeStatusJob: Job? = null

    private var rewardCoinCurrent = 0

    /**
     * Starts two independent loads, user info and notification status, each cancelling only its
     * own earlier job. A failure of either leaves its LiveData unchanged.
     */
    fun getUserState() {
        userStateJob?.cancel()
        userStateJob = viewModelScope.launch(appDispatchers.main) {
            useCase.execute(UseCaseParams.Empty)
                .either(
                    {}, {
                        userStateLiveData.value = userInfoMapper.map(it)
                    }
                )
        }
        getNotificationJob?.cancel()
        getNotificationJob = viewModelScope.launch(appDispatchers.main) {
            getNotificationStatusUseCase.execute(UseCaseParams.Empty)
                .either(
                    {}, {
                        notificationLiveData.value = it
                    }
                )
        }
    }

    /**
     * Shows the dialog only when the deletion succeeds and reports true; a false result or a
     * failure does nothing.
     */
    fun deleteUserState() {
        deleteStateJob?.cancel()
        deleteStateJob = viewModelScope.launch(appDispatchers.main) {
            deleteUser.execute(UseCaseParams.Empty)
                .either(
                    {}, {
                        if (it) showDialogLiveData.value = Unit
                    }
                )
        }
    }

    fun getListLinkAccount() {
        listLinkAccountJob?.cancel()
        listLinkAccountJob = viewModelScope.launch(appDispatchers.main) {
            // On the failure branch every provider is published as unlinked, so observers always
            // receive a value.
            getListLinkAccountUseCase.execute(UseCaseParams.Empty)
                .either(
                    {
                        linkAccountLiveData.value =
                            LinkAccountEntity(
                                isGoogle = false,
                                isFacebook = false,
                                isLine = false,
                                isTwitter = false,
                                isApple = false
                            )
                    }, {
                        linkAccountLiveData.value = it
                    }
                )
        }
    }

    fun getProfileCurrentReward(): Int {
        return userStateLiveData.value?.rewardCoin.defaultZero()
    }

    fun checkNewGift() {
        giftJob?.cancel()
        giftJob = viewModelScope.launch(appDispatchers.main) {
            checkNewGiftUseCase.execute(UseCaseParams.Empty).either(
                {
                    // A failure is published as no new gift and zero unreceived gifts, not as the
                    // last known value.
                    newGiftLiveData.value = UseNewGiftEntity(false, 0)

                },
                {
                    newGiftLiveData.value =
                        UseNewGiftEntity(it.hasNewGift, it.unreceivedGifts)
                }
            )
        }
    }

    fun updateRechargeProcess(rewardCoin: Int) {
        // While a loop is running, further calls return here, so the running loop keeps the
        // rewardCoin it was started with even if a later call passes a different one.
        if (rechargeProcessingJob?.isActive.defaultFalse()) return
        rechargeProcessingJob?.cancel()
        rechargeProcessingJob = viewModelScope.launch(appDispatchers.main) {
            // Int.MAX_VALUE one-second ticks make the loop run until it is cancelled, which
            // mapStatus does for every status except PROGRESS.
            repeat(Int.MAX_VALUE) {
                delay(1000)
                // Each tick rebuilds from the current rechargeModel, so a newer entity from
                // getRecharge is picked up.
                updateRechargeModel(
                    rechargeModel.copy(
                        rechargeEntity = rechargeModel.rechargeEntity.copy(
                            rechargeStatus = mapStatus(
                                rewardCoin, rechargeModel.rechargeEntity
                            ),
                        )
                    )
                )
            }
        }
    }

    /**
     * Cancellation is cooperative. When mapStatus calls this from inside a tick, that tick still
     * finishes its updateRechargeModel, and the next delay ends the loop.
     */
    fun cancelUpdatingRemainTime() {
        rechargeProcessingJob?.cancel()
    }

    fun getRecharge(rewardCoin: Int, deviceIdentifier: String) {
        rewardCoinCurrent = rewardCoin
        rechargeJob?.cancel()
        rechargeJob = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher, and the result is handled back in the
            // main-dispatcher coroutine where the LiveData writes happen.
            withContext(appDispatchers.io) {
                getRechargeUseCase.execute(
                    GetRechargeUseCase.GetRechargeUseCaseParam(
                        deviceIdentifier, true
                    )
                )
            }
                .either(
                    {
                        // A failed fetch replaces the entity with the empty one rather than
                        // keeping stale dates.
                        updateRechargeModel(
                            rechargeModel.copy(
                                rechargeEntity = createRechargeEmpty()
                            )
                        )
                    }, {
                        if (it.rewardEventCoin > 0) {
                            // Example: rewardEventCoin 30 and rechargeReceive 20 give 30 % 20 =
                            // 10, so the notification path is taken. With rechargeReceive 10 the
                            // remainder is 0, and the next check needs the profile reward plus 30
                            // to equal rechargeTrigger exactly, for instance 70 + 30 = 100.
                            if (it.rechargeReceive != 0 && it.rewardEventCoin % it.rechargeReceive != 0) {
                                showNotification()
                            } else {
                                if (getProfileCurrentReward() + it.rewardEventCoin == it.rechargeTrigger) {
                                    showNotification()
                                }
                            }
                        }
                        // mapStatus reads the previous rechargeModel before this call replaces it,
                        // which is what lets it detect a PROGRESS period that has just ended.
                        updateRechargeModel(
                            rechargeModel.copy(
                                rechargeEntity = it.copy(
                                    rechargeStatus = mapStatus(rewardCoin, it)
                                )
                            )
                        )
                    }
                )
        }
    }

    fun resetRechargeReward() {
        resetRechargeRewardJob?.cancel()
        resetRechargeRewardJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                resetRechargeRewardConfigUseCase.execute(
                    UseCaseParams.Empty
                )
            }
                .either(
                    {}, {}
                )
        }
    }

    fun checkCoupon() {
        checkCouponJob?.cancel()
        checkCouponJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                checkCouponSizeUseCase.execute(GetListCouponUseCaseParams(false))
            }
                .either(
                    {

                    }, {
                        val size = it.size
                        if (size > 0) {
                            // The count is capped for display. 150 coupons publish 99, 5 publish
                            // 5, and an empty list publishes 0. A failure leaves the previous
                            // count unchanged.
                            countCoupon.value =
                                if (size > 99) 99
                                else size
                        } else {
                            countCoupon.value = 0
                        }
                    }
                )
        }
    }

    /**
     * Computes the elapsed share of the period as a truncated percentage. Example: start 0 ms, end
     * 10000 ms and now 2500 ms give 7500 ms left, so 2500 of 10000 ms have elapsed and the result
     * is 25. After the end the result exceeds 100, and before the start it is negative.
     */
    fun getRechargePercent(rechargeEnd: Date, rechargeStart: Date): Int {
        val currentCalendar = Calendar.getInstance()
        val leftMillisecond = rechargeEnd.time - currentCalendar.timeInMillis
        val interval = rechargeEnd.time - rechargeStart.time
        val currentInterval = interval - leftMillisecond
        return ((currentInterval * 1.0 / (1.0 * interval)) * 100).toInt()
    }

    /**
     * Integer division truncates partial seconds. 125000 ms left gives 125 s, which prints as
     * "02:05". Minutes are not wrapped into hours, so 3725 s prints as "62:05".
     */
    fun formatRemainDateTime(nextDateTimeRefill: Date): String {
        val currentCalendar = Calendar.getInstance()
        val leftMillisecond = nextDateTimeRefill.time - currentCalendar.timeInMillis
        val leftSecond = leftMillisecond / 1000
        val minute = leftSecond / 60
        val seconds = leftSecond % 60
        val df = DecimalFormat("00")
        return "${df.format(minute)}:${df.format(seconds)}"
    }

    @VisibleForTesting
    fun updateRechargeModel(rechargeModel: RechargeModel) {
        // The field is written before the LiveData so that an observer reacting to the new value
        // already sees the same model in rechargeModel. Setting value is a main-thread LiveData
        // call, and every caller here runs inside a main-dispatcher coroutine.
        this.rechargeModel = rechargeModel
        rechargeLiveData.value = rechargeModel
    }

    /**
     * With null dates and a zero trigger, mapStatus maps this entity to DEFAULT for any
     * non-negative rewardCoin. It is also the entity the model starts with.
     */
    @VisibleForTesting
    fun createRechargeEmpty(): RechargeEntity = RechargeEntity(
        subject = "",
        rechargeTrigger = 0,
        rechargeReceive = 0,
        rewardEventCoin = 0,
        rechargeStart = null,
        rechargeEnd = null,
        rechargeStatus = RechargeStatus.DEFAULT,
        anotherUserReceiveThisDevice = false,
        rechargePeriod = 0,
        rewardEventExpiredDate = null,
        showRewardEvent = false,
        speedUp = false,
    )

    private fun showNotification() {
    }

    /**
     * LOCK when another user already received the reward on this device,
     * DEFAULT when the reward coin reached the trigger, when there is no recharge period
     * or when the period has ended, otherwise PROGRESS.
     * Stops the remain time updates for every status except PROGRESS.
     */
    fun mapStatus(rewardCoin: Int, rechargeEntity: RechargeEntity): RechargeStatus {
        return if (rechargeEntity.anotherUserReceiveThisDevice) {
            cancelUpdatingRemainTime()
            RechargeStatus.LOCK
        } else {
            if (rewardCoin >= rechargeEntity.rechargeTrigger) {
                cancelUpdatingRemainTime()
                RechargeStatus.DEFAULT
            } else {
                // The clock is read once per call, so the end-of-period comparison below uses a
                // single instant.
                val currentCalendar = Calendar.getInstance()
                if (rechargeEntity.rechargeStart == null || rechargeEntity.rechargeEnd == null) {
                    cancelUpdatingRemainTime()
                    RechargeStatus.DEFAULT
                } else {
                    // rechargeEnd is known to be non-null here because the branch above handled
                    // null.
                    if (currentCalendar.timeInMillis >= rechargeEntity.rechargeEnd!!.time) {
                        cancelUpdatingRemainTime()
                        // rechargeModel still holds the previous state at this point. The reset
                        // signal therefore fires only on the change from PROGRESS to ended, not on
                        // every later evaluation of an expired period.
                        if (rechargeModel.rechargeEntity.rechargeStatus == RechargeStatus.PROGRESS) {
                            resetRechargeLiveData.value = true
                        }
                        RechargeStatus.DEFAULT
                    } else {
                        RechargeStatus.PROGRESS
                    }
                }
            }
        }
    }

    /**
     * Wraps the entity so that the ticking loop and getRecharge can replace it through copy, and
     * so that each tick publishes a new model instance to rechargeLiveData.
     */
    data class RechargeModel(
        val rechargeEntity: RechargeEntity,
    )
}
