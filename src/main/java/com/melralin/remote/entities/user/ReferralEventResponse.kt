/*
 * Holds one referral event's name and description from JSON, either of which may be null.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class ReferralEventResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?
)
