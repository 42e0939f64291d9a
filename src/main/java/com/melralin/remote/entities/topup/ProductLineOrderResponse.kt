/*
 * Line order body: a transaction id, a nested web and app URL pair and a payment access token, all
 * nullable.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class ProductLineOrderResponse (
        @SerializedName("transactionId")
        val transactionId : String?,
        @SerializedName("paymentUrl")
        val paymentUrl : LineOrderUrlResponse?,
        @SerializedName("paymentAccessToken")
        val paymentAccessToken : String?
)
