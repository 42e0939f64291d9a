/*
 * Loads a list of gifts and lets the user claim one gift, one gift's ads bonus, or every gift.
 * Successful claims are applied to the local list without reloading it. Each action runs its use
 * case in a coroutine on appDispatchers.main. It then either sets receiveGiftListError or builds a
 * new list and passes it to updateModel, which stores giftListModel and publishes it through
 * giftListLiveData. isLoading goes true before each claim and false once its use case returns. A
 * fetch, bonus claim or claim-all cancels its earlier job, while single claims wait behind the
 * previous one.
 */
package com.melralin.gift_list.viewmodel

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.gift_list.StatusGift
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.gift_list.GetGiftListUseCase
import com.melralin.domain.usecases.gift_list.ReceiveAllGiftUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftBonusUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftUseCase
import com.melralin.gift_list.mapper.GiftListMapper
import com.melralin.gift_list.models.GiftList
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftListViewModel(
    private val getGiftListUseCase: GetGiftListUseCase,
    private val appDispatchers: AppDispatchers,
    private val giftListMapper: GiftListMapper,
    private val receivingGiftUseCase: ReceivingGiftUseCase,
    private val receivingGiftBonusUseCase: ReceivingGiftBonusUseCase,
    private val receiveAllGiftUseCase: ReceiveAllGiftUseCase,
    private val mainNavigator: MainNavigator
) : BaseViewModel() {
    /**
     * Each job field holds the latest run of its action, so a new call can cancel it or wait on
     * it.
     */
    private var giftListJob: Job? = null
    private var receiveGiftJob: Job? = null
    private var receiveGiftBonusJob: Job? = null
    private var receiveAllGiftJob: Job? = null

    val isLoading = ObservableField<Boolean>()

    data class GiftListModel(val items: List<GiftList>) {
        fun isEmpty(): Boolean {
            return this.items.isEmpty()
        }

        fun haveNotReceive(): Boolean {
            // True when at least one gift is still NOT_RECEIVE; an empty list gives false.
            return this.items.firstOrNull { it.statusGift == StatusGift.NOT_RECEIVE } != null
        }
    }

    /**
     * The current model is kept here, and the update helpers copy from this field instead of
     * reading back the LiveData value.
     */
    private var giftListModel = GiftListModel(items = emptyList())
    val giftListLiveData = MutableLiveData<GiftListModel>(giftListModel)
    val receiveGiftListError = MutableLiveData<Boolean>()

    fun getGiftList() {
        // Cancelling the earlier fetch stops a slower old response from overwriting a newer one.
        giftListJob?.cancel()
        giftListJob = viewModelScope.launch(appDispatchers.main) {
            val result = getGiftListUseCase.execute(UseCaseParams.Empty)

            result.either(
                {
                    // On failure the list is replaced with an empty one, so observers see
                    // isEmpty() as true.
                    updateModel(giftListModel.copy(items = emptyList()))
                },
                {
                    updateModel(giftListModel.copy(items = giftListMapper.mapList(it)))
                }
            )
        }
    }

    fun receiveGiftList(giftId: Int) {
        isLoading.set(true)
        // The old job is captured before the field is replaced, so the new coroutine can join it.
        // Claims then run in order instead of being cancelled: tapping gift 3 and then gift 5
        // finishes claiming 3 before 5 starts.
        val previousReceiveGiftJob = receiveGiftJob
        receiveGiftJob = viewModelScope.launch(appDispatchers.main) {
            previousReceiveGiftJob?.join()
            val result = receivingGiftUseCase.execute(
                ReceivingGiftUseCase.ReceivingGiftUseCaseParam(giftId)
            )
            isLoading.set(false)
            result.either(
                {
                    receiveGiftListError.value = true
                },
                {
                    // A call that succeeds but returns false is handled the same way as a failure.
                    if (it)
                        updateModel(giftListModel.copy(items = updateGiftReceived(giftId)))
                    else
                        receiveGiftListError.value = true
                }
            )
        }

    }

    fun receiveGiftBonus(giftId: Int) {
        isLoading.set(true)
        receiveGiftBonusJob?.cancel()
        receiveGiftBonusJob = viewModelScope.launch(appDispatchers.main) {
            val result = receivingGiftBonusUseCase.execute(
                ReceivingGiftBonusUseCase.ReceivingGiftBonusUseCaseParam(giftId)
            )
            isLoading.set(false)
            // For the bonus, a failure or a false result leaves the list unchanged and sets no
            // error flag.
            result.either(
                {
                },
                {
                    if (it)
                        updateModel(giftListModel.copy(items = updateGiftReceivedBonus(giftId)))
                }
            )
        }
    }

    fun receiveAllGift() {
        isLoading.set(true)
        receiveAllGiftJob?.cancel()
        receiveAllGiftJob = viewModelScope.launch(appDispatchers.main) {
            val result = receiveAllGiftUseCase.execute(
                UseCaseParams.Empty
            )
            isLoading.set(false)
            result.either(
                {
                    receiveGiftListError.value = true
                },
                {
                    if (it)
                        updateModel(giftListModel.copy(items = updateAllGiftReceived()))
                    else
                        receiveGiftListError.value = true
                }
            )
        }
    }

    private fun updateAllGiftReceived(): List<GiftList> {
        return giftListModel.items.map {
            // Every gift, whatever its current status, becomes WATCH_ADS if its adsBonus is still
            // above zero, otherwise READ. For example, adsBonus 2 gives WATCH_ADS and adsBonus 0
            // gives READ.
            it.copy(statusGift = if (it.adsBonus > 0) StatusGift.WATCH_ADS else StatusGift.READ)
        }
    }

    private fun updateGiftReceivedBonus(id: Int): List<GiftList> {
        return giftListModel.items.map {
            var changeGiftList = it
            // Only the matching gift changes. For example, amountPass 5 with adsBonus 3 becomes
            // amountPass 8, adsBonus 0 and status READ.
            if (it.id == id) {
                changeGiftList =
                    it.copy(
                        amountPass = it.amountPass + it.adsBonus,
                        statusGift = StatusGift.READ,
                        adsBonus = 0
                    )
            }
            changeGiftList
        }
    }

    private fun updateGiftReceived(id: Int): List<GiftList> {
        return giftListModel.items.map {
            var changeGiftList = it
            // Only the gift with this id is changed, using the same WATCH_ADS or READ rule as
            // claim-all; the other gifts pass through unchanged.
            if (it.id == id) {
                changeGiftList =
                    it.copy(statusGift = if (it.adsBonus > 0) StatusGift.WATCH_ADS else StatusGift.READ)
            }
            changeGiftList
        }
    }

    /**
     * This is the only place where the model and the LiveData are written. It sets value directly,
     * and every caller reaches it from coroutines launched on appDispatchers.main.
     */
    private fun updateModel(giftListModel: GiftListModel) {
        this.giftListModel = giftListModel
        this.giftListLiveData.value = this.giftListModel
    }

    fun navigationToMain(activity: Activity?) {
        // A null activity makes this a no-op; otherwise the main screen opens on
        // MainChildScreen.WEB_COMIC.
        activity?.let {
            mainNavigator.openMain(
                activity,
                null,
                MainChildScreen.WEB_COMIC
            )
        }
    }
}
