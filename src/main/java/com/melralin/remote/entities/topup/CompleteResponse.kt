/*
 * Gson reply model shaped like CompleteLineResponse, except that its "data" payload is a plain
 * nullable string.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class CompleteResponse(
    @SerializedName("data")
    val data: String?,
    @SerializedName("header")
    var header: Header
)
