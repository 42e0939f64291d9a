/*
 * Same shape as the coupon listing, except the main products come from the "list" key and every
 * property is read-only.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class IAPProductsListResponse(
    @SerializedName("_type")   val _type: String,
    @SerializedName("title")   val title: String,
    @SerializedName("list")    val list: List<IAPProductItemResponse>?,
    @SerializedName("listspecialdeal") val listspecialdeal: List<IAPProductItemResponse>?
)
