/*
 * Finds consumable purchases that NhnCloudIap still reports as unconsumed, turns each into an
 * OrderItem and hands the list to UnconsumeViewModel. The view model's orderListLiveData then
 * feeds purchaseProgress, which sends items that succeeded to a completion step chosen by device
 * type. The isConsuming flag is shared across these steps: it is set before the query and cleared
 * when there is nothing to do, when every item fails, or when purchaseUnconsumedComplete ends.
 */
package com.melralin.topup

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.model.IapOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PurchaseDeveloperPayload
import com.melralin.topup.viewbinder.TopupFlowType
import com.melralin.topup.viewmodel.UnconsumeViewModel
import com.nhncloud.android.iap.IapPurchase
import com.nhncloud.android.iap.NhnCloudIap
import org.koin.androidx.viewmodel.ext.android.viewModel

class HwUnconsumeCheckerAdapter(private val activity : ComponentActivity) {
    val TAG = "UnconsumeChecker"
    /**
     * Guards against overlapping runs; while true, further unconsumedIAPPurchase calls are
     * ignored.
     */
    private var isConsuming = false
    private val unconsumeViewModel: UnconsumeViewModel by (activity as LifecycleOwner).viewModel()
    private val applicationContext = activity.applicationContext

    init {
        // Observing with the activity as owner ties delivery to its lifecycle; each list the view
        // model posts goes to purchaseProgress.
        unconsumeViewModel.orderListLiveData.observe(activity, ::purchaseProgress)
    }

    fun unconsumedIAPPurchase() {
        if(!isConsuming) {
            isConsuming = true
            try {
                NhnCloudIap.queryConsumablePurchases(activity as Activity) { result, purchases ->
                    if (result.isSuccess) {
                        // A null purchase list becomes empty, which takes the branch that clears
                        // isConsuming as if nothing were pending.
                        val orderItems = purchases
                            ?.map(::consumeIAPOrderItem)
                            .defaultEmpty()
                        if(orderItems.isNotEmpty()) unconsumeViewModel.unconsumeToconsumeIap(orderItems)
                        else isConsuming = false
                    } else isConsuming = false
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    fun consumeIAPOrderItem(purchase : IapPurchase?) : OrderItem {
        val _orderItem = unconsumeViewModel.emptyOrder()
        val productId = purchase?.productId.defaultEmpty()
        // Missing payload fields default, so a payload toModel cannot read gives eventId 0,
        // couponBoxId 0 and an empty billId.
        val eventId = PurchaseDeveloperPayload.instance.toModel(purchase?.developerPayload.defaultEmpty())?.eventId.defaultZero()
        val couponId = PurchaseDeveloperPayload.instance.toModel(purchase?.developerPayload.defaultEmpty())?.couponBoxId.defaultZero()
        val billId = PurchaseDeveloperPayload.instance.toModel(purchase?.developerPayload.defaultEmpty())?.billId.defaultEmpty()
        val price = purchase?.price.defaultZero().toDouble()
        val _order = ProductOrder(
            0,
            productId,
            eventId,
            couponId,
            billId,
            "",
            price,
            0,
            "THB")
        // The copy keeps the rest of the view model's empty order and sets the payment type, the
        // UNCONSUME flow and the IAP identifiers taken from the purchase.
        return _orderItem.copy(
            paymentType = PaymentType.GOOGLE_PLAY,
            progress = TopupFlowType.UNCONSUME,
            productOrder = _order,
            iapOrder = IapOrder(
                itemSeq = purchase?.productSeq.defaultEmpty(),
                paymentSeq = purchase?.paymentSequence.defaultEmpty(),
                purchaseToken = purchase?.accessToken.defaultEmpty(),
            ),
        )
    }

    fun purchaseProgress(orderItems: List<OrderItem>) {
        Log.d(TAG, "unconsume progress $orderItems")
        // Holds the successful items themselves, not a count; statuses true, false, true pass two
        // items on.
        val successCount = orderItems.filter { it.status }
        if(successCount.isNotEmpty()) {
            if(DeviceUtil.isHuaweiDevice()) {
                completeHMSOrder(successCount)
            } else {
                purchaseUnconsumedComplete(successCount)
            }
        } else {
            ToastLog.d(TAG, "purchaseProgress all failed $orderItems")
            isConsuming = false
        }
        // On Huawei devices failed items whose error code is -15001 are also sent to
        // completeHMSOrder, separately from the successes; an item with status true never lands in
        // this list.
        if(DeviceUtil.isHuaweiDevice()) {
            val duplicatedList = orderItems.filter { !it.status && it.orderResult?.errorCode.defaultZero() == -15001 }
            if(duplicatedList.isNotEmpty()) {
                completeHMSOrder(duplicatedList)
            }
        }
    }

    fun unconsumeHuaweiPurchase(){}

    fun completeHMSOrder(orderItems : List<OrderItem>) {}

    fun purchaseUnconsumedComplete(orderItems : List<OrderItem>) {
        ToastLog.d(TAG, "purchaseUnconsumedComplete $orderItems")
        try {
            // Errors from revenue tracing are swallowed so the screen refresh and the flag reset
            // below still run.
            unconsumeViewModel.traceRevenu(applicationContext, orderItems)
        } catch (e : Exception) {}

        // The refresh runs only while the activity is alive and is a TopupActivity; from
        // purchaseProgress every item passed here already has status true.
        if(!activity.isFinishing) {
            if (activity is TopupActivity) {
                if(orderItems.any { it.status }) {
                    activity.refershProductList()
                    activity.updateUserState(false)
                }
            }
        }
        // Clearing the flag last lets the next unconsumedIAPPurchase call start a new query.
        isConsuming = false
    }
}
