/*
 * Gson reads a badge's name and image URL from matching keys, and either may be null.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class BadgeResponse(
    @SerializedName("badgeName") val badgeName: String?,
    @SerializedName("badgeImageUrl") val badgeImageUrl: String?
)
