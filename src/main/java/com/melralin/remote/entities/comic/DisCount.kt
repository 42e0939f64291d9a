/*
 * Gson-mapped discount data: expireDiscount and upto stay raw strings, while percentDiscount
 * decodes as a nullable Int.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class DisCount(
    @SerializedName("expireDiscount")
    val expireDiscount: String?,
    @SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @SerializedName("upto")
    val upto: String?
)
