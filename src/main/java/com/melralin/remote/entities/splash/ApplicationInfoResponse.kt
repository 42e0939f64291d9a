/*
 * Gson reads minimum and maximum app versions, a download URL and displayLogin here; versions
 * remain strings, not parsed numbers.
 */
package com.melralin.remote.entities.splash

import com.google.gson.annotations.SerializedName

data class ApplicationInfoResponse(
    @SerializedName("maximumVersion") val maximumVersion: String?,
    @SerializedName("minimumVersion") val minimumVersion: String?,
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("displayLogin") val displayLogin: Int?,
)
