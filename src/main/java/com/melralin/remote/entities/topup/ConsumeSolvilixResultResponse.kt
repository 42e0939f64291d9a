/*
 * Gson model of the "data" payload in ConsumeSolvilixResponse. It carries a price with its unit, a
 * coin count, a success flag, and a failure code and state.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class ConsumeSolvilixResultResponse(
    @SerializedName("priceUnit")
    val priceUnit: String?,
    @SerializedName("price")
    var price: Double,
    @SerializedName("coin")
    var coin: Int,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("failureCode")
    var failureCode: String?,
    @SerializedName("state")
    var state: String?
)
