/*
 * A generic envelope that pairs a response's "data" payload of type T with its "header".
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class WrappedResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("header")
    val header: ApiResultHeader
)
