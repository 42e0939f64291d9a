/*
 * Drives a top-up purchase across several payment channels by calling domain use cases and folding
 * each reply into one OrderItem that the UI observes through orderLiveData. A purchase normally
 * runs create-order and then consume. createOrder stores the server billId in productOrder, which
 * consumeIap, consumeSolvilix, consumeHuawei and successHuawei read later. createOrderLine stores
 * the Line transaction id that consumeLine and cancelLine send. Each network call is launched in
 * viewModelScope on appDispatchers.main, and its failure branch turns the Failure into an
 * OrderResult through failureResult; apart from that, the view model keeps the product list and
 * selected index and reports completed revenue to Facebook, Firebase and Singular.
 */
package com.melralin.topup.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.log.AnalyticsLog
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.usecases.topup.CheckBillIdUseCase
import com.melralin.domain.usecases.topup.GetCancelPurchaseLineUseCase
import com.melralin.domain.usecases.topup.GetCancelPurchaseLineUseCaseParam
import com.melralin.domain.usecases.topup.GetCompleteSuccessHuaweiUseCase
import com.melralin.domain.usecases.topup.GetCompleteSuccessHuaweiUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeHuaweiUseCase
import com.melralin.domain.usecases.topup.GetConsumeHuaweiUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeIapUseCase
import com.melralin.domain.usecases.topup.GetConsumeIapUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeLineUseCase
import com.melralin.domain.usecases.topup.GetConsumeLineUseCaseParam
import com.melralin.domain.usecases.topup.GetConsumeSolvilixUseCase
import com.melralin.domain.usecases.topup.GetConsumeSolvilixUseCaseParam
import com.melralin.domain.usecases.topup.GetCreateOrderLinePayUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderLinePayUseCaseParam
import com.melralin.domain.usecases.topup.GetCreateOrderSolvilixUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderSolvilixUseCaseParam
import com.melralin.domain.usecases.topup.GetCreateOrderUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderUseCaseParam
import com.melralin.topup.model.LineOrder
import com.melralin.topup.model.SolvilixOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.preference.BasePreference
import com.melralin.topup.viewbinder.TopupFlowType
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes one use case per server call plus the dispatchers; urlWebsite and analyticsLog are exposed
 * as public properties for callers.
 */
