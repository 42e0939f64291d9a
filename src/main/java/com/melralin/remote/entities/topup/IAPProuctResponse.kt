/*
 * Gson maps this reply to a required Header plus an IAPProductsListResponse body, which may be
 * null.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class IAPProuctResponse (
        @SerializedName("data")
        val data : IAPProductsListResponse?,
        @SerializedName("header")
        val header : Header
)
