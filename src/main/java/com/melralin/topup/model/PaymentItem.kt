/*
 * Holds a payment option's position, selection state and purchasable items.
 */
package com.melralin.topup.model

data class PaymentItem(
    var index: Int,
    var paymentType: PaymentType,
    var isSelected:Boolean,
    var itemList:List<PurchaseItem>,
    var isHasSpecialDealItem:Boolean
)
