/*
 * Models one gift coin entry that Gson reads from JSON.
 */
package com.melralin.remote.entities.gift

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so two Gifts compare by identity, and any
 * missing key stays null.
 */
class Gift(
    @SerializedName("balance")
    val balance: Int?,
    @SerializedName("expireDate")
    val expireDate: String?,
    @SerializedName("receiveDate")
    val receiveDate: String?,
    @SerializedName("eventCoinType")
    val eventCoinType: String?,
    @SerializedName("title")
    val title: String?
)
