/*
 * Groups products for a coupon listing: a type tag and a title, plus two optional lists whose
 * elements decode as IAPProductItemResponse.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can reassign them after parsing.
 */
data class IAPProductsListCouponResponse(
    @SerializedName("_type") var _type: String,
    @SerializedName("title") var title: String,
    @SerializedName("listDiscountCouponProduct") var listDiscountCouponProduct: List<IAPProductItemResponse>?,
    @SerializedName("listspecialdeal") var listspecialdeal: List<IAPProductItemResponse>?
)
