/*
 * Gson model of a title's purchase or rental state as four nullable flags.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * The two timestamps are typed Any?, so Gson keeps whatever JSON value arrives and callers must
 * check its runtime type.
 */
data class PurchaseInfo(
    @SerializedName("alreadyPurchased")
    val alreadyPurchased: Boolean?,
    @SerializedName("isExpired")
    val isExpired: Boolean?,
    @SerializedName("isPurchased")
    val isPurchased: Boolean?,
    @SerializedName("isRented")
    val isRented: Boolean?,
    @SerializedName("purchasedAt")
    val purchasedAt: Any?,
    @SerializedName("rentEndAt")
    val rentEndAt: Any?
)
