/*
 * Loads top-up products for a Google, Huawei or subscription screen and turns them into
 * per-payment-type tabs that the UI observes through LiveData. Each loader cancels the previous
 * productJob and starts a new coroutine. The Google and Huawei loaders fetch products and a banner
 * at the same time on the IO dispatcher, wait for both, and pass the outcome to a failure handler
 * or a result handler. setProductItem and setHuaweiProductItem clear and refill the shared
 * paymentTypeList, then post it through updatePaymentItems.
 */
package com.melralin.topup.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.usecases.banner.GetPromotionBannerUseCase
import com.melralin.domain.usecases.banner.GetTopupBannerUseCase
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.melralin.domain.usecases.topup.GetHuaweiProductUseCase
import com.melralin.domain.usecases.topup.GetSubscriptionProductUseCase
import com.melralin.topup.model.BannerItem
import com.melralin.topup.model.PaymentItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.model.ScreenType
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentViewModel constructor(
    private val appDispatchers: AppDispatchers,
    internal val getGoogleProductUseCase: GetGoogleProductUseCase,
    internal val getHuaweiProductUseCase: GetHuaweiProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    internal val getTopupBannerUseCase: GetTopupBannerUseCase,
    private val getPrmotionBannerUseCase: GetPromotionBannerUseCase
) : BaseViewModel() {

    /**
     * This is the same list instance that paymentTypeLiveData starts with, and it is cleared and
     * refilled in place. Each rebuild re-posts this one object, and LiveData setValue still
     * notifies observers even when the reference has not changed.
     */
    var paymentTypeList: MutableList<PaymentItem> = mutableListOf()
    var productJob: Job? = null
    var enableThirdPartyPay: Boolean = false

    val paymentTypeLiveData: MutableLiveData<List<PaymentItem>> = MutableLiveData(paymentTypeList)
    /**
     * Starts at 0 and is changed only through updatePaymentIndex.
     */
    val paymentIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val bannerLiveData: MutableLiveData<BannerItem> = MutableLiveData()
    val screenTypeLiveData: MutableLiveData<ScreenType> = MutableLiveData()
    val errorLiveData: MutableLiveData<Failure> = MutableLiveData()
    /**
     * Each loader sets this to true when it starts, but none of them set it back to false;
     * updateProgressStatus is the setter provided for that.
     */
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true when a non-empty coupon box id is passed to the Google or Huawei loader; the
     * subscription loader leaves it unchanged.
     */
    val isCouponTopup = MutableLiveData(false)

    /**
     * Stays SCREEN_GOOGLE until initialize is called.
     */
    var screenType: ScreenType = ScreenType.SCREEN_GOOGLE

    /**
     * Writes the field for synchronous reads and also posts the value to screenTypeLiveData for
     * observers.
     */
    fun initialize(screenType: ScreenType) {
        this.screenType = screenType
        this.screenTypeLiveData.value = screenType
    }

    /**
     * An empty couponBoxItemId means a normal top-up. The nullable activity is passed through
     * unchanged to the result handler.
     */
    fun getProductGoogleItemList(
        couponBoxItemId: String,
        activity: Activity?
    ) {
        // This is set before the job starts, so the flag keeps its new value even if the job is
        // later cancelled.
        isCouponTopup.value = couponBoxItemId.isNotEmpty()
        // All three loaders share productJob, so only one load runs at a time. Cancelling the
        // previous one stops a slower earlier request from overwriting the result of a newer call.
        productJob?.cancel()
        // The job body sets LiveData values directly, and LiveData allows that only on the main
        // thread, so the coroutine is launched on appDispatchers.main.
        productJob = viewModelScope.launch(appDispatchers.main) {
            isLoadingLiveData.value = true

            // The product fetch and the banner fetch run at the same time, so the wait lasts only
            // as long as the slower of the two.
            val productDeferred = async(appDispatchers.io) {
                getProductJob(this@PaymentViewModel, couponBoxItemId)
            }
            val bannerDeferred = async(appDispatchers.io) {
                getBannerJob(this@PaymentViewModel)
            }

            // The product result is awaited first, but nothing is handed on until both results
            // have arrived.
            val productResult = productDeferred.await()
            val bannerResult = bannerDeferred.await()
            // The banner is shown only when the product load succeeded; store prices come from
            // the activity's store before anything is posted.
            productResult.either(
                GoogleItemListFailureHandler(this@PaymentViewModel),
                GoogleProductResultHandler(activity, this@PaymentViewModel, bannerResult)
            )
        }
    }

    /**
     * Works like the Google loader but uses the Huawei jobs, and its result handler takes no
     * activity.
     */
    fun getProductHuaweiItemList(couponBoxItemId: String) {
        isCouponTopup.value = couponBoxItemId.isNotEmpty()
        productJob?.cancel()
        productJob = viewModelScope.launch(appDispatchers.main) {
            isLoadingLiveData.value = true

            val productDeferred = async(appDispatchers.io) {
                huaweiProductJob(couponBoxItemId)
            }
            val bannerDeferred = async(appDispatchers.io) {
                huaweiBannerJob()
            }

            val productResult = productDeferred.await()
            val bannerResult = bannerDeferred.await()
            // The Huawei outcome goes to either the Huawei failure handler or the Huawei result
            // handler, and the banner result goes only to the result handler.
            productResult.either(
                HuaweiItemListFailureHandler(this@PaymentViewModel),
                HuaweiProductResultHandler(this@PaymentViewModel, bannerResult)
            )
        }
    }

    /**
     * Fetches subscription products with a single use-case call: there is no banner request and no
     * coupon id, and isCouponTopup is not touched.
     */
    fun getProductSubscriptionItemList(activity: Activity?) {
        productJob?.cancel()
        productJob = viewModelScope.launch(appDispatchers.main) {
            isLoadingLiveData.value = true
            // Uses UseCaseParams.Empty because the subscription fetch takes no input.
            getSubscriptionProductUseCase.execute(UseCaseParams.Empty)
                .either(
                    SubscriptionErrorHandler(this@PaymentViewModel),
                    SubscriptionProductResultHandler(activity, this@PaymentViewModel)
                )
        }
    }

    /**
     * Builds at most one tab, for HUAWEI, with index 0. For example, 2 Huawei special deals and 3
     * Huawei regular items get item indices 0–1 and 2–4, giving one tab of 5 items with
     * isHasSpecialDealItem set to true. Entries with any other channelCode are dropped.
     */
    internal fun setHuaweiProductItem(
        itemList: List<TopupItemEntity>,
        specialDeal: List<TopupItemEntity>
    ) {
        // The list is cleared before rebuilding because it is the same object the LiveData holds.
        // Without this, tabs would pile up across reloads.
        paymentTypeList.clear()
        val paymentType = PaymentType.HUAWEI
        val paymentMethodMenuList: MutableList<PurchaseItem>
        // Special deals are marked isSpecialDealItem = true and numbered from 0 in the order they
        // are filtered. When the payment type's isSelect is null, hasRadioButton defaults to true.
        val specialDealItemList: List<PurchaseItem> = specialDeal
            .filter { paymentType.code == it.channelCode }
            .mapIndexed { index, item ->
                PurchaseItem(
                    id = item.id.defaultZero(),
                    index = index.defaultZero(),
                    productId = item.productId.defaultEmpty(),
                    eventId = item.eventId.defaultZero(),
                    couponBoxId = item.couponBoxId.defaultZero(),
                    channelCode = paymentType,
                    price = item.price.defaultZero(),
                    priceF = item.priceF.defaultZero(),
                    coin = item.coin.defaultZero(),
                    orignalPrice = item.orignalPrice.defaultZero(),
                    currency = item.currency.defaultEmpty(),
                    priceString = item.priceString,
                    priceString1 = item.priceString1,
                    descrpition = item.description.defaultEmpty(),
                    isRecommend = item.recommended.defaultFalse(),
                    isSpecialDealItem = true,
                    hasRadioButton = paymentType.isSelect.defaultTrue(),
                    isSelected = false,
                    noAdDays = item.getNoAdDays(),
                    subject = item.subject.defaultEmpty(),
                    saveInfo = item.saveInfo.defaultEmpty(),
                    subscriptionType = item.subscriptionType.defaultEmpty()
                )
            }.defaultEmpty()

        // Regular items are indexed after the special deals
        val methodMenuList = itemList
            .filter { paymentType.code == it.channelCode }
            .mapIndexed { index, item ->
                PurchaseItem(
                    id = item.id.defaultZero(),
                    index = index.defaultZero() + specialDealItemList.size,
                    productId = item.productId.defaultEmpty(),
                    eventId = item.eventId.defaultZero(),
                    couponBoxId = item.couponBoxId.defaultZero(),
                    channelCode = paymentType,
                    price = item.price.defaultZero(),
                    priceF = item.priceF.defaultZero(),
                    coin = item.coin.defaultZero(),
                    orignalPrice = item.orignalPrice.defaultZero(),
                    currency = item.currency.defaultEmpty(),
                    priceString = item.priceString,
                    priceString1 = item.priceString1,
                    descrpition = item.description.defaultEmpty(),
                    isRecommend = item.recommended.defaultFalse(),
                    isSpecialDealItem = false,
                    hasRadioButton = paymentType.isSelect.defaultTrue(),
                    isSelected = false,
                    noAdDays = item.getNoAdDays(),
                    subject = item.subject.defaultEmpty(),
                    saveInfo = item.saveInfo.defaultEmpty(),
                    subscriptionType = item.subscriptionType.defaultEmpty()
                )
            }.defaultEmpty()

        // Special deals go first and regular items after them, which matches the offset indices
        // assigned above.
        paymentMethodMenuList = mutableListOf()
        paymentMethodMenuList.run {
            if (specialDealItemList.isNotEmpty()) {
                addAll(specialDealItemList)
            }
            addAll(methodMenuList)
        }

        // If there are no Huawei items at all, no tab is added and an empty list is posted.
        if (paymentMethodMenuList.isNotEmpty()) {
            paymentTypeList.add(
                PaymentItem(
                    index = 0,
                    paymentType = paymentType,
                    isSelected = false,
                    itemList = paymentMethodMenuList,
                    isHasSpecialDealItem = specialDealItemList.isNotEmpty()
                )
            )
        }

        updatePaymentItems(
            paymentTypeList
        )
    }

    /**
     * A null noadDays becomes 0.
     */
    private fun TopupItemEntity.getNoAdDays(): Int {
        return this.noadDays.defaultZero()
    }

    /**
     * Builds one tab for each PaymentType that has at least one item. For example, if the sorted
     * types are A, B and C and only B has no items, A gets tab index 0 and C gets tab index 1.
     * Items whose channelCode matches no PaymentType are dropped. Unlike the Huawei version, this
     * one also copies extraDescription.
     */
    internal fun setProductItem(
        itemList: List<TopupItemEntity>,
        specialDeal: List<TopupItemEntity>
    ) {
        paymentTypeList.clear()
        // The counter goes up only when a tab is actually added, so tab indices stay contiguous
        // even when some types have no items.
        var index = 0

        // Sorting by index rather than declaration order decides the tab sequence.
        PaymentType.values().sortedWith(PaymentTypeComparator()).forEach { paymentType ->
            val paymentMethodMenuList: MutableList<PurchaseItem>
            // dealIndex starts again at 0 for each payment type, so item indices are per tab, not
            // global.
            val specialDealItemList: List<PurchaseItem> = specialDeal
                .filter { it.channelCode == paymentType.code }
                .mapIndexed { dealIndex, item ->
                    PurchaseItem(
                        id = item.id.defaultZero(),
                        index = dealIndex.defaultZero(),
                        productId = item.productId.defaultEmpty(),
                        eventId = item.eventId.defaultZero(),
                        couponBoxId = item.couponBoxId.defaultZero(),
                        channelCode = paymentType,
                        price = item.price.defaultZero(),
                        priceF = item.priceF.defaultZero(),
                        coin = item.coin.defaultZero(),
                        orignalPrice = item.orignalPrice.defaultZero(),
                        currency = item.currency.defaultEmpty(),
                        priceString = item.priceString,
                        priceString1 = item.priceString1,
                        descrpition = item.description.defaultEmpty(),
                        isRecommend = item.recommended.defaultFalse(),
                        isSpecialDealItem = true,
                        hasRadioButton = paymentType.isSelect.defaultTrue(),
                        isSelected = false,
                        noAdDays = item.getNoAdDays(),
                        subject = item.subject.defaultEmpty(),
                        saveInfo = item.saveInfo.defaultEmpty(),
                        subscriptionType = item.subscriptionType.defaultEmpty(),
                        extraDescription = item.extraDescription
                    )
                }.defaultEmpty()

            // Regular items are indexed after the special deals
            val methodMenuList = itemList
                .filter { paymentType.code == it.channelCode }
                .mapIndexed { methodIndex, item ->
                    PurchaseItem(
                        id = item.id.defaultZero(),
                        index = methodIndex.defaultZero() + specialDealItemList.size,
                        productId = item.productId.defaultEmpty(),
                        eventId = item.eventId.defaultZero(),
                        couponBoxId = item.couponBoxId.defaultZero(),
                        channelCode = paymentType,
                        price = item.price.defaultZero(),
                        priceF = item.priceF.defaultZero(),
                        coin = item.coin.defaultZero(),
                        orignalPrice = item.orignalPrice.defaultZero(),
                        currency = item.currency.defaultEmpty(),
                        priceString = item.priceString,
                        priceString1 = item.priceString1,
                        descrpition = item.description.defaultEmpty(),
                        extraDescription = item.extraDescription,
                        isRecommend = item.recommended.defaultFalse(),
                        isSpecialDealItem = false,
                        hasRadioButton = paymentType.isSelect.defaultTrue(),
                        isSelected = false,
                        noAdDays = item.getNoAdDays(),
                        subject = item.subject.defaultEmpty(),
                        saveInfo = item.saveInfo.defaultEmpty(),
                        subscriptionType = item.subscriptionType.defaultEmpty(),
                    )
                }.defaultEmpty()

            // Special deals come before regular items within each tab.
            paymentMethodMenuList = mutableListOf<PurchaseItem>().apply {
                if (specialDealItemList.isNotEmpty()) {
                    addAll(specialDealItemList)
                }
                addAll(methodMenuList)
            }

            // Payment types that have no matching items get no tab and do not use up an index.
            if (paymentMethodMenuList.isNotEmpty()) {
                paymentTypeList.add(
                    PaymentItem(
                        index = index++,
                        paymentType = paymentType,
                        isSelected = false,
                        itemList = paymentMethodMenuList,
                        isHasSpecialDealItem = specialDealItemList.isNotEmpty()
                    )
                )
            }
        }

        // The list is posted once, after every payment type has been processed, so observers never
        // see a half-built list.
        updatePaymentItems(
            paymentTypeList
        )
    }


    /**
     * Matches on pgCode, not on code. Returns the first match in declaration order, and
     * PaymentType.unknown when nothing matches, so the result is never null.
     */
    fun getPaymentType(code: String): PaymentType {
        return PaymentType.values().find { it.pgCode == code } ?: PaymentType.unknown
    }

    /**
     * LiveData setValue must run on the main thread, which applies to this setter and the two
     * below it.
     */
    fun updateProgressStatus(isEnable: Boolean) {
        isLoadingLiveData.value = isEnable
    }

    fun updatePaymentIndex(index: Int) {
        paymentIndexLiveData.value = index
    }

    /**
     * Replaces the posted value. When setProductItem or setHuaweiProductItem calls this, the
     * argument is paymentTypeList itself.
     */
    fun updatePaymentItems(model: List<PaymentItem>) {
        paymentTypeLiveData.value = model
    }

}
