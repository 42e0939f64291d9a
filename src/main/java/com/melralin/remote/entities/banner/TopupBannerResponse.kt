/*
 * Envelope that pairs a Header with a single nullable Banner, rather than a list, under the data
 * key.
 */
package com.melralin.remote.entities.banner

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class TopupBannerResponse(
    @SerializedName("data")
    val data: Banner?,
    @SerializedName("header")
    val header: Header
)