class PurchaseViewModel(
    private val appDispatchers: AppDispatchers,
    private val getCreateOrderUseCase: GetCreateOrderUseCase,
    private val getCreateOrderLinePayUseCase: GetCreateOrderLinePayUseCase,
    private val getCreateOrderSolvilixUseCase: GetCreateOrderSolvilixUseCase,
    private val getConsumeIapUseCase: GetConsumeIapUseCase,
    private val getConsumeLineUseCase: GetConsumeLineUseCase,
    private val getConsumeSolvilixUseCase: GetConsumeSolvilixUseCase,
    private val getConsumeHuaweiUseCase: GetConsumeHuaweiUseCase,
    private val getCompleteSuccessHuaweiUseCase: GetCompleteSuccessHuaweiUseCase,
    private val getCancelPurchaseLineUseCase: GetCancelPurchaseLineUseCase,
    val urlWebsite: String,
    val analyticsLog: AnalyticsLog,
    private val checkBillIdUseCase: CheckBillIdUseCase
) : BaseViewModel() {
    val TAG: String = "PurchaseViewModel"
    /**
     * The latest order state; updateOrder is the only method here that writes it, so it stays
     * equal to orderLiveData's value.
     */
    var orderModel: OrderItem = emptyOrder()
    /**
     * -1 means no selection, and it stays so until updateProduct or updateProductIndex runs.
     */
    var selectIndex: Int = -1
    var productList: List<PurchaseItem> = listOf()

    /**
     * Starts with the empty order, so observers get a first value before any call has returned.
     */
    val orderLiveData: MutableLiveData<OrderItem> = MutableLiveData(orderModel)
    val productItemsLiveData: MutableLiveData<List<PurchaseItem>> = MutableLiveData(productList)
    /**
     * Has no initial value, so observers receive nothing until the first index update.
     */
    val productIndexLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Indexes productList directly, so it throws while selectIndex is -1 or past the end, for
     * example when updateProduct with an empty list has set the index to 0.
     */
    val selectedProduct: PurchaseItem
        get() = productList[selectIndex]

    /**
     * Missing ids in productOrder are sent through defaultZero. The reply's billId is copied into
     * productOrder as a string; a null productOrder stays null.
     */
    fun createOrder(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var paramsData = GetCreateOrderUseCaseParam(defaultZero(orderItem.productOrder?.id).toString(),
            defaultZero(orderItem.productOrder?.eventId),
            defaultZero(orderItem.productOrder?.couponBoxId))
        getCreateOrderUseCase.execute(paramsData).either({
            // Every failure path sets status to false and keeps the server or network
            // message in orderResult.
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            val order = orderItem.productOrder
            updateOrder(orderItem.copy(productOrder = order?.copy(billId = it.billId.toString())))
        }
    }

    /**
     * Sends the same ids as createOrder plus returnScheme.
     */
    fun createOrderLine(orderItem: OrderItem, returnScheme: String) = viewModelScope.launch(appDispatchers.main) {
        var paramsData =
            GetCreateOrderLinePayUseCaseParam(defaultZero(orderItem.productOrder?.id).toString(),
                defaultZero(orderItem.productOrder?.eventId),
                defaultZero(orderItem.productOrder?.couponBoxId),
                defaultEmpty(returnScheme))
        getCreateOrderLinePayUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            // Builds a fresh LineOrder instead of copying the existing one, so earlier lineOrder
            // fields are replaced. linePurchaseId, purchaseToken and requestUrl come from the
            // transaction id, access token and payment URL.
            var order = emptyLineOrder()
            order = order.copy(linePurchaseId = defaultEmpty(it.transactionId),
                purchaseToken = defaultEmpty(it.paymentAccessToken),
                requestUrl = defaultEmpty(it.paymentUrl))
            updateOrder(orderItem.copy(lineOrder = order))
        }
    }

    /**
     * Sends the purchase token already held in solvilixOrder. The reply becomes its completeResult
     * only when solvilixOrder exists, because a null solvilixOrder makes the copy null too.
     */
    fun createOrderSolvilix(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var paramsData = GetCreateOrderSolvilixUseCaseParam(defaultZero(orderItem.productOrder?.id).toString(),
            defaultZero(orderItem.productOrder?.eventId),
            defaultZero(orderItem.productOrder?.couponBoxId),
            defaultEmpty(orderItem.solvilixOrder?.purchaseToken))
        getCreateOrderSolvilixUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            var order = orderItem.solvilixOrder?.copy(completeResult = it)
            updateOrder(orderItem.copy(solvilixOrder = order))
        }
    }

    /**
     * Relies on productOrder.billId from createOrder and on hmsOrder's order id and token. On
     * success the order is republished unchanged, so observers see the step finish.
     */
    fun consumeHuawei(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var productId = defaultEmpty(orderItem.productOrder?.productId)
        var billId = defaultEmpty(orderItem.productOrder?.billId)
        var orderId = defaultEmpty(orderItem.hmsOrder?.orderId)
        var token = defaultEmpty(orderItem.hmsOrder?.purchaseToken)
        var paramsData = GetConsumeHuaweiUseCaseParam(productId, orderId, billId, token)
        getConsumeHuaweiUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            updateOrder(orderItem)
        }
    }

    /**
     * Follows the same pattern for in-app billing, sending billId with paymentSeq, itemSeq and
     * purchaseToken from iapOrder.
     */
    fun consumeIap(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var paramsData = GetConsumeIapUseCaseParam(defaultEmpty(orderItem.productOrder?.billId),
            defaultEmpty(orderItem.iapOrder?.paymentSeq),
            defaultEmpty(orderItem.iapOrder?.itemSeq),
            defaultEmpty(orderItem.iapOrder?.purchaseToken))
        getConsumeIapUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            updateOrder(orderItem)
        }
    }

    fun consumeSolvilix(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var billId = defaultEmpty(orderItem.productOrder?.billId)
        var paramsData = GetConsumeSolvilixUseCaseParam(billId)
        getConsumeSolvilixUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            // An order paid without a prior Solvilix order still gets one, holding only the consume
            // result.
            var order = if (orderItem.solvilixOrder == null) {
                SolvilixOrder(null, it, 0)
            } else {
                orderItem.solvilixOrder?.copy(completeResult = it)
            }
            updateOrder(orderItem.copy(solvilixOrder = order))
        }
    }

    /**
     * Looks up a bill and, when the reply's state is true, reports its revenue as a completed
     * SCB_QR30 purchase in THB. Nothing happens on failure, and any exception in the success
     * branch is printed instead of propagated. The bill id travels in a
     * GetConsumeSolvilixUseCaseParam.
     */
    fun checkBillId(
        billId: String,
        context: Context,
        analytics: FirebaseAnalytics?
    ) = viewModelScope.launch(appDispatchers.main) {
        val param = GetConsumeSolvilixUseCaseParam(billId)
        checkBillIdUseCase.execute(param).either({
        }) {
            try {
                if (it.state) {
                    // An orderId that toInt cannot parse, such as "A17", leaves id at 0 instead of
                    // stopping the report.
                    var id = 0
                    try {
                        id = defaultEmpty(it.orderId).toInt()
                    } catch (e: Exception) {
                    }
                    val order = ProductOrder(id,
                        it.productId.toString(),
                        0,
                        0,
                        it.billId.toString(),
                        it.productName,
                        it.price,
                        0,
                        "THB")
                    // Status true, COMPLETE flow and no channel-specific data; traceRevenu reads
                    // only productOrder and paymentType from it.
                    val orderItem = OrderItem(PaymentType.SCB_QR30, TopupFlowType.COMPLETE, true, order, null, null, null, null, null, null)
                    traceRevenu(context, orderItem, analytics)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends only the Line transaction id stored by createOrderLine; on success the unchanged order
     * is republished.
     */
    fun consumeLine(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var paramsData = GetConsumeLineUseCaseParam(defaultEmpty(orderItem.lineOrder?.linePurchaseId))
        getConsumeLineUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            updateOrder(orderItem)
        }
    }

    /**
     * Sends the HMS purchase data and its signature together with the ids. The call's result is
     * not folded into orderModel, so observers see no change from it.
     */
    fun successHuawei(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var productId = defaultEmpty(orderItem.productOrder?.productId)
        var billId = defaultEmpty(orderItem.productOrder?.billId)

        var orderId = defaultEmpty(orderItem.hmsOrder?.orderId)

        var token = defaultEmpty(orderItem.hmsOrder?.purchaseToken)

        var purchaseData = defaultEmpty(orderItem.hmsOrder?.purchaseData)
        var purchaseDataSignature = defaultEmpty(orderItem.hmsOrder?.purchaseDataSignature)
        var paramsData = GetCompleteSuccessHuaweiUseCaseParam(productId,
            orderId,
            billId,
            token,
            purchaseData,
            purchaseDataSignature)
        getCompleteSuccessHuaweiUseCase.execute(paramsData)
    }

    /**
     * Cancels by the same Line transaction id. Success republishes the order unchanged, and
     * failure records the error like the other calls.
     */
    fun cancelLine(orderItem: OrderItem) = viewModelScope.launch(appDispatchers.main) {
        var paramsData = GetCancelPurchaseLineUseCaseParam(defaultEmpty(orderItem.lineOrder?.linePurchaseId))
        getCancelPurchaseLineUseCase.execute(paramsData).either({
            updateOrder(orderItem.copy(status = false, orderResult = failureResult(it)))
        }) {
            updateOrder(orderItem)
        }
    }

    /**
     * Builds the Firebase event parameters. The price goes in twice, as a string under "price" and
     * as a double under "value", and the currency is fixed to THB whatever the order's own
     * currency. For example, ("12: gem_100", 35.0) gives price "35.0" and value 35.0.
     */
    internal fun getEventBundle(productId: String, price: Double): Bundle {
        val params: Bundle = Bundle()
        params.putString("pg_code", "AOS")
        params.putString("product_id", productId)
        params.putString("price", defaultZero(price).toString())
        params.putDouble("value", price)
        params.putString("currency", "THB")
        return params
    }

    /**
     * Logs revenue only when productOrder exists and its price is non-null and non-zero. The first
     * reported purchase is sent as InitialRevenue and then flagged in the "login.dat" preference,
     * so later ones go out as RePurchase with Singular.revenue.
     */
    fun traceRevenu(context: Context, orderItem: OrderItem, analytics: FirebaseAnalytics?) {
        viewModelScope.launch(appDispatchers.main) {
            orderItem.productOrder?.let {
                var analyticsFirebase = analytics
                if (it.price != null && it.price != 0.0) {
                    // Facebook gets the price as a BigDecimal in the order's currency;
                    // Currency.getInstance throws for a code that is not a valid ISO 4217
                    // currency.
                    AppEventsLogger.newLogger(context)
                        .logPurchase(BigDecimal.valueOf(defaultZero(it.price)),
                            Currency.getInstance(it.currency),
                            Bundle().apply { putString("fb_mobile_purchase", "NUM_ITEMS") })
                    // Falls back to the default Firebase instance when the caller passes none.
                    if (analyticsFirebase == null) analyticsFirebase = FirebaseAnalytics.getInstance(context)
                    val pref = BasePreference(context, "login.dat")
                    if (pref.get("PREFERENCE_KEY_1ST_PURCHASE", false)) {
                        analyticsFirebase?.logEvent("RePurchase", getEventBundle("${defaultZero(orderItem.productOrder?.id)}: ${defaultEmpty(it.productId)}", defaultZero(it.price)))
                        Singular.revenue(it.currency,
                            defaultZero(it.price),
                            it.productId,
                            it.productName,
                            orderItem.paymentType.code,
                            1,
                            defaultZero(it.price))
                    } else {
                        analyticsFirebase?.logEvent("InitialRevenue", getEventBundle("${defaultZero(orderItem.productOrder?.id)}: ${defaultEmpty(it.productId)}", defaultZero(it.price)))
                        Singular.customRevenue("InitialRevenue",
                            it.currency,
                            defaultZero(it.price),
                            it.productId,
                            it.productName,
                            orderItem.paymentType.code,
                            1,
                            defaultZero(orderItem.productOrder?.price))
                        // Set only after both InitialRevenue events are sent, so the next reported
                        // purchase takes the RePurchase branch.
                        pref.put("PREFERENCE_KEY_1ST_PURCHASE", true)
                    }
                }
            }
        }
    }

    fun updateProductIndex(index: Int) {
        selectIndex = index
        productIndexLiveData.value = index
    }

    /**
     * Publishes the list first, then chooses a default selection from it.
     */
    fun updateProduct(items: List<PurchaseItem>) {
        productList = items
        productItemsLiveData.value = items
        initProductIndex()
    }

    /**
     * Sets LiveData.value, which Android allows only on the main thread, so callers must stay on
     * it; the coroutines above launch on appDispatchers.main.
     */
    fun updateOrder(model: OrderItem) {
        orderModel = model
        orderLiveData.value = orderModel
    }

    /**
     * Picks the last recommended item and uses its own index field rather than its list position;
     * for example, recommended items with index 1 and 3 select 3. With none recommended, or with
     * an empty list, the index becomes 0.
     */
    private fun initProductIndex() {
        val item = productList.lastOrNull { it.isRecommend }
        if (item != null) {
            updateProductIndex(item.index)
        } else {
            updateProductIndex(0)
        }
    }

    /**
     * Maps a Failure to what the UI shows. A ServerError keeps its code and message, a
     * NetworkError gets code 0 with its reason, and any other kind gets code 0 with its toString
     * text.
     */
    internal fun failureResult(failure: Failure): OrderResult {
        return (when (failure) {
            is Failure.ServerError -> OrderResult(defaultZero(failure.errorCode), defaultEmpty(failure.errorMsg))
            is Failure.NetworkError -> OrderResult(0, defaultEmpty(failure.reason))
            else -> OrderResult(0, failure.toString())
        })
    }

    /**
     * Resets to the empty order and republishes it, discarding billId and all channel data.
     */
    fun clearPurchase() {
        updateOrder(emptyOrder())
    }

    /**
     * status starts true; only a failed call turns it false.
     */
    fun emptyOrder() = OrderItem(PaymentType.unknown, TopupFlowType.NONE, true, null, null, null, null, null, null, null)

    /**
     * Product with zero ids, empty strings, price 0.0 and currency THB.
     */
    fun emptyProductOrder() = ProductOrder(0,"",0,0,"","",0.0,0,"THB")

    /**
     * All six Line fields are empty; createOrderLine starts from this and fills three of them.
     */
    internal fun emptyLineOrder() = LineOrder("","","","","","")
}
