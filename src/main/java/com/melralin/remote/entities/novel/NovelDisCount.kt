/*
 * Gson model of three discount fields; expireDiscount and upto stay raw strings, unparsed here.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class NovelDisCount(
    @SerializedName("expireDiscount")
    val expireDiscount: String?,
    @SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @SerializedName("upto")
    val upto: String?
)
