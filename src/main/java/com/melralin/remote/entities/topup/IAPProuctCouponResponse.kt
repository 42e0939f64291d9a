/*
 * Pairs a response Header with an optional coupon product listing read from "data".
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class IAPProuctCouponResponse (
    @SerializedName("data") val data: IAPProductsListCouponResponse?,
    @SerializedName("header") val header: Header
)
