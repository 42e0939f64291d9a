/*
 * Gson reads coin and point amounts as nullable Ints, tagged with a _type and a platform string.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("_type") val _type: String?,
    @SerializedName("coin") val coin: Int?,
    @SerializedName("point") val point: Int?,
    @SerializedName("platform") val platform: String?
)
