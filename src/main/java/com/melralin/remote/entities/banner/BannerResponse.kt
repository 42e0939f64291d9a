/*
 * Groups two separate, nullable Banner lists, list and listBannerPromotion, under a title and a
 * type tag read from the _type key.
 */
package com.melralin.remote.entities.banner

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("_type")
    val _type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("list")
    val list: List<Banner>?,
    @SerializedName("listBannerPromotion")
    val listBannerPromotion: List<Banner>?
)
