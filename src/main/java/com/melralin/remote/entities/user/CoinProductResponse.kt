/*
 * Gson maps one coin product entry, and only the id is numeric. Coin, point, price and isGroup
 * arrive as nullable strings, so callers must parse them before any arithmetic or true/false
 * check.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class CoinProductResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("coin") val coin: String?,
    @SerializedName("point") val point: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("pgcode") val pgcode: String?,
    @SerializedName("chanelCode") val chanelCode: String?,
    @SerializedName("isGroup") val isGroup: String?
)
