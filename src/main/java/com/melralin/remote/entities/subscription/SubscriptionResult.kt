/*
 * Gson reads a "data" array of Subscription records and a "header" object, and either may come
 * back null.
 */
package com.melralin.remote.entities.subscription

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class SubscriptionResult(
    @SerializedName("data")
    val data: List<Subscription>?,
    @SerializedName("header")
    val header: Header?
)
