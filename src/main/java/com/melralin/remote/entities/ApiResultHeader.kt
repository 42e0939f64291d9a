/*
 * Gson-mapped result header; every field is nullable, so keys missing from the JSON stay null.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class ApiResultHeader(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean?,
    @SerializedName("resultCode")
    val resultCode: Int?,
    @SerializedName("resultMessage")
    val resultMessage: String?
)
