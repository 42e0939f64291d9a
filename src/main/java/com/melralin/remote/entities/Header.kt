/*
 * Result header like ApiResultHeader, except that isSuccessful is a non-nullable Boolean while
 * code and message stay nullable.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean,
    @SerializedName("resultCode")
    val resultCode: Int?,
    @SerializedName("resultMessage")
    val resultMessage: String?
)
