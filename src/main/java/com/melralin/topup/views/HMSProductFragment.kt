/*
 * A product fragment that adds adapter behaviour on top of ProductFragment: most purchase hooks
 * run the base logic first and then pass the same arguments on to HwHMSProductFragmentAdapter,
 * which is built with this fragment. Activity results are routed by request code. The companion
 * object builds instances with the payment type and purchase items stored in the fragment
 * arguments.
 */
package com.melralin.topup.views

import android.content.Intent
import android.os.Bundle
import com.melralin.topup.HwHMSProductFragmentAdapter
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem

class HMSProductFragment : ProductFragment() {
    /**
     * Created with the fragment itself; init() calls adapter.init() after the base init, each time
     * init() runs.
     */
    val adapter = HwHMSProductFragmentAdapter(this)

    override fun init() {
        super.init()
        adapter.init()
    }

    override fun onResultPurchase(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any other request code is ignored here, and the base handler is not called for it
        // either.
        when (requestCode) {
            REQUEST_HMS_PURCHASE -> {
                super.onResultPurchase(requestCode, resultCode, intent)
                adapter.onResultPurchase(requestCode, resultCode, intent)
            }
            REQUEST_HMS_SETTINGS -> {
                // A result from the settings request reruns the whole init sequence, including the
                // adapter's.
                init()
            }
        }
    }

    override fun progress(orderItem: OrderItem): Boolean {
        // The adapter only handles the order when the base accepts it, yet this method returns
        // true in both cases.
        if (super.progress(orderItem)) {
            adapter.progress(orderItem)
        }
        return true
    }

    override fun onPurchaseClick() {
        // The base click handling is skipped; the adapter handles the click by itself.
        adapter.onPurchaseClick()
    }

    override fun onPurchasePromotion(promotionItem: PromotionItem) {
        super.onPurchasePromotion(promotionItem)
        adapter.onPurchasePromotion(promotionItem)
    }

    override fun createPurchase(orderItem: OrderItem) {
        super.createPurchase(orderItem)
        adapter.createPurchase(orderItem)
    }

    override fun consumePurchase(orderItem: OrderItem) {
        super.consumePurchase(orderItem)
        adapter.consumePurchase(orderItem)
    }

    override fun completePurchase(orderItem: OrderItem) {
        super.completePurchase(orderItem)
        adapter.completePurchase(orderItem)

    }

    companion object {
        private const val TAG = "HMSProductFragment"
        fun getTAG(): String {
            return TAG
        }

        const val REQUEST_HMS_PURCHASE = 1000
        const val REQUEST_HMS_SETTINGS = 1001
        const val HMS_PUB_KEY =
            "YOUR_HMS_PUBLIC_KEY"


        fun newInstance(
            paymentType: PaymentType,
            item: List<PurchaseItem>
        ): HMSProductFragment {
            val fragment = HMSProductFragment()
            val args = Bundle()
            // The payment type is stored as a Serializable and the list is turned into an array,
            // since the bundle stores Parcelable arrays rather than lists.
            args.putSerializable("PRODUCT_TYPE", paymentType)
            args.putParcelableArray("PRODUCT_ITEM", item.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }
}
