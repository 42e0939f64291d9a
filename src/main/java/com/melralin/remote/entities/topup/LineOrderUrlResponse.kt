/*
 * Holds two nullable URL strings, read from the JSON keys web and app.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

data class LineOrderUrlResponse (
        @SerializedName("web")
        val web : String?,
        @SerializedName("app")
        val app : String?
)
