/*
 * Gson maps this reply to a Header and an optional ProductLineOrderResponse body, which callers
 * must null-check.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class LineOrderResponse (
        @SerializedName("data")
        val data : ProductLineOrderResponse?,
        @SerializedName("header")
        val header : Header
)
