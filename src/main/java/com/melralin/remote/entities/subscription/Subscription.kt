/*
 * Gson fills this purchase record from one JSON object, matching each property to the key named in
 * its annotation; every field is nullable, so a key missing from the payload leaves that property
 * null.
 */
package com.melralin.remote.entities.subscription

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("expiryTimeMillis")
    val expiryTimeMillis: Long?,
    @SerializedName("originalPaymentId")
    val originalPaymentId: String?,
    @SerializedName("paymentId")
    val paymentId: String?,
    @SerializedName("paymentSeq")
    val paymentSeq: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productSeq")
    val productSeq: Int?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("purchaseTimeMillis")
    val purchaseTimeMillis: Long?,
    @SerializedName("userId")
    val userId: String?
)
