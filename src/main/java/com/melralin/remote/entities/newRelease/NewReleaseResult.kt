/*
 * Top-level Gson wrapper pairing a Header with Data; missing keys leave either null.
 */
package com.melralin.remote.entities.newRelease

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class NewReleaseResult(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("header")
    val header: Header?
)
