/*
 * Gson reply model pairing a shared Header with an optional ConsumeLineResponse payload under the
 * "data" key.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class CompleteLineResponse(
    @SerializedName("data")
    val `data`: ConsumeLineResponse?,
    @SerializedName("header")
    var header: Header
)
