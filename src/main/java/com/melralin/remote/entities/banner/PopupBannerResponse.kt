/*
 * Envelope that pairs a non-null Header with a nullable BannerResponse under the data key.
 */
package com.melralin.remote.entities.banner

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class PopupBannerResponse(
    @SerializedName("data")
    val data: BannerResponse?,
    @SerializedName("header")
    val header: Header
)
