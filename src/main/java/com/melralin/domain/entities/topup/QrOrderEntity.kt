/*
 * Mutable order record whose product, bill and order fields may be null.
 */
package com.melralin.domain.entities.topup

data class QrOrderEntity(var price: Double, var state: Boolean, var productId: Long?, var productName: String?, var billId: Long?, var orderId: String?)
