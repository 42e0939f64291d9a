/*
 * Consumes pending store purchases and reports their revenue. A consume method runs one use case
 * call per OrderItem at the same time on the io dispatcher, waits for all of them on main, and
 * writes each outcome back into that item. It then posts the whole list to orderListLiveData.
 * traceRevenu takes such a list and sends purchase events to AppEventsLogger, Singular and
 * analyticsLog for items whose status is true. consumeJob and lastEventProductId are shared by
 * successive calls on the same ViewModel.
 */
package com.melralin.topup.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.usecases.topup.GetCompleteSuccessHuaweiUseCase
import com.melralin.domain.usecases.topup.GetCompleteSuccessHuaweiUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeHuaweiUseCase
import com.melralin.domain.usecases.topup.GetConsumeHuaweiUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeIapUseCase
import com.melralin.domain.usecases.topup.GetConsumeIapUseCaseParam
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.preference.BasePreference
import com.melralin.topup.viewbinder.TopupFlowType
import com.facebook.appevents.AppEventsLogger
import com.singular.sdk.Singular

import java.math.BigDecimal
import java.util.Currency

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UnconsumeViewModel(
    private val appDispatchers: AppDispatchers,
    private val getConsumeIapUseCase: GetConsumeIapUseCase,
    private val getConsumeHuaweiUseCase: GetConsumeHuaweiUseCase,
    private val getCompleteSuccessHuaweiUseCase: GetCompleteSuccessHuaweiUseCase,
    val analyticsLog: AnalyticsLog
) : BaseViewModel() {

    /**
     * Holds the last consume coroutine of either kind. Both consume methods cancel it before
     * starting, so a new request stops an unfinished one, and the stopped one never posts its
     * list.
     */
    private var consumeJob: Job? = null

    /**
     * Each OrderItem becomes one async call, so all requests run together. They are then awaited
     * in list order, which lets the index in forEachIndexed point back at the item that made the
     * request. On success status becomes true; on failure status becomes false and orderResult is
     * filled. The items are changed in place, and an empty list posts an empty list.
     */
    fun unconsumeToconsumeIap(orderItems: List<OrderItem>) {
        consumeJob?.cancel()
        consumeJob = viewModelScope.launch(appDispatchers.main) {
            orderItems.map {
                async(appDispatchers.io) {
                    getConsumeIapUseCase.execute(
                        GetConsumeIapUseCaseParam(
                            it.productOrder?.billId.defaultEmpty(),
                            it.iapOrder?.paymentSeq.defaultEmpty(),
                            it.iapOrder?.itemSeq.defaultEmpty(),
                            it.iapOrder?.purchaseToken.defaultEmpty()
                        )
                    )
                }
            }.forEachIndexed { index, deffer ->
                deffer.await().either(fnR = {
                    orderItems[index].status = true
                }, fnL = {
                    orderItems[index].status = false
                    orderItems[index].orderResult = failureResult(it)
                })
            }
            // Runs only after every deferred has been awaited. It is on the main dispatcher, which
            // LiveData.setValue needs. Observers receive the same OrderItem instances that the
            // caller passed in.
            orderListLiveData.value = orderItems
        }
    }

    /**
     * Same flow as unconsumeToconsumeIap, but it sends productId, the hms orderId, billId and the
     * hms purchaseToken. A successful item also gets progress set to TopupFlowType.UNCONSUME.
     */
    fun unconsumeToconsumeHMS(orderItems: List<OrderItem>) {
        consumeJob?.cancel()
        consumeJob = viewModelScope.launch(appDispatchers.main) {
            orderItems.map {
                async(appDispatchers.io) {
                    getConsumeHuaweiUseCase.execute(
                        GetConsumeHuaweiUseCaseParam(
                            it.productOrder?.productId.defaultEmpty(),
                            it.hmsOrder?.orderId.defaultEmpty(),
                            it.productOrder?.billId.defaultEmpty(),
                            it.hmsOrder?.purchaseToken.defaultEmpty()
                        )
                    )
                }
            }.forEachIndexed { index, deffer ->
                deffer.await().either(fnR = {
                    orderItems[index].status = true
                    orderItems[index].progress = TopupFlowType.UNCONSUME
                }, fnL = {
                    orderItems[index].status = false
                    orderItems[index].orderResult = failureResult(it)
                })
            }
            orderListLiveData.value = orderItems
        }
    }

    /**
     * Turns a Failure into the OrderResult stored on a failed item. A ServerError keeps its code
     * and message, with null becoming 0 and empty. A NetworkError gives code 0 with its reason.
     * Any other Failure gives code 0 with its toString text.
     */
    private fun failureResult(failure: Failure) =
        when (failure) {
            is Failure.ServerError -> OrderResult(
                failure.errorCode.defaultZero(),
                failure.errorMsg.defaultEmpty()
            )
            is Failure.NetworkError -> OrderResult(0, failure.reason.defaultEmpty())
            else -> OrderResult(0, failure.toString())
        }

    /**
     * Written only by the two consume methods, once per finished job.
     */
    val orderListLiveData = MutableLiveData<List<OrderItem>>()

    /**
     * Holds the billId of the last revenue event sent; it lives as long as this ViewModel, so
     * it also applies across calls.
     */
    private var lastEventProductId = ""

    /**
     * Launches on main and looks only at items with status true and a non-null price above 0. An
     * event is skipped only when lastEventProductId is non-empty and equals the item's billId.
     * Only the most recent billId is compared: bills x, x, y log x, skip the second x and log y,
     * while x, y, x log all three.
     */
    fun traceRevenu(context: Context, orderItems: List<OrderItem>) =
        viewModelScope.launch(appDispatchers.main) {
            orderItems
                .filter { it.status }
                .forEach {
                    // A price of null or 0 ends the chain here, so that item sends nothing and
                    // leaves lastEventProductId as it was.
                    it.productOrder
                        ?.takeIf { productOrder ->
                            productOrder.price != null && productOrder.price!! > 0
                        }?.also { productOrder ->
                            if (lastEventProductId.isEmpty() ||
                                lastEventProductId != productOrder.billId.defaultEmpty()
                            ) {
                                // Logs one Facebook purchase, with the price as a BigDecimal and a
                                // Currency built from the product's currency code.
                                val logger = AppEventsLogger.newLogger(context)
                                logger.logPurchase(
                                    BigDecimal.valueOf(productOrder.price.defaultZero()),
                                    Currency.getInstance(productOrder.currency),
                                    Bundle().apply {
                                        this.putString("fb_mobile_purchase", "NUM_ITEMS")
                                    }
                                )
                                // The PREFERENCE_KEY_1ST_PURCHASE flag, with false as the default,
                                // chooses the branch. While it reads false the item is sent as
                                // InitialRevenue, and the flag is then set to true. Later items,
                                // in this call or in later calls, take the RePurchase branch for
                                // as long as the preference returns true.
                                val preference = BasePreference(context, "login.dat")
                                if (preference.get(
                                        "PREFERENCE_KEY_1ST_PURCHASE",
                                        false
                                    )
                                ) {
                                    // Quantity is fixed at 1, and the price is passed both as the
                                    // amount and as the unit price. The category is the payment
                                    // type's code.
                                    Singular.revenue(
                                        productOrder.currency,
                                        productOrder.price.defaultZero(),
                                        productOrder.productId,
                                        productOrder.productName,
                                        it.paymentType.code,
                                        1,
                                        productOrder.price.defaultZero()
                                    )
                                    // Sends the same values as the Singular call plus bill_id. The
                                    // product id goes out under both productSKU and product_id.
                                    analyticsLog.logEvent(
                                        AnalyticsLogBody("RePurchase").apply {
                                            this.addParameter("currency", productOrder.currency)
                                            this.addDouble("amount", productOrder.price.defaultZero())
                                            this.addParameter("productSKU", productOrder.productId.defaultEmpty())
                                            this.addParameter("product_id", productOrder.productId.defaultEmpty())
                                            this.addParameter("productName", productOrder.productName)
                                            this.addParameter("productCategory", it.paymentType.code)
                                            this.addInt("productQuantity", 1)
                                            this.addDouble("productPrice", productOrder.price.defaultZero())
                                            this.addParameter("bill_id", productOrder.billId.defaultEmpty())
                                            this.addPrice(productOrder.price.defaultZero())
                                        }
                                    )
                                } else {
                                    // Same arguments as Singular.revenue, sent as the custom event
                                    // InitialRevenue.
                                    Singular.customRevenue(
                                        "InitialRevenue",
                                        productOrder.currency,
                                        productOrder.price.defaultZero(),
                                        productOrder.productId,
                                        productOrder.productName,
                                        it.paymentType.code,
                                        1,
                                        it.productOrder?.price.defaultZero()
                                    )
                                    // The flag is set after the Singular call and before the
                                    // analytics event. A later item in the same forEach therefore
                                    // already sees true.
                                    preference.put(
                                        "PREFERENCE_KEY_1ST_PURCHASE",
                                        true
                                    )
                                    // Same parameter set as the RePurchase event, under the name
                                    // InitialRevenue.
                                    analyticsLog.logEvent(
                                        AnalyticsLogBody("InitialRevenue").apply {
                                            this.addParameter("currency", productOrder.currency)
                                            this.addDouble("amount", productOrder.price.defaultZero())
                                            this.addParameter("productSKU", productOrder.productId.defaultEmpty())
                                            this.addParameter("product_id", productOrder.productId.defaultEmpty())
                                            this.addParameter("productName", productOrder.productName)
                                            this.addParameter("productCategory", it.paymentType.code)
                                            this.addInt("productQuantity", 1)
                                            this.addDouble("productPrice", productOrder.price.defaultZero())
                                            this.addParameter("bill_id", productOrder.billId.defaultEmpty())
                                            this.addPrice(productOrder.price.defaultZero())
                                        }
                                    )
                                }
                                // Updated only after an event was sent. Because an empty billId is
                                // stored as "", it never causes a later item to be skipped.
                                lastEventProductId = productOrder.billId.defaultEmpty()
                            }
                        }
                }
        }

    /**
     * Sends the purchase data and its signature together with the ids used for consuming. The use
     * case result is discarded, and the returned Job is the only sign of completion.
     */
    fun successHuawei(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        getCompleteSuccessHuaweiUseCase.execute(
            GetCompleteSuccessHuaweiUseCaseParam(
                orderItem.productOrder?.productId.defaultEmpty(),
                orderItem.hmsOrder?.orderId.defaultEmpty(),
                orderItem.productOrder?.billId.defaultEmpty(),
                orderItem.hmsOrder?.purchaseToken.defaultEmpty(),
                orderItem.hmsOrder?.purchaseData.defaultEmpty(),
                orderItem.hmsOrder?.purchaseDataSignature.defaultEmpty()
            )
        )
    }

    /**
     * Builds an OrderItem with PaymentType.unknown, TopupFlowType.NONE, true as the third argument
     * and null for the other seven. Nothing here adds it to orderListLiveData.
     */
    fun emptyOrder() =
        OrderItem(PaymentType.unknown, TopupFlowType.NONE, true, null, null, null, null, null, null, null)
}
