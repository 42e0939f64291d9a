/*
 * Has no SerializedName tags, so Gson matches JSON keys to these property names exactly.
 */
package com.melralin.remote.entities.topup

data class QeResultResponse(
        var price: Double,
        var state : String?,
        var productId : Long?,
        var productName : String?,
        var billId : Long?,
        var orderId : String?,
)
