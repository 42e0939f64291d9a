/*
 * Order body with the bill id and reserve order number as nullable Long values, plus an order
 * sheet URL.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class ProductOrderResponse (
        @SerializedName("billId")
        val billId : Long?,
        @SerializedName("reserveOrderNo")
        val reserveOrderNo : Long?,
        @SerializedName("orderSheetUrl")
        val orderSheetUrl : String?
)
