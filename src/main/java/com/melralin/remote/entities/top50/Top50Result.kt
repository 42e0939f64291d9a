/*
 * Wraps a Gson-parsed response into a header and a data payload, either null if absent.
 */
package com.melralin.remote.entities.top50

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class Top50Result(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("header")
    val header: Header?
)
