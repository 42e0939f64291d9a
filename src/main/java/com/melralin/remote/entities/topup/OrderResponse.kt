/*
 * Gson maps this order reply to a Header plus a ProductOrderResponse body, which may be null.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class OrderResponse (
        @SerializedName("data")
        val data: ProductOrderResponse?,
        @SerializedName("header")
        val header: Header
)
