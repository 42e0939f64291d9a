/*
 * Gson target for a JSON object with a user number, a balance, an expiry date and a near balance.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys leave null.
 */
data class EventCoinConsumeRessponse(
    @SerializedName("userNo")
    val userNo: Long?,
    @SerializedName("balance")
    val balance: Int?,
    @SerializedName("expiredate")
    val expiredate: String?,
    @SerializedName("nearbalance")
    val nearbalance: Int?
)
