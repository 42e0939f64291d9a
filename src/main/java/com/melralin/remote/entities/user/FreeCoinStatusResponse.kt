/*
 * Gson target with a balance and the amount and date of a nearly expiring balance.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * The date is kept as a raw string and is not parsed here.
 */
data class FreeCoinStatusResponse(
    @SerializedName("balance")
    val balance: Int?,
    @SerializedName("nearlyExpireBalance")
    val nearlyExpireBalance: Int?,
    @SerializedName("nearlyExpireDate")
    val nearlyExpireDate: String?
)
