/*
 * Carries discount data that Gson decodes from JSON keys.
 */
package com.melralin.remote.entities.bookshelf.history

import com.google.gson.annotations.SerializedName

/**
 * Only percentDiscount is numeric; expireDiscount and upto stay unparsed strings.
 */
data class DisCountResponse(
    @field:SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @field:SerializedName("expireDiscount")
    val expireDiscount: String?,
    @field:SerializedName("upto")
    val upto: String?,
)
