/*
 * Gson reads the JSON "data" array into a list of Collections entries.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class RecommendResult(
    @SerializedName("data")
    val collections: List<Collections>,
)
