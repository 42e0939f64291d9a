/*
 * Gson fills three banner lists of one item shape; though typed non-null, a list stays null when
 * its key is absent.
 */
package com.melralin.remote.entities.popup

import com.google.gson.annotations.SerializedName

class BannerPopupResponse(
    @SerializedName("list")
    val bannerList: List<BannerPopupItemResponse>,
    @SerializedName("listBannerPromotion")
    val bannerPromotionList: List<BannerPopupItemResponse>,
    @SerializedName("listBannerSet")
    val bannerSetList: List<BannerPopupItemResponse>,
)
