/*
 * Gson model of the "data" payload carried by CompleteLineResponse; each field is nullable, so
 * absent keys may leave it null.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

class ConsumeLineResponse (
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("payInfo")
    val payInfo: List<PayInfoResponse>?
)
