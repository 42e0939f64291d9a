/*
 * Holds a payment method name and an amount as a nullable Float.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class PayInfoResponse (
        @SerializedName("method")
        val method : String?,
        @SerializedName("amount")
        val amount : Float?
)
