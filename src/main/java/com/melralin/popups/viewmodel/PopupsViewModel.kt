/*
 * Collects up to four kinds of popup (banner, gift, recharge, coupon) for a screen and hands them
 * out one at a time. `requestPopups` starts one IO fetch per requested kind, all concurrently,
 * then on the main dispatcher maps each result into a `Popup` and rebuilds `popupQueue` in the
 * order the requests were given. `showNextPopup` then emits the queue head through
 * `showNextPopupLiveData`; the UI calls it again after each popup is dismissed, and it emits null
 * once the queue is empty. The coupon result also updates the shared `CheckCouponHolder` singleton
 * and the three coupon LiveData fields.
 */
package com.melralin.popups.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.enums.CouponType
import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.gift.NewGiftsEntity
import com.melralin.domain.entities.home.CheckCouponHolder
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.gift.GetGiftPopupUseCase
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.home.GetHomePopupBannerUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.popups.coupon.PopupCoupon
import com.melralin.popups.newgift.viewmodel.Gift
import com.melralin.popups.popupbanner.model.PopupBanner
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup as DomainPopupBannerGroup

class PopupsViewModel(
    private val appDispatchers: AppDispatchers,
    private val getGiftPopupUseCase: GetGiftPopupUseCase,
    private val getHomePopupBannerUseCase: GetHomePopupBannerUseCase,
    private val getRechargeUseCase: GetRechargeUseCase,
    private val checkCouponUseCase: CheckCouponUseCase,
) : BaseViewModel() {

    /**
     * Emits the popup to display, or null when nothing is left to show.
     */
    val showNextPopupLiveData = MutableLiveData<Popup?>()
    val showHomeCouponLiveData = MutableLiveData(false)
    val isHasUnSeenCoupon = MutableLiveData(false)
    val expiredCouponDelayTime = MutableLiveData(0L)

    /**
     * Read and written only from the main dispatcher, in the launched coroutine and in
     * `showNextPopup`, so a `LinkedList` needs no locking here.
     */
    private val popupQueue: Queue<Popup> = LinkedList()

    /**
     * Only the first request of each kind is fetched, but the final loop walks every request, so a
     * kind listed twice enqueues the same popup twice.
     */
    fun requestPopups(popupRequests: List<PopupRequest>) {
        viewModelScope.launch(appDispatchers.main) {

            // Yields null without calling the use case when no banner request is present; only the
            // first banner request's group is sent.
            val getBannerPopupAsync = async(appDispatchers.io) {
                popupRequests
                    .filterIsInstance<PopupRequest.PopupBanner>()
                    .firstOrNull()
                    ?.let { request ->
                        getHomePopupBannerUseCase.execute(
                            GetHomePopupBannerUseCase.Params(
                                when (request.popupBannerGroup) {
                                    // The `when` is an expression, so it must stay exhaustive:
                                    // adding a `PopupBannerGroup` value breaks compilation until
                                    // it is mapped here.
                                    PopupBannerGroup.GROUP_HOME -> DomainPopupBannerGroup.GROUP_HOME
                                    PopupBannerGroup.GROUP_COMIC_WEBTOON -> DomainPopupBannerGroup.GROUP_COMIC_WEBTOON
                                    PopupBannerGroup.GROUP_COMIC_ECOMIC -> DomainPopupBannerGroup.GROUP_COMIC_ECOMIC
                                    PopupBannerGroup.GROUP_NOVEL_WEBNOVEL -> DomainPopupBannerGroup.GROUP_NOVEL_WEBNOVEL
                                    PopupBannerGroup.GROUP_DETAIL -> DomainPopupBannerGroup.GROUP_DETAIL
                                    PopupBannerGroup.GROUP_CHAPTER -> DomainPopupBannerGroup.GROUP_CHAPTER
                                    PopupBannerGroup.GROUP_TOPUP -> DomainPopupBannerGroup.GROUP_TOPUP
                                    PopupBannerGroup.GROUP_PROFILE -> DomainPopupBannerGroup.GROUP_PROFILE
                                    PopupBannerGroup.GROUP_RANKING -> DomainPopupBannerGroup.GROUP_RANKING
                                }
                            )
                        )
                    }
            }

            // `NewGift` and `Coupon` are matched by equality rather than by type because they are
            // compared as single values, unlike `PopupBanner` and `Recharge`.
            val getGiftPopupAsync = async(appDispatchers.io) {
                popupRequests
                    .firstOrNull { it == PopupRequest.NewGift }
                    ?.let {
                        getGiftPopupUseCase.execute(params = UseCaseParams.Empty)
                    }
            }

            val getRechargePopupAsync = async(appDispatchers.io) {
                popupRequests
                    .filterIsInstance<PopupRequest.Recharge>()
                    .firstOrNull()
                    ?.let {
                        getRechargeUseCase.execute(
                            GetRechargeUseCase.GetRechargeUseCaseParam(
                                deviceIdentifier = it.deviceIdentifier,
                                forceRefresh = false,
                            )
                        )
                    }
            }

            val getAvailableCouponAsync = async(appDispatchers.io) {
                popupRequests
                    .firstOrNull { it == PopupRequest.Coupon }
                    ?.let { checkCouponUseCase.execute(UseCaseParams.Empty) }
            }

            // All four fetches are already running, so awaiting them in this fixed order only sets
            // when each result is processed, not the total wait.
            val getBannerRes = getBannerPopupAsync.await()
            // A null `success` or an empty mapped list both give a null `bannerPopup`, so no
            // banner is queued.
            val bannerPopup = getBannerRes?.success
                ?.map {
                    PopupBanner(
                        url = it.thumbnailImageUrl,
                        bannerId = it.bannerId,
                        target = PopupBanner.Target(
                            target = it.target,
                            param1 = it.urlParameter1,
                            param2 = it.urlParameter2,
                        ),
                        textButton = it.textButton,
                        color = it.color,
                        hideButton = it.hideButton,
                    )
                }
                ?.toList()
                ?.takeIf { it.isNotEmpty() }
                ?.let { Popup.Banner(it) }

            val getCouponRes = getAvailableCouponAsync.await()
            // The holder, `showHomeCouponLiveData`, `isHasUnSeenCoupon` and the expiry delay are
            // all updated even if this call ends up queueing no coupon popup.
            val couponPopup = getCouponRes?.success?.let { checkCoupon ->
                Log.d(
                    "CheckCouponHolder",
                    "cacheNewCoupon = " + CheckCouponHolder.getInstance().cacheNewCoupon
                )
                CheckCouponHolder.getInstance().homeCheckCouponEntity = checkCoupon
                // New coupons are appended, never cleared, here, so the cache grows across calls.
                // With one coupon already cached and two new ones returned, the size is 3,
                // `isSingleCoupon` is false and the popup shows the older first entry.
                CheckCouponHolder.getInstance().cacheNewCoupon.addAll(checkCoupon.newCoupon.defaultEmpty())
                Log.d(
                    "CheckCouponHolder",
                    "added cacheNewCoupon = " + CheckCouponHolder.getInstance().cacheNewCoupon
                )
                showHomeCouponLiveData.value = checkCoupon.availableCouponCount > 0
                this@PopupsViewModel.isHasUnSeenCoupon.value = checkCoupon.isHasUnSeenCoupon
                val delayTime = DateUtils.getDelayTimeToNearlyExpiredCoupon(
                    checkCoupon.expireSoonCoupon.expiredTime
                )
                // A delay of zero or less leaves the previous `expiredCouponDelayTime` value in
                // place.
                if (delayTime > 0) {
                    expiredCouponDelayTime.value = delayTime
                }
                CheckCouponHolder.getInstance().cacheNewCoupon
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        PopupCoupon(
                            isSingleCoupon = it.size == 1,
                            id = it[0].id,
                            name = it[0].name,
                            description = it[0].description,
                            expiredTime = it[0].expiredTime,
                            expiredTimeOfRewards = it[0].expiredTimeOfRewards,
                            couponTypeCode = CouponType.findCouponType(it[0].type.typeCode),
                            isReceived = it[0].isReceived,
                            value = it[0].value,
                        )
                    }
                    ?.let { Popup.Coupon(it) }
            }

            val getGiftRes = getGiftPopupAsync.await()
            // When `hasExpireGiftToday` is true, `takeIf` yields null and the elvis replaces the
            // whole list with a single `ExpireGift`. Otherwise only `EventGift` and `FreeGift`
            // survive: [EventGift, other subtype] becomes [EventGift], and an empty result queues
            // no gift popup.
            val giftPopup = getGiftRes?.success?.let { gift ->
                gift.listGift
                    .mapNotNull {
                        when (it) {
                            is NewGiftsEntity.Gift.EventGift -> Gift.EventGift(
                                amount = it.amount,
                                expireDate = it.expireDate,
                            )

                            is NewGiftsEntity.Gift.FreeGift -> Gift.FreeGift(
                                amount = it.amount,
                                expireDate = it.expireDate,
                            )

                            else -> null
                        }
                    }
                    .takeIf { gift.hasExpireGiftToday.not() }
                    ?: listOf(Gift.ExpireGift)
            }
                ?.takeIf { it.isNotEmpty() }
                ?.let { Popup.Gift(it) }

            val rechargePopupRes = getRechargePopupAsync.await()?.success
            // A recharge result only becomes a popup when `showRewardEvent` is set.
            val rechargePopup = rechargePopupRes
                ?.takeIf { it.showRewardEvent }
                ?.let {
                    Popup.Recharge(
                        rewardCoin = it.rewardEventCoin,
                        rewardExpiredDate = it.rewardEventExpiredDate,
                        rechargeSubject = it.subject,
                    )
                }

            // Drops any popups still pending from an earlier call, so a new request replaces the
            // old sequence instead of appending to it.
            popupQueue.clear()
            // Queue order follows `popupRequests`, not the await order: for requests [Coupon,
            // PopupBanner], the coupon is shown first.
            popupRequests.forEach {
                when (it) {
                    is PopupRequest.PopupBanner -> {
                        if (bannerPopup != null) {
                            popupQueue.add(bannerPopup)
                        }
                    }
                    PopupRequest.NewGift -> {
                        if (giftPopup != null) {
                            popupQueue.add(giftPopup)
                        }
                    }
                    PopupRequest.Coupon -> {
                        if (couponPopup != null) {
                            popupQueue.add(couponPopup)
                        }
                    }
                    is PopupRequest.Recharge -> {
                        if (rechargePopup != null) {
                            popupQueue.add(rechargePopup)
                        }
                    }
                }
            }

            // Emits the first queued popup, or null if every fetch produced nothing.
            showNextPopup()
        }
    }

    /**
     * `poll` returns null on an empty queue rather than throwing, which is how observers learn the
     * sequence has finished.
     */
    fun showNextPopup() {
        showNextPopupLiveData.value = popupQueue.poll()
    }

    /**
     * Each subclass carries only the data its own popup UI needs; `showNextPopupLiveData` emits
     * one of these at a time.
     */
    sealed class Popup {
        data class Banner(
            val popupBanner: List<PopupBanner>,
        ) : Popup()

        /**
         * The type is fully qualified because inside `Popup` the simple name `Gift` would resolve
         * to this nested class rather than the imported one.
         */
        data class Gift(
            val gifts: List<com.melralin.popups.newgift.viewmodel.Gift>,
        ) : Popup()

        data class Recharge(
            val rewardCoin: Int,
            val rewardExpiredDate: Date?,
            val rechargeSubject: String,
        ) : Popup()

        data class Coupon(
            val popupCoupon: PopupCoupon,
        ) : Popup()
    }
}
