/*
 * Holds the recharge JSON body as Gson parses it, giving each end of the charge window as a plain
 * string and as an iso-named string, next to the coin, amount and duration counts; every property
 * is nullable.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Times stay as raw strings, so any date parsing falls to the caller; for the Int fields, a number
 * with a fraction or beyond Int range makes Gson throw.
 */
data class RechargeResponse(
    @SerializedName("chargeEndDateTime")
    val chargeEndDateTime: String?,
    @SerializedName("chargeStartDateTime")
    val chargeStartDateTime: String?,
    @SerializedName("isoChargeEndDateTime")
    val isoChargeEndDateTime: String?,
    @SerializedName("isoChargeStartDateTime")
    val isoChargeStartDateTime: String?,
    @SerializedName("rechargeDuration")
    val rechargeDuration: Int?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("triggerRechargeRewardCoinBalance")
    val triggerRechargeRewardCoinBalance: Int?,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Int?,
    @SerializedName("justReceivedRewardCoinAmount")
    val justReceivedRewardCoinAmount: Int?,
    @SerializedName("anotherUserReceiveThisDevice")
    val anotherUserReceiveThisDevice: Boolean?,
    @SerializedName("isoReceivedCoinExpiryDateTime")
    val isoReceivedCoinExpiryDateTime: String?,
    @SerializedName("boost")
    val boost: Int?
)
