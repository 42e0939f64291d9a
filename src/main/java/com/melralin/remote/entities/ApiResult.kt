/*
 * Generic Gson wrapper pairing a total_count with an items list of any type T.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("items")
    val items: List<T>,
)
