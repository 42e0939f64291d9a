/*
 * Holds the state of a coupon list screen and exposes it as LiveData. getCoupons loads the list,
 * maps it to CouponItem values and publishes it, then starts a polling loop. Every 30 seconds the
 * loop asks for fresh quota data and rewrites the count fields of matching items. useCoupon,
 * grabCoupon and validateCouponDiscount send single actions and report failures through
 * errorState. Before each count change, snapshots of the old items go into the shared companion
 * lastCouponList, and stopRequests ends polling and clears that snapshot.
 */
package com.melralin.coupon.views.tabs.couponList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.coupon.mapper.CouponItemMapper
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.views.CouponBinding
import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.coupon.GetListCouponUseCase
import com.melralin.domain.usecases.coupon.GetListCouponUseCaseParams
import com.melralin.domain.usecases.coupon.GrabCouponUseCase
import com.melralin.domain.usecases.coupon.UpdateCountsCouponUseCase
import com.melralin.domain.usecases.coupon.UpdateCountsCouponUseCaseParams
import com.melralin.domain.usecases.coupon.UseCouponUseCase
import com.melralin.domain.usecases.coupon.UseCouponUseCaseParams
import com.melralin.domain.usecases.coupon.ValidateCouponDiscountUseCase
import com.melralin.domain.usecases.coupon.ValidateCouponDiscountUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class CouponListViewModel(
    private val appDispatchers: AppDispatchers,
    private val getListCouponUseCase: GetListCouponUseCase,
    private val validateCouponDiscountUseCase: ValidateCouponDiscountUseCase,
    private val useCouponUseCase: UseCouponUseCase,
    private val grabCouponUseCase: GrabCouponUseCase,
    private val updateCountsCouponUseCase: UpdateCountsCouponUseCase,
    internal val couponItemMapper: CouponItemMapper,
    val urlWebsite: String
) : BaseViewModel() {

    /**
     * Tick counter for startPolling; it starts at 0 and is reset to 0 whenever startRequests is
     * called.
     */
    private var currentTimes: Int = 0
    /**
     * Stops the polling loop and keeps startRequests from launching a second loop while one is
     * active.
     */
    private var requestsRunning: Boolean = false
    private var pollingJob: Job? = null

    val errorState = MutableLiveData<Failure>()
    val isLoading = MutableLiveData<Boolean>()
    val coupons = MutableLiveData<List<CouponItem>>()
    val validateCouponDiscount = MutableLiveData<String>()
    val useCouponState = MutableLiveData<CouponItem>()
    val sortByRecently = MutableLiveData<Boolean>(true)
    val isExpandAppBar = MutableLiveData<Boolean>(false)

    /**
     * Passed to the binding layer; its only effect is to set isExpandAppBar to true.
     */
    val appBarExpandable = object : CouponBinding.AppBarExpandable {
        override fun setAppBarExpand() {
            isExpandAppBar.value = true
        }
    }

    /**
     * The wait between polling ticks, in milliseconds.
     */
    val duration: Long = 30000
    private val alwaysRunTimes: Int = 6
    private val maxTimes: Int = 20

    var currentCouponId: String = ""

    /**
     * By default this keeps the current order: if sortByRecently is true, priority is false, and
     * sortByRecently is written back as true.
     */
    fun getCoupons(priority: Boolean = !sortByRecently.value.defaultFalse()) = viewModelScope.launch(appDispatchers.main) {
        this@CouponListViewModel.isLoading.value = true
        sortByRecently.value = !priority

        val params = GetListCouponUseCaseParams(
            priority
        )

        getListCouponUseCase.execute(params).either({
            isLoading.value = false
            errorState.value = it
        }, { list: List<CouponEntity> ->
            isLoading.value = false

            val items = couponItemMapper.mapList(list)

            // On each successful full load, the shared refreshAll flag is set before the new list
            // is published.
            refreshAll = true
            coupons.value = items

            // Runs after every successful load, so a reload during polling restarts the 20-tick
            // schedule instead of stopping it.
            startRequests()
        })
    }

    private fun getCouponsCountsIdList(): MutableList<String> {
        val list = mutableListOf<String>()
        coupons.value?.forEach {
            list.add(it.id)
        }
        return list
    }

    /**
     * If a loop is already running, this only resets currentTimes, which extends the running
     * loop's schedule.
     */
    internal fun startRequests() {
        // Check if the requests are already running
        if (requestsRunning) {
            currentTimes = 0
            return
        }

        requestsRunning = true
        currentTimes = 0
        pollingJob = viewModelScope.launch {
            startPolling(duration) {
                // updateCounts launches its own coroutine and returns at once, so the 30-second
                // wait starts without waiting for the network reply.
                updateCounts()
            }
        }
    }

    /**
     * Runs the action, then waits intervalMills, until currentTimes passes maxTimes. With alwaysRunTimes =
     * 6, maxTimes = 20 and 30000 ms, ticks 0–6 always run and ticks 7–20 run only on even values: 14
     * calls over 21 ticks and 20 waits, about 10 minutes.
     */
    private suspend fun startPolling(intervalMills: Long, action: suspend () -> Unit) {
        while (requestsRunning) {
            // Do action unless currentTimes is greater than alwaysRunTimes and is an odd number
            if (!(currentTimes > alwaysRunTimes && currentTimes % 2 == 1)) {
                action()
            }
            currentTimes++
            if (currentTimes > maxTimes) {
                requestsRunning = false
                break
            } else {
                delay(intervalMills)
            }
        }
    }


    fun stopRequests() {
        // The running loop is cancelled, including any delay it is waiting in.
        requestsRunning = false
        pollingJob?.cancel()
        pollingJob = null
        lastCouponList = null
    }

    /**
     * Returns early when there are no loaded coupons, for example before the first load or after
     * an empty result.
     */
    internal fun updateCounts() = viewModelScope.launch(appDispatchers.main) {
        if (getCouponsCountsIdList().isEmpty()) {
            return@launch
        }
        val params = UpdateCountsCouponUseCaseParams(
            getCouponsCountsIdList()
        )

        // Failures are ignored here: the list stays as it is and no error is posted.
        updateCountsCouponUseCase.execute(params).either({

        }, { list: List<GrabCouponEntity> ->
            lastCouponList = arrayListOf()
            // Before any field changes, a copy() of each current item is saved in the shared
            // companion list.
            coupons.value?.map {
                lastCouponList!!.add(it.copy())
            }

            // The new list holds the same item objects as the old one, so the changes below also
            // show through the old list; publishing a new list object is what notifies observers.
            val newCouponList = coupons.value?.toMutableList()

            newCouponList?.map {
                list.forEach { grabCouponEntity ->
                    if (grabCouponEntity.id == it.id) {
                        // Example: totalQuantityLimit "Y", quantityLimitCount 50, remainCount 0
                        // and isGot false give a label showing 0 and 50 and set showEmpty to true;
                        // with quantityLimitCount 0 the label is null.
                        it.hasCount = grabCouponEntity.totalQuantityLimit == "Y"
                        it.countString = if (it.hasCount && grabCouponEntity.quantityLimitCount != null && grabCouponEntity.quantityLimitCount!! > 0 && grabCouponEntity.remainCount != null) {
                            "จำนวนคูปองที่เหลือ: ${grabCouponEntity.remainCount} / คูปองทั้งหมด: ${grabCouponEntity.quantityLimitCount}"
                        } else {
                            null
                        }
                        it.hasGot = grabCouponEntity.isGot
                        it.showEmpty =
                            (it.hasCount && grabCouponEntity.remainCount != null && grabCouponEntity.remainCount == 0 && grabCouponEntity.isGot == false)
                    }
                }
            }

            coupons.value = newCouponList
        })
    }

    /**
     * On failure, useCouponState is set to null. On success, the list is reloaded in its current
     * order before the used item is posted.
     */
    fun useCoupon(couponItem: CouponItem) = viewModelScope.launch(appDispatchers.main) {
        val params = UseCouponUseCaseParams(
            couponItem.id
        )

        useCouponUseCase.execute(params).either({
            errorState.value = it
            useCouponState.value = null
        }, {
            getCoupons(!sortByRecently.value.defaultFalse())
            useCouponState.value = couponItem
        })
    }

    /**
     * The passed item is changed in place with the quota data the grab returns; items whose id
     * does not match are left unchanged.
     */
    fun grabCoupon(couponItem: CouponItem) = viewModelScope.launch(appDispatchers.main) {
        val params = UseCouponUseCaseParams(
            couponItem.id
        )

        grabCouponUseCase.execute(params).either(
            {
                // On failure, the counts of all items are refreshed before the error is posted.
                updateCounts()
                errorState.value = it
            },
            {
                val newCouponList = coupons.value?.toMutableList()

                // Keep a copy of the current coupon list
                lastCouponList = arrayListOf()
                coupons.value?.map {
                    lastCouponList!!.add(it.copy())
                }

                couponItem.hasCount = it.totalQuantityLimit == "Y"
                couponItem.countString = if (couponItem.hasCount && it.quantityLimitCount != null && it.quantityLimitCount!! > 0 && it.remainCount != null) {
                    "จำนวนคูปองที่เหลือ: ${it.remainCount} / คูปองทั้งหมด: ${it.quantityLimitCount}"
                } else {
                    null
                }
                couponItem.hasGot = it.isGot
                couponItem.showEmpty =
                    (couponItem.hasCount && it.remainCount != null && it.remainCount == 0 && it.isGot == false)

                // The list copy was taken before couponItem was changed, but it holds the same
                // object, so observers see the new fields.
                coupons.value = newCouponList
            }
        )
    }

    fun getCount(): Int {
        // Returns 0 when no list has been loaded.
        return coupons.value?.size.defaultZero()
    }

    fun validateCouponDiscount(
        couponBoxItemId: String,
        platformStr: String
    ) = viewModelScope.launch(appDispatchers.main) {
        isLoading.value = true
        // Recorded before the check runs, so it keeps the last id asked for, whether or not the
        // check passes.
        currentCouponId = couponBoxItemId

        val params = ValidateCouponDiscountUseCaseParams(
            couponBoxItemId,
            platformStr
        )

        validateCouponDiscountUseCase.execute(params).either({
            isLoading.value = false
            errorState.value = it
        }, {
            isLoading.value = false

            // A false result turns off loading and posts nothing, so observers of
            // validateCouponDiscount only hear of ids that passed.
            if (it) {
                validateCouponDiscount.value = couponBoxItemId
            }
        })
    }

    companion object {

        /**
         * These companion fields are shared by every instance of this view model, not owned by one
         * screen.
         */
        var refreshAll: Boolean = false
        /**
         * Holds copies of items from before the last count change; stopRequests sets it to null.
         */
        var lastCouponList: ArrayList<CouponItem>? = null
    }
}
