/*
 * Holds a ProductFragment and exposes purchase-flow entry points, but each method here returns
 * without acting and progress always answers true, so calling any of them changes no state.
 */
package com.melralin.topup

import android.content.Intent
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.views.ProductFragment

class HwHMSProductFragmentAdapter(val root: ProductFragment) {
    fun init(){}
    fun progress(orderItem: OrderItem) : Boolean  = true
    fun consumePurchase(orderItem: OrderItem){}
    fun completePurchase(orderItem: OrderItem){}
    fun createPurchase(orderItem: OrderItem){}
    fun onPurchaseClick(){}
    fun onResultPurchase(requestCode : Int, resultCode :Int, data : Intent?) {}

    fun onPurchasePromotion(promotionItem: PromotionItem) {
    }
}
