/*
 * Exposes purchase-consumption calls for a ComponentActivity by forwarding each one unchanged to
 * an adapter built from that activity.
 */
package com.melralin.topup

import androidx.activity.ComponentActivity
import com.melralin.topup.model.OrderItem
import com.nhncloud.android.iap.IapPurchase

class UnconsumeChecker(
    private val activity: ComponentActivity,
) {
    /**
     * Created once per checker, so every forwarding call acts on the same adapter instance.
     */
    val adapter = HwUnconsumeCheckerAdapter(activity)

    fun unconsumedIAPPurchase() {
        adapter.unconsumedIAPPurchase()
    }

    fun unconsumeHuaweiPurchase() = adapter.unconsumeHuaweiPurchase()

    /**
     * purchase may be null; any handling of it is left to the adapter.
     */
    fun consumeIAPOrderItem(purchase: IapPurchase?) =
        adapter.consumeIAPOrderItem(purchase)

    private fun purchaseProgress(items: List<OrderItem>) = adapter.purchaseProgress(items)

    fun purchaseUnconsumedComplete(orderItems: List<OrderItem>) =
        adapter.purchaseUnconsumedComplete(orderItems)

    private fun completeHMSOrder(items: List<OrderItem>) = adapter.completeHMSOrder(items)
}
