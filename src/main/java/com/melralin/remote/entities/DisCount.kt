/*
 * Discount model; every parameter has a default, so a no-arg constructor exists and keys missing
 * from the JSON keep those defaults.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class DisCount(
    @SerializedName("expireDiscount")
    val expireDiscount: String = "",
    @SerializedName("percentDiscount")
    val percentDiscount: Int = 0,
    @SerializedName("upto")
    val upto: String = ""
)
