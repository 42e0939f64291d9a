/*
 * Carries a discount's expiry, percentage and upto value from Gson parsing, each possibly null.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

data class DisCount(
    @SerializedName("expireDiscount")
    val expireDiscount: String?,
    @SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @SerializedName("upto")
    val upto: String?
)
