/*
 * Gson reply envelope that pairs a shared Header with an optional ConsumeSolvilixResultResponse as
 * its "data" payload.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class ConsumeSolvilixResponse(
    @SerializedName("data")
    val data: ConsumeSolvilixResultResponse?,
    @SerializedName("header")
    var header: Header
)
